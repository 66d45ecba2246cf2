/*
 * Writes the selected position of a spinner to the key "sp_sav4" of the "sp_sav1" preferences
 * whenever the selection changes. The Strip2 and Trapezoid listeners write the same key in the
 * same file.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class RingSpinnerSave4Listener implements AdapterView.OnItemSelectedListener {
    public final Ring_Foundation_Concrete_Calculator calculatorInstance;
    /**
     * Slot 0 receives the preferences object on every selection, so holders of the same array can
     * read it afterwards; the array must not be empty.
     */
    public final SharedPreferences[] prefsHolder;

    public RingSpinnerSave4Listener(Ring_Foundation_Concrete_Calculator ring, SharedPreferences[] sharedPreferencesArr) {
        this.calculatorInstance = ring;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
        // pos is the zero-based item index; the id argument is not used.
        this.prefsHolder[0] = this.calculatorInstance.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav4", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
