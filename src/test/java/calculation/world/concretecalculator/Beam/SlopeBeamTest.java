package calculation.world.concretecalculator.Beam;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class SlopeBeamTest extends ScreenTest {
    private static final double VOLUME = 4 * 0.3 * (0.3 + 0.5) / 2 * 2;

    @Before
    public void openWithBeams() {
        start(Slope_Beam_Concrete_Calculator.class);
        type(R.id.enter_value, "4"); // length
        type(R.id.enter_value2, "0.3"); // width
        type(R.id.enter_value3, "300"); // T1 in mm
        type(R.id.enter_value4, "0.5"); // T2
        type(R.id.enter_value55, "3"); // height
        mixM20();
        type(R.id.quantity, "2");
        click(R.id.calculate);
    }

    @Test
    public void calculatesTheBeamVolume() {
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
        assertEquals(5000, activity.getSharedPreferences("MyPrefsFile", 0).getInt("s_concrete1", 0));
        click(R.id.calculate);
        assertEquals(shown(VOLUME * 5000), text(R.id.concrete_co2));
    }

    @Test
    public void sharesPrintsAndCloses() {
        assertShares("Slope Beam", "Length L : 4 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Slope_Beam_Concrete_Calculator.class);
    }
}
