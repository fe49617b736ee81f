/*
 * Opens PokemonActivity for a tapped search result, copying the lower-cased types, capture rate,
 * name and image URL of activity.pokemons at that position into intent extras; long presses do
 * nothing.
 */
package apps.svenmobile.godex;

import android.content.Intent;
import android.view.View;

class ResultItemListener implements ItemClickListener {
    final ResultActivity activity;
    ResultItemListener(ResultActivity activity){this.activity=activity;}

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(activity, PokemonActivity.class);
        intent.putExtra("type",
                activity.pokemons.get(position).getType().toLowerCase());
        // type2 is added only when non-null, so single-typed pokemon start the detail screen
        // without that extra.
        if (activity.pokemons.get(position).getType2() != null) {
            intent.putExtra("type2", activity.pokemons.get(
                    position).getType2().toLowerCase());
        }
        intent.putExtra("rate",
                activity.pokemons.get(position).getCaptureRate());
        intent.putExtra("name",
                activity.pokemons.get(position).getName());
        intent.putExtra("img_url",
                activity.pokemons.get(position).getImgUrl());

        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View v, int position) {}
}
