package com.tordemex.cld;

import com.tordemex.cld.stub.StubServer;
import com.tordemex.cld.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StartTest extends AppTestBase {

    /**
     * Every call goes to the server the setting names (the stand-in); a logged-in user's calls carry
     * the session, but a login made while logged in (switching account) does not.
     */
    @Test
    public void callsReachTheSetServerWithTheSessionWhereDue() throws Exception {
        // The log is cleared so that lastRequest sees only this test's calls.
        server.clearRequests();
        login("13800000002", "123456");
        // This second login is made while logged in as user 2, and it must carry none of that
        // session.
        login("13800000003", "123456");
        StubServer.Req in = server.lastRequest("LogInApi");
        assertEquals("13800000003", in.params.get("Phone"));
        assertFalse(in.params.containsKey("SignText") || in.params.containsKey("UserId"));
        // The new screen's home request must carry user 3's id and session.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> server.lastRequest("Home_Content") != null);
        assertEquals("3", server.lastRequest("Home_Content").params.get("UserId"));
        assertEquals(App.sPreferences.getSignText(), server.lastRequest("Home_Content").params.get("SignText"));
    }
}
