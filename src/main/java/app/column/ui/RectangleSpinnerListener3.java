/*
 * Spinner callback for the rectangle column screen that saves the chosen position under key
 * "sp_sav3" of preferences file "sp_sav1".
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class RectangleSpinnerListener3 implements AdapterView.OnItemSelectedListener {
    public final Rectangle_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Writing into the shared array's first slot lets the code that passed it in reuse the
        // SharedPreferences fetched here; an empty array would throw.
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav3", position);
    }

    /**
     * Nothing is written when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public RectangleSpinnerListener3(Rectangle_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
