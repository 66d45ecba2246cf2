/*
 * Runs a stepped-beam concrete estimator screen. It reads two length and thickness pairs, a width,
 * a quantity, a mix ratio and material settings, then computes volumes, material weights, cement
 * bags, water, costs and a small bar chart of volume shares. onCreate binds every view, fills the
 * spinners, restores their last positions from SharedPreferences and wires the listeners. Nearly
 * every listener ends with calculate.performClick(), so the calculate click handler is the one
 * place where results are recomputed. Display units are kept as text factors in c21 to c25: the
 * m/ft/yrd/brass and kg/lb/tonne/US ton buttons write them and calculate reads them back. Material
 * rates come from the MyPrefsFile preferences, which showPriceDialog edits, and the share and
 * print buttons export whatever calculate last wrote to the screen.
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

import shared.util.calc.helper.CalcHelper;

import app.beldator.ui.Stepped1DialogDismissListener;
import app.beldator.ui.Stepped1SaveListener;
import app.beldator.ui.Stepped1SpinnerListener1;
import app.beldator.ui.Stepped1SpinnerListener2;
import app.beldator.ui.Stepped1SpinnerListener3;
import app.beldator.ui.Stepped1SpinnerListener4;
import app.beldator.ui.Stepped1SpinnerListener5;
import app.beldator.ui.Stepped1SpinnerListener6;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All state lives in public view fields that onCreate binds once. No calculation result is kept in
 * a field, so share and print read results back from the TextViews that calculate last filled.
 */
public class Stepped1_Beam_Concrete_Calculator extends AppCompatActivity {
    /**
     * Most result rows follow one naming pattern: suffix 1 is the row caption, suffix 2 the number
     * and suffix 3 the unit or currency label. calculate writes the suffix-2 views, and the unit
     * buttons or onCreate write the suffix-3 views.
     */
    public TextView aggregateCost2;
    public TextView aggregateCost3;
    public TextView aggregateVolume1;
    public TextView aggregateVolume2;
    public TextView aggregateVolume3;
    public EditText aggregateRatioInput;
    public TextView aggregateWeight2;
    public TextView aggregateWeight3;
    public TextView lengthL1Label;
    public EditText lengthL1Input;
    public TextView lengthL2Label;
    public EditText lengthL2Input;
    public LinearLayout lengthLayout;
    public TextView titleText;
    public TextView thickT1Label;
    public EditText thickT1Input;
    public TextView thickT2Label;
    public EditText thickT2Input;
    public TextView widthLabel;
    public EditText widthInput;
    public LinearLayout thickLayout;
    public TextView admixtureWeight2;
    public TextView admixtureWeight3;
    public EditText admixtureInput;
    public TextView sandCost2;
    public TextView sandCost3;
    public EditText sandRatioInput;
    public TextView sandVolume1;
    public TextView sandVolume2;
    public TextView sandVolume3;
    public TextView sandWeight2;
    public TextView sandWeight3;
    public TextView cementCost2;
    public TextView cementCost3;
    public EditText cementRatioInput;
    public TextView cementVolume1;
    public TextView cementVolume2Text;
    public TextView cementVolume3;
    public TextView cementWeight2;
    public TextView cementWeight3;
    public TextView cementBag1Text;
    public TextView cementBagCost2;
    public TextView cementBagCost3;
    public EditText cementBagWeightInput;
    public TextView cementBag2;
    public TextView cementBag3;
    public TextView waterVolume2;
    public EditText waterCementRatioInput;
    public TextView waterVolume3;
    public TextView waterVolume1;
    public TextView formworkCost2;
    public TextView formworkCost3;
    public TextView concreteCost2;
    public TextView concreteCost3;
    public TextView concreteDryVolume2;
    public TextView concreteDryVolume3;
    public EditText dryVolumeInput;
    public TextView concreteVolume1;
    public TextView concreteVolume2Text;
    public TextView concreteVolume3;
    public EditText quantityInput;
    /**
     * This is the only entry field that calculate does not require. It is parsed with a leading
     * "0", so an empty field gives a price of 0 and a zero bag cost instead of stopping the run.
     */
    public EditText cementBagPriceInput;
    public TextView steelCost2;
    public TextView steelCost3;
    public TextView steelWeight2;
    public TextView steelWeight3;
    public TextView totalCost;
    public TextView concreteWeight2;
    public TextView concreteWeight3;
    public TextView share;
    public TextView calculate;
    public TextView print;
    public TextView concreteCostResult3;
    public TextView concreteCostResult2;
    public TextView concreteWeightResult1;
    public TextView concreteWeightResult3;
    public TextView concreteWeightResult2;
    public TextView cementWeightResult3;
    public TextView cementWeightResult2;
    /**
     * m, ft, yrd and brass are the volume-unit toggles. The selected one gets sel_color44 and the
     * others color44, and each writes its own factors into c21 to c24 before it recomputes.
     */
    public TextView m;
    public TextView ft;
    public TextView yrd;
    public TextView brass;
    /**
     * c21 to c25 hold conversion factors as text rather than numbers: c21 scales displayed
     * volumes, c23 the cement weight row, c24 the area row and c25 every weight row. calculate
     * parses them on each run, so a text that fails to parse ends that run.
     */
    public TextView c21;
    public TextView c22;
    public TextView c23;
    public TextView c24;
    public TextView c25;
    /**
     * Unit spinner positions index directly into the factor arrays in calculate, so each adapter's
     * item order must stay aligned with its matching array.
     */
    public Spinner weightUnitSpinner;
    public Spinner unitSpinnerWidth;
    /**
     * Holds the grade item last picked in the grade spinner. Only its listener assigns it.
     */
    public Object selectedGrade;
    public Spinner gradeSpinner;
    public Spinner steelPercentSpinner;
    public Spinner unitSpinnerL1;
    public Spinner unitSpinnerL2;
    public Spinner unitSpinnerT1;
    public Spinner unitSpinnerT2;
    /**
     * n_kg, n_lb, n_ton and n_us_ton are the weight-unit toggles. Each writes into c25 the
     * multiplier applied to kilogram weights.
     */
    public TextView n_kg;
    public TextView n_lb;
    public TextView n_ton;
    public TextView n_us_ton;

    /**
     * Binds views, configures the spinners and buttons, and wires listeners. Nothing is computed
     * directly here; results appear only when a listener callback calls calculate.performClick().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        // Keeps the soft keyboard hidden when the screen first shows, even if a text field takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar colours are set in code: black title text on a blue background.
        final int blackColor = Color.parseColor("#FF000000");
        toolbar.setTitleTextColor(blackColor);
        int bColor = Color.parseColor("#3598db");
        toolbar.setBackgroundColor(bColor);
        this.lengthLayout = (LinearLayout) findViewById(R.id.l5);
        // The input rows set their own height.
        this.lengthLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.thickLayout = (LinearLayout) findViewById(R.id.l4);
        this.thickLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The layout gives the five dimension captions the generic ids a to e. This screen names
        // them L1, L2, T1, T2 and w, and the share text later reads these captions back.
        this.lengthL1Label = (TextView) findViewById(R.id.a);
        this.lengthL1Label.setText("Length L1 :");
        this.lengthL2Label = (TextView) findViewById(R.id.b);
        this.lengthL2Label.setText("Length L2 :");
        this.thickT1Label = (TextView) findViewById(R.id.c);
        this.thickT1Label.setText("Thick T1 :");
        this.thickT2Label = (TextView) findViewById(R.id.d);
        this.thickT2Label.setText("Thick T2 :");
        this.widthLabel = (TextView) findViewById(R.id.e);
        this.widthLabel.setText("Width w :");
        ImageView imageView = (ImageView) findViewById(R.id.image_icon);
        imageView.setBackgroundResource(R.drawable.stepped_beam1);
        this.titleText = (TextView) findViewById(R.id.text_name);
        this.titleText.setText("Stepped Beam");
        this.totalCost = (TextView) findViewById(R.id.total_cost);
        TextView concreteWeightHeading = (TextView) findViewById(R.id.concrete_we1);
        this.concreteWeight2 = (TextView) findViewById(R.id.concrete_we2);
        this.concreteWeight3 = (TextView) findViewById(R.id.concrete_we3);
        TextView cementWeightHeading = (TextView) findViewById(R.id.cement_we1);
        this.cementWeight2 = (TextView) findViewById(R.id.cement_we2);
        this.cementWeight3 = (TextView) findViewById(R.id.cement_we3);
        TextView sandWeightHeading = (TextView) findViewById(R.id.sand_we1);
        this.sandWeight2 = (TextView) findViewById(R.id.sand_we2);
        this.sandWeight3 = (TextView) findViewById(R.id.sand_we3);
        TextView aggregateWeightHeading = (TextView) findViewById(R.id.aggregate_we1);
        this.aggregateWeight2 = (TextView) findViewById(R.id.aggregate_we2);
        this.aggregateWeight3 = (TextView) findViewById(R.id.aggregate_we3);
        this.steelWeight2 = (TextView) findViewById(R.id.steel_we2);
        this.steelWeight3 = (TextView) findViewById(R.id.steel_we3);
        TextView admixtureWeightHeading = (TextView) findViewById(R.id.admixture_we1);
        this.admixtureWeight2 = (TextView) findViewById(R.id.admixture_we2);
        this.admixtureWeight3 = (TextView) findViewById(R.id.admixture_we3);
        TextView concreteCostHeading = (TextView) findViewById(R.id.concrete_co1);
        this.concreteCost2 = (TextView) findViewById(R.id.concrete_co2);
        this.concreteCost3 = (TextView) findViewById(R.id.concrete_co3);
        TextView cementCostHeading = (TextView) findViewById(R.id.cement_co1);
        this.cementCost2 = (TextView) findViewById(R.id.cement_co2);
        this.cementCost3 = (TextView) findViewById(R.id.cement_co3);
        TextView sandCostHeading = (TextView) findViewById(R.id.sand_co1);
        this.sandCost2 = (TextView) findViewById(R.id.sand_co2);
        this.sandCost3 = (TextView) findViewById(R.id.sand_co3);
        TextView aggregateCostHeading = (TextView) findViewById(R.id.aggregate_co1);
        this.aggregateCost2 = (TextView) findViewById(R.id.aggregate_co2);
        this.aggregateCost3 = (TextView) findViewById(R.id.aggregate_co3);
        TextView steelCostHeading = (TextView) findViewById(R.id.steel_co1);
        this.steelCost2 = (TextView) findViewById(R.id.steel_co2);
        this.steelCost3 = (TextView) findViewById(R.id.steel_co3);
        TextView formworkCostHeading = (TextView) findViewById(R.id.formwork_co1);
        this.formworkCost2 = (TextView) findViewById(R.id.formwork_co2);
        this.formworkCost3 = (TextView) findViewById(R.id.formwork_co3);
        // The steel percentage spinner sits at id steel_we1, the caption slot of the steel weight
        // row. That row's caption is therefore a choice between 1 % and 2 % rather than fixed
        // text.
        this.steelPercentSpinner = (Spinner) findViewById(R.id.steel_we1);
        this.n_kg = (TextView) findViewById(R.id.n_kg);
        this.n_lb = (TextView) findViewById(R.id.n_lb);
        this.n_ton = (TextView) findViewById(R.id.n_ton);
        this.n_us_ton = (TextView) findViewById(R.id.n_us_ton);
        this.c21 = (TextView) findViewById(R.id.c21);
        this.c22 = (TextView) findViewById(R.id.c22);
        this.c23 = (TextView) findViewById(R.id.c23);
        this.c24 = (TextView) findViewById(R.id.c24);
        this.c25 = (TextView) findViewById(R.id.c25);
        TextView c26View = (TextView) findViewById(R.id.c26);
        TextView c27View = (TextView) findViewById(R.id.c27);
        this.m = (TextView) findViewById(R.id.m);
        this.ft = (TextView) findViewById(R.id.ft);
        this.yrd = (TextView) findViewById(R.id.yrd);
        this.brass = (TextView) findViewById(R.id.brass);
        this.admixtureInput = (EditText) findViewById(R.id.admixture);
        this.lengthL1Input = (EditText) findViewById(R.id.enter_value);
        this.lengthL2Input = (EditText) findViewById(R.id.enter_value2);
        this.thickT1Input = (EditText) findViewById(R.id.enter_value3);
        this.thickT2Input = (EditText) findViewById(R.id.enter_value4);
        this.widthInput = (EditText) findViewById(R.id.enter_value55);
        this.cementRatioInput = (EditText) findViewById(R.id.cement);
        this.sandRatioInput = (EditText) findViewById(R.id.sand);
        this.aggregateRatioInput = (EditText) findViewById(R.id.aggregate);
        this.cementBagWeightInput = (EditText) findViewById(R.id.cement_bag_weight);
        this.dryVolumeInput = (EditText) findViewById(R.id.dry_volume);
        this.quantityInput = (EditText) findViewById(R.id.quantity);
        this.cementBagPriceInput = (EditText) findViewById(R.id.cement_bag_price);
        this.waterCementRatioInput = (EditText) findViewById(R.id.water_cement_ratio);
        this.share = (TextView) findViewById(R.id.share);
        this.calculate = (TextView) findViewById(R.id.calculate);
        this.print = (TextView) findViewById(R.id.print);
        this.concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        this.cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        this.sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        this.aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        this.waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        this.cementBag1Text = (TextView) findViewById(R.id.cement_bag1);
        TextView cementBagCostLabel = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView concreteCostLabel = (TextView) findViewById(R.id.concrete_cost1);
        this.concreteWeightResult1 = (TextView) findViewById(R.id.concrete_weight1);
        TextView concreteDryVolumeLabel = (TextView) findViewById(R.id.concrete_dry_volume1);
        TextView cementWeightLabel = (TextView) findViewById(R.id.cement_weight1);
        this.concreteVolume2Text = (TextView) findViewById(R.id.concrete_volume2);
        this.cementVolume2Text = (TextView) findViewById(R.id.cement_volume2);
        this.sandVolume2 = (TextView) findViewById(R.id.sand_volume2);
        this.aggregateVolume2 = (TextView) findViewById(R.id.aggregate_volume2);
        this.waterVolume2 = (TextView) findViewById(R.id.water_volume2);
        this.cementBag2 = (TextView) findViewById(R.id.cement_bag2);
        this.cementBagCost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        this.concreteCostResult2 = (TextView) findViewById(R.id.concrete_cost2);
        this.concreteWeightResult2 = (TextView) findViewById(R.id.concrete_weight2);
        this.concreteDryVolume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        this.cementWeightResult2 = (TextView) findViewById(R.id.cement_weight2);
        this.concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        this.cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        this.sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        this.aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        this.waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        this.cementBag3 = (TextView) findViewById(R.id.cement_bag3);
        this.cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        this.concreteCostResult3 = (TextView) findViewById(R.id.concrete_cost3);
        this.concreteWeightResult3 = (TextView) findViewById(R.id.concrete_weight3);
        this.concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        this.cementWeightResult3 = (TextView) findViewById(R.id.cement_weight3);
        this.gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        // M20 and M25 are appended after the CalcHelper.j call. The listener below maps positions
        // 1 to 6 to fixed ratios, so adding or reordering grades means editing that switch as
        // well.
        ArrayList<String> gradeList = CalcHelper.j("Grade", "M5", "M7.5", "M10", "M15");
        gradeList.add("M20");
        gradeList.add("M25");
        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, gradeList);
        gradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.gradeSpinner.setAdapter(gradeAdapter);
        this.gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item object is stored before the switch, so it is updated even for
                // positions that return early.
                Stepped1_Beam_Concrete_Calculator.this.selectedGrade = parent.getItemAtPosition(position);
                // Position 0, and any position past 6, falls to the default branch. That branch
                // returns before performClick, so it neither changes the ratios nor recomputes.
                switch (position) {
                    case 1:
                        // Each grade writes its cement, sand and aggregate parts as text, for
                        // example 1, 3 and 6 at position 3. calculate reads only these fields, so
                        // the user can still overwrite the ratios after picking a grade.
                        Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.setText("5");
                        Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("10");
                        break;
                    case 2:
                        Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.setText("4");
                        Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("8");
                        break;
                    case 3:
                        Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.setText("3");
                        Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("6");
                        break;
                    case 4:
                        Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.setText("2");
                        Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("4");
                        break;
                    case 5:
                        Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.setText("1.5");
                        Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("3");
                        break;
                    case 6:
                        Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.setText("1");
                        Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.setText("2");
                        break;
                    default:
                        return;
                }
                // Setting the three ratio texts does not recompute on its own; this click makes
                // calculate pick up the new mix.
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Index 0 is 1 % and index 1 is 2 %. calculate maps the position to 0.01 or 0.02 through
        // percentOfSteel, so both lists must keep the same order and length.
        ArrayList<String> list = new ArrayList<>();
        list.add("1 % Steel");
        list.add("2 % Steel");
        ArrayAdapter<String> steelPercentAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, list);
        steelPercentAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.steelPercentSpinner.setAdapter(steelPercentAdapter);
        this.steelPercentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the steel percentage immediately refreshes the steel weight, steel cost
                // and total.
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.unitSpinnerL1 = (Spinner) findViewById(R.id.spinner_1);
        // Item order here must match lenghthL1Factors in calculate. For positions 0 to 5 that
        // array divides by 1, 3.28084, 1.09361, 39.3701, 100 and 1000, which converts m, ft, yrd,
        // inch, cm and mm to metres.
        ArrayList<String> lenghthL1List = CalcHelper.j("m", "ft", "yrd", "inch", "cm");
        lenghthL1List.add("mm");
        ArrayAdapter<String> unit1Adapter = new ArrayAdapter<>(this, R.layout.spinner_item, lenghthL1List);
        unit1Adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.unitSpinnerL1.setAdapter(unit1Adapter);
        // A one-element array lets the anonymous listener replace the preferences reference,
        // because captured locals must be effectively final.
        SharedPreferences[] sharedpreferences12 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        // The saved position defaults to 0, the first unit, when the key has never been written.
        int selectedPosition1 = sharedpreferences12[0].getInt("last_val1", 0);
        this.unitSpinnerL1.setSelection(selectedPosition1);
        this.unitSpinnerL1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Fetches the same spinner1 file again, passes it with the key last_val1 and the
                // new position to CalcHelper.k, and then recomputes with the new unit.
                sharedpreferences12[0] = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.k(sharedpreferences12[0], "last_val1", position);
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.unitSpinnerL2 = (Spinner) findViewById(R.id.spinner_2);
        this.unitSpinnerT2 = (Spinner) findViewById(R.id.spinner_4);
        this.unitSpinnerWidth = (Spinner) findViewById(R.id.spinner_55);
        // One adapter serves L2, T2 and width, so those three spinners always offer the same units
        // in the same order. lenghthL2Factors, thicknessT2Factors and widthFactors in calculate
        // all use the same metre-first divisor order.
        ArrayList<String> units2 = CalcHelper.j("m", "ft", "yrd", "inch", "cm");
        units2.add("mm");
        ArrayAdapter<String> unit2Adapter = new ArrayAdapter<>(this, R.layout.spinner_item, units2);
        unit2Adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.unitSpinnerL2.setAdapter(unit2Adapter);
        this.unitSpinnerT2.setAdapter(unit2Adapter);
        this.unitSpinnerWidth.setAdapter(unit2Adapter);
        // L2, T2 and width all persist into the spinner2 file under the separate keys last_val2,
        // last_val4 and last_val55, so each restores its own choice.
        SharedPreferences[] sharedPreferences3 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int selectedPosition2 = sharedPreferences3[0].getInt("last_val2", 0);
        this.unitSpinnerL2.setSelection(selectedPosition2);
        this.unitSpinnerL2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                sharedPreferences3[0] = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferences3[0], "last_val2", position);
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // T2 reads and writes last_val4 in spinner2. That key does not collide with the spinner4
        // file's last_val4, because SharedPreferences files are separate namespaces.
        SharedPreferences[] sharedPreferences5 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int selectedPosition3 = sharedPreferences5[0].getInt("last_val4", 0);
        this.unitSpinnerT2.setSelection(selectedPosition3);
        this.unitSpinnerT2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                sharedPreferences5[0] = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferences5[0], "last_val4", position);
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Width restores from last_val55 in spinner2, defaulting to position 0.
        SharedPreferences[] sharedPreferences7 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int selectedPosition4 = sharedPreferences7[0].getInt("last_val55", 0);
        this.unitSpinnerWidth.setSelection(selectedPosition4);
        this.unitSpinnerWidth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                sharedPreferences7[0] = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferences7[0], "last_val55", position);
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.unitSpinnerT1 = (Spinner) findViewById(R.id.spinner_3);
        // thicknessT1Factors divides by 1000, 100, 39.3701, 3.28084, 1.09361 and 1 for positions 0
        // to 5, going from millimetres up to metres. This adapter's items must therefore run in
        // that order, unlike the other dimension spinners.
        ArrayList<String> units3 = CalcHelper.j("mm", "cm", "inch", "ft", "yrd");
        units3.add("m");
        ArrayAdapter<String> unit3Adapter = new ArrayAdapter<>(this, R.layout.spinner_item, units3);
        unit3Adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.unitSpinnerT1.setAdapter(unit3Adapter);
        // T1 keeps its own file, spinner3, with key last_val3.
        SharedPreferences[] sharedPreferences9 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int selectedPosition5 = sharedPreferences9[0].getInt("last_val3", 0);
        this.unitSpinnerT1.setSelection(selectedPosition5);
        this.unitSpinnerT1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                sharedPreferences9[0] = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferences9[0], "last_val3", position);
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayList<String> list2 = new ArrayList<>();
        list2.add("per m³");
        list2.add("per ft³");
        list2.add("per yrd³");
        list2.add("per brass");
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, list2);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        SharedPreferences[] sharedPreferences11 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        int selectedPosition6 = sharedPreferences11[0].getInt("last_val4", 0);
        this.weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // Sets the unit of the typed cement bag weight. Position 0 reads it as kilograms and
        // position 1 as pounds; calculate converts pounds through cbw.
        ArrayList<String> units5 = CalcHelper.g("kg", "lb");
        ArrayAdapter<String> unit5Adapter = new ArrayAdapter<>(this, R.layout.spinner_item, units5);
        unit5Adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.weightUnitSpinner.setAdapter(unit5Adapter);
        SharedPreferences[] sharedPreferences12 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int selectedPosition7 = sharedPreferences12[0].getInt("last_val5", 0);
        // Restored from last_val5 in spinner5, defaulting to the first item.
        this.weightUnitSpinner.setSelection(selectedPosition7);
        this.weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                sharedPreferences12[0] = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.k(sharedPreferences12[0], "last_val5", position);
                Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Opens the price dialog. Any exception while building it is swallowed, which leaves the
        // screen unchanged.
        TextView set_price = (TextView) findViewById(R.id.set_price);
        set_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.showPriceDialog(Stepped1_Beam_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        });
        // Central recomputation. It validates the inputs, converts every dimension to metres,
        // derives volumes, weights, bags, water, costs and chart bars, and writes each result into
        // its TextView. Every other listener reaches this code through performClick().
        this.calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are declared outside the try so the chart sizing after it can use them.
                // The catch returns, so only the path that assigned all eight reaches the sizing
                // code, which is what Java's definite-assignment rule demands here.
                TextView line1;
                TextView line2;
                TextView line3;
                TextView line4;
                double val1;
                double val2;
                double val3;
                double val4;
                try {
                    // If any of these thirteen fields is empty, nothing is recomputed and the
                    // previous results stay on screen.
                    if (Stepped1_Beam_Concrete_Calculator.this.lengthL1Input.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.lengthL2Input.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.thickT1Input.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.thickT2Input.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.widthInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.quantityInput.getText().toString().equals("") || Stepped1_Beam_Concrete_Calculator.this.admixtureInput.getText().toString().equals("")) {
                        // Only the first empty field in this order gets the error mark, starting
                        // with quantity, so the user is led through the missing fields one at a
                        // time.
                        if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.quantityInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.quantityInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.lengthL1Input.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.lengthL1Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.lengthL2Input.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.lengthL2Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.thickT1Input.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.thickT1Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.thickT2Input.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.thickT2Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.widthInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.widthInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.cementBagWeightInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.dryVolumeInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.waterCementRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(Stepped1_Beam_Concrete_Calculator.this.admixtureInput.getText().toString())) {
                            Stepped1_Beam_Concrete_Calculator.this.admixtureInput.setError("Enter Value");
                        }
                        return;
                    }
                    try {
                        // getCurrentFocus() can return null when no view holds focus. The empty
                        // catch then lets the calculation go on without hiding the keyboard.
                        InputMethodManager imm = (InputMethodManager) Stepped1_Beam_Concrete_Calculator.this.getSystemService("input_method");
                        imm.hideSoftInputFromWindow(Stepped1_Beam_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    String l1Value = Stepped1_Beam_Concrete_Calculator.this.lengthL1Input.getText().toString();
                    String l2Value = Stepped1_Beam_Concrete_Calculator.this.lengthL2Input.getText().toString();
                    String t1Value = Stepped1_Beam_Concrete_Calculator.this.thickT1Input.getText().toString();
                    String cementRatio = Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString();
                    String sandRatio = Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString();
                    String aggregateRatio = Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString();
                    String cementBagWeight = Stepped1_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString();
                    String quantity = Stepped1_Beam_Concrete_Calculator.this.quantityInput.getText().toString();
                    String cementBagPrice = Stepped1_Beam_Concrete_Calculator.this.cementBagPriceInput.getText().toString();
                    String waterCementRatio = Stepped1_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString();
                    String drySand = Stepped1_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString();
                    String admixture = Stepped1_Beam_Concrete_Calculator.this.admixtureInput.getText().toString();
                    int selectedPos1 = Stepped1_Beam_Concrete_Calculator.this.unitSpinnerL1.getSelectedItemPosition();
                    int selectedPos2 = Stepped1_Beam_Concrete_Calculator.this.unitSpinnerL2.getSelectedItemPosition();
                    int selectedPos3 = Stepped1_Beam_Concrete_Calculator.this.unitSpinnerT1.getSelectedItemPosition();
                    int selectedPos4 = Stepped1_Beam_Concrete_Calculator.this.unitSpinnerT2.getSelectedItemPosition();
                    int selectedPos5 = Stepped1_Beam_Concrete_Calculator.this.unitSpinnerWidth.getSelectedItemPosition();
                    int selectedPos7 = Stepped1_Beam_Concrete_Calculator.this.weightUnitSpinner.getSelectedItemPosition();
                    // Prefixing "0" makes an empty dimension parse as 0 and leaves normal numbers
                    // unchanged: "2.5" becomes "02.5", which is 2.5, and ".5" becomes "0.5". A
                    // negative entry such as "-3" becomes "0-3", which throws and ends the run in
                    // the outer catch.
                    double _l1 = Double.parseDouble("0" + l1Value);
                    double _l2 = Double.parseDouble("0" + l2Value);
                    double _t1 = Double.parseDouble("0" + t1Value);
                    double _t22 = Double.parseDouble("0" + Stepped1_Beam_Concrete_Calculator.this.thickT2Input.getText().toString());
                    double _w55 = Double.parseDouble("0" + Stepped1_Beam_Concrete_Calculator.this.widthInput.getText().toString());
                    // The ratios, bag weight, dry factor, water-cement ratio and admixture get no
                    // "0" prefix. They passed the empty check, but text that is not a number still
                    // throws here and ends the run.
                    double _cementRatio = Double.parseDouble(cementRatio);
                    double _sandRatio = Double.parseDouble(sandRatio);
                    double _aggregateRatio = Double.parseDouble(aggregateRatio);
                    double _cementBagWeight = Double.parseDouble(cementBagWeight);
                    double _drySand = Double.parseDouble(drySand);
                    double _quantity = Double.parseDouble("0" + quantity);
                    double _cementBagPrice = Double.parseDouble("0" + cementBagPrice);
                    double _waterCementRatio = Double.parseDouble(waterCementRatio);
                    double _admixture = Double.parseDouble(admixture);
                    // Concrete price read here for concreteCostResult2 further down; it is 0 until a
                    // price has been saved.
                    float savedConcreteRate = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                    // The unit buttons keep their conversion factors as text in c21..c25
                    String volumeText = Stepped1_Beam_Concrete_Calculator.this.c21.getText().toString();
                    // Double.valueOf accepts a trailing d or D type suffix, so factor texts such
                    // as 1.3075d written by the unit buttons parse as plain numbers.
                    double volumeFactor = Double.valueOf(volumeText);
                    String c22Text = Stepped1_Beam_Concrete_Calculator.this.c22.getText().toString();
                    Double.valueOf(c22Text).doubleValue();
                    String volumeText2 = Stepped1_Beam_Concrete_Calculator.this.c23.getText().toString();
                    double c23Factor = Double.valueOf(volumeText2);
                    // Each array holds the same entry converted from each of six units to metres,
                    // and indexing by the spinner position picks the conversion. For example, 10
                    // at position 1 gives 10 / 3.28084 = 3.048 m.
                    double[] lenghthL1Factors = {_l1, _l1 / 3.28084d, _l1 / 1.09361d, _l1 / 39.3701d, _l1 / 100.0d, _l1 / 1000.0d};
                    double[] lenghthL2Factors = {_l2, _l2 / 3.28084d, _l2 / 1.09361d, _l2 / 39.3701d, _l2 / 100.0d, _l2 / 1000.0d};
                    // T1's array runs in the opposite order, millimetres at index 0 and metres at
                    // index 5, matching its own spinner list. A T1 of 300 at position 0 gives 0.3
                    // m.
                    double[] thicknessT1Factors = {_t1 / 1000.0d, _t1 / 100.0d, _t1 / 39.3701d, _t1 / 3.28084d, _t1 / 1.09361d, _t1};
                    double[] thicknessT2Factors = {_t22, _t22 / 3.28084d, _t22 / 1.09361d, _t22 / 39.3701d, _t22 / 100.0d, _t22 / 1000.0d};
                    double[] widthFactors = {_w55, _w55 / 3.28084d, _w55 / 1.09361d, _w55 / 39.3701d, _w55 / 100.0d, _w55 / 1000.0d};
                    // Bag weight in kilograms: index 0 takes the entry as kilograms, and index 1
                    // divides pounds by 2.204, so 110 lb becomes about 49.9 kg. Index 1 is also
                    // what the weight unit spinner's second position picks.
                    double[] cbw = {_cementBagWeight, _cementBagWeight / 2.204d};
                    double l12 = lenghthL1Factors[selectedPos1];
                    double l22 = lenghthL2Factors[selectedPos2];
                    double t12 = thicknessT1Factors[selectedPos3];
                    double t22 = thicknessT2Factors[selectedPos4];
                    double w55 = widthFactors[selectedPos5];
                    // The cross-section is modelled as two rectangles, T1 × L1 and T2 × L2 in
                    // square metres, each extruded by the width w.
                    double cmA = t12 * l12;
                    double cmA2 = t22 * l22;
                    // Worked example in metres: L1 = 2, T1 = 0.3, L2 = 1, T2 = 0.5, w = 0.25 and
                    // quantity 1 give (0.5 × 0.25 + 0.6 × 0.25) × 1 = 0.275 m³. totalVolume1 stays
                    // metric and feeds every weight and cost below.
                    double totalVolume1 = ((cmA2 * w55) + (cmA * w55)) * _quantity;
                    // Only displayed volumes are scaled by the c21 factor; 0.275 × 35.315 = 9.71
                    // when ft is selected. Every later volume row takes on that unit through
                    // dryVolume.
                    double concreteVolume1 = volumeFactor * totalVolume1;
                    // Shows at most two decimals with grouping and drops trailing zeros, so 9.7116
                    // shows as 9.71 and 2.0 as 2. The separators follow the device locale.
                    DecimalFormat df = new DecimalFormat("#,###.##");
                    Stepped1_Beam_Concrete_Calculator.this.concreteVolume2Text.setText(Html.fromHtml(df.format(concreteVolume1)));
                    // Dry volume is the wet volume in the display unit times the user's dry
                    // factor. With metric units, 0.275 × 1.54 = 0.4235 m³.
                    double dryVolume = _drySand * concreteVolume1;
                    Stepped1_Beam_Concrete_Calculator.this.concreteDryVolume2.setText(Html.fromHtml(df.format(dryVolume)));
                    // The cement share is the cement part divided by total_d, which CalcHelper.a
                    // returns for the three mix parts and the admixture. If total_d were 7, a
                    // cement part of 1 would give a share of 1/7.
                    double total_d = CalcHelper.a(_cementRatio, _sandRatio, _aggregateRatio, _admixture);
                    double cemRatio = _cementRatio / total_d;
                    // Cement volume stays in the display unit: in the example, 0.4235 × 1/7 =
                    // 0.0605.
                    double cementVolume1 = dryVolume * cemRatio;
                    Stepped1_Beam_Concrete_Calculator.this.cementVolume2Text.setText(Html.fromHtml(df.format(cementVolume1)));
                    // dryConcreteVolume applies the dry factor again, but to the metric volume.
                    // The weights below therefore do not change with the volume buttons; only the
                    // c23 and c25 factors rescale them.
                    double dryConcreteVolume = _drySand * totalVolume1;
                    // Cement weight in kilograms is the cement share of the metric dry volume
                    // times 1440. For 0.4235 m³ and a 1/7 share, that is about 87.12 kg.
                    double cementWeight1 = cemRatio * dryConcreteVolume * 1440.0d;
                    // This cement weight row is scaled by c23, which the volume buttons set. The
                    // cement weight in the weight section uses c25 instead, so the two rows can
                    // show different units.
                    Stepped1_Beam_Concrete_Calculator.this.cementWeightResult2.setText(Html.fromHtml(df.format(cementWeight1 * c23Factor)));
                    double sandRatioValue = _sandRatio / total_d;
                    double sandVolume1 = dryVolume * sandRatioValue;
                    Stepped1_Beam_Concrete_Calculator.this.sandVolume2.setText(Html.fromHtml(df.format(sandVolume1)));
                    double aggregateRatioValue = _aggregateRatio / total_d;
                    double aggregateVolume1 = dryVolume * aggregateRatioValue;
                    Stepped1_Beam_Concrete_Calculator.this.aggregateVolume2.setText(Html.fromHtml(df.format(aggregateVolume1)));
                    // Water is cementWeight1 × the water-cement ratio, labelled in litres, and
                    // uses neither unit factor. For example, 87.12 kg × 0.5 = 43.56.
                    Stepped1_Beam_Concrete_Calculator.this.waterVolume2.setText(Html.fromHtml(df.format(cementWeight1 * _waterCementRatio)));
                    Stepped1_Beam_Concrete_Calculator.this.waterVolume3.setText("Liter");
                    // Bags divide the kilogram cement weight by the bag weight in kilograms. 87.12
                    // kg with 50 kg bags gives 1.74, which is shown as a fraction, not rounded up
                    // to whole bags.
                    double cementBags1 = cementWeight1 / cbw[selectedPos7];
                    Stepped1_Beam_Concrete_Calculator.this.cementBag2.setText(Html.fromHtml(df.format(cementBags1)));
                    Stepped1_Beam_Concrete_Calculator.this.cementBag3.setText("bags");
                    String getweight = Stepped1_Beam_Concrete_Calculator.this.weightUnitSpinner.getSelectedItem().toString();
                    String cemenyeww = Stepped1_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString();
                    // The caption repeats the typed bag weight and the weight spinner's item text,
                    // so it is rebuilt on each run.
                    Stepped1_Beam_Concrete_Calculator.this.cementBag1Text.setText("Cement bags (" + cemenyeww + " " + getweight + ")");
                    // Bag cost multiplies bags by the price typed on this screen. cementCost2
                    // below uses the saved s_bag1 rate instead, so the two cement cost rows can
                    // hold different numbers.
                    Stepped1_Beam_Concrete_Calculator.this.cementBagCost2.setText(Html.fromHtml(df.format(cementBags1 * _cementBagPrice)));
                    // This row's currency label is a fixed dollar sign. The cost-section labels
                    // instead take the saved symbol in onCreate.
                    Stepped1_Beam_Concrete_Calculator.this.cementBagCost3.setText("$");
                    // The saved s_concrete1 price times metric volume fills concreteCostResult2.
                    double concreteCostRow = savedConcreteRate * totalVolume1;
                    Stepped1_Beam_Concrete_Calculator.this.concreteCostResult2.setText(Html.fromHtml(df.format(concreteCostRow)));
                    Stepped1_Beam_Concrete_Calculator.this.concreteCostResult3.setText("$");
                    // c24 converts the square-metre figure below into the unit shown in
                    // concreteWeightResult3, for example 10.7639 for ft². Its texts carry no d
                    // suffix, and parseDouble would accept one anyway.
                    double c24Factor = Double.parseDouble(Stepped1_Beam_Concrete_Calculator.this.c24.getText().toString());
                    // This sums areas in square metres: the two w-wide faces L1 × w and L2 × w
                    // plus the side areas cmA and cmA2, times quantity. The example dimensions
                    // give (0.25 + 0.5 + 0.6 + 0.5) × 1 = 1.85 m², and formworkCost2 reuses this
                    // figure.
                    double concreteWeight1 = ((l22 * w55) + (l12 * w55) + cmA + cmA2) * _quantity;
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult2.setText(Html.fromHtml(df.format(c24Factor * concreteWeight1)));
                    double c25Factor = Double.parseDouble(Stepped1_Beam_Concrete_Calculator.this.c25.getText().toString());
                    // Weight rows start in kilograms and are scaled by c25: 2400 × 0.275 = 660 kg,
                    // or 660 × 2.2046 = 1,455.04 with lb selected.
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeight2.setText(Html.fromHtml(df.format(2400.0d * totalVolume1 * c25Factor)));
                    Stepped1_Beam_Concrete_Calculator.this.cementWeight2.setText(Html.fromHtml(df.format(cementWeight1 * c25Factor)));
                    // Sand and aggregate weights take their shares of the metric dry volume times
                    // 1600 and 1750. The same share volumes are what the sand and aggregate costs
                    // multiply below.
                    double _sandRatio2 = sandRatioValue * dryConcreteVolume;
                    Stepped1_Beam_Concrete_Calculator.this.sandWeight2.setText(Html.fromHtml(df.format(1600.0d * _sandRatio2 * c25Factor)));
                    double _aggregateRatio2 = aggregateRatioValue * dryConcreteVolume;
                    Stepped1_Beam_Concrete_Calculator.this.aggregateWeight2.setText(Html.fromHtml(df.format(1750.0d * _aggregateRatio2 * c25Factor)));
                    // Admixture weight comes from CalcHelper.m, given the admixture part, total_d,
                    // the metric dry volume, 1440 and the weight factor. The result is shown as
                    // returned.
                    double total = CalcHelper.m(_admixture, total_d, dryConcreteVolume, 1440.0d, c25Factor);
                    Stepped1_Beam_Concrete_Calculator.this.admixtureWeight2.setText(Html.fromHtml(df.format(total)));
                    // Position 0 or 1 selects 0.01 or 0.02. CalcHelper.b receives that fraction,
                    // the metric volume, 7850 and the weight factor, and its result fills the
                    // steel weight row.
                    int steelPos = Stepped1_Beam_Concrete_Calculator.this.steelPercentSpinner.getSelectedItemPosition();
                    double[] percentOfSteel = {0.01d, 0.02d};
                    double steelWeight = CalcHelper.b(percentOfSteel[steelPos], totalVolume1, 7850.0d, c25Factor);
                    Stepped1_Beam_Concrete_Calculator.this.steelWeight2.setText(Html.fromHtml(df.format(steelWeight)));
                    // Rates are floats under keys ending in 1 in MyPrefsFile. A rate that was
                    // never saved reads as 0, which zeroes its cost row and its part of the total.
                    SharedPreferences getprice = Stepped1_Beam_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    float bagRate = getprice.getFloat("s_bag1", 0);
                    float sandRate = getprice.getFloat("s_sand1", 0);
                    float aggregateRate = getprice.getFloat("s_aggregate1", 0);
                    float concreteRate = getprice.getFloat("s_concrete1", 0);
                    float formworkRate = getprice.getFloat("s_formwork1", 0);
                    float steelRate = getprice.getFloat("s_steel1", 0);
                    // concreteCost2 here and concreteCostResult2 above both come from s_concrete1
                    // times the metric volume, so they show the same figure.
                    double concreteCost = concreteRate * totalVolume1;
                    Stepped1_Beam_Concrete_Calculator.this.concreteCost2.setText(Html.fromHtml(df.format(concreteCost)));
                    // Cement cost multiplies bags by the saved per-bag rate s_bag1, not by the
                    // price typed on screen.
                    double cementCost2 = cementBags1 * bagRate;
                    Stepped1_Beam_Concrete_Calculator.this.cementCost2.setText(Html.fromHtml(df.format(cementCost2)));
                    // Sand cost is the saved rate times the sand share of the metric dry volume,
                    // which does not depend on the volume button.
                    double sandCost2 = sandRate * _sandRatio2;
                    Stepped1_Beam_Concrete_Calculator.this.sandCost2.setText(Html.fromHtml(df.format(sandCost2)));
                    double aggregateCost2 = aggregateRate * _aggregateRatio2;
                    Stepped1_Beam_Concrete_Calculator.this.aggregateCost2.setText(Html.fromHtml(df.format(aggregateCost2)));
                    // Steel cost recomputes the kilogram mass as fraction × volume × 7850 and
                    // multiplies it by s_steel1 directly, so it ignores the weight unit. 1 % of
                    // 0.275 m³ gives 21.59 kg.
                    double ratioOfSteel = percentOfSteel[steelPos];
                    double kg = ratioOfSteel * totalVolume1 * 7850.0d;
                    double steelCost2 = kg * steelRate;
                    Stepped1_Beam_Concrete_Calculator.this.steelCost2.setText(Html.fromHtml(df.format(steelCost2)));
                    // Formwork cost multiplies the saved rate by the square-metre area figure
                    // shown in the concrete weight result row.
                    double formworkCost2 = formworkRate * concreteWeight1;
                    Stepped1_Beam_Concrete_Calculator.this.formworkCost2.setText(Html.fromHtml(df.format(formworkCost2)));
                    // The total's currency is read back from cementCost3, which onCreate filled
                    // with the saved symbol.
                    String currency = Stepped1_Beam_Concrete_Calculator.this.cementCost3.getText().toString();
                    // CalcHelper.p receives the six cost-section figures. The bag cost computed
                    // from the typed price is not among them.
                    double total_cost = CalcHelper.p(concreteCost, cementCost2, sandCost2, aggregateCost2, steelCost2, formworkCost2);
                    Stepped1_Beam_Concrete_Calculator.this.totalCost.setText(Html.fromHtml("Total Cost = " + df.format(total_cost) + " " + currency));
                    ((RelativeLayout) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The concrete volume row's unit label, wrapped by colorText in a black font
                    // tag, is reused for all four chart captions.
                    String ewt = Stepped1_Beam_Concrete_Calculator.this.concreteVolume3.getText().toString();
                    String etext = Stepped1_Beam_Concrete_Calculator.colorText(ewt, "#000000");
                    TextView txt1 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line1_text);
                    TextView txt2 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line2_text);
                    TextView txt3 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line3_text);
                    TextView txt4 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line4_text);
                    line1 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line1);
                    line2 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line2);
                    line3 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line3);
                    line4 = (TextView) Stepped1_Beam_Concrete_Calculator.this.findViewById(R.id.line4);
                    String c27 = etext;
                    txt1.setText(Html.fromHtml(df.format(concreteVolume1) + " " + etext));
                    txt2.setText(Html.fromHtml(df.format(aggregateVolume1) + " " + c27));
                    txt3.setText(Html.fromHtml(df.format(sandVolume1) + " " + c27));
                    txt4.setText(Html.fromHtml(df.format(cementVolume1) + " " + c27));
                    // Each bar's percentage is its volume divided by tot_val, which CalcHelper.a
                    // returns for the four volumes; a volume equal to half of tot_val gives 50.
                    double tot_val = CalcHelper.a(concreteVolume1, cementVolume1, sandVolume1, aggregateVolume1);
                    val1 = concreteVolume1 / tot_val * 100.0d;
                    val2 = aggregateVolume1 / tot_val * 100.0d;
                    val3 = sandVolume1 / tot_val * 100.0d;
                    val4 = cementVolume1 / tot_val * 100.0d;
                } catch (Exception e3) {
                    return;
                }
                // Bar height in pixels is eight times the percentage, so 50 gives 400 px, and the
                // int cast drops fractions. If tot_val is 0 the percentages are NaN, which the
                // cast turns into a height of 0.
                ViewGroup.LayoutParams params1 = line1.getLayoutParams();
                try {
                    params1.height = (int) (8.0d * val1);
                    line1.setLayoutParams(params1);
                    ViewGroup.LayoutParams params22 = line2.getLayoutParams();
                    params22.height = (int) (8.0d * val2);
                    line2.setLayoutParams(params22);
                    ViewGroup.LayoutParams params32 = line3.getLayoutParams();
                    params32.height = (int) (8.0d * val3);
                    line3.setLayoutParams(params32);
                    ViewGroup.LayoutParams params4 = line4.getLayoutParams();
                    params4.height = (int) (8.0d * val4);
                    line4.setLayoutParams(params4);
                } catch (Exception e2) {
                }
            }
        });
        // The m button starts highlighted. c21 to c24 keep the texts the layout gives them until a
        // unit button is tapped.
        this.m = (TextView) findViewById(R.id.m);
        this.m.setBackgroundResource(R.color.sel_color44);
        this.m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.m.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.ft.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.yrd.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.brass.setBackgroundResource(R.color.color44);
                    // Metric factors of 1 leave volumes, the cement weight row and the area row in
                    // m³, kg and m².
                    Stepped1_Beam_Concrete_Calculator.this.c21.setText("1d");
                    Stepped1_Beam_Concrete_Calculator.this.c22.setText("1d");
                    Stepped1_Beam_Concrete_Calculator.this.c23.setText("1d");
                    Stepped1_Beam_Concrete_Calculator.this.c24.setText("1d");
                    Stepped1_Beam_Concrete_Calculator.this.concreteVolume3.setText("m³");
                    Stepped1_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("m³");
                    Stepped1_Beam_Concrete_Calculator.this.cementVolume3.setText("m³");
                    Stepped1_Beam_Concrete_Calculator.this.sandVolume3.setText("m³");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateVolume3.setText("m³");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeightResult3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult3.setText("m²");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.ft.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.m.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.yrd.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.brass.setBackgroundResource(R.color.color44);
                    // These are 35.315 ft³ per m³ for volumes, 2.20462 lb per kg for the cement
                    // weight row and 10.7639 ft² per m² for the area row.
                    Stepped1_Beam_Concrete_Calculator.this.c21.setText("35.315d");
                    Stepped1_Beam_Concrete_Calculator.this.c22.setText("3.281d");
                    Stepped1_Beam_Concrete_Calculator.this.c23.setText("2.20462d");
                    Stepped1_Beam_Concrete_Calculator.this.c24.setText("10.7639");
                    Stepped1_Beam_Concrete_Calculator.this.concreteVolume3.setText("ft³");
                    Stepped1_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("ft³");
                    Stepped1_Beam_Concrete_Calculator.this.cementVolume3.setText("ft³");
                    Stepped1_Beam_Concrete_Calculator.this.sandVolume3.setText("ft³");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateVolume3.setText("ft³");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeightResult3.setText("lb");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult3.setText("ft²");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.yrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.yrd.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.m.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.ft.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.brass.setBackgroundResource(R.color.color44);
                    // These are 1.3075 yd³ per m³ for volumes and 1.196 yd² per m² for the area
                    // row. The cement weight row stays in kilograms with factor 1.
                    Stepped1_Beam_Concrete_Calculator.this.c21.setText("1.3075d");
                    Stepped1_Beam_Concrete_Calculator.this.c22.setText("1.09361d");
                    Stepped1_Beam_Concrete_Calculator.this.c23.setText("1d");
                    Stepped1_Beam_Concrete_Calculator.this.c24.setText("1.196");
                    Stepped1_Beam_Concrete_Calculator.this.concreteVolume3.setText("yrd³");
                    Stepped1_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("yrd³");
                    Stepped1_Beam_Concrete_Calculator.this.cementVolume3.setText("yrd³");
                    Stepped1_Beam_Concrete_Calculator.this.sandVolume3.setText("yrd³");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateVolume3.setText("yrd³");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeightResult3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult3.setText("yrd²");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.brass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.brass.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.m.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.ft.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.yrd.setBackgroundResource(R.color.color44);
                    // Volumes scale by 0.353 and the cement weight row by 0.001, with the ton
                    // label. The area row keeps factor 1 and the m² label.
                    Stepped1_Beam_Concrete_Calculator.this.c21.setText("0.353d");
                    Stepped1_Beam_Concrete_Calculator.this.c22.setText("1d");
                    Stepped1_Beam_Concrete_Calculator.this.c23.setText("0.001d");
                    Stepped1_Beam_Concrete_Calculator.this.c24.setText("1");
                    Stepped1_Beam_Concrete_Calculator.this.concreteVolume3.setText("brass");
                    Stepped1_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("brass");
                    Stepped1_Beam_Concrete_Calculator.this.cementVolume3.setText("brass");
                    Stepped1_Beam_Concrete_Calculator.this.sandVolume3.setText("brass");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateVolume3.setText("brass");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeightResult3.setText("ton");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult3.setText("m²");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        // kg starts highlighted, but c25's first text comes from the layout and must parse before
        // calculate can write any weight row.
        this.n_kg.setBackgroundResource(R.color.sel_color44);
        this.n_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.color44);
                    // A factor of 1 keeps every weight row in kilograms.
                    Stepped1_Beam_Concrete_Calculator.this.c25.setText("1");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeight3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeight3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.sandWeight3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateWeight3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.steelWeight3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.admixtureWeight3.setText("kg");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.n_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.color44);
                    // 2.2046 lb per kg, applied to the concrete, cement, sand, aggregate and
                    // admixture weight rows through c25.
                    Stepped1_Beam_Concrete_Calculator.this.c25.setText("2.2046");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeight3.setText("lb");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeight3.setText("lb");
                    Stepped1_Beam_Concrete_Calculator.this.sandWeight3.setText("lb");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateWeight3.setText("lb");
                    Stepped1_Beam_Concrete_Calculator.this.steelWeight3.setText("lb");
                    Stepped1_Beam_Concrete_Calculator.this.admixtureWeight3.setText("lb");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.n_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.color44);
                    // 0.001 tonne per kg, so 660 kg of concrete shows as 0.66.
                    Stepped1_Beam_Concrete_Calculator.this.c25.setText("0.001");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeight3.setText("tonne");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeight3.setText("tonne");
                    Stepped1_Beam_Concrete_Calculator.this.sandWeight3.setText("tonne");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateWeight3.setText("tonne");
                    Stepped1_Beam_Concrete_Calculator.this.steelWeight3.setText("tonne");
                    Stepped1_Beam_Concrete_Calculator.this.admixtureWeight3.setText("tonne");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.n_us_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Stepped1_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.sel_color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.color44);
                    Stepped1_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.color44);
                    // 0.001102 US tons per kg, so 660 kg of concrete shows as 0.73.
                    Stepped1_Beam_Concrete_Calculator.this.c25.setText("0.001102");
                    Stepped1_Beam_Concrete_Calculator.this.concreteWeight3.setText("US ton");
                    Stepped1_Beam_Concrete_Calculator.this.cementWeight3.setText("US ton");
                    Stepped1_Beam_Concrete_Calculator.this.sandWeight3.setText("US ton");
                    Stepped1_Beam_Concrete_Calculator.this.aggregateWeight3.setText("US ton");
                    Stepped1_Beam_Concrete_Calculator.this.steelWeight3.setText("US ton");
                    Stepped1_Beam_Concrete_Calculator.this.admixtureWeight3.setText("US ton");
                    Stepped1_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        // The currency symbol lives in the app's default preferences, not in MyPrefsFile. Each
        // edit is passed to CalcHelper.l together with an editor and the key save_currency_symbol.
        final EditText save_currency = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String save_curr = sharedPreferences.getString("save_currency_symbol", "");
        save_currency.setText(save_curr);
        save_currency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CalcHelper.l(s, sharedPreferences.edit(), "save_currency_symbol");
            }
        });
        // The six cost labels copy the symbol only here. Because nothing else writes them, later
        // edits reach them only when the screen is created again.
        String currencySymbol = save_currency.getText().toString();
        this.concreteCost3.setText(currencySymbol);
        this.aggregateCost3.setText(currencySymbol);
        this.sandCost3.setText(currencySymbol);
        this.cementCost3.setText(currencySymbol);
        this.steelCost3.setText(currencySymbol);
        this.formworkCost3.setText(currencySymbol);
        // Share requires only the two lengths, the mix ratios, the bag weight, the dry factor and
        // the water-cement ratio. It then reads the result rows as they stand, without
        // recomputing.
        this.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!Stepped1_Beam_Concrete_Calculator.this.lengthL1Input.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.lengthL2Input.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("")) {
                        // The message lists each dimension with its caption and unit item, then
                        // the mix, quantity, bag price and water-cement ratio. Next come seven
                        // result rows as caption : value - unit, and the message ends with a store
                        // line built from getPackageName().
                        String ss = Stepped1_Beam_Concrete_Calculator.this.titleText.getText().toString() + "\n" + Stepped1_Beam_Concrete_Calculator.this.lengthL1Label.getText().toString() + " " + Stepped1_Beam_Concrete_Calculator.this.lengthL1Input.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.unitSpinnerL1.getSelectedItem().toString() + "\n" + Stepped1_Beam_Concrete_Calculator.this.lengthL2Label.getText().toString() + " " + Stepped1_Beam_Concrete_Calculator.this.lengthL2Input.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.unitSpinnerL2.getSelectedItem().toString() + "\n" + Stepped1_Beam_Concrete_Calculator.this.thickT1Label.getText().toString() + " " + Stepped1_Beam_Concrete_Calculator.this.thickT1Input.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.unitSpinnerT1.getSelectedItem().toString() + "\n" + Stepped1_Beam_Concrete_Calculator.this.thickT2Label.getText().toString() + " " + Stepped1_Beam_Concrete_Calculator.this.thickT2Input.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.unitSpinnerT2.getSelectedItem().toString() + "\n" + Stepped1_Beam_Concrete_Calculator.this.widthLabel.getText().toString() + " " + Stepped1_Beam_Concrete_Calculator.this.widthInput.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.unitSpinnerWidth.getSelectedItem().toString() + "\nConcrete ratio : " + Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString() + "\nQuantity : " + Stepped1_Beam_Concrete_Calculator.this.quantityInput.getText().toString() + ", cement bag price : " + Stepped1_Beam_Concrete_Calculator.this.cementBagPriceInput.getText().toString() + ", water cement ratio " + Stepped1_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString() + "\n\t\t\t\tResults\t\t\n" + Stepped1_Beam_Concrete_Calculator.this.concreteVolume1.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.concreteVolume2Text.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.concreteVolume3.getText().toString() + ". \n" + Stepped1_Beam_Concrete_Calculator.this.cementVolume1.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.cementVolume2Text.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.cementVolume3.getText().toString() + ". \n" + Stepped1_Beam_Concrete_Calculator.this.sandVolume1.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.sandVolume2.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.sandVolume3.getText().toString() + ". \n" + Stepped1_Beam_Concrete_Calculator.this.aggregateVolume1.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.aggregateVolume2.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.aggregateVolume3.getText().toString() + ". \n" + Stepped1_Beam_Concrete_Calculator.this.waterVolume1.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.waterVolume2.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.waterVolume3.getText().toString() + ". \n" + Stepped1_Beam_Concrete_Calculator.this.cementBag1Text.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.cementBag2.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.cementBag3.getText().toString() + ". \n" + Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult1.getText().toString() + " : " + Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult2.getText().toString() + " - " + Stepped1_Beam_Concrete_Calculator.this.concreteWeightResult3.getText().toString() + ". \n\t\t\t\t \t\t\n" + ("You can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id=" + Stepped1_Beam_Concrete_Calculator.this.getPackageName() + "\n\n");
                        // A plain ACTION_SEND with text/plain lets the system offer the apps that
                        // accept shared text. startActivity throws when no app matches, and the
                        // empty catch swallows that.
                        Intent i = new Intent();
                        i.setAction("android.intent.action.SEND");
                        i.putExtra("android.intent.extra.TEXT", ss);
                        i.setType("text/plain");
                        Stepped1_Beam_Concrete_Calculator.this.startActivity(i);
                        return;
                    }
                    Toast.makeText(Stepped1_Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
        this.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the same readiness check as share and prints the screen as it stands,
                    // without recomputing.
                    if (!Stepped1_Beam_Concrete_Calculator.this.lengthL1Input.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.lengthL2Input.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("") && !Stepped1_Beam_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("")) {
                        try {
                            InputMethodManager imm = (InputMethodManager) Stepped1_Beam_Concrete_Calculator.this.getSystemService("input_method");
                            imm.hideSoftInputFromWindow(Stepped1_Beam_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // Draws print_layout into a bitmap at its current on-screen size. A view
                        // not yet laid out has zero width or height, which makes createBitmap
                        // throw into the empty catch.
                        View screen = Stepped1_Beam_Concrete_Calculator.this.getWindow().getDecorView();
                        View view = screen.findViewById(R.id.print_layout);
                        Bitmap pdfBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(pdfBitmap);
                        view.draw(canvas);
                        // PrintHelper scales the bitmap to fit the page and hands it to the system
                        // print flow under the job name passed here.
                        PrintHelper bitmapPrinter = new PrintHelper(Stepped1_Beam_Concrete_Calculator.this);
                        bitmapPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        bitmapPrinter.printBitmap("Slab Concrete", pdfBitmap);
                        return;
                    }
                    Toast.makeText(Stepped1_Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                }
            }
        });
        // Shows the up arrow, which onOptionsItemSelected treats as closing this screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Builds a full-screen dialog for material rates and their units. The text fields are filled
     * from MyPrefsFile keys ending in 2; a key never saved yields null, which leaves the field
     * empty. calculate reads float keys ending in 1 from the same file. The unit spinners restore
     * from keys sp_sav1 to sp_sav6 in the sp_sav1 file, and the save button is wired to
     * Stepped1SaveListener with every spinner and field.
     */
    public static void showPriceDialog(final Stepped1_Beam_Concrete_Calculator activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.set_price_layout);
        final EditText bagr = (EditText) dialog.findViewById(R.id.bag_rate);
        final EditText sandr = (EditText) dialog.findViewById(R.id.sand_rate);
        final EditText aggr = (EditText) dialog.findViewById(R.id.aggregate_rate);
        final EditText formwork = (EditText) dialog.findViewById(R.id.formwork_rate);
        final EditText concrete_rate = (EditText) dialog.findViewById(R.id.concrete_rate);
        final EditText steel = (EditText) dialog.findViewById(R.id.steel_rate);
        SharedPreferences getprice = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String bag = getprice.getString("s_bag2", null);
        String sand = getprice.getString("s_sand2", null);
        String aggregate = getprice.getString("s_aggregate2", null);
        String concrete = getprice.getString("s_concrete2", null);
        String formwork1 = getprice.getString("s_formwork2", null);
        String steel1 = getprice.getString("s_steel2", null);
        bagr.setText(bag);
        sandr.setText(sand);
        aggr.setText(aggregate);
        formwork.setText(formwork1);
        concrete_rate.setText(concrete);
        steel.setText(steel1);
        final Spinner bag_spinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        final Spinner sand_spinner = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        final Spinner agg_spinner = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner form_spinner = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner concrete_spinner = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner steel_spinner = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView saveprice = (TextView) dialog.findViewById(R.id.save_price);
        // The steel spinner gets its own list. Sand, aggregate and concrete share adapter2 with
        // volume units, formwork takes adapter3 and the bag spinner adapter12.
        ArrayList<String> list = CalcHelper.i("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> steel_adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, list);
        steel_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steel_spinner.setAdapter(steel_adapter);
        ArrayList<String> list2 = new ArrayList<>();
        list2.add("per m³");
        list2.add("per ft³");
        list2.add("per yrd³");
        list2.add("per brass");
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity, R.layout.spinner_item, list2);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList<String> list3 = CalcHelper.h("per m²", "per ft²", "per yrd²");
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(activity, R.layout.spinner_item, list3);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList<String> list4 = CalcHelper.f("per bag");
        ArrayAdapter<String> adapter12 = new ArrayAdapter<>(activity, R.layout.spinner_item, list4);
        adapter12.setDropDownViewResource(R.layout.spinner_dropdown_item);
        bag_spinner.setAdapter(adapter12);
        sand_spinner.setAdapter(adapter2);
        agg_spinner.setAdapter(adapter2);
        concrete_spinner.setAdapter(adapter2);
        form_spinner.setAdapter(adapter3);
        // Each listener receives this one-element array itself rather than a single reference.
        // Reassigning s_sav[0] between steps reloads the same sp_sav1 file before each restore.
        SharedPreferences[] s_sav = {activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        int selectedPosition1 = s_sav[0].getInt("sp_sav1", 0);
        bag_spinner.setSelection(selectedPosition1);
        bag_spinner.setOnItemSelectedListener(new Stepped1SpinnerListener1(activity, s_sav));
        s_sav[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selectedPosition2 = s_sav[0].getInt("sp_sav2", 0);
        sand_spinner.setSelection(selectedPosition2);
        sand_spinner.setOnItemSelectedListener(new Stepped1SpinnerListener2(activity, s_sav));
        s_sav[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selectedPosition3 = s_sav[0].getInt("sp_sav3", 0);
        agg_spinner.setSelection(selectedPosition3);
        agg_spinner.setOnItemSelectedListener(new Stepped1SpinnerListener3(activity, s_sav));
        s_sav[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selectedPosition4 = s_sav[0].getInt("sp_sav4", 0);
        form_spinner.setSelection(selectedPosition4);
        form_spinner.setOnItemSelectedListener(new Stepped1SpinnerListener4(activity, s_sav));
        s_sav[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selectedPosition5 = s_sav[0].getInt("sp_sav5", 0);
        concrete_spinner.setSelection(selectedPosition5);
        concrete_spinner.setOnItemSelectedListener(new Stepped1SpinnerListener5(activity, s_sav));
        s_sav[0] = activity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selectedPosition6 = s_sav[0].getInt("sp_sav6", 0);
        steel_spinner.setSelection(selectedPosition6);
        steel_spinner.setOnItemSelectedListener(new Stepped1SpinnerListener6(activity, s_sav));
        // Saving hands all six spinners and all six rate fields to Stepped1SaveListener along with
        // the activity.
        saveprice.setOnClickListener(new Stepped1SaveListener(activity, bag_spinner, sand_spinner, agg_spinner, form_spinner, concrete_spinner, steel_spinner, bagr, sandr, aggr, formwork, concrete_rate, steel));
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new Stepped1DialogDismissListener(activity, dialog));
        // -1 is MATCH_PARENT, so the dialog window fills the screen's width and height.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Passes the font-tag pieces around text and color to CalcHelper.c. calculate feeds the result
     * to Html.fromHtml so the unit label is drawn in that colour.
     */
    public static String colorText(String text, String color) {
        return CalcHelper.c("<font color=", color, ">", text, "</font>");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Home, the toolbar up arrow enabled in onCreate, closes this screen; the call still falls
        // through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly without calling super.
        finish();
    }
}
