/*
 * Shows Bmob push messages as a system notification. On each message broadcast it reads the "msg"
 * extra and takes its "alert" field if the text parses as JSON. It then writes the text into one
 * shared builder, rebuilds the tap intent so UserNotifyActivity receives the same text, and posts
 * the notification. The msg field connects onReceive and getPendingIntent, so it must be updated
 * before the intent is rebuilt.
 */
package com.zenrevel.music.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;

import cn.bmob.push.PushConstants;

import com.zenrevel.music.R;
import com.zenrevel.music.activity.UserNotifyActivity;
import com.zenrevel.music.application.MusicApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends BroadcastReceiver {

    private NotificationManager manager = (NotificationManager) MusicApplication.CONTEXT
            .getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * The builder is made when the receiver is constructed, while msg is still null, so its first
     * content intent carries no text until onReceive replaces it.
     */
    private NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MusicApplication.CONTEXT)
            .setContentTitle("尊敬的用户您好：")
            .setContentText("")
            .setContentIntent(getPendingIntent())
            .setTicker("")
            .setWhen(System.currentTimeMillis())
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setOngoing(false)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setSmallIcon(R.drawable.logo);


    private String msg;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only Bmob's message action is handled; every other action leaves the notification
        // untouched.
        if (intent.getAction().equals(PushConstants.ACTION_MESSAGE)) {
            Log.d("bmob", "客户端收到推送内容：" + intent.getStringExtra("msg"));
            msg = intent.getStringExtra("msg");
            try {
                JSONObject jsonObject = new JSONObject(msg);
                // If the text is not JSON or has no "alert" key, the exception keeps msg as the
                // raw extra, so a plain-text push is shown as sent.
                msg = jsonObject.getString("alert");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBuilder.setContentText(Html.fromHtml(msg));
            mBuilder.setTicker(Html.fromHtml(msg));
            // Rebuilding the intent here, after msg is set, is what puts the current message into
            // the tapped activity's extras.
            mBuilder.setContentIntent(getPendingIntent());
            // The fixed id 1 makes each new push replace the previous notification instead of
            // stacking another one.
            manager.notify(1, mBuilder.build());
        }

    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(MusicApplication.CONTEXT, UserNotifyActivity.class);
        intent.putExtra("msg", msg);
        // NEW_TASK is required to start an activity from the application context rather than from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent
                .getActivity(MusicApplication.CONTEXT, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
