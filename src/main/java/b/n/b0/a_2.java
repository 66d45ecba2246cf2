package b.n.b0;

/** The same parser under the second name that some screens use. */
public class a_2 extends a {
}
