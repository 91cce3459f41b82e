/*
 * Shows the settings screen. It logs a screen-view analytics event on creation, sets the premium
 * banner text from the VIP status, and wires the back, premium, rate, share and contact buttons.
 * The rate, share and contact buttons each log a button-select event before they act. For
 * non-members the premium button opens BillingStandardActivity, and members get a toast instead.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivitySettingBinding;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.interfaces.AppReviewListener;

public class SettingActivity extends BaseActivity {


    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        // Logged once for each creation of the activity, not on every return to it.
        FirebaseUtil.logEventScreenView("setting_page", "screen");

        initView();

        handleButton();


    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        // Uses a plain click listener, unlike the ripple buttons around it, so it reacts on the
        // tap itself rather than after an animation.
        binding.btnPremium.setOnClickListener(view -> {
            if (App.isVipMember()) {
                Toast.makeText(this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_LONG).show();
            } else {
                if (RemoteConfig.getString("button_premium_setting").equals("billing_offer_screen")) {
                    Intent intent = new Intent(SettingActivity.this , BillingStandardActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SettingActivity.this , BillingStandardActivity.class));
                }
            }
        });

        binding.btnRate.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("setting_page", "screen", "btn_rate");
                // Both review callbacks are empty, so submitting or cancelling has no follow-up in
                // this activity beyond what Utils.showDialogRate does itself.
                Utils.showDialogRate(SettingActivity.this, "setting", new AppReviewListener() {
                    @Override
                    public void onClickSubmitReview() {

                    }

                    @Override
                    public void onClickCancelReview() {

                    }
                });
            }
        });
        binding.btnShare.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("setting_page", "screen", "btn_share");
                // Sends a plain-text share through a chooser, so the user picks the target app
                // each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Connect to TV allows you to mirror phone screen to your Smart TV: https://play.google.com/store/apps/details?id=com.calbedor.casttochromecast.screenshare");
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });
        binding.btnContact.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                FirebaseUtil.logEventSelectButton("setting_page", "screen", "btn_contact_us");
                // Only the feedback address from resources is passed; the last two arguments are
                // null.
                Utils.sendEmail(SettingActivity.this,getString(R.string.email_feedback), null, null);
            }
        });
    }

    /**
     * Only the premium title depends on VIP status, and it is set once in onCreate, so a status
     * change while the activity is open does not show until the activity is created again.
     */
    private void initView() {
        if (App.isVipMember()) {
            binding.tvPremiumTitle.setText(getResources().getString(R.string.you_are_the_vip_member));
        } else {
            binding.tvPremiumTitle.setText(getResources().getString(R.string.no_ads_unlock_all_features));
        }

        // The scroll-time label is fixed text, not read from any setting.
        binding.tvScrollTime.setText("90s");
    }

}
