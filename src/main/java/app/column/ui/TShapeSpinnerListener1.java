/*
 * Saves the position picked in one TShape column spinner under key "sp_sav1" in the preferences
 * file also named "sp_sav1"; RectangleSpinnerListener1 writes the same key.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.TShape_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class TShapeSpinnerListener1 implements AdapterView.OnItemSelectedListener {
    public final TShape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Slot 0 of the caller's array is replaced on each pick, so the array must hold at least
        // one element.
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav1", position);
    }

    /**
     * No selection writes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public TShapeSpinnerListener1(TShape_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
