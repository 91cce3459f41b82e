/*
 * Shows the saved browsing history as a list that updates itself and lets the user open an entry
 * or delete one or all entries. onCreate inflates the view binding first, because initData
 * attaches the adapter to binding.rvHistory and loadData toggles binding views. HomeViewModel
 * supplies a LiveData of histories. Its observer switches between the empty layout and the list
 * and then passes the list to HistoryAdapter. Item taps and deletes come back through
 * OnClickHistoryListener and go to the view model or to BrowserActivity.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityHistoryBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.InjectorUtils;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickHistoryListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.HistoryAdapter;

public class HistoryActivity extends AppCompatActivity implements OnClickHistoryListener {

    private ActivityHistoryBinding binding;

    private HistoryAdapter mHistoryAdapter;
    private HomeViewModel mHomeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FirebaseUtil.logEventScreenView("history_page", "screen");

        initData();
        handleButton();
    }

    @Override
    public void onDeleteItemHistory(History history) {
        // Only the stored row is removed here. The adapter is not touched, so the screen changes
        // only when the observed LiveData delivers a new list.
        mHomeViewModel.deleteHistoryById(history.getId());
    }

    @Override
    public void onClickItemHistory(History history) {
        // The stored path is opened as a URL in the in-app browser.
        startWebsiteActivity(history.getPath());
    }

    private void handleButton() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        binding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Clears all history at once with no confirmation step. The display changes
                // through the same LiveData observer as single deletes.
                mHomeViewModel.deleteHistories();
            }
        });
    }

    private void initData() {
        // The provider is scoped to this activity, so the same HomeViewModel survives
        // configuration changes. The factory from InjectorUtils supplies the repositories that the
        // constructor needs.
        mHomeViewModel = ViewModelProviders.of(this, InjectorUtils.getHomeViewModelFactory(this)).get(HomeViewModel.class);
        mHistoryAdapter = new HistoryAdapter(this, this);
        binding.rvHistory.setAdapter(mHistoryAdapter);

        loadData();
    }

    private void loadData() {
        // The observer is bound to this activity's lifecycle, so it stops delivering after
        // destruction. An empty list shows the empty layout and hides the RecyclerView. The
        // adapter still receives the list in both cases.
        mHomeViewModel.getHistoriesLiveData().observe(this, histories -> {
            if (histories.isEmpty()) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.rvHistory.setVisibility(View.GONE);
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.rvHistory.setVisibility(View.VISIBLE);
            }
            mHistoryAdapter.setHistories(histories);
        });
    }

    private void startWebsiteActivity(String url) {
        Intent intent = new Intent(this, BrowserActivity.class);
        // The extra key is BrowserActivity's canonical class name, so BrowserActivity must read
        // the URL under that same key.
        intent.putExtra(BrowserActivity.class.getCanonicalName(), url);
        startActivity(intent);
    }
}
