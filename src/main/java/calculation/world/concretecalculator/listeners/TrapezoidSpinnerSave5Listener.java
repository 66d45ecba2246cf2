/*
 * Stores the index picked in a spinner under "sp_sav5" in the "sp_sav1" preferences whenever the
 * user selects an item, with the calculator acting as the Context.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class TrapezoidSpinnerSave5Listener implements AdapterView.OnItemSelectedListener {
    public final Trapezoid_Foundation_Concrete_Calculator calculator;
    /**
     * Slot 0 is overwritten with the preferences on every selection, so anyone holding the same
     * array sees the latest lookup; the array must not be empty.
     */
    public final SharedPreferences[] prefsHolder;

    public TrapezoidSpinnerSave5Listener(Trapezoid_Foundation_Concrete_Calculator calculatorInstance, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = calculatorInstance;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav5", pos);
    }

    /**
     * Nothing happens here, so the last saved index stays when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
