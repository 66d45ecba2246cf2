package calculation.world.concretecalculator.Column;

import calculation.world.concretecalculator.StandardScreenTest;

/** Two hollow columns of 1 x 0.6 m with 100 mm walls, 3 m high. */
public class HollowColumnTest extends StandardScreenTest {
    public HollowColumnTest() {
        super(Hollow_shape_Column_Concrete_Calculator.class, "Hollow Column", "Length L : 1 - m",
                (0.4 * 3 * 0.1 * 2 + 1 * 2 * 0.1 * 3) * 2, "2",
                "1" /* length */,
                "0.6" /* width */,
                "100" /* wall thickness in mm */,
                "3" /* height */);
    }
}
