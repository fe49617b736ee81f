package apps.svenmobile.godex;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lapism.searchview.SearchItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Results are Pokemon whose names start with the query, ignoring case. The suggestion click
 * listener instead matches anywhere in the name.
 */
class SearchQueryListener3 implements com.lapism.searchview.af {

    final MainActivity activity;
    final com.lapism.searchview.u searchHistory;

    SearchQueryListener3(MainActivity activity, com.lapism.searchview.u searchHistory) {
        this.activity = activity;
        this.searchHistory = searchHistory;
    }

    @Override
    public boolean a(String newText) {
        return true;
    }

    /**
     * The prefix test means "pi" finds both "Pikachu" and "Pidgey". An empty query matches every
     * Pokemon, and ResultActivity starts even when nothing matches.
     */
    @Override
    public boolean b(String query) {
        //Add the typed search item
        searchHistory.a(new SearchItem(query));

        //Create new JSON array containing all Pokemon results of this search
        activity.pokemonJson = new JSONArray();
        //Iterate over all Pokemon to find matches
        for (Pokemon pokemon : activity.pokemons) {

            //Check if the name starts with the query
            if (pokemon.getName().toLowerCase().startsWith(query.toLowerCase())) {
                try {

                    //Place every result in a JSON object, and add this object to the array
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
                    // A failure while building one entry skips only that Pokemon.
                    ex.printStackTrace();
                }
            }
        }

        //Start result activity
        Intent resultIntent = new Intent(activity, ResultActivity.class);
        resultIntent.putExtra("query", query);
        resultIntent.putExtra("json", activity.pokemonJson.toString());
        activity.startActivity(resultIntent);

        //Analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "search");
        // The raw query is logged as search_term along with item_name.
        bundle.putString("search_term", query);
        activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);

        activity.searchView.b(false);
        return false;
    }
}
