package app.plugin;

/**
 * Server link that carries the user's id, token, region, version and platform alongside connect,
 * request and message sends.
 */
public interface ServerClient {
	/**
	 * 服务连接
	 * 
	 * @param uri
	 *            服务URI
	 */
	public void connect(String uri);

	/**
	 * 认证
	 * 
	 * @param userId 用户ID
	 * @param platform 平台
	 * @param region 区域
	 * @param version 版本
	 * @param callback
	 *            结果回调 
	 */
	public void authenticate(String userId, String platform, String region, String version, VoidCallback callback);

	/**
	 * 请求
	 * 
	 * @param module
	 *            模块名
	 * @param path
	 *            路径
	 * @param data
	 *            数据
	 */
	public void request(String module, String path, protocol.data.Payload data);

	/**
	 * 发送编码消息
	 * 
	 * @param codes
	 *            消息编码
	 */
	public void sendCodes(int... codes);

    /**
     * 发送Text消息
     *
     * @param data 消息数据
     */
    public void sendText(String data);

    /**
     * 发送JSON消息
     *
     * @param data 消息数据
     */
    public void sendJson(String data);

	public boolean isValid(String path);

	/**
	 * @return 连接会话
	 */
	public app.session.Session getSession();

	/**
	 * @return 网络时间
	 */
	public long getTime();

	/**
	 * 重置
	 */
	public void reset();

	/**
	 * @return 用户ID
	 */
	public String getId();

	/**
	 * @return 用户TOKEN
	 */
	public String getToken();

	public String getName();

	/**
	 * @return 用户区域
	 */
	public String getRegion();

	/**
	 * @return 版本
	 */
	public String getVersion();

	/**
	 * @return 平台
	 */
	public String getPlatform();

	/**
	 * Shows a loading overlay with the text over the game.
	 */
	public void showLoading(String text);

	public void hideLoading();


	/**
	 * Completion callback without a result value; onCancel is the only other outcome.
	 */
	public interface VoidCallback {
		void onDone();

		void onCancel();
	}

	/**
	 * Like VoidCallback, but delivers text data.
	 */
	public interface TextCallback {
		void onText(String data);

		void onCancel();
	}
}
