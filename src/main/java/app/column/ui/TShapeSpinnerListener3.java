/*
 * Spinner callback for the TShape column screen that saves the selected position under key
 * "sp_sav3" in preferences file "sp_sav1".
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.TShape_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class TShapeSpinnerListener3 implements AdapterView.OnItemSelectedListener {
    public final TShape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Putting the fetched preferences into the array's first slot lets the code that passed
        // the array reuse them; an empty array would throw.
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav3", position);
    }

    /**
     * Nothing is stored when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public TShapeSpinnerListener3(TShape_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
