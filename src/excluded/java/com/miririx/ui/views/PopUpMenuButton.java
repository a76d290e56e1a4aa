/*
 * Turns a button into the anchor for a popup menu that is built from a menu resource. init reads
 * the XML attributes first. It then creates the menu, its inflater and a popup helper anchored to
 * this button, and makes every click show the popup. The setters for the resource, the icon
 * visibility and the tint each store their value and call rebuildMenu, which clears the menu and
 * inflates the stored resource again before applying the tint. Item selections reach the listener
 * only after setMenuItemClickListener installs the builder callback.
 */
package com.miririx.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.miririx.ui.R;

import app.core.BaseButton;
import app.core.MenuIconTinter;

public class PopUpMenuButton
        extends BaseButton {
    public MenuBuilder menu;
    public MenuInflater menuInflater;
    public MenuPopupHelper menuHelper;

    public boolean showMenuIcons;
    public ColorStateList menuIconTint;
    public PorterDuff.Mode menuIconTintMode;

    public int menuResource;
    public PopupMenu.OnMenuItemClickListener menuItemClickListener;

    public PopUpMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Attributes are loaded before the helper is built because setForceShowIcon takes
     * showMenuIcons as read from XML.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        loadAttributes(context, attrs, defStyleAttr, 0);

        menu = new MenuBuilder(getContext());
        menuInflater = new MenuInflater(getContext());
        menuHelper = new MenuPopupHelper(getContext(), menu, this);
        menuHelper.setForceShowIcon(showMenuIcons);
        // The click only shows the helper, so the items shown are whatever rebuildMenu last
        // inflated; a button whose resource was never set opens an empty menu.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuHelper.show();
            }
        });
    }

    /**
     * With no attribute set this returns at once, leaving showMenuIcons false and both the tint
     * and the tint mode null.
     */
    public void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (null == attrs) {
            return;
        }

        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.PopUpMenuButton, defStyleAttr, defStyleRes);

        try {
            showMenuIcons = attributes.getBoolean(R.styleable.PopUpMenuButton_showMenuIcons, false);
            menuIconTint = attributes.getColorStateList(R.styleable.PopUpMenuButton_menuIconTint);

            // The integer is used as an index into PorterDuff.Mode.values(), so the attribute must
            // hold a valid ordinal; the default is the ordinal of SRC_ATOP.
            int mode = attributes.getInteger(
                    R.styleable.PopUpMenuButton_menuIconTintMode, PorterDuff.Mode.SRC_ATOP.ordinal());
            menuIconTintMode = PorterDuff.Mode.values()[mode];
        } finally {
            attributes.recycle();
        }
    }

    /**
     * This inflates the argument, not the field, while the setters pass the field; a direct call
     * with another id shows that menu until the next setter rebuilds from the stored one.
     */
    public void rebuildMenu(int menuResource) {
        menu.clear();

        if (0 != menuResource && null != menu) {
            menuInflater.inflate(menuResource, menu);

            if (showMenuIcons) {
                MenuIconTinter.disableMenuOverflow(menu);
            }

            // Tinting comes after inflation so it receives the fully inflated menu; with a null
            // tint it is skipped and the mode goes unused.
            if (null != menuIconTint) {
                MenuIconTinter.tintMenuMode(menu, menuIconTint, menuIconTintMode);
            }
        }
    }

    public MenuBuilder.Callback getMenuBuilderCallback() {
        return new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // Reports the item as unhandled (false) when no listener is set; otherwise it
                // returns the listener's answer.
                return null != menuItemClickListener && menuItemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        };
    }

    public ColorStateList getMenuIconTint() {
        return menuIconTint;
    }

    public PorterDuff.Mode getMenuIconTintMode() {
        return menuIconTintMode;
    }

    public PopupMenu.OnMenuItemClickListener getMenuItemClickListener() {
        return menuItemClickListener;
    }

    public int getMenuResource() {
        return menuResource;
    }

    /**
     * Wraps one color int in a ColorStateList, so every state uses that color.
     */
    public void setMenuIconTint(int menuIconTint) {
        setMenuIconTint(ColorStateList.valueOf(menuIconTint));
    }

    public void setMenuIconTintMode(PorterDuff.Mode menuIconTintMode) {
        this.menuIconTintMode = menuIconTintMode;
        rebuildMenu(menuResource);
    }

    public void setMenuIconTintResource(int menuIconTint) {
        setMenuIconTint(getResources().getColor(menuIconTint));
    }

    /**
     * The callback is attached to the menu only here, not in init, so selections go nowhere until
     * this is called after init.
     */
    public void setMenuItemClickListener(PopupMenu.OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
        if (null != menuHelper) {
            menu.setCallback(getMenuBuilderCallback());
        }
    }

    public void setMenuResource(int menuResource) {
        this.menuResource = menuResource;
        rebuildMenu(menuResource);
    }

    public void setShowMenuIcons(boolean showMenuIcons) {
        this.showMenuIcons = showMenuIcons;
        rebuildMenu(menuResource);
    }

    public void setMenuIconTint(ColorStateList menuIconTint) {
        this.menuIconTint = menuIconTint;
        rebuildMenu(menuResource);
    }
}
