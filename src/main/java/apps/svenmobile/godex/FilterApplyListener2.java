package apps.svenmobile.godex;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Click handler for the filter dialog's apply button. Position 0 in each spinner means that filter
 * was not chosen. Each branch rebuilds owner.activity.pokemonJson from owner.activity.pokemons and
 * passes it to ResultActivity as a string.
 */
class FilterApplyListener2 implements View.OnClickListener {

    final FilterButtonListener owner;
    final Spinner typeSpinner;
    final Spinner minRateSpinner;
    final Spinner maxRateSpinner;
    final AlertDialog dialog;

    FilterApplyListener2(FilterButtonListener owner, Spinner typeSpinner, Spinner minRateSpinner, Spinner maxRateSpinner, AlertDialog dialog) {
        this.owner = owner;
        this.typeSpinner = typeSpinner;
        this.minRateSpinner = minRateSpinner;
        this.maxRateSpinner = maxRateSpinner;
        this.dialog = dialog;
    }

    /**
     * Branches are tried in this order: all three, min and max, min only, max only, type only. A
     * type chosen with only one rate bound goes to that rate bound's branch, which also checks it.
     * With nothing chosen no branch runs, and the dialog is just dismissed.
     */
    @Override
    public void onClick(View v) {

        // The type test uses contains on the first type only, so a Pokemon matching only on its
        // second type is left out. Stored types are lowercase, which is why the spinner label is
        // lowercased here.
        if (typeSpinner.getSelectedItemPosition() != 0 &&
                minRateSpinner.getSelectedItemPosition() != 0 &&
                maxRateSpinner.getSelectedItemPosition() != 0) {
            //User chose all three filters

            //Create a new JSON array for the selected Pokemon
            owner.activity.pokemonJson = new JSONArray();

            //Iterate over all Pokemon to find the matches
            for (Pokemon pokemon : owner.activity.pokemons) {

                //Check if Pokemon is of the chosen type and within the capture rate range
                if (pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase())&&
                        Integer.valueOf(pokemon.getCaptureRate()) >= (Integer.valueOf(minRateSpinner.getSelectedItem().toString()))&&
                        Integer.valueOf(pokemon.getCaptureRate()) <= (Integer.valueOf(maxRateSpinner.getSelectedItem().toString()))) {

                    //Place each Pokemon in a JSON object, and add this object to the array
                    try {
                        // Use the same keys as the other branches and the search listeners, since
                        // all of them hand ResultActivity the same "json" extra.
                        JSONObject obj = new JSONObject();
                        obj.put("id", pokemon.getId());
                        obj.put("name", pokemon.getName());
                        obj.put("imgurl", pokemon.getImgUrl());
                        obj.put("type", pokemon.getType());
                        // "type2" is written only when present, so readers of the array must treat
                        // it as optional.
                        if (pokemon.getType2() != null)
                            obj.put("type2", pokemon.getType2());
                        obj.put("capture_rate", pokemon.getCaptureRate());
                        owner.activity.pokemonJson.put(obj);
                    } catch (Exception ex) {
                        // A failure while building one entry skips only that Pokemon; the others
                        // are still added.
                        ex.printStackTrace();
                    }
                }
            }

            //Start the result activity
            Intent resultIntent = new Intent(owner.activity, ResultActivity.class);
            // "query" is display text built from the spinner labels and is not parsed again here.
            resultIntent.putExtra("query", "type: " + typeSpinner.getSelectedItem().toString() + " min capture rate: " + minRateSpinner.getSelectedItem().toString() + " max capture rate: " + maxRateSpinner.getSelectedItem().toString());
            // The array travels as a JSON string, and pokemonJson also stays set on the activity
            // afterwards.
            resultIntent.putExtra("json", owner.activity.pokemonJson.toString());
            owner.activity.startActivity(resultIntent);
            //Analytics
            Bundle bundle = new Bundle();
            // Each branch logs its own item_name, so the value tells which filter combination ran.
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByAll");
            owner.activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);
        } else if (maxRateSpinner.getSelectedItemPosition() != 0 && minRateSpinner.getSelectedItemId() != 0) {
            //User chose min and max capture rate

            //create new JSON array
            owner.activity.pokemonJson = new JSONArray();

            //iterate over all Pokemon and find matches
            for (Pokemon pokemon : owner.activity.pokemons) {
                // Both bounds are inclusive: min 45 and max 90 keep rates 45 and 90. A min above
                // the max gives an empty array, but ResultActivity still starts. The rates and
                // spinner labels are parsed with Integer.valueOf outside the try, so a non-integer
                // value throws out of onClick and the dialog is not dismissed.
                if ((Integer.valueOf(pokemon.getCaptureRate()) >= (Integer.valueOf(minRateSpinner.getSelectedItem().toString())))&&
                        (Integer.valueOf(pokemon.getCaptureRate()) <= (Integer.valueOf(maxRateSpinner.getSelectedItem().toString())))) {
                    try {

                        //put each Pokemon in a JSON object, and add this object to the array
                        JSONObject obj = new JSONObject();
                        obj.put("id", pokemon.getId());
                        obj.put("name", pokemon.getName());
                        obj.put("imgurl", pokemon.getImgUrl());
                        obj.put("type", pokemon.getType());
                        if (pokemon.getType2() != null)
                            obj.put("type2", pokemon.getType2());
                        obj.put("capture_rate", pokemon.getCaptureRate());
                        owner.activity.pokemonJson.put(obj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            //Start the result activity
            Intent resultIntent = new Intent(owner.activity, ResultActivity.class);
            resultIntent.putExtra("query", "min capture rate: " + minRateSpinner.getSelectedItem().toString() + " max capture rate: " + maxRateSpinner.getSelectedItem().toString());
            resultIntent.putExtra("json", owner.activity.pokemonJson.toString());
            owner.activity.startActivity(resultIntent);
            //Analytics
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByMinMax");
            owner.activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);
        } else if (minRateSpinner.getSelectedItemPosition() != 0) {
            //user chose min capture rate


            //Create a new JSON array
            owner.activity.pokemonJson = new JSONArray();

            //Iterate over all Pokemon to find the matches
            for (Pokemon pokemon : owner.activity.pokemons) {

                //Check for Pokemon of the chosen type, if any, with at least this capture rate
                if ((typeSpinner.getSelectedItemPosition() == 0 || pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase())) && Integer.valueOf(pokemon.getCaptureRate()) >= (Integer.valueOf(minRateSpinner.getSelectedItem().toString()))) {
                    try {

                        //Place each Pokemon in a JSON object, and add this object to the array
                        JSONObject obj = new JSONObject();
                        obj.put("id", pokemon.getId());
                        obj.put("name", pokemon.getName());
                        obj.put("imgurl", pokemon.getImgUrl());
                        obj.put("type", pokemon.getType());
                        if (pokemon.getType2() != null)
                            obj.put("type2", pokemon.getType2());
                        obj.put("capture_rate", pokemon.getCaptureRate());
                        owner.activity.pokemonJson.put(obj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            //Start the result activity
            Intent resultIntent = new Intent(owner.activity, ResultActivity.class);
            resultIntent.putExtra("query", (typeSpinner.getSelectedItemPosition() != 0 ? "type: " + typeSpinner.getSelectedItem().toString() + " " : "") + "min capture rate: " + minRateSpinner.getSelectedItem().toString());
            resultIntent.putExtra("json", owner.activity.pokemonJson.toString());
            owner.activity.startActivity(resultIntent);
            //Analytics
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByMin");
            owner.activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);
        } else if (maxRateSpinner.getSelectedItemPosition() != 0) {
            //user chose max capture rate

            //Create new JSON array
            owner.activity.pokemonJson = new JSONArray();

            //iterate over all Pokemon to find matches
            for (Pokemon pokemon : owner.activity.pokemons) {

                //Check if Pokemon is of the chosen type, if any, and has at most this capture rate
                if ((typeSpinner.getSelectedItemPosition() == 0 || pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase())) && Integer.valueOf(pokemon.getCaptureRate()) <= (Integer.valueOf(maxRateSpinner.getSelectedItem().toString()))) {
                    try {

                        //put each Pokemon in a JSON object, and add this object to the array
                        JSONObject obj = new JSONObject();
                        obj.put("id", pokemon.getId());
                        obj.put("name", pokemon.getName());
                        obj.put("imgurl", pokemon.getImgUrl());
                        obj.put("type", pokemon.getType());
                        if (pokemon.getType2() != null)
                            obj.put("type2", pokemon.getType2());
                        obj.put("capture_rate", pokemon.getCaptureRate());
                        owner.activity.pokemonJson.put(obj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            //Start result activity
            Intent resultIntent = new Intent(owner.activity, ResultActivity.class);
            resultIntent.putExtra("query", (typeSpinner.getSelectedItemPosition() != 0 ? "type: " + typeSpinner.getSelectedItem().toString() + " " : "") + "max capture rate: " + maxRateSpinner.getSelectedItem().toString());
            resultIntent.putExtra("json", owner.activity.pokemonJson.toString());
            owner.activity.startActivity(resultIntent);
            //Analytics
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByMax");
            owner.activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);
        } else if (typeSpinner.getSelectedItemPosition() != 0) {
            //user chose type

            //Create new JSON array
            owner.activity.pokemonJson = new JSONArray();

            //iterate over all Pokemon to find matches
            for (Pokemon pokemon : owner.activity.pokemons) {

                //Check if Pokemon is of this type
                if (pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase())) {
                    try {

                        //Place this Pokemon in a JSON object, and add this object to the array
                        JSONObject obj = new JSONObject();
                        obj.put("id", pokemon.getId());
                        obj.put("name", pokemon.getName());
                        obj.put("imgurl", pokemon.getImgUrl());
                        obj.put("type", pokemon.getType());
                        if (pokemon.getType2() != null)
                            obj.put("type2", pokemon.getType2());
                        obj.put("capture_rate", pokemon.getCaptureRate());
                        owner.activity.pokemonJson.put(obj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            //Start result activity
            Intent resultIntent = new Intent(owner.activity, ResultActivity.class);
            resultIntent.putExtra("query", "type: " + typeSpinner.getSelectedItem().toString());
            resultIntent.putExtra("json", owner.activity.pokemonJson.toString());
            owner.activity.startActivity(resultIntent);
            //Analytics
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByType");
            owner.activity.analytics.a(FirebaseAnalytics.Event.SHARE, bundle);
        }
        // Runs after every branch, including when nothing was chosen, so apply always closes the
        // dialog unless a parse above threw.
        dialog.dismiss();   //dismiss the filter dialog
    }
}
