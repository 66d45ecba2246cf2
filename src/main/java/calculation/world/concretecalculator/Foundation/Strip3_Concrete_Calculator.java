/*
 * Computes concrete volume, dry-material volumes and weights, water, cement bags, steel, formwork
 * area and costs for a strip foundation from typed dimensions, then shows them in result views, a
 * bar graph, a share text and a printable bitmap. onCreate binds the views and registers
 * listeners, and every spinner, grade choice and unit button ends by calling
 * calculateButton.performClick(), so the calculate listener is the one place where results are
 * recomputed. The unit buttons write numeric factors into TextViews, and the calculation parses
 * those texts back, so a unit choice takes effect only through that shared view state. Spinner
 * positions, the currency symbol and unit prices persist in SharedPreferences, and showPriceDialog
 * builds the price editor that the set_price view opens.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.listeners.Strip3DialogDismissListener;
import calculation.world.concretecalculator.listeners.Strip3CalculateClickListener;
import calculation.world.concretecalculator.listeners.Strip3SpinnerSav1Listener;
import calculation.world.concretecalculator.listeners.Strip3SpinnerSav2Listener;
import calculation.world.concretecalculator.listeners.Strip3SpinnerSav3Listener;
import calculation.world.concretecalculator.listeners.Strip3SpinnerSav4Listener;
import calculation.world.concretecalculator.listeners.Strip3SpinnerSav5Listener;
import calculation.world.concretecalculator.listeners.Strip3SpinnerSav6Listener;

import common.util.calc.helper.CalcHelper;

import support.number.parser.NumberParser;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All working state lives in the public view fields below; each calculation re-reads the current
 * text of inputs and factor views instead of keeping numbers between clicks.
 */
public class Strip3_Concrete_Calculator extends AppCompatActivity {
    public EditText admixtureInput;
    public TextView admixtureWeight2Text;
    public TextView admixtureWeight3Text;
    public TextView aggregateCostAmount2View;
    public TextView aggregateCostAmount3View;
    public EditText aggregateRatioInput;
    public TextView aggregateVolume1View;
    public TextView aggregateVolume2View;
    public TextView aggregateVolume3View;
    public TextView aggregateWeight2Text;
    public TextView aggregateWeight3Text;
    /**
     * Its text is the area factor applied to the formwork area: 1 for metres and brass, 10.7639
     * for feet, 1.196 for yards, written by the unit buttons and parsed with Double.parseDouble.
     */
    public TextView brassConversionView;
    public TextView brassUnitView;
    public EditText cementBagPriceInput;
    public TextView cementBag1View;
    public TextView cementBag2View;
    public TextView cementBag3View;
    public TextView cementBagCost2View;
    public TextView cementBagCost3View;
    public EditText cementBagWeightInput;
    public TextView cementCostAmount2View;
    public TextView cementCostAmount3View;
    public EditText cementRatioInput;
    public TextView cementVolume1View;
    public TextView cementVolume2View;
    public TextView cementVolume3View;
    /**
     * Cement weight in the unit picked by the kg, lb, tonne or US ton buttons, unlike
     * cementWeight2View, which follows the volume unit buttons.
     */
    public TextView cementWeight2Text;
    /**
     * Cement weight scaled by yardConversionView, so it reads kg in metre and yard modes, lb in
     * feet mode and ton in brass mode.
     */
    public TextView cementWeight2View;
    public TextView cementWeight3Text;
    public TextView cementWeight3View;
    public EditText dryVolumeInput;
    public EditText width2Input;
    public TextView feetConversionView;
    public TextView feetUnitView;
    public TextView formworkCostAmount2View;
    public TextView formworkCostAmount3View;
    public Spinner gradeSpinner;
    public TextView kgLabel;
    /**
     * Its text is the weight factor, from kg: 1, 2.2046, 0.001 or 0.001102, applied to every
     * weight row except cementWeight2View.
     */
    public TextView kilogramConversionView;
    public EditText lengthInput;
    public Spinner lengthUnitSpinner;
    public TextView lbLabel;
    public LinearLayout layoutRow4;
    public LinearLayout layoutRow5;
    public TextView lengthLabelView;
    /**
     * Its text is the volume factor applied to the m³ results: 1, 35.315, 1.3075 or 0.353, set by
     * the metre, feet, yard and brass buttons.
     */
    public TextView meterConversionView;
    public TextView meterUnitView;
    public EditText quantityInput;
    public Spinner quantityUnitSpinner;
    public Object selectedGradeItem;
    public EditText sandRatioInput;
    public TextView sandCostAmount2View;
    public TextView sandCostAmount3View;
    public TextView sandVolume1View;
    public TextView sandVolume2View;
    public TextView sandVolume3View;
    public TextView sandWeight2Text;
    public TextView sandWeight3Text;
    public TextView shareButton;
    /**
     * Every listener that changes an input or unit calls performClick on this view, so its click
     * listener must stay the single recalculation path.
     */
    public TextView calculateButton;
    public TextView steelCostAmount2View;
    public TextView steelCostAmount3View;
    public Spinner steelTypeSpinner;
    public TextView steelWeight2Text;
    public TextView steelWeight3Text;
    public TextView thickness1LabelView;
    public TextView thickness2LabelView;
    public EditText thickness1Input;
    public EditText thickness2Input;
    public TextView printButton;
    public TextView titleView;
    public TextView totalCostView;
    public TextView tonLabel;
    public TextView usTonLabel;
    public TextView waterVolume1View;
    public TextView waterVolume2View;
    public TextView waterVolume3View;
    public EditText waterCementRatioInput;
    public TextView width1LabelView;
    public TextView width2LabelView;
    public Spinner widthUnitSpinner;
    public EditText widthInput;
    /**
     * Despite its name, its text is used as the factor on the cement weight shown in
     * cementWeight2View, not on any yard volume.
     */
    public TextView yardConversionView;
    public TextView yardUnitView;
    /**
     * Its list begins at mm, in the opposite order to the other dimension spinners, so it uses its
     * own index table in the calculation.
     */
    public Spinner thickness1UnitSpinner;
    /**
     * Shares the width adapter, so its positions follow m, ft, yrd, inch, cm, mm even though it
     * holds a thickness.
     */
    public Spinner thickness2UnitSpinner;
    public TextView concreteVolume2View;
    public TextView concreteVolume3View;
    /**
     * Shows the formwork area times the area factor, not a concrete weight; concreteWeight3View
     * carries m², ft² or yrd² as its label.
     */
    public TextView concreteWeight2View;
    public TextView concreteWeight3View;
    public TextView concreteDryVolume2View;
    public TextView concreteDryVolume3View;
    /**
     * Shows the concrete weight, 2400 per m³ of concrete times the weight factor.
     */
    public TextView concreteWeight2Text;
    public TextView concreteWeight3Text;
    public TextView concreteVolume1View;
    public TextView concreteWeight1View;
    public TextView concreteCost2View;
    public TextView concreteCostAmount2View;
    public TextView concreteCost3View;
    public TextView concreteCostAmount3View;
    /**
     * Shares the width adapter with widthUnitSpinner and thickness2UnitSpinner; its position
     * persists under "last_val55".
     */
    public Spinner width2UnitSpinner;

    /**
     * Closes the activity directly instead of delegating to the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Binds views, fills spinners, restores saved unit positions and registers every listener;
     * results are produced only when a listener triggers a calculate click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        // Keeps the soft keyboard closed when the screen opens, even though several EditTexts
        // could take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final Toolbar toolba = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolba);
        toolba.setTitleTextColor(Color.parseColor("#FF000000"));
        toolba.setBackgroundColor(Color.parseColor("#3598db"));
        // Both rows are set to wrap their content by changing the existing LayoutParams object in
        // place; the view has not been laid out yet, so the first layout pass picks the height up.
        layoutRow5 = (LinearLayout) findViewById(R.id.l5);
        ViewGroup.LayoutParams params2 = layoutRow5.getLayoutParams();
        params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutRow4 = (LinearLayout) findViewById(R.id.l4);
        ViewGroup.LayoutParams params = layoutRow4.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The generic label views a to e are retitled for this shape in code; the share text later
        // reads these labels back, so they must stay in sync with the inputs they describe.
        lengthLabelView = (TextView) findViewById(R.id.a);
        lengthLabelView.setText("Length L :");
        width1LabelView = (TextView) findViewById(R.id.b);
        width1LabelView.setText("Width w1:");
        thickness1LabelView = (TextView) findViewById(R.id.c);
        thickness1LabelView.setText("Thick T1 :");
        thickness2LabelView = (TextView) findViewById(R.id.d);
        thickness2LabelView.setText("Thick T2 :");
        width2LabelView = (TextView) findViewById(R.id.e);
        width2LabelView.setText("Width w2 :");
        ImageView icon = (ImageView) findViewById(R.id.image_icon);
        icon.setBackgroundResource(R.drawable.strip3);
        titleView = (TextView) findViewById(R.id.text_name);
        titleView.setText("Strip 3 Foundation");

        // Receives the "Total Cost = … currency" line at the end of each calculation.
        totalCostView = (TextView) findViewById(R.id.total_cost);

        TextView concreteWeight1Text = (TextView) findViewById(R.id.concrete_we1);
        concreteWeight2Text = (TextView) findViewById(R.id.concrete_we2);
        concreteWeight3Text = (TextView) findViewById(R.id.concrete_we3);
        TextView cementWeight1Text = (TextView) findViewById(R.id.cement_we1);
        cementWeight2Text = (TextView) findViewById(R.id.cement_we2);
        cementWeight3Text = (TextView) findViewById(R.id.cement_we3);
        TextView sandWeight1Text = (TextView) findViewById(R.id.sand_we1);
        sandWeight2Text = (TextView) findViewById(R.id.sand_we2);
        sandWeight3Text = (TextView) findViewById(R.id.sand_we3);
        TextView aggregateWeight1Text = (TextView) findViewById(R.id.aggregate_we1);
        aggregateWeight2Text = (TextView) findViewById(R.id.aggregate_we2);
        aggregateWeight3Text = (TextView) findViewById(R.id.aggregate_we3);
        steelWeight2Text = (TextView) findViewById(R.id.steel_we2);
        steelWeight3Text = (TextView) findViewById(R.id.steel_we3);
        TextView admixtureWeight1Text = (TextView) findViewById(R.id.admixture_we1);
        admixtureWeight2Text = (TextView) findViewById(R.id.admixture_we2);
        admixtureWeight3Text = (TextView) findViewById(R.id.admixture_we3);
        TextView concreteCostAmount1View = (TextView) findViewById(R.id.concrete_co1);
        concreteCostAmount2View = (TextView) findViewById(R.id.concrete_co2);
        concreteCostAmount3View = (TextView) findViewById(R.id.concrete_co3);
        TextView cementCostAmount1View = (TextView) findViewById(R.id.cement_co1);
        cementCostAmount2View = (TextView) findViewById(R.id.cement_co2);
        cementCostAmount3View = (TextView) findViewById(R.id.cement_co3);
        TextView sandCostAmount1View = (TextView) findViewById(R.id.sand_co1);
        sandCostAmount2View = (TextView) findViewById(R.id.sand_co2);
        sandCostAmount3View = (TextView) findViewById(R.id.sand_co3);
        TextView aggregateCostAmount1View = (TextView) findViewById(R.id.aggregate_co1);
        aggregateCostAmount2View = (TextView) findViewById(R.id.aggregate_co2);
        aggregateCostAmount3View = (TextView) findViewById(R.id.aggregate_co3);
        TextView steelCostAmount1View = (TextView) findViewById(R.id.steel_co1);
        steelCostAmount2View = (TextView) findViewById(R.id.steel_co2);
        steelCostAmount3View = (TextView) findViewById(R.id.steel_co3);
        TextView formworkCostAmount1View = (TextView) findViewById(R.id.formwork_co1);
        formworkCostAmount2View = (TextView) findViewById(R.id.formwork_co2);
        formworkCostAmount3View = (TextView) findViewById(R.id.formwork_co3);
        // The first cell of the steel row is a spinner, not a label; its position picks the steel
        // ratio used for weight and cost.
        steelTypeSpinner = (Spinner) findViewById(R.id.steel_we1);
        kgLabel = (TextView) findViewById(R.id.n_kg);
        lbLabel = (TextView) findViewById(R.id.n_lb);
        tonLabel = (TextView) findViewById(R.id.n_ton);
        usTonLabel = (TextView) findViewById(R.id.n_us_ton);
        // These views hold the conversion factors as text; the calculation parses them, so
        // anything written to them must remain a parseable number.
        meterConversionView = (TextView) findViewById(R.id.c21);
        feetConversionView = (TextView) findViewById(R.id.c22);
        yardConversionView = (TextView) findViewById(R.id.c23);
        brassConversionView = (TextView) findViewById(R.id.c24);
        kilogramConversionView = (TextView) findViewById(R.id.c25);

        TextView ic55 = (TextView) findViewById(R.id.c26);
        TextView dc55 = (TextView) findViewById(R.id.c27);

        meterUnitView = (TextView) findViewById(R.id.m);
        feetUnitView = (TextView) findViewById(R.id.ft);
        yardUnitView = (TextView) findViewById(R.id.yrd);
        brassUnitView = (TextView) findViewById(R.id.brass);

        admixtureInput = (EditText) findViewById(R.id.admixture);
        lengthInput = (EditText) findViewById(R.id.enter_value);
        widthInput = (EditText) findViewById(R.id.enter_value2);
        thickness1Input = (EditText) findViewById(R.id.enter_value3);
        thickness2Input = (EditText) findViewById(R.id.enter_value4);
        width2Input = (EditText) findViewById(R.id.enter_value55);
        cementRatioInput = (EditText) findViewById(R.id.cement);
        sandRatioInput = (EditText) findViewById(R.id.sand);
        aggregateRatioInput = (EditText) findViewById(R.id.aggregate);
        cementBagWeightInput = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolumeInput = (EditText) findViewById(R.id.dry_volume);
        quantityInput = (EditText) findViewById(R.id.quantity);
        cementBagPriceInput = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatioInput = (EditText) findViewById(R.id.water_cement_ratio);
        shareButton = (TextView) findViewById(R.id.share);
        calculateButton = (TextView) findViewById(R.id.calculate);
        printButton = (TextView) findViewById(R.id.print);
        concreteVolume1View = (TextView) findViewById(R.id.concrete_volume1);
        cementVolume1View = (TextView) findViewById(R.id.cement_volume1);
        sandVolume1View = (TextView) findViewById(R.id.sand_volume1);
        aggregateVolume1View = (TextView) findViewById(R.id.aggregate_volume1);
        waterVolume1View = (TextView) findViewById(R.id.water_volume1);
        cementBag1View = (TextView) findViewById(R.id.cement_bag1);
        TextView cementBagCost1View = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView concreteCost1View = (TextView) findViewById(R.id.concrete_cost1);
        concreteWeight1View = (TextView) findViewById(R.id.concrete_weight1);
        TextView concreteDryVolume1Text = (TextView) findViewById(R.id.concrete_dry_volume1);
        TextView cementWeight1View = (TextView) findViewById(R.id.cement_weight1);
        concreteVolume2View = (TextView) findViewById(R.id.concrete_volume2);
        cementVolume2View = (TextView) findViewById(R.id.cement_volume2);
        sandVolume2View = (TextView) findViewById(R.id.sand_volume2);
        aggregateVolume2View = (TextView) findViewById(R.id.aggregate_volume2);
        waterVolume2View = (TextView) findViewById(R.id.water_volume2);
        cementBag2View = (TextView) findViewById(R.id.cement_bag2);
        cementBagCost2View = (TextView) findViewById(R.id.cement_bag_cost2);
        concreteCost2View = (TextView) findViewById(R.id.concrete_cost2);
        concreteWeight2View = (TextView) findViewById(R.id.concrete_weight2);
        concreteDryVolume2View = (TextView) findViewById(R.id.concrete_dry_volume2);
        cementWeight2View = (TextView) findViewById(R.id.cement_weight2);
        concreteVolume3View = (TextView) findViewById(R.id.concrete_volume3);
        cementVolume3View = (TextView) findViewById(R.id.cement_volume3);
        sandVolume3View = (TextView) findViewById(R.id.sand_volume3);
        aggregateVolume3View = (TextView) findViewById(R.id.aggregate_volume3);
        waterVolume3View = (TextView) findViewById(R.id.water_volume3);
        cementBag3View = (TextView) findViewById(R.id.cement_bag3);
        cementBagCost3View = (TextView) findViewById(R.id.cement_bag_cost3);
        concreteCost3View = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3View = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3View = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3View = (TextView) findViewById(R.id.cement_weight3);
        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        // Position 0 is the "Grade" prompt; positions 1 to 6 are grades M5 to M25, matching the
        // cases in the listener below.
        ArrayList<String> grade = CalcHelper.listOfFive("Grade", "M5", "M7.5", "M10", "M15");
        grade.add("M20");
        grade.add("M25");
        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, grade);
        gradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen item before the switch, so it is set even for the prompt row.
                selectedGradeItem = parent.getItemAtPosition(position);
                // Each grade writes its cement : sand : aggregate ratio into the three inputs; for
                // example position 5 (M20) writes 1 : 1.5 : 3.
                switch (position) {
                    case 1:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("5");
                        aggregateRatioInput.setText("10");
                        break;
                    case 2:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("4");
                        aggregateRatioInput.setText("8");
                        break;
                    case 3:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("3");
                        aggregateRatioInput.setText("6");
                        break;
                    case 4:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("2");
                        aggregateRatioInput.setText("4");
                        break;
                    case 5:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("1.5");
                        aggregateRatioInput.setText("3");
                        break;
                    case 6:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("1");
                        aggregateRatioInput.setText("2");
                        break;
                    // Picking the prompt row returns before performClick, so the ratio inputs and
                    // results stay as they were.
                    default:
                        return;
                }
                // Runs only after the new ratio texts are in place, so the recalculation reads the
                // chosen grade.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // The list order matches the steelRatios array in the calculation: position 0 uses 0.008
        // and position 1 uses 0.02.
        ArrayList<String> steelThickness = new ArrayList<>();
        steelThickness.add("0.8 % Steel");
        steelThickness.add("2 % Steel");
        ArrayAdapter<String> steelThickAdap = new ArrayAdapter<>(this, R.layout.spinner_item_black, steelThickness);
        steelThickAdap.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelTypeSpinner.setAdapter(steelThickAdap);
        steelTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any steel choice recalculates immediately, since the steel weight and cost
                // depend on it.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        lengthUnitSpinner = (Spinner) findViewById(R.id.spinner_1);
        // This order must match the index table for lengths in the calculation: 0 m, 1 ft, 2 yrd,
        // 3 inch, 4 cm, 5 mm.
        ArrayList<String> mLengthzspinn = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        mLengthzspinn.add("mm");
        ArrayAdapter<String> mLengthzspinnAdp = new ArrayAdapter<>(this, R.layout.spinner_item, mLengthzspinn);
        mLengthzspinnAdp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        lengthUnitSpinner.setAdapter(mLengthzspinnAdp);
        // Held in a one-element array because the anonymous listener reassigns it, and captured
        // locals must be effectively final.
        SharedPreferences[] lengthPrefs = new SharedPreferences[]{getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        // A missing key gives 0, so the first run starts in metres.
        int spin1 = lengthPrefs[0].getInt("last_val1", 0);
        lengthUnitSpinner.setSelection(spin1);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the new position before recalculating, so the choice survives the next
                // launch even if the calculation throws.
                lengthPrefs[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(lengthPrefs[0], "last_val1", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // The three spinners below share one adapter, so they list units in the same order and
        // index the same style of metre table.
        thickness2UnitSpinner = (Spinner) findViewById(R.id.spinner_4);
        width2UnitSpinner = (Spinner) findViewById(R.id.spinner_55);
        widthUnitSpinner = (Spinner) findViewById(R.id.spinner_2);
        ArrayList<String> bWidthspinn = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        bWidthspinn.add("mm");
        ArrayAdapter<String> bWidthspinnAdp = new ArrayAdapter<>(this, R.layout.spinner_item, bWidthspinn);
        bWidthspinnAdp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        widthUnitSpinner.setAdapter(bWidthspinnAdp);
        thickness2UnitSpinner.setAdapter(bWidthspinnAdp);
        width2UnitSpinner.setAdapter(bWidthspinnAdp);
        // The "spinner2" file holds three keys: "last_val2" for width, "last_val4" for thickness
        // T2 and "last_val55" for width w2.
        SharedPreferences[] widthPrefs = new SharedPreferences[]{getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int spin2 = widthPrefs[0].getInt("last_val2", 0);
        widthUnitSpinner.setSelection(spin2);
        widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                widthPrefs[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(widthPrefs[0], "last_val2", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Reuses the same holder array and file but reads a different key, so the width and
        // thickness T2 positions do not overwrite each other.
        widthPrefs[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        spin2 = widthPrefs[0].getInt("last_val4", 0);
        thickness2UnitSpinner.setSelection(spin2);
        thickness2UnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                widthPrefs[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(widthPrefs[0], "last_val4", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Width w2 keeps its own key in the same file for the same reason.
        widthPrefs[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        spin2 = widthPrefs[0].getInt("last_val55", 0);
        width2UnitSpinner.setSelection(spin2);
        width2UnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                widthPrefs[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(widthPrefs[0], "last_val55", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        thickness1UnitSpinner = (Spinner) findViewById(R.id.spinner_3);
        // Reversed unit order, mm first, matching the thicknesses1 table where index 0 divides by
        // 1000.
        ArrayList<String> hThickspinn = CalcHelper.listOfFive("mm", "cm", "inch", "ft", "yrd");
        hThickspinn.add("m");
        ArrayAdapter<String> hThickspinnAdp = new ArrayAdapter<>(this, R.layout.spinner_item, hThickspinn);
        hThickspinnAdp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        thickness1UnitSpinner.setAdapter(hThickspinnAdp);
        // A missing key gives 0, so T1 starts in millimetres while the other dimensions start in
        // metres.
        SharedPreferences[] thicknessPrefs = new SharedPreferences[]{getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int spin3 = thicknessPrefs[0].getInt("last_val3", 0);
        thickness1UnitSpinner.setSelection(spin3);
        thickness1UnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                thicknessPrefs[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(thicknessPrefs[0], "last_val3", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        ArrayList<String> mCementUnitspinn = new ArrayList<>();
        mCementUnitspinn.add("per m³");
        mCementUnitspinn.add("per ft³");
        mCementUnitspinn.add("per yrd³");
        mCementUnitspinn.add("per brass");
        ArrayAdapter<String> mCementUnitAdp = new ArrayAdapter<>(this, R.layout.spinner_item, mCementUnitspinn);
        mCementUnitAdp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        SharedPreferences[] unitPrefs = new SharedPreferences[]{getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        int spin4 = unitPrefs[0].getInt("last_val4", 0);
        quantityUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // Position 0 means the bag weight is in kg and 1 means lb; the calculation uses it to
        // index bagWeights.
        ArrayList<String> masonrSand = CalcHelper.listOfTwo("kg", "lb");
        ArrayAdapter<String> masonrSandAdp = new ArrayAdapter<>(this, R.layout.spinner_item, masonrSand);
        masonrSandAdp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        quantityUnitSpinner.setAdapter(masonrSandAdp);
        SharedPreferences[] bagUnitPrefs = new SharedPreferences[]{getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int spin5 = bagUnitPrefs[0].getInt("last_val5", 0);
        // Restores the saved bag weight unit; the label for the cement bag row also shows this
        // unit text.
        quantityUnitSpinner.setSelection(spin5);
        quantityUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bagUnitPrefs[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(bagUnitPrefs[0], "last_val5", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Opens the price dialog; any exception while building it is swallowed, so a failure
        // leaves the screen unchanged.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Strip3_Concrete_Calculator.showPriceDialog(Strip3_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        };
        ((TextView) findViewById(R.id.set_price))
                .setOnClickListener(listener);


        // The calculation reads every input and factor view, writes all result views, the total
        // and the bar graph; the outer catch swallows any exception, leaving views updated up to
        // that point.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Thirteen inputs are required; the bag price is not, because it is parsed
                    // with a "0" prefix and an empty field becomes 0.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || thickness1Input.getText().toString().equals("") || thickness2Input.getText().toString().equals("") || width2Input.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("") || quantityInput.getText().toString().equals("") || admixtureInput.getText().toString().equals("")) {


                        // Only the first empty field in this order gets an error mark, starting
                        // with quantity, so one click flags at most one field.
                        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
                            quantityInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(lengthInput.getText().toString())) {
                            lengthInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(widthInput.getText().toString())) {
                            widthInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(thickness1Input.getText().toString())) {
                            thickness1Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(thickness2Input.getText().toString())) {
                            thickness2Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(width2Input.getText().toString())) {
                            width2Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementRatioInput.getText().toString())) {
                            cementRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(sandRatioInput.getText().toString())) {
                            sandRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(aggregateRatioInput.getText().toString())) {
                            aggregateRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementBagWeightInput.getText().toString())) {
                            cementBagWeightInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(dryVolumeInput.getText().toString())) {
                            dryVolumeInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(waterCementRatioInput.getText().toString())) {
                            waterCementRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(admixtureInput.getText().toString())) {
                            admixtureInput.setError("Enter Value");
                        }

                        // Returns before touching any result view, so earlier results stay
                        // visible.
                        return;
                    }
                    // getCurrentFocus can return null; the inner catch absorbs that so the
                    // calculation still runs.
                    try {
                        InputMethodManager imm = (InputMethodManager) Strip3_Concrete_Calculator.this
                                .getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    String length = lengthInput.getText().toString();
                    String width = widthInput.getText().toString();
                    String hthick = thickness1Input.getText().toString();
                    String cement = cementRatioInput.getText().toString();
                    String sand = sandRatioInput.getText().toString();
                    String aggregates = aggregateRatioInput.getText().toString();
                    // The raw bag weight text is reused in the cement bag row label.
                    String bWeight = cementBagWeightInput.getText().toString();
                    String qty = quantityInput.getText().toString();
                    String bCost = cementBagPriceInput.getText().toString();
                    String waterCe = waterCementRatioInput.getText().toString();
                    String dryVol = dryVolumeInput.getText().toString();
                    String addPer = admixtureInput.getText().toString();
                    // These positions index the unit tables below, so each spinner's list order
                    // and its table order must agree.
                    int spindata1 = lengthUnitSpinner.getSelectedItemPosition();
                    int spindata2 = widthUnitSpinner.getSelectedItemPosition();
                    int spindata3 = thickness1UnitSpinner.getSelectedItemPosition();
                    int spindata4 = thickness2UnitSpinner.getSelectedItemPosition();
                    int spindata55 = width2UnitSpinner.getSelectedItemPosition();
                    int spindata5 = quantityUnitSpinner.getSelectedItemPosition();
                    // The "0" prefix turns an empty field into 0 and ".5" into "0.5", while "2.5"
                    // becomes "02.5", still 2.5; a leading minus gives "0-3", which throws and
                    // ends the calculation in the catch.
                    double valuel = Double.parseDouble("0" + lengthInput.getText().toString());
                    double valuew = Double.parseDouble("0" + widthInput.getText().toString());
                    double valueh = Double.parseDouble("0" + thickness1Input.getText().toString());
                    double valueh1 = Double.parseDouble("0" + thickness2Input.getText().toString());
                    double valuew2 = Double.parseDouble("0" + width2Input.getText().toString());
                    // Parsed without a prefix; the emptiness check above guarantees text, but
                    // input such as "." still throws.
                    double value1 = Double.parseDouble(cementRatioInput.getText().toString());
                    double value2 = Double.parseDouble(sandRatioInput.getText().toString());
                    double value3 = Double.parseDouble(aggregateRatioInput.getText().toString());
                    double valuebs = Double.parseDouble(cementBagWeightInput.getText().toString());
                    double valuebs1 = Double.parseDouble(dryVolumeInput.getText().toString());
                    double valueqty = Double.parseDouble("0" + quantityInput.getText().toString());
                    double valueCost = Double.parseDouble("0" + cementBagPriceInput.getText().toString());
                    double valueWa = Double.parseDouble(waterCementRatioInput.getText().toString());
                    double valueAd = Double.parseDouble(admixtureInput.getText().toString());
                    SharedPreferences preferences = getSharedPreferences("MyPrefsFile",
                            Context.MODE_PRIVATE);
                    // Concrete rate from the saved float prices; a missing key gives 0.
                    float savedConcreteRate = preferences.getFloat("s_concrete1", 0);
                    NumberParser number = null;
                    // Volume factor from meterConversionView and cement weight factor from
                    // yardConversionView, both set by the unit buttons.
                    double meterFactor = number.toDouble(meterConversionView.getText().toString());
                    number.toDouble(feetConversionView.getText().toString()).doubleValue();
                    double yardFactor = number.toDouble(yardConversionView.getText().toString());

                    // Each entry converts the input to metres; the unit spinner position selects one.
                    double[] lengths = {valuel, valuel / 3.28084, valuel / 1.09361,
                            valuel / 39.3701, valuel / 100.0, valuel / 1000.0};
                    double[] widths = {valuew, valuew / 3.28084, valuew / 1.09361,
                            valuew / 39.3701, valuew / 100.0, valuew / 1000.0};
                    // Index 0 is mm here, so 150 typed with mm selected gives 150 / 1000 = 0.15 m.
                    double[] thicknesses1 = {valueh / 1000.0, valueh / 100.0, valueh / 39.3701,
                            valueh / 3.28084, valueh / 1.09361, valueh};
                    // Uses the width order with metres first, matching the shared adapter of
                    // thickness2UnitSpinner.
                    double[] thicknesses2 = {valueh1, valueh1 / 3.28084, valueh1 / 1.09361,
                            valueh1 / 39.3701, valueh1 / 100.0, valueh1 / 1000.0};
                    double[] widths2 = {valuew2, valuew2 / 3.28084, valuew2 / 1.09361,
                            valuew2 / 39.3701, valuew2 / 100.0, valuew2 / 1000.0};
                    // Bag weight in kg, entered either as kg or as lb
                    double[] bagWeights = new double[]{valuebs, valuebs / 2.204};
                    // From here on every dimension is in metres; for example 10 ft at index 1
                    // gives 10 / 3.28084 ≈ 3.048 m.
                    double length2 = lengths[spindata1];
                    double width2 = widths[spindata2];
                    double heigth2 = thicknesses1[spindata3];
                    double heigth3 = thicknesses2[spindata4];
                    double width3 = widths2[spindata55];
                    // bag is the productOfFour of L, 2, T1 and T2, the term added last in the
                    // volume formula.
                    double bag = CalcHelper.productOfFour(length2, 2.0d, heigth2, heigth3);
                    // With w1 = 6 m, L = 10 m and T1 = 0.3 m, doubleThick is 0.6, innerWidth 5.4
                    // and innerLength 9.4.
                    double doubleThick = heigth2 * 2.0d;
                    double innerWidth = width2 - doubleThick;
                    double innerLength = length2 - doubleThick;
                    // Sums the w2 term, the innerLength term, twice the innerWidth term and bag,
                    // each scaled by T1 and T2, then multiplies by quantity; concreteV stays in m³
                    // for every later weight and cost.
                    double concreteV = (width3 * heigth3 * heigth2 + (innerLength * heigth3 * heigth2
                            + (innerWidth * 2.0d * heigth3 * heigth2 + bag))) * valueqty;

                    // Only the displayed volume takes the unit factor; for example 2 m³ in feet
                    // mode shows 2 × 35.315 = 70.63 ft³.
                    double concrete = concreteV * meterFactor;
                    concreteVolume2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(concrete)));
                    // The dry volume factor scales the displayed volume, so this value and the
                    // material volumes below follow the volume unit; a factor of 1.54 on 2 m³
                    // gives 3.08.
                    double dryConc = valuebs1 * concrete;
                    concreteDryVolume2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(dryConc)));

                    // The admixture value joins the ratio total, so a non-zero admixture shrinks
                    // the cement, sand and aggregate shares.
                    double sum = CalcHelper.sumOfFour(value1, value2, value3, valueAd);
                    double cementShare = value1 / sum;
                    // For 1 : 1.5 : 3 with admixture 0, a total of 5.5 gives a cement share of 1 /
                    // 5.5 ≈ 0.182, so 3.08 dry volume gives 0.56 of cement.
                    double vol_cement = dryConc * cementShare;
                    cementVolume2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(vol_cement)));
                    // A second dry volume from the metric concreteV, so weights and costs do not
                    // change with the volume unit.
                    double dryConcrete = valuebs1 * concreteV;
                    // 1440 turns the cement share of dry m³ into the kg figure; 0.56 m³ gives
                    // 806.4 kg.
                    double wt_cement = cementShare * dryConcrete * 1440.0;
                    // Scaled by the cement weight factor, so the same 806.4 kg shows as about
                    // 1,777.8 in feet mode, labelled lb.
                    cementWeight2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(wt_cement * yardFactor)));
                    double sandShare = value2 / sum;
                    double vol_sand = dryConc * sandShare;
                    sandVolume2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(vol_sand)));
                    double aggregateShare = value3 / sum;
                    double vol_aggregate = dryConc * aggregateShare;
                    aggregateVolume2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(vol_aggregate)));
                    // Water is cement kg times the water-cement ratio, labelled Liter: 806.4 kg at
                    // 0.5 gives 403.2.
                    waterVolume2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(wt_cement * valueWa)));
                    waterVolume3View.setText("Liter");

                    // Bag count uses the bag weight in kg; 806.4 kg in 50 kg bags gives 16.128,
                    // shown as 16.13, and a 110 lb bag counts as 110 / 2.204 ≈ 49.9 kg.
                    double cementBag = wt_cement / bagWeights[spindata5];
                    cementBag2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(cementBag)));
                    cementBag3View.setText("bags");
                    cementBag1View.setText("Cement bags (" + bWeight + " " + quantityUnitSpinner.getSelectedItem().toString() + ")");
                    // Bag cost uses the price typed on screen and a fixed "$" label, separate from
                    // the saved bag rate used in the cost rows.
                    double bagCos = cementBag * valueCost;
                    cementBagCost2View.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(bagCos)));
                    cementBagCost3View.setText("$");
                    // Concrete cost from the saved rate per m³ of concreteV, whatever volume unit
                    // is shown.
                    double concCost = savedConcreteRate * concreteV;
                    concreteCost2View.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(concCost)));
                    concreteCost3View.setText("$");
                    // Double.parseDouble accepts the "1d" texts the metre button writes, since a
                    // trailing d is a valid double suffix.
                    double conc_we = Double
                            .parseDouble(brassConversionView.getText()
                                    .toString());
                    // Formwork area in m²: twice the w2 term, twice the innerLength term, four
                    // times the innerWidth term and four times L, each times T2, then times
                    // quantity.
                    double formwork = (2.0d * width3 * heigth3 + (innerLength * 2.0d * heigth3
                            + (innerWidth * 4.0d * heigth3 + length2 * 4.0d * heigth3))) * valueqty;
                    // The area goes into the row whose views are named for concrete weight; 20 m²
                    // in feet mode shows 20 × 10.7639 ≈ 215.28.
                    concreteWeight2View.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(conc_we * formwork)));
                    // Weight factor from the kg, lb, tonne or US ton buttons, applied to every
                    // weight row that follows.
                    double weightFactor = Double.parseDouble(kilogramConversionView
                            .getText().toString());
                    // 2400 per m³ of concrete; 2 m³ gives 4,800 kg, or 4.8 in tonne mode.
                    concreteWeight2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(2400.0d * concreteV * weightFactor)));
                    cementWeight2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(wt_cement * weightFactor)));
                    // sandDry stays in m³ and is reused by the sand cost; 1600 per m³ gives its
                    // weight.
                    double sandDry = sandShare * dryConcrete;
                    sandWeight2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(1600.0d * sandDry * weightFactor)));
                    // aggregateDry stays in m³ and is reused by the aggregate cost; 1750 per m³
                    // gives its weight.
                    double aggregateDry = aggregateShare * dryConcrete;
                    aggregateWeight2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(1750.0d * aggregateDry * weightFactor)));

                    // The admixture weight comes from CalcHelper.scaledRatio with the admixture
                    // value, the ratio total, the metric dry volume, 1440 and the weight factor.
                    double wt_admix = CalcHelper.scaledRatio(valueAd, sum, dryConcrete, 1440.0d, weightFactor);
                    admixtureWeight2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(wt_admix)));
                    int steelspin = steelTypeSpinner.getSelectedItemPosition();
                    // Indexed by the steel spinner position: 0.008 for "0.8 % Steel", 0.02 for "2
                    // % Steel".
                    double[] steelRatios = new double[]{0.008, 0.02};
                    // Steel ratio times concreteV times 7850 times the weight factor; 0.008 × 2 m³
                    // × 7850 gives 125.6 kg.
                    double ccv4 = CalcHelper.productOfFour(steelRatios[steelspin], concreteV, 7850.0d, weightFactor);
                    steelWeight2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(ccv4)));


                    // Rates are read as floats from "MyPrefsFile", and a missing key gives
                    // 0, so that cost line shows 0. Each rate multiplies a metric quantity (m³,
                    // bags, kg, m²) whatever unit buttons are selected.
                    preferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    float sbag1 = preferences.getFloat("s_bag1", 0);
                    float ssand = preferences.getFloat("s_sand1", 0);
                    float sagrregate = preferences.getFloat("s_aggregate1", 0);
                    float sconcrete = preferences.getFloat("s_concrete1", 0);
                    float sformwork = preferences.getFloat("s_formwork1", 0);
                    float ssteel = preferences.getFloat("s_steel1", 0);
                    // Same value as concCost above, now placed in the cost table that feeds the
                    // total.
                    double ccvConcrete = sconcrete * concreteV;
                    concreteCostAmount2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(ccvConcrete)));
                    // Cement cost uses the saved per-bag rate on the bag count; 16.128 bags at 8
                    // per bag gives 129.02.
                    double ccbag = cementBag * sbag1;
                    cementCostAmount2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(ccbag)));
                    // Sand and aggregate rates apply to their dry m³, not to their weights.
                    double ccsand = ssand * sandDry;
                    sandCostAmount2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(ccsand)));
                    double ccaggregate = sagrregate * aggregateDry;
                    aggregateCostAmount2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(ccaggregate)));
                    // Steel cost is recomputed in kg without the weight factor, so it does not
                    // change with the weight buttons.
                    double csteelV = steelRatios[steelspin];
                    double csteel2 = csteelV * concreteV * 7850.0d;
                    double ccsteel = ssteel * csteel2;
                    steelCostAmount2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(ccsteel)));
                    // Formwork rate applies to the metric area, before the area factor used for
                    // display.
                    double cclfoundation = sformwork * formwork;
                    formworkCostAmount2View.setText(Html.fromHtml(new DecimalFormat(
                            "#,###.##").format(cclfoundation)));
                    // The currency label was set from the saved symbol in onCreate, so the total
                    // carries the same symbol as the cost rows.
                    String currency = cementCostAmount3View.getText()
                            .toString();
                    // Adds the six saved-rate costs; the bag cost from the typed bag price is
                    // shown separately and is not part of this total.
                    double costTotal = CalcHelper.sumOfSix(ccvConcrete, ccbag, ccsand, ccaggregate, ccsteel, cclfoundation);
                    totalCostView.setText(Html.fromHtml("Total Cost" + " = " + new DecimalFormat(
                            "#,###.##").format(costTotal) + " " + currency));

                    // The graph container is set to wrap its content, so the bars below set its
                    // height.
                    RelativeLayout ma = (RelativeLayout) findViewById(R.id.graph_layout_design);
                    ViewGroup.LayoutParams params = ma.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    // The volume unit label is wrapped in black font markup and appended to each
                    // bar caption.
                    String textche = wrapInFontColor(concreteVolume3View.getText().toString(), "#000000");
                    TextView txt1 = (TextView) findViewById(R.id.line1_text);
                    TextView txt2 = (TextView) findViewById(R.id.line2_text);
                    TextView txt3 = (TextView) findViewById(R.id.line3_text);
                    TextView txt4 = (TextView) findViewById(R.id.line4_text);
                    TextView v1 = (TextView) findViewById(R.id.line1);
                    TextView v2 = (TextView) findViewById(R.id.line2);
                    TextView v3 = (TextView) findViewById(R.id.line3);
                    TextView v4 = (TextView) findViewById(R.id.line4);
                    // The captions use the displayed volumes, so they follow the volume unit.
                    txt1.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(concrete)
                            + " "
                            + textche));
                    txt2.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(vol_aggregate)
                            + " "
                            + textche));
                    txt3.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(vol_sand)
                            + " "
                            + textche));
                    txt4.setText(Html.fromHtml(new DecimalFormat("#,###.##")
                            .format(vol_cement)
                            + " "
                            + textche));
                    // The four values are shares of one total; for 2, 0.56, 0.84 and 1.68 the
                    // total is 5.08 and concrete is about 39.4 %.
                    double sum5 = CalcHelper.sumOfFour(concrete, vol_cement, vol_sand, vol_aggregate);
                    double concretePercent = (concrete / sum5) * 100;
                    double aggregatePercent = (vol_aggregate / sum5) * 100;
                    double sandPercent = (vol_sand / sum5) * 100;
                    double cementPercent = (vol_cement / sum5) * 100;
                    ViewGroup.LayoutParams par = v1
                            .getLayoutParams();
                    // Each bar is 8 px per percent, so the four bars together are about 800 px;
                    // all-zero input gives NaN, and casting NaN to int gives 0.
                    par.height = (int) (concretePercent * 8);
                    v1.setLayoutParams(par);
                    par = v2.getLayoutParams();
                    par.height = (int) (aggregatePercent * 8);
                    v2.setLayoutParams(par);
                    par = v3.getLayoutParams();
                    par.height = (int) (sandPercent * 8);
                    v3.setLayoutParams(par);
                    par = v4.getLayoutParams();
                    par.height = (int) (cementPercent * 8);
                    v4.setLayoutParams(par);
                } catch (Exception e) {
                }
            }

        });


        // Metres is highlighted at start, but no factor is written here, so the factor views keep
        // their layout text until a unit button is pressed.
        meterUnitView = (TextView) findViewById(R.id.m);
        meterUnitView.setBackgroundResource(R.color.sel_color44);
        meterUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    meterUnitView.setBackgroundResource(R.color.sel_color44);
                    feetUnitView.setBackgroundResource(R.color.color44);
                    yardUnitView.setBackgroundResource(R.color.color44);
                    brassUnitView.setBackgroundResource(R.color.color44);
                    // Metre mode sets every factor to 1, so displayed volumes, cement weight and
                    // area equal the metric values.
                    meterConversionView.setText("1d");
                    feetConversionView.setText("1d");
                    yardConversionView.setText("1d");
                    brassConversionView.setText("1d");
                    concreteVolume3View.setText("m³");
                    concreteDryVolume3View.setText("m³");
                    cementVolume3View.setText("m³");
                    sandVolume3View.setText("m³");
                    aggregateVolume3View.setText("m³");
                    cementWeight3View.setText("kg");
                    // The area row is labelled m² even though its views are named for concrete
                    // weight.
                    concreteWeight3View.setText("m²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        feetUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    feetUnitView.setBackgroundResource(R.color.sel_color44);
                    meterUnitView.setBackgroundResource(R.color.color44);
                    yardUnitView.setBackgroundResource(R.color.color44);
                    brassUnitView.setBackgroundResource(R.color.color44);
                    // Feet mode: volume × 35.315, cement weight × 2.20462 shown as lb, area ×
                    // 10.7639 shown as ft².
                    meterConversionView.setText("35.315d");
                    // The feet factor is written but its parsed value is discarded in the
                    // calculation.
                    feetConversionView.setText("3.281d");
                    yardConversionView.setText("2.20462d");
                    brassConversionView.setText("10.7639");
                    concreteVolume3View.setText("ft³");
                    concreteDryVolume3View.setText("ft³");
                    cementVolume3View.setText("ft³");
                    sandVolume3View.setText("ft³");
                    aggregateVolume3View.setText("ft³");
                    cementWeight3View.setText("lb");
                    concreteWeight3View.setText("ft²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        yardUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    yardUnitView.setBackgroundResource(R.color.sel_color44);
                    meterUnitView.setBackgroundResource(R.color.color44);
                    feetUnitView.setBackgroundResource(R.color.color44);
                    brassUnitView.setBackgroundResource(R.color.color44);
                    // Yard mode: volume × 1.3075, cement weight unscaled in kg, area × 1.196 as
                    // yrd².
                    meterConversionView.setText("1.3075d");
                    feetConversionView.setText("1.09361d");
                    yardConversionView.setText("1d");
                    brassConversionView.setText("1.196");
                    concreteVolume3View.setText("yrd³");
                    concreteDryVolume3View.setText("yrd³");
                    cementVolume3View.setText("yrd³");
                    sandVolume3View.setText("yrd³");
                    aggregateVolume3View.setText("yrd³");
                    cementWeight3View.setText("kg");
                    concreteWeight3View.setText("yrd²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        brassUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    brassUnitView.setBackgroundResource(R.color.sel_color44);
                    meterUnitView.setBackgroundResource(R.color.color44);
                    feetUnitView.setBackgroundResource(R.color.color44);
                    yardUnitView.setBackgroundResource(R.color.color44);
                    // Brass mode: volume × 0.353, cement weight × 0.001 labelled ton, and area
                    // unscaled with an m² label.
                    meterConversionView.setText("0.353d");
                    feetConversionView.setText("1d");
                    yardConversionView.setText("0.001d");
                    brassConversionView.setText("1");
                    concreteVolume3View.setText("brass");
                    concreteDryVolume3View.setText("brass");
                    cementVolume3View.setText("brass");
                    sandVolume3View.setText("brass");
                    aggregateVolume3View.setText("brass");
                    cementWeight3View.setText("ton");
                    concreteWeight3View.setText("m²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // kg is highlighted at start; as with the volume units, the factor view keeps its layout
        // text until a weight button is pressed.
        kgLabel.setBackgroundResource(R.color.sel_color44);
        kgLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    kgLabel.setBackgroundResource(R.color.sel_color44);
                    lbLabel.setBackgroundResource(R.color.color44);
                    tonLabel.setBackgroundResource(R.color.color44);
                    usTonLabel.setBackgroundResource(R.color.color44);
                    // Factor 1 keeps every weight row in kg.
                    kilogramConversionView.setText("1");
                    concreteWeight3Text.setText("kg");
                    cementWeight3Text.setText("kg");
                    sandWeight3Text.setText("kg");
                    aggregateWeight3Text.setText("kg");
                    steelWeight3Text.setText("kg");
                    admixtureWeight3Text.setText("kg");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        lbLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    lbLabel.setBackgroundResource(R.color.sel_color44);
                    kgLabel.setBackgroundResource(R.color.color44);
                    tonLabel.setBackgroundResource(R.color.color44);
                    usTonLabel.setBackgroundResource(R.color.color44);
                    // 2.2046 converts kg to lb; 4,800 kg shows as 10,582.08.
                    kilogramConversionView.setText("2.2046");
                    concreteWeight3Text.setText("lb");
                    cementWeight3Text.setText("lb");
                    sandWeight3Text.setText("lb");
                    aggregateWeight3Text.setText("lb");
                    steelWeight3Text.setText("lb");
                    admixtureWeight3Text.setText("lb");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        tonLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    tonLabel
                            .setBackgroundResource(R.color.sel_color44);
                    kgLabel.setBackgroundResource(R.color.color44);
                    lbLabel.setBackgroundResource(R.color.color44);
                    usTonLabel.setBackgroundResource(R.color.color44);
                    // 0.001 converts kg to tonnes; 4,800 kg shows as 4.8.
                    kilogramConversionView.setText("0.001");
                    concreteWeight3Text.setText("tonne");
                    cementWeight3Text.setText("tonne");
                    sandWeight3Text.setText("tonne");
                    aggregateWeight3Text.setText("tonne");
                    steelWeight3Text.setText("tonne");
                    admixtureWeight3Text.setText("tonne");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        usTonLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    usTonLabel
                            .setBackgroundResource(R.color.sel_color44);
                    kgLabel.setBackgroundResource(R.color.color44);
                    lbLabel.setBackgroundResource(R.color.color44);
                    tonLabel.setBackgroundResource(R.color.color44);
                    // 0.001102 converts kg to US tons; 4,800 kg shows as about 5.29.
                    kilogramConversionView.setText("0.001102");
                    concreteWeight3Text.setText("US ton");
                    cementWeight3Text.setText("US ton");
                    sandWeight3Text.setText("US ton");
                    aggregateWeight3Text.setText("US ton");
                    steelWeight3Text.setText("US ton");
                    admixtureWeight3Text.setText("US ton");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // The currency symbol lives in the default shared preferences under
        // "save_currency_symbol"; an empty string is used when nothing is saved.
        final EditText sc = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sc.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        sc.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is saved at once, but the cost labels below are set only here in
                // onCreate, so a new symbol appears after the activity is created again.
                CalcHelper.saveText(s, defaultSharedPreferences.edit(), "save_currency_symbol");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // All six cost rows and, through cementCostAmount3View, the total line use this symbol.
        String currency = sc.getText().toString();
        concreteCostAmount3View.setText(currency);
        aggregateCostAmount3View.setText(currency);
        sandCostAmount3View.setText(currency);
        cementCostAmount3View.setText(currency);
        steelCostAmount3View.setText(currency);
        formworkCostAmount3View.setText(currency);
        // Sends a plain-text summary of the inputs and current results through a share chooser.
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // Checks only eight inputs; thicknesses, w2, quantity and admixture may be
                    // empty, and the result views then hold whatever they showed before.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText ( Strip3_Concrete_Calculator.this,
                                "Attention : Perform some calculation first." ,Toast.LENGTH_SHORT).show ();
                        return;
                    }
                    // Combines each label with its input and unit, the ratio, quantity, bag price
                    // and water-cement ratio, then each result row as name, value and unit, and
                    // ends with an app link built from getPackageName().
                    String shareBody = titleView.getText().toString() + "\n" + lengthLabelView.getText().toString() + " " + lengthInput.getText().toString() + " - " + lengthUnitSpinner.getSelectedItem().toString() + "\n" + width1LabelView.getText().toString() + " " + widthInput.getText().toString() + " - " + widthUnitSpinner.getSelectedItem().toString() + "\n" + thickness1LabelView.getText().toString() + " " + thickness1Input.getText().toString() + " - " + thickness1UnitSpinner.getSelectedItem().toString() + "\n" + thickness2LabelView.getText().toString() + " " + thickness2Input.getText().toString() + " - " + thickness2UnitSpinner.getSelectedItem ().toString ( ) + "\n" + width2LabelView.getText ().toString ()+" "+width2Input.getText ().toString ()+" - "+width2UnitSpinner.getSelectedItem ().toString ()+ "\nConcrete ratio : " + cementRatioInput.getText().toString() + " : " + sandRatioInput.getText().toString() + " : " + aggregateRatioInput.getText().toString() + "\nQuantity : " + quantityInput.getText().toString() + ", cement bag price : " + cementBagPriceInput.getText().toString() + ", water cement ratio " + waterCementRatioInput.getText().toString() + "\n\t\t\t\tResults\t\t\n" + concreteVolume1View.getText().toString() + " : " + concreteVolume2View.getText().toString() + " - " + concreteVolume3View.getText().toString() + ". \n" + cementVolume1View.getText().toString() + " : " + cementVolume2View.getText().toString() + " - " + cementVolume3View.getText().toString() + ". \n" + sandVolume1View.getText().toString() + " : " + sandVolume2View.getText().toString() + " - " + sandVolume3View.getText().toString() + ". \n" + aggregateVolume1View.getText().toString() + " : " + aggregateVolume2View.getText().toString() + " - " + aggregateVolume3View.getText().toString() + ". \n" + waterVolume1View.getText().toString() + " : " + waterVolume2View.getText().toString() + " - " + waterVolume3View.getText().toString() + ". \n" + cementBag1View.getText().toString() + " : " + cementBag2View.getText().toString() + " - " + cementBag3View.getText().toString() + ". \n" + concreteWeight1View.getText().toString() + " : " + concreteWeight2View.getText().toString() + " - " + concreteWeight3View.getText().toString() + ". \n" + "\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    Intent sendIntent = new Intent();
                    // ACTION_SEND with text/plain lets any app that accepts shared text receive
                    // the summary.
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } catch (Exception e) {
                }
            }
        });
        // Prints a snapshot of the print_layout view rather than rebuilding the results.
        printButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText ( Strip3_Concrete_Calculator.this,
                                "Attention : Perform some calculation first." ,Toast.LENGTH_SHORT).show ();
                        return;
                    }
                    try {
                        InputMethodManager imm = (InputMethodManager) Strip3_Concrete_Calculator.this
                                .getSystemService(INPUT_METHOD_SERVICE);
                        // As in the calculation, a null focus is absorbed here so printing still
                        // proceeds.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    // The bitmap uses the view's current size; a view with zero width or height
                    // makes createBitmap throw, which the outer catch swallows.
                    View winview = getWindow().getDecorView();
                    View bib = winview.findViewById(R.id.print_layout);
                    Bitmap bitmap = Bitmap.createBitmap(bib.getWidth(), bib.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    bib.draw(canvas);
                    PrintHelper bp = new PrintHelper(Strip3_Concrete_Calculator.this);
                    // Fit mode scales the whole bitmap onto the page keeping its proportions.
                    bp.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    bp.printBitmap("Slab Concrete", bitmap);
                } catch (Exception e) {

                }
            }
        });
        // Shows the up arrow; its press arrives as android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The home item finishes the activity, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the price dialog from the string keys ending in 2 in "MyPrefsFile". The calculation
     * reads float keys ending in 1, not these.
     */
    public static void showPriceDialog(final Strip3_Concrete_Calculator mainActivity) {
        // A new dialog is built on each call, so prices and spinner positions are reread from
        // preferences every time it opens.
        final Dialog dialog1 = new Dialog(mainActivity);
        dialog1.setContentView(R.layout.set_price_layout);
        final EditText bag_2 = (EditText) dialog1.findViewById(R.id.bag_rate);
        final EditText sand_2 = (EditText) dialog1.findViewById(R.id.sand_rate);
        final EditText aggregate_2 = (EditText) dialog1.findViewById(R.id.aggregate_rate);
        final EditText formwork_2 = (EditText) dialog1.findViewById(R.id.formwork_rate);
        final EditText concrete_2 = (EditText) dialog1.findViewById(R.id.concrete_rate);
        final EditText steel_2 = (EditText) dialog1.findViewById(R.id.steel_rate);
        SharedPreferences preferences = mainActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // A missing key gives null, which setText shows as an empty field.
        String s_bag2 = preferences.getString("s_bag2", null);
        String s_sand2 = preferences.getString("s_sand2", null);
        String s_aggregate2 = preferences.getString("s_aggregate2", null);
        String s_concrete2 = preferences.getString("s_concrete2", null);
        String s_formwork2 = preferences.getString("s_formwork2", null);
        String s_steel2 = preferences.getString("s_steel2", null);
        bag_2.setText(s_bag2);
        sand_2.setText(s_sand2);
        aggregate_2.setText(s_aggregate2);
        formwork_2.setText(s_formwork2);
        concrete_2.setText(s_concrete2);
        steel_2.setText(s_steel2);
        final Spinner sp_bag = (Spinner) dialog1.findViewById(R.id.sp_bag_rate);
        final Spinner sp_sand = (Spinner) dialog1.findViewById(R.id.sp_sand_rate);
        final Spinner sp_aggregate = (Spinner) dialog1.findViewById(R.id.sp_aggregate_rate);
        final Spinner sp_formwork = (Spinner) dialog1.findViewById(R.id.sp_formwork_rate);
        final Spinner sp_concrete = (Spinner) dialog1.findViewById(R.id.sp_concrete_rate);
        final Spinner sp_steel = (Spinner) dialog1.findViewById(R.id.sp_steel_rate);
        TextView save_price = (TextView) dialog1.findViewById(R.id.save_price);
        // Steel prices are per weight unit, sand, aggregate and concrete share the volume list,
        // formwork uses areas and the bag has one fixed option.
        ArrayList<String> Sff1 = CalcHelper.listOfFour("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> Sff1Adpter = new ArrayAdapter<>(mainActivity, R.layout.spinner_item, Sff1);
        Sff1Adpter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sp_steel.setAdapter(Sff1Adpter);
        ArrayList<String> Sff2 = new ArrayList<>();
        Sff2.add("per m³");
        Sff2.add("per ft³");
        Sff2.add("per yrd³");
        Sff2.add("per brass");
        ArrayAdapter<String> Sff2Adpter = new ArrayAdapter<>(mainActivity, R.layout.spinner_item, Sff2);
        Sff2Adpter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList<String> Sff3 = CalcHelper.listOfThree("per m²", "per ft²", "per yrd²");
        ArrayAdapter<String> Sff3Adpter = new ArrayAdapter<>(mainActivity, R.layout.spinner_item, Sff3);
        Sff3Adpter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList<String> Sff = CalcHelper.listOfOne("per bag");
        ArrayAdapter<String> SffAdpter = new ArrayAdapter<>(mainActivity, R.layout.spinner_item, Sff);
        SffAdpter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sp_bag.setAdapter(SffAdpter);
        // Three spinners share one adapter, so they offer the same per m³, ft³, yrd³ and brass
        // choices.
        sp_sand.setAdapter(Sff2Adpter);
        sp_aggregate.setAdapter(Sff2Adpter);
        sp_concrete.setAdapter(Sff2Adpter);
        sp_formwork.setAdapter(Sff3Adpter);
        // All six dialog spinner positions live in one file, "sp_sav1", under keys "sp_sav1" to
        // "sp_sav6"; the holder array is passed to each listener.
        SharedPreferences[] savedPrefs = new SharedPreferences[]{mainActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        int initial1 = savedPrefs[0].getInt("sp_sav1", 0);
        sp_bag.setSelection(initial1);
        sp_bag.setOnItemSelectedListener(new Strip3SpinnerSav1Listener(mainActivity, savedPrefs));
        // Reassigning the shared element before each read keeps the same file while the key
        // changes per spinner.
        savedPrefs[0] = mainActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        initial1 = savedPrefs[0].getInt("sp_sav2", 0);
        sp_sand.setSelection(initial1);
        sp_sand.setOnItemSelectedListener(new Strip3SpinnerSav2Listener(mainActivity, savedPrefs));
        savedPrefs[0] = mainActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        initial1 = savedPrefs[0].getInt("sp_sav3", 0);
        sp_aggregate.setSelection(initial1);
        sp_aggregate.setOnItemSelectedListener(new Strip3SpinnerSav3Listener(mainActivity, savedPrefs));
        savedPrefs[0] = mainActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        initial1 = savedPrefs[0].getInt("sp_sav4", 0);
        sp_formwork.setSelection(initial1);
        sp_formwork.setOnItemSelectedListener(new Strip3SpinnerSav4Listener(mainActivity, savedPrefs));
        savedPrefs[0] = mainActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        initial1 = savedPrefs[0].getInt("sp_sav5", 0);
        sp_concrete.setSelection(initial1);
        sp_concrete.setOnItemSelectedListener(new Strip3SpinnerSav5Listener(mainActivity, savedPrefs));
        savedPrefs[0] = mainActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        initial1 = savedPrefs[0].getInt("sp_sav6", 0);
        sp_steel.setSelection(initial1);
        sp_steel.setOnItemSelectedListener(new Strip3SpinnerSav6Listener(mainActivity, savedPrefs));
        // Saving is delegated to a listener that receives all six spinners and all six rate
        // fields.
        save_price.setOnClickListener(new Strip3CalculateClickListener(mainActivity, sp_bag, sp_sand, sp_aggregate,
                sp_formwork, sp_concrete, sp_steel, bag_2, sand_2, aggregate_2,
                formwork_2, concrete_2, steel_2));

        Button close = (Button) dialog1
                .findViewById(R.id.close);
        // Closing is delegated to a listener that receives the dialog.
        close.setOnClickListener(new Strip3DialogDismissListener(mainActivity, dialog1));
        // The layout is set on the dialog window so the dialog fills the screen.
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog1.show();
    }

    /**
     * Wraps text in an HTML font tag for Html.fromHtml; for "m³" and "#000000" the five pieces
     * passed on are "<font color=", "#000000", ">", "m³" and "</font>".
     */
    public static String wrapInFontColor(
            final String input, final String color) {
        return CalcHelper.concatFive("<font color=", color, ">", input, "</font>");
    }

}
