/*
 * Builds the data-layer objects the home screen needs from a Context. Each repository getter asks
 * AppDatabase.getInstance(context) for the database and passes the matching DAO to that
 * repository's own getInstance. getHomeViewModelFactory calls all three getters and hands their
 * results to a new HomeViewModelFactory, so it goes through the same path as the single getters.
 */
package com.calbedor.casttochromecast.screenshare.help;

import android.content.Context;

import com.calbedor.casttochromecast.screenshare.data.repository.BookmarkRepository;
import com.calbedor.casttochromecast.screenshare.data.repository.HistoryRepository;
import com.calbedor.casttochromecast.screenshare.data.repository.RecentWebsiteRepository;
import com.calbedor.casttochromecast.screenshare.data.room.AppDatabase;
import com.calbedor.casttochromecast.screenshare.ui.HomeViewModelFactory;

public class InjectorUtils {

    public static HistoryRepository getHistoryRepository(Context context) {
        return HistoryRepository.getInstance(AppDatabase.getInstance(context).historyDao());
    }

    public static BookmarkRepository getBookmarkRepository(Context context) {
        return BookmarkRepository.getInstance(AppDatabase.getInstance(context).bookmarkDao());
    }

    public static RecentWebsiteRepository getRecentWebsiteRepository(Context context) {
        return RecentWebsiteRepository.getInstance(AppDatabase.getInstance(context).recentWebsiteDao());
    }

    /**
     * A new factory is built on every call. Its repositories come through their getInstance
     * methods, so whether two factories share repositories depends on those methods and not on
     * this one.
     */
    public static HomeViewModelFactory getHomeViewModelFactory(Context context) {
        HistoryRepository historyRepository = getHistoryRepository(context);
        BookmarkRepository bookmarkRepository = getBookmarkRepository(context);
        RecentWebsiteRepository recentWebsiteRepository = getRecentWebsiteRepository(context);
        return new HomeViewModelFactory(historyRepository, bookmarkRepository, recentWebsiteRepository);
    }
}
