package com.calbedor.casttochromecast.screenshare.admob;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads native ads and shows each in the given ad layout inside a container. One slot per unit id
 * keeps the current ad, so a replaced ad is destroyed, and a second request while one loads is
 * ignored.
 */
public class NativeAdManager {
    private static volatile NativeAdManager INSTANCE;

    public static NativeAdManager getInstance() {
        if (INSTANCE == null) {
            synchronized (NativeAdManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NativeAdManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Keyed by the resolved unit id, so an empty id and BIG_NATIVE_ADS_ID share one slot.
     */
    private final Map<String, NativeAdInfo> slots = new HashMap<>();

    /**
     * An empty unit id falls back to App.BIG_NATIVE_ADS_ID. The container shows the ad layout only
     * once an ad has loaded; until then it keeps what the screen's layout put in it.
     */
    public void loadAndShowAd(Activity activity, String adUnitId, NativeAdView nativeAdView, ViewGroup container) {
        String unitId = TextUtils.isEmpty(adUnitId) ? App.BIG_NATIVE_ADS_ID : adUnitId;
        NativeAdInfo info = slots.get(unitId);
        if (info == null) {
            info = new NativeAdInfo();
            slots.put(unitId, info);
        }
        // A load already in flight for this unit wins, and this call's view and container are not
        // used.
        if (info.isLoading()) {
            return;
        }
        info.setLoading(true);
        final NativeAdInfo slot = info;
        AdLoader adLoader = new AdLoader.Builder(activity, unitId)
                .forNativeAd(nativeAd -> {
                    slot.setLoading(false);
                    // The screen went away while loading. The new ad is dropped, and the slot
                    // keeps its previous ad.
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        nativeAd.destroy();
                        return;
                    }
                    // The unit's previous ad is destroyed before it is replaced, so at most one ad
                    // per slot stays alive.
                    if (slot.getNativeAd() != null) {
                        slot.getNativeAd().destroy();
                    }
                    slot.setNativeAd(nativeAd);
                    populate(nativeAd, nativeAdView);
                    container.removeAllViews();
                    // A view can have only one parent. Detaching it first lets the same ad view
                    // move between containers; otherwise addView throws IllegalStateException.
                    if (nativeAdView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    }
                    container.addView(nativeAdView);
                    container.setVisibility(View.VISIBLE);
                    slot.setAdImpressionTime(System.currentTimeMillis());
                    slot.setAdImpressionRecorded(true);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the flag lets the next call retry. The container keeps what the
                        // layout put in it.
                        slot.setLoading(false);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the asset views the layout has; an asset the ad lacks hides its view.
     */
    private void populate(NativeAd nativeAd, NativeAdView adView) {
        setText(adView.findViewById(R.id.ad_headline), nativeAd.getHeadline());
        setText(adView.findViewById(R.id.ad_body), nativeAd.getBody());
        setText(adView.findViewById(R.id.ad_call_to_action), nativeAd.getCallToAction());
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        if (icon != null) {
            if (nativeAd.getIcon() == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
        }
        adView.setNativeAd(nativeAd);
    }

    private void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (text == null) {
            // INVISIBLE rather than GONE keeps the text's space in the layout, unlike the icon.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
