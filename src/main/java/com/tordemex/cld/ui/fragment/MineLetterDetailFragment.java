/*
 * Shows a private-message conversation with one user and lets the current user send a new message
 * into it. newInstance stores the other user's id and a title in the arguments; init reads them,
 * and initData posts the id and page index to the server and fills list from the reply. initView
 * attaches the adapter on its first call and only refreshes it on later calls. The send button is
 * enabled only while the edit box holds text, and hasSend blocks a second send while a request is
 * still pending. A successful send clears the box, hides the keyboard and reloads the conversation
 * through initData.
 */
package com.tordemex.cld.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MineLetterDetailListAdapter;
import com.tordemex.cld.bean.LetterObj;
import com.tordemex.cld.bean.LetterObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class MineLetterDetailFragment extends SupportFragment {

    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.editView)
    EditText editView;
    @BindView(R.id.sendBtn)
    TextView sendBtn;

    /**
     * initData changes this list in place rather than replacing it, and initView then only calls
     * notifyDataSetChanged on the adapter built around it.
     */
    private List<LetterObj> list = new ArrayList<>();
    private MineLetterDetailListAdapter adapter;

    private String id;
    private String title;
    /**
     * Nothing in this class changes pageNo, so every response takes the page-1 branch in initData
     * and replaces the list.
     */
    private int pageNo = 1, i = 0;

    /**
     * The keys "Id" and "title" must match the ones init reads back; MineLetterFragment builds its
     * bundle with the same two keys.
     */
    public static MineLetterDetailFragment newInstance(String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        bundle.putString("title", title);
        MineLetterDetailFragment fragment = new MineLetterDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letter_detail, container, false);
        // Binding has to happen before init, because init writes to txtTitle and editView straight
        // away.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // Without arguments, id stays null and initData then sends no FUserId.
        id = getArguments() == null ? null : getArguments().getString("Id");
        title = getArguments() == null ? null : getArguments().getString("title");
        // A null title is allowed here; the response handler fills the title from the server
        // message in that case.
        txtTitle.setText(title);
        initData();
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, so whitespace counts as text: a single space gives
                // length 1 and enables the button.
                if (s.length() != 0) {
                    sendBtn.setEnabled(true);
                } else {
                    sendBtn.setEnabled(false);
                }
            }
        });
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();

        if (id != null) {
            params.put("FUserId", id);
        }
        params.put("PageIndex", String.valueOf(pageNo));
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_WITHUSERPRIVATE, params,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                        // initView still runs on failure, so the list gets its adapter and
                        // listeners even when no data arrived.
                        initView();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("aaaaL", "列表" + response);
                        LetterObjResponse res = JsonUtils.parseJsonStrToObject(response, LetterObjResponse.class);

                        // A reply with null data leaves list unchanged, though initView still runs
                        // afterward.
                        if (res.getData() != null) {
                            if (pageNo == 1) {
                                list.clear();
                            }
                            list.addAll(res.getData());
                            // The whole list is reversed, not only the new page; on page 1 a reply
                            // of [L3, L2, L1] is shown as [L1, L2, L3].
                            Collections.reverse(list);
                        }
                        // The server message is used as the title only when no title came in
                        // through the arguments.
                        if (title == null)
                            txtTitle.setText(res.getMsg());
                        initView();
                    }
                });
    }

    private void initView() {
        // Listeners and the adapter are set up once, on the first call; later calls, including
        // those after a send, only refresh the rows.
        if (adapter == null) {
            adapter = new MineLetterDetailListAdapter(getActivity(), list);
            listView.setAdapter(adapter);
            editView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        // showSoftInput is not declared in this class, so it comes from the
                        // superclass.
                        showSoftInput(editView);
                    }
                }
            });
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideInput(editView);
                    // Returning false leaves the touch unconsumed, so the list can still scroll
                    // and handle taps after the keyboard is hidden.
                    return false;
                }
            });

            // Posting waits until the list has taken the new adapter; with 10 letters this selects
            // row 9, the last one. It runs only on the first load.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    // 设置滚动到最后一行
                    listView.setSelection(adapter.getCount() - 1);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Set in sendBtn before the request starts, and cleared in both callbacks of sendData.
     */
    private boolean hasSend = false;

    private void sendData() {
        Map<String, String> params = new HashMap<>();

        params.put("FUserId", id);
        params.put("PrivateLetter", editView.getText().toString());
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_APRIVATELETTER, params,
                new UrlCallBack() {
                    @Override
                    public void onError(Exception e) {
                        // Cleared on failure too, otherwise the button would answer "sending"
                        // forever.
                        hasSend = false;
                        initView();
                    }

                    @Override
                    public void onResponse(String response) {
                        hasSend = false;
                        Log.d("aaaaL", "发送" + response);
                        StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);

                        // On a false status the text stays in the box, so the user can press send
                        // again.
                        if (res.getData() != null && res.getData().isStatue()) {
                            editView.setText("");
                            hideInput(editView);
                            // Reloads page 1, which replaces list with the updated conversation.
                            initData();
                        }
                    }
                });
    }


    @OnClick(R.id.sendBtn)
    public void sendBtn(View view) {
        // A click while a request is pending only shows a toast and sends nothing.
        if (hasSend) {
            ToastUtils.toast(getActivity(), "正在发送中");
            return;
        }

        // The flag is raised before the request starts, so a quick second click already sees it.
        hasSend = true;

        sendData();
    }

    private void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        Log.d("aaaaa", "我退出了");
        // The keyboard is hidden first, while the edit box is still attached to the window.
        hideInput(editView);
        getActivity().finish();
    }

}
