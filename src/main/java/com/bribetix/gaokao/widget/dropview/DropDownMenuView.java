/*
 * Uses the FrameLayout's visibility as the menu's open state. open and close switch between
 * VISIBLE and GONE, then notify the optional OnShowListener. isMenuShowing, showMenu and closeMenu
 * only forward to isShowing, open and close.
 */
package com.bribetix.gaokao.widget.dropview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The drop-down filter menu: its children are the menu content, shown by open and hidden by
 * close. It starts closed.
 */
public class DropDownMenuView extends FrameLayout {

    public interface OnShowListener {
        void onShow();

        void onDismiss();
    }

    public OnShowListener onShowListener;

    public DropDownMenuView(Context context) {
        this(context, null);
    }

    public DropDownMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The menu starts hidden and stays closed until open is called.
        setVisibility(GONE);
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * No state check comes first: calling open on a menu that is already open fires onShow again.
     */
    public void open() {
        setVisibility(VISIBLE);
        if (onShowListener != null) {
            onShowListener.onShow();
        }
    }

    /**
     * close likewise fires onDismiss even when the menu is already hidden.
     */
    public void close() {
        setVisibility(GONE);
        if (onShowListener != null) {
            onShowListener.onDismiss();
        }
    }

    public boolean isMenuShowing() {
        return isShowing();
    }

    public void showMenu() {
        open();
    }

    public void closeMenu() {
        close();
    }
}
