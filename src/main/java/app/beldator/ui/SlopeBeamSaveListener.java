/*
 * On a save click, reads six number fields and their six unit spinners, scales each number by a
 * factor chosen with the spinner position, and writes the scaled floats and the raw texts into one
 * editor of MyPrefsFile. The calculator activity serves as the Context for both the toast and the
 * preferences.
 */
package app.beldator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.beldator.util.CalcHelper;
import calculation.world.concretecalculator.Beam.Slope_Beam_Concrete_Calculator;

/**
 * Saves six slope-beam quantities to MyPrefsFile. The *1 keys hold each value scaled by its unit
 * factor, fraction included. The *2 keys hold the raw field text.
 */
public class SlopeBeamSaveListener implements View.OnClickListener {
    /**
     * Each field pairs with the spinner of the same material, whose selected position picks that
     * field's factor.
     */
    public final EditText aggregateEdit;
    public final Spinner aggregateUnitSpinner;
    public final EditText bagEdit;
    public final Spinner bagUnitSpinner;
    public final Slope_Beam_Concrete_Calculator calc;
    public final EditText concreteEdit;
    public final Spinner concreteUnitSpinner;
    public final EditText formworkEdit;
    public final Spinner formworkUnitSpinner;
    public final EditText sandEdit;
    public final Spinner sandUnitSpinner;
    public final EditText steelEdit;
    public final Spinner steelUnitSpinner;

    /**
     * Arguments come as six spinners, then six fields, each group in the order bag, sand,
     * aggregate, formwork, concrete, steel. Same-typed arguments swapped by mistake still compile
     * and save values under the wrong keys.
     */
    public SlopeBeamSaveListener(Slope_Beam_Concrete_Calculator calc, Spinner bagUnitSpinner, Spinner sandUnitSpinner, Spinner aggregateUnitSpinner, Spinner formworkUnitSpinner, Spinner concreteUnitSpinner, Spinner steelUnitSpinner, EditText bagEdit, EditText sandEdit, EditText aggregateEdit, EditText formworkEdit, EditText concreteEdit, EditText steelEdit) {
        this.calc = calc;
        this.bagUnitSpinner = bagUnitSpinner;
        this.sandUnitSpinner = sandUnitSpinner;
        this.aggregateUnitSpinner = aggregateUnitSpinner;
        this.formworkUnitSpinner = formworkUnitSpinner;
        this.concreteUnitSpinner = concreteUnitSpinner;
        this.steelUnitSpinner = steelUnitSpinner;
        this.bagEdit = bagEdit;
        this.sandEdit = sandEdit;
        this.aggregateEdit = aggregateEdit;
        this.formworkEdit = formworkEdit;
        this.concreteEdit = concreteEdit;
        this.steelEdit = steelEdit;
    }

    public void onClick(View arg0) {
        Toast.makeText(this.calc, "Saved!", Toast.LENGTH_SHORT).show();
        // A spinner with nothing selected reports position -1, which makes the table lookups below
        // throw.
        int bag_spinner_pos = this.bagUnitSpinner.getSelectedItemPosition();
        int sand_spinner_pos = this.sandUnitSpinner.getSelectedItemPosition();
        int aggregate_spinner_pos = this.aggregateUnitSpinner.getSelectedItemPosition();
        int formwork_spinner_pos = this.formworkUnitSpinner.getSelectedItemPosition();
        int concrete_spinner_pos = this.concreteUnitSpinner.getSelectedItemPosition();
        int steel_spinner_pos = this.steelUnitSpinner.getSelectedItemPosition();
        double bag = CalcHelper.parseDouble(this.bagEdit, CalcHelper.newBuilder("0"));
        double sand = CalcHelper.parseDouble(this.sandEdit, CalcHelper.newBuilder("0"));
        double aggregate = CalcHelper.parseDouble(this.aggregateEdit, CalcHelper.newBuilder("0"));
        double formwork = CalcHelper.parseDouble(this.formworkEdit, CalcHelper.newBuilder("0"));
        double concreteTemp = CalcHelper.parseDouble(this.concreteEdit, CalcHelper.newBuilder("0"));
        double steelTemp = CalcHelper.parseDouble(this.steelEdit, CalcHelper.newBuilder("0"));
        // unit conversion factors, indexed by the selected spinner position
        double[] stBag1 = new double[]{1.0d, 35.315d, 1.30795d, 0.354d};
        // Bag, sand, aggregate and concrete index one four-entry table, so their spinners must
        // list units in the same order; sand 2 at position 1 gives 2 × 35.315 = 70.63.
        double bagTemp = stBag1[bag_spinner_pos] * bag;
        double sandTemp = stBag1[sand_spinner_pos] * sand;
        double aggregTemp = stBag1[aggregate_spinner_pos] * aggregate;
        // Formwork uses its own three-entry table, so position 3 or more throws; 10 at position 1
        // gives 107.639.
        double formworkTemp = new double[]{1.0d, 10.7639d, 1.196d}[formwork_spinner_pos] * formwork;
        double concrete = stBag1[concrete_spinner_pos] * concreteTemp;
        // Example: steel 500 at position 2 gives 0.5, which is stored as 0.5.
        double steel = new double[]{1.0d, 2.2046d, 0.001d, 0.001102d}[steel_spinner_pos] * steelTemp;
        SharedPreferences.Editor editor = this.calc.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept, so 70.63 is stored as 70.63.
        editor.putFloat("s_bag1", (float) bagTemp);
        editor.putFloat("s_sand1", (float) sandTemp);
        editor.putFloat("s_aggregate1", (float) aggregTemp);
        editor.putFloat("s_concrete1", (float) concrete);
        editor.putFloat("s_formwork1", (float) formworkTemp);
        editor.putFloat("s_steel1", (float) steel);
        CalcHelper.putText(this.bagEdit, editor, "s_bag2");
        CalcHelper.putText(this.sandEdit, editor, "s_sand2");
        CalcHelper.putText(this.aggregateEdit, editor, "s_aggregate2");
        CalcHelper.putText(this.concreteEdit, editor, "s_concrete2");
        CalcHelper.putText(this.formworkEdit, editor, "s_formwork2");
        // Steel goes last through putTextAndSave, and onClick calls neither apply nor commit
        // itself, so new keys belong before this line.
        CalcHelper.putTextAndSave(this.steelEdit, editor, "s_steel2");
    }
}
