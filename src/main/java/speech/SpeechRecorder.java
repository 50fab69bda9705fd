/*
 * Captures microphone audio. start opens an AudioRecord and a background thread that copies each
 * chunk it reads into an in-memory buffer while the volatile recording flag is true. stop clears
 * the flag, waits for that thread, releases the recorder, and writes the buffer after a WAV header
 * into one fixed cache file, replacing the previous recording. One shared instance holds all this
 * state, so init has to run before stop, and calls are meant to alternate start, stop.
 */
package speech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ui.helper.Logger;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a WAV file in the app's cache folder.
 */
public class SpeechRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static final SpeechRecorder instance = new SpeechRecorder();

    private Context context;
    private boolean logEnabled;
    private AudioRecord audioRecord;
    private ByteArrayOutputStream pcm;
    private Thread readThread;
    /**
     * volatile so that the read thread sees the change made by stop on another thread and leaves
     * its loop.
     */
    private volatile boolean recording;

    public static SpeechRecorder getInstance() {
        return instance;
    }

    /**
     * Keeps the application context, whose cache folder takes the recordings. logEnabled turns
     * logging through Logger on.
     */
    public void init(Context context, boolean logEnabled) {
        this.context = context.getApplicationContext();
        this.logEnabled = logEnabled;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // The minimum buffer size for this format sets both the AudioRecord's buffer and the size
        // of each read chunk.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        pcm = new ByteArrayOutputStream();
        audioRecord.startRecording();
        recording = true;
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                while (recording) {
                    int count = audioRecord.read(buffer, 0, buffer.length);
                    // read can return zero or a negative error code, so only positive counts are
                    // kept.
                    if (count > 0) {
                        pcm.write(buffer, 0, count);
                    }
                }
            }
        });
        readThread.start();
        log("recording started");
    }

    /**
     * Ends the recording and returns it as a WAV file.
     */
    public File stop() throws IOException {
        recording = false;
        try {
            // Joining before stop and release keeps the read thread from calling read on a
            // released recorder, and it makes the thread's last writes to pcm visible here.
            readThread.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see it; the file is written
            // anyway.
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        byte[] data = pcm.toByteArray();
        File file = new File(context.getCacheDir(), "speech.wav");
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(wavHeader(data.length));
            out.write(data);
        } finally {
            out.close();
        }
        log("recorded " + data.length + " bytes to " + file);
        return file;
    }

    /**
     * The 44-byte RIFF header of a mono 16-bit PCM file holding dataLength bytes of samples.
     */
    private static byte[] wavHeader(int dataLength) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own field, which is 36 header bytes plus the
        // samples; for example, 32000 bytes of data give 32036.
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
        // The byte rate is 16000 samples per second times 2 bytes, which is 32000. The block align
        // is 2, the size of one mono 16-bit frame.
        header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataLength);
        return header.array();
    }

    private void log(String message) {
        if (logEnabled) {
            Logger.logInfo(this, message);
        }
    }
}
