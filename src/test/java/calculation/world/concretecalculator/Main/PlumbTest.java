/*
 * Tests the plumb concrete screen, where 40 % of a 10 x 0.5 x 1 m block is boulders and the other
 * 60 % is concrete. Setup types the sizes, with the height in millimetres, without clicking
 * calculate. Cement and concrete cost follow the 3 m³ of concrete, while the mass uses the gross 5
 * m³. On this screen the formwork rate row holds the boulder cost.
 */
package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PlumbTest extends ScreenTest {
    @Before
    public void openWithPlumb() {
        start(Plumb_Concrete_Calculator.class);
        type(R.id.enter_value, "10"); // length
        type(R.id.enter_value2, "0.5"); // width
        type(R.id.enter_value3, "1000"); // height in mm
        mixM20();
    }

    @Test
    public void splitsTheVolumeIntoConcreteAndBoulders() {
        assertEquals("5", text(R.id.concrete_volume2)); // 10 x 0.5 x 1
        assertEquals("2", text(R.id.concrete_weight2)); // 40 % of it boulders
        // 3 x 1.54 / 5.5 x 1440 = 1209.6 kg of cement.
        assertEquals(shown(3 * 1.54 / 5.5 * 1440), text(R.id.cement_weight2)); // on the 60 % concrete
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        assertEquals("176.57", text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 5 * 2400); // the gross volume
    }

    @Test
    public void boulderRatePerCubicFootIsSavedAndCosted() {
        click(R.id.set_price);
        // The aa4 label in the set_price dialog reads as a boulder cost, which is why the formwork
        // spinner below sets the boulder unit.
        assertEquals("Bolder Cost per unit :", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.aa4)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        pickPriceUnits(1, R.id.sp_formwork_rate); // per ft3
        savePrices("400", "30", "20", "10", "5000", "2");
        // 10 per ft³ is stored as 353.15 per m³ under s_bolder1, while s_bolder2 keeps the typed
        // 10.
        assertEquals(353.15f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_bolder1", 0), 0.001f);
        assertEquals("10", activity.getSharedPreferences("MyPrefsFile", 0).getString("s_bolder2", null));

        click(R.id.calculate);
        assertEquals("706.3", text(R.id.formwork_co2)); // 2 m3 x 353.15
        assertEquals("Total Cost = 25,471.3 ", text(R.id.total_cost)); // with the boulders' 706.3
        // Concrete cost is 3 m³ x 5000 = 15,000, not the gross 5 m³.
        assertEquals("15,000", text(R.id.concrete_co2));
        assertEquals("15,000", text(R.id.concrete_cost2));
    }

    @Test
    public void boulderRatePerBrassIsSavedToo() {
        pickPriceUnits(3, R.id.sp_formwork_rate); // per brass
        savePrices("400", "30", "20", "1000", "5000", "2");
        // At index 3, 1000 per brass is stored as 354 per m³, and s_concrete1 stays 5000 because
        // its spinner was not moved.
        assertEquals(354f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_bolder1", 0), 0.001f);
        assertEquals(5000f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_concrete1", 0), 0f);
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Plumb Concrete", "Length L : 10 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Plumb_Concrete_Calculator.class);
    }
}
