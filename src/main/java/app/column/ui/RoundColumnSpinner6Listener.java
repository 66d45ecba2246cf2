/*
 * Saves the sixth round column spinner's zero-based position under "sp_sav6" in the "sp_sav1"
 * preferences file, beside the five other round spinner keys.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.core.util.helper.CalcHelper;
import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;

public class RoundColumnSpinner6Listener implements AdapterView.OnItemSelectedListener {
    public final Round_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public RoundColumnSpinner6Listener(Round_Column_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Slot 0 of the caller's array receives the opened preferences on every call, so the array
        // needs at least one element.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav6", position);
    }

    /**
     * No write happens when nothing is selected, so the stored index stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
