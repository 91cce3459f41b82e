// Replacement for jaku's JakuResponse (not served by any registry): the answer to one ECP request.
package com.jaku.core;

public class JakuResponse {
    private final int statusCode;
    private final Object responseData;

    public JakuResponse(int statusCode, Object responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The body, parsed by the request's parser, or the body text when there is no parser. */
    public Object getResponseData() {
        return responseData;
    }
}
