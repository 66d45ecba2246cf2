package support.number.parser;

/** Parses the unit factor texts that the calculator screens keep in their hidden fields. */
public class NumberParser {
    /** Accepts a Java double literal, such as "1", "0.001" or "35.315d". */
    public static Double toDouble(String text) {
        return Double.valueOf(text);
    }
}
