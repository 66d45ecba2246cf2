package calculation.world.concretecalculator.Column;

import calculation.world.concretecalculator.StandardScreenTest;

/** Two columns with a 1 m flange and a 0.5 m web, 0.2 m thick, 3 m high. */
public class TShapeColumnTest extends StandardScreenTest {
    public TShapeColumnTest() {
        super(TShape_Column_Concrete_Calculator.class, "T Shape Column", "Length L : 1 - m",
                (0.5 * 0.2 * 3 + 1 * 0.2 * 3) * 2, "2",
                "1" /* length */,
                "0.5" /* width */,
                "200" /* thickness in mm */,
                "3" /* height */);
    }
}
