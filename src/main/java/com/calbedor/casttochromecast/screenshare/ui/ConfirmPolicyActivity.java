/*
 * Shows a policy-consent screen whose checkbox gates the start button, then requests camera,
 * microphone and, on older Android versions, storage permissions before opening MainActivity.
 * Permission results are forwarded to EasyPermissions, which re-runs actionNextActivity through
 * request code 103 once every permission is granted and calls onPermissionsDenied when some are
 * refused. Back closes the whole task through finishAffinity.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityConfirmPolicyBinding;
import com.calbedor.casttochromecast.screenshare.help.Utils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ConfirmPolicyActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private ActivityConfirmPolicyBinding binding;
    /**
     * True means consented; it starts true, and each tap on btnConfirmPolicy flips it and sets
     * btnStart's enabled state and the check icon to match.
     */
    private boolean isConfirmPolicy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The consent text is rendered from HTML with coloured links and set as spannable text;
        // tapping the view passes the link_policy string resource to Utils.openBrowser.
        binding.tvConfirmPolicy.setText(Html.fromHtml("I have read and understood the <font color='#FB8027'><a href='https://apphost.example/privacypolicy.html'>Privacy Policy</a></font> and <font color='#FB8027'><a href='https://apphost.example/termofservices.html'>Terms of Service</a></font>.", Html.FROM_HTML_MODE_COMPACT),
                TextView.BufferType.SPANNABLE);

        handleButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets EasyPermissions deliver the callbacks below and re-run the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(ConfirmPolicyActivity.this, getResources().getString(R.string.permission_require), Toast.LENGTH_LONG).show();
        // onBackPressed goes through the dispatcher callback registered in handleButton, so a
        // denial closes the task with finishAffinity.
        onBackPressed();
    }

    private void handleButton() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });

        binding.tvConfirmPolicy.setOnClickListener(view -> Utils.openBrowser(ConfirmPolicyActivity.this, getResources().getString(R.string.link_policy)));

        binding.btnConfirmPolicy.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (isConfirmPolicy) {
                    binding.btnStart.setEnabled(false);
                    binding.ivConfirmPolicy.setImageResource(R.drawable.ic_unchecked);
                } else {
                    binding.btnStart.setEnabled(true);
                    binding.ivConfirmPolicy.setImageResource(R.drawable.ic_checked);
                }
                isConfirmPolicy = !isConfirmPolicy;
            }
        });

        binding.btnStart.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Navigation proceeds only while the consent flag is true.
                if (isConfirmPolicy) {
                    actionNextActivity();
                }
            }
        });
    }

    /**
     * The 103 here must match the request code passed to requestPermissions, or the method is not
     * re-run after a grant.
     */
    @AfterPermissionGranted(103)
    private void actionNextActivity() {
        String[] perms;
        // The permission set depends on API level: 33 and up asks for camera and audio only, 30 to
        // 32 adds read storage, and below 30 adds read and write storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else {
            perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The first-run flag is cleared only once every permission is held, so a refused or
            // abandoned request leaves it untouched.
            App.getPrefManager().setFirstRunApp(false);
            startMainActivity();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_require),
                    103, perms);
        }
    }

    private void startMainActivity() {
        startActivity(new Intent(ConfirmPolicyActivity.this, MainActivity.class));
    }
}
