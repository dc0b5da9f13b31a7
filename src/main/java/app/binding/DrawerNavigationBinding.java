/*
 * Holds a drawer screen's root together with its bottom navigation, side navigation, included
 * toolbar binding and content binding, all passed in ready-made. getRoot returns rootView.
 * drawerLayout is a separate argument, so it is the root only when the caller passes the same view
 * for both.
 */
package app.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import app.instabug.core.IncludeToolbarBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class DrawerNavigationBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final DrawerContentBinding contentBinding;
    public final DrawerLayout drawerLayout;
    public final IncludeToolbarBinding includeToolbar;
    public final NavigationView navigationView;
    public final BottomNavigationView bottomNav;

    /**
     * Arguments are stored as given with no checks, so a null argument is kept as a null field.
     */
    public DrawerNavigationBinding(DrawerLayout rootView, BottomNavigationView bottomNav, DrawerLayout drawerLayout, IncludeToolbarBinding includeToolbar, DrawerContentBinding contentBinding, NavigationView navigationView) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.drawerLayout = drawerLayout;
        this.includeToolbar = includeToolbar;
        this.contentBinding = contentBinding;
        this.navigationView = navigationView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
