/*
 * Stores the position chosen in a TShape column spinner under key "sp_sav2" of preferences file
 * "sp_sav1". The six TShape listeners differ only in this key.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.TShape_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

public class TShapeSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    public final TShape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The file name is "sp_sav1" for every listener; only the key below is this listener's
        // own.
        this.preferences[0] = this.calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(this.preferences[0], "sp_sav2", position);
    }

    /**
     * A cleared selection leaves the saved value as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public TShapeSpinnerListener2(TShape_Column_Concrete_Calculator calculatorActivity, SharedPreferences[] preferences) {
        this.calculator = calculatorActivity;
        this.preferences = preferences;
    }
}
