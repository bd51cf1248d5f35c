/*
 * Robolectric tests that drive the account screens the way a user would: they type into fields,
 * tap only enabled views and idle the main looper after each tap. Each test then checks the
 * resulting toasts, the values kept in App.sPreferences, the activities the app asked to start and
 * the user records held by the server object the app talks to. loginScreen and settings reach
 * screens through MainActivity's Mine tab, smsCode fetches the code the server issued, and
 * register builds a new logged-in user for tests that need one. Phones and WeChat ids are drawn at
 * random and checked against the server, so new users never collide with existing ones.
 */
package com.tordemex.cld;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.fragment.BindPhoneFragment;
import com.tordemex.cld.ui.fragment.ForgetPswFragment;
import com.tordemex.cld.ui.fragment.LoginFragment;
import com.tordemex.cld.ui.fragment.MainLoginFragment;
import com.tordemex.cld.ui.fragment.MineAmendPwdFragment;
import com.tordemex.cld.ui.fragment.MineSettingFragment;
import com.tordemex.cld.ui.fragment.RegisterFragment;
import com.tordemex.cld.ui.fragment.WebUrlFragment;
import com.tordemex.cld.utils.ExtraKeyConstant;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: login method / guest, phone login, WeChat login + phone binding, register, forgotten and changed password, logout. */
public class AccountTest extends AppTestBase {
    /**
     * One random source shared by fresh phone numbers and WeChat union ids.
     */
    private static final Random RND = new Random();

    @Before
    public void clicksOn() throws Exception {
        // ButterKnife lets a click through only after the one before it has been idled; a test that ended
        // with that post still queued would leave every later @OnClick dead.
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        // The flag is static, so set(null, true) re-enables clicks for every ButterKnife-bound
        // view at once.
        f.setAccessible(true);
        f.set(null, true);
    }

    @After
    public void noAccount() {
        // Without this, an account set by one test would let a later WeChat tap succeed; with none
        // set, the tap ends in 授权取消, which bindPhoneChecks relies on.
        UMShareAPI.setAccount(null);
    }

    /** A phone number no user has yet. */
    private static String freshPhone() {
        String p;
        // %08d pads to eight digits, so the result is always an 11-digit number starting with 137;
        // for example, 42 gives 13700000042. The loop draws again until the server has no user
        // with that phone.
        do p = String.format("137%08d", RND.nextInt(100000000)); while (server.userByPhone(p) != null);
        return p;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Tap a view the user can tap (it must be enabled). */
    private static void tap(View root, int id) {
        View v = root.findViewById(id);
        // performClick fires the listener even on a disabled view, so this assertion keeps a test
        // from doing something a user could not.
        assertTrue("enabled", v.isEnabled());
        v.performClick();
        // Idling runs the work the click posted, including ButterKnife's re-enable, before the
        // test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps code-button, reads the SMS the stand-in "sent" to the phone and types it. */
    private static void smsCode(View root, String phone) throws Exception {
        // The previous code is recorded so that the wait below ends only on a code issued by this
        // tap, not one left from an earlier request for the same phone.
        String before = server.lastSmsCode(phone);
        type(root, R.id.phone, phone);
        tap(root, R.id.getverCodeTv);
        waitFor(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before));
        // Waiting for the sent toast as well makes sure the app has handled the reply before the
        // code is typed.
        waitFor(() -> "短信已经发送，请注意查收".equals(toast()));
        type(root, R.id.code, server.lastSmsCode(phone));
    }

    /** The login-method screen as a guest reaches it: Mine tab, a login-gated entry (积分). */
    private static Activity loginScreen() {
        // Start requests still queued from earlier steps are dropped, so nextActivity returns the
        // screen started by this tap.
        drain();
        View main = root(Robolectric.buildActivity(MainActivity.class).setup().get());
        // radioFive is the Mine tab and integralTv is a login-gated entry, so a guest is sent on
        // to LoginFragment.
        tap(main, R.id.radioFive);
        tap(main, R.id.integralTv);
        Activity a = nextActivity();
        assertEquals(LoginFragment.class, top(a));
        return a;
    }

    /** Settings as the Mine tab opens it. */
    private static Activity settings() {
        View main = root(Robolectric.buildActivity(MainActivity.class).setup().get());
        tap(main, R.id.radioFive);
        tap(main, R.id.settingLayout);
        Activity a = nextActivity();
        assertEquals(MineSettingFragment.class, top(a));
        return a;
    }

    /** Registers a new user through the register screen and returns its phone. */
    private static String register(String pwd) throws Exception {
        String phone = freshPhone();
        View r = root(open(RegisterFragment.class, null));
        smsCode(r, phone);
        type(r, R.id.passwordOne, pwd);
        type(r, R.id.passwordTwo, pwd);
        ((CheckBox) r.findViewById(R.id.argeeTv)).setChecked(true);
        tap(r, R.id.confirm);
        // The app logs the new user in by itself after registering; the wait ties the helper's
        // return to that login.
        waitFor(() -> App.sPreferences.getLoginState());
        // Drops the MainActivity start that follows the login, so the caller's next nextActivity
        // sees only its own screen.
        drain();
        return phone;
    }

    /** Forgets the activities the app asked to start so far. */
    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private static Class<?> top(Activity a) {
        // Each account screen is a fragment in fl_container, and the class of that fragment tells
        // which screen an activity shows.
        return ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_container).getClass();
    }

    /** A guest gets the login-method screen from a gated entry and may go on browsing. */
    @Test
    public void guestChoosesLoginMethodOrBrowses() throws Exception {
        Activity a = loginScreen();
        View v = root(a);
        assertTrue(texts(v).containsAll(java.util.Arrays.asList("微信登录", "手机号登录", "游客登录", "注册")));
        // Register and phone login each start a new activity while this screen stays open; only
        // the guest tap finishes it and reopens MainActivity with no session.
        tap(v, R.id.btnRight);
        assertEquals(RegisterFragment.class, top(nextActivity()));
        tap(v, R.id.phoneTv);
        assertEquals(MainLoginFragment.class, top(nextActivity()));
        tap(v, R.id.touristTv);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(App.sPreferences.getLoginState());
    }

    /** Phone + password from the login-method screen; the login screens close and the session is kept. */
    @Test
    public void phoneLogin() throws Exception {
        Activity choose = loginScreen();
        tap(root(choose), R.id.phoneTv);
        Activity a = nextActivity();
        View v = root(a);
        // Login starts disabled; tap checks further down that it is enabled once the fields are
        // filled.
        assertFalse(v.findViewById(R.id.login).isEnabled());
        awaitCalls();   // the 服务协议 link comes with the help list's answer
        tap(v, R.id.agreeBtn);
        Activity agreement = nextActivity();
        assertEquals(WebUrlFragment.class, top(agreement));
        // The agreement opens a WebUrlFragment whose url comes in the KEY_BUNDLE bundle, built
        // from the server's base url and the first help page.
        assertEquals(server.baseUrl() + "/page/help?n=1", agreement.getIntent().getBundleExtra(ExtraKeyConstant.KEY_BUNDLE).getString("url"));
        // 13800000003 with 123456 is an account the server already holds, with user id 3.
        type(v, R.id.phone, "13800000003");
        type(v, R.id.password, "123456");
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(true);
        tap(v, R.id.login);
        waitFor(() -> App.sPreferences.getLoginState());
        assertEquals("登录成功！", toast());
        assertEquals("3", App.sPreferences.getUserId());
        assertEquals("小鹿爱自驾", App.sPreferences.getUserName());
        assertEquals("13800000003", App.sPreferences.getPhone());
        // Both the phone login screen and the login-method screen behind it are finished.
        assertTrue(a.isFinishing() && choose.isFinishing());
        // the app reopens the tabs; the Mine tab now shows this user
        Activity m = nextActivity();
        assertTrue(m instanceof MainActivity);
        View main = root(m);
        tap(main, R.id.radioFive);
        waitFor(() -> texts(main).contains("小鹿爱自驾"));
        // The sign text is the session value that unknownSessionLogsInSilently later replaces with
        // one the server does not know.
        assertNotNull(App.sPreferences.getSignText());
    }

    /** Phone login checks: agreement, phone, password length, and the server's refusals. */
    @Test
    public void phoneLoginChecksAndRefusals() throws Exception {
        View v = root(open(MainLoginFragment.class, null));
        type(v, R.id.phone, "13800000003");
        type(v, R.id.password, "123456");
        // Local checks run in order (agreement, phone format, password length) and toast with no
        // server round trip, so assertEquals follows tap directly.
        tap(v, R.id.login);
        assertEquals("您还未勾选我同意", toast());
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(true);
        type(v, R.id.phone, "1380000");
        tap(v, R.id.login);
        assertEquals("输入的手机号码不正确", toast());
        type(v, R.id.phone, "13800000003");
        type(v, R.id.password, "12345");
        tap(v, R.id.login);
        assertEquals("密码不能小于6位，请重新输入", toast());
        type(v, R.id.password, "654321");
        tap(v, R.id.login);
        // A wrong password and an unknown phone are refused by the server, so these toasts are
        // awaited.
        waitFor(() -> "输入的账号或者密码不正确！".equals(toast()));
        type(v, R.id.phone, freshPhone());
        tap(v, R.id.login);
        waitFor(() -> "查无此电话！".equals(toast()));
        assertFalse(App.sPreferences.getLoginState());
    }

    /** A new WeChat account binds a new phone (with a password), then signs straight in next time. */
    @Test
    public void wechatLoginBindsPhoneThenLogsIn() throws Exception {
        // The random union id and fresh phone make this a WeChat account and a phone the server
        // has not seen.
        String unionid = "wx" + RND.nextInt(1000000000), phone = freshPhone();
        Map<String, String> acc = new HashMap<>();
        acc.put("unionid", unionid);
        acc.put("name", "微信车友");
        acc.put("iconurl", server.baseUrl() + "/img/wx.png");
        // The map holds the fields the app reads from the WeChat authorization: the union id, the
        // nickname and the avatar url.
        UMShareAPI.setAccount(acc);
        Activity choose = loginScreen();
        tap(root(choose), R.id.weixinLogin);
        assertEquals("授权成功", toast());
        assertEquals(unionid, App.sPreferences.getUnionId());
        // The bind screen starts only after the app has asked the server about the union id, so
        // the test waits for a start request before taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity b = nextActivity();
        assertEquals(BindPhoneFragment.class, top(b));
        View v = root(b);
        smsCode(v, phone);
        // This phone has no account yet, so the bind screen asks for a password for the account it
        // will create.
        assertEquals(View.VISIBLE, v.findViewById(R.id.passwordLayout).getVisibility());
        type(v, R.id.passwordOne, "abc123");
        type(v, R.id.passwordTwo, "abc123");
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(true);
        tap(v, R.id.confirm);
        waitFor(() -> "绑定成功！".equals(toast()));
        assertTrue(App.sPreferences.getLoginState());
        assertTrue(b.isFinishing() && choose.isFinishing());
        assertEquals(phone, App.sPreferences.getPhone());
        // The new server record takes the WeChat nickname, the union id and the chosen password.
        assertEquals("微信车友", server.userByPhone(phone).get("Name").getAsString());
        assertEquals(unionid, server.userByPhone(phone).get("unionid").getAsString());
        assertEquals("abc123", server.userByPhone(phone).get("Password").getAsString());

        // logged out, the same WeChat account now logs straight in
        App.sPreferences.setLoginState(false);
        Activity again = loginScreen();
        tap(root(again), R.id.weixinLogin);
        waitFor(() -> "登录成功！".equals(toast()));
        assertTrue(App.sPreferences.getLoginState());
        // The session belongs to the user bound above, not to a new one.
        assertEquals(server.userByPhone(phone).get("UserId").getAsString(), App.sPreferences.getUserId());
        assertTrue(again.isFinishing());
    }

    /** WeChat sign-in with a phone that already has an account: no password block, the WeChat id joins that account. */
    @Test
    public void wechatBindsExistingPhone() throws Exception {
        String phone = register("qwe123");
        // Resets the session and the stored union id left by register, so the WeChat tap starts as
        // a guest with no WeChat link.
        App.sPreferences.setLoginState(false);
        App.sPreferences.setUnionId(null);
        Map<String, String> acc = new HashMap<>();
        acc.put("unionid", "wx" + RND.nextInt(1000000000));
        acc.put("name", "n");
        acc.put("iconurl", "");
        UMShareAPI.setAccount(acc);
        tap(root(loginScreen()), R.id.weixinLogin);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        View v = root(nextActivity());
        smsCode(v, phone);
        // The phone already has an account and a password, so the password block is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.passwordLayout).getVisibility());
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(true);
        tap(v, R.id.confirm);
        waitFor(() -> "绑定成功！".equals(toast()));
        assertEquals(acc.get("unionid"), server.userByPhone(phone).get("unionid").getAsString());
        // Binding adds the union id but keeps the password set at registration.
        assertEquals("qwe123", server.userByPhone(phone).get("Password").getAsString());
    }

    /** Phone binding checks: bad phone, agreement, password rules, a wrong code; a cancelled WeChat sign-in. */
    @Test
    public void bindPhoneChecks() throws Exception {
        // No WeChat account is set, since each test clears it afterward, so authorization is
        // cancelled.
        tap(root(loginScreen()), R.id.weixinLogin);
        assertEquals("授权取消", toast());
        android.os.Bundle args = new android.os.Bundle();
        args.putString("unionid", "wx-check");
        // The bind screen is opened directly, with the union id it would otherwise get from the
        // login-method screen.
        Activity b = open(BindPhoneFragment.class, args);
        View v = root(b);
        // An 11-digit number is still refused, so the phone check is more than a length test, and
        // the code request never reaches the server.
        type(v, R.id.phone, "12345678901");
        tap(v, R.id.getverCodeTv);
        assertEquals("输入的手机号码不正确", toast());
        String phone = freshPhone();
        smsCode(v, phone);
        // On confirm the local checks run in order: agreement, then password length, then matching
        // passwords.
        type(v, R.id.passwordOne, "abc");
        type(v, R.id.passwordTwo, "abc");
        tap(v, R.id.confirm);
        assertEquals("您还未勾选我同意", toast());
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(true);
        tap(v, R.id.confirm);
        assertEquals("密码不能小于6位，请重新设置", toast());
        type(v, R.id.passwordTwo, "abcdef");
        type(v, R.id.passwordOne, "abcdeg");
        tap(v, R.id.confirm);
        assertEquals("输入的密码不一致", toast());
        type(v, R.id.passwordOne, "abcdef");
        // Picks a code certain to differ from the one sent: 111111 if the server happened to send
        // 000000, otherwise 000000.
        type(v, R.id.code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        tap(v, R.id.confirm);
        waitFor(() -> "绑定失败！".equals(toast()));
        // A refused bind creates no user and starts no session.
        assertNull(server.userByPhone(phone));
        assertFalse(App.sPreferences.getLoginState());
        // back warns that without a bound phone there is no login: 取消 stays, 放弃 leaves
        tap(v, R.id.btnBack);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(d).contains("没有绑定手机无法登录星途出行哦"));
        // 取消 closes the dialog and keeps the screen; 确认 on the second try finishes it.
        tap(d, R.id.cancle);
        assertFalse(b.isFinishing());
        tap(v, R.id.btnBack);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm);
        assertTrue(b.isFinishing());
    }

    /** Register with the SMS code from the login-method screen, then the app logs the new user in. */
    @Test
    public void registerWithSmsCode() throws Exception {
        Activity choose = loginScreen();
        tap(root(choose), R.id.btnRight);
        Activity a = nextActivity();
        View v = root(a);
        String phone = freshPhone();
        smsCode(v, phone);
        type(v, R.id.passwordOne, "pass1234");
        type(v, R.id.passwordTwo, "pass1234");
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(true);
        tap(v, R.id.confirm);
        waitFor(() -> App.sPreferences.getLoginState());
        assertEquals("登录成功！", toast());
        assertEquals("pass1234", server.userByPhone(phone).get("Password").getAsString());
        assertEquals(server.userByPhone(phone).get("UserId").getAsString(), App.sPreferences.getUserId());
        assertTrue(a.isFinishing());
        // After registering, the app opens the tab screen for the new user.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Register checks: phone, SMS refusals (known number, resend), agreement, passwords, a wrong code, a taken number. */
    @Test
    public void registerChecks() throws Exception {
        View v = root(open(RegisterFragment.class, null));
        type(v, R.id.phone, "1380000");
        tap(v, R.id.getverCodeTv);
        assertEquals("输入的手机号码不正确", toast());
        // 13800000004 already has an account, so the server refuses to send it a code.
        type(v, R.id.phone, "13800000004");
        tap(v, R.id.getverCodeTv);
        waitFor(() -> "该账户已经被注册".equals(toast()));
        String phone = freshPhone();
        smsCode(v, phone);
        type(v, R.id.passwordOne, "abc12");
        type(v, R.id.passwordTwo, "abc12");
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(true);
        tap(v, R.id.confirm);
        assertEquals("密码不能小于6位，请重新设置", toast());
        type(v, R.id.passwordOne, "abc123");
        type(v, R.id.passwordTwo, "abc124");
        tap(v, R.id.confirm);
        assertEquals("输入的密码不一致", toast());
        type(v, R.id.passwordTwo, "abc123");
        type(v, R.id.code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        tap(v, R.id.confirm);
        waitFor(() -> "输入的手机验证码不一致".equals(toast()));
        assertNull(server.userByPhone(phone));
        ((CheckBox) v.findViewById(R.id.argeeTv)).setChecked(false);
        type(v, R.id.phone, phone);
        tap(v, R.id.confirm);
        assertEquals("您还未勾选我同意", toast());
        // a second screen asking again for the same number within 60 s
        View w = root(open(RegisterFragment.class, null));
        type(w, R.id.phone, phone);
        tap(w, R.id.getverCodeTv);
        waitFor(() -> "短信已经发送，60s内不能再发送".equals(toast()));
    }

    /** Forgotten password from the phone login screen; the new password then logs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        String phone = register("old1234");
        // register leaves the new user logged in; clearing the flag lets the login screen be used
        // as a guest would use it.
        App.sPreferences.setLoginState(false);
        View login = root(open(MainLoginFragment.class, null));
        tap(login, R.id.forgetPsw);
        Activity a = nextActivity();
        assertEquals(ForgetPswFragment.class, top(a));
        View v = root(a);
        smsCode(v, phone);
        type(v, R.id.passwordOne, "new1234");
        type(v, R.id.passwordTwo, "new1234");
        // This screen has no agreement box to tick, unlike register and bind.
        tap(v, R.id.confirm);
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(a.isFinishing());
        assertEquals("new1234", server.userByPhone(phone).get("Password").getAsString());
        // Signs in through the login screen with the new password to prove that the server took
        // it.
        login(phone, "new1234");
        assertEquals(phone, App.sPreferences.getPhone());
    }

    /** Forgotten password checks: unknown number, phone and password rules, a wrong code. */
    @Test
    public void forgetPasswordChecks() throws Exception {
        View v = root(open(ForgetPswFragment.class, null));
        // This number differs from a known-good one only in its first digit, and it is refused
        // without a request.
        type(v, R.id.phone, "23800000004");
        tap(v, R.id.getverCodeTv);
        assertEquals("输入的手机号码不正确", toast());
        type(v, R.id.phone, freshPhone());
        tap(v, R.id.getverCodeTv);
        // An unregistered phone is refused by the server when a code is asked for.
        waitFor(() -> "您还未注册！".equals(toast()));
        String phone = register("old1234");
        v = root(open(ForgetPswFragment.class, null));
        smsCode(v, phone);
        type(v, R.id.passwordOne, "new12");
        type(v, R.id.passwordTwo, "new12");
        tap(v, R.id.confirm);
        assertEquals("密码不能小于6位，请重新设置", toast());
        type(v, R.id.passwordOne, "new123");
        type(v, R.id.passwordTwo, "new124");
        tap(v, R.id.confirm);
        assertEquals("输入的密码不一致", toast());
        type(v, R.id.passwordTwo, "new123");
        type(v, R.id.code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        tap(v, R.id.confirm);
        waitFor(() -> "输入的手机验证码不一致".equals(toast()));
        // A wrong code leaves the old password in place.
        assertEquals("old1234", server.userByPhone(phone).get("Password").getAsString());
    }

    /** Change the password from settings; then the checks and the server's refusal of a wrong current one. */
    @Test
    public void changePassword() throws Exception {
        String phone = register("cur1234");
        Activity a = settings();
        tap(root(a), R.id.resetPwdTv);
        Activity p = nextActivity();
        assertEquals(MineAmendPwdFragment.class, top(p));
        View v = root(p);
        // Confirm starts disabled; tap checks further down that filling the fields enables it.
        assertFalse(v.findViewById(R.id.confirm).isEnabled());
        type(v, R.id.curPwd, "cur1234");
        type(v, R.id.newPwd, "new12");
        type(v, R.id.newPwdTwo, "new12");
        tap(v, R.id.confirm);
        // New-password length and match are checked locally; a wrong current password is caught
        // only by the server.
        assertEquals("密码不能小于6位，请重新输入", toast());
        type(v, R.id.newPwd, "new1234");
        type(v, R.id.newPwdTwo, "new1235");
        tap(v, R.id.confirm);
        assertEquals("密码不一致，请重新设置", toast());
        type(v, R.id.curPwd, "bad1234");
        type(v, R.id.newPwdTwo, "new1234");
        tap(v, R.id.confirm);
        waitFor(() -> "修改失败".equals(toast()));
        type(v, R.id.curPwd, "cur1234");
        tap(v, R.id.confirm);
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(p.isFinishing());
        assertEquals("new1234", server.userByPhone(phone).get("Password").getAsString());
    }

    /** Log out from settings, then switch account through the same pop. */
    @Test
    public void logoutAndSwitchAccount() throws Exception {
        // 13800000002 with 123456 is an account the server already holds.
        login("13800000002", "123456");
        Activity a = settings();
        View v = root(a);
        assertNotNull(withText(v, "退出登录"));
        tap(v, R.id.outLoginTv);
        // Logout opens a PopupWindow, where outTv logs out and loginTv switches account.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        tap(pop.getContentView(), R.id.outTv);
        assertEquals("已退出登录！", toast());
        assertFalse(pop.isShowing());
        assertFalse(App.sPreferences.getLoginState());
        // Logout clears the stored phone and password as well as the flag, and settings hides the
        // entries that need a session.
        assertNull(App.sPreferences.getPhone());
        assertNull(App.sPreferences.getPsw());
        assertEquals(View.GONE, v.findViewById(R.id.outLoginTv).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.resetPwdTv).getVisibility());
        // gated entries ask for a login again
        loginScreen();

        login("13800000002", "123456");
        View w = root(settings());
        tap(w, R.id.outLoginTv);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView(), R.id.loginTv);
        assertEquals(LoginFragment.class, top(nextActivity()));
    }

    /** A session the stand-in no longer knows: ServiceHelper logs in again with the stored phone + password and retries. */
    @Test
    public void unknownSessionLogsInSilently() throws Exception {
        String phone = register("pw12345");
        Activity a = settings();
        // Lets the requests settings makes on opening finish before the sign text is replaced, so
        // none of them triggers the relogin counted below.
        awaitCalls();
        String stale = "stale" + RND.nextInt(1000000);
        App.sPreferences.setSignText(stale);
        // The count taken before the change proves that the relogin really reached the server.
        int logins = server.requests("LogInApi").size();
        tap(root(a), R.id.resetPwdTv);
        View v = root(nextActivity());
        type(v, R.id.curPwd, "pw12345");
        type(v, R.id.newPwd, "pw67890");
        type(v, R.id.newPwdTwo, "pw67890");
        tap(v, R.id.confirm);
        waitFor(() -> "修改成功".equals(toast()));
        assertTrue(server.requests("LogInApi").size() > logins);
        // The retry stored a fresh sign text from the relogin, kept the session and then completed
        // the password change.
        assertNotEquals(stale, App.sPreferences.getSignText());
        assertTrue(App.sPreferences.getLoginState());
        assertEquals("pw67890", server.userByPhone(phone).get("Password").getAsString());
    }
}
