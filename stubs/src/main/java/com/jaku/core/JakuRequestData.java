// Replacement for jaku's JakuRequestData (not served by any registry): what one ECP request asks
// for (its full URL and HTTP method).
package com.jaku.core;

public interface JakuRequestData {
    String getEndpointUrl();

    String getMethod();
}
