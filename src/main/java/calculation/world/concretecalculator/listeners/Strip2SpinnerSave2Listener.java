/*
 * Records the position a user picks in a spinner under "sp_sav2" in the "sp_sav1" preferences.
 * Each selection refetches the preferences and hands them back through the shared array.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip2_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class Strip2SpinnerSave2Listener implements AdapterView.OnItemSelectedListener {

    public final Strip2_Concrete_Calculator calculator;
    /**
     * Slot 0 is replaced with the preferences on each selection; the array must have at least one
     * element.
     */
    public final SharedPreferences[] prefsHolder;

    public Strip2SpinnerSave2Listener(Strip2_Concrete_Calculator calculatorInstance, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = calculatorInstance;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav2", pos);
    }

    /**
     * Empty, so the stored position survives a cleared selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
