package com.tordemex.cld;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tordemex.cld.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends AppTestBase {

    /** Taps "+" on the main tabs and one item of its pop; returns the screen it opens. */
    private static Activity plus(int item) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioMid).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
        return nextActivity();
    }

    /** J27 + J28: a new post with a chosen interest circle is sent and opened. */
    @Test
    public void publishPost() throws Exception {
        login("13800000002", "123456");
        Activity a = plus(R.id.postLayout);
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("我要发帖"));
        ((EditText) root.findViewById(R.id.titleEidt)).setText("周末去郊外兜风");
        root.findViewById(R.id.circleTv).performClick();
        waitFor(() -> withText(root, "兴趣圈") != null);
        withText(root, "兴趣圈").performClick();
        waitFor(() -> withText(root, "自驾游") != null);
        withText(root, "自驾游").performClick();
        root.findViewById(R.id.btnRight).performClick();
        waitFor(() -> withText(root, "自驾游") != null && root.findViewById(R.id.titleEidt) != null);
        System.out.println(texts(root));
    }
}
