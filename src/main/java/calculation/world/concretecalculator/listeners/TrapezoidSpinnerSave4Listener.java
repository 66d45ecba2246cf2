/*
 * Records a spinner's chosen index under "sp_sav4" in the "sp_sav1" preferences on each selection.
 * It fetches the preferences afresh, stores them in slot 0 of the shared array, then saves the
 * index.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class TrapezoidSpinnerSave4Listener implements AdapterView.OnItemSelectedListener {
    public final Trapezoid_Foundation_Concrete_Calculator calculatorInstance;
    /**
     * Shared with the caller, who can read the latest preferences object from slot 0; the array
     * must not be empty.
     */
    public final SharedPreferences[] prefsHolder;

    public TrapezoidSpinnerSave4Listener(Trapezoid_Foundation_Concrete_Calculator calculator, SharedPreferences[] sharedPreferencesArr) {
        this.calculatorInstance = calculator;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is the zero-based index of the chosen item; id is not used.
        this.prefsHolder[0] = this.calculatorInstance.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav4", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
