package apps.svenmobile.godex;

import android.support.v4.widget.y;
import android.view.View;

/**
 * Both callbacks run the base class's handling first, then rebuild the options menu the same way.
 */
class DrawerStateListener extends y {
    final CatchedActivity activity;
    DrawerStateListener(CatchedActivity activity) {this.activity=activity;}

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        activity.invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
    }
}
