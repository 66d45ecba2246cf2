/*
 * Records every selection by writing the position under key sp_sav5 in preferences file sp_sav1
 * through CalcHelper, after storing that preferences object in element 0 of the caller's array.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Pipe_Calvert_Concrete_Calculator;

public class PipeCalvertSpinnerListener5 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * Shared one-slot holder; the caller sees whatever preferences instance this listener last
     * assigned to element 0.
     */
    public final SharedPreferences[] sp_sav1;
    public final Pipe_Calvert_Concrete_Calculator activity;

    public PipeCalvertSpinnerListener5(Pipe_Calvert_Concrete_Calculator activity, SharedPreferences[] sp_sav1) {
        this.activity = activity;
        this.sp_sav1 = sp_sav1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav1[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // Slope slab and wall foundation listeners numbered 5 write this same key and file, so
        // whichever screen changes it last wins.
        CalcHelper.saveSelection(sp_sav1[0], "sp_sav5", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
