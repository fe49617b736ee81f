/*
 * Tests the caught list: reaching it from the drawer, the search bar's navigation icon closing
 * each drawer, and searching the list. Catches go either through the details screen's confirm
 * dialog or straight into PokemonDatabase. Drawer slides are moved on by hand with slide, which
 * steps the looper clock and calls computeScroll.
 */
package apps.svenmobile.godex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatchedTest {

    @Test
    public void aCaughtPokemonIsListedFromTheDrawerAndOpens() {
        MainActivity main = Screens.main();
        // Row 10 of the server list is Pikachu, as the later assertions show.
        Screens.tap(main.pokemonView, 10);
        DetailsTest.answerCatch(Screens.next(main, PokemonActivity.class), DialogInterface.BUTTON_POSITIVE);

        main.drawer.openDrawer(GravityCompat.START);
        slide(main.drawer);
        main.findViewById(R.id.showCatched).performClick();
        // The second slide lets the closing finish before the drawer's state is checked.
        slide(main.drawer);
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START));
        CatchedActivity catched = Screens.next(main, CatchedActivity.class);
        assertEquals(Collections.singletonList("Pikachu"), Screens.names(catched.pokemonView));

        Screens.tap(catched.pokemonView, 0);
        PokemonActivity details = Screens.next(catched, PokemonActivity.class);
        assertEquals("Pikachu", Screens.text(details, R.id.name));
        assertEquals("release", details.catchButton.getText().toString());
    }

    @Test
    public void theSearchBarsNavigationIconClosesTheDrawer() {
        MainActivity main = Screens.main();
        CatchedActivity catched = Screens.start(CatchedActivity.class, new Intent());
        for (DrawerLayout drawer : Arrays.asList(main.drawer, catched.drawer)) {
            drawer.openDrawer(GravityCompat.START);
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            ((com.lapism.searchview.SearchView) drawer.findViewById(R.id.searchView)).navigation.performClick();
            // The search view sits inside the drawer layout, which is why it was found through the
            // drawer; the slide lets the closing finish before the check.
            slide(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    /** Runs the drawer's slide, which is driven by its drawing, to its end. */
    static void slide(DrawerLayout drawer) {
        // Twenty 50 ms steps move the looper clock on by one second in all.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Called after each clock step so the slide moves on by that step's time.
            drawer.computeScroll();
        }
    }

    @Test
    public void theCaughtListIsSearchedByPrefixAndByHistoryRow() {
        // Screens.main() serves as the Context, which also starts MainActivity and its load before
        // the store is used.
        PokemonDatabase store = new PokemonDatabase(Screens.main());
        store.addCatchedPokemon("25", "Pikachu", "75", "electric", null, "img");
        store.addCatchedPokemon("26", "Raichu", "29", "electric", null, "img");
        CatchedActivity catched = Screens.start(CatchedActivity.class, new Intent());
        View filter = catched.findViewById(R.id.filterButton);
        catched.searchView.field.requestFocus();
        // While the search field has focus the filter button is hidden, and it is visible again
        // once the search is submitted.
        assertEquals(View.GONE, filter.getVisibility());
        Screens.search(catched.searchView, "chu");
        assertEquals(View.VISIBLE, filter.getVisibility());
        ResultActivity result = Screens.next(catched, ResultActivity.class);
        // No caught name starts with "chu", so the result is empty.
        assertEquals(View.VISIBLE, result.emptyView.getVisibility());

        catched.searchView.field.requestFocus();
        // The first row under the focused search field opens a result that lists both caught
        // Pokemon.
        catched.searchView.rows.getChildAt(0).performClick();
        result = Screens.next(catched, ResultActivity.class);
        assertEquals(Arrays.asList("Pikachu", "Raichu"), Screens.names(result.recyclerView));
    }
}
