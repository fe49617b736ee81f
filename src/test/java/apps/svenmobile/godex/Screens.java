package apps.svenmobile.godex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lapism.searchview.SearchView;

import dataserver.DataServer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app's screens under Robolectric against the data stand-in. */
class Screens {
    static {
        try {
            DataServer.start();
        } catch (IOException alreadyRunning) {
            // started by an earlier test class of this run
        }
    }

    /** MainActivity as the launcher starts it, with the microphone already granted. */
    static MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.RECORD_AUDIO");
        return start(MainActivity.class, new Intent());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // AsyncTasks run at once
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what waits on the main thread, the clock moved on for Picasso's batched images. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the screen that from asked for last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** A finger's tap on the list's row at position. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses the latest dialog's button. */
    static void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** Types the query into the search bar and submits it. */
    static void search(SearchView searchView, String query) {
        searchView.field.requestFocus();
        searchView.field.setText(query);
        searchView.field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The names in the list's rows, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.pokemontxt)).getText().toString());
        }
        return names;
    }
}
