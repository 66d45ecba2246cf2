/*
 * Saves the position of one rectangle column spinner under key "sp_sav5" in preferences file
 * "sp_sav1", through CalcHelper.saveSelection.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class RectangleSpinnerListener5 implements AdapterView.OnItemSelectedListener {
    /**
     * The array is held by reference, so its slot 0 is shared with whoever built this listener.
     */
    public final Rectangle_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each pick overwrites that slot before saving.
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav5", position);
    }

    /**
     * An empty selection stores nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public RectangleSpinnerListener5(Rectangle_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
