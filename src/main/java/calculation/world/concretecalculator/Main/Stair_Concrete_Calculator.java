/*
 * Activity that works out the concrete volume of one or more stairs from height, width, two slab
 * thicknesses, flat length, rise and tread. From that volume it derives cement, sand, aggregate,
 * water, admixture and steel amounts, bag counts and costs, and draws a four-bar chart. onCreate
 * binds the shared calculator layout, fills the spinners and restores their saved positions, and
 * attaches all listeners. Most spinner changes and every unit button end in
 * calculateButton.performClick(), so the calculate handler is where results are computed and
 * written. Unit choices reach that handler as spinner positions and as numeric text that the unit
 * buttons write into the factor TextViews. Rates come from "MyPrefsFile", the file that
 * showPriceDialog also reads; share and print reuse the text already shown in the result views.
 */
package calculation.world.concretecalculator.Main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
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

import app.concrete.ui.StairDialogDismisser;
import app.concrete.ui.StairSaveListener;
import app.concrete.ui.StairSpinnerListener1;
import app.concrete.ui.StairSpinnerListener2;
import app.concrete.ui.StairSpinnerListener3;
import app.concrete.ui.StairSpinnerListener4;
import app.concrete.ui.StairSpinnerListener5;
import app.concrete.ui.StairSpinnerListener6;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;
import calculation.world.concretecalculator.R;
import common.util.calc.helper.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Stair_Concrete_Calculator extends AppCompatActivity {
    /**
     * Result rows use a numeric suffix: 1 is the row label, 2 the computed value and 3 the unit
     * text. For example concreteVolume2 shows the number, and concreteVolume3 shows the unit that
     * the volume buttons rewrite.
     */
    public TextView concreteVolume3, concreteDryVolume3, cementVolume3, sandVolume3, aggregateVolume3, cementWeight3, concreteWeight3, cementBag3, cementBagCost3, concreteCost3, waterVolume3;
    public TextView concreteVolume2, concreteDryVolume2, cementVolume2, sandVolume2, aggregateVolume2, cementWeight2, concreteWeight2, cementBag2, cementBagCost2, concreteCost2, waterVolume2;
    /**
     * Only some label-column views are kept as fields. concreteWeight1 is relabelled "Steps", so
     * the weight row carries the step count rather than a weight.
     */
    public TextView concreteVolume1, cementVolume1, sandVolume1, cementBag1, aggregateVolume1, waterVolume1, concreteWeight1;
    /**
     * These views hold numbers as text. The unit buttons write them and the calculation parses
     * them with Double.valueOf or Double.parseDouble. Text such as "1d" parses because Java number
     * parsing accepts a trailing d type suffix.
     */
    public TextView massFactor, volumeFactor, weightFactor, lengthFactor, areaFactor;
    /**
     * In the cost rows the 2 views show amounts and the 3 views show the currency symbol, which
     * onCreate copies into them once.
     */
    public TextView concreteCostResult2, cementCostResult2, sandCostResult2, aggregateCostResult2, steelCostResult2, formworkCostResult2;
    public TextView concreteCostResult3, cementCostResult3, sandCostResult3, aggregateCostResult3, steelCostResult3, formworkCostResult3;
    /**
     * Material mass rows, all scaled by massFactor. The 3 views receive the unit name from
     * whichever of the kg, lb, tonne or US ton buttons was pressed last.
     */
    public TextView concreteAmount2, cementAmount2, sandAmount2, aggregateAmount2, steelAmount2, admixtureAmount2;
    public TextView concreteAmount3, cementAmount3, sandAmount3, aggregateAmount3, steelAmount3, admixtureAmount3;
    /**
     * Label views of the shared layout. onCreate renames them to the stair dimensions H, w, T1,
     * T2, L, R and t, and the share text prefixes each of the first five dimension values with its
     * label.
     */
    public TextView ccvt1, ccvt2, ccvt3, ccvt4, ccvt5, ccvt6, ccvt7;
    /**
     * Dimension fields pair with labels as follows: height1 H, width1 w, height2 T1, thick T2,
     * lengthTxt L, height3 R and length2 t. cement, sand and aggregate hold the three mix ratio
     * parts.
     */
    public EditText height1, width1, height2, thick, lengthTxt, height3, length2, cement, sand, aggregate, cementBagWeight, dryVolume, quantity, cementCost, waterCementRatio, admixtureAmount;
    /**
     * Clickable unit choices. The selected one in each group has the sel_color44 background and
     * the others color44.
     */
    public TextView volumeUnitM, volumeUnitFt, volumeUnitYrd, volumeUnitBrass, kgOption, lbOption, tonneOption, usTonOption;
    public TextView shareButton, calculateButton, printButton, nameText;
    public TextView totalCost;
    /**
     * Layout rows that onCreate sets to wrap-content height.
     */
    public LinearLayout l4, l5, l6, l7;
    public Spinner spinnerGrade;
    /**
     * Spinners read by position in the calculation. The dimension spinners list m, ft, yrd, inch,
     * cm, mm, except height2UnitSpinner, which lists them in reverse. weightUnitSpinner lists kg
     * and lb, and steelSpinner picks the steel fraction.
     */
    public Spinner heightUnitSpinner, widthUnitSpinner, height2UnitSpinner, thickUnitSpinner, weightUnitSpinner, lengthUnitSpinner, riseUnitSpinner, tradeUnitSpinner, steelSpinner;
    /**
     * Last item chosen in spinnerGrade, assigned by its listener.
     */
    public Object selectedItem;

    /**
     * Builds and shows a full-screen price dialog. Each of the six rate fields is prefilled from a
     * string in "MyPrefsFile", and each of the six unit spinners is restored from an int in
     * "sp_sav1". Selection changes go to StairSpinnerListener1 to 6, the save button to
     * StairSaveListener and the close button to StairDialogDismisser. The order is bag, sand,
     * aggregate, formwork, concrete, steel.
     */
    public static void showPriceDialog(Stair_Concrete_Calculator cont) {
        final Dialog dialog = new Dialog(cont);
        dialog.setContentView(R.layout.set_price_layout);

        Spinner bspinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner sspinner = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner aspinner = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner fspinner = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner cspinner = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        Spinner stspinner = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        EditText b = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText s = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText a = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText f = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText c = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText st = (EditText) dialog.findViewById(R.id.steel_rate);
        TextView save_rates = (TextView) dialog.findViewById(R.id.save_price);

        // The prefill uses the string keys ending in 2. A missing key returns null, and
        // TextView.setText(null) shows an empty field.
        SharedPreferences sp = cont.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String s_bag2 = sp.getString("s_bag2", null);
        String s_sand2 = sp.getString("s_sand2", null);
        String s_aggregate2 = sp.getString("s_aggregate2", null);
        String s_concrete2 = sp.getString("s_concrete2", null);
        String s_formwork2 = sp.getString("s_formwork2", null);
        String s_steel2 = sp.getString("s_steel2", null);

        b.setText(s_bag2);
        s.setText(s_sand2);
        a.setText(s_aggregate2);
        f.setText(s_formwork2);
        c.setText(s_concrete2);
        st.setText(s_steel2);

        // Steel is priced per mass unit. The other spinners below get volume units, area units or
        // a single bag option.
        ArrayList<String> list4 = CalcHelper.quadList("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter<String> listAdapter4 = new ArrayAdapter<>(cont, R.layout.spinner_item, list4);
        listAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        stspinner.setAdapter(listAdapter4);

        // One adapter over this four-item volume list is shared by the sand, aggregate and
        // concrete spinners, so all three show the same options.
        ArrayList<String> list2 = new ArrayList<>();
        list2.add("per m\u00b3");
        list2.add("per ft\u00b3");
        list2.add("per yrd\u00b3");
        list2.add("per brass");

        final ArrayAdapter<String> listAdapter2 = new ArrayAdapter<>(cont, R.layout.spinner_item, list2);
        listAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList<String> list1 = CalcHelper.tripleList("per m\u00b2", "per ft\u00b2", "per yrd\u00b2");
        ArrayAdapter<String> listAdapter1 = new ArrayAdapter<>(cont, R.layout.spinner_item, list1);
        listAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // The bag rate spinner has a single option, so its restored position is expected to be 0.
        ArrayList<String> list3 = CalcHelper.singleList("per bag");
        ArrayAdapter<String> listAdapter3 = new ArrayAdapter<>(cont, R.layout.spinner_item, list3);
        listAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        bspinner.setAdapter(listAdapter3);

        sspinner.setAdapter(listAdapter2);
        aspinner.setAdapter(listAdapter2);
        cspinner.setAdapter(listAdapter2);
        fspinner.setAdapter(listAdapter1);

        // A one-element array lets the same holder go to every listener and still be reassigned
        // here. Each block rereads "sp_sav1" into it and restores one spinner from its own key,
        // sp_sav1 through sp_sav6, with position 0 when the key is missing.
        final SharedPreferences[] settings = {cont.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};

        // The saved position is applied before the spinner's listener is attached.
        bspinner.setSelection(settings[0].getInt("sp_sav1", 0));
        bspinner.setOnItemSelectedListener(new StairSpinnerListener1(cont, settings));

        settings[0] = cont.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        sspinner.setSelection(settings[0].getInt("sp_sav2", 0));
        sspinner.setOnItemSelectedListener(new StairSpinnerListener2(cont, settings));

        settings[0] = cont.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        aspinner.setSelection(settings[0].getInt("sp_sav3", 0));
        aspinner.setOnItemSelectedListener(new StairSpinnerListener3(cont, settings));

        settings[0] = cont.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        fspinner.setSelection(settings[0].getInt("sp_sav4", 0));
        fspinner.setOnItemSelectedListener(new StairSpinnerListener4(cont, settings));

        settings[0] = cont.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        cspinner.setSelection(settings[0].getInt("sp_sav5", 0));
        cspinner.setOnItemSelectedListener(new StairSpinnerListener5(cont, settings));

        settings[0] = cont.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        stspinner.setSelection(settings[0].getInt("sp_sav6", 0));
        stspinner.setOnItemSelectedListener(new StairSpinnerListener6(cont, settings));

        // The save listener receives all six spinners and then all six rate fields, each group in
        // the order bag, sand, aggregate, formwork, concrete, steel.
        save_rates.setOnClickListener(new StairSaveListener(cont, bspinner, sspinner, aspinner, fspinner, cspinner, stspinner, b, s, a, f, c, st));

        Button cancel = (Button) dialog.findViewById(R.id.close);
        // The close button gets both the activity and this dialog instance.
        cancel.setOnClickListener(new StairDialogDismisser(cont, dialog));
        Window window = dialog.getWindow();
        // Stretching the window to MATCH_PARENT in both directions before show() makes the dialog
        // cover the screen.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        dialog.show();
    }

    /**
     * Passes an opening font tag with colour s, then result, then the closing tag, in that order,
     * to CalcHelper.concat. The calculation feeds the string to Html.fromHtml to colour the unit
     * text in the chart labels.
     */
    public static String colorText(String result, String s) {
        return CalcHelper.concat("<font color=", s, ">", result, "</font>");
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the screen only: labels, icon, view bindings, spinner adapters with saved
        // positions, and all listeners. Results appear only when a listener triggers the calculate
        // handler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));

        // These four rows get wrap-content height, so their children determine their size.
        l7 = (LinearLayout) findViewById(R.id.l7);
        l7.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;

        l6 = (LinearLayout) findViewById(R.id.l6);
        l6.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;

        l5 = (LinearLayout) findViewById(R.id.l5);
        l5.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;

        l4 = (LinearLayout) findViewById(R.id.l4);
        l4.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;


        // The shared layout's generic labels are renamed to the stair dimensions. The share text
        // later reads five of them back.
        ccvt1 = (TextView) findViewById(R.id.a);
        ccvt1.setText("Height H :");

        ccvt2 = (TextView) findViewById(R.id.b);
        ccvt2.setText("Width w :");

        ccvt3 = (TextView) findViewById(R.id.c);
        ccvt3.setText("Thick T1 :");

        ccvt4 = (TextView) findViewById(R.id.d);
        ccvt4.setText("Thick T2 :");

        ccvt5 = (TextView) findViewById(R.id.e);
        ccvt5.setText("Length L :");

        ccvt6 = (TextView) findViewById(R.id.f);
        ccvt6.setText("Rise R :");

        ccvt7=(TextView) findViewById(R.id.g);
        ccvt7.setText("Trade t :");

        // The icon and title belong to this calculator. nameText is also the first line of the
        // shared text.
        ImageView iconImage = (ImageView) findViewById(R.id.image_icon);
        iconImage.setBackgroundResource(R.drawable.stair_concrete33);
        nameText = (TextView) findViewById(R.id.text_name);
        nameText.setText("Stair Concrete");

        // Receives the "Total Cost = ..." line at the end of each calculation.
        totalCost = (TextView) findViewById(R.id.total_cost);

        // The column 1 views of these rows stay local. Only the 2 and 3 views are kept, because
        // the calculation and the mass buttons write to them.
        TextView concreteAmount1 = (TextView) findViewById(R.id.concrete_we1);
        concreteAmount2 = (TextView) findViewById(R.id.concrete_we2);
        concreteAmount3 = (TextView) findViewById(R.id.concrete_we3);

        TextView cementAmount1 = (TextView) findViewById(R.id.cement_we1);
        cementAmount2 = (TextView) findViewById(R.id.cement_we2);
        cementAmount3 = (TextView) findViewById(R.id.cement_we3);

        TextView sandAmount1 = (TextView) findViewById(R.id.sand_we1);
        sandAmount2 = (TextView) findViewById(R.id.sand_we2);
        sandAmount3 = (TextView) findViewById(R.id.sand_we3);

        TextView aggregateAmount1 = (TextView) findViewById(R.id.aggregate_we1);
        aggregateAmount2 = (TextView) findViewById(R.id.aggregate_we2);
        aggregateAmount3 = (TextView) findViewById(R.id.aggregate_we3);

        steelAmount2 = (TextView) findViewById(R.id.steel_we2);
        steelAmount3 = (TextView) findViewById(R.id.steel_we3);

        TextView admixtureAmount1 = (TextView) findViewById(R.id.admixture_we1);
        admixtureAmount2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureAmount3 = (TextView) findViewById(R.id.admixture_we3);

        TextView concreteCostResult1 = (TextView) findViewById(R.id.concrete_co1);
        concreteCostResult2 = (TextView) findViewById(R.id.concrete_co2);
        concreteCostResult3 = (TextView) findViewById(R.id.concrete_co3);

        TextView cementCostResult1 = (TextView) findViewById(R.id.cement_co1);
        cementCostResult2 = (TextView) findViewById(R.id.cement_co2);
        cementCostResult3 = (TextView) findViewById(R.id.cement_co3);

        TextView sandCostResult1 = (TextView) findViewById(R.id.sand_co1);
        sandCostResult2 = (TextView) findViewById(R.id.sand_co2);
        sandCostResult3 = (TextView) findViewById(R.id.sand_co3);

        TextView aggregateCostResult1 = (TextView) findViewById(R.id.aggregate_co1);
        aggregateCostResult2 = (TextView) findViewById(R.id.aggregate_co2);
        aggregateCostResult3 = (TextView) findViewById(R.id.aggregate_co3);

        TextView steelCostResult1 = (TextView) findViewById(R.id.steel_co1);
        steelCostResult2 = (TextView) findViewById(R.id.steel_co2);
        steelCostResult3 = (TextView) findViewById(R.id.steel_co3);

        TextView formworkCostResult1 = (TextView) findViewById(R.id.formwork_co1);
        formworkCostResult2 = (TextView) findViewById(R.id.formwork_co2);
        formworkCostResult3 = (TextView) findViewById(R.id.formwork_co3);

        // The steel row's first column is a Spinner, not a label. Its position chooses the steel
        // fraction.
        steelSpinner = (Spinner) findViewById(R.id.steel_we1);

        kgOption = (TextView) findViewById(R.id.n_kg);
        lbOption = (TextView) findViewById(R.id.n_lb);
        tonneOption = (TextView) findViewById(R.id.n_ton);
        usTonOption = (TextView) findViewById(R.id.n_us_ton);

        // Factor views written by the volume and mass buttons. weightResult and lengthResult are
        // bound here but not kept.
        volumeFactor = (TextView) findViewById(R.id.c21);
        weightFactor = (TextView) findViewById(R.id.c22);
        areaFactor = (TextView) findViewById(R.id.c23);
        lengthFactor = (TextView) findViewById(R.id.c24);
        massFactor = (TextView) findViewById(R.id.c25);
        TextView weightResult = (TextView) findViewById(R.id.c26);
        TextView lengthResult = (TextView) findViewById(R.id.c27);

        volumeUnitM = (TextView) findViewById(R.id.m);
        volumeUnitFt = (TextView) findViewById(R.id.ft);
        volumeUnitYrd = (TextView) findViewById(R.id.yrd);
        volumeUnitBrass = (TextView) findViewById(R.id.brass);

        // Dimension inputs. enter_value3 is thickness T1, enter_value56 is rise R and
        // enter_value57 is tread t, as the calculation reads them.
        admixtureAmount = (EditText) findViewById(R.id.admixture);
        height1 = (EditText) findViewById(R.id.enter_value);
        width1 = (EditText) findViewById(R.id.enter_value2);
        height2 = (EditText) findViewById(R.id.enter_value3);
        thick = (EditText) findViewById(R.id.enter_value4);
        lengthTxt = (EditText) findViewById(R.id.enter_value55);
        height3 = (EditText) findViewById(R.id.enter_value56);
        length2 = (EditText) findViewById(R.id.enter_value57);

        cement = (EditText) findViewById(R.id.cement);
        sand = (EditText) findViewById(R.id.sand);
        aggregate = (EditText) findViewById(R.id.aggregate);
        cementBagWeight = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolume = (EditText) findViewById(R.id.dry_volume);
        quantity = (EditText) findViewById(R.id.quantity);
        cementCost = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatio = (EditText) findViewById(R.id.water_cement_ratio);


        shareButton = (TextView) findViewById(R.id.share);
        calculateButton = (TextView) findViewById(R.id.calculate);
        printButton = (TextView) findViewById(R.id.print);

        // The first result row block holds labels. cementBag1 is relabelled with the bag weight on
        // each calculation.
        concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        cementBag1 = (TextView) findViewById(R.id.cement_bag1);
        TextView cementBagCost1 = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView concreteCost1 = (TextView) findViewById(R.id.concrete_cost1);
        concreteWeight1 = (TextView) findViewById(R.id.concrete_weight1);
        TextView concreteDryVolume1 = (TextView) findViewById(R.id.concrete_dry_volume1);
        TextView cementWeight1 = (TextView) findViewById(R.id.cement_weight1);
        // The concrete weight row is reused for the step count, with the label "Steps" and the
        // unit "nos".
        concreteWeight1.setText("Steps");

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

        // Unit column of the results. The volume buttons write it, and the chart labels reuse
        // concreteVolume3.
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
        concreteWeight3.setText("nos");

        spinnerGrade = (Spinner) findViewById(R.id.spinner_grade);
        // Position 0 is the "Grade" prompt. M20 and M25 are appended after the helper's five
        // items, so positions 1 to 6 are M5 to M25.
        ArrayList<String> list4 = CalcHelper.quintList("Grade","M5", "M7.5", "M10", "M15");
        list4.add("M20");
        list4.add("M25");

        ArrayAdapter<String> listAdapter4 = new ArrayAdapter<>(this, R.layout.spinner_item_black, list4);
        listAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerGrade.setAdapter(listAdapter4);

        spinnerGrade.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                selectedItem = arg0.getItemAtPosition(position);
                // Each grade writes a cement:sand:aggregate ratio and recalculates. For example
                // M15 at position 4 sets 1:2:4. Position 0 leaves the ratio fields unchanged and
                // does not recalculate.
                switch (position) {
                    case 1:
                        cement.setText("1");
                        sand.setText("5");
                        aggregate.setText("10");
                        calculateButton.performClick();
                        break;
                    case 2:
                        cement.setText("1");
                        sand.setText("4");
                        aggregate.setText("8");
                        calculateButton.performClick();
                        break;
                    case 3:
                        cement.setText("1");
                        sand.setText("3");
                        aggregate.setText("6");
                        calculateButton.performClick();
                        break;
                    case 4:
                        cement.setText("1");
                        sand.setText("2");
                        aggregate.setText("4");
                        calculateButton.performClick();
                        break;
                    case 5:
                        cement.setText("1");
                        sand.setText("1.5");
                        aggregate.setText("3");
                        calculateButton.performClick();
                        break;

                    case 6:
                        cement.setText("1");
                        sand.setText("1");
                        aggregate.setText("2");
                        calculateButton.performClick();
                        break;

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Positions 0 and 1 match the fractions 0.01 and 0.015 in the calculation's kvl array.
        // This list and that array must keep the same length and order, or the index goes out of
        // range.
        ArrayList<String> list5 = new ArrayList<>();
        list5.add("1 % Steel");
        list5.add("1.5 % Steel");

        ArrayAdapter<String> listAdapter5 = new ArrayAdapter<>(this, R.layout.spinner_item_black, list5);
        listAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelSpinner.setAdapter(listAdapter5);
        // Changing the steel share only recalculates; nothing is saved.
        steelSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Unit spinner for height H.
        heightUnitSpinner = (Spinner) findViewById(R.id.spinner_1);

        // The order m, ft, yrd, inch, cm, mm is the order that the conversion arrays in the
        // calculation index by. Reordering this list changes which divisor is applied.
        ArrayList<String> list = CalcHelper.quintList("m", "ft", "yrd","inch", "cm");
        list.add("mm");
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        listAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        heightUnitSpinner.setAdapter(listAdapter);

        // The position is read from key last_val1 in file "spinner1" before the listener is
        // attached. The listener writes each new position back and then recalculates.
        final SharedPreferences[] settings1 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};

        heightUnitSpinner.setSelection(settings1[0].getInt("last_val1", 0));
        heightUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                settings1[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(settings1[0], "last_val1", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });


        thickUnitSpinner = (Spinner) findViewById(R.id.spinner_4);
        lengthUnitSpinner=(Spinner) findViewById(R.id.spinner_55);
        riseUnitSpinner=(Spinner) findViewById(R.id.spinner_56);
        tradeUnitSpinner=(Spinner) findViewById(R.id.spinner_57);
        widthUnitSpinner = (Spinner) findViewById(R.id.spinner_2);

        // One adapter with the same six-unit order serves the width, T2, length, rise and tread
        // spinners.
        ArrayList<String> list1 = CalcHelper.quintList("m", "ft", "yrd","inch", "cm");
        list1.add("mm");
        final ArrayAdapter<String> listAdapter1 = new ArrayAdapter<>(this, R.layout.spinner_item, list1);
        listAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        widthUnitSpinner.setAdapter(listAdapter1);
        thickUnitSpinner.setAdapter(listAdapter1);
        lengthUnitSpinner.setAdapter(listAdapter1);
        riseUnitSpinner.setAdapter(listAdapter1);
        tradeUnitSpinner.setAdapter(listAdapter1);

        // Rise and tread unit positions are not saved, so these two spinners start at position 0
        // (m) each time. Their listeners only recalculate.
        riseUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });
        tradeUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // Width, T2 and length positions share the file "spinner2" under the separate keys
        // last_val2, last_val4 and last_val55. The holder is reread before each block.
        final SharedPreferences[] settings2 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};

        widthUnitSpinner.setSelection(settings2[0].getInt("last_val2", 0));
        widthUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                settings2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(settings2[0], "last_val2", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        settings2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

        thickUnitSpinner.setSelection(settings2[0].getInt("last_val4", 0));
        thickUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                settings2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(settings2[0], "last_val4", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        settings2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);

        lengthUnitSpinner.setSelection(settings2[0].getInt("last_val55", 0));
        lengthUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                settings2[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(settings2[0], "last_val55", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        height2UnitSpinner = (Spinner) findViewById(R.id.spinner_3);

        // This list runs mm, cm, inch, ft, yrd, m, the reverse of the others. thick1Sr in the
        // calculation follows the same order, so position 0 divides by 1000.
        ArrayList<String> list2 = CalcHelper.quintList("mm", "cm", "inch", "ft","yrd");
        list2.add("m");

        final ArrayAdapter<String> listAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, list2);
        listAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        height2UnitSpinner.setAdapter(listAdapter2);

        // T1's unit position is saved under last_val3 in "spinner3" and restored before the
        // listener is attached.
        SharedPreferences[] settings3 = {this.getSharedPreferences("spinner3", Context.MODE_PRIVATE)};

        height2UnitSpinner.setSelection(settings3[0].getInt("last_val3", 0));
        height2UnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                settings3[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(settings3[0], "last_val3", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        list2 = new ArrayList<>();
        list2.add("per m\u00b3");
        list2.add("per ft\u00b3");
        list2.add("per yrd\u00b3");
        list2.add("per brass");

        final ArrayAdapter<String> listAdapter22 = new ArrayAdapter<>(this, R.layout.spinner_item, list2);
        listAdapter22.setDropDownViewResource(R.layout.spinner_dropdown_item);

        SharedPreferences[] settings4 = {this.getSharedPreferences("spinner4", Context.MODE_PRIVATE)};

        settings4[0].getInt("last_val4", 0);


        weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);

        // Position 0 is kg and position 1 is lb. The calculation divides a bag weight entered in
        // lb by 2.204 to get kg.
        ArrayList<String> list3 = CalcHelper.pairList("kg", "lb");

        final ArrayAdapter<String> listAdapter23 = new ArrayAdapter<>(this, R.layout.spinner_item, list3);
        listAdapter23.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weightUnitSpinner.setAdapter(listAdapter23);

        SharedPreferences[] settings5 = {this.getSharedPreferences("spinner5", Context.MODE_PRIVATE)};

        // The bag weight unit is saved under last_val5 in "spinner5"; each change recalculates so
        // the bag count follows the unit.
        weightUnitSpinner.setSelection(settings5[0].getInt("last_val5", 0));
        weightUnitSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                settings5[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(settings5[0], "last_val5", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        final TextView setPrice = (TextView) findViewById(R.id.set_price);
        // Any exception while building the price dialog is caught and dropped, so the screen stays
        // as it is.
        setPrice.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    showPriceDialog(Stair_Concrete_Calculator.this);
                } catch (Exception ignored) {

                }
            }
        });

        // Calculate handler. It checks the required fields; when all are filled it converts each
        // dimension to metres, builds the stair volume in m³, derives material volumes, masses and
        // costs, and redraws the chart. Every exception inside is caught and dropped. Views
        // written before a failing step keep their new text, and later views keep their old text.
        calculateButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                try {

                    // Tread and cement price are not in this required list, so a blank in
                    // either of them reaches the calculation as 0.
                    if (height1.getText().toString().equals("") ||
                            width1.getText().toString().equals("") ||
                            height2.getText().toString().equals("") ||
                            thick.getText().toString().equals("") ||
                            lengthTxt.getText().toString().equals("") ||
                            height3.getText().toString().equals("") ||
                            cement.getText().toString().equals("") ||
                            sand.getText().toString().equals("") ||
                            aggregate.getText().toString().equals("") ||
                            cementBagWeight.getText().toString().equals("") ||
                            dryVolume.getText().toString().equals("") ||
                            waterCementRatio.getText().toString().equals("") ||
                            quantity.getText().toString().equals("") ||
                            admixtureAmount.getText().toString().equals(""))
                    {

                        // Each click marks only the first blank field, in this order: quantity, H,
                        // w, T1, T2, L, R, the three ratio parts, bag weight, dry factor, water
                        // ratio, admixture.
                        try {
                            if (TextUtils.isEmpty(quantity.getText().toString())) {
                                quantity.setError("Enter Value");

                            } else if (TextUtils.isEmpty(height1.getText().toString())) {
                                height1.setError("Enter Value");
                            } else if (TextUtils.isEmpty(width1.getText().toString())) {

                                width1.setError("Enter Value");

                            } else if (TextUtils.isEmpty(height2.getText().toString())) {
                                height2.setError("Enter Value");

                            } else if (TextUtils.isEmpty(thick.getText().toString())) {
                                thick.setError("Enter Value");
                            } else if (TextUtils.isEmpty(lengthTxt.getText().toString())) {
                                lengthTxt.setError("Enter Value");
                            } else if (TextUtils.isEmpty(height3.getText().toString())) {
                                height3.setError("Enter Value");
                            } else if (TextUtils.isEmpty(cement.getText().toString())) {
                                cement.setError("Enter Value");
                            } else if (TextUtils.isEmpty(sand.getText().toString())) {
                                sand.setError("Enter Value");
                            } else if (TextUtils.isEmpty(aggregate.getText().toString())) {
                                aggregate.setError("Enter Value");
                            } else if (TextUtils.isEmpty(cementBagWeight.getText().toString())) {
                                cementBagWeight.setError("Enter Value");
                            } else if (TextUtils.isEmpty(dryVolume.getText().toString())) {
                                dryVolume.setError("Enter Value");
                            } else if (TextUtils.isEmpty(waterCementRatio.getText().toString())) {
                                waterCementRatio.setError("Enter Value");
                            } else if (TextUtils.isEmpty(admixtureAmount.getText().toString())) {
                                admixtureAmount.setError("Enter Value");
                            }

                        } catch (Exception ignored1) {
                        }

                    }

                    else
                    {

                        // getCurrentFocus() can be null when no view has focus. The resulting
                        // exception is caught here, so the calculation still continues.
                        try {
                            InputMethodManager inputManager = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);

                            inputManager.hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception ignored) {

                        }

                        String istr = height1.getText().toString();
                        String opTypestr = width1.getText().toString();
                        String heighStr = height2.getText().toString();
                        String cementStr = cement.getText().toString();
                        String sandStr = sand.getText().toString();
                        String aggStr = aggregate.getText().toString();
                        String densityStr = cementBagWeight.getText().toString();
                        String quantStr = quantity.getText().toString();
                        String costStr = cementCost.getText().toString();
                        String wstr = waterCementRatio.getText().toString();
                        String dryStr = dryVolume.getText().toString();
                        String adStr = admixtureAmount.getText().toString();

                        // Spinner positions are read once and used as indexes into the conversion
                        // arrays below.
                        int spin = heightUnitSpinner.getSelectedItemPosition();
                        int spin2 = widthUnitSpinner.getSelectedItemPosition();
                        int spin3 = height2UnitSpinner.getSelectedItemPosition();
                        int spin4 = thickUnitSpinner.getSelectedItemPosition();
                        int spin5 = lengthUnitSpinner.getSelectedItemPosition();
                        int spin6 = riseUnitSpinner.getSelectedItemPosition();
                        int spin7 = tradeUnitSpinner.getSelectedItemPosition();
                        int spin8 = weightUnitSpinner.getSelectedItemPosition();

                        // The "0" prefix lets input such as ".5" parse as 0.5. A leading minus
                        // becomes "0-1", which throws and stops the whole calculation.
                        double heightValue = Double.parseDouble("0" + istr);
                        double widthValue = Double.parseDouble("0" + opTypestr);
                        double thick1Value = Double.parseDouble("0" + heighStr);
                        double thick2Value = Double.parseDouble("0" + thick.getText().toString());
                        double lengthValue = Double.parseDouble("0" + lengthTxt.getText().toString());
                        double riseValue = Double.parseDouble("0" + height3.getText().toString());
                        double treadValue = Double.parseDouble("0" + length2.getText().toString());
                        // Ratio parts, bag weight, dry factor, water ratio and admixture are
                        // parsed without the prefix, so input such as "." throws and stops the
                        // calculation.
                        double cementRatio = Double.parseDouble(cementStr);
                        double sandRatio = Double.parseDouble(sandStr);
                        double aggregateRatio = Double.parseDouble(aggStr);
                        double bagWeight = Double.parseDouble(densityStr);
                        double dryFactor = Double.parseDouble(dryStr);
                        // if90 is the quantity of identical stairs. It multiplies the volume and
                        // the displayed step count.
                        double if90 = Double.parseDouble("0" + quantStr);
                        double s90 = Double.parseDouble("0" + costStr);
                        double waterRatio = Double.parseDouble(wstr);
                        double admixtureRatio = Double.parseDouble(adStr);

                        // This is the same "s_concrete1" value read again below as the concrete price.
                        float savedConcreteRate = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);

                        // The display factors are parsed from the text the volume buttons set. For
                        // ft³, volumeFactor is 35.315, so a 1 m³ volume is shown as 35.32.
                        double opTypeb = Double.valueOf(volumeFactor.getText().toString());
                        Double.valueOf(weightFactor.getText().toString()).doubleValue();
                        double opTypewa = Double.valueOf(areaFactor.getText().toString());

                        // unit positions: m, ft, yrd, inch, cm, mm (the T1 thickness list runs the other way)
                        double[] heightSr = {heightValue, heightValue / 3.28084, heightValue / 1.09361,
                                heightValue / 39.3701, heightValue / 100.0, heightValue / 1000.0};
                        // Each array holds one input converted to metres, one entry per unit
                        // position. For example, a width of 36 inch at position 3 gives 36 /
                        // 39.3701 = 0.914 m.
                        double[] widthSr = {widthValue, widthValue / 3.28084, widthValue / 1.09361,
                                widthValue / 39.3701, widthValue / 100.0, widthValue / 1000.0};
                        double[] thick1Sr = {thick1Value / 1000.0, thick1Value / 100.0, thick1Value / 39.3701,
                                thick1Value / 3.28084, thick1Value / 1.09361, thick1Value};
                        double[] thick2Sr = {thick2Value, thick2Value / 3.28084, thick2Value / 1.09361,
                                thick2Value / 39.3701, thick2Value / 100.0, thick2Value / 1000.0};
                        double[] lengthSr = {lengthValue, lengthValue / 3.28084, lengthValue / 1.09361,
                                lengthValue / 39.3701, lengthValue / 100.0, lengthValue / 1000.0};
                        double[] riseSr = {riseValue, riseValue / 3.28084, riseValue / 1.09361,
                                riseValue / 39.3701, riseValue / 100.0, riseValue / 1000.0};
                        double[] treadSr = {treadValue, treadValue / 3.28084, treadValue / 1.09361,
                                treadValue / 39.3701, treadValue / 100.0, treadValue / 1000.0};
                        // Bag weight in kg. At position 1 (lb), a 94 lb bag becomes 94 / 2.204 =
                        // 42.65 kg.
                        double[] factorValue = {bagWeight, bagWeight / 2.204};

                        // The chosen spinner position picks the metre value. These seven metre
                        // values are the only dimensions used from here on.
                        double heightM = heightSr[spin];
                        double widthM = widthSr[spin2];
                        double thick1M = thick1Sr[spin3];
                        double thick2M = thick2Sr[spin4];
                        double lengthM = lengthSr[spin5];
                        double riseM = riseSr[spin6];
                        double treadM = treadSr[spin7];

                        // Step count is total height over one rise, e.g. H 3 m and R 0.15 m give
                        // 20. A zero rise makes this division, and every result built on
                        // it, infinite or NaN.
                        double steps = heightM / riseM;

                        // Slope length of one step, the hypotenuse of tread and rise. Tread 0.3 m
                        // and rise 0.15 m give sqrt(0.09 + 0.0225) = 0.335 m.
                        double sqra = Math.sqrt(treadM * treadM + riseM * riseM);

                        // The waist term receives the slope length per step, the step count, the
                        // width and T2.
                        double waist = CalcHelper.product(sqra, steps, widthM, thick2M);

                        // step triangles + flat part (L x w x T1) + sloped waist slab, times quantity
                        double opTypestrcon = (riseM * treadM * 0.5 * widthM * steps + lengthM * widthM * thick1M + waist) * if90;

                        // opTypestrcon stays in m³ and drives masses, steel and costs, while
                        // useConvheight is in the display unit. For the step triangles alone, R
                        // 0.15, t 0.3, w 1 and 20 steps give 0.15 × 0.3 × 0.5 × 1 × 20 = 0.45 m³.
                        double useConvheight = opTypestrcon * opTypeb;

                        concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(useConvheight)));
                        // The dry volume uses the displayed volume, so it is in the display unit.
                        // For example, a dry factor of 1.54 on 2 m³ gives 3.08.
                        double ufou = dryFactor * useConvheight;
                        concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(ufou)));

                        // The admixture counts as a fourth part of the mix, and each share is its
                        // part over the sum of all four. 1:2:4 with admixture 0 sums to 7, so the
                        // cement share is 1/7. All-zero parts divide zero by zero and give NaN.
                        double high = CalcHelper.sum(cementRatio, sandRatio, aggregateRatio, admixtureRatio);
                        double hogh = cementRatio / high;
                        double suen = ufou * hogh;
                        cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(suen)));

                        // too is the dry volume in m³, whatever the display unit. urw multiplies
                        // the cement share of too by 1440.0 and is the base for water, bags,
                        // cement mass and admixture. Share 1/7 of 3.08 m³ gives 0.44 × 1440 =
                        // 633.6.
                        double too = dryFactor * opTypestrcon;
                        double urw = hogh * too * 1440.0;
                        // The shown weight scales urw by areaFactor: 1 for m³ and yrd³, 2.20462
                        // for ft³ and 0.001 for brass. These match the kg, lb, kg and ton labels
                        // the volume buttons set.
                        cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(urw * opTypewa)));

                        // Sand and aggregate shares follow the same pattern as cement: each part
                        // over the four-part sum, applied to the display-unit dry volume.
                        double unyou = sandRatio / high;
                        double useconvmon = ufou * unyou;
                        sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(useconvmon)));

                        double userw = aggregateRatio / high;
                        double stmw = ufou * userw;
                        aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(stmw)));
                        // Water is urw times the water-cement ratio, for example 633.6 × 0.45 =
                        // 285.12, and its unit label is Liter.
                        waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(urw * waterRatio)));
                        waterVolume3.setText("Liter");

                        // Bags are urw over the bag weight in kg, so 633.6 / 50 = 12.67 bags. A
                        // bag weight of zero gives Infinity.
                        double adukssg = urw / factorValue[spin8];
                        cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(adukssg)));
                        cementBag3.setText("bags");
                        String spinString = weightUnitSpinner.getSelectedItem().toString();
                        String fieldString = cementBagWeight.getText().toString();
                        // The bag row label repeats the entered bag weight and the unit, for
                        // example "Cement bags (50 kg)".
                        cementBag1.setText("Cement bags (" + fieldString + " " + spinString + ")");

                        // This bag cost uses the cement price field on screen, not the saved bag
                        // rate that cementCostResult2 uses. A blank price gives 0.
                        double sall = adukssg * s90;
                        cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sall)));
                        cementBagCost3.setText("$");

                        // This cost multiplies the float saved under "s_concrete1" by the volume in
                        // m³. With nothing saved the default is 0.
                        double ttol = savedConcreteRate * opTypestrcon;
                        concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(ttol)));
                        concreteCost3.setText("$");

                        Double.parseDouble(lengthFactor.getText().toString());
                        // Step count per stair times quantity, formatted without decimals, so
                        // 17.65 shows as 18. Both labels are rewritten here because the volume
                        // buttons put an area unit into concreteWeight3.
                        concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###").format(steps * if90)));
                        concreteWeight3.setText("nos");
                        concreteWeight1.setText("Steps");
                        // massFactor is 1, 2.2046, 0.001 or 0.001102 depending on the mass button,
                        // and every mass below is a kg figure times it. Concrete, 2400.0 × 1 m³ ×
                        // 2.2046, shows 5,291.04 in lb.
                        double stmt = Double.parseDouble(massFactor.getText().toString());
                        concreteAmount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0 * opTypestrcon * stmt)));
                        cementAmount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(urw * stmt)));
                        // Sand and aggregate masses use their dry m³ volumes, share times too,
                        // multiplied by 1600.0 and 1750.0. The sand and aggregate rates also
                        // multiply these same dry volumes.
                        double sandDry = unyou * too;
                        sandAmount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0 * sandDry * stmt)));
                        double aggregateDry = userw * too;
                        aggregateAmount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0 * aggregateDry * stmt)));
                        // The admixture mass receives its ratio part, the four-part sum, the dry
                        // m³ volume, 1440.0 and the mass factor, the same terms the cement mass is
                        // built from.
                        double admixture = CalcHelper.scaledRatio(admixtureRatio, high, too, 1440.0, stmt);
                        admixtureAmount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixture)));
                        // The steel fraction is 0.01 or 0.015 by spinner position. It goes to
                        // CalcHelper.product with the m³ volume, 7850.0 and the mass factor. The
                        // steel cost reuses the same terms without the mass factor.
                        int steelPosition = steelSpinner.getSelectedItemPosition();
                        double[] kvl = {0.01, 0.015};
                        double stylish = CalcHelper.product(kvl[steelPosition], opTypestrcon, 7850.0, stmt);
                        steelAmount2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(stylish)));
                        // Rates are read as floats under keys ending in 1 in "MyPrefsFile". The
                        // default is 0, so any rate not set makes its cost 0. The price dialog
                        // reads string keys ending in 2 from the same file.
                        SharedPreferences settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                        float s_bag1 = settings.getFloat("s_bag1", 0);
                        float s_sand1 = settings.getFloat("s_sand1", 0);
                        float s_aggregate1 = settings.getFloat("s_aggregate1", 0);
                        float s_concrete1 = settings.getFloat("s_concrete1", 0);
                        settings.getFloat("s_formwork1", 0);
                        float s_steel1 = settings.getFloat("s_steel1", 0);

                        // Each cost multiplies a rate by a base amount: concrete by the m³ volume,
                        // cement by the bag count, sand and aggregate by their dry m³, and steel
                        // by its kg. For example, 12.67 bags at a rate of 8 cost 101.36.
                        double usayf = s_concrete1 * opTypestrcon;
                        concreteCostResult2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(usayf)));
                        double ahg = adukssg * s_bag1;
                        cementCostResult2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(ahg)));
                        double aga = s_sand1 * sandDry;
                        sandCostResult2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aga)));
                        double uahnd = s_aggregate1 * aggregateDry;
                        aggregateCostResult2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(uahnd)));
                        double uifl = kvl[steelPosition] * opTypestrcon * 7850.0 * s_steel1;
                        steelCostResult2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(uifl)));

                        // Formwork shows a dash and is not part of the total below.
                        formworkCostResult2.setText(Html.fromHtml("-"));

                        // The total's suffix is the currency symbol that onCreate copied into
                        // cementCostResult3.
                        String temStr1 = cementCostResult3.getText().toString();

                        double sum = usayf + ahg + aga + uahnd + uifl;

                        totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(sum) + " " + temStr1));

                        // The chart container gets wrap-content height. Each bar label shows its
                        // value followed by the display volume unit in black.
                        RelativeLayout graphlay = (RelativeLayout) findViewById(R.id.graph_layout_design);
                        graphlay.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
                        String graphS = colorText(concreteVolume3.getText().toString(), "#000000");

                        TextView trd1 = (TextView) findViewById(R.id.line1_text);
                        TextView trd2 = (TextView) findViewById(R.id.line2_text);
                        TextView trd3 = (TextView) findViewById(R.id.line3_text);
                        TextView trd4 = (TextView) findViewById(R.id.line4_text);

                        TextView ld1 = (TextView) findViewById(R.id.line1);
                        TextView ld2 = (TextView) findViewById(R.id.line2);
                        TextView ld3 = (TextView) findViewById(R.id.line3);
                        TextView ld4 = (TextView) findViewById(R.id.line4);

                        // Bars in order: line1 concrete, line2 aggregate, line3 sand, line4
                        // cement.
                        trd1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(useConvheight) + " " + graphS));
                        trd2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(stmw) + " " + graphS));
                        trd3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(useconvmon) + " " + graphS));
                        trd4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(suen) + " " + graphS));

                        // Each bar height is its percentage of the four-volume sum times 8 pixels.
                        // Volumes 1, 0.22, 0.44 and 0.88 sum to 2.54, so the concrete bar is 39.4
                        // × 8 = 315. A zero sum gives NaN, and the int cast turns NaN into height
                        // 0.
                        double ty = CalcHelper.sum(useConvheight, suen, useconvmon, stmw);
                        double thn1 = (useConvheight / ty) * 100;
                        double thn2 = (stmw / ty) * 100;
                        double thn3 = (useconvmon / ty) * 100;
                        double thn4 = (suen / ty) * 100;

                        ViewGroup.LayoutParams params;

                        params = ld1.getLayoutParams();
                        params.height = (int) (thn1 * 8);
                        ld1.setLayoutParams(params);

                        params = ld2.getLayoutParams();
                        params.height = (int) (thn2 * 8);
                        ld2.setLayoutParams(params);

                        params = ld3.getLayoutParams();
                        params.height = (int) (thn3 * 8);
                        ld3.setLayoutParams(params);

                        params = ld4.getLayoutParams();
                        params.height = (int) (thn4 * 8);
                        ld4.setLayoutParams(params);
                    }

                }

                catch (Exception ignored)
                {

                }
            }

        });

        // The m³ button starts selected. Each volume button marks itself, resets the other three,
        // writes the four factors and the unit labels, then recalculates.
        volumeUnitM = (TextView) findViewById(R.id.m);
        volumeUnitM.setBackgroundResource(R.color.sel_color44);
        volumeUnitM.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    volumeUnitM.setBackgroundResource(R.color.sel_color44);
                    volumeUnitFt.setBackgroundResource(R.color.color44);
                    volumeUnitYrd.setBackgroundResource(R.color.color44);
                    volumeUnitBrass.setBackgroundResource(R.color.color44);
                    volumeFactor.setText("1d");
                    weightFactor.setText("1d");

                    areaFactor.setText("1d");
                    lengthFactor.setText("1d");

                    concreteVolume3.setText("m\u00b3");
                    concreteDryVolume3.setText("m\u00b3");
                    cementVolume3.setText("m\u00b3");
                    sandVolume3.setText("m\u00b3");
                    aggregateVolume3.setText("m\u00b3");
                    cementWeight3.setText("kg");
                    // The area unit placed in concreteWeight3 is replaced by "nos" once a
                    // calculation completes.
                    concreteWeight3.setText("m\u00b2");

                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        volumeUnitFt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    volumeUnitFt.setBackgroundResource(R.color.sel_color44);
                    volumeUnitM.setBackgroundResource(R.color.color44);
                    volumeUnitYrd.setBackgroundResource(R.color.color44);
                    volumeUnitBrass.setBackgroundResource(R.color.color44);
                    // For ft³, 35.315 converts volumes from m³ and 2.20462 converts the shown
                    // cement weight.
                    volumeFactor.setText("35.315d");
                    weightFactor.setText("3.281d");
                    areaFactor.setText("2.20462d");
                    lengthFactor.setText("10.7639");

                    concreteVolume3.setText("ft\u00b3");
                    concreteDryVolume3.setText("ft\u00b3");
                    cementVolume3.setText("ft\u00b3");
                    sandVolume3.setText("ft\u00b3");
                    aggregateVolume3.setText("ft\u00b3");
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft\u00b2");
                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        volumeUnitYrd.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    volumeUnitYrd.setBackgroundResource(R.color.sel_color44);
                    volumeUnitM.setBackgroundResource(R.color.color44);
                    volumeUnitFt.setBackgroundResource(R.color.color44);
                    volumeUnitBrass.setBackgroundResource(R.color.color44);
                    // 1.3075 converts m³ to yrd³. areaFactor 1 keeps the cement weight as it is,
                    // matching the kg label.
                    volumeFactor.setText("1.3075d");
                    weightFactor.setText("1.09361d");
                    areaFactor.setText("1d");
                    lengthFactor.setText("1.196");

                    concreteVolume3.setText("yrd\u00b3");
                    concreteDryVolume3.setText("yrd\u00b3");
                    cementVolume3.setText("yrd\u00b3");
                    sandVolume3.setText("yrd\u00b3");
                    aggregateVolume3.setText("yrd\u00b3");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("yrd\u00b2");
                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        volumeUnitBrass.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    volumeUnitBrass.setBackgroundResource(R.color.sel_color44);
                    volumeUnitM.setBackgroundResource(R.color.color44);
                    volumeUnitFt.setBackgroundResource(R.color.color44);
                    volumeUnitYrd.setBackgroundResource(R.color.color44);
                    // 0.353 converts m³ to brass. 0.001 scales the cement weight for the ton
                    // label.
                    volumeFactor.setText("0.353d");
                    weightFactor.setText("1d");
                    areaFactor.setText("0.001d");
                    lengthFactor.setText("1");

                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeight3.setText("ton");
                    concreteWeight3.setText("m\u00b2");
                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        // The kg button starts selected. Each mass button writes massFactor as a multiplier on kg,
        // writes the unit text of the six mass rows, then recalculates.
        kgOption.setBackgroundResource(R.color.sel_color44);
        kgOption.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                try {
                    kgOption.setBackgroundResource(R.color.sel_color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonneOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    massFactor.setText("1");

                    concreteAmount3.setText("kg");
                    cementAmount3.setText("kg");
                    sandAmount3.setText("kg");
                    aggregateAmount3.setText("kg");
                    steelAmount3.setText("kg");
                    admixtureAmount3.setText("kg");
                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        lbOption.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                try {
                    lbOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    tonneOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    // 2.2046 lb per kg; 100 kg of cement shows as 220.46 lb.
                    massFactor.setText("2.2046");

                    concreteAmount3.setText("lb");
                    cementAmount3.setText("lb");
                    sandAmount3.setText("lb");
                    aggregateAmount3.setText("lb");
                    steelAmount3.setText("lb");
                    admixtureAmount3.setText("lb");

                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        tonneOption.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                try {
                    tonneOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    usTonOption.setBackgroundResource(R.color.color44);
                    // 0.001 tonne per kg; 2400 kg of concrete shows as 2.4 tonne.
                    massFactor.setText("0.001");

                    concreteAmount3.setText("tonne");
                    cementAmount3.setText("tonne");
                    sandAmount3.setText("tonne");
                    aggregateAmount3.setText("tonne");
                    steelAmount3.setText("tonne");
                    admixtureAmount3.setText("tonne");

                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        usTonOption.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                try {
                    usTonOption.setBackgroundResource(R.color.sel_color44);
                    kgOption.setBackgroundResource(R.color.color44);
                    lbOption.setBackgroundResource(R.color.color44);
                    tonneOption.setBackgroundResource(R.color.color44);
                    // 0.001102 US ton per kg; 2400 kg shows as 2.64 US ton.
                    massFactor.setText("0.001102");

                    concreteAmount3.setText("US ton");
                    cementAmount3.setText("US ton");
                    sandAmount3.setText("US ton");
                    aggregateAmount3.setText("US ton");
                    steelAmount3.setText("US ton");
                    admixtureAmount3.setText("US ton");

                    calculateButton.performClick();

                } catch (Exception ignored) {
                }
            }
        });

        final EditText currencySymbol = (EditText)findViewById(R.id.save_currency);
        // The currency symbol comes from the default SharedPreferences, with an empty string if
        // none was saved.
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        final String currency_sym = defaultSharedPreferences.getString("save_currency_symbol", "");

        currencySymbol.setText(currency_sym);

        // Every edit is written back through CalcHelper.saveText under "save_currency_symbol".
        currencySymbol.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable editable)
            {
                CalcHelper.saveText(editable, defaultSharedPreferences.edit(), "save_currency_symbol");
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {

            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {

            }
        });

        // The cost unit labels are filled once, from the text present at this point. Later edits
        // are stored for the next run of onCreate but do not relabel these views now.
        final String currency_sym2 = currencySymbol.getText().toString();

        concreteCostResult3.setText(currency_sym2);
        aggregateCostResult3.setText(currency_sym2);
        sandCostResult3.setText(currency_sym2);
        cementCostResult3.setText(currency_sym2);
        steelCostResult3.setText(currency_sym2);
        formworkCostResult3.setText(currency_sym2);

        // Sharing checks only eight fields and shows a toast when one is blank. Otherwise it
        // builds plain text from the inputs and from the texts already in the result views, so the
        // values come from the last calculation and are not recomputed.
        shareButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {

                    if(height1.getText().toString().equals("") ||
                            width1.getText().toString().equals("") ||
                            cement.getText().toString().equals("") ||
                            sand.getText().toString().equals("") ||
                            aggregate.getText().toString().equals("") ||
                            cementBagWeight.getText().toString().equals("") ||
                            dryVolume.getText().toString().equals("") ||
                            waterCementRatio.getText().toString().equals("")){

                        Toast toastmes = Toast.makeText(Stair_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT);
                        toastmes.show();
                    }

                    else {

                        // The message leaves out rise, tread and admixture. The results end with
                        // the step row, followed by an invitation with a store address built from
                        // getPackageName().
                        String share = nameText.getText().toString() + "\n"
                                + ccvt1.getText().toString() + " " + height1.getText().toString() + " - "
                                + heightUnitSpinner.getSelectedItem().toString() + "\n"
                                + ccvt2.getText().toString() + " " + width1.getText().toString() + " - "
                                + widthUnitSpinner.getSelectedItem().toString() + "\n"
                                + ccvt3.getText().toString() + " " + height2.getText().toString() + " - "
                                + height2UnitSpinner.getSelectedItem().toString() + "\n"
                                + ccvt4.getText().toString() + " " + thick.getText().toString() + " - "
                                + thickUnitSpinner.getSelectedItem().toString() + "\n"
                                + ccvt5.getText().toString() + " " + lengthTxt.getText().toString() + " - "
                                + lengthUnitSpinner.getSelectedItem().toString() + "\nConcrete ratio : "
                                + cement.getText().toString() + " : " + sand.getText().toString() + " : "
                                + aggregate.getText().toString() + "\nQuantity : "
                                + quantity.getText().toString() + ", cement bag price : "
                                + cementCost.getText().toString() + ", water cement ratio "
                                + waterCementRatio.getText().toString() + "\n\t\t\t\tResults\t\t\n"
                                + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - "
                                + concreteVolume3.getText().toString() + ". \n"
                                + cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - "
                                + cementVolume3.getText().toString() + ". \n"
                                + sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - "
                                + sandVolume3.getText().toString() + ". \n"
                                + aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - "
                                + aggregateVolume3.getText().toString() + ". \n"
                                + waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - "
                                + waterVolume3.getText().toString() + ". \n"
                                + cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - "
                                + cementBag3.getText().toString() + ". \n"
                                + concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - "
                                + concreteWeight3.getText().toString()
                                + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id="
                                + getPackageName() + "\n\n";

                        // ACTION_SEND with text/plain is started directly, without a chooser. If
                        // no app can handle it, the exception is caught and dropped.
                        Intent sendi = new Intent();
                        sendi.setAction(Intent.ACTION_SEND);
                        sendi.putExtra(Intent.EXTRA_TEXT, share);
                        sendi.setType("text/plain");
                        startActivity(sendi);
                    }
                } catch (Exception ignored) {

                }
            }
        });

        // Printing makes the same eight-field check as sharing, then prints whatever the results
        // area currently shows.
        printButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {

                    if(height1.getText().toString().equals("") ||
                            width1.getText().toString().equals("") ||
                            cement.getText().toString().equals("") ||
                            sand.getText().toString().equals("") ||
                            aggregate.getText().toString().equals("") ||
                            cementBagWeight.getText().toString().equals("") ||
                            dryVolume.getText().toString().equals("") ||
                            waterCementRatio.getText().toString().equals("")){

                        Toast toastmes = Toast.makeText(Stair_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT);
                        toastmes.show();
                    }

                    else {

                        try {

                            InputMethodManager inputManager = (InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE);

                            inputManager.hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(), 0);

                        } catch (Exception ignored){

                        }
                        // The print_layout view is drawn at its current size into an ARGB_8888
                        // bitmap. A zero width or height makes createBitmap throw, and the catch
                        // drops the print.
                        View v1 = getWindow().getDecorView().findViewById(R.id.print_layout);

                        Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(),

                                v1.getHeight(), Config.ARGB_8888);

                        Canvas c = new Canvas(bitmap);
                        v1.draw(c);

                        PrintHelper msg = new PrintHelper(Stair_Concrete_Calculator.this);
                        int kk = 1;
                        // Scale mode 1 is PrintHelper.SCALE_MODE_FIT, so the whole bitmap fits on
                        // the page.
                        msg.setScaleMode(kk);

                        String ssi = "Slab Concrete";
                        // ssi is passed as the print job name.
                        msg.printBitmap(ssi, bitmap);
                    }

                } catch (Exception ignored){

                }
            }
        });

        // Shows the up arrow, which onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home (up) finishes the activity, and every item is still passed to the superclass
        // afterwards.
        if (item.getItemId()==android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);

    }

}
