/*
 * Hosts a two-page audio browser: a ViewPager holds an all-items fragment at index 0 and an album
 * fragment at index 1, and the header switches between a normal bar and a search bar. Search text
 * is trimmed and forwarded by onTextSearch to whichever fragment is current. Changing page closes
 * search and resends an empty query. The connect icon follows StreamingManager's device state on
 * every resume, and the connect button either asks to disconnect or opens DeviceActivity. A Wi-Fi
 * state receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ViewPagerAdapter;
import com.calbedor.casttochromecast.screenshare.ui.fragment.AudioAlbumFragment;
import com.calbedor.casttochromecast.screenshare.ui.fragment.AudioItemFragment;

import java.util.Objects;

public class AudioActivity extends AppCompatActivity {

    private ActivityAudioBinding binding;
    private WifiChangeReceiver mWifiChangeReceiver;
    /**
     * Kept so onTextSearch can call each page's fragment directly; assigned in setupViewPager
     * during onCreate, before any search listener can fire.
     */
    private AudioItemFragment mAudioItemFragment;
    private AudioAlbumFragment mAudioAlbumFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseUtil.logEventScreenView("audio_select_page ", "screen");

        // The receiver is handed the connect icon view; registration here pairs with the
        // unregister call in onDestroy.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));

        // setupViewPager must run before any search event, because onTextSearch dereferences the
        // fragment fields it assigns.
        setupViewPager();
        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from DeviceActivity after connecting or disconnecting
        // updates the icon.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; the exception is caught and
        // printed, and the field is cleared afterwards.
        if (mWifiChangeReceiver != null) {
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar; otherwise super hands the event to the
        // OnBackPressedDispatcher, where the callback added in handleButton finishes the activity.
        if (binding.headerLayoutSearch.getVisibility() == View.VISIBLE) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void handleButton() {

        // The callback is enabled from creation, so whenever the dispatcher runs it, for example
        // through super.onBackPressed above, the activity finishes.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
            }
        });

        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Disconnect is offered only when a device exists and reports connected; a null
                // device or a disconnected one both lead to the device picker.
                if (StreamingManager.getInstance(AudioActivity.this).getDevice() != null
                        && StreamingManager.getInstance(AudioActivity.this).getDevice().isConnected()) {
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });

        binding.btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                binding.headerLayoutNormal.setVisibility(View.GONE);
                binding.headerLayoutSearch.setVisibility(View.VISIBLE);
                // The search bar replaces the normal header and the field takes focus before the
                // keyboard is forced up, so typed text lands in edSearch.
                binding.edSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

            }
        });

        binding.btnRecorder.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                Intent intent = new Intent(AudioActivity.this, AudioRecorderActivity.class);
                // The recorder receives the public Music directory's absolute path under an extra
                // keyed by its own canonical class name.
                intent.putExtra(AudioRecorderActivity.class.getCanonicalName(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath());
                startActivity(intent);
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
                // Clearing the text also fires the text watcher; the explicit call then sends the
                // empty query to the current page as well.
                binding.edSearch.setText("");
                onTextSearch();
            }
        });

        // Tab buttons map straight to adapter positions: 0 is the all-items page and 1 the album
        // page, matching the order in which setupViewPager adds fragments.
        binding.btnAll.setOnClickListener(view -> binding.viewPager.setCurrentItem(0));

        binding.btnAlbum.setOnClickListener(view -> binding.viewPager.setCurrentItem(1));

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or whitespace-only text shows the search icon and anything else the cancel
                // icon, e.g. "  " trims to empty and keeps the search icon; requireNonNull throws
                // if getText returns null.
                if (TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString().trim())) {
                    binding.icResetSearch.setImageResource(R.drawable.ic_search);
                } else {
                    binding.icResetSearch.setImageResource(R.drawable.ic_cancel);
                }
                onTextSearch();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private void initView() {
        // The connected icon appears only when a device exists and reports connected; no device or
        // a disconnected one both show the disconnected icon.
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
        // The order of addFragment calls fixes the page indices that the tab buttons,
        // onPageSelected and onTextSearch rely on.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mAudioItemFragment = AudioItemFragment.newInstance();
        adapter.addFragment(mAudioItemFragment, getResources().getString(R.string.all));
        mAudioAlbumFragment = AudioAlbumFragment.newInstance();
        adapter.addFragment(mAudioAlbumFragment, getResources().getString(R.string.album));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Switching page hides and clears search, so the search field never carries a
                // query over from one page to the other.
                closeSearch();
                // The selected tab gets the active background with white text and the other tab a
                // white background with main-colour text; index 0 highlights All, and any other
                // index highlights Album.
                if (i == 0) {
                    binding.tvAll.setTextColor(ContextCompat.getColor(AudioActivity.this, R.color.white));
                    binding.btnAll.setCardBackgroundColor(ContextCompat.getColor(AudioActivity.this, R.color.colorActive));
                    binding.tvAlbum.setTextColor(ContextCompat.getColor(AudioActivity.this, R.color.colorMain));
                    binding.btnAlbum.setCardBackgroundColor(ContextCompat.getColor(AudioActivity.this, R.color.white));
                } else {
                    binding.tvAll.setTextColor(ContextCompat.getColor(AudioActivity.this, R.color.colorMain));
                    binding.btnAll.setCardBackgroundColor(ContextCompat.getColor(AudioActivity.this, R.color.white));
                    binding.tvAlbum.setTextColor(ContextCompat.getColor(AudioActivity.this, R.color.white));
                    binding.btnAlbum.setCardBackgroundColor(ContextCompat.getColor(AudioActivity.this, R.color.colorActive));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    private void startDeviceActivity() {
        Intent startIntent = new Intent(this, DeviceActivity.class);
        startActivity(startIntent);
    }

    private void confirmDisconnect() {
        // The message reads the device's friendly name, so this is reached only after the connect
        // button has checked that the device is non-null and connected. Yes disconnects and then
        // opens the device picker; No has no listener and only dismisses.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                StreamingManager.getInstance(AudioActivity.this).disconnect();

                                startDeviceActivity();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    private void closeSearch() {
        binding.headerLayoutNormal.setVisibility(View.VISIBLE);
        binding.headerLayoutSearch.setVisibility(View.GONE);
        binding.icResetSearch.setImageResource(R.drawable.ic_search);
        // setText also fires the text watcher, which resets the icon and calls onTextSearch; the
        // explicit call below sends the empty query once more.
        binding.edSearch.setText("");
        binding.edSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the field's window token once focus has been cleared.
        imm.hideSoftInputFromWindow(binding.edSearch.getWindowToken(), 0);
        onTextSearch();
    }

    private void onTextSearch() {
        // Empty text yields "", and anything else is trimmed, e.g. "  jazz " becomes "jazz";
        // requireNonNull throws if getText returns null.
        String search = TextUtils.isEmpty(Objects.requireNonNull(binding.edSearch.getText()).toString()) ? "" : binding.edSearch.getText().toString().trim();
        // Only the page currently shown receives the query: position 0 is the all-items fragment,
        // and any other position is the album fragment.
        if (binding.viewPager.getCurrentItem() == 0) {
            mAudioItemFragment.onTextSearch(search);
        } else {
            mAudioAlbumFragment.onTextSearch(search);
        }
    }
}
