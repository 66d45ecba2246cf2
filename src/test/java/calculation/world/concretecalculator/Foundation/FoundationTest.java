/*
 * Tests the foundation screen with a 2 x 2 m footing 500 mm deep, which gives 2 m³. Setup types
 * the inputs and calls mixM20 without clicking calculate, and the first assertions already read
 * results. The cost tests save rates, click calculate and then change the steel spinner.
 */
package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class FoundationTest extends ScreenTest {
    @Before
    public void openWithFooting() {
        start(Foundation_Concrete_Calculator.class);
        type(R.id.enter_value, "2");
        type(R.id.enter_value2, "2");
        type(R.id.enter_value3, "500"); // depth in mm
        mixM20();
    }

    @Test
    public void calculatesVolumeAndFormwork() {
        assertEquals("2", text(R.id.concrete_volume2));
        assertEquals("806.4", text(R.id.cement_weight2)); // 2 x 1.54 / 5.5 x 1440
        // Formwork covers only the four sides: 4 faces of 2 m x 0.5 m = 4 m².
        assertEquals("4", text(R.id.concrete_weight2)); // (2 x 2 + 2 x 2) x 0.5
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value2);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedMillimetresInTheHiddenUnit() {
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 5).commit();
        openWithFooting();
        assertEquals("2", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        assertEquals("70.63", text(R.id.concrete_volume2));
        // ft gives 2 x 35.3147 = 70.63 ft³, while the mass stays 2 x 2400 = 4800 kg.
        assertMassUnits(R.id.concrete_we2, 4800);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals("10,000", text(R.id.concrete_co2));
        assertEquals("10,000", text(R.id.concrete_cost2));
        assertEquals("40", text(R.id.formwork_co2));
        assertEquals("251.2", text(R.id.steel_co2)); // 0.8 % of 2 m3 x 7850 kg x 2
        // Index 1 of steel_we1 raises the steel share from 0.8 % to 2 %, and only a new calculate
        // applies it.
        pick(R.id.steel_we1, 1);
        click(R.id.calculate);
        assertEquals("628", text(R.id.steel_co2)); // 2 % of 2 m3 x 7850 kg x 2
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Foundation", "Length L : 2 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Foundation_Concrete_Calculator.class);
    }
}
