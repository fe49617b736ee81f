/*
 * Search box callbacks for CatchedActivity. a returns true for every text and does nothing else. b
 * passes the query, wrapped in a SearchItem, to searchHistory.a and rebuilds pokemonJson from the
 * names that start with it. It then opens ResultActivity, passes a search bundle to analytics and
 * calls searchView.b(false).
 */
package apps.svenmobile.godex;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lapism.searchview.SearchItem;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchQueryListener2 implements com.lapism.searchview.af {
    final CatchedActivity activity;
    final com.lapism.searchview.u searchHistory;

    SearchQueryListener2(CatchedActivity activity, com.lapism.searchview.u searchHistory) {
        this.activity = activity;
        this.searchHistory = searchHistory;
    }

    @Override
    public boolean a(String query) {
        // Returns true for every query, with no other work.
        return true;
    }

    @Override
    public boolean b(String query) {
        searchHistory.a(new SearchItem(query));
        activity.pokemonJson = new JSONArray();
        for (Pokemon pokemon : activity.pokemons) {
            // Prefix match, not substring: "pi" matches "Pidgey" but not "Weepinbell", unlike the
            // contains test used for picked suggestions.
            if (pokemon.getName().toLowerCase().startsWith(query.toLowerCase())) {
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
        Intent intent = new Intent(activity, ResultActivity.class);
        // The raw query is shown as entered, while matching above used its lowercased form.
        intent.putExtra("query", query);
        intent.putExtra("json", activity.pokemonJson.toString());
        activity.startActivity(intent);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "search");
        params.putString("search_term", query);
        activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        activity.searchView.b(false);
        return false;
    }
}
