/*
 * Writes the selected position under key sp_sav6 through CalcHelper.saveSelection. The file it
 * opens is sp_sav1, like every other spinner listener here, even though its field is named
 * sp_sav2.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Pipe_Calvert_Concrete_Calculator;

public class PipeCalvertSpinnerListener6 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * The caller's one-element holder; element 0 is replaced with the opened preferences on every
     * pick, so the array needs at least one slot.
     */
    public final SharedPreferences[] sp_sav2;
    public final Pipe_Calvert_Concrete_Calculator activity;

    public PipeCalvertSpinnerListener6(Pipe_Calvert_Concrete_Calculator activity, SharedPreferences[] sp_sav2) {
        this.activity = activity;
        this.sp_sav2 = sp_sav2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav2[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The slope slab and wall foundation listeners numbered 6 share this key and file, so the
        // latest pick on any of those screens is what remains.
        CalcHelper.saveSelection(sp_sav2[0], "sp_sav6", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
