package app.beldator.util;

import android.content.SharedPreferences;
import android.widget.EditText;

/** Helpers of the beam screens' price dialog listeners. */
public class CalcHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the field's text to the builder ("0" + text) and parses the result. */
    public static double parseDouble(EditText field, StringBuilder builder) {
        return Double.parseDouble(builder.append(field.getText()).toString());
    }

    public static void putText(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
    }

    /** Puts the last field's text, then applies all the puts made on the editor. */
    public static void putTextAndSave(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
        editor.apply();
    }

    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
