/*
 * Estimates concrete for a rectangular foundation: volumes, weights, bag count, formwork side
 * area, costs and a four-bar graph, from dimensions, mix ratio and mix settings. All arithmetic
 * sits in the calculate button's click handler; the screen's spinners and unit buttons only change
 * labels, factor texts or saved positions, then call its performClick to rerun it. Chosen output
 * units live as numeric text in the factor views, parsed back each run. Spinner positions, the
 * currency symbol and price rates persist in SharedPreferences, and a static method builds the
 * price dialog. Share and print export the shown results; onCreate also loads a timed interstitial
 * or a banner.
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

import app.support.calc.helper.CalcHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.listeners.FoundationAdListener;
import calculation.world.concretecalculator.listeners.FoundationDismissListener;
import calculation.world.concretecalculator.listeners.FoundationSaveListener;
import calculation.world.concretecalculator.listeners.FoundationSpinnerListener1;
import calculation.world.concretecalculator.listeners.FoundationSpinnerListener2;
import calculation.world.concretecalculator.listeners.FoundationSpinnerListener3;
import calculation.world.concretecalculator.listeners.FoundationSpinnerListener4;
import calculation.world.concretecalculator.listeners.FoundationSpinnerListener5;
import calculation.world.concretecalculator.listeners.FoundationSpinnerListener6;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Everything is wired in onCreate; afterwards the state lives in the views themselves, so the
 * handlers read inputs, selections and factor texts from the fields below on every run rather than
 * from cached numbers.
 */
public class Foundation_Concrete_Calculator extends AppCompatActivity {
    public TextView shareButton;
    public TextView printButton;
    /**
     * Calculate button. The grade, steel-percent and unit spinners and all eight unit buttons
     * rerun the whole calculation through btn76.performClick(), so its handler is often called
     * with incomplete input; it then only flags the first empty field.
     */
    public TextView btn76;
    /**
     * Title text, set to "Foundation" in onCreate and used as the first line of the shared
     * summary.
     */
    public TextView text_name;
    /**
     * Shows the sum of the six cost rows followed by the text of cement_co3, which holds the
     * currency symbol.
     */
    public TextView totalCost;

    /**
     * Row labels; their text is copied into the shared summary in front of each entered value.
     */
    public TextView lengthLabel, widthLabel, depthLabel, thicknessLabel;

    /**
     * Dimensions. All four are parsed after a "0" is prefixed, so an empty thickness reads as 0
     * without failing; thickness is not part of the empty-field check.
     */
    public EditText lengthInput, widthInput, depthInput, thicknessInput;
    /**
     * Mix ratio parts. The grade spinner overwrites all three with a preset, and the user can
     * still edit them afterwards.
     */
    public EditText cementRatio, sandRatio, aggregateRatio;
    /**
     * Remaining inputs. All but cementBagPrice must be non-empty before a calculation runs; an
     * empty bag price parses as 0 and gives a bag cost of 0.
     */
    public EditText cementBagWeight, dryVolume, quantity, cementBagPrice, waterCementRatio, admixtureInput;

    /**
     * spinner1, spinner2 and spinner3 pick the units of length, width and depth, spinner5 the unit
     * of the bag weight, and spinner4 shares spinner2's list; each saves its position in
     * SharedPreferences and reruns the calculation.
     */
    public Spinner spinner1, spinner2, spinner3, spinner4, spinner5, grade;
    /**
     * Picks 0.8 % or 2 % steel; its position indexes the steel_ratio array in the calculation, so
     * both lists must keep the same order.
     */
    public Spinner steel_percent;

    /**
     * Last entry chosen in the grade spinner, stored by its listener even when the "Grade"
     * placeholder is chosen.
     */
    public Object listItem;

    /**
     * Created only when the interstitial timing check in onCreate passes; otherwise it stays null,
     * which onBackPressed, onOptionsItemSelected and onDestroy check for.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created only on the other branch of that timing check, so at most one of the two ad objects
     * exists per activity instance.
     */
    public AdView adView;

    /**
     * Weight rows: each view ending in 2 gets the computed number and each ending in 3 the unit
     * word written by the weight-unit buttons.
     */
    public TextView concrete_we2, concrete_we3;
    public TextView cement_we2, cement_we3;
    public TextView sand_we2, sand_we3;
    public TextView aggregate_we2, aggregate_we3;
    public TextView steel_we2, steel_we3;
    public TextView admixtur_we2, admixtur_we3;

    /**
     * Weight-unit buttons for kg, lb, tonne and US ton. Each highlights itself, writes its
     * multiplier into weightFactor and its unit word into every weight row, then recalculates.
     */
    public TextView n_kg, n_lb, n_ton, n_us_ton;

    /**
     * Cost rows: views ending in 2 hold amounts, views ending in 3 hold the currency symbol copied
     * from the saved text in onCreate.
     */
    public TextView concrete_co2, concrete_co3;
    public TextView cement_co2, cement_co3;
    public TextView sand_co2, sand_co3;
    public TextView aggregate_co2, aggregate_co3;
    public TextView steel_co2, steel_co3;
    public TextView formwork_co2, formwork_co3;

    /**
     * Multiplier from cubic metres to the chosen volume unit, kept as text; the unit buttons write
     * it and the calculation parses it with Double.valueOf, which accepts a trailing d as in
     * "35.315d".
     */
    public TextView conversionFactor1;
    /**
     * Written by the unit buttons and parsed on each run; text that does not parse here aborts the
     * calculation through its catch-all.
     */
    public TextView conversionFactor2;
    /**
     * Multiplier applied to the cement weight in kg before it is shown in cement_weight2: 1 for
     * metre and yard, 2.20462 for feet, 0.001 for brass.
     */
    public TextView conversionFactor3;
    /**
     * Multiplier from square metres of formwork side area to the chosen area unit: 1 for metre,
     * 10.7639 for feet, 1.196 for yard and 1 for brass.
     */
    public TextView conversionFactor4;
    /**
     * Weight-unit multiplier applied to every weight row: 1, 2.2046, 0.001 or 0.001102, written by
     * the weight-unit buttons.
     */
    public TextView weightFactor;

    /**
     * Volume-unit buttons; each writes the four conversion factor texts and the volume, cement
     * weight and area labels, then recalculates.
     */
    public TextView mUnitButton;
    public TextView ftUnitButton;
    public TextView ydUnitButton;
    public TextView brassUnitButton;

    /**
     * Result rows come in three parts: views ending in 1 hold titles, 2 the computed numbers and 3
     * the unit words; the share text joins each row as title : value - unit.
     */
    public TextView concrete_volume1, cement_volume1, sand_volume1, aggregate_volume1, waterVolume1, cement_bag1;
    public TextView concrete_weight1;

    /**
     * Value views, rewritten on every calculation that gets past the empty-field check.
     */
    public TextView concrete_volume2, cement_volume2, sand_volume2, aggregate_volume2, waterVolume2, cement_bag2;
    public TextView cement_bag_cost2, concrete_cost2, concrete_weight2, concrete_dry_volume2, cement_weight2;

    /**
     * Unit views, written by the unit buttons and, for water, bags and bag cost, fixed by the
     * calculation itself.
     */
    public TextView concrete_volume3, cement_volume3, sand_volume3, aggregate_volume3, waterVolume3, cement_bag3;
    public TextView cement_bag_cost3, concrete_cost3, concrete_weight3, concrete_dry_volume3, cement_weight3;

    /**
     * Builds and shows the full-screen price dialog. The six rate fields are filled from string
     * keys ending in "2" of MyPrefsFile, and each rate's unit spinner is restored from the sp_sav1
     * file before its listener is attached. Saving and closing are delegated to
     * FoundationSaveListener, which receives every spinner and field, and to
     * FoundationDismissListener. The method is static and takes the activity as its argument; the
     * set_price click calls it with this activity.
     */
    public static void showSetPriceDialog(Foundation_Concrete_Calculator calculator) {
        Dialog dialog = new Dialog(calculator);
        // The content view must be set before the findViewById calls below, which search the
        // dialog's own layout.
        dialog.setContentView(R.layout.set_price_layout);

        EditText enter_sand_rate = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText enter_aggregate_rate = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText enter_bag_rate = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText enter_steel_rate = (EditText) dialog.findViewById(R.id.steel_rate);
        EditText enter_formwork_rate = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText enter_concrete_rate = (EditText) dialog.findViewById(R.id.concrete_rate);

        // Missing keys return null, and TextView.setText(null) shows an empty field, so a rate
        // never saved appears blank.
        SharedPreferences prefs = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String bag = prefs.getString("s_bag2", null);
        String sand = prefs.getString("s_sand2", null);
        String aggregate = prefs.getString("s_aggregate2", null);
        String concrete = prefs.getString("s_concrete2", null);
        String formwork = prefs.getString("s_formwork2", null);
        String steel = prefs.getString("s_steel2", null);

        enter_bag_rate.setText(bag);
        enter_sand_rate.setText(sand);
        enter_aggregate_rate.setText(aggregate);
        enter_formwork_rate.setText(formwork);
        enter_concrete_rate.setText(concrete);
        enter_steel_rate.setText(steel);

        // Each rate field has a matching unit spinner; both sets are handed to the save listener
        // together.
        Spinner sp_sand = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner sp_aggregate = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner sp_bag = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner sp_steel = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        Spinner sp_formwork = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner sp_concrete = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);

        TextView saveButton = (TextView) dialog.findViewById(R.id.save_price);

        // Steel is priced by weight, so its spinner lists weight units instead of volume units.
        List<String> sp4 = CalcHelper.listOfFour("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> da4 = new ArrayAdapter<String>(calculator, R.layout.spinner_item, sp4);
        da4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sp_steel.setAdapter(da4);

        // Volume units for sand, aggregate and concrete rates; one adapter instance is shared by
        // all three spinners below.
        List<String> sp2 = new ArrayList<String>();
        sp2.add("per m\u00B3");
        sp2.add("per ft\u00B3");
        sp2.add("per yrd\u00B3");
        sp2.add("per brass");
        ArrayAdapter<String> da2 = new ArrayAdapter<String>(calculator, R.layout.spinner_item, sp2);
        da2.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Area units, used only by the formwork spinner.
        List<String> sp3 = CalcHelper.listOfThree("per m\u00B2", "per ft\u00B2", "per yrd\u00B2");
        ArrayAdapter<String> da3 = new ArrayAdapter<String>(calculator, R.layout.spinner_item, sp3);
        da3.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // The bag spinner offers a single unit.
        List<String> sp1 = CalcHelper.listOfOne("per bag");
        ArrayAdapter<String> da1 = new ArrayAdapter<String>(calculator, R.layout.spinner_item, sp1);
        da1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sp_bag.setAdapter(da1);

        sp_sand.setAdapter(da2);
        sp_aggregate.setAdapter(da2);
        sp_concrete.setAdapter(da2);
        sp_formwork.setAdapter(da3);

        // A one-element array lets the same reference be handed to every listener while the
        // element is reassigned below; each reassignment here loads the same sp_sav1 file.
        final SharedPreferences[] prefs6 = {calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        int i = prefs6[0].getInt("sp_sav1", 0);
        // Each selection is restored before its listener is attached; the keys sp_sav1 to sp_sav6
        // belong to bag, sand, aggregate, formwork, concrete and steel in that order.
        sp_bag.setSelection(i);
        sp_bag.setOnItemSelectedListener(new FoundationSpinnerListener1(calculator, prefs6));

        prefs6[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        i = prefs6[0].getInt("sp_sav2", 0);
        sp_sand.setSelection(i);
        sp_sand.setOnItemSelectedListener(new FoundationSpinnerListener2(calculator, prefs6));

        prefs6[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        i = prefs6[0].getInt("sp_sav3", 0);
        sp_aggregate.setSelection(i);
        sp_aggregate.setOnItemSelectedListener(new FoundationSpinnerListener3(calculator, prefs6));

        prefs6[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        i = prefs6[0].getInt("sp_sav4", 0);
        sp_formwork.setSelection(i);
        sp_formwork.setOnItemSelectedListener(new FoundationSpinnerListener4(calculator, prefs6));

        prefs6[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        i = prefs6[0].getInt("sp_sav5", 0);
        sp_concrete.setSelection(i);
        sp_concrete.setOnItemSelectedListener(new FoundationSpinnerListener5(calculator, prefs6));

        prefs6[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        i = prefs6[0].getInt("sp_sav6", 0);
        sp_steel.setSelection(i);
        sp_steel.setOnItemSelectedListener(new FoundationSpinnerListener6(calculator, prefs6));

        // The save listener gets spinners and fields in the same bag, sand, aggregate, formwork,
        // concrete, steel order used above.
        saveButton.setOnClickListener(new FoundationSaveListener(calculator, sp_bag, sp_sand, sp_aggregate,
                sp_formwork, sp_concrete, sp_steel, enter_bag_rate, enter_sand_rate, enter_aggregate_rate,
                enter_formwork_rate, enter_concrete_rate, enter_steel_rate));

        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new FoundationDismissListener(calculator, dialog));

        // The window size is set after setContentView so the dialog fills the screen in both
        // directions.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Hands the opening of a font tag with the given color, est, and the closing tag, in that
     * order, to CalcHelper.concatFive; the graph labels pass the result to Html.fromHtml with
     * "#000000".
     */
    public static String colorText(String est, String color) {
        return CalcHelper.concatFive("<font color=", color, ">", est, "</font>");

    }
    /**
     * Wires the whole screen: ads, view lookups, spinner adapters with restored selections, and
     * click handlers. No result is computed here; numbers appear only when the calculate handler
     * runs, from a click or from a spinner or button that calls performClick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        // Keeps the keyboard closed when the screen opens, even if an input field takes focus.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Toolbar colors are set in code: black title text on a blue background.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));

        // The PREFERENCE file holds only the time of the last interstitial request, under
        // "duration".
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);

        // an interstitial is only loaded when enough time has passed since the last one
        long appStartTime = prefs.getLong("duration",
                System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        // With no stored time, the default makes the elapsed time equal to ad_time1 seconds, so a
        // first run requests an interstitial only when ad_time1 exceeds ad_time2. Both values come
        // from string resources and must parse as long, because this code is not inside a try
        // block.
        if ((System.currentTimeMillis() - appStartTime) > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The request time is saved before loading, so the next interstitial waits a full
            // interval whatever the outcome of this load.
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();

            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_uit));

            // Ad events are passed to FoundationAdListener, which is given this activity.
            FoundationAdListener interstitialAdListener = new FoundationAdListener(this);

            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        } else {
            // Banner path, taken whenever no interstitial is requested; only then is the banner
            // container filled.
            adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
        }

        // Labels are set from code over the layout text; the same strings go into the shared
        // summary.
        lengthLabel = (TextView)findViewById(R.id.a);lengthLabel.setText("Length L :");
        widthLabel = (TextView)findViewById(R.id.b);widthLabel.setText("Width w :");
        depthLabel = (TextView)findViewById(R.id.c);depthLabel.setText("Depth d :");
        thicknessLabel = (TextView)findViewById(R.id.d);thicknessLabel.setText("Thickness t :");
        ImageView img_icon = (ImageView) findViewById(R.id.image_icon);

        img_icon.setBackgroundResource(R.drawable.foundation1);

        text_name = (TextView) findViewById(R.id.text_name);
        text_name.setText("Foundation");

        totalCost=(TextView)findViewById(R.id.total_cost);

        // Title views whose text never changes are kept in locals and not stored in fields.
        TextView concrete_we1=(TextView)findViewById(R.id.concrete_we1);
        concrete_we2=(TextView)findViewById(R.id.concrete_we2);
        concrete_we3=(TextView)findViewById(R.id.concrete_we3);

        TextView cement_we1=(TextView)findViewById(R.id.cement_we1);
        cement_we2=(TextView)findViewById(R.id.cement_we2);
        cement_we3=(TextView)findViewById(R.id.cement_we3);

        TextView sand_we1=(TextView)findViewById(R.id.sand_we1);
        sand_we2=(TextView)findViewById(R.id.sand_we2);
        sand_we3=(TextView)findViewById(R.id.sand_we3);

        TextView aggregate_we1=(TextView)findViewById(R.id.aggregate_we1);
        aggregate_we2=(TextView)findViewById(R.id.aggregate_we2);
        aggregate_we3=(TextView)findViewById(R.id.aggregate_we3);

        // There is no steel_we1 TextView: that id belongs to the steel percentage spinner looked
        // up below.
        steel_we2=(TextView)findViewById(R.id.steel_we2);
        steel_we3=(TextView)findViewById(R.id.steel_we3);

        TextView admixtur_we1=(TextView)findViewById(R.id.admixture_we1);
        admixtur_we2=(TextView)findViewById(R.id.admixture_we2);
        admixtur_we3=(TextView)findViewById(R.id.admixture_we3);

        TextView concrete_co1=(TextView)findViewById(R.id.concrete_co1);
        concrete_co2=(TextView)findViewById(R.id.concrete_co2);
        concrete_co3=(TextView)findViewById(R.id.concrete_co3);

        TextView cement_co1=(TextView)findViewById(R.id.cement_co1);
        cement_co2=(TextView)findViewById(R.id.cement_co2);
        cement_co3=(TextView)findViewById(R.id.cement_co3);

        TextView sand_co1=(TextView)findViewById(R.id.sand_co1);
        sand_co2=(TextView)findViewById(R.id.sand_co2);
        sand_co3=(TextView)findViewById(R.id.sand_co3);

        TextView aggregate_co1=(TextView)findViewById(R.id.aggregate_co1);
        aggregate_co2=(TextView)findViewById(R.id.aggregate_co2);
        aggregate_co3=(TextView)findViewById(R.id.aggregate_co3);

        TextView steel_co1=(TextView)findViewById(R.id.steel_co1);
        steel_co2=(TextView)findViewById(R.id.steel_co2);
        steel_co3=(TextView)findViewById(R.id.steel_co3);

        TextView formwork_co1=(TextView)findViewById(R.id.formwork_co1);
        formwork_co2=(TextView)findViewById(R.id.formwork_co2);
        formwork_co3=(TextView)findViewById(R.id.formwork_co3);

        steel_percent=(Spinner)findViewById(R.id.steel_we1);//Steel percent

        n_kg = (TextView) findViewById(R.id.n_kg);
        n_lb = (TextView) findViewById(R.id.n_lb);
        n_ton = (TextView) findViewById(R.id.n_ton);
        n_us_ton = (TextView) findViewById(R.id.n_us_ton);
        // Factor holders c21 to c25; their starting text comes from the layout until a unit button
        // overwrites it.
        conversionFactor1 = (TextView) findViewById(R.id.c21);
        conversionFactor2 = (TextView) findViewById(R.id.c22);
        conversionFactor3 = (TextView) findViewById(R.id.c23);
        conversionFactor4 = (TextView) findViewById(R.id.c24);
        weightFactor   = (TextView) findViewById(R.id.c25);
        TextView c26  = (TextView) findViewById(R.id.c26);
        TextView c27  = (TextView) findViewById(R.id.c27);

        mUnitButton  = (TextView) findViewById(R.id.m);//metre
        ftUnitButton  = (TextView) findViewById(R.id.ft);//feet
        ydUnitButton  = (TextView) findViewById(R.id.yrd);//yard
        brassUnitButton  = (TextView) findViewById(R.id.brass);//brass

        // Input fields are only looked up here; how each is parsed is decided in the calculate
        // handler.
        admixtureInput = (EditText) findViewById(R.id.admixture);
        lengthInput = (EditText) findViewById(R.id.enter_value); // length input
        widthInput = (EditText) findViewById(R.id.enter_value2); // width input
        depthInput = (EditText) findViewById(R.id.enter_value3); // depth input
        thicknessInput = (EditText) findViewById(R.id.enter_value4); // thickness input

        cementRatio = (EditText) findViewById(R.id.cement);
        sandRatio = (EditText) findViewById(R.id.sand);
        aggregateRatio = (EditText) findViewById(R.id.aggregate);
        cementBagWeight = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolume = (EditText) findViewById(R.id.dry_volume);
        quantity = (EditText) findViewById(R.id.quantity);

        cementBagPrice = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatio = (EditText) findViewById(R.id.water_cement_ratio);

        shareButton = (TextView) findViewById(R.id.share);

        btn76 = (TextView) findViewById(R.id.calculate);
        printButton = (TextView) findViewById(R.id.print);

        concrete_volume1=(TextView)findViewById(R.id.concrete_volume1);
        cement_volume1=(TextView)findViewById(R.id.cement_volume1);
        sand_volume1=(TextView)findViewById(R.id.sand_volume1);
        aggregate_volume1=(TextView)findViewById(R.id.aggregate_volume1);
        waterVolume1=(TextView)findViewById(R.id.water_volume1);
        cement_bag1=(TextView)findViewById(R.id.cement_bag1);
        TextView cement_bag_cost1=(TextView)findViewById(R.id.cement_bag_cost1);
        TextView concrete_cost1=(TextView)findViewById(R.id.concrete_cost1);
        concrete_weight1=(TextView)findViewById(R.id.concrete_weight1);
        TextView concrete_dry_volume1=(TextView)findViewById(R.id.concrete_dry_volume1);
        TextView cement_weight1 = (TextView) findViewById(R.id.cement_weight1);
        concrete_volume2 = (TextView) findViewById(R.id.concrete_volume2);
        cement_volume2 = (TextView) findViewById(R.id.cement_volume2);
        sand_volume2 = (TextView) findViewById(R.id.sand_volume2);
        aggregate_volume2 = (TextView) findViewById(R.id.aggregate_volume2);
        waterVolume2 = (TextView) findViewById(R.id.water_volume2);
        cement_bag2 = (TextView) findViewById(R.id.cement_bag2);
        cement_bag_cost2 = (TextView) findViewById(R.id.cement_bag_cost2);
        concrete_cost2 = (TextView) findViewById(R.id.concrete_cost2);
        concrete_weight2 = (TextView) findViewById(R.id.concrete_weight2);
        concrete_dry_volume2 = (TextView) findViewById(R.id.concrete_dry_volume2);
        cement_weight2 = (TextView) findViewById(R.id.cement_weight2);
        concrete_volume3 = (TextView) findViewById(R.id.concrete_volume3);
        cement_volume3 = (TextView) findViewById(R.id.cement_volume3);
        sand_volume3 = (TextView) findViewById(R.id.sand_volume3);
        aggregate_volume3 = (TextView) findViewById(R.id.aggregate_volume3);
        waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        cement_bag3 = (TextView) findViewById(R.id.cement_bag3);
        cement_bag_cost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        concrete_cost3 = (TextView) findViewById(R.id.concrete_cost3);
        concrete_weight3 = (TextView) findViewById(R.id.concrete_weight3);
        concrete_dry_volume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cement_weight3 = (TextView) findViewById(R.id.cement_weight3);

        // Grade presets: list positions 1 to 6 match the switch cases below, and position 0 is a
        // placeholder.
        grade = (Spinner) findViewById(R.id.spinner_grade);

        List<String> sperArray = new ArrayList<>();
        sperArray.add("Grade");
        sperArray.add("M5");
        sperArray.add("M7.5");
        sperArray.add("M10");
        sperArray.add("M15");
        sperArray.add("M20");
        sperArray.add("M25");

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item_black, sperArray);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        grade.setAdapter(adapter1);
        grade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                listItem = adapterView.getItemAtPosition(pos);

                // Each case sets the cement, sand and aggregate parts; M15 gives 1:2:4, whose
                // parts sum to 7, so cement takes 1/7 of the dry volume when admixture is 0.
                switch(pos){

                    case 1:
                        // M5
                        cementRatio.setText("1");
                        sandRatio.setText("5");
                        aggregateRatio.setText("10");
                        break;
                    case 2:
                        // M7.5
                        cementRatio.setText("1");
                        sandRatio.setText("4");
                        aggregateRatio.setText("8");
                        break;
                    case 3:
                        // M10
                        cementRatio.setText("1");
                        sandRatio.setText("3");
                        aggregateRatio.setText("6");
                        break;
                    case 4:
                        // M15
                        cementRatio.setText("1");
                        sandRatio.setText("2");
                        aggregateRatio.setText("4");
                        break;
                    case 5:
                        // M20
                        cementRatio.setText("1");
                        // The sand part may be fractional; the calculation parses it as a double.
                        sandRatio.setText("1.5");
                        aggregateRatio.setText("3");
                        break;
                    case 6:
                        // M25
                        cementRatio.setText("1");
                        sandRatio.setText("1");
                        aggregateRatio.setText("2");
                        break;
                    default:
                        // Placeholder chosen: the ratio fields keep their text and no
                        // recalculation starts.
                        return;
                }

                // Recalculate with the new preset; if a required field is still empty the handler
                // only marks it with an error.
                btn76.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Order must match steel_ratio {0.008, 0.02} in the calculation.
        List<String> percent_items = new ArrayList<>();
        percent_items.add("0.8 % Steel");
        percent_items.add("2 % Steel");

        ArrayAdapter<String> sp1_adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item_black, percent_items);
        sp1_adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steel_percent.setAdapter(sp1_adapter4);

        steel_percent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // A steel change affects only the steel weight and steel cost rows, but the whole
                // calculation reruns.
                btn76.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Length units; the order matches converterRelationArray, where index 1 is ft, 2 yrd, 3
        // inch, 4 cm and 5 mm.
        spinner1 = (Spinner) findViewById(R.id.spinner_1);
        List<String> sp1_items = new ArrayList<>();
        sp1_items.add("m");
        sp1_items.add("ft");
        sp1_items.add("yrd");
        sp1_items.add("inch");
        sp1_items.add("cm");
        sp1_items.add("mm");

        ArrayAdapter<String> sp1_adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, sp1_items);
        sp1_adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner1.setAdapter(sp1_adapter1);
        // Each dimension spinner has its own preferences file; spinner1 uses the spinner1 file
        // with key last_val1.
        final SharedPreferences prefs1 = getSharedPreferences("spinner1",Context.MODE_PRIVATE);

        // A missing key restores position 0, metres.
        int i1 = prefs1.getInt("last_val1", 0);
        spinner1.setSelection(i1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                SharedPreferences prefs = getSharedPreferences("spinner1",Context.MODE_PRIVATE);

                // The position is saved before recalculating, so the next launch restores it.
                CalcHelper.saveInt(prefs, "last_val1", pos);

                btn76.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // spinner4 and spinner2 share one adapter and the spinner2 preferences file, but store
        // their positions under different keys.
        spinner4 = (Spinner) findViewById(R.id.spinner_4);
        spinner2 = (Spinner) findViewById(R.id.spinner_2);
        List<String> sp1_items1 = new ArrayList<>();
        sp1_items1.add("m");
        sp1_items1.add("ft");
        sp1_items1.add("yrd");
        sp1_items1.add("inch");
        sp1_items1.add("cm");
        sp1_items1.add("mm");

        ArrayAdapter<String> sp1_adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, sp1_items1);
        sp1_adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner2.setAdapter(sp1_adapter2);
        spinner4.setAdapter(sp1_adapter2);
        // Array wrapper so the anonymous listeners can reassign the preference reference; each
        // assignment reopens the same spinner2 file.
        final SharedPreferences[] prefs2 = {getSharedPreferences("spinner2",Context.MODE_PRIVATE)};
        int i2 = prefs2[0].getInt("last_val2", 0);
        spinner2.setSelection(i2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                prefs2[0] = getSharedPreferences("spinner2",Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs2[0], "last_val2", pos);

                btn76.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        prefs2[0] = getSharedPreferences("spinner2",Context.MODE_PRIVATE);
        // i2 is reused and now holds spinner4's saved position, key last_val4.
        i2 = prefs2[0].getInt("last_val4", 0);
        spinner4.setSelection(i2);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                prefs2[0] = getSharedPreferences("spinner2",Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs2[0], "last_val4", pos);

                btn76.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Depth units run from mm to m, the reverse of length and width; converterRelationArray2
        // follows this order, so index 0 divides by 1000.
        spinner3 = (Spinner) findViewById(R.id.spinner_3);
        sp1_items = new ArrayList<>();
        sp1_items.add("mm");
        sp1_items.add("cm");
        sp1_items.add("inch");
        sp1_items.add("ft");
        sp1_items.add("yrd");
        sp1_items.add("m");

        ArrayAdapter<String> sp1_adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, sp1_items);
        sp1_adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner3.setAdapter(sp1_adapter3);
        final SharedPreferences prefs3 = getSharedPreferences("spinner3",Context.MODE_PRIVATE);
        // Default position 0 here means millimetres, not metres as for length and width.
        int i3 = prefs3.getInt("last_val3", 0);
        spinner3.setSelection(i3);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                SharedPreferences prefs = getSharedPreferences("spinner3",Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs, "last_val3", pos);

                btn76.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> sp1_items2 = new ArrayList<>();
        sp1_items2.add("per m\u00B3");
        sp1_items2.add("per ft\u00B3");
        sp1_items2.add("per yrd\u00B3");
        sp1_items2.add("per brass");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, sp1_items2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);

        final SharedPreferences prefs5 = getSharedPreferences("spinner4",Context.MODE_PRIVATE);
        int k3 = prefs5.getInt("last_val4", 0);

        // Unit of the entered cement bag weight; index 1 (lb) makes the calculation divide the bag
        // weight by 2.204 to get kg.
        spinner5 = (Spinner) findViewById(R.id.spinner_5);

        sp1_items = CalcHelper.listOfTwo("kg", "lb");

        ArrayAdapter<String> sp1_adapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, sp1_items);
        sp1_adapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner5.setAdapter(sp1_adapter5);
        // Position saved in the spinner5 file under last_val5.
        final SharedPreferences prefs4 = getSharedPreferences("spinner5",Context.MODE_PRIVATE);
        int i4 = prefs4.getInt("last_val5", 0);
        spinner5.setSelection(i4);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                SharedPreferences prefs = getSharedPreferences("spinner5",Context.MODE_PRIVATE);
                CalcHelper.saveInt(prefs, "last_val5", pos);

                btn76.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the price dialog; any exception while building it is swallowed, so a failure shows
        // neither dialog nor message.
        TextView set_price = (TextView) findViewById(R.id.set_price);
        set_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                try {
                    showSetPriceDialog(Foundation_Concrete_Calculator.this);
                } catch (Exception e) {
                }

            }

        });

        // Validates, converts every dimension to metres, then computes volumes, weights, costs and
        // graph bars in one pass. Any exception, for instance from text that is not a number, is
        // swallowed by the outer catch: rows written before the failure show new values and later
        // rows keep the old ones.
        btn76.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Checking Empty Fields
                    if (lengthInput.getText().toString().equals("")
                            || widthInput.getText().toString().equals("")
                            || depthInput.getText().toString().equals("")
                            || cementRatio.getText().toString().equals("")
                            || sandRatio.getText().toString().equals("")
                            || aggregateRatio.getText().toString().equals("")
                            || cementBagWeight.getText().toString().equals("")
                            || dryVolume.getText().toString().equals("")
                            || waterCementRatio.getText().toString().equals("")
                            || quantity.getText().toString().equals("")
                            ||admixtureInput.getText().toString().equals("")) {
                        // Only the first empty field in this order, starting with quantity, gets
                        // an error before the handler stops, so each run reveals one missing
                        // field.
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
                        if (TextUtils.isEmpty(depthInput.getText().toString())) {
                            depthInput.setError("Enter Value");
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
                        // Admixture is the last check, so no return is needed; control leaves the
                        // if-block either way.
                        if (TextUtils.isEmpty(admixtureInput.getText().toString())) {
                            admixtureInput.setError("Enter Value");
                        }

                    } else {

                        // getCurrentFocus() can return null when nothing has focus; the local
                        // catch keeps that from stopping the calculation.
                        try {
                            // Hides keyboard after button click
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }

                        // Extracting values from editText as String

                        String length = lengthInput.getText().toString(); // retrieving length value as string
                        String width = widthInput.getText().toString(); // retrieving width value as string
                        String height = depthInput.getText().toString(); // retrieving depth value as string
                        String ratioA = cementRatio.getText().toString(); // retrieving ratioA value as string
                        String ratioB = sandRatio.getText().toString(); // retrieving ratioB value as string
                        String ratioC = aggregateRatio.getText().toString(); // retrieving ratioC value as string
                        String bag_weight = cementBagWeight.getText().toString();
                        String quant = quantity.getText().toString();
                        String bag_price = cementBagPrice.getText().toString();
                        String water = waterCementRatio.getText().toString();
                        String drVo = dryVolume.getText().toString();
                        String admixtur = admixtureInput.getText().toString();

                        // Spinner positions index the conversion arrays below, so each list's
                        // order must match its array.
                        final int selected_unit = spinner1.getSelectedItemPosition();
                        final int selected_unit2 = spinner2.getSelectedItemPosition();
                        final int selected_unit3 = spinner3.getSelectedItemPosition();
                        final int selected_unit6 = spinner4.getSelectedItemPosition();
                        final int selected_unit5 = spinner5.getSelectedItemPosition();

                        // Prefixing "0" turns an empty field into "0" and "2.5" into "02.5", both
                        // valid; a leading minus becomes "0-2.5", which throws and ends the run
                        // through the outer catch.
                        final double l1 = Double.parseDouble("0" + lengthInput.getText().toString()); // retrieve length input - l1
                        double w1 = Double.parseDouble("0" + widthInput.getText().toString()); // retrieve width input - w1
                        double d1 = Double.parseDouble("0" + depthInput.getText().toString()); // retrieve d1 value - d1
                        final double t1 = Double.parseDouble("0" + thicknessInput.getText().toString());
                        // These fields are parsed as typed; they were checked non-empty above, but
                        // text such as "." still throws.
                        double rA = Double.parseDouble(cementRatio.getText().toString());
                        double rB = Double.parseDouble(sandRatio.getText().toString());
                        double rC = Double.parseDouble(aggregateRatio.getText().toString());
                        double bW = Double.parseDouble(cementBagWeight.getText().toString());
                        double dryVo = Double.parseDouble(dryVolume.getText().toString());
                        // Quantity multiplies every volume and the formwork area; 0 gives all-zero
                        // results, and the graph's zero total then gives NaN percentages.
                        double qV = Double.parseDouble("0" + quantity.getText().toString());
                        // Parsed with the "0" prefix, so an empty bag price costs 0 per bag.
                        final double b_p = Double.parseDouble("0" + cementBagPrice.getText().toString());
                        final double w_r = Double.parseDouble(waterCementRatio.getText().toString());
                        double admi = Double.parseDouble(admixtureInput.getText().toString());


                        // Concrete rate stored as a float under s_concrete1, 0 when absent.
                        SharedPreferences prefs99 = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                        float savedConcreteRate = prefs99.getFloat("s_concrete1", 0);

                        // Factor texts are read on every run because the unit buttons change them
                        // between clicks; toMetre2 scales the displayed volumes and toYard2 the
                        // displayed cement weight.
                        double toMetre2 = Double.valueOf(conversionFactor1.getText().toString());
                        double toFeet2 = Double.valueOf(conversionFactor2.getText().toString()).doubleValue();
                        double toYard2 = Double.valueOf(conversionFactor3.getText().toString());

                        // length converted to metres for each unit of spinner 1
                        final double[] converterRelationArray = {
                                l1,
                                l1 / 3.28084,           // ft
                                l1 / 1.09361,           // yrd
                                l1 / 39.3701,           // inch
                                l1 / 100.0, l1 / 1000.0
                        };
                        // width converted to metres for each unit of spinner 2
                        final double[] converterRelationArray1 = {
                                w1,
                                w1 / 3.28084,          // ft
                                w1 / 1.09361,          // yrd
                                w1 / 39.3701,          // inch
                                w1 / 100.0, w1 / 1000.0
                        };
                        // depth converted to metres for each unit of spinner 3
                        final double[] converterRelationArray2 = {
                                d1 / 1000.0,         // mm
                                d1 / 100.0,          // cm
                                d1 / 39.3701,        // inch
                                d1 / 3.28084,        // ft
                                d1 / 1.09361,        // yrd
                                d1
                        };

                        // Bag weight in kg: index 0 keeps kg, index 1 converts lb to kg by
                        // dividing by 2.204, so a 94 lb bag counts as about 42.65 kg.
                        final double[] weight_unit = {
                                bW,
                                bW / 2.204

                        };

                        // All three dimensions are now in metres. Example: length 10 at index 0,
                        // width 1 at index 0 and depth 300 with spinner3 at index 0 (mm) give 10,
                        // 1 and 0.3.
                        double l2 = converterRelationArray[selected_unit];
                        double w2 = converterRelationArray1[selected_unit2];
                        double d2 = converterRelationArray2[selected_unit3];
                        // With quantity 1 the example gives 10 × 1 × 0.3 × 1 = 3 m³; this metric
                        // volume drives weights, costs and formwork, while co below is the same
                        // volume in the chosen display unit.
                        double concreting_volume = l2 * w2 * d2 * qV;  // get volume of concreting after conversion

                        // perform concrete Calculations
                        double co = toMetre2 * concreting_volume;
                        // With metres co is 3; with the feet button it is 3 × 35.315 = 105.945,
                        // shown as 105.95 because the #,###.## pattern keeps two decimals and
                        // groups thousands.
                        concrete_volume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(co)));

                        // Dry volume scales the displayed wet volume by the entered factor; with
                        // 1.54 the example gives 4.62.
                        double dry_vol = dryVo * co;// dry volume
                        concrete_dry_volume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(dry_vol)));

                        // The admixture part joins the ratio sum, so entering admixture shrinks
                        // the cement, sand and aggregate shares; for 1:2:4 with admixture 0 the
                        // sum is 7.
                        double ratio_sum = CalcHelper.sumOfFour(rA, rB, rC, admi);
                        // Cement share 1/7, so the example's cement volume is 4.62 / 7 = 0.66. A
                        // ratio sum of 0 gives NaN here rather than an exception, since double
                        // division does not throw.
                        double cement_part = rA / ratio_sum;
                        double cement_volume = dry_vol * cement_part;  // cement volume
                        cement_volume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cement_volume)));

                        // Dry volume is recomputed from the metric volume, so weights do not
                        // depend on the display unit: 1.54 × 3 = 4.62 m³.
                        double dry_concreting_volume = dryVo * concreting_volume;
                        // 1440 serves as kg per m³ of cement: 1/7 × 4.62 × 1440 = 950.4 kg in the
                        // example.
                        double total_cement_weight = cement_part * dry_concreting_volume * 1440.0;
                        // Scaled by the cement weight factor, so feet shows 950.4 × 2.20462 ≈
                        // 2095.27 lb while metre and yard show 950.4 kg.
                        cement_weight2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(total_cement_weight * toYard2)));

                        // Sand share 2/7 of the dry volume: 4.62 × 2 / 7 = 1.32 in the example.
                        double sand_part = rB / ratio_sum;
                        double sand_volume = dry_vol * sand_part;
                        sand_volume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sand_volume)));

                        // Aggregate share 4/7 of the dry volume: 2.64 in the example.
                        double aggregate_part = rC / ratio_sum;
                        double aggregate_volume = dry_vol * aggregate_part;
                        aggregate_volume2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggregate_volume)));

                        // Water is the cement weight in kg times the water-cement ratio, always
                        // labelled in litres: 950.4 × 0.5 = 475.2.
                        waterVolume2.setText(
                                Html.fromHtml((new DecimalFormat("#,###.##")).format(total_cement_weight * w_r)));
                        waterVolume3.setText("Liter");

                        //cement_bag
                        double total_cement_bag = total_cement_weight / weight_unit[selected_unit5];
                        // The bag count divides the kg cement weight, not the displayed one, by
                        // the bag weight in kg: 950.4 / 50 = 19.008, shown as 19.01.
                        cement_bag2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(total_cement_bag)));
                        cement_bag3.setText("bags");

                        // The row title repeats the entered bag size and its unit, for example
                        // "Cement bags (50 kg)".
                        String est_bag = spinner5.getSelectedItem().toString();
                        String zeros = cementBagWeight.getText().toString();
                        cement_bag1.setText("Cement bags (" + zeros + " " + est_bag + ")");

                        //cement_bag_cost
                        cement_bag_cost2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(total_cement_bag * b_p)));
                        // This row's currency label is fixed to $, unlike the cost rows, which
                        // show the saved symbol.
                        cement_bag_cost3.setText("$");

                        // This cost multiplies the "s_concrete1" preference value by the metric
                        // concrete volume.
                        concrete_cost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * concreting_volume)));
                        concrete_cost3.setText("$");

                        // side area of the foundation
                        double area_factor = Double.parseDouble(conversionFactor4.getText().toString());
                        // Formwork side area is the perimeter times the depth times the count: (2
                        // × 1 + 2 × 10) × 0.3 × 1 = 6.6 m². It is shown in the concrete_weight
                        // row, whose unit label the volume buttons set to an area.
                        double formwork_area = (w2 * 2.0 + l2 * 2.0) * d2 * qV;
                        // With feet selected the area factor gives 6.6 × 10.7639 ≈ 71.04 ft².
                        concrete_weight2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(area_factor * formwork_area)));

                        // rrr is the weight-unit multiplier read from weightFactor and applied to
                        // every weight row below.
                        double rrr = Double.parseDouble(weightFactor.getText().toString());
                        // Concrete weight uses 2400 as kg per m³ of wet volume: 2400 × 3 = 7200
                        // kg, or 7.2 with the tonne factor 0.001.
                        concrete_we2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(2400.0 * concreting_volume * rrr)));
                        cement_we2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(total_cement_weight * rrr)));

                        double sand_dry_volume = sand_part * dry_concreting_volume;
                        // Sand and aggregate weights use their dry shares with 1600 and 1750 as kg
                        // per m³: 1600 × 1.32 = 2112 kg and 1750 × 2.64 = 4620 kg.
                        sand_we2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1600.0 * sand_dry_volume * rrr)));

                        double aggregate_dry_volume = aggregate_part * dry_concreting_volume;
                        aggregate_we2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1750.0 * aggregate_dry_volume * rrr)));

                        // CalcHelper computes the admixture weight from the admixture part, the
                        // ratio sum, the metric dry volume, 1440 and the weight multiplier.
                        double admixture_weight = CalcHelper.admixtureWeight(admi, ratio_sum, dry_concreting_volume, 1440.0, rrr);
                        admixtur_we2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(admixture_weight)));

                        //steel %
                        int steel_index = steel_percent.getSelectedItemPosition();
                        // Indexed by the steel spinner position; 0.8 % of the 3 m³ example with
                        // 7850 gives 0.008 × 3 × 7850 = 188.4 kg before the weight multiplier.
                        double[] steel_ratio = {0.008, 0.02};
                        double steel_weight = CalcHelper.steelWeight(steel_ratio[steel_index], concreting_volume, 7850.0, rrr);
                        steel_we2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(steel_weight)));

                        SharedPreferences pref = getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);

                        // Rates are read from the keys ending in "1", and each
                        // defaults to 0, so every cost shows 0 until a rate is stored. Concrete is
                        // costed per m³ of wet volume, cement per bag, sand and aggregate per m³
                        // of dry share, steel per kg and formwork per m² of side area.
                        float bag = pref.getFloat("s_bag1", 0);
                        float sand = pref.getFloat("s_sand1", 0);
                        float aggregate = pref.getFloat("s_aggregate1", 0);
                        float concrete = pref.getFloat("s_concrete1", 0);
                        float formwork = pref.getFloat("s_formwork1", 0);
                        float steel = pref.getFloat("s_steel1", 0);

                        // Concrete cost per m³ of metric wet volume, so the display unit never
                        // changes it: a rate of 100 gives 300.
                        double ravi = concrete * concreting_volume;
                        concrete_co2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(ravi)));
                        // Cement cost uses the bag count, 19.008 bags in the example.
                        double ravi2 = total_cement_bag * bag;
                        cement_co2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(ravi2)));
                        double ravi3 = sand * sand_dry_volume;
                        sand_co2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(ravi3)));
                        double ravi4 = aggregate * aggregate_dry_volume;
                        aggregate_co2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(ravi4)));
                        // Steel mass is recomputed without rrr, so steel is priced per kg whatever
                        // weight unit is displayed.
                        double steel_mass = steel_ratio[steel_index] * concreting_volume * 7850.0;
                        double ravi5 = steel * steel_mass;
                        steel_co2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(ravi5)));
                        // Formwork is priced per metric m² of side area, before any area-unit
                        // factor.
                        double ravi6 = formwork * formwork_area;
                        formwork_co2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(ravi6)));

                        // cement_co3 holds the currency symbol copied in onCreate and serves as
                        // the unit of the total.
                        final String ans8 = cement_co3.getText().toString();
                        // All six row costs are summed, the concrete row included alongside the
                        // cement, sand and aggregate rows.
                        final double total_cost = CalcHelper.sumOfSix(ravi, ravi2, ravi3, ravi4, ravi5,
                        ravi6);
                        totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(total_cost) + " " + ans8) );

                        // Setting the height to wrap content lets the graph area size itself to
                        // its bars after a calculation.
                        RelativeLayout show_gragh = (RelativeLayout)findViewById(R.id.graph_layout_design);
                        show_gragh.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                        // The concrete volume unit, wrapped in a black font tag, follows each bar
                        // value.
                        final String ll = colorText(concrete_volume3.getText().toString(), "#000000");

                        TextView line1_answer = (TextView)findViewById(R.id.line1_text);
                        TextView line2_answer = (TextView)findViewById(R.id.line2_text);
                        TextView line3_answer = (TextView)findViewById(R.id.line3_text);
                        TextView line4_answer = (TextView)findViewById(R.id.line4_text);

                        final TextView line1 = (TextView)findViewById(R.id.line1);
                        final TextView line2 = (TextView)findViewById(R.id.line2);
                        final TextView line3 = (TextView)findViewById(R.id.line3);
                        final TextView line4 = (TextView)findViewById(R.id.line4);

                        // Bars in order: concrete, aggregate, sand, cement.
                        line1_answer.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(co) + " " + ll));
                        line2_answer.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggregate_volume) + " " + ll));
                        line3_answer.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sand_volume) + " " + ll));
                        line4_answer.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cement_volume) + " " + ll));

                        // Percent shares of the four volumes' total: in metres 3 + 0.66 + 1.32 +
                        // 2.64 = 7.62, so concrete takes about 39.37 %.
                        double ans1 = CalcHelper.sumOfFour(co, cement_volume, sand_volume, aggregate_volume);
                        double ans2 = (co / ans1) * 100;
                        double ans3 = (aggregate_volume / ans1) * 100;
                        double ans4 = (sand_volume / ans1) * 100;
                        double ans5 = (cement_volume / ans1) * 100;

                        ViewGroup.LayoutParams params = line1.getLayoutParams();// layout params of first line
                        // LayoutParams heights are in pixels: 8 pixels per percent, so 39.37 %
                        // gives (int) 314.96 = 314 and the four bars together about 800. A zero
                        // total yields NaN, and casting NaN to int gives 0.
                        params.height = (int) (ans2 * 8);
                        line1.setLayoutParams(params);

                        ViewGroup.LayoutParams params2 = line2.getLayoutParams();// layout params of second line
                        params2.height = (int) (ans3 * 8);
                        line2.setLayoutParams(params2);

                        ViewGroup.LayoutParams params3 = line3.getLayoutParams();//layout params of third line
                        params3.height = (int) (ans4 * 8);
                        line3.setLayoutParams(params3);

                        ViewGroup.LayoutParams params4 = line4.getLayoutParams();//layout params of fourth line
                        params4.height = (int) (ans5 * 8);
                        line4.setLayoutParams(params4);


                    }
                } catch (Exception e) {
                }
            }

        });


        // Looked up again and highlighted as the default, but the factor texts come from the
        // layout until a unit button is tapped.
        mUnitButton = (TextView) findViewById(R.id.m);
        mUnitButton.setBackgroundResource(R.color.sel_color44);
        mUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    mUnitButton.setBackgroundResource(R.color.sel_color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    ydUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);

                    // Metric: every factor is 1, so volumes show in m³, cement weight in kg and
                    // area in m².
                    conversionFactor1.setText("1d");
                    conversionFactor2.setText("1d");
                    conversionFactor3.setText("1d");
                    conversionFactor4.setText("1d");

                    // Only the volume, cement weight and area labels change; water, bag and weight
                    // rows keep their own labels.
                    concrete_volume3.setText("m\u00B3");
                    concrete_dry_volume3.setText("m\u00B3");
                    cement_volume3.setText("m\u00B3");
                    sand_volume3.setText("m\u00B3");
                    aggregate_volume3.setText("m\u00B3");

                    cement_weight3.setText("kg");
                    concrete_weight3.setText("m\u00B2");

                    // Recalculate so the shown numbers match the new factors.
                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });

        ftUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    ftUnitButton.setBackgroundResource(R.color.sel_color44);
                    mUnitButton.setBackgroundResource(R.color.color44);
                    ydUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);

                    // Feet: 35.315 ft³ per m³, 2.20462 lb per kg for the cement weight row and
                    // 10.7639 ft² per m²; conversionFactor2 gets 3.281.
                    conversionFactor1.setText("35.315d");
                    conversionFactor2.setText("3.281d");
                    conversionFactor3.setText("2.20462d");
                    conversionFactor4.setText("10.7639");


                    concrete_volume3.setText("ft\u00B3");
                    concrete_dry_volume3.setText("ft\u00B3");
                    cement_volume3.setText("ft\u00B3");
                    sand_volume3.setText("ft\u00B3");
                    aggregate_volume3.setText("ft\u00B3");

                    // Cement weight is labelled lb to match the 2.20462 factor.
                    cement_weight3.setText("lb");
                    concrete_weight3.setText("ft\u00B2");

                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });


        ydUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    ydUnitButton.setBackgroundResource(R.color.sel_color44);
                    mUnitButton.setBackgroundResource(R.color.color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);

                    // Yard: 1.3075 yd³ per m³ and 1.196 yd² per m²; cement weight keeps factor 1
                    // and the kg label.
                    conversionFactor1.setText("1.3075d");
                    conversionFactor2.setText("1.09361d");
                    conversionFactor3.setText("1d");
                    conversionFactor4.setText("1.196");


                    concrete_volume3.setText("yrd\u00B3");
                    concrete_dry_volume3.setText("yrd\u00B3");
                    cement_volume3.setText("yrd\u00B3");
                    sand_volume3.setText("yrd\u00B3");
                    aggregate_volume3.setText("yrd\u00B3");

                    cement_weight3.setText("kg");
                    concrete_weight3.setText("yrd\u00B2");

                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });


        brassUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    brassUnitButton.setBackgroundResource(R.color.sel_color44);
                    mUnitButton.setBackgroundResource(R.color.color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    ydUnitButton.setBackgroundResource(R.color.color44);

                    // Brass: volumes scaled by 0.353, cement weight by 0.001 and labelled ton,
                    // area left at factor 1 and labelled m².
                    conversionFactor1.setText("0.353d");
                    conversionFactor2.setText("1d");
                    conversionFactor3.setText("0.001d");
                    conversionFactor4.setText("1");


                    concrete_volume3.setText("brass");
                    concrete_dry_volume3.setText("brass");
                    cement_volume3.setText("brass");
                    sand_volume3.setText("brass");
                    aggregate_volume3.setText("brass");

                    cement_weight3.setText("ton");
                    concrete_weight3.setText("m\u00B2");

                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });


        // kg is highlighted as the default, but weightFactor keeps its layout text until one of
        // these buttons is tapped.
        n_kg.setBackgroundResource(R.color.sel_color44);
        n_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {

                    n_kg.setBackgroundResource(R.color.sel_color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);


                    // Factor 1 leaves weights in kg, for example 7200 for the concrete row.
                    weightFactor.setText("1");

                    concrete_we3.setText("kg");
                    cement_we3.setText("kg");
                    sand_we3.setText("kg");
                    aggregate_we3.setText("kg");
                    steel_we3.setText("kg");
                    admixtur_we3.setText("kg");


                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });
        n_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    n_lb.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);

                    // 2.2046 lb per kg: 7200 kg shows as 15,873.12.
                    weightFactor.setText("2.2046");


                    concrete_we3.setText("lb");
                    cement_we3.setText("lb");
                    sand_we3.setText("lb");
                    aggregate_we3.setText("lb");
                    steel_we3.setText("lb");
                    admixtur_we3.setText("lb");

                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });

        n_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    n_ton.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);

                    // 0.001 turns kg into tonnes: 7200 kg shows as 7.2.
                    weightFactor.setText("0.001");

                    concrete_we3.setText("tonne");
                    cement_we3.setText("tonne");
                    sand_we3.setText("tonne");
                    aggregate_we3.setText("tonne");
                    steel_we3.setText("tonne");
                    admixtur_we3.setText("tonne");

                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });

        n_us_ton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    n_us_ton.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);

                    // 0.001102 US tons per kg: 7200 kg shows as 7.93.
                    weightFactor.setText("0.001102");

                    concrete_we3.setText("US ton");
                    cement_we3.setText("US ton");
                    sand_we3.setText("US ton");
                    aggregate_we3.setText("US ton");
                    steel_we3.setText("US ton");
                    admixtur_we3.setText("US ton");

                    btn76.performClick();

                } catch (Exception e) {

                }

            }
        });

        // set data
        EditText save_rate = (EditText) findViewById(R.id.save_currency);
        // The currency symbol lives in the default shared preferences under save_currency_symbol,
        // empty when never set.
        final SharedPreferences prefs_kt = PreferenceManager.getDefaultSharedPreferences(this);

        String strName = prefs_kt.getString("save_currency_symbol", "");
        save_rate.setText(strName);

        // Every edit is saved at once through afterTextChanged; the other two callbacks do
        // nothing.
        save_rate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A fresh editor is passed on each change together with the key.
                CalcHelper.saveText(s, prefs_kt.edit(), "save_currency_symbol");
            }
        });
        // The cost unit labels copy the field's text only here, once per creation, so later edits
        // are saved and reach these labels on the next creation.
        String val = save_rate.getText().toString();
        concrete_co3.setText(val);
        formwork_co3.setText(val);
        sand_co3.setText(val);
        cement_co3.setText(val);
        steel_co3.setText(val);
        aggregate_co3.setText(val);

        // Sends the inputs and the current result texts as plain text through ACTION_SEND. It
        // checks length, width, the ratio parts, bag weight, dry volume and water ratio, and reads
        // the result views as they stand without recalculating.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Checking Empty Fields
                    if (!lengthInput.getText().toString().equals("")
                            && !widthInput.getText().toString().equals("")
                            && !cementRatio.getText().toString().equals("")
                            && !sandRatio.getText().toString().equals("")
                            && !aggregateRatio.getText().toString().equals("")
                            && !cementBagWeight.getText().toString().equals("")
                            && !dryVolume.getText().toString().equals("")
                            && !waterCementRatio.getText().toString().equals("")) {

                        // Each result row is written as title : value - unit from its three views,
                        // and the text ends with an invitation line built with this package's
                        // name.
                        String shareBody = text_name.getText().toString() + "\n"
                                + lengthLabel.getText().toString() + " "
                                + lengthInput.getText().toString() + " - "
                                + spinner1.getSelectedItem().toString() + "\n"
                                + widthLabel.getText().toString() + " "
                                + widthInput.getText().toString() + " - "
                                + spinner2.getSelectedItem().toString() + "\n"
                                + depthLabel.getText().toString() + " "
                                + depthInput.getText().toString() + " - "
                                + spinner3.getSelectedItem().toString()
                                + "\nConcrete ratio : " + cementRatio.getText().toString()
                                + " : " + sandRatio.getText().toString() + " : "
                                + aggregateRatio.getText().toString() + "\nQuantity : "
                                + quantity.getText().toString() + ", cement bag price : "
                                + cementBagPrice.getText().toString() + ", water cement ratio "
                                + waterCementRatio.getText().toString()
                                + "\n\t\t\t\tResults\t\t\n"
                                + concrete_volume1.getText().toString() + " : "
                                + concrete_volume2.getText().toString() + " - "
                                + concrete_volume3.getText().toString() + ". \n"
                                + cement_volume1.getText().toString() + " : "
                                + cement_volume2.getText().toString() + " - "
                                + cement_volume3.getText().toString() + ". \n"
                                + sand_volume1.getText().toString() + " : "
                                + sand_volume2.getText().toString() + " - "
                                + sand_volume3.getText().toString() + ". \n"
                                + aggregate_volume1.getText().toString() + " : "
                                + aggregate_volume2.getText().toString() + " - "
                                + aggregate_volume3.getText().toString() + ". \n"
                                + waterVolume1.getText().toString() + " : "
                                + waterVolume2.getText().toString() + " - "
                                + waterVolume3.getText().toString() + ". \n"
                                + cement_bag1.getText().toString() + " : "
                                + cement_bag2.getText().toString() + " - "
                                + cement_bag3.getText().toString() + ". \n"
                                + concrete_weight1.getText().toString() + " : "
                                + concrete_weight2.getText().toString() + " - "
                                + concrete_weight3.getText().toString()
                                + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \n"
                                + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";

                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, shareBody);
                        share.setType("text/plain");
                        // Started directly without a chooser; if no app accepts a text/plain send,
                        // the resulting exception is swallowed by the catch.
                        startActivity(share);

                    } else
                        Toast.makeText(Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
            }
        });

        // Same field check as sharing, then renders the print_layout view into a bitmap at its
        // current size and hands it to PrintHelper.
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // Checking Empty Fields
                    if (!lengthInput.getText().toString().equals("")
                            && !widthInput.getText().toString().equals("")
                            && !cementRatio.getText().toString().equals("")
                            && !sandRatio.getText().toString().equals("")
                            && !aggregateRatio.getText().toString().equals("")
                            && !cementBagWeight.getText().toString().equals("")
                            && !dryVolume.getText().toString().equals("")
                            && !waterCementRatio.getText().toString().equals("")) {

                        try {
                            // Hides keyboard after button click
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // getCurrentFocus() may be null; the local catch keeps that from
                            // stopping the print.
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }

                        View v = Foundation_Concrete_Calculator.this.getWindow().getDecorView().findViewById(R.id.print_layout);

                        // Bitmap.createBitmap throws for a width or height of 0, as before the
                        // view is measured; the outer catch swallows it and nothing is printed.
                        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        v.draw(canvas);

                        PrintHelper bitmapPrinter = new PrintHelper(Foundation_Concrete_Calculator.this);
                        // SCALE_MODE_FIT scales the whole bitmap onto the page without cropping;
                        // the first argument of printBitmap is the job name.
                        bitmapPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        bitmapPrinter.printBitmap("Slab Concrete", bitmap);

                    } else
                        Toast.makeText(Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
            }
        });

        // The action bar comes from the toolbar set earlier; its up arrow is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * Back shows a loaded interstitial instead of finishing; the activity finishes here only when
     * no loaded ad exists, which includes every launch that took the banner path.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
        else
            finish();
    }

    /**
     * Both ad objects are released before the superclass call; either may be null depending on the
     * branch taken in onCreate.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * The up arrow acts like back: show a loaded interstitial, otherwise finish.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id5 = item.getItemId();
        if (id5 == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.isAdLoaded())
                interstitialAd.show();
            else
                this.finish();
        }

        // The superclass result is returned for every item, the home item included.
        return super.onOptionsItemSelected(item);
    }


}
