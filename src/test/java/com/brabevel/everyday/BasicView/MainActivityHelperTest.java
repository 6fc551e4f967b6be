/*
 * Checks that disableShiftMode turns off the shifting layout of a bottom navigation bar. The bar
 * gets four items under an AppCompat theme, which the support view requires. The private
 * mShiftingMode flag is read by reflection: it is true after updateMenuView and false after the
 * helper runs.
 */
package com.brabevel.everyday.BasicView;

import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityHelperTest {

    @Test
    public void disableShiftModeTurnsShiftingOff() throws Exception {
        BottomNavigationView nav = new BottomNavigationView(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat));
        nav.getMenu().add("a");
        nav.getMenu().add("b");
        nav.getMenu().add("c");
        nav.getMenu().add("d");
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) nav.getChildAt(0);
        Field field = BottomNavigationMenuView.class.getDeclaredField("mShiftingMode");
        field.setAccessible(true);
        // Recomputes the mode from the menu: with four items, more than three, shifting is on.
        menuView.updateMenuView();
        assertTrue(field.getBoolean(menuView));

        MainActivityHelper.disableShiftMode(nav);

        assertFalse(field.getBoolean(menuView));
    }
}
