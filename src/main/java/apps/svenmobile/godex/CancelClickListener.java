/*
 * Handles a dialog button by cancelling that dialog; nothing is stored or changed in the
 * PokemonActivity it holds.
 */
package apps.svenmobile.godex;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PokemonActivity activity;
    CancelClickListener(PokemonActivity activity) {this.activity=activity;}

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        dialog.cancel();
    }

}
