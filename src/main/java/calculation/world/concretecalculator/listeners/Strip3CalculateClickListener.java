/*
 * On a tap, this listener shows a "Saved!" toast and reads six unit spinner positions. It parses
 * the six matching text fields and multiplies each value by the factor its spinner selects from
 * that quantity's table. It writes the six products as floats under keys ending in 1 in
 * "MyPrefsFile", then the fields' text under keys ending in 2. Each spinner is paired with one
 * field, and that pair uses one table and two keys.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Foundation.Strip3_Concrete_Calculator;
import common.helpers.input.prefs.CalcHelper;

/**
 * Converts six quantities by their selected units and stores each result in "MyPrefsFile",
 * together with the text typed into each field.
 */
public class Strip3CalculateClickListener implements View.OnClickListener {

    /**
     * The activity supplies the context for the toast and for opening "MyPrefsFile".
     */
    public final Strip3_Concrete_Calculator calculator;
    /**
     * Positions index the factor tables directly. Formwork allows 0 to 2, and the other five
     * spinners allow 0 to 3.
     */
    public final Spinner bagUnitSpinner;
    public final Spinner sandUnitSpinner;
    public final Spinner aggregateUnitSpinner;
    public final Spinner formworkUnitSpinner;
    public final Spinner concreteUnitSpinner;
    public final Spinner steelUnitSpinner;
    /**
     * The fields are parsed for conversion and also saved as text, so each is read for both
     * purposes in one click.
     */
    public final EditText bagInput;
    public final EditText sandInput;
    public final EditText aggregateInput;
    public final EditText formworkInput;
    public final EditText concreteInput;
    public final EditText steelInput;

    /**
     * The arguments are six spinners, then six fields, each group in the order bag, sand,
     * aggregate, formwork, concrete, steel. Misordering arguments of the same type still compiles
     * but mismatches units.
     */
    public Strip3CalculateClickListener(Strip3_Concrete_Calculator calculator, Spinner bagUnitSpinner, Spinner sandUnitSpinner, Spinner aggregateUnitSpinner, Spinner formworkUnitSpinner, Spinner concreteUnitSpinner, Spinner steelUnitSpinner, EditText bagInput, EditText sandInput, EditText aggregateInput, EditText formworkInput, EditText concreteInput, EditText steelInput) {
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
        // The toast appears before the values are read or stored.
        Toast.makeText(calculator,"Saved!",Toast.LENGTH_SHORT).show();

        // -1 from an empty selection, or a position past the end of a table, throws
        // ArrayIndexOutOfBoundsException at the lookup below before the editor is opened.
        int currentBagUnitIndex = bagUnitSpinner.getSelectedItemPosition();
        int currenSandUnitIndex = sandUnitSpinner.getSelectedItemPosition();
        int currentAggregateUnitIndex = aggregateUnitSpinner.getSelectedItemPosition();
        int currentFormworkUnitIndex = formworkUnitSpinner.getSelectedItemPosition();
        int currentConcreteUnitIndex = concreteUnitSpinner.getSelectedItemPosition();
        int currentSteelUnitIndex = steelUnitSpinner.getSelectedItemPosition();

        // builder is reassigned from newBuilder("0") before every parse, so parseInput's leftovers
        // from one field are not reused for the next.
        StringBuilder builder = CalcHelper.newBuilder("0");
        double currentDoubleBagValue = CalcHelper.parseInput(bagInput,builder);

        builder = CalcHelper.newBuilder("0");
        double currentDoubleSandValue = CalcHelper.parseInput(sandInput,builder);

        builder = CalcHelper.newBuilder("0");
        double currentDoubleAggregateValue = CalcHelper.parseInput(aggregateInput,builder);

        builder = CalcHelper.newBuilder("0");
        double currentDoubleFormworkValue = CalcHelper.parseInput(formworkInput,builder);

        builder = CalcHelper.newBuilder("0");
        double currentDoubleConcreteValue = CalcHelper.parseInput(concreteInput,builder);

        builder = CalcHelper.newBuilder("0");
        double currentDoubleSteelValue = CalcHelper.parseInput(steelInput,builder);

        // unit conversion factors, indexed by the selected spinner position
        final double[] bagFactor =new double[]{1.0,35.315,1.30795,0.354};
        // Example: 4 at position 2 gives 4 × 1.30795 = 5.2318. Position 0 leaves the number
        // unchanged.
        double currentBagValue = (currentDoubleBagValue * bagFactor[currentBagUnitIndex]);

        final double[] sandFactor = new double[]{1.0,35.315,1.30795,0.354};
        double currentSandValue = (currentDoubleSandValue * sandFactor[currenSandUnitIndex]);

        final double[] aggregateFactor = new double[]{1.0,35.315,1.30795,0.354};
        double currentAggregateValue = (currentDoubleAggregateValue*aggregateFactor[currentAggregateUnitIndex]);

        final double[] concreteFactor = new double[]{1.0,35.315,1.30795,0.354};
        double currentConcreteValue = (currentDoubleConcreteValue*concreteFactor[currentConcreteUnitIndex]);

        // There are three factors here, so formwork position 3 throws where the other tables
        // accept it. Example: 20 at position 2 gives 23.92.
        final double[] formworkFactor = new double[]{1.0,10.7639,1.196};
        double currentFormworkValue = (currentDoubleFormworkValue*formworkFactor[currentFormworkUnitIndex]);

        // Example: 500 with position 2 gives 500 × 0.001 = 0.5, which is stored as 0.5.
        final double[] steelFactor= new double[]{1.0,2.2046,0.001,0.001102};
        double currentSteelValue = (currentDoubleSteelValue*steelFactor[currentSteelUnitIndex]);

        // RoundCalculateClickListener writes the same keys to this file, so saving on either
        // screen replaces the other's stored values.
        SharedPreferences sharedPreferences = calculator.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
        // Keys ending in 1 get the products narrowed to float, and keys ending in 2 get the field
        // text.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The fraction is kept, so 70.63 is stored as 70.63.
        editor.putFloat("s_bag1", (float) currentBagValue);
        editor.putFloat("s_sand1", (float) currentSandValue);
        editor.putFloat("s_aggregate1", (float) currentAggregateValue);
        editor.putFloat("s_concrete1", (float) currentConcreteValue);
        editor.putFloat("s_formwork1", (float) currentFormworkValue);
        editor.putFloat("s_steel1", (float) currentSteelValue);

        CalcHelper.putInputText(bagInput,editor,"s_bag2");
        CalcHelper.putInputText(sandInput,editor,"s_sand2");
        CalcHelper.putInputText(aggregateInput,editor,"s_aggregate2");
        CalcHelper.putInputText(concreteInput,editor,"s_concrete2");
        CalcHelper.putInputText(formworkInput,editor,"s_formwork2");
        // Steel alone is passed to putInputTextFinal; the other five use putInputText.
        CalcHelper.putInputTextFinal(steelInput,editor,"s_steel2");
    }
}
