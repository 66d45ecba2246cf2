/*
 * Tests the strip 1 foundation screen for a 10 x 6 m outline of 300 mm walls 0.5 m high, typed
 * without clicking calculate. The long walls take the full 10 m and the short walls fit between
 * them at 6 − 2 x 0.3 = 5.4 m, which the volume and formwork comments trace.
 */
package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class Strip1Test extends ScreenTest {
    @Before
    public void openWithStrip() {
        start(Strip1_Concrete_Calculator.class);
        type(R.id.enter_value, "10"); // length
        type(R.id.enter_value2, "6"); // width
        type(R.id.enter_value3, "300"); // thickness in mm
        type(R.id.enter_value4, "0.5"); // height
        mixM20();
    }

    @Test
    public void calculatesStripVolumeAndFormwork() {
        assertEquals("4.62", text(R.id.concrete_volume2)); // (2 x 5.4 x 0.5 x 0.3 + 10 x 2 x 0.3 x 0.5)
        assertEquals("30.8", text(R.id.concrete_weight2)); // 4 x 5.4 x 0.5 + 10 x 4 x 0.5
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        assertEquals("163.16", text(R.id.concrete_volume2));
        // The mass check uses the metric 4.62 m³ even after the ft button.
        assertMassUnits(R.id.concrete_we2, 4.62 * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals("23,100", text(R.id.concrete_co2));
        assertEquals("23,100", text(R.id.concrete_cost2));
        // 30.8 m² x 10 = 308, just as 4.62 m³ x 5000 = 23,100 for concrete.
        assertEquals("308", text(R.id.formwork_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Strip 1 Foundation", "Length L : 10 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Strip1_Concrete_Calculator.class);
    }
}
