/*
 * Saves the chosen position of a slope-beam unit spinner as key sp_sav1 in preferences file
 * sp_sav1, the same file and key that Stepped1SpinnerListener1 writes.
 */
package app.beldator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.beldator.util.CalcHelper;
import calculation.world.concretecalculator.Beam.Slope_Beam_Concrete_Calculator;

public class SlopeSpinnerListener1 implements AdapterView.OnItemSelectedListener {
    public final Slope_Beam_Concrete_Calculator calc;
    /**
     * Caller-owned array; each selection puts the opened preferences into slot 0, so it needs at
     * least one slot.
     */
    public final SharedPreferences[] settings;

    public SlopeSpinnerListener1(Slope_Beam_Concrete_Calculator calc, SharedPreferences[] settings) {
        this.calc = calc;
        this.settings = settings;
    }

    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        this.settings[0] = this.calc.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(this.settings[0], "sp_sav1", position);
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
