package com.calbedor.casttochromecast.screenshare.data.entity;

import androidx.annotation.DrawableRes;

/**
 * One row of the premium feature list: a label and its icon.
 */
public class BillingDescItem {
    private final String name;
    /**
     * A drawable resource id, not a drawable.
     */
    @DrawableRes
    private final int icon;

    public BillingDescItem(String name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
