/*
 * A second home page of shortcut buttons, each opening a fixed web address in the in-app browser.
 * handleButton gives every button a listener that logs a selection event and then calls
 * startWebsiteActivity. That method places the address in an intent and starts the browser
 * directly for VIP members, or only from the interstitial ad manager's callback for everyone else.
 * Apart from the view binding, the fragment holds no state.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.admob.InterstitialAdManager;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentHomePage2Binding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.ui.BrowserActivity;

public class HomePage2Fragment extends Fragment {

    private FragmentHomePage2Binding binding;

    public static HomePage2Fragment newInstance() {
        return new HomePage2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomePage2Binding.inflate(inflater, container, false);

        handleButton();
        return binding.getRoot();
    }

    private void handleButton() {
        // The listener runs when the ripple animation completes, so opening the page waits for the
        // animation to finish.
        binding.btnVimeo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // All events here share the page and type arguments with the other home page; the
                // third argument alone identifies the button.
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_vimeo");
                startWebsiteActivity("https://vimeo.com");
            }
        });

        binding.btnFOX.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_fox");
                startWebsiteActivity("https://www.fox.com");
            }
        });

        binding.btnYahoo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_yahoo");
                startWebsiteActivity("https://yahoo.com");
            }
        });

        binding.btnIMDB.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_imdb");
                startWebsiteActivity("https://m.imdb.com");
            }
        });

        binding.btnSoundCloud.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_sound_cloud");
                startWebsiteActivity("https://m.soundcloud.com");
            }
        });

        binding.btnBuzzVideos.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("home_page", "screen", "btn_buzz_videos");
                startWebsiteActivity("https://www.buzzvideos.com");
            }
        });
    }

    private void startWebsiteActivity(String url) {
        Intent intent = new Intent(getContext(), BrowserActivity.class);
        // The address is stored under the browser class's canonical name, the key the browser must
        // read it back with.
        intent.putExtra(BrowserActivity.class.getCanonicalName(), url);

        // VIP members open the browser immediately, with no ad.
        if (App.getPrefManager().isVipMember()) {
            startActivity(intent);
        } else {
            // Others reach the browser only through onNavigateToNextScreen, so the same prepared
            // intent is started once the ad manager signals that navigation may continue.
            InterstitialAdManager.getInstance().showAd(requireActivity(), new InterstitialAdManager.FullScreenContentListener() {
                @Override
                public void onNavigateToNextScreen() {
                    startActivity(intent);
                }
            });
        }
    }
}
