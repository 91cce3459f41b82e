/*
 * Shows a single yearly-subscription offer with a flash-sale countdown and a close button that
 * unlocks after five seconds. onCreate inflates the layout, then initView reads the product id
 * from RemoteConfig and fills the price text when product details arrive, initData sets up the
 * stored sale deadline and starts both timers, and handleButton wires the buttons. The sale
 * deadline is kept in the shared preference manager, so the countdown carries over between visits
 * until it runs out. Both timers are cancelled in onDestroy.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBillingOfferBinding;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.help.TimeUtil;
import com.calbedor.casttochromecast.screenshare.help.Utils;

import java.util.Calendar;
import java.util.Date;

public class BillingOfferActivity extends BillingBaseActivity {

    private ActivityBillingOfferBinding binding;
    private CountDownTimer mCountDownTimerClose;
    private CountDownTimer mCountDownTimerDiscount;
    /**
     * Set in initView and read by the subscribe listener at tap time, not when the listener is
     * registered.
     */
    private String yearlyProductId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
        handleButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers keep posting ticks to the main thread after the screen is gone unless cancelled,
        // and their callbacks write to the binding.
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        if (mCountDownTimerDiscount != null) {
            mCountDownTimerDiscount.cancel();
        }
    }

    private void handleButton() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back and close share this rule: with the inherited isFromSplashScreen flag set,
                // MainActivity is started instead of finishing this screen.
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingOfferActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingOfferActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });

        binding.btnSubscribe.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                billingViewModel.subscribe(BillingOfferActivity.this, yearlyProductId);
            }
        });
        binding.btnPrivacyPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Utils.openBrowser(BillingOfferActivity.this, getResources().getString(R.string.link_policy));
            }
        });
    }

    private void initView() {
        Utils.translate(binding.ivMove);
        yearlyProductId = RemoteConfig.getString("billing_offer_yearly_product_id");
        // The observer runs each time details for the yearly id are published; the ####
        // placeholder in the string resource becomes the original price, and an empty resource
        // leaves the label as laid out.
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId).observe(this, productDetails -> {
            String desc = getResources().getString(R.string.button_free_trial_desc);
            if (!desc.equals("")) {
                desc = desc.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
                binding.tvButtonFreeTrialDesc.setText(desc);
            }
        });
    }

    private void initData() {
        // A stored deadline at or before now is replaced with one two hours ahead, while an
        // unexpired one is kept so reopening resumes the same sale. Example: a deadline 30 minutes
        // in the past gives a negative difference, so the new deadline is now plus 7,200,000 ms.
        if (App.getPrefManager().getTimeFlashSaleRemaining() - new Date().getTime() <= 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.HOUR, 2);
            App.getPrefManager().setTimeFlashSaleRemaining(cal.getTime().getTime());
        }
        startTimerClose();
        setCountDownDiscount();
    }

    private void startTimerClose() {
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        binding.btnClose.setEnabled(false);
        // Five-second lockout with btnClose disabled. Integer division plus one rounds up, e.g.
        // 4,990 ms left shows 5 and 990 ms shows 1; onFinish swaps the counter for the close icon
        // and enables the button.
        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvClose.setText("" + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                binding.closeLayout.setVisibility(View.INVISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.btnClose.setEnabled(true);
            }
        }.start();
    }

    private void setCountDownDiscount() {
        // Remaining time is recomputed from the stored deadline, which initData has just ensured
        // was in the future. Example: a deadline 90 minutes ahead gives a 5,400,000 ms countdown
        // updated every second.
        long time = App.getPrefManager().getTimeFlashSaleRemaining() - new Date().getTime();
        mCountDownTimerDiscount = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCountDownDiscount.setText(TimeUtil.getTimeDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                binding.tvCountDownDiscount.setText("00:00:00");
            }
        }.start();
    }

}
