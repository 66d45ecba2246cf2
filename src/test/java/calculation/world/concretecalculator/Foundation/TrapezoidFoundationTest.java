package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class TrapezoidFoundationTest extends ScreenTest {
    @Before
    public void openWithTrapezoid() {
        start(Trapezoid_Foundation_Concrete_Calculator.class);
        type(R.id.enter_value, "0.6"); // base b1
        type(R.id.enter_value2, "1"); // base b2
        type(R.id.enter_value3, "500"); // depth in mm
        type(R.id.enter_value4, "10"); // length
        type(R.id.enter_value55, "1.2"); // width
        mixM20();
    }

    @Test
    public void calculatesOnTheMeanBase() {
        assertEquals("4", text(R.id.concrete_volume2)); // (0.6 + 1) / 2 x 0.5 x 10
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.ft);
        assertEquals("141.26", text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 4 * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals("20,000", text(R.id.concrete_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Trapezoid Foundation", "Base b1 : 0.6 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Trapezoid_Foundation_Concrete_Calculator.class);
    }
}
