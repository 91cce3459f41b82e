/*
 * Attaches the app-wide billing client to this activity's lifecycle and watches the purchase
 * result in the view model. When a purchase result is true and the user is now VIP, it thanks the
 * user and closes the screen, going to MainActivity first if the activity was started from the
 * splash screen.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.billing.NewBillingClientLifecycle;
import com.calbedor.casttochromecast.screenshare.billing.NewBillingViewModel;

public class BillingBaseActivity extends AppCompatActivity {
  public NewBillingViewModel billingViewModel;
  public NewBillingClientLifecycle newBillingClientLifecycle;
  public boolean isFromSplashScreen = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initBilling();
    Intent intent = getIntent();
    isFromSplashScreen = intent.getBooleanExtra("from_splash_screen", false);
  }

  public void initBilling() {
    newBillingClientLifecycle = App.INSTANCE.getNewBillingClientLifecycle();
    getLifecycle().addObserver(newBillingClientLifecycle);
    billingViewModel = new ViewModelProvider(this).get(NewBillingViewModel.class);

    billingViewModel.getBillingPurchaseResultResponse().observe(this, status -> {
      if (status && App.getPrefManager().isVipMember()) {
        // Resetting the value stops LiveData from delivering the same success again to a new
        // observer, for example after the activity is recreated.
        billingViewModel.setBillingPurchaseResultResponse(false);
        Toast.makeText(BillingBaseActivity.this, getResources().getString(R.string.you_are_the_vip), Toast.LENGTH_SHORT).show();

        if (isFromSplashScreen) {
          startActivity(new Intent(BillingBaseActivity.this, MainActivity.class));
          finish();
        } else {
          finish();
        }
      }
    });

  }

}
