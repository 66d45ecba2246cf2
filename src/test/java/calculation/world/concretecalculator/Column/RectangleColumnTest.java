/*
 * Drives the rectangle column screen through the ScreenTest helpers. Setup opens it with the
 * intent of the rectangle_column tile, types side a and height in metres and side b in
 * millimetres, sets quantity 2 and calculates, so every test starts from 0.81 m³ and 9 m² of
 * formwork. The tests then check the results, unit buttons, price units saved to
 * SharedPreferences, the ad timer path, and sharing and closing.
 */
package calculation.world.concretecalculator.Column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class RectangleColumnTest extends ScreenTest {
    @Before
    public void openFromTheColumnTab() {
        // Checking the intent's target before starting with that same intent ties the tile to this
        // activity, so a tile wired to another screen fails here.
        Intent started = tileIntent(2, R.id.rectangle_column);
        assertEquals(Rectangle_Column_Concrete_Calculator.class.getName(), started.getComponent().getClassName());
        start(Rectangle_Column_Concrete_Calculator.class, started);
        type(R.id.enter_value, "0.3"); // side a in m
        type(R.id.enter_value2, "3"); // height in m
        type(R.id.enter_value3, "450"); // side b in mm
        mixM20();
        type(R.id.quantity, "2");
        click(R.id.calculate);
    }

    @Test
    public void calculatesVolumeAndFormwork() {
        assertEquals("Side b :", text(R.id.c));
        assertEquals("0.81", text(R.id.concrete_volume2)); // 0.3 x 0.45 x 3 x 2
        assertEquals("9", text(R.id.concrete_weight2)); // 2 x (0.3 + 0.45) x 3 x 2
        // Cement is 0.81 x 1.54 / 5.5 x 1440 = 326.59 kg, and 326.59 / 50 gives 6.53 bags.
        assertEquals("326.59", text(R.id.cement_weight2));
        assertEquals("6.53", text(R.id.cement_bag2));
    }

    @Test
    public void emptySideBIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value3);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        // 0.81 m³ x 35.3147 = 28.61 ft³, while the mass is still checked against the metric 0.81 x
        // 2400 kg.
        assertEquals("28.61", text(R.id.concrete_volume2));
        assertEquals("96.88", text(R.id.concrete_weight2)); // 9 m2 in ft2
        assertMassUnits(R.id.concrete_we2, 1944);
    }

    @Test
    public void priceUnitsAreKeptAndSavedRatesFeedTheCosts() {
        pickPriceUnits(1, R.id.sp_formwork_rate, R.id.sp_steel_rate);
        savePrices("400", "30", "20", "10", "5000", "2");

        SharedPreferences units = activity.getSharedPreferences("sp_sav1", 0);
        // Only the formwork and steel spinners were moved to index 1, and their choices are stored
        // under sp_sav4 and sp_sav6.
        assertEquals(1, units.getInt("sp_sav4", -1));
        assertEquals(1, units.getInt("sp_sav6", -1));
        SharedPreferences rates = activity.getSharedPreferences("MyPrefsFile", 0);
        // Rates are stored per metric unit, 10 x 10.7639 = 107.639 per m² and 2 x 2.2046 = 4.4092
        // per kg, while s_formwork2 keeps the rate as typed.
        assertEquals(107.639f, rates.getFloat("s_formwork1", 0), 0.001f); // 10 per ft2
        assertEquals(4.4092f, rates.getFloat("s_steel1", 0), 0.0001f); // 2 per lb
        assertEquals("10", rates.getString("s_formwork2", null));

        click(R.id.calculate);
        // The concrete spinner was left alone, so 0.81 x 5000 = 4,050 is unconverted.
        assertEquals("4,050", text(R.id.concrete_co2));
        assertEquals("4,050", text(R.id.concrete_cost2));
        assertEquals("968.75", text(R.id.formwork_co2)); // 9 m2 x 107.639
        assertEquals("560.72", text(R.id.steel_co2)); // 2 % of 0.81 m3 x 7850 kg x 4.4092
    }

    @Test
    public void interstitialTurnRestartsTheAdTimerAndBackStillCloses() {
        // With a stored duration of 0 the relaunch writes a new positive value, the banner
        // container must stay empty and back must still finish the activity.
        activity.getSharedPreferences("PREFERENCE", 0).edit().putLong("duration", 0L).commit();
        start(Rectangle_Column_Concrete_Calculator.class);
        assertTrue(activity.getSharedPreferences("PREFERENCE", 0).getLong("duration", 0L) > 0L);
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Rectangle Column", "Side a : 0.3 - m\nSide b : 450 - mm\nHeight H: 3 - m", "Concrete volume : 0.81 - m³");
        assertEquals("Rectangle Column", printedJob());
        assertBackAndUpFinish(Rectangle_Column_Concrete_Calculator.class);
    }
}
