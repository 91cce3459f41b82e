/*
 * Runs an image web search from a query box and shows the thumbnails in a three-column grid. A
 * search is sent asynchronously with OkHttp, and the JSON "value" array is parsed into ImageSearch
 * items in the shared mImages list. That list is then handed to the adapter on the UI thread.
 * Tapping a result opens ImageSearchShowActivity with the whole list and the tapped position, but
 * only while a cast device from StreamingManager is connected; otherwise the user is sent to
 * DeviceActivity. A WifiChangeReceiver registered in onCreate and unregistered in onDestroy,
 * together with initView on resume, keeps the connect icon in step with the connection.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.ImageSearch;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityImageSearchBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickImageSearchListener;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.ImageSearchAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageSearchActivity extends AppCompatActivity implements OnClickImageSearchListener {

    private ActivityImageSearchBinding binding;
    /**
     * This single list instance is filled by the network callback, given to the adapter and sent
     * in full to the viewer screen. It is cleared on each successful response and on an empty
     * query.
     */
    private final ArrayList<ImageSearch> mImages = new ArrayList<>();
    private ImageSearchAdapter mImageSearchAdapter;
    private WifiChangeReceiver mWifiChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtil.logEventScreenView("image_search_page", "screen");
        // The receiver is given the connect icon view so it can change it itself when network
        // state broadcasts arrive. This registration is paired with the unregister in onDestroy.
        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        registerReceiver(mWifiChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        initView();
        initData();
        initEvent();
        handleButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerunning initView on every resume refreshes the connect icon after the connection
        // changes while this screen was not in front. On the first launch it runs both here and in
        // onCreate.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset below keep a second onDestroy from unregistering twice. The
        // catch absorbs the exception unregisterReceiver throws for a receiver that is not
        // registered.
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
    public void onClickItemImage(ImageSearch imageModel, int position) {
        if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected()) {
            Intent intent = new Intent(this, ImageSearchShowActivity.class);
            intent.putExtra(ImageSearchShowActivity.class.getCanonicalName(), position);
            // The list goes in as a Serializable ArrayList, so every ImageSearch in it must
            // serialize. The position travels under ImageSearchShowActivity's canonical name.
            intent.putExtra("IMAGE_QUEUE", mImages);
            startActivity(intent);
        } else {
            startDeviceActivity();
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
                // When a device is connected, a tap asks whether to disconnect. When none is
                // connected or the device is not connected, the tap opens the device picker.
                if (StreamingManager.getInstance(ImageSearchActivity.this).getDevice() != null && StreamingManager.getInstance(ImageSearchActivity.this).getDevice().isConnected()) {
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });

        binding.btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startSearch();
            }
        });
    }

    private void initView() {
        binding.headerTitle.setText(R.string.image_search);
        // There are three cases here. A connected device shows ic_connect, while a device that is
        // not connected or no device at all both show ic_disconnect.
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

    private void initData() {
        mImageSearchAdapter = new ImageSearchAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvImage.setLayoutManager(gridLayoutManager);
        binding.rvImage.setAdapter(mImageSearchAdapter);
    }

    private void initEvent() {
        binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void startSearch() {
        hideKeyboard(this);
        // An empty query sends no request: it just clears the results and empties the grid.
        // requireNonNull throws if the field has no Editable.
        if (Objects.requireNonNull(binding.edSearch.getText()).toString().equals("")) {
            mImages.clear();
            mImageSearchAdapter.setImages(mImages);
        } else {
            // A visible progress bar marks a request in flight, so a second search is ignored
            // until the callback hides it again.
            if (binding.progress.getVisibility() != View.VISIBLE) {
                searchImage(binding.edSearch.getText().toString());
            }
        }
    }

    private void searchImage(final String search) {
        binding.progress.setVisibility(View.VISIBLE);
        binding.btnSearch.setEnabled(false);
        // A new client is built for each search.
        OkHttpClient okHttpClient = new OkHttpClient();

        // The endpoint comes from the system property imagesearch.url, falling back to the
        // built-in default. The query is percent-encoded, so "red car" becomes "red%20car", and
        // count=60 asks for up to 60 results.
        Request request = new Request.Builder()
                .addHeader("Ocp-Apim-Subscription-Key", "YOUR_BING_SEARCH_API_KEY")
                .url(System.getProperty("imagesearch.url", "https://api.cognitive.microsoft.com/bing/v7.0/images/search") + "?q=" + Uri.encode(search) + "&count=60")
                .build();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and the callbacks run on an OkHttp background thread. That is
        // why every view change below goes through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        binding.progress.setVisibility(View.GONE);
                        binding.btnSearch.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResponseBody responseData = response.body();
                // A non-success status skips parsing, so mImages and the grid keep the previous
                // results. Only the spinner and button are reset.
                if (response.isSuccessful()) {
                    try {
                        mImages.clear();
                        JSONObject jsonObject = new JSONObject(Objects.requireNonNull(responseData).string());
                        // Each element must carry "name", "contentUrl" and "thumbnailUrl". A
                        // missing key throws JSONException, which ends the loop. Items added
                        // before the error stay in mImages, but updateImages is not reached, so
                        // the grid is not refreshed.
                        JSONArray jsonImgArray = jsonObject.getJSONArray("value");

                        for (int i = 0; i < jsonImgArray.length(); i++) {
                            JSONObject thisObj = jsonImgArray.getJSONObject(i);
                            ImageSearch imageSearchModel = new ImageSearch();
                            imageSearchModel.setImageName(thisObj.getString("name"));
                            imageSearchModel.setImageURL(thisObj.getString("contentUrl"));
                            imageSearchModel.setThumbURL(thisObj.getString("thumbnailUrl"));
                            mImages.add(imageSearchModel);
                        }

                        // Parsing happens on the background thread, and the adapter update is
                        // moved to the UI thread.
                        updateImages();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This reset runs on every response path, including non-success and JSON errors.
                runOnUiThread(new Runnable() {
                    public void run() {
                        binding.progress.setVisibility(View.GONE);
                        binding.btnSearch.setEnabled(true);
                    }
                });
            }
        });
    }

    private void updateImages() {
        runOnUiThread(new Runnable() {
            public void run() {
                // The adapter receives the same mImages instance that was just refilled.
                mImageSearchAdapter.setImages(mImages);
                binding.progress.setVisibility(View.GONE);
                binding.btnSearch.setEnabled(true);
            }
        });
    }

    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a throwaway View stands in so getWindowToken is not called on
        // null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    private void confirmDisconnect() {
        // This is reached only after the connected-device check in handleButton, so getDevice is
        // non-null here. Yes disconnects and then opens the device picker. No just dismisses the
        // dialog.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        StreamingManager.getInstance(ImageSearchActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null).show();
    }
}
