/*
 * Checks the main list against the data server and the load task's parsing of a file. The first
 * test expects the server's 33 entries in order, with the loading view hidden. The second feeds
 * loadPokemon a temporary file and checks lowercasing, a null second type, and that loading stops
 * at the first entry without an id and type.
 */
package apps.svenmobile.godex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void startShowsTheServersPokemonInOrder() {
        MainActivity main = Screens.main();
        List<String> names = Screens.names(main.pokemonView);
        // Prints the numbered names, which shows what came back when the count or order assertions
        // fail.
        for (int i = 0; i < names.size(); i++) {
            System.out.println((i + 1) + ". " + names.get(i));
        }
        assertEquals(33, names.size());
        assertEquals("Bulbasaur", names.get(0));
        assertEquals("Mewtwo", names.get(32));
        assertEquals(View.GONE, main.loadingView.getVisibility());
    }

    @Test
    public void loadTaskLowercasesTypesAndStopsAtABadEntry() throws Exception {
        MainActivity main = Screens.main();
        main.pokemons.clear();
        File data = File.createTempFile("pokemons", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"pokemons\": [{\"id\": \"4\", \"name\": \"Charmander\", \"type\": \"Fire\","
                + " \"capture_rate\": \"18\", \"imgurl\": \"x\"}, {\"id\": \"1\", \"name\": \"Bulbasaur\", \"type\": \"Grass\","
                + " \"type2\": \"Poison\", \"capture_rate\": \"18\", \"imgurl\": \"x\"}, {\"name\": \"Broken\"},"
                + " {\"id\": \"7\", \"name\": \"Squirtle\", \"type\": \"Water\", \"capture_rate\": \"18\", \"imgurl\": \"x\"}]}").getBytes());
        // loadPokemon takes an address, so the temp file is passed as a file: URI.
        List<Pokemon> loaded = new PokemonLoadTask(main).loadPokemon(data.toURI().toString());
        // Two, not three: Squirtle comes after the broken entry and is not loaded.
        assertEquals(2, loaded.size());
        assertEquals("fire", loaded.get(0).getType());
        assertNull(loaded.get(0).getType2());
        assertEquals("poison", loaded.get(1).getType2());
    }
}
