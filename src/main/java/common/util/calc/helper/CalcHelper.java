/*
 * Static helpers for several calculator screens: fresh mutable string lists, plain double sums and
 * products, a ratio-share formula, five-part string joins and two SharedPreferences writers. Many
 * members share one body under different names, so changing one name's body leaves its twins
 * unchanged. The numeric helpers do double arithmetic with no checks, the save helpers apply their
 * writes asynchronously, and no state is kept between calls.
 */
package common.util.calc.helper;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helpers of the Stair, Wall Foundation, Strip 3, Strip 4 and T-shape screens, each under the
 * names its callers use.
 */
public class CalcHelper {
    /**
     * Copying Arrays.asList into a new ArrayList gives a list callers can add to or remove from,
     * since Arrays.asList alone is fixed-size; listOfOne and bagUnits build the same one-item
     * list.
     */
    public static ArrayList<String> singleList(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static ArrayList<String> listOfOne(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static ArrayList<String> bagUnits(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static ArrayList<String> pairList(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    public static ArrayList<String> listOfTwo(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    public static ArrayList<String> massUnits(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    /**
     * The three-item lists keep argument order, so index 0 is a and index 2 is c; a null argument
     * becomes a null entry.
     */
    public static ArrayList<String> tripleList(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> listOfThree(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> areaUnits(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> quadList(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> listOfFour(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> priceUnits(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    /**
     * quintList, listOfFive and stringList all return the same five-item list, in argument order.
     */
    public static ArrayList<String> quintList(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    public static ArrayList<String> listOfFive(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    public static ArrayList<String> stringList(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    /**
     * Opens a new editor on each call and applies it, so each int is its own edit, written in the
     * background.
     */
    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Applies the caller's editor, so any puts made on it before this call are written too.
     */
    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }

    /**
     * String + turns a null argument into the text "null"; concatFive builds the same result.
     */
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Double addition lets a NaN or infinite argument carry into the result; addFour, sumOfFour
     * and sumOfParts return this same sum.
     */
    public static double sum(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    public static double addFour(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    public static double sumOfFour(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    public static double sumOfParts(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    /**
     * Adds left to right; sumOfSix and sumCosts give the same total.
     */
    public static double addSix(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }

    public static double sumOfSix(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }

    public static double sumCosts(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }

    /**
     * Any zero factor gives 0, for example 2 × 3 × 0 × 5 = 0; the three products after this one
     * are identical.
     */
    public static double product(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    public static double multiplyFour(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    public static double productOfFour(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    public static double productOf(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    /** The part's share of the ratio sum, times dry m³, density and the mass unit factor. */
    public static double scaledRatio(double part, double ratioSum, double dryVolume, double density, double factor) {
        // Runs left to right, dividing first: part 1, ratioSum 5.5, dryVolume 1.54, density 1440
        // and factor 1 give 1 / 5.5 × 1.54 × 1440 = 403.2. A ratioSum of 0 yields Infinity, or NaN
        // when part is also 0, not an exception.
        return part / ratioSum * dryVolume * density * factor;
    }

    /**
     * shareWeight, admixtureMass and partProduct repeat scaledRatio's formula exactly.
     */
    public static double shareWeight(double part, double ratioSum, double dryVolume, double density, double factor) {
        return part / ratioSum * dryVolume * density * factor;
    }

    public static double admixtureMass(double part, double ratioSum, double dryVolume, double density, double factor) {
        return part / ratioSum * dryVolume * density * factor;
    }

    public static double partProduct(double part, double ratioSum, double dryVolume, double density, double factor) {
        return part / ratioSum * dryVolume * density * factor;
    }
}
