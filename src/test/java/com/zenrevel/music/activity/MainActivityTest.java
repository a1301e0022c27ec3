/*
 * End-to-end Robolectric tests of MainActivity. Each test serves data.json from StandInServer on
 * port 8360, then drives the pager and checks the rows shown, the play request sent to the service
 * and the delete flow of the downloads page. Started services are only recorded by the shadow
 * application, so a tap yields an intent to inspect, and nothing is played.
 */
package com.zenrevel.music.activity;

import static com.zenrevel.music.TestUi.page;
import static com.zenrevel.music.TestUi.start;
import static com.zenrevel.music.TestUi.text;
import static com.zenrevel.music.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.zenrevel.music.R;
import com.zenrevel.music.model.Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.List;

import standin.StandInServer;

/**
 * The start, as README's start command runs it: MainActivity against the stand-in server and its
 * data file.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The expected file paths below use this same port, so the app's server address and this
        // number must agree.
        server = StandInServer.start(new File("stubs/standin/data.json"), 8360);
    }

    @After
    public void stopServer() {
        // stop(0) frees the port at once, so the next test can bind it again.
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private String playedPath() {
        // getNextStartedService removes the intent it returns, so each call reads the next start.
        // The position extra then indexes into the musics extra.
        Intent play = shadowOf(app).getNextStartedService();
        return ((List<Music>) play.getSerializableExtra("musics")).get(play.getIntExtra("position", -1)).getPath();
    }

    @Test
    public void startShowsTitledPagesOfHotAndNewMusicThatPlayTheTappedRow() throws Exception {
        ViewPager pager = start();
        RecyclerView hot = page(pager, 0);
        String[] titles = {"Hot", "New", "Song lists", "New albums", "Today", "My downloads"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        // The data file is expected to hold three hot songs. rows holds title and artist pairs, so
        // row i is checked against entries 2i and 2i+1: row 1 against Night Walk and Wu-Streets.
        waitFor(() -> hot.getChildCount() == 3);
        String[] rows = {"River Song", "Chen-Water", "Night Walk", "Wu-Streets", "Morning Light", "Lin-Dawn"};
        for (int i = 0; i < 3; i++) {
            System.out.println("Hot: " + text(hot.getChildAt(i), R.id.tv_title) + " / " + text(hot.getChildAt(i), R.id.tv_personName));
            assertEquals(rows[2 * i], text(hot.getChildAt(i), R.id.tv_title));
            assertEquals(rows[2 * i + 1], text(hot.getChildAt(i), R.id.tv_personName));
        }

        hot.getChildAt(1).performClick();
        // idle runs the work posted by the click, so the v_playing marks are set before the check.
        // Only the tapped row 1 may show its mark.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 1, hot.getChildAt(i).findViewById(R.id.v_playing).getVisibility() == View.VISIBLE);
        }
        assertEquals("http://localhost:8360/files/night.mp3", playedPath());

        // The New page lists the same three songs in another order: Night Walk is last, and its
        // first row plays river.mp3.
        RecyclerView latest = page(pager, 1);
        waitFor(() -> latest.getChildCount() == 3);
        assertEquals("Night Walk", text(latest.getChildAt(2), R.id.tv_title));
        latest.getChildAt(0).performClick();
        assertEquals("http://localhost:8360/files/river.mp3", playedPath());
    }

    @Test
    public void myDownloadsListsTheFolderAndDeletesAConfirmedFile() throws Exception {
        // The downloads page is expected to read the app's external Music folder, where these two
        // empty files are the only content.
        File folder = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File tagged = new File(folder, "a.mp3"), untagged = new File(folder, "b.mp3");
        tagged.createNewFile();
        untagged.createNewFile();
        // Only a.mp3 gets a title tag. b.mp3 has none and is expected to show its file name.
        ShadowMediaMetadataRetriever.addMetadata(tagged.getPath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "Morning Light");
        ListView list = page(start(), 5);
        waitFor(() -> list.getChildCount() == 2);
        // The listing order isn't fixed, so the row that holds a.mp3 is found by its path first.
        int row = ((Music) list.getItemAtPosition(0)).getPath().equals(tagged.getPath()) ? 0 : 1;
        assertEquals("Morning Light", text(list.getChildAt(row), R.id.tv_title));
        assertEquals("b.mp3", text(list.getChildAt(1 - row), R.id.tv_title));

        // The more button opens a confirm dialog. Its positive button must delete the file and
        // drop the row from the adapter.
        list.getChildAt(row).findViewById(R.id.iv_more).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tagged.exists());
        assertEquals(1, list.getCount());
        assertEquals(untagged.getPath(), ((Music) list.getItemAtPosition(0)).getPath());
    }
}
