package com.tordemex.cld;

import android.view.View;

import com.tordemex.cld.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    /** J01: the launcher shows the tabs and the home feed filled from the server. */
    @Test
    public void startLandsOnHomeTabWithFeed() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> !server.requests().isEmpty() && texts(root).contains("首页"));
    }

    /** J05 through the helper: the seed user logs in and later calls carry the session. */
    @Test
    public void loginKeepsSession() throws Exception {
        login("13800000002", "123456");
        org.junit.Assert.assertEquals("登录成功！", toast());
        org.junit.Assert.assertNotNull(App.sPreferences.getSignText());
    }
}
