/*
 * Turns six material entries into stored values when the view it is set on is clicked. onClick
 * reads each unit spinner's position and has CalcHelper parse the paired quantity field. It
 * multiplies that number by the factor at the position in a volume, area or weight table and
 * stores the float under an "s_…1" key. Each field's raw text then goes under the matching "s_…2"
 * key, with putTextAndSave last. SlabSaveListener and WallSaveListener write the same keys into
 * the same "MyPrefsFile" file, so the screen saved last sets what is stored.
 */
package app.concrete.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Main.Box_Calvert_Concrete_Calculator;
import app.common.input.util.CalcHelper;

public class BoxCalvertSaveListener implements View.OnClickListener {
    /**
     * Serves as the Context for both the Toast and getSharedPreferences.
     */
    public final Box_Calvert_Concrete_Calculator calculator;
    /**
     * Each spinner's selected position is used directly as an index into a factor table, so it
     * must stay below that table's length: 4 for the volume spinners and steelUnit, 3 for
     * formworkUnit.
     */
    public final Spinner bagUnit, sandUnit, aggregateUnit, formworkUnit, concreteUnit, steelUnit;
    public final EditText bagQuantity,  sandQuantity,  aggregateQuantity, formworkQuantity, concreteQuantity, steelQuantity;

    public BoxCalvertSaveListener(Box_Calvert_Concrete_Calculator calculator, Spinner bagUnit, Spinner sandUnit,
                                  Spinner aggregateUnit, Spinner formworkUnit, Spinner concreteUnit, Spinner steelUnit,
                                  EditText bagQuantity, EditText sandQuantity, EditText aggregateQuantity, EditText formworkQuantity,
                                  EditText concreteQuantity, EditText steelQuantity) {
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
        // The confirmation is raised first, before any field is read or any preference written.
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
        // Each field gets its own builderOf("0") call, and only the returned double is carried
        // into the conversion.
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

        // Factor 1.0 at index 0 leaves a value as typed. For example, 2 entered with position 1 on
        // a volume spinner becomes 2 × 35.315 = 70.63.
        double[] volumeConversionFactors = {1.0, 35.315, 1.30795, 0.354};
        // Only formwork reads this table, so its spinner position must be 0, 1 or 2; a higher
        // index throws ArrayIndexOutOfBoundsException.
        double[] areaConversionFactors = {1.0, 10.7639, 1.196};
        // For example, 500 entered with steel position 2 becomes 500 × 0.001 = 0.5, and with
        // position 3 becomes 500 × 0.001102 = 0.551.
        double[] weightConversionFactors = {1.0, 2.2046, 0.001, 0.001102};

        // Convert values to default units
        double convertedBagValue = bagValue * volumeConversionFactors[bagUnitIndex];
        double convertedSandValue = sandValue * volumeConversionFactors[sandUnitIndex];
        double convertedAggregateValue = aggregateValue * volumeConversionFactors[aggregateUnitIndex];
        double convertedConcreteValue = concreteValue * volumeConversionFactors[concreteUnitIndex];
        double convertedFormworkValue = formworkValue * areaConversionFactors[formworkUnitIndex];
        double convertedSteelValue = steelValue * weightConversionFactors[steelUnitIndex];

        // Save values to SharedPreferences
        SharedPreferences.Editor editor = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept, so 70.63 is stored as 70.63 and 0.9 as 0.9.
        editor.putFloat("s_bag1", (float) convertedBagValue);
        // putFloat stores only floats, so each converted double is narrowed by the cast.
        editor.putFloat("s_sand1", (float) convertedSandValue);
        editor.putFloat("s_aggregate1", (float) convertedAggregateValue);
        editor.putFloat("s_concrete1", (float) convertedConcreteValue);
        editor.putFloat("s_formwork1", (float) convertedFormworkValue);
        editor.putFloat("s_steel1", (float) convertedSteelValue);

        // The "2" keys keep the field text as entered. The "1" keys hold the converted amount.
        CalcHelper.putText(bagQuantity, editor, "s_bag2");
        CalcHelper.putText(sandQuantity, editor, "s_sand2");
        CalcHelper.putText(aggregateQuantity, editor, "s_aggregate2");
        CalcHelper.putText(concreteQuantity, editor, "s_concrete2");
        CalcHelper.putText(formworkQuantity, editor, "s_formwork2");
        // putTextAndSave is the final call, made after every float and text put on this same
        // editor. SharedPreferences.Editor changes reach the file only once the editor is
        // committed or applied.
        CalcHelper.putTextAndSave(steelQuantity, editor, "s_steel2");
    }
}
