/*
 * Computes concrete, material, weight and cost figures for a foundation built from two long strips
 * joined by two cross strips, using dimensions the user types in selectable units. onCreate wires
 * every view and spinner, and nearly every control ends by calling calculateButton.performClick(),
 * so the click handler is the single path that parses inputs, converts them to metres, computes
 * results and writes them back into TextViews. The unit toggles store their conversion factors as
 * text in the unitFactor views, which the calculation parses again on each run. The chosen spinner
 * positions, the currency symbol and the material rates live in SharedPreferences, and the rates
 * are edited through showPriceDialog. Share and print reuse whatever the last calculation left on
 * screen.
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
import android.view.Window;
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
import calculation.world.concretecalculator.listeners.Strip1AdListener;
import calculation.world.concretecalculator.listeners.Strip1DismissListener;
import calculation.world.concretecalculator.listeners.Strip1SaveListener;
import calculation.world.concretecalculator.listeners.Strip1SpinnerListener1;
import calculation.world.concretecalculator.listeners.Strip1SpinnerListener2;
import calculation.world.concretecalculator.listeners.Strip1SpinnerListener3;
import calculation.world.concretecalculator.listeners.Strip1Spinner4Listener;
import calculation.world.concretecalculator.listeners.Strip1Spinner5Listener;
import calculation.world.concretecalculator.listeners.Strip1Spinner6Listener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import shared.app.code.util.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * All views are public fields found once in onCreate; the handlers created there read and write
 * them. The activity instance is also handed to separate listener classes for the ad and for the
 * price dialog's spinners, save and close buttons.
 */
public class Strip1_Concrete_Calculator extends AppCompatActivity {
    /**
     * Created only on the interstitial branch of the timing check in onCreate and null otherwise,
     * which is why the back and home handlers test it for null before asking whether it has
     * loaded.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created only on the branch that skips the interstitial, so after onCreate at most one of the
     * two ad fields is non-null; onDestroy releases whichever one exists.
     */
    public AdView bannerAd;
    /**
     * Result views come in pairs: the field ending in 2 receives the formatted number and the one
     * ending in 3 holds its unit text, which the mass toggles rewrite as kg, lb, tonne or US ton.
     */
    public TextView concreteWeight2, concreteWeight3, cementWeight2, cementWeight3, sandWeight2, sandWeight3,
            aggregateWeight2, aggregateWeight3, steelWeight2, steelWeight3, admixtureWeight2, admixtureWeight3;
    /**
     * Mass-unit toggles. The selected one gets the sel_color44 background and the others color44,
     * and each writes the mass factor into unitFactor5 before recalculating.
     */
    public TextView kgOption, lbOption, tonOption, usTonOption;
    /**
     * Cost value views ending in 2 are filled by the calculation; those ending in 3 show the
     * currency symbol copied once in onCreate. totalCost shows the sum of all six costs.
     */
    public TextView concreteCost2, concreteCost3, cementCost2, cementCost3, sandCost2, sandCost3, aggregateCost2,
            aggregateCost3, steelCost2, steelCost3, formworkCost2, formworkCost3, totalCost;
    /**
     * Input fields. All except extraInput and cementBagPrice must be non-empty before the
     * calculation runs; those two read as 0 when empty because they are parsed with a leading "0".
     */
    public EditText lengthInput, widthInput, thicknessInput, heightInput, extraInput, cementRatio, sandRatio,
            aggregateRatio, cementBagWeight, dryVolume, quantity, cementBagPrice, waterCementRatio, admixture;
    /**
     * Spinner positions are used as direct indexes into the conversion arrays in the calculation,
     * so the order of each spinner's list is part of the arithmetic and cannot be changed on its
     * own.
     */
    public Spinner lengthUnitSpinner, widthUnitSpinner, thicknessUnitSpinner, heightUnitSpinner, weightUnitSpinner,
            extraUnitSpinner, gradeSpinner, steelTypeSpinner;
    /**
     * calculateButton is pressed in code by the grade, unit, steel and toggle handlers, so every
     * change of a choice reruns the full calculation with the current inputs.
     */
    public TextView shareButton, calculateButton, printButton, titleText;
    /**
     * Column-one views are row labels; the share text pairs each one with the value and unit views
     * of the same row.
     */
    public TextView concreteVolume1, cementVolume1, sandVolume1, aggregateVolume1, waterVolume1, cementBag1,
            concreteWeight1;
    public TextView concreteVolume2, cementVolume2, sandVolume2, aggregateVolume2, waterVolume2, cementBag2,
            cementBagCost2, concreteCostResult2, concreteWeightResult2, cementWeightResult2, concreteDryVolume2;
    public TextView concreteVolume3, cementVolume3, sandVolume3, aggregateVolume3, waterVolume3, cementBag3,
            cementBagCost3, concreteCostResult3, concreteWeightResult3, cementWeightResult3, concreteDryVolume3;
    /**
     * Volume-unit toggles. Each sets the volume, weight and area factors in unitFactor1 to
     * unitFactor4 together with the unit labels, then recalculates.
     */
    public TextView unitM, unitFt, unitYrd, unitBrass;
    public TextView lengthLabel, widthLabel, thicknessLabel, heightLabel, widthLabel2;
    public LinearLayout sizeLayout;
    /**
     * Text storage for the active conversion factors. The toggles write strings and the
     * calculation parses them back with Double.valueOf or Double.parseDouble, so their text must
     * always parse as a number or the calculation stops silently.
     */
    public TextView unitFactor1, unitFactor2, unitFactor3, unitFactor4, unitFactor5;
    /**
     * Holds the item object of the last grade position chosen; it is written by the grade spinner
     * listener only.
     */
    public Object selectedUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which would otherwise find nothing
        // and return null.
        setContentView(R.layout.concrete_calculation_design);
        // Keeps the soft keyboard hidden when the screen opens, even though an EditText may take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        myToolbar.setBackgroundColor(Color.parseColor("#3598db"));

        // Ad Related code------------------------------------------------------------------------------------------------------------------------------
        final SharedPreferences preferences = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // With no stored "duration", the default puts the last show ad_time1 seconds in the past.
        // For example, with ad_time1 of 100 and ad_time2 of 50 the first visit sees a gap of about
        // 100 s, which exceeds 50 s, so the interstitial branch is taken. Both resource strings
        // must parse as longs or onCreate throws.
        long lastduration = preferences.getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // An interstitial is loaded only when more than ad_time2 seconds have passed since the
        // stored time; otherwise a banner is shown instead.
        if (System.currentTimeMillis() - lastduration > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The current time is stored as soon as the interstitial is chosen, not when it is
            // shown, so the next interstitial waits ad_time2 seconds from this moment.
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_uit));
            Strip1AdListener adListener1 = new Strip1AdListener(this);
            // The ad is only loaded here; it is shown later by the back and home handlers, and
            // only if it has finished loading by then.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener1).build());
        } else {
            // The banner fills the fallback branch, so each visit gets either a banner or an
            // interstitial, never both.
            bannerAd = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(bannerAd);
            bannerAd.loadAd();
        }
        // Ad Related code end here -------------------------------------------------------------------------------------------------------------------
        LinearLayout messageLayout = findViewById(R.id.l5);
        // The height is changed on the view's own LayoutParams object without a later
        // setLayoutParams call, so it takes effect on the next layout pass.
        sizeLayout = findViewById(R.id.l4);
        ViewGroup.LayoutParams layoutParams = sizeLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The row labels are set in code rather than in the layout; the share text reads them
        // back, so changing these strings also changes the shared report.
        lengthLabel = findViewById(R.id.a);
        lengthLabel.setText("Length L :");
        widthLabel = findViewById(R.id.b);
        widthLabel.setText("Width w :");
        thicknessLabel = findViewById(R.id.c);
        thicknessLabel.setText("Thick T :");
        heightLabel = findViewById(R.id.d);
        heightLabel.setText("Height H :");
        widthLabel2 = findViewById(R.id.e);
        widthLabel2.setText("Width w :");
        ImageView titleIcon = findViewById(R.id.image_icon);
        titleIcon.setBackgroundResource(R.drawable.strip1);
        // The title text becomes the first line of the shared report.
        titleText = findViewById(R.id.text_name);
        titleText.setText("Strip 1 Foundation");
        totalCost = findViewById(R.id.total_cost);

        TextView concreteWeightLabel = findViewById(R.id.concrete_we1);
        concreteWeight2 = findViewById(R.id.concrete_we2);
        concreteWeight3 = findViewById(R.id.concrete_we3);
        TextView cementWeightLabel = findViewById(R.id.cement_we1);
        cementWeight2 = findViewById(R.id.cement_we2);
        cementWeight3 = findViewById(R.id.cement_we3);
        TextView sandWeightLabel = findViewById(R.id.sand_we1);
        sandWeight2 = findViewById(R.id.sand_we2);
        sandWeight3 = findViewById(R.id.sand_we3);
        TextView aggregateWeightLabel = findViewById(R.id.aggregate_we1);
        aggregateWeight2 = findViewById(R.id.aggregate_we2);
        aggregateWeight3 = findViewById(R.id.aggregate_we3);
        steelWeight2 = findViewById(R.id.steel_we2);
        steelWeight3 = findViewById(R.id.steel_we3);
        TextView admixtureWeightLabel = findViewById(R.id.admixture_we1);
        admixtureWeight2 = findViewById(R.id.admixture_we2);
        admixtureWeight3 = findViewById(R.id.admixture_we3);
        TextView concreteCostLabel = findViewById(R.id.concrete_co1);
        concreteCost2 = findViewById(R.id.concrete_co2);
        concreteCost3 = findViewById(R.id.concrete_co3);
        TextView cementCostLabel = findViewById(R.id.cement_co1);
        cementCost2 = findViewById(R.id.cement_co2);
        cementCost3 = findViewById(R.id.cement_co3);
        TextView sandCostLabel = findViewById(R.id.sand_co1);
        sandCost2 = findViewById(R.id.sand_co2);
        sandCost3 = findViewById(R.id.sand_co3);
        TextView aggregateCostLabel = findViewById(R.id.aggregate_co1);
        aggregateCost2 = findViewById(R.id.aggregate_co2);
        aggregateCost3 = findViewById(R.id.aggregate_co3);
        TextView steelCostLabel = findViewById(R.id.steel_co1);
        steelCost2 = findViewById(R.id.steel_co2);
        steelCost3 = findViewById(R.id.steel_co3);
        TextView formworkCostLabel = findViewById(R.id.formwork_co1);
        formworkCost2 = findViewById(R.id.formwork_co2);
        formworkCost3 = findViewById(R.id.formwork_co3);
        // The steel choice spinner sits in the view with id steel_we1, the place of the steel
        // weight label.
        steelTypeSpinner = findViewById(R.id.steel_we1);
        kgOption = findViewById(R.id.n_kg);
        lbOption = findViewById(R.id.n_lb);
        tonOption = findViewById(R.id.n_ton);
        usTonOption = findViewById(R.id.n_us_ton);
        // unitFactor1 to unitFactor5 become fields because the calculation and the toggles both
        // need them; unitFactor6 and unitFactor7 stay local.
        unitFactor1 = findViewById(R.id.c21);
        unitFactor2 = findViewById(R.id.c22);
        unitFactor3 = findViewById(R.id.c23);
        unitFactor4 = findViewById(R.id.c24);
        unitFactor5 = findViewById(R.id.c25);
        TextView unitFactor6 = findViewById(R.id.c26);
        TextView unitFactor7 = findViewById(R.id.c27);
        unitM = findViewById(R.id.m);
        unitFt = findViewById(R.id.ft);
        unitYrd = findViewById(R.id.yrd);
        unitBrass = findViewById(R.id.brass);
        admixture = findViewById(R.id.admixture);
        lengthInput = findViewById(R.id.enter_value);
        widthInput = findViewById(R.id.enter_value2);
        thicknessInput = findViewById(R.id.enter_value3);
        heightInput = findViewById(R.id.enter_value4);
        extraInput = findViewById(R.id.enter_value55);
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
        TextView concreteCost1 = findViewById(R.id.concrete_cost1);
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
        concreteCostResult2 = findViewById(R.id.concrete_cost2);
        concreteWeightResult2 = findViewById(R.id.concrete_weight2);
        concreteDryVolume2 = findViewById(R.id.concrete_dry_volume2);
        cementWeightResult2 = findViewById(R.id.cement_weight2);
        concreteVolume3 = findViewById(R.id.concrete_volume3);
        cementVolume3 = findViewById(R.id.cement_volume3);
        sandVolume3 = findViewById(R.id.sand_volume3);
        aggregateVolume3 = findViewById(R.id.aggregate_volume3);
        waterVolume3 = findViewById(R.id.water_volume3);
        cementBag3 = findViewById(R.id.cement_bag3);
        cementBagCost3 = findViewById(R.id.cement_bag_cost3);
        concreteCostResult3 = findViewById(R.id.concrete_cost3);
        concreteWeightResult3 = findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = findViewById(R.id.concrete_dry_volume3);
        cementWeightResult3 = findViewById(R.id.cement_weight3);
        gradeSpinner = findViewById(R.id.spinner_grade);
        // Position 0 is the "Grade" prompt and positions 1 to 6 are M5 through M25. The switch
        // below keys on these positions, not on the text.
        List<String> list6 = CalcHelper.listOfFive("Grade", "M5", "M7.5", "M10", "M15");
        list6.add("M20");
        list6.add("M25");
        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<>(this, R.layout.spinner_item_black, list6);
        dataAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(dataAdapter6);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each grade fills the three ratio fields and forces a recalculation. For example,
            // position 4 (M15) writes 1 : 2 : 4. Position 0 has no case, so the prompt leaves the
            // ratios as typed and does not recalculate.
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedUnit = adapterView.getItemAtPosition(i);
                switch (i) {
                    case 1:
                        cementRatio.setText("1");
                        sandRatio.setText("5");
                        aggregateRatio.setText("10");
                        calculateButton.performClick();
                        break;
                    case 2:
                        cementRatio.setText("1");
                        sandRatio.setText("4");
                        aggregateRatio.setText("8");
                        calculateButton.performClick();
                        break;
                    case 3:
                        cementRatio.setText("1");
                        sandRatio.setText("3");
                        aggregateRatio.setText("6");
                        calculateButton.performClick();
                        break;
                    case 4:
                        cementRatio.setText("1");
                        sandRatio.setText("2");
                        aggregateRatio.setText("4");
                        calculateButton.performClick();
                        break;
                    case 5:
                        cementRatio.setText("1");
                        sandRatio.setText("1.5");
                        aggregateRatio.setText("3");
                        calculateButton.performClick();
                        break;
                    case 6:
                        cementRatio.setText("1");
                        sandRatio.setText("1");
                        aggregateRatio.setText("2");
                        calculateButton.performClick();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The order of this list is the index into steelRatios in the calculation, so both
        // must be kept in step.
        List<String> list8 = new ArrayList<>();
        // Position 0 gives a steel ratio of 0.008 and position 1 gives 0.02 in the steel weight
        // and cost figures.
        list8.add("0.8 % Steel");
        list8.add("2 % Steel");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<>(this, R.layout.spinner_item_black, list8);
        dataAdapter8.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelTypeSpinner.setAdapter(dataAdapter8);
        steelTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viet1, int position, long id) {
                // Changing the steel share only reruns the calculation; the index is read inside
                // the click handler.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // LENGTH LAYOUT
        lengthUnitSpinner = findViewById(R.id.spinner_1);
        // The order m, ft, yrd, inch, cm, mm must match lengthValues and widthValues in the
        // calculation, because the selected position indexes those arrays directly.
        List<String> list1 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        // The sixth unit is appended after the five from the helper, which gives positions 0 to 5
        // to match the six entries of lengthValues.
        list1.add("mm");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, R.layout.spinner_item, list1);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        lengthUnitSpinner.setAdapter(dataAdapter1);
        // The preferences live in a one-element array so that the anonymous listener can replace
        // the element, since a captured local variable has to be effectively final.
        SharedPreferences[] sharedPreferences2 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        int saveSpinnerState1 = sharedPreferences2[0].getInt("last_val1", 0);
        // The saved position is restored before the listener is attached; positions default to 0,
        // which is metres.
        lengthUnitSpinner.setSelection(saveSpinnerState1);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viet1, int position, long id) {
                // getSharedPreferences returns the same store for the same name, so fetching it
                // again is harmless. The new position is saved, then the calculation reruns with
                // it.
                sharedPreferences2[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences2[0], "last_val1", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // HEIGHT AND EXTRA LAYOUT
        heightUnitSpinner = findViewById(R.id.spinner_4);
        extraUnitSpinner = findViewById(R.id.spinner_55);
        // WIDTH LAYOUT
        widthUnitSpinner = findViewById(R.id.spinner_2);
        List<String> list2 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");
        // mm is appended as position 5, the last entry of widthValues, heightValues and
        // extraValues.
        list2.add("mm");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, list2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        widthUnitSpinner.setAdapter(dataAdapter2);
        // Width, height and extra share one adapter, so all three positions index the same m to mm
        // order used by heightValues and extraValues.
        heightUnitSpinner.setAdapter(dataAdapter2);
        extraUnitSpinner.setAdapter(dataAdapter2);
        // Width, height and extra all save to the "spinner2" store, under the distinct keys
        // last_val2, last_val4 and last_val55, so they do not overwrite one another.
        SharedPreferences[] sharedPreferences3 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int saveSpinnerState2 = sharedPreferences3[0].getInt("last_val2", 0);
        widthUnitSpinner.setSelection(saveSpinnerState2);
        widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viet2, int position, long id) {
                sharedPreferences3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                // The position is saved before recalculating, so the chosen unit survives leaving
                // the screen even when the calculation fails on incomplete input.
                CalcHelper.saveInt(sharedPreferences3[0], "last_val2", position);
                calculateButton.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sharedPreferences3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        // The key last_val4 also appears in the "spinner4" store below; because the stores differ,
        // the two values stay separate.
        int saveSpinnerState4 = sharedPreferences3[0].getInt("last_val4", 0);
        heightUnitSpinner.setSelection(saveSpinnerState4);
        heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viet2, int position, long id) {
                sharedPreferences3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences3[0], "last_val4", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sharedPreferences3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        // The extra-dimension unit is restored and saved like the others, and its position indexes
        // extraValues in the calculation.
        int saveSpinnerState55 = sharedPreferences3[0].getInt("last_val55", 0);
        extraUnitSpinner.setSelection(saveSpinnerState55);
        extraUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viet2, int position, long id) {
                sharedPreferences3[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences3[0], "last_val55", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // THICK LAYOUT
        thicknessUnitSpinner = findViewById(R.id.spinner_3);
        // The thickness list runs in the opposite order, mm to m. thicknessValues is built in
        // that same reversed order.
        List<String> list3 = CalcHelper.listOfFive("mm", "cm", "inch", "ft", "yrd");
        // m is appended as position 5 of the reversed list, where thicknessValues keeps the value
        // unchanged.
        list3.add("m");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, list3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        thicknessUnitSpinner.setAdapter(dataAdapter3);
        // The thickness unit has its own store, "spinner3", with key last_val3, restored before
        // the listener is attached.
        SharedPreferences[] sharedPreferences4 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int saveSpinnerState3 = sharedPreferences4[0].getInt("last_val3", 0);
        thicknessUnitSpinner.setSelection(saveSpinnerState3);
        thicknessUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viet3, int position, long id) {
                sharedPreferences4[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences4[0], "last_val3", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // PRICE UNIT ADAPTER (not attached to any spinner)
        List<String> list5 = new ArrayList<>();
        list5.add("per m\u00b3");
        list5.add("per ft\u00b3");
        list5.add("per yrd\u00b3");
        list5.add("per brass");
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<>(this, R.layout.spinner_item, list5);
        dataAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        SharedPreferences[] sharedPreferences6 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        int saveSpinnerState60 = sharedPreferences6[0].getInt("last_val4", 0);

        // WEIGHT LAYOUT
        weightUnitSpinner = findViewById(R.id.spinner_5);
        // Position 0 is kg and position 1 is lb, matching bagWeightsKg in the calculation.
        List<String> list7 = CalcHelper.listOfTwo("kg", "lb");
        ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<>(this, R.layout.spinner_item, list7);
        dataAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weightUnitSpinner.setAdapter(dataAdapter7);
        // The bag-weight unit is restored from "spinner5"; its position picks the kg or lb entry
        // of bagWeightsKg.
        SharedPreferences[] sharedPreferences7 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int saveSpinnerState5 = sharedPreferences7[0].getInt("last_val5", 0);
        weightUnitSpinner.setSelection(saveSpinnerState5);
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View viet3, int position, long id) {
                sharedPreferences7[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                // Switching between kg and lb changes only how the typed bag weight is read, not
                // the number in the field, so the bag count changes while the weight figures stay
                // the same.
                CalcHelper.saveInt(sharedPreferences7[0], "last_val5", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // SET PRICE DIALOG
        TextView soilSetPrice = findViewById(R.id.set_price);
        // The price dialog is opened from here. Any exception while building it is swallowed, so a
        // failure shows nothing to the user.
        soilSetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showPriceDialog(Strip1_Concrete_Calculator.this);
                } catch (Exception ignored) {
                }
            }
        });
        // CALCULATE CONCRETE VOLUME
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When any required field is empty, the nested checks mark only the first
                    // empty one, in the order quantity, length, width, thickness, height, ratios,
                    // bag weight, dry volume, water cement ratio, admixture, and no result is
                    // changed, so earlier results stay on screen.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("")
                            || thicknessInput.getText().toString().equals("") ||
                            heightInput.getText().toString().equals("") || cementRatio.getText().toString().equals("")
                            || sandRatio.getText().toString().equals("")
                            || aggregateRatio.getText().toString().equals("") ||
                            cementBagWeight.getText().toString().equals("") || dryVolume.getText().toString().equals("")
                            || waterCementRatio.getText().toString().equals("")
                            || quantity.getText().toString().equals("") ||
                            admixture.getText().toString().equals("")) {
                        if (TextUtils.isEmpty(quantity.getText().toString())) {
                            quantity.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(lengthInput.getText().toString())) {
                            lengthInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(widthInput.getText().toString())) {
                            widthInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(thicknessInput.getText().toString())) {
                            thicknessInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(heightInput.getText().toString())) {
                            heightInput.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(cementRatio.getText().toString())) {
                            cementRatio.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(sandRatio.getText().toString())) {
                            sandRatio.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(aggregateRatio.getText().toString())) {
                            aggregateRatio.setError("Enter Value");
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
                        // The admixture check is last, so it needs no return; the else branch
                        // holding the calculation is skipped anyway.
                        if (TextUtils.isEmpty(admixture.getText().toString())) {
                            admixture.setError("Enter Value");
                        }
                    } else {
                        // getCurrentFocus can return null when no view has focus. This inner try
                        // keeps the resulting exception from aborting the calculation along with
                        // it.
                        try {
                            ((InputMethodManager) Strip1_Concrete_Calculator.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(Strip1_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception ignored) {
                        }
                        //Interpret as numbers
                        String lengthText = lengthInput.getText().toString();
                        String widthText = widthInput.getText().toString();
                        String thicknessText = thicknessInput.getText().toString();
                        String cementPartText = cementRatio.getText().toString();
                        String sandPartText = sandRatio.getText().toString();
                        String aggregatePartText = aggregateRatio.getText().toString();
                        String bagWeightText = cementBagWeight.getText().toString();
                        String quantityText = quantity.getText().toString();
                        String bagPriceText = cementBagPrice.getText().toString();
                        String waterCementText = waterCementRatio.getText().toString();
                        String dryVolumeText = dryVolume.getText().toString();
                        String admixtureText = admixture.getText().toString();
                        int lengthUnitIndex = lengthUnitSpinner.getSelectedItemPosition();
                        int widthUnitIndex = widthUnitSpinner.getSelectedItemPosition();
                        int thicknessUnitIndex = thicknessUnitSpinner.getSelectedItemPosition();
                        int heightUnitIndex = heightUnitSpinner.getSelectedItemPosition();
                        int extraUnitIndex = extraUnitSpinner.getSelectedItemPosition();
                        int weightUnitIndex = weightUnitSpinner.getSelectedItemPosition();
                        // "0" comes before the actual number incase the variable is empty (means no number)
                        double lengthValue = Double.parseDouble("0" + lengthText);
                        double widthValue = Double.parseDouble("0" + widthText);
                        double thicknessValue = Double.parseDouble("0" + thicknessText);
                        // Height and extra are read straight from their fields. extraInput is not
                        // among the required fields, so when it is empty the prefix makes its
                        // value 0.
                        double heightValue = Double.parseDouble("0" + heightInput.getText().toString());
                        double extraValue = Double.parseDouble("0" + extraInput.getText().toString());
                        // The ratios, bag weight, dry volume factor, water cement ratio and
                        // admixture are parsed without the "0" prefix because they are known to be
                        // non-empty here. Text such as "." still throws NumberFormatException,
                        // which the outer catch swallows.
                        double cementPart = Double.parseDouble(cementPartText);
                        double sandPart = Double.parseDouble(sandPartText);
                        double aggregatePart = Double.parseDouble(aggregatePartText);
                        double bagWeight = Double.parseDouble(bagWeightText);
                        double dryVolumeFactor = Double.parseDouble(dryVolumeText);
                        // The prefix turns "" into "0" and "12" into "012", which still parses as
                        // 12. A leading minus gives "0-12", which fails, so negative quantities or
                        // prices stop the whole calculation.
                        double quantityValue = Double.parseDouble("0" + quantityText);
                        double bagPrice = Double.parseDouble("0" + bagPriceText);
                        double waterCementValue = Double.parseDouble(waterCementText);
                        double admixturePart = Double.parseDouble(admixtureText);
                        // The saved value under key "s_concrete1" defaults to 0 when no price has been
                        // stored.
                        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        float savedConcreteRate = sharedPreferences.getFloat("s_concrete1", 0);
                        // Double.valueOf accepts the trailing d the toggles write, so "35.315d"
                        // parses as 35.315. This factor scales volumes from m³ into the chosen
                        // display unit.
                        double constant1 = Double.valueOf(unitFactor1.getText().toString());
                        Double.valueOf(unitFactor2.getText().toString()).doubleValue();
                        double constant3 = Double.valueOf(unitFactor3.getText().toString());
                        // Index order m, ft, yrd, inch, cm, mm; each entry divides by the count of
                        // that unit per metre. For example, 10 ft at index 1 gives 10 / 3.28084 =
                        // 3.048 m.
                        double[] lengthValues = {lengthValue, lengthValue / 3.28084, lengthValue / 1.09361,
                                lengthValue / 39.3701, lengthValue / 100, lengthValue / 1000};
                        double[] widthValues = {widthValue, widthValue / 3.28084, widthValue / 1.09361,
                                widthValue / 39.3701, widthValue / 100, widthValue / 1000};
                        // Reversed to match the thickness list: index 0 is mm, so 200 entered with
                        // mm gives 200 / 1000 = 0.2 m, and index 5 is m, unchanged.
                        double[] thicknessValues = {thicknessValue / 1000, thicknessValue / 100, thicknessValue / 39.3701,
                                thicknessValue / 3.28084, thicknessValue / 1.09361, thicknessValue};
                        double[] heightValues = {heightValue, heightValue / 3.28084, heightValue / 1.09361,
                                heightValue / 39.3701, heightValue / 100, heightValue / 1000};
                        double[] extraValues = {extraValue, extraValue / 3.28084, extraValue / 1.09361,
                                extraValue / 39.3701, extraValue / 100, extraValue / 1000};
                        // Index 1 turns a bag weight typed in lb into kg, so that cementWeightKg
                        // can be divided by it: 94 lb becomes 94 / 2.204 ≈ 42.65 kg per bag.
                        double[] bagWeightsKg = {bagWeight, bagWeight / 2.204};
                        // The same four dimensions in metres.
                        double lengthM = lengthValues[lengthUnitIndex];
                        double widthM = widthValues[widthUnitIndex];
                        double thicknessM = thicknessValues[thicknessUnitIndex];
                        double heightM = heightValues[heightUnitIndex];
                        double extraM = extraValues[extraUnitIndex];
                        // The two long strips: length, 2, thickness and height go to the product
                        // helper, giving L·2·T·H. For L = 10, T = 0.2 and H = 1 this is 4 m³.
                        double stripVolume = CalcHelper.product(lengthM, 2.0, thicknessM, heightM);
                        // The cross strips sit between the long strips, so their length is the
                        // width minus both thicknesses: 5 − 2·0.2 = 4.6 m.
                        double widthAfterDeduction = widthM - thicknessM * 2.0;
                        // Volume of one foundation in m³ times the quantity. Continuing the
                        // example with quantity 1: 2·4.6·1·0.2 = 1.84, plus 4, gives 5.84 m³. This
                        // m³ figure drives every mass and cost below, whatever display unit is
                        // chosen.
                        double actualVolume = (2.0 * widthAfterDeduction * heightM * thicknessM + stripVolume) * quantityValue;
                        // Only the displayed volumes use constant1. With ft selected, 5.84 ·
                        // 35.315 ≈ 206.24 ft³.
                        double totalVolume = actualVolume * constant1;
                        TextView link1 = concreteVolume2;
                        // Groups thousands and keeps at most two decimals, so 1850.112 shows as
                        // "1,850.11" and 37.002 as "37".
                        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                        link1.setText(Html.fromHtml(decimalFormat.format(totalVolume)));
                        // The dry factor is entered by the user and multiplies the displayed
                        // volume; with a factor of 1.54 and m³ display, 5.84 gives 8.9936.
                        double concreteDryVolume = dryVolumeFactor * totalVolume;
                        concreteDryVolume2.setText(Html.fromHtml(decimalFormat.format(concreteDryVolume)));
                        // The admixture part counts in the ratio total, so raising it shrinks the
                        // cement, sand and aggregate shares. If all four parts are 0 the shares
                        // divide by zero and become NaN.
                        double ratioSum = CalcHelper.sumOfFour(cementPart, sandPart, aggregatePart, admixturePart);
                        double cementShare = cementPart / ratioSum;
                        // This is in the display unit, because concreteDryVolume derives from
                        // totalVolume, while dryVolumeM below stays in m³.
                        double cementDryVolume = concreteDryVolume * cementShare;
                        cementVolume2.setText(Html.fromHtml(decimalFormat.format(cementDryVolume)));
                        // The dry volume in m³, independent of the volume toggle, used for every
                        // mass so that masses do not change with the display unit.
                        double dryVolumeM = dryVolumeFactor * actualVolume;
                        // Cement share of the dry m³ times 1440.0. Example with 1 : 2 : 4 and
                        // admixture 0: 8.9936 / 7 · 1440 ≈ 1850.11 kg.
                        double cementWeightKg = cementShare * dryVolumeM * 1440.0;
                        // The cement weight row uses constant3 from the volume toggles rather than
                        // the mass factor, so its unit follows those toggles (kg, lb or ton
                        // label).
                        cementWeightResult2.setText(Html.fromHtml(decimalFormat.format(cementWeightKg * constant3)));
                        double sandShare = sandPart / ratioSum;
                        double sandDryVolume = concreteDryVolume * sandShare;
                        sandVolume2.setText(Html.fromHtml(decimalFormat.format(sandDryVolume)));
                        double aggregateShare = aggregatePart / ratioSum;
                        double aggregateDryVolume = concreteDryVolume * aggregateShare;
                        aggregateVolume2.setText(Html.fromHtml(decimalFormat.format(aggregateDryVolume)));
                        // The water figure is the cement kg times the water cement ratio, labelled
                        // in litres: 1850.11 · 0.5 ≈ 925.06.
                        waterVolume2.setText(Html.fromHtml(decimalFormat.format(cementWeightKg * waterCementValue)));
                        waterVolume3.setText("Liter");
                        // Bags = cement kg / bag weight in kg; 1850.11 / 50 ≈ 37. A bag weight of
                        // 0 divides to Infinity.
                        double cementBags = cementWeightKg / bagWeightsKg[weightUnitIndex];
                        cementBag2.setText(Html.fromHtml(decimalFormat.format(cementBags)));
                        cementBag3.setText("bags");
                        String selectedUnit = weightUnitSpinner.getSelectedItem().toString();
                        String bagWeightShown = cementBagWeight.getText().toString();
                        // The row label repeats the typed bag weight with the selected kg or lb so
                        // that the count reads against the right bag size.
                        cementBag1.setText("Cement bags (" + bagWeightShown + " " + selectedUnit + ")");
                        // This cost uses the bag price typed on the main screen; the cement cost
                        // further down instead uses the stored "s_bag1" rate, so the two can
                        // differ.
                        double cementCostResult = cementBags * bagPrice;
                        cementBagCost2.setText(Html.fromHtml(decimalFormat.format(cementCostResult)));
                        cementBagCost3.setText("$");
                        // The stored concrete rate times the actual m³, not the displayed volume,
                        // so switching the volume unit leaves this cost unchanged.
                        concreteCostResult2.setText(Html.fromHtml(decimalFormat.format(savedConcreteRate * actualVolume)));
                        concreteCostResult3.setText("$");
                        double areaFactor = Double.parseDouble(unitFactor4.getText().toString());
                        // Both faces of every strip: four faces of the cross strips and four of
                        // the long strips, times quantity. Example: 4·4.6·1 + 4·10·1 = 58.4 m²,
                        // shown as about 628.61 ft² with the area factor 10.7639.
                        double formworkSurfaceAreaValue = (4.0 * widthAfterDeduction * heightM + lengthM * 4.0 * heightM) * quantityValue;
                        concreteWeightResult2.setText(Html.fromHtml(decimalFormat.format(areaFactor * formworkSurfaceAreaValue)));
                        double massFactor = Double.parseDouble(unitFactor5.getText().toString());
                        // 2400.0 times the actual m³ times the mass factor: 5.84 · 2400 = 14016
                        // kg, or about 30899.67 with the lb factor 2.2046.
                        double concreteVolumeWeight = 2400.0 * actualVolume * massFactor;
                        concreteWeight2.setText(Html.fromHtml(decimalFormat.format(concreteVolumeWeight)));
                        double cementMass = cementWeightKg * massFactor;
                        cementWeight2.setText(Html.fromHtml(decimalFormat.format(cementMass)));
                        double sandVolumeM = sandShare * dryVolumeM;
                        // Sand mass is its share of the dry m³ times 1600.0: (2/7) · 8.9936 · 1600
                        // ≈ 4111.36 kg at factor 1.
                        sandWeight2.setText(Html.fromHtml(decimalFormat.format(1600.0 * sandVolumeM * massFactor)));
                        double aggregateVolumeM = aggregateShare * dryVolumeM;
                        // Aggregate works the same way with 1750.0: (4/7) · 8.9936 · 1750 ≈ 8993.6
                        // kg.
                        aggregateWeight2.setText(Html.fromHtml(decimalFormat.format(1750.0 * aggregateVolumeM * massFactor)));
                        // The admixture mass helper gets the same inputs the cement line uses: its
                        // part, the ratio total, the dry m³, 1440.0 and the mass factor.
                        double admixtureWeight = CalcHelper.partWeight(admixturePart, ratioSum, dryVolumeM, 1440.0, massFactor);
                        admixtureWeight2.setText(Html.fromHtml(decimalFormat.format(admixtureWeight)));
                        double[] steelRatios = {0.008, 0.02};
                        // The steel spinner position picks the ratio, so its two-item list and
                        // this array must keep the same length and order.
                        double steelRatio = steelRatios[steelTypeSpinner.getSelectedItemPosition()];
                        // Ratio × actual m³ × 7850.0 × mass factor: 0.008 · 5.84 · 7850 ≈ 366.75
                        // kg.
                        double steelWeight = CalcHelper.product(steelRatio, actualVolume, 7850.0, massFactor);
                        steelWeight2.setText(Html.fromHtml(decimalFormat.format(steelWeight)));
                        SharedPreferences sharedPreferences2 = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        // Rates come from float keys ending in 1 in "MyPrefsFile" and default to
                        // 0, so every cost reads 0 until a rate has been stored.
                        float bagRate = sharedPreferences2.getFloat("s_bag1", 0);
                        float sandRate = sharedPreferences2.getFloat("s_sand1", 0);
                        float aggregateRate = sharedPreferences2.getFloat("s_aggregate1", 0);
                        float concreteRate = sharedPreferences2.getFloat("s_concrete1", 0);
                        float formworkRate = sharedPreferences2.getFloat("s_formwork1", 0);
                        float steelRate = sharedPreferences2.getFloat("s_steel1", 0);
                        // This recomputes the same product as concreteCostResult2, from the same
                        // stored key, for the cost table.
                        double concreteCostValueResult = concreteRate * actualVolume;
                        concreteCost2.setText(Html.fromHtml(decimalFormat.format(concreteCostValueResult)));
                        // The cement cost is the bag count times the stored per-bag rate.
                        double cementCostValueResult = cementBags * bagRate;
                        cementCost2.setText(Html.fromHtml(decimalFormat.format(cementCostValueResult)));
                        // Sand and aggregate are priced per dry m³, because sandVolumeM
                        // and aggregateVolumeM are in m³.
                        double sandCostValueResult = sandRate * sandVolumeM;
                        sandCost2.setText(Html.fromHtml(decimalFormat.format(sandCostValueResult)));
                        double aggregateCost = aggregateRate * aggregateVolumeM;
                        aggregateCost2.setText(Html.fromHtml(decimalFormat.format(aggregateCost)));
                        // The steel mass is recomputed here without the mass factor, so the steel
                        // rate always applies to kg whatever mass unit is displayed.
                        double steelCostValueResult = (steelRatio * actualVolume * 7850.0) * steelRate;
                        steelCost2.setText(Html.fromHtml(decimalFormat.format(steelCostValueResult)));
                        // The formwork rate applies to the area in m², before the display area
                        // factor.
                        double formworkCostValue = formworkRate * formworkSurfaceAreaValue;
                        formworkCost2.setText(Html.fromHtml(decimalFormat.format(formworkCostValue)));
                        // The currency symbol is taken from the cement cost unit view, which
                        // onCreate filled from the saved currency.
                        String currencyValue = cementCost3.getText().toString();
                        // The total adds the six table costs; the bag-price cost and the separate
                        // concrete cost result are not part of it.
                        double totalCostValue = CalcHelper.sumOfSix(concreteCostValueResult, cementCostValueResult, sandCostValueResult, aggregateCost, steelCostValueResult, formworkCostValue);
                        DecimalFormat decimalFormat3 = new DecimalFormat("#,###.##");
                        totalCost.setText(Html.fromHtml("Total Cost = " + decimalFormat3.format(totalCostValue) + " " + currencyValue));
                        RelativeLayout yourview = findViewById(R.id.graph_layout_design);
                        // As with the size layout, the graph height is set on the existing
                        // LayoutParams object and applies at the next layout.
                        ViewGroup.LayoutParams layoutParams = yourview.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        // The current volume unit label is wrapped in a black font tag for the bar
                        // captions.
                        String unit1 = wrapWithColor(concreteVolume3.getText().toString(), "#000000");
                        int[] lineResID = new int[]{R.id.line1_text, R.id.line2_text, R.id.line3_text, R.id.line4_text};
                        int[] line2ID = new int[]{R.id.line1, R.id.line2, R.id.line3, R.id.line4};
                        double value1 = totalVolume;
                        double value2 = cementDryVolume;
                        double value3 = sandDryVolume;
                        double value4 = aggregateDryVolume;
                        TextView tex1 = (TextView) findViewById(lineResID[0]);
                        TextView tex2 = (TextView) findViewById(lineResID[1]);
                        TextView tex3 = (TextView) findViewById(lineResID[2]);
                        TextView tex4 = (TextView) findViewById(lineResID[3]);
                        TextView line1 = (TextView) findViewById(line2ID[0]);
                        TextView line2 = (TextView) findViewById(line2ID[1]);
                        TextView line3 = (TextView) findViewById(line2ID[2]);
                        TextView line4 = (TextView) findViewById(line2ID[3]);
                        // The captions read concrete, aggregate, sand, cement from top to bottom,
                        // and the bar heights below follow the same order.
                        tex1.setText(Html.fromHtml(decimalFormat3.format(value1) + " " + unit1));
                        tex2.setText(Html.fromHtml(decimalFormat3.format(value4) + " " + unit1));
                        tex3.setText(Html.fromHtml(decimalFormat3.format(value3) + " " + unit1));
                        tex4.setText(Html.fromHtml(decimalFormat3.format(value2) + " " + unit1));
                        // Despite its name, this is the sum of the four values, so each bar shows
                        // its share of that total as a percentage.
                        double max = CalcHelper.sumOfFour(value1, value2, value3, value4);
                        // Example in m³: 5.84, 1.2848, 2.5696 and 5.1392 sum to 14.8336, so
                        // concrete is about 39.37 % of it.
                        double s1 = value1 / max;
                        double within1 = s1 * 100;
                        double s2 = value2 / max;
                        double within2 = s2 * 100;
                        double s3 = value3 / max;
                        double within3 = s3 * 100;
                        double s4 = value4 / max;
                        double within4 = s4 * 100;
                        ViewGroup.LayoutParams params1 = line1.getLayoutParams();
                        // Bars are 8 px per percent, truncated by the int cast: concrete 314,
                        // aggregate 277, sand 138 and cement 69 for the example. If the sum is 0
                        // the shares are NaN, which casts to 0 and flattens every bar.
                        params1.height = (int) (8 * within1);
                        line1.setLayoutParams(params1);
                        ViewGroup.LayoutParams params2 = line2.getLayoutParams();
                        params2.height = (int) (8 * within4);
                        line2.setLayoutParams(params2);
                        ViewGroup.LayoutParams params3 = line3.getLayoutParams();
                        params3.height = (int) (8 * within3);
                        line3.setLayoutParams(params3);
                        ViewGroup.LayoutParams params4 = line4.getLayoutParams();
                        params4.height = (int) (8 * within2);
                        line4.setLayoutParams(params4);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        // TEXTVIEW LISTENERS ----------------------------------------------------------------
        unitM.setBackgroundResource(R.color.sel_color44);
        unitM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each volume toggle sets the same four factors and labels so that no earlier
                    // unit's values are left behind; m uses factor 1 throughout, labelled m³, kg
                    // and m².
                    unitM.setBackgroundResource(R.color.sel_color44);
                    unitFt.setBackgroundResource(R.color.color44);
                    unitYrd.setBackgroundResource(R.color.color44);
                    unitBrass.setBackgroundResource(R.color.color44);
                    unitFactor1.setText("1d");
                    unitFactor2.setText("1d");
                    unitFactor3.setText("1d");
                    unitFactor4.setText("1d");
                    concreteVolume3.setText("m\u00b3");
                    concreteDryVolume3.setText("m\u00b3");
                    cementVolume3.setText("m\u00b3");
                    sandVolume3.setText("m\u00b3");
                    aggregateVolume3.setText("m\u00b3");
                    cementWeightResult3.setText("kg");
                    concreteWeightResult3.setText("m\u00b2");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        unitFt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unitFt.setBackgroundResource(R.color.sel_color44);
                    unitM.setBackgroundResource(R.color.color44);
                    unitYrd.setBackgroundResource(R.color.color44);
                    unitBrass.setBackgroundResource(R.color.color44);
                    // Factors for feet: about 35.315 ft³ per m³, 2.20462 applied to the cement kg,
                    // and 10.7639 ft² per m² for the formwork area.
                    unitFactor1.setText("35.315d");
                    unitFactor2.setText("3.281d");
                    unitFactor3.setText("2.20462d");
                    unitFactor4.setText("10.7639");
                    concreteVolume3.setText("ft\u00b3");
                    concreteDryVolume3.setText("ft\u00b3");
                    cementVolume3.setText("ft\u00b3");
                    sandVolume3.setText("ft\u00b3");
                    aggregateVolume3.setText("ft\u00b3");
                    cementWeightResult3.setText("lb");
                    concreteWeightResult3.setText("ft\u00b2");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        unitYrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unitYrd.setBackgroundResource(R.color.sel_color44);
                    unitM.setBackgroundResource(R.color.color44);
                    unitFt.setBackgroundResource(R.color.color44);
                    unitBrass.setBackgroundResource(R.color.color44);
                    // Factors for yards: 1.3075 yrd³ per m³ and 1.196 yrd² per m²; the cement
                    // weight keeps factor 1 with its kg label.
                    unitFactor1.setText("1.3075d");
                    unitFactor2.setText("1.09361d");
                    unitFactor3.setText("1d");
                    unitFactor4.setText("1.196");
                    concreteVolume3.setText("yrd\u00b3");
                    concreteDryVolume3.setText("yrd\u00b3");
                    cementVolume3.setText("yrd\u00b3");
                    sandVolume3.setText("yrd\u00b3");
                    aggregateVolume3.setText("yrd\u00b3");
                    cementWeightResult3.setText("kg");
                    concreteWeightResult3.setText("yrd\u00b2");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        unitBrass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unitBrass.setBackgroundResource(R.color.sel_color44);
                    unitM.setBackgroundResource(R.color.color44);
                    unitFt.setBackgroundResource(R.color.color44);
                    unitYrd.setBackgroundResource(R.color.color44);
                    // Brass uses 0.353 per m³ for volumes, scales the cement kg by 0.001 under a
                    // ton label, and leaves the area in m² with factor 1.
                    unitFactor1.setText("0.353d");
                    unitFactor2.setText("1d");
                    unitFactor3.setText("0.001d");
                    unitFactor4.setText("1");
                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeightResult3.setText("ton");
                    concreteWeightResult3.setText("m\u00b2");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        // kg starts highlighted here.
        kgOption.setBackgroundResource(R.color.sel_color44);
        kgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    kgOption.setBackgroundResource(R.color.sel_color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    // Factor 1 leaves every mass in kg.
                    unitFactor5.setText("1");
                    concreteWeight3.setText("kg");
                    cementWeight3.setText("kg");
                    sandWeight3.setText("kg");
                    aggregateWeight3.setText("kg");
                    steelWeight3.setText("kg");
                    admixtureWeight3.setText("kg");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        lbOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    lbOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    // The lb factor multiplies each kg figure, for example 14016 kg becomes about
                    // 30899.67 lb.
                    unitFactor5.setText("2.2046");
                    concreteWeight3.setText("lb");
                    cementWeight3.setText("lb");
                    sandWeight3.setText("lb");
                    aggregateWeight3.setText("lb");
                    steelWeight3.setText("lb");
                    admixtureWeight3.setText("lb");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        tonOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    tonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    // The factor 0.001 turns kg into tonnes.
                    unitFactor5.setText("0.001");
                    concreteWeight3.setText("tonne");
                    cementWeight3.setText("tonne");
                    sandWeight3.setText("tonne");
                    aggregateWeight3.setText("tonne");
                    steelWeight3.setText("tonne");
                    admixtureWeight3.setText("tonne");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        usTonOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    usTonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonOption.setBackgroundResource(R.color.color44);
                    // The factor 0.001102 turns kg into US tons.
                    unitFactor5.setText("0.001102");
                    concreteWeight3.setText("US ton");
                    cementWeight3.setText("US ton");
                    sandWeight3.setText("US ton");
                    aggregateWeight3.setText("US ton");
                    steelWeight3.setText("US ton");
                    admixtureWeight3.setText("US ton");
                    calculateButton.performClick();
                } catch (Exception ignored) {
                }
            }
        });
        // CURRENCY SYMBOL-------------------------------
        final EditText currencyView = findViewById(R.id.save_currency);
        // The currency symbol lives in the app's default preferences, apart from the named stores
        // used for spinners and rates.
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default is an empty symbol when none has been saved.
        currencyView.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        currencyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the currency field is stored at once through the helper.
                CalcHelper.saveText(s, defaultSharedPreferences.edit(), "save_currency_symbol");
            }
        });
        // The symbol is copied into the cost unit views only here, once per onCreate; the watcher
        // above only stores the new text.
        String fixCurrency = currencyView.getText().toString();
        concreteCost3.setText(fixCurrency);
        aggregateCost3.setText(fixCurrency);
        sandCost3.setText(fixCurrency);
        cementCost3.setText(fixCurrency);
        steelCost3.setText(fixCurrency);
        formworkCost3.setText(fixCurrency);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Share checks fewer fields than the calculation, so thickness, height or
                    // quantity can be empty and the report then shows empty inputs beside whatever
                    // results the last successful pass left.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") ||
                            cementRatio.getText().toString().equals("") || sandRatio.getText().toString().equals("") ||
                            aggregateRatio.getText().toString().equals("") || cementBagWeight.getText().toString().equals("") ||
                            dryVolume.getText().toString().equals("") || waterCementRatio.getText().toString().equals(""))
                        Toast.makeText(Strip1_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    else {
                        // The report is built from the current text of labels, inputs, spinner
                        // items and result views, so it repeats the last calculation as shown,
                        // including its units.
                        String body = titleText.getText().toString() + "\n" +
                                lengthLabel.getText().toString() + " " + lengthInput.getText().toString() + " - " + lengthUnitSpinner.getSelectedItem().toString() + "\n" +
                                widthLabel.getText().toString() + " " + widthInput.getText().toString() + " - " + widthUnitSpinner.getSelectedItem().toString() + "\n" +
                                thicknessLabel.getText().toString() + " " + thicknessInput.getText().toString() + " - " + thicknessUnitSpinner.getSelectedItem().toString() + "\n" +
                                heightLabel.getText().toString() + " " + heightInput.getText().toString() + " - " + heightUnitSpinner.getSelectedItem().toString() +
                                "\nConcrete ratio : " + cementRatio.getText().toString() + " : " + sandRatio.getText().toString() + " : " + aggregateRatio.getText().toString() +
                                "\nQuantity : " + quantity.getText().toString() + ", cement bag price : " + cementBagPrice.getText().toString() + ", water cement ratio " + waterCementRatio.getText().toString() +
                                "\n\t\t\t\tResults\t\t\n" + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " + concreteVolume3.getText().toString() + ". \n" +
                                cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString() + ". \n" +
                                sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString() + ". \n" +
                                aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString() + ". \n" +
                                waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString() + ". \n" +
                                cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - " + cementBag3.getText().toString() + ". \n" +
                                concreteWeight1.getText().toString() + " : " + concreteWeightResult2.getText().toString() + " - " + concreteWeightResult3.getText().toString() + ". \n\t\t\t\t \t\t\n" +
                                "You can also try it by using Concrete Calculator App \n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                        // A plain ACTION_SEND intent is started without a chooser; if no app can
                        // take it, the exception from startActivity is swallowed.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (lengthInput.getText().toString().equals("") ||
                            widthInput.getText().toString().equals("")
                            || cementRatio.getText().toString().equals("") ||
                            sandRatio.getText().toString().equals("") || aggregateRatio.getText().toString().equals("") ||
                            cementBagWeight.getText().toString().equals("") || dryVolume.getText().toString().equals("") ||
                            waterCementRatio.getText().toString().equals(""))
                        Toast.makeText(Strip1_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    else {
                        try {
                            ((InputMethodManager) Strip1_Concrete_Calculator.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(Strip1_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception ignored) {
                        }
                        // print_layout is drawn at its current measured size into a bitmap.
                        View printLayout = getWindow().getDecorView().findViewById(R.id.print_layout);
                        //create a bitmap
                        Bitmap bitmap = Bitmap.createBitmap(printLayout.getWidth(), printLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        //draw it on the canvas
                        Canvas canvas = new Canvas(bitmap);
                        printLayout.draw(canvas);
                        PrintHelper printHelper = new PrintHelper(Strip1_Concrete_Calculator.this);
                        // SCALE_MODE_FIT scales the whole bitmap to fit inside the page rather
                        // than cropping it.
                        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        //print it
                        printHelper.printBitmap("Slab Concrete", bitmap);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        // The up arrow is handled in onOptionsItemSelected through android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Builds and shows a full-screen dialog for material rates. The fields are filled from stored
     * strings, the unit spinners are restored and saved through listener classes, and saving and
     * closing are delegated to Strip1SaveListener and Strip1DismissListener with the activity
     * passed in.
     */
    public static void showPriceDialog(final Strip1_Concrete_Calculator context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.set_price_layout);
        final EditText cementPrice = dialog.findViewById(R.id.bag_rate);
        final EditText sandPrice = dialog.findViewById(R.id.sand_rate);
        final EditText foundationPrice = dialog.findViewById(R.id.aggregate_rate);
        final EditText strengthPrice = dialog.findViewById(R.id.formwork_rate);
        final EditText slumpPrice = dialog.findViewById(R.id.concrete_rate);
        final EditText gradePrice = dialog.findViewById(R.id.steel_rate);
        SharedPreferences mySharedPreferences4 = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // The dialog shows string keys ending in 2, while the calculation reads float keys ending
        // in 1 from the same file. A missing key gives null, which leaves its field empty.
        String cementPriceValue = mySharedPreferences4.getString("s_bag2", null);
        String sandPriceValue = mySharedPreferences4.getString("s_sand2", null);
        String foundationPriceValue = mySharedPreferences4.getString("s_aggregate2", null);
        String strengthPriceValue = mySharedPreferences4.getString("s_concrete2", null);
        String slumpPriceValue = mySharedPreferences4.getString("s_formwork2", null);
        String gradePriceValue = mySharedPreferences4.getString("s_steel2", null);
        cementPrice.setText(cementPriceValue);
        sandPrice.setText(sandPriceValue);
        foundationPrice.setText(foundationPriceValue);
        strengthPrice.setText(slumpPriceValue);
        slumpPrice.setText(strengthPriceValue);
        gradePrice.setText(gradePriceValue);
        final Spinner spinner = dialog.findViewById(R.id.sp_bag_rate);
        final Spinner spinner2 = dialog.findViewById(R.id.sp_sand_rate);
        final Spinner spinner3 = dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner spinner4 = dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner spinner5 = dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner spinner6 = dialog.findViewById(R.id.sp_steel_rate);
        TextView saveButton = dialog.findViewById(R.id.save_price);

        // The mass units are for the steel rate.
        List<String> list6 = CalcHelper.listOfFour("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<>(context, R.layout.spinner_item, list6);
        dataAdapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner6.setAdapter(dataAdapter6);
        // SPINNER LISTENERS AND ADAPTER-----------------------------------------------------------------------------------------------------
        List<String> list2 = new ArrayList<>();
        // The volume-unit list is shared by the sand, aggregate and concrete rate spinners.
        list2.add("per m\u00b3");
        list2.add("per ft\u00b3");
        list2.add("per yrd\u00b3");
        list2.add("per brass");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(context, R.layout.spinner_item, list2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // The area units are for the formwork rate.
        List<String> list3 = CalcHelper.listOfThree("per m\u00b2", "per ft\u00b2", "per yrd\u00b2");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(context, R.layout.spinner_item, list3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Cement is only priced per bag, so its spinner has a single entry.
        List<String> list7 = CalcHelper.listOfOne("per bag");
        ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<>(context, R.layout.spinner_item, list7);
        dataAdapter7.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(dataAdapter7);
        spinner2.setAdapter(dataAdapter2);
        spinner3.setAdapter(dataAdapter2);
        spinner5.setAdapter(dataAdapter2);
        spinner4.setAdapter(dataAdapter3);
        // One element shared by all six listeners. Each reassignment below stores the same
        // "sp_sav1" store, so every listener ends up seeing that store.
        final SharedPreferences[] sharedPreferences = {context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        // Positions are restored from keys sp_sav1 to sp_sav6 in the "sp_sav1" store, defaulting
        // to the first unit.
        int saveSpinnerState = sharedPreferences[0].getInt("sp_sav1", 0);
        spinner.setSelection(saveSpinnerState);
        spinner.setOnItemSelectedListener(new Strip1SpinnerListener1(context, sharedPreferences));

        sharedPreferences[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int saveSpinnerState2 = sharedPreferences[0].getInt("sp_sav2", 0);
        spinner2.setSelection(saveSpinnerState2);
        spinner2.setOnItemSelectedListener(new Strip1SpinnerListener2(context, sharedPreferences));

        sharedPreferences[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int saveSpinnerState3 = sharedPreferences[0].getInt("sp_sav3", 0);
        spinner3.setSelection(saveSpinnerState3);
        spinner3.setOnItemSelectedListener(new Strip1SpinnerListener3(context, sharedPreferences));

        sharedPreferences[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int saveSpinnerState4 = sharedPreferences[0].getInt("sp_sav4", 0);
        spinner4.setSelection(saveSpinnerState4);
        spinner4.setOnItemSelectedListener(new Strip1Spinner4Listener(context, sharedPreferences));

        SharedPreferences spinnerState = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        sharedPreferences[0] = spinnerState;
        int saveSpinnerState5 = spinnerState.getInt("sp_sav5", 0);
        spinner5.setSelection(saveSpinnerState5);
        spinner5.setOnItemSelectedListener(new Strip1Spinner5Listener(context, sharedPreferences));
        spinnerState = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        sharedPreferences[0] = spinnerState;
        int saveSpinnerState6 = spinnerState.getInt("sp_sav6", 0);
        spinner6.setSelection(saveSpinnerState6);
        spinner6.setOnItemSelectedListener(new Strip1Spinner6Listener(context, sharedPreferences));
        // SPINNER LISTENERS AND ADAPTER FINISH-----------------------------------------------------------------------------------------------------------------

        saveButton.setOnClickListener(new Strip1SaveListener(context, spinner, spinner2, spinner3, spinner4, spinner5, spinner6, cementPrice, sandPrice, foundationPrice, strengthPrice, slumpPrice, gradePrice));

        Button closeDialog = dialog.findViewById(R.id.close);
        closeDialog.setOnClickListener(new Strip1DismissListener(context, dialog));
        Window window = dialog.getWindow();
        // The window size is set after the content and before show, so the dialog opens filling
        // the screen.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // When an interstitial has loaded it is shown and the activity stays open; otherwise the
        // activity finishes at once.
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
        else
            finish();
    }

    @Override
    public void onDestroy() {
        // Releases whichever ad onCreate created before the activity is torn down.
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }

    // UNITS Function--------------------------------------
    public static String wrapWithColor(String where_we_from, String textColor) {
        return "<font color=" + textColor + ">" + where_we_from + "</font>";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home behaves like back: it shows a loaded interstitial, or otherwise finishes.
        if (id == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded())
                interstitialAd.show();
            else
                finish();
        }
        // super is still called for every item, including home, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
