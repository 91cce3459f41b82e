/*
 * Gson model that ties one app to a list of other apps under an id, and carries the five UTM
 * campaign parameters. The snake_case utm_ JSON keys are mapped onto camelCase fields. The nested
 * app and each list entry are parsed with MobileApp's own key mapping.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileAppReferral {
    @SerializedName("id")
    private String id;

    @SerializedName("mobileApp")
    private MobileApp mobileApp;

    /**
     * The JSON key "mobileAppReferall" is spelled differently from the field name and must stay
     * exactly as the JSON sends it. A missing key leaves the list null.
     */
    @SerializedName("mobileAppReferall")
    private List<MobileApp> mobileAppReferral;

    /**
     * With Gson's default naming, a field without these annotations would be looked up as
     * utmCampaign and so on; the snake_case key would not match and the field would stay null.
     */
    @SerializedName("utm_campaign")
    private String utmCampaign;

    @SerializedName("utm_content")
    private String utmContent;

    @SerializedName("utm_medium")
    private String utmMedium;

    @SerializedName("utm_source")
    private String utmSource;

    @SerializedName("utm_term")
    private String utmTerm;

    // Constructors
    public MobileAppReferral() {
    }

    /**
     * The parameter order (source, medium, term, campaign, content) differs from the field order,
     * so positional callers must follow this signature.
     */
    public MobileAppReferral(String id, MobileApp mobileApp, List<MobileApp> mobileAppReferral,
                             String utmSource, String utmMedium, String utmTerm,
                             String utmCampaign, String utmContent) {
        this.id = id;
        this.mobileApp = mobileApp;
        this.mobileAppReferral = mobileAppReferral;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmTerm = utmTerm;
        this.utmCampaign = utmCampaign;
        this.utmContent = utmContent;
    }

    // Getters
    public String getId() {
        return id;
    }

    public MobileApp getMobileApp() {
        return mobileApp;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<MobileApp> getMobileAppReferral() {
        return mobileAppReferral;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmTerm() {
        return utmTerm;
    }

    // Setters
    public void setId(String id) {
        this.id = id;
    }

    public void setMobileApp(MobileApp mobileApp) {
        this.mobileApp = mobileApp;
    }

    public void setMobileAppReferral(List<MobileApp> mobileAppReferral) {
        this.mobileAppReferral = mobileAppReferral;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }
}
