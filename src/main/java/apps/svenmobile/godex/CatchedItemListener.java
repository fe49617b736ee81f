/*
 * Opens the detail screen for a tapped pokemon in the caught list and counts these openings in the
 * activity's shared preferences. Each tap copies the pokemon's fields into intent extras, starts
 * PokemonActivity, then raises a rate counter and an ad counter. When the new rate count equals
 * 25, an AlertDialog offers rating, wired to RateDialogListener and RateDismissListener, which
 * reach the activity through this listener.
 */
package apps.svenmobile.godex;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class CatchedItemListener implements ItemClickListener{
    final CatchedActivity activity;
    CatchedItemListener(CatchedActivity activity) {this.activity=activity;}

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity, PokemonActivity.class);
        intent.putExtra("type",
            activity.pokemons.get(position).getType()
                .toLowerCase());
        // type2 is put only when present, so a single-typed pokemon starts the detail screen with
        // no type2 extra at all.
        if (activity.pokemons.get(position).getType2() != null) {
            intent.putExtra("type2",
                activity.pokemons.get(position).getType2()
                    .toLowerCase());
        }
        intent.putExtra("rate",
            activity.pokemons.get(position).getCaptureRate());
        intent.putExtra("name",
            activity.pokemons.get(position).getName());
        intent.putExtra("img_url",
            activity.pokemons.get(position).getImgUrl());

        activity.startActivity(intent);

        //counter for ratedialog
        int counter = activity.preferences.getInt("rateCount", 0);
        // The raised value is written before the check below, so a stored 24 becomes 25 on this
        // tap and shows the dialog, while a stored 25 or more skips it.
        counter += 1;
        activity.preferencesEditor.putInt("rateCount", counter);
        activity.preferencesEditor.apply();

        //make dialog when the user opens the 25th pokemon
        if (counter == 25) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
            builder.setTitle("support this app");
            builder.setMessage("Do you want to rate this app in the play store?");
            builder.setPositiveButton("yes", new RateDialogListener(this));
            builder.setNegativeButton("no thanks", new RateDismissListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        //counter for adloading
        int counterAd = activity.preferences.getInt("adCount", 0);
        counterAd += 1;
        activity.preferencesEditor.putInt("adCount", counterAd);
        activity.preferencesEditor.apply();
    }

    @Override
    public void onItemLongClick(View v, int position) {
        //unused but required by the ItemClickListener interface
    }
}
