/*
 * Saves a spinner's selected index under "sp_sav6" in the "sp_sav1" preferences whenever the user
 * picks an item. The Strip2 and Trapezoid versions use the same file and key, so a choice saved
 * from one replaces the other's.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

public class RingSpinnerSave6Listener implements AdapterView.OnItemSelectedListener {
    public final Ring_Foundation_Concrete_Calculator calculatorInstance;
    /**
     * Shared array whose slot 0 is replaced by the fetched preferences on every selection; it must
     * hold at least one element.
     */
    public final SharedPreferences[] prefsHolder;

    public RingSpinnerSave6Listener(Ring_Foundation_Concrete_Calculator calculator, SharedPreferences[] sharedPreferencesArr) {
        this.calculatorInstance = calculator;
        this.prefsHolder = sharedPreferencesArr;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        this.prefsHolder[0] = this.calculatorInstance.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(this.prefsHolder[0], "sp_sav6", pos);
    }

    /**
     * Empty, so clearing the selection keeps the stored index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
