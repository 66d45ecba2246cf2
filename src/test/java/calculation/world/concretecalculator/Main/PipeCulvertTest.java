package calculation.world.concretecalculator.Main;

import calculation.world.concretecalculator.StandardScreenTest;

/** A 10 m block, 2 m wide and high, less a pipe of 1 m. */
public class PipeCulvertTest extends StandardScreenTest {
    public PipeCulvertTest() {
        super(Pipe_Calvert_Concrete_Calculator.class, "Pipe Calvert", "Length L : 10 - m",
                10 * 2 * 2 - Math.PI / 4 * 10, "1",
                "10" /* length */,
                "2" /* width */,
                "1000" /* pipe diameter in mm */,
                "2" /* height */);
    }
}
