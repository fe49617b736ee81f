/*
 * Checks the rating prompt, counted in the "rateCount" preference, and the microphone prompt. The
 * count is preset through the activity's editor, then taps on list rows open details screens, and
 * the prompt appears on the twenty-fifth. Its answers set "isRated" or "rateDismissed". The last
 * test starts MainActivity without Screens.main, so no permission is granted and the microphone
 * dialog shows.
 */
package apps.svenmobile.godex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PromptTest {

    @Test
    public void theTwentyFifthOpenAsksToRateAndYesOpensTheStorePage() {
        MainActivity main = Screens.main();
        main.preferencesEditor.putInt("rateCount", 23).apply();
        Screens.tap(main.pokemonView, 0);
        Screens.next(main, PokemonActivity.class);
        // With 23 stored this tap is the 24th, so no dialog is showing yet.
        assertFalse(Screens.dialog() != null && Screens.dialog().isShowing());

        Screens.tap(main.pokemonView, 1);
        Screens.next(main, PokemonActivity.class);
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.preferences.getBoolean("isRated", false));
        // Yes also makes MainActivity start a view intent for the store page, whose address ends
        // in the app's package id.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("?id=apps.svenmobile.godex"));
    }

    @Test
    public void noFromTheCaughtListSetsRateDismissed() {
        new PokemonDatabase(Screens.main()).addCatchedPokemon("25", "Pikachu", "75", "electric", null, "img");
        CatchedActivity catched = Screens.start(CatchedActivity.class, new Intent());
        catched.preferencesEditor.putInt("rateCount", 24).apply();
        Screens.tap(catched.pokemonView, 0);
        // On the caught list the prompt is answered without opening the details screen first.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(catched.preferences.getBoolean("rateDismissed", false));
        assertFalse(catched.preferences.getBoolean("isRated", false));
    }

    @Test
    public void withoutTheMicrophoneOkRequestsIt() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(999, request.requestCode);
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);
    }
}
