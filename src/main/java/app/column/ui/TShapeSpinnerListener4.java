/*
 * Saves each TShape column spinner pick under key "sp_sav4" in preferences file "sp_sav1", the
 * same key and file RectangleSpinnerListener4 uses.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.TShape_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class TShapeSpinnerListener4 implements AdapterView.OnItemSelectedListener {
    public final TShape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The preferences are fetched again on each pick and replace slot 0 before the position
        // goes to CalcHelper.saveSelection with key "sp_sav4".
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav4", position);
    }

    /**
     * An empty selection saves nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public TShapeSpinnerListener4(TShape_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
