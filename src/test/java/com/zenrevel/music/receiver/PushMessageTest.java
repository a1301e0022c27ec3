/*
 * Sends a push broadcast carrying the msg extra, lets the receiver run, then checks notification
 * id 1 and the UserNotifyActivity its tap opens. A JSON message must show its alert field with the
 * HTML tags removed. Any other text must show unchanged.
 */
package com.zenrevel.music.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenrevel.music.R;
import com.zenrevel.music.activity.UserNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bmob.push.PushConstants;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Pushes msg, checks that notification 1 shows the expected text, and opens it.
     */
    private static void assertShown(String msg, String expected) {
        Application app = RuntimeEnvironment.getApplication();
        // The action has to be one the push receiver is registered for; otherwise the broadcast
        // reaches nothing and no notification appears.
        app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra("msg", msg));
        // Robolectric queues onReceive on the main looper, so idle runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver is expected to post under id 1. Any other id leaves null here, and the next
        // line then throws.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals(expected, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent wrapped in the PendingIntent, so the activity is started
        // with exactly what a tap would send.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UserNotifyActivity.class.getName(), opened.getComponent().getClassName());
        UserNotifyActivity activity = Robolectric.buildActivity(UserNotifyActivity.class, opened).setup().get();
        assertEquals(expected, ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void alertOfAJsonMessageIsNotifiedAndShown() {
        assertShown("{\"alert\":\"<b>Hi</b> there\"}", "Hi there");
    }

    @Test
    public void messageThatIsNotJsonIsShownAsItCame() {
        assertShown("Concert at eight", "Concert at eight");
    }
}
