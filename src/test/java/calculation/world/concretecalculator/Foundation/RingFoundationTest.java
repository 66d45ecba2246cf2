package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;

public class RingFoundationTest extends ScreenTest {
    /** Outer 3 m, wall 0.3 m, so inner 2.4 m, 0.5 m deep. */
    private static final double VOLUME = Math.PI / 4 * (3 * 3 - 2.4 * 2.4) * 0.5;

    @Before
    public void openWithRing() {
        start(Ring_Foundation_Concrete_Calculator.class);
        type(R.id.enter_value, "3"); // outer diameter
        type(R.id.enter_value2, "0.5"); // depth
        type(R.id.enter_value3, "300"); // wall thickness in mm
        mixM20();
    }

    @Test
    public void calculatesTheRingVolume() {
        assertEquals(shown(VOLUME), text(R.id.concrete_volume2));
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEmptyFieldRefused(R.id.enter_value);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedCentimetresInTheHiddenUnit() {
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 4).commit();
        openWithRing();
        assertEquals(shown(VOLUME), text(R.id.concrete_volume2));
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
        assertShares("Ring Foundation", "Out Dia d : 3 - m");
        assertEquals("Slab Concrete", printedJob());
        assertBackAndUpFinish(Ring_Foundation_Concrete_Calculator.class);
    }
}
