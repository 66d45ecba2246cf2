/*
 * Computes concrete, mix and cost figures for a foundation made of two outer walls plus inner
 * members, from a length, width, thickness and height that each have their own unit spinner.
 * Nearly every control leads into one path: choosing a grade, changing a spinner or tapping a unit
 * toggle calls calculate.performClick(). That listener re-reads all inputs, converts them to
 * metres, derives the volume and its split by mix ratio, and writes results, weights, costs and
 * bar heights back to the views. Display units travel as text: the volume and weight toggles write
 * factors into c21–c25, which the calculation parses on every run. Spinner positions, the currency
 * symbol and rates persist in SharedPreferences files, and share and print report whatever the
 * result views currently show.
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
import androidx.print.PrintHelper;

import androidx.appcompat.app.AppCompatActivity;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.listeners.Strip2DialogDismisser;
import calculation.world.concretecalculator.listeners.Strip2SaveListener;
import calculation.world.concretecalculator.listeners.Strip2Spinner1Listener;
import calculation.world.concretecalculator.listeners.Strip2SpinnerSave2Listener;
import calculation.world.concretecalculator.listeners.Strip2SpinnerSave3Listener;
import calculation.world.concretecalculator.listeners.Strip2SpinnerSave4Listener;
import calculation.world.concretecalculator.listeners.Strip2SpinnerSave5Listener;
import calculation.world.concretecalculator.listeners.Strip2SpinnerSave6Listener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Keeps every view as a field and no numeric state of its own. Each recalculation therefore
 * rebuilds its numbers from view text (inputs, spinner positions, the factor cells c21–c25) and
 * from preference files, so a value shown on screen can be changed only by changing those sources.
 */
public class Strip2_Concrete_Calculator extends AppCompatActivity {
    /**
     * Weight-unit toggles. The selected one gets the sel_color44 background and the rest color44,
     * and its click writes the mass factor into c25 and the unit word into every *_we3 cell.
     */
    public TextView n_kg, n_lb, n_ton, n_us_ton;
    /**
     * Cost table: each *_co2 cell receives a computed amount and each *_co3 cell shows the
     * currency symbol. The calculation reads cement_co3 back to label the total.
     */
    public TextView concrete_co2, concrete_co3, cement_co2, cement_co3, sand_co2, sand_co3,
            aggregate_co2, aggregate_co3, steel_co2, steel_co3, formwork_co2, formwork_co3;
    public TextView total_cost;
    /**
     * ev1 to ev5 are length, width, thickness, height and the second width, read through spinner1,
     * spinner2, spinner3, spinner4 and spinner55 in that order. The rest hold the mix parts, bag
     * data, dry factor, quantity, water–cement ratio and admixture part.
     */
    public EditText ev1, ev2, ev3, ev4, ev5, cement1, sand1, aggregate1, cement_bag_weight, dry_volume,
            quantity, cement_bag_price, water_cement_ratio, admixture1;
    /**
     * spinner5 picks kg or lb for the cement bag weight. spinner_grade fills the mix ratio, and
     * steelSpinner picks the steel fraction used for the steel weight and cost.
     */
    public Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner55,
            spinner_grade, steelSpinner;
    public TextView shareText, calculate, print, text_name;
    /**
     * Weight table: *_we2 cells take values scaled by the c25 factor, and *_we3 cells take the
     * unit word.
     */
    public TextView concrete_we2, concrete_we3, cement_we2, cement_we3, sand_we2, sand_we3,
            aggregate_we2, aggregate_we3, steel_we2, steel_we3, admixture_we2, admixture_we3;
    /**
     * Result rows follow one scheme: suffix 1 is the row label, 2 the formatted number and 3 the
     * unit word. The share text concatenates exactly these three per row, so relabelling a row
     * changes what is shared.
     */
    public TextView concrete_volume1, cement_volume1, sand_volume1, aggregate_volume1, water_volume1, cement_bag1, concrete_weight1,
            concrete_volume2, cement_volume2, sand_volume2, aggregate_volume2, water_volume2, cement_bag2, cement_bag_cost2,
            concrete_cost2, concrete_weight2, concrete_dry_volume2, cement_weight2,
            concrete_volume3, cement_volume3, sand_volume3, aggregate_volume3, water_volume3, cement_bag3, cement_bag_cost3,
            concrete_cost3, concrete_weight3, concrete_dry_volume3, cement_weight3;
    /**
     * Volume-unit toggles. Each writes the factors c21–c24 and the unit words of the volume,
     * cement-weight and area rows before triggering a recalculation.
     */
    public TextView m, ft, yrd, brass;
    public TextView lengthLabel, widthLabel, thickLabel, heightLabel, secondWidthLabel;
    public LinearLayout l4;
    /**
     * Numeric state kept as view text. c21 scales volumes, c23 scales cement weight, c24 scales
     * the area in the concrete_weight row, and c25 scales every weight in the weight table. Their
     * text must be a Java double literal such as "1d" or "10.7639", or parsing throws and the
     * whole calculation is dropped by its catch.
     */
    public TextView c21, c22, c23, c24, c25;
    /**
     * Set by the grade spinner to the chosen item; the calculation does not read it.
     */
    public Object spinnerObj1;

    /**
     * Wraps text in a font tag for Html.fromHtml. The text is inserted unescaped, so any markup
     * characters in it are read as HTML rather than shown.
     */
    public static String colorize(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of going through the default back handling.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.concrete_calculation_design);
        // Keeps the soft keyboard closed when the screen opens, even though the first input field
        // may take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Title and background colours are set in code and override whatever the layout or theme
        // gives the toolbar.
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));


        LinearLayout l5 = (LinearLayout) findViewById(R.id.l5);
        l4 = (LinearLayout) findViewById(R.id.l4);
        // Lets this container size to its content, whatever height the shared layout declares for
        // it.
        l4.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The shared layout's generic cells a–e are relabelled for this foundation. The length,
        // width, thickness and height labels are also copied into the share text, so their wording
        // appears there verbatim.
        lengthLabel = ((TextView) findViewById(R.id.a));
        lengthLabel.setText("Length L :");
        widthLabel = ((TextView) findViewById(R.id.b));
        widthLabel.setText("Width w :");
        thickLabel = ((TextView) findViewById(R.id.c));
        thickLabel.setText("Thick T :");
        heightLabel = ((TextView) findViewById(R.id.d));
        heightLabel.setText("Height H :");
        secondWidthLabel = ((TextView) findViewById(R.id.e));
        secondWidthLabel.setText("Width w :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.strip2);
        text_name = ((TextView) findViewById(R.id.text_name));
        text_name.setText("Strip 2 Foundation");
        total_cost = ((TextView) findViewById(R.id.total_cost));
        TextView concrete_wt = ((TextView) findViewById(R.id.concrete_we1));
        concrete_we2 = ((TextView) findViewById(R.id.concrete_we2));
        concrete_we3 = ((TextView) findViewById(R.id.concrete_we3));
        TextView cemet_wt = ((TextView) findViewById(R.id.cement_we1));
        cement_we2 = ((TextView) findViewById(R.id.cement_we2));
        cement_we3 = ((TextView) findViewById(R.id.cement_we3));
        TextView sand_wt = ((TextView) findViewById(R.id.sand_we1));
        sand_we2 = ((TextView) findViewById(R.id.sand_we2));
        sand_we3 = ((TextView) findViewById(R.id.sand_we3));
        TextView aggregate_wt = ((TextView) findViewById(R.id.aggregate_we1));
        aggregate_we2 = ((TextView) findViewById(R.id.aggregate_we2));
        aggregate_we3 = ((TextView) findViewById(R.id.aggregate_we3));
        steel_we2 = ((TextView) findViewById(R.id.steel_we2));
        steel_we3 = ((TextView) findViewById(R.id.steel_we3));
        TextView admixture_wt = ((TextView) findViewById(R.id.admixture_we1));
        admixture_we2 = ((TextView) findViewById(R.id.admixture_we2));
        admixture_we3 = ((TextView) findViewById(R.id.admixture_we3));
        TextView concrete_co1 = ((TextView) findViewById(R.id.concrete_co1));
        concrete_co2 = ((TextView) findViewById(R.id.concrete_co2));
        concrete_co3 = ((TextView) findViewById(R.id.concrete_co3));
        TextView cement_co1 = ((TextView) findViewById(R.id.cement_co1));
        cement_co2 = ((TextView) findViewById(R.id.cement_co2));
        cement_co3 = ((TextView) findViewById(R.id.cement_co3));
        TextView sand_co1 = ((TextView) findViewById(R.id.sand_co1));
        sand_co2 = ((TextView) findViewById(R.id.sand_co2));
        sand_co3 = ((TextView) findViewById(R.id.sand_co3));
        TextView aggregate_co1 = ((TextView) findViewById(R.id.aggregate_co1));
        aggregate_co2 = ((TextView) findViewById(R.id.aggregate_co2));
        aggregate_co3 = ((TextView) findViewById(R.id.aggregate_co3));
        TextView steel_co1 = ((TextView) findViewById(R.id.steel_co1));
        steel_co2 = ((TextView) findViewById(R.id.steel_co2));
        steel_co3 = ((TextView) findViewById(R.id.steel_co3));
        TextView formwork_co1 = ((TextView) findViewById(R.id.formwork_co1));
        formwork_co2 = ((TextView) findViewById(R.id.formwork_co2));
        formwork_co3 = ((TextView) findViewById(R.id.formwork_co3));
        // The steel row's first cell is a Spinner rather than a label, which is why it is cast
        // differently from the other *_we1 views.
        steelSpinner = (Spinner) findViewById(R.id.steel_we1);
        n_kg = (TextView) findViewById(R.id.n_kg);
        n_lb = (TextView) findViewById(R.id.n_lb);
        n_ton = (TextView) findViewById(R.id.n_ton);
        n_us_ton = (TextView) findViewById(R.id.n_us_ton);

        // Until one of the unit toggles is clicked, c21–c25 hold whatever text the layout gives
        // them, and the first calculations parse that text.
        c21 = ((TextView) findViewById(R.id.c21));
        c22 = ((TextView) findViewById(R.id.c22));
        c23 = ((TextView) findViewById(R.id.c23));
        c24 = ((TextView) findViewById(R.id.c24));
        c25 = ((TextView) findViewById(R.id.c25));
        TextView c26 = ((TextView) findViewById(R.id.c26));
        TextView c27 = ((TextView) findViewById(R.id.c27));
        m = ((TextView) findViewById(R.id.m));
        ft = ((TextView) findViewById(R.id.ft));
        yrd = ((TextView) findViewById(R.id.yrd));
        brass = ((TextView) findViewById(R.id.brass));
        admixture1 = ((EditText) findViewById(R.id.admixture));
        ev1 = ((EditText) findViewById(R.id.enter_value));
        ev2 = ((EditText) findViewById(R.id.enter_value2));
        ev3 = ((EditText) findViewById(R.id.enter_value3));
        ev4 = ((EditText) findViewById(R.id.enter_value4));
        ev5 = ((EditText) findViewById(R.id.enter_value55));
        cement1 = ((EditText) findViewById(R.id.cement));
        sand1 = ((EditText) findViewById(R.id.sand));
        aggregate1 = ((EditText) findViewById(R.id.aggregate));
        cement_bag_weight = ((EditText) findViewById(R.id.cement_bag_weight));
        dry_volume = ((EditText) findViewById(R.id.dry_volume));
        quantity = ((EditText) findViewById(R.id.quantity));
        cement_bag_price = ((EditText) findViewById(R.id.cement_bag_price));
        water_cement_ratio = ((EditText) findViewById(R.id.water_cement_ratio));
        shareText = (TextView) findViewById(R.id.share);
        calculate = (TextView) findViewById(R.id.calculate);
        print = (TextView) findViewById(R.id.print);
        // Row-1 label views. Only concrete_volume1 through cement_bag1 and concrete_weight1 are
        // kept as fields, because the share text needs them.
        concrete_volume1 = ((TextView) findViewById(R.id.concrete_volume1));
        cement_volume1 = ((TextView) findViewById(R.id.cement_volume1));
        sand_volume1 = ((TextView) findViewById(R.id.sand_volume1));
        aggregate_volume1 = ((TextView) findViewById(R.id.aggregate_volume1));
        water_volume1 = ((TextView) findViewById(R.id.water_volume1));
        cement_bag1 = ((TextView) findViewById(R.id.cement_bag1));
        TextView cement_bag_cost1 = ((TextView) findViewById(R.id.cement_bag_cost1));
        TextView concrete_cost1 = ((TextView) findViewById(R.id.concrete_cost1));
        concrete_weight1 = ((TextView) findViewById(R.id.concrete_weight1));
        TextView concrete_dry_volume1 = ((TextView) findViewById(R.id.concrete_dry_volume1));
        TextView cement_weight1 = ((TextView) findViewById(R.id.cement_weight1));

        concrete_volume2 = ((TextView) findViewById(R.id.concrete_volume2));
        cement_volume2 = ((TextView) findViewById(R.id.cement_volume2));
        sand_volume2 = ((TextView) findViewById(R.id.sand_volume2));
        aggregate_volume2 = ((TextView) findViewById(R.id.aggregate_volume2));
        water_volume2 = ((TextView) findViewById(R.id.water_volume2));
        cement_bag2 = ((TextView) findViewById(R.id.cement_bag2));
        cement_bag_cost2 = ((TextView) findViewById(R.id.cement_bag_cost2));
        concrete_cost2 = ((TextView) findViewById(R.id.concrete_cost2));
        concrete_weight2 = ((TextView) findViewById(R.id.concrete_weight2));
        concrete_dry_volume2 = ((TextView) findViewById(R.id.concrete_dry_volume2));
        cement_weight2 = ((TextView) findViewById(R.id.cement_weight2));

        concrete_volume3 = ((TextView) findViewById(R.id.concrete_volume3));
        cement_volume3 = ((TextView) findViewById(R.id.cement_volume3));
        sand_volume3 = ((TextView) findViewById(R.id.sand_volume3));
        aggregate_volume3 = ((TextView) findViewById(R.id.aggregate_volume3));
        water_volume3 = ((TextView) findViewById(R.id.water_volume3));
        cement_bag3 = ((TextView) findViewById(R.id.cement_bag3));
        cement_bag_cost3 = ((TextView) findViewById(R.id.cement_bag_cost3));
        concrete_cost3 = ((TextView) findViewById(R.id.concrete_cost3));
        concrete_weight3 = ((TextView) findViewById(R.id.concrete_weight3));
        concrete_dry_volume3 = ((TextView) findViewById(R.id.concrete_dry_volume3));
        cement_weight3 = ((TextView) findViewById(R.id.cement_weight3));
        spinner_grade = (Spinner) findViewById(R.id.spinner_grade);
        // Position 0 is a placeholder prompt; positions 1 to 6 map to the mix ratios in the
        // listener below, so list order and switch cases must stay aligned.
        ArrayList<String> grade = new ArrayList<String>();
        grade.add("Grade");
        grade.add("M5");
        grade.add("M7.5");
        grade.add("M10");
        grade.add("M15");
        grade.add("M20");
        grade.add("M25");
        ArrayAdapter<String> gr = new ArrayAdapter<String>(this,
                R.layout.spinner_item_black, grade);
        gr.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner_grade.setAdapter(gr);
        // Picking a grade overwrites the three mix-part fields and recalculates. The admixture
        // part is left as entered, so it still joins the ratio total.
        spinner_grade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerObj1 = parent.getItemAtPosition(position);
                switch (position) {
                    // Example: position 5 (M20) sets 1 : 1.5 : 3, so with no admixture the parts
                    // total 5.5 and cement takes 1/5.5 of the dry volume.
                    case 1:
                        cement1.setText("1");
                        sand1.setText("5");
                        aggregate1.setText("10");
                        calculate.performClick();
                        break;
                    case 2:
                        cement1.setText("1");
                        sand1.setText("4");
                        aggregate1.setText("8");
                        calculate.performClick();
                        break;
                    case 3:
                        cement1.setText("1");
                        sand1.setText("3");
                        aggregate1.setText("6");
                        calculate.performClick();
                        break;
                    case 4:
                        cement1.setText("1");
                        sand1.setText("2");
                        aggregate1.setText("4");
                        calculate.performClick();
                        break;
                    case 5:
                        cement1.setText("1");
                        sand1.setText("1.5");
                        aggregate1.setText("3");
                        calculate.performClick();
                        break;
                    case 6:
                        cement1.setText("1");
                        sand1.setText("1");
                        aggregate1.setText("2");
                        calculate.performClick();
                        break;
                }
            }

            // Nothing happens here, so the mix fields keep their last values when the selection is
            // cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Positions index the steel fraction array {0.008, 0.02} in the calculation, so this list
        // and that array must keep the same order and length.
        ArrayList<String> apple = new ArrayList<String>();
        apple.add("0.8 % Steel");
        apple.add("2 % Steel");
        ArrayAdapter<String> bohemian = new ArrayAdapter<String>(this,
                R.layout.spinner_item_black, apple);
        bohemian.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelSpinner.setAdapter(bohemian);
        // Recalculates whenever the steel fraction changes, and also on the spinner's initial
        // selection when it is first laid out.
        steelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calculate.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The order m, ft, yrd, inch, cm, mm must match the to_d array in the calculation, which
        // divides by the same factors at the same positions.
        spinner1 = (Spinner) findViewById(R.id.spinner_1);
        ArrayList<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("m");
        spinnerArray.add("ft");
        spinnerArray.add("yrd");
        spinnerArray.add("inch");
        spinnerArray.add("cm");
        spinnerArray.add("mm");
        ArrayAdapter<String> ab = new ArrayAdapter<String>(this,
                R.layout.spinner_item, spinnerArray);
        ab.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner1.setAdapter(ab);
        // A one-element array lets the anonymous listener below replace the preferences reference,
        // which a captured local variable could not do.
        final SharedPreferences[] mSharedPreference = {getSharedPreferences(
                "spinner1", MODE_PRIVATE)};
        int last_val1 = mSharedPreference[0].getInt("last_val1", 0);
        // The stored position is applied before the listener is attached. When the spinner is
        // first laid out, Android still delivers a selection callback, which rewrites the same
        // value and triggers a recalculation.
        spinner1.setSelection(last_val1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                mSharedPreference[0] = getSharedPreferences("spinner1",
                        MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mSharedPreference[0]
                        .edit();
                // Stores the position under last_val1 in the "spinner1" file, so the next launch
                // restores it.
                mEditor.putInt("last_val1", position);
                // commit() writes synchronously on the UI thread before the recalculation below
                // runs.
                mEditor.commit();
                calculate.performClick();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // spinner4 and spinner55 share adapter a2 with spinner2, so all three offer the same unit
        // list in the same order.
        spinner4 = (Spinner) findViewById(R.id.spinner_4);
        spinner55 = (Spinner) findViewById(R.id.spinner_55);
        spinner2 = (Spinner) findViewById(R.id.spinner_2);
        ArrayList<String> spinnerArray2 = new ArrayList<String>();
        spinnerArray2.add("m");
        spinnerArray2.add("ft");
        spinnerArray2.add("yrd");
        spinnerArray2.add("inch");
        spinnerArray2.add("cm");
        spinnerArray2.add("mm");
        ArrayAdapter<String> a2 = new ArrayAdapter<String>(this,
                R.layout.spinner_item, spinnerArray2);
        a2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner2.setAdapter(a2);
        // The shared list order must match to_b, to_h and to_h1 in the calculation.
        spinner4.setAdapter(a2);
        spinner55.setAdapter(a2);
        final SharedPreferences[] mSharedPreference2 = {getSharedPreferences(
                "spinner2", MODE_PRIVATE)};
        int last_val2 = mSharedPreference2[0].getInt("last_val2", 0);
        spinner2.setSelection(last_val2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                mSharedPreference2[0] = getSharedPreferences("spinner2",
                        MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mSharedPreference2[0]
                        .edit();
                mEditor.putInt("last_val2", position);
                mEditor.commit();
                calculate.performClick();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Height and the second width are stored in the same "spinner2" file as width but under
        // their own keys, so the three spinners remember their units independently.
        mSharedPreference2[0] = getSharedPreferences("spinner2", MODE_PRIVATE);
        int last_val4 = mSharedPreference2[0].getInt("last_val4", 0);
        spinner4.setSelection(last_val4);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                mSharedPreference2[0] = getSharedPreferences("spinner2",
                        MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mSharedPreference2[0]
                        .edit();
                mEditor.putInt("last_val4", position);
                mEditor.commit();
                calculate.performClick();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSharedPreference2[0] = getSharedPreferences("spinner2", MODE_PRIVATE);
        int last_val55 = mSharedPreference2[0].getInt("last_val55", 0);
        spinner55.setSelection(last_val55);
        spinner55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                mSharedPreference2[0] = getSharedPreferences("spinner2",
                        MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mSharedPreference2[0]
                        .edit();
                mEditor.putInt("last_val55", position);
                mEditor.commit();
                calculate.performClick();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // This list is reversed compared with the other length spinners (mm first, m last). Its
        // matching array to_c is reversed the same way, so the two must change together.
        spinner3 = (Spinner) findViewById(R.id.spinner_3);
        ArrayList<String> spinnerArray4 = new ArrayList<String>();
        spinnerArray4.add("mm");
        spinnerArray4.add("cm");
        spinnerArray4.add("inch");
        spinnerArray4.add("ft");
        spinnerArray4.add("yrd");
        spinnerArray4.add("m");
        ArrayAdapter<String> a4 = new ArrayAdapter<String>(this,
                R.layout.spinner_item, spinnerArray4);
        a4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner3.setAdapter(a4);
        final SharedPreferences[] mSharedPreference4 = {getSharedPreferences(
                "spinner3", MODE_PRIVATE)};
        // Position 0 here is mm, so a first launch reads the thickness in millimetres while the
        // other dimensions default to metres.
        int last_val3 = mSharedPreference4[0].getInt("last_val3", 0);
        spinner3.setSelection(last_val3);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                mSharedPreference4[0] = getSharedPreferences("spinner3",
                        MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mSharedPreference4[0]
                        .edit();
                mEditor.putInt("last_val3", position);
                mEditor.commit();
                calculate.performClick();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayList<String> vol_list = new ArrayList<String>();
        vol_list.add("per m\u00B3");
        vol_list.add("per ft\u00B3");
        vol_list.add("per yrd\u00B3");
        vol_list.add("per brass");
        ArrayAdapter<String> a5 = new ArrayAdapter<String>(this,
                R.layout.spinner_item, vol_list);
        a5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        SharedPreferences mSharedPreference3 = getSharedPreferences("spinner4",
                MODE_PRIVATE);
        mSharedPreference3.getInt("last_val4", 0);
        // The position chooses between the kg and lb entries of kvgkv in the calculation, and the
        // selected text is written into the cement-bag row label.
        spinner5 = (Spinner) findViewById(R.id.spinner_5);
        ArrayList<String> volume_unit_list = new ArrayList<String>();
        volume_unit_list.add("kg");
        volume_unit_list.add("lb");
        ArrayAdapter<String> data_adapter4 = new ArrayAdapter<String>(this,
                R.layout.spinner_item, volume_unit_list);
        data_adapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner5.setAdapter(data_adapter4);
        final SharedPreferences[] mSharedPreference5 = {getSharedPreferences("spinner5",
                MODE_PRIVATE)};
        int last_val5 = mSharedPreference5[0].getInt("last_val5", 0);
        spinner5.setSelection(last_val5);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                mSharedPreference5[0] = getSharedPreferences("spinner5",
                        MODE_PRIVATE);
                SharedPreferences.Editor mEditor5 = mSharedPreference5[0]
                        .edit();
                mEditor5.putInt("last_val5", position);
                mEditor5.commit();
                calculate.performClick();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Opens the rate dialog; any exception while building it is swallowed and no dialog
        // appears.
        TextView set_price = ((TextView) findViewById(R.id.set_price));
        set_price.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    showSetPriceDialog(Strip2_Concrete_Calculator.this);
                } catch (Exception e) {
                }
            }
        });
        // The one calculation path that every toggle, spinner and grade change reaches through
        // performClick(). The outer catch swallows every exception, so any parse failure (a lone
        // ".", a minus sign after the "0" prefix, non-numeric factor text) leaves the previous
        // results on screen unchanged.
        calculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    // Twelve fields are required. ev5 and cement_bag_price are not, because they
                    // are parsed with a "0" prefix and an empty one reads as 0.
                    if (ev1.getText().toString().equals("") || ev2.getText().toString().equals("") || ev3.getText().toString().equals("") || ev4.getText().toString().equals("") || cement1.getText().toString().equals("") || sand1.getText().toString().equals("")
                            || aggregate1.getText().toString().equals("") || cement_bag_weight.getText().toString().equals("") || dry_volume.getText().toString().equals("") || water_cement_ratio.getText().toString().equals("") || quantity.getText().toString().equals("") || admixture1.getText().toString().equals("")) {
                        // Only the first empty field in this order gets an error before returning.
                        // Quantity is checked before the dimensions, so with both quantity and ev1
                        // empty only quantity is flagged.
                        if (TextUtils.isEmpty(quantity.getText().toString())) {
                            quantity.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(ev1.getText().toString())) {
                            ev1.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(ev2.getText().toString())) {
                            ev2.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(ev3.getText().toString())) {
                            ev3.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(ev4.getText().toString())) {
                            ev4.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(cement1.getText().toString())) {
                            cement1.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(sand1.getText().toString())) {
                            sand1.setError("Enter Value");
                            return;
                        }
                        if (TextUtils.isEmpty(aggregate1.getText().toString())) {
                            aggregate1.setError("Enter Value");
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
                        if (TextUtils.isEmpty(admixture1.getText().toString())) {
                            admixture1.setError("Enter Value");
                            return;
                        }
                    } else {
                        // getCurrentFocus() can be null when no view has focus; the inner catch
                        // absorbs that so the calculation still runs.
                        try {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    0);
                        } catch (Exception e) {
                        }
                        String e1 = ev1.getText().toString();
                        String e2 = ev2.getText().toString();
                        String e3 = ev3.getText().toString();
                        String p11 = cement1.getText().toString();
                        String p22 = sand1.getText().toString();
                        String p33 = aggregate1.getText().toString();
                        // cb1 is reused for the cement-bag row label so the label echoes the bag
                        // weight exactly as typed.
                        String cb1 = cement_bag_weight.getText().toString();
                        String q = quantity.getText().toString();
                        String cb_rate = cement_bag_price.getText().toString();
                        String w = water_cement_ratio.getText().toString();
                        String dv = dry_volume.getText().toString();
                        String ad = admixture1.getText().toString();
                        // These positions index the conversion arrays below. s6 comes from
                        // spinner5 and selects the bag weight unit.
                        int s1 = spinner1.getSelectedItemPosition();
                        int s2 = spinner2.getSelectedItemPosition();
                        int s3 = spinner3.getSelectedItemPosition();
                        int s4 = spinner4.getSelectedItemPosition();
                        int s5 = spinner55.getSelectedItemPosition();
                        int s6 = spinner5.getSelectedItemPosition();

                        // Prefixing "0" turns an empty field into 0 and leaves a number unchanged
                        // ("1.5" becomes "01.5", still 1.5). A leading minus sign becomes "0-1.5",
                        // which does not parse.
                        double leng = Double.parseDouble("0" + ev1.getText().toString());
                        double wist = Double.parseDouble("0" + ev2.getText().toString());
                        double wc = Double.parseDouble("0" + ev3.getText().toString());
                        double hi = Double.parseDouble("0" + ev4.getText().toString());
                        double hi1 = Double.parseDouble("0" + ev5.getText().toString());
                        // Parsed without the prefix because the validation above has already
                        // required these fields to be non-empty.
                        double p1 = Double.parseDouble(cement1.getText().toString());
                        double p2 = Double.parseDouble(sand1.getText().toString());
                        double p3 = Double.parseDouble(aggregate1.getText().toString());
                        double cbw = Double.parseDouble(cement_bag_weight.getText().toString());
                        double dry = Double.parseDouble(dry_volume.getText().toString());
                        double qu = Double.parseDouble("0" + quantity.getText().toString());
                        double cbr = Double.parseDouble("0" + cement_bag_price.getText().toString());
                        double wc1 = Double.parseDouble(water_cement_ratio.getText().toString());
                        double ad11 = Double.parseDouble(admixture1.getText().toString());
                        // A rate missing from MyPrefsFile reads as 0, so its cost lines show 0
                        // until a rate is saved.
                        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile",
                                MODE_PRIVATE);
                        float savedConcreteRate = sharedPreferences.getFloat("s_concrete1", 0);
                        // Factors written as text by the volume toggles. c22 is parsed here but f1
                        // takes no part in the results.
                        double f = Double.valueOf(c21.getText().toString());
                        double f1 = Double.valueOf(c22.getText().toString()).doubleValue();
                        double f2 = Double.valueOf(c23.getText().toString());
                        // Units per metre; dividing an entered value by the factor at its spinner
                        // position yields metres.
                        double ret_ft = 3.28084;
                        double ret_yard = 1.09361;
                        double ret_cm = 100;
                        double ret_mm = 1000;
                        double ret_inch = 39.3701;
                        // each array converts the entered value from the unit at that spinner position to metres
                        double to_d[] = {leng, leng / ret_ft, leng / ret_yard, leng / ret_inch, leng / ret_cm, leng / ret_mm};
                        double to_b[] = {wist, wist / ret_ft, wist / ret_yard, wist / ret_inch, wist / ret_cm, wist / ret_mm};
                        // Matches spinner3's reversed list: position 0 divides by 1000 (mm) and
                        // position 5 returns the value unchanged (m).
                        double to_c[] = {wc / ret_mm, wc / ret_cm, wc / ret_inch, wc / ret_ft, wc / ret_yard, wc};
                        double to_h[] = {hi, hi / ret_ft, hi / ret_yard, hi / ret_inch, hi / ret_cm, hi / ret_mm};
                        double to_h1[] = {hi1, hi1 / ret_ft, hi1 / ret_yard, hi1 / ret_inch, hi1 / ret_cm, hi1 / ret_mm};
                        // With kg selected the bag weight is used as entered. With lb it is
                        // divided by 2.204, so a 110 lb bag counts as about 49.9 kg of cement.
                        double kvgkv[] = {cbw, cbw / 2.204};
                        double result = to_d[s1];
                        double result1 = to_b[s2];
                        double result2 = to_c[s3];
                        double result3 = to_h[s4];
                        double result4 = to_h1[s5];
                        // Two full-length walls of thickness T and height H: for L = 10 m, T = 0.3
                        // m and H = 1 m this is 10 × 2 × 0.3 × 1 = 6 m³.
                        double lengthWalls = result * 2 * result2 * result3;
                        // Two thicknesses are subtracted so the inner members span only the clear
                        // distance between the outer walls.
                        double pd1 = result2 * 2;
                        double innerWidth = result1 - pd1;
                        double innerLength = result - pd1;
                        // Volume in m³ times quantity. With L = 10, W = 6, T = 0.3, H = 1 and qu =
                        // 1: inner length 9.4, inner width 5.4, AB = 9.4×1×0.3 + 5.4×2×1×0.3 + 6 =
                        // 2.82 + 3.24 + 6 = 12.06. The second width from ev5 does not enter this
                        // formula.
                        double AB = ((innerLength * result3 * result2) + ((innerWidth * 2 * result3 * result2) + lengthWalls)) * qu;
                        // Converts to the display unit through c21: 12.06 with the m toggle, 12.06
                        // × 35.315 ≈ 425.9 with ft.
                        double pd2 = AB * f;
                        // DecimalFormat "#,###.##" keeps at most two decimals with grouping and
                        // uses the device locale's separators, so 4862.592 shows as 4,862.59 in an
                        // English locale.
                        concrete_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd2)));
                        // The dry factor is taken as entered: with 1.54, 12.06 wet becomes 18.57
                        // dry, in the same display unit as pd2.
                        double pd21 = dry * pd2;
                        concrete_dry_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd21)));
                        // The admixture part joins the ratio total, so a nonzero admixture shrinks
                        // every other share. With 1 : 1.5 : 3 and admixture 0 the total is 5.5;
                        // with admixture 0.5 it is 6.
                        double p44 = p1 + p2 + p3 + ad11;
                        // Cement share of the dry volume: 18.57 / 5.5 ≈ 3.38 in the display unit.
                        double pd3 = (pd21 * (p1 / p44));
                        cement_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd3)));
                        double dryAB = dry * AB;
                        // Built from the metric dryAB rather than pd21, so the base cement weight
                        // does not depend on the volume toggle: 18.5724 / 5.5 × 1440 ≈ 4862.59.
                        // The toggle's c23 factor is applied only when displaying it.
                        double cw = (p1 / p44) * dryAB * 1440;
                        cement_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cw * f2)));
                        double pd5 = (pd21 * (p2 / p44));
                        sand_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd5)));
                        double pd6 = (pd21 * (p3 / p44));
                        aggregate_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd6)));
                        // Water equals cement weight times the water–cement ratio: 4862.59 × 0.5 ≈
                        // 2431.30, labelled in litres.
                        double vw = cw * wc1;
                        water_volume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(vw)));
                        water_volume3.setText("Liter");
                        // Bags are the metric cement weight divided by the bag weight: 4862.59 /
                        // 50 ≈ 97.25 bags. Fractions are kept, not rounded up.
                        double ar = cw / kvgkv[s6];
                        cement_bag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(ar)));
                        cement_bag3.setText("bags");
                        String yum = spinner5.getSelectedItem().toString();
                        cement_bag1.setText("Cement bags (" + cb1 + " " + yum + ")");
                        // Bag cost is bags times the price typed on the main screen, not the bag
                        // rate saved in the dialog.
                        double ar1 = ar * cbr;
                        cement_bag_cost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(ar1)));
                        cement_bag_cost3.setText("$");
                        // The concrete rate is applied to the metric volume AB, so the cost does
                        // not change when the display unit switches from m³ to ft³.
                        double jkl = savedConcreteRate * AB;
                        concrete_cost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(jkl)));
                        concrete_cost3.setText("$");
                        // This local double named c21 hides the TextView field c21 for the rest of
                        // the block; here it holds c24's area factor.
                        double c21 = Double.parseDouble(c24.getText().toString());
                        // A surface area in m² times quantity, shown in the concrete_weight row:
                        // with the example, 2×9.4×1 + 5.4×4×1 + 10×4×1 = 80.4. It also drives the
                        // formwork cost.
                        double aerw = (((2 * innerLength * result3) + ((innerWidth * 4 * result3) + (result * 4 * result3))) * qu);
                        concrete_weight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(c21 * aerw)));
                        double ff = Double.parseDouble(c25.getText().toString());
                        // Weights use the metric volumes times fixed per-m³ factors, then c25:
                        // 2400 × 12.06 = 28,944 in kg, or × 2.2046 ≈ 63,810 with lb selected.
                        concrete_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400 * AB * ff)));
                        // Cement weight here uses c25, while cement_weight2 above uses c23, so the
                        // two cement figures follow different toggles.
                        cement_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cw * ff)));
                        double pd51 = ((p2 / p44) * dryAB);
                        // Metric dry sand volume: 1.5 / 5.5 × 18.5724 ≈ 5.07 m³, times 1600 ≈
                        // 8,104 kg before c25.
                        sand_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600 * pd51 * ff)));
                        double pd61 = ((p3 / p44) * dryAB);
                        aggregate_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750 * pd61 * ff)));
                        // Admixture weight uses the same 1440 factor as cement, scaled by its own
                        // share of the ratio.
                        double kg = ad11 / p44 * dryAB * 1440 * ff;
                        admixture_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(kg)));
                        int val4 = steelSpinner.getSelectedItemPosition();
                        double sfw[] = {0.008, 0.02};
                        // Steel is a fraction of the metric concrete volume times 7850: 0.008 ×
                        // 12.06 × 7850 ≈ 757.4 kg before c25.
                        double sw = sfw[val4] * AB * 7850 * ff;
                        steel_we2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sw)));
                        // Same file as the concrete rate read above. Float rates are widened to
                        // double in each product below.
                        SharedPreferences s = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                        float s_bag = s.getFloat("s_bag1", 0);
                        float s_sand = s.getFloat("s_sand1", 0);
                        float s_aggregate = s.getFloat("s_aggregate1", 0);
                        float s_concrete = s.getFloat("s_concrete1", 0);
                        float s_formwork = s.getFloat("s_formwork1", 0);
                        float s_steel = s.getFloat("s_steel1", 0);

                        // All cost lines use metric quantities (m³ of concrete, sand and
                        // aggregate, m² of formwork, kg of steel), so the saved rates act on
                        // metric amounts whatever the unit toggles show.
                        double concrete_cost = s_concrete * AB;
                        concrete_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concrete_cost)));
                        double cement_cost = ar * s_bag;
                        cement_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cement_cost)));
                        double sand_cost = s_sand * pd51;
                        sand_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sand_cost)));
                        double aggregate_cost = s_aggregate * pd61;
                        aggregate_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregate_cost)));
                        double steel_cost = sfw[val4] * AB * 7850 * s_steel;
                        steel_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steel_cost)));
                        double formwork_cost = s_formwork * aerw;
                        formwork_co2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formwork_cost)));
                        // The currency is read back from a label set once in onCreate, so a symbol
                        // typed later shows only after the screen is recreated.
                        String currency = cement_co3.getText().toString();

                        // The total adds only the six dialog-rate costs; the bag cost from the
                        // typed bag price and concrete_cost2 are not part of it.
                        double total_cost1 = concrete_cost + cement_cost + sand_cost + aggregate_cost + steel_cost + formwork_cost;
                        total_cost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(total_cost1) + " " + currency));

                        // Lets the chart container grow to fit bars whose heights are set below.
                        RelativeLayout graphRL = (RelativeLayout) findViewById(R.id.graph_layout_design);

                        ViewGroup.LayoutParams layoutParams2 = graphRL.getLayoutParams();
                        layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                        // Each bar caption uses the volume unit word from concrete_volume3,
                        // wrapped in a black font tag.
                        String unit = colorize(concrete_volume3.getText().toString(), "#000000");
                        ((TextView) findViewById(R.id.line1_text)).setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd2) + " " + unit));
                        ((TextView) findViewById(R.id.line2_text)).setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd6) + " " + unit));
                        ((TextView) findViewById(R.id.line3_text)).setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd5) + " " + unit));
                        ((TextView) findViewById(R.id.line4_text)).setText(Html.fromHtml(new DecimalFormat("#,###.##").format(pd3) + " " + unit));

                        TextView fill11 = (TextView) findViewById(R.id.line1);
                        TextView fill12 = (TextView) findViewById(R.id.line2);
                        TextView fill13 = (TextView) findViewById(R.id.line3);
                        TextView fill14 = (TextView) findViewById(R.id.line4);
                        // All four volumes share the factor c21, so the bar proportions do not
                        // depend on the unit. Example: 12.06 + 3.38 + 5.07 + 10.13 ≈ 30.63;
                        // concrete is 39.4 %, giving 314 px of the roughly 800 px total. If every
                        // volume is 0, the percentages are NaN and the int cast makes each height
                        // 0.
                        double avm = pd2 + pd3 + pd5 + pd6;
                        double fill22 = (pd2 / avm) * 100;
                        double fill23 = (pd6 / avm) * 100;
                        double fill24 = (pd5 / avm) * 100;
                        double fill25 = (pd3 / avm) * 100;
                        layoutParams2 = fill11.getLayoutParams();
                        // The height is in raw pixels, so the bars occupy different physical sizes
                        // on screens of different density.
                        layoutParams2.height = (int) (fill22 * 8);
                        fill11.setLayoutParams(layoutParams2);
                        layoutParams2 = fill12.getLayoutParams();
                        layoutParams2.height = (int) (fill23 * 8);
                        fill12.setLayoutParams(layoutParams2);
                        layoutParams2 = fill13.getLayoutParams();
                        layoutParams2.height = (int) (fill24 * 8);
                        fill13.setLayoutParams(layoutParams2);
                        layoutParams2 = fill14.getLayoutParams();
                        layoutParams2.height = (int) (fill25 * 8);
                        fill14.setLayoutParams(layoutParams2);

                    }
                } catch (Exception e) {
                }
            }
        });
        // m is the default volume toggle: it is highlighted here, but its factors are written only
        // when clicked.
        m = ((TextView) findViewById(R.id.m));
        m.setBackgroundResource(R.color.sel_color44);
        m.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    m.setBackgroundResource(R.color.sel_color44);
                    ft.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // Metric factors: volumes, cement weight and area are shown unchanged; the "d"
                    // suffix is accepted by Java's double parsing.
                    c21.setText("1d");
                    c22.setText("1d");
                    c23.setText("1d");
                    c24.setText("1d");
                    concrete_dry_volume3.setText("m\u00B3");
                    cement_volume3.setText("m\u00B3");
                    sand_volume3.setText("m\u00B3");
                    aggregate_volume3.setText("m\u00B3");
                    concrete_volume3.setText("m\u00B3");
                    cement_weight3.setText("kg");
                    concrete_weight3.setText("m\u00B2");
                    calculate.performClick();

                } catch (Exception e) {
                }
            }
        });
        ft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    ft.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // Volume ×35.315 for ft³, cement weight ×2.20462 for lb, area ×10.7639 for
                    // ft².
                    c21.setText("35.315d");
                    c22.setText("3.281d");
                    c23.setText("2.20462d");
                    c24.setText("10.7639");
                    concrete_dry_volume3.setText("ft\u00B3");
                    cement_volume3.setText("ft\u00B3");
                    sand_volume3.setText("ft\u00B3");
                    aggregate_volume3.setText("ft\u00B3");
                    concrete_volume3.setText("ft\u00B3");
                    cement_weight3.setText("lb");
                    concrete_weight3.setText("ft\u00B2");
                    calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        yrd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    yrd.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    ft.setBackgroundResource(R.color.color44);
                    brass.setBackgroundResource(R.color.color44);
                    // Volume ×1.3075 for yd³ and area ×1.196 for yd², while cement weight stays in
                    // kg (factor 1).
                    c21.setText("1.3075d");
                    c22.setText("1.09361d");
                    c23.setText("1d");
                    c24.setText("1.196");
                    concrete_dry_volume3.setText("yrd\u00B3");
                    cement_volume3.setText("yrd\u00B3");
                    sand_volume3.setText("yrd\u00B3");
                    aggregate_volume3.setText("yrd\u00B3");
                    concrete_volume3.setText("yrd\u00B3");
                    cement_weight3.setText("kg");
                    concrete_weight3.setText("yrd\u00B2");
                    calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        brass.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    brass.setBackgroundResource(R.color.sel_color44);
                    m.setBackgroundResource(R.color.color44);
                    ft.setBackgroundResource(R.color.color44);
                    yrd.setBackgroundResource(R.color.color44);
                    // Volume is scaled by 0.353 and labelled brass, cement weight is scaled by
                    // 0.001 and labelled ton, and area stays unscaled in m².
                    c21.setText("0.353d");
                    c22.setText("1d");
                    c23.setText("0.001d");
                    c24.setText("1");
                    concrete_dry_volume3.setText("brass");
                    cement_volume3.setText("brass");
                    sand_volume3.setText("brass");
                    aggregate_volume3.setText("brass");
                    concrete_volume3.setText("brass");
                    cement_weight3.setText("ton");
                    concrete_weight3.setText("m\u00B2");
                    calculate.performClick();
                } catch (Exception e) {
                }
            }
        });
        // kg is highlighted at start, but c25 keeps the layout's text until a weight toggle is
        // clicked.
        n_kg.setBackgroundResource(R.color.sel_color44);
        n_kg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    n_kg.setBackgroundResource(R.color.sel_color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);
                    // Factor 1 leaves every weight-table value in kilograms.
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
            public void onClick(View v) {
                try {
                    n_lb.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);
                    // Every weight-table value is multiplied by 2.2046 and labelled lb.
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
            public void onClick(View v) {
                try {
                    n_ton.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_us_ton.setBackgroundResource(R.color.color44);
                    // Factor 0.001 turns kilograms into tonnes.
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
            public void onClick(View v) {
                try {
                    n_us_ton.setBackgroundResource(R.color.sel_color44);
                    n_kg.setBackgroundResource(R.color.color44);
                    n_lb.setBackgroundResource(R.color.color44);
                    n_ton.setBackgroundResource(R.color.color44);
                    // Every weight-table value is multiplied by 0.001102 and labelled US ton.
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
        EditText save_currency = ((EditText) findViewById(R.id.save_currency));
        final SharedPreferences sh2
                = PreferenceManager.getDefaultSharedPreferences(this);
        // Loads the symbol from the default preferences; it is empty until one has been typed.
        save_currency.setText(sh2.getString("save_currency_symbol", ""));
        save_currency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit commits the whole text to storage at once; the cost labels are not
            // refreshed here.
            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor mEditor5 = sh2.edit();
                mEditor5.putString("save_currency_symbol", s.toString());
                mEditor5.commit();
            }
        });
        // Copies the symbol into all six currency cells once; the total reads it back from
        // cement_co3.
        String currency = save_currency.getText().toString();
        concrete_co3.setText(currency);
        aggregate_co3.setText(currency);
        sand_co3.setText(currency);
        cement_co3.setText(currency);
        steel_co3.setText(currency);
        formwork_co3.setText(currency);
        shareText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Sharing needs only some inputs filled; the results are taken from the views
                    // as they stand, without recalculating.
                    if (ev1.getText().toString().equals("") || ev2.getText().toString().equals("") || cement1.getText().toString().equals("")
                            || sand1.getText().toString().equals("")
                            || aggregate1.getText().toString().equals("") || cement_bag_weight.getText().toString().equals("") || dry_volume.getText().toString().equals("") || water_cement_ratio.getText().toString().equals("")) {
                        Toast.makeText(Strip2_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Builds plain text from labels, raw inputs, selected unit names and the
                        // label–value–unit triples of seven result rows, ending with a store link
                        // built from this app's package name.
                        String tx =
                                text_name.getText().toString() + "\n" + lengthLabel.getText().toString() + " " + ev1.getText().toString()
                                        + " - " + spinner1.getSelectedItem().toString() + "\n" + widthLabel.getText().toString() + " " + ev2.getText().toString()
                                        + " - " + spinner2.getSelectedItem().toString() + "\n" + thickLabel.getText().toString() + " " + ev3.getText().toString()
                                        + " - " + spinner3.getSelectedItem().toString() + "\n" + heightLabel.getText().toString() + " " + ev4.getText().toString()
                                        + " - " + spinner4.getSelectedItem().toString() + "\n" + "Concrete ratio : " + cement1.getText().toString()
                                        + " : " + sand1.getText().toString() + " : " + aggregate1.getText().toString() + "\n" + "Quantity : " + quantity.getText().toString()
                                        + ", cement bag price : " + cement_bag_price.getText().toString() + ", water cement ratio " + water_cement_ratio.getText().toString()
                                        + "\n\t\t\t\tResults\t\t\n" + concrete_volume1.getText().toString() + " : " + concrete_volume2.getText().toString() + " - " + concrete_volume3.getText().toString() + ". \n"
                                        + cement_volume1.getText().toString() + " : " + cement_volume2.getText().toString() + " - " + cement_volume3.getText().toString() + ". \n"
                                        + sand_volume1.getText().toString() + " : " + sand_volume2.getText().toString() + " - " + sand_volume3.getText().toString() + ". \n"
                                        + aggregate_volume1.getText().toString() + " : " + aggregate_volume2.getText().toString() + " - " + aggregate_volume3.getText().toString() + ". \n"
                                        + water_volume1.getText().toString() + " : " + water_volume2.getText().toString() + " - " + water_volume3.getText().toString() + ". \n"
                                        + cement_bag1.getText().toString() + " : " + cement_bag2.getText().toString() + " - " + cement_bag3.getText().toString() + ". \n"
                                        + concrete_weight1.getText().toString() + " : " + concrete_weight2.getText().toString() + " - " + concrete_weight3.getText().toString()
                                        + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id="
                                        + getPackageName() + "\n\n";

                        // Sent without a chooser; if no app can handle ACTION_SEND, startActivity
                        // throws and the catch hides it.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, tx);
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Prints a snapshot of the on-screen results, guarded by the same partial input check as
        // sharing.
        print.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (ev1.getText().toString().equals("") || ev2.getText().toString().equals("") || cement1.getText().toString().equals("")
                            || sand1.getText().toString().equals("")
                            || aggregate1.getText().toString().equals("") || cement_bag_weight.getText().toString().equals("") || dry_volume.getText().toString().equals("") || water_cement_ratio.getText().toString().equals("")) {
                        Toast.makeText(Strip2_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    0);
                        } catch (Exception e) {
                        }
                        // The bitmap takes the view's current laid-out size; a view not yet
                        // measured has zero size, createBitmap throws, and nothing prints.
                        View pl = getWindow().getDecorView()
                                .findViewById(R.id.print_layout);
                        Bitmap bitmap = Bitmap.createBitmap(pl.getWidth(), pl.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(bitmap);
                        pl.draw(c);
                        PrintHelper p_b = new PrintHelper(
                                Strip2_Concrete_Calculator.this);
                        // SCALE_MODE_FIT scales the whole snapshot down to fit the page without
                        // cropping.
                        p_b.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                        p_b.printBitmap("Slab Concrete", bitmap);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Shows the toolbar's up arrow, which onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The up arrow closes this screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Every item, including home, still passes to the default handling after the check above.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Builds the rate dialog. It is filled from MyPrefsFile string keys ending in "2", while the
     * calculation reads float keys ending in "1". A missing key returns null.
     */
    public static void showSetPriceDialog(Strip2_Concrete_Calculator mainActivity3) {
        // A new Dialog is built on each call, so its fields are reloaded from storage every time
        // it opens.
        Dialog dialog = new Dialog(mainActivity3);
        dialog.setContentView(R.layout.set_price_layout);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heigth = ViewGroup.LayoutParams.MATCH_PARENT;
        EditText bag_rate = (EditText) dialog.findViewById(R.id.bag_rate);
        EditText sand_rate = (EditText) dialog.findViewById(R.id.sand_rate);
        EditText aggregate_rate = (EditText) dialog.findViewById(R.id.aggregate_rate);
        EditText formwork_rate = (EditText) dialog.findViewById(R.id.formwork_rate);
        EditText concrete_rate = (EditText) dialog.findViewById(R.id.concrete_rate);
        EditText settt_rate = (EditText) dialog.findViewById(R.id.steel_rate);
        // The activity passed in supplies the context for both the preference file and the
        // adapters.
        SharedPreferences s = mainActivity3.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        String sp_bag1 = s.getString("s_bag2", null);
        String sp_sand1 = s.getString("s_sand2", null);
        String sp_aggregate1 = s.getString("s_aggregate2", null);
        String sp_concrete1 = s.getString("s_concrete2", null);
        String sp_formwork1 = s.getString("s_formwork2", null);
        String sp_steel1 = s.getString("s_steel2", null);

        // A missing key gives null, and setText(null) leaves the field empty.
        bag_rate.setText(sp_bag1);
        sand_rate.setText(sp_sand1);
        aggregate_rate.setText(sp_aggregate1);
        formwork_rate.setText(sp_formwork1);
        concrete_rate.setText(sp_concrete1);
        settt_rate.setText(sp_steel1);
        Spinner sp_bag = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        Spinner sp_sand = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        Spinner sp_aggregate = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        Spinner sp_formwork = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        Spinner sp_concrete = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        Spinner sp_steel = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        TextView save_price = (TextView) dialog.findViewById(R.id.save_price);
        // Steel is priced by weight; this list goes only to sp_steel.
        ArrayList<String> vol_list = new ArrayList<String>();
        vol_list.add("per kg");
        vol_list.add("per lb");
        vol_list.add("per tonne");
        vol_list.add("per US ton");
        ArrayAdapter<String> a5 = new ArrayAdapter<String>(mainActivity3,
                R.layout.spinner_item, vol_list);
        a5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sp_steel.setAdapter(a5);
        // One volume list shared by the sand, aggregate and concrete rate spinners.
        ArrayList<String> arr_vol = new ArrayList<String>();
        arr_vol.add("per m\u00B3");
        arr_vol.add("per ft\u00B3");
        arr_vol.add("per yrd\u00B3");
        arr_vol.add("per brass");
        ArrayAdapter<String> ar = new ArrayAdapter<String>(mainActivity3,
                R.layout.spinner_item, arr_vol);
        ar.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Formwork is priced by area, so its spinner gets square units.
        ArrayList<String> y1_list = new ArrayList<String>();
        y1_list.add("per m\u00B2");
        y1_list.add("per ft\u00B2");
        y1_list.add("per yrd\u00B2");
        ArrayAdapter<String> a3 = new ArrayAdapter<String>(mainActivity3,
                R.layout.spinner_item, y1_list);
        a3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // The bag rate has one fixed unit.
        ArrayList<String> cb_list = new ArrayList<String>();
        cb_list.add("per bag");
        ArrayAdapter<String> ca = new ArrayAdapter<String>(mainActivity3,
                R.layout.spinner_item, cb_list);
        ca.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sp_bag.setAdapter(ca);
        sp_sand.setAdapter(ar);
        sp_aggregate.setAdapter(ar);
        sp_concrete.setAdapter(ar);
        sp_formwork.setAdapter(a3);
        // One-element array handed to each listener, so a listener can replace the preferences
        // reference that the others also see.
        SharedPreferences[] sh = {mainActivity3.getSharedPreferences("sp_sav1",
                MODE_PRIVATE)};
        // All six selections come from the "sp_sav1" file under keys sp_sav1 to sp_sav6, each
        // restored before its listener is attached.
        sp_bag.setSelection(sh[0].getInt("sp_sav1", 0));
        sp_bag.setOnItemSelectedListener(new Strip2Spinner1Listener(mainActivity3, sh));
        sh[0] = mainActivity3.getSharedPreferences("sp_sav1",
                MODE_PRIVATE);
        sp_sand.setSelection(sh[0].getInt("sp_sav2", 0));
        sp_sand.setOnItemSelectedListener(new Strip2SpinnerSave2Listener(mainActivity3, sh));
        sh[0] = mainActivity3.getSharedPreferences("sp_sav1",
                MODE_PRIVATE);
        sp_aggregate.setSelection(sh[0].getInt("sp_sav3", 0));
        sp_aggregate.setOnItemSelectedListener(new Strip2SpinnerSave3Listener(mainActivity3, sh));
        sh[0] = mainActivity3.getSharedPreferences("sp_sav1",
                MODE_PRIVATE);
        sp_formwork.setSelection(sh[0].getInt("sp_sav4", 0));
        sp_formwork.setOnItemSelectedListener(new Strip2SpinnerSave4Listener(mainActivity3, sh));
        sh[0] = mainActivity3.getSharedPreferences("sp_sav1",
                MODE_PRIVATE);
        sp_concrete.setSelection(sh[0].getInt("sp_sav5", 0));
        sp_concrete.setOnItemSelectedListener(new Strip2SpinnerSave5Listener(mainActivity3, sh));
        sh[0] = mainActivity3.getSharedPreferences("sp_sav1",
                MODE_PRIVATE);
        sp_steel.setSelection(sh[0].getInt("sp_sav6", 0));
        sp_steel.setOnItemSelectedListener(new Strip2SpinnerSave6Listener(mainActivity3, sh));

        // Receives every rate field and its unit spinner, so saving can pair each rate with its
        // chosen unit.
        save_price.setOnClickListener(new Strip2SaveListener(mainActivity3, sp_bag, sp_sand, sp_aggregate, sp_formwork, sp_concrete, sp_steel,
                bag_rate, sand_rate, aggregate_rate, formwork_rate, concrete_rate, settt_rate));
        Button btnDialog = (Button) dialog.findViewById(R.id.close);
        // The close button's listener gets both the activity and this dialog instance.
        btnDialog.setOnClickListener(new Strip2DialogDismisser(mainActivity3, dialog));
        // Both dimensions are MATCH_PARENT, so the dialog window fills the screen; the size is
        // applied after the content is set and before showing.
        dialog.getWindow().setLayout(width, heigth);
        dialog.show();
    }
}
