package com.calbedor.casttochromecast.screenshare.data.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;

import java.util.List;

@Dao
public interface RecentWebsiteDao {

    /**
     * A repeated URL gets another row. getRecentWebsiteID returns only one of them.
     */
    @Insert
    void insertRecentWebsite(RecentWebsite recentWebsite);

    /**
     * Newest first: ids only grow, so the last visit has the highest id.
     */
    @Query("SELECT * FROM recent_website ORDER BY id DESC")
    List<RecentWebsite> getRecentWebsites();

    @Query("DELETE FROM recent_website WHERE id = :id")
    void deleteRecentWebsite(long id);

    /**
     * 0 when no row has this URL.
     */
    @Query("SELECT id FROM recent_website WHERE url = :url LIMIT 1")
    long getRecentWebsiteID(String url);
}
