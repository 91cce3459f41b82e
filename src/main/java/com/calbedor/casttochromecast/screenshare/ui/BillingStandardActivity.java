/*
 * Shows the standard paywall with three purchase options: yearly and monthly subscriptions and a
 * one-time in-app product, each id read from RemoteConfig. initView starts the five-second close
 * lockout, reads the ids and binds price labels as product details arrive; initData builds a long
 * carousel of five repeating feature cards and an auto-advance timer; handleButton routes each
 * button to the inherited billingViewModel. Both timers are cancelled in onDestroy.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.BillingDescItem;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBillingStandardBinding;
import com.calbedor.casttochromecast.screenshare.firebase.RemoteConfig;
import com.calbedor.casttochromecast.screenshare.help.Utils;
import com.calbedor.casttochromecast.screenshare.ui.adapter.BillingAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class BillingStandardActivity extends BillingBaseActivity {

    private ActivityBillingStandardBinding binding;

    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerClose;

    /**
     * Start empty and are replaced in initView; the purchase listeners read them at tap time.
     */
    private String yearlyProductId = "";
    private String monthlyProductId = "";
    private String oneTimeProductId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingStandardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
        handleButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the auto-scroll ticker and the close countdown from writing to the
        // binding after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
    }

    private void handleButton() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With the inherited isFromSplashScreen flag set, back and close start
                // MainActivity rather than finishing.
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingStandardActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });
        binding.btnClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isFromSplashScreen) {
                    startActivity(new Intent(BillingStandardActivity.this, MainActivity.class));
                } else {
                    finish();
                }
            }
        });
        binding.btnFreeTrial.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                billingViewModel.subscribe(BillingStandardActivity.this, yearlyProductId);
            }
        });
        binding.btnMonthly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                billingViewModel.subscribe(BillingStandardActivity.this, monthlyProductId);
            }
        });
        binding.btnWeekly.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The button named weekly buys the one-time in-app product through buyInAppProduct
                // rather than subscribe.
                billingViewModel.buyInAppProduct(BillingStandardActivity.this, oneTimeProductId);
            }
        });
    }

    private void initView() {
        startTimerClose();
        Utils.translate(binding.ivMove);
        yearlyProductId = RemoteConfig.getString("billing_standard_yearly_product_id");
        monthlyProductId = RemoteConfig.getString("billing_standard_monthly_product_id");
        oneTimeProductId = RemoteConfig.getString("billing_standard_one_time_product_id");

        // Each observer substitutes the price for the #### placeholder of its own string resource:
        // subscriptions use getSubscriptionOriginalPrice, the one-time product uses getInAppPrice,
        // and an empty resource leaves that label unchanged.
        billingViewModel.getSubscriptionProductDetailsLiveData(yearlyProductId).observe(this, productDetails -> {
            String desc = getResources().getString(R.string.button_free_trial_desc);
            if (!desc.equals("")) {
                desc = desc.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
                binding.tvButtonFreeTrialDesc.setText(desc);
            }
        });

        billingViewModel.getSubscriptionProductDetailsLiveData(monthlyProductId).observe(this, productDetails -> {
            String desc = getResources().getString(R.string.button_monthly_desc_free_trial_page);
            if (!desc.equals("")) {
                desc = desc.replace("####", billingViewModel.getSubscriptionOriginalPrice(productDetails.getProductId()));
                binding.tvButtonMonthlyDesc.setText(desc);
            }
        });

        billingViewModel.getInAppProductDetailsLiveData(oneTimeProductId).observe(this, productDetails -> {
            String desc = getResources().getString(R.string.button_one_time);
            if (!desc.equals("")) {
                desc = desc.replace("####", billingViewModel.getInAppPrice(productDetails.getProductId()));
                binding.tvButtonWeeklyDesc.setText(desc);
            }
        });
    }

    private void initData() {
        BillingAdapter billingAdapter = new BillingAdapter(this);

        BillingDescItem item1 = new BillingDescItem(getString(R.string.billing_desc_01), R.drawable.img_billing_desc_01);
        BillingDescItem item2 = new BillingDescItem(getString(R.string.billing_desc_02), R.drawable.img_billing_desc_02);
        BillingDescItem item3 = new BillingDescItem(getString(R.string.billing_desc_03), R.drawable.img_billing_desc_03);
        BillingDescItem item4 = new BillingDescItem(getString(R.string.billing_desc_04), R.drawable.img_billing_desc_04);
        BillingDescItem item5 = new BillingDescItem(getString(R.string.billing_desc_05), R.drawable.img_billing_desc_05);

        List<BillingDescItem> billingDescItems = new ArrayList<>();
        // Builds 5,001 entries (i from 0 to 5000) cycling through the five cards by i mod 5, e.g.
        // i = 7 gives case 2, item3; adding 5 before the modulo does not change the result. The
        // long list lets the carousel move a long way in either direction before reaching an end.
        for (int i = 0; i <= 5000; i++) {
            switch ((i + 5) % 5) {
                case 0:
                    billingDescItems.add(item1);
                    break;
                case 1:
                    billingDescItems.add(item2);
                    break;
                case 2:
                    billingDescItems.add(item3);
                    break;
                case 3:
                    billingDescItems.add(item4);
                    break;
                default:
                    billingDescItems.add(item5);
                    break;
            }
        }

        billingAdapter.setBillingDescItems(billingDescItems);
        binding.pickerScrollView.setAdapter(billingAdapter);
        binding.pickerScrollView.setSlideOnFling(true);
        binding.pickerScrollView.setAdapter(billingAdapter);
        // Starts in the middle: 2500 mod 5 is 0, so the first visible card is item1, with about
        // 2,500 cards on each side.
        binding.pickerScrollView.scrollToPosition(2500);

        binding.pickerScrollView.setItemTransitionTimeMillis(600);
        binding.pickerScrollView.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
        );

        // Used as a repeating ticker: 1,000,000,000 ms is about 11.6 days, so onTick fires every
        // 1.2 s for the life of the screen and advances the carousel, and onFinish has nothing to
        // do.
        mCountDownTimer = new CountDownTimer(1000000000, 1200) {
            @Override
            public void onTick(long l) {
                // Posting with zero delay runs the scroll on a later pass of the main loop instead
                // of inside the tick callback.
                new Handler(Looper.getMainLooper()).postDelayed(() -> scrollToPosition(), 0);
            }

            @Override
            public void onFinish() {
            }
        };
        // Delays the start by 1.2 s, the same as the tick period, so the first card stays still
        // for one interval before auto-scrolling begins.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mCountDownTimer.start();
        }, 1200);
    }

    private void startTimerClose() {
        if (mCountDownTimerClose != null) {
            mCountDownTimerClose.cancel();
        }
        binding.btnClose.setEnabled(false);
        mCountDownTimerClose = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division plus one rounds the remaining seconds up, e.g. 3,990 ms shows
                // 4; onFinish hides the counter, shows the close icon and enables btnClose.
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

    private void scrollToPosition() {

        // Advances one card per tick; at position 4999 it smooth-scrolls back to position 0
        // instead of moving forward.
        if (binding.pickerScrollView.getCurrentItem() == 4999) {
            binding.pickerScrollView.smoothScrollToPosition(0);
        } else {
            binding.pickerScrollView.smoothScrollToPosition(binding.pickerScrollView.getCurrentItem() + 1);
        }

    }

}
