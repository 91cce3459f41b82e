// Replacement for jaku's KeypressRequest (not served by any registry): the ECP keypress request,
// POST <url>/keypress/<key>, where url is the TV's ECP root such as "http://192.168.1.20:8060".
package com.jaku.request;

import com.jaku.core.JakuRequestData;

public class KeypressRequest implements JakuRequestData {
    private final String url;
    private final String key;

    public KeypressRequest(String url, String key) {
        this.url = url;
        this.key = key;
    }

    @Override
    public String getEndpointUrl() {
        return url + "/keypress/" + key;
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
