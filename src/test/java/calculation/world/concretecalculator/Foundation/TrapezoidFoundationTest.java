package calculation.world.concretecalculator.Foundation;

import calculation.world.concretecalculator.StandardScreenTest;

/** Bases 0.6 and 1 m, 500 mm deep, 10 m long. */
public class TrapezoidFoundationTest extends StandardScreenTest {
    public TrapezoidFoundationTest() {
        super(Trapezoid_Foundation_Concrete_Calculator.class, "Trapezoid Foundation", "Base b1 : 0.6 - m",
                (0.6 + 1) / 2 * 0.5 * 10, "1",
                "0.6" /* base b1 */,
                "1" /* base b2 */,
                "500" /* depth in mm */,
                "10" /* length */,
                "1.2" /* width */);
    }
}
