/*
 * Caches the type bar, image and name views of one pokemon_item row so PokemonAdapter binds
 * without repeated lookups.
 */
package apps.svenmobile.godex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PokemonViewHolder extends RecyclerView.ViewHolder {

    LinearLayout typeBar;
    ImageView image;
    TextView name;

    public PokemonViewHolder(final View itemView) {
        super(itemView);

        // Each id must exist in the inflated layout; a missing id leaves its field null.
        image = (ImageView) itemView.findViewById(R.id.pokemonimg);
        name = (TextView) itemView.findViewById(R.id.pokemontxt);
        typeBar = (LinearLayout) itemView.findViewById(R.id.color);

    }
}
