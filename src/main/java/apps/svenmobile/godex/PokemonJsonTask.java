/*
 * Parses the JSON array string in activity.json into Pokemon objects on a background thread and
 * appends them to activity.pokemons. On the UI thread that list then goes to a new PokemonAdapter
 * on the activity's RecyclerView, the loading view is hidden, and the empty view is shown when
 * nothing was parsed.
 */
package apps.svenmobile.godex;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PokemonJsonTask extends AsyncTask<String, String, List<Pokemon>> {
    final ResultActivity activity;
    PokemonJsonTask(ResultActivity activity) {this.activity=activity;}

    @Override
    protected List<Pokemon> doInBackground(String... params) {
        try {
            // activity.json must be a bare JSON array; wrapping it under a "pokemons" key makes it
            // a parsable object, e.g. "[{...}]" becomes "{'pokemons':[{...}]}".
            JSONObject obj = new JSONObject("{'pokemons':"+activity.json+"}");
            // Getting JSON Array
            JSONArray pokemonArray = obj.getJSONArray("pokemons");

            for (int i = 0; i < pokemonArray.length(); i++) {
                JSONObject poke = pokemonArray.getJSONObject(i);
                Pokemon model = new Pokemon();

                model.setId(poke.getString("id"));
                model.setName(poke.getString("name"));
                model.setType(poke.getString("type").toLowerCase());
                if(!poke.isNull("type2")){
                    model.setType2(poke.getString("type2").toLowerCase());
                }
                model.setCaptureRate(poke.getString("capture_rate"));
                model.setImgUrl(poke.getString("imgurl"));

                activity.pokemons.add(model);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return activity.pokemons;
    }

    @Override
    protected void onPostExecute(List<Pokemon> result) {
        showPokemons(result);
    }

    protected void showPokemons(List<Pokemon> result){
        // Only made visible here, never hidden, so an earlier visible state stays.
        if(result.isEmpty()){
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        PokemonAdapter adapter = new PokemonAdapter(activity, result);
        activity.recyclerView.setAdapter(adapter);
        activity.loadingView.setVisibility(View.GONE);
    }

}
