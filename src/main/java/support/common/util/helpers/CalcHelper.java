/*
 * Static list, sum, product, string and SharedPreferences helpers, with a left-to-right division
 * formula. The methods keep no state and do not call one another.
 */
package support.common.util.helpers;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the Round column screen. */
public class CalcHelper {
    /**
     * A resizable copy of the one item, so more can be added.
     */
    public static ArrayList<String> listOfOne(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static ArrayList<String> listOfTwo(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    public static ArrayList<String> listOfThree(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> listOfFour(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> listOfFive(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    /**
     * Each call makes and applies its own editor, so the write completes in the background.
     */
    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static double sumOfFour(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    /**
     * Six doubles summed left to right.
     */
    public static double sumOfSix(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }

    /** a / b * c * d * e, from left to right. */
    public static double divideAndMultiply(double a, double b, double c, double d, double e) {
        // Evaluated as ((a / b) × c) × d × e: 6, 3, 2, 1, 1 give 4, not 6 / (3 × 2). b equal to 0
        // yields Infinity or NaN.
        return a / b * c * d * e;
    }

    public static double productOfFour(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    /**
     * String + renders a null argument as "null".
     */
    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Apply writes this put and any made earlier on the same editor.
     */
    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }
}
