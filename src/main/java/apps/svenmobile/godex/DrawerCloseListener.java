package apps.svenmobile.godex;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

/**
 * Passes GravityCompat.START, the start edge for the current layout direction, to the drawer's closeDrawer.
 */
class DrawerCloseListener implements com.lapism.searchview.ad {
    final CatchedActivity activity;
    final DrawerLayout drawer;

    DrawerCloseListener(CatchedActivity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public void a() {
        drawer.closeDrawer(GravityCompat.START);
    }
}
