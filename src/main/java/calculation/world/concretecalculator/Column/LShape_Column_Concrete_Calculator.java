/*
 * Computes wet and dry concrete volume, cement, sand, aggregate and water amounts, cement bags,
 * formwork area, material masses and costs for one or more L-shaped columns, and shows four of the
 * volumes as a bar graph. onCreate binds every view and restores each unit spinner's saved
 * position. It wires each unit spinner, the steel spinner, the grade spinner (positions 1 to 6)
 * and the eight unit buttons so that they end in calculateButton.performClick(), which makes the
 * calculate click handler the one place results are computed. That handler converts the dimensions
 * to metres by spinner index, reads display factors back from factor TextViews that the unit
 * buttons rewrite, and reads unit prices from the MyPrefsFile preferences. Share and print only
 * read what the result views already hold, so they carry the last calculation.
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

import androidx.appcompat.widget.Toolbar;
import androidx.print.PrintHelper;

import androidx.appcompat.app.AppCompatActivity;

import calculation.world.concretecalculator.R;

import util.calc.shared.helper.CalcHelper;

import app.column.ui.DialogDismissListener;
import app.column.ui.LShapeSaveListener;
import app.column.ui.LShapeSpinnerListener1;
import app.column.ui.LShapeSpinnerListener2;
import app.column.ui.LShapeSpinnerListener3;
import app.column.ui.LShapeSpinnerListener4;
import app.column.ui.LShapeSpinnerListener5;
import app.column.ui.LShapeSpinnerListener6;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All working state lives in views: inputs are read from these EditTexts and spinners on every
 * calculation, results are written into the TextViews, and no computed number is kept in a field
 * between clicks.
 */
public class LShape_Column_Concrete_Calculator extends AppCompatActivity {
	/**
	 * First of four mass-unit buttons with lbButton, tonneButton and usTonButton; the clicked one
	 * gets the sel_color44 background, the other three get color44, and the clicked one writes
	 * weightFactorText.
	 */
	public TextView kgButton;
	public TextView sandVolumeValue;
	public TextView lbButton;
	public TextView aggregateVolumeValue;
	public TextView tonneButton;
	public TextView waterVolumeValue;
	public TextView usTonButton;
	public TextView cementBagValue;
	public TextView concreteCostText;
	public TextView cementBagCostValue;
	public TextView concreteCurrencyText;
	public TextView concreteCostValue;
	public TextView cementCostText;
	public TextView formworkAreaValue;
	public TextView cementCurrencyText;
	public TextView cementWeightValue;
	public TextView sandCostText;
	public TextView dryVolumeValue;
	public TextView sandCurrencyText;
	public TextView concreteVolumeUnit;
	public TextView aggregateCostText;
	public TextView cementVolumeUnit;
	public TextView aggregateCurrencyText;
	public TextView sandVolumeUnit;
	public TextView steelCostText;
	public TextView aggregateVolumeUnit;
	public TextView steelCurrencyText;
	public TextView waterVolumeUnit;
	public TextView formworkCostText;
	public TextView cementBagUnit;
	public TextView formworkCurrencyText;
	public TextView cementBagCostUnit;
	public TextView totalCostText;
	public TextView concreteCostUnit;
	/**
	 * Length L of the column, in the unit picked on lengthUnitSpinner; it is converted to metres
	 * before use.
	 */
	public EditText lengthInput;
	public TextView formworkAreaUnit;
	public EditText widthInput;
	public TextView cementWeightUnit;
	public EditText thick1Input;
	public TextView dryVolumeUnit;
	public EditText thick2Input;
	/**
	 * First of four volume-unit buttons with feetButton, yardButton and brassButton; the clicked
	 * one writes the volume, length, mass and area factor texts and the result unit labels.
	 */
	public TextView meterButton;
	public EditText heightInput;
	public TextView feetButton;
	/**
	 * Cement part of the mix ratio; the grade spinner overwrites it and the sand and aggregate
	 * parts for positions 1 to 6, and it is parsed without a "0" prefix.
	 */
	public EditText cementRatioInput;
	public TextView yardButton;
	public EditText sandRatioInput;
	public TextView brassButton;
	public EditText aggregateRatioInput;
	public TextView lengthLabel;
	/**
	 * Weight of one cement bag, in kg or lb as picked on bagWeightUnitSpinner; the cement mass is
	 * divided by it to count bags.
	 */
	public EditText cementBagWeightInput;
	public TextView widthLabel;
	/**
	 * Factor that turns wet volume into dry volume; with 1.54, a wet volume of 0.96 m³ gives
	 * 1.4784 m³ dry.
	 */
	public EditText dryVolumeInput;
	public TextView thick1Label;
	/**
	 * Number of identical columns; it multiplies both the wet volume and the formwork area.
	 */
	public EditText quantityInput;
	public TextView thick2Label;
	/**
	 * Price of one bag, multiplied by the bag count; the calculate check lets this field be empty,
	 * and empty parses as 0 through the "0" prefix.
	 */
	public EditText cementBagPriceInput;
	public TextView heightLabel;
	/**
	 * Multiplies the cement mass in kg to give the water amount, which is always labelled in
	 * litres.
	 */
	public EditText waterCementRatioInput;
	public LinearLayout layout4;
	/**
	 * Admixture value passed with the three ratio parts to CalcHelper.baseArea and then to
	 * CalcHelper.loadFactor.
	 */
	public EditText admixtureInput;
	public LinearLayout layout5;
	/**
	 * Its position picks an entry of the length-to-metre array in the calculate handler, so the
	 * order of its items (m, ft, yrd, inch, cm, mm) must match that array.
	 */
	public Spinner lengthUnitSpinner;
	/**
	 * Holds, as text, the factor that scales cubic metres into the chosen volume unit; the volume
	 * buttons write it, for example "35.315d" for feet, and the calculate handler parses it.
	 */
	public TextView volumeFactorText;
	public Spinner widthUnitSpinner;
	/**
	 * Written by the volume buttons as a length factor; the calculate handler parses it but the
	 * result is not used in any formula.
	 */
	public TextView lengthFactorText;
	/**
	 * Its items run from mm up to m, the reverse of the other dimension spinners, so it indexes
	 * its own conversion array.
	 */
	public Spinner thick1UnitSpinner;
	/**
	 * Mass factor written by the volume buttons ("1d", "2.20462d", "1d" or "0.001d"); it scales
	 * the cement weight shown in cementWeightValue.
	 */
	public TextView massFactorText;
	public Spinner thick2UnitSpinner;
	/**
	 * Area factor written by the volume buttons; it scales the formwork area shown in
	 * formworkAreaValue but not the formwork cost.
	 */
	public TextView areaFactorText;
	/**
	 * Its position indexes cementMassArray: position 0 takes the bag weight as is, position 1
	 * divides it by 2.204.
	 */
	public Spinner bagWeightUnitSpinner;
	/**
	 * Mass factor written by the kg, lb, tonne and US ton buttons ("1", "2.2046", "0.001",
	 * "0.001102"); it multiplies every mass in the mass section.
	 */
	public TextView weightFactorText;
	public Spinner heightUnitSpinner;
	/**
	 * Set to the grade spinner's item on every selection, including the "Grade" placeholder at
	 * position 0.
	 */
	public Object selectedGrade;
	/**
	 * Position 0 is the "Grade" placeholder; positions 1 to 6 (M5 to M25) fill the three ratio
	 * fields and recalculate.
	 */
	public Spinner gradeSpinner;
	/**
	 * Its position, 0 or 1, indexes steAry, so steel is taken as 2 % or 2.5 % of the wet volume.
	 */
	public Spinner steelPercentSpinner;
	public TextView shareButton;
	public TextView concreteMassText;
	/**
	 * Besides user taps, every spinner and unit-button handler calls performClick() on it, so each
	 * change of unit or grade recomputes all results.
	 */
	public TextView calculateButton;
	public TextView concreteMassUnitText;
	public TextView printButton;
	public TextView cementMassText;
	/**
	 * Its text, "L Shape Column", is the first line of the shared report.
	 */
	public TextView titleText;
	public TextView cementMassUnitText;
	public TextView concreteVolumeLabel;
	public TextView sandMassText;
	public TextView cementVolumeLabel;
	public TextView sandMassUnitText;
	public TextView sandVolumeLabel;
	public TextView aggregateMassText;
	public TextView aggregateVolumeLabel;
	public TextView aggregateMassUnitText;
	public TextView waterVolumeLabel;
	public TextView steelMassText;
	/**
	 * Rewritten on each calculation to name the bag size, for example "Cement bags (50 kg)".
	 */
	public TextView cementBagLabel;
	public TextView steelMassUnitText;
	public TextView formworkAreaLabel;
	public TextView admixtureMassText;
	public TextView concreteVolumeValue;
	public TextView admixtureMassUnitText;
	public TextView cementVolumeValue;

	/**
	 * Builds and shows a full-screen dialog for unit prices: each price field is filled from the
	 * MyPrefsFile strings, each rate-unit spinner is restored from the "sp_sav1" file, and saving
	 * and closing are handed to external listener classes that receive this activity.
	 */
	public static void showPriceDialog (final LShape_Column_Concrete_Calculator lShapeColumnConcreteCalculator) {
		final Dialog dialog = new Dialog(lShapeColumnConcreteCalculator);
		dialog.setContentView(R.layout.set_price_layout);
		final EditText bag = (EditText) dialog.findViewById(R.id.bag_rate);
		final EditText sand = (EditText) dialog.findViewById(R.id.sand_rate);
		final EditText rock = (EditText) dialog.findViewById(R.id.aggregate_rate);
		final EditText form = (EditText) dialog.findViewById(R.id.formwork_rate);
		final EditText concre = (EditText) dialog.findViewById(R.id.concrete_rate);
		final EditText steel = (EditText) dialog.findViewById(R.id.steel_rate);
		// Prices are read as strings under keys ending in 2; a key never saved gives null and
		// leaves its field empty.
		SharedPreferences prefs = lShapeColumnConcreteCalculator.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		String bag1 = prefs.getString("s_bag2", (String) null);
		String sand1 = prefs.getString("s_sand2", (String) null);
		String rock1 = prefs.getString("s_aggregate2", (String) null);
		String concre1 = prefs.getString("s_concrete2", (String) null);
		String form1 = prefs.getString("s_formwork2", (String) null);
		String steel1 = prefs.getString("s_steel2", (String) null);
		bag.setText(bag1);
		sand.setText(sand1);
		rock.setText(rock1);
		form.setText(form1);
		concre.setText(concre1);
		steel.setText(steel1);

		Spinner sp_bag = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
		Spinner sp_sand = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
		Spinner sp_rock = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
		Spinner sp_form = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
		Spinner sp_concre = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
		Spinner sp_steel = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
		TextView save = (TextView) dialog.findViewById(R.id.save_price);
		// Steel is priced per mass unit, so its spinner gets the four weight-rate labels instead
		// of the volume list below.
		final ArrayList<String> steelRate = CalcHelper.weightRateUnits("per kg", "per lb", "per tonne", "per US ton");
		ArrayAdapter sadapter = new ArrayAdapter(lShapeColumnConcreteCalculator, R.layout.spinner_item, steelRate);
		sadapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		sp_steel.setAdapter(sadapter);
		// One volume-rate list and one adapter are shared by the sand, aggregate and concrete
		// spinners, so all three show the same four choices.
		ArrayList minor= new ArrayList();
		minor.add("per m\u00B3");	
		minor.add("per ft\u00B3");
		minor.add("per yrd\u00B3");
		minor.add("per brass");
		
		ArrayAdapter adapterRock = new ArrayAdapter(lShapeColumnConcreteCalculator, R.layout.spinner_item, minor);
		adapterRock.setDropDownViewResource(R.layout.spinner_dropdown_item);
		ArrayList<String> formRate = CalcHelper.areaRateUnits("per m\u00B2", "per ft\u00B2", "per yrd\u00B2");
		ArrayAdapter adapterForm = new ArrayAdapter(lShapeColumnConcreteCalculator, R.layout.spinner_item, formRate);
		adapterForm.setDropDownViewResource(R.layout.spinner_dropdown_item);
		final ArrayList<String> bagRate = CalcHelper.bagRateUnits("per bag");
		ArrayAdapter adapterBag = new ArrayAdapter(lShapeColumnConcreteCalculator, R.layout.spinner_item, bagRate);
		adapterBag.setDropDownViewResource(R.layout.spinner_dropdown_item);
		sp_bag.setAdapter(adapterBag);
		sp_sand.setAdapter(adapterRock);
		sp_rock.setAdapter(adapterRock);
		sp_concre.setAdapter(adapterRock);
		sp_form.setAdapter(adapterForm);
		// A one-element array, so the anonymous-free listener classes and this method can share
		// one reference that is swapped below; each spinner's saved position sits under its own
		// key in the "sp_sav1" file.
		final SharedPreferences[] spinnerPrefs = new SharedPreferences[]{lShapeColumnConcreteCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
		int sa = spinnerPrefs[0].getInt("sp_sav1", 0);
		// The position is applied before the listener is attached; 0, the first unit, is used when
		// nothing was saved.
		sp_bag.setSelection(sa);
		sp_bag.setOnItemSelectedListener(new LShapeSpinnerListener1(lShapeColumnConcreteCalculator, spinnerPrefs));
		// The same preferences file is fetched again into the shared slot before each spinner is
		// restored, so every listener sees the "sp_sav1" file.
		spinnerPrefs[0] = lShapeColumnConcreteCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
		int sa1 = spinnerPrefs[0].getInt("sp_sav2", 0);
		sp_sand.setSelection(sa1);
		sp_sand.setOnItemSelectedListener(new LShapeSpinnerListener2(lShapeColumnConcreteCalculator, spinnerPrefs));
		spinnerPrefs[0] = lShapeColumnConcreteCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
		int sa2 = spinnerPrefs[0].getInt("sp_sav3", 0);
		sp_rock.setSelection(sa2);
		sp_rock.setOnItemSelectedListener(new LShapeSpinnerListener3(lShapeColumnConcreteCalculator, spinnerPrefs));
		spinnerPrefs[0] = lShapeColumnConcreteCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
		int sa3 = spinnerPrefs[0].getInt("sp_sav4", 0);
		sp_form.setSelection(sa3);
		sp_form.setOnItemSelectedListener(new LShapeSpinnerListener4(lShapeColumnConcreteCalculator, spinnerPrefs));
		spinnerPrefs[0] = lShapeColumnConcreteCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
		int sa4 = spinnerPrefs[0].getInt("sp_sav5", 0);
		sp_concre.setSelection(sa4);
		sp_concre.setOnItemSelectedListener(new LShapeSpinnerListener5(lShapeColumnConcreteCalculator, spinnerPrefs));
		spinnerPrefs[0] = lShapeColumnConcreteCalculator.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
		int sa5 = spinnerPrefs[0].getInt("sp_sav6", 0);
		sp_steel.setSelection(sa5);
		sp_steel.setOnItemSelectedListener(new LShapeSpinnerListener6(lShapeColumnConcreteCalculator, spinnerPrefs));
		// The save listener gets all six spinners and all six price fields, in matching order:
		// bag, sand, aggregate, formwork, concrete, steel.
		save.setOnClickListener(new LShapeSaveListener(lShapeColumnConcreteCalculator, sp_bag, sp_sand, sp_rock, sp_form, sp_concre, sp_steel, bag, sand, rock, form, concre, steel));
		Button close = (Button) dialog.findViewById(R.id.close);
		close.setOnClickListener(new DialogDismissListener(lShapeColumnConcreteCalculator, dialog));
		Window window = dialog.getWindow();
		// -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog fills the screen in both
		// directions.
		window.setLayout(-1, -1);
		dialog.show();
	}

	/**
	 * Wraps value in a font tag of the given color through CalcHelper.concat; the result is meant
	 * for Html.fromHtml, as in the graph labels.
	 */
	public static String colorText ( String value,  String color) {
		return CalcHelper.concat("<font color=", color, ">", value, "</font>");
	}

	@Override
	public void onBackPressed () {
		// The screen closes straight away instead of running the default back handling.
		finish();
	}

	@Override
	public void onCreate ( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		// A layout shared by several calculators; the labels, icon and title set below turn it
		// into the L-shape form.
		setContentView(R.layout.concrete_calculation_design);
		// The keyboard stays hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Black title text on a blue bar, both given as hex color strings.
		toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
		toolbar.setBackgroundColor(Color.parseColor("#3598db"));
		this.layout5 = (LinearLayout) this.findViewById(R.id.l5);
		// Both sections are forced to wrap their content, whatever height the layout gives them.
		this.layout5.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.layout4 = (LinearLayout) this.findViewById(R.id.l4);
		this.layout4.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.lengthLabel = (TextView) this.findViewById(R.id.a);
		// These labels are also read back into the shared report, so their text appears there as
		// well.
		this.lengthLabel.setText("Length L :");
		this.widthLabel = (TextView) this.findViewById(R.id.b);
		this.widthLabel.setText("Width w :");
		this.thick1Label = (TextView) this.findViewById(R.id.c);
		this.thick1Label.setText("Thick T1 :");
		this.thick2Label = (TextView) this.findViewById(R.id.d);
		this.thick2Label.setText("Thick T2 :");
		this.heightLabel = (TextView) this.findViewById(R.id.e);
		this.heightLabel.setText("Heigt H :");
		ImageView image_icon = (ImageView) this.findViewById(R.id.image_icon);
		// Drawing of the L-shaped column that shows which sides L, w, T1, T2 and H refer to.
		image_icon.setBackgroundResource(R.drawable.l_column1);
		this.titleText = (TextView) this.findViewById(R.id.text_name);
		this.titleText.setText("L Shape Column");
		this.totalCostText = (TextView) this.findViewById(R.id.total_cost);
		TextView concreteMassLabel = (TextView) this.findViewById(R.id.concrete_we1);
		this.concreteMassText = (TextView) this.findViewById(R.id.concrete_we2);
		this.concreteMassUnitText = (TextView) this.findViewById(R.id.concrete_we3);
		TextView cementMassLabel = (TextView) this.findViewById(R.id.cement_we1);
		this.cementMassText = (TextView) this.findViewById(R.id.cement_we2);
		this.cementMassUnitText = (TextView) this.findViewById(R.id.cement_we3);
		TextView sandMassLabel = (TextView) this.findViewById(R.id.sand_we1);
		this.sandMassText = (TextView) this.findViewById(R.id.sand_we2);
		this.sandMassUnitText = (TextView) this.findViewById(R.id.sand_we3);
		TextView aggregateMassLabel = (TextView) this.findViewById(R.id.aggregate_we1);
		this.aggregateMassText = (TextView) this.findViewById(R.id.aggregate_we2);
		this.aggregateMassUnitText = (TextView) this.findViewById(R.id.aggregate_we3);
		this.steelMassText = (TextView) this.findViewById(R.id.steel_we2);
		this.steelMassUnitText = (TextView) this.findViewById(R.id.steel_we3);
		TextView admixtureMassLabel = (TextView) this.findViewById(R.id.admixture_we1);
		this.admixtureMassText = (TextView) this.findViewById(R.id.admixture_we2);
		this.admixtureMassUnitText = (TextView) this.findViewById(R.id.admixture_we3);
		TextView concreteCostLabel = (TextView) this.findViewById(R.id.concrete_co1);
		this.concreteCostText = (TextView) this.findViewById(R.id.concrete_co2);
		this.concreteCurrencyText = (TextView) this.findViewById(R.id.concrete_co3);
		TextView cementCostLabel = (TextView) this.findViewById(R.id.cement_co1);
		this.cementCostText = (TextView) this.findViewById(R.id.cement_co2);
		this.cementCurrencyText = (TextView) this.findViewById(R.id.cement_co3);
		TextView sandCostLabel = (TextView) this.findViewById(R.id.sand_co1);
		this.sandCostText = (TextView) this.findViewById(R.id.sand_co2);
		this.sandCurrencyText = (TextView) this.findViewById(R.id.sand_co3);
		TextView aggregateCostLabel = (TextView) this.findViewById(R.id.aggregate_co1);
		this.aggregateCostText = (TextView) this.findViewById(R.id.aggregate_co2);
		this.aggregateCurrencyText = (TextView) this.findViewById(R.id.aggregate_co3);
		TextView steelCostLabel = (TextView) this.findViewById(R.id.steel_co1);
		this.steelCostText = (TextView) this.findViewById(R.id.steel_co2);
		this.steelCurrencyText = (TextView) this.findViewById(R.id.steel_co3);
		TextView formworkCostLabel = (TextView) this.findViewById(R.id.formwork_co1);
		this.formworkCostText = (TextView) this.findViewById(R.id.formwork_co2);
		this.formworkCurrencyText = (TextView) this.findViewById(R.id.formwork_co3);
		// The steel spinner sits in the first cell of the steel mass row, where the other rows
		// have a plain label.
		this.steelPercentSpinner = (Spinner) this.findViewById(R.id.steel_we1);
		this.kgButton = (TextView) this.findViewById(R.id.n_kg);
		this.lbButton = (TextView) this.findViewById(R.id.n_lb);
		this.tonneButton = (TextView) this.findViewById(R.id.n_ton);
		this.usTonButton = (TextView) this.findViewById(R.id.n_us_ton);
		// The five factor views whose text the unit buttons rewrite and the calculate handler
		// parses back into numbers.
		this.volumeFactorText = (TextView) this.findViewById(R.id.c21);
		this.lengthFactorText = (TextView) this.findViewById(R.id.c22);
		this.massFactorText = (TextView) this.findViewById(R.id.c23);
		this.areaFactorText = (TextView) this.findViewById(R.id.c24);
		this.weightFactorText = (TextView) this.findViewById(R.id.c25);
		TextView c26Text = (TextView) this.findViewById(R.id.c26);
		TextView c27Text = (TextView) this.findViewById(R.id.c27);
		this.meterButton = (TextView) this.findViewById(R.id.m);
		this.feetButton = (TextView) this.findViewById(R.id.ft);
		this.yardButton = (TextView) this.findViewById(R.id.yrd);
		this.brassButton = (TextView) this.findViewById(R.id.brass);
		this.admixtureInput = (EditText) this.findViewById(R.id.admixture);
		this.lengthInput = (EditText) this.findViewById(R.id.enter_value);
		this.widthInput = (EditText) this.findViewById(R.id.enter_value2);
		this.thick1Input = (EditText) this.findViewById(R.id.enter_value3);
		this.thick2Input = (EditText) this.findViewById(R.id.enter_value4);
		this.heightInput = (EditText) this.findViewById(R.id.enter_value55);
		this.cementRatioInput = (EditText) this.findViewById(R.id.cement);
		this.sandRatioInput = (EditText) this.findViewById(R.id.sand);
		this.aggregateRatioInput = (EditText) this.findViewById(R.id.aggregate);
		this.cementBagWeightInput = (EditText) this.findViewById(R.id.cement_bag_weight);
		this.dryVolumeInput = (EditText) this.findViewById(R.id.dry_volume);
		this.quantityInput = (EditText) this.findViewById(R.id.quantity);
		this.cementBagPriceInput = (EditText) this.findViewById(R.id.cement_bag_price);
		this.waterCementRatioInput = (EditText) this.findViewById(R.id.water_cement_ratio);
		this.shareButton = (TextView) this.findViewById(R.id.share);
		this.calculateButton = (TextView) this.findViewById(R.id.calculate);
		this.printButton = (TextView) this.findViewById(R.id.print);
		this.concreteVolumeLabel = (TextView) this.findViewById(R.id.concrete_volume1);
		this.cementVolumeLabel = (TextView) this.findViewById(R.id.cement_volume1);
		this.sandVolumeLabel = (TextView) this.findViewById(R.id.sand_volume1);
		this.aggregateVolumeLabel = (TextView) this.findViewById(R.id.aggregate_volume1);
		this.waterVolumeLabel = (TextView) this.findViewById(R.id.water_volume1);
		this.cementBagLabel = (TextView) this.findViewById(R.id.cement_bag1);
		TextView cementBagCostLabel = (TextView) this.findViewById(R.id.cement_bag_cost1);
		TextView concreteCostResultLabel = (TextView) this.findViewById(R.id.concrete_cost1);
		this.formworkAreaLabel = (TextView) this.findViewById(R.id.concrete_weight1);
		TextView dryVolumeLabel = (TextView) this.findViewById(R.id.concrete_dry_volume1);
		TextView cementWeightLabel = (TextView) this.findViewById(R.id.cement_weight1);
		this.concreteVolumeValue = (TextView) this.findViewById(R.id.concrete_volume2);
		this.cementVolumeValue = (TextView) this.findViewById(R.id.cement_volume2);
		this.sandVolumeValue = (TextView) this.findViewById(R.id.sand_volume2);
		this.aggregateVolumeValue = (TextView) this.findViewById(R.id.aggregate_volume2);
		this.waterVolumeValue = (TextView) this.findViewById(R.id.water_volume2);
		this.cementBagValue = (TextView) this.findViewById(R.id.cement_bag2);
		this.cementBagCostValue = (TextView) this.findViewById(R.id.cement_bag_cost2);
		this.concreteCostValue = (TextView) this.findViewById(R.id.concrete_cost2);
		this.formworkAreaValue = (TextView) this.findViewById(R.id.concrete_weight2);
		this.dryVolumeValue = (TextView) this.findViewById(R.id.concrete_dry_volume2);
		this.cementWeightValue = (TextView) this.findViewById(R.id.cement_weight2);
		this.concreteVolumeUnit = (TextView) this.findViewById(R.id.concrete_volume3);
		this.cementVolumeUnit = (TextView) this.findViewById(R.id.cement_volume3);
		this.sandVolumeUnit = (TextView) this.findViewById(R.id.sand_volume3);
		this.aggregateVolumeUnit = (TextView) this.findViewById(R.id.aggregate_volume3);
		this.waterVolumeUnit = (TextView) this.findViewById(R.id.water_volume3);
		this.cementBagUnit = (TextView) this.findViewById(R.id.cement_bag3);
		this.cementBagCostUnit = (TextView) this.findViewById(R.id.cement_bag_cost3);
		this.concreteCostUnit = (TextView) this.findViewById(R.id.concrete_cost3);
		this.formworkAreaUnit = (TextView) this.findViewById(R.id.concrete_weight3);
		this.dryVolumeUnit = (TextView) this.findViewById(R.id.concrete_dry_volume3);
		this.cementWeightUnit = (TextView) this.findViewById(R.id.cement_weight3);
		this.gradeSpinner = (Spinner) this.findViewById(R.id.spinner_grade);
		// Index 0 is the placeholder "Grade"; indexes 1 to 6 match the switch cases below.
		final ArrayList<String> grd = CalcHelper.toList("Grade", "M5", "M7.5", "M10", "M15");
		grd.add("M20");
		grd.add("M25");
		ArrayAdapter grade = new ArrayAdapter(this, R.layout.spinner_item_black, grd);
		grade.setDropDownViewResource(R.layout.spinner_dropdown_item);
		this.gradeSpinner.setAdapter(grade);
		this.gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				// Stores the picked item even for the placeholder, before the switch decides
				// whether to act.
				LShape_Column_Concrete_Calculator.this.selectedGrade = parentView.getItemAtPosition(position);
				// Each case writes cement:sand:aggregate; for example M15 at position 4 gives
				// 1:2:4.
				switch (position) {
				case 1:
					LShape_Column_Concrete_Calculator.this.cementRatioInput.setText("1");
					LShape_Column_Concrete_Calculator.this.sandRatioInput.setText("5");
					LShape_Column_Concrete_Calculator.this.aggregateRatioInput.setText("10");
					break;
				case 2:
					LShape_Column_Concrete_Calculator.this.cementRatioInput.setText("1");
					LShape_Column_Concrete_Calculator.this.sandRatioInput.setText("4");
					LShape_Column_Concrete_Calculator.this.aggregateRatioInput.setText("8");
					break;
				case 3:
					LShape_Column_Concrete_Calculator.this.cementRatioInput.setText("1");
					LShape_Column_Concrete_Calculator.this.sandRatioInput.setText("3");
					LShape_Column_Concrete_Calculator.this.aggregateRatioInput.setText("6");
					break;
				case 4:
					LShape_Column_Concrete_Calculator.this.cementRatioInput.setText("1");
					LShape_Column_Concrete_Calculator.this.sandRatioInput.setText("2");
					LShape_Column_Concrete_Calculator.this.aggregateRatioInput.setText("4");
					break;
				case 5:
					LShape_Column_Concrete_Calculator.this.cementRatioInput.setText("1");
					LShape_Column_Concrete_Calculator.this.sandRatioInput.setText("1.5");
					LShape_Column_Concrete_Calculator.this.aggregateRatioInput.setText("3");
					break;
				case 6:
					LShape_Column_Concrete_Calculator.this.cementRatioInput.setText("1");
					LShape_Column_Concrete_Calculator.this.sandRatioInput.setText("1");
					LShape_Column_Concrete_Calculator.this.aggregateRatioInput.setText("2");
					break;
				// The placeholder or any other position leaves the ratio fields untouched and
				// skips recalculation.
				default:
					return;
				}
				// Reached only after a ratio was written, so picking a grade shows updated results
				// at once.
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		// Two choices whose order matches steAry {0.02, 0.025} in the calculate handler.
		final ArrayList<String> steelArry = new ArrayList<>();
		steelArry.add("2 % Steel");
		steelArry.add("2.5 % Steel");
		ArrayAdapter steel = new ArrayAdapter(this, R.layout.spinner_item_black, steelArry);
		steel.setDropDownViewResource(R.layout.spinner_dropdown_item);
		this.steelPercentSpinner.setAdapter(steel);
		this.steelPercentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				// Any change of steel percentage only recalculates; the handler reads the new
				// position itself.
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		this.lengthUnitSpinner = (Spinner) this.findViewById(R.id.spinner_1);
		// Order must match cntArry in the calculate handler: m, ft, yrd, inch, cm, mm.
		final ArrayList<String> str = CalcHelper.toList("m", "ft", "yrd", "inch", "cm");
		str.add("mm");
		ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, str);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		this.lengthUnitSpinner.setAdapter(adapter);
		// The length unit position is kept in the "spinner1" file under "last_val1"; 0 (m) is used
		// when nothing was saved.
		final SharedPreferences[] lengthPrefs = new SharedPreferences[]{this.getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
		int mLang = lengthPrefs[0].getInt("last_val1", 0);
		this.lengthUnitSpinner.setSelection(mLang);
		this.lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				// Saves the new position so it is restored on the next onCreate, then
				// recalculates.
				lengthPrefs[0] = LShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner1", Context.MODE_PRIVATE);
				CalcHelper.saveInt(lengthPrefs[0], "last_val1", position);
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		this.thick2UnitSpinner = (Spinner) this.findViewById(R.id.spinner_4);
		this.heightUnitSpinner = (Spinner) this.findViewById(R.id.spinner_55);
		this.widthUnitSpinner = (Spinner) this.findViewById(R.id.spinner_2);
		// One adapter serves width, T2 and height, so all three offer the same six units in the
		// order their conversion arrays expect.
		final ArrayList<String> mode = CalcHelper.toList("m", "ft", "yrd", "inch", "cm");
		mode.add("mm");
		ArrayAdapter modeadapter = new ArrayAdapter(this, R.layout.spinner_item, mode);
		modeadapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		this.widthUnitSpinner.setAdapter(modeadapter);
		this.thick2UnitSpinner.setAdapter(modeadapter);
		this.heightUnitSpinner.setAdapter(modeadapter);
		// Width, T2 and height share the "spinner2" file under separate keys, "last_val2",
		// "last_val4" and "last_val55", so each keeps its own unit.
		final SharedPreferences[] abc = new SharedPreferences[]{this.getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
		int mo = abc[0].getInt("last_val2", 0);
		this.widthUnitSpinner.setSelection(mo);
		this.widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				abc[0] = LShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
				// Stores the width position under its own key before recalculating.
				CalcHelper.saveInt(abc[0], "last_val2", position);
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		// The shared slot is refilled with the same file before each spinner is restored.
		abc[0] = this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
		int mo1 = abc[0].getInt("last_val4", 0);
		this.thick2UnitSpinner.setSelection(mo1);
		this.thick2UnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				abc[0] = LShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
				// Stores the T2 position under "last_val4" in "spinner2", apart from the width
				// key.
				CalcHelper.saveInt(abc[0], "last_val4", position);
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		abc[0] = this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
		int moc = abc[0].getInt("last_val55", 0);
		this.heightUnitSpinner.setSelection(moc);
		this.heightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				abc[0] = LShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner2", Context.MODE_PRIVATE);
				// Stores the height position under "last_val55" in "spinner2".
				CalcHelper.saveInt(abc[0], "last_val55", position);
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		this.thick1UnitSpinner = (Spinner) this.findViewById(R.id.spinner_3);
		// T1 units run mm, cm, inch, ft, yrd, m, the reverse of the other dimensions; aggReArry in
		// the calculate handler follows this order, so position 0 is millimetres.
		final ArrayList<String> m = CalcHelper.toList("mm", "cm", "inch", "ft", "yrd");
		m.add("m");
		ArrayAdapter sadapte = new ArrayAdapter(this, R.layout.spinner_item, m);
		sadapte.setDropDownViewResource(R.layout.spinner_dropdown_item);
		this.thick1UnitSpinner.setAdapter(sadapte);
		// T1's position is kept in its own "spinner3" file under "last_val3".
		final SharedPreferences[] abc1 = new SharedPreferences[]{this.getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
		int mo2 = abc1[0].getInt("last_val3", 0);
		this.thick1UnitSpinner.setSelection(mo2);
		this.thick1UnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				abc1[0] = LShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner3", Context.MODE_PRIVATE);
				CalcHelper.saveInt(abc1[0], "last_val3", position);
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		ArrayList<String> mma = new ArrayList<>();
		mma.add("per m\u00B3");
		mma.add("per ft\u00B3");
		mma.add("per yrd\u00B3");
		mma.add("per brass");
		ArrayAdapter sadapt = new ArrayAdapter(this, R.layout.spinner_item, mma);
		sadapt.setDropDownViewResource(R.layout.spinner_dropdown_item);
		final SharedPreferences[] bcd = new SharedPreferences[]{this.getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
		int moc1 = bcd[0].getInt("last_val4", 0);
		this.bagWeightUnitSpinner = (Spinner) this.findViewById(R.id.spinner_5);
		// Gives the bag-weight units; position 0 is taken as kg and position 1 as lb by
		// cementMassArray.
		final ArrayList<String> masUnit = CalcHelper.massUnits("kg", "lb");
		ArrayAdapter adapter1 = new ArrayAdapter(this, R.layout.spinner_item, masUnit);
		adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
		this.bagWeightUnitSpinner.setAdapter(adapter1);
		// The bag-weight unit position is kept in "spinner5" under "last_val5".
		final SharedPreferences[] sas = new SharedPreferences[]{this.getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
		int na = sas[0].getInt("last_val5", 0);
		this.bagWeightUnitSpinner.setSelection(na);
		this.bagWeightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected ( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
				sas[0] = LShape_Column_Concrete_Calculator.this.getSharedPreferences("spinner5", Context.MODE_PRIVATE);
				// Saves the new bag unit, then recalculates so the bag count uses it.
				CalcHelper.saveInt(sas[0], "last_val5", position);
				LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
			}

			@Override
			public void onNothingSelected ( AdapterView<?> parentView ) {
			}
		});
		// Opens the price dialog; any exception while building it is swallowed, so the tap then
		// does nothing.
		TextView s = (TextView) this.findViewById(R.id.set_price);
		s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.showPriceDialog(LShape_Column_Concrete_Calculator.this);
				} catch (Exception e) {
				}

			}
		});
		this.calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					// All thirteen fields must be non-empty to calculate: the five dimensions,
					// three ratio parts, bag weight, dry factor, water-cement ratio, quantity and
					// admixture. Only the bag price may be empty.
					if (!LShape_Column_Concrete_Calculator.this.lengthInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.widthInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.thick1Input.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.thick2Input.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.heightInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.quantityInput.getText().toString().equals("") && !LShape_Column_Concrete_Calculator.this.admixtureInput.getText().toString().equals("")) {
						try {
							// Hides the keyboard; if no view has focus, getCurrentFocus() is null
							// and the inner catch lets the calculation go on.
							InputMethodManager stepTwo = (InputMethodManager) LShape_Column_Concrete_Calculator.this.getSystemService("input_method");
							stepTwo.hideSoftInputFromWindow(LShape_Column_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
						} catch (Exception e) {
						}

						LShape_Column_Concrete_Calculator.this.lengthInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.widthInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.thick1Input.getText().toString();
						LShape_Column_Concrete_Calculator.this.cementRatioInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.sandRatioInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.aggregateRatioInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.cementBagWeightInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.quantityInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.cementBagPriceInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.waterCementRatioInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.dryVolumeInput.getText().toString();
						LShape_Column_Concrete_Calculator.this.admixtureInput.getText().toString();
						// Spinner positions chosen here index the conversion arrays below, so each
						// position must stay within its array's six entries (two for the bag
						// unit).
						int lengthUnit = LShape_Column_Concrete_Calculator.this.lengthUnitSpinner.getSelectedItemPosition();
						int widthUnit = LShape_Column_Concrete_Calculator.this.widthUnitSpinner.getSelectedItemPosition();
						int thick1Unit = LShape_Column_Concrete_Calculator.this.thick1UnitSpinner.getSelectedItemPosition();
						int thick2Unit = LShape_Column_Concrete_Calculator.this.thick2UnitSpinner.getSelectedItemPosition();
						int heightUnit = LShape_Column_Concrete_Calculator.this.heightUnitSpinner.getSelectedItemPosition();
						int bagWeightUnit = LShape_Column_Concrete_Calculator.this.bagWeightUnitSpinner.getSelectedItemPosition();
						// Prefixing "0" changes nothing for a plain number ("2.5" becomes "02.5",
						// ".5" becomes "0.5") and turns an empty string into 0; a value such as
						// "-1" becomes "0-1", fails to parse, and the outer catch stops the
						// calculation.
						double length = Double.parseDouble("0" + LShape_Column_Concrete_Calculator.this.lengthInput.getText().toString());
						double width = Double.parseDouble("0" + LShape_Column_Concrete_Calculator.this.widthInput.getText().toString());
						double thick1 = Double.parseDouble("0" + LShape_Column_Concrete_Calculator.this.thick1Input.getText().toString());
						double thick2 = Double.parseDouble("0" + LShape_Column_Concrete_Calculator.this.thick2Input.getText().toString());
						double height = Double.parseDouble("0" + LShape_Column_Concrete_Calculator.this.heightInput.getText().toString());
						// The ratio, bag weight, dry factor, water and admixture fields are parsed
						// as typed; text that is not a number throws and the outer catch leaves
						// all results as they were.
						double cementRatio = Double.parseDouble(LShape_Column_Concrete_Calculator.this.cementRatioInput.getText().toString());
						double sandRatio = Double.parseDouble(LShape_Column_Concrete_Calculator.this.sandRatioInput.getText().toString());
						double aggregateRatio = Double.parseDouble(LShape_Column_Concrete_Calculator.this.aggregateRatioInput.getText().toString());
						double bagWeight = Double.parseDouble(LShape_Column_Concrete_Calculator.this.cementBagWeightInput.getText().toString());
						double dryVolume = Double.parseDouble(LShape_Column_Concrete_Calculator.this.dryVolumeInput.getText().toString());
						double quantity = Double.parseDouble("0" + LShape_Column_Concrete_Calculator.this.quantityInput.getText().toString());
						double bagPrice = Double.parseDouble("0" + LShape_Column_Concrete_Calculator.this.cementBagPriceInput.getText().toString());
						double waterCementRatio = Double.parseDouble(LShape_Column_Concrete_Calculator.this.waterCementRatioInput.getText().toString());
						double admixture = Double.parseDouble(LShape_Column_Concrete_Calculator.this.admixtureInput.getText().toString());
						// Unit prices are read from MyPrefsFile as floats under keys ending in 1.
						SharedPreferences jobUtils = LShape_Column_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
						// This price is a float read with default 0. With nothing saved, the cost
						// below comes out 0; it is applied per cubic metre of wet volume.
						float savedConcreteRate = jobUtils.getFloat("s_concrete1", 0);

						// Double.valueOf accepts a trailing d, so the "1d" or "35.315d" written by
						// the volume buttons parses to 1.0 or 35.315.
						double cementDensity = Double.valueOf(LShape_Column_Concrete_Calculator.this.volumeFactorText.getText().toString());
						Double.valueOf(LShape_Column_Concrete_Calculator.this.lengthFactorText.getText().toString()).doubleValue();
						// Despite its name this is the mass factor from massFactorText; it only
						// scales the cement weight.
						double cementVolume = Double.valueOf(LShape_Column_Concrete_Calculator.this.massFactorText.getText().toString());
						// Each array holds the input converted to metres for every unit in spinner
						// order, for example 10 ft gives 10 / 3.28084 = 3.048 m at index 1 and 300
						// cm gives 3 m at index 4.
						double[] cntArry = new double[]{length, length / 3.28084D, length / 1.09361D, length / 39.3701D, length / 100D, length / 1000D};
						double[] sandArry = new double[]{width, width / 3.28084D, width / 1.09361D, width / 39.3701D, width / 100D, width / 1000D};
						// T1's array follows its own spinner order, mm first: 200 at index 0 gives
						// 0.2 m, and index 5 takes the value as metres.
						double[] aggReArry = new double[]{thick1 / 1000D, thick1 / 100D, thick1 / 39.3701D, thick1 / 3.28084D, thick1 / 1.09361D, thick1};
						double[] slabLength = new double[]{thick2, thick2 / 3.28084D, thick2 / 1.09361D, thick2 / 39.3701D, thick2 / 100D, thick2 / 1000D};
						double[] slabThickArray = new double[]{height, height / 3.28084D, height / 1.09361D, height / 39.3701D, height / 100D, height / 1000D};
						// Index 0 takes the bag weight as kg; index 1 divides pounds by 2.204, so
						// a 110 lb bag counts as about 49.91 kg.
						double[] cementMassArray = new double[]{bagWeight, bagWeight / 2.204D};
						// From here on a, w, h, l and slabThick are L, width, T1, T2 and H in
						// metres.
						double a = cntArry[lengthUnit];
						double w = sandArry[widthUnit];
						double h = aggReArry[thick1Unit];
						double l = slabLength[thick2Unit];
						double slabThick = slabThickArray[heightUnit];
						// The width less T1, for example 0.6 m - 0.2 m = 0.4 m; it is the length
						// of the second leg beyond the first leg's thickness.
						double innerWidth = w - h;
						// wet volume of the L shape: (width - T1) * T2 * H + L * H * T1, times quantity
						double rockVolume = (innerWidth * l * slabThick + a * slabThick * h) * quantity;
						// Converts the wet volume from cubic metres to the display unit. With L 1
						// m, w 0.6 m, T1 0.2 m, T2 0.3 m, H 3 m and quantity 1 the wet volume is
						// 0.4·0.3·3 + 1·3·0.2 = 0.96 m³, shown as 0.96 m³ or 33.9 ft³.
						double cemBagVol = cementDensity * rockVolume;
						
						// Every result uses the pattern "#,###.##", so values are rounded to at
						// most two decimals with grouping, for example 1234.567 shows as 1,234.57.
						LShape_Column_Concrete_Calculator.this.concreteVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cemBagVol)));
						// Dry volume in the display unit: 0.96 × 1.54 = 1.4784.
						double cemMas = dryVolume * cemBagVol;
						LShape_Column_Concrete_Calculator.this.dryVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cemMas)));
						// The value CalcHelper.baseArea returns for the three ratio parts and the
						// admixture divides each part to give its share of the dry volume.
						double ratioSum = CalcHelper.baseArea(cementRatio, sandRatio, aggregateRatio, admixture);
						double lvol = cementRatio / ratioSum;
						// Cement volume in the display unit; if the divisor is 7 for a 1:2:4 mix,
						// 1.4784 / 7 gives about 0.21.
						double totCem = cemMas * lvol;

						LShape_Column_Concrete_Calculator.this.cementVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totCem)));
						// Dry volume kept in cubic metres, independent of the display unit, so the
						// mass and cost steps below always start from metric volumes.
						double totWat = dryVolume * rockVolume;
						// Cement mass in kg before any display factor: with 1.4784 m³ dry and a
						// cement share of 1/7, 1.4784 / 7 × 1440 ≈ 304.13.
						double pricWat = lvol * totWat * 1440.0D;
						// Cement weight scaled by the volume button's mass factor, so about 304.13
						// shows as 670.5 under feet (2.20462) and as 0.3 under brass (0.001).
						LShape_Column_Concrete_Calculator.this.cementWeightValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(pricWat * cementVolume)));
						double sandShare = sandRatio / ratioSum;
						// Sand volume in the display unit, from the dry display volume times the
						// sand share; the name aggVol holds sand, not aggregate.
						double aggVol = cemMas * sandShare;
						LShape_Column_Concrete_Calculator.this.sandVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggVol)));
						double aggregateShare = aggregateRatio / ratioSum;
						// Aggregate volume in the display unit, from the dry display volume times
						// the aggregate share.
						double coarseVol = cemMas * aggregateShare;
						LShape_Column_Concrete_Calculator.this.aggregateVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(coarseVol)));
						// Water comes from the metric cement mass times the water-cement ratio:
						// 304.13 × 0.5 ≈ 152.06 litres whatever volume unit is picked.
						LShape_Column_Concrete_Calculator.this.waterVolumeValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(pricWat * waterCementRatio)));
						LShape_Column_Concrete_Calculator.this.waterVolumeUnit.setText("Liter");
						// Bag count from cement mass in kg over bag weight in kg: 304.13 / 50 ≈
						// 6.08 bags.
						double totVol = pricWat / cementMassArray[bagWeightUnit];
						LShape_Column_Concrete_Calculator.this.cementBagValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totVol)));
						LShape_Column_Concrete_Calculator.this.cementBagUnit.setText("bags");
						String unit = LShape_Column_Concrete_Calculator.this.bagWeightUnitSpinner.getSelectedItem().toString();
						String no = LShape_Column_Concrete_Calculator.this.cementBagWeightInput.getText().toString();
						// The bag label repeats the typed weight and the spinner's unit text so
						// the count can be read against the bag size.
						LShape_Column_Concrete_Calculator.this.cementBagLabel.setText("Cement bags (" + no + " " + unit + ")");
						// Bag cost is the bag count times the typed bag price; an empty price
						// gives 0.
						LShape_Column_Concrete_Calculator.this.cementBagCostValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totVol * bagPrice)));
						LShape_Column_Concrete_Calculator.this.cementBagCostUnit.setText("$");

						// Same value as the concrete cost written to concreteCostText below, since
						// both multiply the saved concrete rate by the metric wet volume.
						LShape_Column_Concrete_Calculator.this.concreteCostValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(savedConcreteRate * rockVolume)));
						LShape_Column_Concrete_Calculator.this.concreteCostUnit.setText("$");
						// Area factor from the volume button; it only scales the shown formwork
						// area.
						double priceBag = Double.parseDouble(LShape_Column_Concrete_Calculator.this.areaFactorText.getText().toString());
						// The leg terms cancel to 2·(L + w), so this is the outer perimeter times
						// H times quantity: with L 1 m, w 0.6 m and H 3 m it gives 2 × 1.6 × 3 =
						// 9.6 m².
						double formworkArea = (a - l + (a + w + h) + innerWidth + l) * slabThick * quantity;
						LShape_Column_Concrete_Calculator.this.formworkAreaValue.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(priceBag * formworkArea)));
						// Mass factor from the kg, lb, tonne and US ton buttons; it scales every
						// mass shown below.
						double rate2 = Double.parseDouble(LShape_Column_Concrete_Calculator.this.weightFactorText.getText().toString());
						// Concrete mass uses 2400 per cubic metre of wet volume: 2400 × 0.96 =
						// 2304, shown as 2,304 kg or 5,079.4 lb.
						LShape_Column_Concrete_Calculator.this.concreteMassText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(2400D * rockVolume * rate2)));
						// Cement mass uses the same metric kg value as the bag count, times the
						// mass factor.
						LShape_Column_Concrete_Calculator.this.cementMassText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(pricWat * rate2)));
						// Sand dry volume in cubic metres; it feeds both the sand mass and the
						// sand cost.
						double sandDryVol = sandShare * totWat;
						LShape_Column_Concrete_Calculator.this.sandMassText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1600D * sandDryVol * rate2)));
						// Aggregate dry volume in cubic metres, used for its mass and its cost.
						double aggregateDryVol = aggregateShare * totWat;
						LShape_Column_Concrete_Calculator.this.aggregateMassText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(1750.0D * aggregateDryVol * rate2)));
						// The admixture mass comes from CalcHelper.loadFactor with the admixture,
						// the ratio divisor, the metric dry volume, 1440 and the mass factor.
						double coarse_agg = CalcHelper.loadFactor(admixture, ratioSum, totWat, 1440.0D, rate2);
						LShape_Column_Concrete_Calculator.this.admixtureMassText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(coarse_agg)));
						// Picks 0.02 or 0.025 from steAry; the spinner has exactly two items,
						// matching the array.
						int steelValSpi = LShape_Column_Concrete_Calculator.this.steelPercentSpinner.getSelectedItemPosition();
						double[] steAry = new double[]{0.02D, 0.025D};
						// Steel mass comes from CalcHelper.steelMass with the picked fraction, the
						// metric wet volume, 7850 and the mass factor.
						double steMas = CalcHelper.steelMass(steAry[steelValSpi], rockVolume, 7850D, rate2);
						LShape_Column_Concrete_Calculator.this.steelMassText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(steMas)));
						// Prices read here default to 0 when never saved, so each cost line shows
						// 0 until a price is set.
						SharedPreferences pref = LShape_Column_Concrete_Calculator.this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
						float bag = pref.getFloat("s_bag1", 0);
						float sand = pref.getFloat("s_sand1", 0);
						float aggr = pref.getFloat("s_aggregate1", 0);
						float concr = pref.getFloat("s_concrete1", 0);
						float form = pref.getFloat("s_formwork1", 0);
						float steel = pref.getFloat("s_steel1", 0);
						// Costs use metric quantities and ignore the display factors, so switching
						// units changes the shown amounts but not the costs.
						double totRateCon = concr * rockVolume;
						LShape_Column_Concrete_Calculator.this.concreteCostText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totRateCon)));
						// Cement cost uses the saved bag rate times the bag count, not the bag
						// price typed on the form.
						double totRateBag = bag * totVol;
						LShape_Column_Concrete_Calculator.this.cementCostText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totRateBag)));
						double totRateSand = sand * sandDryVol;
						LShape_Column_Concrete_Calculator.this.sandCostText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totRateSand)));
						double totRateAgg = aggr * aggregateDryVol;
						LShape_Column_Concrete_Calculator.this.aggregateCostText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totRateAgg)));
						// Steel mass in kg without the mass factor: 0.02 × 0.96 × 7850 = 150.72,
						// then times the saved steel rate.
						double steRate = steAry[steelValSpi] * rockVolume * 7850.0D;
						double totRateste = steRate * steel;
						LShape_Column_Concrete_Calculator.this.steelCostText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totRateste)));
						// Formwork cost uses the metric area; the area factor only affects the
						// shown area.
						double totRateFor = form * formworkArea;
						LShape_Column_Concrete_Calculator.this.formworkCostText.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totRateFor)));
						// The total's currency symbol is copied from the cement currency label.
						String totCos = LShape_Column_Concrete_Calculator.this.cementCurrencyText.getText().toString();
						// The six costs go to CalcHelper.totalCost: concrete, cement, sand,
						// aggregate, steel and formwork.
						double totCost = CalcHelper.totalCost(totRateCon, totRateBag, totRateSand, totRateAgg, totRateste, totRateFor);
						LShape_Column_Concrete_Calculator.this.totalCostText.setText(Html.fromHtml("Total Cost = " + (new DecimalFormat("#,###.##")).format(totCost) + " " + totCos));
						RelativeLayout bar_Left = (RelativeLayout) LShape_Column_Concrete_Calculator.this.findViewById(R.id.graph_layout_design);
						// The graph container takes the height of its
						// content.
						bar_Left.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						// Every bar label carries the concrete volume unit in black, so all four
						// bars are read in the same unit.
						String show_Text = LShape_Column_Concrete_Calculator.colorText(LShape_Column_Concrete_Calculator.this.concreteVolumeUnit.getText().toString(), "#000000");
						TextView line_Text_1 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line1_text);
						TextView line_Text_2 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line2_text);
						TextView line_Text_3 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line3_text);
						TextView line_Text_4 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line4_text);
						TextView line_View_1 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line1);
						TextView line_View_2 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line2);
						TextView line_View_3 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line3);
						TextView line_View_4 = (TextView) LShape_Column_Concrete_Calculator.this.findViewById(R.id.line4);
						// Bars 1 to 4 show wet volume, aggregate, sand and cement, in that order,
						// each followed by the unit.
						line_Text_1.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(cemBagVol) + " " + show_Text));
						line_Text_2.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(coarseVol) + " " + show_Text));
						line_Text_3.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(aggVol) + " " + show_Text));
						line_Text_4.setText(Html.fromHtml((new DecimalFormat("#,###.##")).format(totCem) + " " + show_Text));
						// The divisor for the bar heights comes from CalcHelper.baseArea over the
						// same four volumes.
						double totalVolum = CalcHelper.baseArea(cemBagVol, totCem, aggVol, coarseVol);
						// Each bar's share of that divisor as a percentage; if the divisor were
						// 2.0 and the wet volume 1.0, bar 1 would be 50.
						double graphH_1 = cemBagVol / totalVolum * 100.0D;
						double graphH_2 = coarseVol / totalVolum * 100.0D;
						double graphH_3 = aggVol / totalVolum * 100.0D;
						double graphH_4 = totCem / totalVolum * 100.0D;
						ViewGroup.LayoutParams lp_1 = line_View_1.getLayoutParams();
						// Height is the percentage times 8, truncated to whole pixels, so 50 %
						// becomes 400 and 12.5 % becomes 100.
						lp_1.height = (int) (graphH_1 * 8.0D);
						line_View_1.setLayoutParams(lp_1);
						ViewGroup.LayoutParams lp_2 = line_View_2.getLayoutParams();
						lp_2.height = (int) (graphH_2 * 8.0D);
						line_View_2.setLayoutParams(lp_2);
						ViewGroup.LayoutParams lp_3 = line_View_3.getLayoutParams();
						lp_3.height = (int) (graphH_3 * 8.0D);
						line_View_3.setLayoutParams(lp_3);
						ViewGroup.LayoutParams lp_4 = line_View_4.getLayoutParams();
						lp_4.height = (int) (graphH_4 * 8.0D);
						line_View_4.setLayoutParams(lp_4);
					} else {
						// Reached when any required field is empty; fields are checked from
						// quantity onward in this order, only the first empty one gets the "Enter
						// Value" error, and no result is changed.
						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.quantityInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.quantityInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.lengthInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.lengthInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.widthInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.widthInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.thick1Input.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.thick1Input.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.thick2Input.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.thick2Input.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.heightInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.heightInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.cementRatioInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.cementRatioInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.sandRatioInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.sandRatioInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.aggregateRatioInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.aggregateRatioInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.cementBagWeightInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.cementBagWeightInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.dryVolumeInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.dryVolumeInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.waterCementRatioInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.waterCementRatioInput.setError("Enter Value");
							return;
						}

						if (TextUtils.isEmpty(LShape_Column_Concrete_Calculator.this.admixtureInput.getText().toString())) {
							LShape_Column_Concrete_Calculator.this.admixtureInput.setError("Enter Value");
							return;
						}
					}

				} catch (Exception e) {
				}

			}
		});
		// The same view is fetched again, and the meter button is highlighted as the starting
		// volume unit.
		this.meterButton = (TextView) this.findViewById(R.id.m);
		this.meterButton.setBackgroundResource(R.color.sel_color44);
		this.meterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.meterButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.feetButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.yardButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.brassButton.setBackgroundResource(R.color.color44);
					// Metre factors are all 1, so volumes, cement weight and area show in their
					// metric base units.
					LShape_Column_Concrete_Calculator.this.volumeFactorText.setText("1d");
					LShape_Column_Concrete_Calculator.this.lengthFactorText.setText("1d");
					LShape_Column_Concrete_Calculator.this.massFactorText.setText("1d");
					LShape_Column_Concrete_Calculator.this.areaFactorText.setText("1d");
					// Volumes are labelled m³, cement weight kg and formwork area m².
					LShape_Column_Concrete_Calculator.this.concreteVolumeUnit.setText("m\u00B3");
					LShape_Column_Concrete_Calculator.this.dryVolumeUnit.setText("m\u00B3");
					LShape_Column_Concrete_Calculator.this.cementVolumeUnit.setText("m\u00B3");
					LShape_Column_Concrete_Calculator.this.sandVolumeUnit.setText("m\u00B3");
					LShape_Column_Concrete_Calculator.this.aggregateVolumeUnit.setText("m\u00B3");
					LShape_Column_Concrete_Calculator.this.cementWeightUnit.setText("kg");
					LShape_Column_Concrete_Calculator.this.formworkAreaUnit.setText("m\u00B2");
					// Recalculates so every result uses the new factors; a calculation error is
					// swallowed inside the calculate handler.
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		this.feetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.feetButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.meterButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.yardButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.brassButton.setBackgroundResource(R.color.color44);
					// Feet factors: 35.315 for volume, 2.20462 for cement weight and 10.7639 for
					// area, so 0.96 m³ shows as 33.9 ft³ and 9.6 m² as 103.33 ft².
					LShape_Column_Concrete_Calculator.this.volumeFactorText.setText("35.315d");
					LShape_Column_Concrete_Calculator.this.lengthFactorText.setText("3.281d");
					LShape_Column_Concrete_Calculator.this.massFactorText.setText("2.20462d");
					LShape_Column_Concrete_Calculator.this.areaFactorText.setText("10.7639");
					LShape_Column_Concrete_Calculator.this.concreteVolumeUnit.setText("ft\u00B3");
					LShape_Column_Concrete_Calculator.this.dryVolumeUnit.setText("ft\u00B3");
					LShape_Column_Concrete_Calculator.this.cementVolumeUnit.setText("ft\u00B3");
					LShape_Column_Concrete_Calculator.this.sandVolumeUnit.setText("ft\u00B3");
					LShape_Column_Concrete_Calculator.this.aggregateVolumeUnit.setText("ft\u00B3");
					// Under feet the cement weight is labelled lb, matching its 2.20462 factor.
					LShape_Column_Concrete_Calculator.this.cementWeightUnit.setText("lb");
					LShape_Column_Concrete_Calculator.this.formworkAreaUnit.setText("ft\u00B2");
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		this.yardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.yardButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.meterButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.feetButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.brassButton.setBackgroundResource(R.color.color44);
					// Yard factors: volume 1.3075 and area 1.196, while cement weight keeps factor
					// 1 and the kg label.
					LShape_Column_Concrete_Calculator.this.volumeFactorText.setText("1.3075d");
					LShape_Column_Concrete_Calculator.this.lengthFactorText.setText("1.09361d");
					LShape_Column_Concrete_Calculator.this.massFactorText.setText("1d");
					LShape_Column_Concrete_Calculator.this.areaFactorText.setText("1.196");
					LShape_Column_Concrete_Calculator.this.concreteVolumeUnit.setText("yrd\u00B3");
					LShape_Column_Concrete_Calculator.this.dryVolumeUnit.setText("yrd\u00B3");
					LShape_Column_Concrete_Calculator.this.cementVolumeUnit.setText("yrd\u00B3");
					LShape_Column_Concrete_Calculator.this.sandVolumeUnit.setText("yrd\u00B3");
					LShape_Column_Concrete_Calculator.this.aggregateVolumeUnit.setText("yrd\u00B3");
					LShape_Column_Concrete_Calculator.this.cementWeightUnit.setText("kg");
					LShape_Column_Concrete_Calculator.this.formworkAreaUnit.setText("yrd\u00B2");
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		this.brassButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.brassButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.meterButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.feetButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.yardButton.setBackgroundResource(R.color.color44);
					// Brass factors: volume 0.353 and cement weight 0.001 labelled "ton", while
					// area keeps factor 1 and the m² label; 0.96 m³ shows as 0.34 brass.
					LShape_Column_Concrete_Calculator.this.volumeFactorText.setText("0.353d");
					LShape_Column_Concrete_Calculator.this.lengthFactorText.setText("1d");
					LShape_Column_Concrete_Calculator.this.massFactorText.setText("0.001d");
					LShape_Column_Concrete_Calculator.this.areaFactorText.setText("1");
					LShape_Column_Concrete_Calculator.this.concreteVolumeUnit.setText("brass");
					LShape_Column_Concrete_Calculator.this.dryVolumeUnit.setText("brass");
					LShape_Column_Concrete_Calculator.this.cementVolumeUnit.setText("brass");
					LShape_Column_Concrete_Calculator.this.sandVolumeUnit.setText("brass");
					LShape_Column_Concrete_Calculator.this.aggregateVolumeUnit.setText("brass");
					LShape_Column_Concrete_Calculator.this.cementWeightUnit.setText("ton");
					LShape_Column_Concrete_Calculator.this.formworkAreaUnit.setText("m\u00B2");
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		// kg is highlighted as the starting mass unit.
		this.kgButton.setBackgroundResource(R.color.sel_color44);
		this.kgButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.kgButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.lbButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.tonneButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.usTonButton.setBackgroundResource(R.color.color44);
					// The kg factor is 1, so masses show as computed.
					LShape_Column_Concrete_Calculator.this.weightFactorText.setText("1");
					LShape_Column_Concrete_Calculator.this.concreteMassUnitText.setText("kg");
					LShape_Column_Concrete_Calculator.this.cementMassUnitText.setText("kg");
					LShape_Column_Concrete_Calculator.this.sandMassUnitText.setText("kg");
					LShape_Column_Concrete_Calculator.this.aggregateMassUnitText.setText("kg");
					LShape_Column_Concrete_Calculator.this.steelMassUnitText.setText("kg");
					LShape_Column_Concrete_Calculator.this.admixtureMassUnitText.setText("kg");
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		this.lbButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.lbButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.kgButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.tonneButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.usTonButton.setBackgroundResource(R.color.color44);
					// Every mass is multiplied by 2.2046 and labelled lb; 2304 kg shows as
					// 5,079.4.
					LShape_Column_Concrete_Calculator.this.weightFactorText.setText("2.2046");
					LShape_Column_Concrete_Calculator.this.concreteMassUnitText.setText("lb");
					LShape_Column_Concrete_Calculator.this.cementMassUnitText.setText("lb");
					LShape_Column_Concrete_Calculator.this.sandMassUnitText.setText("lb");
					LShape_Column_Concrete_Calculator.this.aggregateMassUnitText.setText("lb");
					LShape_Column_Concrete_Calculator.this.steelMassUnitText.setText("lb");
					LShape_Column_Concrete_Calculator.this.admixtureMassUnitText.setText("lb");
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		this.tonneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.tonneButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.kgButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.lbButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.usTonButton.setBackgroundResource(R.color.color44);
					// Every mass is multiplied by 0.001 and labelled tonne; 2304 kg shows as 2.3.
					LShape_Column_Concrete_Calculator.this.weightFactorText.setText("0.001");
					LShape_Column_Concrete_Calculator.this.concreteMassUnitText.setText("tonne");
					LShape_Column_Concrete_Calculator.this.cementMassUnitText.setText("tonne");
					LShape_Column_Concrete_Calculator.this.sandMassUnitText.setText("tonne");
					LShape_Column_Concrete_Calculator.this.aggregateMassUnitText.setText("tonne");
					LShape_Column_Concrete_Calculator.this.steelMassUnitText.setText("tonne");
					LShape_Column_Concrete_Calculator.this.admixtureMassUnitText.setText("tonne");
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		this.usTonButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					LShape_Column_Concrete_Calculator.this.usTonButton.setBackgroundResource(R.color.sel_color44);
					LShape_Column_Concrete_Calculator.this.kgButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.lbButton.setBackgroundResource(R.color.color44);
					LShape_Column_Concrete_Calculator.this.tonneButton.setBackgroundResource(R.color.color44);
					// Every mass is multiplied by 0.001102 and labelled US ton; 2304 kg shows as
					// 2.54.
					LShape_Column_Concrete_Calculator.this.weightFactorText.setText("0.001102");
					LShape_Column_Concrete_Calculator.this.concreteMassUnitText.setText("US ton");
					LShape_Column_Concrete_Calculator.this.cementMassUnitText.setText("US ton");
					LShape_Column_Concrete_Calculator.this.sandMassUnitText.setText("US ton");
					LShape_Column_Concrete_Calculator.this.aggregateMassUnitText.setText("US ton");
					LShape_Column_Concrete_Calculator.this.steelMassUnitText.setText("US ton");
					LShape_Column_Concrete_Calculator.this.admixtureMassUnitText.setText("US ton");
					LShape_Column_Concrete_Calculator.this.calculateButton.performClick();
				} catch (Exception e) {
				}

			}
		});
		// The currency symbol lives in the default shared preferences under "save_currency_symbol"
		// and is restored into this field at start; empty is used when none was saved.
		final EditText setCurrencySymbol = (EditText) this.findViewById(R.id.save_currency);
		final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		setCurrencySymbol.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
		setCurrencySymbol.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged ( Editable s ) {
				// Every edit is written at once through CalcHelper.saveText, so the symbol
				// survives leaving the screen.
				SharedPreferences.Editor editor = defaultSharedPreferences.edit();
				CalcHelper.saveText(s,editor,"save_currency_symbol");
			}

			@Override
			public void beforeTextChanged ( CharSequence s, int start, int count, int after ) {
			}

			@Override
			public void onTextChanged ( CharSequence s, int start, int before, int count ) {
			}
		});
		// The six currency labels are filled only here, from the restored symbol; later edits are
		// saved but reach the labels only the next time onCreate runs.
		String text = setCurrencySymbol.getText().toString();
		this.concreteCurrencyText.setText(text);
		this.aggregateCurrencyText.setText(text);
		this.sandCurrencyText.setText(text);
		this.cementCurrencyText.setText(text);
		this.steelCurrencyText.setText(text);
		this.formworkCurrencyText.setText(text);
		// Shares the inputs and the last shown results as plain text.
		this.shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					// Only eight fields are checked here: length, width, the three ratio parts,
					// bag weight, dry factor and water-cement ratio. If any is empty a toast asks
					// for a calculation first.
					if (LShape_Column_Concrete_Calculator.this.lengthInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.widthInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("")) {
						Toast message = Toast.makeText(LShape_Column_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT);
						message.show();
						return;
					}

					// The body lists title, the five dimensions with their units, the ratio,
					// quantity, bag price and water-cement ratio, then each result label, value
					// and unit as shown, and ends with a line pointing to the app's store listing
					// built from getPackageName().
					String shareBody = LShape_Column_Concrete_Calculator.this.titleText.getText().toString() + "\n" + LShape_Column_Concrete_Calculator.this.lengthLabel.getText().toString() + " " + LShape_Column_Concrete_Calculator.this.lengthInput.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.lengthUnitSpinner.getSelectedItem().toString() + "\n" + LShape_Column_Concrete_Calculator.this.widthLabel.getText().toString() + " " + LShape_Column_Concrete_Calculator.this.widthInput.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.widthUnitSpinner.getSelectedItem().toString() + "\n" + LShape_Column_Concrete_Calculator.this.thick1Label.getText().toString() + " " + LShape_Column_Concrete_Calculator.this.thick1Input.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.thick1UnitSpinner.getSelectedItem().toString() + "\n" + LShape_Column_Concrete_Calculator.this.thick2Label.getText().toString() + " " + LShape_Column_Concrete_Calculator.this.thick2Input.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.thick2UnitSpinner.getSelectedItem().toString() + "\n" + LShape_Column_Concrete_Calculator.this.heightLabel.getText().toString() + " " + LShape_Column_Concrete_Calculator.this.heightInput.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.heightUnitSpinner.getSelectedItem().toString() + "\n" + "Concrete ratio : " + LShape_Column_Concrete_Calculator.this.cementRatioInput.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.sandRatioInput.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.aggregateRatioInput.getText().toString() + "\n" + "Quantity" + " : " + LShape_Column_Concrete_Calculator.this.quantityInput.getText().toString() + ", " + "cement bag price" + " : " + LShape_Column_Concrete_Calculator.this.cementBagPriceInput.getText().toString() + ", " + "water cement ratio" + " " + LShape_Column_Concrete_Calculator.this.waterCementRatioInput.getText().toString() + "\n" + "\t\t\t\tResults\t\t\n" + LShape_Column_Concrete_Calculator.this.concreteVolumeLabel.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.concreteVolumeValue.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.concreteVolumeUnit.getText().toString() + ". \n" + LShape_Column_Concrete_Calculator.this.cementVolumeLabel.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.cementVolumeValue.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.cementVolumeUnit.getText().toString() + ". \n" + LShape_Column_Concrete_Calculator.this.sandVolumeLabel.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.sandVolumeValue.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.sandVolumeUnit.getText().toString() + ". \n" + LShape_Column_Concrete_Calculator.this.aggregateVolumeLabel.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.aggregateVolumeValue.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.aggregateVolumeUnit.getText().toString() + ". \n" + LShape_Column_Concrete_Calculator.this.waterVolumeLabel.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.waterVolumeValue.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.waterVolumeUnit.getText().toString() + ". \n" + LShape_Column_Concrete_Calculator.this.cementBagLabel.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.cementBagValue.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.cementBagUnit.getText().toString() + ". \n" + LShape_Column_Concrete_Calculator.this.formworkAreaLabel.getText().toString() + " : " + LShape_Column_Concrete_Calculator.this.formworkAreaValue.getText().toString() + " - " + LShape_Column_Concrete_Calculator.this.formworkAreaUnit.getText().toString() + ". \n\t\t\t\t \t\t\n" + "You can also try it by using Concrete Calculator App \nhttps://play.google.com/store/apps/details?id=" + LShape_Column_Concrete_Calculator.this.getPackageName() + "\n\n";
					// An ACTION_SEND intent with text/plain content is started directly; if no app
					// can take it, the exception is swallowed and nothing happens.
					Intent stepOne = new Intent();
					stepOne.setAction("android.intent.action.SEND");
					stepOne.putExtra("android.intent.extra.TEXT", shareBody);
					stepOne.setType("text/plain");
					LShape_Column_Concrete_Calculator.this.startActivity(stepOne);
				} catch (Exception e) {
				}

			}
		});
		// Prints the result area as an image.
		this.printButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				try {
					// The same eight-field check as sharing guards printing.
					if (LShape_Column_Concrete_Calculator.this.lengthInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.widthInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.cementRatioInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.sandRatioInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.aggregateRatioInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.cementBagWeightInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.dryVolumeInput.getText().toString().equals("") || LShape_Column_Concrete_Calculator.this.waterCementRatioInput.getText().toString().equals("")) {
						Toast pl = Toast.makeText(LShape_Column_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT);
						pl.show();
						return;
					}

					try {
						InputMethodManager pl1 = (InputMethodManager) LShape_Column_Concrete_Calculator.this.getSystemService("input_method");
						pl1.hideSoftInputFromWindow(LShape_Column_Concrete_Calculator.this.getCurrentFocus().getWindowToken(), 0);
					} catch (Exception e) {
					}

					// The print_layout view is drawn as it currently looks, so the printout holds
					// the last calculation.
					View pl2 = LShape_Column_Concrete_Calculator.this.getWindow().getDecorView().findViewById(R.id.print_layout);
					// The bitmap takes the view's current size; before the view is laid out that
					// size is zero, bitmap creation throws, and the catch ends the print quietly.
					Bitmap bitmap = Bitmap.createBitmap(pl2.getWidth(), pl2.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					pl2.draw(canvas);
					PrintHelper bph = new PrintHelper(LShape_Column_Concrete_Calculator.this);
					// Fit scaling keeps the whole image on the page.
					bph.setScaleMode(PrintHelper.SCALE_MODE_FIT);
					// The print job is named "Slab Concrete".
					bph.printBitmap("Slab Concrete", bitmap);
				} catch (Exception e) {
				}

			}
		});
		// Shows the up arrow in the action bar; its tap reaches onOptionsItemSelected as
		// android.R.id.home.
		if (this.getSupportActionBar() != null) {
			this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

	}

	@Override
	public boolean onOptionsItemSelected ( MenuItem item ) {
		item.getItemId();
		// The up arrow closes the screen, like back.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}

		// The item is still passed to the superclass after the home check, whether or not the
		// screen was closed.
		return super.onOptionsItemSelected(item);
	}

}
