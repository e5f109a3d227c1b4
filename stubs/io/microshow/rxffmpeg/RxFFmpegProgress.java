// Stand-in for RxFFmpeg (not served; FFmpeg itself is native and not rebuilt): one report of a running command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public enum State { PROGRESS, FINISHED, CANCELLED }

    public final State state;
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(State state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
