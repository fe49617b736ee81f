/*
 * Shows every Pokemon from the address in R.string.url in a three-column grid, with a drawer, a
 * filter button and a search bar. onCreate keeps the files directory in a static field, wires the
 * listeners and starts PokemonLoadTask with that address. It then asks about the microphone if
 * voice search has no permission. The static fetchUrl reads a body from a URL and writes a copy to
 * DATA_FILE, whose path ResultActivity hands to its own task. The drawer's showAll only closes the
 * drawer, while showCatched also opens CatchedActivity.
 */
package apps.svenmobile.godex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lapism.searchview.SearchView;
import com.lapism.searchview.u;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The start screen: every Pokemon from the data server in a grid, with the search bar, the filter
 * button and the drawer.
 */
public class MainActivity extends Activity {
    // The server's answer is kept here in the files directory for ResultActivity's searches.
    static final String DATA_FILE = "pokemons.json";
    /**
     * Static so that the static fetchUrl can reach it without a Context; it stays null until
     * onCreate runs, so fetchUrl needs this activity created first.
     */
    static File filesDir;

    List<Pokemon> pokemons = new ArrayList<>();
    JSONArray pokemonJson;
    FirebaseAnalytics analytics;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    SearchView searchView;
    RecyclerView pokemonView;
    View loadingView;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        filesDir = getFilesDir();
        analytics = FirebaseAnalytics.getInstance(this);
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        drawer = (DrawerLayout) findViewById(R.id.drawer);
        drawer.addDrawerListener(new DrawerToggleListener(this));
        ImageButton filterButton = (ImageButton) findViewById(R.id.filterButton);
        filterButton.setOnClickListener(new FilterButtonListener(this));

        u history = new u(this);
        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setHistory(history);
        searchView.setNavigationListener(new DrawerCloseListener2(this, drawer));
        searchView.setQueryListener(new SearchQueryListener3(this, history));
        searchView.setHistoryClickListener(new SuggestionClickListener(this));
        searchView.setOpenCloseListener(new ButtonVisibilityListener(this, filterButton));

        pokemonView = (RecyclerView) findViewById(R.id.pokemonView);
        pokemonView.setLayoutManager(new GridLayoutManager(this, 3));
        pokemonView.addOnItemTouchListener(new RecyclerTouchListener(this, new PokemonItemClickListener(this)));
        loadingView = findViewById(R.id.loadingView);
        new PokemonLoadTask(this).execute(new String[]{getString(R.string.url)});

        // Shown on every start while RECORD_AUDIO is not granted; checkSelfPermission on a Context
        // needs API level 23 or above.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                    .setMessage("Voice search needs the microphone.")
                    .setPositiveButton("ok", new RecordAudioPermissionListener(this))
                    .create().show();
        }
    }

    /**
     * Returns the body found at url and keeps a copy in DATA_FILE.
     */
    static String fetchUrl(String url) throws IOException {
        // The whole body is read first, so a failed download throws before the file is opened and
        // an earlier copy is left as it was.
        String body = ResultActivity.read(new URL(url).openStream());
        // FileOutputStream without append truncates, so each successful call replaces the copy;
        // the resource block closes the stream even if the write throws.
        try (FileOutputStream out = new FileOutputStream(new File(filesDir, DATA_FILE))) {
            // Written as UTF-8 to match ResultActivity.read, which decodes as UTF-8.
            out.write(body.getBytes("UTF-8"));
        }
        return body;
    }

    // The drawer's entries
    public void showAll(View view) {
        // Already on the full list, so the drawer only closes.
        drawer.closeDrawers();
    }

    public void showCatched(View view) {
        drawer.closeDrawers();
        startActivity(new Intent(this, CatchedActivity.class));
    }
}
