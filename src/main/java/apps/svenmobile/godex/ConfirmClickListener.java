/*
 * Handles a confirming dialog button by passing every field of the activity's catchedPokemon to
 * pokemonStore.addCatchedPokemon, then dismissing the dialog.
 */
package apps.svenmobile.godex;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final PokemonActivity activity;
    ConfirmClickListener(PokemonActivity activity) {this.activity=activity;}
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // activity.catchedPokemon must be set before this click, since each getter is called on
        // it.
        activity.pokemonStore.addCatchedPokemon(activity.catchedPokemon.getId(), activity.catchedPokemon.getName(), activity.catchedPokemon.getCaptureRate(), activity.catchedPokemon.getType(), activity.catchedPokemon.getType2(), activity.catchedPokemon.getImgUrl());
        dialog.dismiss();
    }
}
