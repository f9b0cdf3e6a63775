/*
 * A single test that runs the app as a person would see it, not a check: it finds the launcher
 * activity, waits for the home products, prints the lists and draws the whole window into a PNG.
 * Native graphics mode lets draw fill the bitmap with real pixels.
 */
package com.android.ningshao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import shopserver.ShopServer;

/**
 * Starts the app in its host, Robolectric: the shop server replacement, then the manifest's
 * launcher activity. Prints what the home tab shows and saves a picture of it as target/home.png.
 * Run with: mvn test -Dtest=ShopLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ShopLauncher {

    @Test
    public void start() throws Exception {
        // start returns what is printed here; the app's requests go to this server.
        System.out.println("shop server: " + ShopServer.start());
        // Asks the package manager for the manifest's launch intent, so the launcher class is not
        // named in the code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views and
        // lists exist.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView products = activity.findViewById(R.id.recyclerView_data);
        RecyclerView types = activity.findViewById(R.id.recyclerView_type);
        // The loop ends at 20 s or once at least two products are bound, whichever comes first;
        // idling delivers results posted to the main looper.
        long end = System.currentTimeMillis() + 20000;
        while (products.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last idle lets a result that arrived in the final sleep be bound before the lists
        // are read.
        ShadowLooper.idleMainLooper();

        System.out.println("screen: " + launcher.getSimpleName());
        System.out.println("categories: " + texts(types, R.id.type_name));
        System.out.println("products: " + texts(products, R.id.tv_title));

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, set by the w360dp-h720dp-xhdpi
        // qualifiers.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/home.png");
    }

    /**
     * Joins the rows' texts with commas for printing, skipping rows without the view; unlike
     * ShopTestCase.texts it does not idle first.
     */
    private static String texts(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.append(texts.length() > 0 ? ", " : "").append(text.getText());
            }
        }
        return texts.toString();
    }
}
