/*
 * Saves an L-shape spinner's zero-based position under key sp_sav6 of the sp_sav1 preferences
 * file. SquareSpinnerListener6 uses the same file and key, so the two screens overwrite each
 * other's value.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.LShape_Column_Concrete_Calculator;
import shared.util.calc.helper.CalcHelper;

public class LShapeSpinnerListener6 implements AdapterView.OnItemSelectedListener {
    public final LShape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] savedPreferences;

    public LShapeSpinnerListener6(LShape_Column_Concrete_Calculator calculator, SharedPreferences[] savedPreferences) {
        this.calculator = calculator;
        this.savedPreferences = savedPreferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Slot 0 of the caller's array is replaced, so the array needs at least one slot.
        savedPreferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.putInt(savedPreferences[0], "sp_sav6", position);
    }

    /**
     * A cleared selection writes nothing, so sp_sav6 keeps its previous position.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
