/*
 * Lists promoted apps fetched from a remote referral service and, on a tap, opens the app's store
 * page with UTM referral parameters appended. onCreate logs a screen view, shows a spinner and
 * subscribes to the referral request; the request runs on an IO thread and results are delivered
 * on the main thread. On success the adapter is filled and the referral object is kept for later
 * clicks; on failure only the spinner is hidden.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.MobileApp;
import com.calbedor.casttochromecast.screenshare.data.entity.MobileAppReferral;
import com.calbedor.casttochromecast.screenshare.data.remote.RemoteClient;
import com.calbedor.casttochromecast.screenshare.data.repository.MobileAppReferralRepository;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityMoreAppBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.interfaces.MobileAppListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.MobileAppAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoreAppActivity extends AppCompatActivity implements MobileAppListener {

    private ActivityMoreAppBinding binding;
    private MobileAppAdapter mMobileAppAdapter;
    /**
     * The UTM values used in click links come from this; it is set only when the request succeeds.
     */
    private MobileAppReferral mMobileAppReferral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseUtil.logEventScreenView("store_page", "screen");

        mMobileAppAdapter = new MobileAppAdapter(this, this);
        binding.rvApp.setAdapter(mMobileAppAdapter);

        binding.progressBar.setVisibility(View.VISIBLE);

        MobileAppReferralRepository.getInstance(RemoteClient.getInstance().getMobileAppReferralService())
                .getMobileAppReferralObservable("YOUR_REFERRAL_APP_ID")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mobileAppReferral -> {
                    // observeOn(mainThread) makes it safe to touch views here.
                    binding.progressBar.setVisibility(View.GONE);
                    mMobileAppAdapter.setMobileApps(mobileAppReferral.getMobileAppReferral());
                    mMobileAppReferral = mobileAppReferral;
                }, throwable -> binding.progressBar.setVisibility(View.GONE));


        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClickMobileAppItem(MobileApp mobileApp) {
        // The store link must already carry a query string because the referrer is joined with
        // '&'. Inside the referrer, %3D encodes '=' and %26 encodes '&'; for example, source "app"
        // and medium "list" give "&referrer=utm_source%3Dapp%26utm_medium%3Dlist…". The UTM values
        // are inserted without encoding.
        Intent storeIntent = new Intent(Intent.ACTION_VIEW);
        storeIntent.setData(Uri.parse(mobileApp.getStoreLink()
                + "&referrer=utm_source%3D"
                + mMobileAppReferral.getUtmSource()
                + "%26utm_medium%3D"
                + mMobileAppReferral.getUtmMedium()
                + "%26utm_term%3D"
                + mMobileAppReferral.getUtmTerm()
                + "%26utm_content%3D"
                + mMobileAppReferral.getUtmContent()
                + "%26utm_campaign%3D"
                + mMobileAppReferral.getUtmCampaign()));
        startActivity(storeIntent);
    }
}
