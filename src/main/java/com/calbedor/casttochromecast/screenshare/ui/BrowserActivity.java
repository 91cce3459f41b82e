/*
 * Two layouts take turns: homeLayout with the site grid, and browserLayout with the WebView.
 * openUrl and showHome switch between them, and most buttons read that visibility to decide
 * whether to act or how far to dim their icon. Typed text, site tiles and suggestions all end in
 * openUrl. BrowserWebViewClient reports load progress and, when each page finishes, saves it to
 * history and recent websites through HomeViewModel and refreshes the navigation icons. The media
 * request started by getVideo runs on an IO thread and lands on the main thread; onDestroy
 * disposes it and unregisters the Wi-Fi receiver.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.data.entity.Format;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.data.entity.MediaFile;
import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;
import com.calbedor.casttochromecast.screenshare.data.entity.Resource;
import com.calbedor.casttochromecast.screenshare.data.entity.Suggest;
import com.calbedor.casttochromecast.screenshare.data.remote.RemoteClient;
import com.calbedor.casttochromecast.screenshare.data.repository.MediaFileRepository;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBrowserBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.InjectorUtils;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickSuggestListener;
import com.calbedor.casttochromecast.screenshare.receivers.WifiChangeReceiver;
import com.calbedor.casttochromecast.screenshare.ui.adapter.SuggestAdapter;
import com.calbedor.casttochromecast.screenshare.ui.dialog.WarringResourceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * In-app browser: opens the URL passed under its canonical class name (an empty string shows the
 * home grid of sites), records history and recent websites, toggles bookmarks, and asks the app
 * API for the page's media so they can be cast from ResourceShowActivity.
 */
public class BrowserActivity extends AppCompatActivity implements OnClickSuggestListener {

    /**
     * The typed query is appended after Uri.encode, so cast tv becomes ...search?q=cast%20tv.
     */
    private static final String SEARCH_URL = "https://www.google.com/search?q=";

    private ActivityBrowserBinding binding;
    private HomeViewModel mHomeViewModel;
    private SuggestAdapter mSuggestAdapter;
    /**
     * Updates ivConnectDevice on Wi-Fi state broadcasts; it is registered in onCreate, then
     * unregistered and set to null in onDestroy.
     */
    private WifiChangeReceiver mWifiChangeReceiver;
    /**
     * Created on the first showDialog call and reused for later requests.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the latest getVideo subscription so onDestroy can dispose it; null until the first
     * request.
     */
    private Disposable mMediaFileDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtil.logEventScreenView("browser_page", "screen");

        mWifiChangeReceiver = new WifiChangeReceiver(binding.ivConnectDevice);
        // RECEIVER_EXPORTED exists only from API 33, so older releases use the two-argument
        // registration with the same filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mWifiChangeReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        }

        // These set-up calls must finish before the URL is handled below. openUrl and showHome
        // reach updateNavigation, whose bookmark check can query the mHomeViewModel created in
        // initData, and the buttons and WebView clients must already be wired.
        initView();
        initData();
        initEvent();
        handleButton();

        // An empty or missing URL shows the home grid; anything else is opened at once.
        String url = getIntent().getStringExtra(BrowserActivity.class.getCanonicalName());
        if (TextUtils.isEmpty(url)) {
            showHome();
        } else {
            openUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device may have been connected or dropped on another screen.
        initConnectIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending media request from calling hideDialog or starting
        // ResourceShowActivity after the activity is gone.
        if (mMediaFileDisposable != null) {
            mMediaFileDisposable.dispose();
        }
        if (mWifiChangeReceiver != null) {
            // Any exception from unregistering is only printed, so teardown still reaches the
            // WebView below.
            try {
                unregisterReceiver(mWifiChangeReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWifiChangeReceiver = null;
        }
        // The WebView is destroyed last, since no WebView method may be called on it after this.
        binding.webView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the search panel first, then walks the page history, then leaves.
        if (binding.headerLayoutSearch.getVisibility() == View.VISIBLE) {
            hideSearch();
        } else if (binding.browserLayout.getVisibility() == View.VISIBLE && binding.webView.canGoBack()) {
            // On the home grid the WebView may still hold history, but back then leaves the
            // activity rather than going back in a hidden page.
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickItemSuggest(Suggest item) {
        // Suggestion taps arrive here because initData gave SuggestAdapter this activity as its
        // listener.
        openUrl(item.getUrl());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        initConnectIcon();
        binding.progressBar.setVisibility(View.GONE);
        binding.headerLayoutSearch.setVisibility(View.GONE);
        binding.suggestLayout.setVisibility(View.GONE);

        // Script and DOM storage are enabled for the pages. The WebViewClient set next records
        // each finished page, and the chrome client feeds the 0 to 100 load progress to
        // progressBar.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new BrowserWebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
            }
        });
    }

    private void initConnectIcon() {
        // The connected icon needs both a current device and its connected state; with no device
        // at all, the disconnected icon is shown.
        if (StreamingManager.getInstance(this).getDevice() != null && StreamingManager.getInstance(this).getDevice().isConnected()) {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_connect);
        } else {
            binding.ivConnectDevice.setImageResource(R.drawable.ic_disconnect);
        }
    }

    private void initData() {
        // The factory from InjectorUtils builds HomeViewModel, through which this screen reads and
        // writes history, bookmarks and recent websites.
        mHomeViewModel = ViewModelProviders.of(this, InjectorUtils.getHomeViewModelFactory(this)).get(HomeViewModel.class);
        mSuggestAdapter = new SuggestAdapter(this, this);
        binding.rvSuggest.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSuggest.setAdapter(mSuggestAdapter);
    }

    private void initEvent() {
        binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Go and Done all run the search, whichever action the keyboard offers;
                // returning true consumes the action, and any other action falls through with
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    startSearch(Objects.requireNonNull(binding.edSearch.getText()).toString());
                    return true;
                }
                return false;
            }
        });

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The suggestions follow the typed text.
                String text = s.toString().trim();
                // Filter.filter works off the calling thread and publishes its filtered list to
                // the adapter afterwards.
                mSuggestAdapter.getFilter().filter(text);
                // Whitespace-only text counts as empty here, so both the Google suggestion button
                // and the reset button stay hidden for it.
                binding.btnSuggestGoogle.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                binding.btnResetSearch.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Routing through onBackPressed gives the header back button the same order:
                // search panel first, then page history, then leaving.
                onBackPressed();
            }
        });

        binding.btnConnectDevice.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // When a device is connected, the user is offered a disconnect; otherwise
                // DeviceActivity opens so a device can be chosen.
                if (StreamingManager.getInstance(BrowserActivity.this).getDevice() != null && StreamingManager.getInstance(BrowserActivity.this).getDevice().isConnected()) {
                    confirmDisconnect();
                } else {
                    startDeviceActivity();
                }
            }
        });

        binding.btnSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                showSearch();
            }
        });

        binding.btnCloseSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                hideSearch();
            }
        });

        binding.btnResetSearch.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clearing the text fires afterTextChanged, which resets the suggestion filter and
                // hides this button and the Google one.
                binding.edSearch.setText("");
            }
        });

        binding.btnSuggestGoogle.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Uses the same rules as the keyboard action: a full address, a bare domain or a
                // search query.
                startSearch(Objects.requireNonNull(binding.edSearch.getText()).toString());
            }
        });

        binding.btnGoBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Acts only on a shown page; from the home grid the WebView history is left alone.
                if (binding.browserLayout.getVisibility() == View.VISIBLE && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            }
        });

        binding.btnGoForward.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (binding.webView.canGoForward()) {
                    binding.webView.goForward();
                }
            }
        });

        binding.btnGoHome.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The WebView keeps its history, so after a later openUrl, back can still reach
                // pages visited before the home grid was shown.
                showHome();
            }
        });

        binding.btnRefresh.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Reload is ignored on the home grid, where no page is visible.
                if (binding.browserLayout.getVisibility() == View.VISIBLE) {
                    binding.webView.reload();
                }
            }
        });

        binding.btnBookmarks.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                toggleBookmark();
            }
        });

        binding.btnGetVideo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                getVideo();
            }
        });

        // The home grid: each tile opens its site.
        setSiteButton(binding.btnYoutube, "https://m.youtube.com");
        setSiteButton(binding.btnGoogle, "https://www.google.com");
        setSiteButton(binding.btnVimeo, "https://vimeo.com");
        setSiteButton(binding.btnTwitch, "https://m.twitch.tv");
        setSiteButton(binding.btnYahoo, "https://yahoo.com");
        setSiteButton(binding.btnIMDB, "https://m.imdb.com");
        setSiteButton(binding.btnESPN, "https://www.espn.com");
        setSiteButton(binding.btnFOX, "https://www.fox.com");
        setSiteButton(binding.btnSoundCloud, "https://m.soundcloud.com");
        setSiteButton(binding.btnLivestream, "https://livestream.com/watch");
        setSiteButton(binding.btnBuzzVideos, "https://www.buzzvideos.com");
        setSiteButton(binding.btnYTBGame, "https://m.youtube.com/GAMING");
    }

    /**
     * Each tile gets its own listener that holds its final url, so one helper wires the whole
     * grid.
     */
    private void setSiteButton(RippleView button, final String url) {
        button.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                openUrl(url);
            }
        });
    }

    /**
     * updateNavigation runs right after loadUrl, before the new page is in the history;
     * onPageFinished runs it again once the load ends.
     */
    private void openUrl(String url) {
        hideSearch();
        binding.homeLayout.setVisibility(View.GONE);
        binding.browserLayout.setVisibility(View.VISIBLE);
        // The address bar shows the requested URL at once; onPageStarted and onPageFinished
        // replace it with the URL actually loaded, which can differ after a redirect.
        binding.tvSearch.setText(url);
        binding.webView.loadUrl(url);
        updateNavigation();
    }

    private void showHome() {
        hideSearch();
        // Loading is stopped so a hidden page does not keep loading behind the grid, and tvSearch
        // goes back to the search string.
        binding.webView.stopLoading();
        binding.browserLayout.setVisibility(View.GONE);
        binding.homeLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvSearch.setText(R.string.search);
        updateNavigation();
    }

    /**
     * Typed text that looks like an address is opened as one (with https:// when it has no scheme);
     * anything else becomes a search-engine query.
     */
    private void startSearch(String text) {
        String query = text.trim();
        // Empty or whitespace-only text returns before the keyboard is hidden or anything loads.
        if (query.isEmpty()) {
            return;
        }
        hideKeyboard(this);
        if (!query.contains(" ") && (query.startsWith("http://") || query.startsWith("https://"))) {
            openUrl(query);
        } else if (!query.contains(" ") && Patterns.WEB_URL.matcher(query).matches()) {
            openUrl("https://" + query);
        } else {
            openUrl(SEARCH_URL + Uri.encode(query));
        }
    }

    private void showSearch() {
        binding.headerLayoutNormal.setVisibility(View.GONE);
        binding.headerLayoutSearch.setVisibility(View.VISIBLE);
        binding.suggestLayout.setVisibility(View.VISIBLE);
        // Suggestions are the visited pages, newest first as the history returns them.
        List<Suggest> suggests = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (History history : mHomeViewModel.getHistories()) {
            // Only the first row for each path is kept: histories A, B, A give the suggestions A
            // then B.
            if (!urls.contains(history.getPath())) {
                urls.add(history.getPath());
                suggests.add(new Suggest(history.getPath()));
            }
        }
        mSuggestAdapter.setSuggests(suggests);
        // On a shown page its URL is filled in and selected, so typing replaces it; on the home
        // grid the field starts empty.
        binding.edSearch.setText(isPageShown() ? binding.webView.getUrl() : "");
        binding.edSearch.requestFocus();
        binding.edSearch.selectAll();
    }

    private void hideSearch() {
        binding.headerLayoutSearch.setVisibility(View.GONE);
        binding.suggestLayout.setVisibility(View.GONE);
        binding.headerLayoutNormal.setVisibility(View.VISIBLE);
    }

    private boolean isPageShown() {
        // True only when the browser layout is visible and a URL is loaded; getUrl is null before
        // the WebView has loaded anything, and TextUtils.isEmpty treats null as empty.
        return binding.browserLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.webView.getUrl());
    }

    /**
     * Buttons that cannot act right now are dimmed.
     */
    private void updateNavigation() {
        boolean pageShown = binding.browserLayout.getVisibility() == View.VISIBLE;
        // Back is dimmed on the home grid even when history exists, forward checks only the
        // WebView history, and refresh follows the layout alone; an alpha of 1 is full and 0.4 is
        // dimmed.
        binding.ivGoBack.setAlpha(pageShown && binding.webView.canGoBack() ? 1f : 0.4f);
        binding.ivGoForward.setAlpha(binding.webView.canGoForward() ? 1f : 0.4f);
        binding.ivRefresh.setAlpha(pageShown ? 1f : 0.4f);
        updateBookmarkIcon();
    }

    private void updateBookmarkIcon() {
        boolean pageShown = isPageShown();
        binding.ivBookmarks.setAlpha(pageShown ? 1f : 0.4f);
        // The filled star means the current URL has a bookmark row; the lookup is skipped when no
        // page is shown.
        if (pageShown && mHomeViewModel.getBookmarkByUrl(binding.webView.getUrl()) != null) {
            binding.ivBookmarks.setImageResource(R.drawable.ic_star_review_active);
        } else {
            binding.ivBookmarks.setImageResource(R.drawable.ic_star_review);
        }
    }

    private void toggleBookmark() {
        if (!isPageShown()) {
            return;
        }
        String url = binding.webView.getUrl();
        // Bookmarks are keyed by the exact URL. If there is no row, one is added with the page
        // title; if a row exists, it is deleted. The star is then set directly, without reading
        // the row back.
        if (mHomeViewModel.getBookmarkByUrl(url) == null) {
            mHomeViewModel.insertBookmark(new Bookmark(getPageTitle(binding.webView, url), url));
            binding.ivBookmarks.setImageResource(R.drawable.ic_star_review_active);
        } else {
            mHomeViewModel.deleteBookmarkByPath(url);
            binding.ivBookmarks.setImageResource(R.drawable.ic_star_review);
        }
    }

    /**
     * A page visited again is moved to the top: its old history row and recent-website row are
     * removed before the new ones are added.
     */
    private void savePage(WebView view, String url) {
        // URLs without a host, such as about:blank or a data: URL, are not recorded.
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // History rows are keyed by the full URL, while the recent-website row also keeps the host
        // parsed above.
        if (mHomeViewModel.getHistoryByPath(url) != null) {
            mHomeViewModel.deleteHistoryByPath(url);
        }
        mHomeViewModel.insertHistory(new History(getPageTitle(view, url), url));

        long recentWebsiteId = mHomeViewModel.getRecentWebsiteID(url);
        // An id of 0 is taken to mean there is no recent-website row for this URL.
        if (recentWebsiteId != 0) {
            mHomeViewModel.deleteRecentWebsite(recentWebsiteId);
        }
        mHomeViewModel.insertRecentWebsite(new RecentWebsite(host, url));
    }

    private String getPageTitle(WebView view, String url) {
        // Falls back to the URL when the page has no title, whether the title is null or empty.
        String title = view.getTitle();
        return TextUtils.isEmpty(title) ? url : title;
    }

    /**
     * Asks the app API for the media of the shown page. Found media replace the resource queue and
     * open the cast screen; no media, or a failed request, shows the warning dialog.
     */
    private void getVideo() {
        // With no page shown, the warning appears at once and no request is made.
        if (!isPageShown()) {
            new WarringResourceDialog(this).show();
            return;
        }
        // The non-cancelable progress dialog stays up until one of the callbacks below hides it.
        showDialog(getResources().getString(R.string.preparing));
        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // they change dialogs and start an activity; the Disposable is kept for onDestroy.
        mMediaFileDisposable = MediaFileRepository.getInstance(RemoteClient.getInstance().getMediaFileService())
                .getMediaFileObservable(binding.webView.getUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaFile -> {
                    hideDialog();
                    // A null or empty format list counts as no media.
                    if (mediaFile.getFormatList() == null || mediaFile.getFormatList().isEmpty()) {
                        new WarringResourceDialog(BrowserActivity.this).show();
                    } else {
                        startResourceShowActivity(mediaFile);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    hideDialog();
                    new WarringResourceDialog(BrowserActivity.this).show();
                });
    }

    private void startResourceShowActivity(MediaFile mediaFile) {
        // The shared App list is emptied first so media from an earlier page do not remain; each
        // format becomes one Resource that shares the media's title and thumbnails.
        App.clearResourceList();
        for (Format format : mediaFile.getFormatList()) {
            App.addResourceList(new Resource(mediaFile.getTitle(), format.getExt(), format.getFormatNote(),
                    format.getUrl(), mediaFile.getThumbnails(), isAudio(format) ? Resource.FORMAT_AUDIO : Resource.FORMAT_VIDEO));
        }
        // The index is reset to 0, the first resource added above, and both are set before
        // ResourceShowActivity starts.
        App.MEDIA_INDEX = 0;
        Intent intent = new Intent(this, ResourceShowActivity.class);
        startActivity(intent);
    }

    private boolean isAudio(Format format) {
        // A null extension is treated as empty, and the check ignores case. For example, ext M4A
        // is audio, while ext mp4 counts as audio only when its format text contains audio.
        String ext = format.getExt() == null ? "" : format.getExt().toLowerCase();
        return (format.getFormat() != null && format.getFormat().toLowerCase().contains("audio"))
                || ext.equals("mp3") || ext.equals("m4a") || ext.equals("aac") || ext.equals("ogg")
                || ext.equals("wav") || ext.equals("flac") || ext.equals("opus");
    }

    private void showDialog(String message) {
        // The dialog is built once and made non-cancelable, then reused with a new message each
        // time.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideDialog() {
        // An IllegalArgumentException from dismiss is only printed and not rethrown.
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new, unattached View is used so the call still has a view to
        // ask for a window token.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void startDeviceActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        startActivity(intent);
    }

    /**
     * Called only after btnConnectDevice found a connected device, which this message reads again
     * for its name.
     */
    private void confirmDisconnect() {
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setTitle(getResources().getString(R.string.disconnect))
                .setMessage("Are you sure you want to disconnect from " + StreamingManager.getInstance(this).getDevice().getFriendlyName() + "?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Yes disconnects and then opens DeviceActivity to pick another device; No
                        // only closes the dialog.
                        StreamingManager.getInstance(BrowserActivity.this).disconnect();
                        startDeviceActivity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null).show();
    }

    /**
     * Shows progress while a page loads and records the page once it has finished.
     */
    private class BrowserWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.progressBar.setVisibility(View.VISIBLE);
            // The address bar follows the URL the WebView is actually loading, which can differ
            // from the requested one after a redirect.
            binding.tvSearch.setText(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.progressBar.setVisibility(View.GONE);
            binding.tvSearch.setText(url);
            // Once the load ends the page is saved, and then updateNavigation reads the
            // now-current URL and history to set the icons.
            savePage(view, url);
            updateNavigation();
        }
    }
}
