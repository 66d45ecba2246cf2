/*
 * Stateless static helpers that build lists, write preferences and do double arithmetic; no state
 * is shared, so call order does not matter.
 */
package common.app.calc.util;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the Plumb screen. */
public class CalcHelper {
    /**
     * Returns a resizable copy in argument order, so callers may add items later.
     */
    public static ArrayList<String> createLengthList(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    public static ArrayList<String> createWeightList(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> createAreaList(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> createMassList(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    /**
     * apply() updates memory at once and writes to disk in the background, reporting no failure.
     */
    public static void putIntPref(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Area times height times the share of the volume times the count. */
    public static double computeQuantity(double area, double height, double share, double quantity) {
        // Example: area 2, height 0.5, share 1, count 3 gives 3.0.
        return area * height * share * quantity;
    }

    public static double sumValues(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    /** The admixture's share of the ratio sum, times dry m³, density and the mass unit factor. */
    public static double computeAdmixture(double part, double ratioSum, double dryVolume, double density, double factor) {
        // Example: part 1, ratioSum 4, dryVolume 2, density 100, factor 1 gives 50; a ratioSum of
        // 0 yields Infinity or NaN, not an exception.
        return part / ratioSum * dryVolume * density * factor;
    }

    public static String joinText(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Applying this editor also saves any earlier puts made on it.
     */
    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }
}
