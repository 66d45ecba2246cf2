/*
 * Saves the new position under key sp_sav5 in preferences file sp_sav1 through
 * CalcHelper.saveSelection, first assigning the opened file to element 0 of the shared array.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Wall_Foundation_Concrete_Calculator;

public class WallFoundationSpinnerListener5 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * Shared with the caller; element 0 is replaced on every pick, so the array cannot be empty.
     */
    public final SharedPreferences[] sp_sav2;
    public final Wall_Foundation_Concrete_Calculator activity;

    public WallFoundationSpinnerListener5(Wall_Foundation_Concrete_Calculator activity, SharedPreferences[] sp_sav2) {
        this.activity = activity;
        this.sp_sav2 = sp_sav2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav2[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The same key and file are written by the pipe and slope slab listeners numbered 5, so
        // the most recent pick overwrites the others.
        CalcHelper.saveSelection(sp_sav2[0], "sp_sav5", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
