/*
 * Saves the chosen spinner position under key sp_sav4 in the preferences file sp_sav1 using
 * CalcHelper.saveSelection, and keeps the opened preferences in slot 0 of the shared holder array.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Pipe_Calvert_Concrete_Calculator;

public class PipeCalvertSpinnerListener4 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * The array is shared with the caller, and element 0 is overwritten on every pick, so it must
     * hold at least one slot.
     */
    public final SharedPreferences[] sp_sav1;
    public final Pipe_Calvert_Concrete_Calculator activity;

    public PipeCalvertSpinnerListener4(Pipe_Calvert_Concrete_Calculator activity, SharedPreferences[] sp_sav1) {
        this.activity = activity;
        this.sp_sav1 = sp_sav1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav1[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // Listeners numbered 4 on the slope slab and wall foundation screens use this same key and
        // file, so the latest pick overwrites the others.
        CalcHelper.saveSelection(sp_sav1[0], "sp_sav4", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
