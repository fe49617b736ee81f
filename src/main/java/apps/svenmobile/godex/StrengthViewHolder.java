/*
 * Caches the type area and the two text views of one strength_item row for StrengthAdapter to
 * bind.
 */
package apps.svenmobile.godex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StrengthViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout typeLayout;
    TextView typeText, strengthText;

    public StrengthViewHolder(final View itemView) {
        super(itemView);

        // The view with id type must be a RelativeLayout, or this cast fails when the holder is
        // created.
        typeLayout = (RelativeLayout) itemView.findViewById(R.id.type);
        typeText = (TextView) itemView.findViewById(R.id.typeTXT);
        strengthText = (TextView) itemView.findViewById(R.id.strength);

    }
}
