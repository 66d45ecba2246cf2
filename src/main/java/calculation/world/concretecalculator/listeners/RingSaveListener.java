/*
 * Reads six quantity fields and six unit spinners when the save control is clicked, multiplies
 * each quantity by a factor picked by its spinner's position, and writes the products and the raw
 * field texts into the "MyPrefsFile" preferences. No state is kept between clicks: each call reads
 * the widgets again, so what gets stored reflects the screen at that moment. The calculator object
 * is used only as the Context for the toast and the preferences lookup.
 */
package calculation.world.concretecalculator.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import calculation.world.concretecalculator.Foundation.Ring_Foundation_Concrete_Calculator;
import common.support.text.util.CalcHelper;

/**
 * Converts six quantities by their chosen units on click. It saves the converted results under
 * keys ending in 1 and the typed text under keys ending in 2.
 */
public class RingSaveListener implements View.OnClickListener {
    /**
     * Passed to Toast.makeText and used for getSharedPreferences; it must be a live Context when
     * onClick runs.
     */
    public final Ring_Foundation_Concrete_Calculator calculator;
    /**
     * Each spinner's selected position is used directly as an index into a factor table in
     * onClick, so the order of the adapter's items must match the order of that table.
     */
    public final Spinner bagUnitSpinner;
    public final Spinner sandUnitSpinner;
    public final Spinner aggregateUnitSpinner;
    public final Spinner formworkUnitSpinner;
    public final Spinner concreteUnitSpinner;
    public final Spinner steelUnitSpinner;
    /**
     * Each field pairs with the spinner for the same quantity; its text is parsed for the product
     * and is also stored as typed.
     */
    public final EditText bagInput;
    public final EditText sandInput;
    public final EditText aggregateInput;
    public final EditText formworkInput;
    public final EditText concreteInput;
    public final EditText steelInput;

    /**
     * Spinners and fields arrive in the same order: bag, sand, aggregate, formwork, concrete,
     * steel. Swapping two arguments of the same type still compiles but pairs a field with the
     * wrong unit.
     */
    public RingSaveListener(Ring_Foundation_Concrete_Calculator ring, Spinner bagSpinner, Spinner sandSpinner, Spinner aggSpinner,
                            Spinner formworkSpinner, Spinner concreteSpinner, Spinner steelSpinner,
                            EditText bagEditText, EditText sandEditText, EditText aggEditText,
                            EditText formworkEditText, EditText concreteEditText, EditText steelEditText) {
        this.calculator = ring;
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
        // The toast is shown first, before any widget is read or any value is written.
        Toast.makeText(this.calculator, "Saved!", Toast.LENGTH_SHORT).show();
        // Positions must stay inside the table they index: 0 to 3 for bag, sand, aggregate,
        // concrete and steel, and 0 to 2 for formwork. Anything else makes the lookup throw
        // ArrayIndexOutOfBoundsException.
        int bagPos = this.bagUnitSpinner.getSelectedItemPosition();
        int sandPos = this.sandUnitSpinner.getSelectedItemPosition();
        int aggPos = this.aggregateUnitSpinner.getSelectedItemPosition();
        int formworkPos = this.formworkUnitSpinner.getSelectedItemPosition();
        int concretePos = this.concreteUnitSpinner.getSelectedItemPosition();
        int steelPos = this.steelUnitSpinner.getSelectedItemPosition();
        // Each field is parsed by CalcHelper.parseValue with its own new builder from
        // CalcHelper.newBuilder("0"), so no builder is shared between fields.
        double bagValue = CalcHelper.parseValue(this.bagInput, CalcHelper.newBuilder("0"));
        double sandValue = CalcHelper.parseValue(this.sandInput, CalcHelper.newBuilder("0"));
        double aggValue = CalcHelper.parseValue(this.aggregateInput, CalcHelper.newBuilder("0"));
        double formworkValue = CalcHelper.parseValue(this.formworkInput, CalcHelper.newBuilder("0"));
        double concreteValue = CalcHelper.parseValue(this.concreteInput, CalcHelper.newBuilder("0"));
        double steelValue = CalcHelper.parseValue(this.steelInput, CalcHelper.newBuilder("0"));
        // Each value is scaled by the factor of the unit chosen in its spinner
        double[] unitFactors = {1.0d, 35.315d, 1.30795d, 0.354d};
        // Position 0 has factor 1.0 and leaves the value unchanged; for example, 10 at position 3
        // gives 10 × 0.354 = 3.54.
        double convertedBag = bagValue * unitFactors[bagPos];
        double convertedSand = unitFactors[sandPos] * sandValue;
        double convertedAgg = unitFactors[aggPos] * aggValue;
        double convertedConcrete = unitFactors[concretePos] * concreteValue;
        // Formwork uses its own three-entry table: 4 entered at position 1 gives 4 × 10.7639 =
        // 43.0556.
        double convertedFormwork = new double[]{1.0d, 10.7639d, 1.196d}[formworkPos] * formworkValue;
        // Steel has a separate four-entry table: 1000 at position 3 gives 1000 × 0.001102 = 1.102,
        // and 250 at position 2 gives 0.25.
        double convertedSteel = new double[]{1.0d, 2.2046d, 0.001d, 0.001102d}[steelPos] * steelValue;
        // The file name is fixed, and the Strip2 and Trapezoid save listeners use the same name
        // and keys, so each save from any of them replaces the values left by the last one.
        SharedPreferences.Editor editor = this.calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // The fraction is kept: 3.92385 stays 3.92385 and 0.5 stays 0.5.
        editor.putFloat("s_bag1", (float) convertedBag);
        // Casting to float keeps about seven significant digits, so a product with more digits is
        // rounded when it is stored.
        editor.putFloat("s_sand1", (float) convertedSand);
        editor.putFloat("s_aggregate1", (float) convertedAgg);
        editor.putFloat("s_concrete1", (float) convertedConcrete);
        editor.putFloat("s_formwork1", (float) convertedFormwork);
        editor.putFloat("s_steel1", (float) convertedSteel);
        // The raw field text is kept separately from the converted amounts above.
        CalcHelper.putText(this.bagInput, editor, "s_bag2");
        CalcHelper.putText(this.sandInput, editor, "s_sand2");
        CalcHelper.putText(this.aggregateInput, editor, "s_aggregate2");
        CalcHelper.putText(this.concreteInput, editor, "s_concrete2");
        CalcHelper.putText(this.formworkInput, editor, "s_formwork2");
        // Steel's text goes through CalcHelper.putLastText rather than putText, and this is the
        // last call made on the editor.
        CalcHelper.putLastText(this.steelInput, editor, "s_steel2");
    }
}
