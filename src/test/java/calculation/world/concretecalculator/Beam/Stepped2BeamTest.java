package calculation.world.concretecalculator.Beam;

import calculation.world.concretecalculator.StandardScreenTest;

/** Steps of 2 m x 0.3 m and 1 m x 0.45 m, 0.3 m wide. */
public class Stepped2BeamTest extends StandardScreenTest {
    public Stepped2BeamTest() {
        super(Stepped2_Beam_Concrete_Calculator.class, "Stepped Beam", "Length L1 : 2 - m",
                0.45 * 1 * 0.3 + 0.3 * 2 * 0.3, "1",
                "2" /* L1 */,
                "1" /* L2 */,
                "300" /* T1 in mm */,
                "0.45" /* T2 */,
                "0.3" /* width */);
    }
}
