/*
 * Stateless static helpers that build mutable string lists of one to five items, save ints and
 * text to SharedPreferences, and do the double sums and products used for mix weights.
 */
package calc.shared.helper.util;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the Stepped Beam 2 screen. */
public class CalcHelper {
    /**
     * The copy into ArrayList makes the list resizable, so more items can be added later.
     */
    public static ArrayList<String> stringList(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    /**
     * Lists any four strings in the given order; nothing checks what they contain.
     */
    public static ArrayList<String> massUnits(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> areaUnits(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> weightUnits(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    public static ArrayList<String> bagUnits(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static double sumOfFour(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    public static double sumOfSix(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }

    /** The admixture's share of the ratio sum, times dry m³, density and the mass unit factor. */
    public static double shareProduct(double part, double ratioSum, double dryVolume, double density, double factor) {
        // Example: part 3, ratioSum 6, dryVolume 1.2, density 1000 and factor 1 give 0.5 × 1.2 ×
        // 1000 = 600. A ratioSum of 0 gives Infinity or NaN instead of throwing.
        return part / ratioSum * dryVolume * density * factor;
    }

    /**
     * Multiplies left to right; a zero factor gives zero, and any NaN factor gives NaN.
     */
    public static double productOfFour(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Calls apply() itself, so the edit is written right after this one put.
     */
    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }
}
