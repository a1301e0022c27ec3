/*
 * Runs playback as a started service driven by intents: the static play and startCommand helpers
 * send actions, onStartCommand dispatches them, and one MediaPlayer plays the current list. A song
 * starts with reset, set source and background prepare, then onPrepared starts it, and
 * onCompletion moves on, so the list keeps playing and wraps around. The prepared and playing
 * flags mirror the player: play/pause only starts a prepared player, and pause only unregisters
 * the headphone receiver after start registered it.
 */
package com.zenrevel.music.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.zenrevel.music.R;
import com.zenrevel.music.http.JsonCallback;
import com.zenrevel.music.listener.PrepareMusicListener;
import com.zenrevel.music.model.Music;
import com.zenrevel.music.receiver.NoisyAudioStreamReceiver;
import com.zenrevel.music.receiver.RemoteControlReceiver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Plays a list of Music, each song after the one before. While a song plays, unplugging headphones
 * pauses it and media keys reach RemoteControlReceiver.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Public so that callers elsewhere can toggle, skip and go back through startCommand.
     */
    public static final String ACTION_MEDIA_PLAY_PAUSE = "com.zyl.BTSou.ACTION_MEDIA_PLAY_PAUSE";
    public static final String ACTION_MEDIA_NEXT = "com.zyl.BTSou.ACTION_MEDIA_NEXT";
    public static final String ACTION_MEDIA_PREVIOUS = "com.zyl.BTSou.ACTION_MEDIA_PREVIOUS";
    private static final String ACTION_PLAY = "com.zenrevel.music.ACTION_PLAY";

    private final MediaPlayer player = new MediaPlayer();
    private final NoisyAudioStreamReceiver noisyReceiver = new NoisyAudioStreamReceiver();
    private List<Music> musics = new ArrayList<>();
    private int position;
    private boolean prepared;
    private boolean playing;

    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    /**
     * Plays musics from position on.
     */
    public static void play(Context context, List<Music> musics, int position) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(ACTION_PLAY);
        // ArrayList is Serializable, so the extra holds whatever List the caller passed, and the
        // service gets this copy.
        intent.putExtra("musics", new ArrayList<>(musics));
        intent.putExtra("position", position);
        context.startService(intent);
    }

    /**
     * Resolves an online song into a Music by the web API's song endpoint.
     */
    public static void prepare(Context context, String songId, final PrepareMusicListener listener) {
        // Called before the request starts, so the listener can show progress at once.
        listener.onPrepare();
        OkHttpUtils.get().url(context.getString(R.string.api_url) + "song").addParams("song_id", songId).build()
                .execute(new JsonCallback<Music[]>(Music[].class) {
                    @Override
                    public void onResponse(Music[] response, int id) {
                        // Only the first song of the answer is used; null or empty counts as a
                        // failure.
                        if (response == null || response.length == 0) {
                            listener.onFail();
                        } else {
                            listener.onSuccess(response[0]);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onFail();
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY a killed service is not restarted with a null intent, so the
        // intent here always comes from startService.
        String action = intent.getAction();
        if (ACTION_PLAY.equals(action)) {
            musics = (List<Music>) intent.getSerializableExtra("musics");
            play(intent.getIntExtra("position", 0));
        } else if (ACTION_MEDIA_PLAY_PAUSE.equals(action)) {
            if (playing) {
                pause();
            } else if (prepared) {
                start();
            }
        } else if (ACTION_MEDIA_NEXT.equals(action)) {
            play(position + 1);
        } else if (ACTION_MEDIA_PREVIOUS.equals(action)) {
            play(position - 1);
        }
        return START_NOT_STICKY;
    }

    /**
     * Plays the song at index, wrapping past either end of the list.
     */
    private void play(int index) {
        if (musics.isEmpty()) {
            return;
        }
        // Pausing first also unregisters the headphone receiver, which start registers again.
        pause();
        prepared = false;
        // Adding the size makes -1 valid: with 5 songs, index -1 gives (-1 + 5) % 5 = 4, and index
        // 5 gives 10 % 5 = 0.
        position = (index + musics.size()) % musics.size();
        try {
            // reset returns the player to its idle state, which setDataSource needs after an
            // earlier song.
            player.reset();
            player.setDataSource(musics.get(position).getPath());
            player.prepareAsync();
        } catch (Exception e) {
            // A bad path is only logged; prepared stays false, so toggling does nothing until the
            // next play.
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        play(position + 1);
    }

    private void start() {
        player.start();
        playing = true;
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ((AudioManager) getSystemService(AUDIO_SERVICE))
                .registerMediaButtonEventReceiver(new ComponentName(this, RemoteControlReceiver.class));
    }

    private void pause() {
        // The playing guard keeps unregisterReceiver from running without a matching register.
        if (playing) {
            player.pause();
            playing = false;
            unregisterReceiver(noisyReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // Pausing before release also drops the headphone receiver.
        pause();
        player.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported.
        return null;
    }
}
