/*
 * An image entry from FileFilter, holding only path and name.
 */
package com.calbedor.casttochromecast.screenshare.filepicker.filter.entity;

public class ImageFile extends BaseFile {

    public ImageFile(String path, String name) {
        super(path, name);
    }
}
