/*
 * Stores the position chosen in a plumb-calculator spinner under key "sp_sav5" in the private
 * preferences file "sp_sav1". It leaves the opened preferences in slot 0 of the array given to the
 * constructor, and clearing the selection does nothing.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Main.Plumb_Concrete_Calculator;
import static shared.calc.input.util.CalcHelper.saveSpinnerPosition;

public class PlumbSpinnerListener5 implements android.widget.AdapterView.OnItemSelectedListener {

    public final Plumb_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public PlumbSpinnerListener5(Plumb_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String PREFS_NAME = "sp_sav1";
        // The array must have at least one element; StairSpinnerListener5 writes this same file
        // and key, so the two screens share the saved position.
        preferences[0] = calculator.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        saveSpinnerPosition(preferences[0], "sp_sav5", position);

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
