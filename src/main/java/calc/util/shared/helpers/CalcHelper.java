package calc.util.shared.helpers;

import android.content.SharedPreferences;
import android.text.Editable;

import java.util.ArrayList;
import java.util.Arrays;

/** Small helpers shared by the main screen and Settings. */
public class CalcHelper {
    /** A mutable list of the items, in order; callers add more. */
    public static ArrayList<String> asArrayList(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text);
    }

    public static void saveInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void saveText(Editable text, SharedPreferences.Editor editor, String key) {
        editor.putString(key, text.toString()).apply();
    }
}
