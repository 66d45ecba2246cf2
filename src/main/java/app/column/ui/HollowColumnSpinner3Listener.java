/*
 * Saves the third hollow-shape column spinner's zero-based position as "sp_sav3" in the shared
 * "sp_sav1" preferences file, alongside the keys of the other spinner listeners.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.core.util.helper.CalcHelper;
import calculation.world.concretecalculator.Column.Hollow_shape_Column_Concrete_Calculator;

public class HollowColumnSpinner3Listener implements AdapterView.OnItemSelectedListener {
    public final Hollow_shape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public HollowColumnSpinner3Listener(Hollow_shape_Column_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Slot 0 of the caller's array is overwritten with the same file each time, so the array
        // must have at least one element.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav3", position);
    }

    /**
     * Nothing is written when the selection is cleared; the last position remains stored.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
