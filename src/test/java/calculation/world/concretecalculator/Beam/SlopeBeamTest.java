package calculation.world.concretecalculator.Beam;

import calculation.world.concretecalculator.StandardScreenTest;

/** Two 4 m beams, 0.3 m wide, from 0.3 to 0.5 m deep. */
public class SlopeBeamTest extends StandardScreenTest {
    public SlopeBeamTest() {
        super(Slope_Beam_Concrete_Calculator.class, "Slope Beam", "Length L : 4 - m",
                4 * 0.3 * (0.3 + 0.5) / 2 * 2, "2",
                "4" /* length */,
                "0.3" /* width */,
                "300" /* T1 in mm */,
                "0.5" /* T2 */,
                "3" /* height */);
    }
}
