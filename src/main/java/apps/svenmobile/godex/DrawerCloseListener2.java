/*
 * Closes the start-edge drawer of the layout given at construction each time its single callback
 * runs.
 */
package apps.svenmobile.godex;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

class DrawerCloseListener2 implements com.lapism.searchview.ad {

    final MainActivity activity;
    /**
     * Must be non-null, because a() uses it without a check.
     */
    final DrawerLayout drawer;

    DrawerCloseListener2(MainActivity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }
    //Close the drawer at the start edge
    @Override
    public void a() {
        drawer.closeDrawer(Gravity.START);
    }
}
