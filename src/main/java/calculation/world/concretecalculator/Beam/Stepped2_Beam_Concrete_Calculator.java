/*
 * Estimates concrete, material, steel and formwork quantities and costs for a beam made of two
 * rectangular steps. Each typed dimension is converted to metres, the two sections are added, and
 * the sum is scaled by the quantity. Unit spinners, the steel spinner, real grade picks and the
 * display-unit buttons each end by calling performClick on the calculate button, so its click
 * handler is the one place where results and the bar chart are rewritten. Display-unit buttons
 * pass their conversion factors to that handler as text in factor1Label to factor5Label. Spinner
 * positions and saved rates are kept in SharedPreferences.
 */
package calculation.world.concretecalculator.Beam;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import calc.shared.helper.util.CalcHelper;
import calculation.world.concretecalculator.R;

import app.beldator.ui.Stepped2DialogDismissListener;
import app.beldator.ui.Stepped2SaveListener;
import app.beldator.ui.Stepped2SpinnerSlot1Listener;
import app.beldator.ui.Stepped2SpinnerSlot2Listener;
import app.beldator.ui.Stepped2SpinnerSlot3Listener;
import app.beldator.ui.Stepped2SpinnerSlot4Listener;
import app.beldator.ui.Stepped2SpinnerSlot5Listener;
import app.beldator.ui.Stepped2SpinnerSlot6Listener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The activity's public fields are the views bound in onCreate. Besides showing results, several
 * TextViews carry state between runs: the factor labels hold conversion factors, and the
 * third-column labels hold unit and currency text that later runs read back.
 */
public class Stepped2_Beam_Concrete_Calculator extends AppCompatActivity {
    public TextView ftUnitButton;
    public LinearLayout detailLayout4;
    public LinearLayout detailLayout5;
    /**
     * The five dimension spinners pair with the inputs as 1 to L1, 2 to L2, 3 to T1, 4 to T2 and 5
     * to width. Their positions index the per-unit arrays in the calculate handler.
     */
    public Spinner dimensionSpinner1;
    public Spinner dimensionSpinner2;
    public Spinner dimensionSpinner3;
    public Spinner dimensionSpinner4;
    public Spinner dimensionSpinner5;
    public EditText dryVolumeInput;
    public EditText lengthInput1;
    public EditText lengthInput2;
    /**
     * Set to the picked grade entry on every grade selection, the placeholder included.
     */
    public Object selectedGradeItem;
    public Spinner gradeSpinner;
    public TextView length1Label;
    public TextView length2Label;
    /**
     * The first cell of the steel weight row, offering 1 % or 2 % steel by volume.
     */
    public Spinner steelPercentSpinner;
    /**
     * Holds the volume display factor as text, for example "35.315d" after the ft button.
     * Double.valueOf accepts the trailing d, so the handler can parse it directly.
     */
    public TextView factor1Label;
    public TextView factor2Label;
    /**
     * Holds the factor applied to cementWeight2Result, set by the volume-unit buttons. It is
     * independent of the kg/lb/tonne buttons, which drive factor5Label.
     */
    public TextView factor3Label;
    /**
     * Holds the area factor for the formwork area shown in concreteWeight2Result, for example
     * "10.7639" when ft is chosen.
     */
    public TextView factor4Label;
    /**
     * Holds the mass factor that the kg, lb, tonne and US ton buttons set for the weight rows in
     * the second column.
     */
    public TextView factor5Label;
    public TextView thickness1Label;
    public TextView thickness2Label;
    public EditText thicknessInput1;
    public EditText thicknessInput2;
    public TextView widthLabel;
    public EditText widthInput;
    public TextView mUnitButton;
    public TextView yrdUnitButton;
    public TextView brassUnitButton;
    /**
     * Unit of the typed cement bag weight. Position 1 makes the handler divide the typed weight by
     * 2.204 before counting bags.
     */
    public Spinner weightUnitSpinner;
    public TextView kgUnitButton;
    public TextView lbUnitButton;
    public TextView tonneUnitButton;
    public TextView usTonUnitButton;
    public TextView calculateButton;
    public EditText cementRatioInput;
    public EditText sandRatioInput;
    public EditText aggregateRatioInput;
    public EditText admixtureInput;
    public EditText quantityInput;
    public EditText cementBagWeightInput;
    public EditText waterCementRatioInput;
    /**
     * Not among the fields checked for emptiness. It is parsed with a "0" prefix, so an empty
     * price counts as 0 and gives a bag cost of 0.
     */
    public EditText cementBagPriceInput;
    public TextView printButton;
    public TextView sandCostRow3;
    public TextView aggregateCostRow3;
    public TextView aggregateCostRow2;
    public TextView shareButton;
    public TextView sandCostRow2;
    public TextView cementCostRow2;
    /**
     * Its text is the currency symbol read in onCreate, and the calculate handler appends that
     * text to the total cost line.
     */
    public TextView cementCostRow3;
    public TextView totalCost;
    public TextView concreteCostRow3;
    public TextView concreteWeightRow2;
    public TextView concreteWeightRow3;
    public TextView concreteCostRow2;
    public TextView concreteVolume1;
    public TextView cementVolume1;
    public TextView sandVolume1;
    public TextView aggregateVolume1;
    public TextView admixtureWeightRow2;
    public TextView admixtureWeightRow3;
    public TextView steelWeightRow2;
    public TextView steelWeightRow3;
    public TextView steelCostRow2;
    public TextView steelCostRow3;
    public TextView formworkCostRow2;
    public TextView formworkCostRow3;
    public TextView cementWeightRow2;
    public TextView cementWeightRow3;
    public TextView sandWeightRow2;
    public TextView sandWeightRow3;
    public TextView aggregateWeightRow2;
    public TextView aggregateWeightRow3;
    public TextView waterVolume1;
    public TextView cementBag1;
    public TextView concreteWeight1;
    public TextView concreteVolume2;
    public TextView concreteDryVolume2;
    public TextView cementVolume2;
    public TextView sandVolume2;
    public TextView aggregateVolume2;
    public TextView waterVolume2;
    public TextView cementBag2;
    public TextView cementBagCost2;
    public TextView concreteCost2Result;
    /**
     * Despite its name, this view receives the formwork area times factor4Label.
     * concreteWeight3Result carries the matching area unit.
     */
    public TextView concreteWeight2Result;
    /**
     * Shows cement mass in kg multiplied by factor3Label, with the unit text set by the
     * volume-unit buttons.
     */
    public TextView cementWeight2Result;
    public TextView concreteVolume3;
    public TextView cementVolume3;
    public TextView sandVolume3;
    public TextView aggregateVolume3;
    public TextView waterVolume3;
    public TextView cementBag3;
    public TextView cementBagCost3;
    public TextView concreteCost3Result;
    public TextView concreteWeight3Result;
    public TextView cementWeight3Result;
    public TextView titleLabel;
    public TextView concreteDryVolume3;

    /**
     * Opens a full-screen dialog for unit rates. Six rate fields are prefilled from string
     * preferences, and six unit spinners are restored from the "sp_sav1" file. Selection changes
     * and the save click go to the Stepped2 listener classes. Any exception here reaches the
     * set_price click handler, which swallows it.
     */
    public static void showPriceDialog(Stepped2_Beam_Concrete_Calculator SteppedBeamCalculator) {
        Dialog dialog = new Dialog(SteppedBeamCalculator);
        dialog.setContentView(R.layout.set_price_layout);
        EditText editText3 = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText editText4 = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText editText5 = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText editText6 = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText editText7 = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText editText8 = (EditText) dialog.findViewById(R.id.steel_rate);
        // The dialog prefills from string entries with the "2" suffix, while the calculate handler
        // reads float entries with the "1" suffix. A missing string yields null, which setText
        // shows as an empty field.
        SharedPreferences sharedPreferences = SteppedBeamCalculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("s_bag2", null);
        String string2 = sharedPreferences.getString("s_sand2", null);
        String string3 = sharedPreferences.getString("s_aggregate2", null);
        String string4 = sharedPreferences.getString("s_concrete2", null);
        String string5 = sharedPreferences.getString("s_formwork2", null);
        String string6 = sharedPreferences.getString("s_steel2", null);
        editText3.setText(string);
        editText4.setText(string2);
        editText5.setText(string3);
        // The formwork field receives string5 (s_formwork2) and the concrete field receives
        // string4 (s_concrete2). The variable order crosses, but each field gets its own key.
        editText6.setText(string5);
        editText7.setText(string4);
        editText8.setText(string6);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner spinner2 = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner spinner3 = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner spinner4 = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner spinner5 = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        Spinner spinner6 = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView textView = (TextView) dialog.findViewById(R.id.save_price);
        // Mass units, for the steel rate spinner only.
        ArrayList massPriceUnits = CalcHelper.massUnits("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter arrayAdapter = new ArrayAdapter(SteppedBeamCalculator, R.layout.spinner_item, massPriceUnits);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner6.setAdapter(arrayAdapter);
        // One volume-unit adapter backs the sand, aggregate and concrete spinners.
        ArrayList arrayList = new ArrayList();
        arrayList.add("per m³");
        arrayList.add("per ft³");
        arrayList.add("per yrd³");
        arrayList.add("per brass");
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(SteppedBeamCalculator, R.layout.spinner_item, arrayList);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Area units for the formwork spinner, and a single bag unit for the cement spinner.
        ArrayList areaUnits = CalcHelper.areaUnits("per m²", "per ft²", "per yrd²");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(SteppedBeamCalculator, R.layout.spinner_item, areaUnits);
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList bagUnits = CalcHelper.bagUnits("per bag");
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(SteppedBeamCalculator, R.layout.spinner_item, bagUnits);
        arrayAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter4);
        spinner2.setAdapter(arrayAdapter2);
        spinner3.setAdapter(arrayAdapter2);
        spinner5.setAdapter(arrayAdapter2);
        spinner4.setAdapter(arrayAdapter3);
        // A one-element holder lets the listeners share a preferences reference that this method
        // can still replace after handing it over.
        SharedPreferences[] sharedPreferencesArr = {SteppedBeamCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        // Positions are stored in the "sp_sav1" file under keys sp_sav1 to sp_sav6. A missing key
        // restores position 0, the first unit in each list.
        spinner.setSelection(sharedPreferencesArr[0].getInt("sp_sav1", 0));
        spinner.setOnItemSelectedListener(new Stepped2SpinnerSlot1Listener(SteppedBeamCalculator, sharedPreferencesArr));
        // The same file is fetched again before each spinner is wired. All six listeners hold this
        // one array, so they read whatever element it holds when they fire.
        sharedPreferencesArr[0] = SteppedBeamCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner2.setSelection(sharedPreferencesArr[0].getInt("sp_sav2", 0));
        spinner2.setOnItemSelectedListener(new Stepped2SpinnerSlot2Listener(SteppedBeamCalculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = SteppedBeamCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner3.setSelection(sharedPreferencesArr[0].getInt("sp_sav3", 0));
        spinner3.setOnItemSelectedListener(new Stepped2SpinnerSlot3Listener(SteppedBeamCalculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = SteppedBeamCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner4.setSelection(sharedPreferencesArr[0].getInt("sp_sav4", 0));
        spinner4.setOnItemSelectedListener(new Stepped2SpinnerSlot4Listener(SteppedBeamCalculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = SteppedBeamCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner5.setSelection(sharedPreferencesArr[0].getInt("sp_sav5", 0));
        spinner5.setOnItemSelectedListener(new Stepped2SpinnerSlot5Listener(SteppedBeamCalculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = SteppedBeamCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner6.setSelection(sharedPreferencesArr[0].getInt("sp_sav6", 0));
        spinner6.setOnItemSelectedListener(new Stepped2SpinnerSlot6Listener(SteppedBeamCalculator, sharedPreferencesArr));
        // The save listener gets the spinners in the order bag, sand, aggregate, formwork,
        // concrete, steel, followed by the EditTexts in the same order.
        textView.setOnClickListener(new Stepped2SaveListener(SteppedBeamCalculator, spinner, spinner2, spinner3, spinner4, spinner5, spinner6, editText3, editText4, editText5, editText6, editText7, editText8));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new Stepped2DialogDismissListener(SteppedBeamCalculator, dialog));
        // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Passes the pieces of a font tag to CalcHelper.concat in markup order, with str as the
     * wrapped text and str2 as the colour. The chart labels render the result through
     * Html.fromHtml.
     */
    public static String colorText(String str, String str2) {
        return CalcHelper.concat("<font color=", str2, ">", str, "</font>");
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity with finish() and does not defer to the default handling.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are bound and listeners attached below. Later handlers use these fields, so
        // lookups must finish before any performClick can run.
        setContentView(R.layout.concrete_calculation_design);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Black title text on a blue toolbar.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        this.detailLayout5 = (LinearLayout) findViewById(R.id.l5);
        // Both detail rows size to their content.
        this.detailLayout5.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.detailLayout4 = (LinearLayout) findViewById(R.id.l4);
        this.detailLayout4.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The layout's generic label views a to e are relabelled in the same order as the inputs
        // enter_value, enter_value2, enter_value3, enter_value4 and enter_value55.
        this.length1Label = (TextView) findViewById(R.id.a);
        this.length1Label.setText("Length L1 :");
        this.length2Label = (TextView) findViewById(R.id.b);
        this.length2Label.setText("Length L2 :");
        this.thickness1Label = (TextView) findViewById(R.id.c);
        this.thickness1Label.setText("Thick T1 :");
        this.thickness2Label = (TextView) findViewById(R.id.d);
        this.thickness2Label.setText("Thick T2 :");
        this.widthLabel = (TextView) findViewById(R.id.e);
        this.widthLabel.setText("Width w :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.stepped2_beam1);
        this.titleLabel = (TextView) findViewById(R.id.text_name);
        this.titleLabel.setText("Stepped Beam");
        this.totalCost = (TextView) findViewById(R.id.total_cost);
        TextView concreteWeightRow1 = (TextView) findViewById(R.id.concrete_we1);
        this.concreteWeightRow2 = (TextView) findViewById(R.id.concrete_we2);
        this.concreteWeightRow3 = (TextView) findViewById(R.id.concrete_we3);
        TextView cementWeightRow1 = (TextView) findViewById(R.id.cement_we1);
        this.cementWeightRow2 = (TextView) findViewById(R.id.cement_we2);
        this.cementWeightRow3 = (TextView) findViewById(R.id.cement_we3);
        TextView sandWeightRow1 = (TextView) findViewById(R.id.sand_we1);
        this.sandWeightRow2 = (TextView) findViewById(R.id.sand_we2);
        this.sandWeightRow3 = (TextView) findViewById(R.id.sand_we3);
        TextView aggregateWeightRow1 = (TextView) findViewById(R.id.aggregate_we1);
        this.aggregateWeightRow2 = (TextView) findViewById(R.id.aggregate_we2);
        this.aggregateWeightRow3 = (TextView) findViewById(R.id.aggregate_we3);
        this.steelWeightRow2 = (TextView) findViewById(R.id.steel_we2);
        this.steelWeightRow3 = (TextView) findViewById(R.id.steel_we3);
        TextView admixtureWeightRow1 = (TextView) findViewById(R.id.admixture_we1);
        this.admixtureWeightRow2 = (TextView) findViewById(R.id.admixture_we2);
        this.admixtureWeightRow3 = (TextView) findViewById(R.id.admixture_we3);
        TextView concreteCostRow1 = (TextView) findViewById(R.id.concrete_co1);
        this.concreteCostRow2 = (TextView) findViewById(R.id.concrete_co2);
        this.concreteCostRow3 = (TextView) findViewById(R.id.concrete_co3);
        TextView cementCostRow1 = (TextView) findViewById(R.id.cement_co1);
        this.cementCostRow2 = (TextView) findViewById(R.id.cement_co2);
        this.cementCostRow3 = (TextView) findViewById(R.id.cement_co3);
        TextView sandCostRow1 = (TextView) findViewById(R.id.sand_co1);
        this.sandCostRow2 = (TextView) findViewById(R.id.sand_co2);
        this.sandCostRow3 = (TextView) findViewById(R.id.sand_co3);
        TextView aggregateCostRow1 = (TextView) findViewById(R.id.aggregate_co1);
        this.aggregateCostRow2 = (TextView) findViewById(R.id.aggregate_co2);
        this.aggregateCostRow3 = (TextView) findViewById(R.id.aggregate_co3);
        TextView steelCostRow1 = (TextView) findViewById(R.id.steel_co1);
        this.steelCostRow2 = (TextView) findViewById(R.id.steel_co2);
        this.steelCostRow3 = (TextView) findViewById(R.id.steel_co3);
        TextView formworkCostRow1 = (TextView) findViewById(R.id.formwork_co1);
        this.formworkCostRow2 = (TextView) findViewById(R.id.formwork_co2);
        this.formworkCostRow3 = (TextView) findViewById(R.id.formwork_co3);
        // Bound from the id of the first steel weight cell, which is the steel percentage picker.
        this.steelPercentSpinner = (Spinner) findViewById(R.id.steel_we1);
        this.kgUnitButton = (TextView) findViewById(R.id.n_kg);
        this.lbUnitButton = (TextView) findViewById(R.id.n_lb);
        this.tonneUnitButton = (TextView) findViewById(R.id.n_ton);
        this.usTonUnitButton = (TextView) findViewById(R.id.n_us_ton);
        // c21 to c25 hold conversion factors as text. The handler parses them on each run, so text
        // that does not parse ends the run in the outer catch.
        this.factor1Label = (TextView) findViewById(R.id.c21);
        this.factor2Label = (TextView) findViewById(R.id.c22);
        this.factor3Label = (TextView) findViewById(R.id.c23);
        this.factor4Label = (TextView) findViewById(R.id.c24);
        this.factor5Label = (TextView) findViewById(R.id.c25);
        TextView textView = (TextView) findViewById(R.id.c26);
        TextView textView2 = (TextView) findViewById(R.id.c27);
        this.mUnitButton = (TextView) findViewById(R.id.m);
        this.ftUnitButton = (TextView) findViewById(R.id.ft);
        this.yrdUnitButton = (TextView) findViewById(R.id.yrd);
        this.brassUnitButton = (TextView) findViewById(R.id.brass);
        this.admixtureInput = (EditText) findViewById(R.id.admixture);
        // Dimension inputs: enter_value is L1, enter_value2 is L2, enter_value3 is T1,
        // enter_value4 is T2 and enter_value55 is width.
        this.lengthInput1 = (EditText) findViewById(R.id.enter_value);
        this.lengthInput2 = (EditText) findViewById(R.id.enter_value2);
        this.thicknessInput1 = (EditText) findViewById(R.id.enter_value3);
        this.thicknessInput2 = (EditText) findViewById(R.id.enter_value4);
        this.widthInput = (EditText) findViewById(R.id.enter_value55);
        this.cementRatioInput = (EditText) findViewById(R.id.cement);
        this.sandRatioInput = (EditText) findViewById(R.id.sand);
        this.aggregateRatioInput = (EditText) findViewById(R.id.aggregate);
        this.cementBagWeightInput = (EditText) findViewById(R.id.cement_bag_weight);
        this.dryVolumeInput = (EditText) findViewById(R.id.dry_volume);
        this.quantityInput = (EditText) findViewById(R.id.quantity);
        this.cementBagPriceInput = (EditText) findViewById(R.id.cement_bag_price);
        this.waterCementRatioInput = (EditText) findViewById(R.id.water_cement_ratio);
        this.shareButton = (TextView) findViewById(R.id.share);
        this.calculateButton = (TextView) findViewById(R.id.calculate);
        this.printButton = (TextView) findViewById(R.id.print);
        this.concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        TextView concreteDryVolume1 = (TextView) findViewById(R.id.concrete_dry_volume1);
        this.cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        this.sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        this.aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        this.waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        this.cementBag1 = (TextView) findViewById(R.id.cement_bag1);
        TextView cementBagCost1 = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView concreteCost1 = (TextView) findViewById(R.id.concrete_cost1);
        this.concreteWeight1 = (TextView) findViewById(R.id.concrete_weight1);
        TextView cementWeight1 = (TextView) findViewById(R.id.cement_weight1);
        this.concreteVolume2 = (TextView) findViewById(R.id.concrete_volume2);
        this.cementVolume2 = (TextView) findViewById(R.id.cement_volume2);
        this.sandVolume2 = (TextView) findViewById(R.id.sand_volume2);
        this.aggregateVolume2 = (TextView) findViewById(R.id.aggregate_volume2);
        this.waterVolume2 = (TextView) findViewById(R.id.water_volume2);
        this.cementBag2 = (TextView) findViewById(R.id.cement_bag2);
        this.cementBagCost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        this.concreteCost2Result = (TextView) findViewById(R.id.concrete_cost2);
        this.concreteWeight2Result = (TextView) findViewById(R.id.concrete_weight2);
        this.concreteDryVolume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        this.cementWeight2Result = (TextView) findViewById(R.id.cement_weight2);
        this.concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        this.cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        this.sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        this.aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        this.waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        this.cementBag3 = (TextView) findViewById(R.id.cement_bag3);
        this.cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        this.concreteCost3Result = (TextView) findViewById(R.id.concrete_cost3);
        this.concreteWeight3Result = (TextView) findViewById(R.id.concrete_weight3);
        this.concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        this.cementWeight3Result = (TextView) findViewById(R.id.cement_weight3);
        this.gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        // Position 0 is the "Grade" placeholder. Positions 1 to 6 are M5, M7.5, M10, M15, M20 and
        // M25, in the order the switch below handles them.
        ArrayList<String> stringList = CalcHelper.stringList("Grade", "M5", "M7.5", "M10", "M15");
        stringList.add("M20");
        stringList.add("M25");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_black, stringList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.gradeSpinner.setAdapter(arrayAdapter);
        this.gradeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Stepped2_Beam_Concrete_Calculator.this.selectedGradeItem = adapterView.getItemAtPosition(i);
                // str starts as "3" because case 5 writes it unchanged. M20 thus becomes 1 : 1.5 :
                // 3.
                String str = "3";
                EditText aggregateInput;
                // Each grade fills in its cement : sand : aggregate mix ratio
                switch (i) {
                    case 1:
                        Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.setText("5");
                        aggregateInput = Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput;
                        str = "10";
                        aggregateInput.setText(str);
                        break;
                    case 2:
                        Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.setText("4");
                        aggregateInput = Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput;
                        str = "8";
                        aggregateInput.setText(str);
                        break;
                    case 3:
                        Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.setText("3");
                        aggregateInput = Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput;
                        str = "6";
                        aggregateInput.setText(str);
                        break;
                    case 4:
                        Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.setText("2");
                        Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("4");
                        break;
                    // For example, picking M20 (position 5) sets 1 and 1.5, then sets the
                    // aggregate ratio from str, which is still "3".
                    case 5:
                        Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.setText("1.5");
                        aggregateInput = Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput;
                        aggregateInput.setText(str);
                        break;
                    case 6:
                        Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.setText("1");
                        Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("2");
                        break;
                    // The placeholder leaves the ratio fields as they are and skips recalculation.
                    default:
                        return;
                }
                // A recalculation runs with the new ratios, and the calculate handler reads them
                // from the EditTexts.
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        // Position 0 maps to 0.01 and position 1 to 0.02 in steelRatios in the calculate handler.
        ArrayList arrayList = new ArrayList();
        arrayList.add("1 % Steel");
        arrayList.add("2 % Steel");
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, R.layout.spinner_item_black, arrayList);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.steelPercentSpinner.setAdapter(arrayAdapter2);
        this.steelPercentSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Steel weight and cost depend on this choice, so a new pick refreshes the
                // results.
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        this.dimensionSpinner1 = (Spinner) findViewById(R.id.spinner_1);
        // Positions match length1Values: 0 m, 1 ft, 2 yrd, 3 inch, 4 cm, 5 mm.
        ArrayList<String> stringList2 = CalcHelper.stringList("m", "ft", "yrd", "inch", "cm");
        stringList2.add("mm");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(this, R.layout.spinner_item, stringList2);
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.dimensionSpinner1.setAdapter(arrayAdapter3);
        // The holder array lets the anonymous listener replace the preferences reference it
        // captured.
        SharedPreferences[] sharedPreferencesArr = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        // Restores the last L1 unit. If nothing has been saved, 0 selects m.
        int i = sharedPreferencesArr[0].getInt("last_val1", 0);
        this.dimensionSpinner1.setSelection(i);
        final SharedPreferences[] sharedPreferencesArr2 = sharedPreferencesArr;

        this.dimensionSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Stores the new position under "last_val1" and recalculates. Android also reports
                // the initial selection here after layout, so opening the screen triggers a run.
                sharedPreferencesArr2[0] = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.putInt(sharedPreferencesArr2[0], "last_val1", i);
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        // Spinners 4 (T2) and 5 (width) share arrayAdapter4 with spinner 2, so all three offer the
        // m-first list.
        this.dimensionSpinner4 = (Spinner) findViewById(R.id.spinner_4);
        final Spinner spinner = this.dimensionSpinner4;
        this.dimensionSpinner5 = (Spinner) findViewById(R.id.spinner_55);
        final Spinner spinner2 = this.dimensionSpinner5;
        this.dimensionSpinner2 = (Spinner) findViewById(R.id.spinner_2);
        ArrayList<String> stringList3 = CalcHelper.stringList("m", "ft", "yrd", "inch", "cm");
        stringList3.add("mm");
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(this, R.layout.spinner_item, stringList3);
        arrayAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.dimensionSpinner2.setAdapter(arrayAdapter4);
        spinner.setAdapter(arrayAdapter4);
        spinner2.setAdapter(arrayAdapter4);
        // The "spinner2" file holds three keys: last_val2 for L2, last_val4 for T2 and last_val55
        // for width.
        SharedPreferences[] sharedPreferencesArr3 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int i2 = sharedPreferencesArr3[0].getInt("last_val2", 0);
        this.dimensionSpinner2.setSelection(i2);
        final SharedPreferences[] sharedPreferencesArr4 = sharedPreferencesArr3;

        this.dimensionSpinner2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr4[0] = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.putInt(sharedPreferencesArr4[0], "last_val2", i);
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        sharedPreferencesArr3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        // Restores T2's unit from "last_val4" in the same file as L2.
        i2 = sharedPreferencesArr3[0].getInt("last_val4", 0);
        spinner.setSelection(i2);
        final SharedPreferences[] sharedPreferencesArr5 = sharedPreferencesArr3;

        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr5[0] = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                // Saves T2's unit under "last_val4" and recalculates.
                CalcHelper.putInt(sharedPreferencesArr5[0], "last_val4", i);
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        sharedPreferencesArr3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        // Restores the width unit from "last_val55".
        i2 = sharedPreferencesArr3[0].getInt("last_val55", 0);
        spinner2.setSelection(i2);
        final SharedPreferences[] sharedPreferencesArr6 = sharedPreferencesArr3;

        spinner2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr6[0] = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                // Saves the width unit under "last_val55" and recalculates.
                CalcHelper.putInt(sharedPreferencesArr6[0], "last_val55", i);
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        this.dimensionSpinner3 = (Spinner) findViewById(R.id.spinner_3);
        // T1's list runs the other way (mm, cm, inch, ft, yrd, m), and thick1Values in the handler
        // follows this order.
        ArrayList<String> stringList4 = CalcHelper.stringList("mm", "cm", "inch", "ft", "yrd");
        stringList4.add("m");
        ArrayAdapter arrayAdapter5 = new ArrayAdapter(this, R.layout.spinner_item, stringList4);
        arrayAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.dimensionSpinner3.setAdapter(arrayAdapter5);
        SharedPreferences[] sharedPreferencesArr7 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        // With no saved value, position 0 selects mm for T1, unlike the other dimensions, which
        // default to m.
        int i3 = sharedPreferencesArr7[0].getInt("last_val3", 0);
        this.dimensionSpinner3.setSelection(i3);
        final SharedPreferences[] sharedPreferencesArr8 = sharedPreferencesArr7;

        this.dimensionSpinner3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr8[0] = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                // Saves T1's unit under "last_val3" in the "spinner3" file and recalculates.
                CalcHelper.putInt(sharedPreferencesArr8[0], "last_val3", i);
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("per m³");
        arrayList2.add("per ft³");
        arrayList2.add("per yrd³");
        arrayList2.add("per brass");
        new ArrayAdapter(this, R.layout.spinner_item, arrayList2).setDropDownViewResource(R.layout.spinner_dropdown_item);
        sharedPreferencesArr7 = new SharedPreferences[]{getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        sharedPreferencesArr7[0].getInt("last_val4", 0);
        this.weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // Units for the typed bag weight. Position 0 kg and position 1 lb index bagWeights in the
        // handler.
        ArrayList weightUnits = CalcHelper.weightUnits("kg", "lb");
        final ArrayAdapter arrayAdapter7 = new ArrayAdapter(this, R.layout.spinner_item, weightUnits);
        arrayAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.weightUnitSpinner.setAdapter(arrayAdapter7);
        SharedPreferences[] sharedPreferencesArr9 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        // Restores the bag weight unit from "last_val5". With no saved value, kg is selected.
        this.weightUnitSpinner.setSelection(sharedPreferencesArr9[0].getInt("last_val5", 0));
        final SharedPreferences[] sharedPreferencesArr10 = sharedPreferencesArr9;

        this.weightUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr10[0] = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                // Saves the bag unit under "last_val5" and reruns the bag count.
                CalcHelper.putInt(sharedPreferencesArr10[0], "last_val5", i);
                Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        ((TextView) findViewById(R.id.set_price)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Failures while building the dialog are swallowed, so the screen stays open
                    // with no dialog.
                    Stepped2_Beam_Concrete_Calculator.showPriceDialog(Stepped2_Beam_Concrete_Calculator.this);
                } catch (Exception unused) {
                }
            }
        });
        // Validates inputs, converts to metres, computes volumes, masses and costs, and redraws
        // the chart. Any exception after validation ends the run silently and leaves earlier
        // results on screen.
        this.calculateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Thirteen fields must be non-empty. The bag price is not among them and is
                    // read as 0 when blank.
                    if (Stepped2_Beam_Concrete_Calculator.this.lengthInput1.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.lengthInput2.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.thicknessInput1.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.thicknessInput2.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.widthInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.quantityInput.getText().toString().equals("")
                            || Stepped2_Beam_Concrete_Calculator.this.admixtureInput.getText().toString().equals("")) {
                        // If any field is empty, only the first empty one in this order gets an
                        // error: quantity, L1, L2, T1, T2, width, the three ratios, bag weight,
                        // dry volume, water-cement ratio, admixture.
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.quantityInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.quantityInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.lengthInput1.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.lengthInput1.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.lengthInput2.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.lengthInput2.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.thicknessInput1.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.thicknessInput1.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.thicknessInput2.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.thicknessInput2.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.widthInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.widthInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.dryVolumeInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(Stepped2_Beam_Concrete_Calculator.this.admixtureInput.getText().toString())) {
                            Stepped2_Beam_Concrete_Calculator.this.admixtureInput.setError("Enter Value");
                        }
                        // Returns whether or not the admixture branch fired, so nothing is
                        // computed while a field is empty.
                        return;
                    }
                    // getCurrentFocus can return null, and the resulting NullPointerException is
                    // caught here so the calculation still proceeds.
                    try {
                        ((InputMethodManager) Stepped2_Beam_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(Stepped2_Beam_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception unused) {
                    }
                    Stepped2_Beam_Concrete_Calculator.this.lengthInput1.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.lengthInput2.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.thicknessInput1.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.quantityInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.cementBagPriceInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString();
                    Stepped2_Beam_Concrete_Calculator.this.admixtureInput.getText().toString();
                    // A spinner with no selection returns -1, which would index outside the unit
                    // arrays and end the run in the outer catch.
                    int unitPosition1 = Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner1.getSelectedItemPosition();
                    int unitPosition2 = Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner2.getSelectedItemPosition();
                    int unitPosition3 = Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner3.getSelectedItemPosition();
                    int unitPosition4 = Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner4.getSelectedItemPosition();
                    int unitPosition5 = Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner5.getSelectedItemPosition();
                    int bagUnitPosition = Stepped2_Beam_Concrete_Calculator.this.weightUnitSpinner.getSelectedItemPosition();
                    // The "0" prefix turns ".5" into "0.5" and "2" into "02". A leading minus
                    // becomes "0-3", which fails to parse and ends the run with old results kept.
                    double rawLength1 = Double.parseDouble("0" + Stepped2_Beam_Concrete_Calculator.this.lengthInput1.getText().toString());
                    double rawLength2 = Double.parseDouble("0" + Stepped2_Beam_Concrete_Calculator.this.lengthInput2.getText().toString());
                    double rawThick1 = Double.parseDouble("0" + Stepped2_Beam_Concrete_Calculator.this.thicknessInput1.getText().toString());
                    double rawThick2 = Double.parseDouble("0" + Stepped2_Beam_Concrete_Calculator.this.thicknessInput2.getText().toString());
                    double rawWidth = Double.parseDouble("0" + Stepped2_Beam_Concrete_Calculator.this.widthInput.getText().toString());
                    // Ratios, bag weight, dry-volume factor, water-cement ratio and admixture are
                    // parsed as typed. They are non-empty here, but text such as "1:2" still
                    // throws.
                    double cementRatio = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString());
                    double sandRatio = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString());
                    double aggregateRatio = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString());
                    double bagWeight = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString());
                    double dryVolumeFactor = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString());
                    double quantity = Double.parseDouble("0" + Stepped2_Beam_Concrete_Calculator.this.quantityInput.getText().toString());
                    double bagPrice = Double.parseDouble("0" + Stepped2_Beam_Concrete_Calculator.this.cementBagPriceInput.getText().toString());
                    double waterCementRatio = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString());
                    double admixtureRatio = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.admixtureInput.getText().toString());
                    // Concrete rate per m³, with 0 if never saved. It feeds concreteCost2Result.
                    float savedConcreteRate = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                    // Double.valueOf parses labels like "35.315d" because Java allows the d
                    // suffix. Java unboxes the result into the double.
                    double volumeFactor = Double.valueOf(Stepped2_Beam_Concrete_Calculator.this.factor1Label.getText().toString());
                    Double.valueOf(Stepped2_Beam_Concrete_Calculator.this.factor2Label.getText().toString()).doubleValue();
                    double weightFactor = Double.valueOf(Stepped2_Beam_Concrete_Calculator.this.factor3Label.getText().toString());
                    // Each dimension converted to metres, indexed by its unit spinner position
                    double[] length1Values = {rawLength1, rawLength1 / 3.28084, rawLength1 / 1.09361, rawLength1 / 39.3701, rawLength1 / 100.0, rawLength1 / 1000.0};
                    double[] length2Values = {rawLength2, rawLength2 / 3.28084, rawLength2 / 1.09361, rawLength2 / 39.3701, rawLength2 / 100.0, rawLength2 / 1000.0};
                    // T1's array is reversed to follow the mm-first list of dimensionSpinner3:
                    // index 0 divides by 1000 (mm) and index 5 keeps metres. For example, 300 mm
                    // gives 0.3 m.
                    double[] thick1Values = {rawThick1 / 1000.0, rawThick1 / 100.0, rawThick1 / 39.3701, rawThick1 / 3.28084, rawThick1 / 1.09361, rawThick1};
                    double[] thick2Values = {rawThick2, rawThick2 / 3.28084, rawThick2 / 1.09361, rawThick2 / 39.3701, rawThick2 / 100.0, rawThick2 / 1000.0};
                    double[] widthValues = {rawWidth, rawWidth / 3.28084, rawWidth / 1.09361, rawWidth / 39.3701, rawWidth / 100.0, rawWidth / 1000.0};
                    // The bag weight in kg. A typed 50 with lb selected becomes 50 / 2.204 ≈ 22.69
                    // kg.
                    double[] bagWeights = {bagWeight, bagWeight / 2.204};
                    double length1 = length1Values[unitPosition1];
                    double length2 = length2Values[unitPosition2];
                    double thick1 = thick1Values[unitPosition3];
                    double thick2 = thick2Values[unitPosition4];
                    double width = widthValues[unitPosition5];
                    // Each step's side area is thickness × length in m². For example, T1 0.3 × L1
                    // 2 = 0.6 and T2 0.45 × L2 1.5 = 0.675.
                    double area1 = thick1 * length1;
                    double area2 = thick2 * length2;
                    // Wet volume in m³ is both side areas times width, summed and multiplied by
                    // quantity. With width 0.3 and quantity 1: 0.675 × 0.3 + 0.6 × 0.3 = 0.3825
                    // m³.
                    double wetVolume = (area2 * width + area1 * width) * quantity;
                    // Converted to the display unit by the factor from the unit buttons. With ft
                    // chosen, 0.3825 × 35.315 ≈ 13.51 ft³.
                    double concreteVolume = volumeFactor * wetVolume;
                    Stepped2_Beam_Concrete_Calculator.this.concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume)));
                    // Dry volume in the display unit, for example 1.54 × 13.51 ≈ 20.80 ft³. The
                    // component volumes below split this figure.
                    double dryVolume = dryVolumeFactor * concreteVolume;
                    Stepped2_Beam_Concrete_Calculator.this.concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryVolume)));
                    // The admixture ratio takes part in the split, so each component's share is
                    // its ratio over the value CalcHelper.sumOfFour returns for the four ratios.
                    double ratioSum = CalcHelper.sumOfFour(cementRatio, sandRatio, aggregateRatio, admixtureRatio);
                    double cementShare = cementRatio / ratioSum;
                    double cementVolume = dryVolume * cementShare;
                    Stepped2_Beam_Concrete_Calculator.this.cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
                    // A second dry volume kept in m³, because the densities below (1440, 1600,
                    // 1750) are per m³. For example, 1.54 × 0.3825 = 0.58905.
                    double dryVolumeMetric = dryVolumeFactor * wetVolume;
                    // Cement mass in kg from its share of the metric dry volume. With a share of
                    // 1/7: 0.58905 / 7 × 1440 ≈ 121.18 kg.
                    double cementWeight = cementShare * dryVolumeMetric * 1440.0;
                    // Shown after factor3Label. With ft chosen, 121.18 × 2.20462 ≈ 267.15.
                    Stepped2_Beam_Concrete_Calculator.this.cementWeight2Result.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * weightFactor)));
                    double sandShare = sandRatio / ratioSum;
                    double sandVolume = dryVolume * sandShare;
                    Stepped2_Beam_Concrete_Calculator.this.sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
                    double aggregateShare = aggregateRatio / ratioSum;
                    double aggregateVolume = dryVolume * aggregateShare;
                    Stepped2_Beam_Concrete_Calculator.this.aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));
                    // Water is cement mass times the water-cement ratio, shown as litres. For
                    // example, 121.18 × 0.5 ≈ 60.59.
                    Stepped2_Beam_Concrete_Calculator.this.waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * waterCementRatio)));
                    Stepped2_Beam_Concrete_Calculator.this.waterVolume3.setText("Liter");
                    // Bags are cement kg over bag kg. For example, 121.18 / 50 ≈ 2.42, or 121.18 /
                    // 22.69 ≈ 5.34 when 50 lb is typed.
                    double bagCount = cementWeight / bagWeights[bagUnitPosition];
                    Stepped2_Beam_Concrete_Calculator.this.cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bagCount)));
                    Stepped2_Beam_Concrete_Calculator.this.cementBag3.setText("bags");
                    String weightUnit = Stepped2_Beam_Concrete_Calculator.this.weightUnitSpinner.getSelectedItem().toString();
                    String bagWeightText = Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString();
                    // The row caption repeats the typed bag weight and its unit, for example
                    // "Cement bags (50 kg)".
                    Stepped2_Beam_Concrete_Calculator.this.cementBag1.setText("Cement bags (" + bagWeightText + " " + weightUnit + ")");
                    // Bag count times the typed bag price, always labelled "$". For example, 2.42
                    // × 400 ≈ 969.41.
                    Stepped2_Beam_Concrete_Calculator.this.cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bagCount * bagPrice)));
                    Stepped2_Beam_Concrete_Calculator.this.cementBagCost3.setText("$");
                    // Rate times wet volume in m³, with 0 when no concrete rate is saved.
                    Stepped2_Beam_Concrete_Calculator.this.concreteCost2Result.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * wetVolume)));
                    Stepped2_Beam_Concrete_Calculator.this.concreteCost3Result.setText("$");
                    double areaFactor = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.factor4Label.getText().toString());
                    // Formwork area in m² is both bottoms (length × width) plus both side areas,
                    // times quantity. For example: 0.45 + 0.6 + 0.6 + 0.675 = 2.325, shown as ≈
                    // 25.03 with ft's 10.7639.
                    double formworkArea = (length2 * width + length1 * width + area1 + area2) * quantity;
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeight2Result.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(areaFactor * formworkArea)));
                    double massFactor = Double.parseDouble(Stepped2_Beam_Concrete_Calculator.this.factor5Label.getText().toString());
                    // Concrete mass uses 2400 kg per m³ of wet volume. For example, 0.3825 × 2400
                    // = 918 kg, or ≈ 2023.82 after the lb factor 2.2046.
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeightRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0 * wetVolume * massFactor)));
                    Stepped2_Beam_Concrete_Calculator.this.cementWeightRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * massFactor)));
                    // The sand share of metric dry volume feeds both its weight and, later, its
                    // cost.
                    double sandDryVolume = sandShare * dryVolumeMetric;
                    // Sand at 1600 kg per m³. For example, with a 2/7 share: 0.58905 × 2/7 × 1600
                    // ≈ 269.28 kg.
                    Stepped2_Beam_Concrete_Calculator.this.sandWeightRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0 * sandDryVolume * massFactor)));
                    double aggregateDryVolume = aggregateShare * dryVolumeMetric;
                    // Aggregate at 1750 kg per m³. For example, with a 4/7 share: 0.3366 × 1750 ≈
                    // 589.05 kg.
                    Stepped2_Beam_Concrete_Calculator.this.aggregateWeightRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0 * aggregateDryVolume * massFactor)));
                    // Admixture weight comes from CalcHelper.shareProduct, given the admixture
                    // ratio, the ratio sum, the metric dry volume, 1440 and the mass factor.
                    double admixtureWeight = CalcHelper.shareProduct(admixtureRatio, ratioSum, dryVolumeMetric, 1440.0, massFactor);
                    Stepped2_Beam_Concrete_Calculator.this.admixtureWeightRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));
                    int steelPosition = Stepped2_Beam_Concrete_Calculator.this.steelPercentSpinner.getSelectedItemPosition();
                    double[] steelRatios = {0.01, 0.02};
                    // Steel weight is computed from the chosen fraction of wet volume with 7850
                    // and the mass factor.
                    double steelWeight = CalcHelper.productOfFour(steelRatios[steelPosition], wetVolume, 7850.0, massFactor);
                    Stepped2_Beam_Concrete_Calculator.this.steelWeightRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelWeight)));
                    // The rates are floats from "MyPrefsFile" with the "1" suffix. A rate never
                    // stored reads as 0, which zeroes its cost row.
                    SharedPreferences sharedPreferences = Stepped2_Beam_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    float bagRate = sharedPreferences.getFloat("s_bag1", 0);
                    float sandRate = sharedPreferences.getFloat("s_sand1", 0);
                    float aggregateRate = sharedPreferences.getFloat("s_aggregate1", 0);
                    float concreteRate = sharedPreferences.getFloat("s_concrete1", 0);
                    float formworkRate = sharedPreferences.getFloat("s_formwork1", 0);
                    float steelRate = sharedPreferences.getFloat("s_steel1", 0);
                    // Costs multiply rates by metric quantities (m³, bags, kg, m²), not by the
                    // display-unit figures above.
                    double concreteCost = concreteRate * wetVolume;
                    Stepped2_Beam_Concrete_Calculator.this.concreteCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                    double cementCost = bagCount * bagRate;
                    Stepped2_Beam_Concrete_Calculator.this.cementCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                    // Sand and aggregate costs use their metric dry volumes. For example, 0.1683
                    // m³ at a rate of 50 gives 8.42.
                    double sandCost = sandRate * sandDryVolume;
                    Stepped2_Beam_Concrete_Calculator.this.sandCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));
                    double aggregateCost = aggregateRate * aggregateDryVolume;
                    Stepped2_Beam_Concrete_Calculator.this.aggregateCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCost)));
                    // Steel mass for costing is in kg with no mass factor, so the steel cost does
                    // not change with the kg/lb/tonne buttons. For example, 0.01 × 0.3825 × 7850 ≈
                    // 30.03 kg.
                    double steelMass = steelRatios[steelPosition] * wetVolume * 7850.0;
                    double steelCost = steelMass * steelRate;
                    Stepped2_Beam_Concrete_Calculator.this.steelCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCost)));
                    double formworkCost = formworkRate * formworkArea;
                    Stepped2_Beam_Concrete_Calculator.this.formworkCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCost)));
                    // The currency is the text placed in cementCostRow3 during onCreate.
                    String currency = Stepped2_Beam_Concrete_Calculator.this.cementCostRow3.getText().toString();
                    // The total adds the concrete, cement, sand, aggregate, steel and formwork
                    // costs. The bag cost shown from the typed bag price is not part of it.
                    double totalCostValue = CalcHelper.sumOfSix(concreteCost, cementCost, sandCost, aggregateCost, steelCost, formworkCost);
                    Stepped2_Beam_Concrete_Calculator.this.totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalCostValue) + " " + currency));
                    ((RelativeLayout) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The concrete volume's unit label, wrapped in black font markup, is reused
                    // for all four chart captions.
                    String unitLabel = Stepped2_Beam_Concrete_Calculator.colorText(Stepped2_Beam_Concrete_Calculator.this.concreteVolume3.getText().toString(), "#000000");
                    TextView line1Text = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line1_text);
                    TextView line2Text = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line2_text);
                    TextView line3Text = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line3_text);
                    TextView line4Text = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line4_text);
                    TextView line1 = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line1);
                    TextView line2 = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line2);
                    TextView line3 = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line3);
                    TextView line4 = (TextView) Stepped2_Beam_Concrete_Calculator.this.findViewById(R.id.line4);
                    // Captions top to bottom: line1 concrete, line2 aggregate, line3 sand, line4
                    // cement. The bar sizes below follow the same order.
                    line1Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume) + " " + unitLabel));
                    line2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + unitLabel));
                    line3Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + unitLabel));
                    line4Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " " + unitLabel));
                    // The chart total is the value CalcHelper.sumOfFour returns for the four
                    // displayed volumes. If it is zero, 0/0 gives NaN and the int cast sets the
                    // height to 0.
                    double volumeTotal = CalcHelper.sumOfFour(concreteVolume, cementVolume, sandVolume, aggregateVolume);
                    // Bar heights of the volume chart, proportional to each share
                    double concretePercent = concreteVolume / volumeTotal * 100.0;
                    double aggregatePercent = aggregateVolume / volumeTotal * 100.0;
                    double sandPercent = sandVolume / volumeTotal * 100.0;
                    double cementPercent = cementVolume / volumeTotal * 100.0;
                    ViewGroup.LayoutParams layoutParams = line1.getLayoutParams();
                    // Each bar is its percentage × 8 pixels. For example, a 40 % share is 320 px
                    // tall, and one share of 100 % would be 800 px.
                    layoutParams.height = (int) (concretePercent * 8.0);
                    line1.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams layoutParams1 = line2.getLayoutParams();
                    layoutParams1.height = (int) (aggregatePercent * 8.0);
                    line2.setLayoutParams(layoutParams1);
                    ViewGroup.LayoutParams layoutParams2 = line3.getLayoutParams();
                    layoutParams2.height = (int) (sandPercent * 8.0);
                    line3.setLayoutParams(layoutParams2);
                    ViewGroup.LayoutParams layoutParams3 = line4.getLayoutParams();
                    layoutParams3.height = (int) (cementPercent * 8.0);
                    line4.setLayoutParams(layoutParams3);
                } catch (Exception unused) {
                }
            }
        });
        // The m button starts highlighted. Its factors are not applied until it is clicked.
        this.mUnitButton = (TextView) findViewById(R.id.m);
        this.mUnitButton.setBackgroundResource(R.color.sel_color44);
        this.mUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.mUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.ftUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.color44);
                    // Metres need no conversion, so the volume, length, weight and area factors
                    // all become 1.
                    Stepped2_Beam_Concrete_Calculator.this.factor1Label.setText("1d");
                    Stepped2_Beam_Concrete_Calculator.this.factor2Label.setText("1d");
                    Stepped2_Beam_Concrete_Calculator.this.factor3Label.setText("1d");
                    Stepped2_Beam_Concrete_Calculator.this.factor4Label.setText("1d");
                    Stepped2_Beam_Concrete_Calculator.this.concreteVolume3.setText("m³");
                    Stepped2_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("m³");
                    Stepped2_Beam_Concrete_Calculator.this.cementVolume3.setText("m³");
                    Stepped2_Beam_Concrete_Calculator.this.sandVolume3.setText("m³");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateVolume3.setText("m³");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeight3Result.setText("kg");
                    // This label marks the formwork area unit shown in concreteWeight2Result.
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeight3Result.setText("m²");
                    // Recalculates so the results pick up the new factors and unit labels.
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.ftUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.ftUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.mUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.color44);
                    // ft sets factors of 35.315 for volume, 3.281 for length, 2.20462 for cement
                    // weight to lb, and 10.7639 for area to ft².
                    Stepped2_Beam_Concrete_Calculator.this.factor1Label.setText("35.315d");
                    Stepped2_Beam_Concrete_Calculator.this.factor2Label.setText("3.281d");
                    Stepped2_Beam_Concrete_Calculator.this.factor3Label.setText("2.20462d");
                    Stepped2_Beam_Concrete_Calculator.this.factor4Label.setText("10.7639");
                    Stepped2_Beam_Concrete_Calculator.this.concreteVolume3.setText("ft³");
                    Stepped2_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("ft³");
                    Stepped2_Beam_Concrete_Calculator.this.cementVolume3.setText("ft³");
                    Stepped2_Beam_Concrete_Calculator.this.sandVolume3.setText("ft³");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateVolume3.setText("ft³");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeight3Result.setText("lb");
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeight3Result.setText("ft²");
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.yrdUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.mUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.ftUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.color44);
                    // yrd sets factors of 1.3075 for volume, 1.09361 for length, 1 for cement
                    // weight (labelled kg) and 1.196 for area (yrd²).
                    Stepped2_Beam_Concrete_Calculator.this.factor1Label.setText("1.3075d");
                    Stepped2_Beam_Concrete_Calculator.this.factor2Label.setText("1.09361d");
                    Stepped2_Beam_Concrete_Calculator.this.factor3Label.setText("1d");
                    Stepped2_Beam_Concrete_Calculator.this.factor4Label.setText("1.196");
                    Stepped2_Beam_Concrete_Calculator.this.concreteVolume3.setText("yrd³");
                    Stepped2_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("yrd³");
                    Stepped2_Beam_Concrete_Calculator.this.cementVolume3.setText("yrd³");
                    Stepped2_Beam_Concrete_Calculator.this.sandVolume3.setText("yrd³");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateVolume3.setText("yrd³");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeight3Result.setText("kg");
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeight3Result.setText("yrd²");
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.brassUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.mUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.ftUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.color44);
                    // brass sets a volume factor of 0.353 and a cement weight factor of 0.001
                    // labelled "ton". Area stays at factor 1 in m².
                    Stepped2_Beam_Concrete_Calculator.this.factor1Label.setText("0.353d");
                    Stepped2_Beam_Concrete_Calculator.this.factor2Label.setText("1d");
                    Stepped2_Beam_Concrete_Calculator.this.factor3Label.setText("0.001d");
                    Stepped2_Beam_Concrete_Calculator.this.factor4Label.setText("1");
                    Stepped2_Beam_Concrete_Calculator.this.concreteVolume3.setText("brass");
                    Stepped2_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("brass");
                    Stepped2_Beam_Concrete_Calculator.this.cementVolume3.setText("brass");
                    Stepped2_Beam_Concrete_Calculator.this.sandVolume3.setText("brass");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateVolume3.setText("brass");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeight3Result.setText("ton");
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeight3Result.setText("m²");
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        // kg starts highlighted, but factor5Label keeps its layout text until a mass button is
        // clicked.
        this.kgUnitButton.setBackgroundResource(R.color.sel_color44);
        this.kgUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.kgUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.lbUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.tonneUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.usTonUnitButton.setBackgroundResource(R.color.color44);
                    // kg leaves masses as computed, with a factor of 1.
                    Stepped2_Beam_Concrete_Calculator.this.factor5Label.setText("1");
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeightRow3.setText("kg");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeightRow3.setText("kg");
                    Stepped2_Beam_Concrete_Calculator.this.sandWeightRow3.setText("kg");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateWeightRow3.setText("kg");
                    Stepped2_Beam_Concrete_Calculator.this.steelWeightRow3.setText("kg");
                    Stepped2_Beam_Concrete_Calculator.this.admixtureWeightRow3.setText("kg");
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.lbUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.lbUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.kgUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.tonneUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.usTonUnitButton.setBackgroundResource(R.color.color44);
                    // lb multiplies each mass row by 2.2046.
                    Stepped2_Beam_Concrete_Calculator.this.factor5Label.setText("2.2046");
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeightRow3.setText("lb");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeightRow3.setText("lb");
                    Stepped2_Beam_Concrete_Calculator.this.sandWeightRow3.setText("lb");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateWeightRow3.setText("lb");
                    Stepped2_Beam_Concrete_Calculator.this.steelWeightRow3.setText("lb");
                    Stepped2_Beam_Concrete_Calculator.this.admixtureWeightRow3.setText("lb");
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.tonneUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.tonneUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.kgUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.lbUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.usTonUnitButton.setBackgroundResource(R.color.color44);
                    // tonne multiplies each mass row by 0.001, so 918 kg shows as 0.92.
                    Stepped2_Beam_Concrete_Calculator.this.factor5Label.setText("0.001");
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeightRow3.setText("tonne");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeightRow3.setText("tonne");
                    Stepped2_Beam_Concrete_Calculator.this.sandWeightRow3.setText("tonne");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateWeightRow3.setText("tonne");
                    Stepped2_Beam_Concrete_Calculator.this.steelWeightRow3.setText("tonne");
                    Stepped2_Beam_Concrete_Calculator.this.admixtureWeightRow3.setText("tonne");
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.usTonUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Stepped2_Beam_Concrete_Calculator.this.usTonUnitButton.setBackgroundResource(R.color.sel_color44);
                    Stepped2_Beam_Concrete_Calculator.this.kgUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.lbUnitButton.setBackgroundResource(R.color.color44);
                    Stepped2_Beam_Concrete_Calculator.this.tonneUnitButton.setBackgroundResource(R.color.color44);
                    // US ton multiplies each mass row by 0.001102.
                    Stepped2_Beam_Concrete_Calculator.this.factor5Label.setText("0.001102");
                    Stepped2_Beam_Concrete_Calculator.this.concreteWeightRow3.setText("US ton");
                    Stepped2_Beam_Concrete_Calculator.this.cementWeightRow3.setText("US ton");
                    Stepped2_Beam_Concrete_Calculator.this.sandWeightRow3.setText("US ton");
                    Stepped2_Beam_Concrete_Calculator.this.aggregateWeightRow3.setText("US ton");
                    Stepped2_Beam_Concrete_Calculator.this.steelWeightRow3.setText("US ton");
                    Stepped2_Beam_Concrete_Calculator.this.admixtureWeightRow3.setText("US ton");
                    Stepped2_Beam_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        // The currency symbol field is stored in the default SharedPreferences under
        // "save_currency_symbol".
        final EditText editText = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // If nothing has been saved, the field starts empty, so the cost rows and total show no
        // symbol.
        editText.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is written back through CalcHelper.saveText under the same key.
                CalcHelper.saveText(editable, defaultSharedPreferences.edit(), "save_currency_symbol");
            }
        });
        // The cost rows take the symbol only here. A symbol typed later is saved but appears in
        // these rows the next time the screen is created.
        String obj = editText.getText().toString();
        this.concreteCostRow3.setText(obj);
        this.aggregateCostRow3.setText(obj);
        this.sandCostRow3.setText(obj);
        this.cementCostRow3.setText(obj);
        this.steelCostRow3.setText(obj);
        this.formworkCostRow3.setText(obj);
        // Shares a plain-text summary of the inputs and the displayed results.
        this.shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only eight fields are checked, a smaller set than the calculate handler's
                    // 13. The text reads the result views as they stand, so it reflects the last
                    // completed run.
                    if (!Stepped2_Beam_Concrete_Calculator.this.lengthInput1.getText().toString().equals("")
                            && !Stepped2_Beam_Concrete_Calculator.this.lengthInput2.getText().toString().equals("")
                            && !Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("")
                            && !Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("")
                            && !Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("")
                            && !Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("")
                            && !Stepped2_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("")
                            && !Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("")) {
                        // Each input line is "label value - unit". Each result line is "caption :
                        // value - unit", and the summary ends with a line built from the package
                        // name.
                        String shareText = Stepped2_Beam_Concrete_Calculator.this.titleLabel.getText().toString() + "\n"
                                + Stepped2_Beam_Concrete_Calculator.this.length1Label.getText().toString() + " "
                                + Stepped2_Beam_Concrete_Calculator.this.lengthInput1.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner1.getSelectedItem().toString() + "\n"
                                + Stepped2_Beam_Concrete_Calculator.this.length2Label.getText().toString() + " "
                                + Stepped2_Beam_Concrete_Calculator.this.lengthInput2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner2.getSelectedItem().toString() + "\n"
                                + Stepped2_Beam_Concrete_Calculator.this.thickness1Label.getText().toString() + " "
                                + Stepped2_Beam_Concrete_Calculator.this.thicknessInput1.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner3.getSelectedItem().toString() + "\n"
                                + Stepped2_Beam_Concrete_Calculator.this.thickness2Label.getText().toString() + " "
                                + Stepped2_Beam_Concrete_Calculator.this.thicknessInput2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner4.getSelectedItem().toString() + "\n"
                                + Stepped2_Beam_Concrete_Calculator.this.widthLabel.getText().toString() + " "
                                + Stepped2_Beam_Concrete_Calculator.this.widthInput.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.dimensionSpinner5.getSelectedItem().toString()
                                + "\nConcrete ratio : " + Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString()
                                + " : " + Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString() + "\nQuantity : "
                                + Stepped2_Beam_Concrete_Calculator.this.quantityInput.getText().toString()
                                + ", cement bag price : "
                                + Stepped2_Beam_Concrete_Calculator.this.cementBagPriceInput.getText().toString()
                                + ", water cement ratio "
                                + Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString()
                                + "\n\t\t\t\tResults\t\t\n"
                                + Stepped2_Beam_Concrete_Calculator.this.concreteVolume1.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.concreteVolume2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.concreteVolume3.getText().toString() + ". \n"
                                + Stepped2_Beam_Concrete_Calculator.this.cementVolume1.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.cementVolume2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.cementVolume3.getText().toString() + ". \n"
                                + Stepped2_Beam_Concrete_Calculator.this.sandVolume1.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.sandVolume2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.sandVolume3.getText().toString() + ". \n"
                                + Stepped2_Beam_Concrete_Calculator.this.aggregateVolume1.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.aggregateVolume2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.aggregateVolume3.getText().toString() + ". \n"
                                + Stepped2_Beam_Concrete_Calculator.this.waterVolume1.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.waterVolume2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.waterVolume3.getText().toString() + ". \n"
                                + Stepped2_Beam_Concrete_Calculator.this.cementBag1.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.cementBag2.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.cementBag3.getText().toString() + ". \n"
                                + Stepped2_Beam_Concrete_Calculator.this.concreteWeight1.getText().toString() + " : "
                                + Stepped2_Beam_Concrete_Calculator.this.concreteWeight2Result.getText().toString() + " - "
                                + Stepped2_Beam_Concrete_Calculator.this.concreteWeight3Result.getText().toString()
                                + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id="
                                + Stepped2_Beam_Concrete_Calculator.this.getPackageName() + "\n\n";
                        Intent intent = new Intent();
                        // ACTION_SEND with text/plain lets the user pick any app that accepts
                        // shared text.
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.setType("text/plain");
                        Stepped2_Beam_Concrete_Calculator.this.startActivity(intent);
                    } else {
                        // Shown when any of the eight checked fields is blank.
                        Toast.makeText(Stepped2_Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused) {
                }
            }
        });
        // Prints a snapshot of print_layout as a bitmap, subject to the same eight-field check as
        // share.
        this.printButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!Stepped2_Beam_Concrete_Calculator.this.lengthInput1.getText().toString().equals("") && !Stepped2_Beam_Concrete_Calculator.this.lengthInput2.getText().toString().equals("") && !Stepped2_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("") && !Stepped2_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("") && !Stepped2_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("") && !Stepped2_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("") && !Stepped2_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("") && !Stepped2_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("")) {
                        try {
                            ((InputMethodManager) Stepped2_Beam_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(Stepped2_Beam_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception unused) {
                        }
                        View printLayout = Stepped2_Beam_Concrete_Calculator.this.getWindow().getDecorView().findViewById(R.id.print_layout);
                        // The bitmap uses the view's current pixel size. If the view has zero
                        // width or height, createBitmap throws and the outer catch drops the
                        // print.
                        Bitmap createBitmap = Bitmap.createBitmap(printLayout.getWidth(), printLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        printLayout.draw(new Canvas(createBitmap));
                        PrintHelper printHelper = new PrintHelper(Stepped2_Beam_Concrete_Calculator.this);
                        // SCALE_MODE_FIT shrinks the snapshot to fit the page without cropping.
                        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        // The print job is titled "Slab Concrete".
                        printHelper.printBitmap("Slab Concrete", createBitmap);
                    } else {
                        Toast.makeText(Stepped2_Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused2) {
                }
            }
        });
        if (getSupportActionBar() != null) {
            // Shows the toolbar's up arrow, which onOptionsItemSelected handles as
            // android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        // The up arrow closes the activity like back, and the item is still passed to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
