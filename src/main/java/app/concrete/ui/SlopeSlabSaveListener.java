/*
 * Converts six numeric inputs when the save view is clicked. Each field's number is multiplied by
 * a factor picked by its paired unit spinner and saved as a float in the "MyPrefsFile"
 * preferences, next to the field's raw text. The pairs are bag, sand, aggregate, formwork,
 * concrete and steel, fixed at construction. Bag, sand, aggregate and concrete share a four-entry
 * table, formwork has a three-entry table, and steel has its own four-entry table.
 * StairSaveListener writes the same file and keys, so a save on either screen replaces the values
 * the other stored.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Main.Slope_Slab_Concrete_Calculator;
import static shared.calc.input.util.CalcHelper.createBuilder;
import static shared.calc.input.util.CalcHelper.putFinalText;
import static shared.calc.input.util.CalcHelper.putText;
import static shared.calc.input.util.CalcHelper.readValue;

public class SlopeSlabSaveListener implements View.OnClickListener {

    public final Slope_Slab_Concrete_Calculator calculator;

    public final Spinner bagUnit;
    public final Spinner sandUnit;
    public final Spinner aggregateUnit;
    public final Spinner formworkUnit;
    public final Spinner concreteUnit;
    public final Spinner steelUnit;

    public final EditText bagInput;
    public final EditText sandInput;
    public final EditText aggregateInput;
    public final EditText formworkInput;
    public final EditText concreteInput;
    public final EditText steelInput;

    public SlopeSlabSaveListener(Slope_Slab_Concrete_Calculator calculator, Spinner bagUnit, Spinner sandUnit, Spinner aggregateUnit, Spinner formworkUnit, Spinner concreteUnit, Spinner steelUnit, EditText bagInput, EditText sandInput, EditText aggregateInput, EditText formworkInput, EditText concreteInput, EditText steelInput) {
        this.calculator = calculator;
        this.bagUnit = bagUnit;
        this.sandUnit = sandUnit;
        this.aggregateUnit = aggregateUnit;
        this.formworkUnit = formworkUnit;
        this.concreteUnit = concreteUnit;
        this.steelUnit = steelUnit;
        this.bagInput = bagInput;
        this.sandInput = sandInput;
        this.aggregateInput = aggregateInput;
        this.formworkInput = formworkInput;
        this.concreteInput = concreteInput;
        this.steelInput = steelInput;
    }

    @Override
    public void onClick(View v) {
        // The toast is requested before any reading or saving, so it appears even when a later
        // step throws.
        Toast.makeText(calculator, "Saved!", Toast.LENGTH_SHORT).show();
        double bagRate, sandRate, aggRate, formRate, conRate, steelRate;
        double bagAns, sandAns, aggAns, formAns, conAns, steelAns;
        // Each position indexes a conversion table directly below, so it must fall inside that
        // table. A spinner with nothing selected reports -1, which would throw
        // ArrayIndexOutOfBoundsException.
        int bagUnitPos = bagUnit.getSelectedItemPosition();
        int sandUnitPos = sandUnit.getSelectedItemPosition();
        int aggUnitPos = aggregateUnit.getSelectedItemPosition();
        int formUnitPos = formworkUnit.getSelectedItemPosition();
        int conUnitPos = concreteUnit.getSelectedItemPosition();
        int steelUnitPos = steelUnit.getSelectedItemPosition();
        // Every field gets a fresh builder made from "0", which is passed with the field to
        // readValue; readValue returns that field's rate.
        StringBuilder bagStringBuilder = createBuilder("0");
        bagRate = readValue(bagInput, bagStringBuilder);
        StringBuilder SandStringBuilder = createBuilder("0");
        sandRate = readValue(sandInput, SandStringBuilder);
        StringBuilder AggStringBuilder = createBuilder("0");
        aggRate = readValue(aggregateInput, AggStringBuilder);
        StringBuilder formStringBuilder = createBuilder("0");
        formRate = readValue(formworkInput, formStringBuilder);
        StringBuilder conStringBuilder = createBuilder("0");
        conRate = readValue(concreteInput, conStringBuilder);
        StringBuilder steelStringBuilder = createBuilder("0");
        steelRate = readValue(steelInput, steelStringBuilder);

        //Conversion of Unit Cement
        double[] cemConversions = {1, 35.315, 1.30795, 0.354};
        // A bag rate of 4 at position 2 gives 4 × 1.30795 = 5.2318, while position 0 keeps the
        // rate as it is.
        bagAns = bagRate * cemConversions[bagUnitPos];
        //sand conversion
        sandAns = sandRate * cemConversions[sandUnitPos];
        //Aggregate conversion
        aggAns = aggRate * cemConversions[aggUnitPos];
        //form work conversion
        double[] formConversions = {1, 10.7639, 1.196};
        // The formwork table has only three entries, so its spinner position must be 0 to 2; a
        // rate of 10 at position 1 gives 107.639.
        formAns = formRate * formConversions[formUnitPos];
        //concrete conversion
        conAns = conRate * cemConversions[conUnitPos];
        //steel work conversion
        double[] steelConversions = {1, 2.2046, 0.001, 0.001102};
        // Position 2 scales by 0.001, so a rate of 500 becomes 0.5, which is stored as 0.5 below.
        steelAns = steelRate * steelConversions[steelUnitPos];


        // Opened in private mode; any screen reading these values back must use this same file
        // name and these keys.
        SharedPreferences preferences = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The fraction is kept: 70.63 is stored as 70.63 and -0.5 as -0.5.
        editor.putFloat("s_bag1", (float) bagAns);
        editor.putFloat("s_sand1", (float) sandAns);
        editor.putFloat("s_aggregate1", (float) aggAns);
        editor.putFloat("s_concrete1", (float) conAns);
        editor.putFloat("s_formwork1", (float) formAns);
        editor.putFloat("s_steel1", (float) steelAns);
        // The "2" keys keep the raw field text next to the converted "1" numbers, so
        // the two can differ in unit and precision.
        putText(bagInput, editor, "s_bag2");
        putText(sandInput, editor, "s_sand2");
        putText(aggregateInput, editor, "s_aggregate2");
        putText(concreteInput, editor, "s_concrete2");
        putText(formworkInput, editor, "s_formwork2");
        // Steel's text is the final editor call and goes through putFinalText rather than putText.
        putFinalText(steelInput, editor, "s_steel2");

    }
}
