package com.tordemex.cld;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.activity.SinglePopivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: comments received/sent, reply, delete, private letters, system messages, join audits. */
public class MessageTest extends AppTestBase {

    /** True when any row of the list answer holds this value under key. */
    private static boolean has(JsonObject list, String key, String value) {
        for (JsonElement e : list.getAsJsonArray("Data")) if (value.equals(e.getAsJsonObject().get(key).getAsString())) return true;
        return false;
    }

    /** Logs in, starts the app and opens the 我的 tab; returns the main window. */
    private static View mine(String phone) throws Exception {
        login(phone, "123456");
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        root.findViewById(R.id.radioFive).performClick();
        waitFor(() -> root.findViewById(R.id.commentLayout).isShown());
        return root;
    }

    /** Waits for the text on screen and taps the list row that shows it. */
    private static void tapRow(View root, String text) throws Exception {
        waitFor(() -> withText(root, text) != null);
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    private static String stamp(String s) {
        return s + System.nanoTime() % 100000;
    }

    /** A comment on my post is under 收到的评论; 回复 opens the reply box and the reply is posted under it. */
    @Test
    public void readCommentsAndReply() throws Exception {
        String got = stamp("路线很赞"), mineSent = stamp("谢谢分享");
        as("13800000003", "Personal_TopicremarkAPI", "TopicId", "1002", "str_from", "1", "Content", got);
        as("13800000002", "Personal_TopicremarkAPI", "TopicId", "1003", "str_from", "1", "Content", mineSent);
        View root = mine("13800000002");
        root.findViewById(R.id.commentLayout).performClick();
        waitFor(() -> withText(root, "收到的评论") != null && withText(root, got) != null);
        assertTrue(texts(root).contains("小鹿爱自驾"));
        withText(root, "发出的评论").performClick();
        waitFor(() -> withText(root, mineSent) != null && withText(root, got) == null);

        withText(root, "收到的评论").performClick();
        tapRow(root, got);
        View pop = popup();
        assertEquals(java.util.Arrays.asList("取消", "复制", "私信", "查看原文", "回复", "举报"), texts(pop));
        withText(pop, "回复").performClick();
        Activity reply = nextActivity();
        assertTrue(reply instanceof SinglePopivity);
        String answer = stamp("回复你");
        ((EditText) reply.findViewById(R.id.contentTv)).setText(answer);
        reply.findViewById(R.id.sendTv).performClick();
        waitFor(() -> "评论成功".equals(toast()));
        awaitCalls(); // the list of 收到的评论 reloads first
        assertTrue(reply.isFinishing());
        assertTrue(has(as("13800000002", "Personal_ReviewListAPI", "TopicId", "1002", "Type", "0", "PageIndex", "1"), "Contents", answer));
        assertTrue(has(as("13800000003", "Personal_ReceivedComment", "PageIndex", "1"), "Contents", answer));
        withText(root, "发出的评论").performClick();
        waitFor(() -> withText(root, answer) != null);
    }

    /** 删除 on a sent comment asks first, then the comment is gone from the list and the server. */
    @Test
    public void deleteSentComment() throws Exception {
        String c = stamp("删掉这条");
        as("13800000002", "Personal_TopicremarkAPI", "TopicId", "1003", "str_from", "1", "Content", c);
        View root = mine("13800000002");
        root.findViewById(R.id.commentLayout).performClick();
        awaitCalls(); // 收到的评论 loads first
        withText(root, "发出的评论").performClick();
        tapRow(root, c);
        View pop = popup();
        assertFalse(pop.findViewById(R.id.replyTv).isShown() && pop.findViewById(R.id.letterTv).isShown());
        withText(pop, "删除").performClick();
        assertTrue(texts(dialog()).contains("你确定要删除当前评论?"));
        withText(dialog(), "确认").performClick();
        waitFor(() -> "删除成功".equals(toast()) && withText(root, c) == null);
        assertFalse(has(as("13800000002", "Personal_IssueComment", "PageIndex", "1"), "Contents", c));
    }

    /** A letter to me shows in 私信列表; in the chat my answer is sent and is in both users' conversations. */
    @Test
    public void lettersAndChat() throws Exception {
        String hi = stamp("周末一起洗车吗");
        as("13800000004", "Foreign_APrivateLetter", "FUserId", "2", "PrivateLetter", hi);
        View root = mine("13800000002");
        root.findViewById(R.id.letterLayout).performClick();
        waitFor(() -> withText(root, "私信列表") != null);
        tapRow(root, hi);
        Activity chat = nextActivity();
        View c = chat.getWindow().getDecorView();
        waitFor(() -> withText(c, hi) != null);
        assertTrue(texts(c).contains("改装玩家"));
        String answer = stamp("好啊周六见");
        ((EditText) c.findViewById(R.id.editView)).setText(answer);
        c.findViewById(R.id.sendBtn).performClick();
        waitFor(() -> withText(c.findViewById(R.id.swipe_target), answer) != null);
        assertEquals("", ((TextView) c.findViewById(R.id.editView)).getText().toString());
        assertTrue(has(as("13800000004", "Personal_UserContacted", "PageIndex", "1"), "PrivateLetter", answer));
        assertTrue(has(as("13800000002", "Personal_UserContacted", "PageIndex", "1"), "PrivateLetter", answer));
    }

    /** A new club of 小鹿爱自驾 (13800000003), approved by the admin; returns {Id, Name}. */
    private static String[] freshClub() throws Exception {
        String name = stamp("测试") + "车友会";
        as("13800000003", "EntryAPI", "Name", name, "Type", "车友会", "Car", "301", "Region", "501");
        as("13800000001", "Foreign_MessageOperation", "Id", auditId("13800000001", name, "小鹿爱自驾"), "Operation", "1");
        for (JsonElement e : as(null, "ClubContent_List", "CityId", "501", "CarLineId", "301", "PageIndex", "1").getAsJsonArray("Data"))
            if (name.equals(e.getAsJsonObject().get("Name").getAsString())) return new String[]{e.getAsJsonObject().get("Id").getAsString(), name};
        throw new AssertionError(name);
    }

    private static String auditId(String decider, String auditName, String applicant) throws Exception {
        for (JsonElement e : as(decider, "Foreign_ReviewedList", "PageIndex", "1").getAsJsonArray("Data")) {
            JsonObject a = e.getAsJsonObject();
            if (auditName.equals(a.get("AuditName").getAsString()) && applicant.equals(a.get("UserName").getAsString())) return a.get("Id").getAsString();
        }
        throw new AssertionError(auditName);
    }

    private static boolean member(String phone, String club) throws Exception {
        return as(phone, "Club_DetailsAPI", "ClubId", club).getAsJsonObject("Data").get("IfJoin").getAsBoolean();
    }

    /** The list row whose texts hold all these. */
    private static View row(View root, String... all) {
        if (root.getParent() instanceof RecyclerView && java.util.Arrays.stream(all).allMatch(texts(root).toString()::contains)) return root;
        if (root instanceof ViewGroup && root.isShown())
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = row(((ViewGroup) root).getChildAt(i), all);
                if (v != null) return v;
            }
        return null;
    }

    /** The club owner approves one join request with 同意 on its row and rejects another in 审核详情; only the first becomes a member. */
    @Test
    public void approveAndRejectJoinRequests() throws Exception {
        String[] club = freshClub();
        as("13800000004", "JoinEntryAPI", "CarId", club[0]);
        as("13800000002", "JoinEntryAPI", "CarId", club[0]);
        String line = "申请加入" + club[1];   // the row adds "车友会" to the name the server sends
        View root = mine("13800000003");
        root.findViewById(R.id.sysMsgLayout).performClick();
        waitFor(() -> withText(root, "审核") != null);
        withText(root, "审核").performClick();
        waitFor(() -> row(root, line, "改装玩家", "同意") != null);
        withText(row(root, line, "改装玩家"), "同意").performClick();
        waitFor(() -> "操作成功".equals(toast()) && row(root, line, "改装玩家", "已同意") != null);
        assertTrue(member("13800000004", club[0]));

        row(root, line, "老司机阿强").performClick();
        ((Activity) root.findViewById(R.id.commentLayout).getContext()).onBackPressed();   // left before its answer is in
        awaitCalls();
        row(root, line, "老司机阿强").performClick();
        waitFor(() -> withText(root, "审核详情") != null && withText(root, "拒绝") != null);
        assertTrue(texts(root.findViewById(R.id.auditLayout)).contains("老司机阿强"));
        withText(root, "拒绝").performClick();
        waitFor(() -> withText(root, "已拒绝该申请") != null);
        assertEquals("操作成功", toast());
        assertFalse(member("13800000002", club[0]));
    }

    /** After the owner's decision the applicant reads it under 系统消息 → 消息详情. */
    @Test
    public void readSystemMessage() throws Exception {
        String[] club = freshClub();
        as("13800000004", "JoinEntryAPI", "CarId", club[0]);
        as("13800000003", "Foreign_MessageOperation", "Id", auditId("13800000003", club[1].replaceFirst("车友会$", ""), "改装玩家"), "Operation", "1");
        View root = mine("13800000004");
        root.findViewById(R.id.sysMsgLayout).performClick();
        tapRow(root, "审核结果");
        waitFor(() -> withText(root, "消息详情") != null && withText(root, "您加入车友会" + club[1] + "已通过审核") != null);
        assertTrue(texts(root).toString().contains("接收于"));
    }

    /** Reply and delete checks: a blank reply is refused with the code's toast and not sent; deleting a comment already gone answers 删除失败. */
    @Test
    public void replyAndDeleteChecks() throws Exception {
        String got = stamp("再来一条"), sent = stamp("已在别处删除");
        as("13800000004", "Personal_TopicremarkAPI", "TopicId", "1002", "str_from", "1", "Content", got);
        as("13800000002", "Personal_TopicremarkAPI", "TopicId", "1004", "str_from", "1", "Content", sent).toString();
        View root = mine("13800000002");
        root.findViewById(R.id.commentLayout).performClick();
        tapRow(root, got);
        popup().findViewById(R.id.replyTv).performClick();
        Activity reply = nextActivity();
        ((EditText) reply.findViewById(R.id.contentTv)).setText("   ");
        int before = server.requests("Personal_TopicremarkAPI").size();
        reply.findViewById(R.id.sendTv).performClick();
        assertEquals("评论内容不能为空或者空格", toast());
        assertEquals(before, server.requests("Personal_TopicremarkAPI").size());

        withText(root, "发出的评论").performClick();
        tapRow(root, sent);
        popup().findViewById(R.id.delTv).performClick();
        for (JsonElement e : as("13800000002", "Personal_IssueComment", "PageIndex", "1").getAsJsonArray("Data"))
            if (sent.equals(e.getAsJsonObject().get("Contents").getAsString())) as("13800000002", "DelComment", "Id", e.getAsJsonObject().get("Id").getAsString());
        withText(dialog(), "确认").performClick();
        waitFor(() -> "删除失败".equals(toast()) && withText(root, sent) == null);
    }

    /** Chat checks: 发送 is off while the box is empty, a second tap while sending answers 正在发送中, and a letter to someone who blacklisted me is refused with the server's message and kept in the box. */
    @Test
    public void letterChecks() throws Exception {
        login("13800000003", "123456");
        android.os.Bundle b = new android.os.Bundle();
        b.putString("Id", "1");
        b.putString("title", "官方小编");
        View c = open(com.tordemex.cld.ui.fragment.MineLetterDetailFragment.class, b).getWindow().getDecorView();
        EditText edit = (EditText) c.findViewById(R.id.editView);
        assertFalse(c.findViewById(R.id.sendBtn).isEnabled());
        String once = stamp("只发一次");
        edit.setText(once);
        assertTrue(c.findViewById(R.id.sendBtn).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        c.findViewById(R.id.sendBtn).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // ButterKnife's click debounce lifts; the answer is not in yet
        c.findViewById(R.id.sendBtn).performClick();
        assertEquals("正在发送中", toast());
        waitFor(() -> withText(c.findViewById(R.id.swipe_target), once) != null);
        assertEquals(1, server.requests("Foreign_APrivateLetter").stream().filter(r -> once.equals(r.params.get("PrivateLetter"))).count());

        as("13800000001", "Foreign_AddBlacklist", "FUserId", "3");
        try {
            edit.setText("还在吗");
            c.findViewById(R.id.sendBtn).performClick();
            waitFor(() -> "对方在黑名单中，无法私信".equals(toast()));
            assertEquals("还在吗", edit.getText().toString());
        } finally {
            as("13800000001", "Personal_DelectBlacklist", "BlacklistId", "3");
        }
    }

    /** Audit check: 同意 on a request another manager has already decided answers 操作失败. */
    @Test
    public void approveAlreadyDecidedFails() throws Exception {
        String[] club = freshClub();
        as("13800000004", "JoinEntryAPI", "CarId", club[0]);
        View root = mine("13800000003");
        root.findViewById(R.id.sysMsgLayout).performClick();
        waitFor(() -> withText(root, "审核") != null);
        withText(root, "审核").performClick();
        waitFor(() -> row(root, club[1], "改装玩家") != null);
        as("13800000003", "Foreign_MessageOperation", "Id", auditId("13800000003", club[1].replaceFirst("车友会$", ""), "改装玩家"), "Operation", "2");
        withText(row(root, club[1], "改装玩家"), "同意").performClick();
        waitFor(() -> "操作失败".equals(toast()));
        assertFalse(member("13800000004", club[0]));
    }
}
