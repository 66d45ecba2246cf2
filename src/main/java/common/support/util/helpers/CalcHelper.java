package common.support.util.helpers;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Helpers of the Round Foundation screen. */
public class CalcHelper {
    /** Sum of four. */
    public static double a(double a, double b, double c, double d) {
        return a + b + c + d;
    }

    /** Product of four. */
    public static double b(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    /** Joins five texts. */
    public static String c(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Mutable lists of one to five items, in order. */
    public static ArrayList<String> f(String a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    public static ArrayList<String> g(String a, String b) {
        return new ArrayList<>(Arrays.asList(a, b));
    }

    public static ArrayList<String> h(String a, String b, String c) {
        return new ArrayList<>(Arrays.asList(a, b, c));
    }

    public static ArrayList<String> i(String a, String b, String c, String d) {
        return new ArrayList<>(Arrays.asList(a, b, c, d));
    }

    public static ArrayList<String> j(String a, String b, String c, String d, String e) {
        return new ArrayList<>(Arrays.asList(a, b, c, d, e));
    }

    /** Saves an int. */
    public static void k(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Saves a text. */
    public static void l(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }

    /** a / b * c * d * e, from left to right. */
    public static double m(double a, double b, double c, double d, double e) {
        return a / b * c * d * e;
    }

    /** Sum of six. */
    public static double p(double a, double b, double c, double d, double e, double f) {
        return a + b + c + d + e + f;
    }
}
