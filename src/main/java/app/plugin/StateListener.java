package app.plugin;

/**
 * 状态监听器
 *
 *
 */
public interface StateListener {

	/**
	 * 状态变化
	 * 
	 * @param key
	 *            键值
	 * @param state
	 *            状态
	 * @param complete
	 *            状态是否已完成
	 */
	public void onStateChanged(String key, String state, boolean complete);
}
