/*
 * Shows the photo picker screen: a two-page pager for all photos and albums, with tab buttons that
 * switch pages and swap colors to mark the selected one. It also has a connect button whose icon
 * and action follow the cast device state held by the StreamingManager singleton. A
 * WifiChangeReceiver is registered in onCreate and is given the connect icon view so it can update
 * that icon on network changes; onDestroy unregisters it. onResume reads the device state again
 * every time the screen returns, so the icon reflects a connection made or dropped on another
 * screen.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.calbedor.casttochromecast.screenshare.ui.fragment.PhotoAlbumFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.PhotoItemFragment;

public class PhotoActivity extends AppCompatActivity {
    /**
     * Set in onCreate and set back to null once unregistered in onDestroy, so the null check there
     * skips a second unregister.
     */
    private WifiChangeReceiver mWifiChangeReceiver;
    private ActivityPhotoBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Logs a screen-view event for this page each time the activity is created.
        FirebaseUtil.logEventScreenView("photo_select_page", "screen");

        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        // API 33 added the registerReceiver overload that takes an export flag; older versions
        // only have the two-argument form used in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION), RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }

        setupViewPager();
        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The icon is refreshed here rather than in onCreate so that returning from
        // DeviceActivity, after connecting or disconnecting, shows the current state.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWifiChangeReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered; catching it keeps
            // onDestroy from crashing.
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(rippleView -> onBackPressed());
        binding.btnConnectDevice.setOnRippleCompleteListener(rippleView -> {
            // A present and connected device leads to the disconnect prompt; no device, or one
            // that is not connected, opens the device list instead.
            if (StreamingManager.getInstance(PhotoActivity.this).getDevice() != null && StreamingManager.getInstance(PhotoActivity.this).getDevice().isConnected()) {
                confirmDisconnect();
            } else {
                startDeviceActivity();
            }
        });
        // Indices 0 and 1 rely on the order in which setupViewPager adds the fragments.
        binding.btnAll.setOnClickListener(view -> binding.viewPager.setCurrentItem(0));
        binding.btnAlbum.setOnClickListener(view -> binding.viewPager.setCurrentItem(1));
    }

    private void initView() {
        // Both "no device" and "device not connected" end with the disconnected icon; only a
        // connected device shows ic_connect.
        if (StreamingManager.getInstance(PhotoActivity.this).getDevice() != null) {
            if (StreamingManager.getInstance(PhotoActivity.this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    private void setupViewPager() {
        // The order of addFragment calls sets the page indices: 0 is all photos and 1 is albums.
        // The tab click handlers and onPageSelected both depend on this order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(PhotoItemFragment.newInstance(), getResources().getString(R.string.all));
        adapter.addFragment(PhotoAlbumFragment.newInstance(), getResources().getString(R.string.album));
        binding.viewPager.setAdapter(adapter);
        // Only onPageSelected does any work; it runs both for swipes and for setCurrentItem calls
        // from the tab buttons, so the tab colors follow either way.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 is treated as the album page, which with two pages means
                // index 1.
                if (i == 0) {
                    binding.tvAll.setTextColor(ContextCompat.getColor(PhotoActivity.this, R.color.white));
                    binding.btnAll.setCardBackgroundColor(ContextCompat.getColor(PhotoActivity.this, R.color.colorActive));

                    binding.tvAlbum.setTextColor(ContextCompat.getColor(PhotoActivity.this, R.color.colorMain));
                    binding.btnAlbum.setCardBackgroundColor(ContextCompat.getColor(PhotoActivity.this, R.color.white));
                } else {
                    binding.tvAll.setTextColor(ContextCompat.getColor(PhotoActivity.this, R.color.colorMain));
                    binding.btnAll.setCardBackgroundColor(ContextCompat.getColor(PhotoActivity.this, R.color.white));

                    binding.tvAlbum.setTextColor(ContextCompat.getColor(PhotoActivity.this, R.color.white));
                    binding.btnAlbum.setCardBackgroundColor(ContextCompat.getColor(PhotoActivity.this, R.color.colorActive));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Starts DeviceActivity on top of this screen, which stays in the back stack.
     */
    private void startDeviceActivity() {
        Intent intent = new Intent(PhotoActivity.this, DeviceActivity.class);
        startActivity(intent);
    }

    private void confirmDisconnect() {
        // The ContextThemeWrapper styles the dialog with AlertDialogTheme. The message reads the
        // device name, and callers only open this dialog after checking that the device is
        // non-null and connected.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After disconnecting, the device list opens so another device can be
                        // chosen. The "no" button has a null listener and only dismisses the
                        // dialog.
                        StreamingManager.getInstance(PhotoActivity.this).disconnect();
                        startDeviceActivity();
                    }
                }).setNegativeButton(getResources().getString(R.string.no), null).show();
    }

}
