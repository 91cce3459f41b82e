/*
 * Gives screens one ViewModel over three repositories: browsing history, bookmarks and recently
 * visited websites. Every method forwards its arguments to exactly one repository call and returns
 * that call's result unchanged, adding no caching, validation or threading of its own. Whether a
 * call blocks or runs in the background therefore depends wholly on the repository behind it.
 * Because the constructor takes arguments, instances must come from HomeViewModelFactory rather
 * than the default provider factory.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;
import com.calbedor.casttochromecast.screenshare.data.repository.BookmarkRepository;
import com.calbedor.casttochromecast.screenshare.data.repository.HistoryRepository;
import com.calbedor.casttochromecast.screenshare.data.repository.RecentWebsiteRepository;

import java.util.List;

public class HomeViewModel extends ViewModel {

    /**
     * The three repositories are fixed at construction and never replaced, so every screen sharing
     * this instance reads and writes the same stores.
     */
    private final HistoryRepository historyRepository;
    private final BookmarkRepository bookmarkRepository;
    private final RecentWebsiteRepository recentWebsiteRepository;

    public HomeViewModel(HistoryRepository historyRepository, BookmarkRepository bookmarkRepository, RecentWebsiteRepository recentWebsiteRepository) {
        this.historyRepository = historyRepository;
        this.bookmarkRepository = bookmarkRepository;
        this.recentWebsiteRepository = recentWebsiteRepository;
    }

    /**
     * The next four methods cover recently visited websites. Lookup is by URL, which returns a
     * long id, and deletion is by that id.
     */
    public void insertRecentWebsite(RecentWebsite recentWebsite) {
        recentWebsiteRepository.insertRecentWebsite(recentWebsite);
    }

    public List<RecentWebsite> getRecentWebsites() {
        return recentWebsiteRepository.getRecentWebsites();
    }

    /**
     * Returns whatever id the repository reports for this URL. No check or conversion happens
     * here.
     */
    public long getRecentWebsiteID(String url) {
        return recentWebsiteRepository.getRecentWebsiteID(url);
    }

    public void deleteRecentWebsite(long id) {
        recentWebsiteRepository.deleteRecentWebsite(id);
    }

    /**
     * History supports several kinds of delete: by int id, by path, by a list of ids, or all at
     * once. Pick the one matching the key you hold.
     */
    public void insertHistory(History history) {
        historyRepository.insertHistory(history);
    }

    public void updateHistory(History history) {
        historyRepository.updateHistory(history);
    }

    public void deleteHistoryById(int historyId) {
        historyRepository.deleteHistoryById(historyId);
    }

    public void deleteHistoryByPath(String path) {
        historyRepository.deleteHistoryByPath(path);
    }

    public void deleteHistoriesByIds(List<Integer> listId) {
        historyRepository.deleteHistoriesByIds(listId);
    }

    public void deleteHistories() {
        historyRepository.deleteHistories();
    }

    /**
     * This plain List getter returns a snapshot with no observation. Use getHistoriesLiveData when
     * the UI must follow later changes.
     */
    public List<History> getHistories() {
        return historyRepository.getHistories();
    }

    /**
     * HistoryActivity observes this to redraw after every insert, update or delete.
     */
    public LiveData<List<History>> getHistoriesLiveData() {
        return historyRepository.getHistoriesLiveData();
    }

    public History getHistoryByPath(String path) {
        return historyRepository.getHistoryByPath(path);
    }

    /**
     * Bookmark methods mirror the history ones. The one difference is that single lookup is by URL
     * through getBookmarkByUrl, where history uses getHistoryByPath.
     */
    public void insertBookmark(Bookmark bookmark) {
        bookmarkRepository.insertBookmark(bookmark);
    }

    public void updateBookmark(Bookmark bookmark) {
        bookmarkRepository.updateBookmark(bookmark);
    }

    public void deleteBookmarkById(int bookmarkId) {
        bookmarkRepository.deleteBookmarkById(bookmarkId);
    }

    public void deleteBookmarkByPath(String path) {
        bookmarkRepository.deleteBookmarkByPath(path);
    }

    public void deleteBookmarksByIds(List<Integer> listId) {
        bookmarkRepository.deleteBookmarksByIds(listId);
    }

    public void deleteBookmarks() {
        bookmarkRepository.deleteBookmarks();
    }

    public List<Bookmark> getBookmarks() {
        return bookmarkRepository.getBookmarks();
    }

    public LiveData<List<Bookmark>> getBookmarksLiveData() {
        return bookmarkRepository.getBookmarksLiveData();
    }

    public Bookmark getBookmarkByUrl(String url) {
        return bookmarkRepository.getBookmarkByUrl(url);
    }
}
