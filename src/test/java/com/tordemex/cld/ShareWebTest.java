package com.tordemex.cld;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tordemex.cld.ui.activity.MainActivity;
import com.tordemex.cld.ui.activity.SingleInvitActivity;
import com.tordemex.cld.ui.fragment.ArticleDetailFragment;
import com.tordemex.cld.ui.fragment.CarFriendDetailFragment;
import com.tordemex.cld.ui.fragment.LoginFragment;
import com.tordemex.cld.ui.fragment.WebShopDetailFragment;
import com.tordemex.cld.ui.help.JSInterface;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.ExtraKeyConstant;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop, web pages, sharing and push. */
@Config(qualifiers = "w360dp-h2000dp")
public class ShareWebTest extends AppTestBase {

    private static View tabs() throws Exception {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("卡罗拉保养周期心得"));
        return root;
    }

    private static final okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();

    /** What the page at this URL shows, as the WebView would get it. */
    private static String get(String url) throws Exception {
        try (okhttp3.Response r = http.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    private static String loadedUrl(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The mall opens for a signed-in user on the app server's shop page; a guest is asked to log in first. */
    @Test
    public void mallOpensForUserAndAsksGuestToLogIn() throws Exception {
        withText(tabs(), "商城").performClick();
        assertEquals(LoginFragment.class.getName(), nextActivity().getIntent().getStringExtra(ExtraKeyConstant.KEY_FRAGMENT));
        login("13800000003", "123456");
        waitFor(() -> true);
        withText(tabs(), "商城").performClick();
        Activity mall = nextActivity();
        assertTrue(mall instanceof SingleInvitActivity);
        assertTrue(loadedUrl(mall).startsWith(server.baseUrl() + "/Shop/Index"));
        assertEquals("3", android.net.Uri.parse(loadedUrl(mall)).getQueryParameter("UserId"));
        assertTrue(get(loadedUrl(mall)).contains("车载香薰</a> 20金币"));   // the page the WebView is given lists the goods
    }

    /** My orders and my cart open their pages from the Mine tab, each with what the user exchanged or put in the cart. */
    @Test
    public void ordersAndCartOpenTheirPages() throws Exception {
        login("13800000003", "123456");
        okhttp3.RequestBody none = okhttp3.RequestBody.create(null, new byte[0]);   // an item page's 兑换 and 加入购物车 forms
        http.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/Shop/Order?UserId=3&Id=8").post(none).build()).execute().close();
        http.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/Shop/Car?UserId=3&Id=9").post(none).build()).execute().close();
        View root = tabs();
        withText(root, "我的").performClick();
        waitFor(() -> withText(root, "我的订单") != null);
        tapItem(withText(root, "我的订单"));
        String orders = loadedUrl(nextActivity());
        assertTrue(orders.startsWith(server.baseUrl() + "/Shop/Order") && get(orders).contains("洗车海绵 5金币"));
        waitFor(() -> true);
        tapItem(withText(root, "购物车"));
        String cart = loadedUrl(nextActivity());
        assertTrue(cart.startsWith(server.baseUrl() + "/Shop/Car") && get(cart).contains("行车记录仪 500金币") && !get(cart).contains("洗车海绵"));
    }

    /** A page's postMessage opens the shop detail, a post, or the share board for a post. */
    @Test
    public void pageBridgeOpensNativeScreens() throws Exception {
        Bundle b = new Bundle();
        b.putString("url", server.baseUrl() + "/Shop/Index");
        Activity web = open(WebShopDetailFragment.class, b);
        JSInterface bridge = (JSInterface) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("android");
        bridge.postMessage("1:" + server.baseUrl() + "/Shop/Item?Id=7");
        assertTrue(loadedUrl(nextActivity()).endsWith("/Shop/Item?Id=7"));
        bridge.postMessage("2:1003");
        View post = nextActivity().getWindow().getDecorView();
        waitFor(() -> texts(post).contains("卡罗拉保养周期心得"));
        bridge.postMessage("4:1003");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("卡罗拉保养周期心得", share("WEIXIN").media.title);
        WebView page = web.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://elsewhere.example/", null);   // a link followed off the app's server
        bridge.postMessage("2:1003");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Sharing a post sends its title and link to the chosen platform. */
    @Test
    public void sharePost() throws Exception {
        Bundle b = new Bundle();
        b.putString("Id", "1002");
        CommUtil.openSingleArtActivityByBundle(RuntimeEnvironment.getApplication(), b);
        View root = nextActivity().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("速腾改装排气分享"));
        root.findViewById(R.id.shareBtn).performClick();
        ShareAction shared = share("QQ");
        assertEquals(SHARE_MEDIA.QQ, shared.platform);
        assertEquals("速腾改装排气分享", shared.media.title);
        assertTrue(shared.media.url.endsWith("TopicId=1002"));
        assertEquals("分享成功啦", toast());
    }

    /** Sharing a club page sends the club's own share title and link. */
    @Test
    public void shareClub() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", "101");
        View root = open(CarFriendDetailFragment.class, b).getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.itemShare) != null && root.findViewById(R.id.itemShare).isShown());
        awaitCalls();   // the share button works once the club's details are in
        root.findViewById(R.id.itemShare).performClick();
        ShareAction shared = share("WEIXIN_CIRCLE");
        assertTrue(shared.media.url.endsWith("/page/club?Id=101"));
        assertEquals("北京大众车友会", shared.media.title);
    }

    /** After a login, pushes are addressed to the user's id. */
    @Test
    public void loginSetsPushAlias() throws Exception {
        login("13800000004", "123456");
        assertEquals("4", JPushInterface.alias);
    }

    /** Picks a platform on the share board that is showing and returns the share it made. */
    private static ShareAction share(String platform) throws Exception {
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView items = board.getListView();
        for (int i = 0; i < items.getCount(); i++)
            if (platform.equals(items.getItemAtPosition(i).toString())) shadowOf(items).performItemClick(i);
        waitFor(() -> true);
        return ShareAction.last;
    }
}
