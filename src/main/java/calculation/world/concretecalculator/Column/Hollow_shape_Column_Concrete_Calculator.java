/*
 * Estimates the concrete volume, dry-mix materials, weights, reinforcement, formwork area and
 * costs for a number of hollow rectangular columns on one Android screen. onCreate binds the
 * views, fills the unit, grade and steel spinners, and wires each selector and option so that a
 * change ends in calculateButton.performClick(). This makes the calculate listener the one place
 * where inputs are parsed and the result, cost and bar-chart views are rewritten. Conversion
 * factors are kept as text in the unitFactorLabel and massFactorLabel views: the option clicks
 * write them and the calculation parses them back, so those views act as shared state. Unit
 * choices, prices and the currency symbol persist in several SharedPreferences files, and
 * showPriceDialog edits the stored rates.
 */
package calculation.world.concretecalculator.Column;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.print.PrintHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.column.ui.HollowColumnSpinner1Listener;
import app.column.ui.HollowColumnSpinner2Listener;
import app.column.ui.HollowColumnSpinner3Listener;
import app.column.ui.HollowColumnSpinner4Listener;
import app.column.ui.HollowColumnSpinner5Listener;
import app.column.ui.HollowColumnSpinner6Listener;
import app.column.ui.HollowSaveListener;
import app.column.ui.HollowDismissListener;
import calculation.world.concretecalculator.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Activity that owns every input, option and result view as a public field, so the anonymous
 * listeners created in onCreate and the static showPriceDialog can reach them through the activity
 * instance.
 */
public class Hollow_shape_Column_Concrete_Calculator extends AppCompatActivity {
    /**
     * Holds the item last chosen in the grade spinner, including the "Grade" placeholder at
     * position 0. The calculation does not read it; it reads the ratio fields that the grade
     * listener fills in.
     */
    public Object selectedGrade;

    /**
     * Dimension and mix inputs. Length, width and height are read in the unit of their own spinner
     * and thickness in its own unit. The three ratio fields are parts of the mix that get summed
     * with the admixture part.
     */
    public EditText lengthInput, widthInput, thicknessInput, cementRatioInput,
            sandRatioInput, aggregateRatioInput;
    /**
     * The quantity multiplies every volume and area. The cement bag price is optional and counts
     * as zero when empty. The dry volume field is a factor applied to the wet volume, and the
     * water-cement ratio is multiplied by the cement mass in kg.
     */
    public EditText quantityInput, cementBagPriceInput, cementBagWeightInput, dryVolumeInput, waterCementRatioInput, admixtureInput, heightInput;
    /**
     * Numeric field paired with heightUnitSpinner2. Validation does not require it, and it parses
     * as zero when empty.
     */
    public EditText extraInput;

    public TextView shareButton, calculateButton;
    public TextView printButton;
    /**
     * Result views for the volume section. Their values are recomputed on every calculation pass,
     * and the share action reads them back as text.
     */
    public TextView concreteVolumeValue, dryVolumeValue, cementVolumeValue, sandVolumeValue, aggregateVolumeValue, waterVolumeValue,
            cementBagValue, cementBagCostValue, concreteCostValue,concreteWeightTotalValue ;
    /**
     * Unit captions that the volume option clicks rewrite. The bar chart borrows
     * concreteVolumeUnit as the caption for all four bars.
     */
    public TextView concreteVolumeUnit, dryVolumeUnit, cementVolumeUnit, sandVolumeUnit, aggregateVolumeUnit, waterVolumeUnit,
            cementBagUnit, cementBagCostUnit, concreteCostUnit,concreteWeightTotalUnit ;
    /**
     * Row captions. cementBagLabel is rewritten on each pass to show the entered bag weight and
     * its mass unit.
     */
    public TextView concreteVolumeLabel, cementVolumeLabel, sandVolumeLabel, aggregateVolumeLabel, waterVolumeLabel, cementBagLabel,
            concreteWeightLabel;
    public TextView titleText,totalCostText;

    public TextView kgOption, lbOption, tonOption, usTonOption;
    /**
     * The active conversion factors, stored as text. Label 1 scales the displayed volumes, label 3
     * scales the total cement mass and label 4 scales the formwork area, each from a metric base.
     * massFactorLabel scales the weight section from kg. Double.valueOf and parseDouble accept
     * suffixed text such as "1d" here.
     */
    public TextView unitFactorLabel1, unitFactorLabel2, unitFactorLabel3,unitFactorLabel4, massFactorLabel;
    /**
     * Total cement mass in kg, scaled by unitFactorLabel3. Its unit caption follows the volume
     * option, not the kg/lb/ton selector.
     */
    public TextView cementWeightTotalValue , cementWeightTotalUnit ;
    /**
     * Volume unit options. Only one is highlighted at a time, and each click rewrites the factor
     * labels and unit captions before recalculating.
     */
    public TextView meterOption, feetOption, yardOption, brassOption;
    /**
     * The selected position of each dimension spinner indexes a conversion array in the
     * calculation, so the order of each spinner's list must match the order of its array.
     */
    public Spinner lengthUnitSpinner;
    public Spinner widthUnitSpinner;
    public Spinner thicknessUnitSpinner;
    public Spinner heightUnitSpinner;
    public Spinner heightUnitSpinner2;
    public Spinner massUnitSpinner;
    public Spinner spinner_grade;
    public TextView lengthLabel, widthLabel, thicknessLabel,heightLabel,heightLabel2;
    public LinearLayout inputLayout;

    /**
     * Weight section views. Every value here is a metric mass in kg multiplied by the factor in
     * massFactorLabel.
     */
    public TextView concreteWeightValue2,cementWeightValue,sandWeightValue,aggregateWeightValue,steelWeightValue,admixtureWeightValue  ;
    public TextView concreteWeightUnit,cementWeightUnit,sandWeightUnit,aggregateWeightUnit,steelWeightUnit,admixtureWeightUnit ;

    /**
     * Cost section views. Each value is a stored rate multiplied by a metric quantity, and the
     * unit captions show the saved currency symbol.
     */
    public TextView concreteCoValue,cementCoValue,sandCoValue,aggregateCoValue,steelCoValue,formworkCoValue;
    public TextView concreteCoUnit,cementCoUnit, sandCoUnit, aggregateCoUnit,steelCoUnit,formworkCoUnit;

    /**
     * Its position (0 or 1) indexes the steel fraction array {0.02, 0.025} in the calculation.
     */
    public Spinner steelPercentSpinner;


    /**
     * Opens a full-screen dialog for editing material rates. Each rate field is prefilled with the
     * string stored under its key ending in 2 in MyPrefsFile; a missing key gives null, which
     * TextView shows as empty. Each unit spinner restores its position from the sp_sav1 file.
     * Spinner changes, saving and closing are handed to the HollowColumn listener classes, which
     * receive the activity, the spinners, the fields or the dialog.
     */
    public static void showPriceDialog(Hollow_shape_Column_Concrete_Calculator activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.set_price_layout);

        EditText bagRateEdit = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText sandRateEdit = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText aggregateRateEdit = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText concreteRateEdit = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText formworkRateEdit = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText steelRateEdit = (EditText) dialog.findViewById(R.id.steel_rate);

        // The rates are shown here as strings. The calculation instead reads float rates from the
        // same file under the matching keys ending in 1 (s_bag1, s_sand1 and so on).
        SharedPreferences pref1 = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        String bagRate = pref1.getString("s_bag2", null);
        String sandRate = pref1.getString("s_sand2", null);
        String aggregateRate = pref1.getString("s_aggregate2", null);
        String  concreteRate = pref1.getString("s_concrete2", null);
        String formworkRate = pref1.getString("s_formwork2", null);
        String steelRate = pref1.getString("s_steel2", null);

        bagRateEdit.setText(bagRate);
        sandRateEdit.setText(sandRate);
        aggregateRateEdit.setText(aggregateRate);
        concreteRateEdit.setText(concreteRate);
        formworkRateEdit.setText(formworkRate);
        steelRateEdit.setText(steelRate);

        // One unit spinner per rate. Each one's adapter must be set before its saved position is
        // restored further down, so that setSelection has items to select.
        Spinner selectBagRateSpinner = dialog.findViewById(R.id.sp_bag_rate);
        Spinner selectSandRateSpinner = dialog.findViewById(R.id.sp_sand_rate);
        Spinner selectAggregateRateSpinner = dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner selectConcreteRateSpinner = dialog.findViewById(R.id.sp_concrete_rate);
        Spinner selectFormworkRateSpinner = dialog.findViewById(R.id.sp_formwork_rate);
        Spinner selectSteelRateSpinner = dialog.findViewById(R.id.sp_steel_rate);

        TextView saveButton = (TextView) dialog.findViewById(R.id.save_price);

        //---------------------------------------------------------------------------------

        ArrayList<String> steel_units = new ArrayList<>();
        // Mass units for the steel rate, in the order kg, lb, tonne, US ton. The saved position
        // sp_sav6 is an index into this list.
        steel_units.add("per kg");
        steel_units.add("per lb");
        steel_units.add("per tonne");
        steel_units.add("per US ton");
        ArrayAdapter<String> selectSteelRateAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, steel_units);
        selectSteelRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        selectSteelRateSpinner.setAdapter(selectSteelRateAdapter);

//---------------------------------------------------------------------------------

        ArrayList<String> volume_units = new ArrayList<String>();
        // Volume units for the sand, aggregate and concrete rates. A single adapter built from
        // this list is shared by those three spinners.
        volume_units.add("per m\u00b3");
        volume_units.add("per ft\u00b3");
        volume_units.add("per yrd\u00b3");
        volume_units.add("per brass");

        ArrayAdapter<String> volumeUnitSpinnerAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, volume_units);
        volumeUnitSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        //---------------------------------------------------------------------------------

        ArrayList<String> area_units = new ArrayList<>();
        // Area units for the formwork rate, used only by the formwork spinner.
        area_units.add("per m\u00b2");
        area_units.add("per ft\u00b2");
        area_units.add("per yrd\u00b2");
        ArrayAdapter<String> selectFormWorkRateAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, area_units);
        selectFormWorkRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        //---------------------------------------------------------------------------------

        ArrayList<String> bagUnit = new ArrayList<>();
        // The bag rate has only the one entry "per bag", so its saved position can only
        // meaningfully be 0.
        bagUnit.add("per bag");
        ArrayAdapter<String> selectBagRateAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, bagUnit);
        selectBagRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        //---------------------------------------------------------------------------------
        selectBagRateSpinner.setAdapter(selectBagRateAdapter);
        // Sand, aggregate and concrete reuse the same adapter instance. They show identical lists
        // but keep separate selections and saved keys.
        selectSandRateSpinner.setAdapter(volumeUnitSpinnerAdapter);
        selectAggregateRateSpinner.setAdapter(volumeUnitSpinnerAdapter);
        selectConcreteRateSpinner.setAdapter(volumeUnitSpinnerAdapter);
        selectFormworkRateSpinner.setAdapter(selectFormWorkRateAdapter);

        //---------------------------------------------------------------------------------

        final SharedPreferences[] spref = {activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        // spref is a one-element array, so each listener object receives a holder whose element
        // can be replaced. The selection is restored before the listener is attached, and the
        // saved index falls back to 0 when the key is missing.
        selectBagRateSpinner.setSelection(spref[0].getInt("sp_sav1", 0));
        selectBagRateSpinner.setOnItemSelectedListener(new HollowColumnSpinner1Listener(activity, spref));

        //---------------------------------------------------------------------------------

        spref[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // Each block reassigns the holder to the same sp_sav1 file and reads that spinner's own
        // key: sp_sav2 for sand and sp_sav3 for aggregate.
        selectSandRateSpinner.setSelection(spref[0].getInt("sp_sav2", 0));
        selectSandRateSpinner.setOnItemSelectedListener(new HollowColumnSpinner2Listener(activity, spref));

        //---------------------------------------------------------------------------------

        spref[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        selectAggregateRateSpinner.setSelection(spref[0].getInt("sp_sav3", 0));
        selectAggregateRateSpinner.setOnItemSelectedListener(new HollowColumnSpinner3Listener(activity, spref));

        //---------------------------------------------------------------------------------

        spref[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The formwork spinner uses sp_sav4 and the concrete spinner uses sp_sav5, which matches
        // the listener numbering rather than the order in which the spinners were declared.
        selectFormworkRateSpinner.setSelection(spref[0].getInt("sp_sav4", 0));
        selectFormworkRateSpinner.setOnItemSelectedListener(new HollowColumnSpinner4Listener(activity, spref));

        //---------------------------------------------------------------------------------

        spref[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        selectConcreteRateSpinner.setSelection(spref[0].getInt("sp_sav5", 0));
        selectConcreteRateSpinner.setOnItemSelectedListener(new HollowColumnSpinner5Listener(activity, spref));

        //---------------------------------------------------------------------------------

        spref[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // The steel spinner restores from sp_sav6 and gets the sixth listener, keeping key number
        // and listener number aligned for every spinner.
        selectSteelRateSpinner.setSelection(spref[0].getInt("sp_sav6", 0));
        selectSteelRateSpinner.setOnItemSelectedListener(new HollowColumnSpinner6Listener(activity, spref));

        // The spinners are passed in the order bag, sand, aggregate, formwork, concrete, steel,
        // and the rate fields follow in the same order. Swapping arguments would pair a rate with
        // the wrong unit spinner inside the save listener.
        saveButton.setOnClickListener(new HollowSaveListener(activity,selectBagRateSpinner,selectSandRateSpinner
                ,selectAggregateRateSpinner,selectFormworkRateSpinner,selectConcreteRateSpinner,selectSteelRateSpinner
                ,bagRateEdit,sandRateEdit,aggregateRateEdit,formworkRateEdit,concreteRateEdit,steelRateEdit));

        Button close = (Button) dialog.findViewById(R.id.close);

        // Closing goes through a listener that holds both the activity and the dialog.
        close.setOnClickListener(new HollowDismissListener(activity,dialog));

        // The window is resized after setContentView so the dialog fills the screen. show() comes
        // last, so the dialog appears with all adapters, selections and listeners already in
        // place.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


//------------------------------------------------------------------------------------------

    public static String colorText(String text, String color) {
        // Wraps text in an HTML font tag for Html.fromHtml. For example, colorText("m³",
        // "#000000") returns <font color=#000000>m³</font>. The color is inserted without quotes,
        // so it must not contain spaces.
        return "<font color=" + color + ">" + text + "</font>";
    }
//------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Back simply closes this activity.
        finish();
    }


//------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the whole screen. It binds views, relabels the shared layout's rows for the
        // hollow shape, fills and restores the spinners, installs the calculate listener and every
        // option listener that re-triggers it, loads the currency symbol, and wires share and
        // print. Listeners that call performClick are attached before calculateButton gets its own
        // click listener; any click that fires before then does nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        
        // Keeps the soft keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));

        // Changes the existing layout params in place to wrap content. No setLayoutParams call
        // follows, so the change applies at the next layout pass.
        inputLayout = findViewById(R.id.l4);
        ViewGroup.LayoutParams params = inputLayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The layout's generic rows a to d are renamed for this shape: outer length, outer width,
        // wall thickness and height.
        lengthLabel = findViewById(R.id.a);
        lengthLabel.setText("Length L :");
        widthLabel = findViewById(R.id.b);
        widthLabel.setText("Width w :");
        thicknessLabel = findViewById(R.id.c);
        thicknessLabel.setText("Thick T1 :");
        heightLabel = findViewById(R.id.d);
        heightLabel.setText("Height H :");

        // Fifth row, whose value comes from extraInput and whose unit comes from
        // heightUnitSpinner2.
        heightLabel2 = findViewById(R.id.e);
        heightLabel2.setText("Heigt H :");

        ImageView image = findViewById(R.id.image_icon);
        image.setBackgroundResource(R.drawable.hollow_column1);

        titleText = findViewById(R.id.text_name);
        titleText.setText("Hollow Column");

        totalCostText = findViewById(R.id.total_cost);

        // The title views here are local because only the value and unit views are rewritten by
        // the calculation and the unit options.
        TextView concreteWeightTitle = findViewById(R.id.concrete_we1);
        concreteWeightValue2 = findViewById(R.id.concrete_we2);
        concreteWeightUnit = findViewById(R.id.concrete_we3);

        TextView cementWeightTitle = findViewById(R.id.cement_we1);
        cementWeightValue = findViewById(R.id.cement_we2);
        cementWeightUnit = findViewById(R.id.cement_we3);

        TextView sandWeightTitle = findViewById(R.id.sand_we1);
        sandWeightValue = findViewById(R.id.sand_we2);
        sandWeightUnit = findViewById(R.id.sand_we3);

        TextView aggregateWeightTitle = findViewById(R.id.aggregate_we1);
        aggregateWeightValue = findViewById(R.id.aggregate_we2);
        aggregateWeightUnit = findViewById(R.id.aggregate_we3);

        // The steel row has no title view, because its first cell (steel_we1) is the steel percent
        // spinner bound below.
        steelWeightValue = findViewById(R.id.steel_we2);
        steelWeightUnit = findViewById(R.id.steel_we3);


        TextView admixtureWeightTitle = findViewById(R.id.admixture_we1);
        admixtureWeightValue = findViewById(R.id.admixture_we2);
        admixtureWeightUnit = findViewById(R.id.admixture_we3);

        TextView concreteCostTitle = findViewById(R.id.concrete_co1);
        concreteCoValue = findViewById(R.id.concrete_co2);
        concreteCoUnit = findViewById(R.id.concrete_co3);

        TextView cementCostTitle = findViewById(R.id.cement_co1);
        cementCoValue = findViewById(R.id.cement_co2);
        cementCoUnit = findViewById(R.id.cement_co3);

        TextView sandCostTitle = findViewById(R.id.sand_co1);
        sandCoValue = findViewById(R.id.sand_co2);
        sandCoUnit = findViewById(R.id.sand_co3);

        TextView aggregateCostTitle = findViewById(R.id.aggregate_co1);
        aggregateCoValue = findViewById(R.id.aggregate_co2);
        aggregateCoUnit = findViewById(R.id.aggregate_co3);

        TextView steelCostTitle = findViewById(R.id.steel_co1);
        steelCoValue = findViewById(R.id.steel_co2);
        steelCoUnit = findViewById(R.id.steel_co3);

        TextView formworkCostTitle = findViewById(R.id.formwork_co1);
        formworkCoValue = findViewById(R.id.formwork_co2);
        formworkCoUnit = findViewById(R.id.formwork_co3);

        // The steel percent spinner sits in the steel weight row's first cell. The calculation
        // uses its position to pick the steel fraction.
        steelPercentSpinner = findViewById(R.id.steel_we1);

        // Mass options for the weight section. Each writes a factor into massFactorLabel and unit
        // captions into the six weight unit views.
        kgOption = findViewById(R.id.n_kg);
        lbOption = findViewById(R.id.n_lb);
        tonOption = findViewById(R.id.n_ton);
        usTonOption = findViewById(R.id.n_us_ton);

        //-------------------- unit converter factors ----------------------------

        unitFactorLabel1 = findViewById(R.id.c21);
        // The c21 to c25 views store conversion factors. Until a unit option is clicked, the
        // calculation parses whatever text they start with.
        unitFactorLabel2 = findViewById(R.id.c22);
        unitFactorLabel3 = findViewById(R.id.c23);
        unitFactorLabel4 = findViewById(R.id.c24);
        massFactorLabel = findViewById(R.id.c25);
        TextView massUnit = findViewById(R.id.c26);
        TextView massFactor = findViewById(R.id.c27);

        //-------------------- unit options ----------------------------

        meterOption = findViewById(R.id.m);
        // Volume options. meterOption is bound here and bound again with a cast before its
        // listener is installed.
        feetOption = findViewById(R.id.ft);
        yardOption = findViewById(R.id.yrd);
        brassOption = findViewById(R.id.brass);

        admixtureInput = findViewById(R.id.admixture);
        //--------------------------------- Hollow column dimensions -----------------------------------------------------

        lengthInput = findViewById(R.id.enter_value);
        // The dimension fields map to enter_value (length), enter_value2 (width), enter_value3
        // (thickness), enter_value4 (height) and enter_value55 (extra value).
        widthInput = findViewById(R.id.enter_value2);
        thicknessInput = findViewById(R.id.enter_value3);
        heightInput = findViewById(R.id.enter_value4);
        extraInput = findViewById(R.id.enter_value55);



        cementRatioInput = findViewById(R.id.cement);
        // The cement, sand and aggregate ratio parts. The grade spinner overwrites these three
        // fields.
        sandRatioInput = findViewById(R.id.sand);
        aggregateRatioInput = findViewById(R.id.aggregate);
        cementBagWeightInput = findViewById(R.id.cement_bag_weight);
        dryVolumeInput = findViewById(R.id.dry_volume);


        quantityInput = findViewById(R.id.quantity);
        // Optional bag price. It is parsed with a "0" prefix, so an empty field counts as zero.
        cementBagPriceInput = findViewById(R.id.cement_bag_price);
        waterCementRatioInput = findViewById(R.id.water_cement_ratio);

//------------------------------------------share / Calculate -----------------------------------------------------

        shareButton = findViewById(R.id.share);
        // calculateButton is the hub: almost every selector calls its performClick() to recompute
        // all outputs.
        calculateButton = findViewById(R.id.calculate);
        printButton = findViewById(R.id.print);

//------------------------------------------ Labels -----------------------------------------------------

        concreteVolumeLabel = findViewById(R.id.concrete_volume1);
        // Row captions read by the share action when it builds its text.
        cementVolumeLabel = findViewById(R.id.cement_volume1);
        sandVolumeLabel = findViewById(R.id.sand_volume1);
        aggregateVolumeLabel = findViewById(R.id.aggregate_volume1);
        waterVolumeLabel = findViewById(R.id.water_volume1);
        cementBagLabel = findViewById(R.id.cement_bag1);
        TextView comentBagCostLabel = findViewById(R.id.cement_bag_cost1);
        TextView concreteCostLabel = findViewById(R.id.concrete_cost1);
        concreteWeightLabel = findViewById(R.id.concrete_weight1);

        TextView dryVolumeLabel = findViewById(R.id.concrete_dry_volume1);
        TextView cementWeightLabel = findViewById(R.id.cement_weight1);

//------------------------------------------ volume values -----------------------------------------------------

        concreteVolumeValue = findViewById(R.id.concrete_volume2);
        // The volume result values, written with DecimalFormat("#,###.##"), so they carry grouping
        // commas and at most two decimals.
        cementVolumeValue = findViewById(R.id.cement_volume2);
        sandVolumeValue = findViewById(R.id.sand_volume2);
        aggregateVolumeValue = findViewById(R.id.aggregate_volume2);
        waterVolumeValue = findViewById(R.id.water_volume2);
        cementBagValue = findViewById(R.id.cement_bag2);
        cementBagCostValue = findViewById(R.id.cement_bag_cost2);
        concreteCostValue = findViewById(R.id.concrete_cost2);

        // The concrete_weight row receives the formwork area, not a weight; its unit caption is
        // set to an area unit by the volume options.
        concreteWeightTotalValue = findViewById(R.id.concrete_weight2);

        dryVolumeValue = findViewById(R.id.concrete_dry_volume2);
        cementWeightTotalValue = findViewById(R.id.cement_weight2);

//------------------------------------------ volume units -----------------------------------------------------

        concreteVolumeUnit = findViewById(R.id.concrete_volume3);
        // The volume unit captions rewritten by the meter, feet, yard and brass options.
        cementVolumeUnit = findViewById(R.id.cement_volume3);
        sandVolumeUnit = findViewById(R.id.sand_volume3);
        aggregateVolumeUnit = findViewById(R.id.aggregate_volume3);
        waterVolumeUnit = findViewById(R.id.water_volume3);
        cementBagUnit = findViewById(R.id.cement_bag3);
        cementBagCostUnit = findViewById(R.id.cement_bag_cost3);
        concreteCostUnit = findViewById(R.id.concrete_cost3);

        concreteWeightTotalUnit = findViewById(R.id.concrete_weight3);
        dryVolumeUnit = findViewById(R.id.concrete_dry_volume3);
        cementWeightTotalUnit = findViewById(R.id.cement_weight3);

//---------------------------------------------------------------------------------
        spinner_grade = findViewById(R.id.spinner_grade);

        // Position 0 is a "Grade" placeholder. Positions 1 to 6 map to the switch cases in the
        // grade listener.
        ArrayList<String> grades = new ArrayList<>();
        grades.add("Grade");
        grades.add("M5");
        grades.add("M7.5");
        grades.add("M10");
        grades.add("M15");
        grades.add("M20");
        grades.add("M25");
        //-------------------------------------spinner_Grade--------------------------------------------
        ArrayAdapter<String> mixAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, grades);
        // Uses the black item layout, as the steel percent spinner does, while the unit spinners
        // use spinner_item.
        mixAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spinner_grade.setAdapter(mixAdapter);

        // Turns a grade choice into a nominal cement:sand:aggregate ratio and recalculates.
        spinner_grade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen item itself, which is the grade text for positions 1 to 6.
                selectedGrade = parent.getItemAtPosition(position);

                //----------------------------------Grades-----------------------------------------------
                switch (position) {
                    // Each case writes all three ratio parts before calling performClick, so the
                    // calculation sees a complete ratio. Position 0 matches no case, so choosing
                    // the placeholder leaves the ratio fields untouched and does not recalculate.
                    case 1://M5
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("5");
                        aggregateRatioInput.setText("10");
                        calculateButton.performClick();
                        break;

                    case 2://M7.5
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("4");
                        aggregateRatioInput.setText("8");
                        calculateButton.performClick();
                        break;
                    case 3://M10
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("3");
                        aggregateRatioInput.setText("6");
                        calculateButton.performClick();
                        break;
                    case 4://M15
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("2");
                        aggregateRatioInput.setText("4");
                        calculateButton.performClick();
                        break;
                    case 5://M20
                        cementRatioInput.setText("1");
                        // Here M20 gives 1:1.5:3. With an admixture part of 0, the parts sum to
                        // 5.5, and cement takes 1/5.5 of the dry volume.
                        sandRatioInput.setText("1.5");
                        aggregateRatioInput.setText("3");
                        calculateButton.performClick();
                        break;
                    case 6://M25
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("1");
                        aggregateRatioInput.setText("2");
                        calculateButton.performClick();
                        break;
                }//End of switch brackets

            }//End of onItemSelected brackets

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        //-------------------------------------Steel Percent Spinner------------------------------------

        ArrayList<String> steel_percent = new ArrayList<>();
        // Position 0 is 2 % and position 1 is 2.5 %, matching the array {0.02, 0.025} that the
        // calculation indexes.
        steel_percent.add("2 % Steel");
        steel_percent.add("2.5 % Steel");



        ArrayAdapter<String> SteelPercentAdapter = new ArrayAdapter<>(this,R.layout.spinner_item_black,steel_percent);
        SteelPercentAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelPercentSpinner.setAdapter(SteelPercentAdapter);
        

        // Any change of steel fraction only recalculates. The position is read fresh during the
        // calculation.
        steelPercentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

//---------------------------------------------------------------------------------

        lengthUnitSpinner = (Spinner) findViewById(R.id.spinner_1);
        // Order m, ft, yrd, inch, cm, mm. The selected index picks the matching entry of
        // volume_units1, which converts the length to metres.
        ArrayList<String> length_units = new ArrayList<>();
        length_units.add("m");
        length_units.add("ft");
        length_units.add("yrd");
        length_units.add("inch");
        length_units.add("cm");

        length_units.add("mm");
        ArrayAdapter<String> lengthUnitSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, length_units);
        lengthUnitSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        lengthUnitSpinner.setAdapter(lengthUnitSpinnerAdapter);

        // The length unit persists in the spinner1 file under last_val1 and defaults to position 0
        // (m).
        final SharedPreferences[] spref = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        final int lastValue = spref[0].getInt("last_val1", 0);
        // The saved position is restored before the listener is attached. The listener can still
        // be called for that initial selection once the spinner is laid out, which triggers a
        // calculation pass.
        lengthUnitSpinner.setSelection(lastValue);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the new position with apply() (asynchronous write) and then recalculates.
                spref[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE); // 0 - for private mode
                spref[0].edit().putInt("last_val1", position).apply();
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });


//-------------------------------------width / height units-----------------------------------------------------
        heightUnitSpinner = (Spinner) findViewById(R.id.spinner_4);

        // A second height-style spinner for the fifth row. Its position picks from volume_units44.
        heightUnitSpinner2 = (Spinner) findViewById(R.id.spinner_55);
      
        widthUnitSpinner = (Spinner) findViewById(R.id.spinner_2);
       
        // Width and both height spinners share this adapter. Its order matches the length list, so
        // the same conversion array layout works for each.
        ArrayList<String> height_units = new ArrayList<>();
        height_units.add("m");
        height_units.add("ft");
        height_units.add("yrd");
        height_units.add("inch");
        height_units.add("cm");
        height_units.add("mm");
        
        ArrayAdapter<String> heightUnitSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, height_units);
        heightUnitSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        widthUnitSpinner.setAdapter(heightUnitSpinnerAdapter);
        heightUnitSpinner.setAdapter(heightUnitSpinnerAdapter);
        heightUnitSpinner2.setAdapter(heightUnitSpinnerAdapter);


        // Width persists under last_val2 in the spinner2 file. The spinner2 file also holds
        // last_val4 and last_val55 for the two height spinners, so keys must stay distinct.
        final SharedPreferences[] spref2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        final int lastValue2 = spref2[0].getInt("last_val2", 0);
        widthUnitSpinner.setSelection(lastValue2);
        widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spref2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE); // 0 - for private mode
                spref2[0].edit().putInt("last_val2", position).apply();
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // Height persists under last_val4 in spinner2. A key with the same name in the spinner4
        // file is a separate value.
        final SharedPreferences[] spref2_2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        final int lastValue2_2 = spref2_2[0].getInt("last_val4", 0);
        heightUnitSpinner.setSelection(lastValue2_2);
        heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spref2_2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE); // 0 - for private mode
                spref2_2[0].edit().putInt("last_val4", position).apply();
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // The fifth-row unit persists under last_val55 in spinner2 and defaults to position 0 (m).
        final SharedPreferences[] spref2_3 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        final int lastValue2_3 = spref2_3[0].getInt("last_val55", 0);
        heightUnitSpinner2.setSelection(lastValue2_3);
        heightUnitSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spref2_3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE); // 0 - for private mode
                spref2_3[0].edit().putInt("last_val55", position).apply();
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });



//-------------------------------------thickness units-----------------------------------------------------

        thicknessUnitSpinner = (Spinner) findViewById(R.id.spinner_3);
        // The thickness list runs in reverse order: mm, cm, inch, ft, yrd, m. volume_units3
        // follows this order, so position 0 divides by 1000 and position 5 leaves the value as it
        // is.
        ArrayList<String> depth_units = new ArrayList<>();
        depth_units.add("mm");
        depth_units.add("cm");
        depth_units.add("inch");
        depth_units.add("ft");
        depth_units.add("yrd");
        depth_units.add("m");
        ArrayAdapter<String> depthUnitSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, depth_units);
        depthUnitSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        thicknessUnitSpinner.setAdapter(depthUnitSpinnerAdapter);

        // Thickness persists in the spinner3 file under last_val3. Default position 0 means
        // millimetres.
        final SharedPreferences[] spref3 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        final int lastValue3 = spref3[0].getInt("last_val3", 0);
        thicknessUnitSpinner.setSelection(lastValue3);
        thicknessUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spref3[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE); // 0 - for private mode
                spref3[0].edit().putInt("last_val3", position).apply();
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

//-------------------------------------volume units (not attached to any spinner)-----------------------------------------------------

        ArrayList<String> volume_modes = new ArrayList<String>();
        volume_modes.add("per m\u00b3");
        volume_modes.add("per ft\u00b3");
        volume_modes.add("per yrd\u00b3");
        volume_modes.add("per brass");


        ArrayAdapter<String> volumeUnitSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, volume_modes);
        volumeUnitSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        final SharedPreferences[] spref4 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        final int lastValue4 = spref4[0].getInt("last_val4", 0);

//---------------------------------------------------------------------------------

        massUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // Bag weight unit: position 0 is kg and position 1 is lb. The index picks from mass_units,
        // which converts the bag weight to kg.
        ArrayList<String> mass_modes = new ArrayList<>();
        mass_modes.add("kg");
        mass_modes.add("lb");
        ArrayAdapter<String> massUnitSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, mass_modes);
        massUnitSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        massUnitSpinner.setAdapter(massUnitSpinnerAdapter);

        // The mass unit persists in the spinner5 file under last_val5.
        final SharedPreferences[] spref5 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        final int lastValue5 = spref5[0].getInt("last_val5", 0);
        massUnitSpinner.setSelection(lastValue5);
        massUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spref5[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE); // 0 - for private mode
                spref5[0].edit().putInt("last_val5", position).apply();
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

//---------------------------------------------------------------------------------

        TextView setPriceDialog = (TextView) findViewById(R.id.set_price);


        // Opens the price dialog. Any exception is swallowed, so a failure leaves the screen
        // unchanged with no message.
        setPriceDialog.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                try {
                    showPriceDialog(Hollow_shape_Column_Concrete_Calculator.this);
                }catch(Exception ignored){}
            }


        });

//---------------------------------------------------------------------------------


        calculateButton.setOnClickListener(new View.OnClickListener() {
            // The single computation pass. It validates the inputs, converts each dimension to
            // metres, computes the hollow column volume and derives dry-mix volumes, masses, bags,
            // water, weights, steel, formwork area and costs. All results are written to their
            // views and the bar heights are resized. Any exception inside the outer try ends the
            // pass silently, leaving whatever earlier outputs were already written.
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                try {
                    // Only emptiness is checked, not numeric form. extraInput and
                    // cementBagPriceInput are not required, because they are parsed with a "0"
                    // prefix.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || thicknessInput.getText().toString().equals("")
                            || heightInput.getText().toString().equals("")
                            || cementRatioInput.getText().toString().equals("")
                            || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("")
                            || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("")
                            || waterCementRatioInput.getText().toString().equals("") || quantityInput.getText().toString().equals("")
                            || admixtureInput.getText().toString().equals("")) {


                        // Flags only the first empty field, in the order quantity, length, width,
                        // thickness, height, the ratios, bag weight, dry volume, water-cement
                        // ratio and admixture, then stops the pass.
                        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
                            quantityInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(lengthInput.getText().toString())) {
                            lengthInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(widthInput.getText().toString())) {
                            widthInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(thicknessInput.getText().toString())) {
                            thicknessInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(heightInput.getText().toString())) {
                            heightInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(cementRatioInput.getText().toString())) {
                            cementRatioInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(sandRatioInput.getText().toString())) {
                            sandRatioInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(aggregateRatioInput.getText().toString())) {
                            aggregateRatioInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(cementBagWeightInput.getText().toString())) {
                            cementBagWeightInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(dryVolumeInput.getText().toString())) {
                            dryVolumeInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(waterCementRatioInput.getText().toString())) {
                            waterCementRatioInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(admixtureInput.getText().toString())) {
                            admixtureInput.setError("Enter Value");
                            return;
                        }
                        // Stops here even if no branch above matched, so a pass never runs with a
                        // required field empty.
                        return;
                    }
                    // close keyboard --------------------------------------------------------------------
                    try {
                        // Hides the keyboard before computing. getCurrentFocus() can return null,
                        // and the resulting exception is caught by this inner try so the
                        // calculation still runs.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        //Find the currently focused view, so we can grab the correct window token from it.
                        View view1 = getCurrentFocus();
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }

                    String hi1 = lengthInput.getText().toString();
                    String hi2 = widthInput.getText().toString();
                    String hi3 = thicknessInput.getText().toString();
                    String hi4 = cementRatioInput.getText().toString();
                    String hi5 = sandRatioInput.getText().toString();
                    String hi6 = aggregateRatioInput.getText().toString();
                    String hi7 = cementBagWeightInput.getText().toString();
                    String hi8 = quantityInput.getText().toString();
                    String hi9 = cementBagPriceInput.getText().toString();
                    String hi10 = waterCementRatioInput.getText().toString();
                    String hi11 = dryVolumeInput.getText().toString();
                    String hi12 = admixtureInput.getText().toString();

                    //---------------------------------- get spinner values ------------------------------------------------

                    int spinner1 = lengthUnitSpinner.getSelectedItemPosition();
                    // Each position is an index into the conversion array for that dimension or
                    // mass. Changing a spinner's list order without changing its array would
                    // silently convert the value with the wrong factor.
                    int spinner2 = widthUnitSpinner.getSelectedItemPosition();
                    int spinner3 = thicknessUnitSpinner.getSelectedItemPosition();
                    int spinner4 = heightUnitSpinner.getSelectedItemPosition();
                    int spinner44 = heightUnitSpinner2.getSelectedItemPosition();
                    int spinner6 = massUnitSpinner.getSelectedItemPosition();

                    //---------------------------------- get EditText values ------------------------------------------------

                    double i1 = Double.parseDouble("0" + lengthInput.getText().toString());
                    // The "0" prefix makes an empty field parse as 0 and turns ".5" into "0.5",
                    // e.g. "0"+"2.5" → 2.5. A leading minus becomes "0-…", which fails to parse
                    // and ends the pass through the outer catch.
                    double i2 = Double.parseDouble("0" + widthInput.getText().toString());
                    double i3 = Double.parseDouble("0" + thicknessInput.getText().toString());
                    double i4 = Double.parseDouble("0" + heightInput.getText().toString());
                    double i45 = Double.parseDouble("0" + extraInput.getText().toString());
                    // The ratio, bag weight and dry volume fields are parsed without a prefix.
                    // Validation has already ensured they are non-empty.
                    double i5 = Double.parseDouble(cementRatioInput.getText().toString());
                    double i6 = Double.parseDouble(sandRatioInput.getText().toString());
                    double i7 = Double.parseDouble(aggregateRatioInput.getText().toString());
                    double i8 = Double.parseDouble(cementBagWeightInput.getText().toString());
                    double i11 = Double.parseDouble(dryVolumeInput.getText().toString());
                    // Quantity multiplies the volume, the formwork area and every quantity derived
                    // from them. A quantity of 0 gives zero results and a zero denominator in the
                    // bar chart.
                    double i9 = Double.parseDouble("0" + quantityInput.getText().toString());
                    double i10 = Double.parseDouble("0" + cementBagPriceInput.getText().toString());


                    double i12 = Double.parseDouble(waterCementRatioInput.getText().toString());
                    double i13 = Double.parseDouble(admixtureInput.getText().toString());


                    //-----------------------------------------------------------------------------

                    float savedConcreteRate = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                    //units factors
                    double u1, u2, u3;
                    // Factors written by the volume options as text such as "35.315d". Java's
                    // Double.valueOf accepts a trailing d, so this parses as 35.315.
                    u1 = Double.valueOf(unitFactorLabel1.getText().toString());
                    u2 = Double.valueOf(unitFactorLabel2.getText().toString());
                    u3 = Double.valueOf(unitFactorLabel3.getText().toString());


                    double u12, u13, u14, r4;
                    //length units converted to metres
                    final double[] volume_units1 = {i1, i1 / 3.28084, i1 / 1.09361, i1 / 39.3701, i1 / 100, i1 / 1000};
                    // Each array holds the same value in metres for every unit position. For
                    // example, 10 ft becomes 10 / 3.28084 ≈ 3.048 m, and 150 cm becomes 1.5 m.
                    final double[] volume_units2 = {i2, i2 / 3.28084, i2 / 1.09361, i2 / 39.3701, i2 / 100, i2 / 1000};
                    // Thickness uses the reversed index order. For example, 100 at position 0 (mm)
                    // becomes 0.1 m, and 4 at position 2 (inch) becomes 4 / 39.3701 ≈ 0.1016 m.
                    final double[] volume_units3 = {i3 / 1000, i3 / 100, i3 / 39.3701, i3 / 3.28084, i3 / 1.09361, i3};
                    final double[] volume_units4 = {i4, i4 / 3.28084, i4 / 1.09361, i4 / 39.3701, i4 / 100, i4 / 1000};
                    final double[] volume_units44 = {i45, i45 / 3.28084, i45 / 1.09361, i45 / 39.3701, i45 / 100, i45 / 1000};

                    //mass units select
                    final double[] mass_units = {i8, i8 / 2.204};

                    // The u12 to u15 values are length, width, thickness and height in metres. An
                    // index outside an array throws, which the outer catch absorbs.
                    u12 = volume_units1[spinner1];
                    u13 = volume_units2[spinner2];
                    u14 = volume_units3[spinner3];
                    double u15 = volume_units4[spinner4];
                    double u18 = volume_units44[spinner44];

                    //-----------------------------------------------------------------------------------------------
                    //    ----------------------  Hollow Rectangle Column -------------------------------------------
                    //-----------------------------------------------------------------------------------------------

                    // the two walls running along the full length
                    double boohays = u12 * 2.0 * u14 * u15;

                    // the two walls between them, along the inner width
                    double innerWidth = u13 - u14 * 2.0;
                    // concrete volume of all columns in m³
                    double calc1 = (innerWidth * u15 * u14 * 2.0 + boohays) * i9;

                    // calc1 above is the wall volume in m³. It adds two long walls of L·T·H and
                    // two short walls of (W − 2T)·H·T, then multiplies by quantity. For example, L
                    // = 1 m, W = 0.5 m, T = 100 mm, H = 3 m and quantity 1 give 0.6 + 0.18 = 0.78
                    // m³. If W is less than 2T, the inner width is negative and reduces the total.
                    // brickWork1 rescales calc1 by u1 for display only, e.g. 0.78 × 35.315 ≈ 27.55
                    // ft³.
                    double brickWork1 = calc1 * u1;
                    concreteVolumeValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(brickWork1)));
                    // The dry volume is the displayed wet volume times the dry factor. For
                    // example, 0.78 m³ × 1.54 = 1.2012 m³ in metre mode.
                    double dryVolume1 = i11 * brickWork1;
                    dryVolumeValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryVolume1)));
                    // The admixture part counts in the ratio sum, so entering admixture shrinks
                    // the cement, sand and aggregate shares. For example, 1 + 1.5 + 3 + 0 = 5.5.
                    r4 = i5 + i6 + i7 + i13;
                    // The cement share of the displayed dry volume, e.g. 1.2012 / 5.5 ≈ 0.2184 m³.
                    double m_Cement1 = dryVolume1 * (i5 / r4);
                    cementVolumeValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(m_Cement1)));
//------------------------------------------------------------------------------------------------------------------------
                    // dry volume in m³
                    double dryVolume = i11 * calc1;
                    // The mass is always computed from the metric dry volume, at 1440 kg of cement
                    // per m³. For example, 0.2184 × 1440 ≈ 314.5 kg. The displayed total is then
                    // scaled by u3, e.g. ×2.20462 for lb in feet mode.
                    double mass3 = (i5 / r4) * dryVolume * 1440;
                    cementWeightTotalValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mass3 * u3)));
//------------------------------------------------------------------------------------------------------------------------
                    double sandValue1;
                    double aggregateValue1;
                    // The sand and aggregate shares of the displayed dry volume. For example,
                    // 1.2012 × 1.5/5.5 ≈ 0.3276 and 1.2012 × 3/5.5 ≈ 0.6552.
                    sandValue1 = (dryVolume1 * (i6 / r4));
                    sandVolumeValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandValue1)));
                    aggregateValue1 = (dryVolume1 * (i7 / r4));
                    aggregateVolumeValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateValue1)));
                    // Water in litres is the cement kg times the water-cement ratio, e.g. 314.5 ×
                    // 0.5 ≈ 157.2 L. It ignores the volume option, and its unit caption is reset
                    // to Liter on every pass.
                    waterVolumeValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mass3 * i12)));
                    waterVolumeUnit.setText("Liter");

                    // Cement Bag calculation -----------------------------------------------------------------------------------------------
                    double cementBag = (mass3 / (mass_units[spinner6]));
                    // The bag count is the cement kg divided by the bag weight in kg. The lb
                    // option first converts the bag weight, e.g. 110 lb / 2.204 ≈ 49.9 kg. For
                    // example, 314.5 / 50 ≈ 6.29 bags, and fractional bags are kept.
                    cementBagValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBag)));
                    cementBagUnit.setText("bags");
                    String cementBagOtext = massUnitSpinner.getSelectedItem().toString();
                    String cementBag_weight1 = cementBagWeightInput.getText().toString();
                    // The caption repeats the entered bag weight and the selected mass unit, e.g.
                    // "Cement bags (50 kg)".
                    cementBagLabel.setText("Cement bags (" + cementBag_weight1 + " " + cementBagOtext + ")");
                    // Uses the optional price field directly. An empty field gives a cost of 0.
                    double cementBagCost = cementBag * i10;

                    cementBagCostValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBagCost)));
                    // The two cost units in the volume section are the fixed string "$", while the
                    // cost section below uses the saved currency symbol.
                    cementBagCostUnit.setText("$");
//------------------------------------------------------------------------------------------------------------------------

                    concreteCostValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * calc1)));
                    concreteCostUnit.setText("$");

                    // formwork area of all columns
                    double areaFactor = Double.parseDouble(unitFactorLabel4.getText().toString());
                    // The formwork area covers the inner and outer faces of all four walls: 4 ×
                    // inner width × H plus 4 × L × H, times quantity. With the example dimensions
                    // this gives 3.6 + 12 = 15.6 m².
                    double formworkArea = (innerWidth * 4.0 * u15 + u12 * 4.0 * u15) * i9;
                    // The area is shown in the concrete_weight row scaled by areaFactor, e.g. 15.6
                    // × 10.7639 ≈ 167.9 ft² in feet mode.
                    concreteWeightTotalValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(areaFactor * formworkArea)));

                    // 1 for kg, 2.2046 for lb, 0.001 for tonne and 0.001102 for US ton, as written
                    // by the mass options.
                    double massFactorValue = Double.parseDouble(massFactorLabel.getText().toString());
                    // Concrete weight uses 2400 kg per wet m³, e.g. 0.78 × 2400 = 1872 kg, which
                    // shows as 1.87 in tonne mode.
                    concreteWeightValue2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400 * calc1 * massFactorValue)));
                    cementWeightValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mass3 * massFactorValue)));
                    // sand_weight1 is the sand share of the metric dry volume in m³. The weight
                    // uses 1600 kg/m³, e.g. 0.3276 × 1600 ≈ 524.2 kg.
                    double sand_weight1 = (i6 / r4) * dryVolume;
                    sandWeightValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600 * sand_weight1 * massFactorValue)));
                    // Aggregate uses 1750 kg/m³, e.g. 0.6552 × 1750 ≈ 1146.6 kg.
                    double aggregate_weight1 = (i7 / r4) * dryVolume;
                    aggregateWeightValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750 * aggregate_weight1 * massFactorValue)));
                    // The admixture share of the dry volume is weighed at the cement density of
                    // 1440 kg/m³, then scaled by the mass factor.
                    double master12 = i13 / r4 * dryVolume * 1440 * massFactorValue;
                    admixtureWeightValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(master12)));


                    int steelPercentage = steelPercentSpinner.getSelectedItemPosition();
                    final double[] steelPercent = {0.02, 0.025};

                    // Steel is a fraction of the wet volume at 7850 kg/m³. For example, 0.02 ×
                    // 0.78 × 7850 ≈ 122.5 kg before the mass factor.
                    double steelWeight = steelPercent[steelPercentage] * calc1 * 7850 * massFactorValue;
                    steelWeightValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelWeight)));


//----------------------------------------------------------------------------------------------------------------------

                    SharedPreferences pref1 = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    // Rates saved as floats. A missing key gives 0, so unset prices produce zero
                    // costs and leave them out of the total.
                    float bag1 = pref1.getFloat("s_bag1", 0);
                    float sand = pref1.getFloat("s_sand1", 0);
                    float aggregate = pref1.getFloat("s_aggregate1", 0);
                    float concrete = pref1.getFloat("s_concrete1", 0);
                    float formwork = pref1.getFloat("s_formwork1", 0);
                    float steel = pref1.getFloat("s_steel1", 0);
                    //---------------------------------------------------------------------------------------
                    double concreteCost = (concrete * calc1);
                    // Each rate multiplies a metric quantity: m³ of wet concrete here, cement bags
                    // next, and then m³ shares of sand and aggregate, kg of steel and m² of
                    // formwork.
                    concreteCoValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                    double cementCost = (cementBag * bag1);
                    cementCoValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                    double sand1 = (sand * sand_weight1);
                    sandCoValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sand1)));
                    double aggregate1 = (aggregate * aggregate_weight1);
                    aggregateCoValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregate1)));
                    // The steel cost uses kg regardless of the mass option, because it is
                    // recomputed without the mass factor.
                    double steelKg = steelPercent[steelPercentage] * calc1 * 7850;
                    double steelCost = (steel * steelKg);
                    steelCoValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCost)));
//----------------------------------------------------------------------------------------------------------------------
                    double formworkCost = (formwork * formworkArea);
                    // The formwork cost uses the metric area, not the area displayed with
                    // areaFactor.
                    formworkCoValue.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCost)));

                    double totalAmount;
                    // The currency symbol is taken from the cement cost unit view, which onCreate
                    // filled with the saved symbol.
                    String Ssymbol = cementCoUnit.getText().toString();
                    // The total adds the six rate-based costs. The cement bag cost from the price
                    // field is shown separately and is not part of it.
                    totalAmount = concreteCost + cementCost + sand1 + aggregate1 + steelCost + formworkCost;
                    totalCostText.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalAmount) + " " + Ssymbol));

//-------------------------------------------------------------

                    RelativeLayout layout = findViewById(R.id.graph_layout_design);
                    // Lets the chart container wrap its content by changing its params in place.
                    ViewGroup.LayoutParams params = layout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // Black is applied to the unit caption appended after each bar's value.
                    String color2 = "#000000";
//------------------------------------------Bar Chart----------------------------------------------
                    String clum1 = colorText((concreteVolumeUnit.getText().toString()),color2);
                    // The bars in order are concrete, aggregate, sand and cement. Each caption
                    // shows the displayed volume with the concrete volume unit.
                    TextView line1_textview = findViewById(R.id.line1_text);
                    TextView line2_textview = findViewById(R.id.line2_text);
                    TextView line3_textview = findViewById(R.id.line3_text);
                    TextView line4_textview = findViewById(R.id.line4_text);
                    // Bar views whose heights are set from each value's share of the four-volume
                    // sum.
                    final TextView line1 = findViewById(R.id.line1);
                    final TextView line2 = findViewById(R.id.line2);
                    final TextView line3 = findViewById(R.id.line3);
                    final TextView line4 = findViewById(R.id.line4);

//--------------------------------------------------------------------------------

                    //--------set bar text--------
                    line1_textview.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(brickWork1)+" "+clum1));
                    line2_textview.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateValue1)+" "+clum1));
                    line3_textview.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandValue1)+" "+clum1));
                    line4_textview.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(m_Cement1)+" "+clum1));


                    // The sum of the displayed wet volume and the three dry ingredient volumes. It
                    // is 0 only when all of them are 0.
                    double resultsum = brickWork1 + m_Cement1 + sandValue1 + aggregateValue1;

                    double clum1value;
                    double clum2value;
                    double clum3value;
                    double clum4value;

                    // Each bar is its percentage of resultsum. For example, 0.78 / (0.78 + 0.6552
                    // + 0.3276 + 0.2184) ≈ 39.4 %.
                    clum1value = (brickWork1 / resultsum) * 100;
                    clum2value = (aggregateValue1 / resultsum) * 100;
                    clum3value = (sandValue1 / resultsum) * 100;
                    clum4value = (m_Cement1 / resultsum) * 100;

                    ViewGroup.LayoutParams lp = line1.getLayoutParams();
                    // LayoutParams heights are pixels: the percent is multiplied by 8 and
                    // truncated, so 39.4 % becomes 315 px and the whole set totals at most 800 px.
                    lp.height = (int) (clum1value * 8);
                    line1.setLayoutParams(lp);

                    lp = line2.getLayoutParams();
                    lp.height = (int) (clum2value * 8);
                    line2.setLayoutParams(lp);
                    
                    lp = line3.getLayoutParams();
                    
                    lp.height = (int) (clum3value * 8);
                    line3.setLayoutParams(lp);
//--------------------------------------------------------------------------------
                    lp = line4.getLayoutParams();
                    lp.height = (int) (clum4value * 8);
                    line4.setLayoutParams(lp);
//-------------------------------------------Bar------------------------------------------------                   

                } catch (Exception ignored) {
                }
            }//bracket of calculate bT
        });//end of calculate button

//---------------------------------------------------------------------------------

        meterOption = (TextView) findViewById(R.id.m);
        // Only highlights metre as the initial choice. The factor labels keep their starting text
        // until an option is clicked.
        meterOption.setBackgroundResource(R.color.sel_color44);

        // Each volume option highlights itself, resets the other three, writes the four factors
        // and the unit captions, then recalculates so the results match the new captions.
        meterOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    meterOption.setBackgroundResource(R.color.sel_color44);
                    feetOption.setBackgroundResource(R.color.color44);
                    yardOption.setBackgroundResource(R.color.color44);
                    brassOption.setBackgroundResource(R.color.color44);

                    // The metric base: "1d" parses to 1, so volumes stay in m³, cement in kg and
                    // area in m².
                    unitFactorLabel1.setText("1d");
                    unitFactorLabel2.setText("1d");
                    unitFactorLabel3.setText("1d");
                    unitFactorLabel4.setText("1d");

                    concreteVolumeUnit.setText("m\u00b3");
                    dryVolumeUnit.setText("m\u00b3");
                    cementVolumeUnit.setText("m\u00b3");
                    sandVolumeUnit.setText("m\u00b3");
                    aggregateVolumeUnit.setText("m\u00b3");
                    cementWeightTotalUnit.setText("kg");
                    // The caption of the concrete_weight row, which displays formwork area.
                    concreteWeightTotalUnit.setText("m\u00b2");

                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }

        });

//---------------------------------------------------------------------------------

        feetOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    feetOption.setBackgroundResource(R.color.sel_color44);
                    meterOption.setBackgroundResource(R.color.color44);

                    yardOption.setBackgroundResource(R.color.color44);
                    brassOption.setBackgroundResource(R.color.color44);

                    // Feet mode: volume × 35.315 to ft³ and cement × 2.20462 to lb. The area
                    // factor 10.7639 carries no suffix and still parses.
                    unitFactorLabel1.setText("35.315d");
                    unitFactorLabel2.setText("3.281d");
                    unitFactorLabel3.setText("2.20462d");
                    unitFactorLabel4.setText("10.7639");

                    concreteVolumeUnit.setText("ft\u00b3");
                    dryVolumeUnit.setText("ft\u00b3");
                    cementVolumeUnit.setText("ft\u00b3");
                    sandVolumeUnit.setText("ft\u00b3");
                    aggregateVolumeUnit.setText("ft\u00b3");
                    cementWeightTotalUnit.setText("lb");
                    // Feet mode shows the formwork area in ft².
                    concreteWeightTotalUnit.setText("ft\u00b2");

                    calculateButton.performClick();


                } catch (Exception ignored) {

                }
            }

        });

//---------------------------------------------------------------------------------

        yardOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    yardOption.setBackgroundResource(R.color.sel_color44);
                    meterOption.setBackgroundResource(R.color.color44);

                    feetOption.setBackgroundResource(R.color.color44);
                    brassOption.setBackgroundResource(R.color.color44);

                    // Yard mode: volume × 1.3075 to yd³ and area × 1.196 to yd². Cement stays in
                    // kg because the third factor is 1.
                    unitFactorLabel1.setText("1.3075d");
                    unitFactorLabel2.setText("1.09361d");
                    unitFactorLabel3.setText("1d");
                    unitFactorLabel4.setText("1.196");

                    concreteVolumeUnit.setText("yrd\u00b3");
                    dryVolumeUnit.setText("yrd\u00b3");
                    cementVolumeUnit.setText("yrd\u00b3");
                    sandVolumeUnit.setText("yrd\u00b3");
                    aggregateVolumeUnit.setText("yrd\u00b3");
                    cementWeightTotalUnit.setText("kg");
                    concreteWeightTotalUnit.setText("yrd\u00b2");

                    calculateButton.performClick();


                } catch (Exception ignored) {

                }
            }

        });

//---------------------------------------------------------------------------------
        brassOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    brassOption.setBackgroundResource(R.color.sel_color44);
                    meterOption.setBackgroundResource(R.color.color44);

                    feetOption.setBackgroundResource(R.color.color44);
                    yardOption.setBackgroundResource(R.color.color44);

                    // Brass mode: volume × 0.353, e.g. 0.78 m³ ≈ 0.275 brass. Cement × 0.001 gives
                    // ton, and the area stays in m².
                    unitFactorLabel1.setText("0.353d");
                    unitFactorLabel2.setText("1d");
                    unitFactorLabel3.setText("0.001d");
                    unitFactorLabel4.setText("1");

                    concreteVolumeUnit.setText("brass");
                    dryVolumeUnit.setText("brass");
                    cementVolumeUnit.setText("brass");
                    sandVolumeUnit.setText("brass");
                    aggregateVolumeUnit.setText("brass");
                    cementWeightTotalUnit.setText("ton");
                    concreteWeightTotalUnit.setText("m\u00b2");

                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }

        });

        //--------------------------------------------------------------------------------- Mass Factor part
        kgOption.setBackgroundResource(R.color.sel_color44);
        // Each mass option highlights itself, writes one factor and six unit captions, then
        // recalculates. Only the weight section changes.
        kgOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    kgOption.setBackgroundResource(R.color.sel_color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    // Factor 1, so the weights stay in kg.
                    massFactorLabel.setText("1");
                    concreteWeightUnit.setText("kg");
                    cementWeightUnit.setText("kg");
                    sandWeightUnit.setText("kg");
                    aggregateWeightUnit.setText("kg");
                    steelWeightUnit.setText("kg");
                    admixtureWeightUnit.setText("kg");

                    calculateButton.performClick();

                } catch (Exception ignored) {

                }
            }

        });

//---------------------------------------------------------------------------------

        lbOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    lbOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    // Factor 2.2046, e.g. 1872 kg ≈ 4127 lb.
                    massFactorLabel.setText("2.2046");
                    concreteWeightUnit.setText("lb");
                    cementWeightUnit.setText("lb");
                    sandWeightUnit.setText("lb");
                    aggregateWeightUnit.setText("lb");
                    steelWeightUnit.setText("lb");
                    admixtureWeightUnit.setText("lb");

                    calculateButton.performClick();

                } catch (Exception ignored) {

                }
            }

        });

//---------------------------------------------------------------------------------

        tonOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    tonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    // Factor 0.001, e.g. 1872 kg → 1.87 tonne.
                    massFactorLabel.setText("0.001");
                    concreteWeightUnit.setText("tonne");
                    cementWeightUnit.setText("tonne");
                    sandWeightUnit.setText("tonne");
                    aggregateWeightUnit.setText("tonne");
                    steelWeightUnit.setText("tonne");
                    admixtureWeightUnit.setText("tonne");

                    calculateButton.performClick();

                } catch (Exception ignored) {

                }
            }

        });

        //---------------------------------------------------------------------------------

        usTonOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    usTonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);

                    // Factor 0.001102, e.g. 1872 kg ≈ 2.06 US ton.
                    massFactorLabel.setText("0.001102");
                    concreteWeightUnit.setText("US ton");
                    cementWeightUnit.setText("US ton");
                    sandWeightUnit.setText("US ton");
                    aggregateWeightUnit.setText("US ton");
                    steelWeightUnit.setText("US ton");
                    admixtureWeightUnit.setText("US ton");

                    calculateButton.performClick();

                } catch (Exception ignored) {

                }
            }

        });

//Currency

        EditText currencyEdit = (EditText) findViewById(R.id.save_currency);
        // The currency symbol lives in the app's default SharedPreferences under
        // save_currency_symbol.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing key gives "", which leaves the field and the cost unit captions blank.
        final String photoPath = preferences.getString("save_currency_symbol", "");
        currencyEdit.setText(photoPath);


        // Persists the field on every edit, including each single keystroke.
        currencyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // apply() writes asynchronously; the change does not alter the captions already on
                // screen.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("save_currency_symbol", editable.toString());
                editor.apply();
            }
        });


        // The symbol is copied to the six cost unit views only here, so an edit shows in those
        // captions the next time the activity is created.
        String symbolCa = currencyEdit.getText().toString();

        concreteCoUnit.setText(symbolCa);
        aggregateCoUnit.setText(symbolCa);
        sandCoUnit.setText(symbolCa);
        cementCoUnit.setText(symbolCa);

        steelCoUnit.setText(symbolCa);

        formworkCoUnit.setText(symbolCa);

//--------------------------------------------------------------------------------
        
        shareButton.setOnClickListener(new View.OnClickListener() {
            // Shares a plain-text summary of inputs and displayed results. It reads the result
            // views as they are, without recalculating.
            @Override
            @SuppressLint("VisibleForTests")
            public void onClick(View v) {
                try {
                    // Checks fewer fields than the calculation does: thickness, height, quantity
                    // and admixture are not checked. It tests only for empty text.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("")
                            || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("")
                            || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {

                        Toast.makeText(Hollow_shape_Column_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Each piece ends with a separator or newline so that concatenation yields one
                    // line per input and per result.
                    String title = titleText.getText().toString() + "\n";

                    String t1 = lengthLabel.getText().toString() + " ";
                    String i1 = lengthInput.getText().toString() + " - ";
                    String hh = lengthUnitSpinner.getSelectedItem().toString() + "\n";

                    String t2 = widthLabel.getText().toString() + " ";
                    String i2 = widthInput.getText().toString() + " - ";
                    String hh2 = widthUnitSpinner.getSelectedItem().toString() + "\n";

                    String t3 = thicknessLabel.getText().toString() + " ";
                    String i3 = thicknessInput.getText().toString() + " - ";
                    String hh3 = thicknessUnitSpinner.getSelectedItem().toString() + "\n";

                    String t33 = heightLabel.getText().toString() + " ";
                    String i33 = heightInput.getText().toString() + " - ";
                    String hh33 = heightUnitSpinner.getSelectedItem().toString() + "\n";

                    String t4 = "Concrete ratio : ";
                    String i4 = cementRatioInput.getText().toString();
                    String i5 = sandRatioInput.getText().toString();
                    String i6 = aggregateRatioInput.getText().toString();

                    String t7 = "Quantity : ";
                    String i7 = quantityInput.getText().toString();
                    String t8 = ", cement bag price : ";
                    String i8 = cementBagPriceInput.getText().toString();
                    String t9 = ", water cement ratio ";
                    String i9 = waterCementRatioInput.getText().toString() + "\n";


                    String result = "\t\t\t\tResults\t\t" + "\n";
                    String cv = concreteVolumeLabel.getText().toString() + " : ";
                    String cv1 = concreteVolumeValue.getText().toString() + " - ";
                    String cv2 = concreteVolumeUnit.getText().toString() + ". \n";

                    String cevl = cementVolumeLabel.getText().toString() + " : ";
                    String cev = cementVolumeValue.getText().toString() + " - ";
                    String cev1 = cementVolumeUnit.getText().toString() + ". \n";

                    String sav = sandVolumeLabel.getText().toString() + " : ";
                    String sav1 = sandVolumeValue.getText().toString() + " - ";
                    String sav2 = sandVolumeUnit.getText().toString() + ". \n";

                    String aav = aggregateVolumeLabel.getText().toString() + " : ";
                    String aav1 = aggregateVolumeValue.getText().toString() + " - ";
                    String aav2 = aggregateVolumeUnit.getText().toString() + ". \n";

                    String wav = waterVolumeLabel.getText().toString() + " : ";
                    String wav1 = waterVolumeValue.getText().toString() + " - ";
                    String wav2 = waterVolumeUnit.getText().toString() + ". \n";

                    String cb = cementBagLabel.getText().toString() + " : ";
                    String cb1 = cementBagValue.getText().toString() + " - ";
                    String cb2 = cementBagUnit.getText().toString() + ". \n";

                    String cbc = concreteWeightLabel.getText().toString() + " : ";
                    String cbc1 = concreteWeightTotalValue.getText().toString() + " - ";
                    String cbc2 = concreteWeightTotalUnit.getText().toString() + ". \n";


                    // The body ends with an invitation line and a store address built from
                    // getPackageName().
                    String shareBodyText = title + t1 + i1 + hh + t2 + i2 + hh2 + t3 + i3 + hh3 + t33 + i33 + hh33 + t4 + i4 + " : " + i5 + " : " + i6 + "\n" + t7 + i7 + t8 + i8 + t9 + i9 + result + cv + cv1 + cv2 + cevl + cev + cev1 + sav + sav1 + sav2 + aav + aav1 + aav2 + wav + wav1 + wav2 + cb + cb1 + cb2 + cbc + cbc1 + cbc2 + "\t\t\t\t \t\t\n" + "You can also try it by using Concrete Calculator App" + " \nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";


                    // ACTION_SEND is started directly, without a chooser. If no app can handle it,
                    // the exception is swallowed.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);


                } catch (Exception ignored) {
                }

            }

        });

//---------------------------------------------------------------------------------
        printButton.setOnClickListener(new View.OnClickListener() {
            // Prints a snapshot of the print_layout view, scaled to fit the page.
            @Override
            public void onClick(View view) {
                try {

                    // Same emptiness check as share, showing a toast instead of printing.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("")
                            || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("")
                            || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {

                        Toast.makeText(Hollow_shape_Column_Concrete_Calculator.this,"Attention : Perform some calculation first.",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // close keyboard --------------------------------------------------------------------
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        //Find the currently focused view, so we can grab the correct window token from it.
                        View view1 = getCurrentFocus();
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }

                    // -----------------------------------------------------------------------------------
                    View screen = getWindow().getDecorView().findViewById(R.id.print_layout);
                    // Draws the view into a bitmap of its current size. A view with zero width or
                    // height makes createBitmap throw, and the outer catch skips printing.
                    View v1 = screen;
                    Bitmap screenShot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(screenShot);
                    v1.draw(c);

                    // SCALE_MODE_FIT fits the whole bitmap on the page. The job is named "Slab
                    // Concrete".
                    PrintHelper bitmapPrinter =new PrintHelper(Hollow_shape_Column_Concrete_Calculator.this);
                    bitmapPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    bitmapPrinter.printBitmap( "Slab Concrete",screenShot);

                } catch (Exception ignored) {
                }

            }
        });

        // Shows the toolbar's up arrow, which onOptionsItemSelected handles as close.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home (up) item finishes the activity; the call still passes through to the
        // superclass afterwards.
        int id = item.getItemId();

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
