/*
 * Lists saved bookmarks from HomeViewModel's LiveData, switching to an empty-state layout when
 * there are none, and opens a tapped bookmark in BrowserActivity. The activity is the adapter's
 * click listener, so row taps and per-row deletes come back through onClickItemBookmark and
 * onDeleteItemBookmark, while btnDelete calls deleteBookmarks. Deletes go through the view model
 * and the adapter only receives data from the observer in loadData.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBookmarksBinding;
import com.calbedor.casttochromecast.screenshare.help.FirebaseUtil;
import com.calbedor.casttochromecast.screenshare.help.InjectorUtils;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickBookmarkListener;
import com.calbedor.casttochromecast.screenshare.ui.adapter.BookmarkAdapter;

public class BookmarkActivity extends AppCompatActivity implements OnClickBookmarkListener {

    private ActivityBookmarksBinding binding;
    private BookmarkAdapter mBookmarkAdapter;
    private HomeViewModel mHomeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookmarksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseUtil.logEventScreenView("book_marks_page", "screen");
        initData();
        handleButton();
    }

    @Override
    public void onDeleteItemBookmark(Bookmark bookmark) {
        // Removes by id only; the adapter is not touched here and is updated only through the
        // LiveData observer in loadData.
        mHomeViewModel.deleteBookmarkById(bookmark.getId());
    }

    @Override
    public void onClickItemBookmark(Bookmark bookmark) {
        startWebsiteActivity(bookmark.getUrl());
    }


    private void handleButton() {
        binding.btnBack.setOnClickListener(view -> finish());

        binding.btnDelete.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                mHomeViewModel.deleteBookmarks();
            }
        });
    }

    private void initData() {
        // The view model comes from the InjectorUtils factory, is scoped to this activity and must
        // exist before loadData observes it.
        mHomeViewModel = ViewModelProviders.of(this, InjectorUtils.getHomeViewModelFactory(this)).get(HomeViewModel.class);
        mBookmarkAdapter = new BookmarkAdapter(this, this);
        binding.rvBookmark.setAdapter(mBookmarkAdapter);
        loadData();
    }

    private void loadData() {
        mHomeViewModel.getBookmarksLiveData().observe(this, bookmarks -> {
            // An empty list shows emptyLayout and hides the RecyclerView; the adapter is given the
            // list in both cases.
            if (bookmarks.isEmpty()) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.rvBookmark.setVisibility(View.GONE);
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
                binding.rvBookmark.setVisibility(View.VISIBLE);
            }
            mBookmarkAdapter.setBookmarks(bookmarks);
        });
    }

    private void startWebsiteActivity(String url) {
        Intent intent = new Intent(BookmarkActivity.this, BrowserActivity.class);
        // The extra key is BrowserActivity's canonical class name, so BrowserActivity must read
        // the URL under that same key.
        intent.putExtra(BrowserActivity.class.getCanonicalName(), url);
        startActivity(intent);
    }

}
