/*
 * Runs the StandardScreenTest checks on the ring foundation screen and adds two more: one for a
 * unit value saved by another screen and one for the formwork. The 300 mm wall makes the inner
 * diameter 3 − 2 x 0.3 = 2.4 m.
 */
package calculation.world.concretecalculator.Foundation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.StandardScreenTest;

import org.junit.Test;

/** Outer 3 m, wall 0.3 m, so inner 2.4 m, 0.5 m deep. */
public class RingFoundationTest extends StandardScreenTest {
    public RingFoundationTest() {
        super(Ring_Foundation_Concrete_Calculator.class, "Ring Foundation", "Out Dia d : 3 - m",
                Math.PI / 4 * (3 * 3 - 2.4 * 2.4) * 0.5, "1",
                "3" /* outer diameter */,
                "0.5" /* depth */,
                "300" /* wall thickness in mm */);
    }

    @Test
    public void calculatesWhenAnotherScreenSavedCentimetresInTheHiddenUnit() {
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 4).commit();
        open();
        assertEquals(shown(Math.PI / 4 * (3 * 3 - 2.4 * 2.4) * 0.5), text(R.id.concrete_volume2));
    }

    @Test
    public void formworkCoversTheOuterAndInnerFaces() {
        // Formwork is both circumferences times the depth: π x (3 + 2.4) x 0.5 ≈ 8.48 m².
        assertEquals(shown(Math.PI * (3 + 2.4) * 0.5), text(R.id.concrete_weight2));
    }
}
