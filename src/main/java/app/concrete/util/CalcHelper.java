package app.concrete.util;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Helpers of the price dialogs' listeners. */
public class CalcHelper {
    public static void saveSelection(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the field's text to the builder ("0" + text) and parses the result. */
    public static double parseAmount(EditText field, StringBuilder builder) {
        return Double.parseDouble(builder.append(field.getText()).toString());
    }

    public static void putAmount(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
    }

    /** Puts the last field's text, then applies all the puts made on the editor. */
    public static void putAmountString(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
        editor.apply();
    }
}
