/*
 * Writes a spinner's selected position to "sp_sav6" of the "sp_sav1" preferences each time the
 * user picks an item. The Ring and Strip2 listeners use the same file and key, so they overwrite
 * one another.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class TrapezoidSpinnerSave6Listener implements AdapterView.OnItemSelectedListener {
    public final Trapezoid_Foundation_Concrete_Calculator calculator;
    /**
     * Slot 0 receives the fetched preferences on each selection; the array needs at least one
     * element.
     */
    public final SharedPreferences[] prefsHolder;

    public TrapezoidSpinnerSave6Listener(Trapezoid_Foundation_Concrete_Calculator calculatorInstance, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = calculatorInstance;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav6", pos);
    }

    /**
     * Left empty, so the stored position remains when nothing is selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
