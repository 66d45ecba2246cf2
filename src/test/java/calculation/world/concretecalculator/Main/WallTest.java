/*
 * Checks the plain-wall screen on a wall 5 long, 3 high and 200 mm thick, with the M20 mix. It
 * covers the volume, cement and formwork figures, an emptied field, and a unit value saved by
 * another screen. It also covers the volume and mass buttons, saved prices with a non-default sand
 * unit, and sharing, printing and closing.
 */
package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class WallTest extends ScreenTest {
    @Before
    public void openWithWall() {
        start(Wall_Concrete_Calculator.class);
        type(R.id.enter_value, "5");
        type(R.id.enter_value2, "3");
        type(R.id.enter_value3, "200"); // mm
        mixM20();
    }

    @Test
    public void calculatesVolumeAndFormwork() {
        assertEquals("3", text(R.id.concrete_volume2));
        // 3 m³ x 1.54 / 5.5 x 1440 gives 1,209.6 kg of cement.
        assertEquals("1,209.6", text(R.id.cement_weight2));
        assertEquals("18.2", text(R.id.concrete_weight2)); // (3 x 2 + 5 x 2) x 0.2 + 5 x 3
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedCentimetresInTheHiddenUnit() {
        // The value is written before openWithWall starts a fresh screen, so the new screen finds
        // it on start; the volume must still come out as 3.
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 5).commit();
        openWithWall();
        assertEquals("3", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.brass);
        // A brass is 100 ft³, so 3 m³ (about 105.9 ft³) shows as 1.06.
        assertEquals("1.06", text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 7200);
    }

    @Test
    public void savedPricesAndUnitsReachTheCosts() {
        pickPriceUnits(1, R.id.sp_sand_rate);
        savePrices("400", "1", "20", "10", "5000", "2");
        // The chosen sand unit is saved on its own, and a sand rate of 1 in that unit is stored
        // multiplied by 35.315, the same factor the ft button applies to volumes.
        assertEquals(1, activity.getSharedPreferences("sp_sav1", 0).getInt("sp_sav2", -1));
        assertEquals(35.315f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_sand1", 0), 0.001f); // per ft3
        click(R.id.calculate);
        // The concrete costs are 3 m³ x 5000 = 15,000, and formwork is 18.2 x 10 = 182.
        assertEquals("15,000", text(R.id.concrete_co2));
        assertEquals("15,000", text(R.id.concrete_cost2));
        assertEquals("182", text(R.id.formwork_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Wall Concrete", "Length L : 5 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Wall_Concrete_Calculator.class);
    }
}
