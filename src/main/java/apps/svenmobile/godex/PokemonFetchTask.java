/*
 * Background task that passes its first argument to ResultActivity.getStringFromFile, parses the
 * "pokemons" array of the returned JSON into Pokemon objects and appends them to the activity's
 * allPokemons list. It returns that same list and has no onPostExecute, so nothing is shown on the
 * screen when it finishes.
 */
package apps.svenmobile.godex;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PokemonFetchTask extends AsyncTask<String, String, List<Pokemon>> {
    final ResultActivity activity;
    PokemonFetchTask(ResultActivity activity) {this.activity=activity;}

    @Override
    protected List<Pokemon> doInBackground(String... params) {
        try {
            JSONObject obj = new JSONObject(ResultActivity.getStringFromFile(params[0]));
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

                activity.allPokemons.add(model);

            }

        } catch (Exception e) {
            // A read or parse failure is only printed; records added before it stay in allPokemons
            // and are still returned.
            e.printStackTrace();
        }

        return activity.allPokemons;
    }

}
