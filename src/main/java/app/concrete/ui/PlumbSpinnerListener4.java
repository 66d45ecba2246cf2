/*
 * Stores the position chosen in a plumb-calculator spinner under key "sp_savf4" in the private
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

public class PlumbSpinnerListener4 implements android.widget.AdapterView.OnItemSelectedListener {

    public final Plumb_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public PlumbSpinnerListener4(Plumb_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String PREFS_NAME = "sp_sav1";
        preferences[0] = calculator.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The key "sp_savf4" differs from the "sp_sav4" used by StairSpinnerListener4, so this
        // position is kept apart from the stair screen's; the array needs at least one element.
        saveSpinnerPosition(preferences[0], "sp_savf4", position);

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
