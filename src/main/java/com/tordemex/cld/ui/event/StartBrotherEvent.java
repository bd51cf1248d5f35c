/*
 * Carries a SupportFragment to open; AllTalkListFragment posts one holding a new SearchFragment
 * through EventBus.
 */
package com.tordemex.cld.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
