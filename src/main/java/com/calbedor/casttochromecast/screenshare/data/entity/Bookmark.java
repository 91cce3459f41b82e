/*
 * Room entity for one saved page, stored with a title and the URL used to find or delete it.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bookmarked web page, kept in the "bookmark" table.
 */
@Entity(tableName = "bookmark")
public class Bookmark {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String url;

    public Bookmark(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    /**
     * Room sets the generated id through this; a Bookmark built in code holds 0 until it is read
     * back.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
