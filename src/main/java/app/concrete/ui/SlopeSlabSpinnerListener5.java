/*
 * Writes the chosen position under key sp_sav5 in preferences file sp_sav1 through
 * CalcHelper.saveSelection, having first stored the opened file in element 0 of the array passed
 * in.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Slope_Slab_Concrete_Calculator;

public class SlopeSlabSpinnerListener5 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * One-slot array shared with the caller so the opened preferences can be reached outside this
     * listener.
     */
    public final SharedPreferences[] sp_sav1;
    public final Slope_Slab_Concrete_Calculator activity;

    public SlopeSlabSpinnerListener5(Slope_Slab_Concrete_Calculator activity, SharedPreferences[] sp_sav1) {
        this.activity = activity;
        this.sp_sav1 = sp_sav1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav1[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // Listeners numbered 5 on the pipe and wall foundation screens share this key and file, so
        // the most recent pick overwrites the others.
        CalcHelper.saveSelection(sp_sav1[0], "sp_sav5", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
