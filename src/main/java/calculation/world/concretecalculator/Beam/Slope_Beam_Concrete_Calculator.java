/*
 * Computes concrete quantities, weights and costs for a sloped beam on an Android screen. The user
 * enters length, width, two thicknesses, height, a mix ratio and bag data. Each unit spinner,
 * grade choice, steel percentage and unit tab stores its choice and then calls performClick on the
 * calculate view, so one click handler does all the arithmetic and writes each number into a value
 * TextView next to a unit TextView. Five TextViews, factor1 to factor5, hold the conversion
 * multipliers: the unit tabs write them and the handler parses them back. Unit prices come from
 * SharedPreferences and are edited in a dialog, and the share and print views export what is on
 * screen.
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

import androidx.appcompat.app.AppCompatActivity;

import androidx.print.PrintHelper;

import app.beldator.ui.SlopeBeamSaveListener;
import app.beldator.ui.SlopeDialogDismissListener;
import app.beldator.ui.SlopeSpinnerListener1;
import app.beldator.ui.SlopeSpinnerListener2;
import app.beldator.ui.SlopeSpinnerListener3;
import app.beldator.ui.SlopeSpinnerListener4;
import app.beldator.ui.SlopeSpinnerListener5;
import app.beldator.ui.SlopeSpinnerListener6;

import app.shared.util.calc.CalcHelper;

import calculation.world.concretecalculator.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The fields are public view references bound once in onCreate. The anonymous listeners created
 * there share them and reach them through the outer instance, so they act as the screen's shared
 * state between the input controls and the calculate handler.
 */
public class Slope_Beam_Concrete_Calculator extends AppCompatActivity {
    /**
     * Weight-unit tabs for the weight column. Each click writes factor5 and the six weight unit
     * labels and recalculates, and n_kg is marked selected when the screen is created.
     */
    public TextView n_kg;
    public TextView n_lb;
    public TextView n_ton;
    public TextView n_us_ton;

    /**
     * Cost column pairs: each view ending in Co2 receives a computed cost as text, and each one
     * ending in Co3 shows the currency symbol copied in at creation.
     */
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
     * Receives the one-line total, with the currency text read back from cementCo3 added at the
     * end.
     */
    public TextView totalCost;

    /**
     * Dimension inputs, matching the labels set in onCreate: enterValue is L, enterValue2 is w,
     * enterValue3 is T1, enterValue4 is T2 and enterValue55 is H.
     */
    public EditText enterValue;
    public EditText enterValue2;
    public EditText enterValue3;
    public EditText enterValue4;
    public EditText enterValue55;
    /**
     * Mix and material inputs. cement, sand and aggregate hold ratio parts that the grade spinner
     * may overwrite, and dryVolume holds the multiplier that turns wet volume into dry volume in
     * the handler.
     */
    public EditText cement;
    public EditText sand;
    public EditText aggregate;
    public EditText cementBagWeight;
    public EditText dryVolume;
    public EditText quantity;
    public EditText cementBagPrice;
    public EditText waterCementRatio;
    public EditText admixture;

    /**
     * Dimension unit selectors: spinner1 for L, spinner2 for w, spinner3 for T1, spinner4 for T2
     * and spinner55 for H. spinner5 chooses kg or lb for the bag weight. Their positions index the
     * conversion arrays in the calculate handler, so each list's order must stay aligned with its
     * array.
     */
    public Spinner spinner1;
    public Spinner spinner2;
    public Spinner spinner3;
    public Spinner spinner4;
    public Spinner spinner5;
    public Spinner spinner55;
    /**
     * Mix grade selector; picking a grade writes a preset cement : sand : aggregate ratio into the
     * three part fields.
     */
    public Spinner spinnerGrade;
    /**
     * Chooses 1 % or 2 % steel by wet volume. It sits in the steel weight row where the other rows
     * have a label.
     */
    public Spinner steelPercentSpinner;

    /**
     * calculate holds the whole computation and is clicked in code by each spinner and unit tab
     * set up in onCreate. share and print export the current results, and textName shows the
     * element title.
     */
    public TextView share;
    public TextView calculate;
    public TextView print;
    public TextView textName;

    /**
     * Row labels of the volume results. Of these, only cementBag1 is rewritten by the handler, so
     * that it shows the bag weight and unit.
     */
    public TextView concreteVolume1;
    public TextView cementVolume1;
    public TextView sandVolume1;
    public TextView aggregateVolume1;
    public TextView waterVolume1;
    public TextView cementBag1;
    public TextView concreteWeight1;

    /**
     * Value cells in the display units chosen by the unit tabs. concreteWeight2 receives the
     * formwork area, and its unit cell concreteWeight3 is set to an area unit by the tabs.
     */
    public TextView concreteVolume2;
    public TextView cementVolume2;
    public TextView sandVolume2;
    public TextView aggregateVolume2;
    public TextView waterVolume2;
    public TextView cementBag2;
    public TextView cementBagCost2;
    public TextView concreteCost2;
    public TextView concreteWeight2;
    public TextView cementWeight2;
    public TextView concreteDryVolume2;

    /**
     * Unit cells. The volume tabs set the volume, cement weight and area units, and the handler
     * sets waterVolume3 to litres, cementBag3 to bags and the two cost unit cells to a dollar
     * sign.
     */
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
     * Volume-unit tabs. The selected tab gets the sel_color44 background and writes factor1 to
     * factor4 and the unit labels.
     */
    public TextView unitM;
    public TextView unitFt;
    public TextView unitYrd;
    public TextView unitBrass;

    /**
     * Input labels whose text is set in onCreate; the share text reuses them as captions.
     */
    public TextView lengthLabel;
    public TextView widthLabel;
    public TextView thick1Label;
    public TextView thick2Label;
    public TextView heightLabel;

    public LinearLayout l4;

    /**
     * TextViews used as number stores. factor1 turns cubic metres into the chosen volume unit,
     * factor3 turns kilograms into the cement weight unit, factor4 turns square metres into the
     * area unit and factor5 turns kilograms into the weight-column unit. The handler parses their
     * text, so anything written here must be a valid Java double literal; a trailing d, as in
     * 35.315d, is accepted by Double.valueOf and Double.parseDouble.
     */
    public TextView factor1;
    public TextView factor2;
    public TextView factor3;
    public TextView factor4;
    public TextView factor5;

    /**
     * Last item picked in the grade spinner, including the Grade placeholder at position 0.
     */
    public Object gradeItem;

    /**
     * Weight column value and unit cells. Values are kilograms times factor5, and the units come
     * from the four weight tabs.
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

    /**
     * Opens a full-screen dialog for editing the six unit prices. Each box is filled from the
     * string keys ending in 2 in MyPrefsFile, each unit spinner gets back its saved index from the
     * sp_sav1 file, and then the spinners and boxes are handed to the save listener and the close
     * button to the dismiss listener. It is static and takes the activity as a parameter, so it
     * needs a live activity as its Context.
     */
    public static void showPriceDialog(final Slope_Beam_Concrete_Calculator slope_Beam_Concrete_Calculator) {
        final Dialog dialog = new Dialog(slope_Beam_Concrete_Calculator);
        dialog.setContentView(R.layout.set_price_layout);
        final EditText editText = (EditText) dialog.findViewById(R.id.bag_rate);
        final EditText editText2 = (EditText) dialog.findViewById(R.id.sand_rate);
        final EditText editText3 = (EditText) dialog.findViewById(R.id.aggregate_rate);
        final EditText editText4 = (EditText) dialog.findViewById(R.id.formwork_rate);
        final EditText editText5 = (EditText) dialog.findViewById(R.id.concrete_rate);
        final EditText editText6 = (EditText) dialog.findViewById(R.id.steel_rate);
        // A missing key gives null, and setText shows null as an empty box, so prices that were
        // never saved open blank.
        SharedPreferences sharedPreferences = slope_Beam_Concrete_Calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("s_bag2", null);
        String string2 = sharedPreferences.getString("s_sand2", null);
        String string3 = sharedPreferences.getString("s_aggregate2", null);
        String string4 = sharedPreferences.getString("s_concrete2", null);
        String string5 = sharedPreferences.getString("s_formwork2", null);
        String string6 = sharedPreferences.getString("s_steel2", null);
        // The reads and the boxes are paired crosswise: string4 is the concrete price and string5
        // the formwork price, so editText4 (the formwork box) gets string5 and editText5 (the
        // concrete box) gets string4.
        editText.setText(string);
        editText2.setText(string2);
        editText3.setText(string3);
        editText4.setText(string5);
        editText5.setText(string4);
        editText6.setText(string6);
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        final Spinner spinner2 = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        final Spinner spinner3 = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner spinner4 = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner spinner5 = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner spinner6 = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView textView = (TextView) dialog.findViewById(R.id.save_price);
        // Steel is priced by weight. The volume adapter built next is shared by sand, aggregate
        // and concrete, formwork uses area units, and cement is priced only per bag.
        ArrayList steelUnits = CalcHelper.listOf4("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter arrayAdapter = new ArrayAdapter(slope_Beam_Concrete_Calculator, R.layout.spinner_item, steelUnits);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner6.setAdapter(arrayAdapter);
        ArrayList arrayList = new ArrayList();
        arrayList.add("per m³");
        arrayList.add("per ft³");
        arrayList.add("per yrd³");
        arrayList.add("per brass");
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(slope_Beam_Concrete_Calculator, R.layout.spinner_item, arrayList);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList areaUnits = CalcHelper.listOf3("per m²", "per ft²", "per yrd²");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(slope_Beam_Concrete_Calculator, R.layout.spinner_item, areaUnits);
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList bagUnits = CalcHelper.listOf1("per bag");
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(slope_Beam_Concrete_Calculator, R.layout.spinner_item, bagUnits);
        arrayAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // One adapter instance backs the sand, aggregate and concrete spinners, so a change to
        // arrayList would show up in all three.
        spinner.setAdapter(arrayAdapter4);
        spinner2.setAdapter(arrayAdapter2);
        spinner3.setAdapter(arrayAdapter2);
        spinner5.setAdapter(arrayAdapter2);
        spinner4.setAdapter(arrayAdapter3);
        // A one-element array lets the anonymous listener classes hold a reference whose slot can
        // still be reassigned. Each spinner gets back its saved index from the sp_sav1 file under
        // keys sp_sav1 to sp_sav6, and defaults to its first item.
        final SharedPreferences[] sharedPreferencesArr = {slope_Beam_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        spinner.setSelection(sharedPreferencesArr[0].getInt("sp_sav1", 0));
        spinner.setOnItemSelectedListener(new SlopeSpinnerListener1(slope_Beam_Concrete_Calculator, sharedPreferencesArr));
        // Each re-fetch asks for the same file, so every listener is given a slot that points at
        // the sp_sav1 preferences.
        sharedPreferencesArr[0] = slope_Beam_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner2.setSelection(sharedPreferencesArr[0].getInt("sp_sav2", 0));
        spinner2.setOnItemSelectedListener(new SlopeSpinnerListener2(slope_Beam_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = slope_Beam_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner3.setSelection(sharedPreferencesArr[0].getInt("sp_sav3", 0));
        spinner3.setOnItemSelectedListener(new SlopeSpinnerListener3(slope_Beam_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = slope_Beam_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner4.setSelection(sharedPreferencesArr[0].getInt("sp_sav4", 0));
        spinner4.setOnItemSelectedListener(new SlopeSpinnerListener4(slope_Beam_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = slope_Beam_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner5.setSelection(sharedPreferencesArr[0].getInt("sp_sav5", 0));
        spinner5.setOnItemSelectedListener(new SlopeSpinnerListener5(slope_Beam_Concrete_Calculator, sharedPreferencesArr));
        sharedPreferencesArr[0] = slope_Beam_Concrete_Calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        spinner6.setSelection(sharedPreferencesArr[0].getInt("sp_sav6", 0));
        spinner6.setOnItemSelectedListener(new SlopeSpinnerListener6(slope_Beam_Concrete_Calculator, sharedPreferencesArr));
        // The save listener receives the live spinners and boxes, not a copy of their current
        // values.
        textView.setOnClickListener(new SlopeBeamSaveListener(slope_Beam_Concrete_Calculator, spinner, spinner2, spinner3, spinner4, spinner5, spinner6, editText, editText2, editText3, editText4, editText5, editText6));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new SlopeDialogDismissListener(slope_Beam_Concrete_Calculator, dialog));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the dialog fills
        // the window. It is set after setContentView and before show.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Wraps the text str in an HTML font tag with the colour str2, in that order, by passing the
     * pieces to CalcHelper.concat. Its one caller in this class passes the volume unit and
     * #000000, and the result is later rendered through Html.fromHtml.
     */
    public static String fontColor(String str, String str2) {
        return CalcHelper.concat("<font color=", str2, ">", str, "</font>");
    }

    /**
     * Calls finish directly instead of the superclass method, so the back key always closes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Binds every view, fills each spinner and gets back its saved position, and attaches all the
     * listeners. Nothing is computed here: results appear only when a listener calls performClick
     * on calculate or the user taps it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All the lookups below search this layout, so it has to be set before the first
        // findViewById.
        setContentView(R.layout.concrete_calculation_design);
        // The keyboard stays down when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        this.l4 = (LinearLayout) findViewById(R.id.l4);
        // Forces this container to size itself to its content, whatever height the layout file
        // gives it.
        this.l4.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.lengthLabel = (TextView) findViewById(R.id.a);
        // The shared layout's generic labels a to e are renamed for this beam, and the share text
        // later reads these strings back.
        this.lengthLabel.setText("Length L :");
        this.widthLabel = (TextView) findViewById(R.id.b);
        this.widthLabel.setText("Width w :");
        this.thick1Label = (TextView) findViewById(R.id.c);
        this.thick1Label.setText("Thick T1 :");
        this.thick2Label = (TextView) findViewById(R.id.d);
        this.thick2Label.setText("Thick T2 :");
        this.heightLabel = (TextView) findViewById(R.id.e);
        this.heightLabel.setText("Heigt H :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.slop_beam2);
        this.textName = (TextView) findViewById(R.id.text_name);
        this.textName.setText("Slope Beam");
        this.totalCost = (TextView) findViewById(R.id.total_cost);
        final TextView textView = (TextView) findViewById(R.id.concrete_we1);
        this.concreteWe2 = (TextView) findViewById(R.id.concrete_we2);
        this.concreteWe3 = (TextView) findViewById(R.id.concrete_we3);
        final TextView textView2 = (TextView) findViewById(R.id.cement_we1);
        this.cementWe2 = (TextView) findViewById(R.id.cement_we2);
        this.cementWe3 = (TextView) findViewById(R.id.cement_we3);
        final TextView textView3 = (TextView) findViewById(R.id.sand_we1);
        this.sandWe2 = (TextView) findViewById(R.id.sand_we2);
        this.sandWe3 = (TextView) findViewById(R.id.sand_we3);
        final TextView textView4 = (TextView) findViewById(R.id.aggregate_we1);
        this.aggregateWe2 = (TextView) findViewById(R.id.aggregate_we2);
        this.aggregateWe3 = (TextView) findViewById(R.id.aggregate_we3);
        this.steelWe2 = (TextView) findViewById(R.id.steel_we2);
        this.steelWe3 = (TextView) findViewById(R.id.steel_we3);
        final TextView textView5 = (TextView) findViewById(R.id.admixture_we1);
        this.admixtureWe2 = (TextView) findViewById(R.id.admixture_we2);
        this.admixtureWe3 = (TextView) findViewById(R.id.admixture_we3);
        final TextView textView6 = (TextView) findViewById(R.id.concrete_co1);
        this.concreteCo2 = (TextView) findViewById(R.id.concrete_co2);
        this.concreteCo3 = (TextView) findViewById(R.id.concrete_co3);
        final TextView textView7 = (TextView) findViewById(R.id.cement_co1);
        this.cementCo2 = (TextView) findViewById(R.id.cement_co2);
        this.cementCo3 = (TextView) findViewById(R.id.cement_co3);
        final TextView textView8 = (TextView) findViewById(R.id.sand_co1);
        this.sandCo2 = (TextView) findViewById(R.id.sand_co2);
        this.sandCo3 = (TextView) findViewById(R.id.sand_co3);
        final TextView textView9 = (TextView) findViewById(R.id.aggregate_co1);
        this.aggregateCo2 = (TextView) findViewById(R.id.aggregate_co2);
        this.aggregateCo3 = (TextView) findViewById(R.id.aggregate_co3);
        final TextView textView10 = (TextView) findViewById(R.id.steel_co1);
        this.steelCo2 = (TextView) findViewById(R.id.steel_co2);
        this.steelCo3 = (TextView) findViewById(R.id.steel_co3);
        final TextView textView11 = (TextView) findViewById(R.id.formwork_co1);
        this.formworkCo2 = (TextView) findViewById(R.id.formwork_co2);
        this.formworkCo3 = (TextView) findViewById(R.id.formwork_co3);
        // The steel row's first cell is a spinner that holds the steel percentage.
        this.steelPercentSpinner = (Spinner) findViewById(R.id.steel_we1);
        this.n_kg = (TextView) findViewById(R.id.n_kg);
        this.n_lb = (TextView) findViewById(R.id.n_lb);
        this.n_ton = (TextView) findViewById(R.id.n_ton);
        this.n_us_ton = (TextView) findViewById(R.id.n_us_ton);
        // c21 to c25 are the number-store views behind factor1 to factor5.
        this.factor1 = (TextView) findViewById(R.id.c21);
        this.factor2 = (TextView) findViewById(R.id.c22);
        this.factor3 = (TextView) findViewById(R.id.c23);
        this.factor4 = (TextView) findViewById(R.id.c24);
        this.factor5 = (TextView) findViewById(R.id.c25);
        final TextView c26View = (TextView) findViewById(R.id.c26);
        final TextView c27View = (TextView) findViewById(R.id.c27);
        this.unitM = (TextView) findViewById(R.id.m);
        this.unitFt = (TextView) findViewById(R.id.ft);
        this.unitYrd = (TextView) findViewById(R.id.yrd);
        this.unitBrass = (TextView) findViewById(R.id.brass);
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
        this.share = (TextView) findViewById(R.id.share);
        this.calculate = (TextView) findViewById(R.id.calculate);
        this.print = (TextView) findViewById(R.id.print);
        this.concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        this.cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        this.sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        this.aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        this.waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        this.cementBag1 = (TextView) findViewById(R.id.cement_bag1);
        final TextView textView12 = (TextView) findViewById(R.id.cement_bag_cost1);
        final TextView textView13 = (TextView) findViewById(R.id.concrete_cost1);
        this.concreteWeight1 = (TextView) findViewById(R.id.concrete_weight1);
        final TextView textView14 = (TextView) findViewById(R.id.concrete_dry_volume1);
        final TextView textView15 = (TextView) findViewById(R.id.cement_weight1);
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
        this.spinnerGrade = (Spinner) findViewById(R.id.spinner_grade);
        // Position 0 is the Grade placeholder. Positions 1 to 6 are M5 to M25 and match the switch
        // cases below, so adding a grade needs a matching case.
        ArrayList gradeList = CalcHelper.listOf5("Grade", "M5", "M7.5", "M10", "M15");
        gradeList.add("M20");
        gradeList.add("M25");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_black, gradeList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinnerGrade.setAdapter(arrayAdapter);
        this.spinnerGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Stored on every selection, placeholder included, before the switch decides
                // whether to recalculate.
                Slope_Beam_Concrete_Calculator.this.gradeItem = adapterView.getItemAtPosition(i);
                // each grade fills in its cement : sand : aggregate mix ratio
                switch (i) {
                    // Each case writes text that the calculate handler later parses. M5 gives 1 :
                    // 5 : 10, sixteen parts before admixture, so cement takes one sixteenth of the
                    // dry volume when the admixture part is 0.
                    case 1:
                        Slope_Beam_Concrete_Calculator.this.cement.setText("1");
                        Slope_Beam_Concrete_Calculator.this.sand.setText("5");
                        Slope_Beam_Concrete_Calculator.this.aggregate.setText("10");
                        break;
                    case 2:
                        Slope_Beam_Concrete_Calculator.this.cement.setText("1");
                        Slope_Beam_Concrete_Calculator.this.sand.setText("4");
                        Slope_Beam_Concrete_Calculator.this.aggregate.setText("8");
                        break;
                    case 3:
                        Slope_Beam_Concrete_Calculator.this.cement.setText("1");
                        Slope_Beam_Concrete_Calculator.this.sand.setText("3");
                        Slope_Beam_Concrete_Calculator.this.aggregate.setText("6");
                        break;
                    case 4:
                        Slope_Beam_Concrete_Calculator.this.cement.setText("1");
                        Slope_Beam_Concrete_Calculator.this.sand.setText("2");
                        Slope_Beam_Concrete_Calculator.this.aggregate.setText("4");
                        break;
                    case 5:
                        Slope_Beam_Concrete_Calculator.this.cement.setText("1");
                        Slope_Beam_Concrete_Calculator.this.sand.setText("1.5");
                        Slope_Beam_Concrete_Calculator.this.aggregate.setText("3");
                        break;
                    case 6:
                        Slope_Beam_Concrete_Calculator.this.cement.setText("1");
                        Slope_Beam_Concrete_Calculator.this.sand.setText("1");
                        Slope_Beam_Concrete_Calculator.this.aggregate.setText("2");
                        break;
                    // The placeholder returns early, so picking it keeps the current ratio and
                    // skips recalculation.
                    default:
                        return;
                }
                // Recalculates at once with the ratio just written into the three fields.
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Positions 0 and 1 index steelRatios {0.01, 0.02} in the handler, so this list and that
        // array must keep the same length and order.
        ArrayList arrayList = new ArrayList();
        arrayList.add("1 % Steel");
        arrayList.add("2 % Steel");
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, R.layout.spinner_item_black, arrayList);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.steelPercentSpinner.setAdapter(arrayAdapter2);
        this.steelPercentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Only triggers a recalculation; the handler reads the selected position itself.
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.spinner1 = (Spinner) findViewById(R.id.spinner_1);
        // The order m, ft, yrd, inch, cm, mm matches the divisors in the lengths array in the
        // handler.
        ArrayList lengthUnits = CalcHelper.listOf5("m", "ft", "yrd", "inch", "cm");
        lengthUnits.add("mm");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(this, R.layout.spinner_item, lengthUnits);
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner1.setAdapter(arrayAdapter3);
        // Holder array captured by the listener. The index saved under last_val1 in the spinner1
        // file is restored, with 0 (m) when nothing is saved.
        final SharedPreferences[] sharedPreferencesArr3 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        this.spinner1.setSelection(sharedPreferencesArr3[0].getInt("last_val1", 0));
        this.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Saves the new position before recalculating, so the unit is still chosen the
                // next time the screen opens.
                sharedPreferencesArr3[0] = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr3[0], "last_val1", i);
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // spinner4 and spinner55 are bound here so that they can share the width adapter created
        // below.
        this.spinner4 = (Spinner) findViewById(R.id.spinner_4);
        this.spinner55 = (Spinner) findViewById(R.id.spinner_55);

        this.spinner2 = (Spinner) findViewById(R.id.spinner_2);
        // Same m-first order as the length list. Width, T2 and H all index arrays built in this
        // order.
        ArrayList sizeUnits = CalcHelper.listOf5("m", "ft", "yrd", "inch", "cm");
        sizeUnits.add("mm");
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(this, R.layout.spinner_item, sizeUnits);
        arrayAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner2.setAdapter(arrayAdapter4);
        // One adapter instance backs three spinners, so changing sizeUnits changes all three
        // lists.
        this.spinner4.setAdapter(arrayAdapter4);
        this.spinner55.setAdapter(arrayAdapter4);
        // spinner2, spinner4 and spinner55 share the spinner2 file and are kept apart only by the
        // keys last_val2, last_val4 and last_val55. Reusing a key would make two spinners come
        // back at the same index.
        final SharedPreferences[] sharedPreferencesArr4 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        this.spinner2.setSelection(sharedPreferencesArr4[0].getInt("last_val2", 0));
        this.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr4[0] = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr4[0], "last_val2", i);
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Fetches the same file again into the shared holder, so the spinner4 listener saves
        // beside spinner2's key.
        sharedPreferencesArr4[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        this.spinner4.setSelection(sharedPreferencesArr4[0].getInt("last_val4", 0));
        this.spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr4[0] = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr4[0], "last_val4", i);
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Same file once more, now for H under last_val55.
        sharedPreferencesArr4[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        this.spinner55.setSelection(sharedPreferencesArr4[0].getInt("last_val55", 0));
        this.spinner55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr4[0] = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr4[0], "last_val55", i);
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.spinner3 = (Spinner) findViewById(R.id.spinner_3);
        // T1 uses a thickness-first order (mm, cm, inch, ft, yrd, m), and thicks1 in the handler
        // follows it. So the default index 0 here means millimetres, not metres.
        ArrayList thicknessUnits = CalcHelper.listOf5("mm", "cm", "inch", "ft", "yrd");
        thicknessUnits.add("m");
        ArrayAdapter arrayAdapter5 = new ArrayAdapter(this, R.layout.spinner_item, thicknessUnits);
        arrayAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner3.setAdapter(arrayAdapter5);
        final SharedPreferences[] sharedPreferencesArr5 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        this.spinner3.setSelection(sharedPreferencesArr5[0].getInt("last_val3", 0));
        this.spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr5[0] = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr5[0], "last_val3", i);
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("per m³");
        arrayList2.add("per ft³");
        arrayList2.add("per yrd³");
        arrayList2.add("per brass");
        ArrayAdapter arrayAdapter6 = new ArrayAdapter(this, R.layout.spinner_item, arrayList2);
        arrayAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        final SharedPreferences[] sharedPreferencesArr6 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        final int dropDownItemSav2 = sharedPreferencesArr6[0].getInt("last_val4", 0);
        this.spinner5 = (Spinner) findViewById(R.id.spinner_5);
        // Index 0 is kg and index 1 is lb, matching bagWeights in the handler.
        ArrayList weightUnits = CalcHelper.listOf2("kg", "lb");
        ArrayAdapter arrayAdapter7 = new ArrayAdapter(this, R.layout.spinner_item, weightUnits);
        arrayAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.spinner5.setAdapter(arrayAdapter7);
        final SharedPreferences[] sharedPreferencesArr7 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        // Restored from the spinner5 file under last_val5, which defaults to kg.
        this.spinner5.setSelection(sharedPreferencesArr7[0].getInt("last_val5", 0));
        this.spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferencesArr7[0] = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr7[0], "last_val5", i);
                Slope_Beam_Concrete_Calculator.this.calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ((TextView) findViewById(R.id.set_price)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception while building the dialog is caught and dropped, so a
                        // failure just leaves no dialog showing.
                        try {
                            Slope_Beam_Concrete_Calculator.showPriceDialog(Slope_Beam_Concrete_Calculator.this);
                        } catch (Exception unused) {
                        }
                    }
                });
        // The one computation for the screen. It checks the required fields, converts every
        // dimension to metres, takes the wet volume from the mean thickness, and then fills the
        // volume, weight, bag, cost and chart views. Metric values such as wetVolume and
        // dryVolumeM feed weights and costs, and the display values are multiplied by the factor
        // views. Any exception, such as a NumberFormatException from a non-numeric field, is
        // caught by the outer catch and stops the update part way, leaving the remaining views
        // with their earlier text.
        this.calculate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Twelve fields are required. enterValue55 and cementBagPrice are not,
                            // and an empty one parses as 0 below.
                            if (Slope_Beam_Concrete_Calculator.this.enterValue.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.enterValue2.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.enterValue3.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.enterValue4.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.cement.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.sand.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.aggregate.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.dryVolume.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.quantity.getText().toString().equals("")
                                    || Slope_Beam_Concrete_Calculator.this.admixture.getText().toString().equals("")) {
                                // Only the first empty field, in this order starting with
                                // quantity, gets an error marker. The next one is flagged on a
                                // later click, after this one is filled.
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.quantity.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.quantity.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.enterValue.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.enterValue.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.enterValue2.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.enterValue2.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.enterValue3.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.enterValue3.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.enterValue4.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.enterValue4.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.cement.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.cement.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.sand.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.sand.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.aggregate.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.aggregate.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.cementBagWeight.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.cementBagWeight.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.dryVolume.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.dryVolume.setError("Enter Value");
                                    return;
                                }
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.waterCementRatio.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.waterCementRatio.setError("Enter Value");
                                    return;
                                }
                                // This last check has no return of its own, because the return
                                // after it ends the branch either way.
                                if (TextUtils.isEmpty(Slope_Beam_Concrete_Calculator.this.admixture.getText().toString())) {
                                    Slope_Beam_Concrete_Calculator.this.admixture.setError("Enter Value");
                                }
                                return;
                            }
                            // getCurrentFocus can return null when no view has focus. The inner
                            // catch keeps the resulting exception from stopping the calculation.
                            try {
                                ((InputMethodManager) Slope_Beam_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(Slope_Beam_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception unused) {
                            }
                            Slope_Beam_Concrete_Calculator.this.enterValue.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.enterValue2.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.enterValue3.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.cement.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.sand.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.aggregate.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.cementBagWeight.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.quantity.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.cementBagPrice.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.waterCementRatio.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.dryVolume.getText().toString();
                            Slope_Beam_Concrete_Calculator.this.admixture.getText().toString();
                            // These indexes pick entries from the conversion arrays below:
                            // spinner1 for length, spinner2 width, spinner3 T1, spinner4 T2,
                            // spinner55 H and spinner5 the bag weight unit.
                            int selectedItemPosition = Slope_Beam_Concrete_Calculator.this.spinner1.getSelectedItemPosition();
                            int selectedItemPosition2 = Slope_Beam_Concrete_Calculator.this.spinner2.getSelectedItemPosition();
                            int selectedItemPosition3 = Slope_Beam_Concrete_Calculator.this.spinner3.getSelectedItemPosition();
                            int selectedItemPosition4 = Slope_Beam_Concrete_Calculator.this.spinner4.getSelectedItemPosition();
                            int selectedItemPosition5 = Slope_Beam_Concrete_Calculator.this.spinner55.getSelectedItemPosition();
                            int selectedItemPosition6 = Slope_Beam_Concrete_Calculator.this.spinner5.getSelectedItemPosition();
                            // The 0 prefix turns an empty box into 0 and .5 into 0.5. A leading
                            // minus gives a string such as 0-3, which throws and ends the
                            // calculation.
                            double length = Double.parseDouble("0"
                                    + Slope_Beam_Concrete_Calculator.this.enterValue.getText().toString());
                            double width = Double.parseDouble("0"
                                    + Slope_Beam_Concrete_Calculator.this.enterValue2.getText().toString());
                            double thick1 = Double.parseDouble("0"
                                    + Slope_Beam_Concrete_Calculator.this.enterValue3.getText().toString());
                            double thick2 = Double.parseDouble("0"
                                    + Slope_Beam_Concrete_Calculator.this.enterValue4.getText().toString());
                            double height = Double.parseDouble("0"
                                    + Slope_Beam_Concrete_Calculator.this.enterValue55.getText().toString());
                            // These fields are parsed without the prefix. The check above makes
                            // sure they are not empty, but text such as a lone dot still throws.
                            double cementPart = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.cement.getText().toString());
                            double sandPart = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.sand.getText().toString());
                            double aggregatePart = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.aggregate.getText().toString());
                            double bagWeight = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.cementBagWeight.getText().toString());
                            double dryFactor = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.dryVolume.getText().toString());
                            double quantityValue = Double.parseDouble("0"
                                    + Slope_Beam_Concrete_Calculator.this.quantity.getText().toString());
                            double bagPrice = Double.parseDouble("0"
                                    + Slope_Beam_Concrete_Calculator.this.cementBagPrice.getText().toString());
                            double waterRatio = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.waterCementRatio.getText().toString());
                            double admixturePart = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.admixture.getText().toString());
                            // getFloat returns 0 when no concrete rate is stored, which makes the
                            // concrete cost line read 0.
                            float savedConcreteRate = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                            // The factor views are parsed here and just below, so if a tab left
                            // non-numeric text in one, every calculation would stop at this point.
                            double volumeFactor = Double.valueOf(Slope_Beam_Concrete_Calculator.this.factor1.getText().toString());
                            Double.valueOf(Slope_Beam_Concrete_Calculator.this.factor2.getText().toString()).doubleValue();
                            double massFactor = Double.valueOf(Slope_Beam_Concrete_Calculator.this.factor3.getText().toString());
                            // values converted to metres, indexed by the selected unit
                            double[] lengths = {length, length / 3.28084d, length / 1.09361d, length / 39.3701d, length / 100.0d, length / 1000.0d};
                            double[] widths = {width, width / 3.28084d, width / 1.09361d, width / 39.3701d, width / 100.0d, width / 1000.0d};
                            // Indexed in spinner3's order: 300 with mm selected (index 0) gives
                            // 0.3 m, and index 5 keeps the value as metres.
                            double[] thicks1 = {thick1 / 1000.0d, thick1 / 100.0d, thick1 / 39.3701d, thick1 / 3.28084d, thick1 / 1.09361d, thick1};
                            // Indexed by spinner4, which uses the m-first list like width and
                            // height.
                            double[] thicks2 = {thick2, thick2 / 3.28084d, thick2 / 1.09361d, thick2 / 39.3701d, thick2 / 100.0d, thick2 / 1000.0d};
                            double[] heights = {height, height / 3.28084d, height / 1.09361d, height / 39.3701d, height / 100.0d, height / 1000.0d};
                            // Bag weight in kilograms: 110 with lb selected gives 110 / 2.204 ≈
                            // 49.91 kg.
                            double[] bagWeights = {bagWeight, bagWeight / 2.204d};
                            double lengthM = lengths[selectedItemPosition];
                            double widthM = widths[selectedItemPosition2];
                            double thick1M = thicks1[selectedItemPosition3];
                            double thick2M = thicks2[selectedItemPosition4];
                            double heightM = heights[selectedItemPosition5];
                            // the sloped beam is taken at the mean of its two thicknesses
                            double avgThick = (thick1M + thick2M) / 2.0d;
                            // Wet volume in cubic metres: 5 m × 0.23 m × 0.4 m × 2 beams = 0.92
                            // m³. A quantity of 0 makes every volume, weight and cost 0.
                            double wetVolume = lengthM * widthM * avgThick * quantityValue;
                            // Display volume: with the ft tab, 0.92 × 35.315 ≈ 32.49 ft³.
                            double concreteVolume = wetVolume * volumeFactor;
                            // The pattern #,###.## groups thousands and keeps at most two
                            // decimals, so 32.4898 shows as 32.49 and 1234.5 as 1,234.5.
                            Slope_Beam_Concrete_Calculator.this.concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume)));
                            // Dry volume in the display unit. dryVolumeM below is the same product
                            // in cubic metres, used for the mass figures.
                            double dryVolumeValue = dryFactor * concreteVolume;
                            Slope_Beam_Concrete_Calculator.this.concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryVolumeValue)));
                            // Each share is its part divided by partSum, so the admixture part
                            // takes a slice of the dry volume. If partSum came back 0, the shares
                            // would be NaN or infinite and the text would show that.
                            double partSum = CalcHelper.sum4(cementPart, sandPart, aggregatePart, admixturePart);
                            double cementShare = cementPart / partSum;
                            double cementVolume = dryVolumeValue * cementShare;
                            Slope_Beam_Concrete_Calculator.this.cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
                            // Metric dry volume: 0.92 m³ × 1.54 = 1.4168 m³.
                            double dryVolumeM = dryFactor * wetVolume;
                            // The 1440 multiplier turns the cement's metric dry volume into the
                            // kilograms held in cementKg. With a cement share of 1/7, 1.4168 / 7 ×
                            // 1440 ≈ 291.46 kg.
                            double cementKg = cementShare * dryVolumeM * 1440.0d;
                            // Display cement weight. factor3 is 1 for the m and yrd tabs (kg),
                            // 2.20462 for ft (lb) and 0.001 for brass (ton), so 291.46 kg shows as
                            // about 642.56 lb on the ft tab.
                            Slope_Beam_Concrete_Calculator.this.cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementKg * massFactor)));
                            double sandShare = sandPart / partSum;
                            double sandVolume = dryVolumeValue * sandShare;
                            Slope_Beam_Concrete_Calculator.this.sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
                            double aggregateShare = aggregatePart / partSum;
                            double aggregateVolume = dryVolumeValue * aggregateShare;
                            Slope_Beam_Concrete_Calculator.this.aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));
                            // Water in litres is cementKg times the water-cement ratio: 291.46 ×
                            // 0.5 ≈ 145.73.
                            Slope_Beam_Concrete_Calculator.this.waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementKg * waterRatio)));
                            Slope_Beam_Concrete_Calculator.this.waterVolume3.setText("Liter");
                            // Bags are metric cement mass over the bag weight in kilograms: 291.46
                            // / 50 ≈ 5.83. The count is only rounded for display, never up to
                            // whole bags.
                            double bags = cementKg / bagWeights[selectedItemPosition6];
                            Slope_Beam_Concrete_Calculator.this.cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bags)));
                            Slope_Beam_Concrete_Calculator.this.cementBag3.setText("bags");
                            String bagUnit = Slope_Beam_Concrete_Calculator.this.spinner5.getSelectedItem().toString();
                            String bagWeightText = Slope_Beam_Concrete_Calculator.this.cementBagWeight.getText().toString();
                            // The row label repeats the bag weight as typed and the chosen unit,
                            // giving for example Cement bags (50 kg).
                            Slope_Beam_Concrete_Calculator.this.cementBag1.setText("Cement bags (" + bagWeightText + " " + bagUnit + ")");
                            // Bag cost uses the price typed on this screen, not the stored bag
                            // rate. An empty price counts as 0.
                            Slope_Beam_Concrete_Calculator.this.cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bags * bagPrice)));
                            Slope_Beam_Concrete_Calculator.this.cementBagCost3.setText("$");
                            // Concrete cost is the stored rate times the metric wet volume, so the
                            // volume tab does not change it.
                            Slope_Beam_Concrete_Calculator.this.concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * wetVolume)));
                            Slope_Beam_Concrete_Calculator.this.concreteCost3.setText("$");
                            double areaFactor = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.factor4.getText().toString());
                            // Formwork area in square metres, from two side faces (length × mean
                            // thickness) and two end faces (width × mean thickness) per beam. The
                            // example beam gives (0.4 × 0.23 × 2 + 5 × 0.4 × 2) × 2 = 8.368 m².
                            double formworkArea = (avgThick * widthM * 2.0d + lengthM * avgThick * 2.0d) * quantityValue;
                            // factor4 converts the area to the tab's unit: 8.368 × 10.7639 ≈ 90.07
                            // ft² on the ft tab.
                            Slope_Beam_Concrete_Calculator.this.concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(areaFactor * formworkArea)));
                            // factor5 turns kilograms into the weight tab's unit: 1, 2.2046, 0.001
                            // or 0.001102.
                            double weightFactor = Double.parseDouble(Slope_Beam_Concrete_Calculator.this.factor5.getText().toString());
                            // The 2400 multiplier turns the metric wet volume into kilograms
                            // before factor5: 0.92 × 2400 = 2208 kg, or 2.208 tonne.
                            Slope_Beam_Concrete_Calculator.this.concreteWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0d * wetVolume * weightFactor)));
                            Slope_Beam_Concrete_Calculator.this.cementWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementKg * weightFactor)));
                            double sandVolumeM = sandShare * dryVolumeM;
                            // Sand mass is the sand's metric dry volume times 1600, then factor5.
                            // The aggregate line below does the same with 1750.
                            Slope_Beam_Concrete_Calculator.this.sandWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0d * sandVolumeM * weightFactor)));
                            double aggregateVolumeM = aggregateShare * dryVolumeM;
                            Slope_Beam_Concrete_Calculator.this.aggregateWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0d * aggregateVolumeM * weightFactor)));
                            // Admixture mass is worked out in CalcHelper from the same part, part
                            // total, metric dry volume, 1440 multiplier and weight factor.
                            double admixtureWeight = CalcHelper.admixtureWeight(admixturePart, partSum, dryVolumeM, 1440.0d, weightFactor);
                            Slope_Beam_Concrete_Calculator.this.admixtureWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));
                            // Steel mass is a fraction of the wet volume times 7850: 1 % of 0.92
                            // m³ gives 0.01 × 0.92 × 7850 = 72.22 kg before factor5.
                            int selectedItemPosition7 = Slope_Beam_Concrete_Calculator.this.steelPercentSpinner.getSelectedItemPosition();
                            double[] steelRatios = {0.01d, 0.02d};
                            double steelWeight = CalcHelper.steelWeight(steelRatios[selectedItemPosition7], wetVolume, 7850.0d, weightFactor);
                            Slope_Beam_Concrete_Calculator.this.steelWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelWeight)));
                            // Rates are floats under keys ending in 1. A key that is not set gives
                            // 0, so that material's cost and its part of the total become 0.
                            SharedPreferences sharedPreferences = Slope_Beam_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                            float cementRate = sharedPreferences.getFloat("s_bag1", 0);
                            float sandRate = sharedPreferences.getFloat("s_sand1", 0);
                            float aggregateRate = sharedPreferences.getFloat("s_aggregate1", 0);
                            float concreteRate = sharedPreferences.getFloat("s_concrete1", 0);
                            float formworkRate = sharedPreferences.getFloat("s_formwork1", 0);
                            float steelRate = sharedPreferences.getFloat("s_steel1", 0);
                            // Each cost is a metric quantity times its rate: concrete by wet m³,
                            // cement by bags, sand and aggregate by metric dry m³, steel by kg and
                            // formwork by m². For example, 5.83 bags at a rate of 10 give 58.3.
                            double concreteCost = concreteRate * wetVolume;
                            Slope_Beam_Concrete_Calculator.this.concreteCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                            double cementCost = bags * cementRate;
                            Slope_Beam_Concrete_Calculator.this.cementCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                            double sandCost = sandRate * sandVolumeM;
                            Slope_Beam_Concrete_Calculator.this.sandCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));
                            double aggregateCost = aggregateRate * aggregateVolumeM;
                            Slope_Beam_Concrete_Calculator.this.aggregateCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCost)));
                            // The steel mass is worked out again in kilograms without factor5, so
                            // the steel rate applies per kg whichever weight tab is selected.
                            double steelKg = steelRatios[selectedItemPosition7] * wetVolume * 7850.0d;
                            double steelCost = steelKg * steelRate;
                            Slope_Beam_Concrete_Calculator.this.steelCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCost)));
                            double formworkCost = formworkRate * formworkArea;
                            Slope_Beam_Concrete_Calculator.this.formworkCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCost)));
                            // The total's currency text is read back from cementCo3, which got the
                            // symbol when the screen was created.
                            String currency = Slope_Beam_Concrete_Calculator.this.cementCo3.getText().toString();
                            double total = CalcHelper.sum6(concreteCost, cementCost, sandCost, aggregateCost, steelCost, formworkCost);
                            Slope_Beam_Concrete_Calculator.this.totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(total) + " " + currency));
                            ((RelativeLayout) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            // All four chart labels use the volume unit from concreteVolume3,
                            // wrapped in a black font tag for Html.fromHtml.
                            String unit = Slope_Beam_Concrete_Calculator.fontColor(Slope_Beam_Concrete_Calculator.this.concreteVolume3.getText().toString(), "#000000");
                            TextView line1Text = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line1_text);
                            TextView line2Text = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line2_text);
                            TextView line3Text = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line3_text);
                            TextView line4Text = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line4_text);
                            TextView line1 = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line1);
                            TextView line2 = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line2);
                            TextView line3 = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line3);
                            TextView line4 = (TextView) Slope_Beam_Concrete_Calculator.this.findViewById(R.id.line4);
                            line1Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume) + " " + unit));
                            line2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + unit));
                            line3Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + unit));
                            line4Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " " + unit));
                            // Each bar's percentage is its volume over chartTotal, so the four
                            // bars are sized relative to one another rather than to a fixed scale.
                            double chartTotal = CalcHelper.sum4(concreteVolume, cementVolume, sandVolume, aggregateVolume);
                            double concretePercent = concreteVolume / chartTotal * 100.0d;
                            double aggregatePercent = aggregateVolume / chartTotal * 100.0d;
                            double sandPercent = sandVolume / chartTotal * 100.0d;
                            double cementPercent = cementVolume / chartTotal * 100.0d;
                            // bar heights of the chart follow each material's share
                            ViewGroup.LayoutParams layoutParams = line1.getLayoutParams();
                            // 8 px per percentage point: a bar at 40 % gets a height of 320. The
                            // cast truncates, so 12.9 % gives 103.
                            layoutParams.height = (int) (concretePercent * 8.0d);
                            line1.setLayoutParams(layoutParams);
                            ViewGroup.LayoutParams layoutParams2 = line2.getLayoutParams();
                            layoutParams2.height = (int) (aggregatePercent * 8.0d);
                            line2.setLayoutParams(layoutParams2);
                            ViewGroup.LayoutParams layoutParams3 = line3.getLayoutParams();
                            layoutParams3.height = (int) (sandPercent * 8.0d);
                            line3.setLayoutParams(layoutParams3);
                            ViewGroup.LayoutParams layoutParams4 = line4.getLayoutParams();
                            layoutParams4.height = (int) (cementPercent * 8.0d);
                            line4.setLayoutParams(layoutParams4);
                        } catch (Exception e) {
                        }
                    }
                }
        );
        // unitM is looked up again and starts out selected. The factor views keep the layout's
        // text until a tab is clicked.
        this.unitM = (TextView) findViewById(R.id.m);
        this.unitM.setBackgroundResource(R.color.sel_color44);
        this.unitM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Each tab recolours all four tabs so that exactly one looks selected, writes
                    // the factors, relabels the unit cells and then recalculates, all inside one
                    // catch.
                    Slope_Beam_Concrete_Calculator.this.unitM.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.unitFt.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.color44);
                    // The metric factors are all 1, so the displayed values equal the metric
                    // figures.
                    Slope_Beam_Concrete_Calculator.this.factor1.setText("1d");
                    Slope_Beam_Concrete_Calculator.this.factor2.setText("1d");
                    Slope_Beam_Concrete_Calculator.this.factor3.setText("1d");
                    Slope_Beam_Concrete_Calculator.this.factor4.setText("1d");
                    Slope_Beam_Concrete_Calculator.this.concreteVolume3.setText("m³");
                    Slope_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("m³");
                    Slope_Beam_Concrete_Calculator.this.cementVolume3.setText("m³");
                    Slope_Beam_Concrete_Calculator.this.sandVolume3.setText("m³");
                    Slope_Beam_Concrete_Calculator.this.aggregateVolume3.setText("m³");
                    Slope_Beam_Concrete_Calculator.this.cementWeight3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.concreteWeight3.setText("m²");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.unitFt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Slope_Beam_Concrete_Calculator.this.unitFt.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.unitM.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.color44);
                    // factor1 turns m³ into ft³ (35.315), factor3 turns kg into lb and factor4
                    // turns m² into ft², and the labels below match.
                    Slope_Beam_Concrete_Calculator.this.factor1.setText("35.315d");
                    Slope_Beam_Concrete_Calculator.this.factor2.setText("3.281d");
                    Slope_Beam_Concrete_Calculator.this.factor3.setText("2.20462d");
                    Slope_Beam_Concrete_Calculator.this.factor4.setText("10.7639");
                    Slope_Beam_Concrete_Calculator.this.concreteVolume3.setText("ft³");
                    Slope_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("ft³");
                    Slope_Beam_Concrete_Calculator.this.cementVolume3.setText("ft³");
                    Slope_Beam_Concrete_Calculator.this.sandVolume3.setText("ft³");
                    Slope_Beam_Concrete_Calculator.this.aggregateVolume3.setText("ft³");
                    Slope_Beam_Concrete_Calculator.this.cementWeight3.setText("lb");
                    Slope_Beam_Concrete_Calculator.this.concreteWeight3.setText("ft²");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.unitYrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Slope_Beam_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.unitM.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitFt.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.color44);
                    // The yard tab converts volume and area but leaves factor3 at 1, which matches
                    // the kg label it puts on the cement weight.
                    Slope_Beam_Concrete_Calculator.this.factor1.setText("1.3075d");
                    Slope_Beam_Concrete_Calculator.this.factor2.setText("1.09361d");
                    Slope_Beam_Concrete_Calculator.this.factor3.setText("1d");
                    Slope_Beam_Concrete_Calculator.this.factor4.setText("1.196");
                    Slope_Beam_Concrete_Calculator.this.concreteVolume3.setText("yrd³");
                    Slope_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("yrd³");
                    Slope_Beam_Concrete_Calculator.this.cementVolume3.setText("yrd³");
                    Slope_Beam_Concrete_Calculator.this.sandVolume3.setText("yrd³");
                    Slope_Beam_Concrete_Calculator.this.aggregateVolume3.setText("yrd³");
                    Slope_Beam_Concrete_Calculator.this.cementWeight3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.concreteWeight3.setText("yrd²");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.unitBrass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Slope_Beam_Concrete_Calculator.this.unitBrass.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.unitM.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitFt.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.unitYrd.setBackgroundResource(R.color.color44);
                    // Brass tab: volume times 0.353, cement weight times 0.001 shown as ton, and
                    // an area factor of 1 with an m² label.
                    Slope_Beam_Concrete_Calculator.this.factor1.setText("0.353d");
                    Slope_Beam_Concrete_Calculator.this.factor2.setText("1d");
                    Slope_Beam_Concrete_Calculator.this.factor3.setText("0.001d");
                    Slope_Beam_Concrete_Calculator.this.factor4.setText("1");
                    Slope_Beam_Concrete_Calculator.this.concreteVolume3.setText("brass");
                    Slope_Beam_Concrete_Calculator.this.concreteDryVolume3.setText("brass");
                    Slope_Beam_Concrete_Calculator.this.cementVolume3.setText("brass");
                    Slope_Beam_Concrete_Calculator.this.sandVolume3.setText("brass");
                    Slope_Beam_Concrete_Calculator.this.aggregateVolume3.setText("brass");
                    Slope_Beam_Concrete_Calculator.this.cementWeight3.setText("ton");
                    Slope_Beam_Concrete_Calculator.this.concreteWeight3.setText("m²");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });
        // kg starts out selected. factor5 is written only by these four tabs.
        this.n_kg.setBackgroundResource(R.color.sel_color44);
        this.n_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Slope_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.color44);
                    // A factor of 1 leaves weights in kilograms, as computed.
                    Slope_Beam_Concrete_Calculator.this.factor5.setText("1");
                    Slope_Beam_Concrete_Calculator.this.concreteWe3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.cementWe3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.sandWe3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.aggregateWe3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.steelWe3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.admixtureWe3.setText("kg");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.n_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Slope_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.color44);
                    // Pounds: 2208 kg × 2.2046 ≈ 4,867.76 lb.
                    Slope_Beam_Concrete_Calculator.this.factor5.setText("2.2046");
                    Slope_Beam_Concrete_Calculator.this.concreteWe3.setText("lb");
                    Slope_Beam_Concrete_Calculator.this.cementWe3.setText("lb");
                    Slope_Beam_Concrete_Calculator.this.sandWe3.setText("lb");
                    Slope_Beam_Concrete_Calculator.this.aggregateWe3.setText("lb");
                    Slope_Beam_Concrete_Calculator.this.steelWe3.setText("lb");
                    Slope_Beam_Concrete_Calculator.this.admixtureWe3.setText("lb");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.n_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Slope_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.color44);
                    // Tonnes: kilograms divided by 1000, so 2208 kg shows as 2.21.
                    Slope_Beam_Concrete_Calculator.this.factor5.setText("0.001");
                    Slope_Beam_Concrete_Calculator.this.concreteWe3.setText("tonne");
                    Slope_Beam_Concrete_Calculator.this.cementWe3.setText("tonne");
                    Slope_Beam_Concrete_Calculator.this.sandWe3.setText("tonne");
                    Slope_Beam_Concrete_Calculator.this.aggregateWe3.setText("tonne");
                    Slope_Beam_Concrete_Calculator.this.steelWe3.setText("tonne");
                    Slope_Beam_Concrete_Calculator.this.admixtureWe3.setText("tonne");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });
        this.n_us_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Slope_Beam_Concrete_Calculator.this.n_us_ton.setBackgroundResource(R.color.sel_color44);
                    Slope_Beam_Concrete_Calculator.this.n_kg.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_lb.setBackgroundResource(R.color.color44);
                    Slope_Beam_Concrete_Calculator.this.n_ton.setBackgroundResource(R.color.color44);
                    // US tons: 2208 × 0.001102 ≈ 2.43.
                    Slope_Beam_Concrete_Calculator.this.factor5.setText("0.001102");
                    Slope_Beam_Concrete_Calculator.this.concreteWe3.setText("US ton");
                    Slope_Beam_Concrete_Calculator.this.cementWe3.setText("US ton");
                    Slope_Beam_Concrete_Calculator.this.sandWe3.setText("US ton");
                    Slope_Beam_Concrete_Calculator.this.aggregateWe3.setText("US ton");
                    Slope_Beam_Concrete_Calculator.this.steelWe3.setText("US ton");
                    Slope_Beam_Concrete_Calculator.this.admixtureWe3.setText("US ton");
                    Slope_Beam_Concrete_Calculator.this.calculate.performClick();
                } catch (Exception unused) {
                }
            }
        });

        // The currency symbol is kept in the default SharedPreferences under save_currency_symbol,
        // with an empty string when it has never been set.
        final EditText saveCurrencyText = (EditText) findViewById(R.id.save_currency);
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        saveCurrencyText.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        // Every edit is saved through CalcHelper.saveText, so the symbol is kept without a save
        // button.
        saveCurrencyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CalcHelper.saveText(editable, defaultSharedPreferences.edit(), "save_currency_symbol");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // The six currency cells are filled once with the symbol as it is now. Later edits reach
        // them only when the screen is created again.
        String obj = saveCurrencyText.getText().toString();
        this.concreteCo3.setText(obj);
        this.aggregateCo3.setText(obj);
        this.sandCo3.setText(obj);
        this.cementCo3.setText(obj);
        this.steelCo3.setText(obj);
        this.formworkCo3.setText(obj);

        // Builds a plain-text summary of the inputs and results and hands it to any app that
        // accepts ACTION_SEND with text/plain.
        this.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This check covers L, w, the three ratio parts, bag weight, dry volume factor
                    // and water ratio. When they are filled, the text uses whatever the result
                    // views hold at that moment.
                    if (Slope_Beam_Concrete_Calculator.this.enterValue.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.enterValue2.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.cement.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.sand.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.aggregate.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.dryVolume.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("")) {
                        Toast.makeText(Slope_Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The summary lists the element name, four dimensions with their units, the
                    // ratio, quantity, bag price and water ratio, then each result as label :
                    // value - unit, and ends with a store line built from the package name.
                    String str = Slope_Beam_Concrete_Calculator.this.textName.getText().toString() + "\n" + Slope_Beam_Concrete_Calculator.this.lengthLabel.getText().toString() + " " + Slope_Beam_Concrete_Calculator.this.enterValue.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.spinner1.getSelectedItem().toString() + "\n" + Slope_Beam_Concrete_Calculator.this.widthLabel.getText().toString() + " " + Slope_Beam_Concrete_Calculator.this.enterValue2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.spinner2.getSelectedItem().toString() + "\n" + Slope_Beam_Concrete_Calculator.this.thick1Label.getText().toString() + " " + Slope_Beam_Concrete_Calculator.this.enterValue3.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.spinner3.getSelectedItem().toString() + "\n" + Slope_Beam_Concrete_Calculator.this.thick2Label.getText().toString() + " " + Slope_Beam_Concrete_Calculator.this.enterValue4.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.spinner4.getSelectedItem().toString() + "\nConcrete ratio : " + Slope_Beam_Concrete_Calculator.this.cement.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.sand.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.aggregate.getText().toString() + "\nQuantity : " + Slope_Beam_Concrete_Calculator.this.quantity.getText().toString() + ", cement bag price : " + Slope_Beam_Concrete_Calculator.this.cementBagPrice.getText().toString() + ", water cement ratio " + Slope_Beam_Concrete_Calculator.this.waterCementRatio.getText().toString() + "\n\t\t\t\tResults\t\t\n" + Slope_Beam_Concrete_Calculator.this.concreteVolume1.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.concreteVolume2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.concreteVolume3.getText().toString() + ". \n" + Slope_Beam_Concrete_Calculator.this.cementVolume1.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.cementVolume2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.cementVolume3.getText().toString() + ". \n" + Slope_Beam_Concrete_Calculator.this.sandVolume1.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.sandVolume2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.sandVolume3.getText().toString() + ". \n" + Slope_Beam_Concrete_Calculator.this.aggregateVolume1.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.aggregateVolume2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.aggregateVolume3.getText().toString() + ". \n" + Slope_Beam_Concrete_Calculator.this.waterVolume1.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.waterVolume2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.waterVolume3.getText().toString() + ". \n" + Slope_Beam_Concrete_Calculator.this.cementBag1.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.cementBag2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.cementBag3.getText().toString() + ". \n" + Slope_Beam_Concrete_Calculator.this.concreteWeight1.getText().toString() + " : " + Slope_Beam_Concrete_Calculator.this.concreteWeight2.getText().toString() + " - " + Slope_Beam_Concrete_Calculator.this.concreteWeight3.getText().toString() + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id=" + Slope_Beam_Concrete_Calculator.this.getPackageName() + "\n\n";
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", str);
                    intent.setType("text/plain");
                    // Any failure, such as no app handling the intent, is caught and dropped.
                    Slope_Beam_Concrete_Calculator.this.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        // Prints a snapshot of the print_layout view as a bitmap scaled to fit the page, after the
        // same field check as share.
        this.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (Slope_Beam_Concrete_Calculator.this.enterValue.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.enterValue2.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.cement.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.sand.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.aggregate.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.cementBagWeight.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.dryVolume.getText().toString().equals("") || Slope_Beam_Concrete_Calculator.this.waterCementRatio.getText().toString().equals("")) {
                        Toast.makeText(Slope_Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Hides the keyboard first so that it is not drawn over the captured view; a
                    // null focus is caught here.
                    try {
                        ((InputMethodManager) Slope_Beam_Concrete_Calculator.this.getSystemService("input_method")).hideSoftInputFromWindow(Slope_Beam_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception unused) {
                    }
                    View printLayout = Slope_Beam_Concrete_Calculator.this.getWindow().getDecorView().findViewById(R.id.print_layout);
                    // The bitmap has the view's current size. A view not yet laid out has zero
                    // width or height, which makes createBitmap throw, and the outer catch then
                    // ends the print without a message.
                    Bitmap createBitmap = Bitmap.createBitmap(printLayout.getWidth(), printLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    printLayout.draw(new Canvas(createBitmap));
                    PrintHelper printBitmap = new PrintHelper(Slope_Beam_Concrete_Calculator.this);
                    printBitmap.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    // printBitmap is given a fixed job title and the snapshot, and SCALE_MODE_FIT
                    // keeps the whole layout on one page.
                    printBitmap.printBitmap("Slab Concrete", createBitmap);
                } catch (Exception e) {
                }
            }
        });
        // Shows the up arrow in the toolbar. onOptionsItemSelected maps it to finish.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The home item finishes the activity. For every item, home included, the superclass is still
     * called and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
