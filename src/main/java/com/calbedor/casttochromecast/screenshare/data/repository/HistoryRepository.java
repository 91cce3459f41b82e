/*
 * Wraps a HistoryDao: inserts and updates run as AsyncTask background work, while deletes and
 * reads call the DAO on the caller's thread. The DAO passed to the constructor is the only state.
 * Since writes are queued but deletes are immediate, a delete made just after an insert can run
 * first.
 */
package com.calbedor.casttochromecast.screenshare.data.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.data.room.HistoryDao;

import java.util.List;

public class HistoryRepository {

    /**
     * Package-visible and null after the no-argument constructor, so it has to be set before use.
     */
    HistoryDao historyDao;

    public static HistoryRepository getInstance(HistoryDao historyDao){
        return new HistoryRepository(historyDao);
    }

    public HistoryRepository() {}

    public HistoryRepository(HistoryDao historyDao) {
        this.historyDao = historyDao;
    }

    public void insertHistory(History history) {
        // Returns at once; the insert happens later off the calling thread, with no result or
        // failure reported back.
        new InsertHistoryAsyncTask(historyDao).execute(history);
    }

    public void updateHistory(History history) {
        new UpdateHistoryAsyncTask(historyDao).execute(history);
    }

    public void deleteHistoryById(int id) {
        // Runs synchronously on the caller's thread, so the caller decides where this blocking
        // call happens.
        historyDao.deleteHistoryById(id);
    }

    public void deleteHistoryByPath(String path) {
        historyDao.deleteHistoryByPath(path);
    }

    public void deleteHistoriesByIds(List<Integer> ids) {
        historyDao.deleteHistoriesByIds(ids);
    }

    public void deleteHistories() {
        historyDao.deleteHistories();
    }

    public List<History> getHistories() {
        return historyDao.getHistories();
    }

    public LiveData<List<History>> getHistoriesLiveData() {
        return historyDao.getHistoriesLiveData();
    }

    public History getHistoryByPath(String path) {
        // Looks up by path, the same key deleteHistoryByPath uses.
        return historyDao.getHistoryByPath(path);
    }

    private static class InsertHistoryAsyncTask extends AsyncTask<History, Void, Void> {
        private final HistoryDao mAsyncTaskDao;

        InsertHistoryAsyncTask(HistoryDao historyDao) {
            mAsyncTaskDao = historyDao;
        }

        @Override
        protected Void doInBackground(final History... params) {
            // Only the first argument is used; insertHistory always passes one entry.
            mAsyncTaskDao.insertHistory(params[0]);
            return null;
        }
    }

    private static class UpdateHistoryAsyncTask extends AsyncTask<History, Void, Void> {
        private final HistoryDao mAsyncTaskDao;

        UpdateHistoryAsyncTask(HistoryDao historyDao) {
            mAsyncTaskDao = historyDao;
        }

        @Override
        protected Void doInBackground(final History... params) {
            mAsyncTaskDao.updateHistory(params[0]);
            return null;
        }
    }
}
