package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class StairTest extends ScreenTest {
    /** 20 steps of 0.15 x 0.3 m, 1 m wide, a 1 m landing of 150 mm and a 0.15 m waist slab. */
    private static final double VOLUME = 0.15 * 0.3 * 0.5 * 20 + 1 * 1 * 0.15 + Math.sqrt(0.3 * 0.3 + 0.15 * 0.15) * 20 * 0.15;

    @Before
    public void openWithStair() {
        start(Stair_Concrete_Calculator.class);
        type(R.id.enter_value, "3"); // height H
        type(R.id.enter_value2, "1"); // width w
        type(R.id.enter_value3, "150"); // T1 in mm
        type(R.id.enter_value4, "0.15"); // T2
        type(R.id.enter_value55, "1"); // landing length L
        type(R.id.enter_value56, "0.15"); // rise R
        type(R.id.enter_value57, "0.3"); // tread t
        mixM20();
    }

    @Test
    public void calculatesStepsLandingAndWaist() {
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
        assertShares("Stair Concrete", "Height H : 3 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Stair_Concrete_Calculator.class);
    }
}
