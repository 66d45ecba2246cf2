package app.support.form.util;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Helpers of the beam screens' price dialog listeners. */
public class CalcHelper {
    /** A builder that starts with the text. */
    public static StringBuilder e(String text) {
        return new StringBuilder(text);
    }

    /** Saves an int. */
    public static void k(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Puts the field's text. */
    public static void n(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
    }

    /** Puts the last field's text, then applies all the puts made on the editor. */
    public static void o(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
        editor.apply();
    }

    /** Appends the field's text to the builder ("0" + text) and parses the result. */
    public static double q(EditText field, StringBuilder builder) {
        return Double.parseDouble(builder.append(field.getText()).toString());
    }
}
