/*
 * Checks the sloped-slab screen against hand-worked figures. Each test starts from a 5 by 4 slab
 * whose thickness runs from 150 mm to 0.25 m, with the M20 mix. It then reads the results, the
 * unit conversions, the saved-price costs, sharing, printing and closing by view id.
 */
package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class SlopeSlabTest extends ScreenTest {
    @Before
    public void openWithSlopeSlab() {
        start(Slope_Slab_Concrete_Calculator.class);
        type(R.id.enter_value, "5");
        type(R.id.enter_value2, "4");
        type(R.id.enter_value3, "150"); // T1 in mm
        type(R.id.enter_value4, "0.25"); // T2 in m
        // Picking the grade inside mixM20 runs the calculation, so every test begins with results
        // already on screen.
        mixM20();
    }

    @Test
    public void calculatesOnTheMeanThickness() {
        assertEquals("4", text(R.id.concrete_volume2)); // 5 x 4 x (0.15 + 0.25) / 2
        assertEquals("1,612.8", text(R.id.cement_weight2)); // 4 x 1.54 / 5.5 x 1440
        // 1,612.8 kg of cement in 50 kg bags is 32.256 bags, shown to two places as 32.26.
        assertEquals("32.26", text(R.id.cement_bag2));
        assertEquals("23.6", text(R.id.concrete_weight2)); // (4 x 2 + 5 x 2) x 0.2 + 20
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.yrd);
        // 4 m³ is about 5.232 cubic yards, shown as 5.23.
        assertEquals("5.23", text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 9600); // 4 m3 x 2400 kg
    }

    @Test
    public void savedPricesReachTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        assertEquals(5000f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_concrete1", 0), 0f);
        click(R.id.calculate);
        // Calculate runs again after saving so the costs use the new rates: both concrete rows are
        // 4 m³ x 5000 = 20,000, and formwork is 23.6 x 10 = 236.
        assertEquals("20,000", text(R.id.concrete_co2));
        assertEquals("20,000", text(R.id.concrete_cost2));
        assertEquals("236", text(R.id.formwork_co2));
        assertEquals("628", text(R.id.steel_co2)); // 1 % of 4 m3 x 7850 kg x 2
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Slope Slab Concrete", "Concrete volume : 4 - m³");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Slope_Slab_Concrete_Calculator.class);
    }
}
