package com.calbedor.casttochromecast.screenshare.data.entity;

import java.io.Serializable;

/**
 * One image search result (name, contentUrl and thumbnailUrl of the search answer). Serializable
 * because the result list travels as an intent extra.
 */
public class ImageSearch implements Serializable {
    /**
     * Each field is filled through its setter, because these names differ from the search answer's
     * keys.
     */
    private String imageName;
    private String imageURL;
    private String thumbURL;

    public ImageSearch() {
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }
}
