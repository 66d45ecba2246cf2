/*
 * Reads six quantities and the unit chosen for each from the square column screen. It multiplies
 * each quantity by a factor picked by its spinner's position and writes both the products and the
 * field text into the private "MyPrefsFile" preferences. Bag, sand, aggregate and concrete share
 * one volume factor table, formwork uses an area table and steel a weight table. Each spinner
 * pairs with the EditText of the same material through the constructor's argument order.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Column.Square_Column_Concrete_Calculator;

import app.support.form.helper.CalcHelper;

/**
 * Saves six quantities from the square column screen. Each one is stored twice: once converted
 * under an "...1" key, and once as its field text under an "...2" key.
 */
public class SaveInputsClickListener implements View.OnClickListener {
    public final Square_Column_Concrete_Calculator calculator;
    /**
     * Unit spinners whose selected position is used directly as an index into a factor table, so
     * their item order must match the table order.
     */
    public final Spinner bagUnitSpinner;
    public final Spinner sandUnitSpinner;
    public final Spinner aggregateUnitSpinner;
    public final Spinner formworkUnitSpinner;
    public final Spinner concreteUnitSpinner;
    public final Spinner steelUnitSpinner;
    /**
     * Quantity fields, each read once as a number through CalcHelper.readValue and passed again to
     * CalcHelper for its ...2 key.
     */
    public final EditText bagQuantityEditText;
    public final EditText sandQuantityEditText;
    public final EditText aggregateQuantityEditText;
    public final EditText formworkQuantityEditText;
    public final EditText concreteQuantityEditText;
    public final EditText steelQuantityEditText;

    public SaveInputsClickListener(Square_Column_Concrete_Calculator calculatorActivity, Spinner bagUnitSpinner, Spinner sandUnitSpinner, Spinner aggregateUnitSpinner, Spinner formworkUnitSpinner, Spinner concreteUnitSpinner, Spinner steelUnitSpinner, EditText bagQuantityEditText, EditText sandQuantityEditText, EditText aggregateQuantityEditText, EditText formworkQuantityEditText, EditText concreteQuantityEditText, EditText steelQuantityEditText) {
        this.calculator = calculatorActivity;
        this.bagUnitSpinner = bagUnitSpinner;
        this.sandUnitSpinner = sandUnitSpinner;
        this.aggregateUnitSpinner = aggregateUnitSpinner;
        this.formworkUnitSpinner = formworkUnitSpinner;
        this.concreteUnitSpinner = concreteUnitSpinner;
        this.steelUnitSpinner = steelUnitSpinner;
        this.bagQuantityEditText = bagQuantityEditText;
        this.sandQuantityEditText = sandQuantityEditText;
        this.aggregateQuantityEditText = aggregateQuantityEditText;
        this.formworkQuantityEditText = formworkQuantityEditText;
        this.concreteQuantityEditText = concreteQuantityEditText;
        this.steelQuantityEditText = steelQuantityEditText;
    }

    @Override
    public void onClick(View v) {
        // The toast is shown before any field is read or anything is written.
        Toast.makeText(this.calculator, "Saved!", Toast.LENGTH_SHORT).show();
        // Positions must be valid indexes: 0 to 3 for volume and weight units, 0 to 2 for
        // formwork's area units. Any other value, including -1 for no selection, throws
        // ArrayIndexOutOfBoundsException below.
        int pos1 = this.bagUnitSpinner.getSelectedItemPosition();
        int pos2 = this.sandUnitSpinner.getSelectedItemPosition();
        int pos3 = this.aggregateUnitSpinner.getSelectedItemPosition();
        int pos4 = this.formworkUnitSpinner.getSelectedItemPosition();
        int pos5 = this.concreteUnitSpinner.getSelectedItemPosition();
        int pos6 = this.steelUnitSpinner.getSelectedItemPosition();
        // Each field gets its own builder from CalcHelper.createBuilder("0"), handed to readValue
        // with that field.
        StringBuilder sb = CalcHelper.createBuilder("0");
        double bagValue = CalcHelper.readValue(bagQuantityEditText, sb);
        StringBuilder sb2 = CalcHelper.createBuilder("0");
        double sandValue = CalcHelper.readValue(sandQuantityEditText, sb2);
        StringBuilder sb3 = CalcHelper.createBuilder("0");
        double aggregateValue = CalcHelper.readValue(aggregateQuantityEditText, sb3);
        StringBuilder sb4 = CalcHelper.createBuilder("0");
        double formworkValue = CalcHelper.readValue(formworkQuantityEditText, sb4);
        StringBuilder sb5 = CalcHelper.createBuilder("0");
        double concreteValue = CalcHelper.readValue(concreteQuantityEditText, sb5);
        StringBuilder sb6 = CalcHelper.createBuilder("0");
        double steelValue = CalcHelper.readValue(steelQuantityEditText, sb6);
        // Conversion factors, indexed by the unit selected in each spinner
        double[] volumeFactors = new double[]{1.0d, 35.315d, 1.30795d, 0.354d};
        // Volume example: 4 at position 2 gives 4 × 1.30795 = 5.2318, and position 0 leaves the
        // value as typed.
        double bagRaw = bagValue * volumeFactors[pos1];
        double sandRaw = sandValue * volumeFactors[pos2];
        double aggregateRaw = aggregateValue * volumeFactors[pos3];
        // Concrete takes pos5, not pos4, because pos4 belongs to the formwork spinner and its area
        // table.
        double concreteRaw = concreteValue * volumeFactors[pos5];
        double[] areaFactors = new double[]{1.0d, 10.7639d, 1.196d};
        // Area example: 10 at position 1 gives 107.639.
        double formworkRaw = formworkValue * areaFactors[pos4];
        double[] weightFactors = new double[]{1.0d, 2.2046d, 0.001d, 0.001102d};
        // Weight example: 500 at position 2 gives 0.5, and at position 3 gives 0.551.
        double steelRaw = steelValue * weightFactors[pos6];
        SharedPreferences sp = this.calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The fraction is kept, so 70.63 stores 70.63 and 0.885 stores 0.885.
        editor.putFloat("s_bag1", (float) bagRaw);
        // SharedPreferences has no double setter, which is why each product is cast to float.
        editor.putFloat("s_sand1", (float) sandRaw);
        editor.putFloat("s_aggregate1", (float) aggregateRaw);
        editor.putFloat("s_concrete1", (float) concreteRaw);
        editor.putFloat("s_formwork1", (float) formworkRaw);
        editor.putFloat("s_steel1", (float) steelRaw);
        CalcHelper.putEditText(bagQuantityEditText, editor, "s_bag2");
        CalcHelper.putEditText(sandQuantityEditText, editor, "s_sand2");
        CalcHelper.putEditText(aggregateQuantityEditText, editor, "s_aggregate2");
        CalcHelper.putEditText(concreteQuantityEditText, editor, "s_concrete2");
        CalcHelper.putEditText(formworkQuantityEditText, editor, "s_formwork2");
        // Steel's text is written last and through putEditTextFinal, unlike the five putEditText
        // calls above.
        CalcHelper.putEditTextFinal(steelQuantityEditText, editor, "s_steel2");
    }
}
