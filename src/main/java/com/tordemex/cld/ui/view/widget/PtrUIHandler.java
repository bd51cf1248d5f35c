/*
 * Callbacks telling a view of a PtrFrameLayout's refresh stages, from reset through completion,
 * and of changes in pull position.
 */
package com.tordemex.cld.ui.view.widget;

public interface PtrUIHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);

}
