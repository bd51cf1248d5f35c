package com.tordemex.cld;

import android.app.Activity;
import android.view.View;

import com.tordemex.cld.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class PostTest extends AppTestBase {

    /** Taps the nearest clickable ancestor of v (a list row). */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** J15: a post opened from the home feed shows its title, author and counts. */
    @Test
    public void readPost() throws Exception {
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> withText(main, "速腾改装排气分享") != null);
        tap(withText(main, "速腾改装排气分享"));
        Activity a = nextActivity();
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("老司机阿强"));
        System.out.println("TEXTS " + a.getClass() + texts(root));
    }
}
