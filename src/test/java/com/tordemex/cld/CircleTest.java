/*
 * Robolectric tests that drive the 玩车圈 tab of MainActivity and the series and region circle pages.
 * They check what these screens show and which requests reach the stub server, with which
 * parameters. Each test starts from playCar, or from open with a circle Bundle, then acts through
 * tap, click and touchLetter. Because answers arrive asynchronously, it waits with until or
 * waitFor. Screens started by a tap are reached through next, which also checks the hosted
 * fragment. Request counts are taken before an action and compared after it, and awaitCalls is
 * called where a pending answer could otherwise be read as the answer to the next action.
 */
package com.tordemex.cld;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.tordemex.cld.stub.StubServer;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.fragment.CityCricleDetailFragment;
import com.tordemex.cld.ui.fragment.LoginFragment;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that long lists lay out all their rows. */
@Config(qualifiers = "h3000dp")
public class CircleTest extends AppTestBase {

    /** MainActivity's 2nd tab (玩车圈), once the categories have loaded. */
    private static View playCar() throws Exception {
        // setup() takes the activity through create, start and resume, so the views exist and are
        // laid out before the tab button is clicked.
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        ((RadioButton) main.findViewById(R.id.radioTwo)).performClick();
        waitFor(() -> ((RadioButton) main.findViewById(R.id.squareBtn)).isChecked());   // categories loaded, square shown
        return main;
    }

    /** Taps the list row (ListView item or clickable RecyclerView row) that shows this text. */
    private static void tap(View root, String text) {
        // The message lists every text on screen, so a missing row shows what was there instead.
        View v = withText(root, text);
        assertTrue("no " + text + " in " + texts(root), v != null);
        while (!(v.getParent() instanceof AdapterView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            // performItemClick needs the row's adapter position and id, so both are looked up from
            // the list; a child index differs from the position once the list has scrolled.
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        }
    }

    /** The visible view with this id (several hidden screens may hold one too). */
    private static View find(View root, int id) {
        // A hidden or gone view cuts off its whole subtree, so screens stacked behind the current
        // one are skipped even when they hold the same id.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Depth-first, so the first visible match in child order is returned.
                View v = find(((android.view.ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }

    private static void click(View root, int id) {
        View v = find(root, id);
        // Fails with all texts on screen rather than a NullPointerException when no visible view
        // has the id.
        assertTrue("no view " + id + " in " + texts(root), v != null);
        v.performClick();
    }

    /** Starts the screen the app asked for and checks which fragment it hosts. */
    private static View next(Class<?> fragment) {
        // Screens are told apart by the "fragment" extra of the started Intent, which holds the
        // full class name of the fragment it hosts.
        Activity a = nextActivity();
        assertEquals(fragment.getName(), a.getIntent().getStringExtra("fragment"));
        return a.getWindow().getDecorView();
    }

    /** Touches the letter bar on this letter (A..Z, # from top to bottom). */
    private static void touchLetter(View root, String letter) {
        View bar = find(root, R.id.myLetterListView);
        // The bar is split into 27 equal slots and the touch lands in the middle of one; for "F"
        // (index 5) on a 540 px bar, y = 5.5 * 540 / 27 = 110.
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) * bar.getHeight() / 27;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time, with x at 5 px inside the bar, make a tap
        // without any move.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
    }

    /**
     * The key differs per test: series pages are opened here with "brandId" or "id", region pages
     * with "id".
     */
    private static Bundle circle(String key, String id, String name) {
        Bundle b = new Bundle();
        b.putString(key, id);
        b.putString("name", name);
        return b;
    }

    /** waitFor that tells what the screen showed when it timed out. */
    private static void until(View root, java.util.concurrent.Callable<Boolean> cond) throws Exception {
        // Same wait, but a timeout is rethrown with the screen's texts and the last requests the
        // server saw.
        try {
            waitFor(cond);
        } catch (AssertionError e) {
            List<StubServer.Req> r = server.requests();
            // Keeps at most the last six requests; with only 4 recorded, max(0, 4 - 6) = 0 and
            // subList(0, 4) keeps all of them.
            throw new AssertionError("timed out on " + texts(root) + " after " + r.subList(Math.max(0, r.size() - 6), r.size()));
        }
    }

    /**
     * Tests read this before an action and compare it after, so they only count requests that the
     * action caused.
     */
    private static int requests(String endpoint) {
        return server.requests(endpoint).size();
    }

    /**
     * The latest request to this endpoint; its params show what the last screen action sent.
     */
    private static StubServer.Req last(String endpoint) {
        return server.lastRequest(endpoint);
    }

    /** The essence and all selectors show the posts of their category, one tab per interest circle. */
    @Test
    public void browseCirclePostsByCategory() throws Exception {
        View main = playCar();
        ((RadioButton) main.findViewById(R.id.essenceBtn)).performClick();
        // Waits for both an essence post and the 摄影 tab, so the essence list and its category tabs
        // have both been built.
        until(main, () -> texts(main).contains("夏季自驾游必备清单") && texts(main).contains("摄影"));
        assertFalse(texts(main).contains("速腾改装排气分享"));     // not marked essence
        awaitCalls();   // the essence tabs' answers are in, so the next requests are 全部's
        ((RadioButton) main.findViewById(R.id.allBtn)).performClick();
        until(main, () -> texts(main).contains("速腾改装排气分享"));
        assertEquals("1", last("PlayRim_Content").params.get("DhId"));   // 全部 reloads with the first category
        tap(main, "速腾改装排气分享");
        // The row's tap starts an activity whose "bundle" extra carries the post Id; 1002 is the
        // id the stub answers for 速腾改装排气分享.
        assertEquals("1002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle").getString("Id"));
    }

    /** 更多 opens the follow manager; a tap follows or unfollows, and back reloads the tabs. */
    @Test
    public void manageFollowedInterestCircles() throws Exception {
        // A user must be logged in here, because for guests 更多 opens the login screen instead, as
        // followNeedsLoginAndIsForNonAdmins checks.
        login("13800000003", "123456");
        View main = playCar();
        ((RadioButton) main.findViewById(R.id.allBtn)).performClick();
        until(main, () -> texts(main).contains("自驾游"));            // 全部 + the mandatory circle
        assertFalse(texts(main).contains("摄影"));
        click(main, R.id.moreBtn);
        until(main, () -> texts(main).contains("点击添加关注") && texts(main).contains("摄影"));
        tap(main, "摄影");
        // OperationType 1 is the follow sent by this tap; the unfollow later in the test sends 2.
        waitFor(() -> requests("InterestSetting") > 0 && "15".equals(last("InterestSetting").params.get("InterestId")));
        assertEquals("1", last("InterestSetting").params.get("OperationType"));
        List<String> t = texts(main);
        assertTrue(t.indexOf("摄影") < t.indexOf("点击添加关注"));   // moved up to 我的关注
        assertTrue(t.indexOf("自驾游") < t.indexOf("摄影"));
        // The row views are the texts' parents, and their RecyclerView sits one level above them.
        View from = (View) withText(main, "摄影").getParent(), to = (View) withText(main, "自驾游").getParent();
        View rv = (View) from.getParent();                          // long press, then drag onto 自驾游
        long now = SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        from.performLongClick();
        // The move is split into ten steps, each 10 ms apart, so the drag sees gradual motion;
        // with lefts of 0 and 200 px, step i moves x by 19.5 * i, ending 5 px short of the
        // target's left edge.
        for (int i = 1; i <= 10; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x + (to.getLeft() - from.getLeft() - 5) * i / 10f, y, 0));
        // The UP lands on the centre of the target row, which completes the drop there.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, to.getLeft() + to.getWidth() / 2f, y, 0));
        until(main, () -> texts(main).indexOf("摄影") < texts(main).indexOf("自驾游"));
        // Going back leaves the manager; the tabs reload, and the wait below needs the hint text
        // to be gone.
        click(main, R.id.btnBack);
        until(main, () -> texts(main).contains("摄影") && !texts(main).contains("点击添加关注"));
        click(main, R.id.moreBtn);
        until(main, () -> texts(main).contains("点击添加关注") && texts(main).contains("摄影"));
        tap(main, "摄影");                                          // unfollow
        waitFor(() -> "2".equals(last("InterestSetting").params.get("OperationType")));
        click(main, R.id.btnBack);
        until(main, () -> !texts(main).contains("摄影") && texts(main).contains("自驾游"));
    }

    /** The square lists my clubs; its buttons open the series and region circles. */
    @Test
    public void squareShowsMyClubs() throws Exception {
        login("13800000002", "123456");
        // Counted before playCar because opening the tab itself sends PlayRim_CarSquare; the wait
        // needs at least three new requests.
        int squares = requests("PlayRim_CarSquare");
        View main = playCar();
        until(main, () -> requests("PlayRim_CarSquare") >= squares + 3 && texts(main).contains("车系") && texts(main).contains("地区"));
        awaitCalls();
        ((RadioButton) main.findViewById(R.id.essenceBtn)).performClick();   // the clubs' answer may come after the
        ((RadioButton) main.findViewById(R.id.squareBtn)).performClick();    // header was built: a second visit shows them
        until(main, () -> texts(main).contains("北京大众车友会"));
        click(main, R.id.carBtn);
        // next returns the started screen's window, whose texts are checked for the series circle
        // title.
        assertTrue(texts(next(com.tordemex.cld.ui.fragment.CityOrCityCricleFragment.class)).contains("车系圈"));
        click(main, R.id.cityBtn);
        assertTrue(texts(next(com.tordemex.cld.ui.fragment.CityCricleFragment.class)).contains("地区"));
        tap(main, "北京大众车友会");
        // A club row starts a screen whose "bundle" extra carries the club id, 101 for 北京大众车友会.
        assertEquals("101", nextActivity().getIntent().getBundleExtra("bundle").getString("id"));
    }

    /** 车系圈 shows the posts of all series circles; the brand picker (letter bar) opens a series' page. */
    @Test
    public void pickCarSeriesCircle() throws Exception {
        View main = playCar();
        click(main, R.id.carBtn);
        View list = next(com.tordemex.cld.ui.fragment.CityOrCityCricleFragment.class);
        until(list, () -> texts(list).contains("速腾改装排气分享") && texts(list).contains("卡罗拉保养周期心得"));
        assertFalse(texts(list).contains("夏季自驾游必备清单"));     // in no series circle
        // typeLayout opens the brand picker as a separate activity.
        click(list, R.id.typeLayout);
        Activity picker = nextActivity();
        View p = picker.getWindow().getDecorView();
        until(p, () -> texts(p).contains("丰田"));
        ListView groups = (ListView) find(p, R.id.listView);
        touchLetter(p, "F");
        // If the letter touch selected no row, the first visible row is checked instead, so either
        // setSelection or a scroll counts as jumping to the F group.
        assertEquals("F", ((com.tordemex.cld.bean.CityCarObj) groups.getAdapter().getItem(groups.getSelectedItemPosition() < 0 ? groups.getFirstVisiblePosition() : groups.getSelectedItemPosition())).getInitial());
        tap(p, "丰田");
        until(p, () -> texts(p).contains("卡罗拉"));
        tap(p, "卡罗拉");
        // Picking a series finishes the picker and starts the series page, whose bundle carries
        // that series' brandId and name.
        assertTrue(picker.isFinishing());
        Bundle b = nextActivity().getIntent().getBundleExtra("bundle");
        assertEquals("303", b.getString("brandId"));
        assertEquals("卡罗拉", b.getString("name"));
    }

    /** 地区 shows the posts of the region circles; the city picker opens a city's page. */
    @Test
    public void pickRegionCircle() throws Exception {
        View main = playCar();
        click(main, R.id.cityBtn);
        View list = next(com.tordemex.cld.ui.fragment.CityCricleFragment.class);
        until(list, () -> texts(list).contains("北京周末哪里洗车好") && texts(list).contains("卡罗拉保养周期心得"));
        assertFalse(texts(list).contains("速腾改装排气分享"));
        click(list, R.id.typeLayout);
        Activity picker = nextActivity();
        View p = picker.getWindow().getDecorView();
        until(p, () -> texts(p).contains("杭州"));
        touchLetter(p, "H");
        ListView groups = (ListView) find(p, R.id.listView);
        assertEquals("H", ((com.tordemex.cld.bean.CityCarObj) groups.getAdapter().getItem(groups.getSelectedItemPosition() < 0 ? groups.getFirstVisiblePosition() : groups.getSelectedItemPosition())).getInitial());
        tap(p, "杭州");
        assertTrue(picker.isFinishing());
        View page = next(CityCricleDetailFragment.class);
        until(page, () -> texts(page).contains("杭州") && texts(page).contains("卡罗拉保养周期心得"));
        // The region page asks for posts with the picked city's id in TwoBrandId, 504 for 杭州.
        assertEquals("504", last("CityCircle_Content").params.get("TwoBrandId"));
    }

    /** A series circle page: name, followers, managers, pinned post, posts, sort tabs. */
    @Test
    public void carSeriesCirclePage() throws Exception {
        View page = open(com.tordemex.cld.ui.fragment.CarCricleDetailFragment.class, circle("brandId", "301", "速腾")).getWindow().getDecorView();
        until(page, () -> texts(page).contains("北京大众车友会夏日自驾活动") && texts(page).contains("关注"));
        awaitCalls();   // building the header asks for the first sort again; that answer is in before a sort tab is tapped
        List<String> t = texts(page);
        assertTrue(t.toString(), t.contains("速腾") && t.contains("速腾改装排气分享"));
        // The follower line reads "关注 " followed by the count, so it is matched by prefix.
        assertTrue(t.toString(), t.stream().anyMatch(x -> x.startsWith("关注 ")));
        ((RadioButton) find(page, R.id.radioTwo)).performClick();       // 精华: none here
        // 精华 sends SortType 2; the stub has no essence posts for this circle, so the empty text
        // shows.
        until(page, () -> "2".equals(last("CarCircle_Content").params.get("SortType")) && texts(page).contains("暂无帖子"));
        awaitCalls();
        ((RadioButton) find(page, R.id.radioThree)).performClick();
        until(page, () -> "3".equals(last("CarCircle_Content").params.get("SortType")) && !texts(page).contains("暂无帖子"));
        click(page, R.id.actLayout);
        // Taken before next starts the activities screen, so the wait only passes on a request
        // that this screen sent.
        int acts = requests("CarCircle_Activity");
        next(com.tordemex.cld.ui.fragment.CarCricleActFragment.class);
        waitFor(() -> requests("CarCircle_Activity") > acts);
    }

    /** A region circle page opened from the square by id. */
    @Test
    public void regionCirclePage() throws Exception {
        View page = open(CityCricleDetailFragment.class, circle("id", "501", "北京")).getWindow().getDecorView();
        until(page, () -> texts(page).contains("北京周末哪里洗车好") && texts(page).contains("关注"));
        // The top content is asked for with the id passed in the opening Bundle.
        assertEquals("501", last("CityCircle_TopContent").params.get("Id"));
        assertTrue(texts(page).stream().anyMatch(x -> x.startsWith("关注 ")));
        click(page, R.id.actLayout);
        int acts = requests("CityCircle_Activity");
        next(com.tordemex.cld.ui.fragment.CarCricleActFragment.class);
        waitFor(() -> requests("CityCircle_Activity") > acts);
    }

    /** Following a series and a region circle flips the label, and the square then lists them. */
    @Test
    public void followAndUnfollowCircle() throws Exception {
        login("13800000004", "123456");
        View car = open(com.tordemex.cld.ui.fragment.CarCricleDetailFragment.class, circle("id", "304", "凯美瑞")).getWindow().getDecorView();
        until(car, () -> texts(car).contains("关注"));
        click(car, R.id.addLayout);
        // Asserted right after the click, before any wait, because the label flips before the
        // server answers.
        assertTrue(texts(car).contains("已关注"));
        until(car, () -> "关注成功".equals(toast()));
        StubServer.Req r = last("ConcernAPI");
        assertEquals("304", r.params.get("CarId"));
        assertEquals("1", r.params.get("Type"));
        // ConcernType 0 is a follow and 1 an unfollow; Type is 1 for a series circle and 0 for a
        // region circle.
        assertEquals("0", r.params.get("ConcernType"));
        View city = open(CityCricleDetailFragment.class, circle("id", "505", "宁波")).getWindow().getDecorView();
        until(city, () -> texts(city).contains("关注"));
        click(city, R.id.addLayout);
        waitFor(() -> "0".equals(last("ConcernAPI").params.get("Type")) && "关注成功".equals(toast()));
        View main = playCar();
        until(main, () -> texts(main).contains("凯美瑞") && texts(main).contains("宁波"));
        // The main window is still alive, so its square rows can be tapped after the pages opened
        // above.
        tap(main, "凯美瑞");
        View again = next(com.tordemex.cld.ui.fragment.CarCricleDetailFragment.class);
        until(again, () -> texts(again).contains("已关注"));
        click(again, R.id.addLayout);
        assertTrue(texts(again).contains("关注"));
        waitFor(() -> "取消关注成功".equals(toast()));
        assertEquals("1", last("ConcernAPI").params.get("ConcernType"));
        tap(main, "宁波");
        View cityAgain = next(CityCricleDetailFragment.class);
        until(cityAgain, () -> texts(cityAgain).contains("已关注"));
        click(cityAgain, R.id.addLayout);
        waitFor(() -> "取消关注成功".equals(toast()));
    }

    /** Guests get empty square sections and are sent to login by 更多 and 关注; an admin gets 发活动 instead of 关注. */
    @Test
    public void followNeedsLoginAndIsForNonAdmins() throws Exception {
        int squares = requests("PlayRim_CarSquare");
        View main = playCar();
        until(main, () -> texts(main).contains("车系") && texts(main).contains("地区"));
        // Both square sections, series and region, show the empty hint for a guest.
        assertEquals(2, texts(main).stream().filter(x -> x.equals("快去寻找属于你的圈子 吧 ")).count());
        // A guest sends no PlayRim_CarSquare at all, so the count is unchanged.
        assertEquals(squares, requests("PlayRim_CarSquare"));
        ((RadioButton) main.findViewById(R.id.allBtn)).performClick();
        click(main, R.id.moreBtn);
        next(LoginFragment.class);
        View page = open(com.tordemex.cld.ui.fragment.CarCricleDetailFragment.class, circle("id", "302", "高尔夫")).getWindow().getDecorView();
        until(page, () -> texts(page).contains("关注"));
        int concerns = requests("ConcernAPI");
        click(page, R.id.addLayout);
        next(LoginFragment.class);
        // The guest's tap opened login without flipping the label or sending ConcernAPI.
        assertTrue(texts(page).contains("关注") && !texts(page).contains("已关注"));
        assertEquals(concerns, requests("ConcernAPI"));

        login("13800000001", "admin123");
        View admin = open(com.tordemex.cld.ui.fragment.CarCricleDetailFragment.class, circle("id", "302", "高尔夫")).getWindow().getDecorView();
        until(admin, () -> texts(admin).contains("发活动"));
        click(admin, R.id.addLayout);
        Activity web = nextActivity();
        // For an admin, addLayout opens a web page for posting an activity, carrying the circle's
        // CarId and the admin's UserId, instead of following.
        assertTrue(web.getIntent().getBundleExtra("bundle").getString("url").contains("SendActivity?Type=3&CarId=302&UserId=1"));
        assertEquals(concerns, requests("ConcernAPI"));
    }

    /** A circle page left open after the same follow was made on another: the server refuses, with the code's own toast. */
    @Test
    public void staleFollowIsRefused() throws Exception {
        login("13800000004", "123456");
        View a = open(com.tordemex.cld.ui.fragment.CarCricleDetailFragment.class, circle("id", "305", "3系")).getWindow().getDecorView();
        View b = open(com.tordemex.cld.ui.fragment.CarCricleDetailFragment.class, circle("id", "305", "3系")).getWindow().getDecorView();
        // Two pages of the same circle are open at once, both showing 关注 before either is tapped.
        until(b, () -> texts(a).contains("关注") && texts(b).contains("关注"));
        click(a, R.id.addLayout);
        until(a, () -> "关注成功".equals(toast()));
        click(b, R.id.addLayout);
        // The second page still shows 关注, but the server refuses the repeated follow, and the page
        // shows its generic error toast.
        until(b, () -> "系统出错".equals(toast()));
    }
}
