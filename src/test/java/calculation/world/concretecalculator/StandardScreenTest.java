/*
 * Runs the same checks on any calculator screen from its constructor arguments. open fills the
 * rows from the inputs, applies the M20 mix and the quantity, and calculates. Each test then
 * compares the screen's text with the expected volume, formatted as the screens show it. A
 * subclass supplies the screen class, its share title and first row, the volume in m³ and the
 * inputs.
 */
package calculation.world.concretecalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;

/**
 * The jobs every calculator screen does, for a screen given its inputs (in the order of its rows a
 * to g) and the concrete volume in m³ that they make: Calculate, the empty-field refusal, the unit
 * buttons, saved prices, Share, Print, Back and Up.
 */
public abstract class StandardScreenTest extends ScreenTest {
    /**
     * Inputs fill these rows in order, so a screen may pass at most seven; an eighth would run
     * past the array.
     */
    private static final int[] ROWS = {R.id.enter_value, R.id.enter_value2, R.id.enter_value3, R.id.enter_value4,
            R.id.enter_value55, R.id.enter_value56, R.id.enter_value57};

    private final Class<? extends Activity> screen;
    private final String title;
    private final String firstRow;
    private final double volume;
    private final String quantity;
    private final String[] inputs;

    protected StandardScreenTest(Class<? extends Activity> screen, String title, String firstRow, double volume,
                                 String quantity, String... inputs) {
        this.screen = screen;
        this.title = title;
        this.firstRow = firstRow;
        this.volume = volume;
        this.quantity = quantity;
        this.inputs = inputs;
    }

    @Before
    public void open() {
        start(screen);
        for (int i = 0; i < inputs.length; i++) {
            type(ROWS[i], inputs[i]);
        }
        mixM20();
        // mixM20 sets the quantity to 1, so the screen's own quantity is typed afterwards and
        // Calculate is clicked again to use it.
        type(R.id.quantity, quantity);
        click(R.id.calculate);
    }

    @Test
    public void calculatesTheVolume() {
        assertEquals(shown(volume), text(R.id.concrete_volume2));
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        // 35.315 is the cubic feet in one cubic metre; the masses assume 2400 kg per m³.
        assertEquals(shown(volume * 35.315), text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, volume * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        assertEquals(5000f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_concrete1", 0), 0f);
        click(R.id.calculate);
        assertEquals(shown(volume * 5000), text(R.id.concrete_co2));
        assertEquals(shown(volume * 5000), text(R.id.concrete_cost2));
    }

    @Test
    public void fractionalAndPerTonneRatesKeepTheirFraction() {
        // Steel is priced per tonne here, so a rate of 500 is stored as 500 / 1000 = 0.5.
        pickPriceUnits(2, R.id.sp_steel_rate); // per tonne
        savePrices("400", "30", "20", "10", "5000.5", "500");
        assertEquals(0.5f, activity.getSharedPreferences("MyPrefsFile", 0).getFloat("s_steel1", 0), 0f);
        click(R.id.calculate);
        // The concrete rate of 5000.5 must keep its half in the cost.
        assertEquals(shown(volume * 5000.5), text(R.id.concrete_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares(title, firstRow);
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(screen);
    }
}
