package com.tordemex.cld;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.tordemex.cld.imgsel.ImgSelActivity;
import com.tordemex.cld.stub.StubServer;
import com.tordemex.cld.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends AppTestBase {

    private ActivityController<MainActivity> main;

    /** Stands in for the phone's MediaStore: the pictures and videos on the device. */
    public static class Media extends ContentProvider {
        static final List<String> images = new ArrayList<>(), videos = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION});
            for (String f : uri.toString().contains("video") ? videos : images) c.addRow(new Object[]{f, new File(f).getName(), new File(f).length(), 8000L});
            return c;
        }

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {   // scan_file: the file stays where it is
            android.os.Bundle b = new android.os.Bundle();
            b.putParcelable(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts n pictures (and one video) on the device and grants the storage/camera permissions. */
    private static void device(int n) throws Exception {
        Media.images.clear();
        Media.videos.clear();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "pic" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Media.images.add(f.getAbsolutePath());
        }
        File v = new File(dir, "trip.mp4");
        try (FileOutputStream out = new FileOutputStream(v)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Media.videos.add(v.getAbsolutePath());
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Starts the app on its tabs, taps "+" and one item of its pop; returns the screen it opens. */
    private Activity plus(int item) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return plusAgain(item);
    }

    /** Taps "+" and one item of its pop on the tabs already shown. */
    private Activity plusAgain(int item) {
        click(main.get(), R.id.radioMid);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
        return nextActivity();
    }

    /** Taps a view; ButterKnife's click listeners take one tap per main-looper turn, so the looper runs first. */
    private static void click(Object in, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        v.performClick();
    }

    /** Taps the row or button that shows this text (the nearest clickable view around it). */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        assertTrue("no " + text + " in " + texts(root), v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Scrolls the shown lists of root until a row shows this text; returns that text view. */
    private static View scrollTo(View root, String text) throws Exception {
        List<android.support.v7.widget.RecyclerView> rvs = new ArrayList<>();
        all(root, android.support.v7.widget.RecyclerView.class, rvs);
        for (android.support.v7.widget.RecyclerView rv : rvs)
            for (int i = 0; rv.isShown() && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (withText(rv, text) != null) return withText(rv, text);
            }
        return null;
    }

    private static <T extends View> void all(View root, Class<T> c, List<T> out) {
        if (c.isInstance(root)) out.add(c.cast(root));
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), c, out);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** In the imgsel picker the host opened: ticks the first n pictures, taps 确定, hands the result back. */
    private static void pick(Activity host, int n, int max) throws Exception {
        Activity picker = nextActivity();
        assertTrue(picker instanceof ImgSelActivity);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < n; i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        tap(picker.getWindow().getDecorView(), "确定(" + n + "/" + max + ")");
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Fills the editor's header and first text block, choosing 自驾游 in the circle picker. */
    private static void writePost(View root, String title, String text) throws Exception {
        waitFor(() -> root.findViewById(R.id.titleEidt) != null);
        ((EditText) root.findViewById(R.id.titleEidt)).setText(title);
        click(root, R.id.circleTv);
        waitFor(() -> withText(root, "兴趣圈") != null);
        tap(root, "兴趣圈");
        waitFor(() -> withText(root, "自驾游") != null);
        tap(root, "自驾游");
        click(root, R.id.btnRight);
        waitFor(() -> root.findViewById(R.id.titleEidt) != null && withText(root, "自驾游") != null);
        EditText body = (EditText) root.findViewById(R.id.itemTitle);
        body.requestFocus();
        body.setText(text);
    }

    /** A new post to a chosen interest circle is sent, stored and opened. */
    @Test
    public void publishPost() throws Exception {
        login("13800000002", "123456");
        Activity a = plus(R.id.postLayout);
        View root = a.getWindow().getDecorView();
        assertTrue(texts(root).contains("我要发帖"));
        writePost(root, "周末去郊外兜风", "早上八点出发，走山路。");
        click(root, R.id.txtConfim);
        waitFor(() -> a.isFinishing());
        StubServer.Req r = server.lastRequest("SendTopicAPI");
        assertEquals("11", r.params.get("Ids"));
        assertTrue(r.params.get("Content").contains("早上八点出发，走山路。"));
        View art = nextActivity().getWindow().getDecorView();
        waitFor(() -> texts(art).contains("周末去郊外兜风"));
    }

    /** The row (of a list) that shows this text and has a view with this id; taps that view. */
    private static void tapInRow(View root, String text, int id) {
        View v = withText(root, text);
        assertNotNull("no " + text + " in " + texts(root), v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
    }

    /** 存草稿 stores a draft; the back dialog's 保存草稿 saves into the same draft and leaves. */
    @Test
    public void saveDraft() throws Exception {
        login("13800000002", "123456");
        Activity a = plus(R.id.postLayout);
        View root = a.getWindow().getDecorView();
        writePost(root, "草稿一篇：夜游路线", "先写一半。");
        click(root, R.id.txtDraf);
        waitFor(() -> "存入草稿成功".equals(toast()));
        String draftId = server.lastRequest("Personal_SaveDraft").params.get("DraftId");
        assertEquals(null, draftId);
        ((EditText) root.findViewById(R.id.titleEidt)).setText("草稿一篇：夜游路线（改）");
        click(root, R.id.btnBack);
        tap(dialog().getWindow().getDecorView(), "保存草稿");
        waitFor(() -> a.isFinishing());
        StubServer.Req r = server.lastRequest("Personal_SaveDraft");
        assertNotNull(r.params.get("DraftId"));
        assertEquals("草稿一篇：夜游路线（改）", r.params.get("Title"));
        assertTrue(r.params.get("Content").contains("先写一半。"));
    }

    /** Stores a draft for the logged-in user straight on the stand-in server (test data only). */
    private static void draftOnServer(String title, String reprint) throws Exception {
        call(me(), "Personal_SaveDraft", "Title", title, "Ifreprint", reprint, "Ids", "11",
                "Content", "[{\"Type\":\"Text\",\"Content\":\"" + title + "的正文\",\"TypeId\":\"0\",\"Desc\":\"\"}]");
    }

    /** The drafts box lists my drafts; 发布 releases one, 删除 deletes one, 编辑 reopens one in the editor with its reprint choice. */
    @Test
    public void manageDrafts() throws Exception {
        login("13800000002", "123456");
        String tag = String.valueOf(System.nanoTime() % 100000);
        for (String t : new String[]{"发布草稿" + tag, "删除草稿" + tag}) draftOnServer(t, "1");
        draftOnServer("编辑草稿" + tag, "2");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.radioFive);
        click(main.get(), R.id.draftsTv);
        View root = nextActivity().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("草稿箱") && texts(root).contains("编辑草稿" + tag));
        tapInRow(root, "发布草稿" + tag, R.id.itemPost);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定发布帖子吗？"));
        tap(dialog().getWindow().getDecorView(), "发布");
        waitFor(() -> !texts(root).contains("发布草稿" + tag));
        assertNotNull(server.lastRequest("Personal_ReleaseDraft").params.get("Id"));
        tapInRow(root, "删除草稿" + tag, R.id.itemDel);
        tap(dialog().getWindow().getDecorView(), "删除");
        waitFor(() -> !texts(root).contains("删除草稿" + tag));
        tapInRow(root, "编辑草稿" + tag, R.id.itemAmend);
        Activity ed = nextActivity();
        View er = ed.getWindow().getDecorView();
        waitFor(() -> er.findViewById(R.id.titleEidt) != null && texts(er).contains("编辑草稿" + tag) && texts(er).contains("自驾游"));
        assertTrue(((android.widget.RadioButton) er.findViewById(R.id.radioTwo)).isChecked());
        click(er, R.id.txtConfim);
        waitFor(() -> ed.isFinishing());
        assertNotNull(server.lastRequest("SendTopicAPI").params.get("DraftId"));
        assertEquals("2", server.lastRequest("SendTopicAPI").params.get("Ifreprint"));
        View art = nextActivity().getWindow().getDecorView();
        waitFor(() -> texts(art).contains("编辑草稿" + tag));
        // released and edited drafts are now posts; none of the three is left in the box
        click(main.get(), R.id.draftsTv);
        View again = nextActivity().getWindow().getDecorView();
        awaitCalls();
        assertTrue(texts(again).contains("草稿箱"));
        for (String t : new String[]{"发布草稿", "删除草稿", "编辑草稿"}) assertFalse(texts(again).contains(t + tag));
    }

    /** In the post editor, pictures picked in the imgsel gallery and one shot with the camera are uploaded and become picture blocks. */
    @Test
    public void pickAndShootPhotos() throws Exception {
        device(3);
        login("13800000002", "123456");
        Activity a = plus(R.id.postLayout);
        View root = a.getWindow().getDecorView();
        writePost(root, "三张图看懂保养", "见图。");
        int uploads = server.requests("AppUploadPic").size();
        click(root, R.id.addOneImg);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.phoneTv).performClick();
        pick(a, 2, 30);
        waitFor(() -> server.requests("AppUploadPic").size() == uploads + 2 && root.findViewById(R.id.itemIcon) != null);
        awaitCalls();   // both answers are in the post body before the camera batch starts
        // camera: the photo app writes into the file the editor hands it
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        android.content.pm.ResolveInfo cam = new android.content.pm.ResolveInfo();
        cam.activityInfo = new android.content.pm.ActivityInfo();
        cam.activityInfo.packageName = "com.example.camera";
        cam.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new android.content.Intent(MediaStore.ACTION_IMAGE_CAPTURE), cam);
        click(root, R.id.addOneImg);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cameraTv).performClick();
        android.content.Intent shot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null);
        waitFor(() -> server.requests("AppUploadPic").size() == uploads + 3);
        awaitCalls();   // the server has the picture; its answer reaches the editor before 发布
        click(root, R.id.txtConfim);
        waitFor(() -> a.isFinishing());
        String content = server.lastRequest("SendTopicAPI").params.get("Content");
        assertEquals(3, content.split("\"picture\"").length - 1);
        assertTrue(content.contains("见图。"));
    }

    /** A talk with two picked pictures is sent, shows in the 微说 list, opens, and its pictures open full screen. */
    @Test
    public void postTalkWithPictures() throws Exception {
        device(2);
        login("13800000002", "123456");
        Activity a = plus(R.id.sayLayout);
        View root = a.getWindow().getDecorView();
        String text = "今天洗车了" + System.nanoTime() % 100000;
        ((EditText) root.findViewById(R.id.editView)).setText(text);
        click(root, R.id.addImgTv);
        int ups = server.requests("AppUploadPic").size();
        pick(a, 2, 9);
        waitFor(() -> root.findViewById(R.id.mRec).getVisibility() == View.VISIBLE && server.requests("AppUploadPic").size() > ups);
        waitFor(() -> ((android.support.v7.widget.RecyclerView) root.findViewById(R.id.mRec)).getAdapter().getItemCount() == 3);
        java.util.Set<String> sorts = new java.util.HashSet<>();   // numbered in the order picked
        for (StubServer.Req u : server.requests("AppUploadPic").subList(ups, ups + 2)) sorts.add(u.params.get("sort"));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("0", "1")), sorts);
        click(root, R.id.btnRight);
        waitFor(() -> a.isFinishing());
        assertEquals("发布成功", toast());
        StubServer.Req r = server.lastRequest("SendSayAPI");
        assertEquals(text, r.params.get("Content"));
        assertEquals(2, r.params.get("PicPost").split(",").length);
        main.pause().resume();     // back on the tabs: the 微说 list shows the new talk
        View m = main.get().getWindow().getDecorView();
        waitFor(() -> scrollTo(m, text) != null);
        tap(m, text);
        View art = nextActivity().getWindow().getDecorView();
        waitFor(() -> find(art, GridView.class) != null && find(art, GridView.class).getAdapter() != null);
        GridView grid = find(art, GridView.class);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Activity img = nextActivity();
        assertTrue(texts(img.getWindow().getDecorView()).contains("2/2"));
        byte[] large = bytes(img.getIntent().getBundleExtra("bundle").getString("url"));   // the large size asked is the stored picture
        boolean stored = false;
        for (String pic : r.params.get("PicPost").split(",")) stored |= java.util.Arrays.equals(bytes(pic), large);
        assertTrue(stored);
        click(img, R.id.btnBack);
        assertTrue(img.isFinishing());
    }

    private static byte[] bytes(String url) throws Exception {
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return res.body().bytes();
        }
    }

    /** A video picked from the phone is uploaded with its text, listed as a talk, and plays in the video page. */
    @Test
    public void postAndWatchVideo() throws Exception {
        device(0);
        login("13800000002", "123456");
        Activity a = plus(R.id.vedioLayout);
        View root = a.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("trip.mp4"));
        android.widget.ListView list = (android.widget.ListView) root.findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        String text = "山路试驾视频" + System.nanoTime() % 100000;
        ((EditText) root.findViewById(R.id.editView)).setText(text);
        click(root, R.id.btnRight);
        waitFor(() -> a.isFinishing());
        assertEquals("发布成功", toast());
        assertEquals(text, server.lastRequest("SendSayVideo").params.get("Content"));
        main.pause().resume();
        View m = main.get().getWindow().getDecorView();
        waitFor(() -> scrollTo(m, text) != null);
        tap(m, text);
        View art = nextActivity().getWindow().getDecorView();
        waitFor(() -> art.findViewById(R.id.imgLayout) != null && art.findViewById(R.id.imgLayout).getVisibility() == View.VISIBLE);
        click(art, R.id.imgLayout);
        Activity v = nextActivity();
        String url = ((android.webkit.WebView) v.findViewById(R.id.webView)).getUrl();
        assertTrue(url, url.endsWith(".mp4"));
    }

    /** The "+" items are login-gated: a guest is sent to the login screen instead. */
    private void guestGetsLogin(int item) {
        Activity a = plus(item);
        assertTrue(texts(a.getWindow().getDecorView()).contains("手机号登录"));
    }

    /** Post editor checks: guest gate, short title, no circle, no interest circle, empty body, and the server refusing a blank title. */
    @Test
    public void postEditorChecks() throws Exception {
        guestGetsLogin(R.id.postLayout);
        login("13800000002", "123456");
        Activity a = plus(R.id.postLayout);
        View root = a.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.titleEidt) != null);
        EditText title = (EditText) root.findViewById(R.id.titleEidt);
        title.setText("兜风");
        click(root, R.id.txtConfim);
        assertEquals("标题不能低于4个字", toast());
        click(root, R.id.txtDraf);
        assertEquals("标题不能低于4个字", toast());
        title.setText("    ");
        click(root, R.id.txtConfim);
        assertEquals("您还没选择发布的圈子", toast());
        // only a club chosen: the picker wants an interest circle before it goes back
        click(root, R.id.circleTv);
        waitFor(() -> withText(root, "车友会") != null);
        tap(root, "车友会");
        waitFor(() -> withText(root, "北京大众车友会") != null);
        tap(root, "北京大众车友会");
        click(root, R.id.btnRight);
        assertEquals("你还没选择兴趣圈", toast());
        tap(root, "兴趣圈");
        waitFor(() -> withText(root, "自驾游") != null);
        tap(root, "自驾游");
        click(root, R.id.btnRight);
        waitFor(() -> root.findViewById(R.id.titleEidt) != null && withText(root, "北京大众车友会") != null);
        // the only text block removed: nothing to publish
        click(root, R.id.itemDel);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否删除该文字"));
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> root.findViewById(R.id.itemTitle) == null);
        click(root, R.id.txtConfim);
        assertEquals("您还没输入内容", toast());
        // a title of blanks passes the length check but the server refuses it
        click(root, R.id.addOneTv);
        waitFor(() -> root.findViewById(R.id.itemTitle) != null);
        EditText body = (EditText) root.findViewById(R.id.itemTitle);
        body.requestFocus();
        body.setText("正文");
        int sent = server.requests("SendTopicAPI").size();
        click(root, R.id.txtConfim);
        waitFor(() -> "发布失败".equals(toast()));
        assertEquals(sent + 1, server.requests("SendTopicAPI").size());
        assertEquals("101", server.lastRequest("SendTopicAPI").params.get("Cheyouhui"));
        assertFalse(a.isFinishing());
    }

    /** Talk and video checks: guest gate, an empty talk, a video post without a video, the picker's confirm with nothing ticked; a talk's video chosen in the picker goes to SendSayVideo. */
    @Test
    public void talkAndVideoChecks() throws Exception {
        device(1);
        guestGetsLogin(R.id.sayLayout);
        login("13800000002", "123456");
        Activity v = plus(R.id.vedioLayout);
        click(v, R.id.btnRight);
        assertEquals("请选择视频", toast());
        Activity a = plusAgain(R.id.sayLayout);
        View root = a.getWindow().getDecorView();
        click(root, R.id.btnRight);
        assertEquals("输入不能为空", toast());
        click(root, R.id.addImgTv);
        Activity picker = nextActivity();
        tap(picker.getWindow().getDecorView(), "确定(0/9)");
        assertEquals("请选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // 添加视频 opens the video list in pick mode; the chosen video comes back to the talk
        click(root, R.id.addVedioTv);
        waitFor(() -> texts(root).contains("选择视频") && texts(root).contains("trip.mp4"));
        android.widget.ListView list = (android.widget.ListView) root.findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> root.findViewById(R.id.iconLayout).isShown() && !root.findViewById(R.id.selectLayout).isShown());
        String text = "配个视频" + System.nanoTime() % 100000;
        ((EditText) root.findViewById(R.id.editView)).setText(text);
        click(root, R.id.btnRight);
        waitFor(() -> a.isFinishing());
        assertEquals(text, server.lastRequest("SendSayVideo").params.get("Content"));
    }

    /** The post editor: a long press drags a block onto another (new order), a sideways slide removes one; the post goes out so. */
    @Test
    public void editorBlocksReorderAndRemove() throws Exception {
        login("13800000002", "123456");
        Activity a = plus(R.id.postLayout);
        View root = a.getWindow().getDecorView();
        writePost(root, "拖动排序的一帖", "第一段文字");
        click(root, R.id.addOneTv);
        List<EditText> blocks = new ArrayList<>();
        waitFor(() -> { blocks.clear(); all(root, EditText.class, blocks); return blocks.stream().anyMatch(e -> e.getText().length() == 0 && e.getId() == R.id.itemTitle); });
        EditText second = blocks.stream().filter(e -> e.getText().length() == 0 && e.getId() == R.id.itemTitle).findFirst().get();
        second.requestFocus();
        second.setText("第二段文字");
        com.tordemex.cld.ui.view.dslv.DragSortListView list = (com.tordemex.cld.ui.view.dslv.DragSortListView) root.findViewById(R.id.listView);
        drag(list, 1, 0, 2);
        assertTrue(texts(list).indexOf("第二段文字") < texts(list).indexOf("第一段文字"));
        drag(list, 2, list.getWidth() / 2, 2);
        assertFalse(texts(list).contains("第一段文字"));
        click(root, R.id.txtConfim);
        waitFor(() -> a.isFinishing());
        String sent = server.lastRequest("SendTopicAPI").params.get("Content");
        assertTrue(sent.contains("第二段文字") && !sent.contains("第一段文字"));
    }

    /** Long-presses list row from, moves dx sideways and down onto row to, and lifts the finger. */
    private static void drag(android.widget.ListView list, int from, int dx, int to) {
        View a = list.getChildAt(from - list.getFirstVisiblePosition()), b = list.getChildAt(to - list.getFirstVisiblePosition());
        float x = list.getWidth() / 4f, y0 = a.getTop() + a.getHeight() / 2f, y1 = b.getTop() + b.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y0, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 50));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_MOVE, x + dx, y1, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, x + dx, y1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
