/*
 * Static helpers that build mutable string lists, persist ints and text to SharedPreferences, and
 * compute material weights from mix ratios and volumes. None of them keeps state; each result
 * depends only on its arguments.
 */
package app.shared.util.calc;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the Slope Beam screen. */
public class CalcHelper {
    /**
     * Copying into a new ArrayList lets callers add or remove items, which the fixed-size list
     * from Arrays.asList alone would reject.
     */
    public static ArrayList<String> listOf1(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static ArrayList<String> listOf2(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    public static ArrayList<String> listOf3(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> listOf4(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> listOf5(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static double sum4(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    public static double sum6(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }

    /** The admixture's share of the ratio sum, times dry m³, density and the mass unit factor. */
    public static double admixtureWeight(double part, double ratioSum, double dryVolume, double density, double factor) {
        // Evaluated left to right, dividing first. For example, part 2, ratioSum 8, dryVolume 1.5,
        // density 1440 and factor 1 give 0.25 × 1.5 × 1440 = 540. A ratioSum of 0 yields Infinity,
        // or NaN if part is also 0, rather than an exception.
        return part / ratioSum * dryVolume * density * factor;
    }

    /** Steel fraction times m³, steel density and the mass unit factor. */
    public static double steelWeight(double fraction, double volume, double density, double factor) {
        // Example: fraction 0.01, volume 2, density 7850 and factor 1 give 157.
        return fraction * volume * density * factor;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        // apply() follows every single put, so each key is committed on its own rather than
        // batched with others.
        editor.putString(key, text.toString()).apply();
    }
}
