/*
 * Robolectric tests that drive the search bar on the main screen and on the result screen, then
 * check what the result screen lists and which of its views show. Each test submits a query
 * through Screens.search and picks up the activity started next with Screens.next, so its
 * assertions read that new screen.
 */
package apps.svenmobile.godex;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aTypedSearchListsThePrefixMatches() {
        MainActivity main = Screens.main();
        Screens.search(main.searchView, "pi");
        ResultActivity result = Screens.next(main, ResultActivity.class);
        assertEquals("pi", Screens.text(result, R.id.queryText));
        // Lowercase "pi" is expected to match capitalized names by their prefix.
        assertEquals(Arrays.asList("Pidgey", "Pikachu"), Screens.names(result.recyclerView));
        assertEquals(View.GONE, result.emptyView.getVisibility());
        assertEquals(View.GONE, result.loadingView.getVisibility());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndItsHistoryRowMatchesAnywhere() {
        MainActivity main = Screens.main();
        Screens.search(main.searchView, "saur");
        ResultActivity result = Screens.next(main, ResultActivity.class);
        assertEquals(View.VISIBLE, result.emptyView.getVisibility());

        // Focusing the field builds the history rows, newest first, so row 0 holds the "saur"
        // query just submitted.
        main.searchView.field.requestFocus();
        main.searchView.rows.getChildAt(0).performClick();
        result = Screens.next(main, ResultActivity.class);
        // Tapping that history row is expected to match "saur" anywhere in a name, unlike the
        // typed prefix search above.
        assertEquals(Arrays.asList("Bulbasaur", "Ivysaur", "Venusaur"), Screens.names(result.recyclerView));
    }

    @Test
    public void aSearchInTheResultsCoversEveryPokemon() {
        MainActivity main = Screens.main();
        Screens.search(main.searchView, "pi");
        ResultActivity result = Screens.next(main, ResultActivity.class);
        Screens.search((com.lapism.searchview.SearchView) result.findViewById(R.id.searchView), "ma");
        result = Screens.next(result, ResultActivity.class);
        // These names are not among the "pi" results, and they are not in alphabetical order, so
        // the assertion fixes the order too.
        assertEquals(Arrays.asList("Mankey", "Machop", "Magnemite"), Screens.names(result.recyclerView));
    }

    @Test
    public void theFilterButtonHidesWhileTheSearchIsOpen() {
        MainActivity main = Screens.main();
        View filter = main.findViewById(R.id.filterButton);
        // Focus opens the search, and the test expects that to hide the filter button.
        main.searchView.field.requestFocus();
        assertEquals(View.GONE, filter.getVisibility());
        Screens.search(main.searchView, "pi");
        assertEquals(View.VISIBLE, filter.getVisibility());
    }
}
