/*
 * Computes concrete volume, mix materials, weights and costs for a box section of length L, width
 * w and height h with an a-by-b void along its length, then draws a four-bar chart of the volumes.
 * Dimensions are converted to metres by tables indexed by unit-spinner position, and display
 * factors are kept as text in the factor labels, which the unit buttons rewrite. Every spinner,
 * grade choice and unit button ends in calculateButton.performClick(), so the calculate listener
 * is the one place results are produced. Unit positions, the currency symbol and material rates
 * live in SharedPreferences, and the share and print buttons reuse what is on screen.
 */
package calculation.world.concretecalculator.Main;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import app.concrete.ui.BoxCalvertDismissListener;
import app.concrete.ui.BoxCalvertSaveListener;
import app.concrete.ui.BoxCalvertSpinnerSav1Listener;
import app.concrete.ui.BoxCalvertSpinnerSav2Listener;
import app.concrete.ui.BoxCalvertSpinnerSav3Listener;
import app.concrete.ui.BoxCalvertSpinnerSav4Listener;
import app.concrete.ui.BoxCalvertSpinnerSav5Listener;
import app.concrete.ui.BoxCalvertSpinnerSav6Listener;

import calculation.world.concretecalculator.R;

import helper.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that builds all views and listeners in onCreate; apart from the static price dialog and
 * a small HTML helper, every behaviour is an anonymous listener registered there.
 */
public class Box_Calvert_Concrete_Calculator extends AppCompatActivity {

    /**
     * Label and result views, bound in onCreate. Fields ending in 1 hold row captions, 2 hold
     * computed numbers and 3 hold unit or currency text. The factor labels and weightFactorLabel
     * hold numbers as text, which the unit buttons set and the calculation parses.
     */
    public TextView lengthLabel,widthLabel,heightLabel,
            factorLabel1,factorLabel2,factorLabel3,factorLabel4,weightFactorLabel,
            concreteVolume1,concreteVolume2,concreteVolume3,
            concreteDryVolume2,concreteDryVolume3,
            concreteWeight1,concreteWeight2,concreteWeight3,
            shareButton,calculateButton,printButton,
            cementVolume1,cementVolume2,cementVolume3,
            sandVolume1,sandVolume2,sandVolume3,
            aggregateVolume1,aggregateVolume2,aggregateVolume3,
            waterVolume1,waterVolume2,waterVolume3,
            cementBag1,cementBag2,cementBag3,
            cementCost2,cementCost3,
            concreteCost2,concreteCost3,concreteCostResult2,concreteCostResult3,
            sandCost2,sandCost3,
            aggregateCost2,aggregateCost3,
            steelCost2,steelCost3,
            formworkCost2,formworkCost3,
            titleTextView,
            cementBagCost2,cementBagCost3,
            cementWeight2,cementWeight3,
            concreteQuantity2,concreteQuantity3,
            cementQuantity2,cementQuantity3,
            sandQuantity2,sandQuantity3,
            aggregateQuantity2,aggregateQuantity3,
            steelQuantity2,steelQuantity3,
            admixtureQuantity2, meterUnitLabel, feetUnitLabel,
            yardUnitLabel, brassUnitLabel,
            admixtureQuantity3,kgButton,lbButton,tonneButton,usTonButton,
            totalCostView,sideALabel,sideBLabel;


    /**
     * Input fields read as text on each calculation. Some are parsed with a leading "0" and the
     * others directly, so which group a field is in decides how odd input is handled.
     */
    public EditText lengthInput,widthInput,heightInput,cementInput,sandInput,aggregateInput,
             cementBagWeightInput,dryVolumeInput,quantityInput,cementBagPriceInput,sideAInput,sideBInput,
             waterCementRatioInput,admixtureInput;

    /**
     * Item object of the last grade-spinner selection. It is set in the grade listener and not
     * read again in this file.
     */
    public Object selectedGradeItem ;

    /**
     * Spinners whose selected positions index the conversion arrays in the calculate listener. The
     * order of items in each adapter list therefore has to match the order of those arrays.
     */
    public Spinner lengthUnitSpinner,widthUnitSpinner,heightUnitSpinner,sideAUnitSpinner,sideBUnitSpinner,
            weightUnitSpinner,gradeSpinner,steelTypeSpinner;

    /**
     * Input containers whose height is set to WRAP_CONTENT in onCreate.
     */
    public LinearLayout upperInputLayout,lowerInputLayout;

    /**
     * Back closes this activity directly with finish().
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    /**
     * Inflates the shared concrete layout, labels it for this shape, then wires spinners, unit
     * buttons, calculate, share, print and the price dialog. Listeners reference fields bound
     * earlier in this method, so the findViewById calls must stay ahead of the listener setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Uses the generic concrete layout, so the shape-specific label and image text are set
            // in code below.
            setContentView(R.layout.concrete_calculation_design);
        
        // Keeps the soft keyboard hidden when the screen opens, even though it contains many
        // EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Installs the layout's toolbar as the action bar, which the up-button setup at the end of
        // onCreate depends on.
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(tb);
        tb.setTitleTextColor(Color.parseColor("#FF000000"));
        tb.setBackgroundColor(Color.parseColor("#3598db"));


        // Both input containers are forced to wrap their content, so their height is not taken
        // from the layout.
        upperInputLayout = (LinearLayout)findViewById(R.id.l5);
        upperInputLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lowerInputLayout = (LinearLayout)findViewById(R.id.l4);
        lowerInputLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // The generic dimension labels a to e are renamed to this shape's five inputs: L, w,
        // height, side a and side b.
        lengthLabel = findViewById(R.id.a);
            lengthLabel.setText("Length L :");
        widthLabel = findViewById(R.id.b);
            widthLabel.setText("Width w :");
        heightLabel = findViewById(R.id.c);
            heightLabel.setText("Height  :");
        sideALabel = findViewById(R.id.d);
            sideALabel.setText("Side a :");
        sideBLabel = findViewById(R.id.e);
            sideBLabel.setText("Side b :");

        // Shape picture shown next to the inputs.
        ImageView imageView = (ImageView) findViewById(R.id.image_icon);
        imageView.setBackgroundResource(R.drawable.box_calvert33);

        titleTextView = (TextView) findViewById(R.id.text_name);
        titleTextView.setText("Box Calvert");
        totalCostView = (TextView) findViewById(R.id.total_cost);
        concreteQuantity2 = (TextView) findViewById(R.id.concrete_we2);
        concreteQuantity3 = (TextView) findViewById(R.id.concrete_we3);
        cementQuantity2 = (TextView) findViewById(R.id.cement_we2);
        cementQuantity3 = (TextView) findViewById(R.id.cement_we3);
        sandQuantity2 = (TextView) findViewById(R.id.sand_we2);
        sandQuantity3 = (TextView) findViewById(R.id.sand_we3);
        aggregateQuantity2 = (TextView) findViewById(R.id.aggregate_we2);
        aggregateQuantity3 = (TextView) findViewById(R.id.aggregate_we3);
        steelQuantity2 = (TextView) findViewById(R.id.steel_we2);
        steelQuantity3 = (TextView) findViewById(R.id.steel_we3);
        admixtureQuantity2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureQuantity3 = (TextView) findViewById(R.id.admixture_we3);
        cementCost2 = (TextView) findViewById(R.id.cement_co2);
        cementCost3 = (TextView) findViewById(R.id.cement_co3);
        concreteCost2 = (TextView) findViewById(R.id.concrete_co2);
        concreteCost3 = (TextView) findViewById(R.id.concrete_co3);
        sandCost2 = (TextView) findViewById(R.id.sand_co2);
        sandCost3 = (TextView) findViewById(R.id.sand_co3);
        aggregateCost2 = (TextView) findViewById(R.id.aggregate_co2);
        aggregateCost3 = (TextView) findViewById(R.id.aggregate_co3);
        steelCost2 = (TextView) findViewById(R.id.steel_co2);
        steelCost3 = (TextView) findViewById(R.id.steel_co3);
        formworkCost2 = (TextView) findViewById(R.id.formwork_co2);
        formworkCost3 = (TextView) findViewById(R.id.formwork_co3);
        steelTypeSpinner = (Spinner) findViewById(R.id.steel_we1);
        kgButton = (TextView) findViewById(R.id.n_kg);
        lbButton = (TextView) findViewById(R.id.n_lb);
        tonneButton = (TextView) findViewById(R.id.n_ton);
        usTonButton = (TextView) findViewById(R.id.n_us_ton);

        // Number-as-text labels read by the calculation. factorLabel1 scales volumes, factorLabel3
        // scales cement weight, factorLabel4 scales formwork area, and weightFactorLabel scales
        // the material weights.
        factorLabel1 = (TextView) findViewById(R.id.c21);
        factorLabel2 = (TextView) findViewById(R.id.c22);
        factorLabel3 = (TextView) findViewById(R.id.c23);
        factorLabel4 = (TextView) findViewById(R.id.c24);
        weightFactorLabel = (TextView) findViewById(R.id.c25);
        TextView concreteVr = (TextView) findViewById(R.id.c26);
        TextView cementVr = (TextView) findViewById(R.id.c27);
        meterUnitLabel = (TextView) findViewById(R.id.m);
        feetUnitLabel = (TextView) findViewById(R.id.ft);
        yardUnitLabel = (TextView) findViewById(R.id.yrd);
        brassUnitLabel = (TextView) findViewById(R.id.brass);
        admixtureInput = (EditText) findViewById(R.id.admixture);
        lengthInput = (EditText) findViewById(R.id.enter_value);
        widthInput = (EditText) findViewById(R.id.enter_value2);
        heightInput = (EditText) findViewById(R.id.enter_value3);
        sideAInput = (EditText) findViewById(R.id.enter_value4);
        sideBInput = (EditText) findViewById(R.id.enter_value55);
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
        concreteVolume2 = (TextView) findViewById(R.id.concrete_volume2);
        cementVolume2 = (TextView) findViewById(R.id.cement_volume2);
        sandVolume2 = (TextView) findViewById(R.id.sand_volume2);
        aggregateVolume2 = (TextView) findViewById(R.id.aggregate_volume2);
        waterVolume2 = (TextView) findViewById(R.id.water_volume2);
        cementBag2 = (TextView) findViewById(R.id.cement_bag2);
        cementBagCost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        concreteCostResult2 = (TextView) findViewById(R.id.concrete_cost2);
        concreteWeight2 = (TextView) findViewById(R.id.concrete_weight2);
        concreteDryVolume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        cementWeight2 = (TextView) findViewById(R.id.cement_weight2);
        concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        cementBag3 = (TextView) findViewById(R.id.cement_bag3);
        cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        concreteCostResult3 = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3 = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3 = (TextView) findViewById(R.id.cement_weight3);
        // The grade list starts with a "Grade" heading at position 0, and the grade listener maps
        // positions 1 to 6 to mix ratios.
        gradeSpinner = (Spinner)findViewById(R.id.spinner_grade);
        // Two more grades are appended to the list returned by CalcHelper.j, making seven items
        // for positions 0 to 6.
        ArrayList<String> spinnerList2 = CalcHelper.j("Grade", "M5", "M7.5","M10","M15");
        spinnerList2.add("M20");
        spinnerList2.add("M25");

        ArrayAdapter<String> aa2 = new ArrayAdapter<String>(this,R.layout.spinner_item_black, spinnerList2);
        aa2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(aa2);

        // fills in the mix ratio of the chosen grade and recalculates
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // Each position from 1 to 6 writes a fixed cement:sand:aggregate ratio and
                // recalculates; for example, position 3 gives 1:3:6. Position 0 changes nothing,
                // so ratios the user typed are kept.
                selectedGradeItem =
                        arg0.getItemAtPosition(arg2);
                if(arg2==1){
                    cementInput.setText("1");
                    sandInput.setText("5");
                    aggregateInput.setText("10");
                    calculateButton.performClick();

                }
                else if(arg2==2){
                    cementInput.setText("1");
                    sandInput.setText("4");
                    aggregateInput.setText("8");
                    calculateButton.performClick();

                }
                else if(arg2==3){
                    cementInput.setText("1");
                    sandInput.setText("3");
                    aggregateInput.setText("6");
                    calculateButton.performClick();

                }
                else if(arg2==4){
                    cementInput.setText("1");
                    sandInput.setText("2");
                    aggregateInput.setText("4");
                    calculateButton.performClick();

                }
                else if(arg2==5){
                    cementInput.setText("1");
                    sandInput.setText("1.5");
                    aggregateInput.setText("3");
                    calculateButton.performClick();

                }
                else if(arg2==6){
                    cementInput.setText("1");
                    sandInput.setText("1");
                    aggregateInput.setText("2");
                    calculateButton.performClick();

                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // The steel list has two entries, and their positions index percentOfSteel {0.01, 0.015}
        // in the calculation. Adding an entry here requires a matching percentage there.
        ArrayList<String> spinnerList = new ArrayList<>();
        spinnerList.add("1 % Steel");
        spinnerList.add("1.5 % Steel");
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,R.layout.spinner_item_black, spinnerList);
        aa.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelTypeSpinner.setAdapter(aa);

        // recalculates when the steel percentage changes
        steelTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // Only recalculates; the steel percentage is read from the spinner position inside
                // the calculate listener.
                calculateButton.performClick();

            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Length units in the order m, ft, yrd, inch, cm, mm. This order matches valuesForLength,
        // where index 1 divides by 3.28084 for feet.
        lengthUnitSpinner = (Spinner) findViewById(R.id.spinner_1);
        List<String> list = CalcHelper.j("m", "ft", "yrd", "inch","cm");
        list.add("mm");

        ArrayAdapter<String> dataAdapter= new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        lengthUnitSpinner.setAdapter(dataAdapter);

        // A one-element array holds the preferences, so the anonymous listener can replace the
        // reference while the local variable stays final.
        final SharedPreferences []sharedPreference= { getSharedPreferences("spinner1", Context.MODE_PRIVATE)} ;

        // Restores the last saved length unit position, defaulting to 0, before the listener is
        // attached.
        final int val = sharedPreference[0].getInt("last_val1", 0);

        lengthUnitSpinner.setSelection(val);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Stores the new position under "last_val1" through CalcHelper.k, then
                // recalculates, so the unit choice and the result stay in step.
                sharedPreference[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreference[0],"last_val1",i);
                // Do calculation here on change in spinner selection
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Side a and side b use the width spinner's list and adapter, so all three share the same
        // unit order and conversion table layout.
        sideAUnitSpinner = (Spinner) findViewById(R.id.spinner_4);
        sideBUnitSpinner = (Spinner) findViewById(R.id.spinner_55);

        widthUnitSpinner = (Spinner) findViewById(R.id.spinner_2);
        List<String> list1 = CalcHelper.j("m", "ft", "yrd", "inch","cm");
        list1.add("mm");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, list1);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);

        widthUnitSpinner.setAdapter(dataAdapter1);

        // One adapter instance serves width, side a and side b, so any edit to list1 affects all
        // three spinners.
        sideAUnitSpinner.setAdapter(dataAdapter1);
        sideBUnitSpinner.setAdapter(dataAdapter1);

        // Width, side a and side b positions share the "spinner2" file under separate keys:
        // last_val2, last_val4 and last_val55.
        final SharedPreferences []sharedPreference2= { getSharedPreferences("spinner2", Context.MODE_PRIVATE)} ;

        final int val1 = sharedPreference2[0].getInt("last_val2", 0);

        widthUnitSpinner.setSelection(val1);
        widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                sharedPreference2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreference2[0],"last_val2",i);
                // Do calculation here on change in spinner selection
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The same one-element holder is reused for side a's key "last_val4" in the "spinner2"
        // file.
        sharedPreference2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

        // Restored side a position; 0 when nothing is saved.
        final int val2 = sharedPreference2[0].getInt("last_val4", 0);

        sideAUnitSpinner.setSelection(val2);
        sideAUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                sharedPreference2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreference2[0],"last_val4",i);
                // Do calculation here on change in spinner selection
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The same holder is reused again for side b's key "last_val55".
        sharedPreference2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

        final int val4 = sharedPreference2[0].getInt("last_val55", 0);

        sideBUnitSpinner.setSelection(val4);
        sideBUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                sharedPreference2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreference2[0],"last_val55",i);
                // Do calculation here on change in spinner selection
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Height units run in the reverse order: mm, cm, inch, ft, yrd, m. valuesForHeight is
        // built in that same reversed order, so index 0 divides by 1000 and index 5 is metres.
        heightUnitSpinner = (Spinner) findViewById(R.id.spinner_3);
        // The list comes from CalcHelper.j, with "m" appended as the last position, index 5.
        List<String> list2= CalcHelper.j("mm", "cm", "inch", "ft", "yrd");
        list2.add("m");

        ArrayAdapter<String> dataAdapter3= new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);

        heightUnitSpinner.setAdapter(dataAdapter3);

        final SharedPreferences []sharedPreference3= { getSharedPreferences("spinner3", Context.MODE_PRIVATE)} ;

        final int val3 = sharedPreference3[0].getInt("last_val3", 0);

        // Height keeps its own file "spinner3" and key "last_val3".
        heightUnitSpinner.setSelection(val3);
        heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                sharedPreference3[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreference3[0],"last_val3",i);
                // Do calculation here on change in spinner selection
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        final ArrayList<String> weightList = new ArrayList<>();
        weightList.add("per m\u00B3");
        weightList.add("per ft\u00B3");
        weightList.add("per yrd\u00B3");
        weightList.add("per brass");


        ArrayAdapter<String> weightAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item, weightList);
        weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        SharedPreferences []sharedPreference4= { getSharedPreferences("spinner4", Context.MODE_PRIVATE)} ;

        int val5 = sharedPreference4[0].getInt("last_val4", 0);


        // Bag-weight unit spinner. Its position indexes valuesForWeight, where index 0 keeps the
        // typed bag weight and index 1 divides it by 2.204.
        weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        List<String> list22 = CalcHelper.g("kg", "lb");


        ArrayAdapter<String> dataAdapter33 = new ArrayAdapter<String>(this, R.layout.spinner_item, list22);
        dataAdapter33.setDropDownViewResource(R.layout.spinner_dropdown_item);

        weightUnitSpinner.setAdapter(dataAdapter33);

        // The bag-weight unit position is stored in "spinner5" under "last_val5" and restored
        // here.
        final SharedPreferences []sharedPreference5= { getSharedPreferences("spinner5", Context.MODE_PRIVATE)} ;

        final int val6 = sharedPreference5[0].getInt("last_val5", 0);

        weightUnitSpinner.setSelection(val6);
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                sharedPreference5[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreference5[0],"last_val5",i);
                // Do calculation here on change in spinner selection
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // Opens the full-screen price dialog. Any exception while building it is swallowed, so a
        // failure leaves the screen unchanged.
        TextView setPrice = (TextView) findViewById(R.id.set_price);
        setPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showSetPriceDialog(Box_Calvert_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        });

        // Central calculation. It validates the required fields, converts the dimensions to
        // metres, derives volumes, weights and costs, formats each result with "#,###.##", and
        // resizes the four chart bars. All other controls trigger it through performClick().
        calculateButton.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Any exception in the calculation, such as a NumberFormatException from a
                    // ratio field holding ".", is swallowed. The previous results then stay on
                    // screen.
                    try {

                    // The combined check lists twelve required fields. Side b is not among them,
                    // and cement bag price is not either.
                    if(lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || heightInput.getText().toString().equals("") ||sideAInput.getText().toString().equals("") ||

                            cementInput.getText().toString().equals("") || sandInput.getText().toString().equals("") ||
                            aggregateInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") ||
                            dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")
                            || quantityInput.getText().toString().equals("") || admixtureInput.getText().toString().equals("")){

                        // Only the first empty field in this order gets an error mark before
                        // returning: quantity, length, width, height, side a, cement, sand,
                        // aggregate, bag weight, dry volume, water-cement ratio, admixture.
                        // Quantity is checked first, although it appears late in the combined
                        // condition.
                        if(TextUtils.isEmpty(quantityInput.getText().toString())){
                            quantityInput.setError("Enter Value");
                            return;

                        }else if(TextUtils.isEmpty(lengthInput.getText().toString())) {
                        lengthInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(widthInput.getText().toString())) {
                        widthInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(heightInput.getText().toString())) {
                        heightInput.setError("Enter Value");
                        return;
                    }else if(TextUtils.isEmpty(sideAInput.getText().toString())) {
                        sideAInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(cementInput.getText().toString())) {
                        cementInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(sandInput.getText().toString())) {
                        sandInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(aggregateInput.getText().toString())) {
                        aggregateInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(cementBagWeightInput.getText().toString())) {
                        cementBagWeightInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(dryVolumeInput.getText().toString())) {
                        dryVolumeInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(waterCementRatioInput.getText().toString())) {
                        waterCementRatioInput.setError("Enter Value");
                        return;

                    }else if(TextUtils.isEmpty(admixtureInput.getText().toString())) {
                        admixtureInput.setError("Enter Value");
                        return;

                    }
                }else {

                        // Hides the keyboard. getCurrentFocus() can return null, and the inner
                        // catch keeps that from aborting the calculation.
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }


                        String lengthValue = lengthInput.getText().toString();
                        String widthValue = widthInput.getText().toString();
                        String heightValue = heightInput.getText().toString();

                        String cementValue = cementInput.getText().toString();
                        String sandValue = sandInput.getText().toString();
                        String aggregateValue = aggregateInput.getText().toString();
                        String cementBagValue = cementBagWeightInput.getText().toString();
                        String quantityValue = quantityInput.getText().toString();
                        String cementPriceValue = cementBagPriceInput.getText().toString();
                        String waterCementRatioValue = waterCementRatioInput.getText().toString();
                        String dryVolumeValue = dryVolumeInput.getText().toString();
                        String admixtureValue = admixtureInput.getText().toString();


                        // Selected positions are used directly as array indices below. Each
                        // spinner's item order must therefore match its conversion array, and a
                        // position outside the array throws into the outer catch.
                        int lengthUnitId = lengthUnitSpinner.getSelectedItemPosition();
                        int widthUnitId = widthUnitSpinner.getSelectedItemPosition();
                        int heightUnitId = heightUnitSpinner.getSelectedItemPosition();
                        int sideAUnitId = sideAUnitSpinner.getSelectedItemPosition();
                        int sideBUnitId = sideBUnitSpinner.getSelectedItemPosition();

                        int weightUnitId = weightUnitSpinner.getSelectedItemPosition();

                        // The "0" prefix lets inputs such as ".5" parse as "0.5" = 0.5, while
                        // "2.5" becomes "02.5" = 2.5.
                        double val1 = Double.parseDouble("0" + lengthValue);
                        double val2 = Double.parseDouble("0" + widthValue);
                        double val3 = Double.parseDouble("0" + heightValue);
                        double val33 = Double.parseDouble("0" + sideAInput.getText().toString());
                        double val333 = Double.parseDouble("0" + sideBInput.getText().toString());
                        

                        // These fields are parsed without the "0" prefix. Text that is not a
                        // number, such as ".", throws and ends the calculation through the outer
                        // catch.
                        double cemValue = Double.parseDouble(cementValue);
                        double sandValu = Double.parseDouble(sandValue);
                        double aggValue = Double.parseDouble(aggregateValue);
                        double bagValue = Double.parseDouble(cementBagValue);
                        double drVolume = Double.parseDouble(dryVolumeValue);
                        double qntValue = Double.parseDouble("0" + quantityValue);
                        double cbpValue = Double.parseDouble("0" + cementPriceValue);
                        double wcrValue = Double.parseDouble(waterCementRatioValue);
                        double admixtureVa = Double.parseDouble(admixtureValue);


                        // s_concrete1 is read here as a float, defaulting to 0, and is read again
                        // below as concrete1.
                        SharedPreferences sharedPreferences = Box_Calvert_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        float savedConcreteRate = sharedPreferences.getFloat("s_concrete1", 0);


                        // Double.valueOf accepts a trailing "d", so label text like "35.315d"
                        // parses as 35.315.
                        double concreteFactor1 = Double.valueOf(factorLabel1.getText()
                                .toString());

                        Double.valueOf(factorLabel2.getText()
                                .toString()).doubleValue();
                        double concreteFactor3 = Double.valueOf(factorLabel3.getText()
                                .toString());


                        // Converts each entry to metres. Index 0 is metres, 1 divides by 3.28084
                        // (feet), 2 by 1.09361 (yards), 3 by 39.3701 (inches), 4 by 100 (cm) and 5
                        // by 1000 (mm). For example, 10 ft gives 3.048 m.
                        final double[] valuesForLength = {val1, val1 / 3.28084, val1 / 1.09361, val1 / 39.3701, val1 / 100, val1 / 1000};
                        final double[] valuesForWidth = {val2, val2 / 3.28084, val2 / 1.09361, val2 / 39.3701, val2 / 100, val2 / 1000};
                        // Built in the height spinner's reversed order. For example, 300 entered
                        // at position 0 (mm) gives 0.3 m, and position 5 leaves the value as
                        // metres.
                        final double[] valuesForHeight = {val3/ 1000, val3/ 100, val3/ 39.3701, val3/ 3.28084, val3/ 1.09361, val3};
                        final double[] valuesForSideA = {val33, val33 / 3.28084, val33 / 1.09361, val33 / 39.3701, val33 / 100, val33 / 1000};
                        final double[] valuesForSideB = {val333, val333 / 3.28084, val333 / 1.09361, val333 / 39.3701, val333 / 100, val333 / 1000};


                        // Bag weight for the bag count. Index 1 divides by 2.204, so 110.2 becomes
                        // 50.
                        final double[] valuesForWeight = {bagValue, bagValue / 2.204};


                        // From here on, length, width, height, sideAr and sideBr are in metres,
                        // whatever units were chosen.
                        double length = valuesForLength[lengthUnitId];
                        double width = valuesForWidth[widthUnitId];
                        double height = valuesForHeight[heightUnitId];
                        double sideAr = valuesForSideA[sideAUnitId];
                        double sideBr = valuesForSideB[sideBUnitId];

                        // Worked case: L=10, w=2, h=2, a=b=1.5, quantity 1 gives 40 − 22.5 = 17.5
                        // m³. A void larger than the outer box gives a negative volume, which
                        // flows into every result.
                        double concreteVolume = ((length * width * height) -(sideAr*sideBr*length))* qntValue;    // concreteVolume = (l*w*h- a*b*l) * quantity
                        // Scales to the selected volume unit with factorLabel1. For example, 17.5
                        // m³ × 35.315 = 618.01 ft³, or × 0.353 = 6.18 brass.
                        double modifiedConcreteVolume = concreteVolume * concreteFactor1;
                        // Dry volume multiplies the displayed volume by the dry-volume input. For
                        // example, 17.5 × 1.54 = 26.95 when metres are selected.
                        double dryConcreteVolume = modifiedConcreteVolume * drVolume;

                        concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(modifiedConcreteVolume)));
                        concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryConcreteVolume)));

                        // The value from CalcHelper.a, computed from the three ratio parts and the
                        // admixture, is the divisor for each material's share below.
                        double sum =CalcHelper.a(cemValue,sandValu,aggValue,admixtureVa);

                        // Cement gets cemValue/sum of the dry volume in the display unit, so this
                        // figure follows the m/ft/yrd/brass choice.
                        double cementVolumeVar =  (cemValue / sum) * dryConcreteVolume;
                        cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolumeVar)));
                        // Dry volume in cubic metres, without factorLabel1. The weights and
                        // rate-based costs below use it so they do not depend on the display unit.
                        double dryConcreteVolumeOne = concreteVolume* drVolume;
                        double cementDensity = 1440.0;

                        // Cement mass in kg, using a density of 1440 per cubic metre on the metric
                        // dry volume. For example, a cement share of 0.35 m³ gives 504 kg.
                        double cementWeightVar = (cemValue / sum) * dryConcreteVolumeOne * cementDensity;
                        // Only the displayed cement weight is scaled by factorLabel3 (2.20462 for
                        // ft, 0.001 for brass). The unscaled kg value feeds water, bags and cement
                        // quantity.
                        cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeightVar*concreteFactor3)));

                        double sandDryVolVar = (sandValu / sum) *dryConcreteVolume;
                        sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandDryVolVar)));

                        double aggregateDryVolVar = (aggValue / sum) * dryConcreteVolume;
                        aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateDryVolVar)));

                        // Water is the metric cement weight times the water-cement ratio. For
                        // example, 504 × 0.45 = 226.8, labelled Liter.
                        double waterVolumeVar = cementWeightVar* wcrValue;
                        waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(waterVolumeVar)));

                        waterVolume3.setText("Liter");
                        // Bags equal the kg cement weight divided by the bag weight in kg. For
                        // example, 504 / 50 = 10.08 bags.
                        double cementBagsVar = cementWeightVar/valuesForWeight[weightUnitId];
                        cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBagsVar)));
                        cementBag3.setText("bags");
                        // The caption is rebuilt with the typed bag weight and unit, giving text
                        // like "Cement bags (50 kg)".
                        String cementBagWeightUnit = weightUnitSpinner.getSelectedItem().toString();
                        String bagWeightValue = cementBagWeightInput.getText().toString();

                        cementBag1.setText("Cement bags ("+bagWeightValue + " " + cementBagWeightUnit + ")");

                        // Bag count times the typed bag price, which is 0 when the price field is
                        // blank. For example, 10.08 × 8 = 80.64.
                        double cementPur = cementBagsVar*cbpValue;
                        cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementPur)));
                        cementBagCost3.setText("$");


                        // This multiplies the stored s_concrete1 value by the concrete volume in cubic
                        // metres, without the display unit factor.
                        double modifiedConcreteVolumePrice = savedConcreteRate * concreteVolume;
                        concreteCostResult2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(modifiedConcreteVolumePrice)));
                        concreteCostResult3.setText("$");


                        // factorLabel4 converts the surface area to the display unit, for example
                        // 10.7639 for ft² and 1.196 for yrd².
                        double wgFa = Double.parseDouble(factorLabel4.getText().toString());
                        // Sum of the box's four outer faces along its length and ends plus the
                        // void faces, times quantity. For example, 40 + 8 + 30 + 6 = 84 m² for the
                        // sizes above. The same area drives formwork cost.
                        double quantityWeight = (length*height*2 + height*width*2 + length*sideAr*2 + width*sideBr*2) * qntValue;
                        concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(quantityWeight*wgFa)));



                        // The weight-unit factor set by the kg, lb, tonne and US-ton buttons,
                        // applied to every material weight below.
                        double totalParameterValue  = Double.parseDouble(weightFactorLabel.getText().toString());

                        double val = 2400;
                        double sandDensity = 1600;
                        double aggregateDensity = 1750;


                        // Concrete mass uses 2400 per cubic metre on the undisplayed volume. For
                        // example, 17.5 × 2400 = 42,000 kg, or 42 at the tonne factor 0.001.
                        double concreteQuantityWeight = (val) * concreteVolume * totalParameterValue ;
                        concreteQuantity2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteQuantityWeight)));

                        double weightfactor0 = Double.parseDouble(weightFactorLabel.getText().toString());

                        // The same factor is parsed again from weightFactorLabel; it equals
                        // totalParameterValue.
                        double cementQuantityWeight = cementWeightVar * weightfactor0;
                        cementQuantity2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementQuantityWeight)));

                        // Sand and aggregate masses use the metric dry volume with densities 1600
                        // and 1750 rather than the displayed volumes.
                        double sandQuantityWeight = (sandValu / sum) * dryConcreteVolumeOne * sandDensity * totalParameterValue ;
                        sandQuantity2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandQuantityWeight)));

                        double aggregateQuantityWeight = (aggValue / sum) * dryConcreteVolumeOne* aggregateDensity * totalParameterValue ;
                        aggregateQuantity2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateQuantityWeight)));


                        // Admixture weight comes from CalcHelper.m with the same divisor, the
                        // metric dry volume, cement density and weight factor.
                        double admixtureWeight = CalcHelper.m(admixtureVa, sum, dryConcreteVolumeOne, cementDensity, totalParameterValue);
                        admixtureQuantity2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));

                        // Steel mass uses a density of 7850 per cubic metre. For example, at the
                        // 1% position, 0.01 × 17.5 × 7850 gives 1373.75 before the weight factor
                        // is applied.
                        double densityOfSteel = 7850;
                        double[] percentOfSteel= {0.01,0.015};
                        int steelPercentId=steelTypeSpinner.getSelectedItemPosition();
                        // The steel spinner position picks the percentage. A position past index 1
                        // would throw into the outer catch.
                        double steelWeight = CalcHelper.b(percentOfSteel[steelPercentId], concreteVolume, densityOfSteel, totalParameterValue);
                        steelQuantity2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelWeight)));


                        // Rates are read as floats from "MyPrefsFile". Each defaults to 0,
                        // so every cost stays 0 until a rate has been stored under these keys.
                        SharedPreferences sharedPreferences1 = Box_Calvert_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        float cement1 = sharedPreferences1.getFloat("s_bag1", 0);
                        float sand1 = sharedPreferences1.getFloat("s_sand1", 0);
                        float aggregate1= sharedPreferences1.getFloat("s_aggregate1", 0);
                        float concrete1 = sharedPreferences1.getFloat("s_concrete1", 0);
                        float formwork1 = sharedPreferences1.getFloat("s_formwork1", 0);
                        float steel1 = sharedPreferences1.getFloat("s_steel1", 0);


                        // Float rates are widened to double before use. A float such as 0.1f does
                        // not widen to exactly 0.1, so costs can differ in distant decimals.
                        double cementUnitPrice = cement1;
                        double concreteUnitPrice = concrete1;
                        double sandUnitPrice = sand1;
                        double aggregateUnitPrice = aggregate1;
                        double steelUnitPrice = steel1;
                        double formworkUnitPrice = formwork1;


                        // The concrete rate is applied per cubic metre of undisplayed volume. This
                        // is the same product shown in concreteCostResult2 above.
                        double concretePrice = concreteUnitPrice * concreteVolume;
                        concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concretePrice)));

                        // Cement cost is the rate per bag times the bag count, independent of the
                        // typed bag price used for cementBagCost2.
                        double cementPrice = cementUnitPrice * cementBagsVar;
                        cementCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementPrice)));

                        // Sand and aggregate costs apply their rates to metric dry volumes. For
                        // example, a 0.7 m³ sand share at a rate of 30 gives 21.
                        double sandPrice = sandUnitPrice * ((sandValu / sum) * dryConcreteVolumeOne);
                        sandCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandPrice)));

                        double aggregatePrice = aggregateUnitPrice * ((aggValue / sum) * dryConcreteVolumeOne);
                        aggregateCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregatePrice)));

                        // Steel cost is mass in kg times the rate. It uses the same percentage,
                        // volume and density as the steel weight, but without the weight factor.
                        double steelP = percentOfSteel[steelPercentId] ;
                        double steelPrice = steelP*concreteVolume  * densityOfSteel*steelUnitPrice;
                        steelCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelPrice)));

                        // Formwork cost applies the rate to the metric surface area, not the
                        // displayed one. For example, 84 m² × 5 = 420.
                        double formworkPrice = quantityWeight *formworkUnitPrice;
                        formworkCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkPrice)));

                        // The total uses the currency text already on the cement cost label, which
                        // onCreate copies from the saved symbol.
                        String currencySymbol = cementCost3.getText().toString();
                        // CalcHelper.p combines the six cost figures into the number shown as
                        // Total Cost.
                        double totalPrice = CalcHelper.p(concretePrice,cementPrice,sandPrice,aggregatePrice,steelPrice,formworkPrice);
                        totalCostView.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalPrice) + " " + currencySymbol));

                        // size the graph layout to its content
                        int idd = R.id.graph_layout_design;
                        // The chart container is set to wrap its content so the resized bars below
                        // fit.
                        RelativeLayout  llll = (RelativeLayout) findViewById(idd);
                        ViewGroup.LayoutParams layoutParams = llll.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;

                        // The current volume unit text is wrapped in a black font tag, so each bar
                        // caption reads like "17.5 m³" through Html.fromHtml.
                        String temp =  wrapInFontColor(concreteVolume3.getText().toString(),"#000000");

                        TextView line1Text = (TextView) findViewById(R.id.line1_text);
                        TextView line2Text = (TextView) findViewById(R.id.line2_text);
                        TextView line3Text = (TextView) findViewById(R.id.line3_text);
                        TextView line4Text = (TextView) findViewById(R.id.line4_text);

                        final TextView line1 = (TextView) findViewById(R.id.line1);
                        final TextView line2 = (TextView) findViewById(R.id.line2);
                        final TextView line3 = (TextView) findViewById(R.id.line3);
                        final TextView line4 = (TextView) findViewById(R.id.line4);

                        line1Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(modifiedConcreteVolume)+" "+temp));
                        line2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateDryVolVar)+" "+temp));
                        line3Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandDryVolVar)+" "+temp));
                        line4Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolumeVar)+" "+temp));

                        // The value from CalcHelper.a on the four volumes is the divisor for each
                        // bar's percentage.
                        double sumSum = CalcHelper.a(modifiedConcreteVolume,cementVolumeVar,sandDryVolVar,aggregateDryVolVar);

                        // Each bar's percentage is its volume over that divisor × 100. A divisor
                        // of 0 yields NaN or infinity, and the int cast turns NaN into 0.
                        double line1Per = modifiedConcreteVolume/sumSum *100;
                        double line2Per = aggregateDryVolVar/sumSum*100;
                        double line3Per = sandDryVolVar/sumSum*100;
                        double line4Per = cementVolumeVar/sumSum*100;
                        // each graph bar's height follows its share of the total
                        ViewGroup.LayoutParams layoutParams1 = line1.getLayoutParams();
                        // Height is the percentage × 8 in pixels. For example, 50% gives 400 px.
                        // Setting the params again makes the view re-lay itself out.
                        layoutParams1.height= (int) (line1Per*8);
                        line1.setLayoutParams(layoutParams1);

                        ViewGroup.LayoutParams layoutParams2 = line2.getLayoutParams();
                        layoutParams2.height= (int) (line2Per*8);
                        line2.setLayoutParams(layoutParams2);

                        ViewGroup.LayoutParams layoutParams3 = line3.getLayoutParams();
                        layoutParams3.height= (int) (line3Per*8);
                        line3.setLayoutParams(layoutParams3);

                        ViewGroup.LayoutParams layoutParams4 = line4.getLayoutParams();
                        layoutParams4.height= (int) (line4Per*8);
                        line4.setLayoutParams(layoutParams4);
                    }

                } catch (Exception e){

                }
            }
        });
                
        // Metres is shown as selected on start. The factor labels keep their layout values until a
        // unit button is clicked.
        meterUnitLabel.setBackgroundResource(R.color.sel_color44);
        // Each volume-unit button highlights itself, dims the other three, writes the four factor
        // labels and the unit captions, then recalculates. The calculation reads those labels, so
        // the text must be written before performClick().
        meterUnitLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    meterUnitLabel.setBackgroundResource(R.color.sel_color44);
                    feetUnitLabel.setBackgroundResource(R.color.color44);
                    yardUnitLabel.setBackgroundResource(R.color.color44);
                    brassUnitLabel.setBackgroundResource(R.color.color44);
                    // Metres uses factor 1 for every scale. The "d" suffix is accepted by
                    // Double.valueOf when the calculation parses it.
                    factorLabel1.setText("1d");
                    factorLabel2.setText("1d");
                    factorLabel3.setText("1d");
                    factorLabel4.setText("1d");
                    concreteVolume3.setText("m\u00B3");
                    concreteDryVolume3.setText("m\u00B3");
                    cementVolume3.setText("m\u00B3");
                    sandVolume3.setText("m\u00B3");
                    aggregateVolume3.setText("m\u00B3");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("m\u00B2");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });

        // Feet option for the displayed volume, cement weight and area.
        feetUnitLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    feetUnitLabel.setBackgroundResource(R.color.sel_color44);
                    meterUnitLabel.setBackgroundResource(R.color.color44);
                    yardUnitLabel.setBackgroundResource(R.color.color44);
                    brassUnitLabel.setBackgroundResource(R.color.color44);
                    // The volume factor 35.315 turns m³ into ft³, 2.20462 turns kg into lb for
                    // cement weight, and 10.7639 turns m² into ft². factorLabel2 is set, but its
                    // parsed value is not stored.
                    factorLabel1.setText("35.315d");
                    factorLabel2.setText("3.281d");
                    factorLabel3.setText("2.20462d");
                    factorLabel4.setText("10.7639");
                    concreteVolume3.setText("ft\u00B3");
                    concreteDryVolume3.setText("ft\u00B3");
                    cementVolume3.setText("ft\u00B3");
                    sandVolume3.setText("ft\u00B3");
                    aggregateVolume3.setText("ft\u00B3");
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft\u00B2");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });

        // Yard option. The cement weight keeps factor 1 and the label "kg".
        yardUnitLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    yardUnitLabel.setBackgroundResource(R.color.sel_color44);
                    meterUnitLabel.setBackgroundResource(R.color.color44);
                    feetUnitLabel.setBackgroundResource(R.color.color44);
                    brassUnitLabel.setBackgroundResource(R.color.color44);
                    // The volume factor 1.3075 turns 17.5 m³ into 22.88 yrd³, and 1.196 turns 84
                    // m² into 100.46 yrd².
                    factorLabel1.setText("1.3075d");
                    factorLabel2.setText("1.09361d");
                    factorLabel3.setText("1d");
                    factorLabel4.setText("1.196");
                    concreteVolume3.setText("yrd\u00B3");
                    concreteDryVolume3.setText("yrd\u00B3");
                    cementVolume3.setText("yrd\u00B3");
                    sandVolume3.setText("yrd\u00B3");
                    aggregateVolume3.setText("yrd\u00B3");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("yrd\u00B2");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });

        // Brass option. Area is left in m², and cement weight is scaled to the "ton" label.
        brassUnitLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    brassUnitLabel.setBackgroundResource(R.color.sel_color44);
                    meterUnitLabel.setBackgroundResource(R.color.color44);
                    feetUnitLabel.setBackgroundResource(R.color.color44);
                    yardUnitLabel.setBackgroundResource(R.color.color44);
                    // The volume factor is 0.353, cement weight is multiplied by 0.001, and area
                    // is unscaled.
                    factorLabel1.setText("0.353d");
                    factorLabel2.setText("1d");
                    factorLabel3.setText("0.001d");
                    factorLabel4.setText("1");
                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeight3.setText("ton");
                    concreteWeight3.setText("m\u00B2");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });

        // kg is highlighted at start. Each of the four weight buttons sets weightFactorLabel and
        // the six weight unit captions, then recalculates.
        kgButton.setBackgroundResource(R.color.sel_color44);
        kgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    kgButton.setBackgroundResource(R.color.sel_color44);
                    lbButton.setBackgroundResource(R.color.color44);
                    tonneButton.setBackgroundResource(R.color.color44);
                    usTonButton.setBackgroundResource(R.color.color44);
                    // Factor 1 keeps the calculated masses in kg.
                    weightFactorLabel.setText("1");
                    concreteQuantity3.setText("kg");
                    cementQuantity3.setText("kg");
                    sandQuantity3.setText("kg");
                    aggregateQuantity3.setText("kg");
                    steelQuantity3.setText("kg");
                    admixtureQuantity3.setText("kg");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });

        lbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    lbButton.setBackgroundResource(R.color.sel_color44);
                    kgButton.setBackgroundResource(R.color.color44);
                    tonneButton.setBackgroundResource(R.color.color44);
                    usTonButton.setBackgroundResource(R.color.color44);
                    // 2.2046 converts kg to lb. For example, 42,000 kg shows as 92,593.2.
                    weightFactorLabel.setText("2.2046");
                    concreteQuantity3.setText("lb");
                    cementQuantity3.setText("lb");
                    sandQuantity3.setText("lb");
                    aggregateQuantity3.setText("lb");
                    steelQuantity3.setText("lb");
                    admixtureQuantity3.setText("lb");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });

        tonneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    tonneButton.setBackgroundResource(R.color.sel_color44);
                    kgButton.setBackgroundResource(R.color.color44);
                    lbButton.setBackgroundResource(R.color.color44);
                    usTonButton.setBackgroundResource(R.color.color44);
                    // 0.001 converts kg to tonnes. For example, 42,000 kg shows as 42.
                    weightFactorLabel.setText("0.001");
                    concreteQuantity3.setText("tonne");
                    cementQuantity3.setText("tonne");
                    sandQuantity3.setText("tonne");
                    aggregateQuantity3.setText("tonne");
                    steelQuantity3.setText("tonne");
                    admixtureQuantity3.setText("tonne");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });
        usTonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    usTonButton.setBackgroundResource(R.color.sel_color44);
                    kgButton.setBackgroundResource(R.color.color44);
                    lbButton.setBackgroundResource(R.color.color44);
                    tonneButton.setBackgroundResource(R.color.color44);
                    // 0.001102 converts kg to US tons. For example, 42,000 kg shows as 46.28.
                    weightFactorLabel.setText("0.001102");
                    concreteQuantity3.setText("US ton");
                    cementQuantity3.setText("US ton");
                    sandQuantity3.setText("US ton");
                    aggregateQuantity3.setText("US ton");
                    steelQuantity3.setText("US ton");
                    admixtureQuantity3.setText("US ton");
                    calculateButton.performClick();
                }
                catch (Exception k){
                }
            }
        });




        // The currency symbol is kept in the default SharedPreferences under
        // "save_currency_symbol" and restored into this field.
        EditText currencyInput = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String savedCurrencySymbol = defaultSharedPreferences.getString("save_currency_symbol", "");
        currencyInput.setText(savedCurrencySymbol);
        // Each edit is passed to CalcHelper.l with the editor and key, after the text has changed.
        currencyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                CalcHelper.l(editable,editor,"save_currency_symbol");
            }
        });

        // The cost unit labels take the symbol once here. A later edit is not copied to these
        // labels until onCreate runs again, though the total reads whatever cementCost3 shows.
        String currencySymbol = currencyInput.getText().toString();
        concreteCost3.setText(currencySymbol);
        aggregateCost3.setText(currencySymbol);
        sandCost3.setText(currencySymbol);
        cementCost3.setText(currencySymbol);
        steelCost3.setText(currencySymbol);
        formworkCost3.setText(currencySymbol);



        // Builds a plain-text summary from the current inputs and on-screen results and hands it
        // to a share chooser via ACTION_SEND.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sharing is blocked with a toast only when one of these eight fields is
                    // empty. Otherwise the current result labels are sent, even if no calculation
                    // has run since the inputs changed.
                    if( lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || cementInput.getText().toString().equals("") ||
                            sandInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("")
                            || cementBagWeightInput.getText().toString().equals("") || aggregateInput.getText().toString().equals("")
                            || waterCementRatioInput.getText().toString().equals("")){

                        Toast.makeText(Box_Calvert_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    }else {

                    // Unit text comes from each spinner's selected item, so the summary shows the
                    // unit names the user sees.
                    String lengthUnit = lengthUnitSpinner.getSelectedItem().toString();
                    String lengthValue = lengthInput.getText().toString();

                    String widthUnit = widthUnitSpinner.getSelectedItem().toString();
                    String widthValue = widthInput.getText().toString();

                    String heightUnit = heightUnitSpinner.getSelectedItem().toString();
                    String heightValue = heightInput.getText().toString();

                    String sidea = sideAUnitSpinner.getSelectedItem().toString();
                    String sideA = sideAInput.getText().toString();

                    String cementRatio = cementInput.getText().toString();
                    String sandRatio = sandInput.getText().toString();
                    String aggregateRatio = aggregateInput.getText().toString();

                    String quantity = quantityInput.getText().toString();
                    String cementPrice = cementBagPriceInput.getText().toString();
                    String waterCementRatio = waterCementRatioInput.getText().toString();



                    // Result lines pair each caption (field 1), value (field 2) and unit (field
                    // 3). A store link is built from getPackageName() at the end.
                    String toCopy = titleTextView.getText().toString()
                            + "\n" + lengthLabel.getText().toString() + " " + lengthValue +
                            " - " + lengthUnit
                            + "\n" + widthLabel.getText().toString()  + " " + widthValue + " - " + widthUnit
                            + "\n" + heightLabel.getText().toString()  + " " + heightValue + " - " + heightUnit
                            + "\n" + sideALabel.getText().toString()  + " " + sideA + " - " + sidea
                            + "\n" + "Concrete ratio : " + cementRatio + " : " + sandRatio + " : " + aggregateRatio
                            + "\n" +"Quantity : " + quantity + ", cement bag price : " + cementPrice + ", water cement ratio " + waterCementRatio
                            + "\n\t\t\t\tResults\t\t\n"
                            + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " + concreteVolume3.getText().toString() + ". \n"
                            + cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString() + ". \n"
                            + sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString() + ". \n"
                            + aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString() + ". \n"
                            + waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString() + ". \n"
                            + cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - " + cementBag3.getText().toString() + ". \n"
                            + concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - " + concreteWeight3.getText().toString() + ". \n"
                            + "\t\t\t\t \t\t\n" +
                            "You can also try it by using " +
                            "Concrete Calculator App \n" +
                            "https://play.google.com/store/apps/details?id=" +  getPackageName() +
                            "\n\n";

                    // An implicit text/plain ACTION_SEND intent. If no app can handle it, the
                    // exception is swallowed.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, toCopy);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }} catch (Exception e) {
                }
            }
        });

        // Prints the print_layout view as a bitmap through PrintHelper, after the same kind of
        // empty-field check used by share.
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // These eight fields must be filled; height, side a and quantity are not
                    // checked here.
                    if(lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || cementInput.getText().toString().equals("") ||  sandInput.getText().toString().equals("")  ||
                            aggregateInput.getText().toString().equals("")  ||  cementBagWeightInput.getText().toString().equals("")
                            ||       dryVolumeInput.getText().toString().equals("") ||      waterCementRatioInput.getText().toString().equals("")){

                        Toast.makeText(Box_Calvert_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();

                    }else {

                    // Hides the keyboard first, so it is not open over the screen while printing.
                    // A null focus is caught.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }


                    // The printed area is whatever print_layout currently shows, so results must
                    // already be calculated.
                    View content = getWindow().getDecorView().findViewById(R.id.print_layout);


                    // The bitmap takes the view's current pixel size. A view that has not been
                    // laid out has width or height 0, which makes createBitmap throw into the
                    // outer catch.
                    Bitmap bitmap = Bitmap.createBitmap(
                            content.getWidth(),
                            content.getHeight(),
                            Bitmap.Config.ARGB_8888
                    );
                    // Drawing into a Canvas on the bitmap captures the view as it looks on screen.
                    Canvas canvas = new Canvas(bitmap);
                    content.draw(canvas);


                    // make a reference to our print helper class
                    // and set the color mode.
                    PrintHelper bitmapPrinter = new PrintHelper(Box_Calvert_Concrete_Calculator.this);
                    // SCALE_MODE_FIT scales the whole image to fit inside the page.
                    bitmapPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);

                    // The string passed as the print job name is the same fixed text on every
                    // print.
                    bitmapPrinter.printBitmap("Slab Concrete", bitmap);
                }
                }catch (Exception e){
                }
            }
        });
        
        // Shows the toolbar's up arrow, which onOptionsItemSelected turns into finish().
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * This opens a full-screen price dialog. The rate fields are filled from the string keys s_*2
     * in "MyPrefsFile", while the calculation reads the float keys s_*1. A missing key gives null,
     * which shows an empty field.
     */
    public static void showSetPriceDialog(final Box_Calvert_Concrete_Calculator sdc_activity) {
        // The dialog is owned by the passed activity and is shown at full-screen size at the end
        // of this method.
        final Dialog dialog = new Dialog(sdc_activity);
        dialog.setContentView(R.layout.set_price_layout);
        // Six rate fields and six unit spinners, paired by material: bag, sand, aggregate,
        // formwork, concrete, steel.
        final EditText bag_rate = (EditText) dialog.findViewById(R.id.bag_rate);
        final EditText sand_rate = (EditText) dialog.findViewById(R.id.sand_rate);
        final EditText aggregate_rate = (EditText) dialog.findViewById(R.id.aggregate_rate);
        final EditText form_work_rate = (EditText) dialog.findViewById(R.id.formwork_rate);
        final EditText concrete_rate = (EditText) dialog.findViewById(R.id.concrete_rate);
        final EditText steel_rate = (EditText) dialog.findViewById(R.id.steel_rate);

        // Each rate field shows its stored string. The default null is passed to setText, which
        // displays an empty field.
        SharedPreferences sharedPreferences = sdc_activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String value_bag = sharedPreferences.getString("s_bag2", null);
        String value_sand = sharedPreferences.getString("s_sand2", null);
        String value_aggregate = sharedPreferences.getString("s_aggregate2", null);
        String value_concrete = sharedPreferences.getString("s_concrete2", null);
        String value_steel = sharedPreferences.getString("s_steel2", null);
        String value_formwork = sharedPreferences.getString("s_formwork2", null);
        // Field order: bag, sand, aggregate, formwork, concrete, steel, matching the spinner list
        // below.
        bag_rate.setText(value_bag);
        sand_rate.setText(value_sand);
        aggregate_rate.setText(value_aggregate);
        form_work_rate.setText(value_formwork);
        concrete_rate.setText(value_concrete);
        steel_rate.setText(value_steel);

        // Each spinner's position is restored from "sp_sav1" and then handed to its own listener
        // class.
        final Spinner bag_rate_spinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        final Spinner sand_rate_spinner = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        final Spinner aggregate_rate_spinner = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner formwork_rate_spinner = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner concrete_rate_spinner = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner steel_rate_spinner = (Spinner) dialog.findViewById(R.id.sp_steel_rate);

        TextView save_spinner = (TextView) dialog.findViewById(R.id.save_price);



        // Steel is priced per weight unit using the list from CalcHelper.i.
        final ArrayList<String> weightList = CalcHelper.i("per kg", "per lb","per tonne", "per US ton");

        final ArrayAdapter<String> aa3 = new ArrayAdapter<String>(sdc_activity, R.layout.spinner_item, weightList);
        aa3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steel_rate_spinner.setAdapter(aa3);


        // Volume units for sand, aggregate and concrete rates, in the same order as the main
        // screen's volume options.
        final ArrayList<String> volumeList = new ArrayList<String>();
        volumeList.add("per m\u00B3");
        volumeList.add("per ft\u00B3");
        volumeList.add("per yrd\u00B3");
        volumeList.add("per brass");


        // One adapter is shared by three spinners, so changing volumeList changes all three.
        ArrayAdapter<String> volumeAdapter = new ArrayAdapter<String>(sdc_activity,R.layout.spinner_item, volumeList);
        volumeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);



        // Area units for the formwork rate, from CalcHelper.h.
        final ArrayList<String> surfaceaList = CalcHelper.h("per m\u00B2", "per ft\u00B2","per yrd\u00B2");


        ArrayAdapter<String> sideAreaAdapter = new ArrayAdapter<String>(sdc_activity,R.layout.spinner_item, surfaceaList);
        sideAreaAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);


        // The bag rate spinner uses the list from CalcHelper.f as its only choice source.
        final ArrayList<String> bagList = CalcHelper.f("per bag");


        final ArrayAdapter<String> bagAdapter = new ArrayAdapter<String>(sdc_activity,R.layout.spinner_item, bagList);
        bagAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);


        // Adapters must be set before setSelection below, or the restored positions would have no
        // items to select.
        bag_rate_spinner.setAdapter(bagAdapter);

        // Sand, aggregate and concrete share volumeAdapter, and formwork uses the area adapter.
        sand_rate_spinner.setAdapter(volumeAdapter);
        aggregate_rate_spinner.setAdapter(volumeAdapter);
        concrete_rate_spinner.setAdapter(volumeAdapter);
        formwork_rate_spinner.setAdapter(sideAreaAdapter);
        // A one-element holder, as in onCreate, passed to every spinner listener. All six
        // positions live in the file "sp_sav1", under keys sp_sav1 to sp_sav6.
        final SharedPreferences []sharedPreference={sdc_activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        // Bag spinner position under key "sp_sav1", defaulting to 0.
        final int val = sharedPreference[0].getInt("sp_sav1", 0);

        // Position is restored before the listener is attached.
        bag_rate_spinner.setSelection(val);
        bag_rate_spinner.setOnItemSelectedListener(new BoxCalvertSpinnerSav1Listener(sdc_activity,sharedPreference));

        // The holder is reset to the same file before each next spinner reads its key.
        sharedPreference[0] = sdc_activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        final int val1 = sharedPreference[0].getInt("sp_sav2", 0);

        sand_rate_spinner.setSelection(val1);
        sand_rate_spinner.setOnItemSelectedListener(new BoxCalvertSpinnerSav2Listener(sdc_activity,sharedPreference));

        sharedPreference[0] = sdc_activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        final int val2 = sharedPreference[0].getInt("sp_sav3", 0);

        aggregate_rate_spinner.setSelection(val2);
        aggregate_rate_spinner.setOnItemSelectedListener(new BoxCalvertSpinnerSav3Listener(sdc_activity,sharedPreference));

        sharedPreference[0] = sdc_activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        final int val4 = sharedPreference[0].getInt("sp_sav4", 0);

        formwork_rate_spinner.setSelection(val4);
        formwork_rate_spinner.setOnItemSelectedListener(new BoxCalvertSpinnerSav4Listener(sdc_activity,sharedPreference));

        sharedPreference[0] = sdc_activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        final int val5 = sharedPreference[0].getInt("sp_sav5", 0);

        concrete_rate_spinner.setSelection(val5);
        concrete_rate_spinner.setOnItemSelectedListener(new BoxCalvertSpinnerSav5Listener(sdc_activity,sharedPreference));

        sharedPreference[0] = sdc_activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        final int val6 = sharedPreference[0].getInt("sp_sav6", 0);

        steel_rate_spinner.setSelection(val6);
        steel_rate_spinner.setOnItemSelectedListener(new BoxCalvertSpinnerSav6Listener(sdc_activity,sharedPreference));


        // The save listener receives all six spinners and six rate fields together with the
        // activity.
        save_spinner.setOnClickListener(new BoxCalvertSaveListener(sdc_activity,bag_rate_spinner,sand_rate_spinner,aggregate_rate_spinner,formwork_rate_spinner,
                concrete_rate_spinner,steel_rate_spinner,bag_rate,sand_rate,aggregate_rate,form_work_rate,concrete_rate,steel_rate));
        final Button close_spinner = (Button) dialog.findViewById(R.id.close);

        // The close button's listener is given both the activity and this dialog instance.
        close_spinner.setOnClickListener(new BoxCalvertDismissListener(sdc_activity,dialog));

        // Setting the layout after setContentView makes the dialog fill the screen in both
        // directions.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();

    }

    /**
     * Toolbar items: the up arrow closes the activity; every item is then also passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){

        int id = menuItem.getItemId();

        // The home id is the up arrow enabled at the end of onCreate.
        if(id == android.R.id.home){
            finish();
        }

        // Runs after finish() as well, so the superclass still gets every item.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Passes the color and value to CalcHelper.c as separate pieces around a font tag. The
     * calculation feeds the result to Html.fromHtml for the chart captions.
     */
    public static String wrapInFontColor(String value, String color) {
        return CalcHelper.c("<font color=",color,">",value,"</font>");
    }




}
