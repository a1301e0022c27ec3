/*
 * Drives PlayService against Robolectric's MediaPlayer shadow. Setup registers two 60-second
 * songs, asks the service to play index 1 and checks that it plays. Started services are only
 * recorded, so runStartedCommand hands each recorded intent to the single service instance.
 * Broadcasts go through the app, and the main looper is idled so that receivers run. The tests
 * check that only a released next key sends a command, that next wraps to the first song, and that
 * becoming noisy pauses once.
 */
package com.zenrevel.music.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import com.zenrevel.music.model.Music;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServiceController<PlayService> service = Robolectric.buildService(PlayService.class).create();
    private MediaPlayer player;

    @Before
    public void playTheLastOfTwoSongs() {
        List<Music> musics = new ArrayList<>();
        for (String path : new String[]{"/a.mp3", "/b.mp3"}) {
            // The shadow player plays only data sources it has media info for. 60000 is the
            // duration in milliseconds and 0 the preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
            musics.add(new Music(path, null, path, null));
        }
        PlayService.play(app, musics, 1);
        runStartedCommand();
        // The player is read from the service's private field named player, so renaming that field
        // breaks these tests.
        player = ReflectionHelpers.getField(service.get(), "player");
        assertTrue(player.isPlaying());
    }

    // Robolectric only records a started service: hand its intent to the service.
    private void runStartedCommand() {
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pressKey(int action, int code) {
        broadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
    }

    @Test
    public void nextKeyUpPlaysTheNextSongWrappingAndOtherKeysSendNothing() {
        pressKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        pressKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // A pressed next key, or a released key other than next, must start no command.
        assertNull(shadowOf(app).peekNextStartedService());

        pressKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(PlayService.ACTION_MEDIA_NEXT, shadowOf(app).peekNextStartedService().getAction());
        runStartedCommand();
        // From index 1 of two songs, next wraps to index 0, which is /a.mp3.
        assertEquals(DataSource.toDataSource("/a.mp3"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    @Test
    public void unpluggingHeadphonesPausesAndNeverResumes() {
        broadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The noisy broadcast is expected to start a pause command, which is run here.
        runStartedCommand();
        assertFalse(player.isPlaying());

        broadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Once the player is paused, a second noisy broadcast starts no command, so playback is
        // never resumed by it.
        assertNull(shadowOf(app).peekNextStartedService());
    }
}
