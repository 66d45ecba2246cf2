package calculation.world.concretecalculator.Column;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class HollowColumnTest extends ScreenTest {
    private static final double VOLUME = (0.4 * 3 * 0.1 * 2 + 1 * 2 * 0.1 * 3) * 2;

    @Before
    public void openWithColumns() {
        start(Hollow_shape_Column_Concrete_Calculator.class);
        type(R.id.enter_value, "1"); // length
        type(R.id.enter_value2, "0.6"); // width
        type(R.id.enter_value3, "100"); // wall thickness in mm
        type(R.id.enter_value4, "3"); // height
        mixM20();
        type(R.id.quantity, "2");
        click(R.id.calculate);
    }

    @Test
    public void calculatesTheColumnVolume() {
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
        assertShares("Hollow Column", "Length L : 1 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Hollow_shape_Column_Concrete_Calculator.class);
    }
}
