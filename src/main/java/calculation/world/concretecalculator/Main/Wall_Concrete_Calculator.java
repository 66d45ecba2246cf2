/*
 * Runs a screen that takes a wall's length, two side dimensions, a quantity and a mix ratio,
 * converts the sizes to metres, and fills a table of volumes, weights, cement bags, formwork area
 * and costs, plus four proportional bars. onCreate binds every view, fills the unit and grade
 * spinners, restores their last positions from SharedPreferences and wires listeners. Nearly every
 * listener ends by calling calculate.performClick(), so the calculate click handler is the one
 * place results are computed. Unit buttons never convert results themselves: they write multiplier
 * text into factor1–factor4 and weightFactor, which each calculation parses again. Cost rates are
 * float preferences in "MyPrefsFile", edited through showPriceDialog, while share and print only
 * read back whatever the result views last showed.
 */
package calculation.world.concretecalculator.Main;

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
import androidx.print.PrintHelper;

import androidx.appcompat.app.AppCompatActivity;

import shared.util.calc.helpers.CalcHelper;

import app.concrete.ui.WallDismissListener;
import app.concrete.ui.WallSaveListener;
import app.concrete.ui.WallSpinner5Listener;
import app.concrete.ui.WallSpinner6Listener;
import app.concrete.ui.WallSpinnerSav1Listener;
import app.concrete.ui.WallSpinnerSav2Listener;
import app.concrete.ui.WallSpinnerSav3Listener;
import app.concrete.ui.WallSpinnerSav4Listener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All views are public fields, bound once in onCreate and then read by the anonymous listeners
 * below. showPriceDialog also hands the activity instance itself to listener classes from
 * app.concrete.ui.
 */
public class Wall_Concrete_Calculator extends AppCompatActivity {
    /**
     * Holds the item last chosen in the grade spinner, as the adapter's item object. It is
     * assigned on every selection, including the "Grade" prompt at position 0.
     */
    public Object selectedGrade;
    /**
     * spinner1, spinner2 and spinner3 choose the units for length, side a and side b, and spinner5
     * chooses the bag-weight unit. Their positions are saved in SharedPreferences, and in the
     * calculate handler they index the conversion arrays.
     */
    public Spinner spinner1;
    public Spinner spinner2;
    public Spinner spinner3;
    public Spinner spinner4;
    public Spinner spinner5;
    public Spinner spinnerGrade;
    public Spinner steelWe1;
    public TextView lengthLabel;
    public TextView admixtureWe2;
    public TextView admixtureWe3;
    public TextView aggregateCo2;
    public TextView aggregateCo3;
    public TextView aggregateVolume1;
    public TextView aggregateVolume2;
    public TextView aggregateVolume3;
    public TextView aggregateWe2;
    public TextView aggregateWe3;
    public TextView sideALabel;
    public TextView brass;
    public TextView sideBLabel;
    public TextView calculate;
    public TextView cementBag1;
    public TextView cementBag2;
    public TextView cementBag3;
    public TextView cementBagCost2;
    public TextView cementBagCost3;
    public TextView cementCo2;
    public TextView cementCo3;
    public TextView cementVolume1;
    public TextView cementVolume2;
    public TextView cementVolume3;
    public TextView cementWe2;
    public TextView cementWe3;
    public TextView cementWeight2;
    public TextView cementWeight3;
    public TextView concreteCo2;
    public TextView concreteCo3;
    public TextView concreteCost2;
    public TextView concreteCost3;
    public TextView concreteDryVolume2;
    public TextView concreteDryVolume3;
    public TextView concreteVolume1;
    public TextView concreteVolume2;
    public TextView concreteVolume3;
    public TextView concreteWe2;
    public TextView concreteWe3;
    public TextView concreteWeight1;
    public TextView concreteWeight2;
    public TextView concreteWeight3;
    public TextView thicknessLabel;
    /**
     * This is an EditText among the result views: it holds a dry-volume multiplier typed by the
     * user, which the calculation applies to the wet volume and to the metric volume.
     */
    public EditText dryVolume;
    /**
     * factor1 to factor4 hold numeric multipliers as plain text. The volume-unit buttons write
     * them and every calculation parses them again, so their text must always stay parseable as a
     * double.
     */
    public TextView factor1;
    public TextView factor2;
    public TextView factor3;
    public TextView factor4;
    public TextView formworkCo2;
    public TextView formworkCo3;
    public TextView ft;
    public TextView m;
    public TextView nKg;
    public TextView nLb;
    public TextView nTon;
    public TextView nUsTon;
    public TextView print;
    public TextView sandCo2;
    public TextView sandCo3;
    public TextView sandVolume1;
    public TextView sandVolume2;
    public TextView sandVolume3;
    public TextView sandWe2;
    public TextView sandWe3;
    public TextView share;
    public TextView steelCo2;
    public TextView steelCo3;
    public TextView steelWe2;
    public TextView steelWe3;
    public TextView textName;
    public TextView totalCost;
    public TextView waterVolume1;
    public TextView waterVolume2;
    public TextView waterVolume3;
    /**
     * Holds the kg-to-display multiplier as text; the weight buttons set it and every weight row
     * is multiplied by it.
     */
    public TextView weightFactor;
    public TextView yrd;
    public EditText admixture;
    public EditText aggregate;
    public EditText cement;
    public EditText cementBagPrice;
    public EditText cementBagWeight;
    /**
     * enterValue, enterValue2 and enterValue3 take the length, side a and side b. Each is parsed
     * with a leading "0", so an empty field reads as 0 rather than throwing.
     */
    public EditText enterValue;
    public EditText enterValue2;
    public EditText enterValue3;
    public EditText enterValue4;
    public EditText quantity;
    public EditText sand;
    public EditText waterCementRatio;

    /**
     * Hands CalcHelper.concat the pieces of an HTML font tag, with string2 as the color attribute
     * and string as the enclosed text, for later use with Html.fromHtml. In this file it only
     * wraps the volume unit label in black for the bar captions, as in coloredText("m³",
     * "#000000").
     */
    public static String coloredText(String string, String string2) {
        return CalcHelper.concat("<font color=", string2, ">", string, "</font>");
    }

    /**
     * Opens a dialog for editing six unit rates. It is static and takes the activity, so all
     * context work (layout, preferences, adapters) goes through calculator. Each rate field is
     * prefilled from a string preference and each unit spinner from an int in the "sp_sav1" file.
     * Persisting is left to WallSaveListener and the spinner listeners built here. Nothing in this
     * method triggers a recalculation, so new rates show up in the costs only on the next
     * calculate run.
     */
    public static void showPriceDialog(Wall_Concrete_Calculator calculator) {
        Dialog dialog = new Dialog(calculator);
        dialog.setContentView(calculation.world.concretecalculator.R.layout.set_price_layout);
        EditText bagRate = dialog.findViewById(calculation.world.concretecalculator.R.id.bag_rate);
        EditText sandRate = dialog.findViewById(calculation.world.concretecalculator.R.id.sand_rate);
        EditText aggregateRate = dialog.findViewById(calculation.world.concretecalculator.R.id.aggregate_rate);
        EditText formworkRate = dialog.findViewById(calculation.world.concretecalculator.R.id.formwork_rate);
        EditText concreteRate = dialog.findViewById(calculation.world.concretecalculator.R.id.concrete_rate);
        EditText steelRate = dialog.findViewById(calculation.world.concretecalculator.R.id.steel_rate);
        // Rates are shown here from string keys ending in "2". The calculation reads float keys
        // ending in "1", so the two sets are kept separately.
        SharedPreferences prices = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // getString is given a null default, so a rate that was never saved leaves its field
        // empty, because TextView treats null text as empty.
        String bagPrice = prices.getString("s_bag2", null);
        String sandPrice = prices.getString("s_sand2", null);
        String aggregatePrice = prices.getString("s_aggregate2", null);
        String concretePrice = prices.getString("s_concrete2", null);
        String formworkPrice = prices.getString("s_formwork2", null);
        String steelPrice = prices.getString("s_steel2", null);
        bagRate.setText(bagPrice);
        sandRate.setText(sandPrice);
        aggregateRate.setText(aggregatePrice);
        formworkRate.setText(formworkPrice);
        concreteRate.setText(concretePrice);
        steelRate.setText(steelPrice);
        Spinner bagUnit = dialog.findViewById(calculation.world.concretecalculator.R.id.sp_bag_rate);
        Spinner sandUnit = dialog.findViewById(calculation.world.concretecalculator.R.id.sp_sand_rate);
        Spinner aggregateUnit = dialog.findViewById(calculation.world.concretecalculator.R.id.sp_aggregate_rate);
        Spinner formworkUnit = dialog.findViewById(calculation.world.concretecalculator.R.id.sp_formwork_rate);
        Spinner concreteUnit = dialog.findViewById(calculation.world.concretecalculator.R.id.sp_concrete_rate);
        Spinner steelUnit = dialog.findViewById(calculation.world.concretecalculator.R.id.sp_steel_rate);
        TextView savePrice = dialog.findViewById(calculation.world.concretecalculator.R.id.save_price);
        // Steel is the only rate priced by weight, so its spinner alone gets the four weight-unit
        // labels passed to CalcHelper.priceUnits.
        ArrayList weightList = CalcHelper.priceUnits("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter weightAdapter = new ArrayAdapter(calculator, calculation.world.concretecalculator.R.layout.spinner_item, weightList);
        weightAdapter.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        steelUnit.setAdapter(weightAdapter);
        // This one volume adapter is reused for the sand, aggregate and concrete spinners. All
        // three therefore show the same four entries in the same order, and a saved index means
        // the same unit for each.
        ArrayList volumeList = new ArrayList();
        volumeList.add("per m³");
        volumeList.add("per ft³");
        volumeList.add("per yrd³");
        volumeList.add("per brass");
        ArrayAdapter volumeAdapter = new ArrayAdapter(calculator, calculation.world.concretecalculator.R.layout.spinner_item, volumeList);
        volumeAdapter.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        // Formwork is the only rate listed per area, matching the square-metre area that the
        // calculation multiplies by the s_formwork1 rate.
        ArrayList areaList = CalcHelper.areaUnits("per m²", "per ft²", "per yrd²");
        ArrayAdapter areaAdapter = new ArrayAdapter(calculator, calculation.world.concretecalculator.R.layout.spinner_item, areaList);
        areaAdapter.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        // The bag rate gets its own single-label list from CalcHelper.bagUnits, since cement cost
        // is counted per bag and not per volume or weight.
        ArrayList bagList = CalcHelper.bagUnits("per bag");
        ArrayAdapter bagAdapter = new ArrayAdapter(calculator, calculation.world.concretecalculator.R.layout.spinner_item, bagList);
        bagAdapter.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        bagUnit.setAdapter(bagAdapter);
        sandUnit.setAdapter(volumeAdapter);
        aggregateUnit.setAdapter(volumeAdapter);
        concreteUnit.setAdapter(volumeAdapter);
        formworkUnit.setAdapter(areaAdapter);
        // A one-element array lets one holder be passed to every unit-spinner listener and still
        // be reassigned below. All six listener constructors receive this same array object. Each
        // restored position is read from the "sp_sav1" file under its own key, sp_sav1 through
        // sp_sav6, and defaults to the first entry when the key was never written.
        SharedPreferences[] selections = {calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        bagUnit.setSelection(selections[0].getInt("sp_sav1", 0));
        bagUnit.setOnItemSelectedListener(new WallSpinnerSav1Listener(calculator, selections));
        selections[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        sandUnit.setSelection(selections[0].getInt("sp_sav2", 0));
        sandUnit.setOnItemSelectedListener(new WallSpinnerSav2Listener(calculator, selections));
        selections[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        aggregateUnit.setSelection(selections[0].getInt("sp_sav3", 0));
        aggregateUnit.setOnItemSelectedListener(new WallSpinnerSav3Listener(calculator, selections));
        selections[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        formworkUnit.setSelection(selections[0].getInt("sp_sav4", 0));
        formworkUnit.setOnItemSelectedListener(new WallSpinnerSav4Listener(calculator, selections));
        selections[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        concreteUnit.setSelection(selections[0].getInt("sp_sav5", 0));
        concreteUnit.setOnItemSelectedListener(new WallSpinner5Listener(calculator, selections));
        selections[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        steelUnit.setSelection(selections[0].getInt("sp_sav6", 0));
        steelUnit.setOnItemSelectedListener(new WallSpinner6Listener(calculator, selections));
        // WallSaveListener receives every unit spinner and every rate field together, so a tap on
        // save_price can read the current rates and their chosen units in one place.
        savePrice.setOnClickListener(new WallSaveListener(calculator, bagUnit, sandUnit, aggregateUnit, formworkUnit, concreteUnit, steelUnit, bagRate, sandRate, aggregateRate, formworkRate, concreteRate, steelRate));
        Button close = dialog.findViewById(calculation.world.concretecalculator.R.id.close);
        // Closing goes through WallDismissListener with both the activity and this dialog, because
        // the dialog is local to this method and kept nowhere else.
        close.setOnClickListener(new WallDismissListener(calculator, dialog));
        Window window = dialog.getWindow();
        // Passing -1 for width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog
        // fills the window. It is set before show() so that the first display already uses that
        // size.
        window.setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Back only finishes the activity, the same as the toolbar home item handled in
     * onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Binds views, builds the adapters and attaches every listener. The spinner, grade and
     * unit-button listeners all end in calculate.performClick(), so the calculate handler attached
     * further down is what actually produces the results. Spinner positions are restored from
     * their own preference files before their listeners are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(calculation.world.concretecalculator.R.layout.concrete_calculation_design);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = findViewById(calculation.world.concretecalculator.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        // The four generic label views a to d are retitled for a wall. The share handler later
        // reads lengthLabel, sideALabel and sideBLabel back as captions in the shared text.
        lengthLabel = findViewById(calculation.world.concretecalculator.R.id.a);
        lengthLabel.setText("Length L :");
        sideALabel = findViewById(calculation.world.concretecalculator.R.id.b);
        sideALabel.setText("Side a :");
        sideBLabel = findViewById(calculation.world.concretecalculator.R.id.c);
        sideBLabel.setText("Side b :");
        thicknessLabel = findViewById(calculation.world.concretecalculator.R.id.d);
        thicknessLabel.setText("Thickness t :");
        ((ImageView) findViewById(calculation.world.concretecalculator.R.id.image_icon)).setBackgroundResource(calculation.world.concretecalculator.R.drawable.beam1);
        textName = findViewById(calculation.world.concretecalculator.R.id.text_name);
        textName.setText("Wall Concrete");
        // Result rows come in triples: views ending in 1 carry the captions, views ending in 2 get
        // the computed numbers, and views ending in 3 get the unit or currency label.
        totalCost = (TextView)findViewById(calculation.world.concretecalculator.R.id.total_cost);
        TextView concreteWe12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_we1);
        concreteWe2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_we2);
        concreteWe3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_we3);
        TextView cementWe12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_we1);
        cementWe2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_we2);
        cementWe3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_we3);
        TextView sandWe12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_we1);
        sandWe2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_we2);
        sandWe3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_we3);
        TextView aggregateWe12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_we1);
        aggregateWe2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_we2);
        aggregateWe3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_we3);
        steelWe2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.steel_we2);
        steelWe3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.steel_we3);
        TextView admixtureWe12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.admixture_we1);
        admixtureWe2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.admixture_we2);
        admixtureWe3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.admixture_we3);
        TextView concreteCo12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_co1);
        concreteCo2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_co2);
        concreteCo3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_co3);
        TextView cementCo12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_co1);
        cementCo2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_co2);
        cementCo3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_co3);
        TextView sandCo12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_co1);
        sandCo2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_co2);
        sandCo3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_co3);
        TextView aggregateCo12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_co1);
        aggregateCo2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_co2);
        aggregateCo3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_co3);
        TextView steelCo12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.steel_co1);
        steelCo2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.steel_co2);
        steelCo3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.steel_co3);
        TextView formworkCo12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.formwork_co1);
        formworkCo2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.formwork_co2);
        formworkCo3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.formwork_co3);
        // steelWe1 is a Spinner, unlike its TextView neighbours. Its selected position picks the
        // steel fraction used for both the steel weight and the steel cost.
        steelWe1 =(Spinner)findViewById(calculation.world.concretecalculator.R.id.steel_we1);
        nKg = (TextView)findViewById(calculation.world.concretecalculator.R.id.n_kg);
        nLb = (TextView)findViewById(calculation.world.concretecalculator.R.id.n_lb);
        nTon =(TextView)findViewById(calculation.world.concretecalculator.R.id.n_ton);
        nUsTon =(TextView)findViewById(calculation.world.concretecalculator.R.id.n_us_ton);
        // The calculation parses these texts with Double.valueOf or Double.parseDouble. The unit
        // buttons write values such as "35.315d", and the trailing d is a Java double suffix that
        // both methods accept, so "1d" parses as 1.0.
        factor1 = findViewById(calculation.world.concretecalculator.R.id.c21);
        factor2 = findViewById(calculation.world.concretecalculator.R.id.c22);
        factor3 = findViewById(calculation.world.concretecalculator.R.id.c23);
        factor4 = findViewById(calculation.world.concretecalculator.R.id.c24);
        weightFactor = findViewById(calculation.world.concretecalculator.R.id.c25);
        TextView c26 = findViewById(calculation.world.concretecalculator.R.id.c26);
        TextView c27 = findViewById(calculation.world.concretecalculator.R.id.c27);
        m = findViewById(calculation.world.concretecalculator.R.id.m);
        ft = findViewById(calculation.world.concretecalculator.R.id.ft);
        yrd = findViewById(calculation.world.concretecalculator.R.id.yrd);
        brass = findViewById(calculation.world.concretecalculator.R.id.brass);
        admixture = findViewById(calculation.world.concretecalculator.R.id.admixture);
        enterValue = (EditText)findViewById(calculation.world.concretecalculator.R.id.enter_value);
        enterValue2 = (EditText)findViewById(calculation.world.concretecalculator.R.id.enter_value2);
        enterValue3 = (EditText)findViewById(calculation.world.concretecalculator.R.id.enter_value3);
        enterValue4 = (EditText)findViewById(calculation.world.concretecalculator.R.id.enter_value4);
        cement = (EditText)findViewById(calculation.world.concretecalculator.R.id.cement);
        sand = (EditText)findViewById(calculation.world.concretecalculator.R.id.sand);
        aggregate = (EditText)findViewById(calculation.world.concretecalculator.R.id.aggregate);
        cementBagWeight = (EditText)findViewById(calculation.world.concretecalculator.R.id.cement_bag_weight);
        dryVolume = (EditText)findViewById(calculation.world.concretecalculator.R.id.dry_volume);
        quantity = (EditText)findViewById(calculation.world.concretecalculator.R.id.quantity);
        cementBagPrice = (EditText)findViewById(calculation.world.concretecalculator.R.id.cement_bag_price);
        waterCementRatio = (EditText)findViewById(calculation.world.concretecalculator.R.id.water_cement_ratio);
        share = (TextView)findViewById(calculation.world.concretecalculator.R.id.share);
        calculate = (TextView)findViewById(calculation.world.concretecalculator.R.id.calculate);
        print = (TextView)findViewById(calculation.world.concretecalculator.R.id.print);
        concreteVolume1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_volume1);
        cementVolume1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_volume1);
        sandVolume1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_volume1);
        aggregateVolume1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_volume1);
        waterVolume1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.water_volume1);
        cementBag1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_bag1);
        TextView cementBagCost12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_bag_cost1);
        TextView concreteCost12 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_cost1);
        concreteWeight1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_weight1);
        TextView concreteDryVolume1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_dry_volume1);
        TextView cementWeight1 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_weight1);
        concreteVolume2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_volume2);
        cementVolume2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_volume2);
        sandVolume2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_volume2);
        aggregateVolume2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_volume2);
        waterVolume2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.water_volume2);
        cementBag2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_bag2);
        cementBagCost2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_bag_cost2);
        concreteCost2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_cost2);
        concreteWeight2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_weight2);
        concreteDryVolume2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_dry_volume2);
        cementWeight2 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_weight2);
        concreteVolume3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_volume3);
        cementVolume3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_volume3);
        sandVolume3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.sand_volume3);
        aggregateVolume3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.aggregate_volume3);
        waterVolume3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.water_volume3);
        cementBag3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_bag3);
        cementBagCost3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_bag_cost3);
        concreteCost3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_cost3);
        concreteWeight3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_weight3);
        concreteDryVolume3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.concrete_dry_volume3);
        cementWeight3 = (TextView)findViewById(calculation.world.concretecalculator.R.id.cement_weight3);
        spinnerGrade = (Spinner)findViewById(calculation.world.concretecalculator.R.id.spinner_grade);
        // The prompt comes first and M5 to M25 follow. The switch in the listener below counts on
        // this order when it maps each position to a cement:sand:aggregate ratio.
        ArrayList gradeList=CalcHelper.stringList("Grade","M5","M7.5","M10","M15");
        gradeList.add("M20");
        gradeList.add("M25");
        ArrayAdapter ap3 = new ArrayAdapter(this,calculation.world.concretecalculator.R.layout.spinner_item_black,gradeList);
        ap3.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        spinnerGrade.setAdapter(ap3);
        spinnerGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Position 0, the prompt, leaves the ratio fields as typed. Positions 1 to 6
                // overwrite cement, sand and aggregate and then recalculate. For example, M15 at
                // position 4 writes 1, 2 and 4; with an admixture of 0, and if CalcHelper.sumFour
                // adds its arguments, the dry volume is then split 1/7, 2/7 and 4/7.
                selectedGrade = parent.getItemAtPosition(position);
                switch (position)
                {
                    case 0: {
                        break;
                    }
                    case 1:
                        cement.setText("1");
                        sand.setText("5");
                        aggregate.setText("10");
                        calculate.performClick();
                        break;
                    case 2:
                        cement.setText("1");
                        sand.setText("4");
                        aggregate.setText("8");
                        calculate.performClick();
                        break;
                    case 3:
                        cement.setText("1");
                        sand.setText("3");
                        aggregate.setText("6");
                        calculate.performClick();
                        break;
                    case 4:
                        cement.setText("1");
                        sand.setText("2");
                        aggregate.setText("4");
                        calculate.performClick();
                        break;
                    case 5:
                        cement.setText("1");
                        sand.setText("1.5");
                        aggregate.setText("3");
                        calculate.performClick();
                        break;
                    case 6:
                        cement.setText("1");
                        sand.setText("1");
                        aggregate.setText("2");
                        calculate.performClick();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        // There are only two options. The calculate handler indexes steelPercent {0.01, 0.015} by
        // this spinner's position, so any entry added here needs a matching value in that array.
        ArrayList steelList=new ArrayList();
        steelList.add("1 % Steel");
        steelList.add("1.5 % Steel");
        ArrayAdapter ap4 = new ArrayAdapter(this,calculation.world.concretecalculator.R.layout.spinner_item_black,steelList);
        ap4.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        steelWe1.setAdapter(ap4);
        steelWe1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // A change of steel share only recomputes the results. Its position is not saved,
                // so the spinner starts at its first entry every time the screen is created.
                calculate.performClick();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        spinner1 = (Spinner)findViewById(calculation.world.concretecalculator.R.id.spinner_1);
        // The order m, ft, yrd, inch, cm, mm lines up with the divisors in lengthUnit (1, 3.28084,
        // 1.09361, 39.3701, 100, 1000), which turn the entered length into metres. For example, 12
        // ft gives 12 / 3.28084 ≈ 3.66 m.
        ArrayList lengthList = CalcHelper.stringList("m","ft","yrd","inch","cm");
        lengthList.add("mm");
        ArrayAdapter ap5 = new ArrayAdapter(this,calculation.world.concretecalculator.R.layout.spinner_item,lengthList);
        ap5.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        spinner1.setAdapter(ap5);
        // The holder array lets the anonymous listener reassign its preferences reference. The
        // last chosen position lives in the file "spinner1" under last_val1 and is restored here,
        // with 0 (m) as the default.
        final SharedPreferences[] sp1 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        int x1 = sp1[0].getInt("last_val1", 0);
        spinner1.setSelection(x1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The new position is saved before the recalculation, so the unit is kept after
                // leaving the screen even when calculate stops on incomplete input.
                sp1[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp1[0], "last_val1", position);
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }

        });
        spinner4 = (Spinner)findViewById(calculation.world.concretecalculator.R.id.spinner_4);
        // spinner2 and spinner4 share adapter ap6, so both show the same six length units in the
        // same order.
        spinner2 = (Spinner)findViewById(calculation.world.concretecalculator.R.id.spinner_2);
        ArrayList sideList = CalcHelper.stringList("m","ft","yrd","inch","cm");
        sideList.add("mm");
        ArrayAdapter ap6 = new ArrayAdapter(this,calculation.world.concretecalculator.R.layout.spinner_item,sideList);
        ap6.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        spinner2.setAdapter(ap6);
        spinner4.setAdapter(ap6);
        // Side a's unit is stored in the file "spinner2" under last_val2.
        final SharedPreferences[] sp2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int x2 = sp2[0].getInt("last_val2", 0);
        spinner2.setSelection(x2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                sp2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp2[0], "last_val2", position);
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }

        });
        // spinner4 uses the same "spinner2" file but its own key, last_val4, so the two saved
        // positions never overwrite each other.
        sp2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int x4 = sp2[0].getInt("last_val4", 0);
        spinner4.setSelection(x4);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                sp2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp2[0], "last_val4", position);
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }

        });
        // Thickness units are listed from smallest to largest: mm, cm, inch, ft, yrd, m. The
        // calculate handler reads this spinner's position into u2 and indexes a2Unit, whose
        // divisors run in the same reversed order, for example 200 mm → 200 / 1000 = 0.2 m. The
        // value converted with it is enterValue3.
        spinner3 = (Spinner)findViewById(calculation.world.concretecalculator.R.id.spinner_3);
        ArrayList thicknessList = CalcHelper.stringList("mm","cm","inch","ft","yrd");
        thicknessList.add("m");
        ArrayAdapter ap10 = new ArrayAdapter(this,calculation.world.concretecalculator.R.layout.spinner_item,thicknessList);
        ap10.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        spinner3.setAdapter(ap10);
        // The thickness unit is stored separately in the file "spinner3" under last_val3.
        final SharedPreferences[] sp3 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int x3 = sp3[0].getInt("last_val3", 0);
        spinner3.setSelection(x3);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                sp3[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp3[0], "last_val3", position);
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }

        });
        ArrayList priceList = new ArrayList();
        priceList.add("per m³");
        priceList.add("per ft³");
        priceList.add("per yrd³");
        priceList.add("per brass");
        ArrayAdapter ap11 = new ArrayAdapter(this,calculation.world.concretecalculator.R.layout.spinner_item,priceList);
        ap11.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        final SharedPreferences[] sp4 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        int x5 = sp4[0].getInt("last_val4", 0);
        spinner5 = (Spinner)findViewById(calculation.world.concretecalculator.R.id.spinner_5);
        // This is the unit of the typed bag weight. kgLbUnit in the calculate handler treats index
        // 0 as kilograms and index 1 as pounds, and the chosen label is repeated in the bag row's
        // caption.
        ArrayList weightList = CalcHelper.weightUnits("kg","lb");
        ArrayAdapter ap12 = new ArrayAdapter(this,calculation.world.concretecalculator.R.layout.spinner_item,weightList);
        ap12.setDropDownViewResource(calculation.world.concretecalculator.R.layout.spinner_dropdown_item);
        spinner5.setAdapter(ap12);
        // The bag-weight unit is stored in the file "spinner5" under last_val5.
        final SharedPreferences[] sp5 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int x6 = sp5[0].getInt("last_val5", 0);
        spinner5.setSelection(x6);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                sp5[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sp5[0], "last_val5", position);
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }

        });
        // Opens the rate dialog. Any exception while building it is swallowed, so a failure leaves
        // the screen unchanged with no message.
        TextView setPrice = findViewById(calculation.world.concretecalculator.R.id.set_price);
        setPrice.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                try
                {
                    showPriceDialog(Wall_Concrete_Calculator.this);
                }
                catch (Exception e)
                {
                }
            }
        });
        // Central computation. It runs only when the eleven required fields are all non-empty;
        // otherwise it marks the first empty one. Sizes are converted to metres, volume and area
        // are scaled by the chosen display units, and every result view, the total and the bar
        // heights are rewritten. Any exception, such as text that will not parse as a number, is
        // caught at the end and silently ends the run, leaving the previous results on screen.
        calculate.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    // cementBagPrice and enterValue4 are not part of this check. An empty bag
                    // price is parsed below as 0, so the bag cost simply shows 0.
                    if (!(enterValue.getText().toString().equals("") || enterValue2.getText().toString().equals("") || enterValue3.getText().toString().equals("") ||
                            cement.getText().toString().equals("") || sand.getText().toString().equals("") || aggregate.getText().toString().equals("") ||
                            cementBagWeight.getText().toString().equals("") || dryVolume.getText().toString().equals("") || waterCementRatio.getText().toString().equals("") ||
                            quantity.getText().toString().equals("") || admixture.getText().toString().equals(""))) {
                        // getCurrentFocus() can return null when no view has focus. The resulting
                        // exception is caught here so that the calculation still goes ahead.
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        enterValue.getText().toString();
                        enterValue2.getText().toString();
                        enterValue3.getText().toString();
                        cement.getText().toString();
                        sand.getText().toString();
                        aggregate.getText().toString();
                        cementBagWeight.getText().toString();
                        quantity.getText().toString();
                        cementBagPrice.getText().toString();
                        waterCementRatio.getText().toString();
                        dryVolume.getText().toString();
                        admixture.getText().toString();
                        // u0, u1 and u2 pick the metre divisors for length, side a and side b. u4
                        // picks whether the bag weight is divided as kilograms or pounds.
                        int u0 = spinner1.getSelectedItemPosition();
                        int u1 = spinner2.getSelectedItemPosition();
                        int u2 = spinner3.getSelectedItemPosition();
                        int u3 = spinner4.getSelectedItemPosition();
                        int u4 = spinner5.getSelectedItemPosition();
                        // Prefixing "0" makes an empty field parse as 0 and leaves positive
                        // numbers unchanged, as in "2.5" → "02.5" = 2.5. A leading minus becomes
                        // "0-2", which throws NumberFormatException and ends the run through the
                        // outer catch. The ratio, bag weight, dry factor, water ratio and
                        // admixture fields are parsed without the prefix, and they have already
                        // been checked as non-empty.
                        double lengthValue = Double.parseDouble("0" + enterValue.getText().toString());
                        double sideAValue = Double.parseDouble("0" + enterValue2.getText().toString());
                        double sideBValue = Double.parseDouble("0" + enterValue3.getText().toString());
                        Double.parseDouble("0" + enterValue4.getText().toString());
                        double cementPart = Double.parseDouble(cement.getText().toString());
                        double sandPart = Double.parseDouble(sand.getText().toString());
                        double aggregatePart = Double.parseDouble(aggregate.getText().toString());
                        double bagWeight = Double.parseDouble(cementBagWeight.getText().toString());
                        double dryFactor = Double.parseDouble(dryVolume.getText().toString());
                        double quantityValue = Double.parseDouble("0" + quantity.getText().toString());
                        double bagPrice = Double.parseDouble("0" + cementBagPrice.getText().toString());
                        double waterRatio = Double.parseDouble(waterCementRatio.getText().toString());
                        double admixturePart = Double.parseDouble(admixture.getText().toString());
                        // A concrete rate that was never saved reads as 0, so concreteCost2 then
                        // shows 0.
                        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        float savedConcreteRate = prefs.getFloat("s_concrete1", 0);
                        // volumeFactor turns m³ into the selected display unit (1, 35.315, 1.3075
                        // or 0.353 as written by the m, ft, yrd and brass buttons).
                        // cementWeightFactor scales only the cement-weight row (1, 2.20462, 1 or
                        // 0.001).
                        double volumeFactor = Double.valueOf(factor1.getText().toString());
                        Double.valueOf(factor2.getText().toString()).doubleValue();
                        double cementWeightFactor = Double.valueOf(factor3.getText().toString());
                        // Each array holds the entered value converted to metres for every unit
                        // position. All six are computed and then one is picked by the spinner's
                        // position. a2Unit runs in reverse because spinner3's list starts at mm.
                        double[] lengthUnit = {lengthValue, lengthValue / 3.28084d, lengthValue / 1.09361d, lengthValue / 39.3701d, lengthValue / 100d, lengthValue / 1000d};
                        double[] a1Unit = {sideAValue, sideAValue / 3.28084d, sideAValue / 1.09361d, sideAValue / 39.3701d, sideAValue / 100d, sideAValue / 1000d};
                        double[] a2Unit = {sideBValue / 1000d, sideBValue / 100d, sideBValue / 39.3701d, sideBValue / 3.28084d, sideBValue / 1.09361d, sideBValue};
                        // Bag weight in kilograms: pounds are divided by 2.204, so 94 lb becomes
                        // about 42.65 kg.
                        double[] kgLbUnit = {bagWeight, bagWeight / 2.204d};
                        double length = lengthUnit[u0];
                        double sideA = a1Unit[u1];
                        double sideB = a2Unit[u2];
                        // Metric volume in m³; quantity multiplies every size-based result. For
                        // example, L 4 m, a 0.2 m and b 3 m with quantity 1 give 2.4 m³. An empty
                        // quantity reads as 0 through the prefix, and everything derived from it
                        // then shows 0.
                        double volume = length * sideA * sideB * quantityValue;
                        // wetVolume is used only for display and for the bars. The weights, bags
                        // and costs below start from volume, so they stay metric. With ft
                        // selected, 2.4 m³ is shown as 2.4 × 35.315 ≈ 84.76.
                        double wetVolume = volumeFactor * volume;
                        concreteVolume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(wetVolume)));
                        // The dry factor scales the displayed wet volume. With 1.54 and m
                        // selected, 2.4 becomes 2.4 × 1.54 = 3.696.
                        double dryVolumeValue = dryFactor * wetVolume;
                        concreteDryVolume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(dryVolumeValue)));
                        // The divisor behind every part's share includes the admixture part, so a
                        // non-zero admixture lowers the cement, sand and aggregate shares. If
                        // volumeRatio is 0, the shares become NaN or Infinity instead of throwing,
                        // and those values flow into every later row.
                        double volumeRatio = CalcHelper.sumFour(cementPart, sandPart, aggregatePart, admixturePart);
                        double cementShare = cementPart / volumeRatio;
                        double cementVolume = dryVolumeValue * cementShare;
                        cementVolume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementVolume)));
                        // dryFromVolume is the dry volume in m³, independent of the display unit.
                        // The cement, sand, aggregate and admixture weights, the water and the bag
                        // count all derive from it. For example, 2.4 × 1.54 = 3.696 m³; with a 1/7
                        // cement share and the 1440 multiplier, the cement weight is 3.696 / 7 ×
                        // 1440 ≈ 760.3 kg.
                        double dryFromVolume = dryFactor * volume;
                        double cementWeight = cementShare * dryFromVolume * 1440.0;
                        // cementWeight itself stays unscaled because the water, bags and weight
                        // rows reuse it. Only this row is multiplied by cementWeightFactor.
                        cementWeight2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementWeight * cementWeightFactor)));
                        double sandShare = sandPart / volumeRatio;
                        double sandVolume = dryVolumeValue * sandShare;
                        sandVolume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sandVolume)));

                        double aggFactor = aggregatePart / volumeRatio;
                        double aggregateVolume = dryVolumeValue * aggFactor;
                        aggregateVolume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggregateVolume)));

                        // Water is the metric cement weight times the typed water-cement ratio,
                        // shown with a Liter label. With 760.3 and 0.5 that is about 380.2.
                        waterVolume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementWeight * waterRatio)));
                        waterVolume3.setText("Liter");
                        // The bag count is the metric cement weight divided by the bag weight in
                        // kilograms: 760.3 / 50 ≈ 15.21. A bag weight of 0 gives Infinity rather
                        // than an exception.
                        double bags = cementWeight / kgLbUnit[u4];
                        cementBag2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(bags)));
                        cementBag3.setText("bags");
                        // The caption repeats the typed bag weight and spinner5's unit, as in
                        // "Cement bags (50 kg)", so the count stays tied to the bag size it was
                        // divided by.
                        String s3 = spinner5.getSelectedItem().toString();
                        String u24 = cementBagWeight.getText().toString();
                        cementBag1.setText("Cement bags (" + u24 + " " + s3 + ")");
                        // The bag cost uses the on-screen bag price field, not the s_bag1 rate
                        // used for the cement cost row below. Its currency label is a fixed "$".
                        cementBagCost2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(bags * bagPrice)));
                        cementBagCost3.setText("$");
                        // concreteCost2 uses the s_concrete1 rate times the metric volume.
                        concreteCost2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(savedConcreteRate * volume)));
                        concreteCost3.setText("$");
                        // The area is (2a + 2L) × b + L × a in m², times quantity, and factor4
                        // then scales it for display. For example, L 4, a 0.2 and b 3 give (0.4 +
                        // 8) × 3 + 0.8 = 26 m², shown as about 279.86 with ft selected (×
                        // 10.7639).
                        double areaFactor = Double.parseDouble(factor4.getText().toString());
                        double area = ((sideA * 2.0 + length * 2.0) * sideB + length * sideA) * quantityValue;
                        concreteWeight2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(areaFactor * area)));
                        // unitWeight converts kilograms to the selected weight unit (1, 2.2046,
                        // 0.001 or 0.001102) and is applied to each weight row. The multipliers
                        // 2400, 1600 and 1750 apply to the metric volume, the sand dry volume and
                        // the aggregate dry volume. For example, 2.4 × 2400 = 5760, shown as 5.76
                        // with tonne selected.
                        double unitWeight = Double.parseDouble(weightFactor.getText().toString());
                        concreteWe2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(2400.0 * volume * unitWeight)));
                        cementWe2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementWeight * unitWeight)));
                        // s23 is the sand dry volume in m³, kept because the sand cost below
                        // reuses it.
                        double s23 = sandShare * dryFromVolume;
                        sandWe2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1600.0 * s23 * unitWeight)));
                        double aggregateDry = aggFactor * dryFromVolume;
                        aggregateWe2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1750.0 * aggregateDry * unitWeight)));
                        // The admixture weight comes from CalcHelper.admixtureAmount, given the
                        // admixture part, the ratio sum, the metric dry volume, the same 1440
                        // multiplier as cement, and unitWeight.
                        double admixtureWeight = CalcHelper.admixtureAmount(admixturePart, volumeRatio, dryFromVolume, 1440.0, unitWeight);
                        admixtureWe2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(admixtureWeight)));
                        // The same steel fraction feeds both the weight here and the steel cost
                        // further down, so both follow the steelWe1 spinner.
                        int steelPosition = steelWe1.getSelectedItemPosition();
                        double[] steelPercent = {0.01, 0.015};
                        double steelWeight = CalcHelper.steelWeight(steelPercent[steelPosition], volume, 7850.0, unitWeight);
                        steelWe2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(steelWeight)));
                        // Cost rates are floats read from keys ending in "1". A key that
                        // was never saved gives 0, so its cost line shows 0. Costs always use
                        // metric quantities (m³, m², kg), whatever unit button is selected.
                        prefs = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        float bagCostRate = prefs.getFloat("s_bag1", 0);
                        float sandRate = prefs.getFloat("s_sand1", 0);
                        float aggregateRate = prefs.getFloat("s_aggregate1", 0);
                        float concreteRate = prefs.getFloat("s_concrete1", 0);
                        float formworkRate = prefs.getFloat("s_formwork1", 0);
                        float steelRate = prefs.getFloat("s_steel1", 0);
                        // Each cost multiplies a float rate by one quantity: concrete by volume,
                        // cement by bag count, sand and aggregate by their dry volumes, steel by
                        // its unscaled weight and formwork by area. For example, a concrete rate
                        // of 100 with 2.4 m³ gives 240.
                        double concreteCost = concreteRate * volume;
                        concreteCo2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(concreteCost)));
                        double cementCost = bags * bagCostRate;
                        cementCo2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementCost)));
                        double sandCost = sandRate * s23;
                        sandCo2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sandCost)));
                        double aggCost = aggregateRate * aggregateDry;
                        aggregateCo2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggCost)));
                        // Despite its name, steelVolume is a weight in kilograms taken before
                        // unitWeight is applied: 0.01 × 2.4 × 7850 = 188.4. At a rate of 1.2 that
                        // costs 226.08.
                        double steelVolume = steelPercent[steelPosition] * volume * 7850.0;
                        double steelCost = steelRate * steelVolume;
                        steelCo2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(steelCost)));
                        double formworkCost = formworkRate * area;
                        formworkCo2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(formworkCost)));
                        // The total's currency suffix is read from cementCo3, which onCreate
                        // filled from the saved currency symbol.
                        String text_cc_c = cementCo3.getText().toString();
                        // The total is CalcHelper.sumSix over the six cost values, the same
                        // numbers just shown in the six cost rows.
                        double totalAmount = CalcHelper.sumSix(concreteCost, cementCost, sandCost, aggCost, steelCost, formworkCost);
                        totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalAmount) + " " + text_cc_c));
                        ((RelativeLayout) findViewById(calculation.world.concretecalculator.R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Each bar caption is a number followed by the volume unit label wrapped
                        // in a black font tag, which Html.fromHtml turns into styled text.
                        String color = coloredText(concreteVolume3.getText().toString(), "#000000");
                        TextView line1_text = findViewById(calculation.world.concretecalculator.R.id.line1_text);
                        TextView line2 = findViewById(calculation.world.concretecalculator.R.id.line2_text);
                        TextView line3 = findViewById(calculation.world.concretecalculator.R.id.line3_text);
                        TextView line4 = findViewById(calculation.world.concretecalculator.R.id.line4_text);
                        TextView cc = findViewById(calculation.world.concretecalculator.R.id.line1);
                        TextView aggregate1 = findViewById(calculation.world.concretecalculator.R.id.line2);
                        TextView sand1 = findViewById(calculation.world.concretecalculator.R.id.line3);
                        TextView cement1 = findViewById(calculation.world.concretecalculator.R.id.line4);
                        // Bar order on screen: line1 is wet concrete, line2 aggregate, line3 sand
                        // and line4 cement. Each caption uses the same display unit as the table.
                        line1_text.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(wetVolume) + " " + color));
                        line2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggregateVolume) + " " + color));
                        line3.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sandVolume) + " " + color));
                        line4.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementVolume) + " " + color));
                        // The percentage base includes the wet volume as well as the three dry
                        // part volumes. Each bar's height in pixels is its percentage times 8,
                        // truncated, so 25 % gives 200 px. A base of 0 makes every percentage NaN,
                        // and casting NaN to int gives 0.
                        double cc1_final = CalcHelper.sumFour(wetVolume, cementVolume, sandVolume, aggregateVolume);
                        double cc1d = wetVolume / cc1_final * 100d;
                        double cc1D = aggregateVolume / cc1_final * 100d;
                        double sei = sandVolume / cc1_final * 100d;
                        double cement_polymer = cementVolume / cc1_final * 100d;
                        ViewGroup.LayoutParams cc1L = cc.getLayoutParams();
                        cc1L.height = (int) (cc1d * 8d);
                        cc.setLayoutParams(cc1L);
                        ViewGroup.LayoutParams aggregate1L = aggregate1.getLayoutParams();
                        aggregate1L.height = (int) (cc1D * 8d);
                        aggregate1.setLayoutParams(aggregate1L);
                        ViewGroup.LayoutParams sand1L = sand1.getLayoutParams();
                        sand1L.height = (int) (sei * 8d);
                        sand1.setLayoutParams(sand1L);
                        ViewGroup.LayoutParams cement1L = cement1.getLayoutParams();
                        cement1L.height = (int) (cement_polymer * 8d);
                        cement1.setLayoutParams(cement1L);
                        return;
                    }
                    // Reached only when a required field is empty. Each check sets an error on one
                    // field and returns, so one click marks at most one field, starting with
                    // quantity.
                    if (TextUtils.isEmpty(quantity.getText().toString())) {
                        quantity.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(enterValue.getText().toString())) {
                        enterValue.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(enterValue2.getText().toString())) {
                        enterValue2.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(enterValue3.getText().toString())) {
                        enterValue3.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(cement.getText().toString())) {
                        cement.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(sand.getText().toString())) {
                        sand.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(aggregate.getText().toString())) {
                        aggregate.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(cementBagWeight.getText().toString())) {
                        cementBagWeight.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(dryVolume.getText().toString())) {
                        dryVolume.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(waterCementRatio.getText().toString())) {
                        waterCementRatio.setError("Enter Value");
                        return;
                    }
                    if (TextUtils.isEmpty(admixture.getText().toString())) {
                        admixture.setError("Enter Value");
                    }
                }
                catch (Exception e) {}
                // Every exception from parsing or computing ends here with no message, so a bad
                // entry shows up only as results that stop updating.
                return;
            }
        });
        // m starts highlighted, but its click is not performed here, so the factor views keep
        // their initial text until one of the unit buttons is tapped.
        m.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
        // Each volume-unit button highlights itself, resets the other three, writes its
        // multipliers and unit labels, then recalculates. All four set the same views, so no label
        // from the previous unit is left behind.
        m.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    m.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    ft.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    yrd.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    brass.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    // Metric: every factor is 1, so displayed values equal the metric results.
                    factor1.setText("1d");
                    factor2.setText("1d");
                    factor3.setText("1d");
                    factor4.setText("1d");
                    concreteVolume3.setText("m\u00b3");
                    concreteDryVolume3.setText("m\u00b3");
                    cementVolume3.setText("m\u00b3");
                    sandVolume3.setText("m\u00b3");
                    aggregateVolume3.setText("m\u00b3");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("m\u00b2");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        ft.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    ft.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    m.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    yrd.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    brass.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    // There are about 35.315 ft³ per m³ and 10.7639 ft² per m². The cement-weight
                    // row switches to lb through 2.20462.
                    factor1.setText("35.315d");
                    factor2.setText("3.281d");
                    factor3.setText("2.20462d");
                    factor4.setText("10.7639");
                    concreteVolume3.setText("ft\u00b3");
                    concreteDryVolume3.setText("ft\u00b3");
                    cementVolume3.setText("ft\u00b3");
                    sandVolume3.setText("ft\u00b3");
                    aggregateVolume3.setText("ft\u00b3");
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft\u00b2");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        yrd.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    yrd.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    m.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    ft.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    brass.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    // Volumes and areas switch to yard units, while the cement-weight row stays in
                    // kg with factor 1.
                    factor1.setText("1.3075d");
                    factor2.setText("1.09361d");
                    factor3.setText("1d");
                    factor4.setText("1.196");
                    concreteVolume3.setText("yrd\u00b3");
                    concreteDryVolume3.setText("yrd\u00b3");
                    cementVolume3.setText("yrd\u00b3");
                    sandVolume3.setText("yrd\u00b3");
                    aggregateVolume3.setText("yrd\u00b3");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("yrd\u00b2");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        brass.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    brass.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    m.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    ft.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    yrd.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    // Volumes are multiplied by 0.353 and the cement row by 0.001 with a "ton"
                    // label. The area stays in m² with factor 1.
                    factor1.setText("0.353d");
                    factor2.setText("1d");
                    factor3.setText("0.001d");
                    factor4.setText("1");
                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeight3.setText("ton");
                    concreteWeight3.setText("m\u00b2");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        // kg starts highlighted. The weight buttons change only weightFactor and the six weight
        // labels, then recalculate, so volume, area and cost rows are unaffected.
        nKg.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
        nKg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    nKg.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    nLb.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nTon.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nUsTon.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    weightFactor.setText("1");
                    concreteWe3.setText("kg");
                    cementWe3.setText("kg");
                    sandWe3.setText("kg");
                    aggregateWe3.setText("kg");
                    steelWe3.setText("kg");
                    admixtureWe3.setText("kg");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        nLb.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    nLb.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    nKg.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nTon.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nUsTon.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    // kg to lb: each kilogram value is multiplied by 2.2046.
                    weightFactor.setText("2.2046");
                    concreteWe3.setText("lb");
                    cementWe3.setText("lb");
                    sandWe3.setText("lb");
                    aggregateWe3.setText("lb");
                    steelWe3.setText("lb");
                    admixtureWe3.setText("lb");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        nTon.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    nTon.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    nKg.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nLb.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nUsTon.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    // kg to tonne multiplies by 0.001; the US ton button below uses 0.001102
                    // instead.
                    weightFactor.setText("0.001");
                    concreteWe3.setText("tonne");
                    cementWe3.setText("tonne");
                    sandWe3.setText("tonne");
                    aggregateWe3.setText("tonne");
                    steelWe3.setText("tonne");
                    admixtureWe3.setText("tonne");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        nUsTon.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    nUsTon.setBackgroundResource(calculation.world.concretecalculator.R.color.sel_color44);
                    nKg.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nLb.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    nTon.setBackgroundResource(calculation.world.concretecalculator.R.color.color44);
                    weightFactor.setText("0.001102");
                    concreteWe3.setText("US ton");
                    cementWe3.setText("US ton");
                    sandWe3.setText("US ton");
                    aggregateWe3.setText("US ton");
                    steelWe3.setText("US ton");
                    admixtureWe3.setText("US ton");
                    calculate.performClick();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        // The currency symbol is kept in the default SharedPreferences under save_currency_symbol
        // and restored here, with an empty default.
        EditText save_currency = (EditText)findViewById(calculation.world.concretecalculator.R.id.save_currency);
        SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
        save_currency.setText(sharedPreferences.getString("save_currency_symbol",""));
        save_currency.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is passed to CalcHelper.saveText with a fresh editor, so the symbol
                // is stored as it is typed, without a separate save step.
                CalcHelper.saveText(editable,sharedPreferences.edit(),"save_currency_symbol");
            }

        });
        // The six cost unit labels are filled once, here. A later edit to the symbol is saved, but
        // these labels, and the total's suffix taken from cementCo3, change only the next time the
        // activity is created.
        String currency=save_currency.getText().toString();
        concreteCo3.setText(currency);
        cementCo3.setText(currency);
        aggregateCo3.setText(currency);
        sandCo3.setText(currency);
        steelCo3.setText(currency);
        formworkCo3.setText(currency);
        // Share checks eight fields; enterValue3, quantity and admixture are not among them. The
        // message is built from the current text of labels, inputs and result views, so it carries
        // the last successful calculation rather than a fresh one.
        share.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    if (!(enterValue.getText().toString().equals("")||enterValue2.getText().toString().equals("")||cement.getText().toString().equals("")||sand.getText().toString().equals("")||aggregate.getText().toString().equals("")||cementBagWeight.getText().toString().equals("")||dryVolume.getText().toString().equals("")||waterCementRatio.getText().toString().equals(""))){
                        String equipment=textName.getText().toString();
                        String units=lengthLabel.getText().toString();
                        String v_v_v1=enterValue.getText().toString();
                        String units1=spinner1.getSelectedItem().toString();
                        String units2=sideALabel.getText().toString();
                        String v_v_v2=enterValue2.getText().toString();
                        String units2_v=spinner2.getSelectedItem().toString();
                        String units3=sideBLabel.getText().toString();
                        String v_v_v3=enterValue3.getText().toString();
                        String units3_v=spinner3.getSelectedItem().toString();
                        String v_v_v4=cement.getText().toString();
                        String v_v_v4_1=sand.getText().toString();
                        String v_v_v4_2=aggregate.getText().toString();
                        String v_v_v5=quantity.getText().toString();
                        String text5_v=cementBagPrice.getText().toString();
                        String v_cement_price_ratio1=waterCementRatio.getText().toString();
                        String u1_2=concreteVolume1.getText().toString();
                        String u1_2_v=concreteVolume2.getText().toString();
                        String u1_2_v3=concreteVolume3.getText().toString();
                        String v1_v2=cementVolume1.getText().toString();
                        String v1_v2_v=cementVolume2.getText().toString();
                        String v1_v2_v3=cementVolume3.getText().toString();
                        String cem12sb=sandVolume1.getText().toString();
                        String cem12sb_v=sandVolume2.getText().toString();
                        String cem12sb_v3=sandVolume3.getText().toString();
                        String cem1_sb_c2=aggregateVolume1.getText().toString();
                        String cem1_sb_c2_v=aggregateVolume2.getText().toString();
                        String cem1_sb_c2_v3=aggregateVolume3.getText().toString();
                        String ww1ww2=waterVolume1.getText().toString();
                        String ww1ww2_v=waterVolume2.getText().toString();
                        String ww1ww2_v3=waterVolume3.getText().toString();
                        String v_cement_bags=cementBag1.getText().toString();
                        String c1_c2=cementBag2.getText().toString();
                        String c1_c2_c3=cementBag3.getText().toString();
                        String hw1_hw2=concreteWeight1.getText().toString();
                        String hw1_hw2_hw3=concreteWeight2.getText().toString();
                        String hw1_hw2_hw3_4=concreteWeight3.getText().toString();
                        Intent intent=new Intent();
                        // android.intent.action.SEND with plain text lets the system offer apps
                        // that accept shared text. If none is available, startActivity throws and
                        // the catch below ends the click silently.
                        intent.setAction("android.intent.action.SEND");
                        // The text lists each input caption with its value and unit, then the mix
                        // ratio, quantity, bag price and water ratio. Next comes one "caption :
                        // value - unit" line for each of seven result rows, and finally a store
                        // address built from the package name.
                        intent.putExtra("android.intent.extra.TEXT",equipment+"\n"+units+" "+v_v_v1+" - "+units1+"\n"+units2+" "+v_v_v2+" - "+units2_v+"\n"+units3+" "+v_v_v3+" - "+units3_v+"\n"+"Concrete ratio : "+v_v_v4+" : "+v_v_v4_1+" : "+v_v_v4_2+"\n"+"Quantity : "+v_v_v5+", cement bag price : "+text5_v+", water cement ratio "+v_cement_price_ratio1+"\n"+"\t\t\t\tResults\t\t\n"+u1_2+" : "+u1_2_v+" - "+u1_2_v3+". \n"+v1_v2+" : "+v1_v2_v+" - "+v1_v2_v3+". \n"+cem12sb+" : "+cem12sb_v+" - "+cem12sb_v3+". \n"+cem1_sb_c2+" : "+cem1_sb_c2_v+" - "+cem1_sb_c2_v3+". \n"+ww1ww2+" : "+ww1ww2_v+" - "+ww1ww2_v3+". \n"+v_cement_bags+" : "+c1_c2+" - "+c1_c2_c3+". \n"+hw1_hw2+" : "+hw1_hw2_hw3+" - "+hw1_hw2_hw3_4+". \n"+"\t\t\t\t \t\t\n"+"You can also try it by using Concrete Calculator App \n"+"https://play.google.com/store/apps/details?id="+Wall_Concrete_Calculator.this.getPackageName()+"\n"+"\n");
                        intent.setType("text/plain");
                        startActivity(intent);
                        return;
                    }
                    // With any of the eight fields empty, the user is only told to calculate first
                    // and nothing is shared.
                    Toast.makeText(Wall_Concrete_Calculator.this,"Attention : Perform some calculation first.",Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        // Uses the same eight-field check as share. It renders the print_layout view into a bitmap
        // at its current on-screen size and sends it to PrintHelper, scaled to fit the page. A
        // view that has not been laid out has width or height 0, which makes Bitmap.createBitmap
        // throw, and the catch then drops the click.
        print.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                try {
                    if (!(enterValue.getText().toString().equals("")||enterValue2.getText().toString().equals("")||cement.getText().toString().equals("")||sand.getText().toString().equals("")||aggregate.getText().toString().equals("")||cementBagWeight.getText().toString().equals("")||dryVolume.getText().toString().equals("")||waterCementRatio.getText().toString().equals(""))){
                        try {
                            // The keyboard is hidden before the view is drawn. If nothing has
                            // focus, the exception is caught here and printing still goes ahead.
                            InputMethodManager imm = (InputMethodManager)getSystemService("input_method");
                            View currentFocusedView = getCurrentFocus();
                            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                        }
                        catch (Exception e) {}
                        View scrollView = getWindow().getDecorView().findViewById(calculation.world.concretecalculator.R.id.print_layout);
                        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas bigcanvas = new Canvas(bitmap);
                        scrollView.draw(bigcanvas);
                        PrintHelper printer = new PrintHelper(Wall_Concrete_Calculator.this);
                        printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        printer.printBitmap("Slab Concrete", bitmap);
                        return;
                    }
                    Toast.makeText(Wall_Concrete_Calculator.this,"Attention : Perform some calculation first.",Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    return;
                }
            }
        });
        // Shows the up arrow when an action bar is present. Its press arrives in
        // onOptionsItemSelected as android.R.id.home.
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        return;
    }
    /**
     * The home item finishes the activity. super.onOptionsItemSelected is still called afterwards,
     * and its result is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem v)
    {
        v.getItemId();
        if (v.getItemId() == android.R.id.home)
        {
            this.finish();
        }
        return super.onOptionsItemSelected(v);
    }
}
