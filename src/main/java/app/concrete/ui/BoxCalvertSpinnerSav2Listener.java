/*
 * Records a spinner choice of the Box_Calvert_Concrete_Calculator activity. Each pick writes its
 * zero-based position as an int under key "sp_sav2" in the private "sp_sav1" preferences file,
 * where a later read of that key can restore it.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Box_Calvert_Concrete_Calculator;

/**
 * Saves this spinner's position under "sp_sav2" in the shared file. The array slot always ends up
 * holding the latest handle.
 */
public class BoxCalvertSpinnerSav2Listener implements android.widget.AdapterView.OnItemSelectedListener {
    public final SharedPreferences[] sp_sav1;
    public final Box_Calvert_Concrete_Calculator activity;

    public BoxCalvertSpinnerSav2Listener(Box_Calvert_Concrete_Calculator activity, SharedPreferences[] sp_sav1) {
        this.activity = activity;
        this.sp_sav1 = sp_sav1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The file is opened on every pick rather than once, so slot 0 is filled even when the
        // caller left it null.
        sp_sav1[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        CalcHelper.saveSelection(sp_sav1[0], "sp_sav2", pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
