package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.StandardScreenTest;

import org.junit.Test;

/** Walls 300 mm thick and 0.5 m high around 10 x 5 m, with a 1 m piece. */
public class Strip3Test extends StandardScreenTest {
    public Strip3Test() {
        super(Strip3_Concrete_Calculator.class, "Strip 3 Foundation", "Length L : 10 - m",
                1 * 0.5 * 0.3 + 9.4 * 0.5 * 0.3 + 4.4 * 2 * 0.5 * 0.3 + 10 * 2 * 0.3 * 0.5, "1",
                "10" /* length */,
                "5" /* width w1 */,
                "300" /* T1 in mm */,
                "0.5" /* T2 */,
                "1" /* width w2 */);
    }

    @Test
    public void priceUnitsAreKeptAndConvertTheRates() {
        pickPriceUnits(1, R.id.sp_sand_rate, R.id.sp_aggregate_rate, R.id.sp_formwork_rate, R.id.sp_concrete_rate, R.id.sp_steel_rate);
        savePrices("400", "30", "20", "10", "5000", "2");
        for (int i = 2; i <= 6; i++) {
            assertEquals(1, activity.getSharedPreferences("sp_sav1", 0).getInt("sp_sav" + i, -1));
        }
        assertEquals(107.639f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_formwork1", 0), 0.001f); // 10 per ft2
    }
}
