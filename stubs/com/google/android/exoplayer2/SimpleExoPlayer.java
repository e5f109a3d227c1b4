// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): a player that decodes nothing but keeps the playback clock and reports its states
// (buffering, ready, ended, looping, errors) to its listeners as a real one would.
package com.google.android.exoplayer2;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private boolean looping;
    private long durationMs;
    private long basePositionMs;
    private long startedAtMs;
    private final Runnable reachEnd = this::onReachEnd;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource source) {
        handler.removeCallbacksAndMessages(null);
        looping = source instanceof LoopingMediaSource;
        MediaSource child = looping ? ((LoopingMediaSource) source).childSource : source;
        ExtractorMediaSource media = child instanceof ExtractorMediaSource ? (ExtractorMediaSource) child : null;
        basePositionMs = 0;
        startedAtMs = SystemClock.elapsedRealtime();
        handler.post(() -> {
            setState(Player.STATE_BUFFERING);
            String error = media == null ? "No media" : readDuration(media);
            if (error != null) {
                setState(Player.STATE_IDLE);
                ExoPlaybackException exception = new ExoPlaybackException(error);
                for (Player.EventListener l : new ArrayList<>(listeners)) {
                    l.onPlayerError(exception);
                }
                return;
            }
            startedAtMs = SystemClock.elapsedRealtime();
            setState(Player.STATE_READY);
            scheduleEnd();
        });
    }

    /** Reads the length of a local file; a remote stream's length stays unknown (0). */
    private String readDuration(ExtractorMediaSource media) {
        durationMs = 0;
        Uri uri = media.uri;
        String scheme = uri == null ? null : uri.getScheme();
        if (uri == null || uri.toString().isEmpty()) {
            return "Empty source";
        }
        if (scheme == null || "file".equals(scheme)) {
            if (!new File(uri.getPath()).isFile()) {
                return "Source not found: " + uri;
            }
        } else if (!"content".equals(scheme)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (scheme == null) {
                retriever.setDataSource(uri.getPath());
            } else {
                retriever.setDataSource(media.dataSourceFactory.context, uri);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException ignored) {
            // unreadable metadata: the length stays unknown
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == Player.STATE_READY;
    }

    private void setState(int state) {
        playbackState = state;
        for (Player.EventListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(reachEnd);
        if (isAdvancing() && durationMs > 0) {
            handler.postDelayed(reachEnd, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void onReachEnd() {
        if (looping) {
            basePositionMs = 0;
            startedAtMs = SystemClock.elapsedRealtime();
            for (Player.EventListener l : new ArrayList<>(listeners)) {
                l.onPositionDiscontinuity(0);
            }
            scheduleEnd();
        } else {
            basePositionMs = durationMs;
            setState(Player.STATE_ENDED);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        basePositionMs = getCurrentPosition();
        startedAtMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        setState(playbackState);
        scheduleEnd();
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        long position = basePositionMs;
        if (isAdvancing()) {
            position += SystemClock.elapsedRealtime() - startedAtMs;
        }
        return durationMs > 0 ? Math.min(position, durationMs) : (isAdvancing() ? position : basePositionMs);
    }

    public void seekTo(long positionMs) {
        basePositionMs = Math.max(0, durationMs > 0 ? Math.min(positionMs, durationMs) : positionMs);
        startedAtMs = SystemClock.elapsedRealtime();
        if (playbackState == Player.STATE_ENDED) {
            setState(Player.STATE_READY);
        }
        for (Player.EventListener l : new ArrayList<>(listeners)) {
            l.onSeekProcessed();
        }
        scheduleEnd();
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        basePositionMs = 0;
        setState(Player.STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = Player.STATE_IDLE;
    }
}
