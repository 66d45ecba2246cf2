/*
 * Stores the Strip4 screen's sixth spinner position under key "sp_sav6" in the "sp_sav1"
 * preferences file whenever an item is chosen, leaving the file handle in slot 0 of the caller's
 * array. Strip1Spinner6Listener writes the same key, so each screen overwrites the other's choice.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip4_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class Strip4Spinner6Listener implements AdapterView.OnItemSelectedListener {

    public final SharedPreferences[] myPrefs;
    public final Strip4_Concrete_Calculator calculator;

    public Strip4Spinner6Listener(Strip4_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
        this.calculator = calculator;
        this.myPrefs = myPrefs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        myPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(myPrefs[0], "sp_sav6", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
