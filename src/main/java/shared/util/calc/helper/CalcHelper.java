package shared.util.calc.helper;

import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * Helpers of the column screens' price dialog listeners, and the Stepped Beam 1 screen's
 * single-letter members, the same as the Round Foundation's.
 */
public class CalcHelper extends common.support.util.helpers.CalcHelper {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** Appends the field's text to the builder ("0" + text) and parses the result. */
    public static double parseAppended(EditText field, StringBuilder builder) {
        return Double.parseDouble(builder.append(field.getText()).toString());
    }

    public static void putText(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
    }

    /** Puts the last field's text, then commits all the puts made on the editor. */
    public static void putTextAndCommit(EditText field, SharedPreferences.Editor editor, String key) {
        editor.putString(key, field.getText().toString());
        editor.commit();
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
