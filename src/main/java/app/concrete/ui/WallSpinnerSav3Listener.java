package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Main.Wall_Concrete_Calculator;
import app.common.input.util.CalcHelper;

/**
 * Persists the selected position under "sp_sav3" in the "sp_sav1" file.
 */
public class WallSpinnerSav3Listener implements AdapterView.OnItemSelectedListener {
    public final Wall_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public WallSpinnerSav3Listener(Wall_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Slot 0 of the passed array is replaced on every selection.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav3", i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // No operation needed
    }
}
