package common.outline.util.helpers;

/** The Trapezoid Foundation screen's helpers: the same single-letter members as the Round Foundation's. */
public class CalcHelper extends common.support.util.helpers.CalcHelper {
}
