/*
 * Carries a target SupportFragment in a public field set by the constructor.
 */
package com.tordemex.cld.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartForResultEvent {
    public SupportFragment targetFragment;

    public StartForResultEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
