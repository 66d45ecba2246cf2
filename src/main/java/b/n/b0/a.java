package b.n.b0;

/** Parses the unit factor texts that the calculator screens keep in their hidden fields. */
public class a {
    /** Accepts a Java double literal, such as "1", "0.001" or "35.315d". */
    public static Double j(String text) {
        return Double.valueOf(text);
    }
}
