/*
 * Saves the position picked in a rectangle column spinner under key "sp_sav2". All six rectangle
 * listeners share the "sp_sav1" preferences file and differ only in key.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class RectangleSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    public final Rectangle_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The file name stays "sp_sav1" here; only the key passed below belongs to this listener.
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav2", position);
    }

    /**
     * No selection leaves the stored value untouched.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public RectangleSpinnerListener2(Rectangle_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
