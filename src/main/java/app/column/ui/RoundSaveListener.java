/*
 * Stores the round calculator's six material quantities when save is clicked, both scaled and as
 * typed. Each click shows a toast, reads each spinner's position, parses the paired text field
 * through CalcHelper and multiplies the result by the factor at that position in the material's
 * table. It then writes the six scaled amounts and the six raw texts to the activity's MyPrefsFile
 * preferences. Spinners and fields are fixed at construction and paired by material.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;
import shared.util.calc.helper.CalcHelper;

public class RoundSaveListener implements View.OnClickListener {
    /**
     * Acts as the Context for the toast and for opening the preferences.
     */
    public final Round_Column_Concrete_Calculator calculator;
    public final Spinner bagUnitSpinner;
    public final Spinner sandUnitSpinner;
    public final Spinner aggregateUnitSpinner;
    public final Spinner formworkUnitSpinner;
    public final Spinner concreteUnitSpinner;
    public final Spinner steelUnitSpinner;
    public final EditText bagInput;
    public final EditText sandInput;
    public final EditText aggregateInput;
    public final EditText formworkInput;
    public final EditText concreteInput;
    public final EditText steelInput;

    public RoundSaveListener(Round_Column_Concrete_Calculator calculator,
                             Spinner bagUnitSpinner,
                             Spinner sandUnitSpinner,
                             Spinner aggregateUnitSpinner,
                             Spinner formworkUnitSpinner,
                             Spinner concreteUnitSpinner,
                             Spinner steelUnitSpinner,
                             EditText bagInput,
                             EditText sandInput,
                             EditText aggregateInput,
                             EditText formworkInput,
                             EditText concreteInput,
                             EditText steelInput) {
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
    public void onClick(View view) {
        Toast.makeText(calculator, "Saved!", Toast.LENGTH_SHORT).show();
        // Each position goes straight into a factor table, so it must be in range: 0 to 3 for the
        // four-entry tables and 0 to 2 for shuttering. A Spinner with no selection reports -1,
        // which throws ArrayIndexOutOfBoundsException.
        int bagHave = bagUnitSpinner.getSelectedItemPosition();
        int sandHave = sandUnitSpinner.getSelectedItemPosition();
        int aggrHave = aggregateUnitSpinner.getSelectedItemPosition();
        int formHave = formworkUnitSpinner.getSelectedItemPosition();
        int concHave = concreteUnitSpinner.getSelectedItemPosition();
        int steelHave = steelUnitSpinner.getSelectedItemPosition();

        // A separate builder from builderOf("0") goes with each field into parseAppended, whose
        // double result is the value before scaling.
        StringBuilder sbBag = CalcHelper.builderOf("0");
        double bagOld = CalcHelper.parseAppended(bagInput, sbBag);

        StringBuilder sbSand = CalcHelper.builderOf("0");
        double sandOld = CalcHelper.parseAppended(sandInput, sbSand);

        StringBuilder sbAggr = CalcHelper.builderOf("0");
        double aggrOld = CalcHelper.parseAppended(aggregateInput, sbAggr);

        StringBuilder sbForm = CalcHelper.builderOf("0");
        double formOld = CalcHelper.parseAppended(formworkInput, sbForm);

        StringBuilder sbConc = CalcHelper.builderOf("0");
        double concOld = CalcHelper.parseAppended(concreteInput, sbConc);

        StringBuilder sbSteel = CalcHelper.builderOf("0");
        double steelOld = CalcHelper.parseAppended(steelInput, sbSteel);

        // Unit conversion factors, indexed by the selected spinner position
        double[] cement = {1.0, 35.315, 1.30795, 0.354};
        // At position 2 the factor is 1.30795, so a typed 10 becomes 13.0795.
        double bagNew = bagOld * cement[bagHave];

        double[] sand = {1.0, 35.315, 1.30795, 0.354};
        double sandNew = sandOld * sand[sandHave];

        double[] aggregate = {1.0, 35.315, 1.30795, 0.354};
        double aggrNew = aggregate[aggrHave] * aggrOld;

        // Shuttering has only three entries: a typed 2 becomes 21.5278 at position 1 and 2.392 at
        // position 2.
        double[] shuttering = {1.0, 10.7639, 1.196};
        double formNew = formOld * shuttering[formHave];

        double[] concreteValues = {1.0, 35.315, 1.30795, 0.354};
        double concNew = concreteValues[concHave] * concOld;

        // At position 1 a typed 5 becomes 11.023.
        double[] steel = {1.0, 2.2046, 0.001, 0.001102};
        // Steel 500 at position 2 gives 500 × 0.001 = 0.5, which is stored as 0.5.
        double steelNew = steel[steelHave] * steelOld;

        // Readers of these keys must open this same file name, since another name opens a separate
        // store.
        SharedPreferences prefs = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The "1" keys hold the converted amounts, fraction included, and the "2" keys hold the
        // text as typed.
        editor.putFloat("s_bag1", (float) bagNew);
        // Each cast to float keeps only about seven significant digits of the double.
        editor.putFloat("s_sand1", (float) sandNew);
        editor.putFloat("s_aggregate1", (float) aggrNew);
        editor.putFloat("s_concrete1", (float) concNew);
        editor.putFloat("s_formwork1", (float) formNew);
        editor.putFloat("s_steel1", (float) steelNew);
        CalcHelper.putText(bagInput, editor, "s_bag2");
        CalcHelper.putText(sandInput, editor, "s_sand2");
        CalcHelper.putText(aggregateInput, editor, "s_aggregate2");
        CalcHelper.putText(concreteInput, editor, "s_concrete2");
        CalcHelper.putText(formworkInput, editor, "s_formwork2");
        // Puts reach the file only through commit or apply, neither of which is called directly
        // here. This helper call must stay last, with any new put placed before it.
        CalcHelper.putTextAndCommit(steelInput, editor, "s_steel2");
    }
}
