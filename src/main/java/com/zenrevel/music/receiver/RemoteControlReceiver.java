/*
 * Turns media-button key events from the broadcast into PlayService commands: play/pause toggle,
 * next or previous.
 */
package com.zenrevel.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.zenrevel.music.service.PlayService;

/**
 * Description：监听手机耳机键
 */
public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // A broadcast without a key event extra is ignored.
        if (event == null) {
            return;
        }
        // Only key release counts, so one press-and-release sends one command, not one for down
        // and another for up.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        switch (event.getKeyCode()) {
            // The headset hook and the play, pause and play/pause keys all send the same toggle
            // command.
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            PlayService.startCommand(context, PlayService.ACTION_MEDIA_PLAY_PAUSE);
            break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            PlayService.startCommand(context, PlayService.ACTION_MEDIA_NEXT);
            break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            PlayService.startCommand(context, PlayService.ACTION_MEDIA_PREVIOUS);
            break;
            // Any other key code is ignored.
            default:
                break;
        }
    }
}
