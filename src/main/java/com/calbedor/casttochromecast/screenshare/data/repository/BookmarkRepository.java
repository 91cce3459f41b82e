/*
 * Wraps a BookmarkDao: inserts and updates are handed to AsyncTask background work, while deletes
 * and reads call the DAO directly on the calling thread. The DAO is the only state and comes in
 * through the constructor. Because the two paths differ, a delete issued right after an insert can
 * run before that insert.
 */
package com.calbedor.casttochromecast.screenshare.data.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.data.room.BookmarkDao;

import java.util.List;

public class BookmarkRepository {

    /**
     * Package-visible and left null by the no-argument constructor, so it has to be assigned
     * before any method runs.
     */
    BookmarkDao bookmarkDao;

    /**
     * Builds a new repository on each call; nothing is cached.
     */
    public static BookmarkRepository getInstance(BookmarkDao bookmarkDao){
        return new BookmarkRepository(bookmarkDao);
    }

    public BookmarkRepository() {}

    public BookmarkRepository(BookmarkDao bookmarkDao) {
        this.bookmarkDao = bookmarkDao;
    }

    public void insertBookmark(Bookmark bookmark) {
        // Returns at once; the write runs later on AsyncTask's background executor and no result
        // or error comes back.
        new InsertBookmarkAsyncTask(bookmarkDao).execute(bookmark);
    }

    public void updateBookmark(Bookmark bookmark) {
        new UpdateBookmarkAsyncTask(bookmarkDao).execute(bookmark);
    }

    public void deleteBookmarkById(int id) {
        // Runs on the caller's thread, unlike insert and update, so the caller chooses the thread
        // and waits for it.
        bookmarkDao.deleteBookmarkById(id);
    }

    public void deleteBookmarkByPath(String path) {
        bookmarkDao.deleteBookmarkByPath(path);
    }

    public void deleteBookmarksByIds(List<Integer> ids) {
        bookmarkDao.deleteBookmarksByIds(ids);
    }

    public void deleteBookmarks() {
        bookmarkDao.deleteBookmarks();
    }

    public List<Bookmark> getBookmarks() {
        return bookmarkDao.getBookmarks();
    }

    public LiveData<List<Bookmark>> getBookmarksLiveData() {
        return bookmarkDao.getBookmarksLiveData();
    }

    public Bookmark getBookmarkByUrl(String url) {
        return bookmarkDao.getBookmarkByUrl(url);
    }

    private static class InsertBookmarkAsyncTask extends AsyncTask<Bookmark, Void, Void> {
        private final BookmarkDao mAsyncTaskDao;

        InsertBookmarkAsyncTask(BookmarkDao bookmarkDao) {
            mAsyncTaskDao = bookmarkDao;
        }

        @Override
        protected Void doInBackground(final Bookmark... params) {
            // Only params[0] is written; insertBookmark passes exactly one bookmark.
            mAsyncTaskDao.insertBookmark(params[0]);
            return null;
        }
    }

    private static class UpdateBookmarkAsyncTask extends AsyncTask<Bookmark, Void, Void> {
        private final BookmarkDao mAsyncTaskDao;

        UpdateBookmarkAsyncTask(BookmarkDao bookmarkDao) {
            mAsyncTaskDao = bookmarkDao;
        }

        @Override
        protected Void doInBackground(final Bookmark... params) {
            // Same single-argument rule as the insert task.
            mAsyncTaskDao.updateBookmark(params[0]);
            return null;
        }
    }
}
