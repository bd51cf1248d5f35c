// The app's start under Robolectric, its host here (not a test of a job): launches the manifest's launcher activity.
package com.tordemex.cld.stub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tordemex.cld.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start with Robolectric as its host (not a test of a job): the stand-in server is started and
 * the server-root setting pointed at it (AppTestBase), then the launcher activity named by the manifest is
 * started as a phone's launcher would, with the service App.onCreate starts; once the home tab has loaded, the texts on screen are printed and a
 * screenshot is written to target/screenshots/start.png. Run: see README.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Intent service = shadowOf(app).getNextStartedService();  // App.onCreate asked for the X5 preloader; run it as the system would
        Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
                .create().startCommand(0, 1);
        System.out.println("Service started: " + service.getComponent().getClassName());
        View root = activity.getWindow().getDecorView();
        waitFor(() -> !server.requests("Home_Content").isEmpty() && texts(root).size() > 10);
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        System.out.println("On screen: " + texts(root));
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new File(dir, "start.png"));
    }
}
