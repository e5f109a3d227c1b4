// Stand-in for the OpenInstall SDK (not served; the vendor cloud is not rebuilt): the channel and data of a wake-up.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
