// Stand-in for piterwilson's MP3 radio stream player (not served; an MP3 decoder is not rebuilt): the app never
// creates one, it only stops and releases the one it may hold, so both are plain.
package com.piterwilson.audio;

public class MP3RadioStreamPlayer {
    public void stop() {
    }

    public void release() {
    }
}
