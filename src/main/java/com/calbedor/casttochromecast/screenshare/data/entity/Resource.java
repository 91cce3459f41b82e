/*
 * Serializable record of a named resource: its type, resolution, URL, thumbnail, and a format tag
 * expected to hold FORMAT_VIDEO or FORMAT_AUDIO. The no-argument constructor defaults the tag to
 * video. The full constructor stores whatever it receives, including null or any other string, and
 * the tag is never checked afterward.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and previously serialized forms then fail to read back.
 */
public class Resource implements Serializable {
    /**
     * Compare getResourceFormat with these constants using equals, not ==, because strings
     * restored by deserialization are new String objects.
     */
    public static final String FORMAT_VIDEO = "FORMAT_VIDEO";
    public static final String FORMAT_AUDIO = "FORMAT_AUDIO";

    private String resourceName;
    private String resourceType;
    private String resourceResolution;
    private String resourceUrl;
    private String resourceThumbnail;
    private String resourceFormat;

    // Constructors
    public Resource() {
        // Defaulting to video means a Resource built with setters has a format even if
        // setResourceFormat is never called.
        this.resourceFormat = Resource.FORMAT_VIDEO;
    }

    /**
     * Unlike the no-argument constructor, this one applies no default, so passing null leaves the
     * format null.
     */
    public Resource(String resourceName, String resourceType, String resourceResolution,
                    String resourceUrl, String resourceThumbnail, String resourceFormat) {
        this.resourceName = resourceName;
        this.resourceType = resourceType;
        this.resourceResolution = resourceResolution;
        this.resourceUrl = resourceUrl;
        this.resourceThumbnail = resourceThumbnail;
        this.resourceFormat = resourceFormat;
    }

    // Getters
    public String getResourceName() {
        return resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceResolution() {
        return resourceResolution;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getResourceThumbnail() {
        return resourceThumbnail;
    }

    public String getResourceFormat() {
        return resourceFormat;
    }

    // Setters
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceResolution(String resourceResolution) {
        this.resourceResolution = resourceResolution;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setResourceThumbnail(String resourceThumbnail) {
        this.resourceThumbnail = resourceThumbnail;
    }

    public void setResourceFormat(String resourceFormat) {
        this.resourceFormat = resourceFormat;
    }
}
