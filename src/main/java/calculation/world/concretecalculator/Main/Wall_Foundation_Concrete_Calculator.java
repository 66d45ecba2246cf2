/*
 * Computes the concrete needed for a wall standing on a strip foundation and fills a results
 * screen with volumes, weights, costs, formwork area and a small bar chart. The wall volume is
 * thickness × length × height and the foundation volume is length × width × depth, with both taken
 * in metres and multiplied by the quantity. Hidden TextViews c21–c25 hold the factors for the
 * chosen volume and weight units. The unit buttons write these factors, and the calculate handler
 * reads them. Every spinner, grade choice and unit button ends by calling
 * calculate.performClick(), so one handler recomputes all results. Material rates come from shared
 * preferences, which the static showPriceDialog lets the user edit.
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
import androidx.print.PrintHelper;

import androidx.appcompat.app.AppCompatActivity;
import calculation.world.concretecalculator.R;
import common.util.calc.helper.CalcHelper;
import util.number.parse.NumberParser;

import app.concrete.ui.WallFoundationSpinnerListener;
import app.concrete.ui.WallFoundationSpinnerListener2;
import app.concrete.ui.WallFoundationSpinnerListener3;
import app.concrete.ui.WallFoundationSpinnerListener4;
import app.concrete.ui.WallFoundationSpinnerListener5;
import app.concrete.ui.WallFoundationSpinnerListener6;
import app.concrete.ui.WallFoundationSaveListener;
import app.concrete.ui.DialogDismissListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Views are bound once in onCreate and then read or rewritten by the click and selection
 * listeners. The calculate handler is the only place that derives numbers, and it writes them into
 * the *2 views while the *3 views keep the unit labels.
 */
public class Wall_Foundation_Concrete_Calculator extends AppCompatActivity {

    // weight results and their unit labels
    public TextView concrete_we2, concrete_we3, cement_we2, cement_we3, sand_we2, sand_we3;

    /**
     * The *_we2 views receive the weights formatted by calculate, and the *_we3 views receive the
     * unit label that the kg, lb, tonne or US ton button last wrote.
     */
    public TextView aggregate_we2, aggregate_we3, steel_we2, steel_we3, admixture_we2, admixture_we3;

    // weight unit buttons
    public TextView n_kg, n_lb, n_ton, n_us_ton;

    // cost results and their currency labels
    public TextView concrete_co2, concrete_co3, cement_co2, cement_co3, sand_co2, sand_co3;

    /**
     * The *_co2 views receive the costs. The *_co3 views receive the currency symbol, which is
     * read once from save_currency during onCreate.
     */
    public TextView aggregate_co2, aggregate_co3, steel_co2, steel_co3, formwork_co2, formwork_co3;

    /**
     * Shows the sum of the six cost figures, followed by the current text of cement_co3 as the
     * currency.
     */
    public TextView totalCost;

    /**
     * The dimension inputs are length, width, depth, thickness and height, in that order. Each is
     * read in the unit chosen on s1, s2, s3, s4 and s55 respectively and converted to metres
     * before any volume is formed.
     */
    public EditText enter_Value, enter_Value2, enter_Value3, enter_Value4, enter_Value55;

    /**
     * All of these except cement_bag_cost must be non-empty before calculate runs. The grade
     * spinner overwrites the cement, sand and aggregate fields with the mix for that grade.
     */
    public EditText cement, sand, aggregate, cement_bag_weight, dry_volume, quantity_d, cement_bag_cost, water_cement_ratio, admixture;

    /**
     * s1, s2, s4 and s55 list m, ft, yrd, inch, cm, mm. s3 lists the same units starting from mm,
     * and s5 chooses kg or lb for the bag weight. The selected positions index the conversion
     * arrays in calculate, so a list and its array must be reordered together.
     */
    public Spinner s1, s2, s3, s4, s5, s55, spinner_grade;

    //Steel percentage selection
    public Spinner ss;

    /**
     * share sends a text summary, calculate recomputes every result, and print sends print_layout
     * as an image. text_name holds the screen title, which is also the first line of the shared
     * text.
     */
    public TextView share, calculate, print, text_name;

    /**
     * The *1 views are row captions that are copied into the shared text. Of these, calculate
     * rewrites only cement_bag1, to show the bag weight and its unit.
     */
    public TextView concrete_volume1, cement_volume1, sand_volume1, aggregate_volume1, water_volume1, cement_bag1, concrete_weight1;

    /**
     * These hold the numeric results that calculate formats with the pattern #,###.##, which uses
     * thousands separators and at most two decimals.
     */
    public TextView concrete_volume2, cement_volume2, sand_volume2, aggregate_volume2, water_volume2, cement_bag2, cement_bag_cost2, concrete_cost2, concrete_weight2, cement_weight2, concrete_dry_volume2;

    /**
     * These hold the unit labels for the values in the *2 views. The volume buttons set most of
     * them, and calculate sets water, bag and cost labels directly.
     */
    public TextView concrete_volume3, cement_volume3, sand_volume3, aggregate_volume3, water_volume3, cement_bag3, cement_bag_cost3, concrete_cost3, concrete_weight3, cement_weight3, concrete_dry_volume3;

    // volume unit buttons
    public TextView m, ft, yrd, brass;

    /**
     * Their captions are set in onCreate, and each caption precedes its value in the shared text.
     */
    public TextView label_length, label_width, label_depth, label_thick, label_height;

    /**
     * Both are given WRAP_CONTENT height in onCreate so they size to their content.
     */
    public LinearLayout l4, l5;

    // conversion factors for the selected units
    public TextView c21, c22, c23, c24, c25;

    /**
     * Records the item last chosen on the grade spinner, including the "Grade" placeholder at
     * position 0.
     */
    public Object selectedGradeItem;

    /**
     * Builds a full-screen dialog in which each material rate sits beside a spinner for its
     * pricing unit. Rate fields are prefilled from the MyPrefsFile string keys ending in 2, and
     * spinner positions come from keys sp_sav1 to sp_sav6 of the sp_sav1 file. Saving is handed to
     * WallFoundationSaveListener with all six spinners and fields, and closing is handed to
     * DialogDismissListener. The method is static, so the activity is passed in to supply the
     * context and preferences.
     */
    public static void showPriceDialog(final Wall_Foundation_Concrete_Calculator activity1) {

        final Dialog dialog = new Dialog(activity1);

        // The layout must be set before the findViewById calls below, because the dialog has no
        // views until then.
        dialog.setContentView(R.layout.set_price_layout);

        final EditText sp_b, sp_s, sp_ag, sp_f, sp_c, sp_st;

        sp_b = dialog.findViewById(R.id.bag_rate);//saved bag value txt

        sp_s = dialog.findViewById(R.id.sand_rate);//sand

        sp_ag = dialog.findViewById(R.id.aggregate_rate);//aggregate

        sp_f = dialog.findViewById(R.id.formwork_rate);//area

        sp_c = dialog.findViewById(R.id.concrete_rate);

        sp_st = dialog.findViewById(R.id.steel_rate); //weight

        SharedPreferences sharedPref1 = activity1.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        // The default is null, so a rate that was never stored leaves its field blank rather than
        // showing a number.
        sp_b.setText(sharedPref1.getString("s_bag2", null));

        sp_s.setText(sharedPref1.getString("s_sand2", null));

        sp_ag.setText(sharedPref1.getString("s_aggregate2", null));

        sp_c.setText(sharedPref1.getString("s_concrete2", null));

        sp_f.setText(sharedPref1.getString("s_formwork2", null));

        sp_st.setText(sharedPref1.getString("s_steel2", null));

        final Spinner save_sp1, save_sp2, save_sp3, save_sp4, save_sp5, save_sp6;

        save_sp1 = dialog.findViewById(R.id.sp_bag_rate);

        save_sp2 = dialog.findViewById(R.id.sp_sand_rate);

        save_sp3 = dialog.findViewById(R.id.sp_aggregate_rate);

        save_sp4 = dialog.findViewById(R.id.sp_formwork_rate);

        save_sp5 = dialog.findViewById(R.id.sp_concrete_rate);

        save_sp6 = dialog.findViewById(R.id.sp_steel_rate);

        final TextView save_price = dialog.findViewById(R.id.save_price);

        // Only the steel rate uses weight units, matching steel being priced by weight.
        ArrayList<String> al = CalcHelper.listOfFour("per kg", "per lb", "per tonne", "per US ton");

        ArrayAdapter<String> aa3 = new ArrayAdapter<String>(activity1, R.layout.spinner_item, al);

        aa3.setDropDownViewResource(R.layout.spinner_dropdown_item);

        save_sp6.setAdapter(aa3);

        // This one volume adapter is shared by the sand, aggregate and concrete rate spinners, so
        // all three offer the same four units in the same order.
        ArrayList<String> arrayList = new ArrayList<>();

        arrayList.add("per m³");

        arrayList.add("per ft³");

        arrayList.add("per yrd³");

        arrayList.add("per brass");

        ArrayAdapter<String> aa2 = new ArrayAdapter<String>(activity1, R.layout.spinner_item, arrayList);

        aa2.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Formwork is priced by area, so its spinner offers three area units.
        ArrayList<String> al_2 = CalcHelper.listOfThree("per m²", "per ft²", "per yrd²");

        ArrayAdapter<String> aa = new ArrayAdapter<String>(activity1, R.layout.spinner_item, al_2);

        aa.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Cement is priced only per bag, so its spinner has a single entry and position 0 is the
        // only valid selection.
        ArrayList<String> bag_list = CalcHelper.listOfOne("per bag");

        ArrayAdapter<String> aaa = new ArrayAdapter<String>(activity1, R.layout.spinner_item, bag_list);

        aaa.setDropDownViewResource(R.layout.spinner_dropdown_item);

        save_sp1.setAdapter(aaa);

        save_sp2.setAdapter(aa2);

        save_sp3.setAdapter(aa2);

        save_sp5.setAdapter(aa2);

        save_sp4.setAdapter(aa);

        // A one-element array lets the same holder be passed to every listener and still be
        // reassigned here. Each reassignment fetches the same sp_sav1 file, and each spinner reads
        // its own key, defaulting to position 0.
        final SharedPreferences[] sharedPref = {activity1.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};

        int save = sharedPref[0].getInt("sp_sav1", 0);

        // The stored value is used directly as an index into this spinner's adapter, so it must
        // come from the same list it was saved from.
        save_sp1.setSelection(save);

        save_sp1.setOnItemSelectedListener(new WallFoundationSpinnerListener(activity1, sharedPref));

        sharedPref[0] = activity1.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        int save2 = sharedPref[0].getInt("sp_sav2", 0);

        save_sp2.setSelection(save2);

        save_sp2.setOnItemSelectedListener(new WallFoundationSpinnerListener2(activity1, sharedPref));

        sharedPref[0] = activity1.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        int save3 = sharedPref[0].getInt("sp_sav3", 0);

        save_sp3.setSelection(save3);

        save_sp3.setOnItemSelectedListener(new WallFoundationSpinnerListener3(activity1, sharedPref));

        sharedPref[0] = activity1.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        int save4 = sharedPref[0].getInt("sp_sav4", 0);

        save_sp4.setSelection(save4);

        save_sp4.setOnItemSelectedListener(new WallFoundationSpinnerListener4(activity1, sharedPref));

        sharedPref[0] = activity1.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        int save5 = sharedPref[0].getInt("sp_sav5", 0);

        save_sp5.setSelection(save5);

        save_sp5.setOnItemSelectedListener(new WallFoundationSpinnerListener5(activity1, sharedPref));

        sharedPref[0] = activity1.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);

        int save6 = sharedPref[0].getInt("sp_sav6", 0);

        save_sp6.setSelection(save6);

        save_sp6.setOnItemSelectedListener(new WallFoundationSpinnerListener6(activity1, sharedPref));

        // The save listener receives both the unit spinners and the rate fields, in matching
        // material order: bag, sand, aggregate, formwork, concrete, steel.
        save_price.setOnClickListener(

                new WallFoundationSaveListener(activity1, save_sp1, save_sp2, save_sp3, save_sp4, save_sp5, save_sp6, sp_b, sp_s, sp_ag, sp_f, sp_c, sp_st));

        Button dialogButton = dialog.findViewById(R.id.close);

        dialogButton.setOnClickListener(new DialogDismissListener(activity1, dialog));

        // This is called after setContentView and before show, so the dialog fills the screen
        // instead of wrapping its content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        dialog.show();
    }

    /**
     * Passes the pieces to CalcHelper.concat in font-tag order and returns the result for
     * Html.fromHtml. calculate uses it with "#000000" to show the volume unit in black beside each
     * chart value.
     */
    public static String wrapInFontColor(String value, String color) {
        return CalcHelper.concat("<font color=", color, ">", value, "</font>");
    }

    /**
     * Finishes the activity directly instead of calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Binds every view, fills each spinner and restores its saved position, and registers the
     * listeners. Each unit control rewrites the factor views or labels and then re-runs calculate,
     * so this method must finish wiring calculate before any listener can fire it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.concrete_calculation_design);

        // Keeps the soft keyboard closed when the screen opens, even though it is full of
        // EditTexts.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Parses fixed hex colours for the toolbar title and background.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));

        toolbar.setBackgroundColor(Color.parseColor("#3598db"));

        l5 = findViewById(R.id.l5);

        l5.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

        l4 = findViewById(R.id.l4);

        l4.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // These captions are also read back when building the shared text, so changing them
        // changes that output.
        label_length = findViewById(R.id.a);
        label_length.setText("Length L :");

        label_width = findViewById(R.id.b);
        label_width.setText("Width w :");

        label_depth = findViewById(R.id.c);
        label_depth.setText("Depth d :");

        label_thick = findViewById(R.id.d);
        label_thick.setText("Thick T :");

        label_height = findViewById(R.id.e);
        label_height.setText("Height H :");

        ImageView image_icon = findViewById(R.id.image_icon);
        image_icon.setBackgroundResource(R.drawable.found_wall1);

        text_name = findViewById(R.id.text_name);
        text_name.setText("Wall + Foundation");

        totalCost = findViewById(R.id.total_cost);

        TextView concrete_we1 = findViewById(R.id.concrete_we1);

        concrete_we2 = findViewById(R.id.concrete_we2);

        concrete_we3 = findViewById(R.id.concrete_we3);

        TextView cement_we1 = findViewById(R.id.cement_we1);

        cement_we2 = findViewById(R.id.cement_we2);

        cement_we3 = findViewById(R.id.cement_we3);

        TextView sand_we1 = findViewById(R.id.sand_we1);

        sand_we2 = findViewById(R.id.sand_we2);

        sand_we3 = findViewById(R.id.sand_we3);

        TextView aggregate_we1 = findViewById(R.id.aggregate_we1);

        aggregate_we2 = findViewById(R.id.aggregate_we2);

        aggregate_we3 = findViewById(R.id.aggregate_we3);

        steel_we2 = findViewById(R.id.steel_we2);

        steel_we3 = findViewById(R.id.steel_we3);

        TextView admixture_we1 = findViewById(R.id.admixture_we1);

        admixture_we2 = findViewById(R.id.admixture_we2);

        admixture_we3 = findViewById(R.id.admixture_we3);

        TextView concrete_co1 = findViewById(R.id.concrete_co1);

        concrete_co2 = findViewById(R.id.concrete_co2);

        concrete_co3 = findViewById(R.id.concrete_co3);

        TextView cement_co1 = findViewById(R.id.cement_co1);

        cement_co2 = findViewById(R.id.cement_co2);

        cement_co3 = findViewById(R.id.cement_co3);

        TextView sand_co1 = findViewById(R.id.sand_co1);

        sand_co2 = findViewById(R.id.sand_co2);

        sand_co3 = findViewById(R.id.sand_co3);

        TextView aggregate_co1 = findViewById(R.id.aggregate_co1);

        aggregate_co2 = findViewById(R.id.aggregate_co2);

        aggregate_co3 = findViewById(R.id.aggregate_co3);

        TextView steel_co1 = findViewById(R.id.steel_co1);

        steel_co2 = findViewById(R.id.steel_co2);

        steel_co3 = findViewById(R.id.steel_co3);

        TextView formwork_co1 = findViewById(R.id.formwork_co1);

        formwork_co2 = findViewById(R.id.formwork_co2);

        formwork_co3 = findViewById(R.id.formwork_co3);

        // The spinner for the steel percentage occupies the view with id steel_we1, the slot the
        // other materials use for a caption.
        ss = findViewById(R.id.steel_we1);

        n_kg = findViewById(R.id.n_kg);

        n_lb = findViewById(R.id.n_lb);

        n_ton = findViewById(R.id.n_ton);

        n_us_ton = findViewById(R.id.n_us_ton);

        // c21 feeds the volume factor, c23 the cement weight factor, c24 the area factor and c25
        // the material weight factor. Their text is parsed on every calculation, so each must
        // always hold a parsable number.
        c21 = findViewById(R.id.c21);

        c22 = findViewById(R.id.c22);

        c23 = findViewById(R.id.c23);

        c24 = findViewById(R.id.c24);

        c25 = findViewById(R.id.c25);

        TextView c26 = findViewById(R.id.c26);

        TextView c27 = findViewById(R.id.c27);

        m = findViewById(R.id.m);

        ft = findViewById(R.id.ft);

        yrd = findViewById(R.id.yrd);

        brass = findViewById(R.id.brass);

        admixture = findViewById(R.id.admixture);

        enter_Value = findViewById(R.id.enter_value);

        enter_Value2 = findViewById(R.id.enter_value2);

        enter_Value3 = findViewById(R.id.enter_value3);

        enter_Value4 = findViewById(R.id.enter_value4);

        enter_Value55 = findViewById(R.id.enter_value55);

        cement = findViewById(R.id.cement);

        sand = findViewById(R.id.sand);

        aggregate = findViewById(R.id.aggregate);

        cement_bag_weight = findViewById(R.id.cement_bag_weight);

        dry_volume = findViewById(R.id.dry_volume);

        quantity_d = findViewById(R.id.quantity);

        cement_bag_cost = findViewById(R.id.cement_bag_price);

        water_cement_ratio = findViewById(R.id.water_cement_ratio);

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

        concrete_volume3 = findViewById(R.id.concrete_volume3);

        cement_volume3 = findViewById(R.id.cement_volume3);

        sand_volume3 = findViewById(R.id.sand_volume3);

        aggregate_volume3 = findViewById(R.id.aggregate_volume3);

        water_volume3 = findViewById(R.id.water_volume3);

        cement_bag3 = findViewById(R.id.cement_bag3);

        cement_bag_cost3 = findViewById(R.id.cement_bag_cost3);

        concrete_cost3 = findViewById(R.id.concrete_cost3);

        concrete_weight3 = findViewById(R.id.concrete_weight3);

        concrete_dry_volume3 = findViewById(R.id.concrete_dry_volume3);

        cement_weight3 = findViewById(R.id.cement_weight3);

        spinner_grade = findViewById(R.id.spinner_grade);

        // Position 0 is a placeholder, and positions 1 to 6 are M5 to M25, matching the switch
        // cases below.
        final ArrayList<String> get_Grade = CalcHelper.listOfFive("Grade", "M5", "M7.5", "M10", "M15");

        get_Grade.add("M20");

        get_Grade.add("M25");

        ArrayAdapter<String> arrayAdapter_grade = new ArrayAdapter<String>(this, R.layout.spinner_item_black, get_Grade);

        arrayAdapter_grade.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spinner_grade.setAdapter(arrayAdapter_grade);

        spinner_grade.setOnItemSelectedListener(

                new AdapterView.OnItemSelectedListener()

                {

                    @Override

                    public void onItemSelected (AdapterView<?> parent, View view, int position, long id)

                    {

                        selectedGradeItem = parent.getItemAtPosition(position);

                        // cement : sand : aggregate ratio of each grade
                        switch(position)

                        {

                            // For M5 the mix is 1 : 5 : 10. The later cases use progressively
                            // richer mixes up to 1 : 1 : 2 for M25.
                            case 1 :

                                cement.setText("1");

                                sand.setText("5");

                                aggregate.setText("10");

                                break;

                            case 2 :

                                cement.setText("1");

                                sand.setText("4");

                                aggregate.setText("8");

                                break;

                            case 3 :

                                cement.setText("1");

                                sand.setText("3");

                                aggregate.setText("6");

                                break;

                            case 4:

                                cement.setText("1");

                                sand.setText("2");

                                aggregate.setText("4");

                                break;

                            case 5:

                                cement.setText("1");

                                sand.setText("1.5");

                                aggregate.setText("3");

                                break;

                            case 6:

                                cement.setText("1");

                                sand.setText("1");

                                aggregate.setText("2");

                                break;

                            // The "Grade" placeholder leaves the ratio fields as they are and
                            // skips the recalculation.
                            default:

                                return;

                        }

                        // Recalculates with the new mix. If any other required field is empty,
                        // calculate only marks that field with an error.
                        calculate.performClick();

                    }

                    @Override

                    public void onNothingSelected (AdapterView<?> parent)

                    {

                    }

                });

        // The list order must match steel_Pick in calculate: position 0 selects 0.01 and position
        // 1 selects 0.015.
        final ArrayList<String> st = new ArrayList<String>();

        st.add("1 % Steel");

        st.add("1.5 % Steel");

        ArrayAdapter<String> s_st = new ArrayAdapter<String>(this, R.layout.spinner_item_black, st);

        s_st.setDropDownViewResource(R.layout.spinner_dropdown_item);

        ss.setAdapter(s_st);

        ss.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Changing the steel percentage only re-runs calculate, because calculate reads
                // the current position itself.
                calculate.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        s1 = findViewById(R.id.spinner_1);

        final ArrayList<String> arrayList_1 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");

        arrayList_1.add("mm");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayList_1);

        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        s1.setAdapter(arrayAdapter);

        // Restores the last length unit from file spinner1, key last_val1, with a default of 0,
        // which is m.
        final SharedPreferences[] sharedPref1 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};

        int pos1 = sharedPref1[0].getInt("last_val1", 0);

        s1.setSelection(pos1);

        s1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the new position before recalculating, so the choice is kept when the
                // screen is opened again.
                sharedPref1[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);

                CalcHelper.saveInt(sharedPref1[0], "last_val1", position);

                calculate.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        s4 = findViewById(R.id.spinner_4);

        s55 = findViewById(R.id.spinner_55);

        s2 = findViewById(R.id.spinner_2);

        final ArrayList<String> arrayList_2 = CalcHelper.listOfFive("m", "ft", "yrd", "inch", "cm");

        arrayList_2.add("mm");

        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayList_2);

        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);

        s2.setAdapter(arrayAdapter2);

        // s2, s4 and s55 share one adapter and so one unit order. They persist to the same
        // spinner2 file under separate keys: last_val2, last_val4 and last_val55.
        s4.setAdapter(arrayAdapter2);

        s55.setAdapter(arrayAdapter2);

        final SharedPreferences[] sharedPref2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};

        int pos2 = sharedPref2[0].getInt("last_val2", 0);

        s2.setSelection(pos2);

        s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPref2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

                CalcHelper.saveInt(sharedPref2[0], "last_val2", position);

                calculate.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The file fetch is repeated for each spinner, but it returns the same file. The key alone
        // separates the width, thickness and height choices.
        sharedPref2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

        int pos4 = sharedPref2[0].getInt("last_val4", 0);

        s4.setSelection(pos4);

        s4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPref2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

                CalcHelper.saveInt(sharedPref2[0], "last_val4", position);

                calculate.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sharedPref2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

        int pos55 = sharedPref2[0].getInt("last_val55", 0);

        s55.setSelection(pos55);

        s55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPref2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

                CalcHelper.saveInt(sharedPref2[0], "last_val55", position);

                calculate.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        s3 = findViewById(R.id.spinner_3);

        // The depth list runs the other way, from mm up to m. depth_values in calculate is ordered
        // to match, so index 0 divides by 1000 and index 5 keeps the value as metres.
        final ArrayList<String> arrayList_3 = CalcHelper.listOfFive("mm", "cm", "inch", "ft", "yrd");

        arrayList_3.add("m");

        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayList_3);

        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);

        s3.setAdapter(arrayAdapter3);

        // Depth uses its own file, spinner3, with key last_val3.
        final SharedPreferences sharedPref3[] = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};

        final int pos3 = sharedPref3[0].getInt("last_val3", 0);

        s3.setSelection(pos3);

        s3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPref3[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);

                CalcHelper.saveInt(sharedPref3[0], "last_val3", position);

                calculate.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Volume unit list, built but not attached to any spinner
        final ArrayList<String> arrayList_5 = new ArrayList<>();

        arrayList_5.add("per m³");

        arrayList_5.add("per ft³");

        arrayList_5.add("per yrd³");

        arrayList_5.add("per brass");

        ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, arrayList_5);

        arrayAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);

        final SharedPreferences[] sharedPref5 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};

        sharedPref5[0].getInt("last_val4", 0);

        s5 = findViewById(R.id.spinner_5);

        // Position 0 (kg) uses the bag weight as typed, and position 1 (lb) divides it by 2.204 in
        // calculate.
        ArrayList<String> weight_list = new ArrayList<>();

        weight_list.add("kg");

        weight_list.add("lb");

        ArrayAdapter<String> weight_ad = new ArrayAdapter<String>(this, R.layout.spinner_item, weight_list);

        weight_ad.setDropDownViewResource(R.layout.spinner_dropdown_item);

        s5.setAdapter(weight_ad);

        // The bag weight unit is persisted in file spinner5 under key last_val5.
        final SharedPreferences[] sharedPref4 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};

        int pos5 = sharedPref4[0].getInt("last_val5", 0);

        s5.setSelection(pos5);

        s5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPref4[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);

                CalcHelper.saveInt(sharedPref4[0], "last_val5", position);

                calculate.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final TextView set_price = findViewById(R.id.set_price);

        set_price.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Any exception while building the dialog is caught, so the screen stays as it was
                // and no dialog appears.
                try {
                    showPriceDialog(Wall_Foundation_Concrete_Calculator.this);
                } catch (Exception e) {

                }

            }
        });

        // Validates the inputs, converts every dimension to metres, and computes volumes, weights,
        // costs and formwork area. It then writes all results and resizes the four chart bars. Any
        // exception after validation is caught by the outer handler, so later views keep their
        // previous values.
        calculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // If any of the thirteen required fields is empty, the checks below mark the
                    // first empty one in a fixed order and stop. The order is quantity, the five
                    // dimensions, the mix parts, bag weight, dry volume, water ratio, then
                    // admixture. cement_bag_cost is not required.
                    if ((enter_Value.getText().toString().equals("")) || (enter_Value2.getText().toString().equals("")) || (enter_Value3.getText().toString().equals("")) || (enter_Value4.getText().toString().equals("")) || (enter_Value55.getText().toString().equals("")) || (cement.getText().toString().equals("")) || (sand.getText().toString().equals("")) || (aggregate.getText().toString().equals("")) || (cement_bag_weight.getText().toString().equals("")) || (dry_volume.getText().toString().equals("")) || (water_cement_ratio.getText().toString().equals("")) || (quantity_d.getText().toString().equals("")) || (admixture.getText().toString().equals(""))) {

                        if (TextUtils.isEmpty(quantity_d.getText().toString())) {

                            quantity_d.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(enter_Value.getText().toString())) {

                            enter_Value.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(enter_Value2.getText().toString())) {

                            enter_Value2.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(enter_Value3.getText().toString())) {

                            enter_Value3.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(enter_Value4.getText().toString())) {

                            enter_Value4.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(enter_Value55.getText().toString())) {

                            enter_Value55.setError("Enter Value");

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

                        if (TextUtils.isEmpty(cement_bag_weight.getText().toString())) {

                            cement_bag_weight.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(dry_volume.getText().toString())) {

                            dry_volume.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(water_cement_ratio.getText().toString())) {

                            water_cement_ratio.setError("Enter Value");

                            return;

                        }

                        if (TextUtils.isEmpty(admixture.getText().toString())) {

                            admixture.setError("Enter Value");

                        }

                        // Reaching this point means some field was empty, so the handler stops
                        // whether or not admixture was the empty one.
                        return;

                    }

                    try {

                        // getCurrentFocus() returns null when no view has focus. The inner catch
                        // stops that from aborting the calculation.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                    } catch (Exception e) {

                    }

                    String s_enter_Value = enter_Value.getText().toString();

                    String s_enter_Value2 = enter_Value2.getText().toString();

                    String s_enter_Value3 = enter_Value3.getText().toString();

                    String s_cement_ratio = cement.getText().toString();

                    String s_sand_ratio = sand.getText().toString();

                    String s_aggregate_ratio = aggregate.getText().toString();

                    String s_cement_bag_weight = cement_bag_weight.getText().toString();

                    String s_quantity = quantity_d.getText().toString();

                    String s_cement_bag_cost = cement_bag_cost.getText().toString();

                    String s_water_cement_ratio = water_cement_ratio.getText().toString();

                    String s_dry_volume = dry_volume.getText().toString();

                    String s_admixture = admixture.getText().toString();

                    int spinner_val1 = s1.getSelectedItemPosition();

                    int spinner_val2 = s2.getSelectedItemPosition();

                    int spinner_val3 = s3.getSelectedItemPosition();

                    int spinner_val4 = s4.getSelectedItemPosition();

                    int spinner_val55 = s55.getSelectedItemPosition();

                    int spinner_val5 = s5.getSelectedItemPosition();

                    // Prefixing "0" keeps the value numeric when the field is empty or starts with
                    // a point. For example, ".5" becomes "0.5", so d_enter_Value is 0.5. Text such
                    // as "-3" becomes "0-3", which throws, and the outer catch then ends the
                    // calculation.
                    double d_enter_Value = Double.parseDouble("0" + s_enter_Value);

                    double d_enter_Value2 = Double.parseDouble("0" + s_enter_Value2);

                    double d_enter_Value3 = Double.parseDouble("0" + s_enter_Value3);

                    double d_enter_Value4 = Double.parseDouble("0" + enter_Value4.getText().toString());

                    double d_enter_Value55 = Double.parseDouble("0" + enter_Value55.getText().toString());

                    // These fields are parsed as typed. They are known to be non-empty, but text
                    // such as "1:2" throws NumberFormatException and nothing after this point is
                    // updated.
                    double d_cement_ratio = Double.parseDouble(s_cement_ratio);

                    double d_sand_ratio = Double.parseDouble(s_sand_ratio);

                    double d_aggregate_ratio = Double.parseDouble(s_aggregate_ratio);

                    double d_cement_bag_weight = Double.parseDouble(s_cement_bag_weight);

                    double d_dry_volume = Double.parseDouble(s_dry_volume);

                    double d_quantity = Double.parseDouble("0" + s_quantity);

                    // The bag price may be empty, and then it reads as 0, making the bag cost 0.
                    double d_cement_bag_cost = Double.parseDouble("0" + s_cement_bag_cost);

                    double d_water_cement_ratio = Double.parseDouble(s_water_cement_ratio);

                    double d_admixture = Double.parseDouble(s_admixture);

                    //saved concrete rate

                    SharedPreferences pricePrefs = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                    // The default is 0, so a concrete rate that was never saved shows a concrete
                    // cost of 0.
                    float savedConcreteRate = pricePrefs.getFloat("s_concrete1", 0);

                    // factors of the selected volume unit
                    double volume_factor = ((NumberParser) null).parse(c21.getText().toString());

                    ((NumberParser) null).parse(c22.getText().toString()).doubleValue();

                    // Read from c23, which the volume buttons set to 1 for m and yrd, 2.20462 for
                    // ft and 0.001 for brass. It scales only the cement weight in the volume
                    // table.
                    double weight_factor = ((NumberParser) null).parse(c23.getText().toString());

                    // each input converted to metres, indexed by its unit spinner
                    double[] length_values = {d_enter_Value, d_enter_Value / 3.28084, d_enter_Value / 1.09361,
                            d_enter_Value / 39.3701, d_enter_Value / 100.0, d_enter_Value / 1000.0};

                    // Width uses the same unit order as length: m, ft, yrd, inch, cm, mm. For
                    // example, 24 inch at index 3 gives 24 / 39.3701 ≈ 0.61 m.
                    double[] width_values = {d_enter_Value2, d_enter_Value2 / 3.28084, d_enter_Value2 / 1.09361,
                            d_enter_Value2 / 39.3701, d_enter_Value2 / 100.0, d_enter_Value2 / 1000.0};

                    // Ordered to match s3 (mm, cm, inch, ft, yrd, m). For example, 300 at index 0
                    // gives 0.3 m, and 12 at index 2 gives about 0.3048 m.
                    double[] depth_values = {d_enter_Value3 / 1000.0, d_enter_Value3 / 100.0, d_enter_Value3 / 39.3701,
                            d_enter_Value3 / 3.28084, d_enter_Value3 / 1.09361, d_enter_Value3};

                    double[] thick_values = {d_enter_Value4, d_enter_Value4 / 3.28084, d_enter_Value4 / 1.09361,
                            d_enter_Value4 / 39.3701, d_enter_Value4 / 100.0, d_enter_Value4 / 1000.0};

                    double[] height_values = {d_enter_Value55, d_enter_Value55 / 3.28084, d_enter_Value55 / 1.09361,
                            d_enter_Value55 / 39.3701, d_enter_Value55 / 100.0, d_enter_Value55 / 1000.0};

                    // bag weight in kg
                    double[] bag_weights = {d_cement_bag_weight, d_cement_bag_weight / 2.204};

                    // The spinner position selects the already-converted value. For example, 33
                    // with s1 on ft (index 1) gives 33 / 3.28084 ≈ 10.06 m. A position outside 0
                    // to 5 would throw and end the calculation.
                    double level_v = length_values[spinner_val1];

                    double width_v = width_values[spinner_val2];

                    double depth_v = depth_values[spinner_val3];

                    double thick_v = thick_values[spinner_val4];

                    double height_v = height_values[spinner_val55];

                    // This is the plan area of the foundation in m², used for both the foundation
                    // volume and the formwork.
                    double footing_area = level_v * width_v;

                    // wall volume plus foundation volume, in m³
                    double concrete_volume = (thick_v * level_v * height_v + footing_area * depth_v) * d_quantity;

                    // Example with L 10 m, w 0.6 m, d 0.3 m, T 0.2 m, H 2 m and quantity 1. The
                    // wall is 0.2·10·2 = 4 and the foundation is 6·0.3 = 1.8, giving 5.8 m³. With
                    // ft selected this is multiplied by 35.315, so about 204.83 is shown.
                    double volume_concrete_value = concrete_volume * volume_factor;

                    concrete_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(volume_concrete_value)));

                    double dry_concrete_volume = d_dry_volume * volume_concrete_value;

                    concrete_dry_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(dry_concrete_volume)));

                    // The admixture part is combined with the three mix parts, so it takes a share
                    // of the dry volume and reduces the cement, sand and aggregate fractions.
                    double vol_sal_c = CalcHelper.addFour(d_cement_ratio, d_sand_ratio, d_aggregate_ratio, d_admixture);

                    // This fraction of the dry volume is cement. The same pattern with sand and
                    // aggregate gives sand_share and aggregate_share below.
                    double cement_share = d_cement_ratio / vol_sal_c;

                    double vol_ca = dry_concrete_volume * cement_share;

                    cement_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(vol_ca)));

                    double dry_volume_m3 = d_dry_volume * concrete_volume;

                    // Weight comes from the m³ dry volume times 1440, so it is kg before any
                    // factor is applied. For example, a share of 1/7 of 8.932 m³ is about 1.276
                    // m³, which gives about 1837.44 kg.
                    double cement_weight_1 = cement_share * dry_volume_m3 * 1440.0;

                    // Only here is cement weight scaled by weight_factor. Water, bags and costs
                    // below use the unscaled cement_weight_1.
                    cement_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cement_weight_1 * weight_factor)));

                    double sand_share = d_sand_ratio / vol_sal_c;

                    double vol_sal_s = dry_concrete_volume * sand_share;

                    sand_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(vol_sal_s)));

                    double aggregate_share = d_aggregate_ratio / vol_sal_c;

                    double vol_sal_g = dry_concrete_volume * aggregate_share;

                    aggregate_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(vol_sal_g)));

                    // Water is cement kilograms times the water–cement ratio, shown in litres. For
                    // example, 1837.44 × 0.5 = 918.72.
                    water_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cement_weight_1 * d_water_cement_ratio)));

                    water_volume3.setText("Liter");

                    // The bag weight is first converted to kg by s5. For example, 1837.44 kg ÷ 50
                    // kg = 36.75 bags, and a 94 lb bag is 94 / 2.204 ≈ 42.65 kg.
                    double get_bag_2 = cement_weight_1 / bag_weights[spinner_val5];

                    cement_bag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(get_bag_2)));

                    cement_bag3.setText("bags");

                    String unit = s5.getSelectedItem().toString();

                    String weight = cement_bag_weight.getText().toString();

                    // The caption repeats the bag weight and unit exactly as entered, such as
                    // "Cement bags (50 kg)".
                    cement_bag1.setText("Cement bags (" + weight + " " + unit + ")");

                    // This uses the price typed on the main screen, which is separate from the
                    // saved bag rate used for cement_co2 and the total.
                    cement_bag_cost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(get_bag_2 * d_cement_bag_cost)));

                    cement_bag_cost3.setText("$");

                    // The saved rate multiplies the m³ volume whichever volume unit is displayed.
                    concrete_cost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * concrete_volume)));

                    concrete_cost3.setText("$");

                    // Double.parseDouble accepts Java's d suffix, so the "1d" written by the m
                    // button parses as 1, just as "10.7639" and "1.196" do.
                    double area_factor = Double.parseDouble(c24.getText().toString());

                    // formwork area of foundation and wall faces
                    double formwork_area = (depth_v * height_v * 2.0 + (level_v * height_v * 2.0 + (width_v * depth_v * 2.0 + footing_area))) * d_quantity;

                    // Formwork area is shown in concrete_weight2 in the area unit from c24. With
                    // the example dimensions, 1.2 + 40 + 0.36 + 6 = 47.56 m², or about 511.93 ft²
                    // at 10.7639. Thickness does not enter this area.
                    concrete_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(area_factor * formwork_area)));

                    // Read from c25, which the kg, lb, tonne and US ton buttons write. It scales
                    // every material weight row but none of the costs.
                    double kg_to_lb = Double.parseDouble(c25.getText().toString());

                    // Concrete weight is 2400 per m³ of wet volume. For example, 5.8 m³ gives
                    // 13,920 kg, or about 30,688 lb at 2.2046.
                    concrete_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0 * concrete_volume * kg_to_lb)));

                    cement_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cement_weight_1 * kg_to_lb)));

                    // Sand and aggregate volumes are recomputed in m³ from dry_volume_m3, because
                    // the weights and costs below need metric volumes.
                    double sand_volume_m3 = sand_share * dry_volume_m3;

                    sand_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0 * sand_volume_m3 * kg_to_lb))); //sand_weight

                    double aggregate_volume_m3 = aggregate_share * dry_volume_m3;

                    aggregate_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0 * aggregate_volume_m3 * kg_to_lb)));

                    // The admixture part, the combined ratio, the m³ dry volume, 1440 and the
                    // weight factor are handed to CalcHelper, which returns the displayed
                    // admixture weight.
                    double need_adm = CalcHelper.shareWeight(d_admixture, vol_sal_c, dry_volume_m3, 1440.0, kg_to_lb);

                    admixture_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(need_adm)));

                    // The spinner has two entries, matching the two values in steel_Pick.
                    int steel_value = ss.getSelectedItemPosition();

                    double[] steel_Pick = {0.01, 0.015};

                    double steel_We = CalcHelper.multiplyFour(steel_Pick[steel_value], concrete_volume, 7850.0, kg_to_lb);

                    steel_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steel_We)));

                    // All rates are read as floats with a default of 0, so an unsaved rate adds 0
                    // to the total.
                    SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                    float bagRate = sharedPref.getFloat("s_bag1", 0);

                    float sandRate = sharedPref.getFloat("s_sand1", 0);

                    float aggregateRate = sharedPref.getFloat("s_aggregate1", 0);

                    float concreteRate = sharedPref.getFloat("s_concrete1", 0);

                    float formworkRate = sharedPref.getFloat("s_formwork1", 0);

                    float steelRate = sharedPref.getFloat("s_steel1", 0);

                    // This reads the same key as savedConcreteRate, so it equals the value already
                    // shown in concrete_cost2.
                    double get_mul_g = concreteRate * concrete_volume;// cost of concrete

                    concrete_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(get_mul_g)));

                    //cement cost is bag * number of bags

                    double get_gfa = get_bag_2 * bagRate;

                    cement_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(get_gfa)));

                    //sand

                    double sand_me = sandRate * sand_volume_m3;

                    sand_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sand_me)));

                    //aggregates.

                    double sand_me22 = aggregateRate * aggregate_volume_m3;

                    aggregate_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sand_me22)));

                    //steel

                    double steel_12 = steel_Pick[steel_value] * concrete_volume * 7850.0 * steelRate;

                    steel_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steel_12)));

                    //formwork cost

                    double mul_d_1 = formworkRate * formwork_area;

                    formwork_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(mul_d_1)));

                    // The currency text on cement_co3 becomes the unit of the total.
                    String h = cement_co3.getText().toString();

                    // The total is the six saved-rate costs. The typed bag price result in
                    // cement_bag_cost2 is not part of it.
                    double total_cost = CalcHelper.addSix(get_mul_g, get_gfa, sand_me, sand_me22, steel_12, mul_d_1);

                    totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(total_cost) + " " + h));

                    RelativeLayout r2 = findViewById(R.id.graph_layout_design);

                    // The chart container is given WRAP_CONTENT height after a successful
                    // calculation so its content determines its size.
                    r2.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

                    // This is the current volume unit label in black, appended after each chart
                    // value.
                    String h1 = wrapInFontColor(concrete_volume3.getText().toString(), "#000000");

                    TextView concrete_line1 = findViewById(R.id.line1_text);

                    TextView concrete_line2 = findViewById(R.id.line2_text);

                    TextView concrete_line3 = findViewById(R.id.line3_text);

                    TextView concrete_line4 = findViewById(R.id.line4_text);

                    TextView concrete_c1 = findViewById(R.id.line1);

                    TextView concrete_c2 = findViewById(R.id.line2);

                    TextView concrete_c3 = findViewById(R.id.line3);

                    TextView concrete_c4 = findViewById(R.id.line4);

                    concrete_line1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(volume_concrete_value) + " " + h1));

                    concrete_line2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(vol_sal_g) + " " + h1));

                    concrete_line3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(vol_sal_s) + " " + h1));

                    concrete_line4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(vol_ca) + " " + h1));

                    // The chart's base is the wet volume plus the three dry component volumes, all
                    // in the display unit.
                    double main_volume = CalcHelper.addFour(volume_concrete_value, vol_ca, vol_sal_s, vol_sal_g);

                    // Each bar's percentage is its volume's share of main_volume. Dividing by a
                    // main_volume of 0 yields NaN or infinity rather than throwing.
                    double line1_ = volume_concrete_value / main_volume * 100.0;
                    double line2_ = vol_sal_g / main_volume * 100.0;
                    double line3_ = vol_sal_s / main_volume * 100.0;
                    double line4_ = vol_ca / main_volume * 100.0;

                    // bar heights scale with each share of the total volume
                    ViewGroup.LayoutParams layoutParams = concrete_c1.getLayoutParams();

                    // Each percent adds 8 pixels of height, so a 25 % share gives a bar (int)(25 ×
                    // 8) = 200 px tall.
                    layoutParams.height = (int) (line1_ * 8);

                    concrete_c1.setLayoutParams(layoutParams);

                    layoutParams = concrete_c2.getLayoutParams();

                    layoutParams.height = (int) (line2_ * 8);

                    concrete_c2.setLayoutParams(layoutParams);

                    layoutParams = concrete_c3.getLayoutParams();

                    layoutParams.height = (int) (line3_ * 8);

                    concrete_c3.setLayoutParams(layoutParams);

                    layoutParams = concrete_c4.getLayoutParams();

                    layoutParams.height = (int) (line4_ * 8);

                    concrete_c4.setLayoutParams(layoutParams);

                } catch (Exception e1) {

                }
            }
        });

        m = findViewById(R.id.m);

        // Metric volume is highlighted as the starting selection.
        m.setBackgroundResource(R.color.sel_color44);

        m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    m.setBackgroundResource(R.color.sel_color44);

                    ft.setBackgroundResource(R.color.color44);

                    yrd.setBackgroundResource(R.color.color44);

                    brass.setBackgroundResource(R.color.color44);

                    // For metric, every factor is 1, so results stay in m³, kg and m².
                    c21.setText("1d");

                    c22.setText("1d");

                    c23.setText("1d");

                    c24.setText("1d");

                    concrete_volume3.setText("m³");

                    concrete_dry_volume3.setText("m³");

                    cement_volume3.setText("m³");

                    sand_volume3.setText("m³");

                    aggregate_volume3.setText("m³");

                    cement_weight3.setText("kg");

                    concrete_weight3.setText("m²");

                    calculate.performClick();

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

                    // For ft, volume is multiplied by 35.315, cement weight by 2.20462 (shown in
                    // lb) and area by 10.7639 (shown in ft²).
                    c21.setText("35.315d");

                    c22.setText("3.281d");

                    c23.setText("2.20462d");

                    c24.setText("10.7639");

                    concrete_volume3.setText("ft³");

                    concrete_dry_volume3.setText("ft³");

                    cement_volume3.setText("ft³");

                    sand_volume3.setText("ft³");

                    aggregate_volume3.setText("ft³");

                    cement_weight3.setText("lb");

                    concrete_weight3.setText("ft²");

                    calculate.performClick();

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

                    // For yrd, c23 is 1, so cement weight stays in kg while volume uses 1.3075 and
                    // area uses 1.196.
                    c21.setText("1.3075d");

                    c22.setText("1.09361d");

                    c23.setText("1d");

                    c24.setText("1.196");

                    concrete_volume3.setText("yrd³");

                    concrete_dry_volume3.setText("yrd³");

                    cement_volume3.setText("yrd³");

                    sand_volume3.setText("yrd³");

                    aggregate_volume3.setText("yrd³");

                    cement_weight3.setText("kg");

                    concrete_weight3.setText("yrd²");

                    calculate.performClick();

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

                    // For brass, volume uses 0.353, cement weight is scaled by 0.001 and labelled
                    // ton, and area keeps factor 1 in m².
                    c21.setText("0.353d");

                    c22.setText("1d");

                    c23.setText("0.001d");

                    c24.setText("1");

                    concrete_volume3.setText("brass");

                    concrete_dry_volume3.setText("brass");

                    cement_volume3.setText("brass");

                    sand_volume3.setText("brass");

                    aggregate_volume3.setText("brass");

                    cement_weight3.setText("ton");

                    concrete_weight3.setText("m²");

                    calculate.performClick();

                } catch (Exception e) {

                }

            }

        });

        // The kg button starts highlighted as the default weight unit.
        n_kg.setBackgroundResource(R.color.sel_color44);

        n_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    n_kg.setBackgroundResource(R.color.sel_color44);

                    n_lb.setBackgroundResource(R.color.color44);

                    n_ton.setBackgroundResource(R.color.color44);

                    n_us_ton.setBackgroundResource(R.color.color44);

                    // A factor of 1 keeps every material weight in kilograms.
                    c25.setText("1");

                    concrete_we3.setText("kg");

                    cement_we3.setText("kg");

                    sand_we3.setText("kg");

                    aggregate_we3.setText("kg");

                    steel_we3.setText("kg");

                    admixture_we3.setText("kg");

                    calculate.performClick();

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

                    // For lb, each kilogram weight is multiplied by 2.2046. For example, 13,920 kg
                    // becomes about 30,688 lb.
                    c25.setText("2.2046");

                    concrete_we3.setText("lb");

                    cement_we3.setText("lb");

                    sand_we3.setText("lb");

                    aggregate_we3.setText("lb");

                    steel_we3.setText("lb");

                    admixture_we3.setText("lb");

                    calculate.performClick();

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

                    // For tonnes, weights are multiplied by 0.001, so 13,920 kg shows as 13.92.
                    c25.setText("0.001");

                    concrete_we3.setText("tonne");

                    cement_we3.setText("tonne");

                    sand_we3.setText("tonne");

                    aggregate_we3.setText("tonne");

                    steel_we3.setText("tonne");

                    admixture_we3.setText("tonne");

                    calculate.performClick();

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

                    // For US tons, weights are multiplied by 0.001102, so 13,920 kg shows as about
                    // 15.34.
                    c25.setText("0.001102");

                    concrete_we3.setText("US ton");

                    cement_we3.setText("US ton");

                    sand_we3.setText("US ton");

                    aggregate_we3.setText("US ton");

                    steel_we3.setText("US ton");

                    admixture_we3.setText("US ton");

                    calculate.performClick();

                } catch (Exception e) {

                }

            }

        });

        final EditText save_currency = findViewById(R.id.save_currency);

        // The currency symbol is kept in the default shared preferences under
        // save_currency_symbol, with an empty default.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        save_currency.setText(sharedPreferences.getString("save_currency_symbol",""));

        save_currency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // The symbol is stored after every edit, so the latest text is restored the next
                // time the screen opens.
                CalcHelper.saveText(s, sharedPreferences.edit(), "save_currency_symbol");

            }
        });

        // The symbol is read once here, so the cost labels show the text present when the screen
        // opened. Later edits are stored but do not relabel these views in this method.
        final String x = save_currency.getText().toString();

        concrete_co3.setText(x);

        aggregate_co3.setText(x);

        sand_co3.setText(x);

        cement_co3.setText(x);

        steel_co3.setText(x);

        formwork_co3.setText(x);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // This checks only eight of the inputs. Depth, thickness, height, quantity and
                    // admixture may still be empty when the summary is built.
                    if (enter_Value.getText().toString().equals("") || enter_Value2.getText().toString().equals("") || cement.getText().toString().equals("") || sand.getText().toString().equals("") || aggregate.getText().toString().equals("") || cement_bag_weight.getText().toString().equals("") || dry_volume.getText().toString().equals("") || water_cement_ratio.getText().toString().equals("")) {

                        Toast.makeText(Wall_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();


                    } else {

                        // Each input line is caption, value and unit, and each result line is
                        // caption, value and unit. The lines are read from the views, so the
                        // summary shows whatever the last calculation wrote.
                        String Share_t = text_name.getText().toString() + "\n"
                                + label_length.getText().toString() + " "
                                + enter_Value.getText().toString() + " - "
                                + s1.getSelectedItem().toString() + "\n"
                                + label_width.getText().toString() + " "
                                + enter_Value2.getText().toString() + " - "
                                + s2.getSelectedItem().toString() + "\n"
                                + label_depth.getText().toString() + " "
                                + enter_Value3.getText().toString() + " - "
                                + s3.getSelectedItem().toString() + "\n"
                                + label_thick.getText().toString() + " "
                                + enter_Value4.getText().toString() + " - "
                                + s4.getSelectedItem().toString() + "\n"
                                + label_height.getText().toString() + " "
                                + enter_Value55.getText().toString() + " - "
                                + s55.getSelectedItem().toString()
                                + "\nConcrete ratio : "
                                + cement.getText().toString() + " : "
                                + sand.getText().toString() + " : "
                                + aggregate.getText().toString() + "\nQuantity : "
                                + quantity_d.getText().toString()
                                + ", cement bag price : "
                                + cement_bag_cost.getText().toString()
                                + ", water cement ratio "
                                + water_cement_ratio.getText().toString()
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
                                + water_volume1.getText().toString() + " : "
                                + water_volume2.getText().toString() + " - "
                                + water_volume3.getText().toString() + ". \n"
                                + cement_bag1.getText().toString() + " : "
                                + cement_bag2.getText().toString() + " - "
                                + cement_bag3.getText().toString() + ". \n"
                                + concrete_weight1.getText().toString() + " : "
                                + concrete_weight2.getText().toString() + " - "
                                + concrete_weight3.getText().toString()
                                + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id="
                                + getPackageName() + "\n\n";

                        Intent sendIntent = new Intent();

                        // The plain-text send intent is started directly, so the system picks or
                        // asks for the receiving app.
                        sendIntent.setAction(Intent.ACTION_SEND);

                        sendIntent.putExtra(Intent.EXTRA_TEXT, Share_t);

                        sendIntent.setType("text/plain");

                        startActivity(sendIntent);
                    }
                } catch (Exception e) {

                }
            }

        });

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // This uses the same eight-field check as share before printing.
                    if ((enter_Value.getText().toString().equals("")) || (enter_Value2.getText().toString().equals("")) || (cement.getText().toString().equals("")) || (sand.getText().toString().equals("")) || (aggregate.getText().toString().equals("")) || (cement_bag_weight.getText().toString().equals("")) || (dry_volume.getText().toString().equals("")) || (water_cement_ratio.getText().toString().equals(""))) {

                        Toast.makeText(Wall_Foundation_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();

                    } else {

                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {

                        }

                        // The visible results area is drawn into a bitmap of its current size.
                        View v1 = getWindow().getDecorView().findViewById(R.id.print_layout);

                        // A view with zero width or height makes createBitmap throw
                        // IllegalArgumentException, which the outer catch absorbs, so nothing
                        // prints.
                        Bitmap returnedBitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);

                        Canvas c=new Canvas(returnedBitmap);

                        v1.draw(c);

                        PrintHelper bitmapPrinter = new PrintHelper(Wall_Foundation_Concrete_Calculator.this);

                        // Fit mode scales the whole bitmap to the page.
                        bitmapPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);

                        bitmapPrinter.printBitmap("Slab Concrete", returnedBitmap);


                    }

                } catch (Exception e) {

                }

            }

        });

        // A null check guards the case where the toolbar did not become the action bar. Otherwise
        // the up arrow is shown.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity, and the item is still passed to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
