/*
 * Callback pair for a tap and a long press on the list item at an adapter position.
 */
package apps.svenmobile.godex;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
    void onItemLongClick(View v, int position);
}
