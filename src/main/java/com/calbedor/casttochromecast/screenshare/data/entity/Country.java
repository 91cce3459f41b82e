package com.calbedor.casttochromecast.screenshare.data.entity;

/**
 * Gson model of the ip-api.com/json answer; only the country code is kept.
 */
public class Country {
    private String countryCode;

    /**
     * No-arg constructor for Gson, which fills countryCode by field name.
     */
    public Country() {
    }

    public String getCountryCode() {
        return countryCode;
    }
}
