/*
 * Shows one Pokemon built from the intent's string extras, the attacking types it is weak or
 * strong against, and a catch or release button. onCreate fills the text and image, passes the
 * result of strengths() to a StrengthAdapter, and labels the button by asking PokemonDatabase
 * whether the name is stored. A click on a stored Pokemon removes it at once. An unstored one gets
 * a confirm dialog, and its dismissal calls showCatchState again, so the label follows the store
 * after either answer.
 */
package apps.svenmobile.godex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Details of the Pokemon in the intent's extras, its strengths and weaknesses, and the button that
 * catches or releases it.
 */
public class PokemonActivity extends Activity implements View.OnClickListener, DialogInterface.OnDismissListener {
    static final List<String> TYPES = Arrays.asList("normal", "fire", "water", "electric", "grass", "ice",
            "fighting", "poison", "ground", "flying", "psychic", "bug", "rock", "ghost", "dragon", "dark", "steel", "fairy");
    // The damage that each attacking type (a row, in TYPES order) does to each defending type (a
    // column): 0 none, 1 half, 2 normal, 4 double.
    static final String[] CHART = {
            "222222222222102212", // normal
            "211244222224121242", // fire
            "241212224222421222", // water
            "224112220422221222", // electric
            "214212214121421212", // grass
            "211241224422224212", // ice
            "422224212111402441", // fighting
            "222242211222112204", // poison
            "242412242021422242", // ground
            "222142422224122212", // flying
            "222222442212222012", // psychic
            "212242112142212411", // bug
            "242224121424222212", // rock
            "022222222242242122", // ghost
            "222222222222224210", // dragon
            "222222122242242121", // dark
            "211124222222422214", // steel
            "212222412222224412", // fairy
    };

    PokemonDatabase pokemonStore;
    /**
     * Filled only from the extras, not read back from the store; a missing extra is passed to its
     * setter as null.
     */
    Pokemon catchedPokemon;
    Button catchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pokemon);
        Intent intent = getIntent();
        catchedPokemon = new Pokemon();
        catchedPokemon.setId(intent.getStringExtra("id"));
        catchedPokemon.setName(intent.getStringExtra("name"));
        catchedPokemon.setType(intent.getStringExtra("type"));
        catchedPokemon.setType2(intent.getStringExtra("type2"));
        catchedPokemon.setCaptureRate(intent.getStringExtra("rate"));
        catchedPokemon.setImgUrl(intent.getStringExtra("img_url"));
        pokemonStore = new PokemonDatabase(this);

        // Without an id extra the name shows alone; otherwise it reads like "#1 Bulbasaur".
        String id = catchedPokemon.getId() == null ? "" : "#" + catchedPokemon.getId() + " ";
        ((TextView) findViewById(R.id.name)).setText(id + catchedPokemon.getName());
        // A null second type leaves just the first, e.g. "fire"; with one it reads "grass /
        // poison".
        String type2 = catchedPokemon.getType2() == null ? "" : " / " + catchedPokemon.getType2();
        ((TextView) findViewById(R.id.types)).setText(catchedPokemon.getType() + type2);
        ((TextView) findViewById(R.id.rate)).setText("capture rate: " + catchedPokemon.getCaptureRate());
        Picasso.with(this).load(catchedPokemon.getImgUrl()).into((ImageView) findViewById(R.id.pokemonImg));

        RecyclerView strengthView = (RecyclerView) findViewById(R.id.strengthView);
        strengthView.setLayoutManager(new LinearLayoutManager(this));
        strengthView.setAdapter(new StrengthAdapter(strengths(catchedPokemon.getType(), catchedPokemon.getType2()), this));

        catchButton = (Button) findViewById(R.id.catchButton);
        catchButton.setOnClickListener(this);
        showCatchState();
    }

    /**
     * Each attacking type that does more than normal damage to these types ("weak") or less
     * ("strong"); type2 may be null.
     */
    static List<Strength> strengths(String type, String type2) {
        List<Strength> strengths = new ArrayList<>();
        // Row i is the attacker TYPES.get(i). Columns are looked up for type and type2, which must
        // be lowercase TYPES entries: indexOf gives -1 for anything else, and charAt(-1) throws.
        for (int i = 0; i < CHART.length; i++) {
            // A missing type2 counts as normal, 2, so with one type the product is 0, 2, 4 or 8.
            // With two types it runs from 0 to 16 on the same scale, and in both cases 4 means
            // normal damage.
            int damage = (CHART[i].charAt(TYPES.indexOf(type)) - '0')
                    * (type2 == null ? 2 : CHART[i].charAt(TYPES.indexOf(type2)) - '0');
            // Neutral products are left out, including a double-and-half pair such as 4 times 1.
            if (damage != 4) {
                // Above 4 the attacker hits harder than normal, so the Pokemon is "weak"; below 4,
                // including 0 for no effect, it is "strong".
                strengths.add(new Strength(TYPES.get(i), damage > 4 ? "weak" : "strong"));
            }
        }
        return strengths;
    }

    void showCatchState() {
        // Asks the store by name each time instead of keeping a flag, so the label matches the
        // store after any change.
        catchButton.setText(pokemonStore.isCatchedByName(catchedPokemon.getName()) ? "release" : "catch");
    }

    // The catch button: releases a caught Pokemon, and asks before it catches one.
    @Override
    public void onClick(View v) {
        if (pokemonStore.isCatchedByName(catchedPokemon.getName())) {
            // Release needs no confirmation and relabels at once.
            pokemonStore.removeCatchedByName(catchedPokemon.getName());
            showCatchState();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                    .setMessage("Catch " + catchedPokemon.getName() + "?")
                    .setPositiveButton("catch", new ConfirmClickListener(this))
                    .setNegativeButton("cancel", new CancelClickListener(this))
                    .create();
            // Runs when the dialog closes by either button or any other way, so showCatchState
            // reads the store again whatever was chosen.
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        showCatchState();
    }
}
