/*
 * Runs HomeViewModel against the app's Room database to check that histories, bookmarks and recent
 * websites are inserted, looked up, updated, ordered and deleted as expected. The database
 * singleton is closed and cleared around each test, because Robolectric gives every test a new
 * application while the static instance would keep the old one. Repository writes run on the
 * calling thread, so lookups right after a write see it; only LiveData observers need polling with
 * waitUntil.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;
import com.calbedor.casttochromecast.screenshare.data.room.AppDatabase;
import com.calbedor.casttochromecast.screenshare.help.InjectorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    private HomeViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Clears the static instance before the factory runs, so the view model opens a database
        // on this test's application.
        resetDatabase();
        // The repositories insert and update through AsyncTask; run those tasks at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        viewModel = InjectorUtils.getHomeViewModelFactory(RuntimeEnvironment.getApplication())
                .create(HomeViewModel.class);
        // Empties both tables so each test starts with no histories or bookmarks.
        viewModel.deleteHistories();
        viewModel.deleteBookmarks();
    }

    @After
    public void tearDown() throws Exception {
        resetDatabase();
    }

    /**
     * The database is a process-wide singleton, while Robolectric gives every test a new
     * application: close and forget the one a previous test opened.
     */
    private static void resetDatabase() throws Exception {
        // INSTANCE is private, so it is read and reset by reflection.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        // With the field null, the next access opens a new database.
        instance.set(null, null);
    }

    /**
     * Polls up to 500 times 10 ms, idling the main looper each round so pending LiveData
     * deliveries run; the final assert fails if the condition never held.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void historyIsInsertedFoundUpdatedAndDeletedById() throws InterruptedException {
        // A one-element array lets the observer lambda store the latest list it was given.
        List<?>[] shown = new List<?>[1];
        Observer<List<History>> observer = histories -> shown[0] = histories;
        viewModel.getHistoriesLiveData().observeForever(observer);

        viewModel.insertHistory(new History("Clip", "http://127.0.0.1:8080/clip.mp4"));
        // The lookup returns at once because the insert already ran on this thread.
        History history = viewModel.getHistoryByPath("http://127.0.0.1:8080/clip.mp4");
        assertEquals("Clip", history.getName());
        // The observed list arrives through LiveData on the main looper, so it is polled rather
        // than read directly.
        waitUntil(() -> shown[0] != null && shown[0].size() == 1);

        History renamed = new History("Holiday clip", history.getPath());
        // Room's update matches rows by primary key, so the renamed copy carries the original id.
        renamed.setId(history.getId());
        viewModel.updateHistory(renamed);
        assertEquals("Holiday clip", viewModel.getHistoryByPath("http://127.0.0.1:8080/clip.mp4").getName());
        // Still one row: the update replaced the name instead of adding a second history.
        assertEquals(1, viewModel.getHistories().size());

        viewModel.deleteHistoryById(history.getId());
        assertNull(viewModel.getHistoryByPath("http://127.0.0.1:8080/clip.mp4"));
        // The observed list also empties once the delete reaches the observer.
        waitUntil(() -> shown[0].isEmpty());
        viewModel.getHistoriesLiveData().removeObserver(observer);
    }

    @Test
    public void bookmarksAreFoundByUrlAndDeletedByPathAndAll() {
        viewModel.insertBookmark(new Bookmark("Example", "http://127.0.0.1/a"));
        viewModel.insertBookmark(new Bookmark("Other", "http://127.0.0.1/b"));
        assertEquals("Example", viewModel.getBookmarkByUrl("http://127.0.0.1/a").getTitle());
        // A URL with no bookmark gives null.
        assertNull(viewModel.getBookmarkByUrl("http://127.0.0.1/none"));

        viewModel.deleteBookmarkByPath("http://127.0.0.1/a");
        assertNull(viewModel.getBookmarkByUrl("http://127.0.0.1/a"));
        // Deleting by path removes only the matching bookmark, leaving the other one.
        assertEquals(1, viewModel.getBookmarks().size());

        viewModel.deleteBookmarks();
        assertTrue(viewModel.getBookmarks().isEmpty());
    }

    @Test
    public void recentWebsitesComeNewestFirstAndAreDeletedById() {
        viewModel.insertRecentWebsite(new RecentWebsite("127.0.0.1", "http://127.0.0.1/1"));
        viewModel.insertRecentWebsite(new RecentWebsite("127.0.0.1", "http://127.0.0.1/2"));
        viewModel.insertRecentWebsite(new RecentWebsite("127.0.0.1", "http://127.0.0.1/3"));
        List<RecentWebsite> recent = viewModel.getRecentWebsites();
        // Inserted as 1, 2, 3, the sites come back newest first: 3, 2, 1.
        assertEquals(Arrays.asList("http://127.0.0.1/3", "http://127.0.0.1/2", "http://127.0.0.1/1"),
                Arrays.asList(recent.get(0).getUrl(), recent.get(1).getUrl(), recent.get(2).getUrl()));

        long id = viewModel.getRecentWebsiteID("http://127.0.0.1/2");
        viewModel.deleteRecentWebsite(id);
        // Once the site is deleted, looking up its id returns 0.
        assertEquals(0, viewModel.getRecentWebsiteID("http://127.0.0.1/2"));
    }
}
