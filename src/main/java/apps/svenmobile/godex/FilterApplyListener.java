/*
 * Turns the three spinner choices of the filter dialog into a result list and hands it to
 * ResultActivity. onClick picks one of five branches by which spinners are off their prompt entry.
 * It walks host.activity.pokemons and copies each match into a fresh JSONArray stored back on
 * host.activity.pokemonJson. It then starts ResultActivity with that array's text under "json" and
 * a readable summary under "query", and passes a SHARE event bundle naming the branch to
 * host.activity.analytics.a. The dialog is dismissed last on every path, including when no spinner
 * is set, in which case nothing else happens.
 */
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
 * Builds a result list from the selected filters and opens ResultActivity with it. A type together
 * with only one rate bound falls into that rate bound's branch, which also checks the type.
 */
class FilterApplyListener implements View.OnClickListener {
    /**
     * Outer object whose activity field supplies the pokemon list, the shared JSON array, the
     * analytics object and the Context used to start ResultActivity.
     */
    final FilterDialogListener host;
    /**
     * Type choices: the selected label is lowercased and must appear somewhere in a pokemon's
     * getType() string for it to match.
     */
    final Spinner typeSpinner;
    /**
     * Inclusive lower capture-rate bound; its label is parsed with Integer.valueOf, so only
     * positions above 0 may be read as numbers.
     */
    final Spinner minRateSpinner;
    /**
     * Inclusive upper capture-rate bound, parsed the same way as the minimum.
     */
    final Spinner maxRateSpinner;
    /**
     * Dismissed at the end of onClick, whichever branch ran.
     */
    final AlertDialog dialog;

    FilterApplyListener(FilterDialogListener host, Spinner typeSpinner, Spinner minRateSpinner, Spinner maxRateSpinner, AlertDialog dialog) {
        this.host = host;
        this.typeSpinner = typeSpinner;
        this.minRateSpinner = minRateSpinner;
        this.maxRateSpinner = maxRateSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Position 0 of each spinner is its prompt entry, meaning "no filter".
        if (typeSpinner.getSelectedItemPosition() != 0 && minRateSpinner.getSelectedItemPosition() != 0 && maxRateSpinner.getSelectedItemPosition() != 0) {
            // Branch for all three filters. Both bounds are inclusive: with min 30 and max 60,
            // rates "30", "45" and "60" pass and "75" fails. A min above the max, such as 60 and
            // 30, leaves the array empty but still opens ResultActivity.
            host.activity.pokemonJson = new JSONArray();
            for (Pokemon pokemon : host.activity.pokemons) {
                // Only getType() is tested, not getType2(), and by substring: choosing "Fire"
                // looks for "fire" inside the stored type text. Integer.valueOf runs outside the
                // try, so a capture rate that is not a decimal integer throws
                // NumberFormatException out of onClick before the dismiss.
                if (pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase()) && Integer.valueOf(pokemon.getCaptureRate()) >= Integer.valueOf(minRateSpinner.getSelectedItem().toString()) && Integer.valueOf(pokemon.getCaptureRate()) <= Integer.valueOf(maxRateSpinner.getSelectedItem().toString())) {
                    // JSONObject.put can throw JSONException; catching per pokemon skips only that
                    // entry and lets the loop go on.
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("id", pokemon.getId());
                        obj.put("name", pokemon.getName());
                        obj.put("imgurl", pokemon.getImgUrl());
                        obj.put("type", pokemon.getType());
                        // type2 is left out instead of being stored as null, so readers of this
                        // JSON must treat the key as optional.
                        if (pokemon.getType2() != null) {
                            obj.put("type2", pokemon.getType2());
                        }
                        obj.put("capture_rate", pokemon.getCaptureRate());
                        host.activity.pokemonJson.put(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent(host.activity, ResultActivity.class);
            // The query string only describes the filter for display; the filtering itself is
            // already done by this point.
            intent.putExtra("query", "type: " + typeSpinner.getSelectedItem().toString() + " min capture rate: " + minRateSpinner.getSelectedItem().toString() + " max capture rate: " + maxRateSpinner.getSelectedItem().toString());
            intent.putExtra("json", host.activity.pokemonJson.toString());
            host.activity.startActivity(intent);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByAll");
            // Each branch makes this same call with a SHARE event, and only the ITEM_NAME value,
            // here filterByAll, tells the branches apart.
            host.activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        } else if (maxRateSpinner.getSelectedItemPosition() != 0 && minRateSpinner.getSelectedItemId() != 0) {
            // Reached when both bounds are set but the type is on its prompt, so no type test
            // applies and the same inclusive range check as the first branch decides each pokemon.
            host.activity.pokemonJson = new JSONArray();
            for (Pokemon pokemon : host.activity.pokemons) {
                if (Integer.valueOf(pokemon.getCaptureRate()) >= Integer.valueOf(minRateSpinner.getSelectedItem().toString()) && Integer.valueOf(pokemon.getCaptureRate()) <= Integer.valueOf(maxRateSpinner.getSelectedItem().toString())) {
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
                        host.activity.pokemonJson.put(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent(host.activity, ResultActivity.class);
            intent.putExtra("query", "min capture rate: " + minRateSpinner.getSelectedItem().toString() + " max capture rate: " + maxRateSpinner.getSelectedItem().toString());
            intent.putExtra("json", host.activity.pokemonJson.toString());
            host.activity.startActivity(intent);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByMinMax");
            host.activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        } else if (minRateSpinner.getSelectedItemPosition() != 0) {
            // Only the minimum bound applies here, since the maximum is on its prompt: with min
            // 50, "50" and "90" pass and "40" fails.
            host.activity.pokemonJson = new JSONArray();
            for (Pokemon pokemon : host.activity.pokemons) {
                if ((typeSpinner.getSelectedItemPosition() == 0 || pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase())) && Integer.valueOf(pokemon.getCaptureRate()) >= Integer.valueOf(minRateSpinner.getSelectedItem().toString())) {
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
                        host.activity.pokemonJson.put(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent(host.activity, ResultActivity.class);
            // The type prefix, with its trailing space, appears only when a type is chosen, giving
            // for example "type: Water min capture rate: 50" or just "min capture rate: 50".
            intent.putExtra("query", (typeSpinner.getSelectedItemPosition() != 0 ? "type: " + typeSpinner.getSelectedItem().toString() + " " : "") + "min capture rate: " + minRateSpinner.getSelectedItem().toString());
            intent.putExtra("json", host.activity.pokemonJson.toString());
            host.activity.startActivity(intent);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByMin");
            host.activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        } else if (maxRateSpinner.getSelectedItemPosition() != 0) {
            // Only the maximum bound applies, inclusive: with max 20, "20" passes and "25" fails.
            host.activity.pokemonJson = new JSONArray();
            for (Pokemon pokemon : host.activity.pokemons) {
                if ((typeSpinner.getSelectedItemPosition() == 0 || pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase())) && Integer.valueOf(pokemon.getCaptureRate()) <= Integer.valueOf(maxRateSpinner.getSelectedItem().toString())) {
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
                        host.activity.pokemonJson.put(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent(host.activity, ResultActivity.class);
            intent.putExtra("query", (typeSpinner.getSelectedItemPosition() != 0 ? "type: " + typeSpinner.getSelectedItem().toString() + " " : "") + "max capture rate: " + maxRateSpinner.getSelectedItem().toString());
            intent.putExtra("json", host.activity.pokemonJson.toString());
            host.activity.startActivity(intent);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByMax");
            host.activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        } else if (typeSpinner.getSelectedItemPosition() != 0) {
            // Type alone: no rate is parsed here, so capture rates are copied exactly as stored,
            // without any Integer.valueOf call.
            host.activity.pokemonJson = new JSONArray();
            for (Pokemon pokemon : host.activity.pokemons) {
                if (pokemon.getType().contains(typeSpinner.getSelectedItem().toString().toLowerCase())) {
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
                        host.activity.pokemonJson.put(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent(host.activity, ResultActivity.class);
            intent.putExtra("query", "type: " + typeSpinner.getSelectedItem().toString());
            intent.putExtra("json", host.activity.pokemonJson.toString());
            host.activity.startActivity(intent);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "filterByType");
            host.activity.analytics.a(FirebaseAnalytics.Event.SHARE, params);
        }
        dialog.dismiss();
    }
}
