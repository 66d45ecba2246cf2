package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class Strip4Test extends ScreenTest {
    private static final double VOLUME = 5.4 * 1 * 0.3 + 9.1 * 1 * 0.3 + 5.4 * 2 * 1 * 0.3 + 10 * 2 * 0.3 * 1;

    @Before
    public void openWithStrips() {
        start(Strip4_Concrete_Calculator.class);
        type(R.id.enter_value, "10"); // length
        type(R.id.enter_value2, "6"); // width
        type(R.id.enter_value3, "300"); // thickness in mm
        type(R.id.enter_value4, "1"); // height
        type(R.id.enter_value55, "6"); // second width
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
    public void sharesPrintsAndCloses() {
        assertShares("Strip 4 Foundation", "Length L : 10 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Strip4_Concrete_Calculator.class);
    }
}
