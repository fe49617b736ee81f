/*
 * Handles the rating dialog's accept button. It records isRated as true and opens the Play Store
 * listing for this app with an ACTION_VIEW intent. It then passes a dialogRate SHARE bundle to the
 * activity's analytics object and cancels the dialog.
 */
package apps.svenmobile.godex;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class RateYesListener implements DialogInterface.OnClickListener {
    final PokemonItemClickListener parent;

    RateYesListener(PokemonItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.preferencesEditor.putBoolean("isRated", true);
        parent.activity.preferencesEditor.apply();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The listing address is built from getPackageName(), so it follows the package the app is
        // installed under.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + parent.activity.getPackageName()));
        parent.activity.startActivity(intent);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "dialogRate");
        parent.activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        dialog.cancel();
    }
}
