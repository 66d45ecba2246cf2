/*
 * Stores a spinner's selected position under "sp_sav4" of the "sp_sav1" preferences each time the
 * user chooses an item, using the calculator as the Context for the lookup.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip2_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class Strip2SpinnerSave4Listener implements AdapterView.OnItemSelectedListener {
    public final Strip2_Concrete_Calculator calculatorInstance;
    /**
     * Shared with the caller; slot 0 gets the preferences on every selection, so the array needs
     * at least one element.
     */
    public final SharedPreferences[] prefsHolder;

    public Strip2SpinnerSave4Listener(Strip2_Concrete_Calculator calculator, SharedPreferences[] sharedPreferencesArr) {
        this.calculatorInstance = calculator;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
        this.prefsHolder[0] = this.calculatorInstance.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav4", pos);
    }

    /**
     * Does nothing, so clearing the selection leaves the saved position unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
