package com.calbedor.casttochromecast.screenshare.data.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * A file of the user's Google Drive, with the fields the Drive screens list and cast. Two entries
 * are equal when they have the same Drive id, so queue removals find the entry. Serializable, so a
 * recreated list screen gets its files back.
 */
public class GoogleDriveFile implements Serializable {
    private final String id;
    private final String name;
    private final String mimeType;
    private final String thumbnailLink;

    public GoogleDriveFile(String id, String name, String mimeType, String thumbnailLink) {
        this.id = id;
        this.name = name;
        this.mimeType = mimeType;
        this.thumbnailLink = thumbnailLink;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getThumbnailLink() {
        return thumbnailLink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleDriveFile)) return false;
        return Objects.equals(id, ((GoogleDriveFile) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
