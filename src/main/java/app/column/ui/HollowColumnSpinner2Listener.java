/*
 * Stores the second hollow-shape column spinner's zero-based position under "sp_sav2", inside the
 * "sp_sav1" preferences file that the first spinner's listener also writes.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.core.util.helper.CalcHelper;
import calculation.world.concretecalculator.Column.Hollow_shape_Column_Concrete_Calculator;

public class HollowColumnSpinner2Listener implements AdapterView.OnItemSelectedListener {
    public final Hollow_shape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public HollowColumnSpinner2Listener(Hollow_shape_Column_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Refreshes slot 0 of the shared array before saving; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav2", position);
    }

    /**
     * No selection means no write, so the previously stored index is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
