package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordemex.cld.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Earlier form of the post editor (a RecyclerView body where InvitListFragment has the drag-sort
 * list). The editing lives in InvitListFragment: each editing button hands over to it, with this
 * screen's arguments (DraftId / TopicId), and a typed video link goes to its video panel.
 */
public class InvitFragment extends SupportFragment {
    @BindView(R.id.mRec)
    RecyclerView mRecyclerView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.vedioLayout)
    LinearLayout vedioLayout;
    @BindView(R.id.vedioEdit)
    EditText vedioEdit;
    @BindView(R.id.hintLayout)
    LinearLayout hintLayout;
    @BindView(R.id.txtDraf)
    TextView txtDraf;
    @BindView(R.id.txtConfim)
    TextView txtConfim;
    private Unbinder unbinder;

    public static InvitFragment newInstance() {
        Bundle args = new Bundle();
        InvitFragment fragment = new InvitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invit, container, false);
        unbinder = ButterKnife.bind(this, view);
        txtTitle.setText("我要发帖");
        vedioLayout.setVisibility(View.GONE);
        return view;
    }

    private InvitListFragment openEditor() {
        InvitListFragment editor = InvitListFragment.newInstance();
        if (getArguments() != null) {
            editor.getArguments().putAll(getArguments());
        }
        start(editor);
        return editor;
    }

    @OnClick(R.id.addOneTv)
    public void addOneTv(View view) {
        openEditor();
    }

    @OnClick(R.id.addOneImg)
    public void addOneImg(View view) {
        openEditor();
    }

    @OnClick(R.id.addOneVideo)
    public void addOneVideo(View view) {
        vedioLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The typed link goes to the editor's own video panel, where its confirm adds it to the body
     * once a draft or post being edited has loaded.
     */
    @OnClick(R.id.confirm)
    public void confirmBtn(View view) {
        vedioLayout.setVisibility(View.GONE);
        InvitListFragment editor = openEditor();
        editor.vedioEdit.setText(vedioEdit.getText());
        editor.vedioLayout.setVisibility(View.VISIBLE);
        vedioEdit.setText("");
    }

    @OnClick(R.id.cancale)
    public void cancaleBtn(View view) {
        vedioLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.txtConfim)
    public void texCofimBtn(View view) {
        openEditor();
    }

    @OnClick(R.id.txtDraf)
    public void txtDraf(View view) {
        openEditor();
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        hideSoftInput();
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
