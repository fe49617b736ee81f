package apps.svenmobile.godex;

import android.view.View;

class DrawerToggleListener extends android.support.v4.widget.y {
    final MainActivity activity;

    DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls super first, then invalidateOptionsMenu, so the options menu is rebuilt.
     */
    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        activity.invalidateOptionsMenu();
    }
}
