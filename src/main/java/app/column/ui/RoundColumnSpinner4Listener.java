/*
 * Saves the fourth round column spinner's zero-based position under "sp_sav4", in the same
 * "sp_sav1" preferences file used by the other round spinner listeners.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.core.util.helper.CalcHelper;
import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;

public class RoundColumnSpinner4Listener implements AdapterView.OnItemSelectedListener {
    public final Round_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public RoundColumnSpinner4Listener(Round_Column_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the opened preferences in slot 0 of the array passed in, so the caller can reuse
        // them; that slot must exist.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav4", position);
    }

    /**
     * An empty selection leaves the stored index untouched.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
