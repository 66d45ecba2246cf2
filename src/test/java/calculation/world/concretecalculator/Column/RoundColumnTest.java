/*
 * Tests the round column screen with a 0.3 m diameter, 3 m height and quantity 2, calculated in
 * setup. VOLUME holds the expected π x 0.3² / 4 x 3 x 2 ≈ 0.42 m³, so the unit and cost checks are
 * derived from the exact value instead of rounded literals.
 */
package calculation.world.concretecalculator.Column;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class RoundColumnTest extends ScreenTest {
    private static final double VOLUME = Math.PI * 0.09 / 4 * 3 * 2;

    @Before
    public void openWithTwoColumns() {
        start(Round_Column_Concrete_Calculator.class);
        type(R.id.enter_value, "0.3"); // diameter
        type(R.id.enter_value2, "3"); // height
        mixM20();
        type(R.id.quantity, "2");
        click(R.id.calculate);
    }

    @Test
    public void calculatesVolumeAndFormwork() {
        assertEquals("0.42", text(R.id.concrete_volume2));
        assertEquals("5.65", text(R.id.concrete_weight2)); // pi x 0.3 x 3 x 2
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedMillimetresInTheHiddenUnit() {
        // Writing 5, which the method name calls millimetres, under last_val4 and rerunning setup
        // shows that a unit saved by another screen does not rescale the diameter.
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 5).commit();
        openWithTwoColumns();
        assertEquals("0.42", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.yrd);
        // The yrd button scales m³ by 1.3075, while the mass stays the metric VOLUME x 2400.
        assertEquals(shown(VOLUME * 1.3075), text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, VOLUME * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals(shown(VOLUME * 5000), text(R.id.concrete_co2));
        assertEquals(shown(VOLUME * 5000), text(R.id.concrete_cost2));
        // Formwork is the side area π x 0.3 x 3 x 2 ≈ 5.65 m² at 10 per m².
        assertEquals(shown(Math.PI * 0.3 * 3 * 2 * 10), text(R.id.formwork_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Round Column", "Diameter d : 0.3 - m");
        assertEquals("Concrete", printedJob());
        assertBackAndUpFinish(Round_Column_Concrete_Calculator.class);
    }
}
