/*
 * Gson model of one app listing: identifiers, text fields, rating, download count, store link,
 * image URLs, keywords and a type string. MobileAppReferral reuses it both for its main app and
 * for every entry of its referral list, so any change to the key mapping here affects both places.
 * Each JSON key is given by its field's annotation and currently equals the field name.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import com.google.gson.annotations.SerializedName;

public class MobileApp {
    @SerializedName("appName")
    private String appName;

    @SerializedName("appPackage")
    private String appPackage;

    @SerializedName("description")
    private String description;

    /**
     * Parsed as a long, so a missing value reads as 0. A fractional JSON number such as 1.5 makes
     * Gson throw NumberFormatException.
     */
    @SerializedName("download")
    private long download;

    @SerializedName("featuresUrl")
    private String featuresUrl;

    /**
     * A String field, so Gson also accepts a numeric id in the JSON and stores its text.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("keywords")
    private String keywords;

    @SerializedName("logo")
    private String logo;

    /**
     * A primitive double, so a missing rate reads as 0.0, the same as an actual zero rating.
     */
    @SerializedName("rate")
    private double rate;

    @SerializedName("screenShotUrl")
    private String screenShotUrl;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("storeLink")
    private String storeLink;

    @SerializedName("type")
    private String type;

    // Constructors
    public MobileApp() {
    }

    /**
     * The parameter order differs from the field order, with id first and type last, so positional
     * callers must follow this signature and not the declarations above.
     */
    public MobileApp(String id, String appPackage, String appName, String shortDescription,
                     String description, double rate, long download, String storeLink,
                     String featuresUrl, String logo, String screenShotUrl, String keywords, String type) {
        this.id = id;
        this.appPackage = appPackage;
        this.appName = appName;
        this.shortDescription = shortDescription;
        this.description = description;
        this.rate = rate;
        this.download = download;
        this.storeLink = storeLink;
        this.featuresUrl = featuresUrl;
        this.logo = logo;
        this.screenShotUrl = screenShotUrl;
        this.keywords = keywords;
        this.type = type;
    }

    // Getters
    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getDescription() {
        return description;
    }

    public long getDownload() {
        return download;
    }

    public String getFeaturesUrl() {
        return featuresUrl;
    }

    public String getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLogo() {
        return logo;
    }

    public double getRate() {
        return rate;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public String getType() {
        return type;
    }

    // Setters
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload(long download) {
        this.download = download;
    }

    public void setFeaturesUrl(String featuresUrl) {
        this.featuresUrl = featuresUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }

    public void setType(String type) {
        this.type = type;
    }
}
