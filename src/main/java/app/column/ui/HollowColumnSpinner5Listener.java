/*
 * Saves the fifth hollow-shape column spinner's zero-based position as "sp_sav5" in the "sp_sav1"
 * preferences file shared by every hollow spinner listener.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.core.util.helper.CalcHelper;
import calculation.world.concretecalculator.Column.Hollow_shape_Column_Concrete_Calculator;

public class HollowColumnSpinner5Listener implements AdapterView.OnItemSelectedListener {
    public final Hollow_shape_Column_Concrete_Calculator calculator;
    public final SharedPreferences[] preferences;

    public HollowColumnSpinner5Listener(Hollow_shape_Column_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each selection puts the "sp_sav1" preferences into slot 0 of the shared array before
        // saving; an empty array would throw here.
        preferences[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(preferences[0], "sp_sav5", position);
    }

    /**
     * Clearing the selection writes nothing, so the last saved position survives.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
