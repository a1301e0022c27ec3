/*
 * Helpers shared by the Robolectric UI tests. start builds MainActivity and returns its ViewPager,
 * and page turns that pager and waits for the page's fragment view. text reads one TextView of a
 * row. waitFor polls a condition while giving the main looper time, so that HTTP results posted to
 * it get delivered.
 */
package com.zenrevel.music;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenrevel.music.activity.MainActivity;
import com.zenrevel.music.adapter.FragmentPagerAdapter;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

public final class TestUi {

    /**
     * Runs the main looper until the condition holds, or five seconds pass, while HTTP answers come.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs at most 500 rounds of a 10 ms sleep plus 10 ms of looper time. On timeout it
        // returns quietly, so the caller's next assert reports the failure.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static ViewPager start() {
        // setup takes the activity through create, start and resume, so the pager exists when it
        // returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.pager);
    }

    /**
     * Turns the pager to the page and waits for the page's view.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> V page(ViewPager pager, int position) throws Exception {
        pager.setCurrentItem(position, false);
        List<Fragment> pages = ((FragmentPagerAdapter) pager.getAdapter()).fragmentList;
        waitFor(() -> pages.get(position).getView() != null);
        return (V) pages.get(position).getView();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
