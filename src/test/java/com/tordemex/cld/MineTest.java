package com.tordemex.cld;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tordemex.cld.imgsel.ImgSelActivity;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.fragment.LoginFragment;
import com.tordemex.cld.ui.fragment.MineCityListFragment;
import com.tordemex.cld.ui.fragment.MineCollectFragment;
import com.tordemex.cld.ui.fragment.MineDynamicFragment;
import com.tordemex.cld.ui.fragment.MineFragment;
import com.tordemex.cld.ui.fragment.WebFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;


import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab (but the drafts box, in PublishTest): each job from the 5th tab of MainActivity, as a freshly registered user (a tall screen, so lists show all their rows). */
@Config(qualifiers = "h1600dp")
public class MineTest extends AppTestBase {
    // ------------------------------------------------------------ helpers

    private static String publish(String[] s, String title) throws Exception {
        return call(s, "SendTopicAPI", "Title", title, "Content", title + "的正文").getAsJsonObject().get("PostId").getAsString();
    }

    private static <T extends Fragment> T frag(Activity a, Class<T> c) {
        return frag(((FragmentActivity) a).getSupportFragmentManager(), c);
    }

    /** Starts the app and opens the 5th tab; returns the Mine tab's view once its header is filled. */
    private static View mineTab(MainActivity[] out) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drains activities left queued by earlier steps, so later
        // getNextStartedActivity calls see only what this screen starts.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        out[0] = a;
        tap(a.findViewById(R.id.radioFive));
        // The tab's fragment is added after the click, so both it and its view can still be null
        // here.
        until(() -> frag(a, MineFragment.class) != null && frag(a, MineFragment.class).getView() != null);
        View v = frag(a, MineFragment.class).getView();
        // Waiting for a non-empty name also passes when logged out, since the header then shows
        // its placeholder text.
        until(() -> !((TextView) v.findViewById(R.id.userName)).getText().toString().isEmpty());
        return v;
    }

    /** Leaves the tab and comes back, as onSupportVisible refetches the header. */
    private static void revisit(MainActivity a) {
        // The tab buttons share this parent, so the first tab is looked up beside the fifth.
        View tabs = (View) a.findViewById(R.id.radioFive).getParent();
        tap(tabs.findViewById(R.id.radioOne));
        tap(tabs.findViewById(R.id.radioFive));
    }

    /** A tap, then the main looper runs (ButterKnife's click guard lets the next tap through only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------ jobs

    /** Header and counters, refetched when the tab is shown again after others followed, commented and wrote. */
    @Test
    public void mineTabShowsProfileAndCountersThatFollowActivity() throws Exception {
        String phone = newUser();
        String[] me = me(), other = session("13800000003");
        MainActivity[] a = new MainActivity[1];
        View mine = mineTab(a);
        // The default nickname is "车友" plus the phone from index 7 on; for 13800000003 that is
        // "车友0003".
        until(() -> texts(mine).contains("车友" + phone.substring(7)));
        assertTrue(texts(mine).containsAll(asList("[Lv1]", "关注：0", "粉丝：0")));
        // The comment badge stays hidden while the count is zero.
        assertEquals(View.GONE, mine.findViewById(R.id.commentNum).getVisibility());

        String post = publish(me, "新手第一帖");
        call(me, "Personal_AddMyFollow_API", "AttentionId", "2");
        // me[0] serves as this user's id for the other session's calls.
        call(other, "Personal_AddMyFollow_API", "AttentionId", me[0]);
        call(other, "Personal_TopicRemarkAPI", "TopicId", post, "Content", "欢迎新车友");
        call(other, "Foreign_APrivateLetter", "FUserId", me[0], "PrivateLetter", "你好");
        // The header is fetched again only when the tab becomes visible, so the new counts need
        // this round trip.
        revisit(a[0]);
        until(() -> texts(mine).contains("粉丝：1"));
        assertTrue(texts(mine).contains("关注：1"));
        for (int id : new int[]{R.id.commentNum, R.id.letterNum, R.id.dynamicNum})
            assertEquals(View.VISIBLE, mine.findViewById(id).getVisibility());
        List<String> grid = texts(mine.findViewById(R.id.gridView));
        // Each badge's count comes right before its label; entries without a badge show only the
        // label.
        assertEquals(asList("1", "评论", "1", "私信", "1", "系统消息", "兑换商城", "关注动态", "草稿箱"), grid);
    }

    /** Settings → 个人资料; new name, signature, sex, birthday, city and an avatar picked and uploaded, kept by the server and shown after a reload. */
    @Test
    public void editProfileWithNewAvatar() throws Exception {
        String phone = newUser();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        // Only the PNG signature and a few bytes: the file just has to exist and be picked, not
        // decoded.
        try (FileOutputStream o = new FileOutputStream(png)) { o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}); }
        // Under the "media" authority, MediaStore queries from the picker reach Gallery and list
        // this one file.
        ShadowContentResolver.registerProviderInternal("media", new Gallery(png.getAbsolutePath()));
        MainActivity[] a = new MainActivity[1];
        View mine = mineTab(a);
        tap(mine.findViewById(R.id.settingLayout));
        tap(screen(nextActivity()).findViewById(R.id.infoTv));
        Activity info = nextActivity();
        View r = screen(info);
        EditText name = r.findViewById(R.id.nameTv), sign = r.findViewById(R.id.signTv);
        // The form is filled from the server after it opens; values typed earlier could be
        // overwritten.
        until(() -> name.getText().toString().equals("车友" + phone.substring(7)));
        // With nothing changed yet, saving is off.
        assertFalse(r.findViewById(R.id.confirm).isEnabled());

        name.setText("阿明的小车");
        sign.setText("周末去自驾");
        tap(r.findViewById(R.id.sexLayout));
        tap(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "女"));
        tap(r.findViewById(R.id.birthdayLayout));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.datePicker)).updateDate(1992, 2, 7);
        tap(withText(d.getWindow().getDecorView(), "确定"));
        // DatePicker months start at 0, so updateDate(1992, 2, 7) is 7 March, shown with two-digit
        // month and day.
        assertEquals("1992年03月07日", ((TextView) r.findViewById(R.id.birthdayTv)).getText().toString());
        tap(r.findViewById(R.id.cityLayout));
        until(() -> frag(info, MineCityListFragment.class) != null && texts(frag(info, MineCityListFragment.class).getView()).contains("浙江省"));
        View city = frag(info, MineCityListFragment.class).getView();
        // Walks up from the label to the row that is a direct child of the AdapterView, as
        // performItemClick needs that row and its position.
        View row = withText(city, "浙江省");
        while (!(row.getParent() instanceof android.widget.AdapterView)) row = (View) row.getParent();
        android.widget.AdapterView<?> provinces = (android.widget.AdapterView<?>) row.getParent();
        provinces.performItemClick(row, provinces.getPositionForView(row), 0);
        until(() -> withText(city, "杭州") != null);
        tapItem(withText(city, "杭州"));
        until(() -> ((TextView) r.findViewById(R.id.cityTv)).getText().toString().equals("杭州"));
        tap(r.findViewById(R.id.icon));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.phoneTv));
        Activity picker = nextActivity();
        assertTrue(picker instanceof ImgSelActivity);
        GridView g = findGrid(screen(picker));
        // One row, as Gallery answers every query with the single file.
        until(() -> g.getChildCount() == 1);
        g.performItemClick(g.getChildAt(0), 0, 0);
        // A single pick closes the picker at once.
        assertTrue(picker.isFinishing());
        // Counting uploads first lets the wait below tell this upload from earlier ones.
        int ups = server.requests("AppUploadPic").size();
        // Robolectric does not route results between activities, so the picker's result is handed
        // to the profile screen by hand.
        shadowOf(info).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        until(() -> server.requests("AppUploadPic").size() > ups);
        awaitCalls(); // the picture's id is in the upload's answer
        tap(r.findViewById(R.id.confirm));
        until(() -> "修改成功".equals(toast()));
        assertTrue(info.isFinishing());

        JsonObject u = server.userByPhone(phone);
        assertEquals("阿明的小车", u.get("Name").getAsString());
        assertEquals("周末去自驾", u.get("Signature").getAsString());
        assertEquals("女", u.get("Sex").getAsString());
        assertEquals("1992年03月07日", u.get("Birthday").getAsString());
        assertEquals("杭州", u.get("City").getAsString());
        assertEquals("504", u.get("CityId").getAsString());
        // The avatar is stored as a URL under the server's upload path, not as the local file.
        assertTrue(u.get("Pic").getAsString().startsWith(server.baseUrl() + "/upload/"));
        revisit(a[0]);
        until(() -> texts(mine).contains("阿明的小车"));
        assertTrue(texts(mine).contains("周末去自驾"));
        tap(mine.findViewById(R.id.icon));
        // Tapping the header avatar opens a viewer with the stored URL in the "bundle" extra.
        assertEquals(u.get("Pic").getAsString(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle").getString("url"));
    }

    /**
     * Depth first; returns the first GridView found, or null if there is none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        return null;
    }

    /** The device's pictures as MediaStore lists them: one picture. */
    public static class Gallery extends ContentProvider {
        private final String path;
        public Gallery(String path) { this.path = path; }
        @Override public boolean onCreate() { return true; }
        /**
         * Uri, selection and order are ignored. The row holds one value, so the projection must
         * name exactly one column; MatrixCursor rejects a row of another length.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** My posts, all and essence, narrowed by a keyword. */
    @Test
    public void myPostsWithKeywordSearch() throws Exception {
        newUser();
        publish(me(), "油耗记录一月");
        // Its id is kept to check which post a tapped row opens.
        String tyres = publish(me(), "更换轮胎经验");
        MainActivity[] a = new MainActivity[1];
        tap(mineTab(a).findViewById(R.id.postLayout));
        View r = screen(nextActivity());
        until(() -> texts(r).containsAll(asList("油耗记录一月", "更换轮胎经验")));
        ((EditText) r.findViewById(R.id.invitEdit)).setText("轮胎");
        tap(r.findViewById(R.id.invitSearch));
        until(() -> !texts(r).contains("油耗记录一月"));
        assertTrue(texts(r).contains("更换轮胎经验"));
        // The keyword has to reach the server as SearchContent; filtering on the screen alone
        // would not pass.
        assertEquals("轮胎", server.lastRequest("Personal_UserCoreContentList").params.get("SearchContent"));
        tapItem(withText(r, "更换轮胎经验"));
        // A row opens its post with the post's id under "Id" in the "bundle" extra.
        assertEquals(tyres, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle").getString("Id"));
        tap(r.findViewById(R.id.radioTwo));
        // The second tab shows essence posts, and new posts are not essence.
        until(() -> texts(r).contains("暂无帖子"));
    }

    /** My talks (微说), narrowed by a keyword. */
    @Test
    public void myTalksWithKeywordSearch() throws Exception {
        newUser();
        call(me(), "SendSayAPI", "Content", "今天洗车了");
        call(me(), "SendSayAPI", "Content", "晚上跑山");
        MainActivity[] a = new MainActivity[1];
        tap(mineTab(a).findViewById(R.id.sayLayout));
        View r = screen(nextActivity());
        until(() -> texts(r).containsAll(asList("微说", "今天洗车了", "晚上跑山")));
        ((EditText) r.findViewById(R.id.invitEdit)).setText("跑山");
        tap(r.findViewById(R.id.invitSearch));
        until(() -> !texts(r).contains("今天洗车了"));
        assertTrue(texts(r).contains("晚上跑山"));
    }

    /** My collections (posts / talks) pushed onto MainActivity; one post removed after confirming. */
    @Test
    public void myCollectionsAndRemoveOne() throws Exception {
        newUser();
        String[] me = me(), other = session("13800000003");
        String post = publish(other, "值得收藏的保养帖");
        call(me, "Personal_AddMyCollect_API", "TopicId", post);
        // A talk's id from SendSayAPI is collected through the same TopicId parameter as a post.
        call(me, "Personal_AddMyCollect_API", "TopicId", call(other, "SendSayAPI", "Content", "值得收藏的微说").getAsJsonObject().get("PostId").getAsString());
        MainActivity[] a = new MainActivity[1];
        tap(mineTab(a).findViewById(R.id.collectLayout));
        until(() -> frag(a[0], MineCollectFragment.class) != null && frag(a[0], MineCollectFragment.class).getView() != null);
        View r = frag(a[0], MineCollectFragment.class).getView();
        until(() -> texts(r).contains("值得收藏的保养帖"));
        // Looking inside swipe_target picks the first row's collect button rather than another
        // view with this id.
        tap(r.findViewById(R.id.swipe_target).findViewById(R.id.collectLayout));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定取消收藏该帖子？"));
        tap(withText(dialog, "确认"));
        until(() -> "取消收藏成功".equals(toast()));
        until(() -> texts(r).contains("暂无收藏帖子"));
        assertEquals(post, server.lastRequest("Personal_DelectMyCollect_API").params.get("TopicId"));
        // Asks the server directly, so the removal is checked beyond what the list shows.
        assertEquals("0", call(me, "Personal_MyUserCollect_API", "Id", post).getAsJsonObject().get("StatueCode").getAsString());
        tap(r.findViewById(R.id.radioTwo));
        // Both the request and the row are awaited, since the talk list loads only on switching
        // tabs.
        until(() -> server.lastRequest("Personal_SayCollection") != null && texts(r).contains("值得收藏的微说"));
    }

    /** 关注动态 lists the posts of the people I follow; the badge on the Mine tab goes once seen. */
    @Test
    public void updatesFromPeopleIFollow() throws Exception {
        newUser();
        String[] me = me(), other = session("13800000004");
        call(me, "Personal_AddMyFollow_API", "AttentionId", other[0]);
        String title = "改装玩家的新帖" + seq;
        publish(other, title);
        MainActivity[] a = new MainActivity[1];
        View mine = mineTab(a);
        until(() -> mine.findViewById(R.id.dynamicNum).getVisibility() == View.VISIBLE);
        tap(mine.findViewById(R.id.dynamicLayout));
        until(() -> frag(a[0], MineDynamicFragment.class) != null && frag(a[0], MineDynamicFragment.class).getView() != null);
        View r = frag(a[0], MineDynamicFragment.class).getView();
        until(() -> texts(r).contains(title));
        // Back pops the fragment off MainActivity; the badge is refetched only when the tab is
        // shown again.
        a[0].onBackPressed();
        revisit(a[0]);
        until(() -> mine.findViewById(R.id.dynamicNum).getVisibility() == View.GONE);
    }

    /** Rewards received (another user tipped my post) and given (I tipped another's post), each row with its gift; a row opens its post. */
    @Test
    public void rewardsReceivedAndGiven() throws Exception {
        newUser();
        String[] me = me(), other = session("13800000003");
        String post = publish(me, "求打赏的帖子");
        call(other, "Personal_TopicPayAPI", "TopicId", post, "ItemId", "2");
        call(me, "Personal_TopicPayAPI", "TopicId", publish(session("13800000002"), "阿强的帖子"), "ItemId", "1");
        MainActivity[] a = new MainActivity[1];
        tap(mineTab(a).findViewById(R.id.rewardLayout));
        View r = screen(nextActivity());
        until(() -> texts(r).containsAll(asList("共收到", "小鹿爱自驾", "给我打赏")));
        assertTrue(texts(r).containsAll(asList("0朵", "5")));
        // Each entry in texts counts, so a gift shown in both header and row appears twice.
        assertEquals(2, java.util.Collections.frequency(texts(r), "1颗"));   // the header's count and the row's gift
        tapItem(withText(r, "给我打赏"));
        assertEquals(post, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle").getString("Id"));
        tap(r.findViewById(R.id.radioTwo));
        until(() -> texts(r).containsAll(asList("共赏出", "老司机阿强")));
        // As on the first tab, the header's total and the row's gift both read "1朵".
        assertEquals(2, java.util.Collections.frequency(texts(r), "1朵"));
    }

    /** Topics I joined (commented on). */
    @Test
    public void topicsIJoined() throws Exception {
        newUser();
        String topic = publish(session("13800000004"), "周末哪里洗车好");
        call(me(), "Personal_TopicRemarkAPI", "TopicId", topic, "Content", "我也想知道");
        MainActivity[] a = new MainActivity[1];
        tap(mineTab(a).findViewById(R.id.topicLayout));
        View r = screen(nextActivity());
        until(() -> texts(r).containsAll(asList("我参与的话题", "1")));
        tapItem(withText(r, "1"));
        assertEquals(topic, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("bundle").getString("Id"));
    }

    /** 我的月报 is pushed onto MainActivity and its WebView is asked for the report page of this user. */
    @Test
    public void monthlyReport() throws Exception {
        newUser();
        MainActivity[] a = new MainActivity[1];
        tap(mineTab(a).findViewById(R.id.mothlyLayout));
        until(() -> frag(a[0], WebFragment.class) != null && frag(a[0], WebFragment.class).getView() != null);
        View r = frag(a[0], WebFragment.class).getView();
        assertTrue(texts(r).contains("我的月报"));
        WebView w = r.findViewById(R.id.webView);
        // The report page URL is the server's base, a fixed path and this user's id.
        assertEquals(server.baseUrl() + "/user_Manage/monthlycenter?UserId=" + App.sPreferences.getUserId(), shadowOf(w).getLastLoadedUrl());
    }

    // ------------------------------------------------------------ checks and error paths

    /** Logged out: placeholders and every entry sends to login; empty keywords are refused with the code's toast; an emptied nickname is refused by the server. */
    @Test
    public void guardsAndEmptyKeywords() throws Exception {
        MainActivity[] a = new MainActivity[1];
        View mine = mineTab(a);
        // These placeholders stand for an empty profile; the counters still read zero.
        assertTrue(texts(mine).containsAll(asList("昵称", "[等级]", "关注：0", "粉丝：0")));
        for (int id : new int[]{R.id.postLayout, R.id.collectLayout, R.id.mothlyLayout}) {
            tap(mine.findViewById(id));
            // Login opens as a new activity that names its fragment in the "fragment" extra.
            assertEquals(LoginFragment.class.getName(), fragmentOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        }

        // Each mineTab call builds a fresh MainActivity and overwrites a[0].
        newUser();
        for (int id : new int[]{R.id.postLayout, R.id.sayLayout}) {
            tap(mineTab(a).findViewById(id));
            View r = screen(nextActivity());
            ((EditText) r.findViewById(R.id.invitEdit)).setText("  ");
            tap(r.findViewById(R.id.invitSearch));
            // No waiting: the refusal comes straight from the tap, without a server call.
            assertEquals("请输入关键字！", toast());
        }

        tap(mineTab(a).findViewById(R.id.settingLayout));
        tap(screen(nextActivity()).findViewById(R.id.infoTv));
        Activity info = nextActivity();
        EditText name = screen(info).findViewById(R.id.nameTv);
        until(() -> name.getText().length() > 0);
        String before = name.getText().toString();
        name.setText("");
        tap(screen(info).findViewById(R.id.confirm));
        until(() -> "修改失败".equals(toast()));
        // After the server refuses the save, the screen stays open and the stored name is
        // untouched.
        assertFalse(info.isFinishing());
        assertEquals(before, server.userByPhone(App.sPreferences.getPhone()).get("Name").getAsString());
    }

    private static String fragmentOf(android.content.Intent i) {
        // Missing extras give "null"; a Class gives its name and any other value its string form.
        Object f = i.getExtras() == null ? null : i.getExtras().get("fragment");
        return f instanceof Class ? ((Class<?>) f).getName() : String.valueOf(f);
    }
}
