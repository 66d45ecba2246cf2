package calculation.world.concretecalculator.Foundation;

import calculation.world.concretecalculator.StandardScreenTest;

/** Walls 300 mm thick and 1 m high around 10 x 6 m. */
public class Strip4Test extends StandardScreenTest {
    public Strip4Test() {
        super(Strip4_Concrete_Calculator.class, "Strip 4 Foundation", "Length L : 10 - m",
                5.4 * 1 * 0.3 + 9.1 * 1 * 0.3 + 5.4 * 2 * 1 * 0.3 + 10 * 2 * 0.3 * 1, "1",
                "10" /* length */,
                "6" /* width */,
                "300" /* thickness in mm */,
                "1" /* height */,
                "6" /* second width */);
    }
}
