package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class Strip3Test extends ScreenTest {
    private static final double VOLUME = 1 * 0.5 * 0.3 + 9.4 * 0.5 * 0.3 + 4.4 * 2 * 0.5 * 0.3 + 10 * 2 * 0.3 * 0.5;

    @Before
    public void openWithStrips() {
        start(Strip3_Concrete_Calculator.class);
        type(R.id.enter_value, "10"); // length
        type(R.id.enter_value2, "5"); // width w1
        type(R.id.enter_value3, "300"); // T1 in mm
        type(R.id.enter_value4, "0.5"); // T2
        type(R.id.enter_value55, "1"); // width w2
        mixM20();
    }

    @Test
    public void calculatesTheStripWalls() {
        assertEquals(shown(VOLUME), text(R.id.concrete_volume2));
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        assertEquals(shown(VOLUME * 35.315), text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, VOLUME * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals(shown(VOLUME * 5000), text(R.id.concrete_co2));
    }

    @Test
    public void priceUnitsAreKeptAndConvertTheRates() {
        click(R.id.set_price);
        int[] spinners = {R.id.sp_bag_rate, R.id.sp_sand_rate, R.id.sp_aggregate_rate, R.id.sp_formwork_rate, R.id.sp_concrete_rate, R.id.sp_steel_rate};
        for (int i = 1; i < spinners.length; i++) {
            ((Spinner) ShadowDialog.getLatestDialog().findViewById(spinners[i])).setSelection(1);
        }
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        savePrices("400", "30", "20", "10", "5000", "2");
        for (int i = 2; i <= 6; i++) {
            assertEquals(1, activity.getSharedPreferences("sp_sav1", 0).getInt("sp_sav" + i, -1));
        }
        assertEquals(107, activity.getSharedPreferences("MyPrefsFile", 0).getInt("s_formwork1", 0)); // 10 per ft2
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Strip 3 Foundation", "Length L : 10 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Strip3_Concrete_Calculator.class);
    }
}
