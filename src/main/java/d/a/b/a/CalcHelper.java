package d.a.b.a;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the Slope Slab screen. */
public class CalcHelper {
    /** A mutable list of the items, in order; callers add more. */
    public static ArrayList<String> listOf(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static double sum(double... values) {
        double total = 0;
        for (double value : values) {
            total += value;
        }
        return total;
    }

    /** The part's share of the ratio sum, times dry m³, density and the mass unit factor. */
    public static double scaledShare(double part, double ratioSum, double dryVolume, double density, double factor) {
        return part / ratioSum * dryVolume * density * factor;
    }

    public static double product(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }
}
