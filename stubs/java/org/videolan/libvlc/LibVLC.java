/*
 * Stand-in for the native video player (libvlc loads native code, which can't run here): it plays nothing,
 * but keeps the state a player has — the media, playing or paused, position and length — with the
 * position advancing on the system uptime clock while it plays, so the play screen's controls work.
 */
package org.videolan.libvlc;

import android.content.Context;
import android.os.SystemClock;

public class LibVLC {

    /** Length given to every media, in ms (the stand-in reads no file). */
    private static final long DEFAULT_LENGTH = 60000;

    private String mrl;
    private boolean playing;
    private long time;
    private long startedAt;
    private long length;

    public LibVLC(Context context) {
    }

    /** Opens the media and plays it from the start. */
    public void playMRL(String mrl) {
        this.mrl = mrl;
        length = DEFAULT_LENGTH;
        time = 0;
        playing = false;
        play();
    }

    public void play() {
        if (mrl == null || isPlaying()) {
            return;
        }
        time = getTime();
        if (time >= length) {
            time = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
    }

    public void pause() {
        time = getTime();
        playing = false;
    }

    public void stop() {
        pause();
        time = 0;
    }

    /** False once the position reaches the end. */
    public boolean isPlaying() {
        return playing && getTime() < length;
    }

    public long getTime() {
        return playing ? Math.min(length, time + SystemClock.uptimeMillis() - startedAt) : time;
    }

    public void setTime(long ms) {
        time = Math.max(0, Math.min(length, ms));
        startedAt = SystemClock.uptimeMillis();
    }

    public long getDuration() {
        return length;
    }

    /** 0 before a media is opened, 1 (all buffered) after. */
    public float getBufferPercent() {
        return mrl == null ? 0f : 1f;
    }

    public boolean isSeekable() {
        return mrl != null;
    }

    public void release() {
        stop();
        mrl = null;
    }
}
