/*
 * Shows browsing history in a list fed by the view model's history LiveData, and narrows it as the
 * user types into an EditText handed in by the host. onCreateView inflates the binding first, then
 * onViewCreated sets up the view model, adapter and observer, and only then attaches the text
 * watcher. Each emission updates both the adapter and a local copy that filter searches. Tapping a
 * row opens its path in BrowserActivity, and deleting a row goes through the view model, whose
 * next emission redraws the list.
 */
package com.calbedor.casttochromecast.screenshare.ui.fragment.web_cast_viewpapger;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentBookmarkBinding;
import com.calbedor.casttochromecast.screenshare.help.InjectorUtils;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickBookmarkListener;
import com.calbedor.casttochromecast.screenshare.ui.BrowserActivity;
import com.calbedor.casttochromecast.screenshare.ui.HomeViewModel;
import com.calbedor.casttochromecast.screenshare.ui.adapter.BookmarkAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class BookmarkFragment extends Fragment  implements OnClickBookmarkListener {


    private HomeViewModel mHomeViewModel;
    private BookmarkAdapter mBookmarkAdapter;
    private List<Bookmark> mBookmarkList = new ArrayList<>();

    FragmentBookmarkBinding binding;
    private EditText editText;
    View rootView;
    public BookmarkFragment(){}

    public BookmarkFragment(EditText editText) {
        this.editText=editText;
    }

    public static BookmarkFragment newInstance(EditText editText){
        return new BookmarkFragment(editText);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentBookmarkBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        return rootView;

    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        searchData();
    }



    private void searchData() {
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
    }

    public void filter(String text) {
        List<Bookmark> filterdNames = new ArrayList<>();
        List<Bookmark> bookmarks = new ArrayList<>(mBookmarkList);
        for (int i = 0; i < bookmarks.size(); i++) {
            if (bookmarks.get(i).getUrl().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(bookmarks.get(i));
            }
        }

        mBookmarkAdapter.setBookmarks(filterdNames);
    }

    private void initData() {

        mHomeViewModel = ViewModelProviders.of(this, InjectorUtils.getHomeViewModelFactory(rootView.getContext()))
                .get(HomeViewModel.class);
        mBookmarkAdapter = new BookmarkAdapter(rootView.getContext(), this);
        binding.rvBookmark.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        binding.rvBookmark.setAdapter(mBookmarkAdapter);
        loadData();
    }

    private void loadData() {
        Observer<List<Bookmark>> bookmarkObserver = new Observer<List<Bookmark>>() {
            @Override
            public void onChanged(List<Bookmark> bookmarks) {

                if (bookmarks.isEmpty()) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.rvBookmark.setVisibility(View.GONE);
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.rvBookmark.setVisibility(View.VISIBLE);
                }

                mBookmarkAdapter.setBookmarks(bookmarks);
                mBookmarkList.clear();
                mBookmarkList.addAll(bookmarks);
            }
        };
        mHomeViewModel.getBookmarksLiveData().observe(getViewLifecycleOwner(), bookmarkObserver);
    }

    private void startWebsiteActivity(String url) {
        Intent intent = new Intent(rootView.getContext(), BrowserActivity.class);
        intent.putExtra(BrowserActivity.class.getCanonicalName(), url);
        startActivity(intent);
    }

    @Override
    public void onDeleteItemBookmark(Bookmark bookmark) {
        mHomeViewModel.deleteBookmarkById(bookmark.getId());
    }

    @Override
    public void onClickItemBookmark(Bookmark bookmark) {
        startWebsiteActivity(bookmark.getUrl());
    }
}
