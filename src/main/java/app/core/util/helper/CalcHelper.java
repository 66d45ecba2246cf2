package app.core.util.helper;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Helpers of the column screens' price dialog listeners. */
public class CalcHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the field's text to the builder ("0" + text) and parses the result. */
    public static double appendAndParse(EditText field, StringBuilder builder) {
        return Double.parseDouble(builder.append(field.getText()).toString());
    }

    public static void putInput(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
    }

    /** Puts the last field's text, then applies all the puts made on the editor. */
    public static void putInputAndSave(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
        editor.apply();
    }

    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
