package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordemex.cld.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Detail page of a native shop item; only its back button is bound. ShopDetailSpFragment (its
 * spec page) is the same screen.
 */
public class ShopDetailDeFragment extends SupportFragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_de, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnBack)
    public void btnBack(View view) {
        // Back is handed to the host SupportActivity through _mActivity, so its fragment stack
        // handling applies rather than a direct finish.
        _mActivity.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before onDestroyView.
        unbinder.unbind();
    }
}
