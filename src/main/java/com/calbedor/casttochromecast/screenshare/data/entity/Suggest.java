package com.calbedor.casttochromecast.screenshare.data.entity;

/**
 * A URL offered as a suggestion while typing in the browser's address bar.
 */
public class Suggest {
    private final String url;

    public Suggest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
