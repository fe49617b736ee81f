/*
 * Handles the rating dialog's refusal button: stores rateDismissed as true in shared preferences,
 * passes a SHARE bundle named dialogRateDismiss to the activity's analytics object and dismisses
 * the dialog.
 */
package apps.svenmobile.godex;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class RateNoListener implements DialogInterface.OnClickListener {
    final PokemonItemClickListener parent;

    RateNoListener(PokemonItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.preferencesEditor.putBoolean("rateDismissed", true);
        parent.activity.preferencesEditor.apply();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "dialogRateDismiss");
        parent.activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        dialog.dismiss();
    }
}
