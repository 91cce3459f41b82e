/*
 * Gson model for one media item: a title, a thumbnails string, and the list of Format entries that
 * belong to it.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaFile {
    /**
     * Null when the JSON has no formatList key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("formatList")
    private List<Format> formatList;

    /**
     * Holds a single string, even though the key name is plural.
     */
    @SerializedName("thumbnails")
    private String thumbnails;

    @SerializedName("title")
    private String title;

    // Constructors
    public MediaFile() {
    }

    public MediaFile(String title, String thumbnails, List<Format> formatList) {
        this.title = title;
        this.thumbnails = thumbnails;
        this.formatList = formatList;
    }

    // Getters
    public List<Format> getFormatList() {
        return formatList;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    // Setters
    public void setFormatList(List<Format> formatList) {
        this.formatList = formatList;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
