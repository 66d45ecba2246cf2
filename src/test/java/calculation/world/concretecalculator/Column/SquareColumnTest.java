/*
 * Tests the square column screen with side 0.3 m, height 3 m and quantity 2, calculated in setup,
 * which gives 0.3² x 3 x 2 = 0.54 m³. The tests cover formwork, refusal of an empty height, a unit
 * value saved by another screen, unit buttons, costs from saved rates, and sharing.
 */
package calculation.world.concretecalculator.Column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class SquareColumnTest extends ScreenTest {
    @Before
    public void openWithTwoColumns() {
        start(Square_Column_Concrete_Calculator.class);
        type(R.id.enter_value, "0.3"); // side a
        type(R.id.enter_value2, "3"); // height
        mixM20();
        type(R.id.quantity, "2");
        click(R.id.calculate);
    }

    @Test
    public void calculatesVolumeAndFormwork() {
        assertEquals("0.54", text(R.id.concrete_volume2));
        assertEquals("7.2", text(R.id.concrete_weight2)); // 0.3 x 4 x 3 x 2
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value2);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedCentimetresInTheHiddenUnit() {
        // Writing 4 under last_val4, which the method name calls centimetres, must leave the 0.54
        // m³ result unchanged.
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 4).commit();
        openWithTwoColumns();
        assertEquals("0.54", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        // 0.54 m³ x 35.3147 ≈ 19.07 ft³.
        assertEquals("19.07", text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 0.54 * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals("2,700", text(R.id.concrete_co2));
        assertEquals("2,700", text(R.id.concrete_cost2));
        // 7.2 m² x 10 = 72, just as 0.54 m³ x 5000 = 2,700 for concrete.
        assertEquals("72", text(R.id.formwork_co2));
        assertEquals("169.56", text(R.id.steel_co2)); // 2 % of 0.54 m3 x 7850 kg x 2
    }

    @Test
    public void sharesPrintsAndClosesWithoutTheStore() {
        // reviewInfo is null here, so sharing, printing and closing must all work without it.
        assertNull(((Square_Column_Concrete_Calculator) activity).reviewInfo);
        assertShares("Square Column", "Side a : 0.3 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Square_Column_Concrete_Calculator.class);
    }
}
