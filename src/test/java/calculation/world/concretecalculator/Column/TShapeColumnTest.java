package calculation.world.concretecalculator.Column;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class TShapeColumnTest extends ScreenTest {
    private static final double VOLUME = (0.5 * 0.2 * 3 + 1 * 0.2 * 3) * 2;

    @Before
    public void openWithColumns() {
        start(TShape_Column_Concrete_Calculator.class);
        type(R.id.enter_value, "1"); // length
        type(R.id.enter_value2, "0.5"); // width
        type(R.id.enter_value3, "200"); // thickness in mm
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
        assertShares("T Shape Column", "Length L : 1 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(TShape_Column_Concrete_Calculator.class);
    }
}
