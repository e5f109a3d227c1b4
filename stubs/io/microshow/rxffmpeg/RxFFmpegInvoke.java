// Stand-in for RxFFmpeg (not served; FFmpeg itself is native and not rebuilt): runs a command by copying its input
// (after -i) to its output (the last argument) without re-encoding, reporting progress, the end, or a
// cancellation by exit().
package io.microshow.rxffmpeg;

import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();
    private volatile int runId;

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /** Cancels the command that is running, if any. */
    public void exit() {
        runId++;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        final int id = ++runId;
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            List<String> args = Arrays.asList(command);
            // Only the first -i input is read and only the last argument is taken as the output,
            // and every other argument goes unused; real FFmpeg can take several -i inputs and
            // applies options such as codecs, trimming and filters, which this stub never does.
            int in = args.indexOf("-i");
            if (in < 0 || in + 1 >= args.size() - 1) {
                throw new IOException("No input or output in " + args);
            }
            File input = new File(args.get(in + 1));
            File output = new File(args.get(args.size() - 1));
            if (output.exists() && !args.contains("-y")) {
                throw new IOException(output + " exists");
            }
            long started = SystemClock.elapsedRealtime();
            long total = Math.max(1, input.length());
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream from = new FileInputStream(input); OutputStream to = new FileOutputStream(output)) {
                int read;
                while ((read = from.read(buffer)) != -1) {
                    if (id != runId) {
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.State.CANCELLED, 0, 0));
                        emitter.onComplete();
                        return;
                    }
                    to.write(buffer, 0, read);
                    copied += read;
                    emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.State.PROGRESS,
                            (int) (copied * 100 / total), SystemClock.elapsedRealtime() - started));
                }
            }
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.State.FINISHED, 100,
                    SystemClock.elapsedRealtime() - started));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
