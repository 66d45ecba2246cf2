/*
 * Tests the circle foundation screen with a 2 m diameter and 0.5 m depth, read without clicking
 * calculate. This gives π x 2² / 4 x 0.5 ≈ 1.57 m³ and π x 2 x 0.5 ≈ 3.14 m² of side formwork.
 * Later tests check a unit saved by another screen, unit buttons, saved price units and sharing.
 */
package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class RoundFoundationTest extends ScreenTest {
    @Before
    public void openWithCircle() {
        start(Round_Foundation_Concrete_Calculator.class);
        type(R.id.enter_value, "2"); // diameter
        type(R.id.enter_value2, "0.5"); // depth
        mixM20();
    }

    @Test
    public void calculatesCylinderVolumeAndSideFormwork() {
        assertEquals("1.57", text(R.id.concrete_volume2)); // pi x 2² / 4 x 0.5
        assertEquals("3.14", text(R.id.concrete_weight2)); // pi x 2 x 0.5
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedCentimetresInTheHiddenUnit() {
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 4).commit();
        openWithCircle();
        assertEquals("1.57", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        assertEquals("55.47", text(R.id.concrete_volume2));
        // The mass is checked from the exact volume π / 2 m³ times 2400, not from the rounded
        // 1.57.
        assertMassUnits(R.id.concrete_we2, Math.PI / 2 * 2400);
    }

    @Test
    public void savedPricesAndUnitsFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        // No price spinner was changed, so savePrices stores index 0 under sp_sav5.
        assertEquals(0, activity.getSharedPreferences("sp_sav1", 0).getInt("sp_sav5", -1));
        click(R.id.calculate);
        assertEquals(shown(Math.PI / 2 * 5000), text(R.id.concrete_co2));
        assertEquals(shown(Math.PI / 2 * 5000), text(R.id.concrete_cost2));
        // Formwork π m² x 10 and concrete π / 2 m³ x 5000 are compared through shown, without
        // rounding first.
        assertEquals(shown(Math.PI * 10), text(R.id.formwork_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Circle Foundation", "Diameter d : 2 - m");
        assertEquals("Concrete", printedJob());
        assertBackAndUpFinish(Round_Foundation_Concrete_Calculator.class);
    }
}
