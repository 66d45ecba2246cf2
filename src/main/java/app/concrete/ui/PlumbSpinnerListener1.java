/*
 * Stores the position chosen in a plumb-calculator spinner under key "sp_sav1" in the private
 * preferences file "sp_sav1". It leaves the opened preferences in slot 0 of the array given to the
 * constructor, where any code holding that array can reach them. Clearing the selection does
 * nothing.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Main.Plumb_Concrete_Calculator;
import static shared.calc.input.util.CalcHelper.saveSpinnerPosition;

//For Plumb Concrete calculator
public class PlumbSpinnerListener1 implements android.widget.AdapterView.OnItemSelectedListener {

    public final Plumb_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public PlumbSpinnerListener1(Plumb_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String PREFS_NAME = "sp_sav1";
        // Slot 0 is overwritten on each selection, so the array needs at least one element;
        // StairSpinnerListener1 writes this same file and key.
        preferences[0] = calculator.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        saveSpinnerPosition(preferences[0], "sp_sav1", position);

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
