package com.tordemex.cld;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.tordemex.cld.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class ClubTest extends AppTestBase {

    /** J37: play-car square → 车友会 list filled from the server. */
    @Test
    public void browseClubs() throws Exception {
        login("13800000004", "123456");
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        ((RadioButton) main.findViewById(R.id.radioTwo)).performClick();
        try { waitFor(() -> withText(main, "您还没加入或创建 任何车友会哦 ") != null); } finally { System.out.println("TEXTS " + texts(main)); }
        withText(main, "您还没加入或创建 任何车友会哦 ").performClick();
        View root = nextActivity().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("北京大众车友会"));
        System.out.println("TEXTS " + texts(root));
    }
}
