/*
 * Carries a refresh flag and a PlayCarNavObj list; the constructor sets only the flag, so lists
 * stays null until assigned.
 */
package com.tordemex.cld.ui.event;

import com.tordemex.cld.bean.PlayCarNavObj;

import java.util.List;

public class TitleEssenEvent {
    public List<PlayCarNavObj> lists;
    public boolean isRefresh;

    public TitleEssenEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
