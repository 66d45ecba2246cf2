/*
 * Checks the settings screen's currency controls. Picking a currency stores its index and its
 * symbol, and a typed symbol is stored as typed. A newly built screen shows both again.
 */
package calculation.world.concretecalculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Builds a new Settings activity on each call, while preferences persist within a test, which
     * the reopen checks depend on.
     */
    private Settings open() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static String savedSymbol() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("save_currency_symbol", null);
    }

    @Test
    public void pickingCurrencyStoresIndexAndSymbolAndReopenShowsIt() {
        Settings settings = open();
        settings.currencySpinner.setSelection(2);
        // The spinner's selection callback is posted to the main looper, so the looper is idled
        // before reading what was stored.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, settings.getSharedPreferences("currency_spinner", Context.MODE_PRIVATE).getInt("save_currency", -1));
        assertEquals("£", settings.currencySymbolInput.getText().toString());
        assertEquals("£", savedSymbol());

        Settings reopened = open();
        assertEquals(2, reopened.currencySpinner.getSelectedItemPosition());
        assertEquals("£", reopened.currencySymbolInput.getText().toString());
    }

    @Test
    public void handTypedSymbolIsSavedAndKeptOnReopen() {
        Settings settings = open();
        settings.currencySymbolInput.setText("CHF");
        // The symbol is read back right after setText with no idling, so it must be saved as the
        // text changes.
        assertEquals("CHF", savedSymbol());
        assertEquals("CHF", open().currencySymbolInput.getText().toString());
    }
}
