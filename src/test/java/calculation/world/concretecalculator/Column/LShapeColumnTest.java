package calculation.world.concretecalculator.Column;

import calculation.world.concretecalculator.StandardScreenTest;

/** Legs of 1 and 0.6 m, 0.2 m thick, 3 m high. */
public class LShapeColumnTest extends StandardScreenTest {
    public LShapeColumnTest() {
        super(LShape_Column_Concrete_Calculator.class, "L Shape Column", "Length L : 1 - m",
                0.4 * 0.2 * 3 + 1 * 3 * 0.2, "1",
                "1" /* length */,
                "0.6" /* width */,
                "200" /* T1 in mm */,
                "0.2" /* T2 */,
                "3" /* height */);
    }
}
