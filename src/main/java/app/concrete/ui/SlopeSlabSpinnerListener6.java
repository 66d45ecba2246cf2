/*
 * On every selection, opens preferences file sp_sav1, assigns it to element 0 of the caller's
 * array and stores the position under key sp_sav6 through CalcHelper.saveSelection.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Slope_Slab_Concrete_Calculator;

public class SlopeSlabSpinnerListener6 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * The caller sees the preferences instance through element 0 of this array, so the array must
     * hold at least one element.
     */
    public final SharedPreferences[] sp_sav1;
    public final Slope_Slab_Concrete_Calculator activity;

    public SlopeSlabSpinnerListener6(Slope_Slab_Concrete_Calculator activity, SharedPreferences[] sp_sav1) {
        this.activity = activity;
        this.sp_sav1 = sp_sav1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav1[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The pipe and wall foundation listeners numbered 6 write the same key in the same file,
        // so the last pick on any of those screens wins.
        CalcHelper.saveSelection(sp_sav1[0], "sp_sav6", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
