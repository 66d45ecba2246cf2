package util.calc.shared.helper;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the L-shape column screen. */
public class CalcHelper {
    public static ArrayList<String> toList(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    public static ArrayList<String> weightRateUnits(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> areaRateUnits(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> massUnits(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    public static ArrayList<String> bagRateUnits(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Sum of four: the ratio parts, or the four charted volumes. */
    public static double baseArea(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    /** The admixture's share of the ratio sum, times dry m³, density and the mass unit factor. */
    public static double loadFactor(double part, double ratioSum, double dryVolume, double density, double factor) {
        return part / ratioSum * dryVolume * density * factor;
    }

    /** Steel fraction times m³, steel density and the mass unit factor. */
    public static double steelMass(double fraction, double volume, double density, double factor) {
        return fraction * volume * density * factor;
    }

    public static double totalCost(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }
}
