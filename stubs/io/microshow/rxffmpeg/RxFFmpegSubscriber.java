// Stand-in for RxFFmpeg (not served; FFmpeg itself is native and not rebuilt): receives a command's progress,
// end, cancellation or error.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class RxFFmpegSubscriber extends ResourceSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress progress) {
        switch (progress.state) {
            case PROGRESS:
                onProgress(progress.progress, progress.progressTime);
                break;
            case FINISHED:
                onFinish();
                break;
            default:
                onCancel();
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
