/*
 * Shows the help layout through view binding and gives it a single back control.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityHelpBinding;

public class HelpActivity extends AppCompatActivity {

    private ActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Leaves through onBackPressed once the RippleView reports that its ripple has completed.
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }
}
