/*
 * Shows an image button on one callback and hides it on the other, so its visibility follows
 * whichever ran last; a null button makes both callbacks do nothing.
 */
package apps.svenmobile.godex;

import android.view.View;
import android.widget.ImageButton;

class ButtonVisibilityListener implements com.lapism.searchview.ae {

    final MainActivity activity;
    final ImageButton button;

    ButtonVisibilityListener(MainActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void a() {
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b() {
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }
}
