/*
 * When the save button is clicked, takes the six amount fields with their unit spinners, converts
 * each amount by multiplying it with the factor at the spinner's position, and writes the results
 * to the private preferences file MyPrefsFile. Each field is parsed by CalcHelper.parseAmount with
 * a fresh builder from CalcHelper.newBuilder("0"). The converted values go in as floats under keys
 * ending in 1. CalcHelper then writes each field's own content under the matching key ending in 2.
 * The views and activity are fixed at construction.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.concrete.util.CalcHelper;
import calculation.world.concretecalculator.Main.Wall_Foundation_Concrete_Calculator;

public class WallFoundationSaveListener implements View.OnClickListener {
    public final Spinner bagUnitSpinner, sandUnitSpinner, aggregateUnitSpinner, formworkUnitSpinner, concreteUnitSpinner, steelUnitSpinner;
    public final EditText bagAmountField, sandAmountField, aggregateAmountField, formworkAmountField, concreteAmountField, steelAmountField;
    public final Wall_Foundation_Concrete_Calculator activity;

    /**
     * The onClick method pairs each spinner with the field of the same quantity by parameter
     * position, so callers must keep the bag, sand, aggregate, formwork, concrete and steel order
     * in both groups.
     */
    public WallFoundationSaveListener(Wall_Foundation_Concrete_Calculator activity,
                                      Spinner bagUnitSpinner, Spinner sandUnitSpinner, Spinner aggregateUnitSpinner, 
                                      Spinner formworkUnitSpinner, Spinner concreteUnitSpinner, Spinner steelUnitSpinner, 
                                      EditText bagAmountField, EditText sandAmountField, EditText aggregateAmountField, 
                                      EditText formworkAmountField, EditText concreteAmountField,EditText steelAmountField) {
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
        // The toast appears before any input is read, so it shows even if a later step fails.
        Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
        // Positions index the factor tables directly: 0 to 3 for bag, sand, aggregate, concrete
        // and steel, and 0 to 2 for formwork. Any other value, for example no selection, throws
        // ArrayIndexOutOfBoundsException.
        int bagUnit = bagUnitSpinner.getSelectedItemPosition();
        int sandUnit = sandUnitSpinner.getSelectedItemPosition();
        int aggregateUnit = aggregateUnitSpinner.getSelectedItemPosition();
        int formworkUnit = formworkUnitSpinner.getSelectedItemPosition();
        int concreteUnit = concreteUnitSpinner.getSelectedItemPosition();
        int steelUnit = steelUnitSpinner.getSelectedItemPosition();

        // Each of the six parses gets its own builder, so none of them shares a builder with
        // another.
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

        // The first entry of each table is 1, so position 0 stores the parsed amount unchanged.
        // Bag, concrete, sand and aggregate use identical tables.
        double[] bagFactors = {1, 35.315, 1.30795, 0.354};
        double[] concreteFactors = {1, 35.315, 1.30795, 0.354};
        double[] sandFactors = {1, 35.315, 1.30795, 0.354};
        double[] aggregateFactors = {1, 35.315, 1.30795, 0.354};
        // Only three entries here, unlike the four in the other tables.
        double[] formworkFactors = {1, 10.7639, 1.196};
        double[] steelFactors = {1, 2.2046, 0.001, 0.001102};

        // Example: an amount of 2.0 at position 1 gives 70.63, which is stored as it is. At
        // position 3 it gives 0.708.
        double bagTwo = bagOne * bagFactors[bagUnit];
        double concreteTwo = concreteOne * concreteFactors[concreteUnit];
        double sandTwo = sandOne * sandFactors[sandUnit];
        // Example: an aggregate amount of 6 at position 2 gives 6 × 1.30795 = 7.8477.
        double aggregateTwo = aggregateOne * aggregateFactors[aggregateUnit];
        // Example: a formwork amount of 3 at position 2 gives 3 × 1.196 = 3.588.
        double formworkTwo = formworkOne * formworkFactors[formworkUnit];
        // Example: a steel amount of 2500 at position 2 gives 2.5, which is stored as it is.
        double steelTwo = steelOne * steelFactors[steelUnit];

        // The pipe and culvert save listener uses this same file and these same keys, so a save on
        // either screen replaces the other's values.
        SharedPreferences sharedPref = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The fraction is kept.
        editor.putFloat("s_bag1", (float) bagTwo);
        editor.putFloat("s_sand1", (float) sandTwo);
        editor.putFloat("s_aggregate1", (float) aggregateTwo);
        editor.putFloat("s_concrete1", (float) concreteTwo);
        editor.putFloat("s_formwork1", (float) formworkTwo);
        editor.putFloat("s_steel1", (float) steelTwo);
        // Keys ending in 2 are filled from the fields through CalcHelper, not from the converted
        // values, so both forms are written on each save.
        CalcHelper.putAmount(bagAmountField, editor, "s_bag2");
        CalcHelper.putAmount(sandAmountField, editor, "s_sand2");
        CalcHelper.putAmount(aggregateAmountField, editor, "s_aggregate2");
        CalcHelper.putAmount(concreteAmountField, editor, "s_concrete2");
        CalcHelper.putAmount(formworkAmountField, editor, "s_formwork2");
        // Steel uses putAmountString, where the other five amounts use putAmount.
        CalcHelper.putAmountString(steelAmountField, editor, "s_steel2");
    }
}
