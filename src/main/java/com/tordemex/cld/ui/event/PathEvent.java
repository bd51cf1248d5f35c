/*
 * Wraps one Vedio instance in a public field set by the constructor.
 */
package com.tordemex.cld.ui.event;

import com.tordemex.cld.bean.Vedio;

public class PathEvent {
    public Vedio vedio;

    public PathEvent(Vedio vedio) {
        this.vedio = vedio;
    }
}
