/*
 * Handles taps on the main list. A tap opens PokemonActivity with that pokemon's details, then
 * raises two counters in the activity's shared preferences, rateCount and adCount. It may show a
 * rating dialog whose buttons go to RateYesListener and RateNoListener. Long presses do nothing.
 */
package apps.svenmobile.godex;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class PokemonItemClickListener implements ItemClickListener {
    final MainActivity activity;

    PokemonItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, PokemonActivity.class);
        // position indexes activity.pokemons directly, so it must match that list's current order.
        intent.putExtra("id", activity.pokemons.get(position).getId());
        // Types are lowercased here. type2 is only added when present, so for single-type pokemon
        // the receiving activity finds no type2 extra.
        intent.putExtra("type", activity.pokemons.get(position).getType().toLowerCase());
        if (activity.pokemons.get(position).getType2() != null) {
            intent.putExtra("type2", activity.pokemons.get(position).getType2().toLowerCase());
        }
        intent.putExtra("rate", activity.pokemons.get(position).getCaptureRate());
        intent.putExtra("name", activity.pokemons.get(position).getName());
        intent.putExtra("img_url", activity.pokemons.get(position).getImgUrl());
        activity.startActivity(intent);
        // A missing key reads as 0, so the first tap stores 1; the equality test below fires only
        // on the tap that makes the count exactly 25.
        int count = activity.preferences.getInt("rateCount", 0) + 1;
        activity.preferencesEditor.putInt("rateCount", count);
        activity.preferencesEditor.apply();
        // Ask for a store rating once, after the 25th opened pokemon.
        if (count == 25) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
            builder.setTitle("support this app");
            builder.setMessage("Do you want to rate this app in the play store?");
            builder.setPositiveButton("yes", new RateYesListener(this));
            builder.setNegativeButton("no thanks", new RateNoListener(this));
            builder.create().show();
        }
        // Counted on every tap, separately from the rating counter, and saved with its own apply.
        int adCount = activity.preferences.getInt("adCount", 0) + 1;
        activity.preferencesEditor.putInt("adCount", adCount);
        activity.preferencesEditor.apply();
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
