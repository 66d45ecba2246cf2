package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.StandardScreenTest;

import org.junit.Test;

/** 20 steps of 0.15 x 0.3 m, 1 m wide, a 1 m landing of 150 mm and a 0.15 m waist slab. */
public class StairTest extends StandardScreenTest {
    public StairTest() {
        super(Stair_Concrete_Calculator.class, "Stair Concrete", "Height H : 3 - m",
                0.15 * 0.3 * 0.5 * 20 + 1 * 1 * 0.15 + Math.sqrt(0.3 * 0.3 + 0.15 * 0.15) * 20 * 0.15, "1",
                "3" /* height H */,
                "1" /* width w */,
                "150" /* T1 in mm */,
                "0.15" /* T2 */,
                "1" /* landing length L */,
                "0.15" /* rise R */,
                "0.3" /* tread t */);
    }

    @Test
    public void blankRiseIsMarked() {
        type(R.id.enter_value56, "");
        click(R.id.calculate);
        assertEquals("Enter Value", String.valueOf(error(R.id.enter_value56)));
    }
}
