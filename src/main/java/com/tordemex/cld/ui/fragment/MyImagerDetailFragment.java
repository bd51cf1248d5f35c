/*
 * Shows a swipeable gallery of the image URLs passed in the arguments, opened at the page whose
 * URL equals the "url" argument. init reads the arguments, finds that start index and calls
 * initView, which builds one PhotoView per URL, loads each one with Glide and gives the views to a
 * MyImgPagerAdapter. The title shows position/total unless isUser is set, and tapping an image or
 * the back button finishes the host activity. initData fetches PicPost items for Id into list and
 * then rebuilds the pages from urls.
 */
package com.tordemex.cld.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MyImgPagerAdapter;
import com.tordemex.cld.bean.PicPost;
import com.tordemex.cld.bean.PicPostResponse;
import com.tordemex.cld.imgsel.widget.PhotoView;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.PhotoViewPager;
import com.tordemex.cld.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyImagerDetailFragment extends BaseFragment {
    @BindView(R.id.vp_myImg)
    PhotoViewPager vp_myImg;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Defaults to 0, so a url that matches no entry opens the pager at the first image.
     */
    private int index;
    private ArrayList<String> urls;
    private List<View> views;
    private List<PicPost> list = new ArrayList<>();
    private String Id;
    private boolean isUser;
    private PhotoView mPhotoView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myimagedetail, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }
    private String url;
    private void init(View view){
        // Without arguments nothing is built and the pager stays empty.
        if (getArguments() != null) {
            //从传过来的参数中取出图片地址，并找到当前图片的位置
            urls = getArguments().getStringArrayList("urls");
            url = getArguments().getString("url", null);
            isUser = getArguments().getBoolean("isUser", false);
            // The first equal entry wins. Example: urls [a, b, c] with url b gives index 1, so the
            // title reads "2/3".
            for(int i = 0 ; i < urls.size();i++) {
                if(url.equals(urls.get(i))) {
                    index = i;
                    break;
                }
            }
            initView();
        }
    }

    /**
     * Posts Id to PERSONAL_MOODTALKPIC and appends any returned PicPost items to list; the
     * initView call that follows builds its pages from urls.
     */
    private void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Id",Id);
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_MOODTALKPIC, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                PicPostResponse res = JsonUtils.parseJsonStrToObject(response, PicPostResponse.class);
                Log.d("aaaaaAbc",res.getData().size()+"长度");
                if(res.getData() != null && res.getData().size() > 0) {
                    list.addAll(res.getData());
                }
                initView();
            }
        });
    }

    private SimpleTarget target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            mPhotoView.setImageBitmap(bitmap);
        }
    };

    private void initView(){
        if(isUser) {
            txtTitle.setText("");
        } else {
            // index is 0-based, hence the +1 when it is shown.
            txtTitle.setText(index+1+"/"+urls.size());
        }
        views = new ArrayList<View>();
        for(int i = 0 ; i < urls.size() ; i++){
            // A final local per page lets each Glide callback fill its own view; it hides the
            // field of the same name.
            final PhotoView mPhotoView = new PhotoView(getActivity());
            mPhotoView.enable();
            // default_error is shown until the image arrives, and the SimpleTarget then swaps in
            // the loaded drawable.
            Glide.with(this).load(urls.get(i)).placeholder(R.drawable.default_error).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    mPhotoView.setImageDrawable(resource);
                }
            });
            views.add(mPhotoView);
            mPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes the whole host activity, not just this fragment.
                    getActivity().finish();
                }
            });
        }
        MyImgPagerAdapter myPagerAdapter = new MyImgPagerAdapter(views);
        vp_myImg.setAdapter(myPagerAdapter);
        // Set after the adapter so that the pager already has its pages when it moves to index.
        vp_myImg.setCurrentItem(index);
        vp_myImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After any swipe the counter is shown, even when isUser cleared the title at
                // first.
                txtTitle.setText((position+1)+"/"+urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btnBack)
    public void setBtnBack(View v){
        // Finishes the host activity, the same as tapping an image.
        getActivity().finish();
    }
}
