package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Main.Slab_Concrete_Calculator;
import app.common.input.util.CalcHelper;

/**
 * Persists this spinner's selected position under key "sp_sav2" in the "sp_sav1" preferences file.
 */
public class SlabSpinnerSav2Listener implements AdapterView.OnItemSelectedListener {
    public final Slab_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public SlabSpinnerSav2Listener(Slab_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The handle goes into slot 0 of the caller's array, so every holder of that array sees it.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav2", i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // No action required
    }
}
