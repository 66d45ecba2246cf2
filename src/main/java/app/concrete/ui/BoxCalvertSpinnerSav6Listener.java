/*
 * Persists the position picked in one spinner of the Box_Calvert_Concrete_Calculator activity as
 * an int under key "sp_sav6". It writes to the private "sp_sav1" preferences file, the same file
 * the sav1 to sav5 listeners write to.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Box_Calvert_Concrete_Calculator;

/**
 * Saves this spinner's position under "sp_sav6". Slot 0 of the shared array always ends up holding
 * the handle used last.
 */
public class BoxCalvertSpinnerSav6Listener implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * On each pick, slot 0 receives the handle of the "sp_sav1" file, and this class writes only
     * that slot.
     */
    public final SharedPreferences[] sp_sav2;
    public final Box_Calvert_Concrete_Calculator activity;

    public BoxCalvertSpinnerSav6Listener(Box_Calvert_Concrete_Calculator activity, SharedPreferences[] sp_sav2) {
        this.activity = activity;
        this.sp_sav2 = sp_sav2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        sp_sav2[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(sp_sav2[0], "sp_sav6", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
