/*
 * Saves the trapezoid screen's first spinner position under key "sp_sav1" in the "sp_sav1"
 * preferences file on every selection, and puts that file in slot 0 of the array shared with the
 * caller. The ring and Strip2 first-spinner listeners use the same key, so whichever screen was
 * used last decides the stored value.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class TrapezoidSpinner1Listener implements AdapterView.OnItemSelectedListener {

    public final SharedPreferences[] myPrefs;
    public final Trapezoid_Foundation_Concrete_Calculator calculator;

    public TrapezoidSpinner1Listener(Trapezoid_Foundation_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
        this.calculator = calculator;
        this.myPrefs = myPrefs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        myPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(myPrefs[0], "sp_sav1", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
