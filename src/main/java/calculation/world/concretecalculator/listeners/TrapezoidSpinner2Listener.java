/*
 * Saves the trapezoid screen's second spinner position under key "sp_sav2" in the "sp_sav1"
 * preferences file each time an item is chosen. It first stores the file in slot 0 of the caller's
 * array, which must have at least one element. Clearing the selection saves nothing.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class TrapezoidSpinner2Listener implements AdapterView.OnItemSelectedListener {
    public final SharedPreferences[] myPrefs;
    public final Trapezoid_Foundation_Concrete_Calculator calculator;

    public TrapezoidSpinner2Listener(Trapezoid_Foundation_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
        this.calculator = calculator;
        this.myPrefs = myPrefs;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        myPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(myPrefs[0], "sp_sav2", position);
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
}
