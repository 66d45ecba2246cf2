/*
 * Robolectric-style screen test of the Beam calculator that fills one setup of two beams (L 3 m, a
 * 0.3 m, b 450 mm, an M20 mix) and checks volume, formwork, unit conversion, saved prices, refused
 * empty input and sharing. The @Before method runs before each test, and one test calls it again
 * after changing saved preferences.
 */
package calculation.world.concretecalculator.Beam;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class BeamTest extends ScreenTest {
    @Before
    public void openWithTwoBeams() {
        start(Beam_Concrete_Calculator.class);
        type(R.id.enter_value, "3"); // L
        type(R.id.enter_value2, "0.3"); // a
        type(R.id.enter_value3, "450"); // b in mm
        mixM20();
        type(R.id.quantity, "2");
        click(R.id.calculate);
    }

    @Test
    public void calculatesVolumeAndFormwork() {
        // 3 × 0.3 × 0.45 × 2 beams = 0.81 m³.
        assertEquals("0.81", text(R.id.concrete_volume2));
        assertEquals("12.6", text(R.id.concrete_weight2)); // (3 x 0.45 x 4 + 0.3 x 3) x 2
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedMillimetresInTheHiddenUnit() {
        // commit writes synchronously, so the stored unit is in place before the screen is
        // reopened below.
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 5).commit();
        openWithTwoBeams();
        assertEquals("0.81", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        // 0.81 m³ × 35.3147 ft³ per m³ ≈ 28.61.
        assertEquals("28.61", text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 0.81 * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        // 0.81 m³ × 5,000 = 4,050.
        assertEquals("4,050", text(R.id.concrete_co2));
        assertEquals("4,050", text(R.id.concrete_cost2));
        // 12.6 of formwork × 10 = 126.
        assertEquals("126", text(R.id.formwork_co2));
        assertEquals("127.17", text(R.id.steel_co2)); // 1 % of 0.81 m3 x 7850 kg x 2
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Simple Beam", "Length L : 3 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Beam_Concrete_Calculator.class);
    }
}
