/*
 * Saves the position chosen in a square-calculator spinner under key sp_sav2, inside the
 * preferences file named sp_sav1. Each selection also updates slot 0 of the caller's array to that
 * file's reference.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Column.Square_Column_Concrete_Calculator;
import shared.util.calc.helper.CalcHelper;

public class SquareSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    public final Square_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] savedPreferences;

    public SquareSpinnerListener2(Square_Column_Concrete_Calculator calculator, SharedPreferences[] savedPreferences) {
        this.calculator = calculator;
        this.savedPreferences = savedPreferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The file name stays sp_sav1 here; only the key changes, so the listeners for keys
        // sp_sav1 and sp_sav2 share one store.
        savedPreferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.putInt(savedPreferences[0], "sp_sav2", position);
    }

    /**
     * Nothing is written when the selection clears, so sp_sav2 keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
