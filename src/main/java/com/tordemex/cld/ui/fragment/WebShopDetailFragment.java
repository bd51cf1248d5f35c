package com.tordemex.cld.ui.fragment;

/**
 * A mall item page; JSInterface opens it with the page's "url" when a shop page posts type "1".
 */
public class WebShopDetailFragment extends WebFragment {

    /**
     * Only the title is fixed. The page still comes from the "url" argument.
     */
    @Override
    protected String getTitle() {
        return "商品详情";
    }
}
