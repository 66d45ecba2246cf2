package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class WallFoundationTest extends ScreenTest {
    @Before
    public void openWithWallOnFooting() {
        start(Wall_Foundation_Concrete_Calculator.class);
        type(R.id.enter_value, "10"); // length
        type(R.id.enter_value2, "0.6"); // footing width
        type(R.id.enter_value3, "300"); // footing depth in mm
        type(R.id.enter_value4, "0.2"); // wall thickness
        type(R.id.enter_value55, "1"); // wall height
        mixM20();
    }

    @Test
    public void calculatesWallAndFooting() {
        assertEquals("3.8", text(R.id.concrete_volume2)); // 10 x 0.2 x 1 + 10 x 0.6 x 0.3
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void unitButtonsConvertVolumesAndMasses() {
        click(R.id.yrd);
        assertEquals(shown(3.8 * 1.3075), text(R.id.concrete_volume2));
        assertMassUnits(R.id.concrete_we2, 3.8 * 2400);
    }

    @Test
    public void savedPricesFeedTheCosts() {
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals("19,000", text(R.id.concrete_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Wall + Foundation", "Length L : 10 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Wall_Foundation_Concrete_Calculator.class);
    }
}
