/*
 * Stores the first hollow-shape column spinner's selection by passing its zero-based position to
 * CalcHelper.saveInt under the key "sp_sav1", in the preferences file of the same name.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.core.util.helper.CalcHelper;
import calculation.world.concretecalculator.Column.Hollow_shape_Column_Concrete_Calculator;

public class HollowColumnSpinner1Listener implements AdapterView.OnItemSelectedListener {
    public final Hollow_shape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public HollowColumnSpinner1Listener(Hollow_shape_Column_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Slot 0 of the caller's array is replaced on every selection, so the caller sees the same
        // preferences object; the array needs at least one element.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav1", position);

    }

    /**
     * Clearing the selection writes nothing, so the last saved position stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
