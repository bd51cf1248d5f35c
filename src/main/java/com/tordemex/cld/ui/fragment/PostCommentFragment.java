/*
 * Shows a comment input screen. onCreateView inflates and binds the layout, then init reads the
 * index argument and switches the activity window to resize mode for the soft keyboard. Tapping
 * send wraps the typed text in a CommentObject, posts it as a MsgEvent on the default EventBus and
 * closes the fragment. The back button only closes it. onDestroyView switches the window back to
 * pan mode and hides the keyboard.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.CommentRecyclerAdapter;
import com.tordemex.cld.bean.CommentObject;
import com.tordemex.cld.ui.event.MsgEvent;
import com.tordemex.cld.ui.view.EmojEidtText;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class PostCommentFragment extends SupportFragment{
    @BindView(R.id.editView)
    EmojEidtText editView;
    @BindView(R.id.sendBtn)
    TextView sendBtn;
    CommentRecyclerAdapter adapter;
    private int index;

    /**
     * The index is stored under the key "index". init reads it back with -1 as the default when
     * the key is absent.
     */
    public static PostCommentFragment newInstance(int index){
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        PostCommentFragment fragment = new PostCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_postcomment,container,false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view){
        if(getArguments()!=null){
            index = getArguments().getInt("index",-1);
        }

        // This is an activity-wide window setting. With resize mode the content area shrinks when
        // the keyboard opens, instead of being panned.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentObject commentObject = new CommentObject();
                // The text is posted as typed, so an empty field sends a CommentObject whose
                // contents are an empty string.
                commentObject.setContents(editView.getText().toString());
                EventBus.getDefault().post(new MsgEvent(commentObject));
                // The event is posted before closing, so subscribers receive it while this
                // fragment is still on the stack.
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The window belongs to the whole activity, so pan mode is restored here. Otherwise other
        // screens would keep the resize behaviour.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput();
    }
}
