/*
 * Estimates concrete, materials, weights and costs for a rectangular block with a round pipe
 * opening through its length, using typed dimensions, mix ratios and unit choices. Nearly every
 * interaction ends in the calculate button's click handler. Spinner changes, grade presets and
 * unit buttons update inputs or factor text and then call calculateButton.performClick(), which
 * runs that handler synchronously. The unit buttons pass their conversion factors as the text of
 * TextViews (volumeFactorText, weightFactorText, areaFactorText, massFactorText), and the handler
 * parses that text back into numbers, so those views are the shared state between the buttons and
 * the calculation. Rates, spinner positions and the currency symbol are kept in SharedPreferences,
 * and share and print reuse the results already on screen instead of recomputing them.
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

import app.concrete.ui.PipeCalvertSpinnerListener1;
import app.concrete.ui.PipeCalvertSpinnerListener2;
import app.concrete.ui.PipeCalvertSpinnerListener3;
import app.concrete.ui.PipeCalvertSpinnerListener4;
import app.concrete.ui.PipeCalvertSpinnerListener5;
import app.concrete.ui.PipeCalvertSpinnerListener6;
import app.concrete.ui.PipeCalvertSaveListener;
import app.concrete.ui.PipeDialogDismissListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Every view it uses is kept as a public field and assigned in onCreate through findViewById. The
 * anonymous listeners read and write these fields directly, so a field must be assigned before any
 * listener that touches it can fire.
 */
public class Pipe_Calvert_Concrete_Calculator extends AppCompatActivity {
   /**
    * Mass-unit buttons. Clicking one gives it the sel_color44 background, gives the other three
    * color44, writes its factor into massFactorText and recalculates.
    */
   public TextView unitKg;
   public TextView unitLb;
   public TextView unitTonne;
   public TextView unitUsTon;

   /**
    * Mass results, each next to its unit caption. The calculate handler fills them with kilograms
    * multiplied by the number parsed from massFactorText, so they change whenever a mass-unit
    * button is clicked.
    */
   public TextView concreteMass;
   public TextView concreteMassUnit;
   public TextView cementMass;
   public TextView cementMassUnit;
   public TextView sandMass;
   public TextView sandMassUnit;
   public TextView aggregateMass;
   public TextView aggregateMassUnit;
   public TextView steelMass;
   public TextView steelMassUnit;
   public TextView admixtureMass;
   public TextView admixtureMassUnit;

   /**
    * Cost results and their currency captions. The amounts come from rates saved in MyPrefsFile.
    * The captions receive the currency symbol once in onCreate, and totalCost reuses the symbol
    * shown in cementCostCurrency.
    */
   public TextView concreteCost;
   public TextView concreteCostCurrency;
   public TextView cementCost;
   public TextView cementCostCurrency;
   public TextView sandCost;
   public TextView sandCostCurrency;
   public TextView aggregateCost;
   public TextView aggregateCostCurrency;
   public TextView steelCost;
   public TextView steelCostCurrency;
   public TextView formworkCost;
   public TextView formworkCostCurrency;
   public TextView totalCost;

   /**
    * Numeric inputs. Dimensions, quantity and bag price are parsed with "0" in front, so an empty
    * width2 or bag price counts as zero. The ratios, bag weight, dry factor, water-cement ratio
    * and admixture are parsed exactly as typed.
    */
   public EditText lengthInput;
   public EditText widthInput;
   public EditText diameterInput;
   public EditText heightInput;
   public EditText width2Input;
   public EditText cementRatioInput;
   public EditText sandRatioInput;
   public EditText aggregateRatioInput;
   public EditText cementBagWeightInput;
   public EditText dryVolumeInput;
   public EditText quantityInput;
   public EditText cementBagPriceInput;
   public EditText waterCementRatioInput;
   public EditText admixtureInput;

   /**
    * Unit selectors. The selected position is used as an index into the conversion arrays inside
    * the calculate handler, so the order of items in each adapter must stay the same as the order
    * of entries in its array.
    */
   public Spinner lengthUnitSpinner;
   public Spinner widthUnitSpinner;
   public Spinner diameterUnitSpinner;
   public Spinner heightUnitSpinner;
   public Spinner bagWeightUnitSpinner;
   public Spinner width2UnitSpinner;
   public Spinner gradeSpinner;
   public Spinner steelPercentSpinner;

   public TextView shareButton;
   public TextView calculateButton;
   public TextView printButton;
   public TextView titleText;

   /**
    * Row captions. They are not changed by the calculation, but the share message quotes them next
    * to each value.
    */
   public TextView concreteVolumeLabel;
   public TextView cementVolumeLabel;
   public TextView sandVolumeLabel;
   public TextView aggregateVolumeLabel;
   public TextView waterVolumeLabel;
   public TextView cementBagLabel;
   public TextView concreteWeightLabel;

   /**
    * Results stored as formatted text. Share reads them back from these views, so it reports
    * whatever the last successful calculation displayed, even if the inputs have changed since
    * then.
    */
   public TextView concreteVolumeValue;
   public TextView cementVolumeValue;
   public TextView sandVolumeValue;
   public TextView aggregateVolumeValue;
   public TextView waterVolumeValue;
   public TextView cementBagValue;
   public TextView cementBagCostValue;
   public TextView concreteCostValue;
   public TextView concreteWeightValue;
   public TextView cementWeightValue;
   public TextView dryVolumeValue;

   /**
    * Unit captions for the result rows. The volume-unit buttons rewrite them, and the graph labels
    * use the text of concreteVolumeUnit.
    */
   public TextView concreteVolumeUnit;
   public TextView cementVolumeUnit;
   public TextView sandVolumeUnit;
   public TextView aggregateVolumeUnit;
   public TextView waterVolumeUnit;
   public TextView cementBagUnit;
   public TextView cementBagCostUnit;
   public TextView concreteCostUnit;
   public TextView concreteWeightUnit;
   public TextView cementWeightUnit;
   public TextView dryVolumeUnit;

   /**
    * Volume-unit buttons. Each one sets the volume, length, weight and area factor texts together
    * with the captions, so the numbers and their labels change at the same time.
    */
   public TextView unitMeter;
   public TextView unitFeet;
   public TextView unitYard;
   public TextView unitBrass;

   /**
    * Dimension captions. onCreate sets their text and the share message reads it back.
    */
   public TextView lengthLabel;
   public TextView widthLabel;
   public TextView diameterLabel;
   public TextView heightLabel;
   public TextView width2Label;

   /**
    * Result container. onCreate sets its height to wrap its content.
    */
   public LinearLayout resultLayout;

   /**
    * Factor strings written by the unit buttons and parsed by the calculate handler. Until a
    * button writes to them, their text is whatever the layout supplies. Text that does not parse
    * makes the calculation throw before any result is written.
    */
   public TextView volumeFactorText;
   public TextView lengthFactorText;
   public TextView weightFactorText;
   public TextView areaFactorText;
   public TextView massFactorText;

   /**
    * Set to the adapter item at the chosen grade position, for example "M15" at position 4. The
    * placeholder "Grade" at position 0 is also stored here.
    */
   public Object selectedGrade;

   /**
    * Builds and shows a full-screen dialog for editing rates. Saved rate strings and unit
    * positions are loaded into the dialog's fields and spinners. Saving is handled by
    * PipeCalvertSaveListener, which receives all six spinners and all six edit fields. Callers
    * must pass a live activity because it is used as the dialog context and the adapter context.
    */
   public static void showPriceDialog(Pipe_Calvert_Concrete_Calculator calculator) {
      Dialog dialog = new Dialog(calculator);
      dialog.setContentView(R.layout.set_price_layout);
      EditText bagRate = (EditText)dialog.findViewById(R.id.bag_rate);
      EditText sandRate = (EditText)dialog.findViewById(R.id.sand_rate);
      EditText aggregateRate = (EditText)dialog.findViewById(R.id.aggregate_rate);
      EditText formworkRate = (EditText)dialog.findViewById(R.id.formwork_rate);
      EditText concreteRate = (EditText)dialog.findViewById(R.id.concrete_rate);
      EditText steelRate = (EditText)dialog.findViewById(R.id.steel_rate);
      SharedPreferences prefs = calculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
      // Rates are read back as strings under the s_*2 keys, while the calculation reads floats
      // under the s_*1 keys from the same file. Any key not yet saved returns null here.
      String savedBag = prefs.getString("s_bag2", (String)null);
      String savedSand = prefs.getString("s_sand2", (String)null);
      String savedAggregate = prefs.getString("s_aggregate2", (String)null);
      String savedConcrete = prefs.getString("s_concrete2", (String)null);
      String savedFormwork = prefs.getString("s_formwork2", (String)null);
      String savedSteel = prefs.getString("s_steel2", (String)null);
      // A null string passed to setText leaves the field empty, so a rate that was never saved
      // shows as a blank box rather than a zero.
      bagRate.setText(savedBag);
      sandRate.setText(savedSand);
      aggregateRate.setText(savedAggregate);
      formworkRate.setText(savedFormwork);
      concreteRate.setText(savedConcrete);
      steelRate.setText(savedSteel);
      Spinner bagSpinner = (Spinner)dialog.findViewById(R.id.sp_bag_rate);
      Spinner sandSpinner = (Spinner)dialog.findViewById(R.id.sp_sand_rate);
      Spinner aggregateSpinner = (Spinner)dialog.findViewById(R.id.sp_aggregate_rate);
      Spinner formworkSpinner = (Spinner)dialog.findViewById(R.id.sp_formwork_rate);
      Spinner concreteSpinner = (Spinner)dialog.findViewById(R.id.sp_concrete_rate);
      Spinner steelSpinner = (Spinner)dialog.findViewById(R.id.sp_steel_rate);
      TextView saveButton = (TextView)dialog.findViewById(R.id.save_price);
      // Mass-based units go only to the steel spinner, so steel is the one rate with a choice of
      // kg, lb, tonne or US ton.
      ArrayList<String> massRateList = new ArrayList<>();
      massRateList.add("per kg");
      massRateList.add("per lb");
      massRateList.add("per tonne");
      massRateList.add("per US ton");
      ArrayAdapter<String> massRateAdapter = new ArrayAdapter<>(calculator, R.layout.spinner_item, massRateList);
      massRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      steelSpinner.setAdapter(massRateAdapter);
      // One volume adapter is shared by the sand, aggregate and concrete spinners. All three
      // therefore list the same four units in the same order.
      ArrayList<String> volumeRateList = new ArrayList<>();
      volumeRateList.add("per m\u00b3");
      volumeRateList.add("per ft\u00b3");
      volumeRateList.add("per yrd\u00b3");
      volumeRateList.add("per brass");
      ArrayAdapter<String> volumeRateAdapter = new ArrayAdapter<>(calculator, R.layout.spinner_item, volumeRateList);
      volumeRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      // The area units go only to the formwork spinner.
      ArrayList<String> areaRateList = new ArrayList<>();
      areaRateList.add("per m\u00b2");
      areaRateList.add("per ft\u00b2");
      areaRateList.add("per yrd\u00b2");
      ArrayAdapter<String> areaRateAdapter = new ArrayAdapter<>(calculator, R.layout.spinner_item, areaRateList);
      areaRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      // Cement has a single "per bag" choice, so its spinner can only hold position 0.
      ArrayList<String> bagRateList = new ArrayList<>();
      bagRateList.add("per bag");
      ArrayAdapter<String> bagRateAdapter = new ArrayAdapter<>(calculator, R.layout.spinner_item, bagRateList);
      bagRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      bagSpinner.setAdapter(bagRateAdapter);
      sandSpinner.setAdapter(volumeRateAdapter);
      aggregateSpinner.setAdapter(volumeRateAdapter);
      concreteSpinner.setAdapter(volumeRateAdapter);
      formworkSpinner.setAdapter(areaRateAdapter);
      // A one-element array lets the listeners share a SharedPreferences reference that this
      // method can still reassign. Each later reassignment fetches the same "sp_sav1" file again.
      final SharedPreferences[] spinnerPrefs = new SharedPreferences[]{calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
      // The six spinners take their saved positions from keys sp_sav1 to sp_sav6 in that file. Any
      // key not yet written gives position 0. Each selection is applied before its listener is
      // attached.
      bagSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav1", 0));
      bagSpinner.setOnItemSelectedListener(new PipeCalvertSpinnerListener1(calculator, spinnerPrefs));
      spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
      sandSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav2", 0));
      sandSpinner.setOnItemSelectedListener(new PipeCalvertSpinnerListener2(calculator, spinnerPrefs));
      spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
      aggregateSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav3", 0));
      aggregateSpinner.setOnItemSelectedListener(new PipeCalvertSpinnerListener3(calculator, spinnerPrefs));
      spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
      formworkSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav4", 0));
      formworkSpinner.setOnItemSelectedListener(new PipeCalvertSpinnerListener4(calculator, spinnerPrefs));
      spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
      concreteSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav5", 0));
      concreteSpinner.setOnItemSelectedListener(new PipeCalvertSpinnerListener5(calculator, spinnerPrefs));
      spinnerPrefs[0] = calculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
      steelSpinner.setSelection(spinnerPrefs[0].getInt("sp_sav6", 0));
      steelSpinner.setOnItemSelectedListener(new PipeCalvertSpinnerListener6(calculator, spinnerPrefs));
      // All twelve rate views go to one save listener. The order of arguments is the contract with
      // PipeCalvertSaveListener: the six spinners first, then the six edit fields, each group in
      // the order bag, sand, aggregate, formwork, concrete, steel.
      saveButton.setOnClickListener(new PipeCalvertSaveListener(calculator, bagSpinner, sandSpinner, aggregateSpinner, formworkSpinner, concreteSpinner, steelSpinner, bagRate, sandRate, aggregateRate, formworkRate, concreteRate, steelRate));
      ((Button)dialog.findViewById(R.id.close)).setOnClickListener(new PipeDialogDismissListener(calculator, dialog));
      // A value of -1 for both sizes is ViewGroup.LayoutParams.MATCH_PARENT, which stretches the
      // dialog window across the whole screen.
      dialog.getWindow().setLayout(-1, -1);
      dialog.show();
   }

   /**
    * Wraps text in a font tag for Html.fromHtml without escaping it. For example, colorText("m³",
    * "#000000") returns "<font color=#000000>m³</font>". A caller passing text that contains '<'
    * would change the markup.
    */
   public static String colorText(String text, String color) {
      return "<font color=" + color + ">" + text + "</font>";
   }

   @Override
   public void onBackPressed() {
      // Back closes the screen directly instead of going through the default back handling.
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.concrete_calculation_design);
      // Keeps the soft keyboard hidden when the screen opens, even though the first visible views
      // are edit fields.
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      this.setSupportActionBar(toolbar);
      // Sets the toolbar title to opaque black and the background to a fixed blue, applied in code
      // after setSupportActionBar.
      toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
      toolbar.setBackgroundColor(Color.parseColor("#3598db"));
      LinearLayout l5Layout = (LinearLayout)this.findViewById(R.id.l5);
      this.resultLayout = (LinearLayout)this.findViewById(R.id.l4);
      // The result container is forced to wrap its content, so its height follows whatever rows
      // the layout puts in it.
      this.resultLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      // Each dimension caption gets its text in code. The share message later reads these
      // captions, so changing a caption here also changes the shared text.
      this.lengthLabel = (TextView)this.findViewById(R.id.a);
      this.lengthLabel.setText("Length L :");
      this.widthLabel = (TextView)this.findViewById(R.id.b);
      this.widthLabel.setText("Width w :");
      this.diameterLabel = (TextView)this.findViewById(R.id.c);
      this.diameterLabel.setText("Dia d :");
      this.heightLabel = (TextView)this.findViewById(R.id.d);
      this.heightLabel.setText("Height H :");
      this.width2Label = (TextView)this.findViewById(R.id.e);
      this.width2Label.setText("Width w :");
      ((ImageView)this.findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.pipe_calvert33);
      this.titleText = (TextView)this.findViewById(R.id.text_name);
      this.titleText.setText("Pipe Calvert");
      this.totalCost = (TextView)this.findViewById(R.id.total_cost);
      // The *_we1 and *_co1 title views are looked up but kept only as locals. Only the value
      // views (suffix 2) and unit views (suffix 3) become fields that the calculation writes.
      TextView concreteWeightTitle = (TextView)this.findViewById(R.id.concrete_we1);
      this.concreteMass = (TextView)this.findViewById(R.id.concrete_we2);
      this.concreteMassUnit = (TextView)this.findViewById(R.id.concrete_we3);
      TextView cementWeightTitle = (TextView)this.findViewById(R.id.cement_we1);
      this.cementMass = (TextView)this.findViewById(R.id.cement_we2);
      this.cementMassUnit = (TextView)this.findViewById(R.id.cement_we3);
      TextView sandWeightTitle = (TextView)this.findViewById(R.id.sand_we1);
      this.sandMass = (TextView)this.findViewById(R.id.sand_we2);
      this.sandMassUnit = (TextView)this.findViewById(R.id.sand_we3);
      TextView aggregateWeightTitle = (TextView)this.findViewById(R.id.aggregate_we1);
      this.aggregateMass = (TextView)this.findViewById(R.id.aggregate_we2);
      this.aggregateMassUnit = (TextView)this.findViewById(R.id.aggregate_we3);
      this.steelMass = (TextView)this.findViewById(R.id.steel_we2);
      this.steelMassUnit = (TextView)this.findViewById(R.id.steel_we3);
      TextView admixtureWeightTitle = (TextView)this.findViewById(R.id.admixture_we1);
      this.admixtureMass = (TextView)this.findViewById(R.id.admixture_we2);
      this.admixtureMassUnit = (TextView)this.findViewById(R.id.admixture_we3);
      TextView concreteCostTitle = (TextView)this.findViewById(R.id.concrete_co1);
      this.concreteCost = (TextView)this.findViewById(R.id.concrete_co2);
      this.concreteCostCurrency = (TextView)this.findViewById(R.id.concrete_co3);
      TextView cementCostTitle = (TextView)this.findViewById(R.id.cement_co1);
      this.cementCost = (TextView)this.findViewById(R.id.cement_co2);
      this.cementCostCurrency = (TextView)this.findViewById(R.id.cement_co3);
      TextView sandCostTitle = (TextView)this.findViewById(R.id.sand_co1);
      this.sandCost = (TextView)this.findViewById(R.id.sand_co2);
      this.sandCostCurrency = (TextView)this.findViewById(R.id.sand_co3);
      TextView aggregateCostTitle = (TextView)this.findViewById(R.id.aggregate_co1);
      this.aggregateCost = (TextView)this.findViewById(R.id.aggregate_co2);
      this.aggregateCostCurrency = (TextView)this.findViewById(R.id.aggregate_co3);
      TextView steelCostTitle = (TextView)this.findViewById(R.id.steel_co1);
      this.steelCost = (TextView)this.findViewById(R.id.steel_co2);
      this.steelCostCurrency = (TextView)this.findViewById(R.id.steel_co3);
      TextView formworkCostTitle = (TextView)this.findViewById(R.id.formwork_co1);
      this.formworkCost = (TextView)this.findViewById(R.id.formwork_co2);
      this.formworkCostCurrency = (TextView)this.findViewById(R.id.formwork_co3);
      // The steel-percent spinner sits in the view with id steel_we1, where the other mass rows
      // have a title TextView.
      this.steelPercentSpinner = (Spinner)this.findViewById(R.id.steel_we1);
      this.unitKg = (TextView)this.findViewById(R.id.n_kg);
      this.unitLb = (TextView)this.findViewById(R.id.n_lb);
      this.unitTonne = (TextView)this.findViewById(R.id.n_ton);
      this.unitUsTon = (TextView)this.findViewById(R.id.n_us_ton);
      // Ids c21 to c25 are the five factor-text views. The unit buttons write them and the
      // calculate handler parses them. c26 and c27 are only held as locals.
      this.volumeFactorText = (TextView)this.findViewById(R.id.c21);
      this.lengthFactorText = (TextView)this.findViewById(R.id.c22);
      this.weightFactorText = (TextView)this.findViewById(R.id.c23);
      this.areaFactorText = (TextView)this.findViewById(R.id.c24);
      this.massFactorText = (TextView)this.findViewById(R.id.c25);
      TextView c26Text = (TextView)this.findViewById(R.id.c26);
      TextView c27Text = (TextView)this.findViewById(R.id.c27);
      this.unitMeter = (TextView)this.findViewById(R.id.m);
      this.unitFeet = (TextView)this.findViewById(R.id.ft);
      this.unitYard = (TextView)this.findViewById(R.id.yrd);
      this.unitBrass = (TextView)this.findViewById(R.id.brass);
      this.admixtureInput = (EditText)this.findViewById(R.id.admixture);
      this.lengthInput = (EditText)this.findViewById(R.id.enter_value);
      this.widthInput = (EditText)this.findViewById(R.id.enter_value2);
      this.diameterInput = (EditText)this.findViewById(R.id.enter_value3);
      this.heightInput = (EditText)this.findViewById(R.id.enter_value4);
      this.width2Input = (EditText)this.findViewById(R.id.enter_value55);
      this.cementRatioInput = (EditText)this.findViewById(R.id.cement);
      this.sandRatioInput = (EditText)this.findViewById(R.id.sand);
      this.aggregateRatioInput = (EditText)this.findViewById(R.id.aggregate);
      this.cementBagWeightInput = (EditText)this.findViewById(R.id.cement_bag_weight);
      this.dryVolumeInput = (EditText)this.findViewById(R.id.dry_volume);
      this.quantityInput = (EditText)this.findViewById(R.id.quantity);
      this.cementBagPriceInput = (EditText)this.findViewById(R.id.cement_bag_price);
      this.waterCementRatioInput = (EditText)this.findViewById(R.id.water_cement_ratio);
      this.shareButton = (TextView)this.findViewById(R.id.share);
      // calculateButton must be assigned here, before the spinner listeners below are attached,
      // because each of those listeners calls calculateButton.performClick().
      this.calculateButton = (TextView)this.findViewById(R.id.calculate);
      this.printButton = (TextView)this.findViewById(R.id.print);
      this.concreteVolumeLabel = (TextView)this.findViewById(R.id.concrete_volume1);
      this.cementVolumeLabel = (TextView)this.findViewById(R.id.cement_volume1);
      this.sandVolumeLabel = (TextView)this.findViewById(R.id.sand_volume1);
      this.aggregateVolumeLabel = (TextView)this.findViewById(R.id.aggregate_volume1);
      this.waterVolumeLabel = (TextView)this.findViewById(R.id.water_volume1);
      this.cementBagLabel = (TextView)this.findViewById(R.id.cement_bag1);
      TextView cementBagCostLabel = (TextView)this.findViewById(R.id.cement_bag_cost1);
      TextView concreteCostLabel = (TextView)this.findViewById(R.id.concrete_cost1);
      this.concreteWeightLabel = (TextView)this.findViewById(R.id.concrete_weight1);
      TextView dryVolumeLabel = (TextView)this.findViewById(R.id.concrete_dry_volume1);
      TextView cementWeightLabel = (TextView)this.findViewById(R.id.cement_weight1);
      this.concreteVolumeValue = (TextView)this.findViewById(R.id.concrete_volume2);
      this.cementVolumeValue = (TextView)this.findViewById(R.id.cement_volume2);
      this.sandVolumeValue = (TextView)this.findViewById(R.id.sand_volume2);
      this.aggregateVolumeValue = (TextView)this.findViewById(R.id.aggregate_volume2);
      this.waterVolumeValue = (TextView)this.findViewById(R.id.water_volume2);
      this.cementBagValue = (TextView)this.findViewById(R.id.cement_bag2);
      this.cementBagCostValue = (TextView)this.findViewById(R.id.cement_bag_cost2);
      this.concreteCostValue = (TextView)this.findViewById(R.id.concrete_cost2);
      this.concreteWeightValue = (TextView)this.findViewById(R.id.concrete_weight2);
      this.dryVolumeValue = (TextView)this.findViewById(R.id.concrete_dry_volume2);
      this.cementWeightValue = (TextView)this.findViewById(R.id.cement_weight2);
      this.concreteVolumeUnit = (TextView)this.findViewById(R.id.concrete_volume3);
      this.cementVolumeUnit = (TextView)this.findViewById(R.id.cement_volume3);
      this.sandVolumeUnit = (TextView)this.findViewById(R.id.sand_volume3);
      this.aggregateVolumeUnit = (TextView)this.findViewById(R.id.aggregate_volume3);
      this.waterVolumeUnit = (TextView)this.findViewById(R.id.water_volume3);
      this.cementBagUnit = (TextView)this.findViewById(R.id.cement_bag3);
      this.cementBagCostUnit = (TextView)this.findViewById(R.id.cement_bag_cost3);
      this.concreteCostUnit = (TextView)this.findViewById(R.id.concrete_cost3);
      this.concreteWeightUnit = (TextView)this.findViewById(R.id.concrete_weight3);
      this.dryVolumeUnit = (TextView)this.findViewById(R.id.concrete_dry_volume3);
      this.cementWeightUnit = (TextView)this.findViewById(R.id.cement_weight3);
      // Grade presets occupy positions 1 to 6. Position 0 is a "Grade" placeholder that changes
      // nothing.
      this.gradeSpinner = (Spinner)this.findViewById(R.id.spinner_grade);
      ArrayList<String> grade_spinner = new ArrayList<>();
      grade_spinner.add("Grade");
      grade_spinner.add("M5");
      grade_spinner.add("M7.5");
      grade_spinner.add("M10");
      grade_spinner.add("M15");
      grade_spinner.add("M20");
      grade_spinner.add("M25");
      ArrayAdapter<String> grade_spinner_adapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, grade_spinner);
      grade_spinner_adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      gradeSpinner.setAdapter(grade_spinner_adapter);
      gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            // The item is recorded before the switch, so selecting the placeholder also overwrites
            // selectedGrade.
            selectedGrade = parent.getItemAtPosition(pos);
            // Each preset fills the cement, sand and aggregate parts and then recalculates. For
            // example, position 5 (M20) gives 1 : 1.5 : 3. The admixture part is not touched by
            // any preset, so it still counts in the ratio sum.
            switch(pos)
            {
               case 1: cementRatioInput.setText("1");
                       sandRatioInput.setText("5");
                       aggregateRatioInput.setText("10");
                       calculateButton.performClick();
                       break;
               case 2: cementRatioInput.setText("1");
                       sandRatioInput.setText("4");
                       aggregateRatioInput.setText("8");
                       calculateButton.performClick();
                       break;
               case 3: cementRatioInput.setText("1");
                       sandRatioInput.setText("3");
                       aggregateRatioInput.setText("6");
                       calculateButton.performClick();
                       break;
               case 4: cementRatioInput.setText("1");
                       sandRatioInput.setText("2");
                       aggregateRatioInput.setText("4");
                       calculateButton.performClick();
                       break;
               case 5: cementRatioInput.setText("1");
                       sandRatioInput.setText("1.5");
                       aggregateRatioInput.setText("3");
                       calculateButton.performClick();
                       break;
               case 6: cementRatioInput.setText("1");
                       sandRatioInput.setText("1");
                       aggregateRatioInput.setText("2");
                       calculateButton.performClick();
                       break;
               default: break;
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {}
      });

      // steel percent
      ArrayList<String> steelPercentList = new ArrayList<>();
      // The positions line up with steelRatios in the calculate handler: 0 means 0.01 and 1 means
      // 0.015 of the wet volume.
      steelPercentList.add("1 % Steel");
      steelPercentList.add("1.5 % Steel");

      ArrayAdapter<String> spinnerArrayAdapterSteelPercent = new ArrayAdapter<>(this, R.layout.spinner_item_black, steelPercentList);
      spinnerArrayAdapterSteelPercent.setDropDownViewResource(R.layout.spinner_dropdown_item);
      steelPercentSpinner.setAdapter(spinnerArrayAdapterSteelPercent);
      steelPercentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            // Changing the steel percent only triggers a recalculation. The handler reads the
            // spinner position itself.
            calculateButton.performClick();
         }
         @Override
         public void onNothingSelected(AdapterView<?> parent){}
      });

      // spinner 1
      this.lengthUnitSpinner = (Spinner)this.findViewById(R.id.spinner_1);
      // Order m, ft, yrd, inch, cm, mm matches the entries of lengthFactor in the calculate
      // handler, where index 1 divides by 3.28084, index 3 by 39.3701, and so on.
      ArrayList<String> lengthUnits = new ArrayList<>();
      lengthUnits.add("m");
      lengthUnits.add("ft");
      lengthUnits.add("yrd");
      lengthUnits.add("inch");
      lengthUnits.add("cm");
      lengthUnits.add("mm");
      ArrayAdapter<String> lengthUnitAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, lengthUnits);
      lengthUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      lengthUnitSpinner.setAdapter(lengthUnitAdapter);
      // The last length unit is stored under "last_val1" in the "spinner1" file. An empty store
      // restores position 0, which is metres.
      final SharedPreferences[] spinner1Prefs = new SharedPreferences[] { this.getSharedPreferences("spinner1", Context.MODE_PRIVATE) };
      int lastLengthUnit = spinner1Prefs[0].getInt("last_val1", 0);
      lengthUnitSpinner.setSelection(lastLengthUnit);
      lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            // Every selection is saved with apply, which writes in the background, and then
            // triggers a recalculation so the results follow the new unit.
            spinner1Prefs[0] = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("spinner1", Context.MODE_PRIVATE);
            spinner1Prefs[0].edit().putInt("last_val1", pos).apply();
            calculateButton.performClick();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {}
      });

      // spinner 4
      this.heightUnitSpinner = (Spinner)this.findViewById(R.id.spinner_4);

      // spinner 55
      this.width2UnitSpinner = (Spinner)this.findViewById(R.id.spinner_55);

      // spinner 2
      this.widthUnitSpinner = (Spinner)this.findViewById(R.id.spinner_2);
      // One adapter with the order m, ft, yrd, inch, cm, mm serves width, height and the second
      // width. This matches the widthFactor, heightFactor and width2Factor arrays.
      ArrayList<String> widthUnits = new ArrayList<>();
      widthUnits.add("m");
      widthUnits.add("ft");
      widthUnits.add("yrd");
      widthUnits.add("inch");
      widthUnits.add("cm");
      widthUnits.add("mm");
      ArrayAdapter<String> widthUnitAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, widthUnits);
      widthUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      widthUnitSpinner.setAdapter(widthUnitAdapter);
      heightUnitSpinner.setAdapter(widthUnitAdapter);
      width2UnitSpinner.setAdapter(widthUnitAdapter);
      // Width, height and the second width all keep their positions in the "spinner2" file, under
      // the separate keys "last_val2", "last_val4" and "last_val55".
      final SharedPreferences[] spinner2Prefs = new SharedPreferences[] { this.getSharedPreferences("spinner2", Context.MODE_PRIVATE) };
      int lastWidthUnit = spinner2Prefs[0].getInt("last_val2", 0);
      widthUnitSpinner.setSelection(lastWidthUnit);
      widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            spinner2Prefs[0] = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
            spinner2Prefs[0].edit().putInt("last_val2", pos).apply();
            calculateButton.performClick();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent){}
      });
      // The array slot is refetched from the same "spinner2" file before each spinner reads its
      // own key. The listeners share this slot and overwrite it each time they save.
      spinner2Prefs[0] = this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
      int lastHeightUnit = spinner2Prefs[0].getInt("last_val4", 0);
      heightUnitSpinner.setSelection(lastHeightUnit);
      heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            spinner2Prefs[0] = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
            spinner2Prefs[0].edit().putInt("last_val4", pos).apply();
            calculateButton.performClick();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {}
      });
      spinner2Prefs[0] = this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
      int lastWidth2Unit = spinner2Prefs[0].getInt("last_val55", 0);
      width2UnitSpinner.setSelection(lastWidth2Unit);
      width2UnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            spinner2Prefs[0] = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
            spinner2Prefs[0].edit().putInt("last_val55", pos).apply();
            calculateButton.performClick();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {}
      });

      // spinner 3
      this.diameterUnitSpinner = (Spinner)this.findViewById(R.id.spinner_3);
      // The diameter list runs the other way, mm, cm, inch, ft, yrd, m, so position 0 is
      // millimetres. diameterFactor follows the same order, dividing by 1000 at index 0 and using
      // the value unchanged at index 5.
      ArrayList<String> diameterUnits = new ArrayList<>();
      diameterUnits.add("mm");
      diameterUnits.add("cm");
      diameterUnits.add("inch");
      diameterUnits.add("ft");
      diameterUnits.add("yrd");
      diameterUnits.add("m");
      ArrayAdapter<String> diameterUnitAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, diameterUnits);
      diameterUnitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      diameterUnitSpinner.setAdapter(diameterUnitAdapter);
      // The diameter position is kept under "last_val3" in the "spinner3" file. Nothing saved
      // means position 0, which is millimetres.
      final SharedPreferences[] spinner3Prefs = new SharedPreferences[] { this.getSharedPreferences("spinner3", Context.MODE_PRIVATE) };
      int lastDiameterUnit = spinner3Prefs[0].getInt("last_val3", 0);
      diameterUnitSpinner.setSelection(lastDiameterUnit);
      diameterUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            spinner3Prefs[0] = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("spinner3", Context.MODE_PRIVATE);
            spinner3Prefs[0].edit().putInt("last_val3", pos).apply();
            calculateButton.performClick();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {}
      });

      // volume rate units, built but not attached to any spinner
      ArrayList<String> volumeRateList = new ArrayList<>();
      volumeRateList.add("per m\u00b3");
      volumeRateList.add("per ft\u00b3");
      volumeRateList.add("per yrd\u00b3");
      volumeRateList.add("per brass");
      ArrayAdapter<String> volumeRateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, volumeRateList);
      volumeRateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      final SharedPreferences[] spinner4Prefs = new SharedPreferences[] { this.getSharedPreferences("spinner4", Context.MODE_PRIVATE) };
      spinner4Prefs[0].getInt("last_val4", 0);

      // spinner 5
      this.bagWeightUnitSpinner = (Spinner)this.findViewById(R.id.spinner_5);
      // Index 0 is kg and index 1 is lb. This matches bagWeightKg, where index 1 divides by 2.204.
      ArrayList<String> spinner5Items = new ArrayList<>();
      spinner5Items.add("kg");
      spinner5Items.add("lb");
      ArrayAdapter<String> spinner5Adapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinner5Items);
      spinner5Adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      bagWeightUnitSpinner.setAdapter(spinner5Adapter);
      // The bag weight unit is kept under "last_val5" in the "spinner5" file. Its listener saves
      // the new position and then recalculates, just like the dimension spinners.
      final SharedPreferences[] spinner5Prefs = new SharedPreferences[] { this.getSharedPreferences("spinner5", Context.MODE_PRIVATE) };
      int lastBagWeightUnit = spinner5Prefs[0].getInt("last_val5", 0);
      bagWeightUnitSpinner.setSelection(lastBagWeightUnit);
      bagWeightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id)
         {
            spinner5Prefs[0] = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("spinner5", Context.MODE_PRIVATE);
            spinner5Prefs[0].edit().putInt("last_val5", pos).apply();
            calculateButton.performClick();
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {}
      });

      // set price
      TextView setPriceButton = (TextView)this.findViewById(R.id.set_price);
      // Opens the rate dialog. Any exception thrown while building the dialog is swallowed, so a
      // failure shows nothing to the user.
      setPriceButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try {
               Pipe_Calvert_Concrete_Calculator.showPriceDialog(Pipe_Calvert_Concrete_Calculator.this);
            } catch (Exception e) {
            }
         }
      });

      // calculate
      this.calculateButton.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View view)
         {
            // The outer catch swallows any exception from parsing, array indexing or view updates.
            // A failure partway through leaves the results already written in place and the rest
            // unchanged.
            try
            {
               // Twelve fields must be non-empty before anything is computed. width2Input and
               // cementBagPriceInput are not checked here, because their "0" prefix turns an empty
               // field into zero.
               if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || diameterInput.getText().toString().equals("") || heightInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("") || quantityInput.getText().toString().equals("") || admixtureInput.getText().toString().equals(""))
               {
                  // mark the first empty field
                  if (TextUtils.isEmpty(quantityInput.getText().toString()))
                  {
                     quantityInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(lengthInput.getText().toString()))
                  {
                     lengthInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(widthInput.getText().toString()))
                  {
                     widthInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(diameterInput.getText().toString()))
                  {
                     diameterInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(heightInput.getText().toString()))
                  {
                     heightInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(cementRatioInput.getText().toString()))
                  {
                     cementRatioInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(sandRatioInput.getText().toString()))
                  {
                     sandRatioInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(aggregateRatioInput.getText().toString()))
                  {
                     aggregateRatioInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(cementBagWeightInput.getText().toString()))
                  {
                     cementBagWeightInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(dryVolumeInput.getText().toString()))
                  {
                     dryVolumeInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(waterCementRatioInput.getText().toString()))
                  {
                     waterCementRatioInput.setError("Enter Value");
                     return;
                  }
                  if (TextUtils.isEmpty(admixtureInput.getText().toString()))
                  {
                     admixtureInput.setError("Enter Value");
                  }
                  // The admixture branch has no return of its own, and this return covers it.
                  // Whenever the block is entered, the handler stops without computing.
                  return;
               }

               // Hiding the keyboard is wrapped in its own try because getCurrentFocus() can
               // return null. An exception here must not stop the calculation below from running.
               try {
                  InputMethodManager inputManager = (InputMethodManager)Pipe_Calvert_Concrete_Calculator.this.getSystemService("input_method");
                  inputManager.hideSoftInputFromWindow(Pipe_Calvert_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
               } catch (Exception e) {
               }

               lengthInput.getText().toString();
               widthInput.getText().toString();
               diameterInput.getText().toString();
               cementRatioInput.getText().toString();
               sandRatioInput.getText().toString();
               aggregateRatioInput.getText().toString();
               cementBagWeightInput.getText().toString();
               quantityInput.getText().toString();
               cementBagPriceInput.getText().toString();
               waterCementRatioInput.getText().toString();
               dryVolumeInput.getText().toString();
               admixtureInput.getText().toString();
               // These positions index the conversion arrays below. A position outside 0 to 5, or
               // 0 to 1 for bag weight, throws and the outer catch ends the calculation.
               int lengthUnit = lengthUnitSpinner.getSelectedItemPosition();
               int widthUnit = widthUnitSpinner.getSelectedItemPosition();
               int diameterUnit = diameterUnitSpinner.getSelectedItemPosition();
               int heightUnit = heightUnitSpinner.getSelectedItemPosition();
               int width2Unit = width2UnitSpinner.getSelectedItemPosition();
               int bagWeightUnit = bagWeightUnitSpinner.getSelectedItemPosition();

               // parse the inputs
               double length = Double.parseDouble("0" + lengthInput.getText().toString());
               // Each dimension, together with quantity and bag price, is parsed with "0" in
               // front: "" becomes 0, "2.5" becomes 2.5, and ".5" becomes 0.5. Input starting with
               // '-' becomes "0-3", which throws NumberFormatException and stops the calculation.
               double width = Double.parseDouble("0" + widthInput.getText().toString());
               double diameter = Double.parseDouble("0" + diameterInput.getText().toString());
               double height = Double.parseDouble("0" + heightInput.getText().toString());
               double width2 = Double.parseDouble("0" + width2Input.getText().toString());
               // Ratio parts are parsed exactly as typed. Emptiness was already ruled out above,
               // but text that is not a number still throws.
               double cementPart = Double.parseDouble(cementRatioInput.getText().toString());
               double sandPart = Double.parseDouble(sandRatioInput.getText().toString());
               double aggregatePart = Double.parseDouble(aggregateRatioInput.getText().toString());
               double bagWeight = Double.parseDouble(cementBagWeightInput.getText().toString());
               double dryFactor = Double.parseDouble(dryVolumeInput.getText().toString());
               double quantity = Double.parseDouble("0" + quantityInput.getText().toString());
               double bagPrice = Double.parseDouble("0" + cementBagPriceInput.getText().toString());
               double waterCementRatio = Double.parseDouble(waterCementRatioInput.getText().toString());
               double admixturePart = Double.parseDouble(admixtureInput.getText().toString());

               // The saved concrete rate per cubic metre. It drives the concreteCostValue row, and
               // the same "s_concrete1" key is read again below for concreteCost.
               float concreteRateSetting = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
               // conversion factors of the selected volume unit
               double volumeFactor = Double.valueOf(Pipe_Calvert_Concrete_Calculator.this.volumeFactorText.getText().toString());
               Double.valueOf(Pipe_Calvert_Concrete_Calculator.this.lengthFactorText.getText().toString()).doubleValue();
               // volumeFactor above and weightFactor here parse the strings written by the unit
               // buttons. A trailing d, as in "35.315d", is a valid double suffix for
               // Double.valueOf. These parses come before any setText, so a bad factor leaves
               // every result untouched.
               double weightFactor = Double.valueOf(Pipe_Calvert_Concrete_Calculator.this.weightFactorText.getText().toString());

               // each input in metres, indexed by the selected unit
               double[] lengthFactor = {length, length / 3.28084, length / 1.09361, length / 39.3701, length / 100.0, length / 1000.0};
               // Each array converts one dimension to metres, indexed by its spinner position. For
               // example, a width of 6 with "ft" selected (index 1) becomes 6 / 3.28084 = 1.8288
               // m, and 150 with "cm" (index 4) becomes 1.5 m.
               double[] widthFactor = {width, width / 3.28084, width / 1.09361, width / 39.3701, width / 100.0, width / 1000.0};
               // The diameter array uses the reversed unit order of its spinner. A 900 typed with
               // "mm" (index 0) becomes 0.9 m, and 3 with "ft" (index 3) becomes 0.9144 m.
               double[] diameterFactor = {diameter / 1000.0, diameter / 100.0, diameter / 39.3701, diameter / 3.28084, diameter / 1.09361, diameter};
               double[] heightFactor = {height, height / 3.28084, height / 1.09361, height / 39.3701, height / 100.0, height / 1000.0};
               double[] width2Factor = {width2, width2 / 3.28084, width2 / 1.09361, width2 / 39.3701, width2 / 100.0, width2 / 1000.0};
               // Bag weight in kilograms: index 0 keeps the value, and index 1 converts pounds, so
               // 94 lb becomes 94 / 2.204 = 42.65 kg.
               double[] bagWeightKg = {bagWeight, bagWeight / 2.204};

               // Only the selected entry of each array is used. The other entries are computed and
               // then discarded.
               double lengthM = lengthFactor[lengthUnit];
               double widthM = widthFactor[widthUnit];
               double diameterM = diameterFactor[diameterUnit];
               double heightM = heightFactor[heightUnit];
               double width2M = width2Factor[width2Unit];

               // block volume minus the pipe opening, times quantity
               double wetVolume = (lengthM * widthM * heightM - diameterM * diameterM * Math.PI / 4.0 * lengthM) * quantity;
               // Worked example: L 2 m, w 1.5 m, H 1.2 m, d 0.9 m, quantity 1. The block is 2 ×
               // 1.5 × 1.2 = 3.6 m³, minus the bore 0.9² × π / 4 × 2 = 1.2723 m³, leaving 2.3277
               // m³. If the bore is larger than the block, the result goes negative and is shown
               // as it is.
               double concreteVolume = volumeFactor * wetVolume;
               Pipe_Calvert_Concrete_Calculator.this.concreteVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(concreteVolume)));
               // The displayed dry volume is the dry factor times the displayed wet volume, so it
               // is already in the chosen volume unit. The cement, sand and aggregate volumes
               // below are shares of this figure.
               double dryVolume = dryFactor * concreteVolume;
               Pipe_Calvert_Concrete_Calculator.this.dryVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(dryVolume)));
               // Admixture is counted as a fourth part, which shrinks every other share. With 1 :
               // 2 : 4 and admixture 0 the sum is 7, so cement takes 1/7 = 0.1429. A sum of zero
               // gives NaN or infinite shares, which then show in the formatted output.
               double ratioSum = cementPart + sandPart + aggregatePart + admixturePart;
               double cementShare = cementPart / ratioSum;
               double cementVolume = dryVolume * cementShare;
               Pipe_Calvert_Concrete_Calculator.this.cementVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementVolume)));
               // The dry volume is recomputed in cubic metres, independent of the display unit,
               // because every mass and cost below works in metric. Example: 2.3277 × 1.54 =
               // 3.5846 m³.
               double dryVolumeM = dryFactor * wetVolume;
               // Cement mass uses 1440 kg per m³. Continuing the example: 1/7 × 3.5846 × 1440 =
               // 737.4 kg, and the display multiplies this by weightFactor, so feet gives 737.4 ×
               // 2.20462 = 1625.7.
               double cementKg = cementShare * dryVolumeM * 1440.0;
               Pipe_Calvert_Concrete_Calculator.this.cementWeightValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementKg * weightFactor)));
               double sandShare = sandPart / ratioSum;
               double sandVolume = dryVolume * sandShare;
               Pipe_Calvert_Concrete_Calculator.this.sandVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sandVolume)));
               double aggregateShare = aggregatePart / ratioSum;
               double aggregateVolume = dryVolume * aggregateShare;
               Pipe_Calvert_Concrete_Calculator.this.aggregateVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggregateVolume)));
               // Water is cement kilograms times the water-cement ratio, labelled Liter, and no
               // unit factor is applied. With a ratio of 0.45 the example gives 737.4 × 0.45 =
               // 331.83.
               Pipe_Calvert_Concrete_Calculator.this.waterVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementKg * waterCementRatio)));
               Pipe_Calvert_Concrete_Calculator.this.waterVolumeUnit.setText("Liter");
               // The bag count uses metric cement mass divided by the bag weight in kg. 737.4 / 50
               // = 14.75 bags, and a bag weight of 0 gives infinity.
               double bags = cementKg / bagWeightKg[bagWeightUnit];
               Pipe_Calvert_Concrete_Calculator.this.cementBagValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(bags)));
               Pipe_Calvert_Concrete_Calculator.this.cementBagUnit.setText("bags");
               // The bag caption repeats the typed weight and the selected unit, for example
               // "Cement bags (50 kg)", so it changes with every recalculation.
               String cement_unit = bagWeightUnitSpinner.getSelectedItem().toString();
               String weight = cementBagWeightInput.getText().toString();
               Pipe_Calvert_Concrete_Calculator.this.cementBagLabel.setText("Cement bags (" + weight + " " + cement_unit + ")");
               // This cost uses the price typed on the main screen and is labelled with a fixed
               // "$". The cementCost row further down uses the saved "s_bag1" rate instead.
               Pipe_Calvert_Concrete_Calculator.this.cementBagCostValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(bags * bagPrice)));
               Pipe_Calvert_Concrete_Calculator.this.cementBagCostUnit.setText("$");
               // Saved concrete rate times metric wet volume, labelled with a fixed "$". It shows
               // the same number as the concreteCost row below.
               Pipe_Calvert_Concrete_Calculator.this.concreteCostValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(concreteRateSetting * wetVolume)));
               Pipe_Calvert_Concrete_Calculator.this.concreteCostUnit.setText("$");
               // areaFactor comes from the volume-unit buttons. The feet button uses 10.7639, so
               // 8.4 m² shows as 90.42.
               double areaFactor = Double.parseDouble(Pipe_Calvert_Concrete_Calculator.this.areaFactorText.getText().toString());
               // Adds two faces of size H × w and two of size L × H, times quantity. The example
               // gives (1.2 × 1.5 × 2 + 2 × 1.2 × 2) × 1 = 8.4 m². The result is written to
               // concreteWeightValue, which carries an area caption.
               double formworkArea = (heightM * widthM * 2.0 + lengthM * heightM * 2.0) * quantity;
               Pipe_Calvert_Concrete_Calculator.this.concreteWeightValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(areaFactor * formworkArea)));
               double massFactor = Double.parseDouble(Pipe_Calvert_Concrete_Calculator.this.massFactorText.getText().toString());
               // Concrete mass uses 2400 kg per m³ of wet volume: 2400 × 2.3277 = 5586.4 kg, or
               // about 12,315.7 with the lb factor 2.2046.
               Pipe_Calvert_Concrete_Calculator.this.concreteMass.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(2400.0 * wetVolume * massFactor)));
               Pipe_Calvert_Concrete_Calculator.this.cementMass.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementKg * massFactor)));
               double sandVolumeM = sandShare * dryVolumeM;
               // Sand uses 1600 kg per m³ of its metric dry share: 2/7 × 3.5846 = 1.0242 m³, and ×
               // 1600 gives 1638.7 kg.
               Pipe_Calvert_Concrete_Calculator.this.sandMass.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1600.0 * sandVolumeM * massFactor)));
               double aggregateVolumeM = aggregateShare * dryVolumeM;
               // Aggregate uses 1750 kg per m³: 4/7 × 3.5846 = 2.0483 m³, and × 1750 gives 3584.6
               // kg.
               Pipe_Calvert_Concrete_Calculator.this.aggregateMass.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1750.0 * aggregateVolumeM * massFactor)));
               // Admixture is weighed at the same 1440 kg per m³ as cement, using its share of the
               // ratio sum, so an admixture part of 0 shows 0.
               double admixtureWeight = admixturePart / ratioSum * dryVolumeM * 1440.0 * massFactor;
               Pipe_Calvert_Concrete_Calculator.this.admixtureMass.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(admixtureWeight)));
               // The spinner position selects 1 % or 1.5 % of the wet volume as steel, at 7850 kg
               // per m³. 1 % of 2.3277 m³ gives 182.7 kg before the mass factor.
               int steelPercent = steelPercentSpinner.getSelectedItemPosition();
               double[] steelRatios = {0.01, 0.015};
               double steelWeight = steelRatios[steelPercent] * wetVolume * 7850.0 * massFactor;
               Pipe_Calvert_Concrete_Calculator.this.steelMass.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(steelWeight)));

               // Rates are stored as floats in "MyPrefsFile" and default to 0, so every
               // cost and the total are 0 until rates have been saved. The cost lines multiply by
               // m³, kg and m² amounts regardless of which display units are selected.
               SharedPreferences dataPref = Pipe_Calvert_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
               // Each rate key has the suffix 1 and matches the dialog's string key with the
               // suffix 2, as in s_bag1 and s_bag2. The floats are read as stored, and the unit
               // chosen in the dialog spinner is not applied here.
               float bagRate = dataPref.getFloat("s_bag1", 0);
               float sandRate = dataPref.getFloat("s_sand1", 0);
               float aggregateRate = dataPref.getFloat("s_aggregate1", 0);
               float concreteRate = dataPref.getFloat("s_concrete1", 0);
               float formworkRate = dataPref.getFloat("s_formwork1", 0);
               float steelRate = dataPref.getFloat("s_steel1", 0);
               double concreteCostTotal = concreteRate * wetVolume;
               Pipe_Calvert_Concrete_Calculator.this.concreteCost.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(concreteCostTotal)));
               // Cement cost is the saved per-bag rate times the bag count. With 14.75 bags at a
               // rate of 8 it is 118.
               double cementCostTotal = bagRate * bags;
               Pipe_Calvert_Concrete_Calculator.this.cementCost.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementCostTotal)));
               double sandCostTotal = sandRate * sandVolumeM;
               Pipe_Calvert_Concrete_Calculator.this.sandCost.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sandCostTotal)));
               double aggregateCostTotal = aggregateRate * aggregateVolumeM;
               Pipe_Calvert_Concrete_Calculator.this.aggregateCost.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggregateCostTotal)));
               // Steel kilograms are recomputed without massFactor, so the steel cost stays per
               // kilogram whichever mass unit is displayed.
               double steelKg = steelRatios[steelPercent] * wetVolume * 7850.0;
               double steelCostTotal = steelRate * steelKg;
               Pipe_Calvert_Concrete_Calculator.this.steelCost.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(steelCostTotal)));
               double formworkCostTotal = formworkRate * formworkArea;
               Pipe_Calvert_Concrete_Calculator.this.formworkCost.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(formworkCostTotal)));
               // The currency shown after the total is read from a cost caption that onCreate
               // filled. Symbols typed later do not appear here until onCreate runs again.
               String currency = Pipe_Calvert_Concrete_Calculator.this.cementCostCurrency.getText().toString();
               // Sum of the six cost rows. For example, concrete 232.77, cement 118 and every
               // other rate 0 gives "Total Cost = 350.77" followed by the symbol.
               double total = concreteCostTotal + cementCostTotal + sandCostTotal + aggregateCostTotal + steelCostTotal + formworkCostTotal;
               Pipe_Calvert_Concrete_Calculator.this.totalCost.setText(Html.fromHtml("Total Cost = " + (new DecimalFormat("#,###.##")).format(total) + " " + currency));

               // bar graph of the volumes
               ((RelativeLayout)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
               // The volume unit caption is wrapped in a black font tag, so Html.fromHtml renders
               // the bar labels with the unit text in black.
               String volumeUnit = Pipe_Calvert_Concrete_Calculator.colorText(Pipe_Calvert_Concrete_Calculator.this.concreteVolumeUnit.getText().toString(), "#000000");
               TextView line1Text = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line1_text);
               TextView line2Text = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line2_text);
               TextView line3Text = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line3_text);
               TextView line4Text = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line4_text);
               TextView line1 = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line1);
               TextView line2 = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line2);
               TextView line3 = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line3);
               TextView line4 = (TextView)Pipe_Calvert_Concrete_Calculator.this.findViewById(R.id.line4);
               line1Text.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(concreteVolume) + " " + volumeUnit));
               line2Text.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggregateVolume) + " " + volumeUnit));
               line3Text.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(sandVolume) + " " + volumeUnit));
               line4Text.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cementVolume) + " " + volumeUnit));
               // The bars are percentages of a total that counts the wet volume together with the
               // three dry components. In the example with volumeFactor 1 that total is 2.3277 +
               // 0.5121 + 1.0242 + 2.0483 = 5.9123.
               double graphTotal = concreteVolume + cementVolume + sandVolume + aggregateVolume;
               double concretePercent = concreteVolume / graphTotal * 100.0;
               double aggregatePercent = aggregateVolume / graphTotal * 100.0;
               double sandPercent = sandVolume / graphTotal * 100.0;
               double cementPercent = cementVolume / graphTotal * 100.0;
               ViewGroup.LayoutParams line1Params = line1.getLayoutParams();
               // Each bar is 8 pixels per percent, truncated to an int: concrete 39.37 % gives
               // 314, aggregate 277, sand 138 and cement 69. A zero total gives NaN, which the int
               // cast turns into a height of 0.
               line1Params.height = (int)(concretePercent * 8.0);
               line1.setLayoutParams(line1Params);
               ViewGroup.LayoutParams line2Params = line2.getLayoutParams();
               line2Params.height = (int)(aggregatePercent * 8.0);
               line2.setLayoutParams(line2Params);
               ViewGroup.LayoutParams line3Params = line3.getLayoutParams();
               line3Params.height = (int)(sandPercent * 8.0);
               line3.setLayoutParams(line3Params);
               ViewGroup.LayoutParams line4Params = line4.getLayoutParams();
               line4Params.height = (int)(cementPercent * 8.0);
               line4.setLayoutParams(line4Params);
            } catch (Exception e) {
            }
         }
      });

      // Meter Unit
      unitMeter = (TextView)this.findViewById(R.id.m);
      // Metres is highlighted at start-up, but the factor texts are not written here. The first
      // calculation therefore uses whatever factors the layout supplies until a unit button is
      // clicked.
      unitMeter.setBackgroundResource(R.color.sel_color44);
      unitMeter.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               // Metres sets every factor to "1d", so the displayed volumes, cement weight and
               // area equal the metric values. The cement weight caption is kg and the area
               // caption is m².
               unitMeter.setBackgroundResource(R.color.sel_color44);
               unitFeet.setBackgroundResource(R.color.color44);
               unitYard.setBackgroundResource(R.color.color44);
               unitBrass.setBackgroundResource(R.color.color44);
               volumeFactorText.setText("1d");
               lengthFactorText.setText("1d");
               weightFactorText.setText("1d");
               areaFactorText.setText("1d");
               concreteVolumeUnit.setText("m\u00b3");
               dryVolumeUnit.setText("m\u00b3");
               cementVolumeUnit.setText("m\u00b3");
               sandVolumeUnit.setText("m\u00b3");
               aggregateVolumeUnit.setText("m\u00b3");
               cementWeightUnit.setText("kg");
               concreteWeightUnit.setText("m\u00b2");
               calculateButton.performClick();
            }
            catch (Exception e) {}
         }
      });

      // Foot Unit
      unitFeet.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               unitFeet.setBackgroundResource(R.color.sel_color44);
               unitMeter.setBackgroundResource(R.color.color44);
               unitYard.setBackgroundResource(R.color.color44);
               unitBrass.setBackgroundResource(R.color.color44);
               // Feet factors: volume 35.315, weight 2.20462, area 10.7639. The example wet volume
               // of 2.3277 m³ shows as 82.20 ft³, and cement weight switches to lb.
               volumeFactorText.setText("35.315d");
               lengthFactorText.setText("3.281d");
               weightFactorText.setText("2.20462d");
               areaFactorText.setText("10.7639");
               concreteVolumeUnit.setText("ft\u00b3");
               dryVolumeUnit.setText("ft\u00b3");
               cementVolumeUnit.setText("ft\u00b3");
               sandVolumeUnit.setText("ft\u00b3");
               aggregateVolumeUnit.setText("ft\u00b3");
               cementWeightUnit.setText("lb");
               concreteWeightUnit.setText("ft\u00b2");
               calculateButton.performClick();
            }
            catch (Exception e) {}
         }
      });

      // Yard
      unitYard.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               unitYard.setBackgroundResource(R.color.sel_color44);
               unitMeter.setBackgroundResource(R.color.color44);
               unitFeet.setBackgroundResource(R.color.color44);
               unitBrass.setBackgroundResource(R.color.color44);
               // Yard uses a volume factor of 1.3075 and an area factor of 1.196 but keeps a
               // weight factor of 1, so cement weight stays in kilograms with a kg caption.
               volumeFactorText.setText("1.3075d");
               lengthFactorText.setText("1.09361d");
               weightFactorText.setText("1d");
               areaFactorText.setText("1.196");
               concreteVolumeUnit.setText("yrd\u00b3");
               dryVolumeUnit.setText("yrd\u00b3");
               cementVolumeUnit.setText("yrd\u00b3");
               sandVolumeUnit.setText("yrd\u00b3");
               aggregateVolumeUnit.setText("yrd\u00b3");
               cementWeightUnit.setText("kg");
               concreteWeightUnit.setText("yrd\u00b2");
               calculateButton.performClick();
            }
            catch (Exception e) {}
         }
      });

      // Brass
      unitBrass.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               unitBrass.setBackgroundResource(R.color.sel_color44);
               unitMeter.setBackgroundResource(R.color.color44);
               unitFeet.setBackgroundResource(R.color.color44);
               unitYard.setBackgroundResource(R.color.color44);
               // Brass multiplies volumes by 0.353, so 2.3277 m³ shows as 0.82. Weight uses 0.001
               // with the caption "ton", so 737.4 kg shows as 0.74. Area keeps a factor of 1 with
               // an m² caption.
               volumeFactorText.setText("0.353d");
               lengthFactorText.setText("1d");
               weightFactorText.setText("0.001d");
               areaFactorText.setText("1");
               concreteVolumeUnit.setText("brass");
               dryVolumeUnit.setText("brass");
               cementVolumeUnit.setText("brass");
               sandVolumeUnit.setText("brass");
               aggregateVolumeUnit.setText("brass");
               cementWeightUnit.setText("ton");
               concreteWeightUnit.setText("m\u00b2");
               calculateButton.performClick();
            }
            catch (Exception e)
            {
            }
         }
      });

      // Mass units
      unitKg.setBackgroundResource(R.color.sel_color44);
      // Kilograms is highlighted at start-up. Clicking it writes factor "1" into massFactorText,
      // which the six mass rows multiply by, and sets every mass caption to kg.
      unitKg.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               unitKg.setBackgroundResource(R.color.sel_color44);
               unitLb.setBackgroundResource(R.color.color44);
               unitTonne.setBackgroundResource(R.color.color44);
               unitUsTon.setBackgroundResource(R.color.color44);
               massFactorText.setText("1");
               concreteMassUnit.setText("kg");
               cementMassUnit.setText("kg");
               sandMassUnit.setText("kg");
               aggregateMassUnit.setText("kg");
               steelMassUnit.setText("kg");
               admixtureMassUnit.setText("kg");
               calculateButton.performClick();
            }
            catch (Exception e) {}
         }
      });
      // Pounds multiplies every mass row by 2.2046, so the concrete mass of 5586.4 kg shows as
      // about 12,315.7 lb.
      unitLb.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               unitLb.setBackgroundResource(R.color.sel_color44);
               unitKg.setBackgroundResource(R.color.color44);
               unitTonne.setBackgroundResource(R.color.color44);
               unitUsTon.setBackgroundResource(R.color.color44);
               massFactorText.setText("2.2046");
               concreteMassUnit.setText("lb");
               cementMassUnit.setText("lb");
               sandMassUnit.setText("lb");
               aggregateMassUnit.setText("lb");
               steelMassUnit.setText("lb");
               admixtureMassUnit.setText("lb");
               calculateButton.performClick();
            }
            catch (Exception e) {}
         }
      });
      // Tonnes multiplies by 0.001, so the concrete mass of 5586.4 kg shows as 5.59.
      unitTonne.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               unitTonne.setBackgroundResource(R.color.sel_color44);
               unitKg.setBackgroundResource(R.color.color44);
               unitLb.setBackgroundResource(R.color.color44);
               unitUsTon.setBackgroundResource(R.color.color44);
               massFactorText.setText("0.001");
               concreteMassUnit.setText("tonne");
               cementMassUnit.setText("tonne");
               sandMassUnit.setText("tonne");
               aggregateMassUnit.setText("tonne");
               steelMassUnit.setText("tonne");
               admixtureMassUnit.setText("tonne");
               calculateButton.performClick();
            }
            catch (Exception e) {}
         }
      });
      // US tons multiplies by 0.001102, so the concrete mass of 5586.4 kg shows as 6.16.
      unitUsTon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               unitUsTon.setBackgroundResource(R.color.sel_color44);
               unitKg.setBackgroundResource(R.color.color44);
               unitLb.setBackgroundResource(R.color.color44);
               unitTonne.setBackgroundResource(R.color.color44);
               massFactorText.setText("0.001102");
               concreteMassUnit.setText("US ton");
               cementMassUnit.setText("US ton");
               sandMassUnit.setText("US ton");
               aggregateMassUnit.setText("US ton");
               steelMassUnit.setText("US ton");
               admixtureMassUnit.setText("US ton");
               calculateButton.performClick();
            }
            catch (Exception e) {}
         }
      });

      // The currency symbol is kept in the default SharedPreferences under "save_currency_symbol".
      // An empty string is the fallback when nothing has been saved.
      final EditText currencyInput = (EditText)this.findViewById(R.id.save_currency);
      final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
      String savedCurrency = defaultPrefs.getString("save_currency_symbol", "");
      currencyInput.setText(savedCurrency);
      currencyInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            // Every edit is saved as soon as it happens, including deletions, so clearing the
            // field stores an empty symbol.
            defaultPrefs.edit().putString("save_currency_symbol", editable.toString()).apply();
         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
      // The six cost captions copy the symbol once, here. Later edits to the field are saved but
      // do not change these captions while the screen stays open.
      String string = currencyInput.getText().toString();
      concreteCostCurrency.setText(string);
      aggregateCostCurrency.setText(string);
      sandCostCurrency.setText(string);
      cementCostCurrency.setText(string);
      steelCostCurrency.setText(string);
      formworkCostCurrency.setText(string);

      // Share
      shareButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               // Builds a plain-text report of inputs and displayed results and hands it to any
               // app that accepts ACTION_SEND.
               String message;
               Intent intent;
               // Only eight fields are checked. Diameter, height and quantity can be empty and
               // still be shared, with blanks in their place.
               if (!Pipe_Calvert_Concrete_Calculator.this.lengthInput.getText().toString().equals("")
                     && !Pipe_Calvert_Concrete_Calculator.this.widthInput.getText().toString().equals("")
                     && !Pipe_Calvert_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("")
                     && !Pipe_Calvert_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("")
                     && !Pipe_Calvert_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("")
                     && !Pipe_Calvert_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("")
                     && !Pipe_Calvert_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("")
                     && !Pipe_Calvert_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals(""))
               {
                  // The values are copied from the result views as they are, so units and numbers
                  // are the ones last displayed. The message ends with a line built from
                  // getPackageName().
                  message = Pipe_Calvert_Concrete_Calculator.this.titleText.getText().toString()
                        + "\n"
                        + Pipe_Calvert_Concrete_Calculator.this.lengthLabel.getText().toString()
                        + " "
                        + Pipe_Calvert_Concrete_Calculator.this.lengthInput.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.lengthUnitSpinner.getSelectedItem().toString()
                        + "\n"
                        + Pipe_Calvert_Concrete_Calculator.this.widthLabel.getText().toString()
                        + " "
                        + Pipe_Calvert_Concrete_Calculator.this.widthInput.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.widthUnitSpinner.getSelectedItem().toString()
                        + "\n"
                        + Pipe_Calvert_Concrete_Calculator.this.diameterLabel.getText().toString()
                        + " "
                        + Pipe_Calvert_Concrete_Calculator.this.diameterInput.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.diameterUnitSpinner.getSelectedItem().toString()
                        + "\n"
                        + Pipe_Calvert_Concrete_Calculator.this.heightLabel.getText().toString()
                        + " "
                        + Pipe_Calvert_Concrete_Calculator.this.heightInput.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.heightUnitSpinner.getSelectedItem().toString()
                        + "\nConcrete ratio : "
                        + Pipe_Calvert_Concrete_Calculator.this.cementRatioInput.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.sandRatioInput.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.aggregateRatioInput.getText().toString()
                        + "\nQuantity : "
                        + Pipe_Calvert_Concrete_Calculator.this.quantityInput.getText().toString()
                        + ", cement bag price : "
                        + Pipe_Calvert_Concrete_Calculator.this.cementBagPriceInput.getText().toString()
                        + ", water cement ratio "
                        + Pipe_Calvert_Concrete_Calculator.this.waterCementRatioInput.getText().toString()
                        + "\n\t\t\t\tResults\t\t\n"
                        + Pipe_Calvert_Concrete_Calculator.this.concreteVolumeLabel.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.concreteVolumeValue.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.concreteVolumeUnit.getText().toString()
                        + ". \n"
                        + Pipe_Calvert_Concrete_Calculator.this.cementVolumeLabel.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.cementVolumeValue.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.cementVolumeUnit.getText().toString()
                        + ". \n"
                        + Pipe_Calvert_Concrete_Calculator.this.sandVolumeLabel.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.sandVolumeValue.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.sandVolumeUnit.getText().toString()
                        + ". \n"
                        + Pipe_Calvert_Concrete_Calculator.this.aggregateVolumeLabel.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.aggregateVolumeValue.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.aggregateVolumeUnit.getText().toString()
                        + ". \n"
                        + Pipe_Calvert_Concrete_Calculator.this.waterVolumeLabel.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.waterVolumeValue.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.waterVolumeUnit.getText().toString()
                        + ". \n"
                        + Pipe_Calvert_Concrete_Calculator.this.cementBagLabel.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.cementBagValue.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.cementBagUnit.getText().toString()
                        + ". \n"
                        + Pipe_Calvert_Concrete_Calculator.this.concreteWeightLabel.getText().toString()
                        + " : "
                        + Pipe_Calvert_Concrete_Calculator.this.concreteWeightValue.getText().toString()
                        + " - "
                        + Pipe_Calvert_Concrete_Calculator.this.concreteWeightUnit.getText().toString()
                        + ". \n\t\t\t\t \t\t\nYou can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id="
                        + Pipe_Calvert_Concrete_Calculator.this.getPackageName() + "\n\n";
                  (intent = new Intent()).setAction("android.intent.action.SEND");
                  // The text goes in EXTRA_TEXT with type text/plain. If no app can receive it,
                  // the exception from startActivity is swallowed by the catch.
                  intent.putExtra("android.intent.extra.TEXT", message);
                  intent.setType("text/plain");
                  Pipe_Calvert_Concrete_Calculator.this.startActivity(intent);
               }
               else
               {
                  // Shown when any of the eight checked fields is empty. Nothing is sent in that
                  // case.
                  Toast.makeText(Pipe_Calvert_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
               }
            }
            catch (Exception e) {}
         }
      });

      // Print
      this.printButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view)
         {
            try
            {
               // Uses the same eight-field check as share. The print only captures what is on
               // screen, so results from an earlier calculation are printed even if the inputs
               // have changed since.
               if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                  Toast.makeText(Pipe_Calvert_Concrete_Calculator.this, "Attention : Perform some calculation first.",
                        Toast.LENGTH_SHORT).show();
                  return;
               }
               try {
                  ((InputMethodManager) Pipe_Calvert_Concrete_Calculator.this.getSystemService("input_method"))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
               } catch (Exception e) {
               }
               // The printed content is the print_layout view as currently drawn, not a separate
               // printable layout.
               View printLayout = getWindow().getDecorView().findViewById(R.id.print_layout);

               // The bitmap is sized to the view's current size. A view that has not been laid out
               // yet has a width or height of 0, and createBitmap throws, which the catch
               // swallows.
               Bitmap bitmap = Bitmap.createBitmap(printLayout.getWidth(), printLayout.getHeight(), Bitmap.Config.ARGB_8888);
               printLayout.draw(new Canvas(bitmap));

               // SCALE_MODE_FIT scales the whole bitmap to fit the page. "Slab Concrete" is the
               // name given to the print job.
               PrintHelper printHelper = new PrintHelper(Pipe_Calvert_Concrete_Calculator.this);
               printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
               printHelper.printBitmap("Slab Concrete", bitmap);
            } catch (Exception e) {
            }
         }
      });

      // action bar
      if (this.getSupportActionBar() != null) {
         // Shows the up arrow. onOptionsItemSelected treats its home id as a request to close the
         // screen.
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         this.getSupportActionBar().setDisplayShowHomeEnabled(true);
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      item.getItemId();
      // The home (up) item closes the screen, and the item is still passed to the superclass
      // afterwards.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }
}
