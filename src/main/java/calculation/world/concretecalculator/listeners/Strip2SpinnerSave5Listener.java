/*
 * Writes the index chosen in a spinner to "sp_sav5" in the "sp_sav1" preferences. Each selection
 * fetches the preferences again, places them in the shared array and saves the index.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip2_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class Strip2SpinnerSave5Listener implements AdapterView.OnItemSelectedListener {
    public final Strip2_Concrete_Calculator calculator;
    /**
     * Slot 0 is overwritten on each selection, and the array must not be empty.
     */
    public final SharedPreferences[] prefsHolder;

    public Strip2SpinnerSave5Listener(Strip2_Concrete_Calculator calculatorInstance, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = calculatorInstance;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav5", pos);
    }

    /**
     * Left empty, so the last stored index remains when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
