/*
 * Activity that estimates volumes, weights, bag counts and costs for a plumb concrete job with a
 * "Bolder" share, from dimensions, a count, a cement : sand : aggregate : admixture mix and saved
 * prices. onCreate binds every view, fills the unit and grade spinners, restores their saved
 * positions and wires the listeners. Spinner changes (other than the grade placeholder) and unit
 * taps end by calling calculateButton.performClick(), so the calculate listener is where all
 * result rows are produced. Unit choices live as numeric text in factor TextViews that the
 * calculation parses back, and rates come from the "MyPrefsFile" preferences that the static price
 * dialog edits. Share and print reuse whatever is currently on screen.
 */
package calculation.world.concretecalculator.Main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.print.PrintHelper;

import calculation.world.concretecalculator.R;

import common.app.calc.util.CalcHelper;

import app.concrete.ui.PlumbDialogDismisser;
import app.concrete.ui.PlumbSaveListener;
import app.concrete.ui.PlumbSpinnerListener1;
import app.concrete.ui.PlumbSpinnerListener2;
import app.concrete.ui.PlumbSpinnerListener3;
import app.concrete.ui.PlumbSpinnerListener4;
import app.concrete.ui.PlumbSpinnerListener5;
import app.concrete.ui.PlumbSpinnerListener6;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Views are public fields assigned in onCreate; between calculations the only state is the text of
 * these views plus SharedPreferences, with no separate numeric model behind them.
 */
public class Plumb_Concrete_Calculator extends AppCompatActivity {
    /**
     * Result rows follow one naming scheme: the ...1 view is the row caption, ...2 the formatted
     * number and ...3 the unit or currency text, e.g. cementBag1 "Cement bags (50 kg)", cementBag2
     * "7.2", cementBag3 "bags".
     */
    public EditText admixtureInput;
    public EditText aggregateInput;
    public TextView aggregateCost2;
    public TextView aggregateCost3;
    public TextView aggregateVolume1;
    public TextView aggregateVolume2;
    public TextView aggregateVolume3;
    public TextView aggregateWeight2;
    public TextView aggregateWeight3;
    public TextView brassOption;
    public TextView admixtureWeight2;
    public TextView admixtureWeight3;
    public TextView calculateButton;
    public TextView cementBag1;
    public TextView cementBag2;
    public TextView cementBag3;
    public TextView cementBagCost2;
    public TextView cementBagCost3;
    public EditText cementBagPriceInput;
    public EditText cementBagWeightInput;
    public TextView cementCost2;
    public TextView cementCost3;
    public TextView cementVolume1;
    public TextView cementVolume2;
    public TextView cementVolume3;
    public TextView cementWeight2;
    public TextView cementWeight3;
    public TextView cementWeight2Total;
    public TextView cementWeight3Total;
    public EditText cementInput;
    public TextView concreteCost2;
    public TextView concreteCost3;
    public TextView concreteCostTotal2;
    public TextView concreteCost3Total;
    public TextView concreteDryVolume2;
    public TextView concreteDryVolume3;
    public EditText dryVolumeInput;
    public TextView concreteVolume1;
    public TextView concreteVolume2;
    public TextView concreteVolume3;
    public TextView concreteWeight1;
    public TextView concreteWeight2;
    public TextView concreteWeight3;
    public TextView concreteWeightTotal2;
    public TextView concreteWeight3Total;
    public TextView feetOption;
    public TextView meterOption;
    /**
     * Holds the mass multiplier as text ("1" for kg, "2.2046" lb, "0.001" tonne, "0.001102" US
     * ton); the calculation parses it as massFactor, so it must always contain a parseable number
     * or the calculation aborts.
     */
    public TextView weightFactorLabel;
    public EditText enterValue1;
    public EditText enterValue2;
    public EditText enterValue3;
    public EditText enterValue4;
    public TextView formworkCost1;
    public TextView formworkCost2;
    public TextView formworkCost3;
    /**
     * Despite the name, its text is parsed as weightFactor and only scales the cementWeight2Total
     * row; the volume-unit buttons set it to "1d", "2.20462d", "1d" or "0.001d".
     */
    public TextView heightFactorLabel;
    public TextView heightLabel;
    public TextView thicknessLabel;
    public TextView kgOption;
    public TextView lbOption;
    /**
     * Its text is the volume multiplier applied to every displayed volume: "1d" for m³, "35.315d"
     * ft³, "1.3075d" yrd³ and "0.353d" brass; the trailing d is accepted by Double.valueOf.
     */
    public TextView lengthFactorLabel;
    public TextView lengthLabel;
    public TextView printButton;
    public EditText quantityInput;
    public TextView sandCost2;
    public TextView sandCost3;
    public EditText sandInput;
    public TextView sandVolume1;
    public TextView sandVolume2;
    public TextView sandVolume3;
    public TextView sandWeight2;
    public TextView sandWeight3;
    public TextView shareButton;
    public TextView steelCost1;
    public TextView steelCost2;
    public TextView steelCost3;
    public TextView steelWeight2;
    public TextView steelWeight3;
    public Spinner steelUnitSpinner;
    public TextView titleText;
    public TextView totalCost;
    public TextView tonOption;
    public TextView usTonOption;
    public TextView volumeFactorLabel;
    public TextView waterVolume1;
    public TextView waterVolume2;
    public TextView waterVolume3;
    public TextView widthLabel;
    public TextView widthFactorLabel;
    public TextView yardOption;
    public EditText waterCementRatioInput;
    public Spinner gradeSpinner;
    public Spinner heightUnitSpinner;
    public Spinner lengthUnitSpinner;
    public Spinner thicknessUnitSpinner;
    public Spinner weightUnitSpinner;
    public Spinner widthUnitSpinner;
    /**
     * Set to the item at the grade spinner's chosen position on every selection, including the
     * "Grade" placeholder.
     */
    public Object selectedGrade;

    /**
     * Builds a full-screen dialog where rates for bag, sand, aggregate, the formwork row
     * (relabelled "Bolder"), concrete and steel are typed, each with a unit spinner. Text fields
     * are prefilled from the "...2" string keys of "MyPrefsFile" and spinner positions from the
     * "sp_sav1" file; the spinner listeners and the save listener receive the activity and the
     * views, and persisting happens in them. It is static, so the activity is passed in explicitly
     * by the set_price click handler.
     */
    public static void showSetPriceDialog(Plumb_Concrete_Calculator activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.set_price_layout);
        ((TextView) dialog.findViewById(R.id.aa4)).setText("Bolder Cost per unit :");
        EditText bagRateInput = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText sandRateInput = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText aggregateRateInput = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText formworkRateInput = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText concreteRateInput = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText steelRateInput = (EditText) dialog.findViewById(R.id.steel_rate);
        // A key that was never saved yields null, which the EditText shows as an empty field.
        SharedPreferences prefs6 = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String value6 = prefs6.getString("s_bag2", null);
        String value7 = prefs6.getString("s_sand2", null);
        String value8 = prefs6.getString("s_aggregate2", null);
        String value9 = prefs6.getString("s_concrete2", null);
        String value10 = prefs6.getString("s_bolder2", null);
        String value11 = prefs6.getString("s_steel2", null);
        bagRateInput.setText(value6);
        sandRateInput.setText(value7);
        aggregateRateInput.setText(value8);
        // The formwork field is filled from the "s_bolder2" key, matching the "Bolder" caption set
        // above, so this row carries the Bolder rate rather than a formwork rate.
        formworkRateInput.setText(value10);
        concreteRateInput.setText(value9);
        steelRateInput.setText(value11);
        Spinner bagRateSpinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner sandRateSpinner = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner aggregateRateSpinner = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner formworkRateSpinner = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner concreteRateSpinner = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        Spinner steelRateSpinner = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView saveButton = (TextView) dialog.findViewById(R.id.save_price);
        // Only the steel spinner gets weight units; the bag spinner gets a one-item "per bag" list
        // and the other four share the volume list.
        ArrayList weightUnits = CalcHelper.createWeightList("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner_item, weightUnits);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelRateSpinner.setAdapter(adapter);
        ArrayList volumeUnits = new ArrayList();
        volumeUnits.add("per m\u00b3");
        volumeUnits.add("per ft\u00b3");
        volumeUnits.add("per yrd\u00b3");
        volumeUnits.add("per brass");
        ArrayAdapter adapter2 = new ArrayAdapter(activity, R.layout.spinner_item, volumeUnits);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList areaUnits = CalcHelper.createAreaList("per m\u00b2", "per ft\u00b2", "per yrd\u00b2");
        ArrayAdapter adapter3 = new ArrayAdapter(activity, R.layout.spinner_item, areaUnits);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList bagUnits = new ArrayList();
        bagUnits.add("per bag");
        ArrayAdapter adapter4 = new ArrayAdapter(activity, R.layout.spinner_item, bagUnits);
        adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        bagRateSpinner.setAdapter(adapter4);
        // One adapter instance serves the sand, aggregate, concrete and formwork spinners, so any
        // change to volumeUnits would appear in all four.
        sandRateSpinner.setAdapter(adapter2);
        aggregateRateSpinner.setAdapter(adapter2);
        concreteRateSpinner.setAdapter(adapter2);
        formworkRateSpinner.setAdapter(adapter2);
        // A one-element array lets the listener objects and this method share a SharedPreferences
        // reference that can be reassigned; it is repointed at the same "sp_sav1" file before each
        // read. Positions are read from keys sp_sav1, sp_sav2, sp_sav3, sp_savf4, sp_sav5 and
        // sp_sav6, each defaulting to 0, the first unit in its list.
        SharedPreferences[] prefsHolderBag = new SharedPreferences[]{activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        int savedBag = prefsHolderBag[0].getInt("sp_sav1", 0);
        bagRateSpinner.setSelection(savedBag);
        bagRateSpinner.setOnItemSelectedListener(new PlumbSpinnerListener1(activity, prefsHolderBag));
        prefsHolderBag[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int savedSand = prefsHolderBag[0].getInt("sp_sav2", 0);
        sandRateSpinner.setSelection(savedSand);
        sandRateSpinner.setOnItemSelectedListener(new PlumbSpinnerListener2(activity, prefsHolderBag));
        prefsHolderBag[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int savedAgg = prefsHolderBag[0].getInt("sp_sav3", 0);
        aggregateRateSpinner.setSelection(savedAgg);
        aggregateRateSpinner.setOnItemSelectedListener(new PlumbSpinnerListener3(activity, prefsHolderBag));
        prefsHolderBag[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int savedForm = prefsHolderBag[0].getInt("sp_savf4", 0);
        formworkRateSpinner.setSelection(savedForm);
        formworkRateSpinner.setOnItemSelectedListener(new PlumbSpinnerListener4(activity, prefsHolderBag));
        prefsHolderBag[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int savedConc = prefsHolderBag[0].getInt("sp_sav5", 0);
        concreteRateSpinner.setSelection(savedConc);
        concreteRateSpinner.setOnItemSelectedListener(new PlumbSpinnerListener5(activity, prefsHolderBag));
        prefsHolderBag[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int savedSteel = prefsHolderBag[0].getInt("sp_sav6", 0);
        steelRateSpinner.setSelection(savedSteel);
        steelRateSpinner.setOnItemSelectedListener(new PlumbSpinnerListener6(activity, prefsHolderBag));
        // The save listener gets every spinner and every input so it can read the chosen unit and
        // the typed rate for each material when Save is tapped.
        saveButton.setOnClickListener(new PlumbSaveListener(activity, bagRateSpinner, sandRateSpinner,
                aggregateRateSpinner, formworkRateSpinner, concreteRateSpinner, steelRateSpinner, bagRateInput,
                sandRateInput, aggregateRateInput, formworkRateInput, concreteRateInput, steelRateInput));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new PlumbDialogDismisser(activity, dialog));
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the window instead of
        // wrapping the form.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Returns an HTML fragment that wraps text in a font tag of the given colour, for use with
     * Html.fromHtml; the colour is inserted unquoted, e.g. "#000000".
     */
    public static String colorText(String text, String color) {
        return CalcHelper.joinText("<font color=", color, ">", text, "</font>");
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly; unit spinner positions are already written to
        // preferences as they change, so nothing needs saving here.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.concrete_calculation_design);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        // The four dimension captions are set in code and copied verbatim into the share message
        // later.
        lengthLabel = (TextView) findViewById(R.id.a);
        lengthLabel.setText("Length L :");
        widthLabel = (TextView) findViewById(R.id.b);
        widthLabel.setText("Width w :");
        heightLabel = (TextView) findViewById(R.id.c);
        heightLabel.setText("Height H :");
        thicknessLabel = (TextView) findViewById(R.id.d);
        thicknessLabel.setText("Thickness t :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.plumb33);
        titleText = (TextView) findViewById(R.id.text_name);
        titleText.setText("Plumb Concrete");
        totalCost = (TextView) findViewById(R.id.total_cost);
        TextView concreteWeightLabel = (TextView) findViewById(R.id.concrete_we1);
        concreteWeight2 = (TextView) findViewById(R.id.concrete_we2);
        concreteWeight3 = (TextView) findViewById(R.id.concrete_we3);
        TextView cementWeightLabel = (TextView) findViewById(R.id.cement_we1);
        cementWeight2 = (TextView) findViewById(R.id.cement_we2);
        cementWeight3 = (TextView) findViewById(R.id.cement_we3);
        TextView sandWeightLabel = (TextView) findViewById(R.id.sand_we1);
        sandWeight2 = (TextView) findViewById(R.id.sand_we2);
        sandWeight3 = (TextView) findViewById(R.id.sand_we3);
        TextView aggregateWeightLabel = (TextView) findViewById(R.id.aggregate_we1);
        aggregateWeight2 = (TextView) findViewById(R.id.aggregate_we2);
        aggregateWeight3 = (TextView) findViewById(R.id.aggregate_we3);
        steelWeight2 = (TextView) findViewById(R.id.steel_we2);
        steelWeight3 = (TextView) findViewById(R.id.steel_we3);
        TextView admixtureWeightLabel = (TextView) findViewById(R.id.admixture_we1);
        admixtureWeight2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureWeight3 = (TextView) findViewById(R.id.admixture_we3);
        TextView concreteCostLabel = (TextView) findViewById(R.id.concrete_co1);
        concreteCost2 = (TextView) findViewById(R.id.concrete_co2);
        concreteCost3 = (TextView) findViewById(R.id.concrete_co3);
        TextView cementCostLabel = (TextView) findViewById(R.id.cement_co1);
        cementCost2 = (TextView) findViewById(R.id.cement_co2);
        cementCost3 = (TextView) findViewById(R.id.cement_co3);
        TextView sandCostLabel = (TextView) findViewById(R.id.sand_co1);
        sandCost2 = (TextView) findViewById(R.id.sand_co2);
        sandCost3 = (TextView) findViewById(R.id.sand_co3);
        TextView aggregateCostLabel = (TextView) findViewById(R.id.aggregate_co1);
        aggregateCost2 = (TextView) findViewById(R.id.aggregate_co2);
        aggregateCost3 = (TextView) findViewById(R.id.aggregate_co3);
        steelCost1 = (TextView) findViewById(R.id.steel_co1);
        steelCost2 = (TextView) findViewById(R.id.steel_co2);
        steelCost3 = (TextView) findViewById(R.id.steel_co3);
        formworkCost1 = (TextView) findViewById(R.id.formwork_co1);
        formworkCost2 = (TextView) findViewById(R.id.formwork_co2);
        formworkCost3 = (TextView) findViewById(R.id.formwork_co3);
        // The steel row's first column is a spinner rather than a caption; it only ever gets a "-"
        // item, and steel values are shown as "-".
        steelUnitSpinner = (Spinner) findViewById(R.id.steel_we1);
        kgOption = (TextView) findViewById(R.id.n_kg);
        lbOption = (TextView) findViewById(R.id.n_lb);
        tonOption = (TextView) findViewById(R.id.n_ton);
        usTonOption = (TextView) findViewById(R.id.n_us_ton);
        lengthFactorLabel = (TextView) findViewById(R.id.c21);
        widthFactorLabel = (TextView) findViewById(R.id.c22);
        heightFactorLabel = (TextView) findViewById(R.id.c23);
        volumeFactorLabel = (TextView) findViewById(R.id.c24);
        weightFactorLabel = (TextView) findViewById(R.id.c25);
        TextView thicknessFactorLabel = (TextView) findViewById(R.id.c26);
        TextView extraFactorLabel = (TextView) findViewById(R.id.c27);
        meterOption = (TextView) findViewById(R.id.m);
        feetOption = (TextView) findViewById(R.id.ft);
        yardOption = (TextView) findViewById(R.id.yrd);
        brassOption = (TextView) findViewById(R.id.brass);
        admixtureInput = (EditText) findViewById(R.id.admixture);
        enterValue1 = (EditText) findViewById(R.id.enter_value);
        enterValue2 = (EditText) findViewById(R.id.enter_value2);
        enterValue3 = (EditText) findViewById(R.id.enter_value3);
        enterValue4 = (EditText) findViewById(R.id.enter_value4);
        cementInput = (EditText) findViewById(R.id.cement);
        sandInput = (EditText) findViewById(R.id.sand);
        aggregateInput = (EditText) findViewById(R.id.aggregate);
        cementBagWeightInput = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolumeInput = (EditText) findViewById(R.id.dry_volume);
        quantityInput = (EditText) findViewById(R.id.quantity);
        cementBagPriceInput = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatioInput = (EditText) findViewById(R.id.water_cement_ratio);
        shareButton = (TextView) findViewById(R.id.share);
        calculateButton = (TextView) findViewById(R.id.calculate);
        printButton = (TextView) findViewById(R.id.print);
        concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        cementBag1 = (TextView) findViewById(R.id.cement_bag1);
        TextView cementBagCost1 = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView concreteCost1 = (TextView) findViewById(R.id.concrete_cost1);
        concreteWeight1 = (TextView) findViewById(R.id.concrete_weight1);
        TextView concreteDryVolume1 = (TextView) findViewById(R.id.concrete_dry_volume1);
        TextView cementWeight1 = (TextView) findViewById(R.id.cement_weight1);
        // The concrete-weight caption row is reused for the Bolder volume: its value goes to
        // concreteWeightTotal2 and its unit to concreteWeight3Total, which starts as m³.
        concreteWeight1.setText("Bolder");
        concreteVolume2 = (TextView) findViewById(R.id.concrete_volume2);
        cementVolume2 = (TextView) findViewById(R.id.cement_volume2);
        sandVolume2 = (TextView) findViewById(R.id.sand_volume2);
        aggregateVolume2 = (TextView) findViewById(R.id.aggregate_volume2);
        waterVolume2 = (TextView) findViewById(R.id.water_volume2);
        cementBag2 = (TextView) findViewById(R.id.cement_bag2);
        cementBagCost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        concreteCostTotal2 = (TextView) findViewById(R.id.concrete_cost2);
        concreteWeightTotal2 = (TextView) findViewById(R.id.concrete_weight2);
        concreteDryVolume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        cementWeight2Total = (TextView) findViewById(R.id.cement_weight2);
        concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        cementBag3 = (TextView) findViewById(R.id.cement_bag3);
        cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        concreteCost3Total = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3Total = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3Total = (TextView) findViewById(R.id.cement_weight3);
        concreteWeight3Total.setText("m\u00b3");
        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        // Grade positions must match the switch in the listener below: 0 is the "Grade"
        // placeholder and 1 to 6 run from M5 to M25.
        ArrayList grades = CalcHelper.createLengthList("Grade", "M5", "M7.5", "M10", "M15");
        grades.add("M20");
        grades.add("M25");
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item_black, grades);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(adapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int gradePos, long id) {
                selectedGrade = parent.getItemAtPosition(gradePos);
                // Fill the cement : sand : aggregate mix ratio for the chosen grade
                switch (gradePos) {
                    // Position 1 (M5) gives 1 : 5 : 10; each later grade lowers the sand and
                    // aggregate parts, down to 1 : 1 : 2 at position 6 (M25).
                    case 1: {
                        cementInput.setText("1");
                        sandInput.setText("5");
                        aggregateInput.setText("10");
                        break;
                    }
                    case 2: {
                        cementInput.setText("1");
                        sandInput.setText("4");
                        aggregateInput.setText("8");
                        break;
                    }
                    case 3: {
                        cementInput.setText("1");
                        sandInput.setText("3");
                        aggregateInput.setText("6");
                        break;
                    }
                    case 4: {
                        cementInput.setText("1");
                        sandInput.setText("2");
                        aggregateInput.setText("4");
                        break;
                    }
                    case 5: {
                        cementInput.setText("1");
                        sandInput.setText("1.5");
                        aggregateInput.setText("3");
                        break;
                    }
                    case 6: {
                        cementInput.setText("1");
                        sandInput.setText("1");
                        aggregateInput.setText("2");
                        break;
                    }
                    // The placeholder leaves the mix fields untouched and skips the recalculation
                    // below.
                    default: {
                        return;
                    }
                }
                // Recalculating here makes the result rows follow the new mix without pressing
                // Calculate; if any required field is still empty, validation flags it instead.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The steel spinner has a single "-" item; selecting it only triggers a recalculation.
        ArrayList steelOptions = new ArrayList();
        steelOptions.add("-");
        ArrayAdapter adapter5 = new ArrayAdapter(this, R.layout.spinner_item_black, steelOptions);
        adapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelUnitSpinner.setAdapter(adapter5);
        steelUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        lengthUnitSpinner = (Spinner) findViewById(R.id.spinner_1);
        ArrayList lengthUnits = CalcHelper.createLengthList("m", "ft", "yrd", "inch", "cm");
        lengthUnits.add("mm");
        ArrayAdapter adapter6 = new ArrayAdapter(this, R.layout.spinner_item, lengthUnits);
        adapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        lengthUnitSpinner.setAdapter(adapter6);
        // The one-element array gives the anonymous listener a reassignable reference; the chosen
        // index is stored under "last_val1" in "spinner1" and restored on the next launch,
        // defaulting to 0 (m).
        SharedPreferences[] prefsHolderLenSp = new SharedPreferences[]{getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        int lastLenSel = prefsHolderLenSp[0].getInt("last_val1", 0);
        lengthUnitSpinner.setSelection(lastLenSel);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                prefsHolderLenSp[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.putIntPref(prefsHolderLenSp[0], "last_val1", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        thicknessUnitSpinner = (Spinner) findViewById(R.id.spinner_4);
        widthUnitSpinner = (Spinner) findViewById(R.id.spinner_2);
        ArrayList widthUnits = CalcHelper.createLengthList("m", "ft", "yrd", "inch", "cm");
        widthUnits.add("mm");
        ArrayAdapter adapter7 = new ArrayAdapter(this, R.layout.spinner_item, widthUnits);
        adapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
        widthUnitSpinner.setAdapter(adapter7);
        // Thickness shares the width adapter and therefore its unit list, but its position is
        // saved separately under "last_val4" in the same "spinner2" file.
        thicknessUnitSpinner.setAdapter(adapter7);
        SharedPreferences[] prefsHolderWidSp = new SharedPreferences[]{getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int lastWidSel = prefsHolderWidSp[0].getInt("last_val2", 0);
        widthUnitSpinner.setSelection(lastWidSel);
        widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                prefsHolderWidSp[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.putIntPref(prefsHolderWidSp[0], "last_val2", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        prefsHolderWidSp[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int lastThickSel = prefsHolderWidSp[0].getInt("last_val4", 0);
        thicknessUnitSpinner.setSelection(lastThickSel);
        thicknessUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                prefsHolderWidSp[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.putIntPref(prefsHolderWidSp[0], "last_val4", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        heightUnitSpinner = (Spinner) findViewById(R.id.spinner_3);
        // Height units run in the opposite order to length and width (mm first, m last);
        // heightUnitValues in the calculation follows this order, so both must change together.
        ArrayList heightUnits = CalcHelper.createLengthList("mm", "cm", "inch", "ft", "yrd");
        heightUnits.add("m");
        ArrayAdapter adapter8 = new ArrayAdapter(this, R.layout.spinner_item, heightUnits);
        adapter8.setDropDownViewResource(R.layout.spinner_dropdown_item);
        heightUnitSpinner.setAdapter(adapter8);
        SharedPreferences[] prefsHolderHeightSp = new SharedPreferences[]{getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int lastHeightSel = prefsHolderHeightSp[0].getInt("last_val3", 0);
        heightUnitSpinner.setSelection(lastHeightSel);
        heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                prefsHolderHeightSp[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.putIntPref(prefsHolderHeightSp[0], "last_val3", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayList volumeUnits = new ArrayList();
        volumeUnits.add("per m\u00b3");
        volumeUnits.add("per ft\u00b3");
        volumeUnits.add("per yrd\u00b3");
        volumeUnits.add("per brass");
        ArrayAdapter adapter9 = new ArrayAdapter(this, R.layout.spinner_item, volumeUnits);
        adapter9.setDropDownViewResource(R.layout.spinner_dropdown_item);
        SharedPreferences volumePrefs = getSharedPreferences("spinner4", Context.MODE_PRIVATE);
        int lastVolIdx = volumePrefs.getInt("last_val4", 0);
        weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // Bag weight units are position 0 kg and 1 lb, the same order as bagWeights in the
        // calculation; the position is saved under "last_val5" in "spinner5".
        ArrayList weightUnits = CalcHelper.createMassList("kg", "lb");
        ArrayAdapter adapter10 = new ArrayAdapter(this, R.layout.spinner_item, weightUnits);
        adapter10.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weightUnitSpinner.setAdapter(adapter10);
        SharedPreferences[] prefsHolderWeight6 = new SharedPreferences[]{getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int lastWeight6Sel = prefsHolderWeight6[0].getInt("last_val5", 0);
        weightUnitSpinner.setSelection(lastWeight6Sel);
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                prefsHolderWeight6[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.putIntPref(prefsHolderWeight6[0], "last_val5", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        TextView setPriceAction = (TextView) findViewById(R.id.set_price);
        setPriceAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Any exception while building the dialog is swallowed, so a failure leaves the
                // screen unchanged with no message.
                try {
                    Plumb_Concrete_Calculator.showSetPriceDialog(Plumb_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TextView lineBar1;
                TextView lineBar2;
                TextView lineBar3;
                TextView lineBar4;
                double wetVolumeShare;
                double aggregateShare;
                double sandShare;
                double cementShare;
                try {
                    // Validation has two stages: a quick test over all eleven required fields,
                    // then, only when one is empty, a field-by-field check that flags the first
                    // blank with "Enter Value" in a fixed order (quantity, length, width, height,
                    // cement, sand, aggregate, bag weight, dry volume, ratio, admixture) and
                    // stops. enterValue4 and the bag price are not required.
                    if (enterValue1.getText().toString().equals("")
                            || enterValue2.getText().toString().equals("")
                            || enterValue3.getText().toString().equals("")
                            || cementInput.getText().toString().equals("")
                            || sandInput.getText().toString().equals("")
                            || aggregateInput.getText().toString().equals("")
                            || cementBagWeightInput.getText().toString().equals("")
                            || dryVolumeInput.getText().toString().equals("")
                            || waterCementRatioInput.getText().toString().equals("")
                            || quantityInput.getText().toString().equals("")
                            || admixtureInput.getText().toString().equals("")) {
                        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
                            quantityInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(enterValue1.getText().toString())) {
                            enterValue1.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(enterValue2.getText().toString())) {
                            enterValue2.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(enterValue3.getText().toString())) {
                            enterValue3.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(cementInput.getText().toString())) {
                            cementInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(sandInput.getText().toString())) {
                            sandInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(aggregateInput.getText().toString())) {
                            aggregateInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(cementBagWeightInput.getText().toString())) {
                            cementBagWeightInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(dryVolumeInput.getText().toString())) {
                            dryVolumeInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(waterCementRatioInput.getText().toString())) {
                            waterCementRatioInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(admixtureInput.getText().toString())) {
                            admixtureInput.setError("Enter Value");
                        }
                        // After admixture is flagged, the method still returns without
                        // calculating.
                        return;
                    }
                    // getCurrentFocus() can be null; the resulting exception is swallowed by this
                    // inner try, so the calculation still proceeds.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    String lengthText = enterValue1.getText().toString();
                    String widthText = enterValue2.getText().toString();
                    String heightText = enterValue3.getText().toString();
                    String cementText = cementInput.getText().toString();
                    String sandText = sandInput.getText().toString();
                    String aggregateText = aggregateInput.getText().toString();
                    String bagWeightText = cementBagWeightInput.getText().toString();
                    String quantityText = quantityInput.getText().toString();
                    String bagPriceText = cementBagPriceInput.getText().toString();
                    String ratioText = waterCementRatioInput.getText().toString();
                    String dryVolumeText = dryVolumeInput.getText().toString();
                    String admixtureText = admixtureInput.getText().toString();
                    int selLen = lengthUnitSpinner.getSelectedItemPosition();
                    int selWid = widthUnitSpinner.getSelectedItemPosition();
                    int selHei = heightUnitSpinner.getSelectedItemPosition();
                    int selTh = thicknessUnitSpinner.getSelectedItemPosition();
                    int selWgt = weightUnitSpinner.getSelectedItemPosition();
                    // Prefixing "0" turns a blank field into 0 and leaves ordinary numbers
                    // unchanged ("2.5" becomes "02.5" = 2.5, ".5" becomes 0.5). A leading minus
                    // becomes "0-5", which throws and ends the calculation through the outer
                    // catch.
                    double inputLength = Double.parseDouble("0" + lengthText);
                    double inputWidth = Double.parseDouble("0" + widthText);
                    double inputHeight = Double.parseDouble("0" + heightText);
                    Double.parseDouble("0" + enterValue4.getText().toString());
                    // The mix parts, bag weight, dry-volume factor, ratio and admixture are parsed
                    // without the prefix; validation has already made them non-empty, and text
                    // that is not a number throws into the outer catch.
                    double cementParts = Double.parseDouble(cementText);
                    double sandParts = Double.parseDouble(sandText);
                    double aggregateParts = Double.parseDouble(aggregateText);
                    double cementBagWeight = Double.parseDouble(bagWeightText);
                    double dryVolumeFactor = Double.parseDouble(dryVolumeText);
                    double quantity = Double.parseDouble("0" + quantityText);
                    double cementBagPrice = Double.parseDouble("0" + bagPriceText);
                    double waterCementRatio = Double.parseDouble(ratioText);
                    double admixturePart = Double.parseDouble(admixtureText);
                    // Read with default 0, so an unset concrete rate gives a concrete cost of 0.
                    float savedConcreteRate = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                    // The factor TextViews hold the current unit choice as text: lengthFactorLabel
                    // supplies volumeFactor and heightFactorLabel supplies weightFactor. The width
                    // factor is parsed and its value dropped, but a non-number in any of these
                    // texts still aborts the whole calculation.
                    double volumeFactor = Double.valueOf(lengthFactorLabel.getText().toString());
                    Double.valueOf(widthFactorLabel.getText().toString()).doubleValue();
                    double weightFactor = Double.valueOf(heightFactorLabel.getText().toString());
                    // Each entry converts the input from the matching spinner unit to metres
                    double[] lengthUnitValues = new double[]{inputLength, inputLength / 3.28084,
                            inputLength / 1.09361, inputLength / 39.3701, inputLength / 100.0, inputLength / 1000.0};
                    double[] widthUnitValues = new double[]{inputWidth, inputWidth / 3.28084, inputWidth / 1.09361,
                            inputWidth / 39.3701, inputWidth / 100.0, inputWidth / 1000.0};
                    // Order matches the height spinner: index 0 divides by 1000 (mm) and index 5
                    // takes the value as metres, e.g. 150 with mm selected gives 0.15.
                    double[] heightUnitValues = new double[]{inputHeight / 1000.0, inputHeight / 100.0,
                            inputHeight / 39.3701, inputHeight / 3.28084, inputHeight / 1.09361, inputHeight};
                    // Cement bag weight in kg and in lb
                    double[] bagWeights = new double[]{cementBagWeight, cementBagWeight / 2.204};
                    // Every unit's conversion is computed and the spinner position picks one, e.g.
                    // length 30 with ft (index 1) gives 30 / 3.28084 ≈ 9.144 m; an index past the
                    // array end would throw into the outer catch.
                    double lengthValue = lengthUnitValues[selLen];
                    double widthValue = widthUnitValues[selWid];
                    double heightValue = heightUnitValues[selHei];
                    // wetVolume comes from CalcHelper.computeQuantity with the metre area, the
                    // metre height, 0.6 and the count. It stays in metre units and drives the dry
                    // volume, the cement weight and the concrete cost, while the Bolder volume
                    // below repeats the call with 0.4.
                    double wetVolume = CalcHelper.computeQuantity(lengthUnitValues[selLen] * widthUnitValues[selWid],
                            heightUnitValues[selHei], 0.6, quantity);
                    // totalVolume is the plain L × W × H × quantity in m³, e.g. 2 × 1 × 0.5 × 1 =
                    // 1.0; it feeds the displayed concrete volume, the concrete weight and the
                    // first chart label.
                    double totalVolume = lengthValue * widthUnitValues[selWid] * heightUnitValues[selHei] * quantity;
                    double convertedWetVolume = wetVolume * volumeFactor;
                    double convertedVolume = totalVolume * volumeFactor;
                    // DecimalFormat "#,###.##" groups thousands and keeps at most two decimals,
                    // e.g. 1234.567 becomes "1,234.57" and 7.2 stays "7.2".
                    concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(convertedVolume)));
                    // Two dry volumes are kept: dryVolume scales the converted wet volume and
                    // feeds the displayed material volumes, while rawDryVolume below stays in
                    // metre units and feeds weights and costs. Switching the volume unit therefore
                    // changes the shown volumes but not the costs or the massFactor-based weights.
                    double dryVolume = dryVolumeFactor * convertedWetVolume;
                    concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryVolume)));
                    // Each material's share is its part over totalParts, e.g. mix 1 : 3 : 6 with
                    // admixture 0 gives a cement share of 1/10; if all parts are 0 the shares
                    // become NaN rather than throwing, since this is double arithmetic.
                    double totalParts = CalcHelper.sumValues(cementParts, sandParts, aggregateParts, admixturePart);
                    double cementShareOfParts = cementParts / totalParts;
                    double cementVolume = dryVolume * cementShareOfParts;
                    cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
                    double rawDryVolume = dryVolumeFactor * wetVolume;
                    // cementWeight multiplies the cement share of rawDryVolume by 1440.0; it is
                    // the base for the cement weight rows, the water amount and the bag count.
                    double cementWeight = cementShareOfParts * rawDryVolume * 1440.0;
                    cementWeight2Total.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(cementWeight * weightFactor)));
                    double sandShareOfParts = sandParts / totalParts;
                    double sandVolume = dryVolume * sandShareOfParts;
                    sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
                    double aggregateShareOfParts = aggregateParts / totalParts;
                    double aggregateVolume = dryVolume * aggregateShareOfParts;
                    aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));
                    // Water is cementWeight times the water-cement ratio, labelled in litres, e.g.
                    // 300 with ratio 0.5 shows 150.
                    waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(cementWeight * waterCementRatio)));
                    waterVolume3.setText("Liter");
                    // Bags divide cementWeight by the bag weight chosen by the weight spinner,
                    // e.g. 360 with a 50 kg bag gives 7.2 bags, while 50 with lb selected divides
                    // by 50 / 2.204 ≈ 22.69 and gives about 15.87. A bag weight of 0 yields
                    // Infinity, not an exception.
                    double cementBags = cementWeight / bagWeights[selWgt];
                    cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBags)));
                    cementBag3.setText("bags");
                    String weightUnit = weightUnitSpinner.getSelectedItem().toString();
                    String bagWeightLabel = cementBagWeightInput.getText().toString();
                    // The caption echoes the typed bag weight and the selected unit, e.g. "Cement
                    // bags (50 kg)", so it is rebuilt on each calculation.
                    cementBag1.setText("Cement bags (" + bagWeightLabel + " " + weightUnit + ")");
                    // Bag cost uses the bag price typed on the main screen, while cementCost2
                    // below uses the saved s_bag1 rate, so these two rows can differ.
                    cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(cementBags * cementBagPrice)));
                    cementBagCost3.setText("$");
                    // concreteCostTotal2 shows the same concrete rate × wetVolume product that is
                    // computed again as concreteCost further down; its unit is fixed to "$" rather
                    // than the saved currency symbol.
                    concreteCostTotal2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(savedConcreteRate * wetVolume)));
                    concreteCost3Total.setText("$");
                    Double.parseDouble(volumeFactorLabel.getText().toString());
                    // Same computeQuantity call as wetVolume but with 0.4 instead of 0.6; the
                    // converted result is shown in the Bolder row and the unconverted one is
                    // priced with the Bolder rate.
                    double boulderVolume = CalcHelper.computeQuantity(
                            lengthUnitValues[selLen] * widthUnitValues[selWid], heightUnitValues[selHei], 0.4,
                            quantity);
                    double convertedBoulderVolume = boulderVolume * volumeFactor;
                    concreteWeightTotal2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(convertedBoulderVolume)));
                    double massFactor = Double.parseDouble(weightFactorLabel.getText().toString());
                    // Weights scale metre-based quantities by massFactor, e.g. totalVolume 1.0
                    // with tonne selected (0.001) shows 2400 × 1.0 × 0.001 = 2.4.
                    concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(2400.0 * totalVolume * massFactor)));
                    // cementWeight2 uses massFactor, whereas cementWeight2Total above used
                    // weightFactor from the volume-unit choice, so the two cement rows follow
                    // different unit selectors.
                    cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(cementWeight * massFactor)));
                    // Sand and aggregate weights use their shares of rawDryVolume multiplied by
                    // 1600.0 and 1750.0; the same unconverted volumes are priced further down.
                    double sandDryVolume = sandShareOfParts * rawDryVolume;
                    sandWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(1600.0 * sandDryVolume * massFactor)));
                    double aggregateDryVolume = aggregateShareOfParts * rawDryVolume;
                    aggregateWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(1750.0 * aggregateDryVolume * massFactor)));
                    // massFactor is passed into computeAdmixture together with the admixture part,
                    // totalParts, rawDryVolume and 1440.0, and the result is shown without further
                    // scaling.
                    double admixtureWeight = CalcHelper.computeAdmixture(admixturePart, totalParts, rawDryVolume,
                            1440.0, massFactor);
                    admixtureWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));
                    // Steel is not computed here; its value, unit and cost cells all show "-".
                    steelWeight2.setText(Html.fromHtml("-"));
                    steelWeight3.setText("-");
                    // Cost rates come from the "...1" float keys, separate from the "...2" string
                    // keys that fill the price dialog fields.
                    SharedPreferences myPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    float cementBagRate = myPreferences.getFloat("s_bag1", 0);
                    float sandRate = myPreferences.getFloat("s_sand1", 0);
                    float aggregateRate = myPreferences.getFloat("s_aggregate1", 0);
                    float concreteRate = myPreferences.getFloat("s_concrete1", 0);
                    float boulderRate = myPreferences.getFloat("s_bolder1", 0);
                    myPreferences.getFloat("s_steel1", 0);
                    // Each cost multiplies a saved per-unit rate by a metre-based quantity, e.g. a
                    // concrete rate of 100 with wetVolume 2.5 gives 250; rates default to 0 when
                    // not set.
                    double concreteCost = concreteRate * wetVolume;
                    concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                    double cementCost = cementBags * cementBagRate;
                    cementCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                    double sandCost = sandRate * sandDryVolume;
                    sandCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));
                    double aggregateCost = aggregateRate * aggregateDryVolume;
                    aggregateCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCost)));
                    steelCost2.setText(Html.fromHtml("-"));
                    steelCost3.setText("-");
                    steelCost1.setText("-");
                    double boulderCost = boulderRate * boulderVolume;
                    formworkCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(boulderCost)));
                    formworkCost1.setText("Bolder");
                    // The currency text comes from cementCost3, which onCreate filled from the
                    // saved symbol, so the total uses the same symbol as the cost rows.
                    String currency = cementCost3.getText().toString();
                    // The total is the sum of concrete, cement, sand, aggregate and boulder costs.
                    double totalBudget = CalcHelper.sumValues(concreteCost, cementCost, sandCost, aggregateCost)
                            + boulderCost;
                    // Example: costs 250, 400, 120 and 300 plus a Bolder cost of 80 give "Total
                    // Cost = 1,150" followed by the symbol.
                    totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalBudget)
                            + " " + currency));
                    ((RelativeLayout) findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // unitLabel is the current volume unit from concreteVolume3 wrapped in black
                    // font HTML and appended to each chart label.
                    String unitLabel = colorText(concreteVolume3.getText().toString(), "#000000");
                    TextView lineText1 = (TextView) findViewById(R.id.line1_text);
                    TextView lineText2 = (TextView) findViewById(R.id.line2_text);
                    TextView lineText3 = (TextView) findViewById(R.id.line3_text);
                    TextView lineText4 = (TextView) findViewById(R.id.line4_text);
                    lineBar1 = (TextView) findViewById(R.id.line1);
                    lineBar2 = (TextView) findViewById(R.id.line2);
                    lineBar3 = (TextView) findViewById(R.id.line3);
                    lineBar4 = (TextView) findViewById(R.id.line4);
                    lineText1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(convertedVolume) + " "
                            + unitLabel));
                    lineText2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " "
                            + unitLabel));
                    lineText3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " "
                            + unitLabel));
                    lineText4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " "
                            + unitLabel));
                    // lineTotal sums the four volumes in the displayed unit; each bar's share is
                    // its volume over that sum times 100, e.g. 0.5, 0.1, 0.3 and 0.1 give 50, 10,
                    // 30 and 10 percent.
                    double lineTotal = CalcHelper.sumValues(convertedWetVolume, cementVolume, sandVolume,
                            aggregateVolume);
                    // Percentages used for the bar chart heights
                    wetVolumeShare = convertedWetVolume / lineTotal * 100.0;
                    aggregateShare = aggregateVolume / lineTotal * 100.0;
                    sandShare = sandVolume / lineTotal * 100.0;
                    cementShare = cementVolume / lineTotal * 100.0;
                } catch (Exception e) {
                    return;
                }
                // Bar heights are the percentages times 8, in pixels, so 50 percent gives 400 and
                // 10 percent gives 80; a NaN share casts to 0.
                ViewGroup.LayoutParams params = lineBar1.getLayoutParams();
                try {
                    params.height = (int) (wetVolumeShare * 8.0);
                    lineBar1.setLayoutParams(params);
                    ViewGroup.LayoutParams params2 = lineBar2.getLayoutParams();
                    params2.height = (int) (aggregateShare * 8.0);
                    lineBar2.setLayoutParams(params2);
                    ViewGroup.LayoutParams params3 = lineBar3.getLayoutParams();
                    params3.height = (int) (sandShare * 8.0);
                    lineBar3.setLayoutParams(params3);
                    ViewGroup.LayoutParams params4 = lineBar4.getLayoutParams();
                    params4.height = (int) (cementShare * 8.0);
                    lineBar4.setLayoutParams(params4);
                } catch (Exception e) {
                }
            }
        });
        // meterOption is looked up again and highlighted as the default volume unit; the factor
        // labels are not set here, so their starting text comes from the layout.
        meterOption = (TextView) findViewById(R.id.m);
        meterOption.setBackgroundResource(R.color.sel_color44);
        meterOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    meterOption.setBackgroundResource(R.color.sel_color44);
                    feetOption.setBackgroundResource(R.color.color44);
                    yardOption.setBackgroundResource(R.color.color44);
                    brassOption.setBackgroundResource(R.color.color44);
                    // Metre factors are all 1, written with a d suffix that Double.valueOf
                    // accepts.
                    lengthFactorLabel.setText("1d");
                    widthFactorLabel.setText("1d");
                    heightFactorLabel.setText("1d");
                    volumeFactorLabel.setText("1d");
                    concreteVolume3.setText("m\u00b3");
                    concreteDryVolume3.setText("m\u00b3");
                    cementVolume3.setText("m\u00b3");
                    sandVolume3.setText("m\u00b3");
                    aggregateVolume3.setText("m\u00b3");
                    cementWeight3Total.setText("kg");
                    concreteWeight3Total.setText("m\u00b3");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        // Feet multiply displayed volumes by 35.315, so a 2 m³ job shows 70.63 ft³;
        // heightFactorLabel becomes 2.20462, which switches cementWeight2Total to lb.
        feetOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    feetOption.setBackgroundResource(R.color.sel_color44);
                    meterOption.setBackgroundResource(R.color.color44);
                    yardOption.setBackgroundResource(R.color.color44);
                    brassOption.setBackgroundResource(R.color.color44);
                    lengthFactorLabel.setText("35.315d");
                    widthFactorLabel.setText("3.281d");
                    heightFactorLabel.setText("2.20462d");
                    volumeFactorLabel.setText("10.7639");
                    concreteVolume3.setText("ft\u00b3");
                    concreteDryVolume3.setText("ft\u00b3");
                    cementVolume3.setText("ft\u00b3");
                    sandVolume3.setText("ft\u00b3");
                    aggregateVolume3.setText("ft\u00b3");
                    cementWeight3Total.setText("lb");
                    concreteWeight3Total.setText("ft\u00b3");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        // Yard uses 1.3075 for volumes while the weight factor stays 1, so cementWeight2Total
        // stays in kg.
        yardOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    yardOption.setBackgroundResource(R.color.sel_color44);
                    meterOption.setBackgroundResource(R.color.color44);
                    feetOption.setBackgroundResource(R.color.color44);
                    brassOption.setBackgroundResource(R.color.color44);
                    lengthFactorLabel.setText("1.3075d");
                    widthFactorLabel.setText("1.09361d");
                    heightFactorLabel.setText("1d");
                    volumeFactorLabel.setText("1.196");
                    concreteVolume3.setText("yrd\u00b3");
                    concreteDryVolume3.setText("yrd\u00b3");
                    cementVolume3.setText("yrd\u00b3");
                    sandVolume3.setText("yrd\u00b3");
                    aggregateVolume3.setText("yrd\u00b3");
                    cementWeight3Total.setText("kg");
                    concreteWeight3Total.setText("yrd\u00b3");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        // Brass sets the volume factor to 0.353 and the weight factor to 0.001, so 2 m³ shows 0.71
        // brass and cementWeight2Total is shown in ton.
        brassOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    brassOption.setBackgroundResource(R.color.sel_color44);
                    meterOption.setBackgroundResource(R.color.color44);
                    feetOption.setBackgroundResource(R.color.color44);
                    yardOption.setBackgroundResource(R.color.color44);
                    lengthFactorLabel.setText("0.353d");
                    widthFactorLabel.setText("1d");
                    heightFactorLabel.setText("0.001d");
                    volumeFactorLabel.setText("1");
                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeight3Total.setText("ton");
                    concreteWeight3Total.setText("brass");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        // kg is highlighted as the default weight unit; each weight button rewrites the shared
        // massFactor text, relabels every weight unit cell and recalculates.
        kgOption.setBackgroundResource(R.color.sel_color44);
        kgOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    kgOption.setBackgroundResource(R.color.sel_color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    weightFactorLabel.setText("1");
                    concreteWeight3.setText("kg");
                    cementWeight3.setText("kg");
                    sandWeight3.setText("kg");
                    aggregateWeight3.setText("kg");
                    steelWeight3.setText("kg");
                    admixtureWeight3.setText("kg");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        // lb uses 2.2046, so 2400 kg of concrete is shown as 5,291.04 lb.
        lbOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    lbOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    weightFactorLabel.setText("2.2046");
                    concreteWeight3.setText("lb");
                    cementWeight3.setText("lb");
                    sandWeight3.setText("lb");
                    aggregateWeight3.setText("lb");
                    steelWeight3.setText("lb");
                    admixtureWeight3.setText("lb");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        tonOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    tonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    weightFactorLabel.setText("0.001");
                    concreteWeight3.setText("tonne");
                    cementWeight3.setText("tonne");
                    sandWeight3.setText("tonne");
                    aggregateWeight3.setText("tonne");
                    steelWeight3.setText("tonne");
                    admixtureWeight3.setText("tonne");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        usTonOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    usTonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    weightFactorLabel.setText("0.001102");
                    concreteWeight3.setText("US ton");
                    cementWeight3.setText("US ton");
                    sandWeight3.setText("US ton");
                    aggregateWeight3.setText("US ton");
                    steelWeight3.setText("US ton");
                    admixtureWeight3.setText("US ton");
                    calculateButton.performClick();
                } catch (Exception exception) {
                }
            }
        });
        // The currency symbol is kept in the default SharedPreferences under
        // "save_currency_symbol" and written on every edit.
        final EditText symbolInput = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        symbolInput.setText(prefs.getString("save_currency_symbol", ""));
        symbolInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                CalcHelper.saveText(editable, prefs.edit(), "save_currency_symbol");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // The cost unit cells are filled once from the symbol present now; later edits are saved
        // but reach these cells only when onCreate runs again.
        String currencySymbol = symbolInput.getText().toString();
        concreteCost3.setText(currencySymbol);
        aggregateCost3.setText(currencySymbol);
        sandCost3.setText(currencySymbol);
        cementCost3.setText(currencySymbol);
        steelCost3.setText(currencySymbol);
        formworkCost3.setText(currencySymbol);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // Sharing checks fewer fields than Calculate (not height, quantity or
                    // admixture), so it can send whatever result text is currently displayed,
                    // including values from an earlier calculation.
                    if (enterValue1.getText().toString().equals("")
                            || enterValue2.getText().toString().equals("")
                            || cementInput.getText().toString().equals("")
                            || sandInput.getText().toString().equals("")
                            || aggregateInput.getText().toString().equals("")
                            || cementBagWeightInput.getText().toString().equals("")
                            || dryVolumeInput.getText().toString().equals("")
                            || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText(Plumb_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // The message is built from the inputs and the current result views and ends
                    // with a store listing line that includes getPackageName(); the cost rows are
                    // not included.
                    String message = titleText.getText().toString() + "\n"
                            + lengthLabel.getText().toString() + " "
                            + enterValue1.getText().toString() + " - "
                            + lengthUnitSpinner.getSelectedItem().toString() + "\n"
                            + widthLabel.getText().toString() + " "
                            + enterValue2.getText().toString() + " - "
                            + widthUnitSpinner.getSelectedItem().toString() + "\n"
                            + heightLabel.getText().toString() + " "
                            + enterValue3.getText().toString() + " - "
                            + heightUnitSpinner.getSelectedItem().toString() + "\nQuantity : "
                            + quantityInput.getText().toString() + ", cement bag price : "
                            + cementBagPriceInput.getText().toString() + ", water cement ratio "
                            + waterCementRatioInput.getText().toString() + "\n\t\t\t\tResults\t\t\n"
                            + concreteVolume1.getText().toString() + " : "
                            + concreteVolume2.getText().toString() + " - "
                            + concreteVolume3.getText().toString() + ". \n"
                            + cementVolume1.getText().toString() + " : "
                            + cementVolume2.getText().toString() + " - "
                            + cementVolume3.getText().toString() + ". \n"
                            + sandVolume1.getText().toString() + " : "
                            + sandVolume2.getText().toString() + " - "
                            + sandVolume3.getText().toString() + ". \n"
                            + aggregateVolume1.getText().toString() + " : "
                            + aggregateVolume2.getText().toString() + " - "
                            + aggregateVolume3.getText().toString() + ". \n"
                            + waterVolume1.getText().toString() + " : "
                            + waterVolume2.getText().toString() + " - "
                            + waterVolume3.getText().toString() + ". \n"
                            + cementBag1.getText().toString() + " : "
                            + cementBag2.getText().toString() + " - "
                            + cementBag3.getText().toString() + ". \n"
                            + concreteWeight1.getText().toString() + " : "
                            + concreteWeightTotal2.getText().toString() + " - "
                            + concreteWeight3Total.getText().toString()
                            + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id="
                            + getPackageName() + "\n\n";
                    // ACTION_SEND with text/plain is started directly, without a chooser; if no
                    // app handles it, the exception is swallowed.
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction("android.intent.action.SEND");
                    sharingIntent.putExtra("android.intent.extra.TEXT", message);
                    sharingIntent.setType("text/plain");
                    startActivity(sharingIntent);
                } catch (Exception e) {
                }
            }
        });
        // Printing uses the same reduced check as sharing and prints the result area exactly as
        // currently drawn.
        printButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (enterValue1.getText().toString().equals("")
                            || enterValue2.getText().toString().equals("")
                            || cementInput.getText().toString().equals("")
                            || sandInput.getText().toString().equals("")
                            || aggregateInput.getText().toString().equals("")
                            || cementBagWeightInput.getText().toString().equals("")
                            || dryVolumeInput.getText().toString().equals("")
                            || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText(Plumb_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    // print_layout is drawn at its current on-screen size into an ARGB_8888
                    // bitmap; a width or height of 0 makes createBitmap throw, which the catch
                    // swallows. The bitmap is printed scaled to fit, under the job name "Slab
                    // Concrete".
                    View v = getWindow().getDecorView().findViewById(R.id.print_layout);
                    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    v.draw(c);
                    PrintHelper printHelper = new PrintHelper(Plumb_Concrete_Calculator.this);
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    printHelper.printBitmap("Slab Concrete", b);
                } catch (Exception e) {
                }
            }
        });
        // Shows the up arrow that onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The toolbar up arrow finishes the activity, and the call still falls through to the
     * superclass for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
