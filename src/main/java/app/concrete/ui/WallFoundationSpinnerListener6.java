/*
 * For every selection, opens the sp_sav1 preferences file, puts it in slot 0 of the caller's array
 * and stores the position under key sp_sav6 through CalcHelper.saveSelection.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Wall_Foundation_Concrete_Calculator;

public class WallFoundationSpinnerListener6 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * One-element holder shared with the caller; the preferences opened on each pick are visible
     * to it through element 0.
     */
    public final SharedPreferences[] sp_sav2;
    public final Wall_Foundation_Concrete_Calculator activity;

    public WallFoundationSpinnerListener6(Wall_Foundation_Concrete_Calculator activity, SharedPreferences[] sp_sav2) {
        this.activity = activity;
        this.sp_sav2 = sp_sav2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav2[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The pipe and slope slab listeners numbered 6 share this key and file, so the last pick
        // on any of those screens is what stays stored.
        CalcHelper.saveSelection(sp_sav2[0], "sp_sav6", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
