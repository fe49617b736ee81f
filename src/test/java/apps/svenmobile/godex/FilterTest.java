/*
 * Drives the filter dialog on the main and caught lists, and checks the result screen's label and
 * names. filter opens the dialog from the screen's filterButton, sets three spinners by position
 * and presses startFilter; Screens.next then opens the result screen. The positions used are type
 * 1 Normal, 3 Water, 4 Electric and 5 Grass, and rate 3 for 20 and 9 for 80.
 */
package apps.svenmobile.godex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    /** Opens the screen's filter dialog, picks the spinners' positions (0: none) and applies them. */
    static AlertDialog filter(Activity screen, int type, int min, int max) {
        screen.findViewById(R.id.filterButton).performClick();
        AlertDialog dialog = Screens.dialog();
        ((Spinner) dialog.findViewById(R.id.filterType)).setSelection(type);
        ((Spinner) dialog.findViewById(R.id.filterRateMin)).setSelection(min);
        ((Spinner) dialog.findViewById(R.id.filterRateMax)).setSelection(max);
        dialog.findViewById(R.id.startFilter).performClick();
        // Runs what the button posted before the caller looks for a started screen or a closed
        // dialog.
        Screens.idle();
        return dialog;
    }

    @Test
    public void theMainListFiltersByTypeWithRatesAndByMinimumAlone() {
        MainActivity main = Screens.main();
        filter(main, 3, 3, 9); // Water, 20 to 80
        ResultActivity result = Screens.next(main, ResultActivity.class);
        assertEquals("type: Water min capture rate: 20 max capture rate: 80", Screens.text(result, R.id.queryText));
        assertEquals(Arrays.asList("Psyduck", "Dewgong"), Screens.names(result.recyclerView));

        filter(main, 0, 9, 0); // 80 and above
        result = Screens.next(main, ResultActivity.class);
        // Only a minimum of 80 and no type, so Pokemon of any type at that rate or above come
        // back.
        assertEquals(Arrays.asList("Pidgey", "Rattata", "Sandshrew", "Zubat", "Geodude"), Screens.names(result.recyclerView));

        filter(main, 1, 9, 0); // Normal, 80 and above
        result = Screens.next(main, ResultActivity.class);
        // With max at 0 the label leaves out the max part that the first query showed.
        assertEquals("type: Normal min capture rate: 80", Screens.text(result, R.id.queryText));
        assertEquals(Arrays.asList("Pidgey", "Rattata"), Screens.names(result.recyclerView));
    }

    @Test
    public void theCaughtListFiltersByTypeAndNothingChosenOpensNothing() {
        PokemonDatabase store = new PokemonDatabase(Screens.main());
        store.addCatchedPokemon("25", "Pikachu", "75", "electric", null, "img");
        store.addCatchedPokemon("1", "Bulbasaur", "18", "grass", "poison", "img");
        store.addCatchedPokemon("81", "Magnemite", "75", "electric", "steel", "img");
        CatchedActivity catched = Screens.start(CatchedActivity.class, new Intent());
        filter(catched, 4, 0, 0); // Electric
        ResultActivity result = Screens.next(catched, ResultActivity.class);
        // Magnemite counts even though electric is paired with steel; Bulbasaur is left out.
        assertEquals(Arrays.asList("Pikachu", "Magnemite"), Screens.names(result.recyclerView));

        filter(catched, 5, 0, 9); // Grass, 80 and below
        result = Screens.next(catched, ResultActivity.class);
        assertEquals(Arrays.asList("Bulbasaur"), Screens.names(result.recyclerView));

        // With all three spinners at 0 the dialog still closes, but no result screen is started.
        AlertDialog dialog = filter(catched, 0, 0, 0);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(catched).getNextStartedActivity());
    }
}
