// Stand-in for the listener of the TitleBar library (com.hjq.bar), which no registry serves.
package com.hjq.bar;

/**
 * Told of taps on a TitleBar: its left (back) control, its title and its right side.
 */
public interface OnTitleBarListener {
    void onTitleClick(TitleBar titleBar);

    void onLeftClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
