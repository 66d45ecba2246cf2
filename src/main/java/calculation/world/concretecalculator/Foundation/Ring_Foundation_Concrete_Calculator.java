/*
 * Computes concrete quantities, masses and costs for one or more ring-shaped foundations, and lets
 * the user share the results, print them and set unit prices. onCreate binds every view and
 * attaches the listeners. Nearly every control ends by calling performClick on the calculate
 * button, so that one click handler is the only path where inputs are checked, converted to metres
 * and turned into volumes, weights, costs and diagram bar heights. Unit choices pass through text
 * views whose text holds conversion factors, and the handler parses that text back. Spinner
 * positions, unit prices and the currency symbol are kept in SharedPreferences. showPriceDialog
 * edits the prices that the calculation reads back.
 */
package calculation.world.concretecalculator.Foundation;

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
import android.view.Window;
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

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import calculation.world.concretecalculator.R;

import calculation.world.concretecalculator.listeners.RingDialogDismisser;
import calculation.world.concretecalculator.listeners.RingSaveListener;
import calculation.world.concretecalculator.listeners.RingSpinner1Listener;
import calculation.world.concretecalculator.listeners.RingSpinnerSave2Listener;
import calculation.world.concretecalculator.listeners.RingSpinnerSave3Listener;
import calculation.world.concretecalculator.listeners.RingSpinnerSave4Listener;
import calculation.world.concretecalculator.listeners.RingSpinnerSave5Listener;
import calculation.world.concretecalculator.listeners.RingSpinnerSave6Listener;

import common.app.util.outline.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in public view fields bound in onCreate. The calculate handler treats the
 * on-screen text as its only source of inputs and unit factors, so changing what a view holds
 * changes the results.
 */
public  class Ring_Foundation_Concrete_Calculator   extends AppCompatActivity
{

    /**
     * Inputs read by the calculate handler. inputValue1, inputValue2 and inputValue3 are the outer
     * diameter, the depth and the wall thickness, each in the unit picked on its own dimension
     * spinner. The ratio fields hold mix parts, dryVolume is a multiplier from wet to dry volume,
     * and admixtureInput is an extra part that is added to the ratio sum.
     */
    public EditText inputValue1, inputValue2, inputValue3, inputValue4, quantity, cementBagWeight, dryVolume, cementBagPrice,
            waterCementRatio, cementRatio, sandRatio, aggregateRatio,admixtureInput ;

    /**
     * Spinners 1, 2 and 4 list m, ft, yrd, inch, cm and mm, while spinner 3 lists the same units
     * in reverse order. weightUnitSpinner says whether the bag weight is in kg or lb, gradeSpinner
     * fills preset ratios, and steelSpinner picks the steel fraction.
     */
    public Spinner dimensionSpinner1, dimensionSpinner2, dimensionSpinner3,dimensionSpinner4, weightUnitSpinner , gradeSpinner , steelSpinner ;

    /**
     * Result views follow a pattern: a name ending in 1 is the row label, 2 is the computed value
     * and 3 is the unit text. conversionFactor1 to conversionFactor4 and unitMultiplier hold no
     * results; their text stores the current unit factors, which the unit buttons rewrite and the
     * calculate handler parses. calculateButton, shareButton and printButton are text views used
     * as buttons.
     */
    public TextView outDiaLabel, depthLabel, thickTLabel, thicknessLabel, kgOption, lbOption, tonneOption, usTonOption,
            conversionFactor1, conversionFactor2, conversionFactor3, conversionFactor4, unitMultiplier, unitMButton, unitFtButton,
            unitYrdButton, unitBrassButton, cementWeight3,
            calculateButton, shareButton, printButton, titleText, totalCost, cementBag1, concreteVolume1, cementVolume1,
            sandVolume1, aggregateVolume1, waterVolume1,
            concreteWeight1, cementBag2, concreteVolume2, cementVolume2, sandVolume2,
            aggregateVolume2, waterVolume2, cementBagCost2, concreteCost2, concreteWeight2, concreteDryVolume2, cementWeight2,
            cementBag3,
            concreteVolume3, cementVolume3, sandVolume3, aggregateVolume3, waterVolume3, cementBagCost3, concreteCost3,
            concreteWeight3, concreteDryVolume3;
    /**
     * Mass values for each material, each already multiplied by the mass factor chosen with the
     * kg, lb, tonne and US ton options.
     */
    public TextView steelMass2,admixtureMass2,aggregateMass2,sandMass2,cementMass2,concreteMass2;
    /**
     * The mass unit labels, written by the mass option buttons, and the value views of the
     * cost-share rows.
     */
    public TextView concreteMass3, cementMass3,sandMass3,aggregateMass3,steelMass3, admixtureMass3, cementShare2,sandShare2,aggregateShare2,steelShare2,formworkShare2,concreteShare2;
    /**
     * Currency labels of the cost-share rows, filled once from the saved symbol in onCreate. The
     * text of cementShare3 is also the unit appended to the total cost.
     */
    public TextView concreteShare3,cementShare3,sandShare3,aggregateShare3,steelShare3,formworkShare3;



    /**
     * The item last chosen in the grade spinner. It is set on every selection, including the
     * placeholder at position 0, before the switch decides whether to fill the ratios.
     */
    public Object selectedGrade  ;

    /**
     * Builds and shows a full-screen dialog for six unit rates: cement bag, sand, aggregate,
     * formwork, concrete and steel. Each rate field starts from the string saved under its s_*2
     * key in MyPrefsFile, and each unit spinner starts from a position saved in the sp_sav1 file.
     * Saving and closing are handed to RingSaveListener and RingDialogDismisser. The calculate
     * handler prices with the float keys s_bag1 to s_steel1 in the same MyPrefsFile, not with the
     * strings read here.
     */
    public static void showPriceDialog(Ring_Foundation_Concrete_Calculator calculator){
        final Dialog d = new Dialog(calculator);
        // The dialog must be given its layout first, because findViewById on the dialog can find
        // views only after setContentView has inflated them.
        d.setContentView(R.layout.set_price_layout);
        final EditText bagr = ((EditText)d.findViewById(R.id.bag_rate));
        final EditText sandr = ((EditText)d.findViewById(R.id.sand_rate));
        final EditText aggregater = ((EditText)d.findViewById(R.id.aggregate_rate));
        final EditText formworkr = ((EditText)d.findViewById(R.id.formwork_rate));
        final EditText concreter = ((EditText)d.findViewById(R.id.concrete_rate));
        final EditText steelr = ((EditText)d.findViewById(R.id.steel_rate));
        SharedPreferences preferences = calculator.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // A key that was never saved gives null, and setText shows null as an empty field, so on
        // first use the dialog opens blank.
        String s_bag2 = preferences.getString("s_bag2", null);
        String s_sand2 = preferences.getString("s_sand2", null);
        String s_aggregate2 = preferences.getString("s_aggregate2", null);
        String s_concrete2 = preferences.getString("s_concrete2", null);
        String s_formwork2 = preferences.getString("s_formwork2", null);
        String s_steel2 = preferences.getString("s_steel2", null);

        bagr.setText(s_bag2);
        sandr.setText(s_sand2);
        aggregater.setText(s_aggregate2);
        formworkr.setText(s_formwork2);
        concreter.setText(s_concrete2);
        steelr.setText(s_steel2);

        final Spinner unit_bag = ((Spinner)d.findViewById(R.id.sp_bag_rate));
        final Spinner unit_sand= ((Spinner)d.findViewById(R.id.sp_sand_rate));
        final Spinner unit_aggregate = ((Spinner)d.findViewById(R.id.sp_aggregate_rate));
        final Spinner unit_formwork = ((Spinner)d.findViewById(R.id.sp_formwork_rate));
        final Spinner unit_concrete = ((Spinner)d.findViewById(R.id.sp_concrete_rate));
        final Spinner unit_steel = ((Spinner)d.findViewById(R.id.sp_steel_rate));
        TextView b = ((TextView)d.findViewById(R.id.save_price));



        // Steel is priced by mass, so its spinner offers four mass units. The other rates use
        // volume, area or per-bag units.
        List<String> massU = CalcHelper.weightUnitList("per kg","per lb","per tonne","per US ton");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(calculator, R.layout.spinner_item, massU);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unit_steel.setAdapter(dataAdapter);

        // One adapter built from this list is shared by the sand, aggregate and concrete spinners,
        // so all three show the same four volume choices in the same order.
        List<String> volumeU = new ArrayList<String>();
        volumeU.add("per m\u00B3");
        volumeU.add("per ft\u00B3");
        volumeU.add("per yrd\u00B3");
        volumeU.add("per brass");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(calculator, R.layout.spinner_item, volumeU);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Formwork is priced by area, which matches the formwork surface area that the calculation
        // derives from the ring faces.
        List<String> areaU = CalcHelper.areaUnitList("per m\u00B2","per ft\u00B2","per yrd\u00B2");
        ArrayAdapter<String> dataAdapterareau = new ArrayAdapter<String>(calculator, R.layout.spinner_item, areaU);
        dataAdapterareau.setDropDownViewResource(R.layout.spinner_dropdown_item);



        List<String> bagU = CalcHelper.bagUnitList("per bag");
        ArrayAdapter<String> dataAdapterbagu = new ArrayAdapter<String>(calculator, R.layout.spinner_item, bagU);
        dataAdapterbagu.setDropDownViewResource(R.layout.spinner_dropdown_item);

        unit_bag.setAdapter(dataAdapterbagu);
        unit_sand.setAdapter(dataAdapter2);
        unit_aggregate.setAdapter(dataAdapter2);
        unit_concrete.setAdapter(dataAdapter2);
        unit_formwork.setAdapter(dataAdapterareau);


        // A one-element array holds the preferences so that the same container can be passed to
        // every listener. Each later reassignment points it at the same sp_sav1 file again. Every
        // spinner keeps its position under its own key, sp_sav1 to sp_sav6, and starts at position
        // 0 when nothing is saved.
        SharedPreferences[] sp_s_1 = {calculator.getSharedPreferences("sp_sav1", MODE_PRIVATE)};
        int psp = sp_s_1[0].getInt("sp_sav1", 0);
        unit_bag.setSelection(psp);

        // The bag spinner listener gets the activity and the shared array, not the preferences
        // object itself. The five listeners after it follow the same pattern, one per spinner and
        // key.
        unit_bag.setOnItemSelectedListener(new RingSpinner1Listener(calculator, sp_s_1));

        sp_s_1[0] = calculator.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        int psp2 = sp_s_1[0].getInt("sp_sav2", 0);
        unit_sand.setSelection(psp2);

        unit_sand.setOnItemSelectedListener(new RingSpinnerSave2Listener(calculator, sp_s_1));

        sp_s_1[0] = calculator.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        int psp3 = sp_s_1[0].getInt("sp_sav3", 0);
        unit_aggregate.setSelection(psp3);

        unit_aggregate.setOnItemSelectedListener(new RingSpinnerSave3Listener(calculator, sp_s_1));

        sp_s_1[0] = calculator.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        int psp4 = sp_s_1[0].getInt("sp_sav4", 0);
        unit_formwork.setSelection(psp4);

        unit_formwork.setOnItemSelectedListener(new RingSpinnerSave4Listener(calculator, sp_s_1));

        sp_s_1[0] = calculator.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        int psp5 = sp_s_1[0].getInt("sp_sav5", 0);
        unit_concrete.setSelection(psp5);

        unit_concrete.setOnItemSelectedListener(new RingSpinnerSave5Listener(calculator, sp_s_1));

        sp_s_1[0] = calculator.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        int psp6 = sp_s_1[0].getInt("sp_sav6", 0);
        unit_steel.setSelection(psp6);

        unit_steel.setOnItemSelectedListener(new RingSpinnerSave6Listener(calculator, sp_s_1));


        // The save listener receives the six spinners and then the six rate fields, both in the
        // order bag, sand, aggregate, formwork, concrete, steel. Reordering either group changes
        // which unit goes with which rate.
        b.setOnClickListener(new RingSaveListener(calculator, unit_bag,unit_sand,unit_aggregate,unit_formwork,unit_concrete,unit_steel,
                bagr,sandr,aggregater,formworkr,concreter,steelr));
        //Close button
        final Button okb = ((Button)d.findViewById(R.id.close));
        // Close dismisses the dialog through a listener object that holds both the activity and
        // the dialog.
        okb.setOnClickListener(new RingDialogDismisser(calculator, d));

        // The window is sized to fill its parent after setContentView and before show, so the
        // dialog opens full screen and is not wrapped around its content.
        Window window = d.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        d.show();

    }


    //wraps the text in an HTML font tag of the given colour
    public static String wrapInColorFont(String oldString, String color){
        return CalcHelper.concat("<font color=",color,">",oldString,"</font>");
    }

    /**
     * Back finishes this activity at once.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Binds views, fills the spinners, restores saved spinner positions and attaches every
     * listener. The grade, steel, dimension and weight spinners and the unit buttons all
     * recalculate through performClick, so the calculate listener set up further down is the
     * single place where results change.
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.concrete_calculation_design);
        // The soft keyboard stays hidden when the screen opens, even though the layout begins with
        // input fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));

        toolbar.setBackgroundColor(Color.parseColor("#3598db"));

        // The dimension labels are set in code. The share button reads the first three back to
        // caption each input.
        outDiaLabel = (TextView) findViewById(R.id.a);
        outDiaLabel.setText("Out Dia d :");
        depthLabel = (TextView) findViewById(R.id.b);
        depthLabel.setText("Depth H :");
        thickTLabel = (TextView) findViewById(R.id.c);
        thickTLabel.setText("Thick T :");
        thicknessLabel = (TextView) findViewById(R.id.d);
        thicknessLabel.setText("Thickness t :");

        ImageView logo = (ImageView) findViewById(R.id.image_icon);
        logo.setBackgroundResource(R.drawable.ring_foundaation1);

        titleText = (TextView) findViewById(R.id.text_name);
        titleText.setText("Ring Foundation");

        //******************************************************** TEXTVIEW *************************//

        //Total Cost
        totalCost = (TextView) findViewById(R.id.total_cost);

        //mass
        TextView concreteMassLabel = (TextView) findViewById(R.id.concrete_we1);
        // Mass rows: the 2 view gets the number and the 3 view gets the unit name set by the mass
        // options.
        concreteMass2 = (TextView) findViewById(R.id.concrete_we2);
        concreteMass3 = (TextView) findViewById(R.id.concrete_we3);

        TextView cementMassLabel = (TextView) findViewById(R.id.cement_we1);
        cementMass2 = (TextView) findViewById(R.id.cement_we2);
        cementMass3 = (TextView) findViewById(R.id.cement_we3);

        TextView sandMassLabel = (TextView) findViewById(R.id.sand_we1);
        sandMass2 = (TextView) findViewById(R.id.sand_we2);
        sandMass3 = (TextView) findViewById(R.id.sand_we3);

        TextView aggregateMassLabel = (TextView) findViewById(R.id.aggregate_we1);
        aggregateMass2 = (TextView) findViewById(R.id.aggregate_we2);
        aggregateMass3 = (TextView) findViewById(R.id.aggregate_we3);


        steelMass2 = (TextView) findViewById(R.id.steel_we2);
        steelMass3 = (TextView) findViewById(R.id.steel_we3);

        TextView admixtureMassLabel = (TextView) findViewById(R.id.admixture_we1);
        admixtureMass2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureMass3 = (TextView) findViewById(R.id.admixture_we3);

        //Cost share
        TextView concreteShareLabel = (TextView) findViewById(R.id.concrete_co1);
        // Cost-share rows: the 2 view gets each material's cost and the 3 view gets the currency
        // symbol.
        concreteShare2 = (TextView) findViewById(R.id.concrete_co2);
        concreteShare3 = (TextView) findViewById(R.id.concrete_co3);

        TextView cementShareLabel = (TextView) findViewById(R.id.cement_co1);
        cementShare2 = (TextView) findViewById(R.id.cement_co2);
        cementShare3 = (TextView) findViewById(R.id.cement_co3);

        TextView sandShareLabel = (TextView) findViewById(R.id.sand_co1);
        sandShare2 = (TextView) findViewById(R.id.sand_co2);
        sandShare3 = (TextView) findViewById(R.id.sand_co3);

        TextView aggregateShareLabel = (TextView) findViewById(R.id.aggregate_co1);
        aggregateShare2 = (TextView) findViewById(R.id.aggregate_co2);
        aggregateShare3 = (TextView) findViewById(R.id.aggregate_co3);

        TextView steelShareLabel = (TextView) findViewById(R.id.steel_co1);
        steelShare2 = (TextView) findViewById(R.id.steel_co2);
        steelShare3 = (TextView) findViewById(R.id.steel_co3);

        TextView formworkShareLabel = (TextView) findViewById(R.id.formwork_co1);
        formworkShare2 = (TextView) findViewById(R.id.formwork_co2);
        formworkShare3 = (TextView) findViewById(R.id.formwork_co3);

        //Steel Spinner
        steelSpinner = (Spinner) findViewById(R.id.steel_we1);

        //Weight Units
        kgOption = (TextView) findViewById(R.id.n_kg);
        lbOption = (TextView) findViewById(R.id.n_lb);
        tonneOption = (TextView) findViewById(R.id.n_ton);
        usTonOption = (TextView) findViewById(R.id.n_us_ton);

        //Conversion Factors
        conversionFactor1 = (TextView) findViewById(R.id.c21);
        // The calculate handler parses these texts: conversionFactor1 scales displayed volumes,
        // conversionFactor3 scales the displayed cement weight, conversionFactor4 scales the
        // formwork area, and unitMultiplier scales every mass.
        conversionFactor2 = (TextView) findViewById(R.id.c22);
        conversionFactor3 = (TextView) findViewById(R.id.c23);
        conversionFactor4 = (TextView) findViewById(R.id.c24); //area
        unitMultiplier = (TextView) findViewById(R.id.c25); //mass
        TextView steelDensityFactor = (TextView) findViewById(R.id.c26);
        TextView conStrengthFactor = (TextView) findViewById(R.id.c27);

        //UNIT BUTTONS
        unitMButton = (TextView) findViewById(R.id.m);
        unitFtButton = (TextView) findViewById(R.id.ft);
        unitYrdButton = (TextView) findViewById(R.id.yrd);
        unitBrassButton = (TextView) findViewById(R.id.brass);

        // Admixture is a required field, and its parts are added into the ratio sum that divides
        // every ingredient's share.
        admixtureInput =(EditText) findViewById(R.id.admixture);

        //INPUTS
        inputValue1 = (EditText) findViewById(R.id.enter_value);
        inputValue2 = (EditText) findViewById(R.id.enter_value2);
        inputValue3 = (EditText) findViewById(R.id.enter_value3);
        inputValue4 = (EditText) findViewById(R.id.enter_value4);

        // Mix ratio parts. Picking a grade overwrites all three.
        cementRatio = (EditText) findViewById(R.id.cement);
        sandRatio = (EditText) findViewById(R.id.sand);
        aggregateRatio = (EditText) findViewById(R.id.aggregate);
        // The bag weight is read in the unit chosen by weightUnitSpinner, and the handler converts
        // it to kg before counting bags.
        cementBagWeight = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolume = (EditText) findViewById(R.id.dry_volume);
        quantity = (EditText) findViewById(R.id.quantity);
        cementBagPrice = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatio = (EditText) findViewById(R.id.water_cement_ratio);

        //BUTTONS
        shareButton = (TextView) findViewById(R.id.share);
        calculateButton = (TextView) findViewById(R.id.calculate);
        printButton = (TextView) findViewById(R.id.print);

        //Volumes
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

        //volumes
        concreteVolume2 = (TextView) findViewById(R.id.concrete_volume2);
        cementVolume2 = (TextView) findViewById(R.id.cement_volume2);
        sandVolume2 = (TextView) findViewById(R.id.sand_volume2);
        aggregateVolume2 = (TextView) findViewById(R.id.aggregate_volume2);
        waterVolume2 = (TextView) findViewById(R.id.water_volume2);
        cementBag2 = (TextView) findViewById(R.id.cement_bag2);
        cementBagCost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        concreteCost2 = (TextView) findViewById(R.id.concrete_cost2);
        concreteWeight2 = (TextView) findViewById(R.id.concrete_weight2);
        concreteDryVolume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        cementWeight2 = (TextView) findViewById(R.id.cement_weight2);

        //volumes
        concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        cementBag3 = (TextView) findViewById(R.id.cement_bag3);
        cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        concreteCost3 = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3 = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3 = (TextView) findViewById(R.id.cement_weight3);

        //Grade Spinner
        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        // Position 0 is the placeholder "Grade", and positions 1 to 6 map to M5 through M25 in the
        // switch below. Reordering this list must be matched there.
        List<String> mixRatios = CalcHelper.stringList("Grade", "M5", "M7.5", "M10", "M15");

        mixRatios.add("M20");
        mixRatios.add("M25");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Ring_Foundation_Concrete_Calculator.this, R.layout.spinner_item_black, mixRatios);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(dataAdapter);

        // Picking a grade writes its cement, sand and aggregate parts and then recalculates. For
        // example, M15 at position 4 fills 1, 2 and 4.
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> gradeSpinner, View view, int k, long l) {
                selectedGrade = gradeSpinner.getItemAtPosition(k);
                switch (k) {
                    case 1:
                        cementRatio.setText("1");
                        sandRatio.setText("5");
                        aggregateRatio.setText("10");
                        break;
                    case 2:
                        cementRatio.setText("1");
                        sandRatio.setText("4");
                        aggregateRatio.setText("8");
                        break;
                    case 3:
                        cementRatio.setText("1");
                        sandRatio.setText("3");
                        aggregateRatio.setText("6");
                        break;
                    case 4:
                        cementRatio.setText("1");
                        sandRatio.setText("2");
                        aggregateRatio.setText("4");
                        break;
                    case 5:
                        cementRatio.setText("1");
                        sandRatio.setText("1.5");
                        aggregateRatio.setText("3");
                        break;
                    case 6:
                        cementRatio.setText("1");
                        sandRatio.setText("1");
                        aggregateRatio.setText("2");
                        break;
                    // The placeholder leaves the ratios as they are and skips the recalculation.
                    default:
                        return;
                }
                // Recalculates only after all three ratio fields hold the new grade, so the run
                // sees a consistent mix.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> gradeSpinner) {

            }
        });
//Steel Spinner
        List<String> steelU = new ArrayList<String>();
        // The position chosen here indexes the parallel array {0.008, 0.02} in the calculate
        // handler: position 0 is 0.8 percent and position 1 is 2 percent.
        steelU.add("0.8 % Steel");
        steelU.add("2 % Steel");
        ArrayAdapter<String> dataAdapterstru = new ArrayAdapter<String>(Ring_Foundation_Concrete_Calculator.this, R.layout.spinner_item_black, steelU);
        dataAdapterstru.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelSpinner.setAdapter(dataAdapterstru);

        // Changing the steel fraction only recalculates; the position itself is not saved.
        steelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //Dimension spinner
        dimensionSpinner1 = (Spinner) findViewById(R.id.spinner_1);
        // This order must match the arrays a and b in the calculate handler, which are indexed by
        // these positions; for example position 1 divides by 3.28084.
        List<String> dimensions = CalcHelper.stringList("m", "ft", "yrd", "inch", "cm");
        dimensions.add("mm");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(Ring_Foundation_Concrete_Calculator.this, R.layout.spinner_item, dimensions);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        dimensionSpinner1.setAdapter(dataAdapter3);

        //SharedPref
        SharedPreferences sp_s3 = getSharedPreferences("spinner1", MODE_PRIVATE);
        // Restores the last unit from the spinner1 file, or m when nothing is saved.
        int last_val3 = sp_s3.getInt("last_val1", 0);
        dimensionSpinner1.setSelection(last_val3);

        dimensionSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Each change saves the position under last_val1 before recalculating, so the unit
                // survives a restart.
                SharedPreferences sp_s = getSharedPreferences("spinner1", MODE_PRIVATE);
                CalcHelper.saveInt(sp_s, "last_val1", arg2);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //Dimension spinner
        dimensionSpinner4 = (Spinner) findViewById(R.id.spinner_4);
        dimensionSpinner2 = (Spinner) findViewById(R.id.spinner_2);

        List<String> dimensions2 = CalcHelper.stringList("m", "ft", "yrd", "inch", "cm");
        dimensions2.add("mm");
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(Ring_Foundation_Concrete_Calculator.this, R.layout.spinner_item, dimensions2);
        dataAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Spinners 2 and 4 share one adapter and so one unit list.
        dimensionSpinner2.setAdapter(dataAdapter4);
        dimensionSpinner4.setAdapter(dataAdapter4);

        //SharedPref
        SharedPreferences sp_s4 = getSharedPreferences("spinner2", MODE_PRIVATE);
        // Spinners 2 and 4 keep their positions in the same spinner2 file, under last_val2 and
        // last_val4.
        int last_val4 = sp_s4.getInt("last_val2", 0);
        dimensionSpinner2.setSelection(last_val4);

        dimensionSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SharedPreferences sp_s = getSharedPreferences("spinner2", MODE_PRIVATE);
                CalcHelper.saveInt(sp_s, "last_val2", arg2);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //SharedPref
        SharedPreferences sp_s5 = getSharedPreferences("spinner2", MODE_PRIVATE);
        int last_val5 = sp_s5.getInt("last_val4", 0);
        dimensionSpinner4.setSelection(last_val5);

        dimensionSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SharedPreferences sp_s = getSharedPreferences("spinner2", MODE_PRIVATE);
                CalcHelper.saveInt(sp_s, "last_val4", arg2);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //Dimension spinner
        dimensionSpinner3 = (Spinner) findViewById(R.id.spinner_3);
        // This list runs from mm to m, the reverse of the other dimension spinners. Array c in the
        // calculate handler follows this order, so position 0 divides the thickness by 1000.
        List<String> dimensions3 = CalcHelper.stringList("mm", "cm", "inch", "ft", "yrd");
        dimensions3.add("m");
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(Ring_Foundation_Concrete_Calculator.this, R.layout.spinner_item, dimensions3);
        dataAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        dimensionSpinner3.setAdapter(dataAdapter5);

        //SharedPref
        SharedPreferences sp_s6 = getSharedPreferences("spinner3", MODE_PRIVATE);
        int last_val3a = sp_s6.getInt("last_val3", 0);
        dimensionSpinner3.setSelection(last_val3a);

        dimensionSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SharedPreferences sp_s = getSharedPreferences("spinner3", MODE_PRIVATE);
                CalcHelper.saveInt(sp_s, "last_val3", arg2);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        List<String> volumeU = new ArrayList<>();
        volumeU.add("per m\u00B3");
        volumeU.add("per ft\u00B3");
        volumeU.add("per yrd\u00B3");
        volumeU.add("per brass");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(Ring_Foundation_Concrete_Calculator.this, R.layout.spinner_item, volumeU);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);

        final SharedPreferences sp_s7 = getSharedPreferences("spinner4", MODE_PRIVATE);
        int last_val7 = sp_s7.getInt("last_val4", 0);

        //Getting 'weight' value from spinners
        weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // Position 0 means the bag weight is in kg and position 1 means lb. The calculate handler
        // uses the position to index perUnit.
        List<String> massU = CalcHelper.massUnitList("kg", "lb");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(Ring_Foundation_Concrete_Calculator.this, R.layout.spinner_item, massU);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weightUnitSpinner.setAdapter(dataAdapter2);

        //SharedPref
        SharedPreferences sp_s = getSharedPreferences("spinner5", MODE_PRIVATE);
        // Restored from the spinner5 file and saved again under last_val5 on every change.
        int weightSpinnerLastValue = sp_s.getInt("last_val5", 0);
        weightUnitSpinner.setSelection(weightSpinnerLastValue);

        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                SharedPreferences sp_s = getSharedPreferences("spinner5", MODE_PRIVATE);
                CalcHelper.saveInt(sp_s, "last_val5", arg2);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

//*********************************ACTION ON SET PRICE BUTTON**********************

        TextView sp = (TextView) findViewById(R.id.set_price);
        // Opens the price dialog. Any exception while building it is dropped, so the screen stays
        // usable.
        sp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                   showPriceDialog(Ring_Foundation_Concrete_Calculator.this);

                }
                catch (Exception e) {
                }
            }
        });

//************************************ACTION ON BUTTON*****************************************

        //**** Calculate Button ****//
        calculateButton.setOnClickListener(new View.OnClickListener()
        {
            // Validates the inputs, converts the dimensions to metres and derives the ring volume,
            // dry volume, ingredient volumes, cement weight, water, bag count, formwork area,
            // masses and costs, then sizes the four diagram bars. Everything runs inside one try
            // block. A parse error or any other exception ends the run silently and leaves
            // whatever results were already written.
            @Override
            public void onClick(View v)

            {


                try
                {

                    // The required fields leave out inputValue4 and cementBagPrice. The price may
                    // stay empty because it is parsed with a leading 0.
                    if (inputValue1.getText().toString().equals("") || inputValue2.getText().toString().equals("") || inputValue3.getText().toString().equals("") || cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("") || aggregateRatio.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolume.getText().toString().equals("") || waterCementRatio.getText().toString().equals("") || quantity.getText().toString().equals("")|| admixtureInput.getText().toString().equals(""))
                    {
                        // Only the first empty field in this order gets an error marker, starting
                        // with quantity, and the run returns without computing anything.
                        if (TextUtils.isEmpty(quantity.getText().toString()))
                        {
                            quantity.setError("Enter Value");
                            return;
                        }

                        if (TextUtils.isEmpty(inputValue1.getText().toString()))
                        {
                            inputValue1.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(inputValue2.getText().toString()))
                        {
                            inputValue2.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(inputValue3.getText().toString()))
                        {
                            inputValue3.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(cementRatio.getText().toString()))
                        {
                            cementRatio.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(sandRatio.getText().toString()))
                        {
                            sandRatio.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(aggregateRatio.getText().toString()))
                        {
                            aggregateRatio.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(cementBagWeight.getText().toString()))
                        {
                            cementBagWeight.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(dryVolume.getText().toString()))
                        {
                            dryVolume.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(waterCementRatio.getText().toString()))
                        {
                            waterCementRatio.setError("Enter Value");
                            return;
                        }

                        if (TextUtils.isEmpty(admixtureInput.getText().toString()))
                        {
                            admixtureInput.setError("Enter Value");
                            return;
                        }


                        return;
                    }
                    else
                    {
                    //Hiding keyboard
                    try
                    {
                        // getCurrentFocus returns null when no view has focus. The inner catch
                        // absorbs the resulting exception so that it does not end the calculation.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                    }
                    catch (Exception e) {
                    }
                        String inVal1,inVal2, inVal3, cem, san, agg, cembw,quant,cpb,wcr,dVo,adx;

                        inVal1 = inputValue1.getText().toString();
                        inVal2 = inputValue2.getText().toString();
                        inVal3 = inputValue3.getText().toString();
                        cem = cementRatio.getText().toString();
                        san = sandRatio.getText().toString();
                        agg = aggregateRatio.getText().toString();
                        cembw = cementBagWeight.getText().toString();
                        quant = quantity.getText().toString();
                        cpb = cementBagPrice.getText().toString();
                        wcr = waterCementRatio.getText().toString();
                        dVo = dryVolume.getText().toString();
                        adx = admixtureInput.getText().toString();

                    //Original spinner 'Dimension' values
                    int s1 = dimensionSpinner1.getSelectedItemPosition();
                    // The spinner positions pick entries from the conversion arrays built below:
                    // s1 indexes a, s2 indexes b and s3 indexes c.
                    int s2 = dimensionSpinner2.getSelectedItemPosition();
                    int s3 = dimensionSpinner3.getSelectedItemPosition();
                    int s4 = dimensionSpinner4.getSelectedItemPosition();

                        //Original spinner 'Weight' values
                        int wsp = weightUnitSpinner.getSelectedItemPosition();

                    // Prefixing 0 lets ".5" parse as 0.5 and leaves "7" unchanged as 07. A minus
                    // sign gives text like "0-5", which throws and ends the run.
                    double newInVal1 = Double.parseDouble("0" + inputValue1.getText().toString());
                    double newInVal2 = Double.parseDouble("0" + inputValue2.getText().toString());
                    double newInVal3 = Double.parseDouble("0" + inputValue3.getText().toString());
                    Double.parseDouble("0" + inputValue4.getText().toString());
                    // These fields are parsed as typed, so text that is not a number throws
                    // NumberFormatException and the outer catch ends the run.
                    double newcementBagWeight = Double.parseDouble(cementBagWeight.getText().toString());
                    double newcemRatio = Double.parseDouble(cementRatio.getText().toString());
                    double newsndRatio = Double.parseDouble(sandRatio.getText().toString());
                    double newaggRatio = Double.parseDouble(aggregateRatio.getText().toString());
                    double newquantity = Double.parseDouble("0" + quantity.getText().toString());
                    double newcementBagPrice = Double.parseDouble("0" + cementBagPrice.getText().toString());
                    double newwaterCementRatio = Double.parseDouble(waterCementRatio.getText().toString());
                    double newdryVolume = Double.parseDouble(dryVolume.getText().toString());
                    double newadmixtureF = Double.parseDouble(admixtureInput.getText().toString());

                    SharedPreferences spu = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                    // Float concrete rate from the saved prices, 0 when unset. It prices the
                    // concrete cost row from the metric concrete volume.
                    float savedConcreteRate = spu.getFloat("s_concrete1", 0);

                    //Unit factors

                        double volumeFactor = Double.valueOf(conversionFactor1.getText().toString());
                        Double.valueOf(conversionFactor2.getText().toString()).doubleValue();
                        // The factor texts carry a d suffix, as in 35.315d, which Double.valueOf
                        // accepts as a Java type suffix. In metre mode they are all 1.
                        double cementWeightFactor = Double.valueOf(conversionFactor3.getText().toString());


                       //*******************************************SOLVING UNIT CONVERSION REQ*********************************

                        double mH = newInVal1 / 1;
                        // Each dimension is divided by how many of its unit make one metre, so all
                        // geometry is in metres. For example, 6.5616 ft / 3.28084 = 2 m.
                        double ftH = newInVal1 / 3.28084;
                        double yrdH = newInVal1 / 1.09361;
                        double inchH = newInVal1 / 39.3701;
                        double cmH = newInVal1 / 100;
                        double mmH = newInVal1 / 1000;

                        double mD = newInVal2 / 1;
                        double ftD = newInVal2 / 3.28084;
                        double yrdD = newInVal2 / 1.09361;
                        double inchD = newInVal2 / 39.3701;
                        double cmD = newInVal2 / 100;
                        double mmD = newInVal2 / 1000;

                        // This array follows the thickness spinner order (mm, cm, inch, ft, yrd,
                        // m), not the order used for a and b.
                        double mmT = newInVal3 / 1000;
                        double cmT = newInVal3 / 100;
                        double inchT = newInVal3 / 39.3701;
                        double ftT = newInVal3 / 3.28084;
                        double yrdT = newInVal3 / 1.09361;
                        double mT = newInVal3 / 1;

                        // perUnit holds the bag weight in kg: unchanged for kg, and divided by
                        // 2.204 for lb, so a 94 lb bag counts as about 42.6 kg.
                        double kgBag = 1 * newcementBagWeight;
                        double lbBag = newcementBagWeight / 2.204;

                        double[] perUnit = {kgBag, lbBag};

                        double[] a = {mH, ftH, yrdH, inchH, cmH, mmH};
                        double[] b = {mD, ftD, yrdD, inchD, cmD, mmD};
                            double[] c = {mmT, cmT, inchT, ftT, yrdT, mT};


                            // The inner diameter is the outer diameter minus the wall thickness on
                            // both sides. For d = 2 m and t = 0.2 m it is 1.6 m.
                            double innerDia = a[s1] - 2 * c[s3];
                            // The ring's cross-section is the outer circle minus the inner one:
                            // pi/4 × (2² − 1.6²) = pi/4 × 1.44 ≈ 1.131 m².
                            double cylVolume1 = a[s1] * a[s1] * Math.PI / 4 - innerDia * innerDia * Math.PI / 4;

                            // Multiplied by depth and the number of rings: with H = 1 m and
                            // quantity 1 this gives about 1.131 m³. This metric volume feeds the
                            // masses and costs, which stay metric whatever volume unit is shown.
                            double conVolume = (cylVolume1 * b[s2] * newquantity);
                            // Only the displayed volumes use the volume factor; in ft mode 1.131 ×
                            // 35.315 ≈ 39.94 ft³.
                            double wetVolume = conVolume * volumeFactor;

                            //Wet Volume
                            DecimalFormat df1 = new DecimalFormat("#,###.##");
                            // The #,###.## pattern rounds to at most two decimals and groups
                            // thousands, so 1131.0 shows as 1,131 and 1.1309 as 1.13.
                            concreteVolume2.setText(Html.fromHtml(df1.format(wetVolume)));

                            //*****************************DRY VOLUME**************************************
                            double conDryVolume = (newdryVolume * wetVolume);

                            // The dry volume is the displayed wet volume times the dry factor, so
                            // it stays in the chosen unit. With a factor of 1.54, 1.131 m³ becomes
                            // about 1.742 m³.
                            DecimalFormat df2 = new DecimalFormat("#,###.##");
                            concreteDryVolume2.setText(Html.fromHtml(df2.format(conDryVolume)));

                            //******************************CEMENT CALCULATION**********************************

                            double cemRatio = CalcHelper.sumOfFour(newcemRatio, newsndRatio, newaggRatio, newadmixtureF);

                            // Each ingredient's share is its parts over the sum of cement, sand,
                            // aggregate and admixture parts. For 1:2:4 with admixture 0 the sum is
                            // 7 and cement gets 1/7, so more admixture shrinks every share.
                            double cemPower = newcemRatio / cemRatio;

                            // Cement volume in the display unit: 1.742 / 7 ≈ 0.249 m³.
                            double cemVolume = conDryVolume * cemPower;

                            DecimalFormat df3 = new DecimalFormat("#,###.##");
                            cementVolume2.setText(Html.fromHtml(df3.format(cemVolume)));

                            // The dry volume is worked out again from the metric concrete volume,
                            // so the weights below do not change with the volume unit: 1.54 ×
                            // 1.131 ≈ 1.742 m³.
                            double dryVolumeM3 = newdryVolume * conVolume;
                            // Cement weight in kg: (1/7) × 1.742 × 1440 ≈ 358 kg. This one value
                            // drives the water, the bag count, the cement mass and the bag costs.
                            double weight = cemPower * dryVolumeM3 * 1440;

                            DecimalFormat df4 = new DecimalFormat("#,###.##");
                            // Only this display is scaled by conversionFactor3: in ft mode 358 ×
                            // 2.20462 ≈ 790 lb, and in brass mode it is multiplied by 0.001.
                            cementWeight2.setText(Html.fromHtml(df4.format(weight * cementWeightFactor)));
                            //******************************************************************
                            //******************************SAND CALCULATION**********************************

                            double sndPower = newsndRatio / cemRatio;

                            // Sand and aggregate follow the same share rule. With a sum of 7, sand
                            // takes 2/7 of the dry volume (≈ 0.498 m³) and aggregate takes 4/7 (≈
                            // 0.995 m³).
                            double sandVolume = conDryVolume * sndPower;

                            DecimalFormat df6 = new DecimalFormat("#,###.##");
                            sandVolume2.setText(Html.fromHtml(df6.format(sandVolume)));
                            //*********************************************************
                            //******************************AGG CALCULATION**********************************

                            double aggPower = newaggRatio / cemRatio;

                            double aggVolume = conDryVolume * aggPower;

                            DecimalFormat df8 = new DecimalFormat("#,###.##");
                            aggregateVolume2.setText(Html.fromHtml(df8.format(aggVolume)));
                            //*********************************************************

                            double watPower = weight * newwaterCementRatio;

                             //Water Calculation
                            DecimalFormat dfw = new DecimalFormat("#,###.##");
                            // Water is the cement weight times the water-cement ratio, labelled in
                            // litres, so 358 kg at 0.5 shows about 179.
                            waterVolume2.setText(Html.fromHtml(dfw.format(watPower)));



                            waterVolume3.setText("Liter");
                            // Bags are the kg cement weight divided by the bag weight in kg: 358 /
                            // 50 ≈ 7.17. A bag weight of 0 gives an infinite double here, not an
                            // exception.
                            double bags = weight / perUnit[wsp];
                            cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bags)));
                            cementBag3.setText("bags");

                           String swp = weightUnitSpinner.getSelectedItem().toString() ;
                            String bw = cementBagWeight.getText().toString();
                            // The row label repeats the entered bag weight and the selected unit,
                            // for example "Cement bags (50 kg)".
                            cementBag1.setText("Cement bags (" + bw + " " + swp + ")");

                            // Bag cost uses the price typed on the main screen; an empty price
                            // parses as 0, so the cost shows 0.
                            cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bags * newcementBagPrice)));
                            // These two cost rows are always labelled with a dollar sign, whereas
                            // the cost-share rows use the saved currency symbol.
                            cementBagCost3.setText("$");

                            //**************************CONCRETE COST**************************
                            concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * conVolume)));
                            concreteCost3.setText("$");
                            //*************************FORMWORK AREA*************************
                            double areaFactor = Double.parseDouble(conversionFactor4.getText().toString());
                            //Inner and outer faces of the ring
                            double row = ((a[s1] + innerDia) / 2 * (2 * Math.PI) * b[s2] * newquantity);
                            double stw = areaFactor * row;

                            DecimalFormat df11 = new DecimalFormat("#,###.##");
                            // The concreteWeight row shows the formwork area, labelled m², ft² or
                            // yrd² by the unit buttons.
                            concreteWeight2.setText(Html.fromHtml(df11.format(stw)));

                            //************************MASS CALCULATION************************************

                            double um = Double.parseDouble(unitMultiplier.getText().toString());

                            // Concrete mass uses 2400 per cubic metre of wet metric volume: 1.131
                            // × 2400 ≈ 2714 kg before the mass multiplier.
                            double conDensity = 2400;

                            DecimalFormat df22 = new DecimalFormat("#,###.##");
                            concreteMass2.setText(Html.fromHtml(df22.format(conDensity * conVolume * um)));

                            DecimalFormat df33 = new DecimalFormat("#,###.##");
                            cementMass2.setText(Html.fromHtml(df33.format(weight * um)));

                            // Sand and aggregate masses take their share of the metric dry volume
                            // times 1600 and 1750 respectively: 0.498 × 1600 ≈ 796 kg of sand.
                            double sandDryVolume = sndPower * dryVolumeM3;
                            double sndDensity = 1600;
                            DecimalFormat df55 = new DecimalFormat("#,###.##");
                            sandMass2.setText(Html.fromHtml(df55.format(sndDensity * sandDryVolume * um)));

                            double aggDryVolume = aggPower * dryVolumeM3;
                            double aggDensity = 1750;
                            DecimalFormat df77 = new DecimalFormat("#,###.##");
                            aggregateMass2.setText(Html.fromHtml(df77.format(aggDensity * aggDryVolume * um)));

                        //AdmixtureMass calculation
                            DecimalFormat dfadx = new DecimalFormat("#,###.##");
                            double admixtureWeight2 =CalcHelper.admixtureMass(newadmixtureF,cemRatio,dryVolumeM3,1440,um);
                            admixtureMass2.setText(Html.fromHtml(dfadx.format(admixtureWeight2)));

                            //STEEL----**************************************************
                            int steelSpinnerPosition = steelSpinner.getSelectedItemPosition();
                            // Indexed by the steel spinner position, so its entries must stay in
                            // the spinner's order.
                            double steelslist[] = {0.008, 0.02};

                            // Steel mass is the fraction times the metric concrete volume times
                            // 7850, then times the mass multiplier: 0.008 × 1.131 × 7850 ≈ 71 kg.
                            double sstL = CalcHelper.product(steelslist[steelSpinnerPosition], conVolume, 7850, um);



                        DecimalFormat df44 = new DecimalFormat("#,###.##");
                            steelMass2.setText(Html.fromHtml(df44.format(sstL)));

                            //*********************************************///****************************

                            SharedPreferences sp = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                            // Rates come from float keys ending in 1 in MyPrefsFile and default to
                            // 0, so every cost share reads 0 until a rate has been saved.
                            float bagRate = sp.getFloat("s_bag1", 0);
                            float sandRate = sp.getFloat("s_sand1", 0);
                            float aggregateRate = sp.getFloat("s_aggregate1", 0);
                            float concreteRate = sp.getFloat("s_concrete1", 0);
                            float formworkRate = sp.getFloat("s_formwork1", 0);
                            float steelRate = sp.getFloat("s_steel1", 0);

                            //concrete
                            double concreteCost = concreteRate * conVolume;
                            // Each cost share multiplies a saved rate by a metric volume, a metric
                            // area, a bag count or kg of steel, so the display unit buttons never
                            // change the costs.
                            concreteShare2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                            //cement
                            double cementCost = bags * bagRate;
                            cementShare2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                            //sand
                            double sandCost = sandRate * sandDryVolume;
                            sandShare2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));
                            //aggregate
                            double aggCost = aggregateRate * aggDryVolume;
                            aggregateShare2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggCost)));
                            //steel
                            double steelCost = steelslist[steelSpinnerPosition] * conVolume * 7850 * steelRate;
                            // Steel cost uses kg of steel without the mass multiplier, so it stays
                            // the same when the mass unit changes.
                            steelShare2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCost)));
                            //Formwork
                            double formCost = formworkRate * row;
                            // Formwork cost is the rate times the metric face area from above, not
                            // the unit-scaled area shown in its row.
                            formworkShare2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formCost)));

                            // The total takes the currency symbol now shown in the cement share
                            // row.
                            String unt = cementShare3.getText().toString();

                            double tCost = CalcHelper.sumOfSix(concreteCost, cementCost, sandCost, aggCost, steelCost, formCost);

                            DecimalFormat df12 = new DecimalFormat("#,###.##");
                            totalCost.setText(Html.fromHtml("Total Cost = " + df12.format(tCost) + " " + unt));

                            /******************************** Diagram ********************************/

                            RelativeLayout graphLayout = (RelativeLayout) findViewById(R.id.graph_layout_design);

                            //to expand diagram
                            final ViewGroup.LayoutParams params = graphLayout.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                            // The bar captions end with the current volume unit, wrapped in a
                            // black font tag so that Html.fromHtml shows it in black.
                            String unit = wrapInColorFont(concreteVolume3.getText().toString(),  "#000000");

                            TextView slab1Disp = (TextView) findViewById(R.id.line1_text);
                            TextView slab2Disp = (TextView) findViewById(R.id.line2_text);
                            TextView slab3Disp = (TextView) findViewById(R.id.line3_text);
                            TextView slab4Disp = (TextView) findViewById(R.id.line4_text);

                            TextView slabDiagram1 = (TextView) findViewById(R.id.line1);
                            TextView slabDiagram2 = (TextView) findViewById(R.id.line2);
                            TextView slabDiagram3 = (TextView) findViewById(R.id.line3);
                            TextView slabDiagram4 = (TextView) findViewById(R.id.line4);

                            DecimalFormat df13 = new DecimalFormat("#,###.##");
                            // From first to fourth, the bars show wet concrete, aggregate, sand
                            // and cement volumes, all in the display unit.
                            slab1Disp.setText(Html.fromHtml(df13.format(wetVolume) + " " + unit));

                            DecimalFormat df14 = new DecimalFormat("#,###.##");
                            slab2Disp.setText(Html.fromHtml(df14.format(aggVolume) + " " + unit));

                            DecimalFormat df15 = new DecimalFormat("#,###.##");
                            slab3Disp.setText(Html.fromHtml(df15.format(sandVolume) + " " + unit));

                            DecimalFormat df16 = new DecimalFormat("#,###.##");
                            slab4Disp.setText(Html.fromHtml(df16.format(cemVolume) + " " + unit));

                            double a1 = (wetVolume);
                            double a2 = (aggVolume);
                            double a3 = (sandVolume);
                            double a4 = (cemVolume);
                            // Each bar is a percentage of the sum of all four volumes, not of the
                            // concrete volume. In the metre example 1.131 + 0.995 + 0.498 + 0.249
                            // ≈ 2.873, so the concrete bar is about 39.4 percent.
                            double a5 = CalcHelper.sumOfFour(a1, a4, a3, a2);

                            double b1 = (a1 / a5 * 100);
                            double b2 = (a2 / a5 * 100);
                            double b3 = (a3 / a5  * 100);
                            double b4 = (a4 / a5  * 100);

                            // Heights are set in pixels as percentage × 8, cut to an int, so 39.4
                            // percent gives 315. If all four volumes are 0, the division gives
                            // NaN, and the int cast turns it into 0.
                            double barScale = 8;
                            ViewGroup.LayoutParams params2 = slabDiagram1.getLayoutParams();
                            params2.height = (int) (b1 * barScale);
                            slabDiagram1.setLayoutParams(params2);

                            //2nd layer
                            ViewGroup.LayoutParams params3 = slabDiagram2.getLayoutParams();
                            params3.height = (int) (b2 * barScale);
                            slabDiagram2.setLayoutParams(params3);

                            //3rd layer
                            ViewGroup.LayoutParams params4 = slabDiagram3.getLayoutParams();
                            params4.height = (int) (b3 * barScale);
                            slabDiagram3.setLayoutParams(params4);

                            //4th layer
                            ViewGroup.LayoutParams params5 = slabDiagram4.getLayoutParams();
                            params5.height = (int) (b4 * barScale);
                            slabDiagram4.setLayoutParams(params5);
                        }
                }
                catch (Exception e) {
                }
            }
        });


        //********************************CONVERSION FACTORS**************************

        //for unit styling
        unitMButton.setBackgroundResource(R.color.sel_color44);
        // The four unit buttons act as a radio group. Each one highlights itself, resets the other
        // three, writes its factors into the conversion views, relabels the volume, cement weight
        // and area rows, and recalculates. The m button is highlighted at start.
        unitMButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try {
                    unitMButton.setBackgroundResource(R.color.sel_color44);
                    unitFtButton.setBackgroundResource(R.color.color44);
                    unitYrdButton.setBackgroundResource(R.color.color44);
                    unitBrassButton.setBackgroundResource(R.color.color44);

                    // Metric mode: every factor is 1, so the displays equal the metric results.
                    conversionFactor1.setText("1d");
                    conversionFactor2.setText("1d");
                    conversionFactor3.setText("1d");
                    conversionFactor4.setText("1d");

                    concreteVolume3.setText("m\u00B3");
                    concreteDryVolume3.setText("m\u00B3");
                    cementVolume3.setText("m\u00B3");
                    sandVolume3.setText("m\u00B3");
                    aggregateVolume3.setText("m\u00B3");

                    cementWeight3.setText("kg");
                    concreteWeight3.setText("m\u00B2");

                    // Recalculating right away makes the numbers match the unit labels just
                    // written.
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });

        unitFtButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try {

                    unitFtButton.setBackgroundResource(R.color.sel_color44);
                    unitMButton.setBackgroundResource(R.color.color44);
                    unitYrdButton.setBackgroundResource(R.color.color44);
                    unitBrassButton.setBackgroundResource(R.color.color44);

                    // Factors per metric unit: cubic feet per m³, feet per m, pounds per kg and
                    // square feet per m².
                    conversionFactor1.setText("35.315d");
                    conversionFactor2.setText("3.281d");
                    conversionFactor3.setText("2.20462d");
                    conversionFactor4.setText("10.7639");

                    concreteVolume3.setText("ft\u00B3");
                    concreteDryVolume3.setText("ft\u00B3");
                    cementVolume3.setText("ft\u00B3");
                    sandVolume3.setText("ft\u00B3");
                    aggregateVolume3.setText("ft\u00B3");

                    // In ft mode the cement weight row switches to lb, to match the 2.20462
                    // factor.
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft\u00B2");

                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });

        unitYrdButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick (View view)
                {
                    try
                    {
                        unitYrdButton.setBackgroundResource(R.color.sel_color44);
                        unitMButton.setBackgroundResource(R.color.color44);
                        unitFtButton.setBackgroundResource(R.color.color44);
                        unitBrassButton.setBackgroundResource(R.color.color44);

                        // Cubic yards per m³, yards per m and square yards per m². The cement
                        // weight keeps factor 1 and stays in kg.
                        conversionFactor1.setText("1.3075d");
                        conversionFactor2.setText("1.09361d");
                        conversionFactor3.setText("1d");
                        conversionFactor4.setText("1.196");

                        concreteVolume3.setText("yrd\u00B3");
                        concreteDryVolume3.setText("yrd\u00B3");
                        cementVolume3.setText("yrd\u00B3");
                        sandVolume3.setText("yrd\u00B3");
                        aggregateVolume3.setText("yrd\u00B3");

                        cementWeight3.setText("kg");
                        concreteWeight3.setText("yrd\u00B2");

                        calculateButton.performClick();
                    }
                    catch (Exception e) {
                        }
                }
        });

        unitBrassButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try {
                    unitBrassButton.setBackgroundResource(R.color.sel_color44);
                    unitMButton.setBackgroundResource(R.color.color44);
                    unitFtButton.setBackgroundResource(R.color.color44);
                    unitYrdButton.setBackgroundResource(R.color.color44);

                    // Volumes are multiplied by 0.353 and the cement weight by 0.001, labelled
                    // ton. The area keeps factor 1 and the m² label.
                    conversionFactor1.setText("0.353d");
                    conversionFactor2.setText("1d");
                    conversionFactor3.setText("0.001d");
                    conversionFactor4.setText("1");

                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");

                    cementWeight3.setText("ton");
                    concreteWeight3.setText("m\u00B2");

                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });

        // ************************************MASS UNITS CONVERSION FACTORS*****************************************

        kgOption.setBackgroundResource(R.color.sel_color44);
        // The mass options work like the unit buttons but change only unitMultiplier and the mass
        // row labels. kg is highlighted at start.
        kgOption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try {

                    kgOption.setBackgroundResource(R.color.sel_color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonneOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    unitMultiplier.setText("1");

                    concreteMass3.setText("kg");
                    cementMass3.setText("kg");
                    sandMass3.setText("kg");
                    aggregateMass3.setText("kg");
                    steelMass3.setText("kg");
                    admixtureMass3.setText("kg");

                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        lbOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    lbOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    tonneOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    // Pounds per kilogram, so 1000 kg shows as 2204.6 lb.
                    unitMultiplier.setText("2.2046");

                    concreteMass3.setText("lb");
                    cementMass3.setText("lb");
                    sandMass3.setText("lb");
                    aggregateMass3.setText("lb");
                    steelMass3.setText("lb");
                    admixtureMass3.setText("lb");

                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        tonneOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    tonneOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    // Tonnes per kilogram, so 2714 kg of concrete shows as 2.71.
                    unitMultiplier.setText("0.001");

                    concreteMass3.setText("tonne");
                    cementMass3.setText("tonne");
                    sandMass3.setText("tonne");
                    aggregateMass3.setText("tonne");
                    steelMass3.setText("tonne");
                    admixtureMass3.setText("tonne");

                    calculateButton.performClick();
                } catch (Exception e) {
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
                    tonneOption.setBackgroundResource(R.color.color44);

                    // US tons per kilogram, so 1000 kg shows as 1.1.
                    unitMultiplier.setText("0.001102");

                    concreteMass3.setText("US ton");
                    cementMass3.setText("US ton");
                    sandMass3.setText("US ton");
                    aggregateMass3.setText("US ton");
                    steelMass3.setText("US ton");
                    admixtureMass3.setText("US ton");


                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });





        // The currency symbol is kept in the default SharedPreferences under save_currency_symbol
        // and starts empty.
        final EditText eCurrencyS = ((EditText) findViewById(R.id.save_currency));
        final SharedPreferences sp_curr1 = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved value is restored before the watcher is attached, so restoring it does not
        // trigger a save.
        eCurrencyS.setText(sp_curr1.getString("save_currency_symbol", ""));

        eCurrencyS.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable et)
            {
                // Every edit saves the new text through CalcHelper.saveText.
                SharedPreferences.Editor e = sp_curr1.edit();
                CalcHelper.saveText(et,e,"save_currency_symbol");

            }
        });
        // The share labels are filled once, from the restored symbol. Text typed later is saved,
        // but it reaches these labels only when the activity is created again.
        String C_Sym = eCurrencyS.getText().toString();
        formworkShare3.setText(C_Sym);
        concreteShare3.setText(C_Sym);
        cementShare3.setText(C_Sym);
        sandShare3.setText(C_Sym);
        aggregateShare3.setText(C_Sym);
        steelShare3.setText(C_Sym);

        // Shares a plain-text summary of the inputs and the current result rows with any app that
        // handles ACTION_SEND text.
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {

                    // This only checks that inputs are filled, not that a calculation ran, so the
                    // text uses whatever the result views show at that moment.
                    if (inputValue1.getText().toString().equals("") || inputValue2.getText().toString().equals("") || cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("") || aggregateRatio.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolume.getText().toString().equals("") || waterCementRatio.getText().toString().equals(""))
                    {

                        Toast.makeText(Ring_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {

                        // Each result line reads label : value - unit, built from the 1, 2 and 3
                        // views. The message ends with a line naming the app with its package
                        // name.
                        String sub = titleText.getText().toString()+"\n" +
                                outDiaLabel.getText().toString() + " " + inputValue1.getText().toString() + " - " + dimensionSpinner1.getSelectedItem().toString() +"\n" +
                                depthLabel.getText().toString() + " " + inputValue2.getText().toString() + " - " + dimensionSpinner2.getSelectedItem().toString()+"\n" +
                                thickTLabel.getText().toString()+" "+inputValue3.getText().toString() +" - " +dimensionSpinner3.getSelectedItem().toString()+"\n"+
                                "Concrete ratio : " + cementRatio.getText().toString() + " : " + sandRatio.getText().toString() + " : " + aggregateRatio.getText().toString() +"\n" +
                                "Quantity : " + quantity.getText().toString() + ", cement bag price : " + cementBagPrice.getText().toString() + ", water cement ratio " + waterCementRatio.getText().toString() +"\n" +
                                "\t\t\t\tResults\t\t\n" +

                                concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " + concreteVolume3.getText().toString()+". \n" +
                                cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString()+". \n" +
                                sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString()+". \n" +
                                aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString()+". \n" +
                                waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString()+". \n" +

                                cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - " + cementBag3.getText().toString()+". \n" +
                                concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - " + concreteWeight3.getText().toString()+ ". \n" +

                                "\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id=" +
                                getPackageName() +
                                "\n\n";


                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT, sub);
                        i.setType("text/plain");
                        // startActivity throws when no app can take the intent, and the catch
                        // below drops that.
                        startActivity(i);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Prints the print_layout view as a bitmap, after the same input check as sharing.
        printButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {


                    if (inputValue1.getText().toString().equals("") || inputValue2.getText().toString().equals("") || cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("") || aggregateRatio.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolume.getText().toString().equals("") || waterCementRatio.getText().toString().equals(""))
                    {

                        Toast.makeText(Ring_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                    //Hiding keyboard
                    try
                    {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    catch (Exception e) {
                    }

                    View view2 = getWindow().getDecorView().findViewById(R.id.print_layout);
                    // The bitmap takes the view's current laid-out size. A width or height of 0
                    // makes createBitmap throw, and the outer catch absorbs it.
                    Bitmap bitmap = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
                    view2.draw(new Canvas(bitmap));
                    PrintHelper bitmapPrinter = new PrintHelper(Ring_Foundation_Concrete_Calculator.this);
                    // SCALE_MODE_FIT keeps the whole view on the page. The print job is titled
                    // "Slab Concrete".
                    bitmapPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    bitmapPrinter.printBitmap("Slab Concrete", bitmap);
                }
            }

    catch (Exception e) {
    }
    }
    });

        // Shows the toolbar's up arrow, whose click arrives in onOptionsItemSelected as
        // android.R.id.home.
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Up finishes the activity, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

}
