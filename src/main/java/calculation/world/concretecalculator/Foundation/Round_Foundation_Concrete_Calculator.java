/*
 * Computes concrete, cement, sand, aggregate, water, steel, formwork and cost figures for one or
 * more circular foundations, and shows them as text rows and as a four-bar graph. onCreate binds
 * the views and fills the unit and grade spinners. Every spinner pick and unit button ends in
 * calculateButton.performClick(), so the calculate handler is the one place results are produced.
 * Unit conversion factors are stored as text in TextViews that the unit buttons rewrite and the
 * handler parses back. Prices come from the "MyPrefsFile" preferences, edited through
 * showPriceDialog, and the ad chosen in onCreate is reshown on back or home.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import calculation.world.concretecalculator.listeners.RoundAdFinisher;
import calculation.world.concretecalculator.listeners.RoundCalculateClickListener;
import calculation.world.concretecalculator.listeners.RoundDialogDismissListener;
import calculation.world.concretecalculator.listeners.RoundSpinnerListener6;
import calculation.world.concretecalculator.listeners.RoundSpinnerSav1Listener;
import calculation.world.concretecalculator.listeners.RoundSpinnerSav2Listener;
import calculation.world.concretecalculator.listeners.RoundSpinnerSav3Listener;
import calculation.world.concretecalculator.listeners.RoundSpinnerSav4Listener;
import calculation.world.concretecalculator.listeners.RoundSpinnerSav5Listener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import common.support.util.helpers.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class Round_Foundation_Concrete_Calculator extends AppCompatActivity {
    /**
     * onCreate creates only one of these two ads, chosen by its time check; the other stays null,
     * which is why onDestroy, onBackPressed and onOptionsItemSelected test for null before using
     * either.
     */
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    /**
     * enterValue1 is the diameter and enterValue2 the depth, and both are required. enterValue3
     * and cementBagPriceInput may be left empty, because the calculation puts "0" in front of
     * their text before parsing. The mix parts, bag weight, dry-volume factor, water-cement ratio
     * and admixture must be non-empty numbers, or the calculation stops without a message.
     */
    public EditText enterValue1, enterValue2, admixtureInput, cementInput, sandInput, aggregateInput, cementBagWeightInput, quantityInput, cementBagPriceInput,
            waterCementRatioInput, dryVolumeInput, enterValue3, enterValue4;
    /**
     * Result rows follow a suffix pattern: a view ending in 1 is the row's label, 2 the computed
     * number and 3 its unit text. volumeFactor1 to volumeFactor4 and weightFactorText are not
     * results. They hold conversion factors as text, written by the unit buttons and parsed on
     * every calculation.
     */
    public TextView concreteVolume2, cementVolume2, sandVolume2, aggregateVolume2, waterVolume2, cementBag2, cementBagCost2, concreteCost2, concreteWeight2,
            concreteDryVolume2, cementWeight2, cementBag1, concreteWeight1, unitFtButton, unitMButton, unitYrdButton,
            unitBrassButton, concreteVolume3, cementVolume3, sandVolume3, aggregateVolume3, waterVolume3, cementBag3, cementBagCost3, concreteCost3, concreteWeight3,
            concreteDryVolume3, cementWeight3, admixtureWe2, admixtureWe3, sandVolume1, aggregateVolume1,
            waterVolume1, cementVolume1, concreteVolume1, volumeFactor1, volumeFactor2, volumeFactor3, volumeFactor4, weightFactorText, totalCostText,
            kgUnitButton, lbUnitButton, tonUnitButton, usTonUnitButton, printButton, calculateButton, shareButton, concreteWe2, concreteWe3, cementWe2, cementWe3,
            sandWe2, sandWe3, aggregateWe2, aggregateWe3, concreteCo2, concreteCo3, cementCo2, cementCo3, sandCo2, sandCo3, aggregateCo2, aggregateCo3;
    /**
     * Picks the unit of the typed cement bag weight (position 0 kg, position 1 lb). The unit of
     * the weight result rows is set separately, through weightFactorText.
     */
    public Spinner weightUnitSpinner;
    public TextView thicknessLabel, thicknessLabel2, diameterLabel, depthLabel, formworkCo2, formworkCo3, steelCo2, steelCo3;
    public TextView titleText;
    public TextView steelWe2, steelWe3;
    /**
     * steelSpinner picks the steel ratio and gradeSpinner fills in the mix-ratio inputs.
     * unitSpinner1 to unitSpinner3 give the units of diameter, depth and thickness, and
     * unitSpinner4 offers the same list as the depth spinner.
     */
    public Spinner unitSpinner1, unitSpinner2, unitSpinner3, unitSpinner4, steelSpinner, gradeSpinner;
    public LinearLayout collapsibleLayout;
    public Object selectedGradeItem;

    /**
     * Opens a full-screen dialog for entering unit prices. Each text box is pre-filled from a
     * string key ending in "2" in "MyPrefsFile", and each unit spinner is restored from an index
     * kept in the "sp_sav1" file. Saving and closing are left to the listener objects attached
     * below. The calculate handler in onCreate reads float keys ending in "1" from the same file,
     * not these string keys.
     */
    public static void showPriceDialog(final Round_Foundation_Concrete_Calculator activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.set_price_layout);
        final EditText bagPriceInput = dialog.findViewById(R.id.bag_rate);
        final EditText sandPriceInput = dialog.findViewById(R.id.sand_rate);
        final EditText aggregatePriceInput = dialog.findViewById(R.id.aggregate_rate);
        final EditText formworkPriceInput = dialog.findViewById(R.id.formwork_rate);
        final EditText concretePriceInput = dialog.findViewById(R.id.concrete_rate);
        final EditText steelPriceInput = dialog.findViewById(R.id.steel_rate);
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // A price that was never saved comes back as null, because null is the default passed to
        // each getString call.
        String savedBagPrice = sharedPreferences.getString("s_bag2", null);
        String savedSandPrice = sharedPreferences.getString("s_sand2", null);
        String savedAggregatePrice = sharedPreferences.getString("s_aggregate2", null);
        String savedConcretePrice = sharedPreferences.getString("s_concrete2", null);
        String savedFormworkPrice = sharedPreferences.getString("s_formwork2", null);
        String savedSteelPrice = sharedPreferences.getString("s_steel2", null);

        bagPriceInput.setText(savedBagPrice);
        sandPriceInput.setText(savedSandPrice);
        aggregatePriceInput.setText(savedAggregatePrice);
        formworkPriceInput.setText(savedFormworkPrice);
        concretePriceInput.setText(savedConcretePrice);
        steelPriceInput.setText(savedSteelPrice);

        final Spinner bagSpinner = dialog.findViewById(R.id.sp_bag_rate);
        final Spinner sandSpinner = dialog.findViewById(R.id.sp_sand_rate);
        final Spinner aggregateSpinner = dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner formworkSpinner = dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner concreteSpinner = dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner steelSpinner = dialog.findViewById(R.id.sp_steel_rate);

        final TextView save = dialog.findViewById(R.id.save_price);

        // Only steel is priced per mass unit. The order kg, lb, tonne, US ton is the order that
        // the index restored from "sp_sav6" refers to.
        ArrayList<String> massList = CalcHelper.i("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> weightAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, massList);
        weightAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelSpinner.setAdapter(weightAdapter);

        // The sand, aggregate and concrete spinners share this one adapter, so all three offer the
        // same four volume units in the same order.
        ArrayList<String> volumeList = new ArrayList<>();
        volumeList.add("per m³");
        volumeList.add("per ft³");
        volumeList.add("per yrd³");
        volumeList.add("per brass");
        ArrayAdapter<String> volumeAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, volumeList);
        volumeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Formwork is priced per area unit and cement only per bag, so the bag spinner has a
        // single entry, at index 0.
        ArrayList<String> areaList = CalcHelper.h("per m²", "per ft²", "per yrd²");
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, areaList);
        areaAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        ArrayList<String> bagList = CalcHelper.f("per bag");
        ArrayAdapter<String> bagAdapter = new ArrayAdapter<>(activity, R.layout.spinner_item, bagList);
        bagAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        bagSpinner.setAdapter(bagAdapter);
        sandSpinner.setAdapter(volumeAdapter);
        aggregateSpinner.setAdapter(volumeAdapter);
        concreteSpinner.setAdapter(volumeAdapter);
        formworkSpinner.setAdapter(areaAdapter);

        // Shared holder handed to each listener so they can store the chosen unit
        final SharedPreferences[] spinnerPrefs = {activity.getSharedPreferences("sp_sav1", MODE_PRIVATE)};
        // Each spinner is set to its saved index before its listener is attached. All six indices
        // are in the one "sp_sav1" file, under the keys sp_sav1 to sp_sav6, and a missing key
        // selects position 0. Each reassignment of spinnerPrefs[0] below fetches that same file
        // again, and every listener holds the same array.
        bagSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav1", 0));
        bagSpinner.setOnItemSelectedListener(new RoundSpinnerSav1Listener(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        sandSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav2", 0));
        sandSpinner.setOnItemSelectedListener(new RoundSpinnerSav2Listener(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        aggregateSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav3", 0));
        aggregateSpinner.setOnItemSelectedListener(new RoundSpinnerSav3Listener(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        formworkSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav4", 0));
        formworkSpinner.setOnItemSelectedListener(new RoundSpinnerSav4Listener(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        concreteSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav5", 0));
        concreteSpinner.setOnItemSelectedListener(new RoundSpinnerSav5Listener(activity, spinnerPrefs));

        spinnerPrefs[0] = activity.getSharedPreferences("sp_sav1", MODE_PRIVATE);
        steelSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav6", 0));
        steelSpinner.setOnItemSelectedListener(new RoundSpinnerListener6(activity, spinnerPrefs));

        // The save listener receives all six spinners and all six price boxes, so it reads units
        // and amounts when it is clicked, not when the dialog is built.
        save.setOnClickListener(new RoundCalculateClickListener(activity, bagSpinner, sandSpinner, aggregateSpinner, formworkSpinner, concreteSpinner, steelSpinner, bagPriceInput, sandPriceInput, aggregatePriceInput, formworkPriceInput, concretePriceInput, steelPriceInput));

        Button cancel_button = dialog.findViewById(R.id.close);
        // The close button gets both the activity and the dialog, so its listener can dismiss this
        // particular dialog.
        cancel_button.setOnClickListener(new RoundDialogDismissListener(activity, dialog));
        Window window = dialog.getWindow();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window fills the screen in both
        // width and height.
        window.setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Back shows an interstitial when one has loaded, and the activity is not finished here in
     * that case. It finishes directly when no interstitial was created, which is always so after
     * the banner path in onCreate, or when one was created but has not loaded yet.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {

        // Ads are destroyed before super.onDestroy(). Either field may be null, since onCreate
        // builds only one of them.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Hands font-tag pieces to CalcHelper.c, with the text str placed between them and str2 used
     * as the colour value. The result is meant for Html.fromHtml, as in the graph captions, which
     * pass "#000000". The text comes first and the colour second.
     */
    public static String colorText(String str, String str2) {
        return CalcHelper.c("<font color=", str2, ">", str, "</font>");
    }

    /**
     * Builds the whole screen: the ad, the labels, the spinners with their saved selections, and
     * every listener. Most listeners do their work through calculateButton.performClick(), and the
     * handler for that button is registered further down in this method.
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.concrete_calculation_design);
        // The keyboard stays closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));

        // "duration" holds the time an interstitial was last set up. A missing value defaults to
        // now minus ad_time1 seconds, so a first launch acts as if the last interstitial was
        // ad_time1 seconds ago. If more than ad_time2 seconds have passed, an interstitial is
        // loaded (for example, a stamp 90 s old against a threshold of 60 s). Otherwise a banner
        // is added to banner_container. Both string resources must parse as whole numbers, because
        // Long.parseLong runs here outside any try.
        SharedPreferences sharedPrefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        long duration = sharedPrefs.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));

        if (System.currentTimeMillis() - duration > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The stamp is written before the load starts, so even a load that fails counts. Later
            // launches within ad_time2 seconds then get the banner.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();

            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_uit));

            RoundAdFinisher interstitialAdListener = new RoundAdFinisher(this);
            // RoundAdFinisher is handed the activity and attached as the ad listener.
            // isAdLoaded(), checked in the back and home handlers, decides whether this ad is
            // shown or the activity simply finishes.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else {
            bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
            LinearLayout adView = findViewById(R.id.banner_container);
            adView.addView(bannerAd);
            bannerAd.loadAd();
        }

        // The l3 section starts collapsed at height 0, and this file never sets a different height
        // for it.
        collapsibleLayout = (LinearLayout) findViewById(R.id.l3);
        collapsibleLayout.getLayoutParams().height = 0;


        // The label texts for this screen's inputs are set in code, not taken from the layout.
        // Diameter and depth are the two dimensions the volume formula uses.
        diameterLabel = findViewById(R.id.a);
        diameterLabel.setText("Diameter d :");

        depthLabel = findViewById(R.id.b);
        depthLabel.setText("Depth d:");

        thicknessLabel = (TextView) findViewById(R.id.c);
        thicknessLabel.setText("Thickness t :");

        thicknessLabel2 = (TextView) findViewById(R.id.d);
        thicknessLabel2.setText("Thickness t :");

        ImageView imageIcon = (ImageView) findViewById(R.id.image_icon);
        imageIcon.setBackgroundResource(R.drawable.circle_found1);
        titleText = (TextView) findViewById(R.id.text_name);
        titleText.setText("Circle Foundation");

        // Receives the "Total Cost" line built at the end of each successful calculation.
        totalCostText = (TextView) findViewById(R.id.total_cost);
        TextView concreteWe1 = (TextView) findViewById(R.id.concrete_we1);
        concreteWe2 = (TextView) findViewById(R.id.concrete_we2);
        concreteWe3 = (TextView) findViewById(R.id.concrete_we3);
        TextView cementWe1 = (TextView) findViewById(R.id.cement_we1);
        cementWe2 = (TextView) findViewById(R.id.cement_we2);
        cementWe3 = (TextView) findViewById(R.id.cement_we3);
        TextView sandWe1 = (TextView) findViewById(R.id.sand_we1);
        sandWe2 = (TextView) findViewById(R.id.sand_we2);
        sandWe3 = (TextView) findViewById(R.id.sand_we3);
        TextView aggregateWe1 = (TextView) findViewById(R.id.aggregate_we1);
        aggregateWe2 = (TextView) findViewById(R.id.aggregate_we2);
        aggregateWe3 = (TextView) findViewById(R.id.aggregate_we3);
        steelWe2 = (TextView) findViewById(R.id.steel_we2);
        steelWe3 = (TextView) findViewById(R.id.steel_we3);
        TextView admixtureWe1 = (TextView) findViewById(R.id.admixture_we1);
        admixtureWe2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureWe3 = (TextView) findViewById(R.id.admixture_we3);
        TextView concreteCo1 = (TextView) findViewById(R.id.concrete_co1);
        concreteCo2 = (TextView) findViewById(R.id.concrete_co2);
        concreteCo3 = (TextView) findViewById(R.id.concrete_co3);
        TextView cementCo1 = (TextView) findViewById(R.id.cement_co1);
        cementCo2 = (TextView) findViewById(R.id.cement_co2);
        cementCo3 = (TextView) findViewById(R.id.cement_co3);
        TextView sandCo1 = (TextView) findViewById(R.id.sand_co1);
        sandCo2 = (TextView) findViewById(R.id.sand_co2);
        sandCo3 = (TextView) findViewById(R.id.sand_co3);
        TextView aggregateCo1 = (TextView) findViewById(R.id.aggregate_co1);
        aggregateCo2 = (TextView) findViewById(R.id.aggregate_co2);
        aggregateCo3 = (TextView) findViewById(R.id.aggregate_co3);
        TextView steelCo1 = (TextView) findViewById(R.id.steel_co1);
        steelCo2 = (TextView) findViewById(R.id.steel_co2);
        steelCo3 = (TextView) findViewById(R.id.steel_co3);
        TextView formworkCo1 = (TextView) findViewById(R.id.formwork_co1);
        formworkCo2 = (TextView) findViewById(R.id.formwork_co2);
        formworkCo3 = (TextView) findViewById(R.id.formwork_co3);

        // The steel ratio spinner sits in the label slot of the steel weight row, whose value and
        // unit views are steelWe2 and steelWe3.
        steelSpinner = findViewById(R.id.steel_we1);
        kgUnitButton = (TextView) findViewById(R.id.n_kg);
        lbUnitButton = (TextView) findViewById(R.id.n_lb);
        tonUnitButton = (TextView) findViewById(R.id.n_ton);
        usTonUnitButton = (TextView) findViewById(R.id.n_us_ton);
        // The calculation parses these five views as numbers every time. Their layout text must
        // therefore be numeric until a unit button rewrites it, or each calculation stops at the
        // parse.
        volumeFactor1 = (TextView) findViewById(R.id.c21);
        volumeFactor2 = (TextView) findViewById(R.id.c22);
        volumeFactor3 = (TextView) findViewById(R.id.c23);
        volumeFactor4 = (TextView) findViewById(R.id.c24);
        weightFactorText = (TextView) findViewById(R.id.c25);
        TextView unitYrd = (TextView) findViewById(R.id.c26);
        TextView unitBrass = (TextView) findViewById(R.id.c27);
        unitMButton = (TextView) findViewById(R.id.m);
        unitFtButton = (TextView) findViewById(R.id.ft);
        unitYrdButton = (TextView) findViewById(R.id.yrd);
        unitBrassButton = (TextView) findViewById(R.id.brass);
        admixtureInput = (EditText) findViewById(R.id.admixture);
        enterValue1 = (EditText) findViewById(R.id.enter_value);
        enterValue2 = (EditText) findViewById(R.id.enter_value2);
        enterValue3 = (EditText) findViewById(R.id.enter_value3);
        enterValue4 = (EditText) findViewById(R.id.enter_value4);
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
        // cementBag1 is relabelled on every calculation with the typed bag weight and its unit.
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
        concreteCost2 = (TextView) findViewById(R.id.concrete_cost2);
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
        concreteCost3 = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3 = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3 = (TextView) findViewById(R.id.cement_weight3);
        // Position 0, "Grade", is a placeholder. Positions 1 to 6 are M5 to M25 and match the
        // cases of the switch below.
        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        ArrayList gradeList = CalcHelper.j("Grade", "M5", "M7.5", "M10", "M15");
        gradeList.add("M20");
        gradeList.add("M25");
        ArrayAdapter gradeAdapter = new ArrayAdapter< >(this, R.layout.spinner_item_black, gradeList);
        gradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(gradeAdapter);

        gradeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ?> adapterView, View view, int i, long j) {
                // The picked item is stored even for the placeholder at position 0.
                Round_Foundation_Concrete_Calculator.this.selectedGradeItem = adapterView.getItemAtPosition(i);
                // Each grade writes a fixed cement:sand:aggregate proportion into the three mix
                // inputs and then recalculates: M5 1:5:10, M7.5 1:4:8, M10 1:3:6, M15 1:2:4, M20
                // 1:1.5:3, M25 1:1:2. The default case leaves the inputs as typed, so selecting
                // the placeholder never overwrites the user's ratios.
                switch (i) {

                    case 1:
                        cementInput.setText("1");
                        sandInput.setText("5");
                        aggregateInput.setText("10");
                        calculateButton.performClick();
                        return;
                    case 2:
                        cementInput.setText("1");
                        sandInput.setText("4");
                        aggregateInput.setText("8");
                        calculateButton.performClick();
                        return;
                    case 3:
                        cementInput.setText("1");
                        sandInput.setText("3");
                        aggregateInput.setText("6");
                        calculateButton.performClick();
                        return;
                    case 4:
                        cementInput.setText("1");
                        sandInput.setText("2");
                        aggregateInput.setText("4");
                        calculateButton.performClick();
                        return;
                    case 5:
                        cementInput.setText("1");
                        sandInput.setText("1.5");
                        aggregateInput.setText("3");
                        calculateButton.performClick();
                        return;
                    case 6:
                        cementInput.setText("1");
                        sandInput.setText("1");
                        aggregateInput.setText("2");
                        calculateButton.performClick();
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView< ?> adapterView) {
            }
        });

        // The positions match steelRatios {0.008, 0.02} in the calculate handler. A new entry here
        // needs a matching ratio there, or the array lookup throws and the calculation stops
        // inside its catch.
        ArrayList steelList = new ArrayList();
        steelList.add("0.8 % Steel");
        steelList.add("2 % Steel");
        ArrayAdapter steelAdapter = new ArrayAdapter< >(this, R.layout.spinner_item_black, steelList);
        steelAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelSpinner.setAdapter(steelAdapter);

        steelSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ?> adapterView, View view, int i, long j) {

                // Only triggers a recalculation; the ratio itself is read by the handler from the
                // selected position.
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView< ?> adapterView) {
            }
        });

        unitSpinner1 = (Spinner) findViewById(R.id.spinner_1);
        // The order m, ft, yrd, inch, cm, mm must match the divisors in cost1 and cost2 of the
        // calculate handler, which turn each entry into metres.
        ArrayList diameterUnits = CalcHelper.j("m", "ft", "yrd", "inch", "cm");
        diameterUnits.add("mm");
        ArrayAdapter diameterUnitAdapter = new ArrayAdapter< >(this, R.layout.spinner_item, diameterUnits);
        diameterUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unitSpinner1.setAdapter(diameterUnitAdapter);
        // The one-element array lets the anonymous listener replace the preferences reference
        // while the local variable stays final. The starting index comes from key last_val1, and a
        // missing key gives 0 (metres).
        final SharedPreferences[] sharedPreferencesArr = {getSharedPreferences("spinner1", MODE_PRIVATE)};
        int lastDiameterUnit = sharedPreferencesArr[0].getInt("last_val1", 0);
        unitSpinner1.setSelection(lastDiameterUnit);

        unitSpinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ?> adapterView, View view, int i, long j) {

                sharedPreferencesArr[0] = getSharedPreferences("spinner1", MODE_PRIVATE);
                // The new index is passed to CalcHelper.k together with the file and the key.
                // Results are then recomputed in the new unit.
                CalcHelper.k(sharedPreferencesArr[0], "last_val1", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView< ?> adapterView) {
            }
        });

        // unitSpinner2 and unitSpinner4 share one adapter, so they always show the same list.
        // Their saved indices are kept apart under last_val2 and last_val4, both in the "spinner2"
        // file.
        unitSpinner4 = (Spinner) findViewById(R.id.spinner_4);
        unitSpinner2 = (Spinner) findViewById(R.id.spinner_2);
        ArrayList depthUnits = CalcHelper.j("m", "ft", "yrd", "inch", "cm");
        depthUnits.add("mm");
        ArrayAdapter depthUnitAdapter = new ArrayAdapter< >(this, R.layout.spinner_item, depthUnits);
        depthUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unitSpinner2.setAdapter(depthUnitAdapter);
        unitSpinner4.setAdapter(depthUnitAdapter);
        final SharedPreferences[] sharedPreferencesArr2 = {getSharedPreferences("spinner2", MODE_PRIVATE)};
        int lastDepthUnit = sharedPreferencesArr2[0].getInt("last_val2", 0);
        unitSpinner2.setSelection(lastDepthUnit);

        unitSpinner2.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ?> adapterView, View view, int i, long j) {

                sharedPreferencesArr2[0] = getSharedPreferences("spinner2", MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr2[0], "last_val2", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView< ?> adapterView) {
            }
        });

        sharedPreferencesArr2[0] = getSharedPreferences("spinner2", MODE_PRIVATE);
        int lastFourthUnit = sharedPreferencesArr2[0].getInt("last_val4", 0);
        // Restores unitSpinner4 from last_val4 in "spinner2" (default 0, metres), and its listener
        // writes the index back under that same key.
        unitSpinner4.setSelection(lastFourthUnit);

        unitSpinner4.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ?> adapterView, View view, int i, long j) {

                sharedPreferencesArr2[0] = getSharedPreferences("spinner2", MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr2[0], "last_val4", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView< ?> adapterView) {
            }
        });

        unitSpinner3 = (Spinner) findViewById(R.id.spinner_3);
        // Thickness units run from smallest to largest, mm up to m, which is the reverse of the
        // diameter and depth lists. cost3 in the handler follows this reversed order.
        ArrayList thicknessUnits = CalcHelper.j("mm", "cm", "inch", "ft", "yrd");
        thicknessUnits.add("m");
        ArrayAdapter thicknessUnitAdapter = new ArrayAdapter< >(this, R.layout.spinner_item, thicknessUnits);
        thicknessUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        unitSpinner3.setAdapter(thicknessUnitAdapter);
        final SharedPreferences[] sharedPreferencesArr3 = {getSharedPreferences("spinner3", MODE_PRIVATE)};
        int lastThicknessUnit = sharedPreferencesArr3[0].getInt("last_val3", 0);
        unitSpinner3.setSelection(lastThicknessUnit);

        unitSpinner3.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ?> adapterView, View view, int i, long j) {

                sharedPreferencesArr3[0] = getSharedPreferences("spinner3", MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr3[0], "last_val3", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView< ?> adapterView) {
            }
        });

        ArrayList priceVolumeUnits = new ArrayList();
        priceVolumeUnits.add("per m³");
        priceVolumeUnits.add("per ft³");
        priceVolumeUnits.add("per yrd³");
        priceVolumeUnits.add("per brass");
        ArrayAdapter priceVolumeAdapter = new ArrayAdapter< >(this, R.layout.spinner_item, priceVolumeUnits);
        priceVolumeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        final SharedPreferences[] sharedPreferencesArr4 = {getSharedPreferences("spinner4", MODE_PRIVATE)};
        sharedPreferencesArr4[0].getInt("last_val4", 0);

        weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        // The positions match cost5 in the handler: 0 keeps the bag weight in kilograms, and 1
        // converts it from pounds.
        ArrayList weightUnits = CalcHelper.g("kg", "lb");
        ArrayAdapter weightUnitAdapter = new ArrayAdapter< >(this, R.layout.spinner_item, weightUnits);
        weightUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        weightUnitSpinner.setAdapter(weightUnitAdapter);
        final SharedPreferences[] sharedPreferencesArr5 = {getSharedPreferences("spinner5", MODE_PRIVATE)};
        int lastWeightUnit = sharedPreferencesArr5[0].getInt("last_val5", 0);
        weightUnitSpinner.setSelection(lastWeightUnit);

        // Saves the new index under last_val5 through CalcHelper.k and recalculates, so the bag
        // count follows the new unit at once.
        weightUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView< ?> adapterView, View view, int i, long j) {

                sharedPreferencesArr5[0] = getSharedPreferences("spinner5", MODE_PRIVATE);
                CalcHelper.k(sharedPreferencesArr5[0], "last_val5", i);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView< ?> adapterView) {
            }
        });

        TextView setPrice = (TextView) findViewById(R.id.set_price);
        setPrice.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // Any exception while building the dialog is caught and ignored, so the screen
                // stays as it was and no message is shown.
                try {
                    showPriceDialog(Round_Foundation_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        });

        // The main calculation, reached by direct taps and through performClick from every
        // spinner, grade choice and unit button. All of the work sits in one try with an empty
        // catch. Any parse failure, bad index or missing view therefore stops the pass partway and
        // leaves the earlier values on screen, including rows this pass had not yet reached.
        calculateButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // When any required input is empty, nothing is computed. Only the first empty
                    // field in the order quantity, diameter, depth, cement, sand, aggregate, bag
                    // weight, dry volume, water-cement ratio, admixture gets the "Enter Value"
                    // error. Because quantity is checked first here, it is flagged before the
                    // fields that come earlier in the outer condition.
                    if (enterValue1.getText().toString().equals("") || enterValue2.getText().toString().equals("") || cementInput.getText().toString().equals("") || sandInput.getText().toString().equals("") || aggregateInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("") || quantityInput.getText().toString().equals("") || admixtureInput.getText().toString().equals("")) {

                        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
                            quantityInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(enterValue1.getText().toString())) {
                            enterValue1.setError("Enter Value");
                        } else if (TextUtils.isEmpty(enterValue2.getText().toString())) {
                            enterValue2.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementInput.getText().toString())) {
                            cementInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(sandInput.getText().toString())) {
                            sandInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(aggregateInput.getText().toString())) {
                            aggregateInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementBagWeightInput.getText().toString())) {
                            cementBagWeightInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(dryVolumeInput.getText().toString())) {
                            dryVolumeInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(waterCementRatioInput.getText().toString())) {
                            waterCementRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(admixtureInput.getText().toString())) {
                            admixtureInput.setError("Enter Value");

                        }

                    } else {
                        // getCurrentFocus() can be null when no view has focus. Hiding the
                        // keyboard therefore has its own catch, so it never stops the calculation.
                        try {
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        String enterValue1Str = enterValue1.getText().toString();
                        String enterValue2Str = enterValue2.getText().toString();
                        String thicknessStr = enterValue3.getText().toString();
                        String cementStr = cementInput.getText().toString();
                        String sandStr = sandInput.getText().toString();
                        String aggregateStr = aggregateInput.getText().toString();
                        String cementBagWeightStr = cementBagWeightInput.getText().toString();
                        String quantityStr = quantityInput.getText().toString();
                        String cementBagPriceStr = cementBagPriceInput.getText().toString();
                        String waterCementRatioStr = waterCementRatioInput.getText().toString();
                        String dryVolumeStr = dryVolumeInput.getText().toString();
                        admixtureInput.getText().toString();

                        // Each position picks an entry from the conversion array for that input
                        // below.
                        int diameterUnitIndex = unitSpinner1.getSelectedItemPosition();//length
                        int depthUnitIndex = unitSpinner2.getSelectedItemPosition();//length
                        int thicknessUnitIndex = unitSpinner3.getSelectedItemPosition();//length
                        int volumeUnitIndex = unitSpinner4.getSelectedItemPosition();
                        int weightUnitIndex = weightUnitSpinner.getSelectedItemPosition();//weight: 0 = kg, 1 = pound

                        // Putting "0" in front lets empty optional inputs parse as zero and
                        // accepts a leading dot: "" becomes "0" (0.0), ".5" becomes "0.5", and
                        // "2.5" becomes "02.5" (2.5). A leading minus gives text such as "0-1",
                        // which throws and ends the calculation through the outer catch.
                        double diameter = Double.parseDouble("0" + enterValue1.getText().toString());
                        double depth = Double.parseDouble("0" + enterValue2.getText().toString());
                        double thickness = Double.parseDouble("0" + enterValue3.getText().toString());
                        Double.parseDouble("0" + enterValue4.getText().toString());
                        // These inputs are parsed as typed. The emptiness check above guarantees
                        // some text, but text that is not a number throws and is ignored silently.
                        double cementRatio = Double.parseDouble(cementInput.getText().toString());
                        double sandRatio = Double.parseDouble(sandInput.getText().toString());
                        double aggregateRatio = Double.parseDouble(aggregateInput.getText().toString());
                        double cementBagWeight = Double.parseDouble(cementBagWeightStr);
                        double dryVolumeFactor = Double.parseDouble(dryVolumeStr);
                        double quantity = Double.parseDouble("0" + quantityInput.getText().toString());
                        double cementBagPrice = Double.parseDouble("0" + cementBagPriceInput.getText().toString());
                        double waterCementRatio = Double.parseDouble(waterCementRatioStr);
                        double admixturePercent = Double.parseDouble(admixtureInput.getText().toString());

                        // Passed to CalcHelper.m along with 2π, the diameter, the depth and the
                        // quantity to get formworkArea.
                        final double surfaceAreaFactor = 2;
                        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                        // Concrete rate from "MyPrefsFile". A rate that was never saved reads as
                        // 0, which makes the concrete cost 0.
                        float savedConcreteRate = prefs.getFloat("s_concrete1", 0);
                        // fraction turns cubic metres into the chosen volume unit (1, 35.315,
                        // 1.3075 or 0.353), and fraction3 turns cement kilograms into the cement
                        // weight unit. Text such as "35.315d" parses because Java's double parsing
                        // accepts a trailing d suffix.
                        double fraction = Double.valueOf(volumeFactor1.getText().toString());
                        double fraction2 = Double.valueOf(volumeFactor2.getText().toString());

                        double fraction3 = Double.valueOf(volumeFactor3.getText().toString());
                        // Divisors turn each length unit into metres, in spinner order: 3.28084
                        // feet, 1.09361 yards, 39.3701 inches, 100 cm and 1000 mm per metre. For
                        // example, 6.5617 ft with index 1 gives 2.0 m.
                        final double[] cost1 = {diameter, diameter / 3.28084, diameter / 1.09361, diameter / 39.3701, diameter / 1E2, diameter / 1E3};
                        double[] cost2 = {depth, depth / 3.28084, depth / 1.09361, depth / 39.3701, depth / 1E2, depth / 1E3};

                        // The same divisors, arranged in the thickness spinner's reversed order:
                        // mm first and metres last.
                        double[] cost3 = {thickness / 1E3, thickness / 1E2, thickness / 39.3701, thickness / 3.28084, thickness / 1.09361, thickness};


                        // Bag weight in kilograms. Index 0 keeps the typed kilogram value, and
                        // index 1 divides pounds by 2.204, so 94 lb gives about 42.65 kg.
                        double[] cost5 = {cementBagWeight, cementBagWeight / 2.204d};

                        double value1 = cost1[diameterUnitIndex];
                        double value2 = cost2[depthUnitIndex];
                        double value3 = cost3[thicknessUnitIndex];

                        // Cylinder volume π·d²/4 × depth, times the number of foundations, in
                        // cubic metres. With d = 2 m, depth = 1 m and quantity = 1 this is 3.1416
                        // m³, shown as 110.95 when fraction is 35.315. A quantity of 0 zeroes
                        // every figure derived from it.
                        double volume = value1 * value1 * Math.PI / 4.0d * value2 * quantity;
                        concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(volume * fraction)));
                        double concreteVolume = volume * fraction;

                        // Dry volume is the wet volume in the display unit times the dry-volume
                        // factor. A factor of 1.54 turns 3.1416 m³ into 4.838 m³.
                        concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryVolumeFactor * concreteVolume)));
                        double dryVolume = dryVolumeFactor * concreteVolume;

                        double totalRatio = CalcHelper.a(cementRatio, sandRatio, aggregateRatio, admixturePercent);
                        // Each material's displayed volume is its part divided by totalRatio,
                        // times the dry volume in the display unit. If totalRatio comes out as 7,
                        // with a cement part of 1 and a dry volume of 4.838 m³, the cement volume
                        // is 0.691 m³.
                        double cementRatioFactor = cementRatio / totalRatio;
                        double cementDryVol = cementRatioFactor * dryVolume;
                        cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementDryVol)));
                        // A second cement volume is built from the metre-based volume, so the
                        // kilogram figures below do not depend on the volume unit shown. 1440 ×
                        // 0.691 gives about 995.3 kg, and fraction3 converts that only for the
                        // cementWeight2 display.
                        double cementVolume = dryVolumeFactor * volume * cementRatioFactor;

                        double cementWeight = 1440.0d * cementVolume;
                        cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * fraction3)));

                        double sandRatioFactor = sandRatio / totalRatio;
                        double sandVolume = sandRatioFactor * dryVolume;
                        sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
                        // sandVol and agrVol are the metre-based counterparts of the displayed
                        // sand and aggregate volumes. They feed the weight and cost rows below.
                        double sandVol = dryVolumeFactor * volume * sandRatioFactor;

                        double aggregateRatioFactor = aggregateRatio / totalRatio;
                        double aggregateVolume = aggregateRatioFactor * dryVolume;
                        aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));

                        double agrVol = dryVolumeFactor * volume * aggregateRatioFactor;
                        // Water is the water-cement ratio times the cement mass in kilograms,
                        // labelled in litres: 0.5 × 995.3 gives 497.7. It uses the unconverted
                        // kilogram figure, so it does not change with the unit buttons.
                        waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(waterCementRatio * cementWeight)));
                        waterVolume3.setText("Liter");

                        // Bags are cement kilograms divided by bag kilograms: 995.3 / 50 gives
                        // 19.9. Fractions of a bag are shown and not rounded up, and a bag weight
                        // of 0 gives an infinite count.
                        double cementBags = cementWeight / cost5[weightUnitIndex];
                        cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBags)));
                        cementBag3.setText("bags");

                        // Despite its name, currencySymbol holds the weight-unit text, kg or lb,
                        // for the bag label, giving for example "Cement bags (50 kg)".
                        String currencySymbol = weightUnitSpinner.getSelectedItem().toString();
                        String cementBagWeight2 = cementBagWeightInput.getText().toString();
                        cementBag1.setText("Cement bags (" + cementBagWeight2 + " " + currencySymbol + ")");

                        // Uses the typed bag price, which is 0 when the box is empty. The "$" unit
                        // label is fixed and does not follow the saved currency.
                        double cementCost = cementBagPrice * cementBags;
                        cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                        cementBagCost3.setText("$");

                        // Applies the saved concrete rate to the metre-based volume, so it is
                        // charged per cubic metre whichever unit button is active.
                        double concreteCost = savedConcreteRate * volume;
                        concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                        concreteCost3.setText("$");

                        // volumeFactor4 converts square metres to the display area unit (10.7639
                        // for ft², 1.196 for yrd²). The row named concreteWeight shows this
                        // formwork area, matching the m², ft² and yrd² labels that the unit
                        // buttons set.
                        double areaFactor = Double.parseDouble(volumeFactor4.getText().toString());
                        double formworkArea = CalcHelper.m(value1, surfaceAreaFactor, 2 * Math.PI, value2, quantity);
                        double concreteWeight = areaFactor * formworkArea;

                        concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteWeight)));

                        // factor converts kilograms to the chosen weight unit (1 kg, 2.2046 lb,
                        // 0.001 tonne, 0.001102 US ton). The kg per m³ factors used are 2400 for
                        // concrete, 1440 for cement, 1600 for sand and 1750 for aggregate. For
                        // example, 3.1416 m³ × 2400 gives 7539.8 kg, which shows as about 16622.2
                        // when factor is 2.2046.
                        double factor = Double.parseDouble(weightFactorText.getText().toString());
                        concreteWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(volume * 2400.0d * factor)));

                        cementWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * factor)));

                        sandWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0d * sandVol * factor)));

                        aggregateWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0d * agrVol * factor)));
                        double admixtureWeight = CalcHelper.m(admixturePercent, totalRatio, dryVolumeFactor * volume, 1440.0d, factor);
                        admixtureWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));

                        // The selected steel spinner position picks the ratio. An index with no
                        // entry in steelRatios throws and stops the pass.
                        int steelIndex = steelSpinner.getSelectedItemPosition();

                        double[] steelRatios = {0.008d, 0.02d};
                        double steelWeight = CalcHelper.b(steelRatios[steelIndex], volume, 7850.0d, factor);
                        steelWe2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelWeight)));

                        // Prices come from float keys ending in "1" and default to 0. A price that
                        // was never saved makes its cost line 0 rather than failing.
                        SharedPreferences prefs2 = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        float costPerBag = prefs2.getFloat("s_bag1", 0);
                        float costPerSand = prefs2.getFloat("s_sand1", 0);
                        float costPerAggregate = prefs2.getFloat("s_aggregate1", 0);
                        float costPerConcrete = prefs2.getFloat("s_concrete1", 0);
                        float costPerFormwork = prefs2.getFloat("s_formwork1", 0);
                        float costPerSteel = prefs2.getFloat("s_steel1", 0);

                        // Each cost multiplies a saved price by a metre-based quantity: concrete
                        // by wet volume, sand and aggregate by their dry volumes, cement by bag
                        // count, and formwork by formworkArea. For example, sand at 0.5 m³ and a
                        // price of 40 costs 20.
                        double concreteCost8 = costPerConcrete * volume;
                        concreteCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost8)));


                        double cementCost8 = costPerBag * cementBags;
                        cementCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost8)));

                        double sandCost = costPerSand * sandVol;
                        sandCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));

                        double aggregateCost = costPerAggregate * agrVol;
                        aggregateCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCost)));

                        // Steel cost is the ratio × metre-based volume × 7850 × the saved steel
                        // price. With 0.008 × 3.1416 × 7850 ≈ 197.3 and a price of 2, the cost is
                        // 394.6.
                        double steelCost = steelRatios[steelIndex] * volume * 7850.0d * costPerSteel;
                        steelCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCost)));

                        double formworkCost = costPerFormwork * formworkArea;
                        formworkCo2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCost)));

                        // The total's currency text is copied from cementCo3, which onCreate set
                        // once from the saved currency. A currency typed later is saved, but these
                        // labels are not refreshed within the same activity instance.
                        String currencySymbol2 = cementCo3.getText().toString();

                        // The total combines the six costs computed from saved prices.
                        // cementBagCost and concreteCost from the earlier rows are not passed in.
                        double totalFixedCost = CalcHelper.p(concreteCost8, cementCost8, sandCost, aggregateCost, steelCost, formworkCost);

                        totalCostText.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(totalFixedCost) + " " + currencySymbol2));

                        RelativeLayout graph = (RelativeLayout) findViewById(R.id.graph_layout_design);
                        // Once results exist, the graph area grows to fit its
                        // bars.
                        graph.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


                        // The unit text of concreteVolume3 in a black font tag is added after
                        // every bar caption, so all four captions use the concrete volume's unit.
                        String label2 = colorText(concreteVolume3.getText().toString(), "#000000");

                        TextView line1Text = (TextView) findViewById(R.id.line1_text);
                        TextView line2Text = (TextView) findViewById(R.id.line2_text);
                        TextView line3Text = (TextView) findViewById(R.id.line3_text);
                        TextView line4Text = (TextView) findViewById(R.id.line4_text);
                        final TextView line1 = (TextView) findViewById(R.id.line1);
                        final TextView line21 = (TextView) findViewById(R.id.line2);
                        final TextView line31 = (TextView) findViewById(R.id.line3);
                        final TextView line4 = (TextView) findViewById(R.id.line4);
                        // line1 to line4 show concrete, aggregate, sand and cement volumes in that
                        // order, the same order used for the bar heights below.
                        line1Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume) + " " + label2));
                        line2Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + label2));
                        line3Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + label2));
                        line4Text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementDryVol) + " " + label2));

                        // Bar heights are each material's share of the total, scaled by 8 px per percent
                        double sum = CalcHelper.a(concreteVolume, cementDryVol, sandVolume, aggregateVolume);
                        // Shares of 50 %, 30 %, 15 % and 5 % give heights of 400, 240, 120 and 40
                        // px, and the int cast drops any fraction. If sum is 0, every share is NaN
                        // and the cast gives a height of 0.
                        double concreteShare = (concreteVolume / sum) * 100.0d;
                        double aggregateShare = (aggregateVolume / sum) * 100.0d;
                        double sandShare = (sandVolume / sum) * 100.0d;
                        double cementShare = (cementDryVol / sum) * 100.0d;
                        ViewGroup.LayoutParams params = line1.getLayoutParams();
                        params.height = (int) (concreteShare * 8.0d);
                        line1.setLayoutParams(params);
                        ViewGroup.LayoutParams params2 = line21.getLayoutParams();
                        params2.height = (int) (aggregateShare * 8.0d);
                        line21.setLayoutParams(params2);
                        ViewGroup.LayoutParams params3 = line31.getLayoutParams();
                        params3.height = (int) (sandShare * 8.0d);
                        line31.setLayoutParams(params3);
                        ViewGroup.LayoutParams params4 = line4.getLayoutParams();
                        params4.height = (int) (cementShare * 8.0d);
                        line4.setLayoutParams(params4);

                    }
                } catch (Exception e) {
                }
            }
        });
        unitMButton = (TextView) findViewById(R.id.m);
        // Metres are marked as selected at start, but no click runs. The factor views therefore
        // keep their layout text until a unit button is pressed.
        unitMButton.setBackgroundResource(R.color.sel_color44);
        // Metric mode: every factor is 1, so volumes stay in m³, cement in kg and area in m².
        unitMButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unitMButton.setBackgroundResource(R.color.sel_color44);
                    unitFtButton.setBackgroundResource(R.color.color44);
                    unitYrdButton.setBackgroundResource(R.color.color44);
                    unitBrassButton.setBackgroundResource(R.color.color44);
                    volumeFactor1.setText("1d");
                    volumeFactor2.setText("1d");
                    volumeFactor3.setText("1d");
                    volumeFactor4.setText("1d");
                    concreteVolume3.setText("m³");
                    concreteDryVolume3.setText("m³");
                    cementVolume3.setText("m³");
                    sandVolume3.setText("m³");
                    aggregateVolume3.setText("m³");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // Feet mode: 35.315 ft³ per m³, 2.20462 lb per kg for the cement weight row, and 10.7639
        // ft² per m², followed by a recalculation.
        unitFtButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unitFtButton.setBackgroundResource(R.color.sel_color44);
                    unitMButton.setBackgroundResource(R.color.color44);
                    unitYrdButton.setBackgroundResource(R.color.color44);
                    unitBrassButton.setBackgroundResource(R.color.color44);
                    volumeFactor1.setText("35.315d");
                    volumeFactor2.setText("3.281d");
                    volumeFactor3.setText("2.20462d");
                    volumeFactor4.setText("10.7639");
                    concreteVolume3.setText("ft³");
                    concreteDryVolume3.setText("ft³");
                    cementVolume3.setText("ft³");
                    sandVolume3.setText("ft³");
                    aggregateVolume3.setText("ft³");
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // Yard mode: 1.3075 yd³ per m³ and 1.196 yd² per m². The cement weight row keeps factor 1
        // and its kg label.
        unitYrdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unitYrdButton.setBackgroundResource(R.color.sel_color44);
                    unitMButton.setBackgroundResource(R.color.color44);
                    unitFtButton.setBackgroundResource(R.color.color44);
                    unitBrassButton.setBackgroundResource(R.color.color44);
                    volumeFactor1.setText("1.3075d");
                    volumeFactor2.setText("1.09361d");
                    volumeFactor3.setText("1d");
                    volumeFactor4.setText("1.196");
                    concreteVolume3.setText("yrd³");
                    concreteDryVolume3.setText("yrd³");
                    cementVolume3.setText("yrd³");
                    sandVolume3.setText("yrd³");
                    aggregateVolume3.setText("yrd³");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("yrd²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // Brass mode: 0.353 brass per m³ (35.315 ft³ per m³ divided by 100 ft³ per brass). Cement
        // is shown in tonnes through 0.001, and area stays in m² with factor 1.
        unitBrassButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unitBrassButton.setBackgroundResource(R.color.sel_color44);
                    unitMButton.setBackgroundResource(R.color.color44);
                    unitFtButton.setBackgroundResource(R.color.color44);
                    unitYrdButton.setBackgroundResource(R.color.color44);
                    volumeFactor1.setText("0.353d");
                    volumeFactor2.setText("1d");
                    volumeFactor3.setText("0.001d");
                    volumeFactor4.setText("1");
                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeight3.setText("ton");
                    concreteWeight3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // kg is marked as selected at start without a click, so weightFactorText keeps its layout
        // text until one of the four weight buttons is pressed.
        kgUnitButton.setBackgroundResource(R.color.sel_color44);
        // Each weight button writes one factor into weightFactorText, sets the unit labels of the
        // six weight rows and recalculates. cementWeight2 is not affected, because it follows the
        // volume unit buttons through fraction3.
        kgUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    kgUnitButton.setBackgroundResource(R.color.sel_color44);
                    lbUnitButton.setBackgroundResource(R.color.color44);
                    tonUnitButton.setBackgroundResource(R.color.color44);
                    usTonUnitButton.setBackgroundResource(R.color.color44);
                    weightFactorText.setText("1");
                    concreteWe3.setText("kg");
                    cementWe3.setText("kg");
                    sandWe3.setText("kg");
                    aggregateWe3.setText("kg");
                    steelWe3.setText("kg");
                    admixtureWe3.setText("kg");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // Pounds: 2.2046 lb per kg, so 995.3 kg of cement shows as about 2194.2.
        lbUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    lbUnitButton.setBackgroundResource(R.color.sel_color44);
                    kgUnitButton.setBackgroundResource(R.color.color44);
                    tonUnitButton.setBackgroundResource(R.color.color44);
                    usTonUnitButton.setBackgroundResource(R.color.color44);
                    weightFactorText.setText("2.2046");
                    concreteWe3.setText("lb");
                    cementWe3.setText("lb");
                    sandWe3.setText("lb");
                    aggregateWe3.setText("lb");
                    steelWe3.setText("lb");
                    admixtureWe3.setText("lb");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // Tonnes: 0.001 per kg, so 7539.8 kg of concrete shows as 7.54.
        tonUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    tonUnitButton.setBackgroundResource(R.color.sel_color44);
                    kgUnitButton.setBackgroundResource(R.color.color44);
                    lbUnitButton.setBackgroundResource(R.color.color44);
                    usTonUnitButton.setBackgroundResource(R.color.color44);
                    weightFactorText.setText("0.001");
                    concreteWe3.setText("tonne");
                    cementWe3.setText("tonne");
                    sandWe3.setText("tonne");
                    aggregateWe3.setText("tonne");
                    steelWe3.setText("tonne");
                    admixtureWe3.setText("tonne");
                    calculateButton.performClick();
                } catch (Exception e) {
                }
            }
        });
        // US tons: 0.001102 per kg, so 7539.8 kg of concrete shows as about 8.31.
        usTonUnitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    usTonUnitButton.setBackgroundResource(R.color.sel_color44);
                    kgUnitButton.setBackgroundResource(R.color.color44);
                    lbUnitButton.setBackgroundResource(R.color.color44);
                    tonUnitButton.setBackgroundResource(R.color.color44);
                    weightFactorText.setText("0.001102");
                    concreteWe3.setText("US ton");
                    cementWe3.setText("US ton");
                    sandWe3.setText("US ton");
                    aggregateWe3.setText("US ton");
                    steelWe3.setText("US ton");
                    admixtureWe3.setText("US ton");
                    calculateButton.performClick();
                } catch (Exception e) {
                }

            }
        });

        EditText currencyInput = (EditText) findViewById(R.id.save_currency);
        // The currency symbol is kept in the default shared preferences under
        // "save_currency_symbol". A missing key restores an empty box and empty cost labels.
        SharedPreferences PerfData1 = PreferenceManager.getDefaultSharedPreferences(Round_Foundation_Concrete_Calculator.this);
        currencyInput.setText(PerfData1.getString("save_currency_symbol", ""));
        currencyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                SharedPreferences.Editor editData1 = PerfData1.edit();
                // After every edit, the current text and a fresh editor are passed to CalcHelper.l
                // with the currency key.
                CalcHelper.l(s, editData1, "save_currency_symbol");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        String currencySymbol = currencyInput.getText().toString();
        // The cost unit labels are filled once here, from whatever currency text was restored
        // above.
        concreteCo3.setText(currencySymbol);
        aggregateCo3.setText(currencySymbol);
        sandCo3.setText(currencySymbol);
        cementCo3.setText(currencySymbol);
        steelCo3.setText(currencySymbol);
        formworkCo3.setText(currencySymbol);


        // Shares a plain-text summary through ACTION_SEND, without a chooser. The figures are read
        // from the result views as they are now, so they reflect the last completed calculation
        // and are not recomputed. If no app accepts the intent, the exception is caught and
        // nothing is shown.
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only eight inputs are checked here; quantity and admixture are not, unlike
                    // the calculate handler. If any of the eight is empty, a toast appears instead
                    // of sharing.
                    if (enterValue1.getText().toString().equals("") || enterValue2.getText().toString().equals("") || cementInput.getText().toString().equals("") || sandInput.getText().toString().equals("") || aggregateInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText(Round_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {
                        String str = titleText.getText().toString() + "\n" + diameterLabel.getText().toString() + " " + enterValue1.getText().toString() + " - " + unitSpinner1.getSelectedItem().toString() + "\n" + depthLabel.getText().toString() + " " + enterValue2.getText().toString() + " - " + unitSpinner2.getSelectedItem().toString() + "\nQuantity : " + quantityInput.getText().toString() + ", cement bag price : " + cementBagPriceInput.getText().toString() + ", water cement ratio " + waterCementRatioInput.getText().toString() + "\n\t\t\t\tResults\t\t\n" + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " + concreteVolume3.getText().toString() + ". \n" + cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString() + ". \n" + sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString() + ". \n" + aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString() + ". \n" + waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString() + ". \n" + cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - " + cementBag3.getText().toString() + ". \n" + concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - " + concreteWeight3.getText().toString() +
                                ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, str);
                        intent.setType("text/plain");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        printButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (enterValue1.getText().toString().equals("") || enterValue2.getText().toString().equals("") || cementInput.getText().toString().equals("") || sandInput.getText().toString().equals("") || aggregateInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText(Round_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // print_layout is drawn into an ARGB_8888 bitmap at its current on-screen
                        // size. A view with zero width or height makes createBitmap throw, which
                        // the catch ignores. Scale mode 1 is PrintHelper's fit mode, so the image
                        // is scaled to fit the page.
                        View u = getWindow().getDecorView().findViewById(R.id.print_layout);
                        Bitmap screenShot = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(screenShot);
                        u.draw(canvas);
                        PrintHelper printer = new PrintHelper(Round_Foundation_Concrete_Calculator.this);
                        printer.setScaleMode(1);
                        printer.printBitmap("Concrete", screenShot);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The up arrow behaves like back: it shows a loaded interstitial or finishes the activity. The
     * superclass result is returned in every case, including after handling home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        if (menuItem.getItemId() == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                finish();
            }

        }
        return super.onOptionsItemSelected(menuItem);
    }


}
