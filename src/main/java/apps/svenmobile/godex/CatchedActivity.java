/*
 * Shows the Pokemon stored in PokemonDatabase as a three-column grid, with the same kinds of
 * drawer, filter, search bar and row-tap listeners as the main list. onCreate builds the views and
 * listeners once. onResume reads the store and sets a fresh adapter, so the grid is filled only
 * once the screen reaches the front. The drawer's entries differ from MainActivity's: showAll
 * leaves this screen, and showCatched only closes the drawer because this list already shows.
 */
package apps.svenmobile.godex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lapism.searchview.SearchView;
import com.lapism.searchview.u;

import java.util.List;

import org.json.JSONArray;

/**
 * The caught Pokemon from PokemonDatabase, with the same search bar, filter button and drawer as
 * MainActivity.
 */
public class CatchedActivity extends Activity {
    /**
     * Replaced in each onResume with what the store holds at that moment; null until the first
     * onResume.
     */
    List<Pokemon> pokemons;
    JSONArray pokemonJson;
    FirebaseAnalytics analytics;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    SearchView searchView;
    RecyclerView pokemonView;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        analytics = FirebaseAnalytics.getInstance(this);
        // The same "preferences" file MainActivity opens, so both screens read and write the same
        // keys.
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        drawer = (DrawerLayout) findViewById(R.id.drawer);
        drawer.addDrawerListener(new DrawerStateListener(this));
        ImageButton filterButton = (ImageButton) findViewById(R.id.filterButton);
        filterButton.setOnClickListener(new FilterDialogListener(this));

        // The search view and its query listener both get this one instance.
        u history = new u(this);
        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setHistory(history);
        searchView.setNavigationListener(new DrawerCloseListener(this, drawer));
        searchView.setQueryListener(new SearchQueryListener2(this, history));
        searchView.setHistoryClickListener(new SearchItemClickListener(this));
        searchView.setOpenCloseListener(new SearchViewStateListener(this, filterButton));

        pokemonView = (RecyclerView) findViewById(R.id.pokemonView);
        pokemonView.setLayoutManager(new GridLayoutManager(this, 3));
        pokemonView.addOnItemTouchListener(new RecyclerTouchListener(this, new CatchedItemListener(this)));
        // The list comes from the local store, not from a download, so the loading view is hidden
        // at once.
        findViewById(R.id.loadingView).setVisibility(View.GONE);
    }

    // Read again each time the screen comes to the front, so catches and releases show.
    @Override
    protected void onResume() {
        super.onResume();
        pokemons = new PokemonDatabase(this).getCatchedPokemons();
        pokemonView.setAdapter(new PokemonAdapter(this, pokemons));
    }

    // The drawer's entries
    public void showAll(View view) {
        // Ends this screen; when MainActivity opened it, that list comes back to the front.
        finish();
    }

    public void showCatched(View view) {
        drawer.closeDrawers();
    }
}
