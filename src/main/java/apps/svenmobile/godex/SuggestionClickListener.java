/*
 * Turns a tapped suggestion row into a search. It reads the row's text and gathers every loaded
 * Pokemon whose name contains that text, ignoring case, into a fresh JSON array kept on the
 * activity. It then logs an analytics event and opens the result screen with the query and that
 * array as a string.
 */
package apps.svenmobile.godex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;

class SuggestionClickListener implements com.lapism.searchview.j {

    final MainActivity activity;

    SuggestionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, int position) {

        //get the search term
        TextView textView = (TextView) view.findViewById(R.id.textView_item_text);
        // Only the row's text is used, never the position, so the row layout must hold this text
        // view.
        String query = textView.getText().toString();

        //calculate the query results
        activity.pokemonJson = new JSONArray();
        for (Pokemon pokemon : activity.pokemons) {
            // This is a substring test, so the query "chu" matches "Pikachu", and an empty query
            // matches every Pokemon.
            if (pokemon.getName().toLowerCase().contains(query.toLowerCase())) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", pokemon.getId());
                    json.put("name", pokemon.getName());
                    json.put("imgurl", pokemon.getImgUrl());
                    json.put("type", pokemon.getType());
                    if (pokemon.getType2() != null)
                        json.put("type2", pokemon.getType2());
                    json.put("capture_rate", pokemon.getCaptureRate());
                    activity.pokemonJson.put(json);
                } catch (Exception ex) {
                    // A failed put skips only this Pokemon, and the loop goes on with the rest.
                    ex.printStackTrace();
                }
            }
        }

        //Analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "search");
        bundle.putString("search_term", query);
        activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);

        //start the result activity
        Intent resultIntent = new Intent(activity, ResultActivity.class);
        resultIntent.putExtra("query", query);
        resultIntent.putExtra("json", activity.pokemonJson.toString());
        activity.startActivity(resultIntent);
    }
}
