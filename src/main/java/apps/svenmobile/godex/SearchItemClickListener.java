/*
 * When a search suggestion is picked, reads its text and collects every pokemon whose name
 * contains that text. It stores the matches in the activity's pokemonJson and opens ResultActivity
 * with them. A search bundle carrying the text as search_term goes to the analytics object before
 * the activity starts.
 */
package apps.svenmobile.godex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchItemClickListener implements com.lapism.searchview.j {
    final CatchedActivity activity;

    SearchItemClickListener(CatchedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, int pos) {
        // The suggestion's text is read from the item view itself; pos is not used.
        String txt = ((TextView) view.findViewById(R.id.textView_item_text)).getText().toString();
        activity.pokemonJson = new JSONArray();
        for (Pokemon pokemon : activity.pokemons) {
            // Case-insensitive substring test: "char" matches both "Charmander" and "Charizard",
            // and an empty text matches every pokemon.
            if (pokemon.getName().toLowerCase().contains(txt.toLowerCase())) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("id", pokemon.getId());
                    obj.put("name", pokemon.getName());
                    obj.put("imgurl", pokemon.getImgUrl());
                    obj.put("type", pokemon.getType());
                    if (pokemon.getType2() != null) {
                        obj.put("type2", pokemon.getType2());
                    }
                    obj.put("capture_rate", pokemon.getCaptureRate());
                    activity.pokemonJson.put(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "search");
        params.putString("search_term", txt);
        activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("query", txt);
        // The activity gets the JSON text, not the array, so it must parse it again.
        intent.putExtra("json", activity.pokemonJson.toString());
        activity.startActivity(intent);
    }
}
