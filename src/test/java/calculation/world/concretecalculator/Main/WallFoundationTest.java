package calculation.world.concretecalculator.Main;

import calculation.world.concretecalculator.StandardScreenTest;

/** A 0.2 m wall, 1 m high, on a 0.6 m footing 300 mm deep, 10 m long. */
public class WallFoundationTest extends StandardScreenTest {
    public WallFoundationTest() {
        super(Wall_Foundation_Concrete_Calculator.class, "Wall + Foundation", "Length L : 10 - m",
                10 * 0.2 * 1 + 10 * 0.6 * 0.3, "1",
                "10" /* length */,
                "0.6" /* footing width */,
                "300" /* footing depth in mm */,
                "0.2" /* wall thickness */,
                "1" /* wall height */);
    }
}
