/*
 * Room DAO for the history table, with the same shape as the bookmark DAO but keyed on path; Room
 * generates the implementation from each annotation.
 */
package com.calbedor.casttochromecast.screenshare.data.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.calbedor.casttochromecast.screenshare.data.entity.History;

import java.util.List;

@Dao
public interface HistoryDao {

    /**
     * Inserting the same path twice adds a second row; nothing here removes duplicates.
     */
    @Insert
    void insertHistory(History history);

    @Update
    void updateHistory(History history);

    @Query("DELETE FROM history WHERE id = :id")
    void deleteHistoryById(int id);

    /**
     * Removes every row with this path, duplicates included.
     */
    @Query("DELETE FROM history WHERE path = :path")
    void deleteHistoryByPath(String path);

    @Query("DELETE FROM history WHERE id IN (:ids)")
    void deleteHistoriesByIds(List<Integer> ids);

    @Query("DELETE FROM history")
    void deleteHistories();

    @Query("SELECT * FROM history ORDER BY id DESC")
    List<History> getHistories();

    /**
     * Observers get a fresh list after each change to the history table.
     */
    @Query("SELECT * FROM history ORDER BY id DESC")
    LiveData<List<History>> getHistoriesLiveData();

    /**
     * Returns null when no row has this path.
     */
    @Query("SELECT * FROM history WHERE path = :path LIMIT 1")
    History getHistoryByPath(String path);
}
