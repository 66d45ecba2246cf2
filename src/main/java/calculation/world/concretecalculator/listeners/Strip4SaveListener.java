/*
 * Handles the Strip4 screen's save button by converting six typed amounts and storing them in
 * preferences. For each material, the spinner position picks a factor from the volume, area or
 * mass table and the field's number is multiplied by it. The product is queued as a float beside
 * the field's raw text. The keys and file match the foundation and Strip1 save listeners, so
 * saving on any of these screens replaces the others' values.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Foundation.Strip4_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class Strip4SaveListener implements View.OnClickListener {

    /**
     * Used as the Context for the toast and for opening "MyPrefsFile".
     */
    public final Strip4_Concrete_Calculator calculator;
    /**
     * Spinners and fields run in the same order, bag to steel, and are matched by that position.
     */
    public final Spinner bagUnitSpinner, sandUnitSpinner, aggregateUnitSpinner, formworkUnitSpinner, concreteUnitSpinner, steelUnitSpinner;
    public final EditText bagInput, sandInput, aggregateInput, formworkInput, concreteInput, steelInput;

    public Strip4SaveListener(Strip4_Concrete_Calculator calculator,
                              Spinner bagUnitSpinner, Spinner sandUnitSpinner, Spinner aggregateUnitSpinner,
                              Spinner formworkUnitSpinner, Spinner concreteUnitSpinner, Spinner steelUnitSpinner,
                              EditText bagInput, EditText sandInput, EditText aggregateInput,
                              EditText formworkInput, EditText concreteInput, EditText steelInput) {
        this.calculator = calculator;
        this.bagUnitSpinner = bagUnitSpinner;
        this.sandUnitSpinner = sandUnitSpinner;
        this.aggregateUnitSpinner = aggregateUnitSpinner;
        this.formworkUnitSpinner = formworkUnitSpinner;
        this.concreteUnitSpinner = concreteUnitSpinner;
        this.steelUnitSpinner = steelUnitSpinner;
        this.bagInput = bagInput;
        this.sandInput = sandInput;
        this.aggregateInput = aggregateInput;
        this.formworkInput = formworkInput;
        this.concreteInput = concreteInput;
        this.steelInput = steelInput;
    }

    @Override
    public void onClick(View v) {
        // The toast goes up before any field is read, so it does not reflect the outcome of the
        // save.
        Toast.makeText(calculator, "Saved!", Toast.LENGTH_SHORT).show();

        // Each position becomes an index into one of the tables below, so spinner item order must
        // match table order exactly.
        int bagUnitPosition = bagUnitSpinner.getSelectedItemPosition();
        int sandUnitPosition = sandUnitSpinner.getSelectedItemPosition();
        int aggregateUnitPosition = aggregateUnitSpinner.getSelectedItemPosition();
        int formworkUnitPosition = formworkUnitSpinner.getSelectedItemPosition();
        int concreteUnitPosition = concreteUnitSpinner.getSelectedItemPosition();
        int steelUnitPosition = steelUnitSpinner.getSelectedItemPosition();

        double bagEntryQuantity = CalcHelper.readDouble(bagInput, CalcHelper.newBuilder("0"));
        double sandEntryQuantity = CalcHelper.readDouble(sandInput, CalcHelper.newBuilder("0"));
        double aggregateEntryQuantity = CalcHelper.readDouble(aggregateInput, CalcHelper.newBuilder("0"));
        double formworkEntryQuantity = CalcHelper.readDouble(formworkInput, CalcHelper.newBuilder("0"));
        double concreteEntryQuantity = CalcHelper.readDouble(concreteInput, CalcHelper.newBuilder("0"));
        double steelEntryQuantity = CalcHelper.readDouble(steelInput, CalcHelper.newBuilder("0"));

        // Factor 1 sits at position 0, so that unit passes the number through; 6 at position 1
        // becomes 211.89.
        double[] volume = {1, 35.315, 1.30795, 0.354};
        double bagQuantity = bagEntryQuantity * volume[bagUnitPosition];
        double sandQuantity = sandEntryQuantity * volume[sandUnitPosition];
        double aggregate = aggregateEntryQuantity * volume[aggregateUnitPosition];
        double concrete = concreteEntryQuantity * volume[concreteUnitPosition];

        // 8 at position 1 becomes 86.1112; the table has three entries, so only positions 0 to 2
        // are valid.
        double[] area = {1, 10.7639, 1.196};
        double formworkQuantity = formworkEntryQuantity * area[formworkUnitPosition];

        // Steel is scaled by mass: 10 at position 1 becomes 22.046, and 1000 at position 3 becomes
        // 1.102.
        double[] mass = {1, 2.2046, 0.001, 0.001102};
        double steelQuantity = steelEntryQuantity * mass[steelUnitPosition];

        // One editor gathers all twelve entries: six floats under the "1" keys and six texts under
        // the "2" keys.
        SharedPreferences.Editor editor = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept. For example, 3.92385 stays 3.92385.
        editor.putFloat("s_bag1", (float) bagQuantity);
        editor.putFloat("s_sand1", (float) sandQuantity);
        editor.putFloat("s_aggregate1", (float) aggregate);
        editor.putFloat("s_concrete1", (float) concrete);
        editor.putFloat("s_formwork1", (float) formworkQuantity);
        editor.putFloat("s_steel1", (float) steelQuantity);
        // The "2" keys hold the text as typed, so the screen can show what the user entered rather
        // than the converted number.
        CalcHelper.putText(bagInput, editor, "s_bag2");
        CalcHelper.putText(sandInput, editor, "s_sand2");
        CalcHelper.putText(aggregateInput, editor, "s_aggregate2");
        CalcHelper.putText(concreteInput, editor, "s_concrete2");
        CalcHelper.putText(formworkInput, editor, "s_formwork2");
        // Only the steel text uses putTextAndSave, and it is placed after every other put on the
        // editor.
        CalcHelper.putTextAndSave(steelInput, editor, "s_steel2");
    }
}
