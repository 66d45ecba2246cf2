/*
 * Keeps the rectangle column screen's sixth spinner choice by writing its position under key
 * "sp_sav6" in preferences file "sp_sav1".
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class RectangleSpinnerListener6 implements AdapterView.OnItemSelectedListener {
    public final Rectangle_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each pick fetches the file again, puts it in slot 0 of the shared array, then saves the
        // position with this listener's key.
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav6", position);
    }

    /**
     * Clearing the selection writes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public RectangleSpinnerListener6(Rectangle_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
