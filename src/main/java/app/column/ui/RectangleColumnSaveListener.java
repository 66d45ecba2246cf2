/*
 * On a click, reads six spinner positions and six text fields, then multiplies each parsed number
 * by a factor picked from a small table by its spinner index. Bag, sand, aggregate and concrete
 * share one table, while formwork and steel each have their own. Both the scaled floats and the
 * field entries go through a single SharedPreferences editor.
 */
package app.column.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.core.util.helper.CalcHelper;
import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;

/**
 * Save handler for the rectangle column screen. It converts six quantities by their selected
 * units, then writes the converted amounts and the raw text to "MyPrefsFile".
 */
public class RectangleColumnSaveListener implements View.OnClickListener {
    public final Rectangle_Column_Concrete_Calculator calculator;
    /**
     * Each unit spinner's position indexes a factor array in onClick, so its entries must be
     * listed in the same order as those factors.
     */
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

    public RectangleColumnSaveListener(Rectangle_Column_Concrete_Calculator calculator,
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

    /**
     * The toast appears before any parsing or writing, so it is shown even if a later step throws.
     */
    @Override
    public void onClick(View v) {
        // Show a toast message
        Toast.makeText(calculator, "Saved!", Toast.LENGTH_SHORT).show();

        // Get selected units from spinners
        int bagUnit = bagUnitSpinner.getSelectedItemPosition();
        // getSelectedItemPosition returns -1 when nothing is selected, and the factor lookup below
        // would then throw.
        int sandUnit = sandUnitSpinner.getSelectedItemPosition();
        int aggregateUnit = aggregateUnitSpinner.getSelectedItemPosition();
        int formworkUnit = formworkUnitSpinner.getSelectedItemPosition();
        int concreteUnit = concreteUnitSpinner.getSelectedItemPosition();
        int steelUnit = steelUnitSpinner.getSelectedItemPosition();

        // Parse input values using CalcHelper methods
        double bag = CalcHelper.appendAndParse(bagInput, CalcHelper.newBuilder("0"));
        // Each field is parsed with its own new builder made from "0", so no builder is shared
        // between fields.
        double sand = CalcHelper.appendAndParse(sandInput, CalcHelper.newBuilder("0"));
        double aggregate = CalcHelper.appendAndParse(aggregateInput, CalcHelper.newBuilder("0"));
        double formwork = CalcHelper.appendAndParse(formworkInput, CalcHelper.newBuilder("0"));
        double concrete = CalcHelper.appendAndParse(concreteInput, CalcHelper.newBuilder("0"));
        double steel = CalcHelper.appendAndParse(steelInput, CalcHelper.newBuilder("0"));

        // Define unit conversion factors
        double[] bagConversionFactors = {1.0, 35.315, 1.30795, 0.354};
        // Formwork has three factors, and the bag and steel tables have four; any position past
        // the end, or -1, throws ArrayIndexOutOfBoundsException.
        double[] formworkConversionFactors = {1.0, 10.7639, 1.196};
        double[] steelConversionFactors = {1.0, 2.2046, 0.001, 0.001102};

        // Convert values to the base unit using the selected units
        bag *= bagConversionFactors[bagUnit];
        // Sand, aggregate and concrete reuse the bag table, so their spinners must follow the bag
        // spinner's unit order. For example, sand 3 at index 3 becomes 3 × 0.354 = 1.062.
        sand *= bagConversionFactors[sandUnit];
        aggregate *= bagConversionFactors[aggregateUnit];
        concrete *= bagConversionFactors[concreteUnit];
        // Formwork at index 1 multiplies by 10.7639, so 5 becomes 53.8195; index 0 leaves any
        // value unchanged.
        formwork *= formworkConversionFactors[formworkUnit];
        // Steel at index 2 multiplies by 0.001, so 2500 becomes 2.5; at index 1, 100 becomes
        // 220.46.
        steel *= steelConversionFactors[steelUnit];

        // Save converted values
        SharedPreferences sharedPreferences = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The fraction is kept, so 70.63 is stored as 70.63 and a value below 1 as itself.
        editor.putFloat("s_bag1", (float) bag);
        // Narrowing to float keeps only about seven significant digits of the double result.
        editor.putFloat("s_sand1", (float) sand);
        editor.putFloat("s_aggregate1", (float) aggregate);
        editor.putFloat("s_concrete1", (float) concrete);
        editor.putFloat("s_formwork1", (float) formwork);
        editor.putFloat("s_steel1", (float) steel);

        // Save raw inputs using CalcHelper methods
        CalcHelper.putInput(bagInput, editor, "s_bag2");
        // The "2" keys receive each field through CalcHelper.putInput, alongside the converted "1"
        // keys.
        CalcHelper.putInput(sandInput, editor, "s_sand2");
        CalcHelper.putInput(aggregateInput, editor, "s_aggregate2");
        CalcHelper.putInput(concreteInput, editor, "s_concrete2");
        CalcHelper.putInput(formworkInput, editor, "s_formwork2");
        // Steel is the only field passed to putInputAndSave, and this method has no apply or
        // commit of its own, so this call must stay last for the earlier puts to be included.
        CalcHelper.putInputAndSave(steelInput, editor, "s_steel2");
    }
}
