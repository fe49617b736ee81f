/*
 * Drawer listener that, on every open and close, runs the base listener's handling and then asks
 * the MainActivity to rebuild its options menu so the menu can follow the drawer's state.
 */
package apps.svenmobile.godex;

import android.view.View;

class DrawerToggleListener extends android.support.v4.widget.DrawerLayout.SimpleDrawerListener {
    final MainActivity activity;

    DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu();
    }
}
