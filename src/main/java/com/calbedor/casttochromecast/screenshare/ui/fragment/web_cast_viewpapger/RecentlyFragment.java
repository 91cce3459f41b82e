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

import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentRecentlyBinding;
import com.calbedor.casttochromecast.screenshare.help.InjectorUtils;
import com.calbedor.casttochromecast.screenshare.interfaces.OnClickHistoryListener;
import com.calbedor.casttochromecast.screenshare.ui.BrowserActivity;
import com.calbedor.casttochromecast.screenshare.ui.HomeViewModel;
import com.calbedor.casttochromecast.screenshare.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class RecentlyFragment extends Fragment  implements OnClickHistoryListener {


    private HomeViewModel mHomeViewModel;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Holds a copy of the latest emitted histories, so a narrowed search can widen again without
     * re-querying the view model.
     */
    private List<History> mHistoryList = new ArrayList<>();

    FragmentRecentlyBinding binding;

    View rootView;
    /**
     * This is the host's search box, and it stays null when the fragment is built through the
     * no-argument constructor.
     */
    private EditText editText;

    /**
     * When the fragment is created this way, editText is never set, so searchData attaches no
     * watcher.
     */
    public RecentlyFragment() {
    }

    public RecentlyFragment(EditText editText) {
        this.editText=editText;
    }

    public static RecentlyFragment newInstance(EditText editText){
        return new RecentlyFragment(editText);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed fragment keeps no reference to the inflated views.
        binding = null;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = FragmentRecentlyBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        return rootView;

    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs rootView and binding, which onCreateView has already set, and it creates
        // the adapter that filter later writes to.
        initData();
        searchData();
    }



    private void searchData() {
        // Without a search box the list simply stays unfiltered.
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
                // Each edit filters again from the full copy, so deleting characters restores
                // entries.
                filter(editable.toString());
            }
        });
    }

    public void filter(String text) {
        List<History> filterdNames = new ArrayList<>();
        List<History> histories = new ArrayList<>(mHistoryList);
        for (int i = 0; i < histories.size(); i++) {
            if (histories.get(i).getPath().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(histories.get(i));
            }
        }

        mHistoryAdapter.setHistories(filterdNames);
    }

    private void initData() {

        // The factory comes from InjectorUtils, and the view model is scoped to this fragment.
        mHomeViewModel = ViewModelProviders.of(this, InjectorUtils.getHomeViewModelFactory(rootView.getContext()))
                .get(HomeViewModel.class);
        mHistoryAdapter = new HistoryAdapter(rootView.getContext(), this);
        binding.rvRecently.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        binding.rvRecently.setAdapter(mHistoryAdapter);
        // Observation starts after the adapter exists, because the observer pushes data into it.
        loadData();
    }

    private void loadData() {
        Observer<List<History>> historyObserver = new Observer<List<History>>() {
            @Override
            public void onChanged(List<History> histories) {
                // The empty-state layout and the list are switched together, so exactly one of
                // them shows.
                if (histories.isEmpty()) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.rvRecently.setVisibility(View.GONE);
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.rvRecently.setVisibility(View.VISIBLE);
                }

                // A fresh emission shows the full list even while search text is present, and the
                // copy is then replaced so the next filter sees current data.
                mHistoryAdapter.setHistories(histories);
                mHistoryList.clear();
                mHistoryList.addAll(histories);
            }
        };
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed.
        mHomeViewModel.getHistoriesLiveData().observe(getViewLifecycleOwner(), historyObserver);
    }

    @Override
    public void onDeleteItemHistory(History history) {
        // Only the id is sent, and the list refreshes when the LiveData emits again.
        mHomeViewModel.deleteHistoryById(history.getId());
    }

    @Override
    public void onClickItemHistory(History history) {
        startWebsiteActivity(history.getPath());
    }

    private void startWebsiteActivity(String url) {
        Intent intent = new Intent(rootView.getContext(), BrowserActivity.class);
        // The path travels as an extra keyed by BrowserActivity's canonical class name.
        intent.putExtra(BrowserActivity.class.getCanonicalName(), url);
        startActivity(intent);
    }
}
