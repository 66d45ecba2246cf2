/*
 * On each item pick, loads the "sp_sav1" preferences and passes them, with key "sp_sav3" and the
 * picked position, to CalcHelper.k.
 */
package app.beldator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.support.form.util.CalcHelper;
import calculation.world.concretecalculator.Beam.Stepped2_Beam_Concrete_Calculator;

public class Stepped2SpinnerSlot3Listener implements AdapterView.OnItemSelectedListener {
    public final Stepped2_Beam_Concrete_Calculator mCalc;
    public final SharedPreferences[] prefs;

    public Stepped2SpinnerSlot3Listener(Stepped2_Beam_Concrete_Calculator calc, SharedPreferences[] sp) {
        this.mCalc = calc;
        this.prefs = sp;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The file is the same "sp_sav1" used by the other slot listeners; only the key passed to
        // CalcHelper.k differs. Element 0 is shared with the caller.
        prefs[0] = mCalc.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.k(prefs[0], "sp_sav3", pos);
    }

    /**
     * With no selection, CalcHelper.k is not called and prefs[0] keeps its earlier value.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
