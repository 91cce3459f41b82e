package com.calbedor.casttochromecast.screenshare.filepicker.filter.entity;

import java.util.Objects;

/**
 * A media file found by FileFilter. Two files of the same kind are equal when their paths are,
 * so the cast queues can remove an entry by value.
 */
public abstract class BaseFile {
    private final String path;
    private final String name;

    protected BaseFile(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check keeps an ImageFile and a VideoFile with the same path unequal.
        if (o == null || getClass() != o.getClass()) return false;
        // The name is ignored. Two files with null paths are equal.
        return Objects.equals(path, ((BaseFile) o).path);
    }

    @Override
    public int hashCode() {
        // Must hash the path alone to stay consistent with equals.
        return Objects.hashCode(path);
    }
}
