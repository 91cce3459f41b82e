/*
 * Thin wrapper over RecentWebsiteDao whose methods all call the DAO directly on the caller's
 * thread, with no background hand-off, unlike the bookmark and history repositories.
 */
package com.calbedor.casttochromecast.screenshare.data.repository;

import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;
import com.calbedor.casttochromecast.screenshare.data.room.RecentWebsiteDao;

import java.util.List;

public class RecentWebsiteRepository {

    RecentWebsiteDao recentWebsiteDao;

    public RecentWebsiteRepository(RecentWebsiteDao recentWebsiteDao) {
        this.recentWebsiteDao = recentWebsiteDao;
    }

    public static RecentWebsiteRepository getInstance(RecentWebsiteDao recentWebsiteDao){
        return new RecentWebsiteRepository(recentWebsiteDao);
    }

    public void insertRecentWebsite(RecentWebsite recentWebsite) {
        recentWebsiteDao.insertRecentWebsite(recentWebsite);
    }

    public List<RecentWebsite> getRecentWebsites() {
        return recentWebsiteDao.getRecentWebsites();
    }

    /**
     * Takes the same long id that getRecentWebsiteID returns, so a lookup by url can feed straight
     * into this delete.
     */
    public void deleteRecentWebsite(long id) {
        recentWebsiteDao.deleteRecentWebsite(id);
    }

    public long getRecentWebsiteID(String url) {
        return recentWebsiteDao.getRecentWebsiteID(url);
    }
}
