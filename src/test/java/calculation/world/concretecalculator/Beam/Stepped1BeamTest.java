package calculation.world.concretecalculator.Beam;

import calculation.world.concretecalculator.StandardScreenTest;

/** Steps of 2 m x 0.3 m and 3 m x 0.4 m, 0.25 m wide. */
public class Stepped1BeamTest extends StandardScreenTest {
    public Stepped1BeamTest() {
        super(Stepped1_Beam_Concrete_Calculator.class, "Stepped Beam", "Length L1 : 2 - m",
                0.4 * 3 * 0.25 + 0.3 * 2 * 0.25, "1",
                "2" /* L1 */,
                "3" /* L2 */,
                "300" /* T1 in mm */,
                "0.4" /* T2 */,
                "0.25" /* width */);
    }
}
