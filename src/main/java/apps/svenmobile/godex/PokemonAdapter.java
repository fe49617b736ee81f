/*
 * Binds a list of Pokemon to RecyclerView rows inflated from R.layout.pokemon_item. Each row's
 * type bar gets a drawable chosen by the pokemon's primary type, its text shows the name, and
 * Picasso loads the image URL into the row's image view. The constructor keeps the caller's list
 * itself, so changes made to that list show up on the next bind.
 */
package apps.svenmobile.godex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PokemonAdapter extends RecyclerView.Adapter<PokemonViewHolder> {
    /**
     * Used for resource lookups and Picasso; the inflater uses the parent's context instead.
     */
    Context context;
    List<Pokemon> pokemons;

    public PokemonAdapter(Context context, List<Pokemon> pokemons) {
        this.context=context;
        this.pokemons=pokemons;
    }

    @Override
    public PokemonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params from the XML are kept.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.pokemon_item, parent, false);
        return new PokemonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PokemonViewHolder holder, int position) {
        //set background of recycler view
        if (pokemons.get(position).getType().equals("fire")){
            // Matching is exact and case-sensitive, so the type must be non-null and already lower
            // case, as the parsing tasks make it; "Fire" would fall to the normal drawable.
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fire));
        }else if (pokemons.get(position).getType().equals("water")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.water));
        }else if (pokemons.get(position).getType().equals("electric")){
            // The electric type maps to a drawable named elec.
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.elec));
        }else if (pokemons.get(position).getType().equals("grass")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grass));
        }else if (pokemons.get(position).getType().equals("ice")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ice));
        }else if (pokemons.get(position).getType().equals("fighting")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fighting));
        }else if (pokemons.get(position).getType().equals("poison")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poison));
        }else if (pokemons.get(position).getType().equals("ground")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ground));
        }else if (pokemons.get(position).getType().equals("flying")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flying));
        }else if (pokemons.get(position).getType().equals("psychic")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.psychic));
        }else if (pokemons.get(position).getType().equals("bug")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bug));
        }else if (pokemons.get(position).getType().equals("rock")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rock));
        }else if (pokemons.get(position).getType().equals("ghost")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ghost));
        }else if (pokemons.get(position).getType().equals("dragon")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dragon));
        }else if (pokemons.get(position).getType().equals("dark")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dark));
        }else if (pokemons.get(position).getType().equals("steel")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.steel));
        }else if (pokemons.get(position).getType().equals("fairy")){
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fairy));
        }else {
            // Every unmatched string lands here, including "normal" itself and any misspelt or
            // differently cased type.
            holder.typeBar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.normal));
        }

        //set remaining recycler view items
        holder.name.setText(pokemons.get(position).getName());
        // Picasso loads asynchronously into the holder's image view; because holders are reused
        // across positions, each bind issues a load for the current position's URL.
        com.squareup.picasso.Picasso.with(context).load(pokemons.get(position).getImgUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Size of the shared list at call time; an empty list gives zero rows.
        return pokemons.size();
    }

}
