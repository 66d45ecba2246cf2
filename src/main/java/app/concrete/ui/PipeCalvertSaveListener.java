/*
 * On a click, reads six amount fields and their six unit spinners, multiplies each amount by a
 * factor chosen by its spinner's position, and writes the results into the private preferences
 * file MyPrefsFile. Each amount is parsed by CalcHelper.parseAmount with its own builder made by
 * CalcHelper.newBuilder("0"), then scaled by the matching factor table. The scaled values are
 * stored as floats under keys ending in 1. Keys ending in 2 are filled from the fields themselves
 * by CalcHelper. Every view and the activity arrive through the constructor and are held in final
 * fields.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Pipe_Calvert_Concrete_Calculator;

public class PipeCalvertSaveListener implements View.OnClickListener {
    public final Spinner bagUnitSpinner, sandUnitSpinner, aggregateUnitSpinner, formworkUnitSpinner, concreteUnitSpinner, steelUnitSpinner;
    public final EditText bagAmountField, sandAmountField, aggregateAmountField, formworkAmountField, concreteAmountField, steelAmountField;
    public final Pipe_Calvert_Concrete_Calculator activity;

    /**
     * Spinners and fields must be passed in matching order, because onClick pairs bagUnitSpinner
     * with bagAmountField, sandUnitSpinner with sandAmountField, and so on; nothing here checks
     * that a pair belongs together.
     */
    public PipeCalvertSaveListener(Pipe_Calvert_Concrete_Calculator activity, Spinner bagUnitSpinner, Spinner sandUnitSpinner, Spinner aggregateUnitSpinner, Spinner formworkUnitSpinner, Spinner concreteUnitSpinner, Spinner steelUnitSpinner, EditText bagAmountField, EditText sandAmountField, EditText aggregateAmountField, EditText formworkAmountField, EditText concreteAmountField,EditText steelAmountField) {
        this.activity = activity;
        this.bagUnitSpinner = bagUnitSpinner;
        this.sandUnitSpinner = sandUnitSpinner;
        this.aggregateUnitSpinner = aggregateUnitSpinner;
        this.formworkUnitSpinner = formworkUnitSpinner;
        this.concreteUnitSpinner = concreteUnitSpinner;
        this.steelUnitSpinner = steelUnitSpinner;
        this.bagAmountField = bagAmountField;
        this.sandAmountField = sandAmountField;
        this.aggregateAmountField = aggregateAmountField;
        this.formworkAmountField = formworkAmountField;
        this.concreteAmountField = concreteAmountField;
        this.steelAmountField = steelAmountField;
    }

    @Override
    public void onClick(View v) {
        // The confirmation toast is shown first, before any spinner or field is read.
        Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
        // Each position is used unchanged as an index into a factor table below, so it must fall
        // inside that table. That is 0 to 3 for the four-entry tables and 0 to 2 for formwork;
        // anything else throws ArrayIndexOutOfBoundsException.
        int bagUnit = bagUnitSpinner.getSelectedItemPosition();
        int sandUnit = sandUnitSpinner.getSelectedItemPosition();
        int aggregateUnit = aggregateUnitSpinner.getSelectedItemPosition();
        int formworkUnit = formworkUnitSpinner.getSelectedItemPosition();
        int concreteUnit = concreteUnitSpinner.getSelectedItemPosition();
        int steelUnit = steelUnitSpinner.getSelectedItemPosition();
        // Every field gets its own builder from CalcHelper.newBuilder("0"), so no builder is
        // shared between the six parses.
        StringBuilder bagBuilder = CalcHelper.newBuilder("0");
        double bagOne = CalcHelper.parseAmount(bagAmountField, bagBuilder);
        StringBuilder sandBuilder = CalcHelper.newBuilder("0");
        double sandOne = CalcHelper.parseAmount(sandAmountField, sandBuilder);
        StringBuilder aggregateBuilder = CalcHelper.newBuilder("0");
        double aggregateOne = CalcHelper.parseAmount(aggregateAmountField, aggregateBuilder);
        StringBuilder formworkBuilder = CalcHelper.newBuilder("0");
        double formworkOne = CalcHelper.parseAmount(formworkAmountField, formworkBuilder);
        StringBuilder concreteBuilder = CalcHelper.newBuilder("0");
        double concreteOne = CalcHelper.parseAmount(concreteAmountField, concreteBuilder);
        StringBuilder steelBuilder = CalcHelper.newBuilder("0");
        double steelOne = CalcHelper.parseAmount(steelAmountField, steelBuilder);
        // Index 0 holds 1 in every table, so the first spinner position leaves an amount
        // unchanged. The bag, concrete, sand and aggregate tables hold the same four values.
        double[] bagFactors = {1, 35.315, 1.30795, 0.354};
        double[] concreteFactors = {1, 35.315, 1.30795, 0.354};
        double[] sandFactors = {1, 35.315, 1.30795, 0.354};
        double[] aggregateFactors = {1, 35.315, 1.30795, 0.354};
        // Formwork has only three factors, so its spinner position has to be 0, 1 or 2 for the
        // lookup to succeed.
        double[] formworkFactors = {1, 10.7639, 1.196};
        double[] steelFactors = {1, 2.2046, 0.001, 0.001102};
        // Example: 3.0 at position 2 gives 3.92385, which is stored as it is.
        double bagTwo = bagOne * bagFactors[bagUnit];
        // Example: a concrete amount of 4 at position 3 gives 4 × 0.354 = 1.416.
        double concreteTwo = concreteOne * concreteFactors[concreteUnit];
        double sandTwo = sandOne * sandFactors[sandUnit];
        double aggregateTwo = aggregateOne * aggregateFactors[aggregateUnit];
        // Example: a formwork amount of 5 at position 1 gives 5 × 10.7639 = 53.8195.
        double formworkTwo = formworkOne * formworkFactors[formworkUnit];
        // Example: 1000 at position 3 gives 1.102, which is stored as it is.
        double steelTwo = steelOne * steelFactors[steelUnit];
        // The wall foundation save listener writes this same file and these same keys, so a save
        // on either screen replaces what the other stored.
        SharedPreferences sharedPref = activity.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The fraction is kept, so an amount under 1 after conversion is stored as it is.
        editor.putFloat("s_bag1", (float) bagTwo);
        editor.putFloat("s_sand1", (float) sandTwo);
        editor.putFloat("s_aggregate1", (float) aggregateTwo);
        editor.putFloat("s_concrete1", (float) concreteTwo);
        editor.putFloat("s_formwork1", (float) formworkTwo);
        editor.putFloat("s_steel1", (float) steelTwo);
        // These keys take their values from the amount fields through CalcHelper, not from the
        // scaled values above.
        CalcHelper.putAmount(bagAmountField, editor, "s_bag2");
        CalcHelper.putAmount(sandAmountField, editor, "s_sand2");
        CalcHelper.putAmount(aggregateAmountField, editor, "s_aggregate2");
        CalcHelper.putAmount(concreteAmountField, editor, "s_concrete2");
        CalcHelper.putAmount(formworkAmountField, editor, "s_formwork2");
        // Steel goes through putAmountString, while the other five amounts use putAmount.
        CalcHelper.putAmountString(steelAmountField, editor, "s_steel2");
    }
}
