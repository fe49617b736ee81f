/*
 * Detects taps and long presses on RecyclerView rows without consuming touches. When a listener is
 * set, each intercepted event over a row first records that row in GestureListener, then goes to a
 * GestureDetector whose callbacks call the ItemClickListener.
 */
package apps.svenmobile.godex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    ItemClickListener listener;
    GestureDetector detector;
    GestureListener gestureListener;

    public RecyclerTouchListener(final Context context, final ItemClickListener listener) {
        this.listener = listener;
        gestureListener = new GestureListener(this);
        detector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());

        if (childView != null && listener != null) {
            // The child is recorded before the detector runs, since GestureListener reports
            // whichever child was last set.
            gestureListener.setTouchedChild(childView, rv.getChildAdapterPosition(childView));
            detector.onTouchEvent(e);
        }

        // Returning false lets the RecyclerView keep scrolling and handling the touch normally.
        return false;
    }

    @Override
    public void onTouchEvent(final RecyclerView rv, final MotionEvent e) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) { }
}
