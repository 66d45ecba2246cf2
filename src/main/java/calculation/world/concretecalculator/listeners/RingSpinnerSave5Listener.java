/*
 * Keeps the chosen position of a spinner under "sp_sav5" in the "sp_sav1" preferences. Each
 * selection refetches the preferences, publishes them through the shared array, and then saves the
 * index.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class RingSpinnerSave5Listener implements AdapterView.OnItemSelectedListener {
    public final Ring_Foundation_Concrete_Calculator calculatorInstance;
    /**
     * Slot 0 is overwritten with the fetched preferences on each call, so the caller's copy of
     * this array always refers to the latest lookup; an empty array would throw.
     */
    public final SharedPreferences[] prefsHolder;

    public RingSpinnerSave5Listener(Ring_Foundation_Concrete_Calculator calculator, SharedPreferences[] sharedPreferencesArr) {
        this.calculatorInstance = calculator;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        this.prefsHolder[0] = this.calculatorInstance.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav5", pos);
    }

    /**
     * No action is taken when nothing is selected; the last saved index remains.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
