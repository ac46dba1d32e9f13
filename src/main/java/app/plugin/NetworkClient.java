package app.plugin;

/**
 * Connection lifecycle with a listener. Text messages arrive per module through onMessage, and
 * binary data arrives with a status code or error through onData.
 */
public interface NetworkClient {

	/**
	 * 连接
	 * 
	 * @param host
	 *            地址
	 * @param token
	 *            token
	 * @param listener
	 *            结果监听器
	 */
	public void connect(String host, String token, ClientListener listener);

	/**
	 * 是否准备就绪
	 */
	public boolean isReady();

	/**
	 * 断开连接
	 */
	public void disconnect();

	/**
	 * 是否处于连接中
	 * 
	 * @return 是否已连接
	 */
	public boolean isConnected();

	/**
	 * 客户端消息监听器
	 */
	public static interface ClientListener {

		/**
		 * 连接成功
		 */
		public void onConnected();

		/**
		 * 文本消息
		 * 
		 * @param module
		 *            模块名
		 * @param data
		 *            响应数据
		 */
		public void onMessage(String module, String data);

		/**
		 * 二进制消息
		 * 
		 * @param code
		 *            状态码
		 * @param data
		 *            响应数据
		 * @param error
		 *            异常
		 */
		public void onData(int code, byte[] data, Throwable error);
	}
}
