/*
 * Saves the chosen spinner index under "sp_sav3" in the "sp_sav1" preferences on every new
 * selection. The Ring and Trapezoid listeners use the same key and file.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip2_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class Strip2SpinnerSave3Listener implements AdapterView.OnItemSelectedListener {
    public final Strip2_Concrete_Calculator calculator;
    /**
     * Slot 0 is overwritten on each selection so holders of this array see the last preferences
     * object fetched; an empty array would throw.
     */
    public final SharedPreferences[] prefsHolder;

    public Strip2SpinnerSave3Listener(Strip2_Concrete_Calculator calculatorInstance, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = calculatorInstance;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
        // The lookup repeats on every call; pos is the zero-based item index.
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav3", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
