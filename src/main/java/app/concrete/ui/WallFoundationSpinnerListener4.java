/*
 * Records each chosen position under key sp_sav4 in the private preferences file sp_sav1 through
 * CalcHelper.saveSelection, keeping that file's instance in slot 0 of the caller's array.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Wall_Foundation_Concrete_Calculator;

public class WallFoundationSpinnerListener4 implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * One-slot holder shared with the caller, so the preferences assigned here are visible outside
     * this listener.
     */
    public final SharedPreferences[] sp_sav2;
    public final Wall_Foundation_Concrete_Calculator activity;

    public WallFoundationSpinnerListener4(Wall_Foundation_Concrete_Calculator activity, SharedPreferences[] sp_sav2) {
        this.activity = activity;
        this.sp_sav2 = sp_sav2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav2[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The pipe and slope slab listeners numbered 4 write the same key and file, so whichever
        // screen picks last decides the stored value.
        CalcHelper.saveSelection(sp_sav2[0], "sp_sav4", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
