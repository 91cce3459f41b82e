/*
 * Builds a single Room database that holds the history, bookmark and recent-website tables and
 * hands out their DAOs.
 */
package com.calbedor.casttochromecast.screenshare.data.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;

/**
 * The app's one database. The repositories read and delete synchronously from the UI thread,
 * so main-thread queries are allowed.
 */
@Database(entities = {History.class, Bookmark.class, RecentWebsite.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Renaming this file makes the app open a new, empty database.
    private static final String DATABASE_NAME = "cast_to_tv.db";
    private static volatile AppDatabase INSTANCE;

    public abstract HistoryDao historyDao();

    public abstract BookmarkDao bookmarkDao();

    public abstract RecentWebsiteDao recentWebsiteDao();

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field and the second null check under the lock keep
        // two threads from building two databases.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is kept instead of the caller's, so the database
                    // does not hold on to an activity; the builder adds no migrations for the
                    // version 1 schema.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
