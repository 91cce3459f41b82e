// Replacement for jaku's JakuParser (not served by any registry): turns an ECP answer body into an
// object (the app passes none).
package com.jaku.core;

public interface JakuParser {
    Object parse(String body);
}
