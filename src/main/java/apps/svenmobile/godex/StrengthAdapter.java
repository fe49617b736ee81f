/*
 * Binds a list of Strength entries to rows from R.layout.strength_item. Each row colours its type
 * area with a drawable picked from the entry's type string, shows the type and strength text, and
 * colours the strength label by whether it reads strong, weak or anything else. The
 * type-to-drawable chain mirrors PokemonAdapter's.
 */
package apps.svenmobile.godex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class StrengthAdapter extends RecyclerView.Adapter<StrengthViewHolder> {
    Context context;
    List<Strength> strengths;

    /**
     * Argument order is list then context, the reverse of PokemonAdapter's constructor.
     */
    public StrengthAdapter(List<Strength> strengths, Context context) {
        this.strengths=strengths;
        this.context=context;
    }

    @Override
    public StrengthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.strength_item, parent, false);
        return new StrengthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StrengthViewHolder holder, int position) {

        if (strengths.get(position).getType().equals("fire")){
            // Exact, case-sensitive comparison: the type must be non-null and lower case, so
            // "Fire" would get the normal drawable.
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fire));
        }else if (strengths.get(position).getType().equals("water")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.water));
        }else if (strengths.get(position).getType().equals("electric")){
            // electric uses the drawable named elec.
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.elec));
        }else if (strengths.get(position).getType().equals("grass")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grass));
        }else if (strengths.get(position).getType().equals("ice")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ice));
        }else if (strengths.get(position).getType().equals("fighting")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fighting));
        }else if (strengths.get(position).getType().equals("poison")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poison));
        }else if (strengths.get(position).getType().equals("ground")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ground));
        }else if (strengths.get(position).getType().equals("flying")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.flying));
        }else if (strengths.get(position).getType().equals("psychic")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.psychic));
        }else if (strengths.get(position).getType().equals("bug")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bug));
        }else if (strengths.get(position).getType().equals("rock")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rock));
        }else if (strengths.get(position).getType().equals("ghost")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ghost));
        }else if (strengths.get(position).getType().equals("dragon")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dragon));
        }else if (strengths.get(position).getType().equals("dark")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dark));
        }else if (strengths.get(position).getType().equals("steel")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.steel));
        }else if (strengths.get(position).getType().equals("fairy")){
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.fairy));
        }else {
            // Every unmatched string, "normal" included, ends here.
            holder.typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.normal));
        }

        // The type string is shown as stored, in whatever case it has.
        holder.typeText.setText(strengths.get(position).getType());
        // The strength is shown, then compared below; a null value would fail at that equals call,
        // so it must be non-null.
        holder.strengthText.setText(strengths.get(position).getStrength());

        //Set background color for strength
        if (strengths.get(position).getStrength().equals("strong")) {
            // Only the exact strings "strong" and "weak" get their own drawables; e.g. "Strong" or
            // "neutral" fall to normaltype.
            holder.strengthText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.strong));
        } else if (strengths.get(position).getStrength().equals("weak")) {
            holder.strengthText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.weak));
        } else {
            // normaltype is a different drawable from normal, which colours the row's type area.
            holder.strengthText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.normaltype));

        }

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size at call time; an empty list shows no rows.
        return strengths.size();
    }
}
