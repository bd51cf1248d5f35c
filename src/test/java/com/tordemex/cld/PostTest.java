package com.tordemex.cld;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.activity.SingleArtActivity;
import com.tordemex.cld.ui.fragment.LoginFragment;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.ExtraKeyConstant;
import com.tordemex.cld.utils.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a post and acting on it (ArticleDetailFragment in SingleArtActivity). A tall screen lays out the whole page. */
@Config(qualifiers = "w400dp-h4000dp")
public class PostTest extends AppTestBase {

    /** Taps v and lets the main looper run (ButterKnife's click debounce is re-armed by a posted runnable). */
    private static void click(View v) {
        assertTrue("not on screen: " + v, v.isShown());
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the nearest clickable ancestor of v (a list row). */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** Opens a post the way the feeds do (CommUtil.openSingleArtActivityByBundle) and waits for its header. */
    private static View openPost(String id) throws Exception {
        Bundle b = new Bundle();
        b.putString("Id", id);
        CommUtil.openSingleArtActivityByBundle(RuntimeEnvironment.getApplication(), b);
        View root = nextActivity().getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.authorTv) != null && ((TextView) root.findViewById(R.id.authorTv)).getText().length() > 0);
        awaitCalls();   // the page asks twice on opening; both answers are in before a tap
        return root;
    }

    /** Taps a button of the dialog on screen and returns the dialog's texts as they were. */
    private static String dialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View v = d.getWindow().getDecorView();
        String t = texts(v).toString();
        if (button != null) click(withText(v, button));
        return t;
    }

    /** Whether a dialog showing this text is on screen. */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    /** The comment pop (fragment_articl_pop) now on screen. */
    private static View pop() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    private static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.isShown();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int gold(String phone) {
        return server.userByPhone(phone).get("GoldNum").getAsInt();
    }

    /** Fresh data for one test: the author publishes through the app's own client (a post, or a talk when club is null), then the reader logs in. */
    private static String newPost(String author, String title, String club, String reader) throws Exception {
        login(author, "123456");
        Map<String, String> p = new HashMap<>();
        p.put("Title", title);
        p.put("Content", club == null ? title : "[{\"Type\":\"Text\",\"Content\":\"" + title + "的正文\",\"TypeId\":\"0\",\"Desc\":\"\"}]");
        p.put("Ids", "11");
        if (club != null) p.put("Cheyouhui", club);
        String[] id = new String[1];
        ServiceHelper.postUrl(club == null ? ServiceHelper.SENDSAYAPI : ServiceHelper.SENDTOPICAPI, p, new UrlCallBack() {
            public void onError(Exception e) { }
            public void onResponse(String s) { id[0] = JsonUtils.parseJsonStrToObject(s, StatueObjResponse.class).getData().getPostId(); }
        });
        waitFor(() -> id[0] != null);
        if (reader != null) relogin(reader);
        return id[0];
    }

    /** Switches user: login() waits for the login state, so it is cleared first. */
    private static void relogin(String phone) throws Exception {
        App.sPreferences.setLoginState(false);
        login(phone, "123456");
    }

    private static void sendComment(View root, String text) throws Exception {
        EditText content = (EditText) pop().findViewById(R.id.contentTv);
        content.setText(text);
        click(pop().findViewById(R.id.sendTv));
        waitFor(() -> "评论成功".equals(toast()) && withText(root, text) != null);
    }

    /** A post tapped in the home feed opens in SingleArtActivity with its title, author, time and comment tabs; a post without comments says so. */
    @Test
    public void readPostFromHome() throws Exception {
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> withText(main, "速腾改装排气分享") != null);
        tap(withText(main, "速腾改装排气分享"));
        Activity a = nextActivity();
        assertTrue(a instanceof SingleArtActivity);
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("老司机阿强"));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("速腾改装排气分享", "2017-06-02 11:00:00", "全部评论", "只看楼主", "最新")));
        assertFalse(shown(root, R.id.starBtn));   // web article: no collect button

        View fresh = openPost(newPost("13800000004", "还没有评论的帖子", "", null));
        waitFor(() -> texts(fresh).contains("暂无评论"));
        assertEquals(1, java.util.Collections.frequency(texts(fresh), "暂无热门评论"));
    }

    /** Comment on a post, then reply to that comment ("@name" hint); both show after the reload and the reply quotes the original. */
    @Test
    public void commentAndReply() throws Exception {
        String id = newPost("13800000002", "评论测试帖子", "", "13800000003");
        View root = openPost(id);
        click(root.findViewById(R.id.commentBtn));
        sendComment(root, "写得真好");
        assertEquals(id, server.lastRequest("Personal_TopicRemarkAPI").params.get("TopicId"));
        assertEquals("", server.lastRequest("Personal_TopicRemarkAPI").params.get("CommentId"));
        tap(withText(root, "写得真好"));
        assertEquals("@小鹿爱自驾", ((EditText) pop().findViewById(R.id.contentTv)).getHint().toString());
        sendComment(root, "同意楼上");
        assertFalse(server.lastRequest("Personal_TopicRemarkAPI").params.get("CommentId").isEmpty());
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("[1楼]", "[2楼]", "原评论 小鹿爱自驾")));
    }

    /** Liking a comment counts it, disables the heart and lifts the comment into 热门评论. */
    @Test
    public void likeComment() throws Exception {
        String id = newPost("13800000002", "点赞评论帖子", "", "13800000004");
        View root = openPost(id);
        click(root.findViewById(R.id.commentBtn));
        sendComment(root, "沙发");
        View praise = ((View) withText(root, "沙发").getParent()).findViewById(R.id.itemPraise);
        assertEquals("0", ((TextView) praise).getText().toString());
        click(praise);
        waitFor(() -> shown(root, R.id.hotCommentList) && withText(root.findViewById(R.id.hotCommentList), "沙发") != null);
        View row = (View) withText(root.findViewById(R.id.swipe_target), "沙发").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.itemPraise)).getText().toString());
        assertFalse(row.findViewById(R.id.itemPraise).isEnabled());
    }

    /** Liking a post (here a talk: web articles hide the like and tip block) counts it and disables the button; the like is kept by the server. */
    @Test
    public void likePost() throws Exception {
        String id = newPost("13800000002", "点赞微说测试", null, "13800000003");
        View root = openPost(id);
        assertEquals("0", text(root, R.id.likeCount));
        click(root.findViewById(R.id.likeBtn));
        waitFor(() -> "1".equals(text(root, R.id.likeCount)));
        assertFalse(root.findViewById(R.id.likeBtn).isEnabled());
        View again = openPost(id);
        waitFor(() -> !again.findViewById(R.id.likeBtn).isEnabled());
        assertEquals("1", text(again, R.id.likeCount));
    }

    /** Collect a talk (star shown for str_from 3), see it kept on reopening, then uncollect. */
    @Test
    public void collectAndUncollect() throws Exception {
        String id = newPost("13800000002", "收藏测试微说", null, "13800000003");
        View root = openPost(id);
        assertTrue(shown(root, R.id.starBtn));
        click(root.findViewById(R.id.starBtn));
        waitFor(() -> dialogShows("收藏成功"));
        dialog("确认");
        View again = openPost(id);
        waitFor(() -> server.lastRequest("Personal_MyUserCollect_API") != null && shadowOf(((android.widget.ImageButton) again.findViewById(R.id.starBtn)).getDrawable()).getCreatedFromResId() == R.drawable.ic_art_collects);
        click(again.findViewById(R.id.starBtn));
        waitFor(() -> dialogShows("取消成功"));
        waitFor(() -> shadowOf(((android.widget.ImageButton) again.findViewById(R.id.starBtn)).getDrawable()).getCreatedFromResId() == R.drawable.ic_art_collect);
    }

    /** Tipping a 花 on a talk (1 gold) asks first, then moves the gold from the reader to the author and counts the tipper. */
    @Test
    public void tipAuthor() throws Exception {
        String id = newPost("13800000002", "打赏测试微说", null, "13800000003");
        int reader = gold("13800000003"), author = gold("13800000002");
        View root = openPost(id);
        AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.goldGrid);
        waitFor(() -> grid.isShown() && grid.getChildCount() == 4);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(dialog("确认").contains("确定打赏吗？"));
        waitFor(() -> dialogShows("打赏成功"));
        assertEquals(reader - 1, gold("13800000003"));
        assertEquals(author + 1, gold("13800000002"));
        waitFor(() -> "等1人打赏过".equals(text(root, R.id.rewardCountTv)));
    }

    /** Single-choice official poll: tap 投票 on one option; the rows then show counts and the chosen one is marked. */
    @Test
    public void votePoll() throws Exception {
        login("13800000004", "123456");
        View root = openPost("1005");
        assertTrue(text(root, R.id.voteTv).contains("单选"));
        View list = root.findViewById(R.id.voteList);
        View row = (View) withText(list, "速腾").getParent();
        click(row.findViewById(R.id.itemVote));
        waitFor(() -> "投票成功".equals(toast()));
        waitFor(() -> ((TextView) row.findViewById(R.id.itemVote)).getText().toString().startsWith("(已投)票数:"));
        assertEquals("1", server.lastRequest("Foreign_OfficialVoteAPI").params.get("VoteChoiceId"));
        assertEquals(null, withText(list, "投票"));
    }

    /** An activity shows 我要报名; the form (prefilled name/phone) signs up, and the post then shows 已经报名. */
    @Test
    public void signUpForActivity() throws Exception {
        login("13800000001", "admin123");
        View root = openPost("1006");
        assertTrue(shown(root, R.id.applyLayout));
        assertEquals("我要报名", text(root, R.id.applyBtn));
        click(root.findViewById(R.id.applyBtn));
        Activity form = nextActivity();
        View f = form.getWindow().getDecorView();
        assertEquals("官方小编", text(f, R.id.nameTv));
        assertEquals("13800000001", text(f, R.id.phoneTv));
        ((EditText) f.findViewById(R.id.numTv)).setText("2");
        ((EditText) f.findViewById(R.id.messageTv)).setText("带一个朋友");
        click(f.findViewById(R.id.login));
        waitFor(() -> "报名成功".equals(toast()) && form.isFinishing());
        assertEquals("2", server.lastRequest("ActivityApplyAPI").params.get("BigNum"));
        assertEquals("0", server.lastRequest("ActivityApplyAPI").params.get("BoyNum"));
        View again = openPost("1006");
        assertEquals("已经报名", text(again, R.id.applyBtn));
        assertFalse(again.findViewById(R.id.applyBtn).isEnabled());
    }

    /** 编辑 on my own post opens the editor prefilled; sending saves the new title and opens the post again. */
    @Test
    public void editMyPost() throws Exception {
        String id = newPost("13800000003", "待编辑的帖子", "", null);
        View root = openPost(id);
        click(root.findViewById(R.id.moreTv));
        assertTrue(shown(root, R.id.editTv));
        click(root.findViewById(R.id.editTv));
        View ed = nextActivity().getWindow().getDecorView();
        waitFor(() -> ed.findViewById(R.id.titleEidt) != null && "待编辑的帖子".equals(text(ed, R.id.titleEidt)));
        ((EditText) ed.findViewById(R.id.titleEidt)).setText("已经编辑的帖子");
        click(ed.findViewById(R.id.txtConfim));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(id, server.lastRequest("SendTopicAPI").params.get("TopicId"));
        View after = nextActivity().getWindow().getDecorView();
        waitFor(() -> withText(after, "已经编辑的帖子") != null);
    }

    /** 删除 on my own post asks "确定删除？", deletes it and closes; the post is gone from the server. */
    @Test
    public void deleteMyPost() throws Exception {
        String id = newPost("13800000003", "待删除的帖子", "", null);
        View root = openPost(id);
        click(root.findViewById(R.id.moreTv));
        click(root.findViewById(R.id.deleteTv));
        assertTrue(dialog("确定").contains("确定删除？"));
        waitFor(() -> "删除成功".equals(toast()));
        Bundle b = new Bundle();
        b.putString("Id", id);
        CommUtil.openSingleArtActivityByBundle(RuntimeEnvironment.getApplication(), b);
        nextActivity();
        waitFor(() -> "该帖子已被删除".equals(toast()));
    }

    /** The club owner pins, marks essence and moves out another member's post in the club. */
    @Test
    public void moderateAsClubManager() throws Exception {
        String id = newPost("13800000003", "车友会里的帖子", "101", "13800000002");
        View root = openPost(id);
        click(root.findViewById(R.id.moreTv));
        assertTrue(shown(root, R.id.reportTv));
        assertFalse(shown(root, R.id.deleteTv));
        assertEquals("版内置顶", text(root, R.id.topTv));
        click(root.findViewById(R.id.topTvLayout));
        waitFor(() -> "操作成功".equals(toast()) && "取消置顶".equals(text(root, R.id.topTv)));
        click(root.findViewById(R.id.moreTv));
        click(root.findViewById(R.id.essenceTv));
        waitFor(() -> shown(root, R.id.boutiqueIcon));
        click(root.findViewById(R.id.moreTv));
        assertTrue(shown(root, R.id.colesEssenceTv));
        click(root.findViewById(R.id.moveTv));
        waitFor(() -> server.lastRequest("SetClubTopicRemove") != null && "操作成功".equals(toast()));
        View again = openPost(id);
        click(again.findViewById(R.id.moreTv));
        assertFalse(shown(again, R.id.moveTv));   // no longer in my club
    }

    /** 举报 asks first, then the report screen sends the chosen reason for this post. */
    @Test
    public void reportPost() throws Exception {
        login("13800000004", "123456");
        View root = openPost("1003");
        click(root.findViewById(R.id.moreTv));
        click(root.findViewById(R.id.reportTv));
        assertTrue(dialog("确认").contains("你确定要举报当前帖子?"));
        Activity rep = nextActivity();
        View r = rep.getWindow().getDecorView();
        click(withText(r, "广告"));
        click(r.findViewById(R.id.confirmBtn));
        waitFor(() -> "举报成功".equals(toast()) && rep.isFinishing());
        Map<String, String> p = server.lastRequest("Foreign_Report_API").params;
        assertEquals("1003", p.get("ObjetId"));
        assertEquals("2", p.get("Type"));
        assertEquals("1", p.get("RType"));
        assertEquals("4", p.get("ReportWhy"));
        assertEquals("广告", p.get("ReportContent"));
    }

    /** Login gate: a guest who taps 写评论, 赞 or the star is sent to the login screen. */
    @Test
    public void guestIsSentToLogin() throws Exception {
        View root = openPost("1101");
        for (int id : new int[]{R.id.commentBtn, R.id.likeBtn, R.id.starBtn}) {
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            click(root.findViewById(id));
            android.content.Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginFragment.class.getName(), i.getStringExtra(ExtraKeyConstant.KEY_FRAGMENT));
        }
    }

    /** Checks on the post screen: a blank comment is refused by the app; the server refuses a tip on my own post. */
    @Test
    public void commentAndTipRefusals() throws Exception {
        String id = newPost("13800000004", "自己的微说", null, null);
        View root = openPost(id);
        click(root.findViewById(R.id.commentBtn));
        ((EditText) pop().findViewById(R.id.contentTv)).setText("   ");
        int before = server.requests("Personal_TopicRemarkAPI").size();
        click(pop().findViewById(R.id.sendTv));
        assertEquals("评论内容不能为空或者空格", toast());
        assertEquals(before, server.requests("Personal_TopicRemarkAPI").size());
        int g = gold("13800000004");
        AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.goldGrid);
        waitFor(() -> grid.isShown() && grid.getChildCount() == 4);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        dialog("确认");
        waitFor(() -> "不能打赏自己".equals(toast()));
        assertEquals(g, gold("13800000004"));
    }

    /** Checks on the sign-up and report forms: blank name / count, no reason, 其他 without text. */
    @Test
    public void signUpAndReportChecks() throws Exception {
        login("13800000002", "123456");
        Bundle b = new Bundle();
        b.putString("Id", "1006");
        View f = open(com.tordemex.cld.ui.fragment.ActApplyFragment.class, b).getWindow().getDecorView();
        int sent = server.requests("ActivityApplyAPI").size();
        ((EditText) f.findViewById(R.id.nameTv)).setText(" ");
        click(f.findViewById(R.id.login));
        assertEquals("昵称不能为空", toast());
        ((EditText) f.findViewById(R.id.nameTv)).setText("阿强");
        click(f.findViewById(R.id.login));
        assertEquals("人数不能为空", toast());
        assertEquals(sent, server.requests("ActivityApplyAPI").size());

        View root = openPost("1004");
        click(root.findViewById(R.id.moreTv));
        click(root.findViewById(R.id.reportTv));
        dialog("确认");
        View r = nextActivity().getWindow().getDecorView();
        click(r.findViewById(R.id.confirmBtn));
        assertEquals("你还未选择类型", toast());
        click(withText(r, "其他"));
        click(r.findViewById(R.id.confirmBtn));
        assertEquals("你还未输入原因", toast());
    }
}
