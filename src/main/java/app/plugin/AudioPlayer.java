/*
 * Contract for a player that plays a path, can pause and stop, reports position and duration, and
 * sends progress, start, pause, completion and error notices to the one listener given to
 * setListener.
 */
package app.plugin;

public interface AudioPlayer {

    interface PlayerListener {

        void onProgress(int progress);

        /**
         * 播放开始
         */
        void onStart();

        /**
         * 播放暂停
         */
        void onPause();

        /**
         * 播放完成
         */
        void onComplete();

        /**
         * 播放失败
         *
         * @param error 错误
         */
        void onError(Throwable error);
    }

    void play(String path);
    boolean isPlaying();
    boolean isPaused();
    void pause();
    void stop();
    int getCurrentPosition();
    int getDuration();

    void setListener(PlayerListener playerListener);

}
