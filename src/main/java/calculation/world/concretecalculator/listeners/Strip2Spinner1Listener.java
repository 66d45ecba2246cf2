/*
 * Saves the Strip2 screen's first spinner position under key "sp_sav1" in the "sp_sav1"
 * preferences file each time an item is chosen, after putting the file in slot 0 of the caller's
 * array. The ring and trapezoid first-spinner listeners use that same key, so the last screen used
 * wins.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip2_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class Strip2Spinner1Listener implements AdapterView.OnItemSelectedListener {

    public final SharedPreferences[] myPrefs;
    public final Strip2_Concrete_Calculator calculator;

    public Strip2Spinner1Listener(Strip2_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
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
