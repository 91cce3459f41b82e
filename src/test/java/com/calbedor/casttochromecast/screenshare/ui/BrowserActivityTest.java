/*
 * Drives BrowserActivity under Robolectric against StandInApi and StandInTv instances started once
 * for the whole class: history and recent-website records after a page finishes, bookmark
 * toggling, the home tiles and search box, and the Get Video flow that lists a page's media and
 * casts it through ResourceShowActivity. setUp empties the Room tables and App's resource list,
 * points App.BIG_BASE_URL at the api and forgets any device, so each test starts unconnected with
 * nothing stored; only the casting test connects to the TV.
 */
package com.calbedor.casttochromecast.screenshare.ui;

import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.connect;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.tap;
import static com.calbedor.casttochromecast.screenshare.ui.StandInTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.calbedor.casttochromecast.screenshare.App;
import com.calbedor.casttochromecast.screenshare.R;
import com.calbedor.casttochromecast.screenshare.data.entity.History;
import com.calbedor.casttochromecast.screenshare.data.entity.RecentWebsite;
import com.calbedor.casttochromecast.screenshare.data.entity.Resource;
import com.calbedor.casttochromecast.screenshare.data.room.AppDatabase;
import com.calbedor.casttochromecast.screenshare.help.cast.StreamingManager;
import com.calbedor.casttochromecast.screenshare.ui.dialog.WarringResourceDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;

import standin.api.StandInApi;
import standin.tv.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private static StandInApi api;
    private static StandInTv tv;
    private App app;
    private AppDatabase db;

    /**
     * Started once and shared by every test, so tests must not depend on what the api or TV saw in
     * an earlier test.
     */
    @BeforeClass
    public static void startStandIns() throws IOException {
        api = new StandInApi(0);
        api.start();
        tv = new StandInTv(0, 0);
        tv.start();
    }

    @AfterClass
    public static void stopStandIns() {
        tv.stop();
        api.stop();
    }

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        db.clearAllTables();
        App.clearResourceList();
        // Points the app's requests for App.BIG_BASE_URL at the StandInApi instance.
        App.BIG_BASE_URL = api.getBaseUrl();
        StreamingManager.getInstance(app).setDevice(null);
    }

    private BrowserActivity open(String url) {
        // The page to open goes in as an extra keyed by BrowserActivity's canonical class name;
        // open("") passes an empty one.
        Intent intent = new Intent(app, BrowserActivity.class).putExtra(BrowserActivity.class.getCanonicalName(), url);
        // setup runs create, start and resume, so the WebView has already been asked to load the
        // url.
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void finishedPageAddsHistoryAndRecentWebsiteOnce() {
        String url = "http://127.0.0.1:9/videos/page.html";
        BrowserActivity activity = open(url);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Called by hand as the WebView would call it, since the page itself is not loaded under
        // Robolectric.
        client.onPageFinished(webView, url);
        // Polled rather than asserted at once, since the record is not written by the time
        // onPageFinished returns.
        waitFor(() -> db.historyDao().getHistories().size() == 1);
        int firstId = db.historyDao().getHistories().get(0).getId();
        // A page seen again moves to the top instead of being listed twice.
        client.onPageFinished(webView, url);
        // Still one row, but with a new id: the earlier entry was replaced rather than a second
        // one added.
        waitFor(() -> db.historyDao().getHistories().size() == 1 && db.historyDao().getHistories().get(0).getId() != firstId);

        History history = db.historyDao().getHistories().get(0);
        assertEquals(url, history.getPath());
        List<RecentWebsite> recents = db.recentWebsiteDao().getRecentWebsites();
        assertEquals(1, recents.size());
        assertEquals("127.0.0.1", recents.get(0).getWebsite());
        assertEquals(url, recents.get(0).getUrl());
    }

    @Test
    public void bookmarkToggles() {
        String url = "http://127.0.0.1:9/watch";
        BrowserActivity activity = open(url);
        // The first tap adds a bookmark for the current url, the second removes it again.
        tap(activity.findViewById(R.id.btnBookmarks));
        waitFor(() -> db.bookmarkDao().getBookmarkByUrl(url) != null);
        tap(activity.findViewById(R.id.btnBookmarks));
        assertNull(db.bookmarkDao().getBookmarkByUrl(url));
    }

    @Test
    public void emptyExtraShowsHomeAndTilesAndTypedTextOpenPages() {
        // An empty url extra leaves the browser hidden and shows the home layout with its site
        // tiles.
        BrowserActivity activity = open("");
        WebView webView = activity.findViewById(R.id.webView);
        View home = activity.findViewById(R.id.homeLayout);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.browserLayout).getVisibility());

        tap(activity.findViewById(R.id.btnVimeo));
        assertEquals("https://vimeo.com", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.browserLayout).getVisibility());

        EditText search = activity.findViewById(R.id.edSearch);
        search.setText("example.org/videos");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://example.org/videos", shadowOf(webView).getLastLoadedUrl());
        search.setText("cat videos");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.google.com/search?q=cat%20videos", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void getVideoListsThePageMediaAndCastsOne() {
        // Connected before the page opens, so the screens reach StandInTv through
        // StreamingManager.
        connect(app, tv);
        BrowserActivity activity = open(api.getSamplePageUrl());
        tap(activity.findViewById(R.id.btnGetVideo));
        // The sample page holds two media: index 0 is the video, index 1 the audio.
        waitFor(() -> App.getResourceList().size() == 2);

        Resource video = App.getResourceList().get(0);
        assertEquals(api.getBaseUrl() + "sample/video.mp4", video.getResourceUrl());
        assertEquals(Resource.FORMAT_VIDEO, video.getResourceFormat());
        assertEquals(Resource.FORMAT_AUDIO, App.getResourceList().get(1).getResourceFormat());
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceShowActivity.class.getName(), show.getComponent().getClassName());

        // The show screen's local MediaPlayer needs media info for the url under Robolectric, here
        // a 60_000 ms duration, or it cannot prepare the item.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getResourceUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Robolectric.buildActivity(ResourceShowActivity.class, show).setup();
        waitFor(() -> video.getResourceUrl().equals(tv.lastUrl()));
        assertEquals("v", tv.lastType());
        // The TV reports the type and the number of bytes it fetched from the cast url.
        assertEquals(200_000, tv.lastBytes());

        // the video ends on the TV: the queue moves on to the audio
        String audio = App.getResourceList().get(1).getResourceUrl();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Makes StandInTv's playback end after 500 ms, so the show screen hears Finished and casts
        // the next queued item, the audio.
        tv.setDuration(500);
        waitFor(() -> audio.equals(tv.lastUrl()));
    }

    @Test
    public void getVideoOnAPageWithoutMediaWarns() {
        // A page without media: Get Video shows WarringResourceDialog, opens no screen and leaves
        // the resource list empty.
        BrowserActivity activity = open(api.getBaseUrl() + "sample/empty.html");
        tap(activity.findViewById(R.id.btnGetVideo));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WarringResourceDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, App.getResourceList().size());
    }
}
