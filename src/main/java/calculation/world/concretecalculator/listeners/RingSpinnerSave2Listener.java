/*
 * Stores a spinner's newly chosen position under the key "sp_sav2" in the "sp_sav1" preferences
 * each time the user picks an item; losing the selection changes nothing.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class RingSpinnerSave2Listener implements AdapterView.OnItemSelectedListener {

    public final Ring_Foundation_Concrete_Calculator calculator;
    /**
     * Slot 0 of this shared array is overwritten on every selection, so anyone holding the same
     * array sees the preferences object fetched here last; the array needs at least one slot.
     */
    public final SharedPreferences[] prefsHolder;

    public RingSpinnerSave2Listener(Ring_Foundation_Concrete_Calculator ring, SharedPreferences[] sharedPreferencesArr) {
        this.calculator = ring;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The preferences are looked up again on every call rather than cached; pos is the
        // zero-based index of the new item.
        this.prefsHolder[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav2", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
