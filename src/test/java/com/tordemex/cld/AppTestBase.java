package com.tordemex.cld;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordemex.cld.stub.StubServer;
import com.tordemex.cld.ui.fragment.MainLoginFragment;
import com.tordemex.cld.utils.CommUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server (started before ServiceHelper is first read). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Started once when the class loads and shared by every test, so users, clubs and follows
     * written by one test are still there in the next.
     */
    protected static final StubServer server = StubServer.start();

    /** Lets the main looper and the stand-in's HTTP answers run until cond holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> cond) throws Exception {
        // The deadline is 10 s, and cond is still checked once after it passes, before the
        // assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main-looper tasks already due, such as HTTP answers delivered to the main
            // thread, without moving the looper clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep lets OkHttp's background threads finish calls between polls.
            Thread.sleep(20);
        }
    }

    /** Waits until no call to the server is in flight and its answers have run (none then reaches a later screen or test). */
    protected static void awaitCalls() throws Exception {
        // This loops because an answer run on the main looper can start a further call, and the
        // outer check catches a call begun during the last idle.
        do {
            waitFor(() -> com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() > 0);
    }

    @After
    public void noCallsLeft() throws Exception {
        awaitCalls();
    }

    /**
     * Appended to the phone number so that users made within the same second differ.
     */
    protected static int seq;

    /** Posts to the stand-in server as the seed user with this phone (its own session; null: no session), as that user's phone would. */
    protected static JsonObject as(String phone, String endpoint, String... kv) throws Exception {
        return post(phone == null ? null : session(phone), endpoint, kv);
    }

    /** A request to the stand-in as this session {UserId, SignText} (null: none) would send it; returns Data. */
    protected static JsonElement call(String[] session, String endpoint, String... kv) throws Exception {
        return post(session, endpoint, kv).get("Data");
    }

    private static JsonObject post(String[] session, String endpoint, String... kv) throws Exception {
        okhttp3.FormBody.Builder f = new okhttp3.FormBody.Builder();
        if (session != null) f.add("UserId", session[0]).add("SignText", session[1]);
        // kv holds name/value pairs in turn, and an odd length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        okhttp3.Request r = new okhttp3.Request.Builder().url(server.baseUrl() + "/appIndex/" + endpoint).post(f.build()).build();
        // A separate OkHttpClient, not the app's OkHttpUtils one, so these synchronous calls never
        // count in awaitCalls.
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r).execute()) {
            // The body must be a JSON object, or Gson throws.
            return new JsonParser().parse(res.body().string()).getAsJsonObject();
        }
    }

    /** The session of the seed user with this phone, logged in on the stand-in. */
    protected static String[] session(String phone) throws Exception {
        // Seed 13800000001 has its own password and every other seed uses 123456; each call logs
        // in anew.
        JsonObject d = call(null, "LoginAPI", "Phone", phone, "Pwd", phone.equals("13800000001") ? "admin123" : "123456").getAsJsonObject();
        return new String[]{d.get("UserId").getAsString(), d.get("SignText").getAsString()};
    }

    /** The app's own session. */
    protected static String[] me() {
        return new String[]{App.sPreferences.getUserId(), App.sPreferences.getSignText()};
    }

    /** Registers a new user on the stand-in (SMS code read back) and logs in with it through the app. */
    protected static String newUser() throws Exception {
        // With 4821 as the last four digits of the seconds and seq 7 this gives 13704821007; the
        // number stays 11 digits while seq is at most 999.
        String phone = String.format("1370%04d%03d", (System.currentTimeMillis() / 1000) % 10000, ++seq);
        call(null, "Foreign_Sendsms", "Account", phone, "Type", "1");
        // The code is read back from the server's record for this phone, so Foreign_Sendsms has to
        // run first.
        call(null, "Foreign_Register", "Account", phone, "Verification", server.lastSmsCode(phone), "Password", "123456", "PasswordS", "123456");
        login(phone, "123456");
        return phone;
    }

    /** Idles the main looper and lets its clock run, so posted layouts and delayed work happen too. */
    protected static void until(Callable<Boolean> cond) throws Exception {
        waitFor(() -> {
            // Advances the looper clock by 50 ms each poll so postDelayed work comes due, which
            // waitFor's plain idle() alone would not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.call();
        });
    }

    protected static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first fragment of this class held by fm or by a fragment under it. */
    protected static <T extends Fragment> T frag(FragmentManager fm, Class<T> c) {
        // A null list and null entries are both skipped.
        if (fm.getFragments() == null) return null;
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (c.isInstance(f)) return c.cast(f);
            // Depth first: each fragment is checked before its children, and its children before
            // its later siblings.
            T t = frag(f.getChildFragmentManager(), c);
            if (t != null) return t;
        }
        return null;
    }

    /** The first view of this class under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> c) {
        // Root itself counts, and visibility is not checked here.
        if (c.isInstance(root)) return c.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), c);
                if (v != null) return v;
            }
        return null;
    }

    /** Visible texts under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree; the ancestors of the given root are
        // not checked.
        if (root.getVisibility() != View.VISIBLE) return out;
        // Any TextView subclass counts (buttons, edit fields, check boxes), and empty texts are
        // left out.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** The first visible view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // This is an exact match on the text's string form, so spans and styling are ignored.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps v the way a finger would: the nearest view (v or an ancestor) that handles clicks gets it. */
    protected static void tapItem(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor has a listener, the click goes to the topmost view reached.
        v.performClick();
    }

    /** Starts the activity the app last asked for, the way the system would. */
    protected static Activity nextActivity() {
        // Takes the intent off the queue, so each started activity is returned once; with none
        // queued this throws NullPointerException.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // setup() drives the activity through create, start and resume and makes it visible.
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens a screen the way the app does (CommUtil) and returns its host activity. */
    protected static Activity open(Class<?> fragment, Bundle args) {
        CommUtil.openSingleFragmentActivityByBundle(RuntimeEnvironment.getApplication(), fragment, args);
        return nextActivity();
    }

    /** Logs in through the app's own phone + password screen; seed users are in stub-server-data.json. */
    protected static void login(String phone, String pwd) throws Exception {
        View root = open(MainLoginFragment.class, null).getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.phone)).setText(phone);
        ((EditText) root.findViewById(R.id.password)).setText(pwd);
        ((CheckBox) root.findViewById(R.id.argeeTv)).setChecked(true);
        root.findViewById(R.id.login).performClick();
        // Waits for the typed phone as well as the login state, so a session left by an earlier
        // user does not end the wait.
        waitFor(() -> App.sPreferences.getLoginState() && phone.equals(App.sPreferences.getPhone()));
    }

    /** The text of the last toast shown (ToastUtils shows it in its own R.layout.toast view). */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // Falls back to the plain toast text when the toast has no tv_toast view, and returns null
        // when no toast was shown.
        TextView tv = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tv_toast);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
