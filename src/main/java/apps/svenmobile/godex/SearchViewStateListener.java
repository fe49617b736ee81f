/*
 * Shows the given button in callback a and removes it from the layout with GONE in callback b; a
 * null button makes both callbacks do nothing.
 */
package apps.svenmobile.godex;

import android.view.View;
import android.widget.ImageButton;

class SearchViewStateListener implements com.lapism.searchview.ae {
    final CatchedActivity activity;
    final ImageButton button;

    SearchViewStateListener(CatchedActivity activity, ImageButton button) {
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
