/*
 * Records the Strip1 screen's sixth spinner position under key "sp_sav6" in the "sp_sav1" file on
 * every selection, after storing the file handle in slot 0 of the shared array.
 * Strip4Spinner6Listener writes the same key in the same file, so either screen overwrites the
 * other.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip1_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class Strip1Spinner6Listener implements AdapterView.OnItemSelectedListener {

    public final SharedPreferences[] myPrefs;
    public final Strip1_Concrete_Calculator calculator;

    public Strip1Spinner6Listener(Strip1_Concrete_Calculator calculator, SharedPreferences[] myPrefs) {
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
