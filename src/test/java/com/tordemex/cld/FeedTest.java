package com.tordemex.cld;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.activity.SingleArtActivity;
import com.tordemex.cld.ui.fragment.LoginFragment;
import com.tordemex.cld.ui.fragment.MainFragment;
import com.tordemex.cld.ui.fragment.WebFragment;
import com.tordemex.cld.utils.ExtraKeyConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start, tabs and feeds (reading a post from the home feed is PostTest.readPostFromHome); a tall screen lays out the whole first page of a feed. */
@Config(qualifiers = "w360dp-h4000dp")
public class FeedTest extends AppTestBase {

    /**
     * Waits for a known post title so the first feed page is loaded before any caller inspects the
     * window.
     */
    private static MainActivity home() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("卡罗拉保养周期心得"));
        return a;
    }

    /** A guest continues from the login choice to the tabs. */
    @Test
    public void guestContinuesToTabs() throws Exception {
        Activity login = open(LoginFragment.class, null);
        login.findViewById(R.id.touristTv).performClick();
        // Choosing the guest path finishes the login screen itself rather than leaving it under
        // the tabs.
        assertTrue(login.isFinishing());
        Activity main = nextActivity();
        assertTrue(main instanceof MainActivity);
        assertFalse(App.sPreferences.getLoginState());
    }

    /** The bottom tabs switch pages; the "+" menu's items are login-gated for a guest. */
    @Test
    public void tabsSwitchAndPlusMenuAsksGuestToLogIn() throws Exception {
        MainActivity a = home();
        View root = a.getWindow().getDecorView();
        withText(root, "我的").performClick();
        waitFor(() -> texts(root).contains("设置") || texts(root).contains("登录/注册"));
        assertFalse(texts(root).contains("卡罗拉保养周期心得"));
        withText(root, "首页").performClick();
        waitFor(() -> texts(root).contains("卡罗拉保养周期心得"));
        root.findViewById(R.id.radioMid).performClick();
        // A PopupWindow has its own window, so its content is not under the activity's decor view;
        // the private popWindow field is read to reach it.
        java.lang.reflect.Field f = MainFragment.class.getDeclaredField("popWindow");
        f.setAccessible(true);
        PopupWindow pop = (PopupWindow) f.get(a.getSupportFragmentManager().findFragmentById(R.id.fl_container));
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.sayLayout).performClick();
        assertEquals(LoginFragment.class.getName(), nextIntentFragment());
    }

    /** A banner with a post id opens the post; one with a web link opens the web page. */
    @Test
    public void bannerOpensPostOrWebPage() throws Exception {
        View root = home().getWindow().getDecorView();
        ViewPager banner = findBanner(root);
        banner.getChildAt(0).performClick();
        Activity post = nextActivity();
        assertTrue(post instanceof SingleArtActivity);
        assertEquals("1001", post.getIntent().getBundleExtra(ExtraKeyConstant.KEY_BUNDLE).getString("Id"));
        banner.setCurrentItem(1, false);
        banner.getChildAt(1).performClick();
        assertEquals(WebFragment.class.getName(), nextIntentFragment());
    }

    /** The Hot tab lists the posts and talks of the users I follow, not the others'; following nobody, a hint leads home. */
    @Test
    public void hotTabShowsFollowedUsersPostsAndTalks() throws Exception {
        // The nanoTime suffix keeps titles distinct across runs against the same server, so posts
        // left by earlier runs do not satisfy the waits.
        String n = "" + System.nanoTime() % 100000, followed = "关注的人发帖" + n, other = "没关注的人发帖" + n, talk = "关注的人的微说" + n;
        as("13800000003", "SendTopicAPI", "Title", followed, "Content", followed);   // 13800000002 follows 13800000003, not 13800000004
        as("13800000004", "SendTopicAPI", "Title", other, "Content", other);
        as("13800000003", "SendSayAPI", "Content", talk);
        login("13800000002", "123456");
        View root = home().getWindow().getDecorView();
        withText(root, "微热点").performClick();
        waitFor(() -> texts(root).contains(followed));
        assertFalse(texts(root).contains(other));
        withText(root, "好友微说").performClick();
        waitFor(() -> texts(root).contains(talk));

        login("13800000001", "admin123");   // follows nobody: the hint leads back to the home tab
        View none = home().getWindow().getDecorView();
        withText(none, "微热点").performClick();
        waitFor(() -> withText(none, "还没有关注的人，去首页看看吧") != null);
        tapItem(withText(none, "还没有关注的人，去首页看看吧"));
        waitFor(() -> ((android.widget.RadioButton) withText(none, "首页")).isChecked());
    }

    /** "发微说"'s neighbour talkTv takes the home tab to the 微说 page with all talks; paged on, the list holds each row once after the tab is left and shown again. */
    @Test
    public void talkButtonShowsAllTalks() throws Exception {
        String talk = "新微说" + System.nanoTime() % 100000;
        // Ten talks ahead of the checked one give rows beyond the first page for the paging below
        // to fetch.
        for (int i = 0; i < 10; i++) as("13800000004", "SendSayAPI", "Content", talk + "-" + i);
        as("13800000004", "SendSayAPI", "Content", talk);
        View root = home().getWindow().getDecorView();
        root.findViewById(R.id.talkTv).performClick();
        waitFor(() -> ((ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem() == 1 && texts(root).contains(talk));
        XRecyclerView list = shownList(root.findViewById(R.id.viewPager));
        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        // Idling the main looper lets the scroll and layout settle, so the list sees its last row
        // as on screen.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The scroll callback is raised directly so the list runs its end-of-list check and asks
        // for the next page.
        list.onScrolled(0, 1);
        waitFor(() -> list.getAdapter().getItemCount() > firstPage);
        int rows = list.getAdapter().getItemCount();
        withText(root, "我的").performClick();
        awaitCalls();
        withText(root, "首页").performClick();
        awaitCalls();
        // Leaving the tab and coming back must not append the loaded rows a second time.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** The list on the page that the pager shows. */
    private static XRecyclerView shownList(ViewPager pages) {
        // Pager children are not kept in page order. The shown page is the child whose left edge
        // equals currentItem times the pager width; for example, page 1 of a 360-pixel-wide pager
        // sits at left 360. If no child is aligned, as happens mid-scroll, the result is null.
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAt(i).getLeft() == pages.getCurrentItem() * pages.getWidth()) return find(pages.getChildAt(i), XRecyclerView.class);
        return null;
    }

    /**
     * The fragment class name in the KEY_FRAGMENT extra tells which screen the next activity
     * hosts.
     */
    private static String nextIntentFragment() {
        return nextActivity().getIntent().getStringExtra(ExtraKeyConstant.KEY_FRAGMENT);
    }

    private static ViewPager findBanner(View v) {
        // Only a ViewPager directly inside AutoViewPager counts as the banner, so the main tab
        // pager is skipped. Among nested matches, only a shown one is returned.
        if (v instanceof ViewPager && v.getParent() instanceof com.tordemex.cld.ui.view.AutoViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findBanner(((ViewGroup) v).getChildAt(i));
                if (p != null && p.isShown()) return p;
            }
        return null;
    }
}
