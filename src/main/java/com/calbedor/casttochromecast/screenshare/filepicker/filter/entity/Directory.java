package com.calbedor.casttochromecast.screenshare.filepicker.filter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One media folder: its absolute path, its name and the files found in it.
 */
public class Directory<T> {
    private final String path;
    private final String name;
    private final List<T> files = new ArrayList<>();

    public Directory(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so a caller's changes alter the directory.
     */
    public List<T> getFiles() {
        return files;
    }

    /**
     * No duplicate check is made, and files keep the order they were added in.
     */
    public void addFile(T file) {
        files.add(file);
    }
}
