package apps.svenmobile.godex;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Raw AsyncTask. doInBackground forwards to loadPokemon off the main thread, and onPostExecute
 * forwards to showPokemon on it.
 */
class PokemonLoadTask extends AsyncTask {
    final MainActivity activity;

    PokemonLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only url[0] is read. Entries are appended to activity.pokemons, so running the task twice
     * duplicates them. Each entry needs string id, name, type, capture_rate and imgurl, while
     * type2 is optional. On the first error the loop stops, and the Pokemon added so far are kept.
     */
    protected List loadPokemon(String... url) {
        try {
            //Fetch the Pokemon data from the given URL
            JSONObject json = new JSONObject(MainActivity.fetchUrl(url[0]));

            //Get the "pokemons" parameter from the JSON response
            JSONArray jArray = json.getJSONArray("pokemons");

            //Iterate over all Pokemon in the response
            for (int i = 0; i < jArray.length(); i++) {

                //Get the correct Pokemon from the JSON array
                JSONObject obj = jArray.getJSONObject(i);
                //Create a pokemon object to save the appropriate details
                Pokemon pokemon = new Pokemon();
                pokemon.setId(obj.getString("id"));
                pokemon.setName(obj.getString("name"));
                // Types are stored lowercase so the filter dialog can match the lowercased spinner
                // labels.
                pokemon.setType(obj.getString("type").toLowerCase());

                //Pokemon can have 1 or 2 types -> check if Pokemon has second type
                if (!obj.isNull("type2")) {
                    //If so, get second type too
                    pokemon.setType2(obj.getString("type2").toLowerCase());
                }
                // The rate is kept as a string, and the filters parse it with Integer.valueOf.
                pokemon.setCaptureRate(obj.getString("capture_rate"));
                pokemon.setImgUrl(obj.getString("imgurl"));
                //add the Pokemon to the list
                activity.pokemons.add(pokemon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returns the shared list itself, so showPokemon receives activity.pokemons, not a copy.
        return activity.pokemons;
    }

    //Show the loaded Pokemon in the grid view
    protected void showPokemon(List result) {
        super.onPostExecute(result);
        PokemonAdapter adapter = new PokemonAdapter(activity, result);
        activity.pokemonView.setAdapter(adapter);

        //hide loading screen
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadPokemon((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPokemon((List)result);
    }
}
