/*
 * Tests the slab screen for a 10 x 5 m slab 100 mm thick, typed without clicking calculate, which
 * gives the 5 m³ used in every check. After mixM20 the materials follow the dry volume: 5 x 1.54 =
 * 7.7 m³, cement 7.7 / 5.5 x 1440 = 2,016 kg, 2,016 / 50 = 40.32 bags, and water 1,008, half the
 * cement. The cost tests save the six rates and click calculate.
 */
package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class SlabTest extends ScreenTest {
    @Before
    public void openWithSlab() {
        start(Slab_Concrete_Calculator.class);
        type(R.id.enter_value, "10");
        type(R.id.enter_value2, "5");
        type(R.id.enter_value3, "100"); // mm
        mixM20();
    }

    @Test
    public void calculatesVolumeCementAndBagsForM20() {
        assertEquals("5", text(R.id.concrete_volume2));
        assertEquals("7.7", text(R.id.concrete_dry_volume2));
        assertEquals("2,016", text(R.id.cement_weight2));
        assertEquals("40.32", text(R.id.cement_bag2));
        assertEquals("1,008", text(R.id.water_volume2));
        assertEquals("53", text(R.id.concrete_weight2)); // formwork 2 x 10 x 0.1 + 2 x 5 x 0.1 + 5 x 10
    }

    @Test
    public void theInputsShowBesideTheBanner() {
        // getGlobalVisibleRect returns true only when some part of the first input lies within the
        // visible window.
        assertTrue(activity.findViewById(R.id.enter_value).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedCentimetresInTheHiddenUnit() {
        // Writing 4 under last_val4, which the method name calls centimetres, must not change how
        // the 100 mm thickness is read.
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 4).commit();
        openWithSlab();
        assertEquals("5", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        assertEquals("176.57", text(R.id.concrete_volume2));
        assertEquals("ft³", text(R.id.concrete_volume3));
        assertMassUnits(R.id.concrete_we2, 12000); // 5 m3 x 2400 kg
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals("16,128", text(R.id.cement_co2)); // 40.32 bags x 400
        assertEquals("25,000", text(R.id.concrete_co2)); // 5 m3 x 5000
        assertEquals("25,000", text(R.id.concrete_cost2));
        assertEquals("530", text(R.id.formwork_co2)); // 53 m2 x 10
        assertEquals("785", text(R.id.steel_co2)); // 1 % of 5 m3 x 7850 kg x 2
        // The items asserted above add up to 42,443, so the other 147 comes from costs not checked
        // here. The total is checked as a whole, so a change to any one item moves it.
        assertEquals("Total Cost = 42,590 ", text(R.id.total_cost));
    }

    @Test
    public void fractionalRateKeepsItsFraction() {
        // 10.5 must be parsed with its decimal part: 53 x 10.5 = 556.5, not 53 x 10.
        savePrices("400", "30", "20", "10.5", "5000", "2");
        click(R.id.calculate);
        assertEquals("556.5", text(R.id.formwork_co2)); // 53 m2 x 10.5
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Slab Concrete", "Length L : 10 - m", "Concrete volume : 5 - m³", "Cement bags (50 kg) : 40.32 - bags");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Slab_Concrete_Calculator.class);
    }
}
