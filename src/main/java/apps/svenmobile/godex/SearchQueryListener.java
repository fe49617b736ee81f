/*
 * On b(query), keeps the pokemon in activity.allPokemons whose names start with the query,
 * ignoring case, serialises them into activity.resultArray, and restarts the current activity with
 * the query and that JSON as extras. a(query) only returns true.
 */
package apps.svenmobile.godex;

import android.content.Intent;

import com.lapism.searchview.SearchItem;
import com.lapism.searchview.SearchView;
import com.lapism.searchview.af;
import com.lapism.searchview.u;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchQueryListener implements af {
    final ResultActivity activity; final u searchHistory; final SearchView searchView;
    SearchQueryListener(ResultActivity activity, u searchHistory, SearchView searchView) {this.activity=activity;this.searchHistory=searchHistory;this.searchView=searchView;}

    @Override
    public boolean a(String query) {
        return true;
    }

    @Override
    public boolean b(String query) {
        searchHistory.a(new SearchItem(query));

        //collect every pokemon whose name starts with the query
        activity.resultArray = new JSONArray();
        for (Pokemon pokemon : activity.allPokemons) {
            // Prefix test on lower-cased strings: query "AB" matches a name "Abc" but not "Cab".
            if (pokemon.getName().toLowerCase().startsWith(query.toLowerCase())) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("id", pokemon.getId());
                    object.put("name",pokemon.getName());
                    object.put("imgurl", pokemon.getImgUrl());
                    object.put("type",pokemon.getType());
                    // type2 is left out when null, matching the isNull check the parsing tasks use
                    // when reading it back.
                    if (pokemon.getType2() != null) {
                        object.put("type2", pokemon.getType2());
                    }
                    object.put("capture_rate", pokemon.getCaptureRate());
                    activity.resultArray.put(object);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Copies the current intent, so the new instance keeps its existing extras plus the query
        // and JSON ones.
        Intent intent = new Intent(activity.getIntent());
        intent.putExtra("query", query); intent.putExtra("json", activity.resultArray.toString());
        activity.startActivity(intent);
        searchView.b(false);

        return false;
    }
}
