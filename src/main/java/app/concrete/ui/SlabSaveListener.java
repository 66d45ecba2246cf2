/*
 * Saves six material amounts into the "MyPrefsFile" preferences when its view is clicked. For each
 * material the handler takes the unit spinner's position, has CalcHelper parse the paired field
 * and scales the number by the factor at that position. The scaled float goes under s_bag1,
 * s_sand1 and the like, and the typed text follows under the "2" keys, with putTextAndSave
 * handling steel last. BoxCalvertSaveListener and WallSaveListener use the same file and keys, so
 * each overwrites what the others saved.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Main.Slab_Concrete_Calculator;
import app.common.input.util.CalcHelper;

public class SlabSaveListener implements View.OnClickListener{
    /**
     * Context for both the Toast and getSharedPreferences.
     */
    public final Slab_Concrete_Calculator calculator;
    /**
     * Selected positions index the factor tables in onClick: at most 3 for the volume and steel
     * spinners, at most 2 for formworkUnit.
     */
    public final Spinner bagUnit, sandUnit, aggregateUnit, formworkUnit, concreteUnit, steelUnit;
    public final EditText bagQuantity,  sandQuantity,  aggregateQuantity, formworkQuantity, concreteQuantity, steelQuantity;

    public SlabSaveListener(Slab_Concrete_Calculator calculator, Spinner bagUnit, Spinner sandUnit,
                            Spinner aggregateUnit, Spinner formworkUnit, Spinner concreteUnit, Spinner steelUnit,
                            EditText bagQuantity, EditText sandQuantity, EditText aggregateQuantity, EditText formworkQuantity,
                            EditText concreteQuantity, EditText steelQuantity) {
        // All twelve views are captured here but read only on click, so the values saved are those
        // on screen at click time.
        this.calculator = calculator;
        this.bagUnit = bagUnit;
        this.sandUnit = sandUnit;
        this.aggregateUnit = aggregateUnit;
        this.formworkUnit = formworkUnit;
        this.concreteUnit = concreteUnit;
        this.steelUnit = steelUnit;
        this.bagQuantity = bagQuantity;
        this.sandQuantity = sandQuantity;
        this.aggregateQuantity = aggregateQuantity;
        this.formworkQuantity = formworkQuantity;
        this.concreteQuantity = concreteQuantity;
        this.steelQuantity = steelQuantity;
    }

    @Override
    public void onClick(View view) {
        // The toast is raised before any reading or writing happens.
        Toast.makeText(calculator, "Saved!", Toast.LENGTH_SHORT).show();

        // Get user selected unit indexes
        int bagUnitIndex = bagUnit.getSelectedItemPosition();
        int sandUnitIndex = sandUnit.getSelectedItemPosition();
        int aggregateUnitIndex = aggregateUnit.getSelectedItemPosition();
        int formworkUnitIndex = formworkUnit.getSelectedItemPosition();
        int concreteUnitIndex = concreteUnit.getSelectedItemPosition();
        int steelUnitIndex = steelUnit.getSelectedItemPosition();

        // Parse the entered values
        StringBuilder bagValueStr = CalcHelper.builderOf("0");
        // A separate builderOf("0") call is made for every field, and only the parsed double moves
        // on to the conversion step.
        double bagValue = CalcHelper.appendAndParse(bagQuantity, bagValueStr);
        StringBuilder sandValueStr = CalcHelper.builderOf("0");
        double sandValue = CalcHelper.appendAndParse(sandQuantity, sandValueStr);
        StringBuilder aggregateValueStr = CalcHelper.builderOf("0");
        double aggregateValue = CalcHelper.appendAndParse(aggregateQuantity, aggregateValueStr);
        StringBuilder formworkValueStr = CalcHelper.builderOf("0");
        double formworkValue = CalcHelper.appendAndParse(formworkQuantity, formworkValueStr);
        StringBuilder concreteValueStr = CalcHelper.builderOf("0");
        double concreteValue = CalcHelper.appendAndParse(concreteQuantity, concreteValueStr);
        StringBuilder steelValueStr = CalcHelper.builderOf("0");
        double steelValue = CalcHelper.appendAndParse(steelQuantity, steelValueStr);


        // Position 0 keeps a value as typed because its factor is 1.0. For example, 0.5 typed with
        // position 3 becomes 0.5 × 0.354 = 0.177.
        double[] volumeConversionFactors = {1.0, 35.315, 1.30795, 0.354};
        // Formwork alone uses this three-entry table: 4 typed with position 1 becomes 4 × 10.7639
        // = 43.0556.
        double[] areaConversionFactors = {1.0, 10.7639, 1.196};
        // Steel alone uses this table: 1000 typed with position 2 becomes 1000 × 0.001 = 1.0.
        double[] weightConversionFactors = {1.0, 2.2046, 0.001, 0.001102};

        // Convert values to default units
        double convertedBagValue = bagValue * volumeConversionFactors[bagUnitIndex];
        // Across the four volume materials, the same position always picks the same factor.
        double convertedSandValue = sandValue * volumeConversionFactors[sandUnitIndex];
        double convertedAggregateValue = aggregateValue * volumeConversionFactors[aggregateUnitIndex];
        double convertedConcreteValue = concreteValue * volumeConversionFactors[concreteUnitIndex];
        // A formwork position above 2 has no entry here and throws ArrayIndexOutOfBoundsException.
        double convertedFormworkValue = formworkValue * areaConversionFactors[formworkUnitIndex];
        double convertedSteelValue = steelValue * weightConversionFactors[steelUnitIndex];

        // Save values to SharedPreferences
        SharedPreferences.Editor editor = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();

        // Save values
        editor.putFloat("s_bag1", (float) convertedBagValue);
        // The fraction is kept, so 70.63 is stored as 70.63 and 0.9 as 0.9.
        editor.putFloat("s_sand1", (float) convertedSandValue);
        // The cast narrows each double to float because putFloat accepts only floats.
        editor.putFloat("s_aggregate1", (float) convertedAggregateValue);
        editor.putFloat("s_concrete1", (float) convertedConcreteValue);
        editor.putFloat("s_formwork1", (float) convertedFormworkValue);
        editor.putFloat("s_steel1", (float) convertedSteelValue);

        // The "2" keys store the text exactly as typed, while the "1" keys store the converted
        // amount.
        CalcHelper.putText(bagQuantity, editor, "s_bag2");
        // The text keys follow the float keys material by material, with suffix 2 in place of 1.
        CalcHelper.putText(sandQuantity, editor, "s_sand2");
        CalcHelper.putText(aggregateQuantity, editor, "s_aggregate2");
        CalcHelper.putText(concreteQuantity, editor, "s_concrete2");
        CalcHelper.putText(formworkQuantity, editor, "s_formwork2");
        // Steel's text is written last, through putTextAndSave, on the editor that already holds
        // every other put. Editor changes reach the file only once it is committed or applied.
        CalcHelper.putTextAndSave(steelQuantity, editor, "s_steel2");
    }
}
