/*
 * Tests how browser history and bookmarks appear in the History, Bookmarks and Web Cast screens.
 * setUp empties the shared Room database and inserts two histories and two bookmarks, with "Vimeo"
 * in each table. The history and bookmark tests delete one row through the screen's callback, then
 * all rows through the delete button, checking both the list and the table. The Web Cast test
 * types into the search field and checks that the recent and bookmark tabs filter together.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.Bookmark;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.data.room.AppDatabase;
import com.calbedor.casttochromecast.screenshare.data.room.BookmarkDao;
import com.calbedor.casttochromecast.screenshare.data.room.HistoryDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The browser's rows as the History and Bookmarks screens and the Web Cast hub list them. */
@RunWith(RobolectricTestRunner.class)
public class WebCastListsTest {

    private HistoryDao histories;
    private BookmarkDao bookmarks;

    @Before
    public void setUp() {
        // The database is a shared instance that keeps its rows between tests, so clearing all
        // tables gives each test the same four rows.
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        histories = db.historyDao();
        bookmarks = db.bookmarkDao();
        // "Vimeo" is in both tables and "Twitch" only in history, so a search can match rows in
        // both tabs or in one.
        histories.insertHistory(new History("Vimeo", "https://vimeo.com/123"));
        histories.insertHistory(new History("Twitch", "https://m.twitch.tv"));
        bookmarks.insertBookmark(new Bookmark("Vimeo", "https://vimeo.com/456"));
        bookmarks.insertBookmark(new Bookmark("ESPN", "https://www.espn.com"));
    }

    private static int count(View list) {
        // The list's size is read from its adapter, not from its child views, so it does not wait
        // on layout.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void historyDeletesOneAndAll() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View list = activity.findViewById(R.id.rvHistory);
        waitFor(() -> count(list) == 2);
        // The row is fetched from the table by its path, so the callback gets the stored entity.
        activity.onDeleteItemHistory(histories.getHistoryByPath("https://vimeo.com/123"));
        waitFor(() -> count(list) == 1);
        // After the deletion only the Twitch row is left in the table, not just in the list.
        assertEquals("https://m.twitch.tv", histories.getHistories().get(0).getPath());
        // The screen's delete button removes every row at once.
        tap(activity.findViewById(R.id.btnDelete));
        waitFor(() -> count(list) == 0);
        assertTrue(histories.getHistories().isEmpty());
        // With no rows left, the empty-state layout must be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void bookmarksDeleteOneAndAll() {
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        View list = activity.findViewById(R.id.rvBookmark);
        waitFor(() -> count(list) == 2);
        // The ESPN bookmark is removed, leaving the Vimeo bookmark.
        activity.onDeleteItemBookmark(bookmarks.getBookmarkByUrl("https://www.espn.com"));
        waitFor(() -> count(list) == 1);
        assertEquals("https://vimeo.com/456", bookmarks.getBookmarks().get(0).getUrl());
        tap(activity.findViewById(R.id.btnDelete));
        waitFor(() -> count(list) == 0);
        assertTrue(bookmarks.getBookmarks().isEmpty());
    }

    @Test
    public void webCastSearchFiltersBothTabs() {
        WebCastActivity activity = Robolectric.buildActivity(WebCastActivity.class).setup().get();
        // Both fragments load their lists in the background, so the test waits until both views
        // exist and each list holds two rows.
        waitFor(() -> activity.recentlyFragment.getView() != null && activity.bookmarkFragment.getView() != null
                && count(activity.recentlyFragment.getView().findViewById(R.id.rv_recently)) == 2
                && count(activity.bookmarkFragment.getView().findViewById(R.id.rv_bookmark)) == 2);
        View recent = activity.recentlyFragment.getView().findViewById(R.id.rv_recently);
        View saved = activity.bookmarkFragment.getView().findViewById(R.id.rv_bookmark);

        EditText search = activity.findViewById(R.id.etSearch);
        // The counts are checked right after setText with no waiting, so the filter must apply at
        // once; "VIMEO" matching "Vimeo" shows it ignores case.
        search.setText("VIMEO");
        assertEquals(1, count(recent));
        assertEquals(1, count(saved));
        search.setText("twitch");
        assertEquals(1, count(recent));
        assertEquals(0, count(saved));
        // An empty query shows every row again in both tabs.
        search.setText("");
        assertEquals(2, count(recent));
        assertEquals(2, count(saved));
    }
}
