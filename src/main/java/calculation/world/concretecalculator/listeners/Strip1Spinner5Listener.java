/*
 * Each time the Strip1 screen's fifth spinner changes, the position is written under "sp_sav5" in
 * the "sp_sav1" preferences file. The file's handle is left in slot 0 of the caller's array, which
 * needs at least one slot. An empty selection writes nothing.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip1_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class Strip1Spinner5Listener implements AdapterView.OnItemSelectedListener {
    public final SharedPreferences[] myPrefs;
    public final Strip1_Concrete_Calculator calculator;

    public Strip1Spinner5Listener(Strip1_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
        this.calculator = calculator;
        this.myPrefs = myPrefs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        myPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(myPrefs[0], "sp_sav5", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
