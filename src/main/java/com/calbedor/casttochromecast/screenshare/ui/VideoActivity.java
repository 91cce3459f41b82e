/*
 * Runs the video browser screen, with an "all videos" tab and an "albums" tab in a ViewPager, a
 * collapsible search header and a cast-connection button. onCreate inflates the layout, registers
 * a Wi-Fi state receiver that is handed the connection icon, builds the pager and then wires every
 * listener. onResume redraws that icon from the StreamingManager device state. Search text goes
 * through onTextSearch to the fragment of the current tab, and every tab change runs closeSearch,
 * which clears the text and sends an empty query. onDestroy unregisters the receiver.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoBinding;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.calbedor.casttochromecast.screenshare.ui.fragment.VideoAlbumFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.VideoItemFragment;

import java.util.Objects;

public class VideoActivity extends AppCompatActivity {
    private ActivityVideoBinding binding;
    private WifiChangeReceiver mWifiChangeReceiver;
    /**
     * Both fragment references are set in setupViewPager and read by onTextSearch, so search
     * forwarding depends on setupViewPager having run first.
     */
    private VideoItemFragment mVideoItemFragment;
    private VideoAlbumFragment mVideoAlbumFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The receiver is given the connect icon view and listens for network state broadcasts
        // until onDestroy removes it.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        // The pager is built before the listeners are wired, so the fragment fields already exist
        // by the time any search or tab listener can fire.
        setupViewPager();
        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The icon is redrawn on every resume because the connection can change while another
        // screen, such as DeviceActivity, is in front.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the null assignment keep a second onDestroy pass from unregistering
        // twice. Any exception from unregistering is printed and otherwise ignored.
        if (this.mWifiChangeReceiver != null) {
            try {
                this.unregisterReceiver(this.mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mWifiChangeReceiver = null;
        }
    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // A device that exists and is connected leads to a disconnect prompt. No device,
                // or one that is not connected, opens the device picker instead.
                if (StreamingManager.getInstance(VideoActivity.this).getDevice() != null
                        && StreamingManager.getInstance(VideoActivity.this).getDevice().isConnected()) {
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });

        binding.btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Swaps the normal header for the search header, focuses the field and forces the
                // soft keyboard open.
                binding.headerLayoutNormal.setVisibility(View.GONE);
                binding.headerLayoutSearch.setVisibility(View.VISIBLE);
                binding.edSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        binding.btnCloseSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                closeSearch();
            }
        });

        binding.btnResetSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clearing the text also fires the text watcher below, so the empty query reaches
                // the fragment from both paths.
                binding.edSearch.setText("");
                onTextSearch();
            }
        });

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is chosen on trimmed text: "   " shows the search icon and " cat" shows
                // the cancel icon. The untrimmed-empty check in onTextSearch is separate from
                // this.
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString().trim())) {
                    binding.icResetSearch.setImageResource(R.drawable.ic_search);
                } else {
                    binding.icResetSearch.setImageResource(R.drawable.ic_cancel);
                }
                onTextSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Indexes 0 and 1 match the order in which setupViewPager adds the two fragments to the
        // adapter.
        binding.btnAll.setOnClickListener(view -> binding.viewPager.setCurrentItem(0));
        binding.btnAlbum.setOnClickListener(view -> binding.viewPager.setCurrentItem(1));
    }

    /**
     * Shows ic_connect only when a device exists and reports connected. A null device or a
     * disconnected one both show ic_disconnect.
     */
    private void initView() {
        if (StreamingManager.getInstance(this).getDevice() != null) {
            if (StreamingManager.getInstance(this).getDevice().isConnected()) {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
            } else {
                binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
            }
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    private void setupViewPager() {
        // Fragments are added in a fixed order, all at index 0 and album at index 1. The tab
        // buttons, onPageSelected and onTextSearch all rely on this order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        this.mVideoItemFragment = VideoItemFragment.newInstance();
        adapter.addFragment(mVideoItemFragment, getResources().getString(R.string.all));
        this.mVideoAlbumFragment = VideoAlbumFragment.newInstance();
        adapter.addFragment(mVideoAlbumFragment, getResources().getString(R.string.album));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page change resets the search UI and pushes an empty query before the tab
                // colours are updated.
                closeSearch();
                // Position 0 highlights the All tab. Any other position highlights the Album tab,
                // so adding a third page would need its own branch.
                if (position == 0) {
                    binding.tvAll.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.white));
                    binding.btnAll.setCardBackgroundColor(ContextCompat.getColor(VideoActivity.this, R.color.colorActive));
                    binding.tvAlbum.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.colorMain));
                    binding.btnAlbum.setCardBackgroundColor(ContextCompat.getColor(VideoActivity.this, R.color.white));
                } else {
                    binding.tvAll.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.colorMain));
                    binding.btnAll.setCardBackgroundColor(ContextCompat.getColor(VideoActivity.this, R.color.white));
                    binding.tvAlbum.setTextColor(ContextCompat.getColor(VideoActivity.this, R.color.white));
                    binding.btnAlbum.setCardBackgroundColor(ContextCompat.getColor(VideoActivity.this, R.color.colorActive));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void startDeviceActivity() {
        startActivity(new Intent(VideoActivity.this, DeviceActivity.class));
    }

    private void confirmDisconnect() {
        // This is only reached from the connect button when the device is non-null and connected,
        // which is why getFriendlyName is called without a null check.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " +
                        StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Yes disconnects and then opens the device picker so another device can
                        // be chosen. No has a null listener, so it only dismisses the dialog.
                        StreamingManager.getInstance(VideoActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null).show();
    }

    private void closeSearch() {
        // Restores the normal header, resets the icon, clears and unfocuses the field, hides the
        // keyboard and finally sends the now-empty query so the current tab shows its full list.
        binding.headerLayoutNormal.setVisibility(View.VISIBLE);
        binding.headerLayoutSearch.setVisibility(View.GONE);
        binding.icResetSearch.setImageResource(R.drawable.ic_search);
        binding.edSearch.setText("");
        binding.edSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edSearch.getWindowToken(), 0);
        onTextSearch();
    }

    private void onTextSearch() {
        // Text that is empty becomes "". Otherwise the text is trimmed, so "  cat " is sent as
        // "cat". requireNonNull throws if the field returns null text.
        String stringSearch = TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString()) ? "" : binding.edSearch.getText().toString().trim();
        // Search is forwarded to whichever tab is currently shown
        if (binding.viewPager.getCurrentItem() == 0) {
            mVideoItemFragment.onTextSearch(stringSearch);
        } else {
            mVideoAlbumFragment.onTextSearch(stringSearch);
        }
    }
}
