// Stand-in for androidx navigation-ui's NavigationUI (not served): a menu item goes to the
// destination of the same id.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class NavigationUI {
    private NavigationUI() {
    }

    /** Navigates to the destination whose id is the item's id; false when the graph has none. */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true).build();
        try {
            navController.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The same, with the back stack's state of the left destination kept (saveState) to come back to. */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController, boolean saveState) {
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(saveState).build();
        try {
            navController.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
