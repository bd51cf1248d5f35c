package com.tordemex.cld;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.fragment.HomeFragment;
import com.tordemex.cld.ui.fragment.MineFragment;
import com.tordemex.cld.ui.fragment.RegisterFragment;
import com.tordemex.cld.ui.fragment.SearchFragment;
import com.tordemex.cld.ui.fragment.SearchResultFragment;
import com.tordemex.cld.ui.fragment.TalkFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, official topics and user pages, from the app's start against the stand-in server. */
@Config(qualifiers = "w360dp-h4000dp") // a tall screen, so every row of the short lists is laid out
public class SearchUserTest extends AppTestBase {

    /** The first added fragment of this class under fm (depth first). */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        if (fm.getFragments() == null) return null;
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (c.isInstance(f) && f.isAdded()) return c.cast(f);
            T t = find(f.getChildFragmentManager(), c);
            if (t != null) return t;
        }
        return null;
    }

    /** As AppTestBase.waitFor, letting the main looper's clock run too (page switches, delayed posts). */
    protected static void waitFor(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        AppTestBase.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return cond.call();
        });
    }

    /** The first visible view showing exactly this text that is not a text field. */
    static View shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || root instanceof EditText) return null;
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = shown(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the view with this id (after the looper has run, as ButterKnife lets one tap through per frame). */
    static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Taps the view showing this text (or the nearest ancestor that takes taps). */
    static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = shown(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Texts of the dialog on top, or null when none is showing. */
    static List<String> dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : texts(d.getWindow().getDecorView());
    }

    static void dialogTap(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Runs the tap and starts the screen it opens (earlier start requests, e.g. the one after login, are dropped). */
    static View opens(Runnable tap) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap.run();
        return root(nextActivity());
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static org.robolectric.android.controller.ActivityController<MainActivity> app;

    /** Starts the app from its launcher activity; the one this test started before is closed first (once its calls are answered), as only one runs at a time. */
    static MainActivity start() throws Exception {
        if (app != null) {
            awaitCalls();
            app.pause().stop().destroy();
        }
        app = Robolectric.buildActivity(MainActivity.class).setup();
        return app.get();
    }

    /** Starts the app and taps the search button of the Home tab; returns the search screen's view. */
    static View openSearch(MainActivity a) throws Exception {
        waitFor(() -> find(a.getSupportFragmentManager(), HomeFragment.class) != null);
        click(find(a.getSupportFragmentManager(), HomeFragment.class).getView(), R.id.btnRight);
        waitFor(() -> find(a.getSupportFragmentManager(), SearchFragment.class) != null);
        return find(a.getSupportFragmentManager(), SearchFragment.class).getView();
    }

    /** Types a term on the search screen, taps 搜索 and returns the result screen's view. */
    static View search(String term) throws Exception {
        MainActivity a = start();
        View s = openSearch(a);
        ((EditText) s.findViewById(R.id.txtTitle)).setText(term);
        click(s, R.id.starBtn);
        waitFor(() -> find(a.getSupportFragmentManager(), SearchResultFragment.class) != null);
        return find(a.getSupportFragmentManager(), SearchResultFragment.class).getView();
    }

    /** Searches users by name and opens the named one's profile page. */
    static View profile(String name) throws Exception {
        View r = search(name);
        tap(r, "用户");
        waitFor(() -> shown(r, name) != null);
        View p = opens(() -> tap(r, name));
        waitFor(() -> texts(p).contains(name) && texts(p).stream().anyMatch(t -> t.startsWith("粉丝:")));
        return p;
    }

    /** Runs the tap, starts the screen it opens and lets that screen's first request to this endpoint be answered. */
    static View answered(String endpoint, Runnable tap) throws Exception {
        int n = server.requests(endpoint).size();
        View v = opens(tap);
        waitFor(() -> server.requests(endpoint).size() > n);
        Thread.sleep(200);
        waitFor(() -> true);
        return v;
    }

    /** Registers a fresh phone through the app's register screen, which logs it in; returns the new user's name. */
    static String register() throws Exception {
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        View r = root(open(RegisterFragment.class, null));
        ((EditText) r.findViewById(R.id.phone)).setText(phone);
        click(r, R.id.getverCodeTv);
        waitFor(() -> server.lastSmsCode(phone) != null);
        ((EditText) r.findViewById(R.id.code)).setText(server.lastSmsCode(phone));
        ((EditText) r.findViewById(R.id.passwordOne)).setText("123456");
        ((EditText) r.findViewById(R.id.passwordTwo)).setText("123456");
        ((CheckBox) r.findViewById(R.id.argeeTv)).setChecked(true);
        click(r, R.id.confirm);
        waitFor(() -> server.userByPhone(phone) != null && App.sPreferences.getLoginState()
                && server.userByPhone(phone).get("UserId").getAsString().equals(App.sPreferences.getUserId()));
        return server.userByPhone(phone).get("Name").getAsString();
    }

    /** Posts a talk through the app's talk screen. */
    static void postTalk(String text) throws Exception {
        View t = root(open(TalkFragment.class, null));
        ((EditText) t.findViewById(R.id.editView)).setText(text);
        click(t, R.id.btnRight);
        waitFor(() -> "发布成功".equals(toast()));
    }

    @After
    public void closeApp() {
        app = null;
    }

    /** Hot words and typed words find posts, talks and users; a new term on the result screen reloads the lists. */
    @Test
    public void searchFindsPostsTalksAndUsers() throws Exception {
        MainActivity a = start();
        View s = openSearch(a);
        waitFor(() -> texts(s).contains("保养"));
        tap(s, "保养");
        waitFor(() -> find(a.getSupportFragmentManager(), SearchResultFragment.class) != null);
        View r = find(a.getSupportFragmentManager(), SearchResultFragment.class).getView();
        waitFor(() -> texts(r).contains("卡罗拉保养周期心得"));
        EditText term = r.findViewById(R.id.txtTitle);
        assertEquals("保养", term.getText().toString());
        awaitCalls(); // every tab has its answer for the first term before a new one is sent
        term.setText("改装");
        click(r, R.id.starBtn);
        waitFor(() -> texts(r).contains("速腾改装排气分享"));
        assertFalse(texts(r).contains("卡罗拉保养周期心得"));
        tap(r, "用户");
        waitFor(() -> texts(r).contains("改装玩家"));
        awaitCalls();
        term.setText("轮毂");
        click(r, R.id.starBtn);
        tap(r, "微说");
        waitFor(() -> texts(r).contains("新装的轮毂到货了！"));
        View d = opens(() -> tap(r, "新装的轮毂到货了！"));
        waitFor(() -> texts(d).contains("新装的轮毂到货了！"));
    }

    /** A user registered and a talk posted through the app are found by the words typed. */
    @Test
    public void searchFindsWhatTheAppCreated() throws Exception {
        String name = register();
        String word = "夜游" + new Random().nextInt(1000000);
        postTalk("周末" + word + "长城");
        View r = search(word);
        tap(r, "微说");
        waitFor(() -> texts(r).contains("周末" + word + "长城"));
        assertTrue(texts(r).contains(name));
        EditText term = r.findViewById(R.id.txtTitle);
        awaitCalls();
        term.setText(name);
        click(r, R.id.starBtn);
        tap(r, "用户");
        waitFor(() -> texts(r).contains(name) && !texts(r).contains("周末" + word + "长城"));
    }

    /** Search checks: blank terms are refused with the code's toast on both screens; no match shows the empty texts. */
    @Test
    public void searchChecks() throws Exception {
        MainActivity a = start();
        waitFor(() -> find(a.getSupportFragmentManager(), HomeFragment.class) != null);
        click(find(a.getSupportFragmentManager(), HomeFragment.class).getView(), R.id.btnRight);
        a.onBackPressed();                                 // left before the hot words are in
        assertNull(find(a.getSupportFragmentManager(), SearchFragment.class));
        awaitCalls();
        View s = openSearch(a);
        ((EditText) s.findViewById(R.id.txtTitle)).setText("  ");
        click(s, R.id.starBtn);
        assertEquals("内容不能为空", toast());
        assertNull(find(a.getSupportFragmentManager(), SearchResultFragment.class));
        View r = search("无此词" + new Random().nextInt(1000));
        waitFor(() -> texts(r).contains("搜不到帖子") || texts(r).contains("搜不到微说"));
        tap(r, "用户");
        waitFor(() -> texts(r).contains("搜不到用户"));
        ((EditText) r.findViewById(R.id.txtTitle)).setText("");
        int before = server.requests("Foreign_SearchAPI").size();
        click(r, R.id.starBtn);
        waitFor(() -> "内容不能为空".equals(toast()));
        assertEquals(before, server.requests("Foreign_SearchAPI").size());
    }

    /** The topic icon on the search screen lists the official topics; a topic opens its detail. */
    @Test
    public void officialTopics() throws Exception {
        MainActivity a = start();
        View s = openSearch(a);
        View t = opens(() -> click(s, R.id.topicIcon));
        waitFor(() -> t.findViewById(R.id.itemComment) != null);
        assertTrue(texts(t).contains("话题"));
        assertEquals("1", server.lastRequest("Personal_OfficialTopicAPI").params.get("PageIndex"));
        View d = opens(() -> tap(t, ((android.widget.TextView) t.findViewById(R.id.itemComment)).getText().toString()));
        waitFor(() -> texts(d).contains("夏季自驾游必备清单") || texts(d).contains("你最喜欢哪款车型？"));
    }

    /** A user's page shows their profile and follow state; 帖子 lists their posts, essence posts and talks. */
    @Test
    public void profileAndPosts() throws Exception {
        login("13800000003", "123456");
        View p = profile("老司机阿强");
        assertTrue(texts(p).containsAll(java.util.Arrays.asList("[5]", "爱车如命", "互相关注")));
        click(p, R.id.vedioLayout);
        assertEquals("等待开放！", toast());
        View l = opens(() -> click(p, R.id.postLayout));
        waitFor(() -> texts(l).contains("速腾改装排气分享"));
        assertTrue(texts(l).containsAll(java.util.Arrays.asList("全部帖子", "精华帖子", "Ta的微说")));
        click(l, R.id.radioTwo);
        waitFor(() -> texts(l).contains("Ta的帖子还在构思中") && !texts(l).contains("速腾改装排气分享"));
        click(l, R.id.radioThree);
        waitFor(() -> texts(l).contains("今天洗完车就下雨，心累。"));
        View d = opens(() -> tap(l, "今天洗完车就下雨，心累。"));
        waitFor(() -> texts(d).contains("今天洗完车就下雨，心累。"));
        assertEquals("3", server.lastRequest("Foreign_ContentList").params.get("Id"));
    }

    /** Another user's follows and fans, and my own from the Mine tab. */
    @Test
    public void followsAndFans() throws Exception {
        login("13800000002", "123456");
        View p = profile("小鹿爱自驾");
        View f = opens(() -> click(p, R.id.attentionTv));
        waitFor(() -> texts(f).contains("小鹿爱自驾的关注") && texts(f).contains("老司机阿强"));
        assertTrue(texts(f).contains("官方小编"));
        View g = opens(() -> click(p, R.id.fansTv));
        waitFor(() -> texts(g).contains("小鹿爱自驾的粉丝") && texts(g).contains("老司机阿强"));
        View q = opens(() -> tap(g, "老司机阿强"));
        waitFor(() -> texts(q).contains("爱车如命"));

        MainActivity a = start();
        click(root(a), R.id.radioFive);
        waitFor(() -> find(a.getSupportFragmentManager(), MineFragment.class) != null);
        View m = find(a.getSupportFragmentManager(), MineFragment.class).getView();
        View mine = opens(() -> click(m, R.id.attentionTv));
        waitFor(() -> texts(mine).contains("我的关注") && texts(mine).contains("小鹿爱自驾"));
        assertFalse(texts(mine).contains("改装玩家"));
        View fans = opens(() -> click(m, R.id.fansTv));
        waitFor(() -> texts(fans).contains("我的粉丝") && texts(fans).contains("改装玩家"));
    }

    /** Follow and unfollow from a user's page, from the detail page and from my follow list; the lists follow. */
    @Test
    public void followAndUnfollow() throws Exception {
        String me = register();
        View p = profile("改装玩家");
        assertTrue(texts(p).contains("未关注"));
        click(p, R.id.attentionBtn);
        waitFor(() -> dialog() != null && dialog().contains("关注成功"));
        dialogTap("确认");
        waitFor(() -> texts(p).contains("已关注"));
        View fans = opens(() -> click(p, R.id.fansTv));
        waitFor(() -> texts(fans).contains(me));

        MainActivity a = start();
        click(root(a), R.id.radioFive);
        waitFor(() -> find(a.getSupportFragmentManager(), MineFragment.class) != null);
        View mine = opens(() -> click(find(a.getSupportFragmentManager(), MineFragment.class).getView(), R.id.attentionTv));
        waitFor(() -> texts(mine).contains("改装玩家"));
        tap(mine, "已关注");
        assertTrue(dialog().contains("是否取消关注"));
        dialogTap("确认");
        waitFor(() -> dialog() != null && dialog().contains("取消关注成功") && !texts(mine).contains("改装玩家"));
        dialogTap("确认");

        View info = personInfo(profile("改装玩家"));
        waitFor(() -> texts(info).contains("未关注"));
        click(info, R.id.attendLayout);
        waitFor(() -> texts(info).contains("已关注"));
        assertTrue(dialog().contains("关注成功"));
    }

    /** Follow refusals: following oneself is refused by the server with the code's toast. */
    @Test
    public void followSelfRefused() throws Exception {
        String me = register();
        View p = profile(me);
        click(p, R.id.attentionBtn);
        waitFor(() -> "您不能关注自己".equals(toast()));
        assertTrue(dialog() == null || !dialog().contains("关注成功"));
    }

    /** Opens MineMoreFragment from a user's page and its 个人资料 row. */
    static View personInfo(View profile) throws Exception {
        View more = opens(() -> click(profile, R.id.moreBtn));
        View info = answered("Foreign_User", () -> click(more, R.id.personTv));
        waitFor(() -> texts(info).stream().anyMatch(t -> t.startsWith("粉丝：")));
        return info;
    }

    /** A tip given through a talk's gold grid shows on the author's reward records (and following from the talk shows on the author's page). */
    @Test
    public void rewardRecords() throws Exception {
        String author = register();
        String word = "打赏" + new Random().nextInt(1000000);
        postTalk("求" + word);
        register();
        View r = search(word);
        tap(r, "微说");
        waitFor(() -> texts(r).contains("求" + word));
        View d = opens(() -> tap(r, "求" + word));
        waitFor(() -> d.findViewById(R.id.goldGrid) != null && ((AdapterView<?>) d.findViewById(R.id.goldGrid)).getCount() > 0);
        AdapterView<?> grid = d.findViewById(R.id.goldGrid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(dialog().contains("确定打赏吗？"));
        dialogTap("确认");
        waitFor(() -> dialog() != null && dialog().contains("打赏成功"));
        dialogTap("确认");
        tap(d, "+关注");                                   // from the detail page
        waitFor(() -> shown(d, "已关注") != null && dialog() != null && dialog().contains("关注成功"));
        dialogTap("确认");
        View p = opens(() -> click(d, R.id.uesrIcon));
        waitFor(() -> texts(p).contains(author) && texts(p).contains("粉丝:1"));
        assertTrue(texts(p).contains("已关注"));
        View rec = opens(() -> click(p, R.id.rewardBtn));
        waitFor(() -> texts(rec).contains("栋别墅"));
        List<String> t = texts(rec);
        assertTrue(t.contains(author + "的打赏"));
        assertEquals("1", t.get(t.indexOf("朵花") - 1));
        assertEquals("0", t.get(t.indexOf("颗心") - 1));
    }

    /** 更多 → 个人资料 shows the user's detailed info. */
    @Test
    public void detailedInfo() throws Exception {
        login("13800000004", "123456");
        View info = personInfo(profile("老司机阿强"));
        waitFor(() -> texts(info).contains("老司机阿强"));
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("1988-05-20", "上海", "男", "爱车如命", "5", "2017-03-02 09:00:00")));
    }

    /** Blacklisting a user after the confirm; then every row of their page refuses, and a repeat is refused. */
    @Test
    public void blacklistUser() throws Exception {
        String me = register();
        View p = profile("小鹿爱自驾");
        View more = answered("Foreign_User", () -> click(p, R.id.moreBtn));
        click(more, R.id.blacklistTv);
        assertTrue(dialog().contains("加入黑名单之后,你们将无法互相查看评论，私信，打赏?"));
        dialogTap("确认");
        waitFor(() -> "加入黑名单成功！".equals(toast()) && texts(more).contains("已将好友设置黑名单"));
        click(more, R.id.blacklistTv);
        assertTrue(dialog().contains("已加入黑名单"));
        dialogTap("确认");

        View again = profile("小鹿爱自驾");
        click(again, R.id.postLayout);
        assertTrue(dialog().contains("已加入黑名单"));
        dialogTap("确认");
        click(again, R.id.attentionBtn);
        assertTrue(dialog().contains("已加入黑名单"));

        // blacklisting oneself is refused by the server with the code's second toast
        View self = profile(me);
        View more2 = answered("Foreign_User", () -> click(self, R.id.moreBtn));
        click(more2, R.id.blacklistTv);
        dialogTap("确认");
        waitFor(() -> "已经加入黑名单中！".equals(toast()));
        assertFalse(texts(more2).contains("已将好友设置黑名单"));
    }
}
