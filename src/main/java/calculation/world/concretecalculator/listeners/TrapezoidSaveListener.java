/*
 * Handles the save click: it reads six quantities with their unit spinners, multiplies each by the
 * factor at the spinner's position, and puts both the products and the raw texts into
 * "MyPrefsFile". Every click reads the widgets again and keeps nothing between calls. The
 * trapezoid calculator is used only as the Context for the toast and the preferences lookup.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Foundation.Trapezoid_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

/**
 * On click, scales six entered quantities by the factors of their selected units. It stores the
 * results, along with the raw text of each field.
 */
public class TrapezoidSaveListener implements View.OnClickListener {

    /**
     * Serves as the Context for Toast.makeText and getSharedPreferences.
     */
    public final Trapezoid_Foundation_Concrete_Calculator calculator;
    /**
     * Each spinner's position is used straight as an index into a factor table in onClick, so the
     * adapter's units must follow the same order as that table.
     */
    public final Spinner bagUnitSpinner;
    public final Spinner sandUnitSpinner;
    public final Spinner aggregateUnitSpinner;
    public final Spinner formworkUnitSpinner;
    public final Spinner concreteUnitSpinner;
    public final Spinner steelUnitSpinner;
    /**
     * Each field matches the spinner for the same quantity; its text feeds the product and is also
     * saved unchanged.
     */
    public final EditText bagInput;
    public final EditText sandInput;
    public final EditText aggregateInput;
    public final EditText formworkInput;
    public final EditText concreteInput;
    public final EditText steelInput;

    /**
     * Arguments follow the order bag, sand, aggregate, formwork, concrete, steel; exchanging two
     * of the same type still compiles but mismatches field and unit.
     */
    public TrapezoidSaveListener(Trapezoid_Foundation_Concrete_Calculator trapezoid,
                                 Spinner bagSpinner, Spinner sandSpinner, Spinner aggSpinner,
                                 Spinner formworkSpinner, Spinner concreteSpinner, Spinner steelSpinner,
                                 EditText bagEditText, EditText sandEditText, EditText aggEditText,
                                 EditText formworkEditText, EditText concreteEditText, EditText steelEditText) {
        this.calculator = trapezoid;
        this.bagUnitSpinner = bagSpinner;
        this.sandUnitSpinner = sandSpinner;
        this.aggregateUnitSpinner = aggSpinner;
        this.formworkUnitSpinner = formworkSpinner;
        this.concreteUnitSpinner = concreteSpinner;
        this.steelUnitSpinner = steelSpinner;
        this.bagInput = bagEditText;
        this.sandInput = sandEditText;
        this.aggregateInput = aggEditText;
        this.formworkInput = formworkEditText;
        this.concreteInput = concreteEditText;
        this.steelInput = steelEditText;
    }

    @Override
    public void onClick(View view) {
        // The toast is shown before any field is read or any value is saved.
        Toast.makeText(this.calculator, "Saved!", Toast.LENGTH_SHORT).show();
        // Positions 0 to 3 are valid for bag, sand, aggregate, concrete and steel, and 0 to 2 for
        // formwork; anything else throws ArrayIndexOutOfBoundsException when the table is indexed.
        int bagPos = this.bagUnitSpinner.getSelectedItemPosition();
        int sandPos = this.sandUnitSpinner.getSelectedItemPosition();
        int aggPos = this.aggregateUnitSpinner.getSelectedItemPosition();
        int formworkPos = this.formworkUnitSpinner.getSelectedItemPosition();
        int concretePos = this.concreteUnitSpinner.getSelectedItemPosition();
        int steelPos = this.steelUnitSpinner.getSelectedItemPosition();
        // Each field is parsed with its own builder made by CalcHelper.newBuilder("0").
        double bagValue = CalcHelper.parseValue(this.bagInput, CalcHelper.newBuilder("0"));
        double sandValue = CalcHelper.parseValue(this.sandInput, CalcHelper.newBuilder("0"));
        double aggValue = CalcHelper.parseValue(this.aggregateInput, CalcHelper.newBuilder("0"));
        double formworkValue = CalcHelper.parseValue(this.formworkInput, CalcHelper.newBuilder("0"));
        double concreteValue = CalcHelper.parseValue(this.concreteInput, CalcHelper.newBuilder("0"));
        double steelValue = CalcHelper.parseValue(this.steelInput, CalcHelper.newBuilder("0"));
        // Each value is scaled by the factor of the unit chosen in its spinner
        double[] unitFactors = {1.0d, 35.315d, 1.30795d, 0.354d};
        // Position 0 multiplies by 1.0 and leaves the value as it is; 20 at position 3 gives 20 ×
        // 0.354 = 7.08.
        double convertedBag = bagValue * unitFactors[bagPos];
        double convertedSand = unitFactors[sandPos] * sandValue;
        double convertedAgg = unitFactors[aggPos] * aggValue;
        double convertedConcrete = unitFactors[concretePos] * concreteValue;
        // Formwork indexes a three-entry table: 5 at position 1 gives 5 × 10.7639 = 53.8195.
        double convertedFormwork = new double[]{1.0d, 10.7639d, 1.196d}[formworkPos] * formworkValue;
        // Steel uses its own four factors: 2000 at position 2 gives 2, and 50 at position 3 gives
        // 50 × 0.001102 = 0.0551.
        double convertedSteel = new double[]{1.0d, 2.2046d, 0.001d, 0.001102d}[steelPos] * steelValue;
        // Ring and Strip2 saves share this file name and the same keys, so each save replaces
        // whatever the previous one stored.
        SharedPreferences.Editor editor = this.calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept, so 70.63 is stored as 70.63.
        editor.putFloat("s_bag1", (float) convertedBag);
        // The float cast keeps about seven significant digits, so longer products are rounded when
        // saved.
        editor.putFloat("s_sand1", (float) convertedSand);
        editor.putFloat("s_aggregate1", (float) convertedAgg);
        editor.putFloat("s_concrete1", (float) convertedConcrete);
        editor.putFloat("s_formwork1", (float) convertedFormwork);
        editor.putFloat("s_steel1", (float) convertedSteel);
        // Keys ending in 2 keep the text as typed, next to the converted numbers under keys
        // ending in 1.
        CalcHelper.putText(this.bagInput, editor, "s_bag2");
        CalcHelper.putText(this.sandInput, editor, "s_sand2");
        CalcHelper.putText(this.aggregateInput, editor, "s_aggregate2");
        CalcHelper.putText(this.concreteInput, editor, "s_concrete2");
        CalcHelper.putText(this.formworkInput, editor, "s_formwork2");
        // Steel's text goes through CalcHelper.putLastText instead of putText, and this is the
        // final call made on the editor.
        CalcHelper.putLastText(this.steelInput, editor, "s_steel2");
    }
}
