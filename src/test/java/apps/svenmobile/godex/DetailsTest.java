/*
 * Checks the details screen, the catch flow and the type chart through PokemonActivity, and
 * PokemonDatabase on its own. Screens are opened with real taps on the main list, and dialogs are
 * answered by pressing the latest dialog's button. The strengths helper starts PokemonActivity
 * with hand-made extras and reads the adapter's list into a sorted map, so the expected text does
 * not depend on CHART's row order.
 */
package apps.svenmobile.godex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Test
    public void aTapOnARowOpensItsDetails() {
        MainActivity main = Screens.main();
        Screens.tap(main.pokemonView, 0);
        PokemonActivity details = Screens.next(main, PokemonActivity.class);
        assertEquals("#1 Bulbasaur", Screens.text(details, R.id.name));
        assertEquals("grass / poison", Screens.text(details, R.id.types));
        assertEquals("capture rate: 18", Screens.text(details, R.id.rate));
        assertEquals("catch", details.catchButton.getText().toString());
    }

    @Test
    public void catchStoresOnlyOnConfirmAndReleaseRemoves() {
        MainActivity main = Screens.main();
        Screens.tap(main.pokemonView, 10);
        PokemonActivity details = Screens.next(main, PokemonActivity.class);
        // Cancel stores nothing, and the dismissal still leaves the button reading "catch".
        answerCatch(details, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(details.pokemonStore.isCatchedByName("Pikachu"));
        assertEquals("catch", details.catchButton.getText().toString());

        answerCatch(details, DialogInterface.BUTTON_POSITIVE);
        assertTrue(details.pokemonStore.isCatchedByName("Pikachu"));
        assertEquals("release", details.catchButton.getText().toString());

        // A stored Pokemon is released without a dialog, so a plain click is enough.
        details.catchButton.performClick();
        assertFalse(details.pokemonStore.isCatchedByName("Pikachu"));
        assertEquals("catch", details.catchButton.getText().toString());
    }

    static void answerCatch(PokemonActivity details, int button) {
        details.catchButton.performClick();
        Screens.answer(button);
    }

    @Test
    public void strengthsFollowTheTypeChart() {
        // Fire alone: types that hit it harder, such as water, are "weak", those doing less, such
        // as grass, are "strong", and neutral ones are absent.
        assertEquals("{bug=strong, fairy=strong, fire=strong, grass=strong, ground=weak, ice=strong,"
                + " rock=weak, steel=strong, water=weak}", strengths("fire", null));
        // electric: double against water, none against ground
        assertEquals("{electric=strong, fire=strong, grass=weak, poison=strong, rock=strong,"
                + " steel=strong}", strengths("water", "ground"));
    }

    static String strengths(String type, String type2) {
        // With no "id" extra the name reads just "x"; a null type2 extra comes back as null from
        // getStringExtra.
        Intent intent = new Intent().putExtra("name", "x").putExtra("type", type).putExtra("type2", type2);
        RecyclerView list = (RecyclerView) Screens.start(PokemonActivity.class, intent).findViewById(R.id.strengthView);
        Map<String, String> strengths = new TreeMap<>();
        // Reads the adapter's strengths field directly rather than the bound rows.
        for (Strength strength : ((StrengthAdapter) list.getAdapter()).strengths) {
            strengths.put(strength.getType(), strength.getStrength());
        }
        return strengths.toString();
    }

    @Test
    public void databaseAddsFindsListsAndRemoves() {
        PokemonDatabase store = new PokemonDatabase(RuntimeEnvironment.getApplication());
        store.addCatchedPokemon("25", "Pikachu", "75", "electric", null, "img");
        store.addCatchedPokemon("1", "Bulbasaur", "18", "grass", "poison", "img");
        assertTrue(store.isCatchedByName("Pikachu"));
        // Name lookup is case-sensitive.
        assertFalse(store.isCatchedByName("pikachu"));
        List<Pokemon> caught = store.getCatchedPokemons();
        // Bulbasaur comes first although it was added second.
        assertEquals(Arrays.asList("Bulbasaur", "Pikachu"), Arrays.asList(caught.get(0).getName(), caught.get(1).getName()));
        // A null second type is stored and read back as null.
        assertNull(caught.get(1).getType2());
        store.removeCatchedByName("Pikachu");
        assertFalse(store.isCatchedByName("Pikachu"));
        // Removing by name leaves only Bulbasaur.
        assertEquals(1, store.getCatchedPokemons().size());
    }
}
