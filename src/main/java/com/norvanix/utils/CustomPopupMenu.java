package com.norvanix.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.norvanix.R;

import java.lang.reflect.Field;

/**
 * PopupMenu that plays the popup_menu_show animation on the menu view after it is shown.
 */
public class CustomPopupMenu extends PopupMenu {
    public CustomPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    public void show() {
        super.show();

        // Read after super.show(). When this is null the menu shows without animation.
        View menuView = getMenuView();

        if(menuView != null) {
            menuView.startAnimation(AnimationUtils.loadAnimation(menuView.getContext(), R.anim.popup_menu_show));
        }
    }

    private View getMenuView() {
        try {
            // Any reflection or cast failure returns null, so show skips the animation.
            Field mPopup = getClass().getDeclaredField("mPopup");
            FrameLayout popupLayout = (FrameLayout) mPopup.get(this);

            return popupLayout.getChildAt(0);
        } catch (Exception e) {
            return null;
        }
    }
}
