/*
 * Makes the caught-list activity rebuild its options menu whenever the drawer finishes opening or
 * closing, so menu items can follow the drawer state.
 */
package apps.svenmobile.godex;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    final CatchedActivity activity;
    DrawerStateListener(CatchedActivity activity) {this.activity=activity;}

    @Override
    public void onDrawerOpened(View drawerView) {
        // The superclass call keeps SimpleDrawerListener's default handling before the menu
        // refresh.
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
    }
}
