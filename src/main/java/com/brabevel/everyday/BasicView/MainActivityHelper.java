/*
 * Turns off the shifting behaviour of a support-library BottomNavigationView through reflection,
 * so its items keep a fixed layout. It first clears the private mShiftingMode flag on the menu
 * view, then turns off shifting on each item. Each item's checked state is then applied again so
 * the item redraws.
 */
package com.brabevel.everyday.BasicView;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class MainActivityHelper {

    public static void disableShiftMode(BottomNavigationView navigationView){

        // The menu view is taken to be the navigation view's first child; if it is not, the cast
        // throws ClassCastException, which the catch below does not cover.
        BottomNavigationMenuView menuView= (BottomNavigationMenuView) navigationView.getChildAt(0);
        try{
            Field shiftModeField=menuView.getClass().getDeclaredField("mShiftingMode");
            shiftModeField.setAccessible(true);
            shiftModeField.setBoolean(menuView,false);
            shiftModeField.setAccessible(false);

            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                itemView.setShiftingMode(false);
                // set once again checked value, so view will be updated

                //noinspection RestrictedApi
                itemView.setChecked(itemView.getItemData().isChecked());
            }

        }catch (NoSuchFieldException | IllegalAccessException e){
        }

    }
}
