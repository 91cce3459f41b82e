/*
 * Builds HomeViewModel for ViewModelProvider, holding the three repositories that HomeViewModel's
 * constructor needs and handing them to each new instance.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calbedor.casttochromecast.screenshare.data.repository.BookmarkRepository;
import com.calbedor.casttochromecast.screenshare.data.repository.HistoryRepository;
import com.calbedor.casttochromecast.screenshare.data.repository.RecentWebsiteRepository;

public class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final HistoryRepository historyRepository;
    private final BookmarkRepository bookmarkRepository;
    private final RecentWebsiteRepository recentWebsiteRepository;

    public HomeViewModelFactory(HistoryRepository historyRepository, BookmarkRepository bookmarkRepository, RecentWebsiteRepository recentWebsiteRepository) {
        this.historyRepository = historyRepository;
        this.bookmarkRepository = bookmarkRepository;
        this.recentWebsiteRepository = recentWebsiteRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and a HomeViewModel is always built. The unchecked cast is only
        // valid when HomeViewModel.class is requested.
        return (T) new HomeViewModel(historyRepository, bookmarkRepository, recentWebsiteRepository);
    }
}
