package com.tordemex.cld.ui.fragment;

import com.tordemex.cld.ui.help.ServiceHelper;

/**
 * My orders in the exchange mall, from MineFragment's orderLayout.
 */
public class WebOrderFragment extends WebFragment {

    @Override
    protected String getTitle() {
        return "我的订单";
    }

    @Override
    protected String getUrl() {
        // Needs no arguments. The user id is read each time the view is created.
        return userUrl(ServiceHelper.SERVER_ROOT + "/Shop/Order");
    }
}
