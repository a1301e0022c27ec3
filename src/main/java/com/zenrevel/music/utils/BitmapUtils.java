/*
 * Shows a picture in an ImageView. An empty path sets the logo at once, on the calling thread. Any
 * other path is fetched or read on a new thread, and a bitmap that decodes is handed back through
 * the view's post.
 */
package com.zenrevel.music.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zenrevel.music.R;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

    /**
     * Loads an image from a URL or a file path off the main thread, then shows it in the view. A
     * null or empty path shows the logo; an image that can't be loaded leaves the view as it was.
     */
    public static void displayImage(final ImageView imageView, final String path) {
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(R.drawable.logo);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Any path that begins with http, https included, is opened as a URL.
                    // Everything else goes to decodeFile, which gives null for a file it can't
                    // read or decode.
                    if (path.startsWith("http")) {
                        try (InputStream in = new URL(path).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    } else {
                        bitmap = BitmapFactory.decodeFile(path);
                    }
                } catch (Exception e) {
                    // A bad URL or a read error is only printed; bitmap stays null, and the post
                    // below is skipped.
                    e.printStackTrace();
                }
                final Bitmap image = bitmap;
                if (image != null) {
                    // setImageBitmap must run on the UI thread, which is why the result goes
                    // through the view's handler and isn't set from this worker thread.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(image);
                        }
                    });
                }
            }
        }).start();
    }
}
