/*
 * Robolectric tests of the song-list, new-album and today pages and of MusicListActivity, all
 * answered by StandInServer from a temporary data file built in startServer. Lists load 20 rows at
 * a time, so 25 rows per list force a second request once row 19 is reached. open follows a tapped
 * row into the screen it starts. scrollCleared checks that a cleared adapter leaves no rows
 * behind. The last test stops the server part way through a list to see the failure toast.
 */
package com.zenrevel.music.fragment;

import static com.zenrevel.music.TestUi.page;
import static com.zenrevel.music.TestUi.start;
import static com.zenrevel.music.TestUi.text;
import static com.zenrevel.music.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.zenrevel.music.R;
import com.zenrevel.music.activity.MusicListActivity;
import com.zenrevel.music.adapter.MusicListByNAAdapter;
import com.zenrevel.music.adapter.MusicListBySLAdapter;
import com.zenrevel.music.adapter.SongListAdapter;
import com.zenrevel.music.model.Music;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import standin.StandInServer;

/**
 * The web-API pages and screens against the stand-in server, with 25 songs to a list and 25
 * albums, so that each list has a second page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /**
     * List.toString joins the items with ", " inside brackets, which already reads as a JSON
     * array. For example, rows(2, "{'x': '%d'}") gives [{'x': '1'}, {'x': '2'}].
     */
    private static String rows(int count, String format) {
        List<String> rows = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            rows.add(String.format(format, i));
        }
        return rows.toString();
    }

    @Before
    public void startServer() throws Exception {
        File data = File.createTempFile("data", ".json");
        // Gson's JsonParser reads leniently, so single quotes are accepted. BmobMusic is empty, so
        // the hot and new pages have no rows here. Every album song carries a1, so the first album
        // finds all 25 tracks. In the song rows, %1$d uses the one index twice: row 2 becomes
        // {'song_id': 's2', 'path': '/s2.mp3'}.
        Files.write(data.toPath(), ("{'1/classes/BmobMusic': [], 'songlist': [{'listid': '1', 'title': '百度Chill', 'tag': ''},"
                + " {'listid': '2', 'title': 'Road', 'tag': 'Rock'}], 'songlist/songs': " + rows(25, "{'listid': '1', 'title': 'Song %d'}")
                + ", 'album': " + rows(25, "{'album_id': 'a%d'}")
                + ", 'album/songs': " + rows(25, "{'album_id': 'a1', 'title': 'Track %d'}")
                + ", 'today': " + rows(3, "{'song_id': 's%d'}")
                + ", 'song': " + rows(3, "{'song_id': 's%1$d', 'path': '/s%1$d.mp3'}") + "}").getBytes("UTF-8"));
        server = StandInServer.start(data, 8360);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Taps the row, opens the screen that the tap starts and waits for its first page.
     */
    private ListView open(RecyclerView list, int row) throws Exception {
        list.getChildAt(row).performClick();
        // Robolectric only records the started activity, so the screen is built here from that
        // intent by hand.
        Intent screen = shadowOf(app).getNextStartedActivity();
        ViewGroup content = Robolectric.buildActivity(MusicListActivity.class, screen).setup().get().findViewById(android.R.id.content);
        // The song list is taken as the content view's first child, so MusicListActivity's layout
        // has to put it there.
        ListView songs = (ListView) content.getChildAt(0);
        // A first page holds 20 rows, so a count of 20 means the first answer has arrived.
        waitFor(() -> songs.getCount() == 20);
        return songs;
    }

    private static void scrollToEnd(ListView songs) throws Exception {
        // Selecting row 19, the last one loaded, is expected to ask for the next page. A count of
        // 25 then means page 2 brought rows 21 to 25.
        songs.setSelection(19);
        waitFor(() -> songs.getCount() == 25);
    }

    /**
     * Scrolls the list back after its adapter was cleared. Rows of a clear that the list wasn't
     * told of stay, and the scroll asks the empty adapter for rows.
     */
    private static void scrollCleared(ListView songs) throws Exception {
        waitFor(() -> songs.getChildCount() == 0);
        // Scrolling back 200 pixels makes the list lay out rows again from the adapter.
        songs.scrollListBy(-200);
        assertEquals(0, songs.getChildCount());
    }

    @Test
    public void songListsShowStrippedTitlesAndOpenTheirSongsPageByPage() throws Exception {
        RecyclerView lists = page(start(), 2);
        waitFor(() -> lists.getChildCount() == 2);
        assertEquals("Chill", text(lists.getChildAt(0), R.id.tv_title));
        // An empty tag hides the tag view but keeps its space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, lists.getChildAt(0).findViewById(R.id.tv_tag).getVisibility());
        assertEquals("Rock", text(lists.getChildAt(1), R.id.tv_tag));
        ((SongListAdapter) lists.getAdapter()).setLastSeeId("2", null);
        lists.getAdapter().notifyDataSetChanged();
        waitFor(() -> lists.getChildAt(1).findViewById(R.id.txt_refresh).isShown());
        assertEquals(View.VISIBLE, lists.getChildAt(1).findViewById(R.id.txt_refresh).getVisibility());

        ListView songs = open(lists, 0);
        scrollToEnd(songs);
        assertEquals(25, songs.getCount());
        // Position 20 is the first row of the second page, Song 21. It is read through getView
        // because it needn't be on screen.
        assertEquals("Song 21", text(songs.getAdapter().getView(20, null, songs), R.id.tv_title));
        ((MusicListBySLAdapter) songs.getAdapter()).clear();
        scrollCleared(songs);
    }

    @Test
    public void newAlbumsLoadByOffsetAndAnAlbumHoldsBothPagesOnce() throws Exception {
        RecyclerView albums = page(start(), 3);
        // Adapter items are counted, not children, because all 20 album rows need not be laid out.
        waitFor(() -> albums.getAdapter().getItemCount() == 20);
        ListView songs = open(albums, 0);
        // Opening an album must not load more albums, so the count is still 20.
        assertEquals(20, albums.getAdapter().getItemCount());
        albums.scrollToPosition(19);
        // Reaching album 19 asks for the slice from offset 20. The server returns rows 20 up to
        // min(25, 20 + limit), which is a21 to a25, or 5 more.
        waitFor(() -> albums.getAdapter().getItemCount() == 25);
        assertEquals(25, albums.getAdapter().getItemCount());

        scrollToEnd(songs);
        // A set of titles catches a page that was fetched twice. 25 rows with 25 distinct titles
        // means each page arrived once.
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < songs.getCount(); i++) {
            titles.add(text(songs.getAdapter().getView(i, null, songs), R.id.tv_title));
        }
        assertEquals(25, songs.getCount());
        assertEquals(25, titles.size());
        ((MusicListByNAAdapter) songs.getAdapter()).clear();
        scrollCleared(songs);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void moreOnATodayRowPlaysTheResolvedSong() throws Exception {
        ListView today = page(start(), 4);
        waitFor(() -> today.getChildCount() == 3);
        // The today row with index 1 holds song_id s2. Its more button has to resolve that id
        // through the song rows and start playback with /s2.mp3.
        today.getChildAt(1).findViewById(R.id.iv_more).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);

        List<Music> musics = (List<Music>) shadowOf(app).getNextStartedService().getSerializableExtra("musics");
        assertEquals("/s2.mp3", musics.get(0).getPath());
    }

    @Test
    public void aFailedLoadIsShownAndLeavesTheList() throws Exception {
        RecyclerView lists = page(start(), 2);
        waitFor(() -> lists.getChildCount() == 2);
        ListView songs = open(lists, 0);
        // With the server gone, the next-page request can't connect, so the failure reaches the
        // list's error path.
        server.stop(0);
        songs.setSelection(19);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Loading failed", ShadowToast.getTextOfLatestToast());
        // A failed page leaves the 20 rows already loaded as they were.
        assertEquals(20, songs.getCount());
    }
}
