package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class PipeCulvertTest extends ScreenTest {
    private static final double VOLUME = 10 * 2 * 2 - Math.PI / 4 * 10;

    @Before
    public void openWithCulvert() {
        start(Pipe_Calvert_Concrete_Calculator.class);
        type(R.id.enter_value, "10"); // length
        type(R.id.enter_value2, "2"); // width
        type(R.id.enter_value3, "1000"); // pipe diameter in mm
        type(R.id.enter_value4, "2"); // height
        mixM20();
    }

    @Test
    public void calculatesTheBlockLessThePipe() {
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
        assertShares("Pipe Calvert", "Length L : 10 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Pipe_Calvert_Concrete_Calculator.class);
    }
}
