/*
 * Checks JsonCallback against MockWebServer. The first queued answer is JSON that must land in
 * SearchMusic's fields. The second is HTML that must give a null model, not an error. Requests go
 * one at a time, and waitFor lets the main looper deliver each onResponse before the next request
 * is sent.
 */
package com.zenrevel.music.http;

import static com.zenrevel.music.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenrevel.music.model.SearchMusic;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    @Test
    public void mapsJsonOntoTheModelAndBadJsonOntoNull() throws Exception {
        MockWebServer server = new MockWebServer();
        // The getters read other names than these keys (getSongname for title, getArtistname for
        // author), so a broken key mapping fails the asserts below.
        server.enqueue(new MockResponse().setBody("{\"result\":{\"song_info\":{\"song_list\":[{\"title\":\"River\","
                + "\"author\":\"Chen\",\"album_title\":\"Water\",\"song_id\":\"7\"}]}}}"));
        // An unparsable body must reach onResponse as null. onError does nothing here, so a call
        // ending there would leave waitFor to time out, and reading index 1 would then fail.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        List<SearchMusic> answers = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            OkHttpUtils.get().url(server.url("/").toString()).build().execute(new JsonCallback<SearchMusic>(SearchMusic.class) {
                @Override
                public void onResponse(SearchMusic response, int id) {
                    answers.add(response);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
            int count = i;
            waitFor(() -> answers.size() == count);
        }
        server.shutdown();

        SearchMusic.Song song = answers.get(0).getResult().getSongInfo().getSongList().get(0);
        assertEquals("River", song.getSongname());
        assertEquals("Chen", song.getArtistname());
        assertEquals("Water", song.getAlbum_title());
        assertEquals("7", song.getSongid());
        assertNull(answers.get(1));
    }
}
