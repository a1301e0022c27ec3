/*
 * Sends PlayService's play/pause toggle for every broadcast it receives and never checks the
 * intent's action.
 */
package com.zenrevel.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrevel.music.service.PlayService;

public class NoisyAudioStreamReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService.startCommand(context, PlayService.ACTION_MEDIA_PLAY_PAUSE);
    }
}
