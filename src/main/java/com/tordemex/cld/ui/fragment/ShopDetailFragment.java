/*
 * Shows one shop item inside a GraphicDetailsLayout, with ButterKnife filling gLayout when the
 * view is created and releasing it when the view is destroyed.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.GraphicDetailsLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A native shop item, opened from the shop lists; gLayout holds the item over its graphic
 * details.
 */
public class ShopDetailFragment extends SupportFragment {
    @BindView(R.id.gLayout)
    GraphicDetailsLayout gLayout;
    private Unbinder unbinder;

    /**
     * The argument bundle is empty, so every instance is alike and carries no item data.
     */
    public static ShopDetailFragment newInstance() {
        Bundle args = new Bundle();
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        // The Unbinder is kept so onDestroyView can null gLayout; gLayout is valid only between
        // these two calls.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
