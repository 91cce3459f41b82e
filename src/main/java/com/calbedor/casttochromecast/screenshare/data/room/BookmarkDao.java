/*
 * Room DAO for the bookmark table; Room generates its implementation from the SQL in each
 * annotation, and its reads return the newest bookmarks first.
 */
package com.calbedor.casttochromecast.screenshare.data.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;

import java.util.List;

@Dao
public interface BookmarkDao {

    @Insert
    void insertBookmark(Bookmark bookmark);

    @Update
    void updateBookmark(Bookmark bookmark);

    @Query("DELETE FROM bookmark WHERE id = :id")
    void deleteBookmarkById(int id);

    /**
     * A bookmark's path is its URL.
     */
    @Query("DELETE FROM bookmark WHERE url = :path")
    void deleteBookmarkByPath(String path);

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM bookmark WHERE id IN (:ids)")
    void deleteBookmarksByIds(List<Integer> ids);

    @Query("DELETE FROM bookmark")
    void deleteBookmarks();

    @Query("SELECT * FROM bookmark ORDER BY id DESC")
    List<Bookmark> getBookmarks();

    /**
     * Room runs this query again and emits a new list whenever the bookmark table changes.
     */
    @Query("SELECT * FROM bookmark ORDER BY id DESC")
    LiveData<List<Bookmark>> getBookmarksLiveData();

    /**
     * Returns null when no bookmark has this URL; when several do, LIMIT 1 returns any one of
     * them.
     */
    @Query("SELECT * FROM bookmark WHERE url = :url LIMIT 1")
    Bookmark getBookmarkByUrl(String url);
}
