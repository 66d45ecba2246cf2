/*
 * Saves the chosen spinner position under key "sp_sav1" in the preferences file also named
 * "sp_sav1". Each selection opens the file through the calculator, places the handle in slot 0 of
 * the caller's array and passes it with the position to CalcHelper.saveInt. The key is distinct
 * from sp_sav4, sp_sav5 and sp_sav6, which the slab and wall listeners write in that file.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Main.Wall_Foundation_Concrete_Calculator;
import app.common.input.util.CalcHelper;

public class WallFoundationSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Wall_Foundation_Concrete_Calculator calculator;
    /**
     * Needs at least one slot, because slot 0 is written on every selection.
     */
    public final SharedPreferences[] preferences;

    public WallFoundationSpinnerListener(Wall_Foundation_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Slot 0 of the passed array is replaced on every selection.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav1", i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // No operation needed
    }
}
