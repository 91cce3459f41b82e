package com.calbedor.casttochromecast.screenshare.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A recently visited site: its host (for the favicon) and the URL to reopen.
 */
@Entity(tableName = "recent_website")
public class RecentWebsite {
    /**
     * A long key, unlike History and Bookmark. getRecentWebsiteID returns 0 when missing, and no
     * inserted row gets 0 because ids start at 1.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String website;
    private String url;

    public RecentWebsite(String website, String url) {
        this.website = website;
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWebsite() {
        return website;
    }

    public String getUrl() {
        return url;
    }
}
