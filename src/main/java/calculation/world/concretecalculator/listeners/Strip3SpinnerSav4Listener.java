/*
 * Each selection reopens the private "sp_sav1" preferences, keeps that instance in slot 0 of the
 * caller's array, and saves the zero-based position under "sp_sav4". RoundSpinnerSav4Listener
 * writes the same key, so the latest selection on either screen wins.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import calculation.world.concretecalculator.Foundation.Strip3_Concrete_Calculator;
import common.helpers.input.prefs.CalcHelper;

public class Strip3SpinnerSav4Listener implements AdapterView.OnItemSelectedListener {

    public final Strip3_Concrete_Calculator calculator;
    /**
     * Needs at least one slot; element 0 is overwritten each time.
     */
    public final android.content.SharedPreferences[] preferences1;

    public Strip3SpinnerSav4Listener(Strip3_Concrete_Calculator calculator, SharedPreferences[] preferences1) {
        this.calculator = calculator;
        this.preferences1 = preferences1;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        preferences1[0] = calculator.getSharedPreferences("sp_sav1",Context.MODE_PRIVATE);
        CalcHelper.saveSpinnerPosition(preferences1[0],"sp_sav4",position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
