/*
 * Turns the six amounts on the foundation screen into saved preferences when its save button is
 * clicked. onClick reads each unit spinner's position and each field's number, then multiplies the
 * number by the factor at that position in a volume, area or mass table. It queues both the scaled
 * float and the raw field text on one editor. Bag, sand, aggregate and concrete share the
 * four-entry volume table, formwork uses the three-entry area table and steel the four-entry mass
 * table.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Foundation.Foundation_Concrete_Calculator;
import common.input.prefs.util.CalcHelper;

/**
 * Save handler for the foundation screen. Each quantity is scaled by the factor its unit spinner
 * selects, and the result is written to "MyPrefsFile" next to the typed text.
 */
public class FoundationSaveListener implements View.OnClickListener {
    public final Foundation_Concrete_Calculator calculator;
    /**
     * Spinners and fields are listed in the same order, bag to steel, and the constructor's
     * argument order must keep each spinner matched with its field.
     */
    public final Spinner bagUnitSpinner, sandUnitSpinner, aggregateUnitSpinner, formworkUnitSpinner, concreteUnitSpinner, steelUnitSpinner;
    public final EditText bagInput, sandInput, aggregateInput, formworkInput, concreteInput, steelInput;

    public FoundationSaveListener(Foundation_Concrete_Calculator calculator, Spinner bagUnitSpinner, Spinner sandUnitSpinner, Spinner aggregateUnitSpinner, Spinner formworkUnitSpinner, Spinner concreteUnitSpinner, Spinner steelUnitSpinner, EditText bagInput, EditText sandInput, EditText aggregateInput, EditText formworkInput, EditText concreteInput, EditText steelInput) {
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
        // The toast is raised before anything is read or stored, so it does not depend on how the
        // save turns out.
        Toast.makeText(calculator, "Saved!", Toast.LENGTH_SHORT).show();

        // These positions index straight into the factor tables, so each spinner's items must
        // follow its table's order and never outnumber its entries.
        int position1 = bagUnitSpinner.getSelectedItemPosition();
        int position2 = sandUnitSpinner.getSelectedItemPosition();
        int position3 = aggregateUnitSpinner.getSelectedItemPosition();
        int position4 = formworkUnitSpinner.getSelectedItemPosition();
        int position5 = concreteUnitSpinner.getSelectedItemPosition();
        int position6 = steelUnitSpinner.getSelectedItemPosition();

        double batchQuantity = CalcHelper.readDouble(bagInput, CalcHelper.newBuilder("0"));
        double sandQuantity = CalcHelper.readDouble(sandInput, CalcHelper.newBuilder("0"));
        double aggregateQuantity = CalcHelper.readDouble(aggregateInput, CalcHelper.newBuilder("0"));
        double formworkQuantity = CalcHelper.readDouble(formworkInput, CalcHelper.newBuilder("0"));
        double concreteQuantity = CalcHelper.readDouble(concreteInput, CalcHelper.newBuilder("0"));
        double steelQuantity = CalcHelper.readDouble(steelInput, CalcHelper.newBuilder("0"));

        // Position 0 has factor 1, so the first unit keeps the typed number; 3 at position 2
        // becomes 3 × 1.30795 = 3.92385, and 4 at position 3 becomes 1.416.
        double[] volumeConversionFactors = {1, 35.315, 1.30795, 0.354};
        double batchVolume = batchQuantity * volumeConversionFactors[position1];
        double sandVolume = sandQuantity * volumeConversionFactors[position2];
        double aggregateVolume = aggregateQuantity * volumeConversionFactors[position3];
        double concreteVolume = concreteQuantity * volumeConversionFactors[position5];

        // The table has only three entries, so the formwork spinner must stay within positions 0
        // to 2; 5 at position 1 becomes 53.8195.
        double[] areaConversionFactors = {1, 10.7639, 1.196};
        double formworkArea = formworkQuantity * areaConversionFactors[position4];

        // 500 at position 1 becomes 1102.3, and 2000 at position 3 becomes 2.204.
        double[] massConversionFactors = {1, 2.2046, 0.001, 0.001102};
        double steelMass = steelQuantity * massConversionFactors[position6];

        // This uses the same file and keys as Strip1SaveListener and Strip4SaveListener, so a save
        // here replaces whatever another screen saved last.
        SharedPreferences.Editor editor = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept: 70.63 is stored as 70.63, and 0.9 as 0.9.
        editor.putFloat("s_bag1", (float) batchVolume);
        editor.putFloat("s_sand1", (float) sandVolume);
        editor.putFloat("s_aggregate1", (float) aggregateVolume);
        editor.putFloat("s_concrete1", (float) concreteVolume);
        editor.putFloat("s_formwork1", (float) formworkArea);
        editor.putFloat("s_steel1", (float) steelMass);
        // The "2" keys keep the text exactly as typed. The converted amounts go under the
        // "1" keys.
        CalcHelper.putText(bagInput, editor, "s_bag2");
        CalcHelper.putText(sandInput, editor, "s_sand2");
        CalcHelper.putText(aggregateInput, editor, "s_aggregate2");
        CalcHelper.putText(concreteInput, editor, "s_concrete2");
        CalcHelper.putText(formworkInput, editor, "s_formwork2");
        // Steel's text is the one write done with putTextAndSave rather than putText, and it comes
        // after every other put on this editor.
        CalcHelper.putTextAndSave(steelInput, editor, "s_steel2");
    }
}
