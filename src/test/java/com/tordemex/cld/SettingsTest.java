package com.tordemex.cld;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.google.gson.JsonObject;
import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.fragment.LoginFragment;
import com.tordemex.cld.ui.fragment.MineCouponFragment;
import com.tordemex.cld.ui.fragment.MineFragment;
import com.tordemex.cld.ui.fragment.WebUrlFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;


import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gold, membership, coupons and settings, each from the Mine tab of MainActivity (a tall screen, so lists show all rows). */
@Config(qualifiers = "h1600dp")
public class SettingsTest extends AppTestBase {
    // ------------------------------------------------------------ helpers

    /** A tap, then the main looper runs (ButterKnife's click guard lets the next tap through only after that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, String text) throws Exception {
        until(() -> withText(root, text) != null);
        tapItem(withText(root, text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and opens the 5th tab (我的); returns the Mine tab's view. */
    private static View mineTab() throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a.findViewById(R.id.radioFive));
        FragmentManager fm = ((FragmentActivity) a).getSupportFragmentManager();
        until(() -> frag(fm, MineFragment.class) != null && frag(fm, MineFragment.class).getView() != null);
        return frag(fm, MineFragment.class).getView();
    }

    /** The Mine tab's 设置 entry. */
    private static View settings() throws Exception {
        tap(mineTab().findViewById(R.id.settingLayout));
        return screen(nextActivity());
    }

    private static Dialog dialog(String message) throws Exception {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The web page a just-opened WebFragment/WebUrlFragment shows: {title, url}. */
    private static List<String> page(View web) {
        return asList(((TextView) web.findViewById(R.id.txtTitle)).getText().toString(),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------ jobs

    /** 金币 and 积分 history with totals as the server keeps them, tab switch, and each rule page. */
    @Test
    public void goldAndPointsHistoryWithRules() throws Exception {
        newUser();
        call(me(), "SendTopicAPI", "Title", "金币测试帖", "Content", "金币测试帖的正文");   // 发帖奖励 +5 积分
        View mine = mineTab();
        until(() -> texts(mine.findViewById(R.id.integralTv)).contains("15"));
        tap(mine.findViewById(R.id.coinTv));
        View gold = screen(nextActivity());
        until(() -> texts(gold).contains("注册奖励"));
        assertTrue(texts(gold).containsAll(asList("金币", "积分", "10", "金币规则", "+10")));
        assertFalse(texts(gold).contains("发帖奖励"));
        until(() -> { tap(gold, "金币规则"); return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null; });
        assertEquals(asList("金币规则", server.baseUrl() + "/page/help?n=2"), page(screen(nextActivity())));

        awaitCalls(); // the 金币 list is asked for twice on opening; both answers are in before the tab switch
        tap(gold.findViewById(R.id.radioTwo));
        until(() -> texts(gold).contains("发帖奖励"));
        assertTrue(texts(gold).containsAll(asList("15", "积分规则", "+5", "注册奖励")));

        tap(mine.findViewById(R.id.integralTv));
        View points = screen(nextActivity());
        until(() -> texts(points).contains("发帖奖励"));
        until(() -> { tap(points, "积分规则"); return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null; });   // once the rule links are in
        assertEquals(asList("积分规则", server.baseUrl() + "/page/help?n=3"), page(screen(nextActivity())));

        login("13800000001", "admin123");   // seed user: a tip gives 金币 history and no 积分 history
        call(me(), "Personal_TopicPayAPI", "TopicId", "1004", "ItemId", "1");
        tap(mineTab().findViewById(R.id.coinTv));
        View tipper = screen(nextActivity());
        until(() -> texts(tipper).containsAll(asList("北京周末哪里洗车好", "打赏花")));   // the gift as the tip grid names it
        awaitCalls();
        tap(tipper.findViewById(R.id.radioTwo));
        until(() -> !texts(tipper).contains("北京周末哪里洗车好"));
    }

    /** The membership card (number, coupons left, detail page) and the coupon tabs 全部 / 未使用 / 已使用 / 已过期. */
    @Test
    public void membershipCardAndCouponTabs() throws Exception {
        newUser();
        call(me(), "Foreign_ClipCoupons", "Id", "2");   // used 保养9折券 elsewhere
        View mine = mineTab();
        tap(mine.findViewById(R.id.cardLayout));
        Activity cardA = nextActivity();
        View card = screen(cardA);
        until(() -> texts(card).contains("卡号" + App.sPreferences.getUserId()));
        assertTrue(texts(card).contains("优惠卷（1）"));
        awaitCalls(); // the card's page link comes with the details' answer
        until(() -> { tap(card.findViewById(R.id.icon)); return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null; });
        assertEquals(asList("会员卡详情", server.baseUrl() + "/user_Manage/monthlycenter"), page(screen(nextActivity())));

        tap(card.findViewById(R.id.conpuonLayout));
        Activity couponsA = nextActivity();
        View coupons = screen(couponsA);
        until(() -> texts(coupons).contains("打蜡券"));
        assertTrue(texts(coupons).containsAll(asList("洗车券", "未使用", "保养9折券", "已使用", "已过期")));
        tap(coupons, "未使用");
        until(() -> server.lastRequest("Personal_CouponList").params.get("Type").equals("2"));
        tap(coupons, "已使用");
        until(() -> server.lastRequest("Personal_CouponList").params.get("Type").equals("3"));
        tap(coupons, "已过期");
        until(() -> server.lastRequest("Personal_CouponList").params.get("Type").equals("4"));
        Fragment tabs = frag(((FragmentActivity) couponsA).getSupportFragmentManager(), MineCouponFragment.class);
        List<List<String>> expected = asList(asList("洗车券", "保养9折券", "打蜡券"), asList("洗车券"), asList("保养9折券"), asList("打蜡券"));
        int seen = 0;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {   // each tab's own rows
            if (f == null || f.getView() == null) continue;
            List<String> want = expected.get(Integer.parseInt(f.getArguments().getString("id")) - 1);
            until(() -> { List<String> rows = texts(f.getView()); rows.retainAll(expected.get(0)); return rows.equals(want); });
            seen++;
        }
        assertTrue(seen >= 2);
        tap(coupons, "未使用");   // revisited after the walk to 已过期, it still shows its rows
        Fragment unused = tabs.getChildFragmentManager().getFragments().stream().filter(f -> f != null && "2".equals(f.getArguments().getString("id"))).findFirst().get();
        until(() -> { List<String> rows = texts(unused.getView()); rows.retainAll(expected.get(0)); return rows.equals(expected.get(1)); });
    }

    /** A coupon's detail, its 更多 page, and using it once: confirmed, kept by the server, then shown as 已使用; a coupon used elsewhere meanwhile is refused. */
    @Test
    public void viewAndUseCoupon() throws Exception {
        newUser();
        View mine = mineTab();
        tap(mine.findViewById(R.id.cardLayout));
        tap(screen(nextActivity()).findViewById(R.id.conpuonLayout));
        View coupons = screen(nextActivity());
        tap(coupons, "洗车券");
        View detail = screen(nextActivity());
        until(() -> texts(detail).contains("立即使用"));
        assertTrue(texts(detail).containsAll(asList("洗车券", "合作门店", "2017-01-01-2099-12-31", "快洗店朝阳店", "北京市朝阳区建国路1号")));
        tap(detail.findViewById(R.id.moreLayout));
        assertEquals(asList("代金券详情", server.baseUrl() + "/page/coupon"), page(screen(nextActivity())));
        tap(detail.findViewById(R.id.addrTv));
        assertEquals(asList("快洗店朝阳店", server.baseUrl() + "/page/map"), page(screen(nextActivity())));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.phoneTv));
        tap(dialog("请问您确定拨打01088886666").getWindow().getDecorView(), "确定");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(asList(Intent.ACTION_CALL, "tel:01088886666"), asList(call.getAction(), call.getDataString()));

        tap(detail.findViewById(R.id.confirmTv));
        Dialog d = dialog("您将使用合作门店优惠券,该优惠券只能够使用一次，\n不能使用第二次");
        tap(d.getWindow().getDecorView(), "确定");
        until(() -> "使用优惠券成功".equals(toast()));
        until(() -> texts(detail).contains("已使用"));
        assertFalse(detail.findViewById(R.id.confirmTv).isEnabled());
        assertTrue(call(me(), "Personal_CouponList", "Type", "3").toString().contains("洗车券"));

        tap(coupons, "保养9折券");
        View other = screen(nextActivity());
        until(() -> texts(other).contains("立即使用"));
        call(me(), "Foreign_ClipCoupons", "Id", "2");
        tap(other.findViewById(R.id.confirmTv));
        tap(dialog("确认使用吗？").getWindow().getDecorView(), "确定");
        until(() -> "使用优惠券失败".equals(toast()));
    }

    /** Settings as a guest (logged-in rows hidden), 关于我们 / 用户协议 pages, and the 帮助中心 list opening a help page. */
    @Test
    public void settingsHelpAboutAndAgreement() throws Exception {
        View set = settings();
        awaitCalls(); // the about / agreement links come with the help list's answer
        for (int id : new int[]{R.id.infoTv, R.id.resetPwdTv, R.id.blacklistTv, R.id.feedbackTv, R.id.outLoginTv})
            assertEquals(View.GONE, set.findViewById(id).getVisibility());
        tap(set.findViewById(R.id.aboutTv));
        assertEquals(asList("关于我们", server.baseUrl() + "/page/help?n=0"), page(screen(nextActivity())));
        tap(set.findViewById(R.id.agreementTv));
        assertEquals(asList("用户协议", server.baseUrl() + "/page/help?n=1"), page(screen(nextActivity())));

        tap(set.findViewById(R.id.helpTv));
        Activity helpA = nextActivity();
        View help = screen(helpA);
        until(() -> texts(help).contains("如何发帖"));
        assertTrue(texts(help).containsAll(asList("帮助中心", "金币规则", "如何修改密码")));
        assertFalse(texts(help).contains("关于我们") || texts(help).contains("用户协议"));
        tap(help, "如何发帖");
        FragmentManager fm = ((FragmentActivity) helpA).getSupportFragmentManager();
        until(() -> frag(fm, WebUrlFragment.class) != null && frag(fm, WebUrlFragment.class).getView() != null);
        assertEquals(asList("如何发帖", server.baseUrl() + "/page/help?n=5"), page(frag(fm, WebUrlFragment.class).getView()));
    }

    /** The label shows the size of Glide's disk cache; clearing empties it and the label follows. */
    @Test
    public void clearTheCache() throws Exception {
        // Glide keeps itself and its disk cache in statics; a fresh process (as each test's app stands for) starts without them
        java.lang.reflect.Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        java.lang.reflect.Field w = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        w.setAccessible(true);
        w.set(null, null);
        File glide = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        glide.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(glide, "cached.0"))) { o.write(new byte[2048]); }
        View mine = mineTab();
        awaitCalls();
        java.lang.reflect.Field engine = Glide.class.getDeclaredField("engine"), jobs = com.bumptech.glide.load.engine.Engine.class.getDeclaredField("jobs");
        engine.setAccessible(true);
        jobs.setAccessible(true);
        java.util.Map<?, ?> loading = (java.util.Map<?, ?>) jobs.get(engine.get(Glide.get(RuntimeEnvironment.getApplication())));
        until(loading::isEmpty); // the Mine tab's pictures are in the disk cache before the label is made
        tap(mine.findViewById(R.id.settingLayout));
        View set = screen(nextActivity());
        TextView cache = set.findViewById(R.id.cacheTv);
        long size = 0;
        for (File f : glide.listFiles()) size += f.length();
        assertTrue(size >= 2048);
        assertEquals("当前缓存为" + new java.math.BigDecimal(size / 1024.0).setScale(2, java.math.RoundingMode.HALF_UP) + "KB", cache.getText().toString());
        tap(set.findViewById(R.id.cacheLayout));
        assertEquals("正在清除缓存中...", toast());
        until(() -> cache.getText().toString().equals("当前缓存为0.0Byte"));
        assertFalse(new File(glide, "cached.0").exists());
        tap(set.findViewById(R.id.cacheLayout));
        assertEquals("已清除缓存...", toast());
    }

    /** With the app's own version no update is offered; a newer one on the server (also one of three parts) is offered, downloaded and handed to the installer. */
    @Test
    public void checkForAndInstallUpdate() throws Exception {
        assertEquals("1.0", App.sAPKVersionName);
        View set = settings();
        awaitCalls();
        assertEquals("当前版本为1.0", ((TextView) set.findViewById(R.id.versionTv)).getText().toString());
        tap(set.findViewById(R.id.newLayout));
        assertEquals("当前版本已为最新版本", toast());

        byte[] apk = "PK\u0003\u0004 cld 1.1".getBytes("UTF-8");
        try {
            server.setAppVersion("1.0.1", apk);
            TextView dotted = settings().findViewById(R.id.versionTv);
            until(() -> dotted.getText().toString().equals("有新版本1.0.1可更新"));
            server.setAppVersion("1.1", apk);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            View set2 = settings();
            TextView version = set2.findViewById(R.id.versionTv);
            until(() -> version.getText().toString().equals("有新版本1.1可更新"));
            tap(set2.findViewById(R.id.newLayout));
            tap(dialog("有新版可更新是否马上更新？").getWindow().getDecorView(), "去更新");
            tap(dialog("有新版本:1.1").getWindow().getDecorView(), "更新");
            File file = new File(Environment.getExternalStorageDirectory(), "eduboss/update.apk");
            Intent[] install = new Intent[1];
            until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals(file.getAbsolutePath(), install[0].getData().getPath());
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        } finally {
            server.setAppVersion("1.0", new byte[0]);
        }
    }

    /** 黑名单 lists whom I blocked; 编辑 → 删除 removes one on the server, and the list becomes empty. */
    @Test
    public void manageBlacklist() throws Exception {
        newUser();
        JsonObject other = server.userByPhone("13800000004");
        call(me(), "Foreign_AddBlacklist", "FUserId", other.get("UserId").getAsString());
        View set = settings();
        tap(set.findViewById(R.id.blacklistTv));
        View black = screen(nextActivity());
        String name = other.get("Name").getAsString();
        until(() -> texts(black).contains(name));
        assertTrue(texts(black).contains("黑名单"));
        tap(black.findViewById(R.id.btnRight));
        assertEquals("取消", ((TextView) black.findViewById(R.id.btnRight)).getText().toString());
        until(() -> black.findViewById(R.id.itemDel).getVisibility() == View.VISIBLE);
        tap(black.findViewById(R.id.itemDel));
        tap(dialog("确定取消黑名单?").getWindow().getDecorView(), "删除");
        dialog("移除成功");
        until(() -> !texts(black).contains(name));
        assertEquals(0, call(me(), "Personal_BlacklistList", "Id", me()[0], "PageIndex", "1").getAsJsonArray().size());
    }

    /** Feedback sent from settings is kept by the server with the sender; the page closes. */
    @Test
    public void sendFeedback() throws Exception {
        newUser();
        View set = settings();
        tap(set.findViewById(R.id.feedbackTv));
        Activity fa = nextActivity();
        View fb = screen(fa);
        String text = "希望增加夜间模式，晚上看帖子不刺眼" + seq;
        ((EditText) fb.findViewById(R.id.editView)).setText(text);
        tap(fb.findViewById(R.id.btnRight));
        until(() -> "反馈成功".equals(toast()));
        JsonObject kept = server.feedback().get(server.feedback().size() - 1);
        assertEquals(text, kept.get("Content").getAsString());
        assertEquals(me()[0], kept.get("UserId").getAsString());
        assertTrue(fa.isFinishing());
    }

    // ------------------------------------------------------------ checks and error paths

    /** Feedback that is blank or under 10 characters is refused with the app's own toasts and never sent. */
    @Test
    public void feedbackBlankOrShortIsRefused() throws Exception {
        newUser();
        tap(settings().findViewById(R.id.feedbackTv));
        View fb = screen(nextActivity());
        int sent = server.requests("Foreign_FeedBack").size();
        EditText edit = fb.findViewById(R.id.editView);
        edit.setText("   ");
        tap(fb.findViewById(R.id.btnRight));
        assertEquals("输入不能为空", toast());
        edit.setText("太卡了");
        tap(fb.findViewById(R.id.btnRight));
        assertEquals("输入不能为低于10个字", toast());
        assertEquals(sent, server.requests("Foreign_FeedBack").size());
    }

    /** The gated Mine entries (金币, 积分, 会员卡) send a guest to login instead. */
    @Test
    public void guestIsSentToLogin() throws Exception {
        View mine = mineTab();
        for (int id : new int[]{R.id.coinTv, R.id.integralTv, R.id.cardLayout}) {
            tap(mine.findViewById(id));
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginFragment.class.getName(), i.getStringExtra("fragment"));
        }
    }
}
