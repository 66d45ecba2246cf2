/*
 * Saves the chosen position of a stepped-beam unit spinner as key sp_sav6 in preferences file
 * sp_sav1. SlopeSpinnerListener6 writes that same key, so the two screens overwrite each other's
 * saved choice.
 */
package app.beldator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.beldator.util.CalcHelper;
import calculation.world.concretecalculator.Beam.Stepped1_Beam_Concrete_Calculator;

public class Stepped1SpinnerListener6 implements AdapterView.OnItemSelectedListener {
    public final Stepped1_Beam_Concrete_Calculator calc;
    /**
     * Caller-owned array whose slot 0 receives the opened preferences on each selection, so it
     * must have at least one slot.
     */
    public final SharedPreferences[] settings;

    public Stepped1SpinnerListener6(Stepped1_Beam_Concrete_Calculator calc, SharedPreferences[] settings) {
        this.calc = calc;
        this.settings = settings;
    }

    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        this.settings[0] = this.calc.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveInt(this.settings[0], "sp_sav6", position);
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
