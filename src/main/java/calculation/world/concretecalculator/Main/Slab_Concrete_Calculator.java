/*
 * Runs one Android screen that estimates concrete, cement, sand, aggregate, water, steel,
 * admixture, formwork area and costs for a rectangular slab. onCreate binds the views and restores
 * saved spinner positions. It also wires every spinner, volume toggle and weight toggle to call
 * performClick on the calculate button, so one click handler recomputes and rewrites all results.
 * That handler reads conversion factors back from hidden TextViews that the toggles fill, and
 * reads unit prices from the "MyPrefsFile" preferences. Share and print reuse the results already
 * on screen, and the two ad fields decide what back navigation does.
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

import app.concrete.ui.SlabAdFinisher;
import app.concrete.ui.SlabSpinnerSav1Listener;
import app.concrete.ui.SlabSpinnerSav2Listener;
import app.concrete.ui.SlabSpinnerSav3Listener;
import app.concrete.ui.SlabSpinner4Listener;
import app.concrete.ui.SlabSpinner5Listener;
import app.concrete.ui.SlabSpinner6Listener;
import app.concrete.ui.SlabSaveListener;
import app.concrete.ui.SlabDismissListener;

import calculation.world.concretecalculator.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import shared.calc.helper.util.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Widgets live in public fields so the anonymous listeners in onCreate can reach them. Each result
 * row uses suffix 1 for the caption, 2 for the computed number and 3 for the unit text.
 */
public class Slab_Concrete_Calculator extends AppCompatActivity {

    /**
     * Length, width and thickness inputs, captioned in onCreate. Each is parsed with a "0" prefix,
     * so an empty field reads as zero. enterValue4 is parsed too, but only its validity matters.
     */
    public EditText enterValue1;
    public EditText enterValue2;
    public EditText enterValue3;
    public EditText enterValue4;

    /**
     * Mix inputs. The grade spinner fills the three ratio fields, but the user may still edit
     * them. The calculation requires all of these except cementBagPrice, which reads as zero when
     * empty.
     */
    public EditText cementRatio;
    public EditText sandRatio;
    public EditText aggregateRatio;
    public EditText cementBagWeight;
    public EditText dryVolumeFactor;
    public EditText cementBagPrice;
    public EditText waterCementRatio;
    public EditText admixture;

    /**
     * Position 0 is the "Grade" placeholder; positions 1 to 6 write fixed cement, sand and
     * aggregate ratios.
     */
    public Spinner gradeSpinner;

    /**
     * spinner1, spinner2 and spinner3 pick the units of length, width and thickness, and spinner5
     * says whether the bag weight is in kg or lb. Each saves its position in its own preferences
     * file.
     */
    public Spinner spinner1;
    public Spinner spinner2;
    public Spinner spinner3;
    public Spinner spinner4;
    public Spinner spinner5;

    /**
     * Number of identical slabs. It multiplies both the volume and the formwork area, and it is
     * the first field checked for emptiness.
     */
    public EditText quantityValue;

    public TextView concreteVolume1, concreteVolume2, concreteVolume3;
    public TextView cementVolume1, cementVolume2, cementVolume3;
    public TextView sandVolume1, sandVolume2, sandVolume3;
    public TextView aggregateVolume1, aggregateVolume2, aggregateVolume3;
    public TextView waterVolume1, waterVolume2, waterVolume3;
    public TextView cementBag1, cementBag2, cementBag3;
    public TextView cementBagCost2, cementBagCost3;
    public TextView concreteCostTotal2, concreteCostTotal3;
    public TextView concreteWeight1, concreteWeight2, concreteWeight3;
    public TextView concreteDryVolume2, concreteDryVolume3;
    public TextView cementWeight2, cementWeight3;
    public TextView concreteMass2, concreteMass3;
    public TextView cementMass2, cementMass3;
    public TextView sandWeight2, sandWeight3;
    public TextView aggregateWeight2, aggregateWeight3;
    public TextView admixtureWeight2, admixtureWeight3;

    /**
     * Cost rows: suffix 2 holds unit price times amount, and suffix 3 shows the currency symbol
     * read from the currency field when the activity is created.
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

    /**
     * Shows the sum of the six cost rows followed by the currency symbol.
     */
    public TextView totalCostText;

    /**
     * Chooses the steel share of the concrete volume: position 0 means 0.01, position 1 means
     * 0.015.
     */
    public Spinner steelWeightSpinner;
    public TextView steelWeight2;
    public TextView steelWeight3;

    /**
     * Weight toggles; each writes a multiplier into weightFactor and relabels the mass column.
     */
    public TextView n_kg, n_lb, n_ton, n_us_ton;
    /**
     * Hidden factor holders. The volume toggles write the first four and the weight toggles write
     * weightFactor, then the calculation parses them back. Text such as "35.315d" parses because
     * Java's double parser accepts a trailing d or f.
     */
    public TextView volumeFactor, lengthFactor, massFactor, areaFactor, weightFactor;
    /**
     * Volume unit toggles; the highlighted one decides the volume, cement weight and area units
     * shown.
     */
    public TextView m, ft, yrd, brass;

    /**
     * Holds the item last picked in the grade spinner, including the placeholder.
     */
    public Object selectedGradeItem;

    public TextView aText, bText, cText, dText, nameText;

    public TextView saveBtn, calculateBtn, printBtn;

    /**
     * onCreate creates only one of these: the interstitial when the ad timer has run out,
     * otherwise the banner. The other stays null, which onBackPressed, onOptionsItemSelected and
     * onDestroy check.
     */
    public AdView mAdView;
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        // Keeps the soft keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        // The "duration" preference holds the time an interstitial was last requested. When it is
        // absent it defaults to now minus ad_time1 seconds, so on first launch the interstitial
        // branch runs only if ad_time1 exceeds ad_time2.
        SharedPreferences pref = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        long intL1 = pref.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // Once more than ad_time2 seconds have passed, the current time is stored before loading.
        // Any open within the next ad_time2 seconds therefore takes the banner branch.
        if (System.currentTimeMillis() - intL1 > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            SharedPreferences prefs = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("duration", System.currentTimeMillis()).apply();
            mInterstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_uit));
            // SlabAdFinisher receives this activity and handles the interstitial's events; show()
            // is called later, from back navigation.
            InterstitialAdListener interstitialAdListener = new SlabAdFinisher(this);
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
            mInterstitialAd.loadAd(loadAdConfig);
        } else {
            // Banner path: the ad view is added to banner_container before loading, so it has a
            // parent when the ad arrives.
            mAdView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(mAdView);
            mAdView.loadAd();
        }

        // The layout is shared with other shapes, so the captions and title are set here for a
        // slab; dText repeats the thickness caption.
        aText = (TextView) findViewById(R.id.a);
        aText.setText("Length L :");
        bText = (TextView) findViewById(R.id.b);
        bText.setText("Width w :");
        cText = (TextView) findViewById(R.id.c);
        cText.setText("Thickness t :");

        dText = (TextView) findViewById(R.id.d);
        dText.setText("Thickness t :");

        ImageView imageView = (ImageView) findViewById(R.id.image_icon);
        imageView.setBackgroundResource(R.drawable.slab2);

        nameText = (TextView) findViewById(R.id.text_name);
        nameText.setText("Slab Concrete");

        totalCostText = (TextView) findViewById(R.id.total_cost);

        TextView concreteMass1 = (TextView) findViewById(R.id.concrete_we1);
        concreteMass2 = (TextView) findViewById(R.id.concrete_we2);
        concreteMass3 = (TextView) findViewById(R.id.concrete_we3);

        TextView cementMass1 = (TextView) findViewById(R.id.cement_we1);
        cementMass2 = (TextView) findViewById(R.id.cement_we2);
        cementMass3 = (TextView) findViewById(R.id.cement_we3);

        sandWeight2 = (TextView) findViewById(R.id.sand_we2);
        sandWeight3 = (TextView) findViewById(R.id.sand_we3);

        TextView sandWeight1 = (TextView) findViewById(R.id.sand_we1);

        TextView aggregateWeight1 = (TextView) findViewById(R.id.aggregate_we1);
        aggregateWeight2 = (TextView) findViewById(R.id.aggregate_we2);
        aggregateWeight3 = (TextView) findViewById(R.id.aggregate_we3);

        steelWeight2 = (TextView) findViewById(R.id.steel_we2);
        steelWeight3 = (TextView) findViewById(R.id.steel_we3);

        TextView admixtureWeight1 = (TextView) findViewById(R.id.admixture_we1);
        admixtureWeight2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureWeight3 = (TextView) findViewById(R.id.admixture_we3);

        TextView concreteCost1 = (TextView) findViewById(R.id.concrete_co1);
        concreteCost2 = (TextView) findViewById(R.id.concrete_co2);
        concreteCost3 = (TextView) findViewById(R.id.concrete_co3);

        TextView cementCost1 = (TextView) findViewById(R.id.cement_co1);
        cementCost2 = (TextView) findViewById(R.id.cement_co2);
        cementCost3 = (TextView) findViewById(R.id.cement_co3);

        TextView sandCost1 = (TextView) findViewById(R.id.sand_co1);
        sandCost2 = (TextView) findViewById(R.id.sand_co2);
        sandCost3 = (TextView) findViewById(R.id.sand_co3);

        TextView aggregateCost1 = (TextView) findViewById(R.id.aggregate_co1);
        aggregateCost2 = (TextView) findViewById(R.id.aggregate_co2);
        aggregateCost3 = (TextView) findViewById(R.id.aggregate_co3);

        TextView steelCost1 = (TextView) findViewById(R.id.steel_co1);
        steelCost2 = (TextView) findViewById(R.id.steel_co2);
        steelCost3 = (TextView) findViewById(R.id.steel_co3);

        TextView formworkCost1 = (TextView) findViewById(R.id.formwork_co1);
        formworkCost2 = (TextView) findViewById(R.id.formwork_co2);
        formworkCost3 = (TextView) findViewById(R.id.formwork_co3);

        // In this layout steel_we1 is a Spinner, unlike the other weight captions, which are
        // TextViews.
        steelWeightSpinner = (Spinner) findViewById(R.id.steel_we1);

        n_kg = (TextView) findViewById(R.id.n_kg);
        n_lb = (TextView) findViewById(R.id.n_lb);
        n_ton = (TextView) findViewById(R.id.n_ton);
        n_us_ton = (TextView) findViewById(R.id.n_us_ton);

        // These views must always hold numeric text. A non-numeric value makes the calculation
        // throw, and the outer catch leaves the previous results on screen.
        volumeFactor = (TextView) findViewById(R.id.c21);
        lengthFactor = (TextView) findViewById(R.id.c22);
        massFactor = (TextView) findViewById(R.id.c23);
        areaFactor = (TextView) findViewById(R.id.c24);

        weightFactor = (TextView) findViewById(R.id.c25);

        TextView c26View = (TextView) findViewById(R.id.c26);
        TextView c27View = (TextView) findViewById(R.id.c27);

        m = (TextView) findViewById(R.id.m);
        ft = (TextView) findViewById(R.id.ft);
        yrd = (TextView) findViewById(R.id.yrd);
        brass = (TextView) findViewById(R.id.brass);

        admixture = (EditText) findViewById(R.id.admixture);
        enterValue1 = (EditText) findViewById(R.id.enter_value);
        enterValue2 = (EditText) findViewById(R.id.enter_value2);
        enterValue3 = (EditText) findViewById(R.id.enter_value3);
        enterValue4 = (EditText) findViewById(R.id.enter_value4);

        cementRatio = (EditText) findViewById(R.id.cement);
        sandRatio = (EditText) findViewById(R.id.sand);
        aggregateRatio = (EditText) findViewById(R.id.aggregate);

        cementBagWeight = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolumeFactor = (EditText) findViewById(R.id.dry_volume);

        quantityValue = (EditText) findViewById(R.id.quantity);

        cementBagPrice = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatio = (EditText) findViewById(R.id.water_cement_ratio);

        saveBtn = (TextView) findViewById(R.id.share);
        calculateBtn = (TextView) findViewById(R.id.calculate);
        printBtn = (TextView) findViewById(R.id.print);

        concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        cementBag1 = (TextView) findViewById(R.id.cement_bag1);
        TextView cementBagCost1 = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView concreteCostTotal1 = (TextView) findViewById(R.id.concrete_cost1);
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
        concreteCostTotal2 = (TextView) findViewById(R.id.concrete_cost2);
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
        concreteCostTotal3 = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3 = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3 = (TextView) findViewById(R.id.cement_weight3);

        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        // Item order must match the switch below: placeholder, then M5, M7.5, M10, M15, M20, M25
        // at positions 0 to 6.
        List<String> categories = CalcHelper.listOfFive("Grade", "M5", "M7.5", "M10", "M15");
        categories.add("M20");
        categories.add("M25");
        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(this, R.layout.spinner_item_black, categories);
        dataAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(dataAdapter6);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each grade writes cement:sand:aggregate as text; M20, for example, gives
                // 1:1.5:3. The default branch returns for the placeholder, so no calculation runs
                // and the ratio fields keep their text.
                selectedGradeItem = parent.getItemAtPosition(position);
                switch (position) {

                    case 1://M5
                        cementRatio.setText("1");
                        sandRatio.setText("5");
                        aggregateRatio.setText("10");
                        break;
                    case 2://M7.5
                        cementRatio.setText("1");
                        sandRatio.setText("4");
                        aggregateRatio.setText("8");
                        break;
                    case 3://M10
                        cementRatio.setText("1");
                        sandRatio.setText("3");
                        aggregateRatio.setText("6");
                        break;
                    case 4://M15
                        cementRatio.setText("1");
                        sandRatio.setText("2");
                        aggregateRatio.setText("4");
                        break;
                    case 5://M20
                        cementRatio.setText("1");
                        sandRatio.setText("1.5");
                        aggregateRatio.setText("3");
                        break;
                    case 6://M25
                        cementRatio.setText("1");
                        sandRatio.setText("1");
                        aggregateRatio.setText("2");
                        break;
                    default:
                        return;
                }
                // Recalculates at once so the results follow the new ratios; empty inputs only
                // mark an error.
                calculateBtn.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Positions 0 and 1 map to 0.01 and 0.015 in the calculation's steel array, so this list
        // and that array must stay in step.
        List<String> categories2 = new ArrayList<String>();
        categories2.add("1 % Steel");
        categories2.add("1.5 % Steel");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item_black, categories2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelWeightSpinner.setAdapter(dataAdapter2);
        steelWeightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the steel share only reruns the calculation, which reads the spinner
                // position itself.
                calculateBtn.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner1 = (Spinner) findViewById(R.id.spinner_1);
        List<String> categories3 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        categories3.add("mm");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter3);
        // The preferences object sits in a one-element array so the anonymous listener can
        // reassign it; a captured local must stay effectively final.
        final SharedPreferences[] prefs1 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        // Restores the last length unit. Android also reports this initial selection to the
        // listener, which saves it again and triggers a calculation.
        int selected1 = prefs1[0].getInt("last_val1", 0); // 0 is the default value.
        spinner1.setSelection(selected1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs1[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                // Saves the position first, so the unit choice survives even when the calculation
                // that follows stops on empty fields.
                CalcHelper.saveInt(prefs1[0], "last_val1", position);
                calculateBtn.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // spinner2 and spinner4 share one adapter, so both offer m, ft, yrd, inch, cm and mm in
        // the same order.
        spinner4 = (Spinner) findViewById(R.id.spinner_4);
        spinner2 = (Spinner) findViewById(R.id.spinner_2);
        List<String> categories4 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        categories4.add("mm");
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories4);
        dataAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner2.setAdapter(dataAdapter4);
        spinner4.setAdapter(dataAdapter4);
        final SharedPreferences[] prefs2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int selected2 = prefs2[0].getInt("last_val2", 0); // 0 is the default value.
        spinner2.setSelection(selected2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs2[0], "last_val2", position);
                calculateBtn.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // spinner4 keeps its position under "last_val4" in the same "spinner2" preferences file
        // that holds spinner2's "last_val2".
        prefs2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int selected22 = prefs2[0].getInt("last_val4", 0); // 0 is the default value.
        spinner4.setSelection(selected22);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs2[0], "last_val4", position);
                calculateBtn.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner3 = (Spinner) findViewById(R.id.spinner_3);
        // The thickness list starts at mm, the reverse of the length lists. The thickness
        // conversion array in the calculation follows this reversed order.
        List<String> categories5 = CalcHelper.listOfFive("mm", "cm", "inch", "ft", "yrd");
        categories5.add("m");
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories5);
        dataAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner3.setAdapter(dataAdapter5);
        final SharedPreferences[] prefs3 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int selected3 = prefs3[0].getInt("last_val3", 0); // 0 is the default value.
        spinner3.setSelection(selected3);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs3[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs3[0], "last_val3", position);
                calculateBtn.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        List<String> categories6 = new ArrayList<String>();
        categories6.add("per m\u00b3");
        categories6.add("per ft\u00b3");
        categories6.add("per yrd\u00b3");
        categories6.add("per brass");

        ArrayAdapter<String> dataAdapter6_1 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories6);
        dataAdapter6_1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        final SharedPreferences[] prefs4 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        int selected4 = prefs4[0].getInt("last_val4", 0); // 0 is the default value.

        spinner5 = (Spinner) findViewById(R.id.spinner_5);
        // Position 0 is kg and position 1 is lb; the calculation's bag weight array uses the same
        // order.
        List<String> categories7 = CalcHelper.listOfTwo("kg", "lb");
        ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories7);
        dataAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner5.setAdapter(dataAdapter7);
        final SharedPreferences[] prefs5 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int selected5 = prefs5[0].getInt("last_val5", 0); // 0 is the default value.
        spinner5.setSelection(selected5);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prefs5[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs5[0], "last_val5", position);
                calculateBtn.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Opens the unit price dialog; any exception is caught, so on failure the button does
        // nothing visible.
        TextView setPriceBtn = (TextView) findViewById(R.id.set_price);
        setPriceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showPriceDialog(Slab_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        });

        // Central recalculation. Every spinner and toggle ends in performClick on this button, so
        // all result views are written only here.
        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Eleven fields must be non-empty to calculate; cementBagPrice and enterValue4
                    // are not among them.
                    if (enterValue1.getText().toString().equals("") || enterValue2.getText().toString().equals("") || enterValue3.getText().toString().equals("") || cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("") || aggregateRatio.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolumeFactor.getText().toString().equals("") || waterCementRatio.getText().toString().equals("") || quantityValue.getText().toString().equals("") || admixture.getText().toString().equals("")) {
                        // Only the first empty field, in the order quantity, length, width,
                        // thickness, the three ratios, bag weight, dry volume factor, water cement
                        // ratio and admixture, gets an error mark.
                        if (TextUtils.isEmpty(quantityValue.getText().toString())) {
                            quantityValue.setError("Enter Value");
                        } else if (TextUtils.isEmpty(enterValue1.getText().toString())) {
                            enterValue1.setError("Enter Value");
                        } else if (TextUtils.isEmpty(enterValue2.getText().toString())) {
                            enterValue2.setError("Enter Value");
                        } else if (TextUtils.isEmpty(enterValue3.getText().toString())) {
                            enterValue3.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementRatio.getText().toString())) {
                            cementRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(sandRatio.getText().toString())) {
                            sandRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(aggregateRatio.getText().toString())) {
                            aggregateRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementBagWeight.getText().toString())) {
                            cementBagWeight.setError("Enter Value");
                        } else if (TextUtils.isEmpty(dryVolumeFactor.getText().toString())) {
                            dryVolumeFactor.setError("Enter Value");
                        } else if (TextUtils.isEmpty(waterCementRatio.getText().toString())) {
                            waterCementRatio.setError("Enter Value");
                        } else if (TextUtils.isEmpty(admixture.getText().toString())) {
                            admixture.setError("Enter Value");
                        }
                    } else {
                        try {
                            // getCurrentFocus returns null when no view has focus. The inner catch
                            // keeps the resulting exception from stopping the calculation.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }

                        String tempText1 = enterValue1.getText().toString();
                        String tempText2 = enterValue2.getText().toString();
                        String tempText3 = enterValue3.getText().toString();
                        String tempText4 = cementRatio.getText().toString();
                        String tempText5 = sandRatio.getText().toString();
                        String tempText6 = aggregateRatio.getText().toString();
                        String tempText7 = cementBagWeight.getText().toString();
                        String tempText8 = quantityValue.getText().toString();
                        String tempText9 = cementBagPrice.getText().toString();
                        String tempText10 = waterCementRatio.getText().toString();
                        String tempText11 = dryVolumeFactor.getText().toString();
                        String tempText12 = admixture.getText().toString();


                        // Get index Spinner units value
                        int indexSpinner1unit = spinner1.getSelectedItemPosition();
                        int indexSpinner2unit = spinner2.getSelectedItemPosition();
                        int indexSpinner3unit = spinner3.getSelectedItemPosition();
                        int indexSpinner4unit = spinner4.getSelectedItemPosition();
                        int indexSpinner5unit = spinner5.getSelectedItemPosition();

                        // The "0" prefix turns an empty field into 0 and "2.5" into "02.5". A
                        // leading minus gives "0-2.5", which throws, and the outer catch drops the
                        // whole calculation.
                        double mValue1 = Double.parseDouble("0" + tempText1);
                        double mValue2 = Double.parseDouble("0" + tempText2);
                        double mValue3 = Double.parseDouble("0" + tempText3);
                        // Parsing enterValue4 here means non-numeric text in it aborts the
                        // calculation before any result view changes.
                        Double.parseDouble("0" + enterValue4.getText().toString());
                        // Ratio, bag weight, dry volume, water cement ratio and admixture are
                        // parsed without the prefix; the check above already ensured they are
                        // non-empty.
                        double mValue4 = Double.parseDouble(tempText4);
                        double mValue5 = Double.parseDouble(tempText5);
                        double mValue6 = Double.parseDouble(tempText6);
                        double mValue7 = Double.parseDouble(tempText7);
                        double mValue11 = Double.parseDouble(tempText11);
                        double quantityText1 = Double.parseDouble("0" + tempText8);
                        double mValue9 = Double.parseDouble("0" + tempText9);
                        double mValue10 = Double.parseDouble(tempText10);
                        double mValue12 = Double.parseDouble(tempText12);

                        // Groups thousands and keeps at most two decimals: 1209.6 shows as
                        // "1,209.6" and 24.192 as "24.19".
                        DecimalFormat df2 = new DecimalFormat("#,###.##");
                        // Concrete price per cubic metre saved by the price flow; it is 0 until a
                        // value has been stored.
                        float savedConcreteRate = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getFloat("s_concrete1", 0);

                        // The factors come back from the hidden TextViews. Before any toggle is
                        // clicked, they hold the text that the layout gives those views.
                        double mConvertFactor1_numC2 = Double.valueOf(volumeFactor.getText().toString());

                        double mConvertFactor1_numC3 = Double.valueOf(lengthFactor.getText().toString()).doubleValue();

                        double mConvertFactor1_numC4 = Double.valueOf(massFactor.getText().toString());


                        // Converts the length to metres by the spinner's unit order m, ft, yrd,
                        // inch, cm, mm. For example, 16.4042 ft at index 1 gives 16.4042 / 3.28084
                        // = 5 m.
                        final double[] mArray_inputM1_To_M = {mValue1, mValue1 / 3.28084, mValue1 / 1.09361, mValue1 / 39.3701, mValue1 / 100, mValue1 / 1000};
                        final double[] mArray_inputM2_To_M = {mValue2, mValue2 / 3.28084, mValue2 / 1.09361, mValue2 / 39.3701, mValue2 / 100, mValue2 / 1000};
                        // The thickness array runs in the reversed order mm, cm, inch, ft, yrd, m,
                        // so 150 at index 0 becomes 0.15 m.
                        final double[] mArray_inputM3_To_M = {mValue3 / 1000, mValue3 / 100, mValue3 / 39.3701, mValue3 / 3.28084, mValue3 / 1.09361, mValue3};


                        // Converts the bag weight to kg by the kg/lb spinner: 50 with kg stays 50,
                        // while 94 with lb becomes 94 / 2.204 = 42.65 kg.
                        final double[] mArray_bagKg_TO_kg = {mValue7, mValue7 / 2.204};

                        // Spinner positions index straight into these arrays, so each array's
                        // order must match the item order of its spinner.
                        final double mValueInputM1_NumberItem = mArray_inputM1_To_M[indexSpinner1unit];
                        final double mValueInputM2_NumberItem = mArray_inputM2_To_M[indexSpinner2unit];
                        final double mValueInputM3_NumberItem = mArray_inputM3_To_M[indexSpinner3unit];


                        // Example: L 5 m, W 4 m, t 150 mm and quantity 1 give 3 m³. With the ft
                        // toggle the shown value is 3 × 35.315 = 105.95.
                        final double mValueInput0_NumberItem = mValueInputM1_NumberItem * mValueInputM2_NumberItem * mValueInputM3_NumberItem * quantityText1;//volume in m³
                        final double mValueInput0_NumberItemeq = mValueInput0_NumberItem * mConvertFactor1_numC2;//volume in the selected unit

                        concreteVolume2.setText(Html.fromHtml(df2.format(mValueInput0_NumberItemeq)));

                        // Dry volume is the shown volume times the dry volume factor; with a
                        // factor of 1.54, 3 m³ becomes 4.62 m³.
                        final double mValueInput0_NumberItemeq1 = mValueInput0_NumberItemeq * mValue11;
                        concreteDryVolume2.setText(Html.fromHtml(df2.format(mValueInput0_NumberItemeq1)));

                        final double mValueInput4_NumberItem = mValue4;//Cement ratio
                        final double mValueInput5_NumberItem = mValue5;//Sand ratio
                        final double mValueInput6_NumberItem = mValue6;

                        final double mValueInput9_NumberItem = mValue10;//water cement ratio
                        final double mValueInput10_NumberItem = mValue12;//admixture
                        // Fixed cement density; multiplying a volume in m³ by 1440 yields kg.
                        final double mSpinnerInputUnitItemDengsity = 1440;

                        // The admixture value joins the three mix ratios in the divisor, so a
                        // non-zero admixture shrinks every material share. For M20 with admixture
                        // 0 the sum is 5.5.
                        final double mSum_ratio = CalcHelper.sumOfFour(mValueInput4_NumberItem, mValueInput5_NumberItem, mValueInput6_NumberItem, mValueInput10_NumberItem);

                        // This local shadows the cementRatio EditText field for the rest of the
                        // handler. For M20 it is 1 / 5.5 = 0.182.
                        double cementRatio = mValueInput4_NumberItem / mSum_ratio;
                        // Cement volume in the selected unit: 4.62 × 0.182 = 0.84 m³.
                        double cementRatioEq = mValueInput0_NumberItemeq1 * cementRatio;
                        cementVolume2.setText(Html.fromHtml(df2.format(cementRatioEq)));

                        // Dry volume in m³, computed independently of the volume toggle. It feeds
                        // every mass and price figure, so the toggle changes those only through
                        // the factors it sets.
                        final double mValueInput0_NumberItemeq2 = mValueInput0_NumberItem * mValue11;
                        // 0.182 × 4.62 × 1440 = 1209.6 kg. The value stays in kg and is reused for
                        // water, bags, cement mass and admixture.
                        double cementRatioKg = cementRatio * mValueInput0_NumberItemeq2 * mSpinnerInputUnitItemDengsity;
                        // massFactor is 1 for m and yrd, 2.20462 for ft and 0.001 for brass, so
                        // 1209.6 kg shows as 2,666.71 under ft.
                        double cementRatioKgeq = cementRatioKg * mConvertFactor1_numC4;
                        cementWeight2.setText(Html.fromHtml(df2.format(cementRatioKgeq)));

                        // Sand share and volume: 1.5 / 5.5 × 4.62 = 1.26 m³.
                        double mSand = mValueInput5_NumberItem / mSum_ratio;
                        double mSand_numberItem = mValueInput0_NumberItemeq1 * mSand;
                        sandVolume2.setText(Html.fromHtml(df2.format(mSand_numberItem)));

                        // Aggregate share and volume: 3 / 5.5 × 4.62 = 2.52 m³.
                        double mAggregate = mValueInput6_NumberItem / mSum_ratio;
                        double mAggregate_numberItem = mValueInput0_NumberItemeq1 * mAggregate;
                        aggregateVolume2.setText(Html.fromHtml(df2.format(mAggregate_numberItem)));

                        // Water is cement kg times the water cement ratio, shown in litres: 1209.6
                        // × 0.5 = 604.8. Neither the volume nor the weight toggle changes it.
                        double mValueInput9_NumberItemKg = cementRatioKg * mValueInput9_NumberItem;

                        waterVolume2.setText(Html.fromHtml(df2.format(mValueInput9_NumberItemKg)));
                        waterVolume3.setText("Liter");

                        final double mValueInput7_NumberItem = mArray_bagKg_TO_kg[indexSpinner5unit];//bag weight
                        // Bags from kg of cement over kg per bag: 1209.6 / 50 = 24.19.
                        double cementRatioBag = cementRatioKg / mValueInput7_NumberItem;
                        cementBag2.setText(Html.fromHtml(df2.format(cementRatioBag)));
                        cementBag3.setText("bags");

                        String c = spinner5.getSelectedItem().toString();
                        String cw = cementBagWeight.getText().toString();
                        // Builds the caption from the typed weight and spinner unit, for example
                        // "Cement bags (50 kg)".
                        cementBag1.setText("Cement bags (" + cw + " " + c + ")");

                        // This local shadows the cementBagPrice EditText field. It is bags times
                        // the typed bag price, for example 24.19 × 5 = 120.96, labelled with a
                        // fixed "$".
                        double cementBagPrice = cementRatioBag * mValue9;
                        cementBagCost2.setText(Html.fromHtml(df2.format(cementBagPrice)));
                        cementBagCost3.setText("$");

                        // Saved concrete rate times the m³ wet volume, independent of the volume
                        // toggle.
                        double concreteCost9 = savedConcreteRate * mValueInput0_NumberItem;
                        concreteCostTotal2.setText(Html.fromHtml(df2.format(concreteCost9)));
                        concreteCostTotal3.setText("$");

                        // Parsed with parseDouble: 1 for m and brass, 10.7639 for ft and 1.196 for
                        // yrd. It converts the m² formwork area for display.
                        double factor_volume_concrete = Double.parseDouble(areaFactor.getText().toString());
                        // Formwork area is quantity × (2 × L × t + 2 × W × t + W × L) in m². Example:
                        // 2 × 5 × 0.15 + 2 × 4 × 0.15 + 4 × 5 = 22.7 m². The same m² figure drives the formwork cost.
                        double mFormwork = quantityText1 * (mValueInputM1_NumberItem * mValueInputM3_NumberItem * 2 + mValueInputM2_NumberItem * mValueInputM3_NumberItem * 2 + mValueInputM2_NumberItem * mValueInputM1_NumberItem);
                        double mFormworkEq = factor_volume_concrete * mFormwork;

                        // The formwork area is shown in the concreteWeight row, whose unit label
                        // the volume toggles set to an area unit.
                        concreteWeight2.setText(Html.fromHtml(df2.format(mFormworkEq)));

                        double factor_density_concrete_sand = Double.parseDouble(weightFactor.getText().toString());
                        // Concrete mass uses density 2400 on the m³ wet volume, then the weight
                        // factor: 2400 × 3 = 7200 kg, or 7.2 with the tonne toggle.
                        double c_c1 = (2400 * mValueInput0_NumberItem) * factor_density_concrete_sand;
                        concreteMass2.setText(Html.fromHtml(df2.format(c_c1)));


                        // Cement mass reuses the kg figure from the mix and scales it only by the
                        // weight toggle, not by massFactor.
                        double c_c2 = cementRatioKg * factor_density_concrete_sand;
                        cementMass2.setText(Html.fromHtml(df2.format(c_c2)));


                        // Sand mass uses density 1600 on the sand's m³ dry share: 1600 × 1.26 =
                        // 2016 kg.
                        double c_c3 = 1600 * (mSand * mValueInput0_NumberItemeq2) * factor_density_concrete_sand;
                        sandWeight2.setText(Html.fromHtml(df2.format(c_c3)));

                        // Aggregate mass uses density 1750: 1750 × 2.52 = 4410 kg.
                        double c_c4 = 1750 * (mAggregate * mValueInput0_NumberItemeq2) * factor_density_concrete_sand;
                        aggregateWeight2.setText(Html.fromHtml(df2.format(c_c4)));


                        // Admixture mass comes from CalcHelper.ratioProduct, given the admixture
                        // value, the ratio sum, the m³ dry volume, density 1440 and the weight
                        // factor.
                        double mValueInput10_NumberItemEq = CalcHelper.ratioProduct(mValueInput10_NumberItem, mSum_ratio, mValueInput0_NumberItemeq2, mSpinnerInputUnitItemDengsity, factor_density_concrete_sand);
                        admixtureWeight2.setText(Html.fromHtml(df2.format(mValueInput10_NumberItemEq)));

                        // Steel mass is share × m³ volume × 7850, scaled by the weight factor:
                        // 0.01 × 3 × 7850 = 235.5 kg.
                        final double[] mArray_steel_weight = {0.01, 0.015};
                        double mValue12_new_factor_steel = mArray_steel_weight[steelWeightSpinner.getSelectedItemPosition()];

                        double mValueInput12_NumberItemEq = CalcHelper.productOfFour(mValue12_new_factor_steel, mValueInput0_NumberItem, 7850, factor_density_concrete_sand);
                        steelWeight2.setText(Html.fromHtml(df2.format(mValueInput12_NumberItemEq)));


                        // Unit prices are stored as floats under the "s_…1" keys. Any price never
                        // saved reads 0, which zeroes its cost row.
                        SharedPreferences prefs3 = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                        float s_b1 = prefs3.getFloat("s_bag1", 0);
                        float s_s1 = prefs3.getFloat("s_sand1", 0);
                        float s_a1 = prefs3.getFloat("s_aggregate1", 0);
                        float s_c1 = prefs3.getFloat("s_concrete1", 0);
                        float s_f1 = prefs3.getFloat("s_formwork1", 0);
                        float s_st1 = prefs3.getFloat("s_steel1", 0);

                        // Concrete cost is the rate per m³ times the m³ wet volume: a rate of 100
                        // gives 300.
                        double s_c_2 = s_c1 * mValueInput0_NumberItem;
                        concreteCost2.setText(Html.fromHtml(df2.format(s_c_2)));

                        // Cement cost is the price per bag times the bag count: 5 × 24.19 =
                        // 120.96.
                        double s_ce_2 = s_b1 * cementRatioBag;
                        cementCost2.setText(Html.fromHtml(df2.format(s_ce_2)));

                        // Sand cost is priced on the m³ sand volume, 1.26 in the example, whatever
                        // volume unit is shown.
                        double s_s_2 = s_s1 * (mSand * mValueInput0_NumberItemeq2);
                        sandCost2.setText(Html.fromHtml(df2.format(s_s_2)));

                        double s_a_2 = s_a1 * (mAggregate * mValueInput0_NumberItemeq2);
                        aggregateCost2.setText(Html.fromHtml(df2.format(s_a_2)));

                        // Steel kg is recomputed without the weight factor, so the steel price
                        // always multiplies kg: rate × 235.5.
                        double s_st_2eq = mValue12_new_factor_steel * mValueInput0_NumberItem * 7850;
                        double s_st_2 = s_st1 * s_st_2eq;
                        steelCost2.setText(Html.fromHtml(df2.format(s_st_2)));

                        // Formwork cost uses the m² area before areaFactor, so the rate always
                        // applies per m².
                        double s_f_2 = s_f1 * mFormwork;
                        formworkCost2.setText(Html.fromHtml(df2.format(s_f_2)));

                        // The total reuses the currency symbol shown beside the cement cost, which
                        // onCreate sets once.
                        String c_kg1 = cementCost3.getText().toString();
                        // Sums the six cost rows; bag cost is not part of it.
                        double cement_total_cost = CalcHelper.sumOfSix(s_c_2, s_ce_2, s_s_2, s_a_2, s_st_2, s_f_2);

                        totalCostText.setText(Html.fromHtml("Total Cost = " + df2.format(cement_total_cost) + " " + c_kg1));


                        //  GRAPH UPDATE  //
                        ViewGroup.LayoutParams lp = ((RelativeLayout) findViewById(R.id.graph_layout_design)).getLayoutParams();
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // Wraps the volume unit in a black font tag, for example "<font
                        // color=#000000>m³</font>", which Html.fromHtml renders in the captions.
                        String currentString = colorText(concreteVolume3.getText().toString(), "#000000");
                        TextView line1_text = (TextView) findViewById(R.id.line1_text);
                        TextView line2_text = (TextView) findViewById(R.id.line2_text);
                        TextView line3_text = (TextView) findViewById(R.id.line3_text);
                        TextView line4_text = (TextView) findViewById(R.id.line4_text);
                        TextView line1_ = (TextView) findViewById(R.id.line1);
                        TextView line2_ = (TextView) findViewById(R.id.line2);
                        TextView line3_ = (TextView) findViewById(R.id.line3);
                        TextView line4_ = (TextView) findViewById(R.id.line4);
                        // Each of the four bar captions shows its value followed by the concrete
                        // volume unit.
                        line1_text.setText(Html.fromHtml(df2.format(mValueInput0_NumberItemeq) + " " + currentString));
                        line2_text.setText(Html.fromHtml(df2.format(mAggregate_numberItem) + " " + currentString));
                        line3_text.setText(Html.fromHtml(df2.format(mSand_numberItem) + " " + currentString));
                        line4_text.setText(Html.fromHtml(df2.format(cementRatioEq) + " " + currentString));

                        // Bar heights are percentages of the sum of the four shown volumes, wet
                        // concrete included. With 3, 0.84, 1.26 and 2.52 the sum is 7.62, so
                        // concrete gets 39.37 %.
                        double mSum_graph = CalcHelper.sumOfFour(mValueInput0_NumberItemeq, cementRatioEq, mSand_numberItem, mAggregate_numberItem);
                        double mValue19 = mValueInput0_NumberItemeq / mSum_graph * 100;
                        double mValue20 = mAggregate_numberItem / mSum_graph * 100;
                        double mValue21 = mSand_numberItem / mSum_graph * 100;
                        double mValue22 = cementRatioEq / mSum_graph * 100;

                        ViewGroup.LayoutParams lp1 = line1_.getLayoutParams();
                        // Each percent point is 8 pixels, so all four bars together total about
                        // 800 pixels. 39.37 × 8 truncates to 314. A zero sum gives NaN, which the
                        // int cast turns into 0.
                        lp1.height = (int) (mValue19 * 8);
                        line1_.setLayoutParams(lp1);

                        ViewGroup.LayoutParams lp2 = line2_.getLayoutParams();
                        lp2.height = (int) (mValue20 * 8);
                        line2_.setLayoutParams(lp2);

                        ViewGroup.LayoutParams lp3 = line3_.getLayoutParams();
                        lp3.height = (int) (mValue21 * 8);
                        line3_.setLayoutParams(lp3);

                        ViewGroup.LayoutParams lp4 = line4_.getLayoutParams();
                        lp4.height = (int) (mValue22 * 8);
                        line4_.setLayoutParams(lp4);

                    }
                } catch (Exception e) {
                }
            }
        });

        // Highlights m at startup without running its handler, so the factor views keep the text
        // the layout gives them.
        m.setBackgroundResource(R.color.sel_color44);
        m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    m.setBackgroundResource(R.color.sel_color44);
                    ft.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // Metric factors are all 1; the "d" suffix is accepted by Double.valueOf.
                    volumeFactor.setText("1d");
                    lengthFactor.setText("1d");
                    massFactor.setText("1d");
                    areaFactor.setText("1d");
                    concreteVolume3.setText("m\u00b3");
                    concreteDryVolume3.setText("m\u00b3");
                    cementVolume3.setText("m\u00b3");
                    sandVolume3.setText("m\u00b3");
                    aggregateVolume3.setText("m\u00b3");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("m\u00b2");

                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });

        ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ft.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // ft factors: a volume of 3 m³ shows as 105.95 ft³, and a formwork area of
                    // 22.7 m² shows as 244.34 ft².
                    volumeFactor.setText("35.315d");
                    lengthFactor.setText("3.281d");
                    massFactor.setText("2.20462d");
                    areaFactor.setText("10.7639");

                    concreteVolume3.setText("ft\u00b3");
                    concreteDryVolume3.setText("ft\u00b3");
                    cementVolume3.setText("ft\u00b3");
                    sandVolume3.setText("ft\u00b3");
                    aggregateVolume3.setText("ft\u00b3");
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft\u00b2");
                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });

        yrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    yrd.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    ft.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // yrd keeps massFactor at 1, so the cement weight stays in kg, matching the
                    // "kg" label.
                    volumeFactor.setText("1.3075d");
                    lengthFactor.setText("1.09361d");
                    massFactor.setText("1d");
                    areaFactor.setText("1.196");
                    concreteVolume3.setText("yrd\u00b3");
                    concreteDryVolume3.setText("yrd\u00b3");
                    cementVolume3.setText("yrd\u00b3");
                    sandVolume3.setText("yrd\u00b3");
                    aggregateVolume3.setText("yrd\u00b3");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("yrd\u00b2");
                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });

        brass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    brass.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    ft.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    // brass scales volume by 0.353 (3 m³ shows 1.06), writes cement weight with
                    // factor 0.001 under "ton", and leaves the area in m².
                    volumeFactor.setText("0.353d");
                    lengthFactor.setText("1d");
                    massFactor.setText("0.001d");
                    areaFactor.setText("1");
                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeight3.setText("ton");
                    concreteWeight3.setText("m\u00b2");
                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });

        //Weight from kg to lb
        n_kg.setBackgroundResource(R.color.sel_color44);
        // Each weight toggle highlights itself, writes weightFactor, relabels the six mass rows
        // and recalculates. The factor scales only the mass column, never the costs.
        n_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    n_kg.setBackgroundResource(R.color.sel_color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);
                    weightFactor.setText("1");
                    concreteMass3.setText("kg");
                    cementMass3.setText("kg");
                    sandWeight3.setText("kg");
                    aggregateWeight3.setText("kg");
                    steelWeight3.setText("kg");
                    admixtureWeight3.setText("kg");
                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });
        n_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    n_lb.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);
                    // lb factor: 7200 kg of concrete shows as 15,873.12.
                    weightFactor.setText("2.2046");
                    concreteMass3.setText("lb");
                    cementMass3.setText("lb");
                    sandWeight3.setText("lb");
                    aggregateWeight3.setText("lb");
                    steelWeight3.setText("lb");
                    admixtureWeight3.setText("lb");
                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });
        n_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    n_ton.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);
                    // tonne factor: 7200 kg shows as 7.2.
                    weightFactor.setText("0.001");
                    concreteMass3.setText("tonne");
                    cementMass3.setText("tonne");
                    sandWeight3.setText("tonne");
                    aggregateWeight3.setText("tonne");
                    steelWeight3.setText("tonne");
                    admixtureWeight3.setText("tonne");
                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });
        n_us_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    n_us_ton.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    // US ton factor: 7200 kg shows as 7.93.
                    weightFactor.setText("0.001102");
                    concreteMass3.setText("US ton");
                    cementMass3.setText("US ton");
                    sandWeight3.setText("US ton");
                    aggregateWeight3.setText("US ton");
                    steelWeight3.setText("US ton");
                    admixtureWeight3.setText("US ton");
                    calculateBtn.performClick();
                } catch (Exception e) {
                }
            }
        });


        // The currency symbol lives in the default shared preferences. Each edit is written back
        // by CalcHelper.saveText under "save_currency_symbol".
        final EditText editTextPreference = findViewById(R.id.save_currency);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editTextPreference.setText(prefs.getString("save_currency_symbol", ""));

        editTextPreference.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                CalcHelper.saveText(s, prefs.edit(), "save_currency_symbol");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The cost unit labels take the symbol only here. A symbol typed later is saved, but the
        // labels show it only after the activity is created again.
        String price_currency_symbol = editTextPreference.getText().toString();
        concreteCost3.setText(price_currency_symbol);
        aggregateCost3.setText(price_currency_symbol);
        sandCost3.setText(price_currency_symbol);
        cementCost3.setText(price_currency_symbol);
        steelCost3.setText(price_currency_symbol);
        formworkCost3.setText(price_currency_symbol);

        // Share button: sends the inputs and results as plain text through ACTION_SEND.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checks eight inputs; thickness, quantity and admixture are not checked here,
                    // so an empty thickness is still shared as typed.
                    if (enterValue1.getText().toString().equals("") || enterValue2.getText().toString().equals("") || cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("") || aggregateRatio.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolumeFactor.getText().toString().equals("") || waterCementRatio.getText().toString().equals("")) {
                        Toast.makeText(Slab_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Lists the inputs with their unit spinner items, then seven result rows
                        // as caption : value - unit, then a closing line that promotes the app
                        // using this package's name.
                        String shareText = nameText.getText().toString() + "\n" + aText.getText().toString() + " " + enterValue1.getText().toString() + " - " + spinner1.getSelectedItem().toString() + "\n" + bText.getText().toString() + " " + enterValue2.getText().toString() + " - " + spinner2.getSelectedItem().toString() + "\n" + cText.getText().toString() + " " + enterValue3.getText().toString() + " - " + spinner3.getSelectedItem().toString() + "\n" + "Quantity : " + quantityValue.getText().toString() + ", cement bag price : " + cementBagPrice.getText().toString() + ", water cement ratio " + waterCementRatio.getText().toString() + "\n" + "\t\t\t\tResults\t\t\n" + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " + concreteVolume3.getText().toString() + ". \n" + cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString() + ". \n" + sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString() + ". \n" + aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString() + ". \n" + waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString() + ". \n" + cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - " + cementBag3.getText().toString() + ". \n" + concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - " + concreteWeight3.getText().toString() + ". \n" + "\t\t\t\t \t\t\n" + "You can also try it by using Concrete Calculator App \n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                } catch (Exception e) {
                }
            }
        });

        printBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same eight-field check as share; it tests only that the inputs are filled,
                    // not that a calculation ran.
                    if (enterValue1.getText().toString().equals("") || enterValue2.getText().toString().equals("") || cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("") || aggregateRatio.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") || dryVolumeFactor.getText().toString().equals("") || waterCementRatio.getText().toString().equals("")) {
                        Toast.makeText(Slab_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // Draws print_layout at its current on-screen size into a bitmap. A zero
                        // width or height makes createBitmap throw, and the outer catch ends
                        // printing with nothing shown.
                        View content = getWindow().getDecorView().findViewById(R.id.print_layout);
                        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        content.draw(canvas);

                        PrintHelper printer = new PrintHelper(Slab_Concrete_Calculator.this);
                        // SCALE_MODE_FIT scales the whole bitmap to fit the page, so long layouts
                        // shrink instead of being cropped.
                        printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        printer.printBitmap("Slab Concrete", bitmap);

                    }
                } catch (Exception e) {
                }
            }
        });

        // Shows the up arrow, which onOptionsItemSelected handles like back.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Builds a full-screen dialog for unit prices, prefilled from the string "s_…2" keys in
     * "MyPrefsFile"; a missing key gives null, which the EditText shows as empty. The spinner
     * listeners, the save listener and the close listener are separate classes that receive this
     * activity.
     */
    public static void showPriceDialog(final Slab_Concrete_Calculator mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.set_price_layout);
        final EditText bag_rate = dialog.findViewById(R.id.bag_rate);
        final EditText sand_rate = dialog.findViewById(R.id.sand_rate);
        final EditText aggregate_rate = dialog.findViewById(R.id.aggregate_rate);
        final EditText formwork_rate = dialog.findViewById(R.id.formwork_rate);
        final EditText concrete_rate = dialog.findViewById(R.id.concrete_rate);
        final EditText steel_rate = dialog.findViewById(R.id.steel_rate);

        SharedPreferences prefs3 = mContext.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        final String s_b1 = prefs3.getString("s_bag2", null);
        final String s_s1 = prefs3.getString("s_sand2", null);
        final String s_ag1 = prefs3.getString("s_aggregate2", null);
        final String s_c1 = prefs3.getString("s_concrete2", null);
        final String s_f1 = prefs3.getString("s_formwork2", null);
        final String s_st1 = prefs3.getString("s_steel2", null);

        bag_rate.setText(s_b1);
        sand_rate.setText(s_s1);
        aggregate_rate.setText(s_ag1);
        formwork_rate.setText(s_f1);
        concrete_rate.setText(s_c1);
        steel_rate.setText(s_st1);

        final Spinner bag_rate_per = dialog.findViewById(R.id.sp_bag_rate);
        final Spinner sand_rate_per = dialog.findViewById(R.id.sp_sand_rate);
        final Spinner aggregate_rate_per = dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner formwork_rate_per = dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner concrete_rate_per = dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner steel_rate_per = dialog.findViewById(R.id.sp_steel_rate);

        final TextView save1 = dialog.findViewById(R.id.save_price);

        // Steel is priced per unit of mass; the order is per kg, per lb, per tonne, per US ton.
        List<String> list67 = CalcHelper.listOfFour("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> dataAdapter67 = new ArrayAdapter<String>(mContext, R.layout.spinner_item, list67);
        dataAdapter67.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steel_rate_per.setAdapter(dataAdapter67);

        // Volume price units shared by the sand, aggregate and concrete spinners through one
        // adapter.
        List<String> list6 = new ArrayList<String>();
        list6.add("per m\u00b3");
        list6.add("per ft\u00b3");
        list6.add("per yrd\u00b3");
        list6.add("per brass");

        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(mContext, R.layout.spinner_item, list6);
        dataAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Area price units for formwork: per m², per ft², per yrd².
        List<String> list3 = CalcHelper.listOfThree("per m\u00b2", "per ft\u00b2", "per yrd\u00b2");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(mContext, R.layout.spinner_item, list3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Cement is priced only per bag, so this spinner has a single item.
        List<String> list4 = CalcHelper.listOfOne("per bag");
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(mContext, R.layout.spinner_item, list4);
        dataAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);

        bag_rate_per.setAdapter(dataAdapter4);
        sand_rate_per.setAdapter(dataAdapter6);
        aggregate_rate_per.setAdapter(dataAdapter6);
        concrete_rate_per.setAdapter(dataAdapter6);

        formwork_rate_per.setAdapter(dataAdapter3);

        // All six positions are stored in the "sp_sav1" file under keys "sp_sav1" to "sp_sav6".
        // The one-element array is passed to each listener so they share one reference.
        final SharedPreferences[] prefsp1 = {mContext.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        int selected1 = prefsp1[0].getInt("sp_sav1", 0); // 0 is the default value.
        bag_rate_per.setSelection(selected1);
        bag_rate_per.setOnItemSelectedListener(new SlabSpinnerSav1Listener(mContext, prefsp1));

        prefsp1[0] = mContext.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selected2 = prefsp1[0].getInt("sp_sav2", 0); // 0 is the default value.
        sand_rate_per.setSelection(selected2);
        sand_rate_per.setOnItemSelectedListener(new SlabSpinnerSav2Listener(mContext, prefsp1));

        prefsp1[0] = mContext.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selected3 = prefsp1[0].getInt("sp_sav3", 0); // 0 is the default value.
        aggregate_rate_per.setSelection(selected3);
        aggregate_rate_per.setOnItemSelectedListener(new SlabSpinnerSav3Listener(mContext, prefsp1));

        prefsp1[0] = mContext.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selected4 = prefsp1[0].getInt("sp_sav4", 0); // 0 is the default value.
        formwork_rate_per.setSelection(selected4);
        formwork_rate_per.setOnItemSelectedListener(new SlabSpinner4Listener(mContext, prefsp1));

        prefsp1[0] = mContext.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selected5 = prefsp1[0].getInt("sp_sav5", 0); // 0 is the default value.
        concrete_rate_per.setSelection(selected5);
        concrete_rate_per.setOnItemSelectedListener(new SlabSpinner5Listener(mContext, prefsp1));

        prefsp1[0] = mContext.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int selected6 = prefsp1[0].getInt("sp_sav6", 0); // 0 is the default value.
        steel_rate_per.setSelection(selected6);
        steel_rate_per.setOnItemSelectedListener(new SlabSpinner6Listener(mContext, prefsp1));

        // SlabSaveListener receives every unit spinner and every price field, so it can read all
        // six prices with their units together.
        save1.setOnClickListener(new SlabSaveListener(mContext, bag_rate_per, sand_rate_per, aggregate_rate_per, formwork_rate_per, concrete_rate_per, steel_rate_per, bag_rate, sand_rate, aggregate_rate, formwork_rate, concrete_rate, steel_rate));

        Button closeButton = (Button) dialog.findViewById(R.id.close);
        closeButton.setOnClickListener(new SlabDismissListener(mContext, dialog));

        // Widens the dialog to the full window after setContentView and before show, so the layout
        // fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();

    }

    /**
     * Builds an HTML font tag for Html.fromHtml: colorText("m³", "#000000") gives <font
     * color=#000000>m³</font>.
     */
    public static String colorText(String text, String colorCode) {
        return CalcHelper.concat("<font color=", colorCode, ">", text, "</font>");
    }

    /**
     * Back shows a loaded interstitial instead of leaving. Without an interstitial, or before it
     * has loaded, the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Releases whichever ad exists before the superclass tears the activity down; the null checks
     * cover the ad that was never created.
     */
    @Override
    public void onDestroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The up arrow behaves like back. The superclass result is returned for every item, the up
     * arrow included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
