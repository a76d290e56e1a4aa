/*
 * Inflates the main activity layout and keeps direct references to its content frame, toolbar,
 * fragment container, bottom navigation and right drawer. Each view is found once in the
 * constructor, so later code reads fields rather than searching the view tree again.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miririx.consumer.R;
import com.miririx.ui.views.Drawer;

/**
 * View holder for the activity_main layout: the drawer layout around the content frame (toolbar,
 * fragment container, bottom navigation) and the right drawer.
 */
public final class ActivityMainBinding {

    public final DrawerLayout rootView;
    public final ConstraintLayout clContentFrame;
    public final Toolbar tbToolbar;
    public final FrameLayout fragmentContainer;
    public final BottomNavigationView bbNavigation;
    public final Drawer dRightDrawer;

    /**
     * findViewById returns null for an id the layout lacks, so any of these fields can be null if
     * the layout changes.
     */
    public ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        this.clContentFrame = rootView.findViewById(R.id.cl_content_frame);
        this.tbToolbar = rootView.findViewById(R.id.tb_toolbar);
        this.fragmentContainer = rootView.findViewById(R.id.fragment_container);
        this.bbNavigation = rootView.findViewById(R.id.bb_navigation);
        this.dRightDrawer = rootView.findViewById(R.id.d_right_drawer);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a DrawerLayout; with no parent given, the root is
        // left unattached.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
