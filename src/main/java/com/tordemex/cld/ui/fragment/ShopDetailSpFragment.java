package com.tordemex.cld.ui.fragment;

/**
 * Spec page of a native shop item: the same screen as ShopDetailDeFragment, bound through its own
 * ShopDetailSpFragment_ViewBinding.
 */
public class ShopDetailSpFragment extends ShopDetailDeFragment {
}
