/*
 * Turns gestures from RecyclerTouchListener's GestureDetector into item callbacks. The touch
 * listener records the hit child through setTouchedChild before each event; single taps and long
 * presses are then forwarded with that view and position to owner.listener.
 */
package apps.svenmobile.godex;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private View childView;
    private int childPosition;
    final RecyclerTouchListener owner;
    GestureListener(RecyclerTouchListener owner) {this.owner=owner;}

    /**
     * Must run before the detector sees the event, or the callbacks report the previously recorded
     * child.
     */
    public void setTouchedChild(View childView, int childPosition) {
        this.childView = childView;
        this.childPosition = childPosition;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        owner.listener.onItemLongClick(childView, childPosition);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        owner.listener.onItemClick(childView, childPosition);
        return true;
    }
}
