/*
 * Shows a search or filter result in a three-column grid: the "json" extra is kept in a field and
 * the "query" extra labels the list. onCreate starts PokemonJsonTask with no argument and
 * PokemonFetchTask with the path of MainActivity.DATA_FILE, the copy that MainActivity.fetchUrl
 * writes. The static read turns a whole stream into a string, and fetchUrl also uses it for
 * downloads.
 */
package apps.svenmobile.godex;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lapism.searchview.SearchView;
import com.lapism.searchview.u;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;

/**
 * Lists the Pokemon of a search or filter, handed over as the "json" extra, under the "query"
 * extra; its own search bar searches every Pokemon.
 */
public class ResultActivity extends Activity {
    String json;
    List<Pokemon> pokemons = new ArrayList<>();
    List<Pokemon> allPokemons = new ArrayList<>();
    JSONArray resultArray;
    RecyclerView recyclerView;
    View emptyView;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        json = getIntent().getStringExtra("json");
        ((TextView) findViewById(R.id.queryText)).setText(getIntent().getStringExtra("query"));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ResultItemListener(this)));
        emptyView = findViewById(R.id.emptyView);
        loadingView = findViewById(R.id.loadingView);

        u history = new u(this);
        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setHistory(history);
        searchView.setQueryListener(new SearchQueryListener(this, history, searchView));
        searchView.setNavigationListener(new SearchCloseListener(this));

        new PokemonJsonTask(this).execute();
        new PokemonFetchTask(this).execute(new File(getFilesDir(), MainActivity.DATA_FILE).getPath());
    }

    static String getStringFromFile(String path) throws IOException {
        // A missing file throws FileNotFoundException, an IOException, before any reading.
        return read(new FileInputStream(path));
    }

    static String read(InputStream in) throws IOException {
        // Closing the scanner also closes the stream passed in, so callers need not close it
        // themselves.
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // "\\A" matches only at the start of input, so next() returns the whole stream as one
            // token; an empty stream has no token and gives "".
            String text = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
            // Scanner keeps a read error to itself; a cut-off body must not pass for the whole one.
            if (scanner.ioException() != null) {
                throw scanner.ioException();
            }
            return text;
        }
    }
}
