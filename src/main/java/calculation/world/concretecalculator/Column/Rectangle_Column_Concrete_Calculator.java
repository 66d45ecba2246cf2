/*
 * Runs the calculator screen for rectangular columns. onCreate wires the views, unit spinners,
 * unit buttons, ads and actions, and most controls end by clicking calculate, whose listener
 * converts the inputs to metres and derives volumes, material shares, weights, bags and costs for
 * the text views and a four-bar chart. Display units live as text in factor views that the unit
 * buttons rewrite and calculate parses back, so a unit change is new text plus a recalculation.
 * Spinner positions, rates and the currency symbol persist in SharedPreferences.
 * showSetPriceDialog edits the rates, and share and print reuse the shown results.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.print.PrintHelper;

import app.column.ui.InterstitialFinishListener;
import app.column.ui.RectangleColumnSaveListener;
import app.column.ui.RectangleDialogDismissListener;
import app.column.ui.RectangleSpinnerListener1;
import app.column.ui.RectangleSpinnerListener2;
import app.column.ui.RectangleSpinnerListener3;
import app.column.ui.RectangleSpinnerListener4;
import app.column.ui.RectangleSpinnerListener5;
import app.column.ui.RectangleSpinnerListener6;

import calculation.world.concretecalculator.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Calculator screen for rectangular columns: side a, side b and height H. It is the square column
 * screen with its third row shown as side b, and the ads of the round column screen.
 */
public class Rectangle_Column_Concrete_Calculator extends AppCompatActivity {
    /**
     * Unit label of the steel weight, written by the kg, lb, tonne and US ton buttons.
     */
    public TextView weight_iy3b;
    public TextView cement_volume2;
    public TextView admixture_weight2;
    public TextView sand_volume2;
    public TextView admixture_weight3;
    public TextView aggregate_volume2;
    public TextView nm3;
    public TextView water_volume2;
    public TextView nlb;
    public TextView cement_bag2;
    public TextView nton;
    public TextView cement_bag_cost2;
    public TextView nus;
    public TextView concrete_cost2;
    public TextView concrete_currency2;
    /**
     * Shows the formwork area of the four side faces, scaled by the area factor, despite its name.
     */
    public TextView concrete_weight2;
    public TextView concrete_currency3;
    public TextView cement_weight2;
    public TextView cement_currency2;
    public TextView concrete_dry_volume2;
    public TextView cement_currency3;
    public TextView concrete_volume3_unit;
    public TextView sand_currency2;
    public TextView cement_volume3_unit;
    public TextView sand_currency3;
    public TextView sand_volume3_unit;
    public TextView aggregate_currency2;
    public TextView aggregate_volume3_unit;
    public TextView aggregate_currency3;
    public TextView water_volume3_unit;
    public TextView steel_ctv2;
    public TextView cement_bag3;
    public TextView steel_ctv3;
    public TextView cement_bag_cost3;
    public TextView formwork_ctv2;
    public TextView concrete_cost3;
    public TextView formwork_ctv3;
    /**
     * Unit of the formwork area row; the volume-unit buttons write m², ft² or yrd² here.
     */
    public TextView concrete_weight3_unit;
    /**
     * Shows the sum of the six saved-rate costs followed by the currency symbol.
     */
    public TextView total_cost;
    public TextView cement_weight3;
    /**
     * Side a, read in the unit picked in length_unit.
     */
    public EditText side_input;
    public TextView concrete_dry_volume3_unit;
    /**
     * Height H, read in the unit picked in height_unit.
     */
    public EditText height_input;
    public TextView m;
    /**
     * Third input row; on this screen it holds side b, read in the unit picked in thickness_unit.
     */
    public EditText thickness_input;
    public TextView ft;
    public TextView yrd;
    public EditText cement_ratio;
    public TextView brass;
    public EditText sand_ratio;
    public TextView label_a;
    public EditText aggregate_ratio;
    public TextView label_b;
    public EditText cement_bag_weight;
    public TextView label_c;
    public EditText dry_volume;
    public TextView label_d;
    public EditText quantity;
    public EditText cement_bag_price;
    /**
     * Text view used as a number store: its text is the multiplier from m³ to the chosen volume
     * unit, written by the unit buttons and parsed in calculate.
     */
    public TextView volume_factor;
    public EditText water_ratio;
    public TextView length_factor;
    public EditText admixture_input;
    /**
     * Multiplier for the cement weight shown in the volume section, set by the m, ft, yrd and
     * brass buttons, not by the mass buttons.
     */
    public TextView cement_weight_factor;
    public Spinner length_unit;
    /**
     * Multiplier from m² to the chosen area unit for the formwork row.
     */
    public TextView area_factor;
    public Spinner height_unit;
    /**
     * Multiplier from kg to the chosen mass unit, applied to every row of the weight section.
     */
    public TextView mass_factor;
    public Spinner thickness_unit;
    /**
     * Item last picked in the grade spinner, the "Grade" placeholder included.
     */
    public Object selectedGrade;
    public Spinner kgslb_units;
    public Spinner gradesp;
    public Spinner shsp;
    /**
     * Created only when onCreate takes the interstitial path; otherwise it stays null.
     */
    public InterstitialAd interstitialAd;
    public TextView share;
    public TextView calculate;
    /**
     * Created only on the banner path, so at most one of the two ads exists per screen.
     */
    public AdView adView;
    public TextView print;
    /**
     * The weight rows named with _view hold kg figures multiplied by the mass factor.
     */
    public TextView concrete_weight2_view;
    public TextView name_text;
    public TextView concrete_weight3_view;
    public TextView concrete_volume1;
    public TextView cement_weight2_view;
    public TextView cement_volume1;
    public TextView cement_weight3_view;
    public TextView sand_volume1;
    public TextView sand_weight22;
    public TextView aggregate_volume1;
    public TextView sand_weight33;
    public TextView water_volume1;
    public TextView aggregate_weight2;
    public TextView cement_bag1;
    public TextView aggregate_weight3;
    public TextView concrete_weight1;
    public TextView weight_iy2b;
    /**
     * Wet concrete volume in the chosen volume unit.
     */
    public TextView concrete_volume2;

    /**
     * Builds and shows the rate dialog. It fills six rate fields from strings saved in
     * "MyPrefsFile", gives each rate a unit spinner restored from the "sp_sav1" file, and hands
     * all spinners and fields to the save listener and the dialog to the close listener. Nothing
     * is returned; the dialog stays until it is dismissed.
     */
    public static void showSetPriceDialog(Rectangle_Column_Concrete_Calculator context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.set_price_layout);
        final EditText price12v = dialog.findViewById(R.id.bag_rate);
        final EditText price22v = dialog.findViewById(R.id.sand_rate);
        final EditText price32v = dialog.findViewById(R.id.aggregate_rate);
        final EditText price42v = dialog.findViewById(R.id.formwork_rate);
        final EditText price52v = dialog.findViewById(R.id.concrete_rate);
        final EditText price62v = dialog.findViewById(R.id.steel_rate);
        SharedPreferences myPrefs4;
        myPrefs4 = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // getString returns null for a key never saved, and setText with null leaves the field
        // empty.
        String s_bag = (myPrefs4.getString("s_bag2", null));
        String s_sand = (myPrefs4.getString("s_sand2", null));
        String s_aggregate = (myPrefs4.getString("s_aggregate2", null));
        String s_concrete = myPrefs4.getString("s_concrete2", null);
        String s_formwork = (myPrefs4.getString("s_formwork2", null));
        String s_steel = (myPrefs4.getString("s_steel2", null));
        price12v.setText(s_bag);
        price22v.setText(s_sand);
        price32v.setText(s_aggregate);
        price42v.setText(s_formwork);
        price52v.setText(s_concrete);
        price62v.setText(s_steel);
        Spinner cs1v = dialog.findViewById(R.id.sp_bag_rate);
        Spinner cs2v = dialog.findViewById(R.id.sp_sand_rate);
        Spinner cs3v = dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner cs4v = dialog.findViewById(R.id.sp_formwork_rate);
        Spinner cs5v = dialog.findViewById(R.id.sp_concrete_rate);
        Spinner cs6v = dialog.findViewById(R.id.sp_steel_rate);
        TextView save_price = dialog.findViewById(R.id.save_price);
        // Rate units by material: mass units for steel, volume units for sand, aggregate and
        // concrete, area units for formwork, and a single per-bag unit for cement.
        List units = new ArrayList();
        units.add("per kg");
        units.add("per lb");
        units.add("per tonne");
        units.add("per US ton");
        ArrayAdapter adp6 = new ArrayAdapter<String>(context, R.layout.spinner_item, units);
        adp6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        cs6v.setAdapter(adp6);
        List less_volume_units = new ArrayList();
        less_volume_units.add("per m\u00b3");
        less_volume_units.add("per ft\u00b3");
        less_volume_units.add("per yrd\u00b3");
        less_volume_units.add("per brass");
        // This one adapter backs the sand, aggregate and concrete spinners below, so their unit
        // lists always match.
        ArrayAdapter adp = new ArrayAdapter<String>(context, R.layout.spinner_item, less_volume_units);
        adp.setDropDownViewResource(R.layout.spinner_dropdown_item);
        List units2 = new ArrayList();
        units2.add("per m\u00b2");
        units2.add("per ft\u00b2");
        units2.add("per yrd\u00b2");
        ArrayAdapter adp4 = new ArrayAdapter<String>(context, R.layout.spinner_item, units2);
        adp4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        List units3 = new ArrayList();
        units3.add("per bag");
        ArrayAdapter adp5 = new ArrayAdapter<String>(context, R.layout.spinner_item, units3);
        adp5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Adapters must be attached before setSelection below, or the restored positions would
        // have no items to select.
        cs1v.setAdapter(adp5);
        cs2v.setAdapter(adp);
        cs3v.setAdapter(adp);
        cs5v.setAdapter(adp);
        cs4v.setAdapter(adp4);
        // A one-slot array lets the six spinner listeners share and replace the same preferences
        // handle; it starts on the "sp_sav1" file, which holds all six keys sp_sav1 to sp_sav6.
        final SharedPreferences[] spinnerPrefs = {context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        // A key never saved yields 0, the first unit in that spinner's list; the int goes through
        // String and back unchanged.
        String sp1 = String.valueOf(spinnerPrefs[0].getInt("sp_sav1", 0));
        cs1v.setSelection(Integer.parseInt(sp1));
        cs1v.setOnItemSelectedListener(new RectangleSpinnerListener1(context, spinnerPrefs));

        // Slot 0 is set again before each read, so every restore reads the "sp_sav1" file whatever
        // a listener has stored in the slot meanwhile.
        spinnerPrefs[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        String sp2 = String.valueOf(spinnerPrefs[0].getInt("sp_sav2", 0));
        cs2v.setSelection(Integer.parseInt(sp2));
        cs2v.setOnItemSelectedListener(new RectangleSpinnerListener2(context, spinnerPrefs));

        spinnerPrefs[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        String sp3 = String.valueOf(spinnerPrefs[0].getInt("sp_sav3", 0));
        cs3v.setSelection(Integer.parseInt(sp3));
        cs3v.setOnItemSelectedListener(new RectangleSpinnerListener3(context, spinnerPrefs));

        spinnerPrefs[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        String sp4 = String.valueOf(spinnerPrefs[0].getInt("sp_sav4", 0));
        cs4v.setSelection(Integer.parseInt(sp4));
        cs4v.setOnItemSelectedListener(new RectangleSpinnerListener4(context, spinnerPrefs));

        spinnerPrefs[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        String sp5 = String.valueOf(spinnerPrefs[0].getInt("sp_sav5", 0));
        cs5v.setSelection(Integer.parseInt(sp5));
        cs5v.setOnItemSelectedListener(new RectangleSpinnerListener5(context, spinnerPrefs));

        spinnerPrefs[0] = context.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        String sp6 = String.valueOf(spinnerPrefs[0].getInt("sp_sav6", 0));
        cs6v.setSelection(Integer.parseInt(sp6));
        cs6v.setOnItemSelectedListener(new RectangleSpinnerListener6(context, spinnerPrefs));

        // The save listener receives spinners and fields in matching order: bag, sand, aggregate,
        // formwork, concrete, steel.
        save_price.setOnClickListener(new RectangleColumnSaveListener(context, cs1v, cs2v, cs3v, cs4v, cs5v, cs6v, price12v, price22v, price32v, price42v, price52v, price62v));

        Button close_set_price = dialog.findViewById(R.id.close);
        close_set_price.setOnClickListener(new RectangleDialogDismissListener(context, dialog));

        Window window = dialog.getWindow();
        // MATCH_PARENT on both axes makes the dialog fill the screen.
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Wraps text in an HTML font element whose color attribute is the given string, for
     * Html.fromHtml to render; calculate uses it to blacken the unit after each bar value.
     */
    public static String wrapInFontColor(final String str, final String fontColor) {
        return "<font color=" + fontColor + ">" + str + "</font>";
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown instead of closing; its listener then finishes.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);

        // Keeps the soft keyboard hidden when the screen opens, even if an input field takes
        // focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));

        // The interstitial loads once ad_time2 seconds have passed since the last one (a first
        // start counts as ad_time1 seconds); otherwise the banner shows.
        long lastDuration = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getLong("duration", System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        if (System.currentTimeMillis() - lastDuration > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The time is stored only on this branch, so starts that show the banner do not push
            // back the next interstitial.
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_uit));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialFinishListener(this)).build());
        } else {
            // Banner path: the ad view is added to the banner container first and then loaded.
            adView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }
        // The shared layout rows are relabelled for this shape: the second input row carries
        // height H and the third row, whose field and spinner are named for thickness, carries
        // side b.
        label_a = findViewById(R.id.a);
        label_a.setText("Side a :");
        label_b = findViewById(R.id.b);
        label_b.setText("Height H:");
        label_c = findViewById(R.id.c);
        label_c.setText("Side b :");
        label_d = findViewById(R.id.d);
        label_d.setText("Thickness t :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.rectangle_column1);
        name_text = findViewById(R.id.text_name);
        name_text.setText("Rectangle Column");

        total_cost = findViewById(R.id.total_cost);
        TextView concrete_we1 = findViewById(R.id.concrete_we1);
        concrete_weight2_view = findViewById(R.id.concrete_we2);
        concrete_weight3_view = findViewById(R.id.concrete_we3);
        TextView cement_we1 = findViewById(R.id.cement_we1);
        cement_weight2_view = findViewById(R.id.cement_we2);
        cement_weight3_view = findViewById(R.id.cement_we3);
        TextView sand_we1 = findViewById(R.id.sand_we1);
        sand_weight22 = findViewById(R.id.sand_we2);
        sand_weight33 = findViewById(R.id.sand_we3);
        TextView aggregate_we1 = findViewById(R.id.aggregate_we1);
        aggregate_weight2 = findViewById(R.id.aggregate_we2);
        aggregate_weight3 = findViewById(R.id.aggregate_we3);
        weight_iy2b = findViewById(R.id.steel_we2);
        weight_iy3b = findViewById(R.id.steel_we3);
        TextView admixture_we1 = findViewById(R.id.admixture_we1);
        admixture_weight2 = findViewById(R.id.admixture_we2);
        admixture_weight3 = findViewById(R.id.admixture_we3);

        TextView concrete_co1 = findViewById(R.id.concrete_co1);
        concrete_currency2 = findViewById(R.id.concrete_co2);
        concrete_currency3 = findViewById(R.id.concrete_co3);
        TextView cement_co1 = findViewById(R.id.cement_co1);
        cement_currency2 = findViewById(R.id.cement_co2);
        cement_currency3 = findViewById(R.id.cement_co3);
        TextView sand_co1 = findViewById(R.id.sand_co1);
        sand_currency2 = findViewById(R.id.sand_co2);
        sand_currency3 = findViewById(R.id.sand_co3);
        TextView aggregate_co1 = findViewById(R.id.aggregate_co1);
        aggregate_currency2 = findViewById(R.id.aggregate_co2);
        aggregate_currency3 = findViewById(R.id.aggregate_co3);
        TextView steel_co1 = findViewById(R.id.steel_co1);
        steel_ctv2 = findViewById(R.id.steel_co2);
        steel_ctv3 = findViewById(R.id.steel_co3);
        TextView formwork_co1 = findViewById(R.id.formwork_co1);
        formwork_ctv2 = findViewById(R.id.formwork_co2);
        formwork_ctv3 = findViewById(R.id.formwork_co3);

        shsp = findViewById(R.id.steel_we1);
        nm3 = findViewById(R.id.n_kg);
        nlb = findViewById(R.id.n_lb);
        nton = findViewById(R.id.n_ton);
        nus = findViewById(R.id.n_us_ton);
        volume_factor = findViewById(R.id.c21);
        length_factor = findViewById(R.id.c22);
        cement_weight_factor = findViewById(R.id.c23);
        area_factor = findViewById(R.id.c24);
        mass_factor = findViewById(R.id.c25);
        TextView c26 = findViewById(R.id.c26);
        TextView c27 = findViewById(R.id.c27);
        m = findViewById(R.id.m);
        ft = findViewById(R.id.ft);
        yrd = findViewById(R.id.yrd);
        brass = findViewById(R.id.brass);
        admixture_input = findViewById(R.id.admixture);
        side_input = findViewById(R.id.enter_value);
        height_input = findViewById(R.id.enter_value2);
        thickness_input = findViewById(R.id.enter_value3);
        cement_ratio = findViewById(R.id.cement);
        sand_ratio = findViewById(R.id.sand);
        aggregate_ratio = findViewById(R.id.aggregate);
        cement_bag_weight = findViewById(R.id.cement_bag_weight);
        dry_volume = findViewById(R.id.dry_volume);
        quantity = findViewById(R.id.quantity);
        cement_bag_price = findViewById(R.id.cement_bag_price);
        water_ratio = findViewById(R.id.water_cement_ratio);

        share = findViewById(R.id.share);
        calculate = findViewById(R.id.calculate);
        print = findViewById(R.id.print);
        concrete_volume1 = findViewById(R.id.concrete_volume1);
        cement_volume1 = findViewById(R.id.cement_volume1);
        sand_volume1 = findViewById(R.id.sand_volume1);
        aggregate_volume1 = findViewById(R.id.aggregate_volume1);
        water_volume1 = findViewById(R.id.water_volume1);
        cement_bag1 = findViewById(R.id.cement_bag1);
        TextView cement_bag_cost1 = findViewById(R.id.cement_bag_cost1);
        TextView concrete_cost1 = findViewById(R.id.concrete_cost1);
        concrete_weight1 = findViewById(R.id.concrete_weight1);
        TextView concrete_dry_volume1 = findViewById(R.id.concrete_dry_volume1);
        TextView cement_weight1 = findViewById(R.id.cement_weight1);

        concrete_volume2 = findViewById(R.id.concrete_volume2);
        cement_volume2 = findViewById(R.id.cement_volume2);
        sand_volume2 = findViewById(R.id.sand_volume2);
        aggregate_volume2 = findViewById(R.id.aggregate_volume2);
        water_volume2 = findViewById(R.id.water_volume2);
        cement_bag2 = findViewById(R.id.cement_bag2);
        cement_bag_cost2 = findViewById(R.id.cement_bag_cost2);
        concrete_cost2 = findViewById(R.id.concrete_cost2);
        concrete_weight2 = findViewById(R.id.concrete_weight2);
        concrete_dry_volume2 = findViewById(R.id.concrete_dry_volume2);
        cement_weight2 = findViewById(R.id.cement_weight2);

        concrete_volume3_unit = findViewById(R.id.concrete_volume3);
        cement_volume3_unit = findViewById(R.id.cement_volume3);
        sand_volume3_unit = findViewById(R.id.sand_volume3);
        aggregate_volume3_unit = findViewById(R.id.aggregate_volume3);
        water_volume3_unit = findViewById(R.id.water_volume3);
        cement_bag3 = findViewById(R.id.cement_bag3);
        cement_bag_cost3 = findViewById(R.id.cement_bag_cost3);
        concrete_cost3 = findViewById(R.id.concrete_cost3);
        concrete_weight3_unit = findViewById(R.id.concrete_weight3);
        concrete_dry_volume3_unit = findViewById(R.id.concrete_dry_volume3);
        cement_weight3 = findViewById(R.id.cement_weight3);
        gradesp = (Spinner) findViewById(R.id.spinner_grade);
        final List grade = new ArrayList<>();
        grade.add("Grade");
        grade.add("M5");
        grade.add("M7.5");
        grade.add("M10");
        grade.add("M15");
        grade.add("M20");
        grade.add("M25");

        ArrayAdapter<String> dataAdapter;
        dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, grade);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradesp.setAdapter(dataAdapter);
        // Each grade fills the cement, sand and aggregate ratio fields and recalculates at once.
        gradesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept even for position 0, the placeholder.
                selectedGrade = parent.getItemAtPosition(position);
                // Position 5 (M20), for example, writes 1 : 1.5 : 3. Position 0 and any other
                // value take the default branch and return early, so the ratio fields and results
                // stay as they were.
                switch (position) {

                    case 1:
                        cement_ratio.setText("1");
                        sand_ratio.setText("5");
                        aggregate_ratio.setText("10");

                        break;
                    case 2:
                        cement_ratio.setText("1");
                        sand_ratio.setText("4");
                        aggregate_ratio.setText("8");

                        break;

                    case 3:
                        cement_ratio.setText("1");
                        sand_ratio.setText("3");
                        aggregate_ratio.setText("6");

                        break;
                    case 4:
                        cement_ratio.setText("1");
                        sand_ratio.setText("2");
                        aggregate_ratio.setText("4");
                        break;

                    case 5:
                        cement_ratio.setText("1");
                        sand_ratio.setText("1.5");
                        aggregate_ratio.setText("3");
                        break;

                    case 6:
                        cement_ratio.setText("1");
                        sand_ratio.setText("1");
                        aggregate_ratio.setText("2");
                        break;

                    default:
                        return;
                }
                // Reached only after a grade wrote new ratios, so the results follow the grade
                // immediately.
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        List list10 = new ArrayList<String>();
        // The position in this list indexes steelRatios in calculate (0.02 or 0.025), so both must
        // keep the same length and order.
        list10.add("2 % Steel");
        list10.add("2.5 % Steel");
        dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, list10);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        shsp.setAdapter(dataAdapter);
        shsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new steel share changes steel weight, steel cost and the total, so everything
                // is recomputed.
                calculate.performClick();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        length_unit = (Spinner) findViewById(R.id.spinner_1);
        // Length units in the same order as the divisors of the l array in calculate: m, ft, yrd,
        // inch, cm, mm. Reordering one without the other would convert with the wrong divisor.
        List list = new ArrayList<String>();
        list.add("m");
        list.add("ft");
        list.add("yrd");
        list.add("inch");
        list.add("cm");
        list.add("mm");
        dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        length_unit.setAdapter(dataAdapter);
        // The saved position under last_val1 in "spinner1", default 0 (m), is applied before the
        // listener is attached.
        final SharedPreferences sharedPreferencesSp1 = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
        String sp = String.valueOf(sharedPreferencesSp1.getInt("last_val1", 0));
        length_unit.setSelection(Integer.parseInt(sp));
        length_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {
            }

            public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
                // Each choice is stored under last_val1 and the results are recomputed in the new
                // unit.
                SharedPreferences sharedPreferencesSp1 = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                sharedPreferencesSp1.edit().putInt("last_val1", i).apply();
                calculate.performClick();
            }
        });
        height_unit = (Spinner) findViewById(R.id.spinner_2);
        // Height units, in the same order as the l2 divisors in calculate.
        List list2 = new ArrayList<String>();
        list2.add("m");
        list2.add("ft");
        list2.add("yrd");
        list2.add("inch");
        list2.add("cm");
        list2.add("mm");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        height_unit.setAdapter(dataAdapter3);
        SharedPreferences sharedPreferences3;
        // The last height unit is kept under last_val2 in the "spinner2" file, default 0 (m).
        sharedPreferences3 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        String s = String.valueOf(sharedPreferences3.getInt("last_val2", 0));
        height_unit.setSelection(Integer.parseInt(s));
        height_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {
            }

            public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
                SharedPreferences sharedPreferences1;
                sharedPreferences1 = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                sharedPreferences1.edit().putInt("last_val2", i).apply();
                calculate.performClick();
            }
        });

        thickness_unit = (Spinner) findViewById(R.id.spinner_3);
        // Side b units run in reverse, mm first and m last, matching the l3 divisors; with nothing
        // saved, this row therefore starts in mm.
        List list22 = new ArrayList<String>();
        list22.add("mm");
        list22.add("cm");
        list22.add("inch");
        list22.add("ft");
        list22.add("yrd");
        list22.add("m");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, list22);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        thickness_unit.setAdapter(dataAdapter2);
        SharedPreferences sharedPreferences2;
        sharedPreferences2 = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
        // The last side b unit is kept under last_val3 in the "spinner3" file.
        String s2 = String.valueOf(sharedPreferences2.getInt("last_val3", 0));
        int i2 = Integer.parseInt(s2);
        thickness_unit.setSelection(i2);
        thickness_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView adapterView) {
            }

            public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
                SharedPreferences sharedPreferences2;
                sharedPreferences2 = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                sharedPreferences2.edit().putInt("last_val3", i).apply();
                calculate.performClick();

            }

        });

        kgslb_units = (Spinner) findViewById(R.id.spinner_5);
        // Bag weight unit: position 0 is kg and 1 is lb, matching the two entries of l5 in
        // calculate.
        final List list1 = new ArrayList();
        list1.add("kg");
        list1.add("lb");
        final ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, list1);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        kgslb_units.setAdapter(dataAdapter1);
        SharedPreferences sharedPreferences1;
        // The last bag weight unit is kept under last_val5 in the "spinner5" file, default kg.
        sharedPreferences1 = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
        String s3 = String.valueOf(sharedPreferences1.getInt("last_val5", 0));
        kgslb_units.setSelection(Integer.parseInt(s3));

        kgslb_units.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences sharedPreferences1;
                sharedPreferences1 = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                sharedPreferences1.edit().putInt("last_val5", position).apply();
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        final TextView set_price = (TextView) findViewById(R.id.set_price);
        set_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building the dialog is swallowed, so a failure leaves the
                // screen as it was without a message.
                try {
                    showSetPriceDialog(Rectangle_Column_Concrete_Calculator.this);
                } catch (Exception e) {
                }

            }

        });

        // Central recalculation that almost every control triggers through performClick. After
        // checking the required fields it derives everything from the volume in m³ and writes the
        // results. Any exception, such as a ratio field holding only a dot, is swallowed, and
        // views already written keep their new text.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The bag price is not required here. An empty price becomes 0 through the
                    // "0" prefix below.
                    if (!side_input.getText().toString().equals("") && !height_input.getText().toString().equals("") && !thickness_input.getText().toString().equals("") && !cement_ratio.getText().toString().equals("") && !sand_ratio.getText().toString().equals("")
                            && !aggregate_ratio.getText().toString().equals("") && !cement_bag_weight.getText().toString().equals("") && !dry_volume.getText().toString().equals("") &&
                            !water_ratio.getText().toString().equals("") && !quantity.getText().toString().equals("") && !admixture_input.getText().toString().equals("")) {

                        try {
                            // Kept in its own try because getCurrentFocus can return null; a
                            // failure here must not stop the calculation.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }

                        side_input.getText().toString();
                        height_input.getText().toString();
                        thickness_input.getText().toString();
                        cement_ratio.getText().toString();
                        sand_ratio.getText().toString();
                        aggregate_ratio.getText().toString();
                        cement_bag_weight.getText().toString();
                        quantity.getText().toString();
                        cement_bag_price.getText().toString();
                        water_ratio.getText().toString();
                        dry_volume.getText().toString();
                        admixture_input.getText().toString();

                        // These positions index the conversion arrays below, so each must follow
                        // its spinner's list order.
                        int lengthPosition = length_unit.getSelectedItemPosition();
                        int heightPosition = height_unit.getSelectedItemPosition();
                        int thicknessPosition = thickness_unit.getSelectedItemPosition();
                        int weightPosition = kgslb_units.getSelectedItemPosition();

                        // The "0" prefix also lets a leading dot parse: ".5" becomes "0.5" and
                        // "12" becomes "012", which is 12. Ratio, bag weight, dry factor, water
                        // and admixture get no prefix, so the emptiness check above is what guards
                        // them.
                        double side = Double.parseDouble("0" + side_input.getText().toString());
                        double height = Double.parseDouble("0" + height_input.getText().toString());
                        double thickness = Double.parseDouble("0" + thickness_input.getText().toString());
                        double cement = Double.parseDouble(cement_ratio.getText().toString());
                        double sand = Double.parseDouble(sand_ratio.getText().toString());
                        double aggregate = Double.parseDouble(aggregate_ratio.getText().toString());
                        double bagWeight = Double.parseDouble(cement_bag_weight.getText().toString());
                        double dryFactor = Double.parseDouble(dry_volume.getText().toString());
                        double count = Double.parseDouble("0" + quantity.getText().toString());
                        double bagPrice = Double.parseDouble("0" + cement_bag_price.getText().toString());
                        double water = Double.parseDouble(water_ratio.getText().toString());
                        double admixture = Double.parseDouble(admixture_input.getText().toString());
                        // This is the same "s_concrete1" float read again below. It defaults to 0
                        // when nothing was saved.
                        float savedConcreteRate = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);

                        // The factor views hold text such as "35.315d"; Double.valueOf accepts a
                        // trailing d, so these parse as plain numbers.
                        double volumeConversion = Double.valueOf(volume_factor.getText().toString());
                        Double.valueOf(length_factor.getText().toString()).doubleValue();
                        double cementWeightConversion = Double.valueOf(cement_weight_factor.getText().toString());

                        // each input converted to metres, indexed by the selected unit
                        final double[] l = {side, side / 3.28084d, side / 1.09361d, side / 39.3701d, side / 100.0d, side / 1000.0d};
                        final double[] l2 = {height, height / 3.28084d, height / 1.09361d, height / 39.3701d, height / 100.0d, height / 1000.0d};
                        // l3 follows the side b spinner's reversed list: index 0 divides by 1000
                        // (mm) and index 5 keeps the value unchanged (m).
                        final double[] l3 = {thickness / 1000.0d, thickness / 100.0d, thickness / 39.3701d, thickness / 3.28084d, thickness / 1.09361d, thickness};
                        // l5 turns the bag weight into kg: a 94 lb bag at position 1 gives 94 /
                        // 2.204 = 42.65 kg, while position 0 is taken as kg already.
                        final double[] l5 = {bagWeight, bagWeight / 2.204d};

                        // Example: side 12 with inch selected (position 3) gives l[3] = 12 /
                        // 39.3701 = 0.3048 m.
                        double sideLength = l[lengthPosition];
                        double columnHeight = l2[heightPosition];
                        // Taken from the third input row, which this screen labels Side b.
                        double sideB = l3[thicknessPosition];
                        // Volume is always in m³, because every length was converted to metres
                        // above. The display unit is applied afterwards, never here. Example: a
                        // 0.3 m, b 0.45 m, height 3 m, quantity 2 gives 0.3 × 0.45 × 3 × 2 = 0.81 m³.
                        double volume = sideLength * sideB * columnHeight * count;

                        // Only the displayed volume is scaled to the chosen unit; with ft, 0.81 m³
                        // × 35.315 shows 28.61 ft³. Weights and costs below keep using volume in
                        // m³.
                        double concreteVolume = volumeConversion * volume;
                        // The pattern #,###.## groups thousands and keeps at most two decimals, so
                        // 1234.567 shows as 1,234.57.
                        concrete_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume)));
                        // Built from the displayed volume, so it is in the display unit;
                        // dryVolumeM3 below is the metric counterpart used for weights. With a dry
                        // factor of 1.54, 0.81 m³ gives 1.2474 m³.
                        double dryVolume = dryFactor * concreteVolume;
                        concrete_dry_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dryVolume)));
                        // Admixture counts as a fourth part of the mix and so lowers the other
                        // shares; 1 : 1.5 : 3 with admixture 0 sums to 5.5. A sum of 0 makes each
                        // share NaN or infinite.
                        double ratioSum = cement + sand + aggregate + admixture;

                        double cementShare = cement / ratioSum;
                        // Example in m³: 1.2474 × 1 / 5.5 = 0.2268.
                        double cementVolume = dryVolume * cementShare;
                        cement_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
                        double dryVolumeM3 = dryFactor * volume;
                        // Cement weight in kg from the metric dry volume times 1440: 1.2474 / 5.5
                        // × 1440 = 326.59 kg.
                        double cementWeight = cementShare * dryVolumeM3 * 1440.0d;
                        // Scaled by the cement factor of the volume-unit buttons, whose labels are
                        // kg, lb or ton, not by the mass buttons.
                        cement_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * cementWeightConversion)));

                        double sandShare = sand / ratioSum;
                        double sandVolume = dryVolume * sandShare;
                        sand_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));

                        double aggregateShare = aggregate / ratioSum;
                        double aggregateVolume = dryVolume * aggregateShare;
                        aggregate_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));
                        // Water is cement kg times the water–cement ratio, shown as litres: 326.59
                        // × 0.5 gives 163.3.
                        water_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * water)));
                        water_volume3_unit.setText("Liter");

                        // Bags are cement kg divided by bag kg: 326.59 / 50 = 6.53 bags for a 50
                        // kg bag.
                        double bags = cementWeight / l5[weightPosition];
                        cement_bag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bags)));
                        cement_bag3.setText("bags");

                        String unit5 = kgslb_units.getSelectedItem().toString();
                        String bagWeightText = cement_bag_weight.getText().toString();
                        // The row title repeats the bag weight and unit as typed and picked, such
                        // as Cement bags (50 kg).
                        cement_bag1.setText("Cement bags (" + bagWeightText + " " + unit5 + ")");

                        // Priced with the bag price typed on this screen, not with the saved bag
                        // rate used for the cement cost below.
                        cement_bag_cost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(bags * bagPrice)));
                        cement_bag_cost3.setText("$");

                        // This line multiplies the stored concrete rate by the wet volume in m³.
                        concrete_cost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * volume)));
                        // These two rows are always labelled $, unlike the material cost rows,
                        // which carry the saved currency symbol.
                        concrete_cost3.setText("$");

                        // formwork area: four sides of the column
                        double areaConversion = Double.parseDouble(area_factor.getText().toString());
                        // Formwork covers the four side faces only: 2 × (a + b) × height per
                        // column. Example: 2 × (0.3 + 0.45) × 3 × 2 = 9 m².
                        double formworkArea = 2.0d * (sideLength + sideB) * columnHeight * count;
                        // With ft, 9 m² × 10.7639 shows 96.88; the unit label is set in
                        // concrete_weight3_unit by the same button.
                        concrete_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(areaConversion * formworkArea)));

                        // Set by the kg, lb, tonne and US ton buttons; each weight below is a kg
                        // figure times this factor.
                        double weightConversion = Double.parseDouble(mass_factor.getText().toString());
                        // Wet volume in m³ times 2400 gives kg at factor 1: 0.81 m³ shows 1,944
                        // kg.
                        concrete_weight2_view.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0d * volume * weightConversion)));
                        cement_weight2_view.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * weightConversion)));
                        // Sand and aggregate take their shares of the metric dry volume times 1600
                        // and 1750: 1.2474 × 1.5 / 5.5 = 0.3402 m³ of sand shows 544.32 kg.
                        double sandDryVolume = sandShare * dryVolumeM3;
                        sand_weight22.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0d * sandDryVolume * weightConversion)));
                        double aggregateDryVolume = aggregateShare * dryVolumeM3;
                        aggregate_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0d * aggregateDryVolume * weightConversion)));
                        // Admixture is weighed with the cement multiplier 1440 on its own share.
                        double admixtureWeight = admixture / ratioSum * dryVolumeM3 * 1440.0d * weightConversion;
                        admixture_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));

                        int steelPosition = shsp.getSelectedItemPosition();
                        double[] steelRatios = {0.02d, 0.025d};
                        // The steel spinner picks 2 % or 2.5 % of the wet volume, times 7850: 0.02
                        // × 0.81 × 7850 = 127.17 kg.
                        double steelWeight = steelRatios[steelPosition] * volume * 7850.0d * weightConversion;
                        weight_iy2b.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelWeight)));

                        // Rates are floats saved under the s_*1 keys; a missing key counts as 0,
                        // so an unset rate gives a zero cost rather than an error.
                        SharedPreferences myPrefs2 = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        final float s_bag = myPrefs2.getFloat("s_bag1", 0);
                        final float s_sand = myPrefs2.getFloat("s_sand1", 0);
                        final float s_aggregate = myPrefs2.getFloat("s_aggregate1", 0);
                        final float s_concrete = myPrefs2.getFloat("s_concrete1", 0);
                        final float s_formwork = myPrefs2.getFloat("s_formwork1", 0);
                        final float s_steel = myPrefs2.getFloat("s_steel1", 0);

                        // Costs use metric quantities whatever the display unit: concrete rate ×
                        // m³, cement rate × bags, sand and aggregate rates × dry m³, steel rate ×
                        // kg and formwork rate × m².
                        double p8 = s_concrete * volume;
                        concrete_currency2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(p8)));

                        double p1 = bags * s_bag;
                        cement_currency2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(p1)));

                        double p2 = s_sand * sandDryVolume;
                        sand_currency2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(p2)));

                        double p22 = s_aggregate * aggregateDryVolume;
                        aggregate_currency2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(p22)));

                        // The steel cost uses the unscaled kg mass, so switching to lb changes the
                        // shown weight but not the cost.
                        double steelMass = steelRatios[steelPosition] * volume * 7850.0d;
                        double p4 = s_steel * steelMass;
                        steel_ctv2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(p4)));

                        double p32 = s_formwork * formworkArea;
                        formwork_ctv2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(p32)));

                        // The total takes its currency from the cement cost label, which onCreate
                        // filled from the saved symbol.
                        String loc_currency23 = cement_currency3.getText().toString();
                        // Sums the six saved-rate costs; the bag cost from the typed price is not
                        // part of it.
                        double ll205 = p8 + p1 + p2 + p22 + p4 + p32;
                        total_cost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(ll205) + " " + loc_currency23));
                        RelativeLayout graph = (RelativeLayout) findViewById(R.id.graph_layout_design);
                        // The chart container is set to wrap its content so the bars sized below
                        // fit inside it.
                        graph.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        String unit4 = concrete_volume3_unit.getText().toString();
                        // The unit is wrapped in a black font element before it joins each bar
                        // label's HTML.
                        unit4 = wrapInFontColor(unit4, "#000000");
                        TextView line1_text = findViewById(R.id.line1_text);
                        TextView line2_text = findViewById(R.id.line2_text);
                        TextView line3_text = findViewById(R.id.line3_text);
                        TextView line4_text = findViewById(R.id.line4_text);
                        TextView line1 = findViewById(R.id.line1);
                        TextView line2 = findViewById(R.id.line2);
                        TextView line3 = findViewById(R.id.line3);
                        TextView line4 = findViewById(R.id.line4);
                        // Bars run concrete, aggregate, sand, cement, and each label pairs a
                        // volume with the display unit.
                        line1_text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume) + " " + unit4));
                        line2_text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + unit4));
                        line3_text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + unit4));
                        line4_text.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " " + unit4));

                        // bar chart heights as percentages of the summed volumes
                        double sum_b = concreteVolume + cementVolume + sandVolume + aggregateVolume;
                        // The four volumes share 100 %, and heights are percent × 8 pixels, so the
                        // bars total about 800. Example: 0.81 + 0.2268 + 0.3402 + 0.6804 = 2.0574,
                        // so concrete is 39.37 % and 314 px.
                        double width1 = concreteVolume / sum_b * 100.0d;
                        double width2 = aggregateVolume / sum_b * 100.0d;
                        double width3 = sandVolume / sum_b * 100.0d;
                        double width4 = cementVolume / sum_b * 100.0d;
                        ViewGroup.LayoutParams params = line1.getLayoutParams();
                        // The int cast truncates; an all-zero sum gives NaN, which casts to 0, so
                        // the bars collapse.
                        params.height = (int) (width1 * 8.0d);
                        line1.setLayoutParams(params);

                        ViewGroup.LayoutParams params2 = line2.getLayoutParams();
                        params2.height = (int) (width2 * 8.0d);
                        line2.setLayoutParams(params2);

                        ViewGroup.LayoutParams params3 = line3.getLayoutParams();
                        params3.height = (int) (width3 * 8.0d);
                        line3.setLayoutParams(params3);

                        ViewGroup.LayoutParams params4 = line4.getLayoutParams();
                        params4.height = (int) (width4 * 8.0d);
                        line4.setLayoutParams(params4);
                    }
                    else
                    {
                        // Only the first empty field in this order is marked, starting with
                        // quantity; the bag price is never marked because it may be empty.
                        if(TextUtils.isEmpty(quantity.getText().toString() ))
                        {quantity.setError("Enter Value");}
                        else  if(TextUtils.isEmpty(side_input.getText().toString()))
                        {side_input.setError("Enter Value");}
                        else if(TextUtils.isEmpty(height_input.getText().toString()))
                        { height_input.setError("Enter Value");  }
                        else if(TextUtils.isEmpty(thickness_input.getText().toString()))
                        { thickness_input.setError("Enter Value"); }
                        else if(TextUtils.isEmpty(cement_ratio.getText().toString()))
                        { cement_ratio.setError("Enter Value"); }
                        else if(TextUtils.isEmpty(sand_ratio.getText().toString()))
                        { sand_ratio.setError("Enter Value"); }
                        else if(TextUtils.isEmpty(aggregate_ratio.getText().toString()))
                        { aggregate_ratio.setError("Enter Value"); }
                        else if(TextUtils.isEmpty(cement_bag_weight.getText().toString()))
                        {cement_bag_weight.setError("Enter Value"); }
                        else if(TextUtils.isEmpty(dry_volume.getText().toString() ))
                        {dry_volume.setError("Enter Value");}
                        else if(TextUtils.isEmpty(water_ratio.getText().toString() ))
                        {water_ratio.setError("Enter Value");}
                        else if(TextUtils.isEmpty(admixture_input.getText().toString()) )
                        {admixture_input.setError("Enter Value");}
                    }

                } catch (Exception e24) {
                }
            }
        });
        // Looked up again and highlighted, so m shows as the selected volume unit on start.
        m = findViewById(R.id.m);
        m.setBackgroundResource(R.color.sel_color44);
        m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    m.setBackgroundResource(R.color.sel_color44);
                    ft.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // Metric: every volume-section multiplier is 1, so the m³, kg and m² figures
                    // show as computed.
                    volume_factor.setText("1d");
                    length_factor.setText("1d");
                    cement_weight_factor.setText("1d");
                    area_factor.setText("1d");
                    concrete_volume3_unit.setText("m\u00b3");
                    concrete_dry_volume3_unit.setText("m\u00b3");
                    cement_volume3_unit.setText("m\u00b3");
                    sand_volume3_unit.setText("m\u00b3");
                    aggregate_volume3_unit.setText("m\u00b3");
                    cement_weight3.setText("kg");
                    // This label belongs to the formwork area row, hence a square unit.
                    concrete_weight3_unit.setText("m\u00b2");

                    calculate.performClick();

                } catch (Exception e) {

                }
            }
        });
        ft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ft.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // Feet: 35.315 per m³, 2.20462 lb per kg and 10.7639 ft² per m²; the cement
                    // weight row switches to lb.
                    volume_factor.setText("35.315d");
                    length_factor.setText("3.281d");
                    cement_weight_factor.setText("2.20462d");
                    area_factor.setText("10.7639");
                    concrete_volume3_unit.setText("ft\u00b3");
                    concrete_dry_volume3_unit.setText("ft\u00b3");
                    cement_volume3_unit.setText("ft\u00b3");
                    sand_volume3_unit.setText("ft\u00b3");
                    aggregate_volume3_unit.setText("ft\u00b3");
                    cement_weight3.setText("lb");
                    concrete_weight3_unit.setText("ft\u00b2");

                    calculate.performClick();

                } catch (Exception e) {

                }
            }

        });
        yrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    yrd.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    ft.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // Yard keeps the cement weight in kg (factor 1), while volumes and area take
                    // yard factors.
                    volume_factor.setText("1.3075d");
                    length_factor.setText("1.09361d");
                    cement_weight_factor.setText("1d");
                    area_factor.setText("1.196");
                    concrete_volume3_unit.setText("yrd\u00b3");
                    concrete_dry_volume3_unit.setText("yrd\u00b3");
                    cement_volume3_unit.setText("yrd\u00b3");
                    sand_volume3_unit.setText("yrd\u00b3");
                    aggregate_volume3_unit.setText("yrd\u00b3");
                    cement_weight3.setText("kg");
                    concrete_weight3_unit.setText("yrd\u00b2");
                    calculate.performClick();

                } catch (Exception e) {

                }
            }

        });

        brass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    brass.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    ft.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);

                    // Brass: volumes × 0.353, cement weight × 0.001 labelled ton, and area left in
                    // m² with factor 1.
                    volume_factor.setText("0.353d");
                    length_factor.setText("1d");
                    cement_weight_factor.setText("0.001d");
                    area_factor.setText("1");
                    concrete_volume3_unit.setText("brass");
                    concrete_dry_volume3_unit.setText("brass");
                    cement_volume3_unit.setText("brass");
                    sand_volume3_unit.setText("brass");
                    aggregate_volume3_unit.setText("brass");
                    cement_weight3.setText("ton");
                    concrete_weight3_unit.setText("m\u00b2");

                    calculate.performClick();

                } catch (Exception e) {

                }
            }
        });

        // weight unit selectors: kg, lb, tonne, US ton
        nm3.setBackgroundResource(R.color.sel_color44);

        nm3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    nm3.setBackgroundResource(R.color.sel_color44);
                    nlb.setBackgroundResource(R.color.color44);
                    nton.setBackgroundResource(R.color.color44);
                    nus.setBackgroundResource(R.color.color44);
                    // Factor 1 shows the kg figures as computed; the other three buttons write
                    // 2.2046, 0.001 and 0.001102.
                    mass_factor.setText("1");
                    concrete_weight3_view.setText("kg");
                    cement_weight3_view.setText("kg");
                    sand_weight33.setText("kg");
                    aggregate_weight3.setText("kg");
                    weight_iy3b.setText("kg");
                    admixture_weight3.setText("kg");
                    calculate.performClick();

                } catch (Exception e) {

                }
            }

        });
        nlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    nlb.setBackgroundResource(R.color.sel_color44);
                    nm3.setBackgroundResource(R.color.color44);
                    nton.setBackgroundResource(R.color.color44);
                    nus.setBackgroundResource(R.color.color44);
                    // Pounds: each kg figure is multiplied by 2.2046 and every weight label reads
                    // lb.
                    mass_factor.setText("2.2046");
                    concrete_weight3_view.setText("lb");
                    cement_weight3_view.setText("lb");
                    sand_weight33.setText("lb");
                    aggregate_weight3.setText("lb");
                    weight_iy3b.setText("lb");
                    admixture_weight3.setText("lb");
                    calculate.performClick();
                } catch (Exception e) {

                }
            }

        });
        nton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    nton.setBackgroundResource(R.color.sel_color44);
                    nm3.setBackgroundResource(R.color.color44);
                    nlb.setBackgroundResource(R.color.color44);
                    nus.setBackgroundResource(R.color.color44);
                    mass_factor.setText("0.001");
                    concrete_weight3_view.setText("tonne");
                    cement_weight3_view.setText("tonne");
                    sand_weight33.setText("tonne");
                    aggregate_weight3.setText("tonne");
                    weight_iy3b.setText("tonne");
                    admixture_weight3.setText("tonne");
                    calculate.performClick();

                } catch (Exception e) {

                }
            }

        });
        nus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    nus.setBackgroundResource(R.color.sel_color44);
                    nm3.setBackgroundResource(R.color.color44);
                    nlb.setBackgroundResource(R.color.color44);
                    nton.setBackgroundResource(R.color.color44);
                    mass_factor.setText("0.001102");
                    concrete_weight3_view.setText("US ton");
                    cement_weight3_view.setText("US ton");
                    sand_weight33.setText("US ton");
                    aggregate_weight3.setText("US ton");
                    weight_iy3b.setText("US ton");
                    admixture_weight3.setText("US ton");
                    calculate.performClick();
                } catch (Exception e) {

                }
            }

        });

        /*save your currency symbol used in calculation*/
        final EditText save_currency = (EditText) findViewById(R.id.save_currency);
        // The currency symbol lives in the default preferences under save_currency_symbol; if none
        // is saved the field starts empty.
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        save_currency.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        save_currency.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is stored at once, one keystroke at a time.
                SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                editor.putString("save_currency_symbol", editable.toString());
                editor.apply();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // The cost labels take the symbol only here, once per onCreate; later edits are stored by
        // the watcher but reach these labels on the next start.
        String loc_currency9 = save_currency.getText().toString();
        concrete_currency3.setText(loc_currency9);
        aggregate_currency3.setText(loc_currency9);
        sand_currency3.setText(loc_currency9);
        cement_currency3.setText(loc_currency9);
        steel_ctv3.setText(loc_currency9);
        formwork_ctv3.setText(loc_currency9);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Share checks fewer fields than calculate: quantity and admixture may be
                    // empty here.
                    if (!side_input.getText().toString().equals("") && !height_input.getText().toString().equals("") && !thickness_input.getText().toString().equals("") && !cement_ratio.getText().toString().equals("") && !sand_ratio.getText().toString().equals("")
                            && !aggregate_ratio.getText().toString().equals("") && !cement_bag_weight.getText().toString().equals("")
                            && !dry_volume.getText().toString().equals("") && !water_ratio.getText().toString().equals(""))
                    {

                        // Lists the inputs with their units, then each result row as title, value
                        // and unit, and ends with a store link built from the package name.
                        String body = name_text.getText().toString() + "\n"
                                + label_a.getText().toString() + " " + side_input.getText().toString() + " - " + length_unit.getSelectedItem().toString() + "\n"
                                + label_c.getText().toString() + " " + thickness_input.getText().toString() + " - " + thickness_unit.getSelectedItem().toString() + "\n"
                                + label_b.getText().toString() + " " + height_input.getText().toString() + " - " + height_unit.getSelectedItem().toString()

                                + "\n" + "Quantity : " + quantity.getText().toString() + ", cement bag price : " + cement_bag_price.getText().toString() + ", water cement ratio "  + water_ratio.getText().toString()
                                + "\n" + "\t\t\t\tResults\t\t" + "\n" + concrete_volume1.getText().toString() + " : " + concrete_volume2.getText().toString() + " - " + concrete_volume3_unit.getText().toString() + ". \n" + cement_volume1.getText().toString() + " : " + cement_volume2.getText().toString() + " - " + cement_volume3_unit.getText().toString() + ". \n" + sand_volume1.getText().toString() + " : " + sand_volume2.getText().toString() + " - " + sand_volume3_unit.getText().toString() + ". \n" + aggregate_volume1.getText().toString() + " : " + aggregate_volume2.getText().toString() + " - " + aggregate_volume3_unit.getText().toString() + ". \n" + water_volume1.getText().toString() + " : " + water_volume2.getText().toString() + " - " + water_volume3_unit.getText().toString() + ". \n"  + cement_bag1.getText().toString() + " : " + cement_bag2.getText().toString() + " - " + cement_bag3.getText().toString() + ". \n"  + concrete_weight1.getText().toString() + " : " + concrete_weight2.getText().toString() + " - " + concrete_weight3_unit.getText().toString() + ". \n"
                                + "\t\t\t\t \t\t" + "\n" + "You can also try it by using Concrete Calculator App " + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n" + "\n";
                        Intent sendIntent = new Intent();
                        sendIntent.setAction("android.intent.action.SEND");
                        sendIntent.putExtra("android.intent.extra.TEXT", body);
                        sendIntent.setType("text/plain");
                        // Started directly, without a chooser; if no app handles the intent, the
                        // exception is swallowed by the catch below.
                        startActivity(sendIntent);

                    }

                    else
                    {
                        Toast.makeText(Rectangle_Column_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });
        print.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Same field check as share, so printing can capture results that were never
                    // calculated.
                    if (!side_input.getText().toString().equals("") && !height_input.getText().toString().equals("") && !thickness_input.getText().toString().equals("") && !cement_ratio.getText().toString().equals("") && !sand_ratio.getText().toString().equals("") && !aggregate_ratio.getText().toString().equals("")
                            && !cement_bag_weight.getText().toString().equals("") && !dry_volume.getText().toString().equals("") && !water_ratio.getText().toString().equals("")) {
                        try {
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        View capture = getWindow().getDecorView().findViewById(R.id.print_layout);
                        // The bitmap takes the print layout's current size; a view not yet laid
                        // out has size 0, which createBitmap rejects, and the outer catch hides
                        // that.
                        Bitmap screen = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.ARGB_8888);
                        capture.draw(new Canvas(screen));
                        PrintHelper printer = new PrintHelper(Rectangle_Column_Concrete_Calculator.this);
                        // SCALE_MODE_FIT keeps the whole capture on the page.
                        printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        printer.printBitmap("Rectangle Column", screen);
                    } else {
                        Toast.makeText(Rectangle_Column_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Shows the up arrow, which onOptionsItemSelected routes to onBackPressed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        // Only one of the two ads is created in onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The ads are released before the activity's own teardown runs.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // The toolbar's up arrow behaves like Back. Other items still reach super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

}
