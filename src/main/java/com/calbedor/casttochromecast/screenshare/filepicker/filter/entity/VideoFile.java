/*
 * A video entry from FileFilter: BaseFile's path and name plus the clip length read from the
 * DURATION column.
 */
package com.calbedor.casttochromecast.screenshare.filepicker.filter.entity;

public class VideoFile extends BaseFile {
    private final long duration;

    public VideoFile(String path, String name, long duration) {
        super(path, name);
        this.duration = duration;
    }

    /**
     * Length in milliseconds, as MediaStore gives it.
     */
    public long getDuration() {
        return duration;
    }
}
