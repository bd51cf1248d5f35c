package com.tordemex.cld.ui.view.widget;

/**
 * The pull position passed to PtrUIHandler.onUIPositionChange.
 */
public class PtrIndicator {
}
