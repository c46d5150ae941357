/*
 * A PopupMenu that plays the popup_menu_show animation on its list view each time it is shown. The
 * list view is reached by reflection through the private mPopup field and its getPopup and
 * getListView methods; when any of these is unavailable the menu still shows, only without the
 * animation.
 */
package com.norvanix.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import com.norvanix.R;

import java.lang.reflect.Field;

public class CustomPopupMenu extends PopupMenu {
    public CustomPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    public void show() {
        super.show();

        // This is looked up after super.show, so the popup and its list view already exist.
        View menuView = getMenuView();

        if(menuView != null) {
            menuView.startAnimation(AnimationUtils.loadAnimation(menuView.getContext(), R.anim.popup_menu_show));
        }
    }

    private View getMenuView() {
        try {
            Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
            mPopup.setAccessible(true);
            // mPopup is the menu's popup helper; its shown popup holds the menu list view.
            Object popupHelper = mPopup.get(this);
            Object popup = popupHelper.getClass().getMethod("getPopup").invoke(popupHelper);

            return (View) popup.getClass().getMethod("getListView").invoke(popup);
        } catch (Exception e) {
            return null;
        }
    }
}
