/*
 * Handles the yes button of the rate dialog: it stores isRated as true, opens this app's Play
 * Store details page with a view intent, passes a bundle naming dialogRate with the SHARE event to
 * analytics.a, and cancels the dialog.
 */
package apps.svenmobile.godex;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class RateDialogListener implements DialogInterface.OnClickListener{
    final CatchedItemListener listener;
    RateDialogListener(CatchedItemListener listener) {this.listener=listener;}

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        //update preference file
        listener.activity.preferencesEditor.putBoolean("isRated", true);
        listener.activity.preferencesEditor.apply();

        //create a rating intent
        Intent rate = new Intent(Intent.ACTION_VIEW);
        // The package name is read at runtime, so the page matches whatever package the app runs
        // under.
        rate.setData(Uri.parse("https://play.google.com/store/apps/details?id="+listener.activity.getPackageName()));
        listener.activity.startActivity(rate);

        //firebase analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "dialogRate");
        listener.activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);

        dialog.cancel();
    }
}
