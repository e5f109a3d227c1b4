// Stand-in for the czt MP3 recorder library (not served; its MP3 encoder is native and not rebuilt): records the
// microphone through AudioRecord into the given file as 16 kHz mono 16-bit WAV, skips what comes in while paused,
// and sends message 22 to the error handler when the microphone can't be opened or the file written.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone on its own thread into the file as 16 kHz mono 16-bit WAV, where the
 * library encodes MP3 with its native encoder. start opens the microphone, or sends ERROR_TYPE to
 * the error handler if it can't. The thread paces reads to real time, drops audio while paused and
 * writes the header once recording ends. stop only clears the flags that the thread polls.
 */
public class MP3Recorder {
    public static final int ERROR_TYPE = 22;
    private static final int SAMPLE_RATE = 16000;

    private final File file;
    private Handler errorHandler;
    private volatile boolean recording;
    private volatile boolean pause;
    private int waveSpeed = 300;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public int getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(int waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public void start() {
        if (recording) {
            return;
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } catch (RuntimeException e) {
            reportError();
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            reportError();
            return;
        }
        recording = true;
        new Thread(() -> record(audioRecord, bufferSize), "MP3Recorder").start();
    }

    private void record(AudioRecord audioRecord, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            audioRecord.startRecording();
            long started = System.nanoTime();
            long taken = 0;
            while (recording) {
                // no more than real time: a microphone that answers at once (an emulated one) is paced
                if (taken > (System.nanoTime() - started) / 1000000 * SAMPLE_RATE * 2 / 1000) {
                    Thread.sleep(10);
                    continue;
                }
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord read " + read);
                }
                taken += read;
                if (read == 0) {
                    Thread.sleep(10);
                } else if (!pause) {
                    out.write(buffer, 0, read);
                }
            }
            writeWavHeader(out, (int) out.length() - 44);
        } catch (IOException | RuntimeException | InterruptedException e) {
            reportError();
        } finally {
            recording = false;
            try {
                audioRecord.stop();
            } catch (RuntimeException ignored) {
            }
            audioRecord.release();
        }
    }

    private static void writeWavHeader(RandomAccessFile out, int dataSize) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + dataSize));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataSize));
    }

    private void reportError() {
        recording = false;
        if (errorHandler != null) {
            errorHandler.sendEmptyMessage(ERROR_TYPE);
        }
    }

    public void stop() {
        pause = false;
        recording = false;
    }
}
