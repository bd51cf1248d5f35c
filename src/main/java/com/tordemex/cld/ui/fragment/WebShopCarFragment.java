package com.tordemex.cld.ui.fragment;

import com.tordemex.cld.ui.help.ServiceHelper;

/**
 * My shopping cart in the exchange mall, from MineFragment's basketLayout.
 */
public class WebShopCarFragment extends WebFragment {

    @Override
    protected String getTitle() {
        return "购物车";
    }

    @Override
    protected String getUrl() {
        // Needs no arguments. The user id is read each time the view is created.
        return userUrl(ServiceHelper.SERVER_ROOT + "/Shop/Car");
    }
}
