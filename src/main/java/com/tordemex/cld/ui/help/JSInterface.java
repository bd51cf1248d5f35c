/*
 * Bridges a web page's script to native screens and sharing. postMessage reads a one-character
 * type code: codes 1 to 3 open a single-fragment activity for a shop page, an article or a letter,
 * and code 4 fetches share data from the server. That response fills the web field in initShare
 * and opens a share board. The board listener reads that field and the host activity, so a share
 * only goes out after the response has arrived.
 */
package com.tordemex.cld.ui.help;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tordemex.cld.bean.ShareObjResponse;
import com.tordemex.cld.bean.ShareObject;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.fragment.ArticleDetailFragment;
import com.tordemex.cld.ui.fragment.MineLetterDetailFragment;
import com.tordemex.cld.ui.fragment.WebShopDetailFragment;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

public class JSInterface {

    /**
     * arg needs at least two characters. The first is the type code, the second is skipped, and
     * the rest is the payload. For example "2x15" gives type "2" and opens the article screen with
     * Id "15". Any other code only logs.
     */
    @JavascriptInterface
    public void postMessage(String arg) {

        String type = arg.substring(0,1);
        String url = arg.substring(2,arg.length());

        if (type.equals("1")) {

            Bundle bundle = new Bundle();

            // Only the shop screen takes the payload under "url"; the article and letter screens
            // get it under "Id".
            bundle.putString("url", url );

            CommUtil.openSingleFragmentActivityByBundle(context, WebShopDetailFragment.class, bundle);


        }else if (type.equals("2")){

            Bundle bundle = new Bundle();
            bundle.putString("Id", url);

            CommUtil.openSingleFragmentActivityByBundle(context, ArticleDetailFragment.class, bundle);


        }else if (type.equals("3")){

            Bundle bundle = new Bundle();
            bundle.putString("Id", url);
            CommUtil.openSingleFragmentActivityByBundle(context, MineLetterDetailFragment.class, bundle);

        }else if (type.equals("4")){//分享

            // Here the payload is an Id sent to the share-description service, not a link.
            loadShareData(url);

        }

        Log.d("aaaahtml",arg);
        Log.d("aaaahtml",type);
        Log.d("aaaahtml",url);
    }

    /**
     * Host activity, set once by the constructor; it starts screens, builds share actions and
     * shows toasts.
     */
    private Activity context;

    public JSInterface(Activity context){

        this.context = context;

    }

    /**
     * Written by initShare and read later by shareBoardlistener, so it holds the card from the
     * latest share response.
     */
    private UMWeb web;
    private void loadShareData(String id){

        Map<String,String> params = new HashMap<>();
        params.put("Id",id);
        // The post runs asynchronously. Only a response with non-null data opens the board; errors
        // do nothing.
        ServiceHelper.postUrl(ServiceHelper.SHAREDESC, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {


            }

            @Override
            public void onResponse(String response) {

                ShareObjResponse res = JsonUtils.parseJsonStrToObject(response, ShareObjResponse.class);
                if(res.getData()!=null)
                {
                    initShare(res.getData());
                }
            }

        });

    }
    /**
     * A null platform means the button added in initShare was tapped, and it shares to Sina only
     * when its keyword matches. Any built-in platform shares directly, and both paths report
     * through umShareListener.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            if (share_media == null) {//点击的是微博
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_sina")) {
                    new ShareAction( context )
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .share();
                }
            } else {

                new ShareAction( context )
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(umShareListener)
                        .share();
            }
        }

    };

    /**
     * Shows a toast for success, failure or cancel; start is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            ToastUtils.toast(context,"分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            ToastUtils.toast(context,"分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            ToastUtils.toast(context,"分享取消了");
        }

    };

    /**
     * Builds the link card from the server data, stores it in web, and opens a board with QQ,
     * WeChat and WeChat Moments. It also adds one button whose keyword must match the check in
     * shareBoardlistener.
     */
    private void initShare(ShareObject shareObject)
    {

        String URL = shareObject.getShareLink();//分享网址

        web = new UMWeb(URL);

        UMImage thumb = new UMImage(context, shareObject.getSharePic());

        web.setTitle(shareObject.getShareTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareObject.getShareLink());//描述

        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("umeng_sharebutton_sina",
                        "umeng_sharebutton_sina",
                        "umeng_socialize_sina",
                        "umeng_socialize_sina")
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }
}
