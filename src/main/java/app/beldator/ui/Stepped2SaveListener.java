/*
 * When clicked, takes six unit spinners and six number fields and scales each number by a factor.
 * The factor is chosen from a fixed table by the spinner's position. The six results go into the
 * "MyPrefsFile" preferences as floats under keys ending in 1. Each field is afterwards passed,
 * together with the same editor, to a CalcHelper call under a key ending in 2. The constructor
 * only keeps references, so everything is read from the views at the moment of the click.
 */
package app.beldator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.support.form.util.CalcHelper;
import calculation.world.concretecalculator.Beam.Stepped2_Beam_Concrete_Calculator;

public class Stepped2SaveListener implements View.OnClickListener {
    public final Stepped2_Beam_Concrete_Calculator mCalc;
    /**
     * Each spinner's position indexes its material's factor table, so its items must be ordered to
     * match that table.
     */
    public final Spinner bagSpUnit;
    public final Spinner sandSpUnit;
    public final Spinner aggegateSpUnit;
    public final Spinner formworkSpUnit;
    public final Spinner concreteSpUnit;
    public final Spinner steelSpUnit;
    /**
     * Each number field belongs with the spinner of the same material.
     */
    public final EditText bagEditSave;
    public final EditText sandEditSave;
    public final EditText aggegateEditSave;
    public final EditText formworkEditSave;
    public final EditText concreteEditSave;
    public final EditText steelEditSave;

    public Stepped2SaveListener(Stepped2_Beam_Concrete_Calculator calc, Spinner bagU, Spinner sandU, Spinner aggU, Spinner frU, Spinner conU, Spinner steU, EditText bagE, EditText sandE, EditText agE, EditText fmE, EditText coE, EditText steE) {
        this.mCalc = calc;
        this.bagSpUnit = bagU;
        this.sandSpUnit = sandU;
        this.aggegateSpUnit = aggU;
        this.formworkSpUnit = frU;
        this.concreteSpUnit = conU;
        this.steelSpUnit = steU;
        this.bagEditSave = bagE;
        this.sandEditSave = sandE;
        this.aggegateEditSave = agE;
        this.formworkEditSave = fmE;
        this.concreteEditSave = coE;
        this.steelEditSave = steE;
    }

    @Override
    public void onClick(View v) {
        // The toast is shown first, before any view is read.
        Toast.makeText(mCalc, "Saved!", Toast.LENGTH_SHORT).show();
        // Valid positions are 0 to 3 for bag, sand, aggregate, concrete and steel and 0 to 2 for
        // formwork. Anything outside makes the lookup throw ArrayIndexOutOfBoundsException.
        int bag = bagSpUnit.getSelectedItemPosition();
        int sand = sandSpUnit.getSelectedItemPosition();
        int agg = aggegateSpUnit.getSelectedItemPosition();
        int data1F = formworkSpUnit.getSelectedItemPosition();
        int data1B = concreteSpUnit.getSelectedItemPosition();
        int data1D = steelSpUnit.getSelectedItemPosition();
        // Each base amount is the double CalcHelper.q returns for the field, with
        // CalcHelper.e("0") as the second argument.
        double bagSave = CalcHelper.q(bagEditSave, CalcHelper.e("0"));
        double sandSave = CalcHelper.q(sandEditSave, CalcHelper.e("0"));
        double aggegateSave = CalcHelper.q(aggegateEditSave, CalcHelper.e("0"));
        double formworkSave = CalcHelper.q(formworkEditSave, CalcHelper.e("0"));
        double concreteSave = CalcHelper.q(concreteEditSave, CalcHelper.e("0"));
        double steelSave = CalcHelper.q(steelEditSave, CalcHelper.e("0"));
        // Bag, sand, aggregate and concrete all use this table; position 0 multiplies by 1.0 and
        // leaves the amount unchanged.
        double[] data1A = {1.0d, 35.315d, 1.30795d, 0.354d};
        // Formwork alone uses this table, so its spinner has three valid positions.
        double[] dataBA = {1.0d, 10.7639d, 1.196d};
        // Steel alone uses this table.
        double[] data1D2 = {1.0d, 2.2046d, 0.001d, 0.001102d};
        // Sand 0.5 at position 2 gives 0.5 × 1.30795 = 0.653975.
        double bagA = bagSave * data1A[bag];
        double sandA = sandSave * data1A[sand];
        double aggegateA = aggegateSave * data1A[agg];
        double concreteA = concreteSave * data1A[data1B];
        // Formwork 10 at position 2 gives 10 × 1.196 = 11.96.
        double formworkA = formworkSave * dataBA[data1F];
        // Steel 250 at position 3 gives 250 × 0.001102 = 0.2755; at position 0 it stays 250.
        double steelA = steelSave * data1D2[data1D];
        // This single editor receives every put below and is also passed to the CalcHelper calls
        // that follow.
        SharedPreferences.Editor editor = mCalc.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept, so 70.63 is stored as 70.63 and 0.9 as 0.9.
        editor.putFloat("s_bag1", (float) bagA);
        // The float cast loses any precision the double has beyond what a float holds.
        editor.putFloat("s_sand1", (float) sandA);
        editor.putFloat("s_aggregate1", (float) aggegateA);
        editor.putFloat("s_concrete1", (float) concreteA);
        editor.putFloat("s_formwork1", (float) formworkA);
        editor.putFloat("s_steel1", (float) steelA);
        // Each raw field is passed under a key ending in 2, next to its scaled float stored under
        // the key ending in 1.
        CalcHelper.n(bagEditSave, editor, "s_bag2");
        CalcHelper.n(sandEditSave, editor, "s_sand2");
        CalcHelper.n(aggegateEditSave, editor, "s_aggregate2");
        CalcHelper.n(concreteEditSave, editor, "s_concrete2");
        CalcHelper.n(formworkEditSave, editor, "s_formwork2");
        // Steel goes to CalcHelper.o rather than CalcHelper.n and is the last use of the editor
        // here.
        CalcHelper.o(steelEditSave, editor, "s_steel2");
    }
}
