/*
 * Saves the position picked in a spinner under "sp_sav3" in the "sp_sav1" preferences on each new
 * selection, using the calculator as the Context for the lookup.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class RingSpinnerSave3Listener implements AdapterView.OnItemSelectedListener {
    public final Ring_Foundation_Concrete_Calculator calculator;
    /**
     * Shared with the caller; slot 0 is replaced by the preferences object on every selection, so
     * the array must have at least one element.
     */
    public final SharedPreferences[] prefsHolder;

    public RingSpinnerSave3Listener(Ring_Foundation_Concrete_Calculator ring, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = ring;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav3", pos);
    }

    /**
     * Left empty, so when the selection is cleared the last stored position stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
