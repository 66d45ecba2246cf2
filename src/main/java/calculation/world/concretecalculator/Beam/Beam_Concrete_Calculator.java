/*
 * Computes the concrete, cement, sand, aggregate, water, steel and formwork quantities and costs
 * for a beam of length L and sides a and b, times a quantity, and shows them in result rows and a
 * bar graph. onCreate binds every view and restores each unit spinner's saved position. It wires
 * the grade spinner, unit spinners and unit buttons so that each change ends in
 * calculateButton.performClick(), which reruns the whole calculation. The conversionFactor1 to
 * conversionFactor5 text views carry the selected display factors from the unit buttons to that
 * calculation. Prices are read from the MyPrefsFile store, whose rates the showSetPriceDialog
 * dialog displays, and results can be shared as text or printed as an image.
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

import app.beldator.ui.BeamDialogDismissListener;
import app.beldator.ui.BeamSaveListener;
import app.beldator.ui.BeamSpinnerSlot1Listener;
import app.beldator.ui.BeamSpinnerSlot2Listener;
import app.beldator.ui.BeamSpinnerSlot3Listener;
import app.beldator.ui.BeamSpinnerSlot4Listener;
import app.beldator.ui.BeamSpinnerSlot5Listener;
import app.beldator.ui.BeamSpinnerSlot6Listener;
import app.beldator.ui.InterstitialDismissListener;

import dev.app.base.util.CalcHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Beam_Concrete_Calculator extends AppCompatActivity {
    /**
     * Result rows follow one naming pattern: a field ending in 1 is the row's title, one ending in
     * 2 receives the computed number, and one ending in 3 shows its unit or currency label. The
     * share message joins the three in that order for each row.
     */
    public TextView admixtureMass2;
    public TextView admixtureMass3;
    public TextView aggregateMass2;
    public TextView aggregateMass3;
    public TextView aggregatePrice2;
    public TextView aggregatePrice3;
    public TextView aggregateVolume1;
    public TextView aggregateVolume2;
    public TextView aggregateVolume3;
    /**
     * Volume unit buttons. The selected one gets the sel_color44 background and the others
     * color44, and each click writes the volume, cement weight and area factors before
     * recalculating.
     */
    public TextView brassUnitButton;
    public TextView calculateButton;
    public TextView cementBagCost2;
    public TextView cementBagCost3;
    public TextView cementBags1;
    public TextView cementBags2;
    public TextView cementBags3;
    public TextView cementMass2;
    public TextView cementMass3;
    public TextView cementPrice2;
    public TextView cementPrice3;
    public TextView cementVolume1;
    public TextView cementVolume2;
    public TextView cementVolume3;
    public TextView cementWeight2;
    public TextView cementWeight3;
    public TextView concreteCost2;
    public TextView concreteCost3;
    public TextView concreteDryVolume2;
    public TextView concreteDryVolume3;
    public TextView concreteMass2;
    public TextView concreteMass3;
    public TextView concretePrice2;
    public TextView concretePrice3;
    public TextView concreteVolume1;
    public TextView concreteVolume2;
    public TextView concreteVolume3;
    public TextView concreteWeight1;
    public TextView concreteWeight2;
    public TextView concreteWeight3;
    /**
     * These five text views hold the current display factors as text. The unit buttons write them
     * and the calculate handler parses them, so they must hold strings Double parsing accepts,
     * such as "1d" or "2.2046". Otherwise that parse throws into the catch, and only the rows
     * already written in that run change.
     */
    public TextView conversionFactor1;
    public TextView conversionFactor2;
    public TextView conversionFactor3;
    public TextView conversionFactor4;
    public TextView conversionFactor5;
    public TextView formworkPrice2;
    public TextView formworkPrice3;
    public TextView ftUnitButton;
    /**
     * kgButton, lbButton, tonneButton and usTonButton pick the mass unit. Each one writes only
     * conversionFactor5 and the mass unit labels.
     */
    public TextView kgButton;
    public TextView labelLength;
    public TextView labelSideA;
    public TextView labelSideB;
    public TextView labelThickness;
    public TextView lbButton;
    public TextView mUnitButton;
    public TextView printButton;
    public TextView sandMass2;
    public TextView sandMass3;
    public TextView sandPrice2;
    public TextView sandPrice3;
    public TextView sandVolume1;
    public TextView sandVolume2;
    public TextView sandVolume3;
    public TextView shareButton;
    public TextView steelMass2;
    public TextView steelMass3;
    public TextView steelPrice2;
    public TextView steelPrice3;
    public TextView titleView;
    public TextView tonneButton;
    public TextView totalCostView;
    public TextView usTonButton;
    public TextView waterVolume1;
    public TextView waterVolume2;
    public TextView waterVolume3;
    public TextView yrdUnitButton;
    /**
     * Of these inputs, only length, side a, side b, quantity and the cement bag price are parsed
     * with a leading "0", so an empty value reads as zero. The ratio, bag weight, dry volume,
     * water cement ratio and admixture fields are parsed exactly as typed.
     */
    public EditText admixtureInput;
    public EditText aggregateRatioInput;
    public EditText cementBagCostInput;
    public EditText cementBagWeight;
    public EditText cementRatioInput;
    public EditText dryVolumeInput;
    public EditText lengthInput;
    public EditText quantityInput;
    public EditText sandRatioInput;
    public EditText sideAInput;
    public EditText sideBInput;
    public EditText thicknessInput;
    public EditText waterCementRatioInput;
    /**
     * gradeSpinner fills the mix ratio and steelPercentSpinner picks 1 % or 2 % steel. The five
     * unit spinners index the conversion arrays in the calculation, so the order of their lists is
     * part of the formula.
     */
    public Spinner gradeSpinner;
    public Spinner lengthUnitSpinner;
    public Spinner sideAUnitSpinner;
    public Spinner sideBUnitSpinner;
    public Spinner steelPercentSpinner;
    public Spinner thicknessUnitSpinner;
    public Spinner weightUnitSpinner;
    /**
     * Set to the item last picked in gradeSpinner, including the "Grade" placeholder at position
     * 0, because it is assigned before the switch.
     */
    public Object selectedGrade;
    /**
     * Created only when onCreate finds that the ad interval has passed. Otherwise it stays null,
     * and back or up navigation finishes at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created only in the other branch of the same check, so at most one of the two ad fields is
     * set by each onCreate.
     */
    public AdView bannerAd;

    /**
     * Builds the price dialog. Rate fields show the saved strings s_bag2 to s_steel2, and a
     * missing string leaves its field empty. Each unit spinner reopens on its saved position from
     * the "sp_sav1" file (keys sp_sav1 to sp_sav6), and a missing position selects the first
     * entry. The calculation reads the float keys s_bag1 to s_steel1, not these strings.
     */
    public static void showSetPriceDialog(Beam_Concrete_Calculator calculator) {
        calculator.getClass();
        Dialog dialog = new Dialog(calculator);
        // set_price_layout must contain every id looked up below. A missing id yields null, and
        // the first call on it throws; the set_price click handler catches that, so no dialog
        // appears.
        dialog.setContentView(R.layout.set_price_layout);
        EditText bagRateInput = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText sandRateInput = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText aggregateRateInput = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText formworkRateInput = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText concreteRateInput = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText steelRateInput = (EditText) dialog.findViewById(R.id.steel_rate);
        SharedPreferences prefs = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String savedBagRate = prefs.getString("s_bag2", null);
        String savedSandRate = prefs.getString("s_sand2", null);
        String savedAggregateRate = prefs.getString("s_aggregate2", null);
        String savedConcreteRate = prefs.getString("s_concrete2", null);
        String savedFormworkRate = prefs.getString("s_formwork2", null);
        String savedSteelRate = prefs.getString("s_steel2", null);
        bagRateInput.setText(savedBagRate);
        sandRateInput.setText(savedSandRate);
        aggregateRateInput.setText(savedAggregateRate);
        formworkRateInput.setText(savedFormworkRate);
        concreteRateInput.setText(savedConcreteRate);
        steelRateInput.setText(savedSteelRate);
        Spinner dialogSpinner1 = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner dialogSpinner2 = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner dialogSpinner3 = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner dialogSpinner4 = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner dialogSpinner5 = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        Spinner dialogSpinner6 = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView dialogSave = (TextView) dialog.findViewById(R.id.save_price);
        // The steel spinner lists mass units. The other five spinners get volume, area or bag
        // units below.
        ArrayList<String> weightUnits = CalcHelper.listOfFour("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> adapter1 = new ArrayAdapter(calculator, R.layout.spinner_item, weightUnits);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        dialogSpinner6.setAdapter(adapter1);
        // One volume adapter is shared by the sand, aggregate and concrete spinners. They share
        // the item list while each spinner keeps its own selected position.
        ArrayList<String> volumeUnits = new ArrayList();
        volumeUnits.add("per m³");
        volumeUnits.add("per ft³");
        volumeUnits.add("per yrd³");
        volumeUnits.add("per brass");
        ArrayAdapter<String> adapter2 = new ArrayAdapter(calculator, R.layout.spinner_item, volumeUnits);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Formwork is priced by area, so its spinner lists square units.
        ArrayList<String> areaUnits = CalcHelper.listOfThree("per m²", "per ft²", "per yrd²");
        ArrayAdapter<String> adapter3 = new ArrayAdapter(calculator, R.layout.spinner_item, areaUnits);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // The bag spinner has a single entry, "per bag", so position 0 is its only choice.
        ArrayList<String> bagUnits = CalcHelper.listOfOne("per bag");
        ArrayAdapter<String> adapter4 = new ArrayAdapter(calculator, R.layout.spinner_item, bagUnits);
        adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        dialogSpinner1.setAdapter(adapter4);
        dialogSpinner2.setAdapter(adapter2);
        dialogSpinner3.setAdapter(adapter2);
        dialogSpinner5.setAdapter(adapter2);
        dialogSpinner4.setAdapter(adapter3);

        // A one-element array gives a shared, replaceable slot. Each slot listener below receives
        // this same array, and the slot is filled again with the sp_sav1 store before each spinner
        // is set up.
        SharedPreferences[] spinnerPrefs = new SharedPreferences[1];

        spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        dialogSpinner1.setSelection(spinnerPrefs[0].getInt("sp_sav1", 0));

        dialogSpinner1.setOnItemSelectedListener(new BeamSpinnerSlot1Listener(calculator, spinnerPrefs));

        // Slot 2 repeats the read-then-attach steps of slot 1. Slots 3 to 6 follow with keys
        // sp_sav3 to sp_sav6 in the same file.
        spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        dialogSpinner2.setSelection(spinnerPrefs[0].getInt("sp_sav2", 0));

        dialogSpinner2.setOnItemSelectedListener(new BeamSpinnerSlot2Listener(calculator, spinnerPrefs));

        spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        dialogSpinner3.setSelection(spinnerPrefs[0].getInt("sp_sav3", 0));

        dialogSpinner3.setOnItemSelectedListener(new BeamSpinnerSlot3Listener(calculator, spinnerPrefs));

        spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        dialogSpinner4.setSelection(spinnerPrefs[0].getInt("sp_sav4", 0));

        dialogSpinner4.setOnItemSelectedListener(new BeamSpinnerSlot4Listener(calculator, spinnerPrefs));

        spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        dialogSpinner5.setSelection(spinnerPrefs[0].getInt("sp_sav5", 0));

        dialogSpinner5.setOnItemSelectedListener(new BeamSpinnerSlot5Listener(calculator, spinnerPrefs));

        spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        dialogSpinner6.setSelection(spinnerPrefs[0].getInt("sp_sav6", 0));

        dialogSpinner6.setOnItemSelectedListener(new BeamSpinnerSlot6Listener(calculator, spinnerPrefs));

        // Spinners and rate fields are passed in the same slot order: bag, sand, aggregate,
        // formwork, concrete, steel.
        dialogSave.setOnClickListener(new BeamSaveListener(calculator, dialogSpinner1, dialogSpinner2, dialogSpinner3, dialogSpinner4, dialogSpinner5, dialogSpinner6, bagRateInput, sandRateInput, aggregateRateInput, formworkRateInput, concreteRateInput, steelRateInput));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new BeamDialogDismissListener(calculator, dialog));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window fills the screen in both
        // directions.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Wraps text in an HTML font tag by passing the pieces "<font color=", color, ">", text and
     * "</font>" in that order to CalcHelper.concat. The graph labels pass the result to
     * Html.fromHtml, for example colorize("m³", "#000000") for a black unit.
     */
    public static String colorize(String text, String color) {
        return CalcHelper.concat("<font color=", color, ">", text, "</font>");
    }

    /**
     * Binds the screen and wires every handler. The calculation itself runs only in
     * calculateButton's click handler, which the other controls trigger through performClick().
     */
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.concrete_calculation_design);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        // The time of the last interstitial load is kept under "duration" in the PREFERENCE store.
        // When the key is missing, the default puts it ad_time1 seconds in the past, so the first
        // check compares ad_time1 with ad_time2. If more than ad_time2 seconds have passed, the
        // current time is saved and an interstitial is loaded; otherwise a banner goes into
        // banner_container. Both strings must hold whole numbers, since Long.parseLong here is
        // outside any try.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        long time = System.currentTimeMillis();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long l1 = sharedPreferences.getLong(
                "duration",

                time - timeUnit.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        if (System.currentTimeMillis() - l1 > timeUnit.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_uit));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialDismissListener(this)).build());
        } else {
            bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
            bannerAd.loadAd();
        }
        // The dimension row labels are set in code. The texts of labelLength, labelSideA and
        // labelSideB are also copied into the share message ahead of each input.
        labelLength = (TextView) findViewById(R.id.a);
        labelLength.setText("Length L :");
        labelSideA = (TextView) findViewById(R.id.b);
        labelSideA.setText("Side a :");
        labelSideB = (TextView) findViewById(R.id.c);
        labelSideB.setText("Side b :");
        labelThickness = (TextView) findViewById(R.id.d);
        labelThickness.setText("Thickness t :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.beam1);
        // titleView's text is the first line of the share message.
        titleView = (TextView) findViewById(R.id.text_name);
        titleView.setText("Simple Beam");

        totalCostView = (TextView) findViewById(R.id.total_cost);
        TextView concreteMass1 = (TextView) findViewById(R.id.concrete_we1);
        concreteMass2 = (TextView) findViewById(R.id.concrete_we2);
        concreteMass3 = (TextView) findViewById(R.id.concrete_we3);
        TextView cementMass1 = (TextView) findViewById(R.id.cement_we1);
        cementMass2 = (TextView) findViewById(R.id.cement_we2);
        cementMass3 = (TextView) findViewById(R.id.cement_we3);
        TextView sandMass1 = (TextView) findViewById(R.id.sand_we1);
        sandMass2 = (TextView) findViewById(R.id.sand_we2);
        sandMass3 = (TextView) findViewById(R.id.sand_we3);
        TextView aggregateMass1 = (TextView) findViewById(R.id.aggregate_we1);
        aggregateMass2 = (TextView) findViewById(R.id.aggregate_we2);
        aggregateMass3 = (TextView) findViewById(R.id.aggregate_we3);
        steelMass2 = (TextView) findViewById(R.id.steel_we2);
        steelMass3 = (TextView) findViewById(R.id.steel_we3);
        TextView admixtureMass1 = (TextView) findViewById(R.id.admixture_we1);
        admixtureMass2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureMass3 = (TextView) findViewById(R.id.admixture_we3);
        TextView concretePrice1 = (TextView) findViewById(R.id.concrete_co1);
        concretePrice2 = (TextView) findViewById(R.id.concrete_co2);
        concretePrice3 = (TextView) findViewById(R.id.concrete_co3);
        TextView cementPrice1 = (TextView) findViewById(R.id.cement_co1);
        cementPrice2 = (TextView) findViewById(R.id.cement_co2);
        cementPrice3 = (TextView) findViewById(R.id.cement_co3);
        TextView sandPrice1 = (TextView) findViewById(R.id.sand_co1);
        sandPrice2 = (TextView) findViewById(R.id.sand_co2);
        sandPrice3 = (TextView) findViewById(R.id.sand_co3);
        TextView aggregatePrice1 = (TextView) findViewById(R.id.aggregate_co1);
        aggregatePrice2 = (TextView) findViewById(R.id.aggregate_co2);
        aggregatePrice3 = (TextView) findViewById(R.id.aggregate_co3);
        TextView steelPrice1 = (TextView) findViewById(R.id.steel_co1);
        steelPrice2 = (TextView) findViewById(R.id.steel_co2);
        steelPrice3 = (TextView) findViewById(R.id.steel_co3);
        TextView formworkPrice1 = (TextView) findViewById(R.id.formwork_co1);
        formworkPrice2 = (TextView) findViewById(R.id.formwork_co2);
        formworkPrice3 = (TextView) findViewById(R.id.formwork_co3);
        // steel_we1, the first cell of the steel row, is a spinner here, while the other *_we1
        // cells are text views.
        steelPercentSpinner = (Spinner) findViewById(R.id.steel_we1);
        kgButton = (TextView) findViewById(R.id.n_kg);
        lbButton = (TextView) findViewById(R.id.n_lb);
        tonneButton = (TextView) findViewById(R.id.n_ton);
        usTonButton = (TextView) findViewById(R.id.n_us_ton);
        // c21 to c25 are the factor views that the unit buttons write and the calculation reads.
        conversionFactor1 = (TextView) findViewById(R.id.c21);
        conversionFactor2 = (TextView) findViewById(R.id.c22);
        conversionFactor3 = (TextView) findViewById(R.id.c23);
        conversionFactor4 = (TextView) findViewById(R.id.c24);
        conversionFactor5 = (TextView) findViewById(R.id.c25);
        TextView textView16 = (TextView) findViewById(R.id.c26);
        TextView textView17 = (TextView) findViewById(R.id.c27);
        mUnitButton = (TextView) findViewById(R.id.m);
        ftUnitButton = (TextView) findViewById(R.id.ft);
        yrdUnitButton = (TextView) findViewById(R.id.yrd);
        brassUnitButton = (TextView) findViewById(R.id.brass);

        admixtureInput = (EditText) findViewById(R.id.admixture);

        // enter_value to enter_value4 are the length, side a, side b and thickness fields, in that
        // order.
        lengthInput = (EditText) findViewById(R.id.enter_value);
        sideAInput = (EditText) findViewById(R.id.enter_value2);
        sideBInput = (EditText) findViewById(R.id.enter_value3);
        thicknessInput = (EditText) findViewById(R.id.enter_value4);
        cementRatioInput = (EditText) findViewById(R.id.cement);
        sandRatioInput = (EditText) findViewById(R.id.sand);
        aggregateRatioInput = (EditText) findViewById(R.id.aggregate);
        cementBagWeight = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolumeInput = (EditText) findViewById(R.id.dry_volume);
        quantityInput = (EditText) findViewById(R.id.quantity);

        // cement_bag_price feeds only the cementBagCost row. The cement cost row and the total use
        // the saved s_bag1 price instead.
        cementBagCostInput = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatioInput = (EditText) findViewById(R.id.water_cement_ratio);
        shareButton = (TextView) findViewById(R.id.share);
        calculateButton = (TextView) findViewById(R.id.calculate);
        printButton = (TextView) findViewById(R.id.print);
        concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        cementBags1 = (TextView) findViewById(R.id.cement_bag1);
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
        cementBags2 = (TextView) findViewById(R.id.cement_bag2);
        cementBagCost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        concreteCost2 = (TextView) findViewById(R.id.concrete_cost2);
        concreteWeight2 = (TextView) findViewById(R.id.concrete_weight2);
        concreteDryVolume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        cementWeight2 = (TextView) findViewById(R.id.cement_weight2);
        concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        cementBags3 = (TextView) findViewById(R.id.cement_bag3);
        cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        concreteCost3 = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3 = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3 = (TextView) findViewById(R.id.cement_weight3);
        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        // Position 0, "Grade", is a placeholder. Positions 1 to 6 map to the cases in the listener
        // below, so inserting a grade means renumbering those cases.
        ArrayList<String> spinnerList = CalcHelper.listOfFive("Grade", "M5", "M7.5", "M10", "M15");
        spinnerList.add("M20");
        spinnerList.add("M25");
        final ArrayAdapter gradeAdapter = new ArrayAdapter(this, R.layout.spinner_item_black, spinnerList);
        gradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Beam_Concrete_Calculator.this.selectedGrade = adapterView.getItemAtPosition(i);
                // Each grade fills in its cement : sand : aggregate mix ratio
                switch (i) {
                    // Case 1, M5, gives 1 : 5 : 10. Each later case lowers sand and aggregate,
                    // down to 1 : 1 : 2 for M25 at case 6.
                    case 1:
                        Beam_Concrete_Calculator.this.getClass();
                        Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Beam_Concrete_Calculator.this.sandRatioInput.setText("5");
                        Beam_Concrete_Calculator.this.aggregateRatioInput.setText("10");
                        break;
                    case 2:
                        Beam_Concrete_Calculator.this.getClass();
                        Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Beam_Concrete_Calculator.this.sandRatioInput.setText("4");
                        Beam_Concrete_Calculator.this.aggregateRatioInput.setText("8");
                        break;
                    case 3:
                        Beam_Concrete_Calculator.this.getClass();
                        Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Beam_Concrete_Calculator.this.sandRatioInput.setText("3");
                        Beam_Concrete_Calculator.this.aggregateRatioInput.setText("6");
                        break;
                    case 4:
                        Beam_Concrete_Calculator.this.getClass();
                        Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Beam_Concrete_Calculator.this.sandRatioInput.setText("2");
                        Beam_Concrete_Calculator.this.aggregateRatioInput.setText("4");
                        break;
                    case 5:
                        Beam_Concrete_Calculator.this.getClass();
                        Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Beam_Concrete_Calculator.this.sandRatioInput.setText("1.5");
                        Beam_Concrete_Calculator.this.aggregateRatioInput.setText("3");
                        break;
                    case 6:
                        Beam_Concrete_Calculator.this.getClass();
                        Beam_Concrete_Calculator.this.cementRatioInput.setText("1");
                        Beam_Concrete_Calculator.this.sandRatioInput.setText("1");
                        Beam_Concrete_Calculator.this.aggregateRatioInput.setText("2");
                        break;
                    // The placeholder returns without recalculating, so picking it leaves the
                    // ratio fields and the results as they were.
                    default:
                        return;
                }
                // performClick calls the calculate listener directly, so the results reflect the
                // new ratio before this method returns.
                Beam_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The steel list order must match steelFractions {0.01, 0.02} in the calculation, which
        // the spinner position indexes.
        final ArrayList steelList = new ArrayList();
        steelList.add("1 % Steel");
        steelList.add("2 % Steel");
        final ArrayAdapter steelAdapter = new ArrayAdapter(this, R.layout.spinner_item_black, steelList);
        steelAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelPercentSpinner.setAdapter(steelAdapter);
        steelPercentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Beam_Concrete_Calculator.this.calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        lengthUnitSpinner = (Spinner) findViewById(R.id.spinner_1);
        // Length units are listed in the order the lengths array in the calculation expects: index
        // 0 m, 1 ft, 2 yrd, 3 inch, 4 cm, 5 mm.
        final ArrayList<String> spinnerList2 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        spinnerList2.add("mm");
        final ArrayAdapter lengthAdapter = new ArrayAdapter(this, R.layout.spinner_item, spinnerList2);
        lengthAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        lengthUnitSpinner.setAdapter(lengthAdapter);
        // The store sits in a one-element array so the anonymous listener can reassign it. On each
        // pick, the listener reopens "spinner1", writes the position under last_val1 through
        // CalcHelper.putInt and recalculates.
        final SharedPreferences[] sharedPreferences1 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        int lastVal1 = sharedPreferences1[0].getInt("last_val1", 0);
        lengthUnitSpinner.setSelection(lastVal1);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferences1[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.putInt(sharedPreferences1[0], "last_val1", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Side a and thickness share one adapter and one store, "spinner2", with separate keys
        // last_val2 and last_val4. Their list order matches the sideAs conversion array.
        thicknessUnitSpinner = (Spinner) findViewById(R.id.spinner_4);
        sideAUnitSpinner = (Spinner) findViewById(R.id.spinner_2);
        final ArrayList<String> spinnerList3 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        spinnerList3.add("mm");
        final ArrayAdapter sideAdapter = new ArrayAdapter(this, R.layout.spinner_item, spinnerList3);
        sideAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sideAUnitSpinner.setAdapter(sideAdapter);
        thicknessUnitSpinner.setAdapter(sideAdapter);
        final SharedPreferences[] sharedPreferences2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int lastVal2 = sharedPreferences2[0].getInt("last_val2", 0);
        sideAUnitSpinner.setSelection(lastVal2);
        sideAUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferences2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.putInt(sharedPreferences2[0], "last_val2", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sharedPreferences2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int lastVal4 = sharedPreferences2[0].getInt("last_val4", 0);
        thicknessUnitSpinner.setSelection(lastVal4);
        thicknessUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferences2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.putInt(sharedPreferences2[0], "last_val4", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sideBUnitSpinner = (Spinner) findViewById(R.id.spinner_3);
        // Side b lists its units in reverse, mm first and m last, and the sideBs array in the
        // calculation is built in the same reversed order. Changing one order without the other
        // would change the results. Example: position 0 turns 450 into 0.45 m.
        final ArrayList<String> spinnerList4 = CalcHelper.listOfFive("mm", "cm", "inch", "ft", "yrd");
        spinnerList4.add("m");
        final ArrayAdapter sideBAdapter = new ArrayAdapter(this, R.layout.spinner_item, spinnerList4);
        sideBAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sideBUnitSpinner.setAdapter(sideBAdapter);
        // Side b keeps its own store, "spinner3", with key last_val3, read and written the same
        // way as the other unit spinners.
        final SharedPreferences[] sharedPreferences3 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int lastVal3 = sharedPreferences3[0].getInt("last_val3", 0);
        sideBUnitSpinner.setSelection(lastVal3);
        sideBUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferences3[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.putInt(sharedPreferences3[0], "last_val3", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayList<String> volumeList = new ArrayList();
        volumeList.add("per m³");
        volumeList.add("per ft³");
        volumeList.add("per yrd³");
        volumeList.add("per brass");
        final ArrayAdapter volumeAdapter = new ArrayAdapter(this, R.layout.spinner_item, volumeList);
        volumeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        (new SharedPreferences[]{getSharedPreferences("spinner4", Context.MODE_PRIVATE)})[0].getInt("last_val4", 0);
        weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // Bag weight units: 0 is kg and 1 is lb, matching bagWeights in the calculation. The
        // selected text also appears in the cement bags row title.
        ArrayList<String> weightList = CalcHelper.listOfTwo("kg", "lb");
        ArrayAdapter weightAdapter = new ArrayAdapter(this, R.layout.spinner_item, weightList);
        weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weightUnitSpinner.setAdapter(weightAdapter);
        final SharedPreferences[] sharedPreferences5 = new SharedPreferences[1];
        // The bag weight unit position is saved under last_val5 in "spinner5" and restored here
        // before the listener is attached.
        sharedPreferences5[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
        int selectionPosition = sharedPreferences5[0].getInt("last_val5", 0);
        weightUnitSpinner.setSelection(selectionPosition);
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                sharedPreferences5[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.putInt(sharedPreferences5[0], "last_val5", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ((TextView) findViewById(R.id.set_price)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building the price dialog is swallowed, so the click then
                // does nothing visible.
                try {
                    Beam_Concrete_Calculator.showSetPriceDialog(Beam_Concrete_Calculator.this);
                } catch (Exception ignored) {
                }
            }
        });
        // Runs the whole calculation. It reads every input, converts dimensions to metres, writes
        // each result row, recomputes costs from saved prices and resizes the graph bars. All
        // steps sit inside one try, so a parse error or a missing view ends the run quietly, and
        // only the rows written so far change.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Eleven fields must be non-empty; thickness and the cement bag price are not
                    // checked. When any is empty, the chain below marks only the first empty one
                    // in its own order, quantity first, and returns without recalculating.
                    if (lengthInput.getText().toString().equals("") || sideAInput.getText().toString().equals("") || sideBInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("") || quantityInput.getText().toString().equals("") || admixtureInput.getText().toString().equals("")) {
                        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
                            quantityInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(lengthInput.getText().toString())) {
                            lengthInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(sideAInput.getText().toString())) {
                            sideAInput.setError("Enter Value");
                            return;
                        } else if (TextUtils.isEmpty(sideBInput.getText().toString())) {
                            sideBInput.setError("Enter Value");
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
                        } else if (TextUtils.isEmpty(cementBagWeight.getText().toString())) {
                            cementBagWeight.setError("Enter Value");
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
                        } else {
                            return;
                        }
                    }
                    // getCurrentFocus() can be null when no view has focus. The resulting
                    // exception is caught here, so the calculation still goes on.
                    try {
                        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    lengthInput.getText().toString();
                    sideAInput.getText().toString();
                    sideBInput.getText().toString();
                    cementRatioInput.getText().toString();
                    sandRatioInput.getText().toString();
                    aggregateRatioInput.getText().toString();
                    cementBagWeight.getText().toString();
                    quantityInput.getText().toString();
                    cementBagCostInput.getText().toString();
                    waterCementRatioInput.getText().toString();
                    dryVolumeInput.getText().toString();
                    admixtureInput.getText().toString();
                    // Each spinner position selects one entry from the matching conversion array
                    // below.
                    int lengthUnitIndex = lengthUnitSpinner.getSelectedItemPosition();
                    int sideAUnitIndex = sideAUnitSpinner.getSelectedItemPosition();
                    int sideBUnitIndex = sideBUnitSpinner.getSelectedItemPosition();
                    int thicknessUnitIndex = thicknessUnitSpinner.getSelectedItemPosition();
                    int bagWeightUnitIndex = weightUnitSpinner.getSelectedItemPosition();
                    // Prefixing "0" lets an empty field parse as 0 and leaves other values
                    // unchanged: "" becomes "0", "2.5" becomes "02.5" = 2.5, and ".5" becomes
                    // "0.5". A leading minus sign, as in "0-2", no longer parses and ends the run.
                    double length = Double.parseDouble("0" + lengthInput.getText().toString());
                    double sideA = Double.parseDouble("0" + sideAInput.getText().toString());
                    double sideB = Double.parseDouble("0" + sideBInput.getText().toString());
                    Double.parseDouble("0" + thicknessInput.getText().toString());
                    // These fields are parsed without the prefix. They are known to be non-empty
                    // here, but text such as "." still throws NumberFormatException and stops the
                    // calculation.
                    double cementRatio = Double.parseDouble(cementRatioInput.getText().toString());
                    double sandRatio = Double.parseDouble(sandRatioInput.getText().toString());
                    double aggregateRatio = Double.parseDouble(aggregateRatioInput.getText().toString());
                    double bagWeight = Double.parseDouble(cementBagWeight.getText().toString());
                    double dryVolumeFactor = Double.parseDouble(dryVolumeInput.getText().toString());
                    double quantity = Double.parseDouble("0" + quantityInput.getText().toString());
                    double cementBagPrice = Double.parseDouble("0" + cementBagCostInput.getText().toString());
                    double waterCementRatio = Double.parseDouble(waterCementRatioInput.getText().toString());
                    double admixtureRatio = Double.parseDouble(admixtureInput.getText().toString());
                    // The concrete rate is read here for the concreteCost row and again below for
                    // the cost rows. Both reads use s_concrete1 and wet volume, so the two rows
                    // show the same amount.
                    float savedConcreteRate = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                    // volumeFactor scales metric volumes to the unit picked with the volume
                    // buttons, 1 for m³. cementWeightFactor scales the cement weight row. Both
                    // come from factor views, and Double parsing accepts the trailing "d" the
                    // buttons write.
                    double volumeFactor = Double.valueOf(conversionFactor1.getText().toString());
                    Double.valueOf(conversionFactor2.getText().toString()).doubleValue();
                    double cementWeightFactor = Double.valueOf(conversionFactor3.getText().toString());
                    // Each entry converts the selected unit to metres
                    double[] lengths = {length, length / 3.28084d, length / 1.09361d, length / 39.3701d, length / 100.0d, length / 1000.0d};
                    double[] sideAs = {sideA, sideA / 3.28084d, sideA / 1.09361d, sideA / 39.3701d, sideA / 100.0d, sideA / 1000.0d};
                    // sideBs runs from mm up to m, following the reversed side b spinner list.
                    double[] sideBs = {sideB / 1000.0d, sideB / 100.0d, sideB / 39.3701d, sideB / 3.28084d, sideB / 1.09361d, sideB};
                    // Bag weight is converted to kg: 50 stays 50 at index 0, while 110 at index 1
                    // (lb) gives 110 / 2.204 ≈ 49.9 kg.
                    double[] bagWeights = {bagWeight, bagWeight / 2.204d};
                    double lengthMeters = lengths[lengthUnitIndex];
                    double sideAMeters = sideAs[sideAUnitIndex];
                    double sideBMeters = sideBs[sideBUnitIndex];
                    // Wet volume in m³ is L × a × b × quantity. Example: L = 3 m, a = 0.3 m, b =
                    // 450 mm (index 0, 0.45 m) and quantity 2 give 0.81 m³. A quantity of 0 makes
                    // every volume, mass and cost below 0.
                    double wetVolume = lengths[lengthUnitIndex] * sideAs[sideAUnitIndex] * sideBs[sideBUnitIndex] * quantity;
                    // concreteVolume and the volumes derived from it are in the display unit. With
                    // m³ selected the factor is 1, so 0.81 stays 0.81.
                    double concreteVolume = volumeFactor * wetVolume;
                    // DecimalFormat "#,###.##" groups thousands and keeps at most two decimals, so
                    // 1234.567 shows as 1,234.57. The text then passes through Html.fromHtml
                    // before display.
                    concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume)));
                    // dryVolume applies the typed dry volume factor to the displayed volume. With
                    // a factor of 1.54, 0.81 becomes 1.2474, shown as 1.25.
                    double dryVolume = dryVolumeFactor * concreteVolume;
                    concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryVolume)));
                    // ratioSum comes from CalcHelper.sum over the cement, sand, aggregate and
                    // admixture ratios, and every share below divides by it. If it is 7,
                    // cementShare is 1/7. A ratioSum of 0 would make the shares NaN or infinite.
                    double ratioSum = CalcHelper.sum(cementRatio, sandRatio, aggregateRatio, admixtureRatio);
                    double cementShare = cementRatio / ratioSum;
                    double cementVolume = dryVolume * cementShare;
                    cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
                    // dryVolumeMeters is the dry volume in m³, independent of the volume buttons.
                    // Cement weight, water, bags, masses and costs therefore stay metric whatever
                    // volume unit is shown: 0.81 × 1.54 = 1.2474 m³.
                    double dryVolumeMeters = dryVolumeFactor * wetVolume;
                    // 1440 kg/m³ is the bulk density of cement
                    double cementWeight = cementShare * dryVolumeMeters * 1440.0d;
                    // The cement weight row uses conversionFactor3, which the ft button sets to
                    // 2.20462 and the brass button to 0.001. The cement mass row further down uses
                    // the mass buttons' factor instead. With a share of 1/7, 1.2474 m³ gives about
                    // 256.6 kg.
                    cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * cementWeightFactor)));
                    double sandShare = sandRatio / ratioSum;
                    double sandVolume = dryVolume * sandShare;
                    sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
                    double aggregateShare = aggregateRatio / ratioSum;
                    double aggregateVolume = dryVolume * aggregateShare;
                    aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));
                    // Water is the cement weight in kg times the water cement ratio, labelled in
                    // litres. 256.6 kg at 0.5 gives about 128.3.
                    waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * waterCementRatio)));
                    waterVolume3.setText("Liter");
                    // Bags are cement kg divided by bag kg: 256.6 / 50 ≈ 5.13. A bag weight of 0
                    // makes this infinite, and DecimalFormat then shows the infinity sign.
                    double cementBags = cementWeight / bagWeights[bagWeightUnitIndex];
                    cementBags2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBags)));
                    cementBags3.setText("bags");
                    String bagUnit = weightUnitSpinner.getSelectedItem().toString();
                    String bagWeightText = cementBagWeight.getText().toString();
                    // The title repeats the bag weight as typed and the unit spinner's text, for
                    // example "Cement bags (50 kg)".
                    cementBags1.setText("Cement bags (" + bagWeightText + " " + bagUnit + ")");
                    // This row uses the bag price typed on the main screen, not the saved s_bag1
                    // price. 5.13 bags at a price of 8 come to about 41.
                    cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBags * cementBagPrice)));
                    cementBagCost3.setText("$");
                    // The saved concrete rate is multiplied by the metric wet volume, so the
                    // volume buttons do not change this figure.
                    concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * wetVolume)));
                    concreteCost3.setText("$");
                    double areaFactor = Double.parseDouble(conversionFactor4.getText().toString());
                    // Formwork area in m² is (4 × L × b + a × L) × quantity. With L = 3, b = 0.45,
                    // a = 0.3 and quantity 2, that is (5.4 + 0.9) × 2 = 12.6. It is shown in the
                    // concreteWeight row, scaled by conversionFactor4.
                    double formworkArea = (lengthMeters * sideBMeters * 4.0d + sideAMeters * lengthMeters) * quantity;
                    concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(areaFactor * formworkArea)));
                    double massFactor = Double.parseDouble(conversionFactor5.getText().toString());
                    // Concrete, sand and aggregate masses multiply metric volumes by 2400, 1600
                    // and 1750 and then by massFactor from conversionFactor5. Concrete uses the
                    // wet volume, while sand and aggregate use their dry volume shares. With the
                    // kg factor of 1, 0.81 m³ of concrete gives 1,944.
                    concreteMass2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0d * wetVolume * massFactor)));
                    // Cement mass reuses cementWeight in kg, scaled here by the mass buttons'
                    // factor rather than conversionFactor3.
                    cementMass2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * massFactor)));
                    double sandDryVolume = sandShare * dryVolumeMeters;
                    sandMass2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0d * sandDryVolume * massFactor)));
                    double aggregateDryVolume = aggregateShare * dryVolumeMeters;
                    aggregateMass2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0d * aggregateDryVolume * massFactor)));
                    // The admixture row's value comes from CalcHelper.admixtureMass, given the
                    // admixture ratio, ratioSum, the metric dry volume, 1440 and massFactor.
                    double admixtureMass = CalcHelper.admixtureMass(admixtureRatio, ratioSum, dryVolumeMeters, 1440.0d, massFactor);
                    admixtureMass2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureMass)));
                    // The steel spinner position indexes steelFractions directly, so the two
                    // entries must stay in step with "1 % Steel" and "2 % Steel".
                    int steelIndex = steelPercentSpinner.getSelectedItemPosition();
                    double[] steelFractions = {0.01d, 0.02d};
                    // 7850 kg/m³ is the density of steel
                    double steelMass = CalcHelper.steelMass(steelFractions[steelIndex], wetVolume, 7850.0d, massFactor);
                    steelMass2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelMass)));
                    // Costs multiply the saved prices s_*1 from MyPrefsFile by metric
                    // quantities: cement by bag count, concrete by wet m³, sand and aggregate by
                    // dry m³, steel by kg and formwork by m². The unit buttons do not change any
                    // cost. Missing keys read as 0, so an unset price adds nothing.
                    SharedPreferences prices = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    float bagPrice = prices.getFloat("s_bag1", 0);
                    float sandPrice = prices.getFloat("s_sand1", 0);
                    float aggregatePrice = prices.getFloat("s_aggregate1", 0);
                    float concretePrice = prices.getFloat("s_concrete1", 0);
                    float formworkPrice = prices.getFloat("s_formwork1", 0);
                    float steelPrice = prices.getFloat("s_steel1", 0);
                    double concreteCost = concretePrice * wetVolume;
                    concretePrice2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                    double cementCost = cementBags * bagPrice;
                    cementPrice2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                    double sandCost = sandPrice * sandDryVolume;
                    sandPrice2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));
                    double aggregateCost = aggregatePrice * aggregateDryVolume;
                    aggregatePrice2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCost)));
                    // Steel weight is recomputed here in kg without massFactor, so the steel cost
                    // stays on a per-kg basis whatever mass unit is shown. 1 % of 0.81 m³ × 7850 ≈
                    // 63.6 kg.
                    double steelWeight = steelFractions[steelIndex] * wetVolume * 7850.0d;
                    double steelCost = steelPrice * steelWeight;
                    steelPrice2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCost)));
                    double formworkCost = formworkPrice * formworkArea;
                    formworkPrice2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCost)));
                    // The total's currency label is copied from cementPrice3, which onCreate
                    // filled with the saved currency symbol.
                    String currency = cementPrice3.getText().toString();
                    // CalcHelper.total receives the six cost components. The cementBagCost row,
                    // priced from the main screen field, is not among them.
                    double totalCost = CalcHelper.total(concreteCost, cementCost, sandCost, aggregateCost, steelCost, formworkCost);
                    totalCostView.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalCost) + " " + currency));
                    ((RelativeLayout) findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Each graph label is a value followed by the volume unit, which colorize
                    // wraps in a black font tag.
                    String unitHtml = Beam_Concrete_Calculator.colorize(concreteVolume3.getText().toString(), "#000000");
                    TextView line1Text = (TextView) findViewById(R.id.line1_text);
                    TextView line2Text = (TextView) findViewById(R.id.line2_text);
                    TextView line3Text = (TextView) findViewById(R.id.line3_text);
                    TextView line4Text = (TextView) findViewById(R.id.line4_text);
                    TextView line1 = (TextView) findViewById(R.id.line1);
                    TextView line2 = (TextView) findViewById(R.id.line2);
                    TextView line3 = (TextView) findViewById(R.id.line3);
                    TextView line4 = (TextView) findViewById(R.id.line4);
                    // Labels 1 to 4 show concrete, aggregate, sand and cement in that order, the
                    // same order used for the bar heights below.
                    line1Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume) + " " + unitHtml));
                    line2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + unitHtml));
                    line3Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + unitHtml));
                    line4Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " " + unitHtml));
                    // Each percentage divides by graphTotal, which CalcHelper.sum builds from the
                    // four displayed volumes. If all four are 0 and graphTotal is 0, each division
                    // is 0/0 = NaN, and the int cast then makes that bar height 0.
                    double graphTotal = CalcHelper.sum(concreteVolume, cementVolume, sandVolume, aggregateVolume);
                    double concretePercent = concreteVolume / graphTotal * 100.0d;
                    double aggregatePercent = aggregateVolume / graphTotal * 100.0d;
                    double sandPercent = sandVolume / graphTotal * 100.0d;
                    double cementPercent = cementVolume / graphTotal * 100.0d;
                    // Bar heights are 8 pixels per percent
                    ViewGroup.LayoutParams line1Params = line1.getLayoutParams();
                    // For example, a 30 % share gives a bar 240 pixels high.
                    line1Params.height = (int) (concretePercent * 8.0d);
                    line1.setLayoutParams(line1Params);
                    ViewGroup.LayoutParams line2Params = line2.getLayoutParams();
                    line2Params.height = (int) (aggregatePercent * 8.0d);
                    line2.setLayoutParams(line2Params);
                    ViewGroup.LayoutParams line3Params = line3.getLayoutParams();
                    line3Params.height = (int) (sandPercent * 8.0d);
                    line3.setLayoutParams(line3Params);
                    ViewGroup.LayoutParams line4Params = line4.getLayoutParams();
                    line4Params.height = (int) (cementPercent * 8.0d);
                    line4.setLayoutParams(line4Params);
                } catch (Exception e) {
                }
            }
        });
        // The m button is looked up again and starts selected. Its click restores the metric
        // factors and labels.
        mUnitButton = (TextView) findViewById(R.id.m);
        mUnitButton.setBackgroundResource(R.color.sel_color44);
        mUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mUnitButton.setBackgroundResource(R.color.sel_color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    yrdUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);
                    // All metric factors are "1d", so volumes, cement weight and formwork area
                    // show in m³, kg and m².
                    conversionFactor1.setText("1d");
                    conversionFactor2.setText("1d");
                    conversionFactor3.setText("1d");
                    conversionFactor4.setText("1d");
                    concreteVolume3.setText("m³");
                    concreteDryVolume3.setText("m³");
                    cementVolume3.setText("m³");
                    sandVolume3.setText("m³");
                    aggregateVolume3.setText("m³");
                    cementWeight3.setText("kg");
                    // The formwork area is shown in the concreteWeight row, so this label is an
                    // area unit.
                    concreteWeight3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        ftUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ftUnitButton.setBackgroundResource(R.color.sel_color44);
                    mUnitButton.setBackgroundResource(R.color.color44);
                    yrdUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);
                    // The ft button sets the factors for ft³ volumes, lb cement weight and ft²
                    // formwork area, then recalculates.
                    conversionFactor1.setText("35.315d");
                    conversionFactor2.setText("3.281d");
                    conversionFactor3.setText("2.20462d");
                    conversionFactor4.setText("10.7639");
                    concreteVolume3.setText("ft³");
                    concreteDryVolume3.setText("ft³");
                    cementVolume3.setText("ft³");
                    sandVolume3.setText("ft³");
                    aggregateVolume3.setText("ft³");
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft²");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        yrdUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    yrdUnitButton.setBackgroundResource(R.color.sel_color44);
                    mUnitButton.setBackgroundResource(R.color.color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);
                    // The yrd button keeps cement weight in kg, with factor 1, while volumes and
                    // area switch to yrd³ and yrd².
                    conversionFactor1.setText("1.3075d");
                    conversionFactor2.setText("1.09361d");
                    conversionFactor3.setText("1d");
                    conversionFactor4.setText("1.196");
                    concreteVolume3.setText("yrd³");
                    concreteDryVolume3.setText("yrd³");
                    cementVolume3.setText("yrd³");
                    sandVolume3.setText("yrd³");
                    aggregateVolume3.setText("yrd³");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("yrd²");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        brassUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    brassUnitButton.setBackgroundResource(R.color.sel_color44);
                    mUnitButton.setBackgroundResource(R.color.color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    yrdUnitButton.setBackgroundResource(R.color.color44);
                    // The brass button scales volumes by 0.353 and shows cement weight in tons
                    // through 0.001. The formwork area stays in m² with factor 1.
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
                    concreteWeight3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        // kg starts selected. Each mass button writes only conversionFactor5 and the six mass unit
        // labels, then recalculates.
        kgButton.setBackgroundResource(R.color.sel_color44);
        kgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    kgButton.setBackgroundResource(R.color.sel_color44);
                    lbButton.setBackgroundResource(R.color.color44);
                    tonneButton.setBackgroundResource(R.color.color44);
                    usTonButton.setBackgroundResource(R.color.color44);
                    conversionFactor5.setText("1");
                    concreteMass3.setText("kg");
                    cementMass3.setText("kg");
                    sandMass3.setText("kg");
                    aggregateMass3.setText("kg");
                    steelMass3.setText("kg");
                    admixtureMass3.setText("kg");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        lbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    lbButton.setBackgroundResource(R.color.sel_color44);
                    kgButton.setBackgroundResource(R.color.color44);
                    tonneButton.setBackgroundResource(R.color.color44);
                    usTonButton.setBackgroundResource(R.color.color44);
                    // 2.2046 turns kg into lb, so 1,944 kg of concrete shows as about 4,285.74 lb.
                    conversionFactor5.setText("2.2046");
                    concreteMass3.setText("lb");
                    cementMass3.setText("lb");
                    sandMass3.setText("lb");
                    aggregateMass3.setText("lb");
                    steelMass3.setText("lb");
                    admixtureMass3.setText("lb");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        tonneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    tonneButton.setBackgroundResource(R.color.sel_color44);
                    kgButton.setBackgroundResource(R.color.color44);
                    lbButton.setBackgroundResource(R.color.color44);
                    usTonButton.setBackgroundResource(R.color.color44);
                    // 0.001 gives tonnes, so 1,944 kg shows as 1.94.
                    conversionFactor5.setText("0.001");
                    concreteMass3.setText("tonne");
                    cementMass3.setText("tonne");
                    sandMass3.setText("tonne");
                    aggregateMass3.setText("tonne");
                    steelMass3.setText("tonne");
                    admixtureMass3.setText("tonne");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        usTonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    usTonButton.setBackgroundResource(R.color.sel_color44);
                    kgButton.setBackgroundResource(R.color.color44);
                    lbButton.setBackgroundResource(R.color.color44);
                    tonneButton.setBackgroundResource(R.color.color44);
                    // 0.001102 gives US tons, so 1,944 kg shows as about 2.14.
                    conversionFactor5.setText("0.001102");
                    concreteMass3.setText("US ton");
                    cementMass3.setText("US ton");
                    sandMass3.setText("US ton");
                    aggregateMass3.setText("US ton");
                    steelMass3.setText("US ton");
                    admixtureMass3.setText("US ton");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        // The currency symbol is kept in the default SharedPreferences under save_currency_symbol.
        // The watcher passes each edit to CalcHelper.saveText with an editor for that store and
        // key.
        EditText currencyEditText = (EditText) findViewById(R.id.save_currency);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        currencyEditText.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        currencyEditText.addTextChangedListener(new TextWatcher() {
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
        // The price labels copy the symbol only here, so a symbol typed later appears in them only
        // after the screen is created again. The total's currency follows them because it reads
        // cementPrice3.
        String currencySymbol = currencyEditText.getText().toString();
        concretePrice3.setText(currencySymbol);
        aggregatePrice3.setText(currencySymbol);
        sandPrice3.setText(currencySymbol);
        cementPrice3.setText(currencySymbol);
        steelPrice3.setText(currencySymbol);
        formworkPrice3.setText(currencySymbol);
        // Share requires eight fields, fewer than the calculate check: side b, quantity and
        // admixture are not tested. The message lists the title, each input with its unit, the mix
        // ratio and the result rows as title : value - unit. It ends with a store address built
        // from getPackageName().
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (lengthInput.getText().toString().equals("") || sideAInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText(Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String str1 = titleView.getText().toString() + "\n" + labelLength.getText().toString() + " " + lengthInput.getText().toString() + " - " + lengthUnitSpinner.getSelectedItem().toString() + "\n" + labelSideA.getText().toString() + " " + sideAInput.getText().toString() + " - " + sideAUnitSpinner.getSelectedItem().toString() + "\n" + labelSideB.getText().toString() + " " + sideBInput.getText().toString() + " - " + sideBUnitSpinner.getSelectedItem().toString() + "\n" + "Concrete ratio : " + cementRatioInput.getText().toString() + " : " + sandRatioInput.getText().toString() + " : " + aggregateRatioInput.getText().toString() + "\n" + "Quantity : " + quantityInput.getText().toString() + ", cement bag price : " + cementBagCostInput.getText().toString() + ", water cement ratio " + waterCementRatioInput.getText().toString() + "\n" + "\t\t\t\tResults\t\t\n" + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " + concreteVolume3.getText().toString() + ". \n" + cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString() + ". \n" + sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString() + ". \n" + aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString() + ". \n" + waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString() + ". \n" + cementBags1.getText().toString() + " : " + cementBags2.getText().toString() + " - " + cementBags3.getText().toString() + ". \n" + concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - " + concreteWeight3.getText().toString() + ". \n" + "\t\t\t\t \t\t\n" + "You can also try it by using Concrete Calculator App \n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    // An implicit ACTION_SEND intent with type text/plain lets the system offer
                    // the apps that accept text. If none can handle it, startActivity throws and
                    // the catch drops the share.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", str1);
                    intent.setType("text/plain");
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Print uses the same eight-field check as share and shows the same message
                    // when one is empty.
                    if (lengthInput.getText().toString().equals("") || sideAInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText(Beam_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ignored) {
                    }
                    // print_layout is drawn as it appears now into a bitmap of its own size. A
                    // view that has not been laid out has zero width, so createBitmap throws and
                    // the catch absorbs it.
                    View rootView = getWindow().getDecorView().findViewById(R.id.print_layout);
                    Bitmap createBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                    rootView.draw(new Canvas(createBitmap));
                    PrintHelper bitmapPrinter = new PrintHelper(Beam_Concrete_Calculator.this);
                    // SCALE_MODE_FIT fits the whole bitmap onto the page without cropping, and the
                    // print job is named "Slab Concrete".
                    bitmapPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    bitmapPrinter.printBitmap("Slab Concrete", createBitmap);
                } catch (Exception ignored) {
                }
            }
        });
        // The up arrow is shown only when the toolbar became the action bar. Its clicks reach
        // onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Back shows the interstitial only when one was created and has finished loading. Otherwise
     * the activity finishes, and this method itself calls finish only in that case.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Releases whichever ad onCreate created before the activity is torn down. Each field is
     * null-checked because only one branch of the time check sets it.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The home (up) button follows the same rule as back. The super call still runs for every
     * item, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        if (menuItem.getItemId() == android.R.id.home) {
            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                finish();
            } else {
                interstitialAd.show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
