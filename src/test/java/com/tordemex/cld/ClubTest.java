package com.tordemex.cld;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordemex.cld.stub.StubServer;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.fragment.CarFriendDetailFragment;
import com.tordemex.cld.ui.fragment.CarFriendFragment;
import com.tordemex.cld.ui.help.ServiceHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car clubs: list, search, create, FAQ, home page, join, ask, notice, settings, activities, members. */
@Config(qualifiers = "w360dp-h1600dp")
public class ClubTest extends AppTestBase {

    /** ButterKnife drops a click until its re-enable runnable has run on the main looper, so each tap settles it first and the test leaves it run. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        // Runs the re-enable runnable of an earlier tap first, or ButterKnife ignores this click.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Waits until root shows this text and returns that view. */
    private static View see(View root, String text) throws Exception {
        try {
            waitFor(() -> withText(root, text) != null);
        } catch (AssertionError e) {
            // The message shows the visible texts and the last toast, which often names a refusal.
            throw new AssertionError("no \"" + text + "\" in " + texts(root) + " toast " + toast());
        }
        // The view is looked up again because the lambda cannot return it.
        return withText(root, text);
    }

    /** Taps what shows this text as a user does: a list row (ListView item or RecyclerView row) or the view itself. */
    private static void tap(View root, String text) throws Exception {
        View t = see(root, text), v = t;
        while (v.getParent() instanceof View) {
            // A listener or a CompoundButton takes the tap; this is checked before the parent, so
            // the innermost clickable view wins.
            if (v.hasOnClickListeners() || v instanceof android.widget.CompoundButton) { click(v); return; }
            View p = (View) v.getParent();
            // A ListView row gets an item click with the list's own position and id.
            if (p instanceof AdapterView) {
                AdapterView<?> a = (AdapterView<?>) p;
                int pos = a.getPositionForView(v);
                a.performItemClick(v, pos, a.getItemIdAtPosition(pos));
                return;
            }
            // A RecyclerView row is clicked itself.
            if (p instanceof RecyclerView) { click(v); return; }
            v = p;
        }
        // With nothing clickable up to the window root, the text view itself is clicked.
        click(t);
    }

    private static void toastIs(String text) throws Exception {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + toast() + " instead of " + text);
        }
    }

    private static View screen() {
        // Each call takes one started activity off the queue.
        return nextActivity().getWindow().getDecorView();
    }

    private static View detail(String clubId) {
        Bundle b = new Bundle();
        b.putString("id", clubId);
        return open(CarFriendDetailFragment.class, b).getWindow().getDecorView();
    }

    /** Opens a picker with the field's tap (startForResult in the same screen), taps a group, then an entry. */
    private static void pick(View root, int field, String group, String entry) throws Exception {
        // The picker opens inside the same screen, so the group and entry are tapped under root.
        click(root.findViewById(field));
        tap(root, group);
        tap(root, entry);
        // Done once the field shows the entry, that is, once the result has come back.
        waitFor(() -> entry.equals(((TextView) root.findViewById(field)).getText().toString()));
    }

    /** The decider approves the pending audit with this name from this applicant (tested in MessageTest). */
    private static void approve(String decider, String auditName, String applicant) throws Exception {
        // Only page 1 of the decider's review list is searched, so an audit further down is not
        // found.
        for (JsonElement e : as(decider, "Foreign_ReviewedList", "PageIndex", "1").getAsJsonArray("Data")) {
            JsonObject a = e.getAsJsonObject();
            // Matches on name, applicant display name and Result "0", so an audit already decided
            // is passed over.
            if (auditName.equals(a.get("AuditName").getAsString()) && applicant.equals(a.get("UserName").getAsString()) && "0".equals(a.get("Result").getAsString())) {
                // Operation "1" is sent, and the answer's Data.Statue must be true.
                assertTrue(as(decider, "Foreign_MessageOperation", "Id", a.get("Id").getAsString(), "Operation", "1").getAsJsonObject("Data").get("Statue").getAsBoolean());
                return;
            }
        }
        throw new AssertionError(auditName + " " + as(decider, "Foreign_ReviewedList", "PageIndex", "1"));
    }

    /** A new approved club (凯美瑞, 上海) owned by the user with this phone; returns {id, name}. */
    private static String[] freshClub(String owner, String ownerName) throws Exception {
        // The suffix keeps names apart on the shared server, where a taken name is refused (see
        // createClubChecks).
        String name = "上海凯美瑞车友会" + System.nanoTime() % 100000;
        // Filed with the owner's own session; 503 is also the region searched below.
        as(owner, "EntryAPI", "Name", name, "Type", "车友会", "Car", "304", "Region", "503");
        // The seed admin approves, so ownerName must be the display name the review list shows for
        // the owner.
        approve("13800000001", name, ownerName);
        // Searches one page of up to 100 clubs in region 503, so the new club must be among them.
        for (JsonElement e : as(null, "ClubContent_List", "CityId", "503", "PageIndex", "1", "PageSize", "100").getAsJsonArray("Data"))
            if (name.equals(e.getAsJsonObject().get("Name").getAsString())) return new String[]{e.getAsJsonObject().get("Id").getAsString(), name};
        throw new AssertionError(name);
    }

    private static Dialog dialog(String message) throws Exception {
        // The newest dialog must be showing and hold this message, so an older dialog never
        // matches.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        return ShadowDialog.getLatestDialog();
    }

    // ------------------------------------------------------------------ jobs

    /** 玩车圈 → square's empty hint → 车友会 list, rows with the server's clubs, 会员 and 车系. */
    @Test
    public void browseClubs() throws Exception {
        // "1375" plus 7 digits from nanoTime makes an 11-digit number, e.g. 42817 gives
        // 13750042817.
        String phone = String.format("1375%07d", System.nanoTime() % 10000000);   // a new user, in no club yet
        as(null, "Foreign_Sendsms", "Account", phone, "Type", "1");
        as(null, "Foreign_Register", "Account", phone, "Verification", server.lastSmsCode(phone), "Password", "123456", "PasswordS", "123456");
        login(phone, "123456");
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        click(main.findViewById(R.id.radioTwo));
        // A user in no club sees this hint, and it leads to the club list.
        tap(main, "您还没加入或创建 任何车友会哦 ");
        View root = screen();
        // The expected row comes from the server's own first club, not from fixed text.
        JsonObject first = as(null, "Riders_Index", "PageIndex", "1").getAsJsonObject("Data").getAsJsonArray("RidersList").get(0).getAsJsonObject();
        see(root, first.get("Name").getAsString());
        assertEquals("车友会", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        // Row labels read "会员：" + count + "人" and "车系：" + series.
        assertTrue(texts(root).contains("会员：" + first.get("Number").getAsString() + "人"));
        assertTrue(texts(root).contains("车系：" + first.get("Type").getAsString()));
        tap(root, first.get("Name").getAsString());
        View club = screen();
        waitFor(() -> first.get("Name").getAsString().equals(((TextView) club.findViewById(R.id.txtTitle)).getText().toString()));
    }

    /** 分类 → series picker → clubs of that series; 地区 → region picker → clubs there, none → "搜索不到该车友会"; a result opens its page. */
    @Test
    public void findClubsBySeriesAndRegion() throws Exception {
        View list = open(CarFriendFragment.class, null).getWindow().getDecorView();
        tap(list, "分类");
        View root = screen();
        tap(root, "丰田");
        tap(root, "卡罗拉");
        see(root, "杭州丰田车友会");
        // The picked series reaches the list as CarLineId.
        assertEquals("303", server.lastRequest("ClubContent_List").params.get("CarLineId"));
        assertTrue(texts(root).contains("车系:卡罗拉"));

        // radioTwo opens the region picker here and again below for a second region.
        click(root.findViewById(R.id.radioTwo));
        tap(root, "北京市");
        tap(root, "朝阳区");
        // A district with no club shows the empty text, and its request carries CityId 502.
        see(root, "搜索不到该车友会");
        assertEquals("502", server.lastRequest("ClubContent_List").params.get("CityId"));

        click(root.findViewById(R.id.radioTwo));
        tap(root, "浙江省");
        tap(root, "杭州");
        tap(root, "杭州丰田车友会");
        View club = screen();
        see(club, "等级1");
        assertEquals("杭州丰田车友会", ((TextView) club.findViewById(R.id.txtTitle)).getText().toString());
    }

    /** 创建车友会 → name, series and region pickers → submitted for review; once the admin approves it the region search finds it. */
    @Test
    public void createClub() throws Exception {
        login("13800000004", "123456");
        View list = open(CarFriendFragment.class, null).getWindow().getDecorView();
        tap(list, "创建车友会");
        View root = screen();
        String name = "宁波X5车友会" + System.nanoTime() % 100000;
        ((EditText) root.findViewById(R.id.nameTv)).setText(name);
        pick(root, R.id.carTv, "宝马", "X5");
        pick(root, R.id.cityTv, "浙江省", "宁波");
        click(root.findViewById(R.id.confirm));
        toastIs("提交成功，请耐心等待审核结果");
        StubServer.Req r = server.lastRequest("EntryAPI");
        assertEquals(name, r.params.get("Name"));
        assertEquals("306", r.params.get("Car"));
        assertEquals("505", r.params.get("Region"));
        assertEquals("车友会", r.params.get("Type"));

        // 改装玩家 is the display name the review list shows for 13800000004.
        approve("13800000001", name, "改装玩家");
        // list is still alive under the create screen, and 定位 starts a region search from it.
        tap(list, "定位");
        View search = screen();
        tap(search, "浙江省");
        tap(search, "宁波");
        see(search, name);
    }

    /** 创建车友会 → 常见问题 lists the server's questions and answers. */
    @Test
    public void readClubFaq() throws Exception {
        login("13800000004", "123456");
        tap(open(CarFriendFragment.class, null).getWindow().getDecorView(), "创建车友会");
        tap(screen(), "常见问题");
        View root = screen();
        see(root, "如何加入车友会？");
        assertEquals("常见问题", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(texts(root).contains("在车友会页面点击加入，填写资料后等待会长审核。"));
    }

    /** The owner opens his club from 玩车圈: header (name, level, members, notice, 已加入), its posts, sort 精华, the ⋯ menu. */
    @Test
    public void viewClubHomePage() throws Exception {
        login("13800000002", "123456");
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        click(main.findViewById(R.id.radioTwo));
        waitFor(() -> ((android.widget.RadioButton) main.findViewById(R.id.squareBtn)).isChecked());
        // Every square call has finished before the tab switch, so the second visit builds from
        // the clubs' answer.
        awaitCalls();
        click(main.findViewById(R.id.essenceBtn));   // the clubs' answer may come after the header was built: a second visit shows them
        click(main.findViewById(R.id.squareBtn));
        tap(main, "北京大众车友会");
        View root = screen();
        see(root, "北京大众车友会夏日自驾活动");
        see(root, "已加入");
        JsonObject d = as(null, "Club_DetailsAPI", "ClubId", "101").getAsJsonObject("Data");
        // The member count is read from the server, so the check follows its data.
        assertTrue(texts(root).contains("会员" + d.get("MemberNum").getAsString()));
        assertTrue(texts(root).contains("等级2"));
        assertTrue(texts(root).contains("本周六奥森集合，欢迎新车友。"));
        assertEquals("北京大众车友会", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());

        tap(root, "精华");
        // 精华 reloads the topics with Type 2 for this club.
        waitFor(() -> "2".equals(server.lastRequest("GetTopicAPI").params.get("Type")));
        assertEquals("101", server.lastRequest("GetTopicAPI").params.get("ClubId"));

        click(root.findViewById(R.id.carMoreBtn));   // ⋯: each entry is labelled for the screen it opens
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Exactly these three entries, in this order.
        assertEquals(java.util.Arrays.asList("发帖", "发微说", "发视频"), texts(menu));
        tap(menu, "发视频");
        assertEquals(com.tordemex.cld.ui.fragment.VedioFragment.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(com.tordemex.cld.utils.ExtraKeyConstant.KEY_FRAGMENT));
    }

    /** +加入 → the form (sex, region, prefilled phone, car) → "已提交申请，静候佳音"; the owner approves and the applicant is a member. */
    @Test
    public void applyToJoinClub() throws Exception {
        // A fresh club keeps this the user's first application; seed club 101 stays as the other
        // tests expect.
        String[] club = freshClub("13800000003", "小鹿爱自驾");
        login("13800000004", "123456");
        View page = detail(club[0]);
        tap(page, "+加入");
        Activity a = nextActivity();
        View root = a.getWindow().getDecorView();
        // The phone field is prefilled with the logged-in user's phone.
        assertEquals("13800000004", ((EditText) root.findViewById(R.id.phoneTv)).getText().toString());
        click(root.findViewById(R.id.sexTv));
        // The sex choices sit in a popup window, not under the screen's decor view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "女");
        pick(root, R.id.cityTv, "上海市", "上海");
        pick(root, R.id.carTv, "丰田", "凯美瑞");
        click(root.findViewById(R.id.next));
        toastIs("已提交申请，静候佳音");
        // The form screen closes after a successful submit.
        assertTrue(a.isFinishing());
        StubServer.Req r = server.lastRequest("JoinEntryAPI");
        assertEquals(club[0], r.params.get("CarId"));
        // The test pairs 女 with Sex "1".
        assertEquals("1", r.params.get("Sex"));
        assertEquals("503", r.params.get("AddressId"));
        assertEquals("304", r.params.get("CarLine"));

        // The club owner decides on join requests.
        approve("13800000003", club[1], "改装玩家");
        View again = detail(club[0]);
        see(again, "已加入");
        // 会员2 counts the owner and the approved applicant.
        tap(again, "会员2");
        see(screen(), "改装玩家");
    }

    /** A member types a question and taps 提问 → "提问成功"; it is posted to the club and shows in its list. */
    @Test
    public void askQuestionInClub() throws Exception {
        login("13800000002", "123456");
        View root = detail("101");
        see(root, "已加入");
        // The suffix keeps the question unique, so see() below finds this one and not an earlier
        // one.
        String q = "周六集合地点在哪里？" + System.nanoTime() % 1000;
        ((EditText) root.findViewById(R.id.questionEdit)).setText(q);
        tap(root, "提问");
        toastIs("提问成功");
        assertEquals(q, server.lastRequest("ActivityTopicAPI").params.get("Title"));
        // The club id is sent as CarId.
        assertEquals("101", server.lastRequest("ActivityTopicAPI").params.get("CarId"));
        // The question shows on the open page without reopening it.
        see(root, q);
    }

    /** The owner taps the notice → 公告 with the edit button → new text → "修改成功"; the club page shows it. */
    @Test
    public void editClubNotice() throws Exception {
        // A fresh club, so club 101's notice, which other tests read, is left unchanged.
        String[] club = freshClub("13800000002", "老司机阿强");
        login("13800000002", "123456");
        View page = detail(club[0]);
        see(page, "已加入");
        click(page.findViewById(R.id.notifyTv));
        View notice = screen();
        // The edit button is shown to the owner once the notice has loaded.
        waitFor(() -> server.lastRequest("Riders_SeeNoticeAPI") != null && notice.findViewById(R.id.btnRight).isShown());
        click(notice.findViewById(R.id.btnRight));
        View edit = screen();
        // Confirm is hidden when the edit screen opens.
        assertFalse(edit.findViewById(R.id.confirm).isShown());
        String text = "周日上午九点洗车聚会" + System.nanoTime() % 1000;
        ((EditText) edit.findViewById(R.id.editView)).setText(text);
        click(edit.findViewById(R.id.confirm));
        toastIs("修改成功");
        // The new notice is read back from the server, not from the screen.
        assertEquals(text, as(null, "Riders_SeeNoticeAPI", "ClubId", club[0]).getAsJsonObject("Data").get("NoteContent").getAsString());
        see(detail(club[0]), text);
    }

    /** Club settings (更多) → 规则 opens the server's "车友会规则" page; a plain member sees no 发活动. */
    @Test
    public void readClubRules() throws Exception {
        login("13800000004", "123456");
        View page = detail("101");
        see(page, "+加入");
        click(page.findViewById(R.id.btnRight));
        View set = screen();
        // A plain member's settings have no 发活动.
        assertNull(withText(set, "发活动"));
        awaitCalls(); // the rules link comes with the help list's answer
        Intent[] i = new Intent[1];
        // Each try taps 规则 and takes the started intent, and the loop ends on the first intent
        // carrying a url.
        waitFor(() -> {   // taps 规则 once the rules link has arrived
            click(set.findViewById(R.id.ruleTv));
            i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i[0].getBundleExtra("bundle").getString("url") != null;
        });
        // Started by hand because its intent has already been taken off the queue.
        View web = Robolectric.buildActivity(Class.forName(i[0].getComponent().getClassName()).asSubclass(Activity.class), i[0]).setup().get().getWindow().getDecorView();
        see(web, "车友会规则");
        // Robolectric's WebView loads nothing, and its shadow only records the URL.
        assertEquals(server.baseUrl() + "/page/help?n=4", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** A club manager opens 发活动 (the server's web form for this club and user), submits it, and the club's 活动 list shows it. */
    @Test
    public void publishClubActivity() throws Exception {
        // This user manages club 101, so its settings hold 发活动.
        login("13800000003", "123456");
        View page = detail("101");
        see(page, "已加入");
        click(page.findViewById(R.id.btnRight));
        tap(screen(), "发活动");
        View web = screen();
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(ServiceHelper.SERVER_ROOT + "/AppIndex/SendActivity?Type=1&CarId=101&UserId=3", url);
        OkHttpClient http = new OkHttpClient();
        // Fetched over plain HTTP because the WebView loads nothing here.
        try (Response form = http.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(form.body().string().contains("发布活动"));
        }
        String name = "十一长城自驾" + System.nanoTime() % 1000;   // the page's form posts back to its own URL
        FormBody f = new FormBody.Builder().add("Name", name).add("Start", "2017-10-01 08:00").add("End", "2017-10-03 18:00").build();
        // Posted as the page's form would post it.
        http.newCall(new Request.Builder().url(url).post(f).build()).execute().close();

        tap(page, "活动");
        View acts = screen();
        see(acts, name);
        assertEquals("活动", ((TextView) acts.findViewById(R.id.txtTitle)).getText().toString());
        // The 活动 list asks by ClubId.
        assertEquals("101", server.lastRequest("GetActivityAPI").params.get("ClubId"));
    }

    /** The owner searches members, selects one, 设为管理员 → confirm → "操作成功", the server holds the new manager and the reloaded list has nobody selected. */
    @Test
    public void manageClubMembers() throws Exception {
        String[] club = freshClub("13800000003", "小鹿爱自驾");
        // 13800000004 applies through the API and the owner approves, so there is a member to
        // promote.
        as("13800000004", "JoinEntryAPI", "CarId", club[0]);
        approve("13800000003", club[1], "改装玩家");
        login("13800000003", "123456");
        View page = detail(club[0]);
        tap(page, "会员2");
        View root = screen();
        see(root, "小鹿爱自驾");
        see(root, "改装玩家");
        ((EditText) root.findViewById(R.id.editView)).setText("改装");
        tap(root, "搜索");
        // The search narrows the list, and the owner drops out.
        waitFor(() -> withText(root, "小鹿爱自驾") == null);
        tap(root, "改装玩家");
        tap(root, "设为管理员");
        tap(dialog("确定设置管理员吗？").getWindow().getDecorView(), "确定");
        toastIs("操作成功");
        // UserIds carries the selected members' ids, here 4 for 改装玩家.
        assertEquals("4", server.lastRequest("SetClubManager").params.get("UserIds"));
        for (JsonElement e : as(null, "Riders_GetMemberAPITwo", "ClubId", club[0]).getAsJsonArray("Data"))
            if ("4".equals(e.getAsJsonObject().get("Id").getAsString())) assertEquals("2", e.getAsJsonObject().get("UserPermission").getAsString());
        awaitCalls();   // the list reloads with nobody selected
        // Nobody is selected after the reload, so 删除成员 is refused.
        tap(root, "删除成员");
        assertEquals("您还没选择成员", toast());
    }

    /** 近期活动 of the series circles (type 1) and of the region circles (type 2), each row with its dates and type, each list with its own circles' activities. */
    @Test
    public void browseRecentActivities() throws Exception {
        String series = "高尔夫试驾会" + System.nanoTime() % 100000, region = "北京城区夜骑" + System.nanoTime() % 100000;
        OkHttpClient http = new OkHttpClient();   // the 发活动 form of a series circle (Type 3) and of a region circle (Type 2)
        // Posted straight to the server's form URLs as user 4, with no screen involved.
        http.newCall(new Request.Builder().url(server.baseUrl() + "/AppIndex/SendActivity?Type=3&CarId=302&UserId=4")
                .post(new FormBody.Builder().add("Name", series).add("Start", "2017-09-01 09:00").add("End", "2017-09-02 17:00").add("ActType", "试驾").build()).build()).execute().close();
        http.newCall(new Request.Builder().url(server.baseUrl() + "/AppIndex/SendActivity?Type=2&CarId=501&UserId=4")
                .post(new FormBody.Builder().add("Name", region).add("Start", "2017-09-05 19:00").add("End", "2017-09-05 22:00").add("ActType", "骑行").build()).build()).execute().close();
        Bundle b = new Bundle();
        b.putString("type", "1");
        View root = open(com.tordemex.cld.ui.fragment.CarCricleActFragment.class, b).getWindow().getDecorView();
        see(root, "北京大众车友会夏日自驾活动");
        see(root, series);
        assertEquals("近期活动", ((TextView) root.findViewById(R.id.txtTitle)).getText().toString());
        // Dates show as "MM月dd日到MM月dd日", and the type label ends with "·".
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("老司机阿强", "07月01日到07月01日", "活动类型:自驾·", "09月01日到09月02日", "活动类型:试驾·")));
        assertFalse(texts(root).contains(region));
        // The same bundle is reused and only type changes.
        b.putString("type", "2");
        View city = open(com.tordemex.cld.ui.fragment.CarCricleActFragment.class, b).getWindow().getDecorView();
        see(city, region);
        assertTrue(texts(city).contains("活动类型:骑行·"));
        assertFalse(texts(city).contains(series) || texts(city).contains("北京大众车友会夏日自驾活动"));
    }

    // ------------------------------------------------------------------ checks and refusals

    /** Create club checks: no name, no series, no region, each with its toast; a taken name is refused by the server. */
    @Test
    public void createClubChecks() throws Exception {
        login("13800000004", "123456");
        tap(open(CarFriendFragment.class, null).getWindow().getDecorView(), "创建车友会");
        View root = screen();
        // These three refusals show at once, with no request; only the taken name waits for the
        // server.
        click(root.findViewById(R.id.confirm));
        assertEquals("你还没输入昵称", toast());
        ((EditText) root.findViewById(R.id.nameTv)).setText("北京大众车友会");
        click(root.findViewById(R.id.confirm));
        assertEquals("你还没选择车系", toast());
        pick(root, R.id.carTv, "大众", "速腾");
        click(root.findViewById(R.id.confirm));
        assertEquals("你还没选择地区", toast());
        pick(root, R.id.cityTv, "北京市", "北京");
        click(root.findViewById(R.id.confirm));
        // 北京大众车友会 already exists on the server.
        toastIs("已存在同名车友会");
    }

    /** Join club checks: sex, region, phone (empty / malformed), car in turn; a second application while one is pending → "提交失败". */
    @Test
    public void joinClubChecks() throws Exception {
        String[] club = freshClub("13800000003", "小鹿爱自驾");
        // An application is already pending, so the form's submit is a second one.
        as("13800000004", "JoinEntryAPI", "CarId", club[0]);
        login("13800000004", "123456");
        tap(detail(club[0]), "+加入");
        View root = screen();
        // Checks run in this order, each refused before any request.
        click(root.findViewById(R.id.next));
        assertEquals("请输入性别。", toast());
        click(root.findViewById(R.id.sexTv));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "男");
        click(root.findViewById(R.id.next));
        assertEquals("请选择地区", toast());
        pick(root, R.id.cityTv, "上海市", "上海");
        EditText phone = (EditText) root.findViewById(R.id.phoneTv);
        phone.setText("");
        click(root.findViewById(R.id.next));
        assertEquals("请输入手机号码。", toast());
        // Seven digits are refused as malformed.
        phone.setText("1380000");
        click(root.findViewById(R.id.next));
        assertEquals("请输入正确的手机号码", toast());
        phone.setText("13800000004");
        click(root.findViewById(R.id.next));
        assertEquals("请选择爱车", toast());
        pick(root, R.id.carTv, "丰田", "凯美瑞");
        click(root.findViewById(R.id.next));
        // The server refuses the second pending application.
        toastIs("提交失败");
    }

    /** Ask question checks: logged out → login screen; not a member → refused; fewer than 6 characters → refused; nothing sent. */
    @Test
    public void askQuestionChecks() throws Exception {
        View out = detail("101");
        see(out, "+加入");
        ((EditText) out.findViewById(R.id.questionEdit)).setText("周六几点集合呢？");
        tap(out, "提问");
        // A guest is sent to the login screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("fragment").endsWith("LoginFragment"));

        login("13800000004", "123456");
        View other = detail("101");
        see(other, "+加入");
        ((EditText) other.findViewById(R.id.questionEdit)).setText("周六几点集合呢？");
        tap(other, "提问");
        // A non-member is refused with a toast straight after the tap.
        assertEquals("你还未加入该车友会，不能提问！", toast());

        login("13800000002", "123456");
        View mine = detail("101");
        see(mine, "已加入");
        // Counted here so the refused question can be shown to send nothing.
        int sent = server.requests("ActivityTopicAPI").size();
        ((EditText) mine.findViewById(R.id.questionEdit)).setText("几点？");
        tap(mine, "提问");
        // "几点？" is 3 characters, under the 6-character minimum.
        assertEquals("字数不够,请重新输入问题提问", toast());
        assertEquals(sent, server.requests("ActivityTopicAPI").size());
    }

    /** Notice checks: a blank notice is refused with its toast; a plain member reads the notice without the edit button. */
    @Test
    public void noticeChecks() throws Exception {
        login("13800000002", "123456");
        Bundle b = new Bundle();
        b.putString("ClubId", "101");
        // The edit screen is opened directly by ClubId, in the owner's session.
        View edit = open(com.tordemex.cld.ui.fragment.CarFriendEditNotifyFragment.class, b).getWindow().getDecorView();
        ((EditText) edit.findViewById(R.id.editView)).setText("   ");
        click(edit.findViewById(R.id.confirm));
        assertEquals("公告不能为空", toast());

        login("13800000004", "123456");
        View page = detail("101");
        see(page, "+加入");
        click(page.findViewById(R.id.notifyTv));
        View notice = screen();
        see(notice, "本周六奥森集合，欢迎新车友。");
        // A non-member gets no edit button.
        assertFalse(notice.findViewById(R.id.btnRight).isShown());
    }

    /** Member management checks: empty search → "内容不能为空"; no member selected → "您还没选择成员"; a manager only gets 删除成员, a member only the search. */
    @Test
    public void memberChecks() throws Exception {
        login("13800000003", "123456");
        View page = detail("101");
        see(page, "已加入");
        click(page.findViewById(R.id.memberTv));
        View root = screen();
        see(root, "老司机阿强");
        // This member of 101 gets 删除成员 but no 设为管理员.
        assertNull(withText(root, "设为管理员"));
        tap(root, "搜索");
        assertEquals("内容不能为空", toast());
        tap(root, "删除成员");
        assertEquals("您还没选择成员", toast());

        login("13800000004", "123456");
        View other = detail("101");
        see(other, "+加入");
        click(other.findViewById(R.id.memberTv));
        View plain = screen();
        see(plain, "老司机阿强");
        // A plain member gets no 删除成员.
        assertNull(withText(plain, "删除成员"));
        click(plain.findViewById(R.id.searchTvOne));
        assertEquals("内容不能为空", toast());
    }
}
