package com.dratetec.bein;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.StandInBackend;

/**
 * The README's start command: runs the application class, then MainActivity (or the Activity that
 * -Dbein.activity names) under Robolectric, with the backend stand-in serving the data folder that
 * -Dbein.data names. Prints the texts that the screen shows and saves a PNG of the window
 * (-Dbein.png, target/screen.png by default).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RunApp extends BackendTestCase {
    @Test
    public void run() throws Exception {
        backend.close();
        backend = new StandInBackend(new File(System.getProperty("bein.data", "src/test/resources/sample")));
        backend.install();
        Class<? extends Activity> screen = Class.forName(
                System.getProperty("bein.activity", "com.dratetec.bein.MainActivity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen.getName() + " shows:");
        for (String text : texts(root)) {
            System.out.println(text);
        }
        System.out.println("== requests: ");
        for (StandInBackend.Request r : backend.requests()) {
            System.out.println(r);
        }
        System.out.println("== window: " + save(root, new File(System.getProperty("bein.png", "target/screen.png"))));
    }

    private static File save(View root, File out) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
