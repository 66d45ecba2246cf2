/*
 * Stores the selected spinner position as "sp_sav6" in the "sp_sav1" preferences file.
 * WallSpinner6Listener writes the same key in the same file, so either screen's last pick
 * overrides the other's.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Main.Slab_Concrete_Calculator;
import app.common.input.util.CalcHelper;

public class SlabSpinner6Listener implements AdapterView.OnItemSelectedListener{
    public final Slab_Concrete_Calculator calculator;
    /**
     * Slot 0 is reassigned on every selection, so the array cannot be empty.
     */
    public final SharedPreferences [] preferences;

    public SlabSpinner6Listener(Slab_Concrete_Calculator calculator, SharedPreferences[] preferences) {
        this.calculator = calculator;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        preferences[0] = calculator.getSharedPreferences("sp_sav1" , Context.MODE_PRIVATE );
        CalcHelper.saveInt(this.preferences[0] , "sp_sav6" , i );
    }

    /**
     * An empty selection leaves the stored position untouched.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
