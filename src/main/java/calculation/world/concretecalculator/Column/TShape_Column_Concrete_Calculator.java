/*
 * Runs a concrete estimator screen for a T-shaped column: it reads five dimensions, each with its
 * own unit spinner, plus a mix ratio, a dry-volume factor, a bag weight, a water-cement ratio, an
 * admixture part and a quantity. From these it fills result rows for volumes, weights, formwork
 * area and costs, and sizes four bars of a graph. All of that work sits in the calculate button's
 * click listener. The grade, unit and steel selectors and the volume and weight toggle buttons
 * only change inputs or factor texts, then call performClick on that button to rerun it. Spinner
 * positions, the currency symbol and the cost rates come from SharedPreferences, and share and
 * print work from the views a calculation has filled.
 */
package calculation.world.concretecalculator.Column;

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

import app.column.ui.TShapeColumnSaveListener;
import app.column.ui.TShapeDialogDismissListener;
import app.column.ui.TShapeSpinnerListener1;
import app.column.ui.TShapeSpinnerListener2;
import app.column.ui.TShapeSpinnerListener3;
import app.column.ui.TShapeSpinnerListener4;
import app.column.ui.TShapeSpinnerListener5;
import app.column.ui.TShapeSpinnerListener6;

import calculation.world.concretecalculator.R;

import common.util.calc.helper.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Holds every input, result and unit view as a public field, filled once in onCreate. The
 * listeners created there reach these fields through the outer instance, so any field read before
 * onCreate has run is still null.
 */
public class TShape_Column_Concrete_Calculator extends AppCompatActivity {
    /**
     * nKg, nLb, nTon and nUsTon form one exclusive group of weight-unit toggles: the chosen one
     * gets the sel_color44 background and the others color44. Only the weightFactor text they
     * write changes the numbers; the backgrounds are purely visual.
     */
    public TextView nKg;
    public TextView sandVolume2;
    public TextView nLb;
    public TextView aggregateVolume2;
    public TextView nTon;
    public TextView waterVolume2;
    public TextView nUsTon;
    public TextView cementBag2;
    public TextView cementBagCost2;
    public TextView concreteCost2;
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
    public TextView concreteCost3;
    public TextView concreteWeight3;
    public TextView cementWeight3;
    public TextView concreteDryVolume3;
    /**
     * textName is set to the shape title in onCreate and becomes the first line of the shared
     * text.
     */
    public TextView textName;
    public TextView concreteVolume1;
    public TextView cementVolume1;
    public TextView sandVolume1;
    public TextView aggregateVolume1;
    public TextView waterVolume1;
    public TextView cementBag1;
    public TextView concreteWeight1;
    public TextView concreteVolume2;
    public TextView cementVolume2;
    /**
     * Result rows follow one pattern: a view ending in 1 holds the row label, 2 the formatted
     * number and 3 the unit or currency text beside it. We rows take weights and Co rows take
     * costs, and the share text is assembled from these triples.
     */
    public TextView concreteWe2;
    public TextView concreteWe3;
    public TextView cementWe2;
    public TextView cementWe3;
    public TextView sandWe2;
    public TextView sandWe3;
    public TextView aggregateWe2;
    public TextView aggregateWe3;
    public TextView steelWe2;
    public TextView steelWe3;
    public TextView admixtureWe2;
    public TextView admixtureWe3;
    public TextView concreteCo2;
    public TextView concreteCo3;
    public TextView cementCo2;
    public TextView cementCo3;
    public TextView sandCo2;
    public TextView sandCo3;
    public TextView aggregateCo2;
    public TextView aggregateCo3;
    public TextView steelCo2;
    public TextView steelCo3;
    public TextView formworkCo2;
    public TextView formworkCo3;
    /**
     * spinnerGrade offers a placeholder at position 0 and grades at positions 1 to 6; picking a
     * grade overwrites the three ratio fields.
     */
    public Spinner spinnerGrade;
    /**
     * totalCost shows the sum of the six cost rows, followed by the currency text read from
     * cementCo3.
     */
    public TextView totalCost;
    /**
     * The five dimension inputs pair with unit spinners: enterValue with spinner1, enterValue2
     * with spinner2, enterValue3 with spinner3, enterValue4 with spinner4 and enterValue55 with
     * spinner55.
     */
    public EditText enterValue;
    /**
     * meterUnit, feetUnit, yardUnit and brassUnit form the volume display toggle group. Each click
     * rewrites volumeFactor, lengthFactor, massFactor and areaFactor and the unit labels, then
     * recalculates.
     */
    public TextView meterUnit;
    public EditText enterValue2;
    public TextView feetUnit;
    public EditText enterValue3;
    public TextView yardUnit;
    public EditText enterValue4;
    public TextView brassUnit;
    public EditText enterValue55;
    /**
     * cement, sand and aggregate hold the mix ratio parts. They may be typed or set by the grade
     * spinner, and the calculation divides each one by the ratio total.
     */
    public EditText cement;
    public EditText sand;
    public EditText aggregate;
    public EditText cementBagWeight;
    /**
     * dryVolume is a plain multiplier applied to the wet concrete volume before the mix is split;
     * cementBagWeight is read in the unit chosen on spinner5.
     */
    public EditText dryVolume;
    public EditText quantity;
    public EditText cementBagPrice;
    public EditText waterCementRatio;
    /**
     * steelWe1 chooses the steel share of the concrete volume: position 0 means 0.02 and position
     * 1 means 0.025.
     */
    public Spinner steelWe1;
    public EditText admixture;
    public Spinner spinner1;
    public Spinner spinner4;
    public Spinner spinner55;
    public Spinner spinner2;
    public Spinner spinner3;
    public Spinner spinner5;
    public TextView shareButton;
    public TextView calculateButton;
    public TextView printButton;
    public LinearLayout inputLayout;
    /**
     * These label texts double as captions in the shared text, so changing them changes what is
     * sent.
     */
    public TextView lengthLabel;
    public TextView widthLabel;
    public TextView thicknessLabel;
    public TextView heightLabel;
    public TextView heightLabel2;
    /**
     * volumeFactor, lengthFactor, massFactor, areaFactor and weightFactor carry numbers as text.
     * The calculation parses them with Double.valueOf or Double.parseDouble, so any text written
     * to them must parse as a double; otherwise the whole calculation stops at its catch. Their
     * starting text comes from the layout until a toggle button rewrites it.
     */
    public TextView volumeFactor;
    public TextView lengthFactor;
    public TextView massFactor;
    public TextView areaFactor;
    public TextView weightFactor;
    /**
     * selectedGrade receives the item picked on the grade spinner, including the placeholder at
     * position 0.
     */
    public Object selectedGrade;

    /**
     * Static, taking the activity as a parameter; builds and shows the rates dialog. Its fields
     * are filled from the string keys ending in 2 in "MyPrefsFile". These are separate from the
     * float keys ending in 1 that the calculation reads. Missing keys give null, which leaves a
     * field blank.
     */
    public static void showSetPriceDialog(TShape_Column_Concrete_Calculator TShape_Column_Concrete_Calculator) {
        // Calling getClass on the argument throws a NullPointerException at once when it is null,
        // before any dialog is created.
        TShape_Column_Concrete_Calculator.getClass();
        Dialog dialog = new Dialog(TShape_Column_Concrete_Calculator);
        // The dialog is built fresh on every call, so nothing from an earlier opening carries over
        // except what was stored in preferences.
        dialog.setContentView(R.layout.set_price_layout);
        EditText editText_bag_rate = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText editText_sand_rate = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText editText_aggregate_rate = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText editText_formwork_rate = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText editText_concrete_rate = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText editText_steel_rate = (EditText) dialog.findViewById(R.id.steel_rate);
        SharedPreferences sharedPreferences = TShape_Column_Concrete_Calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String str = sharedPreferences.getString("s_bag2", null);
        String str2 = sharedPreferences.getString("s_sand2", null);
        String str3 = sharedPreferences.getString("s_aggregate2", null);
        String str4 = sharedPreferences.getString("s_concrete2", null);
        String str5 = sharedPreferences.getString("s_formwork2", null);
        String str6 = sharedPreferences.getString("s_steel2", null);
        editText_bag_rate.setText(str);
        editText_sand_rate.setText(str2);
        editText_aggregate_rate.setText(str3);
        editText_formwork_rate.setText(str5);
        editText_concrete_rate.setText(str4);
        editText_steel_rate.setText(str6);
        // Each spinner picks the unit of the rate beside it: volume rates offer four units,
        // formwork three area units, steel four mass units and bags a single unit.
        Spinner spinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner spinner2 = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner spinner3 = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner spinner4 = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner spinner5 = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        Spinner spinner6 = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView textView = (TextView) dialog.findViewById(R.id.save_price);
        ArrayList steelUnits = CalcHelper.listOfFour("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter steelAdapter = new ArrayAdapter<>(TShape_Column_Concrete_Calculator, R.layout.spinner_item, steelUnits);
        steelAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner6.setAdapter(steelAdapter);
        // One adapter instance backs the sand, aggregate and concrete spinners; an ArrayAdapter
        // can serve several spinners because each spinner tracks its own selection.
        ArrayList volumeUnits = new ArrayList<>();
        volumeUnits.add("per m\u00b3");
        volumeUnits.add("per ft\u00b3");
        volumeUnits.add("per yrd\u00b3");
        volumeUnits.add("per brass");
        ArrayAdapter volumeAdapter = new ArrayAdapter<>(TShape_Column_Concrete_Calculator, R.layout.spinner_item, volumeUnits);
        volumeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList areaUnits = CalcHelper.listOfThree("per m\u00b2", "per ft\u00b2", "per yrd\u00b2");
        ArrayAdapter areaAdapter = new ArrayAdapter<>(TShape_Column_Concrete_Calculator, R.layout.spinner_item, areaUnits);
        areaAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList bagUnits = CalcHelper.listOfOne("per bag");
        ArrayAdapter bagAdapter = new ArrayAdapter<>(TShape_Column_Concrete_Calculator, R.layout.spinner_item, bagUnits);
        bagAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(bagAdapter);
        spinner2.setAdapter(volumeAdapter);
        spinner3.setAdapter(volumeAdapter);
        spinner5.setAdapter(volumeAdapter);
        spinner4.setAdapter(areaAdapter);
        // Positions are restored from the file sp_sav1 under the keys sp_sav1 to sp_sav6, and each
        // setSelection happens before its listener is attached. The one-element array goes to
        // every listener as a shared holder, and its slot is refreshed to the same file before
        // each spinner is set up.
        final SharedPreferences[] sp1 = {TShape_Column_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        spinner.setSelection(sp1[0].getInt("sp_sav1", 0));
        spinner.setOnItemSelectedListener(new TShapeSpinnerListener1(TShape_Column_Concrete_Calculator, sp1));
        sp1[0] = TShape_Column_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner2.setSelection(sp1[0].getInt("sp_sav2", 0));
        spinner2.setOnItemSelectedListener(new TShapeSpinnerListener2(TShape_Column_Concrete_Calculator, sp1));
        sp1[0] = TShape_Column_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner3.setSelection(sp1[0].getInt("sp_sav3", 0));
        spinner3.setOnItemSelectedListener(new TShapeSpinnerListener3(TShape_Column_Concrete_Calculator, sp1));
        sp1[0] = TShape_Column_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner4.setSelection(sp1[0].getInt("sp_sav4", 0));
        spinner4.setOnItemSelectedListener(new TShapeSpinnerListener4(TShape_Column_Concrete_Calculator, sp1));
        sp1[0] = TShape_Column_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner5.setSelection(sp1[0].getInt("sp_sav5", 0));
        spinner5.setOnItemSelectedListener(new TShapeSpinnerListener5(TShape_Column_Concrete_Calculator, sp1));
        sp1[0] = TShape_Column_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner6.setSelection(sp1[0].getInt("sp_sav6", 0));
        spinner6.setOnItemSelectedListener(new TShapeSpinnerListener6(TShape_Column_Concrete_Calculator, sp1));
        // The save listener receives all six spinners and all six rate fields in a fixed order, so
        // these arguments must stay in step with its constructor.
        textView.setOnClickListener(new TShapeColumnSaveListener(TShape_Column_Concrete_Calculator, spinner, spinner2, spinner3,
                spinner4, spinner5, spinner6, editText_bag_rate, editText_sand_rate, editText_aggregate_rate, editText_formwork_rate,
                editText_concrete_rate, editText_steel_rate));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new TShapeDialogDismissListener(TShape_Column_Concrete_Calculator, dialog));
        // Both -1 values equal ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window fills the
        // full width and height of the screen.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Joins a font tag around str, using str2 as its color, for text that is later passed to
     * Html.fromHtml. For example, the unit m³ with color #000000 comes back wrapped in a black
     * font tag.
     */
    public static String colorizeHtml(String str, String str2) {
        return CalcHelper.concat("<font color=", str2, ">", str, "</font>");
    }

    /**
     * Back finishes this activity straight away, with no confirmation and nothing saved beyond
     * what the listeners have already stored.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is configured below for the T shape: its captions, image, title and unit
        // lists are all set in code.
        setContentView(R.layout.concrete_calculation_design);
        // SOFT_INPUT_STATE_HIDDEN keeps the soft keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        mToolbar.setBackgroundColor(Color.parseColor("#3598db"));
        this.inputLayout = (LinearLayout) findViewById(R.id.l4);
        this.inputLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The ids a to e receive the captions for length, width, thickness, height and the second
        // height caption of this shape.
        this.lengthLabel = (TextView) findViewById(R.id.a);
        this.lengthLabel.setText("Length L :");
        this.widthLabel = (TextView) findViewById(R.id.b);
        this.widthLabel.setText("Width w :");
        this.thicknessLabel = (TextView) findViewById(R.id.c);
        this.thicknessLabel.setText("Thick T1 :");
        this.heightLabel = (TextView) findViewById(R.id.d);
        this.heightLabel.setText("Height H :");
        this.heightLabel2 = (TextView) findViewById(R.id.e);
        this.heightLabel2.setText("Heigt H :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.t_column1);
        this.textName = (TextView) findViewById(R.id.text_name);
        this.textName.setText("T Shape Column");
        this.totalCost = (TextView) findViewById(R.id.total_cost);
        TextView textView = (TextView) findViewById(R.id.concrete_we1);
        this.concreteWe2 = (TextView) findViewById(R.id.concrete_we2);
        this.concreteWe3 = (TextView) findViewById(R.id.concrete_we3);
        TextView textView2 = (TextView) findViewById(R.id.cement_we1);
        this.cementWe2 = (TextView) findViewById(R.id.cement_we2);
        this.cementWe3 = (TextView) findViewById(R.id.cement_we3);
        TextView textView3 = (TextView) findViewById(R.id.sand_we1);
        this.sandWe2 = (TextView) findViewById(R.id.sand_we2);
        this.sandWe3 = (TextView) findViewById(R.id.sand_we3);
        TextView textView4 = (TextView) findViewById(R.id.aggregate_we1);
        this.aggregateWe2 = (TextView) findViewById(R.id.aggregate_we2);
        this.aggregateWe3 = (TextView) findViewById(R.id.aggregate_we3);
        this.steelWe2 = (TextView) findViewById(R.id.steel_we2);
        this.steelWe3 = (TextView) findViewById(R.id.steel_we3);
        TextView textView5 = (TextView) findViewById(R.id.admixture_we1);
        this.admixtureWe2 = (TextView) findViewById(R.id.admixture_we2);
        this.admixtureWe3 = (TextView) findViewById(R.id.admixture_we3);
        TextView textView6 = (TextView) findViewById(R.id.concrete_co1);
        this.concreteCo2 = (TextView) findViewById(R.id.concrete_co2);
        this.concreteCo3 = (TextView) findViewById(R.id.concrete_co3);
        TextView textView7 = (TextView) findViewById(R.id.cement_co1);
        this.cementCo2 = (TextView) findViewById(R.id.cement_co2);
        this.cementCo3 = (TextView) findViewById(R.id.cement_co3);
        TextView textView8 = (TextView) findViewById(R.id.sand_co1);
        this.sandCo2 = (TextView) findViewById(R.id.sand_co2);
        this.sandCo3 = (TextView) findViewById(R.id.sand_co3);
        TextView textView9 = (TextView) findViewById(R.id.aggregate_co1);
        this.aggregateCo2 = (TextView) findViewById(R.id.aggregate_co2);
        this.aggregateCo3 = (TextView) findViewById(R.id.aggregate_co3);
        TextView textView10 = (TextView) findViewById(R.id.steel_co1);
        this.steelCo2 = (TextView) findViewById(R.id.steel_co2);
        this.steelCo3 = (TextView) findViewById(R.id.steel_co3);
        TextView textView11 = (TextView) findViewById(R.id.formwork_co1);
        this.formworkCo2 = (TextView) findViewById(R.id.formwork_co2);
        this.formworkCo3 = (TextView) findViewById(R.id.formwork_co3);
        this.steelWe1 = (Spinner) findViewById(R.id.steel_we1);
        this.nKg = (TextView) findViewById(R.id.n_kg);
        this.nLb = (TextView) findViewById(R.id.n_lb);
        this.nTon = (TextView) findViewById(R.id.n_ton);
        this.nUsTon = (TextView) findViewById(R.id.n_us_ton);
        // The ids c21 to c25 are the factor holders. Their initial text is whatever the layout
        // provides, so the first calculation uses those values until a toggle rewrites them.
        this.volumeFactor = (TextView) findViewById(R.id.c21);
        this.lengthFactor = (TextView) findViewById(R.id.c22);
        this.massFactor = (TextView) findViewById(R.id.c23);
        this.areaFactor = (TextView) findViewById(R.id.c24);
        this.weightFactor = (TextView) findViewById(R.id.c25);
        TextView c26 = (TextView) findViewById(R.id.c26);
        TextView c27 = (TextView) findViewById(R.id.c27);
        this.meterUnit = (TextView) findViewById(R.id.m);
        this.feetUnit = (TextView) findViewById(R.id.ft);
        this.yardUnit = (TextView) findViewById(R.id.yrd);
        this.brassUnit = (TextView) findViewById(R.id.brass);
        this.admixture = (EditText) findViewById(R.id.admixture);
        this.enterValue = (EditText) findViewById(R.id.enter_value);
        this.enterValue2 = (EditText) findViewById(R.id.enter_value2);
        this.enterValue3 = (EditText) findViewById(R.id.enter_value3);
        this.enterValue4 = (EditText) findViewById(R.id.enter_value4);
        this.enterValue55 = (EditText) findViewById(R.id.enter_value55);
        this.cement = (EditText) findViewById(R.id.cement);
        this.sand = (EditText) findViewById(R.id.sand);
        this.aggregate = (EditText) findViewById(R.id.aggregate);
        this.cementBagWeight = (EditText) findViewById(R.id.cement_bag_weight);
        this.dryVolume = (EditText) findViewById(R.id.dry_volume);
        this.quantity = (EditText) findViewById(R.id.quantity);
        this.cementBagPrice = (EditText) findViewById(R.id.cement_bag_price);
        this.waterCementRatio = (EditText) findViewById(R.id.water_cement_ratio);
        this.shareButton = (TextView) findViewById(R.id.share);
        this.calculateButton = (TextView) findViewById(R.id.calculate);
        this.printButton = (TextView) findViewById(R.id.print);
        this.concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        this.cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        this.sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        this.aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        this.waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        this.cementBag1 = (TextView) findViewById(R.id.cement_bag1);
        TextView textView15 = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView textView16 = (TextView) findViewById(R.id.concrete_cost1);
        this.concreteWeight1 = (TextView) findViewById(R.id.concrete_weight1);
        TextView textView18 = (TextView) findViewById(R.id.concrete_dry_volume1);
        TextView textView19 = (TextView) findViewById(R.id.cement_weight1);
        this.concreteVolume2 = (TextView) findViewById(R.id.concrete_volume2);
        this.cementVolume2 = (TextView) findViewById(R.id.cement_volume2);
        this.sandVolume2 = (TextView) findViewById(R.id.sand_volume2);
        this.aggregateVolume2 = (TextView) findViewById(R.id.aggregate_volume2);
        this.waterVolume2 = (TextView) findViewById(R.id.water_volume2);
        this.cementBag2 = (TextView) findViewById(R.id.cement_bag2);
        this.cementBagCost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        this.concreteCost2 = (TextView) findViewById(R.id.concrete_cost2);
        this.concreteWeight2 = (TextView) findViewById(R.id.concrete_weight2);
        this.concreteDryVolume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        this.cementWeight2 = (TextView) findViewById(R.id.cement_weight2);
        this.concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        this.cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        this.sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        this.aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        this.waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        this.cementBag3 = (TextView) findViewById(R.id.cement_bag3);
        this.cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        this.concreteCost3 = (TextView) findViewById(R.id.concrete_cost3);
        this.concreteWeight3 = (TextView) findViewById(R.id.concrete_weight3);
        this.concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        this.cementWeight3 = (TextView) findViewById(R.id.cement_weight3);
        // Grade items: position 0 is the placeholder and positions 1 to 6 are M5 to M25. The
        // listener below depends on that order.
        this.spinnerGrade = (Spinner) findViewById(R.id.spinner_grade);
        ArrayList arr_s = CalcHelper.listOfFive("Grade", "M5", "M7.5", "M10", "M15");
        arr_s.add("M20");
        arr_s.add("M25");
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, arr_s);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinnerGrade.setAdapter(adapter);
        this.spinnerGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TShape_Column_Concrete_Calculator.this.selectedGrade = parent.getItemAtPosition(position);
                // Each case writes the cement, sand and aggregate parts. For example, position 4
                // (M15) sets 1 : 2 : 4 and position 6 (M25) sets 1 : 1 : 2. The admixture field is
                // left as it stands.
                switch (position) {
                    case 1:
                        TShape_Column_Concrete_Calculator.this.getClass();
                        TShape_Column_Concrete_Calculator.this.cement.setText("1");
                        TShape_Column_Concrete_Calculator.this.sand.setText("5");
                        TShape_Column_Concrete_Calculator.this.aggregate.setText("10");
                        break;
                    case 2:
                        TShape_Column_Concrete_Calculator.this.getClass();
                        TShape_Column_Concrete_Calculator.this.cement.setText("1");
                        TShape_Column_Concrete_Calculator.this.sand.setText("4");
                        TShape_Column_Concrete_Calculator.this.aggregate.setText("8");
                        break;
                    case 3:
                        TShape_Column_Concrete_Calculator.this.getClass();
                        TShape_Column_Concrete_Calculator.this.cement.setText("1");
                        TShape_Column_Concrete_Calculator.this.sand.setText("3");
                        TShape_Column_Concrete_Calculator.this.aggregate.setText("6");
                        break;
                    case 4:
                        TShape_Column_Concrete_Calculator.this.getClass();
                        TShape_Column_Concrete_Calculator.this.cement.setText("1");
                        TShape_Column_Concrete_Calculator.this.sand.setText("2");
                        TShape_Column_Concrete_Calculator.this.aggregate.setText("4");
                        break;
                    case 5:
                        TShape_Column_Concrete_Calculator.this.getClass();
                        TShape_Column_Concrete_Calculator.this.cement.setText("1");
                        TShape_Column_Concrete_Calculator.this.sand.setText("1.5");
                        TShape_Column_Concrete_Calculator.this.aggregate.setText("3");
                        break;
                    case 6:
                        TShape_Column_Concrete_Calculator.this.getClass();
                        TShape_Column_Concrete_Calculator.this.cement.setText("1");
                        TShape_Column_Concrete_Calculator.this.sand.setText("1");
                        TShape_Column_Concrete_Calculator.this.aggregate.setText("2");
                        break;
                    // The placeholder, or any other position, leaves the ratio fields untouched
                    // and skips the recalculation.
                    default:
                        return;
                }
                // Recalculates at once with the new ratio. The click listener's validation still
                // applies, so nothing is computed while a required field is empty.
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Percentage choices for steel; their order must match the steelPercent table inside the
        // calculation.
        ArrayList arr_s2 = new ArrayList<>();
        arr_s2.add("2 % Steel");
        arr_s2.add("2.5 % Steel");
        ArrayAdapter f2 = new ArrayAdapter<>(this, R.layout.spinner_item_black, arr_s2);
        f2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.steelWe1.setAdapter(f2);
        this.steelWe1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any steel choice reruns the calculation, which reads the position directly from
                // steelWe1.
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The unit order m, ft, yrd, inch, cm, mm matches lengthTbl in the calculation, which is
        // indexed by this spinner's position. Reordering the list would silently change the
        // conversions.
        this.spinner1 = (Spinner) findViewById(R.id.spinner_1);
        ArrayList a1 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        a1.add("mm");
        ArrayAdapter adapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, a1);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner1.setAdapter(adapter2);
        // The position survives restarts in the file spinner1 under last_val1. It is restored
        // before the listener is attached, and each later pick saves the new index and
        // recalculates.
        final SharedPreferences[] sp1 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        this.spinner1.setSelection(sp1[0].getInt("last_val1", 0));
        this.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The holder is reopened on each pick, and the index is saved through
                // CalcHelper.saveInt before the recalculation runs.
                sp1[0] = TShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp1[0], "last_val1", position);
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // spinner4 and spinner55 reuse spinner2's adapter and its unit order, which matches
        // widthTbl, heightTbl and shortTbl.
        this.spinner4 = (Spinner) findViewById(R.id.spinner_4);
        this.spinner55 = (Spinner) findViewById(R.id.spinner_55);
        this.spinner2 = (Spinner) findViewById(R.id.spinner_2);
        ArrayList a2 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        a2.add("mm");
        ArrayAdapter adapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, a2);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner2.setAdapter(adapter3);
        this.spinner4.setAdapter(adapter3);
        this.spinner55.setAdapter(adapter3);
        // The file spinner2 holds three keys, last_val2, last_val4 and last_val55, one for each
        // spinner sharing this adapter.
        final SharedPreferences[] sp2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        this.spinner2.setSelection(sp2[0].getInt("last_val2", 0));
        this.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp2[0] = TShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp2[0], "last_val2", position);
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The holder is pointed at the same file again before each spinner, so each listener
        // writes to it under its own key.
        sp2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        this.spinner4.setSelection(sp2[0].getInt("last_val4", 0));
        this.spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp2[0] = TShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp2[0], "last_val4", position);
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        this.spinner55.setSelection(sp2[0].getInt("last_val55", 0));
        this.spinner55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp2[0] = TShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp2[0], "last_val55", position);
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // spinner3 lists its units in reverse order, mm first and m last, and thickTbl is built in
        // the same reversed order. A default index of 0 therefore means millimetres for thickness
        // but metres for every other dimension.
        this.spinner3 = (Spinner) findViewById(R.id.spinner_3);
        ArrayList a3 = CalcHelper.listOfFive("mm", "cm", "inch", "ft", "yrd");
        a3.add("m");
        ArrayAdapter adapter4 = new ArrayAdapter<>(this, R.layout.spinner_item, a3);
        adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner3.setAdapter(adapter4);
        final SharedPreferences[] sp3 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        this.spinner3.setSelection(sp3[0].getInt("last_val3", 0));
        this.spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp3[0] = TShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp3[0], "last_val3", position);
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayList arr_s3 = new ArrayList<>();
        arr_s3.add("per m\u00b3");
        arr_s3.add("per ft\u00b3");
        arr_s3.add("per yrd\u00b3");
        arr_s3.add("per brass");
        ArrayAdapter adapter5 = new ArrayAdapter<>(this, R.layout.spinner_item, arr_s3);
        adapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        final SharedPreferences[] sp4 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        sp4[0].getInt("last_val4", 0);
        // spinner5 gives the unit of the bag weight: position 0 (kg) uses the value as entered,
        // and position 1 (lb) divides it by 2.204 in weightTbl.
        this.spinner5 = (Spinner) findViewById(R.id.spinner_5);
        ArrayList a5 = CalcHelper.listOfTwo("kg", "lb");
        ArrayAdapter adapter6 = new ArrayAdapter<>(this, R.layout.spinner_item, a5);
        adapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner5.setAdapter(adapter6);
        // Saved in the file spinner5 under last_val5, and restored before the listener is
        // attached.
        final SharedPreferences[] sp5 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        this.spinner5.setSelection(sp5[0].getInt("last_val5", 0));
        this.spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp5[0] = TShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp5[0], "last_val5", position);
                TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ((TextView) findViewById(R.id.set_price)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building the rates dialog is swallowed, so a failure leaves
                // the screen unchanged and shows no message.
                try {
                    TShape_Column_Concrete_Calculator.showSetPriceDialog(TShape_Column_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        });
        // All results come from this listener. It validates, parses, converts every dimension to
        // metres, computes metric quantities, then scales them by the factor texts for display.
        // The toggles and spinners reach it through performClick.
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double concreteVolumeUnit;
                double cementVolume;
                double sandVolume;
                double aggregateVolume;
                double sumVolume;
                TextView l1;
                TextView l2;
                TextView l3;
                TextView l4;
                try {
                    // Twelve fields must be non-empty. enterValue55 and cementBagPrice are not
                    // among them; their parses below fall back to 0 through the "0" prefix.
                    if (TShape_Column_Concrete_Calculator.this.enterValue.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.enterValue2.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.enterValue3.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.enterValue4.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.cement.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.sand.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.aggregate.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.dryVolume.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.quantity.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.admixture.getText().toString().equals("")) {
                        // Only the first empty field in this order gets the error, and quantity is
                        // checked before the dimensions even though the condition above lists it
                        // later. The method then returns without touching any result.
                        if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.quantity.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.quantity.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.enterValue.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.enterValue.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.enterValue2.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.enterValue2.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.enterValue3.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.enterValue3.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.enterValue4.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.enterValue4.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.cement.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.cement.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.sand.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.sand.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.aggregate.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.aggregate.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.cementBagWeight.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.cementBagWeight.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.dryVolume.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.dryVolume.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.waterCementRatio.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.waterCementRatio.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(TShape_Column_Concrete_Calculator.this.admixture.getText().toString())) {
                            TShape_Column_Concrete_Calculator.this.admixture.setError("Enter Value");
                            return;
                        } else {
                            return;
                        }
                    }
                    // getCurrentFocus can return null when no view has focus. The resulting
                    // exception is caught here, so the calculation still goes ahead.
                    try {
                        ((InputMethodManager) TShape_Column_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(TShape_Column_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    TShape_Column_Concrete_Calculator.this.enterValue.getText().toString();
                    TShape_Column_Concrete_Calculator.this.enterValue2.getText().toString();
                    TShape_Column_Concrete_Calculator.this.enterValue3.getText().toString();
                    TShape_Column_Concrete_Calculator.this.cement.getText().toString();
                    TShape_Column_Concrete_Calculator.this.sand.getText().toString();
                    TShape_Column_Concrete_Calculator.this.aggregate.getText().toString();
                    TShape_Column_Concrete_Calculator.this.cementBagWeight.getText().toString();
                    TShape_Column_Concrete_Calculator.this.quantity.getText().toString();
                    TShape_Column_Concrete_Calculator.this.cementBagPrice.getText().toString();
                    TShape_Column_Concrete_Calculator.this.waterCementRatio.getText().toString();
                    TShape_Column_Concrete_Calculator.this.dryVolume.getText().toString();
                    TShape_Column_Concrete_Calculator.this.admixture.getText().toString();
                    // Spinner positions pick entries from the conversion tables below. A position
                    // outside a table's length would throw and end the run at the outer catch.
                    int spinner1Index = TShape_Column_Concrete_Calculator.this.spinner1.getSelectedItemPosition();
                    int spinner2Index = TShape_Column_Concrete_Calculator.this.spinner2.getSelectedItemPosition();
                    int spinner3Index = TShape_Column_Concrete_Calculator.this.spinner3.getSelectedItemPosition();
                    int spinner4Index = TShape_Column_Concrete_Calculator.this.spinner4.getSelectedItemPosition();
                    int spinner55Index = TShape_Column_Concrete_Calculator.this.spinner55.getSelectedItemPosition();
                    int spinner5Index = TShape_Column_Concrete_Calculator.this.spinner5.getSelectedItemPosition();
                    // Prefixing "0" lets empty text parse as 0 and leaves ordinary numbers
                    // unchanged: "" becomes "0", "2.5" becomes "02.5" (2.5) and ".5" becomes
                    // "0.5". A leading minus does not survive it: "-3" becomes "0-3", which fails
                    // to parse and ends the run at the outer catch.
                    double enter_value1Val = Double.parseDouble("0" + TShape_Column_Concrete_Calculator.this.enterValue.getText().toString());
                    double enter_value2Val = Double.parseDouble("0" + TShape_Column_Concrete_Calculator.this.enterValue2.getText().toString());
                    double enter_value3Val = Double.parseDouble("0" + TShape_Column_Concrete_Calculator.this.enterValue3.getText().toString());
                    double enter_value4Val = Double.parseDouble("0" + TShape_Column_Concrete_Calculator.this.enterValue4.getText().toString());
                    double enter_value5Val = Double.parseDouble("0" + TShape_Column_Concrete_Calculator.this.enterValue55.getText().toString());
                    // These parse the raw text with no prefix. Text such as "." throws here, and
                    // the outer catch returns silently, leaving the previous results on screen.
                    double cement_ratioVal = Double.parseDouble(TShape_Column_Concrete_Calculator.this.cement.getText().toString());
                    double sand_ratioVal = Double.parseDouble(TShape_Column_Concrete_Calculator.this.sand.getText().toString());
                    double aggregate_ratioVal = Double.parseDouble(TShape_Column_Concrete_Calculator.this.aggregate.getText().toString());
                    double cement_bag_weightVal = Double.parseDouble(TShape_Column_Concrete_Calculator.this.cementBagWeight.getText().toString());
                    double dry_volumeVal = Double.parseDouble(TShape_Column_Concrete_Calculator.this.dryVolume.getText().toString());
                    double quantityVal = Double.parseDouble("0" + TShape_Column_Concrete_Calculator.this.quantity.getText().toString());
                    double cement_bag_priceVal = Double.parseDouble("0" + TShape_Column_Concrete_Calculator.this.cementBagPrice.getText().toString());
                    double water_cement_ratioVal = Double.parseDouble(TShape_Column_Concrete_Calculator.this.waterCementRatio.getText().toString());
                    double admixtureVal = Double.parseDouble(TShape_Column_Concrete_Calculator.this.admixture.getText().toString());
                    float savedConcreteRate = TShape_Column_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                    // Double.valueOf accepts a trailing d or f type suffix, so toggle texts such
                    // as "1d" or "35.315d" parse as 1.0 and 35.315.
                    double volumeFactorVal = Double.valueOf(TShape_Column_Concrete_Calculator.this.volumeFactor.getText().toString());
                    Double.valueOf(TShape_Column_Concrete_Calculator.this.lengthFactor.getText().toString()).doubleValue();
                    // massFactor scales only the displayed cement weight; the weight rows use
                    // weightFactor instead.
                    double massFactorVal = Double.valueOf(TShape_Column_Concrete_Calculator.this.massFactor.getText().toString());
                    // Conversion tables to metres, indexed by the selected unit
                    double[] lengthTbl = {enter_value1Val, enter_value1Val / 3.28084d, enter_value1Val / 1.09361d, enter_value1Val / 39.3701d, enter_value1Val / 100.0d, enter_value1Val / 1000.0d};
                    // Each table gives the same value in metres for every unit, in the spinner's
                    // order. For example, 10 with ft selected (index 1) gives 10 / 3.28084 ≈ 3.048
                    // m.
                    double[] widthTbl = {enter_value2Val, enter_value2Val / 3.28084d, enter_value2Val / 1.09361d, enter_value2Val / 39.3701d, enter_value2Val / 100.0d, enter_value2Val / 1000.0d};
                    // Reversed to follow spinner3's list: index 0 (mm) divides by 1000 and index 5
                    // (m) keeps the value, so 200 with mm selected gives 0.2 m.
                    double[] thickTbl = {enter_value3Val / 1000.0d, enter_value3Val / 100.0d, enter_value3Val / 39.3701d, enter_value3Val / 3.28084d, enter_value3Val / 1.09361d, enter_value3Val};
                    double[] heightTbl = {enter_value4Val, enter_value4Val / 3.28084d, enter_value4Val / 1.09361d, enter_value4Val / 39.3701d, enter_value4Val / 100.0d, enter_value4Val / 1000.0d};
                    double[] shortTbl = {enter_value5Val, enter_value5Val / 3.28084d, enter_value5Val / 1.09361d, enter_value5Val / 39.3701d, enter_value5Val / 100.0d, enter_value5Val / 1000.0d};
                    // Bag weight in kg: index 0 keeps the kg value and index 1 turns lb into kg,
                    // so 110 lb gives 110 / 2.204 ≈ 49.91 kg.
                    double[] weightTbl = {cement_bag_weightVal, cement_bag_weightVal / 2.204d};
                    double lengthM = lengthTbl[spinner1Index];
                    double widthM = widthTbl[spinner2Index];
                    double thickM = thickTbl[spinner3Index];
                    double heightM = heightTbl[spinner4Index];
                    double shortM = shortTbl[spinner55Index];
                    // Treats the T as two prisms sharing thickness T and height H, one of width w
                    // and one of length L, multiplied by quantity. With L 1 m, w 0.5 m, T 0.2 m, H
                    // 3 m and quantity 2: (0.5·0.2·3 + 1·0.2·3)·2 = 1.8 m³.
                    double concreteVolumeM = ((widthM * thickM * heightM) + (lengthM * thickM * heightM)) * quantityVal;
                    // Display volume is metric volume times volumeFactor; under the ft toggle
                    // (35.315), 1.8 m³ shows as 63.57.
                    concreteVolumeUnit = concreteVolumeM * volumeFactorVal;
                    // The pattern #,###.## keeps at most two decimals and groups thousands with
                    // the locale's separator, so 1234.567 shows as 1,234.57 where the comma is the
                    // grouping sign.
                    TShape_Column_Concrete_Calculator.this.concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolumeUnit)));
                    // dryVolume multiplies the displayed wet volume, so this value and the three
                    // material volumes below stay in the selected display unit: 1.54 × 1.8 = 2.772
                    // under the m³ toggle.
                    double concreteDryVolume = dry_volumeVal * concreteVolumeUnit;
                    TShape_Column_Concrete_Calculator.this.concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteDryVolume)));
                    // ratio_total comes from CalcHelper.sumOfParts over the three mix parts and
                    // the admixture part, so the admixture enters the denominator of every share.
                    double ratio_total = CalcHelper.sumOfParts(cement_ratioVal, sand_ratioVal, aggregate_ratioVal, admixtureVal);
                    double cement_ratio = cement_ratioVal / ratio_total;
                    // With a cement share of 1/7 and a displayed dry volume of 2.772, the cement
                    // volume comes to 0.396.
                    cementVolume = concreteDryVolume * cement_ratio;
                    TShape_Column_Concrete_Calculator.this.cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
                    // Weights and costs need metres, so the dry volume is recomputed here from the
                    // metric volume, independent of volumeFactor: 1.54 × 1.8 m³ = 2.772 m³.
                    double dryVolumeM = dry_volumeVal * concreteVolumeM;
                    // Cement mass is its share of the metric dry volume times 1440: a 1/7 share of
                    // 2.772 m³ gives 0.396 × 1440 = 570.24. It stays metric here and is scaled by
                    // massFactor only for display.
                    double cementWeight = cement_ratio * dryVolumeM * 1440.0d;
                    TShape_Column_Concrete_Calculator.this.cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * massFactorVal)));
                    double sand_ratio = sand_ratioVal / ratio_total;
                    // Sand and aggregate volumes take their shares of the displayed dry volume,
                    // just as cement does above.
                    sandVolume = concreteDryVolume * sand_ratio;
                    TShape_Column_Concrete_Calculator.this.sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
                    double aggregatePart = aggregate_ratioVal / ratio_total;
                    aggregateVolume = concreteDryVolume * aggregatePart;
                    TShape_Column_Concrete_Calculator.this.aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));
                    // Water is cement weight times the water-cement ratio, taken from the metric
                    // figure, so it does not follow the volume toggle: 570.24 × 0.5 = 285.12,
                    // shown with the Liter unit.
                    TShape_Column_Concrete_Calculator.this.waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * water_cement_ratioVal)));
                    TShape_Column_Concrete_Calculator.this.waterVolume3.setText("Liter");
                    // Bag count divides the metric cement weight by the bag weight in kg: 570.24 /
                    // 50 = 11.4048, shown as 11.4. With 110 lb entered and lb chosen, 570.24 /
                    // 49.91 ≈ 11.43.
                    double cementBagCount = cementWeight / weightTbl[spinner5Index];
                    TShape_Column_Concrete_Calculator.this.cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBagCount)));
                    TShape_Column_Concrete_Calculator.this.cementBag3.setText("bags");
                    String unit_Ss = TShape_Column_Concrete_Calculator.this.spinner5.getSelectedItem().toString();
                    String str = TShape_Column_Concrete_Calculator.this.cementBagWeight.getText().toString();
                    // The row label echoes the typed bag weight and its unit, so it reads like
                    // Cement bags (50 kg).
                    TShape_Column_Concrete_Calculator.this.cementBag1.setText("Cement bags (" + str + " " + unit_Ss + ")");
                    // Uses the price typed on the screen, not the saved s_bag1 rate that drives
                    // the cement cost row below. An empty price parses as 0, which makes this row
                    // 0.
                    TShape_Column_Concrete_Calculator.this.cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBagCount * cement_bag_priceVal)));
                    TShape_Column_Concrete_Calculator.this.cementBagCost3.setText("$");
                    // Multiplies the saved s_concrete1 rate, the same rate used for concrete cost below,
                    // by the metric volume. It stays 0 until that rate is stored.
                    TShape_Column_Concrete_Calculator.this.concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * concreteVolumeM)));
                    TShape_Column_Concrete_Calculator.this.concreteCost3.setText("$");
                    // The areaFactor text from the toggles, for example 10.7639 under ft, turns
                    // the metric formwork area into the shown unit.
                    double unitNum = Double.parseDouble(TShape_Column_Concrete_Calculator.this.areaFactor.getText().toString());
                    // Formwork area sums 2·w·H, 2·T·H and 2·L·H, then multiplies by quantity. With
                    // the sample sizes, (3 + 1.2 + 6)·2 = 20.4 m², shown as 219.58 under the ft
                    // toggle.
                    double formworkArea = ((widthM * 2.0d * heightM) + ((thickM * heightM * 2.0d) + (lengthM * 2.0d * heightM))) * quantityVal;
                    // The area is written into the concreteWeight row, whose unit label the volume
                    // toggles set to m², ft² or yrd².
                    TShape_Column_Concrete_Calculator.this.concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(unitNum * formworkArea)));
                    // weightFactor, written by the kg, lb, tonne and US ton toggles, scales every
                    // weight row below.
                    double scale = Double.parseDouble(TShape_Column_Concrete_Calculator.this.weightFactor.getText().toString());
                    // Concrete weight is 2400 times the metric volume: 2400 × 1.8 = 4320 with
                    // factor 1, or 9,523.87 with the lb factor 2.2046.
                    TShape_Column_Concrete_Calculator.this.concreteWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0d * concreteVolumeM * scale)));
                    TShape_Column_Concrete_Calculator.this.cementWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * scale)));
                    // Sand and aggregate weights use their shares of the metric dry volume times
                    // 1600 and 1750, so they do not follow the volume toggle.
                    double sandVolumeM = sand_ratio * dryVolumeM;
                    TShape_Column_Concrete_Calculator.this.sandWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0d * sandVolumeM * scale)));
                    double aggregateVolumeM = aggregatePart * dryVolumeM;
                    TShape_Column_Concrete_Calculator.this.aggregateWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0d * aggregateVolumeM * scale)));
                    // Admixture weight goes through CalcHelper.partProduct with the admixture
                    // part, the ratio total, the metric dry volume, the same 1440 figure used for
                    // cement, and the weight scale.
                    double admixtureWeight = CalcHelper.partProduct(admixtureVal, ratio_total, dryVolumeM, 1440.0d, scale);
                    TShape_Column_Concrete_Calculator.this.admixtureWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));
                    // Steel weight is the chosen percentage times the metric volume times 7850,
                    // then scaled: 0.02 × 1.8 × 7850 = 282.6 before weightFactor.
                    int steelIndex = TShape_Column_Concrete_Calculator.this.steelWe1.getSelectedItemPosition();
                    double[] steelPercent = {0.02d, 0.025d};
                    double steelWeight = CalcHelper.productOf(steelPercent[steelIndex], concreteVolumeM, 7850.0d, scale);
                    TShape_Column_Concrete_Calculator.this.steelWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelWeight)));
                    // All cost rates are the float keys ending in 1 in "MyPrefsFile". Missing keys
                    // give 0, so each cost shows 0 until a rate is stored. Rates multiply metric
                    // quantities (m³, kg, m², bag count) whatever display unit is selected.
                    SharedPreferences sharedPreferences = TShape_Column_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    float s_bagVal = sharedPreferences.getFloat("s_bag1", 0);
                    float s_sandVal = sharedPreferences.getFloat("s_sand1", 0);
                    float s_aggregateVal = sharedPreferences.getFloat("s_aggregate1", 0);
                    float s_concreteVal = sharedPreferences.getFloat("s_concrete1", 0);
                    float s_formworkVal = sharedPreferences.getFloat("s_formwork1", 0);
                    float s_steelVal = sharedPreferences.getFloat("s_steel1", 0);
                    // Concrete cost is the rate times the metric volume, so 1.8 m³ at a rate of
                    // 100 gives 180.
                    double concreteCostVal = s_concreteVal * concreteVolumeM;
                    TShape_Column_Concrete_Calculator.this.concreteCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCostVal)));
                    // Cement cost follows the bag count, so it depends on the bag weight and its
                    // unit: 11.4048 bags at 8 per bag gives 91.24.
                    double cementCostVal = cementBagCount * s_bagVal;
                    TShape_Column_Concrete_Calculator.this.cementCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCostVal)));
                    // Sand and aggregate costs multiply their metric volumes, each a share of the
                    // metric dry volume, by the saved rates.
                    double sandCostVal = s_sandVal * sandVolumeM;
                    TShape_Column_Concrete_Calculator.this.sandCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCostVal)));
                    double aggregateCostVal = s_aggregateVal * aggregateVolumeM;
                    TShape_Column_Concrete_Calculator.this.aggregateCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCostVal)));
                    // Steel weight is recomputed without weightFactor, so the rate always
                    // multiplies kilograms whichever weight unit is shown: 282.6 kg at 1.2 gives
                    // 339.12.
                    double steelWeight2 = steelPercent[steelIndex] * concreteVolumeM * 7850.0d;
                    double steelCostVal = s_steelVal * steelWeight2;
                    TShape_Column_Concrete_Calculator.this.steelCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCostVal)));
                    // Formwork cost uses the metric area, 20.4 m² in the sample, regardless of
                    // areaFactor.
                    double formworkCostVal = s_formworkVal * formworkArea;
                    TShape_Column_Concrete_Calculator.this.formworkCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCostVal)));
                    // The currency text is taken from cementCo3, which onCreate fills from the
                    // saved currency symbol.
                    String currency_Ss = TShape_Column_Concrete_Calculator.this.cementCo3.getText().toString();
                    // The total is CalcHelper.sumOfSix over the six cost rows; the bag cost row
                    // built from the typed price is not one of them.
                    double totalCostValue = CalcHelper.sumOfSix(concreteCostVal, cementCostVal, sandCostVal, aggregateCostVal, steelCostVal, formworkCostVal);
                    TShape_Column_Concrete_Calculator.this.totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalCostValue) + " " + currency_Ss));
                    ((RelativeLayout) TShape_Column_Concrete_Calculator.this.findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // The bar captions reuse the concrete volume unit label, wrapped in a black
                    // font tag, so all four captions show the display unit.
                    String ptext_SS = TShape_Column_Concrete_Calculator.colorizeHtml(TShape_Column_Concrete_Calculator.this.concreteVolume3.getText().toString(), "#000000");
                    TextView t1 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line1_text);
                    TextView t2 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line2_text);
                    TextView t3 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line3_text);
                    TextView t4 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line4_text);
                    l1 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line1);
                    l2 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line2);
                    l3 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line3);
                    l4 = (TextView) TShape_Column_Concrete_Calculator.this.findViewById(R.id.line4);
                    // Caption order is concrete, aggregate, sand, cement, matching bars l1 to l4
                    // below.
                    t1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolumeUnit) + " " + ptext_SS));
                    t2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + ptext_SS));
                    t3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + ptext_SS));
                    t4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " " + ptext_SS));
                    // sumVolume is CalcHelper.sumOfParts over the four displayed volumes, and the
                    // bars are sized against it.
                    sumVolume = CalcHelper.sumOfParts(concreteVolumeUnit, cementVolume, sandVolume, aggregateVolume);
                } catch (Exception e) {
                    // Returning here means the bar code below runs only after a complete pass.
                    // That is also why Java accepts reading l1 to l4 and the volumes after the try
                    // block.
                    return;
                }
                // Bar heights of the graph, as percentages of the summed volumes
                double ratio1 = (concreteVolumeUnit / sumVolume) * 100.0d;
                double ratio2 = (aggregateVolume / sumVolume) * 100.0d;
                double ratio3 = (sandVolume / sumVolume) * 100.0d;
                double ratio4 = (cementVolume / sumVolume) * 100.0d;
                ViewGroup.LayoutParams p1 = l1.getLayoutParams();
                try {
                    // Heights are set in pixels, eight per percent: 25 percent gives 200, and a
                    // bar at 100 percent would reach 800. The cast truncates toward zero.
                    p1.height = (int) (ratio1 * 8.0d);
                    l1.setLayoutParams(p1);
                    ViewGroup.LayoutParams p2 = l2.getLayoutParams();
                    p2.height = (int) (ratio2 * 8.0d);
                    l2.setLayoutParams(p2);
                    ViewGroup.LayoutParams p3 = l3.getLayoutParams();
                    p3.height = (int) (ratio3 * 8.0d);
                    l3.setLayoutParams(p3);
                    ViewGroup.LayoutParams p4 = l4.getLayoutParams();
                    p4.height = (int) (ratio4 * 8.0d);
                    l4.setLayoutParams(p4);
                } catch (Exception e) {
                }
            }
        });
        // meterUnit is fetched again from the same id and starts with the selected background;
        // clicking it resets every volume-side factor to 1.
        this.meterUnit = (TextView) findViewById(R.id.m);
        this.meterUnit.setBackgroundResource(R.color.sel_color44);
        this.meterUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.meterUnit.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.feetUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.yardUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.brassUnit.setBackgroundResource(R.color.color44);
                    // All factors are 1, so results show in metric units, with m³, kg and m²
                    // labels.
                    TShape_Column_Concrete_Calculator.this.volumeFactor.setText("1d");
                    TShape_Column_Concrete_Calculator.this.lengthFactor.setText("1d");
                    TShape_Column_Concrete_Calculator.this.massFactor.setText("1d");
                    TShape_Column_Concrete_Calculator.this.areaFactor.setText("1d");
                    TShape_Column_Concrete_Calculator.this.concreteVolume3.setText("m\u00b3");
                    TShape_Column_Concrete_Calculator.this.concreteDryVolume3.setText("m\u00b3");
                    TShape_Column_Concrete_Calculator.this.cementVolume3.setText("m\u00b3");
                    TShape_Column_Concrete_Calculator.this.sandVolume3.setText("m\u00b3");
                    TShape_Column_Concrete_Calculator.this.aggregateVolume3.setText("m\u00b3");
                    TShape_Column_Concrete_Calculator.this.cementWeight3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.concreteWeight3.setText("m\u00b2");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.feetUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.feetUnit.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.meterUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.yardUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.brassUnit.setBackgroundResource(R.color.color44);
                    // Factors per metric unit: 35.315 per m³, 3.281 per m, 2.20462 per kg and
                    // 10.7639 per m². The cement weight label switches to lb to match massFactor.
                    TShape_Column_Concrete_Calculator.this.volumeFactor.setText("35.315d");
                    TShape_Column_Concrete_Calculator.this.lengthFactor.setText("3.281d");
                    TShape_Column_Concrete_Calculator.this.massFactor.setText("2.20462d");
                    TShape_Column_Concrete_Calculator.this.areaFactor.setText("10.7639");
                    TShape_Column_Concrete_Calculator.this.concreteVolume3.setText("ft\u00b3");
                    TShape_Column_Concrete_Calculator.this.concreteDryVolume3.setText("ft\u00b3");
                    TShape_Column_Concrete_Calculator.this.cementVolume3.setText("ft\u00b3");
                    TShape_Column_Concrete_Calculator.this.sandVolume3.setText("ft\u00b3");
                    TShape_Column_Concrete_Calculator.this.aggregateVolume3.setText("ft\u00b3");
                    TShape_Column_Concrete_Calculator.this.cementWeight3.setText("lb");
                    TShape_Column_Concrete_Calculator.this.concreteWeight3.setText("ft\u00b2");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.yardUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.yardUnit.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.meterUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.feetUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.brassUnit.setBackgroundResource(R.color.color44);
                    // Yard mode scales volume by 1.3075 and area by 1.196 but keeps massFactor at
                    // 1, so cement weight stays in kg, as its label says.
                    TShape_Column_Concrete_Calculator.this.volumeFactor.setText("1.3075d");
                    TShape_Column_Concrete_Calculator.this.lengthFactor.setText("1.09361d");
                    TShape_Column_Concrete_Calculator.this.massFactor.setText("1d");
                    TShape_Column_Concrete_Calculator.this.areaFactor.setText("1.196");
                    TShape_Column_Concrete_Calculator.this.concreteVolume3.setText("yrd\u00b3");
                    TShape_Column_Concrete_Calculator.this.concreteDryVolume3.setText("yrd\u00b3");
                    TShape_Column_Concrete_Calculator.this.cementVolume3.setText("yrd\u00b3");
                    TShape_Column_Concrete_Calculator.this.sandVolume3.setText("yrd\u00b3");
                    TShape_Column_Concrete_Calculator.this.aggregateVolume3.setText("yrd\u00b3");
                    TShape_Column_Concrete_Calculator.this.cementWeight3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.concreteWeight3.setText("yrd\u00b2");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.brassUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.brassUnit.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.meterUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.feetUnit.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.yardUnit.setBackgroundResource(R.color.color44);
                    // Brass mode scales volume by 0.353 and mass by 0.001 with the ton label, and
                    // keeps area at factor 1 with the m² label.
                    TShape_Column_Concrete_Calculator.this.volumeFactor.setText("0.353d");
                    TShape_Column_Concrete_Calculator.this.lengthFactor.setText("1d");
                    TShape_Column_Concrete_Calculator.this.massFactor.setText("0.001d");
                    TShape_Column_Concrete_Calculator.this.areaFactor.setText("1");
                    TShape_Column_Concrete_Calculator.this.concreteVolume3.setText("brass");
                    TShape_Column_Concrete_Calculator.this.concreteDryVolume3.setText("brass");
                    TShape_Column_Concrete_Calculator.this.cementVolume3.setText("brass");
                    TShape_Column_Concrete_Calculator.this.sandVolume3.setText("brass");
                    TShape_Column_Concrete_Calculator.this.aggregateVolume3.setText("brass");
                    TShape_Column_Concrete_Calculator.this.cementWeight3.setText("ton");
                    TShape_Column_Concrete_Calculator.this.concreteWeight3.setText("m\u00b2");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // kg starts selected; clicking it sets weightFactor to 1, while the other three toggles
        // set 2.2046, 0.001 and 0.001102 with matching labels on all six weight rows.
        this.nKg.setBackgroundResource(R.color.sel_color44);
        this.nKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.nKg.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.nLb.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nTon.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nUsTon.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.weightFactor.setText("1");
                    TShape_Column_Concrete_Calculator.this.concreteWe3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.cementWe3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.sandWe3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.aggregateWe3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.steelWe3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.admixtureWe3.setText("kg");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.nLb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.nLb.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.nKg.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nTon.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nUsTon.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.weightFactor.setText("2.2046");
                    TShape_Column_Concrete_Calculator.this.concreteWe3.setText("lb");
                    TShape_Column_Concrete_Calculator.this.cementWe3.setText("lb");
                    TShape_Column_Concrete_Calculator.this.sandWe3.setText("lb");
                    TShape_Column_Concrete_Calculator.this.aggregateWe3.setText("lb");
                    TShape_Column_Concrete_Calculator.this.steelWe3.setText("lb");
                    TShape_Column_Concrete_Calculator.this.admixtureWe3.setText("lb");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.nTon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.nTon.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.nKg.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nLb.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nUsTon.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.weightFactor.setText("0.001");
                    TShape_Column_Concrete_Calculator.this.concreteWe3.setText("tonne");
                    TShape_Column_Concrete_Calculator.this.cementWe3.setText("tonne");
                    TShape_Column_Concrete_Calculator.this.sandWe3.setText("tonne");
                    TShape_Column_Concrete_Calculator.this.aggregateWe3.setText("tonne");
                    TShape_Column_Concrete_Calculator.this.steelWe3.setText("tonne");
                    TShape_Column_Concrete_Calculator.this.admixtureWe3.setText("tonne");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        this.nUsTon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TShape_Column_Concrete_Calculator.this.nUsTon.setBackgroundResource(R.color.sel_color44);
                    TShape_Column_Concrete_Calculator.this.nKg.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nLb.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.nTon.setBackgroundResource(R.color.color44);
                    TShape_Column_Concrete_Calculator.this.weightFactor.setText("0.001102");
                    TShape_Column_Concrete_Calculator.this.concreteWe3.setText("US ton");
                    TShape_Column_Concrete_Calculator.this.cementWe3.setText("US ton");
                    TShape_Column_Concrete_Calculator.this.sandWe3.setText("US ton");
                    TShape_Column_Concrete_Calculator.this.aggregateWe3.setText("US ton");
                    TShape_Column_Concrete_Calculator.this.steelWe3.setText("US ton");
                    TShape_Column_Concrete_Calculator.this.admixtureWe3.setText("US ton");
                    TShape_Column_Concrete_Calculator.this.calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // The currency symbol is kept in the default SharedPreferences under save_currency_symbol
        // and starts as empty text.
        final EditText save_currency = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        save_currency.setText(prefs.getString("save_currency_symbol", ""));
        save_currency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is saved through CalcHelper.saveText as it happens.
                CalcHelper.saveText(s, prefs.edit(), "save_currency_symbol");
            }
        });
        // The cost unit labels are filled from the symbol only here, once per onCreate. Later
        // edits are stored by the watcher but reach these labels only the next time the activity
        // is created.
        String currency_Ss = save_currency.getText().toString();
        this.concreteCo3.setText(currency_Ss);
        this.aggregateCo3.setText(currency_Ss);
        this.sandCo3.setText(currency_Ss);
        this.cementCo3.setText(currency_Ss);
        this.steelCo3.setText(currency_Ss);
        this.formworkCo3.setText(currency_Ss);
        // Sends a plain-text summary of the inputs and result rows through another app.
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // These eight fields must be non-empty. The result rows are then copied as
                    // they stand on screen, from whichever run last filled them.
                    if (!TShape_Column_Concrete_Calculator.this.enterValue.getText().toString().equals("") && !TShape_Column_Concrete_Calculator.this.enterValue2.getText().toString().equals("") && !TShape_Column_Concrete_Calculator.this.cement.getText().toString().equals("") && !TShape_Column_Concrete_Calculator.this.sand.getText().toString().equals("") && !TShape_Column_Concrete_Calculator.this.aggregate.getText().toString().equals("") && !TShape_Column_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") && !TShape_Column_Concrete_Calculator.this.dryVolume.getText().toString().equals("") && !TShape_Column_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("")) {
                        // Each result line is label : value - unit, built from the 1, 2 and 3
                        // views of a row. The message ends with a store link built from
                        // getPackageName.
                        String ggg = TShape_Column_Concrete_Calculator.this.textName.getText().toString() + "\n" + TShape_Column_Concrete_Calculator.this.lengthLabel.getText().toString() + " " + TShape_Column_Concrete_Calculator.this.enterValue.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.spinner1.getSelectedItem().toString() + "\n" + TShape_Column_Concrete_Calculator.this.widthLabel.getText().toString() + " " + TShape_Column_Concrete_Calculator.this.enterValue2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.spinner2.getSelectedItem().toString() + "\n" + TShape_Column_Concrete_Calculator.this.thicknessLabel.getText().toString() + " " + TShape_Column_Concrete_Calculator.this.enterValue3.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.spinner3.getSelectedItem().toString() + "\n" + TShape_Column_Concrete_Calculator.this.heightLabel.getText().toString() + " " + TShape_Column_Concrete_Calculator.this.enterValue4.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.spinner4.getSelectedItem().toString() + "\nConcrete ratio : " + TShape_Column_Concrete_Calculator.this.cement.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.sand.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.aggregate.getText().toString() + "\nQuantity : " + TShape_Column_Concrete_Calculator.this.quantity.getText().toString() + ", cement bag price : " + TShape_Column_Concrete_Calculator.this.cementBagPrice.getText().toString() + ", water cement ratio " + TShape_Column_Concrete_Calculator.this.waterCementRatio.getText().toString() + "\n\t\t\t\tResults\t\t\n" + TShape_Column_Concrete_Calculator.this.concreteVolume1.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.concreteVolume2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.concreteVolume3.getText().toString() + ". \n" + TShape_Column_Concrete_Calculator.this.cementVolume1.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.cementVolume2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.cementVolume3.getText().toString() + ". \n" + TShape_Column_Concrete_Calculator.this.sandVolume1.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.sandVolume2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.sandVolume3.getText().toString() + ". \n" + TShape_Column_Concrete_Calculator.this.aggregateVolume1.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.aggregateVolume2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.aggregateVolume3.getText().toString() + ". \n" + TShape_Column_Concrete_Calculator.this.waterVolume1.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.waterVolume2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.waterVolume3.getText().toString() + ". \n" + TShape_Column_Concrete_Calculator.this.cementBag1.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.cementBag2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.cementBag3.getText().toString() + ". \n" + TShape_Column_Concrete_Calculator.this.concreteWeight1.getText().toString() + " : " + TShape_Column_Concrete_Calculator.this.concreteWeight2.getText().toString() + " - " + TShape_Column_Concrete_Calculator.this.concreteWeight3.getText().toString() + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id=" + TShape_Column_Concrete_Calculator.this.getPackageName() + "\n\n";
                        // ACTION_SEND with text/plain goes out without a chooser. If no app
                        // handles it, startActivity throws, and the catch below absorbs the error
                        // without a message.
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction("android.intent.action.SEND");
                        sharingIntent.putExtra("android.intent.extra.TEXT", ggg);
                        sharingIntent.setType("text/plain");
                        TShape_Column_Concrete_Calculator.this.startActivity(sharingIntent);
                        return;
                    }
                    // Shown when any of the checked fields is empty.
                    Toast.makeText(TShape_Column_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
        // Renders the on-screen print_layout view into a bitmap and hands it to PrintHelper.
        this.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same eight-field check as share; it does not rerun the calculation first.
                    if (TShape_Column_Concrete_Calculator.this.enterValue.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.enterValue2.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.cement.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.sand.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.aggregate.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.dryVolume.getText().toString().equals("") || TShape_Column_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("")) {
                        Toast.makeText(TShape_Column_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        ((InputMethodManager) TShape_Column_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(TShape_Column_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    // The bitmap takes the view's current width and height. Bitmap.createBitmap
                    // throws when either is 0, as before layout, and the outer catch then drops
                    // the print silently.
                    View content = TShape_Column_Concrete_Calculator.this.getWindow().getDecorView().findViewById(R.id.print_layout);
                    Bitmap image = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(image);
                    content.draw(canvas);
                    PrintHelper printer = new PrintHelper(TShape_Column_Concrete_Calculator.this);
                    // SCALE_MODE_FIT fits the whole image on the page without cropping.
                    printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    // The print job is named Slab Concrete.
                    printer.printBitmap("Slab Concrete", image);
                } catch (Exception e2) {
                }
            }
        });
        // The up arrow is enabled only when an action bar exists; its click arrives in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // The home item finishes the activity, and every item, home included, still falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
