/*
 * Saves the Strip1 screen's six material amounts when its save button is pressed. The handler
 * scales each field's number by the factor that its unit spinner's position selects. It then
 * queues the scaled value as a float under a "1" key and the field's raw text under a "2" key on
 * one editor. It shares tables, file and keys with FoundationSaveListener and Strip4SaveListener,
 * so the three overwrite each other's saved values.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Foundation.Strip1_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

public class Strip1SaveListener implements View.OnClickListener {

    /**
     * Serves as the Context for both the toast and the preferences file.
     */
    public final Strip1_Concrete_Calculator calculator;
    /**
     * Each spinner is paired with the field at the same place in the next list, bag through steel.
     */
    public final Spinner bagUnitSpinner, sandUnitSpinner, aggregateUnitSpinner, formworkUnitSpinner, concreteUnitSpinner, steelUnitSpinner;
    public final EditText bagInput, sandInput, aggregateInput, formworkInput, concreteInput, steelInput;

    public Strip1SaveListener(Strip1_Concrete_Calculator calculator,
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
        // Shown before any reading or writing happens, so it appears whatever the save does next.
        Toast.makeText(calculator, "Saved!", Toast.LENGTH_SHORT).show();

        // Each position is used directly as an array index below, so a spinner must never offer
        // more units than its table holds.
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

        // Position 0 multiplies by 1 and keeps the number as entered; 10 at position 2 becomes
        // 13.0795.
        double[] volumeUnits = {1, 35.315, 1.30795, 0.354};
        double bagQuantity = bagEntryQuantity * volumeUnits[bagUnitPosition];
        double sandQuantity = sandEntryQuantity * volumeUnits[sandUnitPosition];
        double aggregateQuantity = aggregateEntryQuantity * volumeUnits[aggregateUnitPosition];
        double concreteQuantity = concreteEntryQuantity * volumeUnits[concreteUnitPosition];

        // 2 at position 2 becomes 2 × 1.196 = 2.392; positions beyond 2 have no factor.
        double[] areaUnits = {1, 10.7639, 1.196};
        double formworkQuantity = formworkEntryQuantity * areaUnits[formworkUnitPosition];

        // Position 2 scales by 0.001, so 750 becomes 0.75.
        double[] massUnits = {1, 2.2046, 0.001, 0.001102};
        double steelQuantity = steelEntryQuantity * massUnits[steelUnitPosition];

        // One editor collects all twelve entries: six floats under the "1" keys and six texts
        // under the "2" keys.
        SharedPreferences.Editor editor = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept. The 0.5 above is stored as 0.5, and 3.54 as 3.54.
        editor.putFloat("s_bag1", (float) bagQuantity);
        editor.putFloat("s_sand1", (float) sandQuantity);
        editor.putFloat("s_aggregate1", (float) aggregateQuantity);
        editor.putFloat("s_concrete1", (float) concreteQuantity);
        editor.putFloat("s_formwork1", (float) formworkQuantity);
        editor.putFloat("s_steel1", (float) steelQuantity);
        // The typed text goes under the "2" keys, separate from the converted amounts under
        // the "1" keys.
        CalcHelper.putText(bagInput, editor, "s_bag2");
        CalcHelper.putText(sandInput, editor, "s_sand2");
        CalcHelper.putText(aggregateInput, editor, "s_aggregate2");
        CalcHelper.putText(concreteInput, editor, "s_concrete2");
        CalcHelper.putText(formworkInput, editor, "s_formwork2");
        // putTextAndSave is used only for this last field, after every other put on this editor.
        CalcHelper.putTextAndSave(steelInput, editor, "s_steel2");
    }
}
