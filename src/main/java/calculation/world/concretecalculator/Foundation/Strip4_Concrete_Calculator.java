/*
 * An Android screen that estimates the concrete for a foundation built from strip walls, along
 * with mix quantities, material weights and costs, from dimensions, mix ratios and saved unit
 * prices. onCreate binds the views, fills the spinners, restores their last positions from
 * SharedPreferences and wires the listeners. Most controls end by calling
 * calculateButton.performClick(), so the calculate click handler is where every result is
 * recomputed. That handler converts each length to metres, reads conversion factors that the unit
 * buttons keep as text in hidden TextViews, and writes a label/value/unit result table plus a
 * four-bar graph. Share and print read back what the table shows, and showPriceDialog edits the
 * per-unit rates that the handler reads from the MyPrefsFile preferences.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import calculation.world.concretecalculator.R;

import calculation.world.concretecalculator.listeners.Strip4DismissListener;
import calculation.world.concretecalculator.listeners.Strip4SaveListener;
import calculation.world.concretecalculator.listeners.Strip4Spinner6Listener;
import calculation.world.concretecalculator.listeners.Strip4SpinnerListener1;
import calculation.world.concretecalculator.listeners.Strip4SpinnerListener2;
import calculation.world.concretecalculator.listeners.Strip4SpinnerListener3;
import calculation.world.concretecalculator.listeners.Strip4SpinnerListener4;
import calculation.world.concretecalculator.listeners.Strip4SpinnerListener5;

import common.util.calc.helper.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One strip-foundation estimate: intermediate state lives in view text (inputs, factor TextViews,
 * unit labels) rather than plain fields, so the order in which listeners rewrite that text decides
 * what the next calculation sees.
 */
public class Strip4_Concrete_Calculator extends AppCompatActivity {


    /**
     * lengthInput and widthInput give the plan size, thicknessInput and heightInput the wall
     * section, and quantity multiplies the whole volume; extraInput is parsed and converted with
     * its own unit spinner like the others.
     */
    public EditText lengthInput, widthInput, thicknessInput, heightInput, extraInput;
    public TextView titleLabel, lengthLabel, widthLabel, thicknessLabel, heightLabel, secondWidthLabel;
    public Spinner gradeSpinner, steelWeightUnitSpinner;
    /**
     * Holds the adapter item from the latest gradeSpinner selection, including the placeholder at
     * position 0.
     */
    public Object selectedGrade;

    /**
     * Each spinner position is used directly as an index into a conversion array in the calculate
     * handler, so list order and array order must match: spinner_1, spinner_2, spinner_4 and
     * spinner_55 list m, ft, yrd, inch, cm, mm, while heightUnitSpinner lists mm, cm, inch, ft,
     * yrd, m.
     */
    public Spinner lengthUnitSpinner, thicknessUnitSpinner, widthUnitSpinner, heightUnitSpinner, weightUnitSpinner,extraUnitSpinner;
    public LinearLayout inputPanel;
    /**
     * Mix ratio parts for cement, sand and aggregate; cementBagWeight is read in the unit chosen
     * on weightUnitSpinner.
     */
    public EditText cementRatio, sandRatio, aggregateRatio, cementBagWeight;
    /**
     * dryVolume is a multiplier applied to the wet concrete volume, admixture is a fourth ratio
     * part added to the ratio total, and cementBagPrice may be left empty because it is parsed
     * with a leading "0".
     */
    public EditText dryVolume,admixture, quantity, cementBagPrice, waterCementRatio;
    /**
     * Clickable TextViews used as buttons; calculateButton is also clicked from code whenever a
     * mix, unit or spinner choice changes.
     */
    public TextView calculateButton, shareButton,printButton;
    public TextView totalCost;
    /**
     * Hidden state stored as text: the unit buttons write conversion factors here and the handler
     * parses them back, so the text must remain a number Double.valueOf or parseDouble accepts
     * (Java's double parsing allows a trailing d, so "35.315d" reads as 35.315).
     */
    public TextView volumeFactor,lengthFactor,areaFactor, massFactor, weightFactor;
    /**
     * Result rows follow one column scheme: a field ending in 1 is the row label, one ending in 2
     * the computed value, and one ending in 3 the unit text, as the cementBag1/2/3 writes in the
     * handler show.
     */
    public TextView concreteVolume1,concreteVolume2,concreteVolume3;
    public TextView cementVolume1,cementVolume2,cementVolume3;
    public TextView sandVolume1,sandVolume2,sandVolume3;
    public TextView aggregateVolume1,aggregateVolume2,aggregateVolume3;
    public TextView waterVolume1,waterVolume2,waterVolume3;
    public TextView cementBag1,cementBag2,cementBag3;
    public TextView cementBagCost2, cementBagCost3;
    public TextView concreteCostValue2, concreteCostValue3;
    public TextView concreteWeightTotal1, concreteWeightTotal2, concreteWeightTotal3;
    public TextView concreteDryVolume2, concreteDryVolume3;
    public TextView cementWeightTotal2, cementWeightTotal3;
    /**
     * Weight rows are scaled by massFactor; cost rows multiply saved rates by metric quantities,
     * and their column 3 holds the currency symbol.
     */
    public TextView concreteWeight2, concreteWeight3;
    public TextView cementWeight2, cementWeight3;
    public TextView sandWeight2, sandWeight3;
    public TextView aggregateWeight2, aggregateWeight3;
    public TextView steelWeight2, steelWeight3;
    public TextView admixtureWeight2, admixtureWeight3;
    public TextView concreteCost2, concreteCost3;
    public TextView cementCost2, cementCost3;
    public TextView formworkCost2,formworkCost3;
    public TextView sandCost2, sandCost3;
    public TextView aggregateCost2, aggregateCost3;
    public TextView steelCost2, steelCost3;

    /**
     * Mass unit toggles; a click gives the chosen one the sel_color44 background and the other
     * three color44, then rewrites massFactor and the weight unit labels.
     */
    public TextView kgOption, lbOption, tonOption, usTonOption;
    /**
     * Volume unit toggles that rewrite volumeFactor, lengthFactor, weightFactor and areaFactor
     * together with the volume, cement-weight and area labels.
     */
    public TextView meterUnit, footUnit, yardUnit, brassUnit;





    /**
     * Ends the activity with finish() instead of delegating to the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
        return;
    }

    /**
     * Looks views up first and attaches listeners afterwards, because the listeners call
     * calculateButton.performClick() and the click handler dereferences the fields assigned above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar actionBar = findViewById(R.id.toolbar);
        setSupportActionBar(actionBar);
        // Hard-coded colours: black toolbar title on a blue toolbar background.
        actionBar.setTitleTextColor(Color.parseColor("#ff000000"));
        actionBar.setBackgroundColor(Color.parseColor("#3598db"));

        LinearLayout l5 = findViewById(R.id.l5);
        inputPanel = findViewById(R.id.l4);
        // Lets the input panel size itself to its content rather than to the layout's fixed
        // height.
        inputPanel.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The row labels, icon and title are set in code here, not by the layout resource.
        lengthLabel = findViewById(R.id.a);
        lengthLabel.setText("Length L :");
        widthLabel = findViewById(R.id.b);
        widthLabel.setText("Width w :");
        thicknessLabel = findViewById(R.id.c);
        thicknessLabel.setText("Thick T :");
        heightLabel = findViewById(R.id.d);
        heightLabel.setText("Height H :");
        secondWidthLabel = findViewById(R.id.e);
        secondWidthLabel.setText("Width w :");



        ImageView imageIcon = findViewById(R.id.image_icon);
        imageIcon.setBackgroundResource(R.drawable.strip4);

        titleLabel = findViewById(R.id.text_name);
        titleLabel.setText("Strip 4 Foundation");


        totalCost = findViewById(R.id.total_cost);

        concreteWeight2 = findViewById(R.id.concrete_we2);
        concreteWeight3 = findViewById(R.id.concrete_we3);
        TextView concreteWeight1 = findViewById(R.id.concrete_we1);

        cementWeight2 = findViewById(R.id.cement_we2);
        cementWeight3 = findViewById(R.id.cement_we3);
        TextView cementWeight1 = findViewById(R.id.cement_we1);


        sandWeight2 = findViewById(R.id.sand_we2);
        sandWeight3 = findViewById(R.id.sand_we3);
        TextView sandWeight1 = findViewById(R.id.sand_we1);


        aggregateWeight2 = findViewById(R.id.aggregate_we2);
        aggregateWeight3 = findViewById(R.id.aggregate_we3);
        TextView aggregateWeight1 = findViewById(R.id.aggregate_we1);


        steelWeight2 = findViewById(R.id.steel_we2);
        steelWeight3 = findViewById(R.id.steel_we3);

        admixtureWeight2 = findViewById(R.id.admixture_we2);
        admixtureWeight3 = findViewById(R.id.admixture_we3);
        TextView admixtureWeight1 = findViewById(R.id.admixture_we1);

        concreteCost2 = findViewById(R.id.concrete_co2);
        concreteCost3 = findViewById(R.id.concrete_co3);
        TextView concreteCost1 = findViewById(R.id.concrete_co1);

        cementCost2 = findViewById(R.id.cement_co2);
        cementCost3 = findViewById(R.id.cement_co3);
        TextView cementCost1 = findViewById(R.id.cement_co1);

        sandCost2 = findViewById(R.id.sand_co2);
        sandCost3 = findViewById(R.id.sand_co3);
        TextView sandCost1 = findViewById(R.id.sand_co1);

        aggregateCost2 = findViewById(R.id.aggregate_co2);
        aggregateCost3 = findViewById(R.id.aggregate_co3);
        TextView aggregateCost1 = findViewById(R.id.aggregate_co1);

        steelCost2 = findViewById(R.id.steel_co2);
        steelCost3 = findViewById(R.id.steel_co3);
        TextView steelCost1 = findViewById(R.id.steel_co1);
        formworkCost2 = findViewById(R.id.formwork_co2);
        formworkCost3 = findViewById(R.id.formwork_co3);
        TextView formworkCost1 = findViewById(R.id.formwork_co1);

        // The view with id steel_we1 is a spinner, not a label; its position picks the 0.8 % or 2
        // % steel ratio in the calculation.
        steelWeightUnitSpinner = findViewById(R.id.steel_we1);

        kgOption = findViewById(R.id.n_kg);
        lbOption = findViewById(R.id.n_lb);
        tonOption = findViewById(R.id.n_ton);
        usTonOption = findViewById(R.id.n_us_ton);

        // Factor TextViews by id: c21 volume, c22 length, c23 weight, c24 area and c25 mass; the
        // handler parses c21, c22, c23, c24 and c25.
        volumeFactor = findViewById(R.id.c21);
        lengthFactor = findViewById(R.id.c22);
        weightFactor = findViewById(R.id.c23);
        areaFactor = findViewById(R.id.c24);
        massFactor = findViewById(R.id.c25);
        TextView heightFactor = findViewById(R.id.c26);
        TextView thicknessFactor = findViewById(R.id.c27);

        meterUnit = findViewById(R.id.m);
        footUnit = findViewById(R.id.ft);
        yardUnit = findViewById(R.id.yrd);
        brassUnit = findViewById(R.id.brass);

        admixture = findViewById(R.id.admixture);
        lengthInput = findViewById(R.id.enter_value);
        widthInput = findViewById(R.id.enter_value2);
        thicknessInput = findViewById(R.id.enter_value3);
        heightInput = findViewById(R.id.enter_value4);
        extraInput = findViewById(R.id.enter_value55);
        cementRatio = findViewById(R.id.cement);
        sandRatio = findViewById(R.id.sand);
        aggregateRatio = findViewById(R.id.aggregate);
        cementBagWeight = findViewById(R.id.cement_bag_weight);
        dryVolume = findViewById(R.id.dry_volume);
        quantity = findViewById(R.id.quantity);
        cementBagPrice = findViewById(R.id.cement_bag_price);
        waterCementRatio = findViewById(R.id.water_cement_ratio);

        shareButton = findViewById(R.id.share);
        calculateButton = findViewById(R.id.calculate);
        printButton = findViewById(R.id.print);

        concreteVolume1 = findViewById(R.id.concrete_volume1);
        cementVolume1 = findViewById(R.id.cement_volume1);
        sandVolume1 = findViewById(R.id.sand_volume1);
        aggregateVolume1 = findViewById(R.id.aggregate_volume1);
        waterVolume1 = findViewById(R.id.water_volume1);
        cementBag1 = findViewById(R.id.cement_bag1);
        TextView cementBagCost1 = findViewById(R.id.cement_bag_cost1);
        TextView concreteCostValue1 = findViewById(R.id.concrete_cost1);
        concreteWeightTotal1 = findViewById(R.id.concrete_weight1);
        TextView concreteDryVolume1 = findViewById(R.id.concrete_dry_volume1);
        TextView cementWeightTotal1 = findViewById(R.id.cement_weight1);

        concreteVolume2 = findViewById(R.id.concrete_volume2);
        cementVolume2 = findViewById(R.id.cement_volume2);
        sandVolume2 = findViewById(R.id.sand_volume2);
        aggregateVolume2 = findViewById(R.id.aggregate_volume2);
        waterVolume2 = findViewById(R.id.water_volume2);
        cementBag2 = findViewById(R.id.cement_bag2);
        cementBagCost2 = findViewById(R.id.cement_bag_cost2);
        concreteCostValue2 = findViewById(R.id.concrete_cost2);
        concreteWeightTotal2 = findViewById(R.id.concrete_weight2);
        concreteDryVolume2 = findViewById(R.id.concrete_dry_volume2);
        cementWeightTotal2 = findViewById(R.id.cement_weight2);

        concreteVolume3 = findViewById(R.id.concrete_volume3);
        cementVolume3 = findViewById(R.id.cement_volume3);
        sandVolume3 = findViewById(R.id.sand_volume3);
        aggregateVolume3 = findViewById(R.id.aggregate_volume3);
        waterVolume3 = findViewById(R.id.water_volume3);
        cementBag3 = findViewById(R.id.cement_bag3);
        cementBagCost3 = findViewById(R.id.cement_bag_cost3);
        concreteCostValue3 = findViewById(R.id.concrete_cost3);
        concreteWeightTotal3 = findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = findViewById(R.id.concrete_dry_volume3);
        cementWeightTotal3 = findViewById(R.id.cement_weight3);

        // Concrete Mix Spinner
        gradeSpinner = findViewById(R.id.spinner_grade);
        // Position 0 is the "Grade" placeholder and positions 1 to 6 are M5 to M25, matching the
        // switch cases in the listener below; the list CalcHelper.stringList returns must accept
        // add.
        ArrayList<String> gradeList1 = CalcHelper.stringList("Grade", "M5","M7.5", "M10", "M15");
        gradeList1.add("M20");
        gradeList1.add("M25");

        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item_black, gradeList1);
        gradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selectedGrade = parent.getItemAtPosition(pos);
                // Each grade writes a nominal cement:sand:aggregate ratio and then recomputes; for
                // example position 4 (M15) writes 1:2:4, while position 0 changes nothing and
                // triggers no calculation.
                switch (pos) {
                    case 0:
                        break;
                    case 1: {// M5
                        cementRatio.setText("1");
                        sandRatio.setText("5");
                        aggregateRatio.setText("10");
                        // If any other required field is still empty, this click only sets an
                        // error on the first empty field instead of computing.
                        calculateButton.performClick();
                        break;
                    }
                    case 2: {// M7.5
                        cementRatio.setText("1");
                        sandRatio.setText("4");
                        aggregateRatio.setText("8");
                        calculateButton.performClick();
                        break;
                    }
                    case 3: { // M10
                        cementRatio.setText("1");
                        sandRatio.setText("3");
                        aggregateRatio.setText("6");
                        calculateButton.performClick();
                        break;
                    }
                    case 4: {// M15
                        cementRatio.setText("1");
                        sandRatio.setText("2");
                        aggregateRatio.setText("4");
                        calculateButton.performClick();
                        break;
                    }
                    case 5: {// M20
                        cementRatio.setText("1");
                        sandRatio.setText("1.5");
                        aggregateRatio.setText("3");
                        calculateButton.performClick();
                        break;
                    }
                    case 6: {// M25
                        cementRatio.setText("1");
                        sandRatio.setText("1");
                        aggregateRatio.setText("2");
                        calculateButton.performClick();
                        break;
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Entry order must match the ratios array {0.008, 0.02} in the handler, which is indexed
        // by this spinner's position.
        final ArrayList<String> steelRatios = new ArrayList<String>();
        steelRatios.add("0.8 % Steel");
        steelRatios.add("2 % Steel");

        ArrayAdapter<String> steelRatioAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, steelRatios);
        steelRatioAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelWeightUnitSpinner.setAdapter(steelRatioAdapter);

        steelWeightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any steel ratio choice re-runs the calculation, so steel mass and steel cost
                // follow the spinner.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        lengthUnitSpinner = findViewById(R.id.spinner_1);
        // Order m, ft, yrd, inch, cm, mm matches factor1 in the handler; position 1 (ft), for
        // example, divides the entry by 3.28084.
        ArrayList<String> lengthUnits1 = CalcHelper.stringList("m", "ft", "yrd", "inch", "cm");
        lengthUnits1.add("mm");
        ArrayAdapter<String> lengthUnitAdapter = new ArrayAdapter<String>(this,	R.layout.spinner_item, lengthUnits1);
        lengthUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        lengthUnitSpinner.setAdapter(lengthUnitAdapter);
        // Restores the last length unit from the "spinner1" file, defaulting to position 0 (m)
        // when nothing has been saved.
        final SharedPreferences span1 = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
        int lastVal1 = span1.getInt("last_val1", 0);
        lengthUnitSpinner.setSelection(lastVal1);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Saves the position on every selection, then recomputes so the results follow the
                // new unit.
                SharedPreferences span1 = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(span1, "last_val1", pos);
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // One adapter serves the width, thickness and extra spinners, so the three show the same
        // m..mm order that factor2, factor3 and factor5 expect.
        thicknessUnitSpinner = findViewById(R.id.spinner_4);
        extraUnitSpinner = findViewById(R.id.spinner_55);
        widthUnitSpinner = findViewById(R.id.spinner_2);
        ArrayList<String> widthUnits2 = CalcHelper.stringList("m", "ft", "yrd", "inch", "cm");
        widthUnits2.add("mm");
        ArrayAdapter<String> widthUnitAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, widthUnits2);
        widthUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        widthUnitSpinner.setAdapter(widthUnitAdapter);
        thicknessUnitSpinner.setAdapter(widthUnitAdapter);
        extraUnitSpinner.setAdapter(widthUnitAdapter);
        // Width, thickness and extra units all live in the "spinner2" file under separate keys:
        // last_val2, last_val4 and last_val55.
        final SharedPreferences span2 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int lastVal2 = span2.getInt("last_val2", 0);
        widthUnitSpinner.setSelection(lastVal2);
        widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences span2 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(span2, "last_val2", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // thicknessUnitSpinner (spinner_4) restores from "spinner2"/last_val4; in the handler its
        // position indexes factor3, which converts heightInput.
        final SharedPreferences span4 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int lastVal4 = span4.getInt("last_val4", 0);
        thicknessUnitSpinner.setSelection(lastVal4);
        thicknessUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences span4 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(span4, "last_val4", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // extraUnitSpinner restores from and saves to "spinner2"/last_val55.
        final SharedPreferences span55 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int lastVal55 = span55.getInt("last_val55", 0);
        extraUnitSpinner.setSelection(lastVal55);
        extraUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences span55 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(span55, "last_val55", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        heightUnitSpinner = findViewById(R.id.spinner_3);
        // Order mm, cm, inch, ft, yrd, m matches factor4 in the handler, which converts
        // thicknessInput using this spinner's position; for example 200 with position 0 gives 0.2
        // m.
        ArrayList<String> thicknessUnits3 = CalcHelper.stringList("mm", "cm", "inch", "ft", "yrd");
        thicknessUnits3.add("m");
        ArrayAdapter<String> thicknessUnitAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, thicknessUnits3);
        thicknessUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        heightUnitSpinner.setAdapter(thicknessUnitAdapter);
        // The height spinner's position is kept in the "spinner3" file under last_val3, default 0
        // (mm).
        final SharedPreferences span3 = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
        heightUnitSpinner.setSelection(span3.getInt("last_val3", 0));
        heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences span3 = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(span3, "last_val3", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayList<String> gradeList = new ArrayList<String>();
        gradeList.add("per m³");
        gradeList.add("per ft³");
        gradeList.add("per yrd³");
        gradeList.add("per brass");

        ArrayAdapter<String> priceGradeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, gradeList);
        priceGradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        SharedPreferences sp_sav4 = getSharedPreferences("spinner4", Context.MODE_PRIVATE);
        int sp_pos4 = sp_sav4.getInt("last_val4", 0);

        weightUnitSpinner = findViewById(R.id.spinner_5);
        // Its position indexes bagWeights in the handler: position 0 takes the bag weight as
        // kilograms, and position 1 divides it by 2.204.
        ArrayList<String> weightUnitList = CalcHelper.massUnits("kg", "lb");
        ArrayAdapter<String> weightUnitListAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, weightUnitList);
        weightUnitListAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weightUnitSpinner.setAdapter(weightUnitListAdapter);
        // The weight unit persists in "spinner5"/last_val5; any change recomputes so the bag count
        // uses the new bag weight.
        final SharedPreferences span5 = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
        int lastVal5 = span5.getInt("last_val5", 0);
        weightUnitSpinner.setSelection(lastVal5);
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences span5 = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(span5, "last_val5", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TextView setPriceTV = findViewById(R.id.set_price);
        // Opens the price dialog; an exception while building it is caught and ignored, so the
        // screen stays as it was.
        setPriceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    showPriceDialog(Strip4_Concrete_Calculator.this);
                } catch (Exception e) {

                }

            }
        });



        // Validates, parses, converts to metres, computes and writes every output row and the
        // graph. An exception anywhere, such as an unparseable number, is swallowed by the outer
        // catch, so rows written before the failing line keep their new values and the rest keep
        // their old ones.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // cementBagPrice and extraInput are not required here; both are parsed with a
                    // leading "0", so leaving them empty yields 0.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || thicknessInput.getText().toString().equals("")  || heightInput.getText().toString().equals("")
                            || cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("")
                            || aggregateRatio.getText().toString().equals("")
                            || cementBagWeight.getText().toString().equals("")
                            || dryVolume.getText().toString().equals("")
                            || waterCementRatio.getText().toString().equals("")
                            ||quantity.getText().toString().equals("")
                            ||admixture.getText().toString().equals(""))  {
                        // Only the first empty field in this order gets an error, and quantity is
                        // checked first even though the condition above lists it near the end.
                        if (TextUtils.isEmpty(quantity.getText().toString())) {
                            quantity.setError("Enter Value");
                        } else if (TextUtils.isEmpty(lengthInput.getText().toString())) {
                            lengthInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(widthInput.getText().toString())) {
                            widthInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(thicknessInput.getText().toString())) {
                            thicknessInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(heightInput.getText().toString())) {
                            heightInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementRatio.getText().toString())) {
                            cementRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(sandRatio.getText().toString())) {
                            sandRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(aggregateRatio.getText().toString())) {
                            aggregateRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementBagWeight.getText().toString())) {
                            cementBagWeight.setError("Enter Value");
                        } else if (TextUtils.isEmpty(dryVolume.getText().toString())) {
                            dryVolume.setError("Enter Value");
                        } else if (TextUtils.isEmpty(waterCementRatio.getText().toString())) {
                            waterCementRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(admixture.getText().toString())) {
                            admixture.setError("Enter Value");
                        }

                        } else {
                            try {
                                // getCurrentFocus() can return null; the resulting exception is
                                // caught here so the calculation still runs.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(), 0);
                            } catch (Exception cce) {

                            }
                            String strLength = lengthInput.getText().toString();
                            String strWidth = widthInput.getText().toString();
                            String strThickness = thicknessInput.getText().toString();
                            String strCement = cementRatio.getText().toString();
                            String strSand = sandRatio.getText().toString();
                            String strAggregate = aggregateRatio.getText().toString();
                            String strCementBag = cementBagWeight.getText().toString();
                            String strQuantity = quantity.getText().toString();
                            String strCementPrice = cementBagPrice.getText().toString();
                            String strWaterCementRatio = waterCementRatio.getText().toString();
                            String strDryVolume = dryVolume.getText().toString();
                            String strAdmixture = admixture.getText().toString();

                            // unitPos3 comes from heightUnitSpinner and indexes factor4
                            // (thicknessInput), while unitPos4 comes from thicknessUnitSpinner and
                            // indexes factor3 (heightInput).
                            int unitPos1 = lengthUnitSpinner.getSelectedItemPosition();
                            int unitPos2 = widthUnitSpinner.getSelectedItemPosition();
                            int unitPos3 = heightUnitSpinner.getSelectedItemPosition();
                            int unitPos4 = thicknessUnitSpinner.getSelectedItemPosition();
                            int unitPos55 = extraUnitSpinner.getSelectedItemPosition();
                            int gradePos6 = weightUnitSpinner.getSelectedItemPosition();

                            // The "0" prefix turns an empty field into 0 and leaves digits
                            // unchanged: "" gives "0" = 0, "2.5" gives "02.5" = 2.5 and ".5" gives
                            // "0.5"; a leading minus gives "0-3", which throws and ends the
                            // calculation silently.
                            double val1 = Double.parseDouble("0" + lengthInput.getText().toString());
                            double val2 = Double.parseDouble("0" + widthInput.getText().toString());
                            double layerThickness = Double.parseDouble("0" + thicknessInput.getText().toString());

                            double val3 = Double.parseDouble("0" + heightInput.getText().toString());
                            double valE = Double.parseDouble("0" + extraInput.getText().toString());
                            // Ratios, bag weight, dry volume, water-cement ratio and admixture are
                            // parsed without a prefix; they were checked as non-empty above but
                            // may still fail to parse.
                            double cRatio = Double.parseDouble(cementRatio.getText().toString());
                            double sRatio = Double.parseDouble(sandRatio.getText().toString());
                            double aRatio = Double.parseDouble(aggregateRatio.getText().toString());
                            double cBagWeight = Double.parseDouble(cementBagWeight.getText().toString());
                            double val4 = Double.parseDouble(dryVolume.getText().toString());
                            double val5 = Double.parseDouble("0" + quantity.getText().toString());
                            double cementPrice = Double.parseDouble("0" + cementBagPrice.getText().toString());
                            double wcRatio = Double.parseDouble(waterCementRatio.getText().toString());
                            double admixtureRatio = Double.parseDouble(admixture.getText().toString());

                            // Concrete rate per m³ from the price dialog's float key, or 0 when no
                            // price has been saved.
                            final SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                            float savedConcreteRate = sharedPref.getFloat("s_concrete1",0);

                            // Factors set by the last volume unit button; they convert m³ results
                            // for display and leave the metric base values untouched.
                            double volumeFac = Double.valueOf(volumeFactor.getText().toString());
                            double lengthFac = Double.valueOf(lengthFactor.getText().toString());
                            double weightFac = Double.valueOf(weightFactor.getText().toString());

                            // Converts to metres by the selected unit's position: m, ft, yrd,
                            // inch, cm, mm; for example 30 entered in ft (position 1) gives 30 /
                            // 3.28084 = 9.144 m.
                            double[] factor1 = new double[]{val1, val1 / 3.28084, val1 / 1.09361, val1 / 39.3701, val1 / 100.0, val1 / 1000.0};

                            double[] factor2 = new double[]{val2, val2 / 3.28084, val2 / 1.09361, val2 / 39.3701, val2 / 100.0, val2 / 1000.0};

                            double[] factor3 = new double[]{val3, val3 / 3.28084, val3 / 1.09361, val3 / 39.3701, val3 / 100.0, val3 / 1000.0};

                            // Reverse order of factor1 to match the height spinner list (mm first,
                            // m last), so position 0 divides by 1000.
                            double[] factor4 = new double[]{layerThickness / 1000.0, layerThickness / 100.0, layerThickness / 39.3701, layerThickness / 3.28084, layerThickness / 1.09361, layerThickness};

                            double[] factor5 = new double[]{valE, valE / 3.28084, valE / 1.09361, valE / 39.3701, valE / 100.0, valE / 1000.0};

                            // Bag weight in kilograms for either mass unit: a 110 lb bag at
                            // position 1 becomes 110 / 2.204 ≈ 49.9 kg.
                            double[] bagWeights = new double[]{cBagWeight, cBagWeight / 2.204};

                            // Bulk densities in kg/m³ used to turn metric volumes into masses; the
                            // concrete, sand and aggregate densities appear below as the literals
                            // 2400, 1600 and 1750.
                            double cementDensity = 1440.0;
                            double consteelDensity = 7850.0;

                            double length = factor1[unitPos1];
                            double width = factor2[unitPos2];
                            double thickness = factor4[unitPos3];
                            double height = factor3[unitPos4];
                            double extra = factor5[unitPos55];
                            // The two full-length outer walls: length × 2 × thickness × height, in
                            // m³.
                            double outerWalls = CalcHelper.product(length, 2.0, thickness, height);

                            // Inner spans are shortened by the walls they meet: two thicknesses
                            // off the width and three off the length.
                            double innerWidth = width - thickness * 2.0;
                            double threeThick = 3.0 * thickness;
                            double innerLength = length - threeThick;
                            // concrete volume of all strip walls times the quantity
                            double val6VolumeUnit = (innerWidth * height * thickness + (innerLength * height * thickness + (innerWidth * 2.0 * height * thickness + outerWalls))) * val5;
                            // Display-unit volume; with the ft button's factor 35.315, 8.64 m³
                            // shows as about 305.12 ft³.
                            double val6WeightUnit = val6VolumeUnit * volumeFac;

                            // "#,###.##" groups thousands and keeps at most two decimals, so
                            // 1234.567 shows as "1,234.57" and 8.64 stays "8.64".
                            concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val6WeightUnit)));

                            // Dry volume in display units; a dry factor of 1.54 turns 8.64 m³ into
                            // 13.3056, shown as 13.31.
                            double val7 = val4 * val6WeightUnit;  // dry volume
                            concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val7)));

                            // The ratio total from CalcHelper.sum includes the admixture part, so
                            // the cement, sand and aggregate shares add up to less than 1 whenever
                            // admixture is above 0.
                            double temp = CalcHelper.sum(cRatio, sRatio, aRatio, admixtureRatio);
                            // With M15 (1:2:4) and admixture 0 the total is 7, so the cement share
                            // is 1/7 and cement volume is 13.3056 / 7 ≈ 1.90 m³.
                            double cementShare = cRatio / temp;
                            double val8 = val7 * cementShare;   // cement volume

                            cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val8)));

                            // The metric dry volume is kept separately so that masses use the
                            // kg/m³ densities whatever volume unit is displayed.
                            double dryVolumeBase = val4 * val6VolumeUnit;
                            // Cement mass in kg; continuing the example, (1/7) × 1.54 × 8.64 ×
                            // 1440 ≈ 2737.15 kg.
                            double var15 = cementShare * dryVolumeBase * cementDensity; // cement mass in kg
                            // weightFac is 2.20462 after the ft button, turning 2737.15 kg into
                            // about 6034.36 lb.
                            cementWeightTotal2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(var15 * weightFac)));


                            double sandShare = sRatio / temp;
                            // Sand volume in display units; in the example 13.3056 × 2/7 ≈ 3.80
                            // m³.
                            double val11 = val7 * sandShare;
                            sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val11)));

                            double aggregateShare = aRatio / temp;
                            // Aggregate volume in display units; in the example 13.3056 × 4/7 ≈
                            // 7.60 m³.
                            double val12 = val7 * aggregateShare;
                            aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val12)));

                            // Water is cement mass times the water-cement ratio and is shown as
                            // litres: 2737.15 kg at 0.5 gives about 1368.58.
                            waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(var15 * wcRatio)));
                            waterVolume3.setText("Liter");

                            // Bag count from cement mass in kg; 2737.15 / 50 ≈ 54.74 bags, left
                            // fractional rather than rounded up.
                            double cemQnty = var15 / bagWeights[gradePos6];
                            cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cemQnty)));
                            cementBag3.setText("bags");
                            // The row label shows the bag weight exactly as typed and the current
                            // mass unit, e.g. "Cement bags (50 kg)".
                            cementBag1.setText("Cement bags" + " " + "(" + cementBagWeight.getText().toString()
                                    + " " + weightUnitSpinner.getSelectedItem().toString() + ")");


                            // Bag cost uses the price typed on this screen (0 when empty), not the
                            // saved bag rate used for cementCost2.
                            cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cemQnty * cementPrice)));
                            cementBagCost3.setText("$");


                            // Uses the saved concrete rate with the metric volume, so the figure
                            // does not change when the display unit switches.
                            concreteCostValue2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * val6VolumeUnit)));
                            concreteCostValue3.setText("$");

                            // The area factor is read with parseDouble, which accepts both
                            // "10.7639" and "1".
                            double val6arearate = Double.parseDouble(areaFactor.getText().toString());
                            // formwork area
                            double val6area = ((width - threeThick) * 2.0 * height + (innerLength * 2.0 * height + (innerWidth * 4.0 * height + length * 4.0 * height))) * val5;
                            // This row shows the formwork area in the unit set in
                            // concreteWeightTotal3 (m², ft² or yrd²); with the example dimensions
                            // the area is 8.8 + 18.8 + 18.4 + 40 = 86 m².
                            concreteWeightTotal2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val6arearate * val6area)));


                            double val6rate = Double.parseDouble(massFactor.getText().toString());
                            // Concrete mass at 2400 kg/m³ scaled by the mass unit; 8.64 m³ gives
                            // 20736 kg, or 20.736 with the tonne factor 0.001.
                            concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0 * val6VolumeUnit * val6rate)));

                            cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(var15 * val6rate)));

                            // Sand mass from its share of the metric dry volume at 1600 kg/m³; the
                            // same base value is reused below for sand cost.
                            double val11Weight = sandShare * dryVolumeBase;
                            sandWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0 * val11Weight * val6rate)));

                            // Aggregate mass at 1750 kg/m³ from its share of the metric dry
                            // volume, which is reused for aggregate cost.
                            double val12weight = aggregateShare * dryVolumeBase;
                            aggregateWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0 * val12weight * val6rate)));

                            // Admixture mass receives the admixture ratio, the ratio total, the
                            // metric dry volume, the cement density and the mass factor.
                            admixtureWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(CalcHelper.admixtureMass(admixtureRatio, temp, dryVolumeBase, cementDensity, val6rate))));


                            int stlPos = steelWeightUnitSpinner.getSelectedItemPosition();
                            double[] ratios = new double[]{0.008, 0.02};
                            // Steel mass = ratio × metric volume × 7850 × mass factor; 0.008 ×
                            // 8.64 × 7850 ≈ 542.59 kg.
                            double steelMass = CalcHelper.product(ratios[stlPos], val6VolumeUnit, consteelDensity, val6rate);
                            steelWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelMass)));


                            // Rates come from the float keys ending in 1, each defaulting to 0, so
                            // every cost is 0 until prices are saved.
                            SharedPreferences sharedPref7 = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                            float bag_rate = sharedPref7.getFloat("s_bag1", 0);
                            float sand_rate = sharedPref7.getFloat("s_sand1", 0);
                            float aggregate_rate = sharedPref7.getFloat("s_aggregate1", 0);
                            float concrete_rate = sharedPref7.getFloat("s_concrete1", 0);
                            float formwork_rate = sharedPref7.getFloat("s_formwork1", 0);
                            float steel_rate = sharedPref7.getFloat("s_steel1", 0);

                            // Concrete cost: rate × metric volume, e.g. a rate of 100 on 8.64 m³
                            // gives 864.
                            double concretecost = concrete_rate * val6VolumeUnit;
                            concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concretecost)));

                            // Cement cost is the saved per-bag rate times the fractional bag
                            // count.
                            double cemcost = cemQnty * bag_rate;
                            cementCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cemcost)));

                            // Sand cost multiplies the rate by the sand volume in m³, not by its
                            // mass.
                            double sandcost = sand_rate * val11Weight;
                            sandCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandcost)));

                            // Aggregate cost likewise multiplies the rate by the aggregate volume
                            // in m³.
                            double aggregatecost = aggregate_rate * val12weight;
                            aggregateCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregatecost)));

                            double rat1 = ratios[stlPos];
                            // Steel cost uses the steel mass in kg, without the display mass
                            // factor, so switching to lb does not change it.
                            double steelcost = steel_rate * (rat1 * val6VolumeUnit * consteelDensity);
                            steelCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelcost)));

                            // Formwork cost multiplies the rate by the area in m², not by the
                            // converted display area.
                            double formworkcost = formwork_rate * val6area;
                            formworkCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkcost)));

                            // The currency shown after the total is whatever text the cement cost
                            // unit column holds, which onCreate fills from the saved symbol.
                            CharSequence currencyCS = cementCost3.getText().toString();

                            // CalcHelper.sumCosts combines the six cost components; the bag cost
                            // from the screen price is not among them.
                            double total_cost = CalcHelper.sumCosts(concretecost, cemcost, sandcost, aggregatecost, steelcost, formworkcost);
                            totalCost.setText(Html.fromHtml("Total Cost = "+new DecimalFormat("#,###.##").format(total_cost)+" "+currencyCS));


                            RelativeLayout graphLayout = findViewById(R.id.graph_layout_design);
                            // The graph area only takes on its content height once a calculation
                            // has completed.
                            graphLayout.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;

                            // The volume unit is wrapped in a black font tag so Html.fromHtml
                            // renders it in the bar captions.
                            String volumeUnit = wrapInFontColor(concreteVolume3.getText().toString(), "#000000");


                            // bar graph of concrete, aggregate, sand and cement volumes
                            TextView line1Text = findViewById(R.id.line1_text);
                            TextView line2Text = findViewById(R.id.line2_text);
                            TextView line3Text = findViewById(R.id.line3_text);
                            TextView line4Text = findViewById(R.id.line4_text);

                            TextView line1 = findViewById(R.id.line1);
                            TextView line2 = findViewById(R.id.line2);
                            TextView line3 = findViewById(R.id.line3);
                            TextView line4 = findViewById(R.id.line4);

                            // Bars 1 to 4 show concrete, aggregate, sand and cement volumes in
                            // display units.
                            line1Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val6WeightUnit) + " " + volumeUnit));
                            line2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val12) + " " + volumeUnit));

                            line3Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val11) + " " + volumeUnit));

                            line4Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(val8) + " " + volumeUnit));


                            // Each bar's share of the combined four volumes; in the M15 example
                            // the total is about 21.95, so concrete is about 39.4 % and aggregate
                            // about 34.6 %.
                            double hunderdper = CalcHelper.sum(val6WeightUnit, val8, val11, val12);
                            double percent1 = val6WeightUnit / hunderdper * 100.0;
                            double percent2 = val12 / hunderdper * 100.0;
                            double percent3 = val11 / hunderdper * 100.0;
                            double percent4 = val8 / hunderdper * 100.0;

                            ViewGroup.LayoutParams lpView1 = line1.getLayoutParams();
                            // Bar height in pixels is percent × 8, so the four bars total about
                            // 800 px; 39.4 % gives 315 px, and NaN from an all-zero total casts to
                            // 0.
                            lpView1.height = (int) (percent1 * 8.0);
                            line1.setLayoutParams(lpView1);

                            ViewGroup.LayoutParams lpView2 = line2.getLayoutParams();
                            lpView2.height = (int) (percent2 * 8.0);
                            line2.setLayoutParams(lpView2);

                            ViewGroup.LayoutParams lpView3 = line3.getLayoutParams();
                            lpView3.height = (int) (percent3 * 8.0);
                            line3.setLayoutParams(lpView3);

                            ViewGroup.LayoutParams lpView4 = line4.getLayoutParams();
                            lpView4.height = (int) (percent4 * 8.0);
                            line4.setLayoutParams(lpView4);


                        }

                    } catch(Exception e){

                    }
                }


                });

        // Same view as the one assigned earlier; it starts highlighted, while the factor texts
        // begin with whatever the layout provides.
        meterUnit = findViewById(R.id.m);
        meterUnit.setBackgroundResource(R.color.sel_color44);
        meterUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    meterUnit.setBackgroundResource(R.color.sel_color44);
                    footUnit.setBackgroundResource(R.color.color44);
                    yardUnit.setBackgroundResource(R.color.color44);
                    brassUnit.setBackgroundResource(R.color.color44);

                    // 1 + "d" produces "1d", which Double.valueOf reads as 1.0, so metric results
                    // pass through unchanged.
                    volumeFactor.setText(1 + "d");
                    lengthFactor.setText(1 + "d");
                    weightFactor.setText(1 + "d");
                    areaFactor.setText(1 + "d");

                    concreteDryVolume3.setText("m³");
                    concreteVolume3.setText("m³");
                    cementVolume3.setText("m³");
                    sandVolume3.setText("m³");
                    aggregateVolume3.setText("m³");
                    cementWeightTotal3.setText("kg");
                    concreteWeightTotal3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception e) {

                }
            }

        });

        footUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    footUnit.setBackgroundResource(R.color.sel_color44);
                    meterUnit.setBackgroundResource(R.color.color44);
                    yardUnit.setBackgroundResource(R.color.color44);
                    brassUnit.setBackgroundResource(R.color.color44);
                    // Metric-to-imperial factors: 35.315 ft³ per m³, 3.281 ft per m, 2.20462 lb
                    // per kg and 10.7639 ft² per m²; the cement-weight unit label switches to lb
                    // to match.
                    volumeFactor.setText("35.315d");
                    lengthFactor.setText("3.281d");
                    weightFactor.setText("2.20462d");
                    areaFactor.setText("10.7639");

                    concreteDryVolume3.setText("ft³");
                    concreteVolume3.setText("ft³");
                    cementVolume3.setText("ft³");
                    sandVolume3.setText("ft³");
                    aggregateVolume3.setText("ft³");
                    cementWeightTotal3.setText("lb");
                    concreteWeightTotal3.setText("ft²");
                    calculateButton.performClick();
                } catch (Exception e) {

                }
            }

        });

        yardUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    yardUnit.setBackgroundResource(R.color.sel_color44);
                    meterUnit.setBackgroundResource(R.color.color44);
                    footUnit.setBackgroundResource(R.color.color44);
                    brassUnit.setBackgroundResource(R.color.color44);

                    // 1.3075 yd³ per m³ and 1.196 yd² per m², while the weight factor 1 keeps
                    // cement weight in kg.
                    volumeFactor.setText("1.3075d");
                    lengthFactor.setText("1.09361d");
                    weightFactor.setText("1d");
                    areaFactor.setText("1.196");
                    concreteDryVolume3.setText("yrd³");
                    concreteVolume3.setText("yrd³");
                    cementVolume3.setText("yrd³");
                    sandVolume3.setText("yrd³");
                    aggregateVolume3.setText("yrd³");
                    cementWeightTotal3.setText("kg");
                    concreteWeightTotal3.setText("yrd²");
                    calculateButton.performClick();
                } catch (Exception e) {

                }
            }
        });

        brassUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    brassUnit.setBackgroundResource(R.color.sel_color44);
                    meterUnit.setBackgroundResource(R.color.color44);
                    footUnit.setBackgroundResource(R.color.color44);
                    yardUnit.setBackgroundResource(R.color.color44);

                    // Volumes are scaled by 0.353 per m³ and shown as brass, cement weight is
                    // multiplied by 0.001 and labelled ton, and the area factor 1 keeps m².
                    volumeFactor.setText("0.353d");
                    lengthFactor.setText(1 + "d");
                    weightFactor.setText("0.001d");
                    areaFactor.setText(1 + "");

                    concreteDryVolume3.setText("brass");
                    concreteVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeightTotal3.setText("ton");
                    concreteWeightTotal3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception e) {

                }
            }

        });

        // kg starts highlighted; its click sets massFactor to 1 so the weights stay in kilograms.
        kgOption.setBackgroundResource(R.color.sel_color44);
        kgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                try {
                    kgOption.setBackgroundResource(R.color.sel_color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);


                    massFactor.setText("" + 1);
                    concreteWeight3.setText("kg");
                    cementWeight3.setText("kg");
                    sandWeight3.setText("kg");
                    aggregateWeight3.setText("kg");
                    steelWeight3.setText("kg");
                    admixtureWeight3.setText("kg");
                    calculateButton.performClick();

                } catch (Exception e) {

                }
            }

        });

        lbOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    lbOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    // 2.2046 lb per kg; every weight row except the cement total (which uses
                    // weightFactor) is relabelled and recomputed.
                    massFactor.setText("2.2046");
                    concreteWeight3.setText("lb");
                    cementWeight3.setText("lb");
                    sandWeight3.setText("lb");
                    aggregateWeight3.setText("lb");
                    steelWeight3.setText("lb");
                    admixtureWeight3.setText("lb");
                    calculateButton.performClick();
                } catch (Exception e) {

                }
            }

        });

        tonOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    tonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);

                    // 0.001 tonne per kg.
                    massFactor.setText("0.001");
                    concreteWeight3.setText("tonne");
                    cementWeight3.setText("tonne");
                    sandWeight3.setText("tonne");
                    aggregateWeight3.setText("tonne");
                    steelWeight3.setText("tonne");
                    admixtureWeight3.setText("tonne");
                    calculateButton.performClick();
                } catch (Exception e) {

                }
            }

        });

        usTonOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                try {
                    usTonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);

                    // 0.001102 US ton per kg.
                    massFactor.setText("0.001102");
                    concreteWeight3.setText("US ton");
                    cementWeight3.setText("US ton");
                    sandWeight3.setText("US ton");
                    aggregateWeight3.setText("US ton");
                    steelWeight3.setText("US ton");
                    admixtureWeight3.setText("US ton");
                    calculateButton.performClick();
                } catch (Exception e) {

                }
            }

        });
        EditText currencyET = findViewById(R.id.save_currency);
        SharedPreferences sharedPrefCurr = PreferenceManager.getDefaultSharedPreferences(this);
        // The currency symbol persists in the default preferences under save_currency_symbol and
        // is empty when none was saved.
        currencyET.setText(sharedPrefCurr.getString("save_currency_symbol", ""));
        currencyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves after every edit, so the stored symbol always matches the field's latest
                // text.
                SharedPreferences.Editor editor1 = sharedPrefCurr.edit();
                CalcHelper.saveText(editable, editor1, "save_currency_symbol");

            }
        });

        // The cost unit columns are filled from the symbol here while the screen is built; this
        // listener does not relabel them after later edits.
        String ch = currencyET.getText().toString();

        cementCost3.setText(ch);
        sandCost3.setText(ch);
        concreteCost3.setText(ch);
        aggregateCost3.setText(ch);
        steelCost3.setText(ch);
        formworkCost3.setText(ch);



        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checks only six fields, fewer than calculate requires, so the message can
                    // include whatever values the table currently shows.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || cementRatio.getText().toString().equals("")|| sandRatio.getText().toString().equals("")
                            || aggregateRatio.getText().toString().equals("")
                            || cementBagWeight.getText().toString().equals("")
                            ||dryVolume.getText().toString().equals("")
                            ||waterCementRatio.getText().toString().equals("")) {

                        Toast.makeText(Strip4_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {

                        String category = titleLabel.getText().toString();

                        String strSMS = "";
                        strSMS += category + "\n";
                        // Each input line is label, value and unit; thickness is paired with
                        // heightUnitSpinner and height with thicknessUnitSpinner, the same pairing
                        // the calculation uses.
                        strSMS += ""+ lengthLabel.getText().toString() + " " + lengthInput.getText().toString()+ " - " + lengthUnitSpinner.getSelectedItem().toString() + "\n";
                        strSMS += ""+ widthLabel.getText().toString() + " " + widthInput.getText().toString()+ " - " + widthUnitSpinner.getSelectedItem().toString() + "\n";
                        strSMS += ""+ thicknessLabel.getText().toString() + " " + thicknessInput.getText().toString()+ " - " + heightUnitSpinner.getSelectedItem().toString() + "\n";
                        strSMS += ""+ heightLabel.getText().toString() + " " + heightInput.getText().toString()+ " - " + thicknessUnitSpinner.getSelectedItem().toString();
                        strSMS += "\nConcrete ratio : " +cementRatio.getText().toString()+" : "+sandRatio.getText().toString()+" : "+aggregateRatio.getText().toString()+"\nQuantity : " + ""+quantity.getText().toString() + ", "
                                + "cement bag price : " +cementBagPrice.getText().toString() + ", " + "water cement ratio " + waterCementRatio.getText().toString();

                        // Reads seven result rows back from the table as label, value and unit
                        // triples.
                        CharSequence result1 = concreteVolume1.getText().toString();
                        CharSequence result2 = concreteVolume2.getText().toString();
                        CharSequence result3 = concreteVolume3.getText().toString();

                        CharSequence result4 = cementVolume1.getText().toString();
                        CharSequence result5 = cementVolume2.getText().toString();
                        CharSequence result6 = cementVolume3.getText().toString();

                        CharSequence result7 = sandVolume1.getText().toString();
                        CharSequence result8 = sandVolume2.getText().toString();
                        CharSequence result9 = sandVolume3.getText().toString();

                        CharSequence result10 = aggregateVolume1.getText().toString();
                        CharSequence result11 = aggregateVolume2.getText().toString();
                        CharSequence result12 = aggregateVolume3.getText().toString();

                        CharSequence result13 = waterVolume1.getText().toString();
                        CharSequence result14 = waterVolume2.getText().toString();
                        CharSequence result15 = waterVolume3.getText().toString();

                        CharSequence result16 = cementBag1.getText().toString();
                        CharSequence result17 = cementBag2.getText().toString();
                        CharSequence result18 = cementBag3.getText().toString();

                        CharSequence result19 = concreteWeightTotal1.getText().toString();
                        CharSequence result20 = concreteWeightTotal2.getText().toString();
                        CharSequence result21 = concreteWeightTotal3.getText().toString();



                        strSMS += "\n\t\t\t\tResults\t\t\n";
                        // Each result line reads "label : value - unit.", e.g. "Cement bags (50
                        // kg) : 54.74 - bags."
                        strSMS += result1 + " : " + result2 + " - " + result3 + ". \n";
                        strSMS += result4 + " : " + result5 + " - " + result6 + ". \n";
                        strSMS += result7 + " : " + result8 + " - " + result9 + ". \n";
                        strSMS += result10 + " : " + result11 + " - " + result12 + ". \n";
                        strSMS += result13 + " : " + result14 + " - " + result15 + ". \n";
                        strSMS += result16 + " : " + result17 + " - " + result18 + ". \n";
                        strSMS += result19 + " : " + result20 + " - " + result21 + ". \n\t\t\t\t \t\t\n";

                        // Appends a store link built from this app's package name.
                        strSMS+= "You can also try it by using Concrete Calculator App "+"\nhttps://play.google.com/store/apps/details?id="+
                                getPackageName()+"\n\n";


                        // A plain-text ACTION_SEND started without a chooser; if no app can
                        // receive it, the exception is caught and nothing happens.
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT, strSMS);
                        i.setType("text/plain");
                        startActivity(i);
                    }

                } catch (Exception efs) {

                }
            }

        });

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same six-field check as sharing, so printing can run on the table's current
                    // content.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || cementRatio.getText().toString().equals("")|| sandRatio.getText().toString().equals("")
                            || aggregateRatio.getText().toString().equals("")
                            || cementBagWeight.getText().toString().equals("")
                            || dryVolume.getText().toString().equals("")
                            ||waterCementRatio.getText().toString().equals("")) {

                        Toast.makeText(Strip4_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {

                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(), 0);
                        } catch (Exception el) {

                        }


                        // Draws the print_layout view into a bitmap of its current size; a view
                        // with zero width or height makes createBitmap throw, which the outer
                        // catch swallows.
                        View print = Strip4_Concrete_Calculator.this.getWindow().getDecorView()
                                .findViewById(R.id.print_layout);
                        Bitmap bitmap = Bitmap.createBitmap(print.getWidth(), print.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        print.draw(canvas);


                        PrintHelper printer = new PrintHelper(Strip4_Concrete_Calculator.this);
                        printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        // Sends one bitmap scaled to fit the page under the job name "Slab
                        // Concrete".
                        printer.printBitmap("Slab Concrete", bitmap);

                    }

                } catch (Exception efs) {

                }
            }

        });

        // Shows the toolbar's up arrow, which onOptionsItemSelected handles by finishing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home (the up arrow) finishes the activity; other items and home alike are still passed
        // to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an HTML font tag around text with CalcHelper.concat so that Html.fromHtml renders it
     * in the given colour, as done for the graph's unit captions.
     */
    public static String wrapInFontColor(String text, String hexColor) {
        return CalcHelper.concat("<font color=", hexColor, ">", text, "</font>");
    }

    /**
     * Builds a full-screen dialog for unit prices. Its text fields are filled from the s_*2 string
     * keys, whereas the calculation reads float rates from the s_*1 keys.
     */
    public static void showPriceDialog(final Strip4_Concrete_Calculator activity) {
        // Each call builds a new Dialog on the activity from set_price_layout.
        final Dialog price_dialog = new Dialog(activity);
        price_dialog.setContentView(R.layout.set_price_layout);


        final EditText bag_rate = price_dialog.findViewById(R.id.bag_rate);
        final EditText sand_rate = price_dialog.findViewById(R.id.sand_rate);
        final EditText aggregate_rate = price_dialog.findViewById(R.id.aggregate_rate);
        final EditText formwork_rate =  price_dialog.findViewById(R.id.formwork_rate);
        final EditText concrete_rate = price_dialog.findViewById(R.id.concrete_rate);
        final EditText steel_rate =  price_dialog.findViewById(R.id.steel_rate);

        final Spinner sp_bag_rate = price_dialog.findViewById(R.id.sp_bag_rate);
        final Spinner sp_sand_rate = price_dialog.findViewById(R.id.sp_sand_rate);
        final Spinner sp_aggregate_rate = price_dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner sp_formwork_rate =  price_dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner sp_concrete_rate =  price_dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner sp_steel_rate =  price_dialog.findViewById(R.id.sp_steel_rate);


        final SharedPreferences sharedPref = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // A key that was never saved yields null, and setText(null) leaves the field empty.
        String bag = sharedPref.getString("s_bag2", null);
        String sand = sharedPref.getString("s_sand2", null);
        String aggregate = sharedPref.getString("s_aggregate2", null);
        String concrete = sharedPref.getString("s_concrete2", null);
        String formwork = sharedPref.getString("s_formwork2", null);
        String steel = sharedPref.getString("s_steel2", null);

        bag_rate.setText(bag);
        sand_rate.setText(sand);
        aggregate_rate.setText(aggregate);
        formwork_rate.setText(formwork);
        concrete_rate.setText(concrete);
        steel_rate.setText(steel);

        TextView ok = price_dialog.findViewById(R.id.save_price);

        // Mass-based price units, used below by the steel rate spinner rather than the cement one.
        ArrayList<String> bagRateList = CalcHelper.priceUnits("per kg","per lb","per tonne","per US ton");

        ArrayAdapter<String> bagRateAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, bagRateList);
        ArrayList<String> otherRateList = new ArrayList<String>();
        otherRateList.add("per m³");
        otherRateList.add("per ft³");
        otherRateList.add("per yrd³");
        otherRateList.add("per brass");

        // Formwork is priced per area, matching the area the calculation multiplies by the
        // formwork rate.
        ArrayList<String> formWorkRateList = CalcHelper.areaUnits("per m²","per ft²","per yrd²" );

        ArrayAdapter<String> otherRateAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, otherRateList);
        ArrayAdapter<String> formWorkRateAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, formWorkRateList);

        bagRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        otherRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        formWorkRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        ArrayList<String> bagRate = CalcHelper.bagUnits("per bag");

        ArrayAdapter<String> cement_adapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, bagRate);
        cement_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Steel gets the per-mass list, cement the per-bag list, sand, aggregate and concrete the
        // shared per-volume list, and formwork the per-area list.
        sp_steel_rate.setAdapter(bagRateAdapter);
        sp_bag_rate.setAdapter(cement_adapter);
        sp_sand_rate.setAdapter(otherRateAdapter);
        sp_aggregate_rate.setAdapter(otherRateAdapter);
        sp_concrete_rate.setAdapter(otherRateAdapter);
        sp_formwork_rate.setAdapter(formWorkRateAdapter);


        // A one-element array lets every listener below hold the same reference; each block
        // reassigns it to the same "sp_sav1" file.
        final SharedPreferences[] spinnerPrefs = {activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};

        // Keys sp_sav1 to sp_sav6 hold the bag, sand, aggregate, formwork, concrete and steel unit
        // positions, in that order, each defaulting to 0.
        int r1 = spinnerPrefs[0].getInt("sp_sav1", 0);
        sp_bag_rate.setSelection(r1);
        sp_bag_rate.setOnItemSelectedListener(new Strip4SpinnerListener1(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int r2 = spinnerPrefs[0].getInt("sp_sav2", 0);
        sp_sand_rate.setSelection(r2);
        sp_sand_rate.setOnItemSelectedListener(new Strip4SpinnerListener2(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int r3 = spinnerPrefs[0].getInt("sp_sav3", 0);
        sp_aggregate_rate.setSelection(r3);
        sp_aggregate_rate.setOnItemSelectedListener(new Strip4SpinnerListener3(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int r4 = spinnerPrefs[0].getInt("sp_sav4", 0);
        sp_formwork_rate.setSelection(r4);
        sp_formwork_rate.setOnItemSelectedListener(new Strip4SpinnerListener4(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int r5 = spinnerPrefs[0].getInt("sp_sav5", 0);
        sp_concrete_rate.setSelection(r5);
        sp_concrete_rate.setOnItemSelectedListener(new Strip4SpinnerListener5(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int r6 = spinnerPrefs[0].getInt("sp_sav6", 0);
        sp_steel_rate.setSelection(r6);
        sp_steel_rate.setOnItemSelectedListener(new Strip4Spinner6Listener(activity, spinnerPrefs));


        // The save listener receives every unit spinner and rate field, together with the
        // activity.
        ok.setOnClickListener(new Strip4SaveListener(activity, sp_bag_rate, sp_sand_rate,  sp_aggregate_rate,
                sp_formwork_rate,  sp_concrete_rate,  sp_steel_rate,
                bag_rate,  sand_rate,  aggregate_rate, formwork_rate,
                concrete_rate, steel_rate));

        Button dismiss = price_dialog.findViewById(R.id.close);
        // Close gets the activity and this dialog instance.
        dismiss.setOnClickListener(new Strip4DismissListener(activity, price_dialog));

        Window window = price_dialog.getWindow();
        // Stretches the dialog to fill the screen in both directions before it is shown.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        price_dialog.show();

    }



}
