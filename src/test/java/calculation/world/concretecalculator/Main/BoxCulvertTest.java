/*
 * Tests the box culvert screen with a block 10 m long, 2 m wide and 2000 mm high, less a 1.5 x 1.5
 * m opening, typed without clicking calculate. The concrete is the block less the opening, 17.5
 * m³. Further tests cover brass units, converted price units and sharing.
 */
package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class BoxCulvertTest extends ScreenTest {
    @Before
    public void openWithCulvert() {
        start(Box_Calvert_Concrete_Calculator.class);
        type(R.id.enter_value, "10"); // length
        type(R.id.enter_value2, "2"); // width
        type(R.id.enter_value3, "2000"); // height in mm
        type(R.id.enter_value4, "1.5"); // opening a
        type(R.id.enter_value55, "1.5"); // opening b
        mixM20();
    }

    @Test
    public void calculatesTheBoxLessItsOpening() {
        assertEquals("17.5", text(R.id.concrete_volume2)); // 10 x 2 x 2 - 1.5 x 1.5 x 10
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.brass);
        // One m³ counts as 0.353 brass here, so 17.5 m³ shows as 17.5 x 0.353.
        assertEquals(shown(17.5 * 0.353), text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 17.5 * 2400);
    }

    @Test
    public void priceUnitsAreKeptAndSavedRatesFeedTheCosts() {
        pickPriceUnits(1, R.id.sp_sand_rate, R.id.sp_aggregate_rate, R.id.sp_formwork_rate, R.id.sp_concrete_rate, R.id.sp_steel_rate);
        savePrices("400", "30", "20", "10", "5000", "2");
        for (int i = 2; i <= 6; i++) {
            // Each of the five spinners moved to index 1 is saved as 1, under sp_sav2 to sp_sav6.
            assertEquals(1, activity.getSharedPreferences("sp_sav1", 0).getInt("sp_sav" + i, -1));
        }
        // The concrete rate is stored per m³, so 5000 per ft³ becomes 176575 and the cost is 17.5
        // x 176575.
        assertEquals(176575f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_concrete1", 0), 0f); // 5000 per ft3
        click(R.id.calculate);
        assertEquals(shown(17.5 * 176575), text(R.id.concrete_co2));
        assertEquals(shown(17.5 * 176575), text(R.id.concrete_cost2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Box Calvert", "Length L : 10 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Box_Calvert_Concrete_Calculator.class);
    }
}
