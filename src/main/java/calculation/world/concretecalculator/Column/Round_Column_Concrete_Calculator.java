/*
 * Estimates the concrete, cement, sand, aggregate, water, admixture, steel and formwork needed for
 * a batch of round columns, then prices them on a single Android screen. Input fields, unit
 * spinners and unit buttons all feed one click handler on calculateButton, and most of them end by
 * calling calculateButton.performClick(), so every result is recomputed in full from the current
 * inputs. The unit buttons store their conversion factors as text in views that the handler parses
 * back. Unit rates and spinner positions live in SharedPreferences, which the price dialog's
 * listeners also receive. Ad setup in onCreate chooses an interstitial or a banner, and back and
 * home navigation show the interstitial once it has loaded.
 */
package calculation.world.concretecalculator.Column;

import android.app.Dialog;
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

import app.column.ui.RoundColumnAdListener;
import app.column.ui.RoundColumnSpinner1Listener;
import app.column.ui.RoundColumnSpinner2Listener;
import app.column.ui.RoundColumnSpinner3Listener;
import app.column.ui.RoundColumnSpinner4Listener;
import app.column.ui.RoundColumnSpinner5Listener;
import app.column.ui.RoundColumnSpinner6Listener;
import app.column.ui.RoundSaveListener;
import app.column.ui.RoundDismissListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import calculation.world.concretecalculator.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import support.common.util.helpers.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds every view of the screen in public fields, and this activity instance is passed to the
 * listener classes from app.column.ui. Most result rows come in triples: the ...1 view is the row
 * caption, the ...2 view holds the computed number and the ...3 view holds the unit text. The
 * share text joins them as "caption : value - unit".
 */
public class Round_Column_Concrete_Calculator extends AppCompatActivity
{

    /**
     * Caption views that onCreate relabels for a round column; diameterLabel and heightLabel are
     * also copied into the shared summary.
     */
    public TextView diameterLabel ,heightLabel ,thicknessLabel, thicknessLabel2 ;
    public TextView totalCost , concreteResultCost2,concreteResultCost3,concreteVolume1,concreteVolume2,concreteVolume3,cementVolume1,cementVolume2,cementVolume3;
    public TextView sandVolume1,sandVolume2,sandVolume3,aggregateVolume1,aggregateVolume2,aggregateVolume3,waterVolume1,waterVolume2,waterVolume3,cementBag1,cementBag2,cementBag3,cementBagCost2,cementBagCost3;
    public TextView concreteWeight1,concreteWeight2,concreteWeight3,concreteDryVolume2,concreteDryVolume3,cementWeight2,cementWeight3;
    public TextView concreteCostRow2 ,concreteWeightCell2,concreteWeightCell3,cementWeightCell2,cementWeightCell3;
    public TextView sandWeightCell2,sandWeightCell3,cementCostRow2 ,cementCostRow3,sandCostRow2 ,sandCostRow3,aggregateWeightCell2,aggregateWeightCell3;
    public TextView aggregateCostRow2,aggregateCostRow3,steelWeightCell2,steelWeightCell3,steelCostRow2,steelCostRow3,admixtureWeightCell2,admixtureWeightCell3,formworkCostRow2 ,formworkCostRow3;
    /**
     * conversionFactor1 to conversionFactor5 double as storage. The unit buttons write numeric
     * text into them and the calculate handler parses it back with Double.valueOf or
     * Double.parseDouble, so their text must always stay a valid Java number literal such as
     * "35.315d" or "2.2046".
     */
    public TextView unitKgButton,unitLbButton,unitTonButton,unitUsTonButton ,conversionFactor1,concreteCostRow3,shareButton,printButton,conversionFactor2,conversionFactor3,conversionFactor4,conversionFactor5,titleText;
    public TextView meterUnitButton,ftUnitButton,yrdUnitButton,brassUnitButton;
    /**
     * Inputs read by the calculate handler. All of them except enterValue3, enterValue4 and
     * cementBagPrice must be non-empty before it computes anything. Those three are parsed with a
     * leading "0", so leaving one empty counts as zero.
     */
    public EditText enterValue,enterValue2,enterValue3,enterValue4,quantity,cementBagPrice,cement,sand,aggregate,cementBagWeight,admixture,waterCementRatio,dryVolume;
    /**
     * The positions of dimensionSpinner1, dimensionSpinner2 and dimensionSpinner3 index the
     * conversion arrays built in the calculate handler, and the weightUnitSpinner position indexes
     * the bag weight array. Each list's order must therefore match its array's order.
     */
    public Spinner weightUnitSpinner,gradeSpinner,steelPercentSpinner,dimensionSpinner1,dimensionSpinner2,dimensionSpinner3,dimensionSpinner4;
    /**
     * Collapsed to zero height in onCreate.
     */
    public LinearLayout hiddenLayout;
    public TextView calculateButton ;
    /**
     * Last item chosen in the grade spinner, including the "Grade" placeholder at position 0.
     */
    public Object selectedGrade;
    /**
     * onCreate creates at most one of interstitialAd and bannerAd, and the other stays null. This
     * is why back, home and onDestroy check for null before touching either one.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Opens a full-screen dialog for editing unit rates. It fills the six rate fields with the
     * string entries saved in "MyPrefsFile"; a key that was never saved yields null, which leaves
     * its field empty. It then restores each rate-unit spinner's last position from the "sp_sav1"
     * file and attaches listener objects to the spinners, the save label and the close button.
     * Because the method is static, it acts on the calculator passed in; the set_price click
     * handler in onCreate supplies that calculator.
     */
    public static void   showPriceDialog(final Round_Column_Concrete_Calculator calculator){

         final Dialog dialog = new Dialog(calculator);
         dialog.setContentView(R.layout.set_price_layout);
         final EditText bag_r = (EditText)dialog.findViewById(R.id.bag_rate);
         final EditText sand_r = (EditText)dialog.findViewById(R.id.sand_rate);
         final EditText aggregate_r = (EditText)dialog.findViewById(R.id.aggregate_rate);
         final EditText formwork_r = (EditText)dialog.findViewById(R.id.formwork_rate);
         final EditText concrete_r = (EditText)dialog.findViewById(R.id.concrete_rate);
         final EditText steel_r = (EditText)dialog.findViewById(R.id.steel_rate);

        // The dialog shows the string copies of the rates, under keys ending in 2. The calculate
        // handler reads float entries with keys ending in 1 from the same file.
        SharedPreferences preferences = calculator.getSharedPreferences("MyPrefsFile", calculator.MODE_PRIVATE);
        String b_rate = preferences.getString("s_bag2", null);
        String s_rate = preferences.getString("s_sand2",null);
        String a_rate = preferences.getString("s_aggregate2",null);
        String c_rate = preferences.getString("s_concrete2", null);
        String f_rate = preferences.getString("s_formwork2", null);
        String st_rate = preferences.getString("s_steel2", null);

        bag_r.setText(b_rate);
        sand_r.setText(s_rate);
        aggregate_r.setText(a_rate);
        formwork_r.setText(f_rate);
        concrete_r.setText(c_rate);
        steel_r.setText(st_rate);

        final Spinner b_spinner = (Spinner)dialog.findViewById(R.id.sp_bag_rate);
        final Spinner sand_spinner = (Spinner)dialog.findViewById(R.id.sp_sand_rate);
        final Spinner aggregate_spinner = (Spinner)dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner f_spinner = (Spinner)dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner c_spinner = (Spinner)dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner st_spinner = (Spinner)dialog.findViewById(R.id.sp_steel_rate);
        final TextView save = (TextView)dialog.findViewById(R.id.save_price);

        // Steel is priced per mass unit, cement per bag, formwork per area and the remaining
        // materials per volume, so the dialog builds four unit adapters.
        final ArrayList steel_units = CalcHelper.listOfFour("per kg","per lb","per tonne","per US ton");
        ArrayAdapter steel_adapter = new ArrayAdapter(calculator,R.layout.spinner_item,steel_units);
        steel_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        st_spinner.setAdapter(steel_adapter);

        final ArrayList volume_units = new ArrayList();
        volume_units.add("per m\u00b3");
        volume_units.add("per ft\u00b3");
        volume_units.add("per yrd\u00b3");
        volume_units.add("per brass");


        ArrayAdapter volume_adapter = new ArrayAdapter(calculator,R.layout.spinner_item,volume_units);
        volume_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);


        final ArrayList formwork_units = CalcHelper.listOfThree("per m\u00b2","per ft\u00b2","per yrd\u00b2");
        ArrayAdapter fromwork_adapter = new ArrayAdapter(calculator,R.layout.spinner_item,formwork_units);
        fromwork_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        final ArrayList bag_units = CalcHelper.listOfOne("per bag");
        ArrayAdapter bag_adapter = new ArrayAdapter(calculator,R.layout.spinner_item,bag_units);
        bag_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);


        // The sand, aggregate and concrete spinners share one adapter, so all three offer the same
        // four volume units in the same order.
        b_spinner.setAdapter(bag_adapter);
        sand_spinner.setAdapter(volume_adapter);
        aggregate_spinner.setAdapter(volume_adapter);
        c_spinner.setAdapter(volume_adapter);
        f_spinner.setAdapter(fromwork_adapter);

        // one holder is shared by all spinner listeners of the dialog
        final SharedPreferences[] shared = {calculator.getSharedPreferences("sp_sav1",calculator.MODE_PRIVATE)};
        // Each rate-unit spinner is restored from its own key (sp_sav1 to sp_sav6) in the
        // "sp_sav1" file. When nothing was stored the position defaults to 0, the first unit in
        // its list, and the selection is set before the spinner's listener is attached.
        int last_val1 = shared[0].getInt("sp_sav1",0);
        b_spinner.setSelection(last_val1);

        b_spinner.setOnItemSelectedListener(new RoundColumnSpinner1Listener(calculator,shared));
        shared[0] = calculator.getSharedPreferences("sp_sav1",calculator.MODE_PRIVATE);
        int last_val2 = shared[0].getInt("sp_sav2",0);

        sand_spinner.setSelection(last_val2);

        sand_spinner.setOnItemSelectedListener(new RoundColumnSpinner2Listener(calculator,shared));

        shared[0] = calculator.getSharedPreferences("sp_sav1",calculator.MODE_PRIVATE);
        int last_val3 = shared[0].getInt("sp_sav3",0);
        aggregate_spinner.setSelection(last_val3);

        aggregate_spinner.setOnItemSelectedListener(new RoundColumnSpinner3Listener(calculator,shared));

        shared[0] = calculator.getSharedPreferences("sp_sav1",calculator.MODE_PRIVATE);
        int last_val4 = shared[0].getInt("sp_sav4",0);
        f_spinner.setSelection(last_val4);

        f_spinner.setOnItemSelectedListener(new RoundColumnSpinner4Listener(calculator,shared));

        shared[0] = calculator.getSharedPreferences("sp_sav1",calculator.MODE_PRIVATE);
        int last_val5 = shared[0].getInt("sp_sav5",0);
        c_spinner.setSelection(last_val5);

        c_spinner.setOnItemSelectedListener(new RoundColumnSpinner5Listener(calculator,shared));

        shared[0] = calculator.getSharedPreferences("sp_sav1",calculator.MODE_PRIVATE);
        int last_val6 = shared[0].getInt("sp_sav6",0);
        st_spinner.setSelection(last_val6);

        st_spinner.setOnItemSelectedListener(new RoundColumnSpinner6Listener(calculator,shared));

        // The save listener receives all six unit spinners and all six rate fields together.
        save.setOnClickListener(new RoundSaveListener(calculator, b_spinner, sand_spinner, aggregate_spinner, f_spinner, c_spinner, st_spinner,bag_r, sand_r, aggregate_r, formwork_r, concrete_r, steel_r));

        Button close = (Button)dialog.findViewById(R.id.close);
        close.setOnClickListener(new RoundDismissListener(calculator, dialog));

        // Setting the window to MATCH_PARENT in both directions makes the dialog cover the screen
        // instead of wrapping its content; this is done just before show().
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
   }

   /**
    * Builds an HTML font tag for Html.fromHtml from five pieces joined in order. For example, str
    * "m³" with color "#000000" gives <font color=#000000>m³</font>. The calculate handler uses it
    * to colour the volume unit in the chart captions.
    */
   public static String wrapInFontColor(String str, String color) {
        return CalcHelper.concatFive("<font color=",color,">",str,"</font>");
   }

  /**
   * Builds the whole screen. It chooses the ad format, binds every view, fills the spinners and
   * restores their saved positions, attaches listeners that all lead to the calculate handler, and
   * restores the currency symbol. The listeners read fields such as calculateButton only when they
   * run, so those fields must be bound before any selection or click can happen.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.concrete_calculation_design);
    // Starts the screen with the soft keyboard hidden.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
    toolbar.setBackgroundColor(Color.parseColor("#3598db"));
    // The stored "duration" entry is the time of the last interstitial. When it is missing, the
    // default on the next line acts as if one had been shown ad_time1 seconds ago.
    SharedPreferences pref = getSharedPreferences("PREFERENCE",MODE_PRIVATE);
        /*first time when you install app it will take default value*/
    long last_duration = pref.getLong("duration",System.currentTimeMillis()-TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
    // Example: with ad_time2 set to 120 seconds, opening the screen 90 s after the last
    // interstitial loads a banner, while opening it 150 s after loads an interstitial. On the
    // first run the elapsed time is about ad_time1, so the first visit gets an interstitial only
    // when ad_time1 exceeds ad_time2. Both string resources must parse as long values, or
    // parseLong throws.
    long duration = System.currentTimeMillis() - last_duration;
    long interval = TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)));
        /*here we are checking if it is time for the interstitial ad
         * if its true it will load it & set current time as last_duration
         * else it will load banner ad */
    if (duration > interval)
    {
      // The timestamp is written before the ad loads, so the waiting interval restarts even when
      // loading then fails.
      getSharedPreferences("PREFERENCE",MODE_PRIVATE).edit().putLong("duration",System.currentTimeMillis()).apply();
      this.interstitialAd = new InterstitialAd(this,getString(R.string.interstitial_ad_uit));
      // Loading is asynchronous. The ad is shown later, from onBackPressed or the home button,
      // only after isAdLoaded() returns true.
      this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new RoundColumnAdListener(this)).build());
    }
    else
    {
      // Banner path: the ad view is created in code and added to banner_container before it loads.
      this.bannerAd = new AdView(this,getString(R.string.banner_unit1),AdSize.BANNER_HEIGHT_50);
      ((LinearLayout)findViewById(R.id.banner_container)).addView(this.bannerAd);
      this.bannerAd.loadAd();
    }
    this.hiddenLayout = ((LinearLayout)findViewById(R.id.l3));
    // A height of zero hides this section while keeping it in the layout.
    this.hiddenLayout.getLayoutParams().height = 0;
    // The generic captions a to d are renamed as diameter, height and two thickness labels.
    this.diameterLabel = ((TextView)findViewById(R.id.a));
    this.diameterLabel.setText("Diameter d :");
    this.heightLabel = ((TextView)findViewById(R.id.b));
    this.heightLabel.setText("Height H:");
    this.thicknessLabel = ((TextView)findViewById(R.id.c));
    this.thicknessLabel.setText("Thickness t :");
    this.thicknessLabel2 = ((TextView)findViewById(R.id.d));
    this.thicknessLabel2.setText("Thickness t :");
    ((ImageView)findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.round_column2);
    titleText = (TextView)findViewById(R.id.text_name);
    titleText.setText("Round Column");
    totalCost = ((TextView)findViewById(R.id.total_cost));
    TextView concreteCell2 = ((TextView)findViewById(R.id.concrete_we1));
    concreteWeightCell2 = ((TextView)findViewById(R.id.concrete_we2));
    concreteWeightCell3 = ((TextView)findViewById(R.id.concrete_we3));
    TextView cementCell2 = ((TextView)findViewById(R.id.cement_we1));
    cementWeightCell2 = ((TextView)findViewById(R.id.cement_we2));
    cementWeightCell3 = ((TextView)findViewById(R.id.cement_we3));
    TextView sandCell2 = ((TextView)findViewById(R.id.sand_we1));
    sandWeightCell2 = ((TextView)findViewById(R.id.sand_we2));
    sandWeightCell3 = ((TextView)findViewById(R.id.sand_we3));
    TextView aggregateCell2 = ((TextView)findViewById(R.id.aggregate_we1));
    aggregateWeightCell2 = ((TextView)findViewById(R.id.aggregate_we2));
    aggregateWeightCell3 = ((TextView)findViewById(R.id.aggregate_we3));
    steelWeightCell2 = ((TextView)findViewById(R.id.steel_we2));
    steelWeightCell3 = ((TextView)findViewById(R.id.steel_we3));
    TextView admixtureCell2 = ((TextView)findViewById(R.id.admixture_we1));
    admixtureWeightCell2 = ((TextView)findViewById(R.id.admixture_we2));
    admixtureWeightCell3 = ((TextView)findViewById(R.id.admixture_we3));
    TextView concreteCell3 = ((TextView)findViewById(R.id.concrete_co1));
    concreteCostRow2 = ((TextView)findViewById(R.id.concrete_co2));
    concreteCostRow3 = ((TextView)findViewById(R.id.concrete_co3));
    TextView cementCell3 = ((TextView)findViewById(R.id.cement_co1));
    cementCostRow2 = ((TextView)findViewById(R.id.cement_co2));
    cementCostRow3 = ((TextView)findViewById(R.id.cement_co3));

    TextView sandCell3 = ((TextView)findViewById(R.id.sand_co1));
    sandCostRow2 = ((TextView)findViewById(R.id.sand_co2));
    sandCostRow3 = ((TextView)findViewById(R.id.sand_co3));

    TextView aggregateCell3 = ((TextView)findViewById(R.id.aggregate_co1));
    aggregateCostRow2 = ((TextView)findViewById(R.id.aggregate_co2));
    aggregateCostRow3 = ((TextView)findViewById(R.id.aggregate_co3));

    TextView steelCell3 = ((TextView)findViewById(R.id.steel_co1));
    steelCostRow2 = ((TextView)findViewById(R.id.steel_co2));
    steelCostRow3 = ((TextView)findViewById(R.id.steel_co3));

    TextView formworkCell3 = ((TextView)findViewById(R.id.formwork_co1));
    formworkCostRow2 = ((TextView)findViewById(R.id.formwork_co2));
    formworkCostRow3 = ((TextView)findViewById(R.id.formwork_co3));

    // steel_we1 is a spinner rather than a text cell; it holds the steel percentage choice inside
    // the weight table.
    steelPercentSpinner = ((Spinner)findViewById(R.id.steel_we1));

    // Weight-unit buttons; each one sets conversionFactor5 and the unit text of the six weight
    // rows.
    unitKgButton = ((TextView)findViewById(R.id.n_kg));
    unitLbButton = ((TextView)findViewById(R.id.n_lb));
    unitTonButton = ((TextView)findViewById(R.id.n_ton));
    unitUsTonButton = ((TextView)findViewById(R.id.n_us_ton));
    // c21 to c25 carry conversion factors as text; the volume and weight buttons below set their
    // values.
    conversionFactor1 = ((TextView)findViewById(R.id.c21));
    conversionFactor2 = ((TextView)findViewById(R.id.c22));
    conversionFactor3 = ((TextView)findViewById(R.id.c23));
    conversionFactor4 = ((TextView)findViewById(R.id.c24));
    conversionFactor5 = ((TextView)findViewById(R.id.c25));
    TextView conversionCell6 = ((TextView)findViewById(R.id.c26));
    TextView conversionCell7 = ((TextView)findViewById(R.id.c27));

    // Volume-unit buttons; each one sets conversionFactor1 to conversionFactor4 and the volume,
    // cement-weight and area unit labels.
    meterUnitButton = (TextView)findViewById(R.id.m);
    ftUnitButton = (TextView)findViewById(R.id.ft);
    yrdUnitButton = (TextView)findViewById(R.id.yrd);
    brassUnitButton = (TextView)findViewById(R.id.brass);

    admixture = ((EditText)findViewById(R.id.admixture));
    enterValue = ((EditText)findViewById(R.id.enter_value));
    enterValue2 = ((EditText)findViewById(R.id.enter_value2));
    enterValue3 = ((EditText)findViewById(R.id.enter_value3));
    enterValue4 = ((EditText)findViewById(R.id.enter_value4));
    cement = ((EditText)findViewById(R.id.cement));
    sand = ((EditText)findViewById(R.id.sand));
    aggregate = ((EditText)findViewById(R.id.aggregate));
    cementBagWeight = ((EditText)findViewById(R.id.cement_bag_weight));
    dryVolume = ((EditText)findViewById(R.id.dry_volume));
    quantity = ((EditText)findViewById(R.id.quantity));
    cementBagPrice = ((EditText)findViewById(R.id.cement_bag_price));
    waterCementRatio = ((EditText)findViewById(R.id.water_cement_ratio));

    shareButton = (TextView)findViewById(R.id.share);
    calculateButton = (TextView)findViewById(R.id.calculate);
    printButton = (TextView)findViewById(R.id.print);

    concreteVolume1 = (TextView)findViewById(R.id.concrete_volume1);
    cementVolume1 = (TextView)findViewById(R.id.cement_volume1);
    sandVolume1 = (TextView)findViewById(R.id.sand_volume1);
    aggregateVolume1 = (TextView)findViewById(R.id.aggregate_volume1);
    waterVolume1 = (TextView)findViewById(R.id.water_volume1);
    cementBag1 = (TextView)findViewById(R.id.cement_bag1);
    TextView cementBagCost1 = (TextView)findViewById(R.id.cement_bag_cost1);
    TextView concreteResultCost1 = (TextView)findViewById(R.id.concrete_cost1);
    concreteWeight1 = (TextView)findViewById(R.id.concrete_weight1);
    TextView concreteDryVolume1 = (TextView)findViewById(R.id.concrete_dry_volume1);
    TextView cementWeight1 = (TextView)findViewById(R.id.cement_weight1);
    concreteVolume2 = (TextView)findViewById(R.id.concrete_volume2);
    cementVolume2 = (TextView)findViewById(R.id.cement_volume2);
    sandVolume2 = (TextView)findViewById(R.id.sand_volume2);
    aggregateVolume2 = (TextView)findViewById(R.id.aggregate_volume2);
    waterVolume2 = (TextView)findViewById(R.id.water_volume2);
    cementBag2 = (TextView)findViewById(R.id.cement_bag2);
    cementBagCost2 = (TextView)findViewById(R.id.cement_bag_cost2);
    concreteResultCost2 = (TextView)findViewById(R.id.concrete_cost2);
    concreteWeight2 = (TextView)findViewById(R.id.concrete_weight2);
    concreteDryVolume2 = (TextView)findViewById(R.id.concrete_dry_volume2);
    cementWeight2 = (TextView)findViewById(R.id.cement_weight2);
    concreteVolume3 = (TextView)findViewById(R.id.concrete_volume3);
    cementVolume3 = (TextView)findViewById(R.id.cement_volume3);
    sandVolume3 = (TextView)findViewById(R.id.sand_volume3);
    aggregateVolume3 = (TextView)findViewById(R.id.aggregate_volume3);
    waterVolume3 = (TextView)findViewById(R.id.water_volume3);
    cementBag3 = (TextView)findViewById(R.id.cement_bag3);
    cementBagCost3 = (TextView)findViewById(R.id.cement_bag_cost3);
    concreteResultCost3 = (TextView)findViewById(R.id.concrete_cost3);
    concreteWeight3 = (TextView)findViewById(R.id.concrete_weight3);
    concreteDryVolume3 = (TextView)findViewById(R.id.concrete_dry_volume3);
    cementWeight3 = (TextView)findViewById(R.id.cement_weight3);
    // Position 0 is a "Grade" placeholder, and positions 1 to 6 are M5 to M25, matching the switch
    // cases in the listener below.
    this.gradeSpinner = ((Spinner)findViewById(R.id.spinner_grade));
    ArrayList gradeList = CalcHelper.listOfFive("Grade","M5","M7.5","M10","M15");
    gradeList.add("M20");
    gradeList.add("M25");
    ArrayAdapter gradeAdapter = new ArrayAdapter(this,R.layout.spinner_item_black,gradeList);
    gradeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    this.gradeSpinner.setAdapter(gradeAdapter);
    this.gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      // Writes the cement, sand and aggregate parts for the chosen grade, then recalculates.
      // Example: position 4 (M15) writes 1 : 2 : 4. Position 0 falls to default, which still
      // stores the placeholder in selectedGrade but leaves the mix fields and the results
      // unchanged.
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
      {
        Object x = adapterView.getItemAtPosition(i);
        selectedGrade = x;
        switch (i)
        {
        default:
          return;
        case 1:

          // The parts are written before performClick so that the calculation reads the new mix.
          cement.setText("1");
          sand.setText("5");
          aggregate.setText("10");
          calculateButton.performClick();
          return;
        case 2:

          cement.setText("1");
          sand.setText("4");
          aggregate.setText("8");
          calculateButton.performClick();
          return;
        case 3:

          cement.setText("1");
          sand.setText("3");
          aggregate.setText("6");
          calculateButton.performClick();
          return;
        case 4:

          cement.setText("1");
          sand.setText("2");
          aggregate.setText("4");
          calculateButton.performClick();
          return;
        case 5:

          cement.setText("1");
          sand.setText("1.5");
          aggregate.setText("3");
          calculateButton.performClick();
          return;
        case 6:

          cement.setText("1");
          sand.setText("1");
          aggregate.setText("2");
          calculateButton.performClick();
          return;
        }
      }

      public void onNothingSelected(AdapterView<?> adapterView) {}
    });
    // Two steel percentages. Positions 0 and 1 index the array e in the calculate handler, so any
    // entry added here needs a matching entry there.
    ArrayList percentValue = new ArrayList();
    percentValue.add("2 % Steel");
    percentValue.add("2.5 % Steel");
    ArrayAdapter mAdapter4 = new ArrayAdapter(this,R.layout.spinner_item_black,percentValue);
    mAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
    this.steelPercentSpinner.setAdapter(mAdapter4);
    steelPercentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      // Recalculates on every change; the handler reads the spinner position itself.
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
      {
        calculateButton.performClick();
      }

      public void onNothingSelected(AdapterView<?> adapterView) {}
    });
    this.dimensionSpinner1 = ((Spinner)findViewById(R.id.spinner_1));
    // Length units for the diameter. Positions map to dimensionValues1 in the calculate handler: 0
    // m, 1 ft, 2 yrd, 3 inch, 4 cm, 5 mm.
    ArrayList unitList1 = CalcHelper.listOfFive("m","ft","yrd","inch","cm");
    unitList1.add("mm");
    ArrayAdapter unitAdapter1 = new ArrayAdapter(this,R.layout.spinner_item,unitList1);
    unitAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
    this.dimensionSpinner1.setAdapter(unitAdapter1);
    // Restores the last diameter unit from the "spinner1" file, defaulting to position 0 (m).
    SharedPreferences shared5 = this.getSharedPreferences("spinner1",this.MODE_PRIVATE);
    int m1 = shared5.getInt("last_val1",0);
    this.dimensionSpinner1.setSelection(m1);
    this.dimensionSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      // Saves the new position under "last_val1" before recalculating, so the choice survives the
      // next visit.
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
      {
        SharedPreferences shared5 = getSharedPreferences("spinner1",MODE_PRIVATE);
        CalcHelper.saveInt(shared5,"last_val1",i);
        calculateButton.performClick();
      }

      public void onNothingSelected(AdapterView<?> adapterView) {}
    });
    // dimensionSpinner2 (height) and dimensionSpinner4 share one adapter and one preferences file,
    // "spinner2"; they are told apart by the keys "last_val2" and "last_val4".
    dimensionSpinner4 = ((Spinner)findViewById(R.id.spinner_4));
    dimensionSpinner2 = ((Spinner)findViewById(R.id.spinner_2));

    ArrayList unitList2 = CalcHelper.listOfFive("m","ft","yrd","inch","cm");
    unitList2.add("mm");
    ArrayAdapter unitAdapter2 = new ArrayAdapter(this,R.layout.spinner_item,unitList2);
    unitAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
    dimensionSpinner2.setAdapter(unitAdapter2);
    dimensionSpinner4.setAdapter(unitAdapter2);
    // Restores the height unit, defaulting to position 0 (m).
    SharedPreferences shared1 = this.getSharedPreferences("spinner2",this.MODE_PRIVATE);
    int m2 = shared1.getInt("last_val2",0);
    dimensionSpinner2.setSelection(m2);
    dimensionSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
      {
        // Saves the height unit under "last_val2" and recalculates.
        SharedPreferences shared1 = getSharedPreferences("spinner2",MODE_PRIVATE);
        CalcHelper.saveInt(shared1,"last_val2",i);
        calculateButton.performClick();
      }

      public void onNothingSelected(AdapterView<?> adapterView) {}
    });
    // Reads the same "spinner2" file as the height spinner, but under its own key.
    SharedPreferences shared2 = this.getSharedPreferences("spinner2",this.MODE_PRIVATE);
    int m4 = shared2.getInt("last_val4",0);
    dimensionSpinner4.setSelection(m4);
    dimensionSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
      {
        // Saves under "last_val4" in "spinner2" and recalculates.
        SharedPreferences shared2 = getSharedPreferences("spinner2",MODE_PRIVATE);
        CalcHelper.saveInt(shared2,"last_val4",i);
        calculateButton.performClick();
      }

      public void onNothingSelected(AdapterView<?> adapterView) {}
    });
    dimensionSpinner3 = ((Spinner)findViewById(R.id.spinner_3));
    // Thickness units run in the reverse order, mm first, and dimensionValues3 follows the same
    // order. Position 0 therefore turns millimetres into metres by dividing by 1000.
    ArrayList unitList3 = CalcHelper.listOfFive("mm","cm","inch","ft","yrd");
    unitList3.add("m");
    ArrayAdapter unitAdapter3 = new ArrayAdapter(this,R.layout.spinner_item,unitList3);
    unitAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
    dimensionSpinner3.setAdapter(unitAdapter3);
    SharedPreferences shared3 = this.getSharedPreferences("spinner3",this.MODE_PRIVATE);
    int m3 = shared3.getInt("last_val3",0);
    dimensionSpinner3.setSelection(m3);
    dimensionSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
      {
        // Saves under "last_val3" in "spinner3" and recalculates.
        SharedPreferences shared3 = getSharedPreferences("spinner3",MODE_PRIVATE);
        CalcHelper.saveInt(shared3,"last_val3",i);
        calculateButton.performClick();
      }

      public void onNothingSelected(AdapterView<?> adapterView) {}
    });
    ArrayList unitList4 = new ArrayList();
    unitList4.add("per m\u00b3");
    unitList4.add("per ft\u00b3");
    unitList4.add("per yrd\u00b3");
    unitList4.add("per brass");
    ArrayAdapter unitAdapter4 = new ArrayAdapter(this,R.layout.spinner_item,unitList4);
    unitAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
    SharedPreferences shared = this.getSharedPreferences("spinner4",this.MODE_PRIVATE);
    int m5 = shared.getInt("last_val4",0);
    // Bag-weight unit: position 0 is kg and position 1 is lb. The position indexes bagWeightValues
    // in the calculate handler, and the item's text appears in the cement bag caption.
    this.weightUnitSpinner = ((Spinner)findViewById(R.id.spinner_5));
    ArrayList unitList5 = CalcHelper.listOfTwo("kg","lb");
    ArrayAdapter unitAdapter5 = new ArrayAdapter(this,R.layout.spinner_item,unitList5);
    unitAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
    this.weightUnitSpinner.setAdapter(unitAdapter5);
    SharedPreferences shared6 = this.getSharedPreferences("spinner5",this.MODE_PRIVATE);
    int m6 = shared6.getInt("last_val5",0);
    this.weightUnitSpinner.setSelection(m6);
    this.weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
      {
        // Saves under "last_val5" in "spinner5" and recalculates.
        SharedPreferences shared6 = getSharedPreferences("spinner5",MODE_PRIVATE);
        CalcHelper.saveInt(shared6,"last_val5",position);
        calculateButton.performClick();
      }

      public void onNothingSelected(AdapterView<?> param1) {}
    });
    ((TextView)findViewById(R.id.set_price)).setOnClickListener(new View.OnClickListener()
    {
      // Opens the price dialog. Any exception thrown while building it is caught, and the click
      // then does nothing.
      public void onClick(View v)
      {
        try
        {
          showPriceDialog(Round_Column_Concrete_Calculator.this);
        }
        catch (Exception e) {}
      }
    });
    this.calculateButton.setOnClickListener(new View.OnClickListener()
    {
      // Checks the inputs, converts every dimension to metres and derives the column volume in
      // cubic metres. It then fills the volume rows in the chosen volume unit, the weight rows in
      // the chosen weight unit and the cost rows from saved rates, and finally sizes the four
      // chart bars. The whole body sits inside one try block, so a parse failure stops it part-way
      // and any rows not yet reached keep their old text.
      public void onClick(View v)
      {
        try
        {
          // Quantity and admixture are required here but not in the share and print checks.
          // enterValue3 is never required, because an empty thickness reads as zero.
          if ((!enterValue.getText().toString().equals("")) && (!enterValue2.getText().toString().equals("")) && (!cement.getText().toString().equals("")) && (!sand.getText().toString().equals("")) && (!aggregate.getText().toString().equals("")) && (!cementBagWeight.getText().toString().equals("")) && (!dryVolume.getText().toString().equals("")) && (!waterCementRatio.getText().toString().equals("")) && (!quantity.getText().toString().equals("")) && (!admixture.getText().toString().equals("")))
          {
            // Hides the keyboard once every input is filled in. getCurrentFocus() can return null;
            // the exception this causes is caught here, so the calculation still goes on.
            try
            {
              ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
            }
            catch (Exception e) {}
          }
          else
          {
            // Only the first empty field, checked in this order, gets an error. The handler then
            // returns without touching any result.
            if (TextUtils.isEmpty(quantity.getText().toString())) {
              quantity.setError("Enter Value");
            } else if (TextUtils.isEmpty(enterValue.getText().toString())) {
              enterValue.setError("Enter Value");
            } else if (TextUtils.isEmpty(enterValue2.getText().toString())) {
              enterValue2.setError("Enter Value");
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
            } else if (TextUtils.isEmpty(admixture.getText().toString())) {
              admixture.setError("Enter Value");
            }
            return;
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

          // These positions pick entries from the conversion arrays below.
          int d1_selected_pos = dimensionSpinner1.getSelectedItemPosition();
          int h1_selected_pos = dimensionSpinner2.getSelectedItemPosition();
          int t1_selected_pos = dimensionSpinner3.getSelectedItemPosition();
          int t2_selected_pos = dimensionSpinner4.getSelectedItemPosition();
          int w1_selected_pos = Round_Column_Concrete_Calculator.this.weightUnitSpinner.getSelectedItemPosition();

          // The "0" prefix lets an empty field parse as zero: "" becomes "0", and "2.5" becomes
          // "02.5", which is still 2.5. A leading minus sign, as in "0-3", makes the parse throw.
          double m1 = Double.parseDouble("0"+enterValue.getText().toString());
          double m2 = Double.parseDouble("0"+enterValue2.getText().toString());
          double m4 = Double.parseDouble("0"+enterValue3.getText().toString());
          Double.parseDouble("0"+enterValue4.getText().toString());
          // These fields are parsed as typed, because the check above guarantees they are
          // non-empty; input such as a lone "." still throws.
          double i1 = Double.parseDouble(cement.getText().toString());
          double i2 = Double.parseDouble(sand.getText().toString());
          double a1 = Double.parseDouble(aggregate.getText().toString());
          double a2 = Double.parseDouble(cementBagWeight.getText().toString());
          double a3 = Double.parseDouble(dryVolume.getText().toString());
          double s1 = Double.parseDouble("0"+quantity.getText().toString());
          // The bag price is optional; leaving it empty makes the bag cost zero.
          double d = Double.parseDouble("0"+cementBagPrice.getText().toString());
          double s2 = Double.parseDouble(waterCementRatio.getText().toString());
          double s3 = Double.parseDouble(admixture.getText().toString());

          SharedPreferences shared2 = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
          // getFloat returns 0 when no rate is stored, so the concrete cost row shows 0 until a
          // rate has been saved under "s_concrete1".
          float savedConcreteRate = shared2.getFloat("s_concrete1", 0);
          // Double.valueOf accepts the "d" suffix that the volume buttons write, so "35.315d"
          // reads as 35.315.
          double conFactor1 = Double.valueOf(conversionFactor1.getText().toString());
          Double.valueOf(conversionFactor2.getText().toString()).doubleValue();
          double conFactor3 = Double.valueOf(conversionFactor3.getText().toString());

          // Each array holds the entered value converted to metres for every unit in its spinner.
          // Example: 10 with "ft" (position 1) gives 10 / 3.28084 ≈ 3.048 m, and 250 with "mm"
          // (position 5) gives 0.25 m.
          double[] dimensionValues1 = {m1, m1 / 3.28084d, m1 / 1.09361d, m1 / 39.3701d, m1 / 100d, m1 / 1000d};
          double[] dimensionValues2 = {m2, m2 / 3.28084d, m2 / 1.09361d, m2 / 39.3701d, m2 / 100d, m2 / 1000d};
          // Example: 300 with position 0 (mm) gives 300 / 1000 = 0.3 m.
          double[] dimensionValues3 = {m4 / 1000d, m4 / 100d, m4 / 39.3701d, m4 / 3.28084d, m4 / 1.09361d, m4};
          // cement bag weight in kg and in lb
          double[] bagWeightValues = {a2, a2 / 2.204};

          // Each index comes from a six-item spinner, and each array has six entries in the same
          // order.
          double del1 = dimensionValues1[d1_selected_pos];
          double del2 = dimensionValues2[h1_selected_pos];
          double del4 = dimensionValues3[t1_selected_pos];
          // volume of the round columns: pi * d^2 / 4 * H * quantity
          double c = del1 * del1 * Math.PI / 4 * del2 * s1;

          // c stays in cubic metres, and volume1 rescales it only for display. Example: d 0.3 m, H
          // 3 m and quantity 2 give c = 0.09 × π / 4 × 3 × 2 ≈ 0.424 m³. That shows as 0.42 with
          // metres, or as 0.424 × 35.315 ≈ 14.98 with feet.
          double volume1 = conFactor1 * c;

          Round_Column_Concrete_Calculator.this.concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(volume1)));
          // a3 is the dry-volume factor entered by the user. With a3 = 1.54, the wet 0.424 becomes
          // about 0.65 in the display unit.
          double volume2 = a3 * volume1;

          Round_Column_Concrete_Calculator.this.concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(volume2)));
          // The admixture part s3 joins the total, so each ingredient ratio is its own part over
          // all four parts. Example: 1 : 1.5 : 3 with admixture 0 gives a total of 5.5 and a
          // cement ratio of 1 / 5.5 ≈ 0.182.
          double total = CalcHelper.sumOfFour(i1, i2, a1, s3);
          double cementRatio = i1 / total;
          double cementVolume = volume2 * cementRatio;

          Round_Column_Concrete_Calculator.this.cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
          // dryConcrete stays in cubic metres, unlike volume2, so the mass figures below do not
          // depend on the volume unit. Example: 1.54 × 0.424 ≈ 0.653 m³, which gives a cement mass
          // cw ≈ 0.182 × 0.653 × 1440 ≈ 171.
          double dryConcrete = a3 * c;
          double cw = cementRatio * dryConcrete * 1440;

          // The cement mass is scaled by conversionFactor3: 171 shows as about 377 with feet
          // (2.20462), or as 0.17 with brass (0.001).
          Round_Column_Concrete_Calculator.this.cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cw * conFactor3)));
          double sandRatio = i2 / total;
          double sandVolume = volume2 * sandRatio;

          Round_Column_Concrete_Calculator.this.sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
          double aggregateRatio = a1 / total;
          double aggregateVolume = volume2 * aggregateRatio;

          Round_Column_Concrete_Calculator.this.aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));

          // Water is the unscaled cement mass times the water-cement ratio, labelled in litres.
          // Example: 171 × 0.5 = 85.5.
          Round_Column_Concrete_Calculator.this.waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cw * s2)));
          Round_Column_Concrete_Calculator.this.waterVolume3.setText("Liter");
          // A bag weight in lb is divided by 2.204 first, which puts both bag weights in the same
          // unit as cw. Example: 171 with 50 kg bags gives 3.42 bags, while a 110 lb bag becomes
          // 110 / 2.204 ≈ 49.9 and gives about 3.43 bags.
          double cement_bag = cw / bagWeightValues[w1_selected_pos];

          Round_Column_Concrete_Calculator.this.cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cement_bag)));
          Round_Column_Concrete_Calculator.this.cementBag3.setText("bags");

          String unit = weightUnitSpinner.getSelectedItem().toString();
          String cem = Round_Column_Concrete_Calculator.this.cementBagWeight.getText().toString();

          // The caption repeats the bag weight and its unit as typed, for example "Cement bags (50
          // kg)".
          Round_Column_Concrete_Calculator.this.cementBag1.setText("Cement bags (" + cem + " " + unit + ")");

          // Uses the price field, not the saved bag rate.
          Round_Column_Concrete_Calculator.this.cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cement_bag * d)));
          Round_Column_Concrete_Calculator.this.cementBagCost3.setText("$");

          // Multiplies the saved concrete rate by the cubic-metre volume c, whatever volume unit
          // is on display.
          Round_Column_Concrete_Calculator.this.concreteResultCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * c)));
          Round_Column_Concrete_Calculator.this.concreteResultCost3.setText("$");
          // conversionFactor4 scales the area for display: 10.7639 with feet, 1.196 with yards,
          // and 1 with metres or brass.
          double w1 = Double.parseDouble(Round_Column_Concrete_Calculator.this.conversionFactor4.getText().toString());
          // formwork area: lateral surface of the columns
          double cw1 = CalcHelper.divideAndMultiply(del1, 2.0, 2 * Math.PI, del2, s1);
          // cw1 is the lateral area computed from metre values. Example: d 0.3 m, H 3 m and
          // quantity 2 give 0.3 / 2 × 2π × 3 × 2 ≈ 5.65, or about 60.87 after the feet factor.
          double concrete_weight = w1 * cw1;

          Round_Column_Concrete_Calculator.this.concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concrete_weight)));

          // ti is the weight-unit factor held in conversionFactor5: 1 for kg, 2.2046 for lb, 0.001
          // for tonne and 0.001102 for US ton.
          double ti = Double.parseDouble(Round_Column_Concrete_Calculator.this.conversionFactor5.getText().toString());

          // Each weight row multiplies a metric volume by a fixed constant (2400 here, 1600 for
          // sand, 1750 for aggregate) and then by ti. Example: 2400 × 0.424 ≈ 1018, or about 2244
          // after the lb factor.
          Round_Column_Concrete_Calculator.this.concreteWeightCell2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400 * c * ti)));
          // Reuses cw, so this row equals the cement mass before the weight-unit scaling.
          Round_Column_Concrete_Calculator.this.cementWeightCell2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cw * ti)));

          double sandDry = sandRatio * dryConcrete;
          // Example: a sand ratio of 1.5 / 5.5 ≈ 0.273 of 0.653 m³ is 0.178, and 0.178 × 1600 ≈
          // 285.
          Round_Column_Concrete_Calculator.this.sandWeightCell2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600 * sandDry * ti)));

          double aggregateDry = aggregateRatio * dryConcrete;
          Round_Column_Concrete_Calculator.this.aggregateWeightCell2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750 * aggregateDry * ti)));
          // Admixture follows the same path as cement, with its part s3 over the total and the
          // same 1440 factor; an admixture part of 0 gives 0.
          double aw1 = CalcHelper.divideAndMultiply(s3, total, dryConcrete, 1440, ti);

          Round_Column_Concrete_Calculator.this.admixtureWeightCell2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aw1)));
          // Position 0 selects 0.02 from e and position 1 selects 0.025. Example: 0.02 × 0.424 ×
          // 7850 ≈ 66.6 before ti.
          int steel_selected_pos = Round_Column_Concrete_Calculator.this.steelPercentSpinner.getSelectedItemPosition();
          double[] e = {0.02, 0.025};
          double sw1 = CalcHelper.productOfFour(e[steel_selected_pos], c, 7850, ti);

          Round_Column_Concrete_Calculator.this.steelWeightCell2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sw1)));

          SharedPreferences shared3 = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
          float bagRate = shared3.getFloat("s_bag1", 0);
          float sandRate = shared3.getFloat("s_sand1", 0);
          float aggregateRate = shared3.getFloat("s_aggregate1", 0);
          float concreteRate = shared3.getFloat("s_concrete1", 0);
          float formworkRate = shared3.getFloat("s_formwork1", 0);
          float steelRate = shared3.getFloat("s_steel1", 0);

          // Every cost uses the metric quantities c, cement_bag, sandDry, aggregateDry and cw1,
          // never the displayed values. Changing the volume or weight unit therefore leaves all
          // costs unchanged.
          double concreteCost = concreteRate * c;
          Round_Column_Concrete_Calculator.this.concreteCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
          // Saved bag rate times bag count. This is separate from cementBagCost2, which uses the
          // price field.
          double cementCost = bagRate * cement_bag;
          Round_Column_Concrete_Calculator.this.cementCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
          // Sand and aggregate are priced on their dry volumes, not on their weights.
          double sandCost = sandRate * sandDry;
          Round_Column_Concrete_Calculator.this.sandCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));
          double aggregateCost = aggregateRate * aggregateDry;
          Round_Column_Concrete_Calculator.this.aggregateCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCost)));
          //  steel cost
          double pr = e[steel_selected_pos];
          // Recomputes the steel mass without ti, so the steel rate multiplies the same figure
          // whatever weight unit is shown.
          double st2 = pr * c * 7850;
          double sc = st2 * steelRate;
          Round_Column_Concrete_Calculator.this.steelCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sc)));

          double formworkCost = formworkRate * cw1;
          Round_Column_Concrete_Calculator.this.formworkCostRow2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCost)));

          // The currency text comes from a cost-row unit label, which onCreate fills from the
          // saved symbol.
          String currency = Round_Column_Concrete_Calculator.this.cementCostRow3.getText().toString();
          // Adds the six costs. Example: with only a concrete rate of 100 saved, tc = 100 × 0.424
          // ≈ 42.41.
          double tc = CalcHelper.sumOfSix(concreteCost,cementCost,sandCost,aggregateCost,sc,formworkCost);


          Round_Column_Concrete_Calculator.this.totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(tc) + " " + currency));

          RelativeLayout r1 = (RelativeLayout)findViewById(R.id.graph_layout_design);
          // This reveals the chart area after a successful calculation.
          r1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
          // Every chart caption uses the current volume unit, for example "m³", in black.
          String unitLabel = Round_Column_Concrete_Calculator.wrapInFontColor(Round_Column_Concrete_Calculator.this.concreteVolume3.getText().toString(),"#000000");

          TextView tr1 = (TextView)findViewById(R.id.line1_text);
          TextView tr2 = (TextView)findViewById(R.id.line2_text);
          TextView tr3 = (TextView)findViewById(R.id.line3_text);
          TextView tr4 = (TextView)findViewById(R.id.line4_text);

          TextView line1 = (TextView)findViewById(R.id.line1);
          TextView line2 = (TextView)findViewById(R.id.line2);
          TextView line3 = (TextView)findViewById(R.id.line3);
          TextView line4 = (TextView)findViewById(R.id.line4);

          // The bars, in order, are total concrete, aggregate, sand and cement.
          tr1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(volume1) + " " + unitLabel));
          tr2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + unitLabel));
          tr3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + unitLabel));
          tr4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " " + unitLabel));

          // The divisor includes volume1, so the four percentages add up to 100, with the wet
          // volume as one of the bars. Example: 0.424 + 0.119 + 0.178 + 0.356 ≈ 1.077, which makes
          // the concrete bar about 39.37 %.
          double i = CalcHelper.sumOfFour(volume1, cementVolume, sandVolume, aggregateVolume);

          // bar heights as percentages of the summed volumes
          double u1 = volume1 / i * 100;
          double u2 = aggregateVolume / i * 100;
          double u3 = sandVolume / i * 100;
          double u4 = cementVolume / i * 100;

          // g turns a percentage into a height in pixels, and the int cast truncates it: 39.37 %
          // gives 314, and 100 % would give 800. When every volume is zero, 0 / 0 gives NaN and
          // the cast yields 0, so the bars collapse instead of throwing.
          double g = 8;
          ViewGroup.LayoutParams p1 = line1.getLayoutParams();
          p1.height = (int) (g * u1);
          // Setting the params back requests a new layout, so the new height takes effect.
          line1.setLayoutParams(p1);
          ViewGroup.LayoutParams p2 = line2.getLayoutParams();
          p2.height = (int) (g * u2);
          line2.setLayoutParams(p2);
          ViewGroup.LayoutParams p3 = line3.getLayoutParams();
          p3.height = (int) (g * u3);
          line3.setLayoutParams(p3);
          ViewGroup.LayoutParams p4 = line4.getLayoutParams();
          p4.height = (int) (g * u4);
          line4.setLayoutParams(p4);


        }
        catch (Exception e) {}
      }
    });
    // Metre starts highlighted as the selected volume unit.
    this.meterUnitButton.setBackgroundResource(R.color.sel_color44);
    this.meterUnitButton.setOnClickListener(new View.OnClickListener()
    {
      // Highlights metre and resets the other three buttons, writes factor 1 for volume, length,
      // cement weight and area, sets the cubic-metre, kg and square-metre labels, and
      // recalculates.
      public void onClick(View v)
      {
        try
        {
          meterUnitButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.ftUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.color44);
          // The "d" suffix is valid input for Double.valueOf, which is how the handler reads these
          // texts.
          Round_Column_Concrete_Calculator.this.conversionFactor1.setText("1d");
          Round_Column_Concrete_Calculator.this.conversionFactor2.setText("1d");
          Round_Column_Concrete_Calculator.this.conversionFactor3.setText("1d");
          Round_Column_Concrete_Calculator.this.conversionFactor4.setText("1d");
          Round_Column_Concrete_Calculator.this.concreteVolume3.setText("m\u00b3");
          Round_Column_Concrete_Calculator.this.concreteDryVolume3.setText("m\u00b3");
          Round_Column_Concrete_Calculator.this.cementVolume3.setText("m\u00b3");
          Round_Column_Concrete_Calculator.this.sandVolume3.setText("m\u00b3");
          Round_Column_Concrete_Calculator.this.aggregateVolume3.setText("m\u00b3");
          Round_Column_Concrete_Calculator.this.cementWeight3.setText("kg");
          Round_Column_Concrete_Calculator.this.concreteWeight3.setText("m\u00b2");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    this.ftUnitButton.setOnClickListener(new View.OnClickListener()
    {
      // Feet: volume ×35.315, cement weight ×2.20462 with the "lb" label, and area ×10.7639.
      // conversionFactor2 receives 3.281.
      public void onClick(View v)
      {
        try
        {
          ftUnitButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.meterUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.conversionFactor1.setText("35.315d");
          Round_Column_Concrete_Calculator.this.conversionFactor2.setText("3.281d");
          Round_Column_Concrete_Calculator.this.conversionFactor3.setText("2.20462d");
          Round_Column_Concrete_Calculator.this.conversionFactor4.setText("10.7639");
          Round_Column_Concrete_Calculator.this.concreteVolume3.setText("ft\u00b3");
          Round_Column_Concrete_Calculator.this.concreteDryVolume3.setText("ft\u00b3");
          Round_Column_Concrete_Calculator.this.cementVolume3.setText("ft\u00b3");
          Round_Column_Concrete_Calculator.this.sandVolume3.setText("ft\u00b3");
          Round_Column_Concrete_Calculator.this.aggregateVolume3.setText("ft\u00b3");
          Round_Column_Concrete_Calculator.this.cementWeight3.setText("lb");
          Round_Column_Concrete_Calculator.this.concreteWeight3.setText("ft\u00b2");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    this.yrdUnitButton.setOnClickListener(new View.OnClickListener()
    {
      // Yards: volume ×1.3075 and area ×1.196, while cement weight keeps factor 1 and the "kg"
      // label.
      public void onClick(View v)
      {
        try
        {
          Round_Column_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.meterUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.ftUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.conversionFactor1.setText("1.3075d");
          Round_Column_Concrete_Calculator.this.conversionFactor2.setText("1.09361d");
          Round_Column_Concrete_Calculator.this.conversionFactor3.setText("1d");
          Round_Column_Concrete_Calculator.this.conversionFactor4.setText("1.196");
          Round_Column_Concrete_Calculator.this.concreteVolume3.setText("yrd\u00b3");
          Round_Column_Concrete_Calculator.this.concreteDryVolume3.setText("yrd\u00b3");
          Round_Column_Concrete_Calculator.this.cementVolume3.setText("yrd\u00b3");
          Round_Column_Concrete_Calculator.this.sandVolume3.setText("yrd\u00b3");
          Round_Column_Concrete_Calculator.this.aggregateVolume3.setText("yrd\u00b3");
          Round_Column_Concrete_Calculator.this.cementWeight3.setText("kg");
          Round_Column_Concrete_Calculator.this.concreteWeight3.setText("yrd\u00b2");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    this.brassUnitButton.setOnClickListener(new View.OnClickListener()
    {
      // Brass: volume ×0.353 with the "brass" label, cement weight ×0.001 labelled "ton", and area
      // at factor 1 labelled m².
      public void onClick(View v)
      {
        try
        {
          Round_Column_Concrete_Calculator.this.brassUnitButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.meterUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.ftUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.yrdUnitButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.conversionFactor1.setText("0.353d");
          Round_Column_Concrete_Calculator.this.conversionFactor2.setText("1d");
          Round_Column_Concrete_Calculator.this.conversionFactor3.setText("0.001d");
          // Written without a suffix; Double.parseDouble reads "1" as 1.0 as well.
          Round_Column_Concrete_Calculator.this.conversionFactor4.setText("1");
          Round_Column_Concrete_Calculator.this.concreteVolume3.setText("brass");
          Round_Column_Concrete_Calculator.this.concreteDryVolume3.setText("brass");
          Round_Column_Concrete_Calculator.this.cementVolume3.setText("brass");
          Round_Column_Concrete_Calculator.this.sandVolume3.setText("brass");
          Round_Column_Concrete_Calculator.this.aggregateVolume3.setText("brass");
          Round_Column_Concrete_Calculator.this.cementWeight3.setText("ton");
          Round_Column_Concrete_Calculator.this.concreteWeight3.setText("m\u00b2");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    // kg starts highlighted as the weight unit.
    this.unitKgButton.setBackgroundResource(R.color.sel_color44);
    this.unitKgButton.setOnClickListener(new View.OnClickListener()
    {
      // Each weight button changes only conversionFactor5 and the six unit cells. The
      // recalculation that follows leaves the volumes and costs unchanged and rescales only the
      // weight rows.
      public void onClick(View v)
      {
        try
        {
          unitKgButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.unitLbButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitTonButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitUsTonButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.conversionFactor5.setText("1");
          Round_Column_Concrete_Calculator.this.concreteWeightCell3.setText("kg");
          Round_Column_Concrete_Calculator.this.cementWeightCell3.setText("kg");
          Round_Column_Concrete_Calculator.this.sandWeightCell3.setText("kg");
          Round_Column_Concrete_Calculator.this.aggregateWeightCell3.setText("kg");
          Round_Column_Concrete_Calculator.this.steelWeightCell3.setText("kg");
          Round_Column_Concrete_Calculator.this.admixtureWeightCell3.setText("kg");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    this.unitLbButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        try
        {
          unitLbButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.unitKgButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitTonButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitUsTonButton.setBackgroundResource(R.color.color44);
          // 2.2046 rescales the kg-based figures: 1018 shows as about 2244.
          Round_Column_Concrete_Calculator.this.conversionFactor5.setText("2.2046");
          Round_Column_Concrete_Calculator.this.concreteWeightCell3.setText("lb");
          Round_Column_Concrete_Calculator.this.cementWeightCell3.setText("lb");
          Round_Column_Concrete_Calculator.this.sandWeightCell3.setText("lb");
          Round_Column_Concrete_Calculator.this.aggregateWeightCell3.setText("lb");
          Round_Column_Concrete_Calculator.this.steelWeightCell3.setText("lb");
          Round_Column_Concrete_Calculator.this.admixtureWeightCell3.setText("lb");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    this.unitTonButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        try
        {
          Round_Column_Concrete_Calculator.this.unitTonButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.unitKgButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitLbButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitUsTonButton.setBackgroundResource(R.color.color44);
          // 0.001 rescales the kg-based figures: 1018 shows as 1.02.
          Round_Column_Concrete_Calculator.this.conversionFactor5.setText("0.001");
          Round_Column_Concrete_Calculator.this.concreteWeightCell3.setText("tonne");
          Round_Column_Concrete_Calculator.this.cementWeightCell3.setText("tonne");
          Round_Column_Concrete_Calculator.this.sandWeightCell3.setText("tonne");
          Round_Column_Concrete_Calculator.this.aggregateWeightCell3.setText("tonne");
          Round_Column_Concrete_Calculator.this.steelWeightCell3.setText("tonne");
          Round_Column_Concrete_Calculator.this.admixtureWeightCell3.setText("tonne");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    this.unitUsTonButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        try
        {
          Round_Column_Concrete_Calculator.this.unitUsTonButton.setBackgroundResource(R.color.sel_color44);
          Round_Column_Concrete_Calculator.this.unitKgButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitLbButton.setBackgroundResource(R.color.color44);
          Round_Column_Concrete_Calculator.this.unitTonButton.setBackgroundResource(R.color.color44);
          // 0.001102 rescales the kg-based figures: 1018 shows as about 1.12.
          Round_Column_Concrete_Calculator.this.conversionFactor5.setText("0.001102");
          Round_Column_Concrete_Calculator.this.concreteWeightCell3.setText("US ton");
          Round_Column_Concrete_Calculator.this.cementWeightCell3.setText("US ton");
          Round_Column_Concrete_Calculator.this.sandWeightCell3.setText("US ton");
          Round_Column_Concrete_Calculator.this.aggregateWeightCell3.setText("US ton");
          Round_Column_Concrete_Calculator.this.steelWeightCell3.setText("US ton");
          Round_Column_Concrete_Calculator.this.admixtureWeightCell3.setText("US ton");
          calculateButton.performClick();
        }
        catch (Exception e) {}
      }
    });
    /*updated currency symbol */
    final EditText currencySymb = (EditText)findViewById(R.id.save_currency);
    // The symbol lives in the default preferences under "save_currency_symbol" and is empty when
    // it was never saved.
    final SharedPreferences sp_curr = PreferenceManager.getDefaultSharedPreferences(this);
    String getCurrentCurrencySymb = sp_curr.getString("save_currency_symbol","");
    // The saved text is restored before the watcher is attached, so restoring it does not trigger
    // a save.
    currencySymb.setText(getCurrentCurrencySymb);
    currencySymb.addTextChangedListener(new TextWatcher()
    {
      public void beforeTextChanged(CharSequence s, int start, int before, int after) {}

      public void onTextChanged(CharSequence s, int start, int before, int after) {}

      public void afterTextChanged(Editable s)
      {
        // Every edit writes the whole current text through a new editor, so the stored symbol
        // always matches the field.
        SharedPreferences.Editor editor = sp_curr.edit();
        CalcHelper.saveText(s,editor,"save_currency_symbol");
      }
    });

    // The cost-row unit labels take the symbol as it is at creation. Later edits are stored by the
    // watcher, but this code does not refresh the labels.
    String currency1 = currencySymb.getText().toString();
    concreteCostRow3.setText(currency1);
    aggregateCostRow3.setText(currency1);
    sandCostRow3.setText(currency1);
    cementCostRow3.setText(currency1);
    steelCostRow3.setText(currency1);
    formworkCostRow3.setText(currency1);
    this.shareButton.setOnClickListener(new View.OnClickListener()
    {
      // Builds a plain-text summary from the captions, the inputs and the result triples exactly
      // as they are currently displayed, then offers it to other apps as text/plain through
      // ACTION_SEND.
      public void onClick(View v)
      {
        try
        {
          // Quantity and admixture are not part of this check, unlike in the calculate handler.
          if ((!enterValue.getText().toString().equals("")) && (!enterValue2.getText().toString().equals("")) && (!cement.getText().toString().equals("")) && (!sand.getText().toString().equals("")) && (!aggregate.getText().toString().equals("")) && (!cementBagWeight.getText().toString().equals("")) && (!dryVolume.getText().toString().equals("")) && (!waterCementRatio.getText().toString().equals("")))
          {
            // The summary lists volumes, water, bags and the concreteWeight row, then ends with a
            // store link built from the package name; it leaves out the cost table.
            String text = titleText.getText().toString() + "\n" + Round_Column_Concrete_Calculator.this.diameterLabel.getText().toString() + " " + enterValue.getText().toString() + " - " + Round_Column_Concrete_Calculator.this.dimensionSpinner1.getSelectedItem().toString() + "\n" +
                    Round_Column_Concrete_Calculator.this.heightLabel.getText().toString() + " " + enterValue2.getText().toString() + " - " + dimensionSpinner2.getSelectedItem().toString() + "\nQuantity : " +
                    quantity.getText().toString() + ", cement bag price : " + cementBagPrice.getText().toString() + ", water cement ratio " + waterCementRatio.getText().toString() + "\n\t\t\t\tResults\t\t\n" + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " +
                    concreteVolume3.getText().toString() + ". \n" + cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString() + ". \n" + sandVolume1.getText().toString() +
                    " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString() + ". \n" + aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString() +
                    ". \n" + waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString() + ". \n" + cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - " +
                    cementBag3.getText().toString() + ". \n" + concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - " + concreteWeight3.getText().toString() + ". \n\t\t\t\t \t\t\n" + "You can also try it by using Concrete Calculator App \n" + "https://play.google.com/store/apps/details?id=" +
                    getPackageName() + "\n\n";
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT",text);
            intent.setType("text/plain");
            // When no app handles ACTION_SEND, startActivity throws; the surrounding catch absorbs
            // this and nothing is shown.
            startActivity(intent);
          }
          else
          {
            // Shown whenever any field in the check above is empty.
            Toast.makeText(Round_Column_Concrete_Calculator.this,"Attention : Perform some calculation first.",Toast.LENGTH_SHORT).show();
          }
        }
        catch (Exception e) {}
      }
    });

    this.printButton.setOnClickListener(new View.OnClickListener()
    {
      // Draws the print_layout view into a bitmap at its current on-screen size and gives it to
      // PrintHelper, scaled to fit the page.
      public void onClick(View v)
      {
        try
        {
          if ((!enterValue.getText().toString().equals("")) && (!enterValue2.getText().toString().equals("")) && (!cement.getText().toString().equals("")) && (!sand.getText().toString().equals("")) && (!aggregate.getText().toString().equals("")) && (!cementBagWeight.getText().toString().equals("")) && (!dryVolume.getText().toString().equals("")) && (!waterCementRatio.getText().toString().equals("")))
          {
            try
            {
              ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
            }
            catch (Exception e) {}
            View v1 = getWindow().getDecorView().findViewById(R.id.print_layout);
            // A view that has not been laid out yet has zero width or height, and createBitmap
            // then throws; the outer catch ends the click silently.
            Bitmap bm = Bitmap.createBitmap(v1.getWidth(),v1.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            v1.draw(c);
            PrintHelper bp = new PrintHelper(Round_Column_Concrete_Calculator.this);
            bp.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            bp.printBitmap("Concrete",bm);
          }
          else
          {
            Toast.makeText(Round_Column_Concrete_Calculator.this,"Attention : Perform some calculation first.",Toast.LENGTH_SHORT).show();
          }
        }
        catch (Exception e) {}
      }
    });


    // Shows the up arrow; its click reaches onOptionsItemSelected as android.R.id.home.
    if (this.getSupportActionBar() != null)
    {
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
   }

    /**
     * Back shows a loaded interstitial instead of finishing. If there is no interstitial, or it is
     * still loading, back finishes the activity directly.
     */
    @Override
    public void onBackPressed()
    {
       if ((this.interstitialAd != null) && (this.interstitialAd.isAdLoaded())){
            this.interstitialAd.show();
       }
       else finish();
    }

    /**
     * Releases whichever ad was created before super.onDestroy() tears the activity down.
     */
    @Override
    public void onDestroy()
    {
      if (this.interstitialAd != null){
            this.interstitialAd.destroy();
      }

      if (this.bannerAd != null){
            this.bannerAd.destroy();
        }
        super.onDestroy();
    }

  /**
   * Home behaves like back: a loaded interstitial is shown, and otherwise the activity finishes.
   * The item is then passed to super in every case, home included.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    int i = item.getItemId();
    if(i == android.R.id.home){
        if ((this.interstitialAd != null) && (this.interstitialAd.isAdLoaded())){
            this.interstitialAd.show();
        }
        else finish();
    }

    return super.onOptionsItemSelected(item);
  }
}
