/*
 * Handles the no thanks button of the rate dialog by storing rateDismissed as true, passing a
 * dialogRateDismiss bundle to analytics.a, and dismissing the dialog.
 */
package apps.svenmobile.godex;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class RateDismissListener implements DialogInterface.OnClickListener{
    final CatchedItemListener listener;
    RateDismissListener(CatchedItemListener listener) {this.listener=listener;}

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        //update preference file
        listener.activity.preferencesEditor.putBoolean("rateDismissed", true);
        // apply() writes asynchronously, so the flag is readable in memory at once but reaches
        // disk later.
        listener.activity.preferencesEditor.apply();

        //analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "dialogRateDismiss");
        listener.activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);

        dialog.dismiss();
    }
}
