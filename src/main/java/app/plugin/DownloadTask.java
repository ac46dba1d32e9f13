package app.plugin;

public interface DownloadTask {
    /**
     * @param path 需要下载的文件路径
     * @param listener 进度事件
     */
    void run(String filePath, String path, DownloadTask.ProgressListener listener);

    /**
     * 根据资源路径判断是否缓存存在
     * @param path 需要下载的文件路径
     */
    boolean isCached(String filePath, String path);

    /**
     * 开始执行当前动作
     */
    void start();

    /**
     * 取消当前所有动作
     */
    void cancel();

    /**
     * 暂停当前任务
     */
    void pause();



    /**
     * No failure callback: listeners see only start, progress, cancel and success.
     */
    public interface ProgressListener {

        void onStart();

        void onProgress(float progress);

        void onCancel();

        void onSuccess();
    }
}
