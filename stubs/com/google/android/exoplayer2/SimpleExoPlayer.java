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
            Uri uri = media == null ? null : media.uri;
            String scheme = uri == null ? null : uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                // A stream is read off the main thread, as the real player's loader does.
                new Thread(() -> {
                    long length = readRemoteDuration(uri);
                    handler.post(() -> {
                        if (playbackState != Player.STATE_BUFFERING) {
                            return;
                        }
                        durationMs = length;
                        startedAtMs = SystemClock.elapsedRealtime();
                        setState(Player.STATE_READY);
                        scheduleEnd();
                    });
                }, "ExoPlayerLoader").start();
                return;
            }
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

    /** A remote MP4's length, from its movie header (mvhd: time scale and duration); 0 when unreadable. */
    private static long readRemoteDuration(Uri uri) {
        try (java.io.InputStream in = new java.net.URL(uri.toString()).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            byte[] bytes = out.toByteArray();
            java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);
            int mvhd = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).indexOf("mvhd") + 4;
            if (mvhd < 4 || mvhd + 32 > bytes.length) {
                return 0;
            }
            boolean v1 = bytes[mvhd] == 1;
            long scale = buffer.getInt(mvhd + (v1 ? 20 : 12)) & 0xffffffffL;
            long length = v1 ? buffer.getLong(mvhd + 24) : buffer.getInt(mvhd + 16) & 0xffffffffL;
            return scale == 0 ? 0 : length * 1000 / scale;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Reads the length of a local file (a stream's is read by readRemoteDuration). */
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
