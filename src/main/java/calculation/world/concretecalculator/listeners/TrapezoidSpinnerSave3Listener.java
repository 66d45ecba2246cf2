/*
 * Saves the position chosen in a spinner under "sp_sav3" in the "sp_sav1" preferences each time
 * the selection changes. The Ring and Strip2 listeners use the same key, so the latest choice from
 * any of them is the one kept.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class TrapezoidSpinnerSave3Listener implements AdapterView.OnItemSelectedListener {
    public final Trapezoid_Foundation_Concrete_Calculator calculator;
    /**
     * Slot 0 is replaced with the fetched preferences on every selection; the array must hold at
     * least one element.
     */
    public final SharedPreferences[] prefsHolder;

    public TrapezoidSpinnerSave3Listener(Trapezoid_Foundation_Concrete_Calculator trapezoid, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = trapezoid;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav3", pos);
    }

    /**
     * Empty, so clearing the selection keeps the stored position.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
