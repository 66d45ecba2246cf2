/*
 * Each pick opens the private preferences file sp_sav1, stores it in slot 0 of the caller's array
 * and saves the selected position under key sp_sav2 through CalcHelper.saveSelection. The field is
 * named sp_sav2, but the file opened is sp_sav1.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Wall_Foundation_Concrete_Calculator;

public class WallFoundationSpinnerListener2 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * Holder array shared with the caller; element 0 is overwritten on each pick, so it must have
     * one slot.
     */
    public final SharedPreferences[] sp_sav2;
    public final Wall_Foundation_Concrete_Calculator activity;

    public WallFoundationSpinnerListener2(Wall_Foundation_Concrete_Calculator activity, SharedPreferences[] sp_sav2) {
        this.activity = activity;
        this.sp_sav2 = sp_sav2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav2[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The pipe and slope slab listeners numbered 2 use this key and file as well, so the
        // latest pick on any of those screens wins.
        CalcHelper.saveSelection(sp_sav2[0], "sp_sav2", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
