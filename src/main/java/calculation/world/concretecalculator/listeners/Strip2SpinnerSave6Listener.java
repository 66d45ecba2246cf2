/*
 * Saves the selected spinner position under "sp_sav6" in the "sp_sav1" preferences whenever it
 * changes. The same file and key are used by the Ring and Trapezoid versions, so the latest choice
 * from any of them wins.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip2_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class Strip2SpinnerSave6Listener implements AdapterView.OnItemSelectedListener {
    public final Strip2_Concrete_Calculator calculator;
    /**
     * Slot 0 receives the fetched preferences on every selection; the array needs at least one
     * slot.
     */
    public final SharedPreferences[] prefsHolder;

    public Strip2SpinnerSave6Listener(Strip2_Concrete_Calculator calculatorInstance, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = calculatorInstance;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav6", pos);
    }

    /**
     * No action, so the saved position stays when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
