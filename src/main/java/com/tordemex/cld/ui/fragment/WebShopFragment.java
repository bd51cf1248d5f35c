package com.tordemex.cld.ui.fragment;

import com.tordemex.cld.ui.help.ServiceHelper;

/**
 * The exchange mall (兑换商城) page of the app's server for the logged-in user; its goods open
 * WebShopDetailFragment through JSInterface.
 */
public class WebShopFragment extends WebFragment {

    @Override
    protected String getTitle() {
        return "兑换商城";
    }

    @Override
    protected String getUrl() {
        // Needs no arguments. The current user's id is appended each time the view is created.
        return userUrl(ServiceHelper.SERVER_ROOT + "/Shop/Index");
    }
}
