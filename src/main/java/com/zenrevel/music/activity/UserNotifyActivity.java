/*
 * Shows one notification message from its starting intent in a single text view.
 */
package com.zenrevel.music.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zenrevel.music.R;

/**
 * Opened from a push notification: shows the message of its "msg" extra.
 */
public class UserNotifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold tv_msg; the message is parsed as HTML, so its tags show as styled
        // text rather than literally.
        setContentView(R.layout.activity_user_notify);
        ((TextView) findViewById(R.id.tv_msg)).setText(Html.fromHtml(getIntent().getStringExtra("msg")));
    }
}
