/*
 * Saves the Strip1 screen's fourth spinner choice: each selection opens the "sp_sav1" preferences
 * file, places it in slot 0 of the array the caller passed, and stores the position under key
 * "sp_sav4". onNothingSelected is empty, so clearing the selection keeps the last saved position.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip1_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class Strip1Spinner4Listener implements AdapterView.OnItemSelectedListener {

    public final SharedPreferences[] myPrefs;
    public final Strip1_Concrete_Calculator calculator;

    public Strip1Spinner4Listener(Strip1_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
        this.calculator = calculator;
        this.myPrefs = myPrefs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        myPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(myPrefs[0], "sp_sav4", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
