/*
 * Runs a concrete estimator for a trapezoid foundation. It reads two base widths, depth, length,
 * width, quantity, the mix ratio and material settings, converts the dimensions to metres, and
 * fills the volume, weight, mass, cost and bar-graph views. Most controls end in
 * calculateButton.performClick(), so that click handler is the one place results are computed.
 * Unit buttons first rewrite the hidden factor TextViews unit21 to unit25, which the handler
 * parses back as multipliers. Spinner positions and the currency symbol persist in
 * SharedPreferences and are restored on creation, and rates are read as floats from MyPrefsFile on
 * each calculation.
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

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.listeners.DialogDismissListener;
import calculation.world.concretecalculator.listeners.TrapezoidSaveListener;
import calculation.world.concretecalculator.listeners.TrapezoidSpinner1Listener;
import calculation.world.concretecalculator.listeners.TrapezoidSpinner2Listener;
import calculation.world.concretecalculator.listeners.TrapezoidSpinnerSave3Listener;
import calculation.world.concretecalculator.listeners.TrapezoidSpinnerSave4Listener;
import calculation.world.concretecalculator.listeners.TrapezoidSpinnerSave5Listener;
import calculation.world.concretecalculator.listeners.TrapezoidSpinnerSave6Listener;

import common.outline.util.helpers.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All view fields are public and assigned in onCreate. The anonymous listeners reach them through
 * Trapezoid_Foundation_Concrete_Calculator.this, and the static showPriceDialog receives the
 * activity as a parameter. Any field read before its findViewById assignment in onCreate is still
 * null, so listeners must not run before onCreate has reached the matching line.
 */
public class Trapezoid_Foundation_Concrete_Calculator extends AppCompatActivity {
    /**
     * These are the mass-unit buttons. Each one highlights itself, resets the other three to the
     * normal colour, writes its multiplier into unit25, relabels the mass column and then
     * recalculates.
     */
    public TextView unitKg;
    public TextView unitLb;
    public TextView unitTon;
    public TextView unitUsTon;
    /**
     * For each material, the field ending in 2 holds the computed cost and the field ending in 3
     * holds the currency symbol. The symbol is copied once from the save_currency box near the end
     * of onCreate.
     */
    public TextView concreteCost2;
    public TextView concreteCost3;
    public TextView cementCost2;
    public TextView cementCost3;
    public TextView sandCost2;
    public TextView sandCost3;
    public TextView aggregateCost2;
    public TextView aggregateCost3;
    public TextView steelCost2;
    public TextView steelCost3;
    public TextView formworkCost2;
    public TextView formworkCost3;
    public TextView totalCost;
    /**
     * enter_value, enter_value2, enter_value3, enter_value4 and enter_value55 hold b1, b2, depth
     * H, length L and width w. Their unit spinners are s_one, s_three, s_five, s_four and
     * s_five55, in that order. Each spinner position indexes the matching conversion array in the
     * calculation.
     */
    public EditText enter_value;
    public EditText enter_value2;
    public EditText enter_value3;
    public EditText enter_value4;
    public EditText enter_value55;
    public EditText cementRatio;
    public EditText sandRatio;
    public EditText aggregateRatio;
    public EditText cementBagWeight;
    /**
     * dryVolume is a multiplier applied to the wet volume. Every ingredient share, weight and
     * dry-volume cost is taken from the product of the two.
     */
    public EditText dryVolume;
    public EditText quantity;
    public EditText cementBagPrice;
    public EditText waterCementRatio;
    public EditText admixture;
    /**
     * The five dimension spinners pick length units. five picks kg or lb for the bag weight. grade
     * presets the three ratio boxes. s_two picks the steel percentage by position.
     */
    public Spinner s_one;
    public Spinner s_three;
    public Spinner s_five;
    public Spinner s_four;
    public Spinner five;
    public Spinner s_five55;
    public Spinner grade;
    public Spinner s_two;
    public TextView shareButton;
    public TextView calculateButton;
    public TextView printButton;
    public TextView titletext;
    /**
     * Each result row uses three views: the field ending in 1 is the label, 2 is the formatted
     * number and 3 is the unit text. The share message reads all three in that order, so renaming
     * a label changes the shared text.
     */
    public TextView concreteVolume1;
    public TextView cementVolume1;
    public TextView sandVolume1;
    public TextView aggregateVolume1;
    public TextView waterVolume1;
    public TextView cementBag1;
    public TextView concreteWeight1;
    public TextView concreteVolume2;
    public TextView cementVolume2;
    public TextView sandVolume2;
    public TextView aggregateVolume2;
    public TextView waterVolume2;
    public TextView cementBag2;
    public TextView cementBagCost2;
    public TextView concreteCostTotal2;
    public TextView concreteWeight2;
    public TextView cementWeight2;
    public TextView concreteDryVolume2;
    public TextView concreteVolume3;
    public TextView cementVolume3;
    public TextView sandVolume3;
    public TextView aggregateVolume3;
    public TextView waterVolume3;
    public TextView cementBag3;
    public TextView cementBagCost3;
    public TextView concreteCostTotal3;
    public TextView concreteWeight3;
    public TextView cementWeight3;
    public TextView concreteDryVolume3;
    /**
     * These are the volume-unit buttons. They decide the factors in unit21 to unit24 and the unit
     * labels of the volume, cement weight and area rows.
     */
    public TextView unitMeter;
    public TextView unitFeet;
    public TextView unitYrd;
    public TextView unitBrass;
    public TextView baseLabel1;
    public TextView baseLabel2;
    public TextView depthLabel;
    public TextView lengthLabel;
    public TextView widthLabel;
    public LinearLayout l4;
    /**
     * unit21 to unit25 are views whose text is parsed as numbers during the calculation. unit21
     * scales volumes, unit23 scales the displayed cement weight, unit24 scales the formwork area
     * and unit25 scales masses. unit22 is parsed as well, so its text must also stay numeric or
     * the whole calculation stops in the outer catch.
     */
    public TextView unit21;
    public TextView unit22;
    public TextView unit23;
    public TextView unit24;
    public TextView unit25;
    /**
     * This is set to the grade spinner's item at the chosen position, including position 0.
     */
    public Object selectedGrade;
    public TextView concreteMass2;
    public TextView concreteMass3;
    public TextView cementMass2;
    public TextView cementMass3;
    public TextView sandMass2;
    public TextView sandMass3;
    public TextView aggregateMass2;
    public TextView aggregateMass3;
    public TextView steelMass2;
    public TextView steelMass3;
    public TextView admixtureMass2;
    public TextView admixtureMass3;

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Passes the text and the colour to CalcHelper.c between font-tag pieces. The returned string
     * is later given to Html.fromHtml for the graph labels.
     */
    public static String str(String str, String str2) {
        return CalcHelper.c("<font color=", str2, ">", str, "</font>");
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The spinner listeners registered below call calculateButton.performClick(). A spinner
        // reports its first selection only after layout, which happens once onCreate has returned.
        // By then calculateButton's own click listener, set further down, is in place, so the
        // initial callbacks do run a calculation.
        super.onCreate(bundle);
        setContentView(R.layout.concrete_calculation_design);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        final LinearLayout l5 = findViewById(R.id.l5);
        l4 = findViewById(R.id.l4);
        l4.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The layout gives these five labels single-letter ids, and the text is set here for this
        // shape. The share message reads these labels back, so editing the strings also changes
        // the shared output.
        baseLabel1 = findViewById(R.id.a);
        baseLabel1.setText("Base b1 :");
        baseLabel2 = findViewById(R.id.b);
        baseLabel2.setText("Base b2 :");
        depthLabel = findViewById(R.id.c);
        depthLabel.setText("Depth H :");
        lengthLabel = findViewById(R.id.d);
        lengthLabel.setText("Length L :");
        widthLabel = findViewById(R.id.e);
        widthLabel.setText("Width w :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.trapezoid_foundation1);
        titletext = findViewById(R.id.text_name);
        titletext.setText("Trapezoid Foundation");
        totalCost = findViewById(R.id.total_cost);
        TextView concreteMass1 = findViewById(R.id.concrete_we1);
        concreteMass2 = findViewById(R.id.concrete_we2);
        concreteMass3 = findViewById(R.id.concrete_we3);
        TextView cementMass1 = findViewById(R.id.cement_we1);
        cementMass2 = findViewById(R.id.cement_we2);
        cementMass3 = findViewById(R.id.cement_we3);
        TextView sandMass1 = findViewById(R.id.sand_we1);
        sandMass2 = findViewById(R.id.sand_we2);
        sandMass3 = findViewById(R.id.sand_we3);
        TextView aggregateMass1 = findViewById(R.id.aggregate_we1);
        aggregateMass2 = findViewById(R.id.aggregate_we2);
        aggregateMass3 = findViewById(R.id.aggregate_we3);
        steelMass2 = findViewById(R.id.steel_we2);
        steelMass3 = findViewById(R.id.steel_we3);
        TextView admixtureMass1 = findViewById(R.id.admixture_we1);
        admixtureMass2 = findViewById(R.id.admixture_we2);
        admixtureMass3 = findViewById(R.id.admixture_we3);
        TextView concreteCost1 = findViewById(R.id.concrete_co1);
        concreteCost2 = findViewById(R.id.concrete_co2);
        concreteCost3 = findViewById(R.id.concrete_co3);
        TextView cementCost1 = findViewById(R.id.cement_co1);
        cementCost2 = findViewById(R.id.cement_co2);
        cementCost3 = findViewById(R.id.cement_co3);
        TextView sandCost1 = findViewById(R.id.sand_co1);
        sandCost2 = findViewById(R.id.sand_co2);
        sandCost3 = findViewById(R.id.sand_co3);
        TextView aggregateCost1 = findViewById(R.id.aggregate_co1);
        aggregateCost2 = findViewById(R.id.aggregate_co2);
        aggregateCost3 = findViewById(R.id.aggregate_co3);
        TextView steelCost1 = findViewById(R.id.steel_co1);
        steelCost2 = findViewById(R.id.steel_co2);
        steelCost3 = findViewById(R.id.steel_co3);
        TextView formworkCost1 = findViewById(R.id.formwork_co1);
        formworkCost2 = findViewById(R.id.formwork_co2);
        formworkCost3 = findViewById(R.id.formwork_co3);
        // The steel-ratio spinner is bound to the steel_we1 view. Its position indexes steelRatios
        // in the calculation, so the two-item list below and that array must keep the same order.
        s_two = findViewById(R.id.steel_we1);
        unitKg = findViewById(R.id.n_kg);
        unitLb = findViewById(R.id.n_lb);
        unitTon = findViewById(R.id.n_ton);
        unitUsTon = findViewById(R.id.n_us_ton);
        unit21 = findViewById(R.id.c21);
        unit22 = findViewById(R.id.c22);
        unit23 = findViewById(R.id.c23);
        unit24 = findViewById(R.id.c24);
        unit25 = findViewById(R.id.c25);
        TextView unit26 = findViewById(R.id.c26);
        TextView unit27 = findViewById(R.id.c27);
        unitMeter = findViewById(R.id.m);
        unitFeet = findViewById(R.id.ft);
        unitYrd = findViewById(R.id.yrd);
        unitBrass = findViewById(R.id.brass);
        admixture = findViewById(R.id.admixture);
        enter_value = findViewById(R.id.enter_value);
        enter_value2 = findViewById(R.id.enter_value2);
        enter_value3 = findViewById(R.id.enter_value3);
        enter_value4 = findViewById(R.id.enter_value4);
        enter_value55 = findViewById(R.id.enter_value55);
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
        TextView concreteCostTotal1 = findViewById(R.id.concrete_cost1);
        concreteWeight1 = findViewById(R.id.concrete_weight1);
        TextView concreteDryVolume1 = findViewById(R.id.concrete_dry_volume1);
        TextView cementWeight1 = findViewById(R.id.cement_weight1);
        concreteVolume2 = findViewById(R.id.concrete_volume2);
        cementVolume2 = findViewById(R.id.cement_volume2);
        sandVolume2 = findViewById(R.id.sand_volume2);
        aggregateVolume2 = findViewById(R.id.aggregate_volume2);
        waterVolume2 = findViewById(R.id.water_volume2);
        cementBag2 = findViewById(R.id.cement_bag2);
        cementBagCost2 = findViewById(R.id.cement_bag_cost2);
        concreteCostTotal2 = findViewById(R.id.concrete_cost2);
        concreteWeight2 = findViewById(R.id.concrete_weight2);
        concreteDryVolume2 = findViewById(R.id.concrete_dry_volume2);
        cementWeight2 = findViewById(R.id.cement_weight2);
        concreteVolume3 = findViewById(R.id.concrete_volume3);
        cementVolume3 = findViewById(R.id.cement_volume3);
        sandVolume3 = findViewById(R.id.sand_volume3);
        aggregateVolume3 = findViewById(R.id.aggregate_volume3);
        waterVolume3 = findViewById(R.id.water_volume3);
        cementBag3 = findViewById(R.id.cement_bag3);
        cementBagCost3 = findViewById(R.id.cement_bag_cost3);
        concreteCostTotal3 = findViewById(R.id.concrete_cost3);
        concreteWeight3 = findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = findViewById(R.id.concrete_dry_volume3);
        cementWeight3 = findViewById(R.id.cement_weight3);
        grade = findViewById(R.id.spinner_grade);
        // The list from CalcHelper.j is extended with two more entries. The switch in
        // onItemSelected handles positions 1 to 6, so inserting or reordering grades moves every
        // preset.
        ArrayList gradeList = CalcHelper.j("Grade", "M5", "M7.5", "M10", "M15");
        gradeList.add("M20");
        gradeList.add("M25");
        ArrayAdapter gradeAdapter = new ArrayAdapter(this, R.layout.spinner_item_black, gradeList);
        gradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        grade.setAdapter(gradeAdapter);
        grade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // The selected item is kept in selectedGrade before the switch, so even position 0
                // updates it.
                Trapezoid_Foundation_Concrete_Calculator.this.selectedGrade = adapterView.getItemAtPosition(i);
                // Each grade presets the cement : sand : aggregate mix ratio
                switch (i) {
                    case 1:
                        // Each case overwrites whatever the user typed in the three ratio boxes.
                        // For example, position 3 leaves the boxes reading 1, 3 and 6.
                        Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.setText("1");
                        Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.setText("5");
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.setText("10");
                        break;
                    case 2:
                        Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.setText("1");
                        Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.setText("4");
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.setText("8");
                        break;
                    case 3:
                        Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.setText("1");
                        Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.setText("3");
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.setText("6");
                        break;
                    case 4:
                        Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.setText("1");
                        Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.setText("2");
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.setText("4");
                        break;
                    case 5:
                        Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.setText("1");
                        Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.setText("1.5");
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.setText("3");
                        break;
                    case 6:
                        Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.setText("1");
                        Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.setText("1");
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.setText("2");
                        break;
                    // Position 0 and any unexpected position return here. That happens before
                    // performClick, so choosing the first entry leaves the ratios and the results
                    // as they were.
                    default:
                        return;
                }
                // performClick runs the calculate listener synchronously, so the new ratio text is
                // already in place when it parses the boxes.
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        // The order here must match steelRatios {0.008, 0.02}: position 0 selects 0.008 and
        // position 1 selects 0.02.
        ArrayList arrayList = new ArrayList();
        arrayList.add("0.8 % Steel");
        arrayList.add("2 % Steel");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_black, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        s_two.setAdapter(arrayAdapter);
        s_two.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // The steel choice only feeds the steel mass and steel cost, but the whole
                // calculation is rerun.
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        s_one = findViewById(R.id.spinner_1);
        // This unit list is for b1. Positions 0 to 5 line up with base1Meters, where index 0 is
        // used unchanged and index 5 divides by 1000.
        ArrayList arrayList2 = CalcHelper.j("m", "ft", "yrd", "inch", "cm");
        arrayList2.add("mm");
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, R.layout.spinner_item, arrayList2);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        s_one.setAdapter(arrayAdapter2);
        // The one-element array is used because an anonymous class can only capture effectively
        // final locals. Wrapping the reference lets the listener below replace it. The preferences
        // file is spinner1, with key last_val1.
        final SharedPreferences[] sharedPreferencesArr = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        // The saved position is restored before the listener is attached. The spinner still
        // reports it after layout, which stores it again and recalculates.
        s_one.setSelection(sharedPreferencesArr[0].getInt("last_val1", 0));
        s_one.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // The file is fetched again on each selection, and the file, key and position are
                // handed to CalcHelper.k. The same key is read with getInt when the screen is
                // created, to choose the starting position.
                sharedPreferencesArr[0] = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr[0], "last_val1", i);
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        s_four = findViewById(R.id.spinner_4);
        s_five55 = findViewById(R.id.spinner_55);
        // s_three, s_four and s_five55 share arrayAdapter3, so one list defines the units for b2,
        // L and w. Any change to that list must be mirrored in base2Meters, lengthMeters and
        // widthMeters.
        s_three = findViewById(R.id.spinner_2);
        ArrayList arrayList3 = CalcHelper.j("m", "ft", "yrd", "inch", "cm");
        arrayList3.add("mm");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(this, R.layout.spinner_item, arrayList3);
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        s_three.setAdapter(arrayAdapter3);
        s_four.setAdapter(arrayAdapter3);
        s_five55.setAdapter(arrayAdapter3);
        // The file spinner2 serves three spinners under separate keys: last_val2, last_val4 and
        // last_val55. If two spinners used the same key, each would restore the other's choice.
        final SharedPreferences[] sharedPreferencesArr2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int i = sharedPreferencesArr2[0].getInt("last_val2", 0);
        s_three.setSelection(i);
        s_three.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr2[0] = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr2[0], "last_val2", i);
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        // Fetching the same file again only refreshes the array slot before the next key is read.
        // The slot is shared by the three listeners above and below.
        sharedPreferencesArr2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int i2 = sharedPreferencesArr2[0].getInt("last_val4", 0);
        s_four.setSelection(i2);
        s_four.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr2[0] = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr2[0], "last_val4", i);
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        sharedPreferencesArr2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int i3 = sharedPreferencesArr2[0].getInt("last_val55", 0);
        s_five55.setSelection(i3);
        s_five55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr2[0] = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr2[0], "last_val55", i);
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        // The depth list starts at mm, in reverse of the other lists. depthMeters is built in this
        // reversed order, so index 0 divides by 1000 and index 5 keeps metres.
        s_five = findViewById(R.id.spinner_3);
        ArrayList arrayList4 = CalcHelper.j("mm", "cm", "inch", "ft", "yrd");
        arrayList4.add("m");
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(this, R.layout.spinner_item, arrayList4);
        arrayAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        s_five.setAdapter(arrayAdapter4);
        final SharedPreferences[] sharedPreferencesArr3 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int i4 = sharedPreferencesArr3[0].getInt("last_val3", 0);
        s_five.setSelection(i4);
        s_five.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr3[0] = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr3[0], "last_val3", i);
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        ArrayList arrayList5 = new ArrayList();
        arrayList5.add("per m³");
        arrayList5.add("per ft³");
        arrayList5.add("per yrd³");
        arrayList5.add("per brass");
        ArrayAdapter arrayAdapter5 = new ArrayAdapter(this, R.layout.spinner_item, arrayList5);
        arrayAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        final SharedPreferences[] sharedPreferencesArr4 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        int i5 = sharedPreferencesArr4[0].getInt("last_val4", 0);
        five = findViewById(R.id.spinner_5);
        // Position 0 is kg and position 1 is lb. The position indexes bagWeightKg and also
        // supplies the unit word in the cement-bag label.
        ArrayList arrayList6 = CalcHelper.g("kg", "lb");
        ArrayAdapter arrayAdapter6 = new ArrayAdapter(this, R.layout.spinner_item, arrayList6);
        arrayAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        five.setAdapter(arrayAdapter6);
        final SharedPreferences[] sharedPreferencesArr5 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int i7 = sharedPreferencesArr5[0].getInt("last_val5", 0);
        // The restored position is stored again under last_val5 when the spinner first reports it.
        five.setSelection(i7);
        five.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr5[0] = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr5[0], "last_val5", i);
                Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
            }
        });
        ((TextView) findViewById(R.id.set_price)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception while building the dialog is swallowed, so a failure leaves
                    // the screen unchanged and shows no message.
                    Trapezoid_Foundation_Concrete_Calculator.showPriceDialog(Trapezoid_Foundation_Concrete_Calculator.this);
                } catch (Exception unused) {
                }
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Twelve boxes must be non-empty before anything is computed. enter_value55
                    // (width) and cementBagPrice are not checked. Both are parsed with a "0"
                    // prefix below, so when blank they count as 0.
                    if (Trapezoid_Foundation_Concrete_Calculator.this.enter_value.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.enter_value3.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.enter_value4.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.dryVolume.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.quantity.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.admixture.getText().toString().equals("")) {
                        // Only the first empty box in this chain gets an error, and the chain
                        // starts with quantity rather than enter_value. After the user fills one
                        // box, the next click flags the next empty one.
                        if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.quantity.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.quantity.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.enter_value.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.enter_value.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.enter_value3.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.enter_value3.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.enter_value4.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.enter_value4.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.dryVolume.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.dryVolume.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Trapezoid_Foundation_Concrete_Calculator.this.admixture.getText().toString())) {
                            Trapezoid_Foundation_Concrete_Calculator.this.admixture.setError("Enter Value");
                        }
                    } else {
                        // getCurrentFocus() can return null when no view has focus. The resulting
                        // NullPointerException is caught here, so the calculation still runs.
                        try {
                            ((InputMethodManager) Trapezoid_Foundation_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(Trapezoid_Foundation_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception unused) {
                        }
                        Trapezoid_Foundation_Concrete_Calculator.this.enter_value.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.enter_value3.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.quantity.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.cementBagPrice.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.dryVolume.getText().toString();
                        Trapezoid_Foundation_Concrete_Calculator.this.admixture.getText().toString();
                        // The positions are read once and used as array indexes below. A spinner
                        // with no selection reports -1. That index throws, the outer catch stops
                        // the calculation, and the previous results stay on screen.
                        int selectedItemPosition = Trapezoid_Foundation_Concrete_Calculator.this.s_one.getSelectedItemPosition();
                        int selectedItemPosition2 = Trapezoid_Foundation_Concrete_Calculator.this.s_three.getSelectedItemPosition();
                        int selectedItemPosition3 = Trapezoid_Foundation_Concrete_Calculator.this.s_five.getSelectedItemPosition();
                        int selectedItemPosition4 = Trapezoid_Foundation_Concrete_Calculator.this.s_four.getSelectedItemPosition();
                        int selectedItemPosition5 = Trapezoid_Foundation_Concrete_Calculator.this.s_five55.getSelectedItemPosition();
                        int selectedItemPosition6 = Trapezoid_Foundation_Concrete_Calculator.this.five.getSelectedItemPosition();
                        // The "0" prefix turns an empty box into 0. "2.5" becomes "02.5", which is
                        // 2.5, and ".5" becomes "0.5". Text starting with a minus sign becomes
                        // "0-3", which throws NumberFormatException, and the outer catch ends the
                        // calculation silently.
                        double base1 = Double.parseDouble("0" + Trapezoid_Foundation_Concrete_Calculator.this.enter_value.getText().toString());
                        double base2 = Double.parseDouble("0" + Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.getText().toString());
                        double depth = Double.parseDouble("0" + Trapezoid_Foundation_Concrete_Calculator.this.enter_value3.getText().toString());
                        double length = Double.parseDouble("0" + Trapezoid_Foundation_Concrete_Calculator.this.enter_value4.getText().toString());
                        double width = Double.parseDouble("0" + Trapezoid_Foundation_Concrete_Calculator.this.enter_value55.getText().toString());
                        // These values are parsed without the "0" prefix. The guard above makes
                        // sure the boxes are non-empty, but text such as "." still throws and ends
                        // the calculation with nothing updated after that point.
                        double cementPart = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.getText().toString());
                        double sandPart = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.getText().toString());
                        double aggregatePart = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.getText().toString());
                        double bagWeight = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.getText().toString());
                        double dryFactor = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.dryVolume.getText().toString());
                        double quantityValue = Double.parseDouble("0" + Trapezoid_Foundation_Concrete_Calculator.this.quantity.getText().toString());
                        double bagPrice = Double.parseDouble("0" + Trapezoid_Foundation_Concrete_Calculator.this.cementBagPrice.getText().toString());
                        double waterRatio = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.getText().toString());
                        double admixtureValue = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.admixture.getText().toString());
                        // The stored rate is a float. With no saved rate it defaults to 0, and the
                        // cost shown from it is 0.
                        float savedConcreteRate = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                        // Double.valueOf accepts a trailing d or D suffix, so factor texts such as
                        // "35.315d" written by the unit buttons parse correctly. The boxed result
                        // is unboxed into volumeFactor.
                        double volumeFactor = Double.valueOf(Trapezoid_Foundation_Concrete_Calculator.this.unit21.getText().toString());
                        Double.valueOf(Trapezoid_Foundation_Concrete_Calculator.this.unit22.getText().toString()).doubleValue();
                        double weightFactor = Double.valueOf(Trapezoid_Foundation_Concrete_Calculator.this.unit23.getText().toString());
                        // Each array holds the entered value converted to metres for every unit choice
                        double[] base1Meters = new double[]{base1, base1 / 3.28084d, base1 / 1.09361d, base1 / 39.3701d, base1 / 100.0d, base1 / 1000.0d};
                        double[] base2Meters = new double[]{base2, base2 / 3.28084d, base2 / 1.09361d, base2 / 39.3701d, base2 / 100.0d, base2 / 1000.0d};
                        // This array follows s_five's order, with mm first. For example, 250 mm at
                        // index 0 gives 0.25 m, while index 5 returns the value unchanged as
                        // metres.
                        double[] depthMeters = new double[]{depth / 1000.0d, depth / 100.0d, depth / 39.3701d, depth / 3.28084d, depth / 1.09361d, depth};
                        double[] lengthMeters = new double[]{length, length / 3.28084d, length / 1.09361d, length / 39.3701d, length / 100.0d, length / 1000.0d};
                        double[] widthMeters = new double[]{width, width / 3.28084d, width / 1.09361d, width / 39.3701d, width / 100.0d, width / 1000.0d};
                        // Index 0 treats the bag weight as kg. Index 1 divides a pound weight by
                        // 2.204, so a 110 lb bag counts as about 49.91 kg.
                        double[] bagWeightKg = new double[]{bagWeight, bagWeight / 2.204d};
                        // Worked example: b1 of 2 with s_one at ft (index 1) gives 2 / 3.28084 =
                        // 0.6096 m.
                        double base1M = base1Meters[selectedItemPosition];
                        double base2M = base2Meters[selectedItemPosition2];
                        double depthM = depthMeters[selectedItemPosition3];
                        double lengthM = lengthMeters[selectedItemPosition4];
                        double widthM = widthMeters[selectedItemPosition5];
                        // Continuing the example, with b2 of 3 m the average base is (0.6096 + 3)
                        // / 2 = 1.8048 m.
                        double averageBase = (base1M + base2M) / 2.0d;
                        // concreteVolumeTrapezoid stays in cubic metres. Costs, the cement weight,
                        // masses and steel all use this unscaled value, so changing the volume
                        // unit button changes the displayed volumes but not those results.
                        double concreteVolumeTrapezoid = CalcHelper.b(averageBase, depthM, lengthM, quantityValue);
                        // With the feet button active, volumeFactor is 35.315, so 1 m³ is
                        // displayed as 35.32.
                        double concreteVolume = concreteVolumeTrapezoid * volumeFactor;
                        // The pattern groups thousands and keeps at most two decimals, so 1234.567
                        // is shown as "1,234.57". The separators follow the device locale.
                        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                        Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume2.setText(Html.fromHtml(decimalFormat.format(concreteVolume)));
                        // This is based on the display-scaled volume, so the dry volume and the
                        // cement, sand and aggregate volumes below are all in the unit chosen by
                        // the volume buttons.
                        double dryVolumeValue = dryFactor * concreteVolume;
                        Trapezoid_Foundation_Concrete_Calculator.this.concreteDryVolume2.setText(Html.fromHtml(decimalFormat.format(dryVolumeValue)));
                        // ratioSum comes from CalcHelper.a over the three ratio parts and the
                        // admixture value. Each share is its part divided by ratioSum; for
                        // example, a cement part of 1 against a ratioSum of 7 gives about 0.143.
                        double ratioSum = CalcHelper.a(cementPart, sandPart, aggregatePart, admixtureValue);
                        double cementShare = cementPart / ratioSum;
                        // Example: a dry volume of 1.54 and a cement share of 1/7 give a cement
                        // volume of 0.22.
                        double cementVolume = dryVolumeValue * cementShare;
                        Trapezoid_Foundation_Concrete_Calculator.this.cementVolume2.setText(Html.fromHtml(decimalFormat.format(cementVolume)));
                        // This is the dry volume in cubic metres, independent of the display unit.
                        // Cement weight, sand and aggregate dry volumes, and the admixture mass
                        // are built from it.
                        double dryVolumeBase = dryFactor * concreteVolumeTrapezoid;
                        // Cement weight in kg from a density of 1440 kg/m³
                        double cementWeight = cementShare * dryVolumeBase * 1440.0d;
                        // Only the displayed value is scaled by weightFactor. For example, 1 m³
                        // with a dry factor of 1.54 and a share of 1/7 gives 316.8 kg, which the
                        // feet button shows as 698.42 using 2.20462.
                        Trapezoid_Foundation_Concrete_Calculator.this.cementWeight2.setText(Html.fromHtml(decimalFormat.format(cementWeight * weightFactor)));
                        double sandShare = sandPart / ratioSum;
                        double sandVolume = dryVolumeValue * sandShare;
                        Trapezoid_Foundation_Concrete_Calculator.this.sandVolume2.setText(Html.fromHtml(decimalFormat.format(sandVolume)));
                        double aggregateShare = aggregatePart / ratioSum;
                        double aggregateVolume = dryVolumeValue * aggregateShare;
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume2.setText(Html.fromHtml(decimalFormat.format(aggregateVolume)));
                        // Water is the unscaled cement weight times the water-cement ratio, for
                        // example 316.8 × 0.45 = 142.56. The unit label is fixed, whatever volume
                        // unit is selected.
                        Trapezoid_Foundation_Concrete_Calculator.this.waterVolume2.setText(Html.fromHtml(decimalFormat.format(cementWeight * waterRatio)));
                        Trapezoid_Foundation_Concrete_Calculator.this.waterVolume3.setText("Liter");
                        // bags always divides kilograms by kilograms. For example, 316.8 kg with a
                        // 50 kg bag gives 6.336, shown as "6.34".
                        double bags = cementWeight / bagWeightKg[selectedItemPosition6];
                        Trapezoid_Foundation_Concrete_Calculator.this.cementBag2.setText(Html.fromHtml(decimalFormat.format(bags)));
                        Trapezoid_Foundation_Concrete_Calculator.this.cementBag3.setText("bags");
                        String bagUnit = Trapezoid_Foundation_Concrete_Calculator.this.five.getSelectedItem().toString();
                        String bagWeightText = Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.getText().toString();
                        // The label is assembled from the raw bag-weight text and the selected
                        // unit, for example "Cement bags (50 kg)".
                        Trapezoid_Foundation_Concrete_Calculator.this.cementBag1.setText("Cement bags (" + bagWeightText + " " + bagUnit + ")");
                        // This cost uses the bag price typed on the screen. cementCost2 below uses
                        // the saved s_bag1 rate instead, so the two cement figures can differ.
                        Trapezoid_Foundation_Concrete_Calculator.this.cementBagCost2.setText(Html.fromHtml(decimalFormat.format(bags * bagPrice)));
                        Trapezoid_Foundation_Concrete_Calculator.this.cementBagCost3.setText("$");
                        // The saved concrete rate multiplies the cubic-metre volume. With no saved
                        // rate it is 0, so this shows 0.
                        Trapezoid_Foundation_Concrete_Calculator.this.concreteCostTotal2.setText(Html.fromHtml(decimalFormat.format(savedConcreteRate * concreteVolumeTrapezoid)));
                        Trapezoid_Foundation_Concrete_Calculator.this.concreteCostTotal3.setText("$");
                        // unit24 scales the formwork area. The metre and brass buttons set it to
                        // 1, feet to 10.7639 and yard to 1.196.
                        double areaFactor = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.unit24.getText().toString());
                        // Formwork area: both side faces of the trapezoid section
                        double formworkArea = (2.0d * lengthM * depthM + averageBase * 2.0d * depthM) * quantityValue;
                        // Example: L 10, H 0.5, average base 1.5 and quantity 1 give 10 + 1.5 =
                        // 11.5 m². The feet button shows this as 123.78. The result goes into
                        // concreteWeight2, which the unit buttons label with an area unit.
                        Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight2.setText(Html.fromHtml(decimalFormat.format(areaFactor * formworkArea)));
                        double massFactor = Double.parseDouble(Trapezoid_Foundation_Concrete_Calculator.this.unit25.getText().toString());
                        // The concrete mass is 2400 times the cubic-metre volume times massFactor.
                        // For 1 m³, kg shows 2,400 and lb shows 5,291.04.
                        Trapezoid_Foundation_Concrete_Calculator.this.concreteMass2.setText(Html.fromHtml(decimalFormat.format(2400.0d * concreteVolumeTrapezoid * massFactor)));
                        Trapezoid_Foundation_Concrete_Calculator.this.cementMass2.setText(Html.fromHtml(decimalFormat.format(cementWeight * massFactor)));
                        // The sand and aggregate dry volumes are kept in cubic metres. They feed
                        // both the masses here, with multipliers 1600 and 1750, and the sand and
                        // aggregate costs below.
                        double sandDryVolume = sandShare * dryVolumeBase;
                        Trapezoid_Foundation_Concrete_Calculator.this.sandMass2.setText(Html.fromHtml(decimalFormat.format(1600.0d * sandDryVolume * massFactor)));
                        double aggregateDryVolume = aggregateShare * dryVolumeBase;
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateMass2.setText(Html.fromHtml(decimalFormat.format(1750.0d * aggregateDryVolume * massFactor)));
                        double admixtureMass = CalcHelper.m(admixtureValue, ratioSum, dryVolumeBase, 1440.0d, massFactor);
                        Trapezoid_Foundation_Concrete_Calculator.this.admixtureMass2.setText(Html.fromHtml(decimalFormat.format(admixtureMass)));
                        // The position indexes steelRatios, so s_two's item order must match that
                        // array's order.
                        int steelIndex = Trapezoid_Foundation_Concrete_Calculator.this.s_two.getSelectedItemPosition();
                        double[] steelRatios = new double[]{0.008d, 0.02d};
                        double steelMass = CalcHelper.b(steelRatios[steelIndex], concreteVolumeTrapezoid, 7850.0d, massFactor);
                        Trapezoid_Foundation_Concrete_Calculator.this.steelMass2.setText(Html.fromHtml(decimalFormat.format(steelMass)));
                        // Calculation reads float rates under the s_*1 keys. The price dialog
                        // loads its text from the s_*2 keys of the same file.
                        SharedPreferences sharedPreferences = Trapezoid_Foundation_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        // Each rate defaults to 0 when nothing has been saved under its key, which
                        // makes that cost 0.
                        float bagCostRate = sharedPreferences.getFloat("s_bag1", 0);
                        float sandRate = sharedPreferences.getFloat("s_sand1", 0);
                        float aggregateRate = sharedPreferences.getFloat("s_aggregate1", 0);
                        float concreteRate = sharedPreferences.getFloat("s_concrete1", 0);
                        float formworkRate = sharedPreferences.getFloat("s_formwork1", 0);
                        float steelRate = sharedPreferences.getFloat("s_steel1", 0);
                        // Each cost is a saved rate times a metric quantity. Concrete uses cubic
                        // metres of concrete, cement uses the bag count, sand and aggregate use
                        // their dry cubic metres, steel uses kilograms and formwork uses the area
                        // in square metres.
                        double concreteCost = concreteRate * concreteVolumeTrapezoid;
                        Trapezoid_Foundation_Concrete_Calculator.this.concreteCost2.setText(Html.fromHtml(decimalFormat.format(concreteCost)));
                        double cementCost = bags * bagCostRate;
                        Trapezoid_Foundation_Concrete_Calculator.this.cementCost2.setText(Html.fromHtml(decimalFormat.format(cementCost)));
                        double sandCost = sandRate * sandDryVolume;
                        Trapezoid_Foundation_Concrete_Calculator.this.sandCost2.setText(Html.fromHtml(decimalFormat.format(sandCost)));
                        double aggregateCost = aggregateRate * aggregateDryVolume;
                        Trapezoid_Foundation_Concrete_Calculator.this.aggregateCost2.setText(Html.fromHtml(decimalFormat.format(aggregateCost)));
                        // Example: 1 m³ at 0.8 % gives 0.008 × 1 × 7850 = 62.8. The steel rate
                        // multiplies this figure whatever mass unit is selected for display.
                        double steelWeight = steelRatios[steelIndex] * concreteVolumeTrapezoid * 7850.0d;
                        double steelCost = steelRate * steelWeight;
                        Trapezoid_Foundation_Concrete_Calculator.this.steelCost2.setText(Html.fromHtml(decimalFormat.format(steelCost)));
                        double formworkCost = formworkRate * formworkArea;
                        Trapezoid_Foundation_Concrete_Calculator.this.formworkCost2.setText(Html.fromHtml(decimalFormat.format(formworkCost)));
                        // The currency symbol is read from cementCost3. That view is filled once
                        // in onCreate, so an edit to the currency box shows up in this total only
                        // after the screen is created again.
                        String currency = Trapezoid_Foundation_Concrete_Calculator.this.cementCost3.getText().toString();
                        double total = CalcHelper.p(concreteCost, cementCost, sandCost, aggregateCost, steelCost, formworkCost);
                        Trapezoid_Foundation_Concrete_Calculator.this.totalCost.setText(Html.fromHtml("Total Cost = " + decimalFormat.format(total) + " " + currency));
                        ((RelativeLayout) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // The volume unit currently shown for concrete is wrapped by str in black.
                        // It is appended to all four graph captions.
                        String unitLabel = Trapezoid_Foundation_Concrete_Calculator.str(Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume3.getText().toString(), "#000000");
                        TextView line1Text = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line1_text);
                        TextView line2Text = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line2_text);
                        TextView line3Text = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line3_text);
                        TextView line4Text = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line4_text);
                        TextView line1 = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line1);
                        TextView line2 = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line2);
                        TextView line3 = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line3);
                        TextView line4 = (TextView) Trapezoid_Foundation_Concrete_Calculator.this.findViewById(R.id.line4);
                        // The captions and bars are ordered as concrete, aggregate, sand and
                        // cement. line1 to line4 must keep that pairing with the percentages
                        // below.
                        line1Text.setText(Html.fromHtml(decimalFormat.format(concreteVolume) + " " + unitLabel));
                        line2Text.setText(Html.fromHtml(decimalFormat.format(aggregateVolume) + " " + unitLabel));
                        line3Text.setText(Html.fromHtml(decimalFormat.format(sandVolume) + " " + unitLabel));
                        line4Text.setText(Html.fromHtml(decimalFormat.format(cementVolume) + " " + unitLabel));
                        // Each percentage is its volume divided by the CalcHelper.a result of the
                        // four volumes, times 100.
                        double volumeSum = CalcHelper.a(concreteVolume, cementVolume, sandVolume, aggregateVolume);
                        double concretePercent = concreteVolume / volumeSum * 100.0d;
                        double aggregatePercent = aggregateVolume / volumeSum * 100.0d;
                        double sandPercent = sandVolume / volumeSum * 100.0d;
                        double cementPercent = cementVolume / volumeSum * 100.0d;
                        // Bar heights of the graph scale with each share
                        ViewGroup.LayoutParams layoutParams = line1.getLayoutParams();
                        // Each bar is 8 pixels tall per percentage point, truncated by the int
                        // cast. For example, 50 gives 400 px and 12.9 gives 103 px.
                        layoutParams.height = (int) (concretePercent * 8.0d);
                        line1.setLayoutParams(layoutParams);
                        ViewGroup.LayoutParams layoutParams1 = line2.getLayoutParams();
                        layoutParams1.height = (int) (aggregatePercent * 8.0d);
                        line2.setLayoutParams(layoutParams1);
                        ViewGroup.LayoutParams layoutParams2 = line3.getLayoutParams();
                        layoutParams2.height = (int) (sandPercent * 8.0d);
                        line3.setLayoutParams(layoutParams2);
                        ViewGroup.LayoutParams layoutParams3 = line4.getLayoutParams();
                        layoutParams3.height = (int) (cementPercent * 8.0d);
                        line4.setLayoutParams(layoutParams3);
                    }
                } catch (Exception unused4) {
                }
            }
        });
        // This finds the same view as earlier and marks metres as selected at start. Its listener
        // is not run here, so unit21 to unit24 keep their layout text until a unit button is
        // tapped.
        unitMeter = findViewById(R.id.m);
        unitMeter.setBackgroundResource(R.color.sel_color44);
        unitMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitMeter.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitFeet.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.color44);
                    // All metre factors are 1, and "1d" parses because of the d suffix. The area
                    // row is labelled m² and the cement weight kg.
                    Trapezoid_Foundation_Concrete_Calculator.this.unit21.setText("1d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit22.setText("1d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit23.setText("1d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit24.setText("1d");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume3.setText("m³");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteDryVolume3.setText("m³");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementVolume3.setText("m³");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandVolume3.setText("m³");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume3.setText("m³");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementWeight3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight3.setText("m²");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        unitFeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitFeet.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitMeter.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.color44);
                    // The feet button sets the volume factor to 35.315, the weight factor to
                    // 2.20462 (labelled lb) and the area factor to 10.7639 (labelled ft²). unit22
                    // also gets a parseable value.
                    Trapezoid_Foundation_Concrete_Calculator.this.unit21.setText("35.315d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit22.setText("3.281d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit23.setText("2.20462d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit24.setText("10.7639");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume3.setText("ft³");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteDryVolume3.setText("ft³");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementVolume3.setText("ft³");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandVolume3.setText("ft³");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume3.setText("ft³");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementWeight3.setText("lb");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight3.setText("ft²");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        unitYrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitMeter.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitFeet.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.color44);
                    // The yard button sets the volume factor to 1.3075 and the area factor to
                    // 1.196. The weight factor stays 1, so the cement weight remains in kg.
                    Trapezoid_Foundation_Concrete_Calculator.this.unit21.setText("1.3075d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit22.setText("1.09361d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit23.setText("1d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit24.setText("1.196");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume3.setText("yrd³");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteDryVolume3.setText("yrd³");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementVolume3.setText("yrd³");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandVolume3.setText("yrd³");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume3.setText("yrd³");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementWeight3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight3.setText("yrd²");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        unitBrass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitMeter.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitFeet.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.color44);
                    // The brass button uses 0.353 for volume and 0.001 for the cement weight,
                    // labelled ton. The area factor is 1, so the area stays in m².
                    Trapezoid_Foundation_Concrete_Calculator.this.unit21.setText("0.353d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit22.setText("1d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit23.setText("0.001d");
                    Trapezoid_Foundation_Concrete_Calculator.this.unit24.setText("1");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume3.setText("brass");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteDryVolume3.setText("brass");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementVolume3.setText("brass");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandVolume3.setText("brass");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume3.setText("brass");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementWeight3.setText("ton");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight3.setText("m²");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        // kg is only highlighted at start. unit25 keeps its layout text until one of the four mass
        // buttons runs.
        unitKg.setBackgroundResource(R.color.sel_color44);
        unitKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitKg.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitLb.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitTon.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitUsTon.setBackgroundResource(R.color.color44);
                    // A factor of 1 leaves every mass in kilograms.
                    Trapezoid_Foundation_Concrete_Calculator.this.unit25.setText("1");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteMass3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementMass3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandMass3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateMass3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.steelMass3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.admixtureMass3.setText("kg");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        unitLb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitLb.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitKg.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitTon.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitUsTon.setBackgroundResource(R.color.color44);
                    // Example: 2400 kg of concrete shows as 5,291.04 lb.
                    Trapezoid_Foundation_Concrete_Calculator.this.unit25.setText("2.2046");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteMass3.setText("lb");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementMass3.setText("lb");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandMass3.setText("lb");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateMass3.setText("lb");
                    Trapezoid_Foundation_Concrete_Calculator.this.steelMass3.setText("lb");
                    Trapezoid_Foundation_Concrete_Calculator.this.admixtureMass3.setText("lb");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        unitTon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitTon.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitKg.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitLb.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitUsTon.setBackgroundResource(R.color.color44);
                    // Example: 2400 kg of concrete shows as 2.4 tonne.
                    Trapezoid_Foundation_Concrete_Calculator.this.unit25.setText("0.001");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteMass3.setText("tonne");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementMass3.setText("tonne");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandMass3.setText("tonne");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateMass3.setText("tonne");
                    Trapezoid_Foundation_Concrete_Calculator.this.steelMass3.setText("tonne");
                    Trapezoid_Foundation_Concrete_Calculator.this.admixtureMass3.setText("tonne");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        unitUsTon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Trapezoid_Foundation_Concrete_Calculator.this.unitUsTon.setBackgroundResource(R.color.sel_color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitKg.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitLb.setBackgroundResource(R.color.color44);
                    Trapezoid_Foundation_Concrete_Calculator.this.unitTon.setBackgroundResource(R.color.color44);
                    // Example: 2400 kg of concrete shows as 2.64 US ton, from 2.6448.
                    Trapezoid_Foundation_Concrete_Calculator.this.unit25.setText("0.001102");
                    Trapezoid_Foundation_Concrete_Calculator.this.concreteMass3.setText("US ton");
                    Trapezoid_Foundation_Concrete_Calculator.this.cementMass3.setText("US ton");
                    Trapezoid_Foundation_Concrete_Calculator.this.sandMass3.setText("US ton");
                    Trapezoid_Foundation_Concrete_Calculator.this.aggregateMass3.setText("US ton");
                    Trapezoid_Foundation_Concrete_Calculator.this.steelMass3.setText("US ton");
                    Trapezoid_Foundation_Concrete_Calculator.this.admixtureMass3.setText("US ton");
                    Trapezoid_Foundation_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        // The currency symbol lives in the default preferences under save_currency_symbol and is
        // empty the first time.
        final EditText editText = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String string = defaultSharedPreferences.getString("save_currency_symbol", "");
        // The saved text is set before the watcher is attached, so restoring it does not trigger a
        // save.
        editText.setText(string);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                // After each edit, the text, an editor and the key are handed to CalcHelper.l. The
                // same key is read back with getString above when the screen is next created.
                CalcHelper.l(editable, edit, "save_currency_symbol");
            }
        });
        // The symbol is copied into the six cost unit views only here. Later edits to the box do
        // not change them while this screen stays open.
        string = editText.getText().toString();
        concreteCost3.setText(string);
        aggregateCost3.setText(string);
        sandCost3.setText(string);
        cementCost3.setText(string);
        steelCost3.setText(string);
        formworkCost3.setText(string);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This check covers fewer boxes than the calculate guard. The message is built
                    // from whatever the result views currently hold, so nothing is recomputed
                    // before sharing.
                    if (!(Trapezoid_Foundation_Concrete_Calculator.this.enter_value.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.dryVolume.getText().toString().equals(""))) {
                        if (!Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("")) {
                            // The text lists each input with its unit spinner item, then each
                            // result row as label, value and unit. An untouched row contributes
                            // its layout text.
                            String str = Trapezoid_Foundation_Concrete_Calculator.this.titletext.getText().toString() + "\n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.baseLabel1.getText().toString() + " "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.enter_value.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.s_one.getSelectedItem().toString() + "\n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.baseLabel2.getText().toString() + " "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.s_three.getSelectedItem().toString() + "\n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.depthLabel.getText().toString() + " "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.enter_value3.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.s_five.getSelectedItem().toString() + "\n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.lengthLabel.getText().toString() + " "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.enter_value4.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.s_four.getSelectedItem().toString()
                                    + "\nConcrete ratio : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.getText().toString() + "\nQuantity : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.quantity.getText().toString()
                                    + ", cement bag price : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementBagPrice.getText().toString()
                                    + ", water cement ratio "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.getText().toString()
                                    + "\n\t\t\t\tResults\t\t\n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume1.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.concreteVolume3.getText().toString() + ". \n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementVolume1.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementVolume2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementVolume3.getText().toString() + ". \n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.sandVolume1.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.sandVolume2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.sandVolume3.getText().toString() + ". \n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume1.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.aggregateVolume3.getText().toString() + ". \n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.waterVolume1.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.waterVolume2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.waterVolume3.getText().toString() + ". \n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementBag1.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementBag2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.cementBag3.getText().toString() + ". \n"
                                    + Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight1.getText().toString() + " : "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight2.getText().toString() + " - "
                                    + Trapezoid_Foundation_Concrete_Calculator.this.concreteWeight3.getText().toString()
                                    + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id="
                                    + Trapezoid_Foundation_Concrete_Calculator.this.getPackageName() + "\n\n";
                            // A plain-text send intent is started without a chooser. If no app can
                            // receive it, startActivity throws, the catch below swallows it, and
                            // nothing is shown.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.TEXT", str);
                            intent.setType("text/plain");
                            Trapezoid_Foundation_Concrete_Calculator.this.startActivity(intent);
                            // Returning here skips the toast, which is reached only when a checked
                            // box is empty.
                            return;
                        }
                    }
                    Toast.makeText(Trapezoid_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                } catch (Exception unused) {
                }
            }
        });
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The same checks as the share button. Printing captures the current views
                    // without recalculating.
                    if (!(Trapezoid_Foundation_Concrete_Calculator.this.enter_value.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.enter_value2.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.cementRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.sandRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.aggregateRatio.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") || Trapezoid_Foundation_Concrete_Calculator.this.dryVolume.getText().toString().equals(""))) {
                        if (!Trapezoid_Foundation_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("")) {
                            try {
                                ((InputMethodManager) Trapezoid_Foundation_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(Trapezoid_Foundation_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception unused) {
                            }
                            // The print_layout view is drawn into a bitmap at its current size. If
                            // the view has zero width or height, Bitmap.createBitmap throws, and
                            // the outer catch ends the click silently.
                            View findViewById = Trapezoid_Foundation_Concrete_Calculator.this.getWindow().getDecorView().findViewById(R.id.print_layout);
                            Bitmap bitmap = Bitmap.createBitmap(findViewById.getWidth(), findViewById.getHeight(), Bitmap.Config.ARGB_8888);
                            findViewById.draw(new Canvas(bitmap));
                            PrintHelper printer = new PrintHelper(Trapezoid_Foundation_Concrete_Calculator.this);
                            // SCALE_MODE_FIT fits the whole bitmap on the page, so a tall layout
                            // may be shrunk.
                            printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                            printer.printBitmap("Slab Concrete", bitmap);
                            return;
                        }
                    }
                    Toast.makeText(Trapezoid_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                } catch (Exception unused) {
                }
            }
        });
        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Builds a full-screen rate editor on a new Dialog for the given activity. The rate texts come
     * from the s_*2 string keys in MyPrefsFile, and the unit spinner positions come from the
     * sp_sav1 file.
     */
    public static void showPriceDialog(Trapezoid_Foundation_Concrete_Calculator trapezoid_Foundation_Concrete_Calculator) {
        final Dialog dialog = new Dialog(trapezoid_Foundation_Concrete_Calculator);
        dialog.setContentView(R.layout.set_price_layout);
        EditText editText = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText editText2 = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText editText3 = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText editText4 = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText editText5 = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText editText6 = (EditText) dialog.findViewById(R.id.steel_rate);
        // getString returns null for a key that was never saved. setText(null) then leaves that
        // box empty.
        SharedPreferences sharedPreferences = trapezoid_Foundation_Concrete_Calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("s_bag2", null);
        String string2 = sharedPreferences.getString("s_sand2", null);
        String string3 = sharedPreferences.getString("s_aggregate2", null);
        String string4 = sharedPreferences.getString("s_concrete2", null);
        String string5 = sharedPreferences.getString("s_formwork2", null);
        String string6 = sharedPreferences.getString("s_steel2", null);
        editText.setText(string);
        editText2.setText(string2);
        editText3.setText(string3);
        // The formwork box gets string5 and the concrete box gets string4, which match by key name
        // even though the locals are in a different order.
        editText4.setText(string5);
        editText5.setText(string4);
        editText6.setText(string6);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner spinner2 = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner spinner3 = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner spinner4 = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner spinner5 = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        Spinner spinner6 = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView textView = (TextView) dialog.findViewById(R.id.save_price);
        // Steel rate units

        ArrayList arrayList = CalcHelper.i("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter arrayAdapter = new ArrayAdapter(trapezoid_Foundation_Concrete_Calculator, R.layout.spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // spinner6 receives the steel list before arrayAdapter is reassigned below. Moving this
        // line after the reassignment would give the steel spinner the volume list.
        spinner6.setAdapter(arrayAdapter);
        // Volume rate units for sand, aggregate and concrete

        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("per m³");
        arrayList2.add("per ft³");
        arrayList2.add("per yrd³");
        arrayList2.add("per brass");
        // This single adapter is shared by the sand, aggregate and concrete spinners.
        arrayAdapter = new ArrayAdapter(trapezoid_Foundation_Concrete_Calculator, R.layout.spinner_item, arrayList2);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Area rate units for formwork

        ArrayList arrayList3 = CalcHelper.h("per m²", "per ft²", "per yrd²");
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(trapezoid_Foundation_Concrete_Calculator, R.layout.spinner_item, arrayList3);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Cement bag rate unit

        ArrayList arrayList4 = CalcHelper.f("per bag");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(trapezoid_Foundation_Concrete_Calculator, R.layout.spinner_item, arrayList4);
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter3);
        spinner2.setAdapter(arrayAdapter);
        spinner3.setAdapter(arrayAdapter);
        spinner5.setAdapter(arrayAdapter);
        spinner4.setAdapter(arrayAdapter2);

        // One file, sp_sav1, holds keys sp_sav1 to sp_sav6, for the bag, sand, aggregate,
        // formwork, concrete and steel spinners in that order.
        final SharedPreferences[] sharedPreferencesArr = new SharedPreferences[]{trapezoid_Foundation_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        spinner.setSelection(sharedPreferencesArr[0].getInt("sp_sav1", 0));
        // The position is restored before the listener is attached. Each listener receives the
        // activity and the shared one-element array.
        spinner.setOnItemSelectedListener(new TrapezoidSpinner1Listener(trapezoid_Foundation_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = trapezoid_Foundation_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner2.setSelection(sharedPreferencesArr[0].getInt("sp_sav2", 0));
        spinner2.setOnItemSelectedListener(new TrapezoidSpinner2Listener(trapezoid_Foundation_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = trapezoid_Foundation_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner3.setSelection(sharedPreferencesArr[0].getInt("sp_sav3", 0));
        spinner3.setOnItemSelectedListener(new TrapezoidSpinnerSave3Listener(trapezoid_Foundation_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = trapezoid_Foundation_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner4.setSelection(sharedPreferencesArr[0].getInt("sp_sav4", 0));
        spinner4.setOnItemSelectedListener(new TrapezoidSpinnerSave4Listener(trapezoid_Foundation_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = trapezoid_Foundation_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner5.setSelection(sharedPreferencesArr[0].getInt("sp_sav5", 0));
        spinner5.setOnItemSelectedListener(new TrapezoidSpinnerSave5Listener(trapezoid_Foundation_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = trapezoid_Foundation_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner6.setSelection(sharedPreferencesArr[0].getInt("sp_sav6", 0));
        spinner6.setOnItemSelectedListener(new TrapezoidSpinnerSave6Listener(trapezoid_Foundation_Concrete_Calculator, sharedPreferencesArr));
        // The save listener receives the six spinners and then the six boxes, both in the order
        // bag, sand, aggregate, formwork, concrete, steel. Those arguments must stay in the order
        // its constructor expects.
        textView.setOnClickListener(new TrapezoidSaveListener(trapezoid_Foundation_Concrete_Calculator, spinner, spinner2, spinner3, spinner4, spinner5, spinner6, editText,
                editText2, editText3, editText4, editText5, editText6));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new DialogDismissListener(trapezoid_Foundation_Concrete_Calculator, dialog));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog fills the window in both
        // directions.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        // android.R.id.home is the toolbar's up arrow.
        if (menuItem.getItemId() == android.R.id.home) {
            // After finish() the superclass handler still runs, and its result is returned for
            // every item.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
