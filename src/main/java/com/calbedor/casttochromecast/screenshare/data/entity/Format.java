/*
 * Describes one entry of a MediaFile's format list: extension, format label and note, size and
 * URL. Gson fills the fields from the JSON keys named in the annotations.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import com.google.gson.annotations.SerializedName;

public class Format {

    /**
     * The annotation fixes the JSON key, so the Java field can be renamed freely, but this string
     * must match the incoming JSON exactly.
     */
    @SerializedName("ext")
    private String ext;

    @SerializedName("format")
    private String format;

    @SerializedName("formatNote")
    private String formatNote;

    /**
     * Because size is a primitive long, a missing or null size in the JSON leaves it at 0.
     */
    @SerializedName("size")
    private long size;

    @SerializedName("url")
    private String url;

    // Constructors
    public Format() {
    }

    /**
     * The parameter order (format, url, size, formatNote, ext) differs from the field order, so
     * positional callers must follow this signature.
     */
    public Format(String format, String url, long size, String formatNote, String ext) {
        this.format = format;
        this.url = url;
        this.size = size;
        this.formatNote = formatNote;
        this.ext = ext;
    }

    // Getters
    public String getExt() {
        return ext;
    }

    public String getFormat() {
        return format;
    }

    public String getFormatNote() {
        return formatNote;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    // Setters
    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatNote(String formatNote) {
        this.formatNote = formatNote;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
