/*
 * Static helpers for menu items: a short disable while a click is handled, showing optional icons,
 * and tinting icons of action items, overflow items or all items, submenus included. Every public
 * tint entry point ends in tintMenuPosted, which posts tintMenuItems to a Handler on the calling
 * thread, so tinting runs after the caller returns. Before walking a menu, unwrapMenu reads,
 * through reflection, the object held by an appcompat menu wrapper.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.content.ContextCompat;

@SuppressWarnings({"WeakerAccess"})
public abstract class MenuIconTinter {

    // Selects items by isActionButton: ACTION takes only action-bar items, OVERFLOW only the rest,
    // and ALL takes every item.
    public enum TintTarget {
        ACTION,
        OVERFLOW,
        ALL
    }

    public static final String TAG = "r05";

    // Disables the item, runs the callback synchronously, then re-enables the item 500 ms later on
    // the anchor view's queue; a null argument makes it do nothing.
    public static void enableAfterDelay(final MenuItem menuItem, final View anchor, final Runnable callback) {
        if (menuItem == null || callback == null || anchor == null) {
            return;
        }
        menuItem.setEnabled(false);
        callback.run();
        anchor.postDelayed(() -> menuItem.setEnabled(true), 500L);
    }

    // Behaves like enableAfterDelay, with the anchor as the last argument and an anonymous
    // Runnable.
    public static void enableAfterDelayCompat(final MenuItem menuItem, final Runnable callback, final View anchor) {
        if (menuItem == null || callback == null || anchor == null) {
            return;
        }
        menuItem.setEnabled(false);
        callback.run();
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                menuItem.setEnabled(true);
            }
        }, 500L);
    }

    // Shows optional icons when the unwrapped menu is a MenuBuilder; any other menu is left
    // unchanged.
    public static void disableMenuOverflow(Menu menu) {
        Menu menu2 = (Menu) unwrapMenu(menu);

        if (menu2 instanceof MenuBuilder) {
            ((MenuBuilder) menu2).setOptionalIconsVisible(true);
        }
    }

    // color is a color resource id resolved against the context; a null context skips tinting.
    public static void tintMenu(Context context, Menu menu, int color) {
        if (context == null) {
            return;
        }

        ColorStateList stateList = ContextCompat.getColorStateList(context, color);
        tintMenuList(menu, stateList);
    }

    public static void tintMenuWithTarget(Context context, Menu menu, int color, TintTarget tintTarget) {
        if (context == null) {
            return;
        }
        ColorStateList stateList = ContextCompat.getColorStateList(context, color);
        tintMenuTarget(menu, stateList, tintTarget);
    }

    // Takes a packed ARGB value, so no context is needed; the state list has one color for every
    // state.
    public static void tintMenuColor(Menu menu, int colorArgb, TintTarget tintTarget) {
        ColorStateList stateList = ColorStateList.valueOf(colorArgb);
        tintMenuTarget(menu, stateList, tintTarget);
    }

    public static void tintMenuList(Menu menu, final ColorStateList stateList) {
        // SRC_IN keeps each icon's shape and paints its pixels with the tint color.
        tintMenuMode(menu, stateList, PorterDuff.Mode.SRC_IN);
    }

    public static void tintMenuMode(Menu menu, ColorStateList stateList, PorterDuff.Mode mode) {
        tintMenuPosted(menu, stateList, mode, TintTarget.ALL);
    }

    @SuppressWarnings("RestrictedApi")
    public static void tintMenuItems(Menu menu, final ColorStateList stateList, final PorterDuff.Mode mode,
                                      final TintTarget tintTarget) {
        Menu menu2 = (Menu) unwrapMenu(menu);

        if (menu2 == null) {
            return;
        }

        // flagActionItems works out which items sit in the action bar, so the isActionButton
        // checks below match the current layout.
        if (menu2 instanceof MenuBuilder) {
            ((MenuBuilder) menu2).flagActionItems();
        }

        for (int i = 0; i < menu2.size(); i++) {
            // Each item is unwrapped as well; an item that isn't a MenuItemImpl skips the target
            // filter and is always tinted.
            Object possibleMenuItem = unwrapMenu(menu2.getItem(i));
            if (possibleMenuItem instanceof MenuItemImpl) {
                MenuItemImpl menuItem = (MenuItemImpl) possibleMenuItem;

                if ((tintTarget.equals(TintTarget.ACTION) && !menuItem.isActionButton()) ||
                        (tintTarget.equals(TintTarget.OVERFLOW) && menuItem.isActionButton())) {
                    continue;
                }
            }

            MenuItem menuItem = (MenuItem) possibleMenuItem;
            Drawable drawable = menuItem.getIcon();
            DrawableTinter.tint(drawable, stateList, mode);

            SubMenu subMenu = menuItem.getSubMenu();

            // Submenus are walked with the same state list, mode and target.
            if (subMenu != null) {
                tintMenuItems(subMenu, stateList, mode, tintTarget);
            }
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static void tintMenuTarget(Menu menu, ColorStateList stateList, TintTarget tintTarget) {
        tintMenuPosted(menu, stateList, PorterDuff.Mode.SRC_IN, tintTarget);
    }

    @SuppressWarnings("SameParameterValue")
    public static void tintMenuPosted(final Menu menu, final ColorStateList stateList,
                                       final PorterDuff.Mode mode, final TintTarget tintTarget) {
        // new Handler() binds to the calling thread's looper, so this needs a thread with a
        // looper, and the tinting happens on a later pass of that loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                MenuIconTinter.tintMenuItems(menu, stateList, mode, tintTarget);
            }
        });
    }

    // Returns the wrapped menu or item, or the input itself. If the wrapper class can't be found,
    // the error is logged under TAG and the input comes back unchanged.
    public static Object unwrapMenu(Object menu) {
        try {
            // Only appcompat's menu wrappers (BaseMenuWrapper, not public) are unwrapped. Null and
            // any other object come back unchanged.
            if (menu == null || !Class.forName("androidx.appcompat.view.menu.BaseMenuWrapper").isAssignableFrom(menu.getClass())) {
                return menu;
            }

            // get field out of androidx.appcompat.view.menu.MenuWrapperICS
            // make sure to update field name as needed
            return ReflectionUtils.getFieldValue(
                    "androidx.appcompat.view.menu.MenuWrapperICS",
                    "mWrappedObject",
                    menu
            );
        } catch (ClassNotFoundException e) {
            DebugLog.logMessage(
                    Log.ERROR,
                    TAG,
                    "Failed to determine if class is unwrappable:\n" + Log.getStackTraceString(e)
            );
        }

        return menu;
    }
}
