/*
 * Saves the ring screen's first spinner choice: each selection opens the "sp_sav1" preferences
 * file, puts it in slot 0 of the array shared with the caller, and stores the position under key
 * "sp_sav1". The Strip2 and trapezoid first-spinner listeners use the same file and key, so they
 * overwrite one another.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class RingSpinner1Listener implements AdapterView.OnItemSelectedListener {
    public final SharedPreferences[] myPrefs;
    public final Ring_Foundation_Concrete_Calculator calculator;

    public RingSpinner1Listener(Ring_Foundation_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
        this.calculator = calculator;
        this.myPrefs = myPrefs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        myPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(myPrefs[0], "sp_sav1", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
