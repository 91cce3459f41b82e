/*
 * closeScreen finishes at once for VIP members; other users get a confirmation dialog, where exit
 * finishes the screen and cancel leaves it open.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.ui.dialog.ConfirmExitDialog;

public class BaseActivity extends AppCompatActivity {

  public void closeScreen() {
    if (App.getPrefManager().isVipMember()) {
      finish();
    } else {
      ConfirmExitDialog dialog = new ConfirmExitDialog(this, new ConfirmExitDialog.OnClickListener() {
        @Override
        public void actionExit() {
          finish();
        }

        @Override
        public void actionCancel() {

        }
      });
      dialog.show();
    }
  }
}
