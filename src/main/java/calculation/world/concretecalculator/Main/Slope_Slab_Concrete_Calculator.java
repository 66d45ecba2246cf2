/*
 * Screen that estimates concrete, cement, sand, aggregate, water, steel and formwork, with their
 * costs, for a slab whose thickness changes between two ends. The inputs are a length, a width,
 * two thicknesses and a quantity. onCreate binds the views, restores saved unit choices and
 * attaches listeners. Nearly every listener ends with calculateButton.performClick(), so the
 * calculate handler is the one place where results are recomputed and written to the result views.
 * TextViews hold the current output conversion factors as text; the unit buttons rewrite them
 * before recalculating. Material rates come from the "MyPrefsFile" preferences that
 * showPriceDialog edits, and share and print read back whatever the result views last showed.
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

import app.concrete.ui.SlopeSlabSaveListener;

import calculation.world.concretecalculator.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import d.a.b.a.CalcHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Activity holding the slope slab inputs and results. onCreate creates at most one of
 * interstitialAd and bannerAdView, and onDestroy releases whichever of them is non-null.
 */
public class Slope_Slab_Concrete_Calculator extends AppCompatActivity {
    /**
     * Builds and shows a full-screen dialog for material rates. Each rate box is prefilled from
     * the string keys ending in "2" in "MyPrefsFile"; a missing key gives null, and setText shows
     * that as an empty box. Each unit spinner restores its position from its own int key in the
     * "sp_sav1" file and writes it back there. Saving the rates is left to SlopeSlabSaveListener,
     * while the calculate handler reads the float keys ending in "1" from the same file.
     */
    public static void showPriceDialog(final Slope_Slab_Concrete_Calculator designActivity) {
        final Dialog dialog = new Dialog(designActivity);
        dialog.setContentView(R.layout.set_price_layout);
        final EditText editText5 = (EditText) dialog.findViewById(R.id.bag_rate);
        final EditText editText6 = (EditText) dialog.findViewById(R.id.sand_rate);
        final EditText editText7 = (EditText) dialog.findViewById(R.id.aggregate_rate);
        final EditText editText8 = (EditText) dialog.findViewById(R.id.formwork_rate);
        final EditText editText9 = (EditText) dialog.findViewById(R.id.concrete_rate);
        final EditText editText10 = (EditText) dialog.findViewById(R.id.steel_rate);
        SharedPreferences sharedPreferences0 = designActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String s = sharedPreferences0.getString("s_bag2", null);
        String s2 = sharedPreferences0.getString("s_sand2", null);
        String s3 = sharedPreferences0.getString("s_aggregate2", null);
        String s5 = sharedPreferences0.getString("s_concrete2", null);
        String s4 = sharedPreferences0.getString("s_formwork2", null);
        String s6 = sharedPreferences0.getString("s_steel2", null);
        editText5.setText(s);
        editText6.setText(s2);
        editText7.setText(s3);
        editText8.setText(s4);
        editText9.setText(s5);
        editText10.setText(s6);
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.sp_bag_rate);
        final Spinner spinner2 = (Spinner) dialog.findViewById(R.id.sp_sand_rate);
        final Spinner spinner3 = (Spinner) dialog.findViewById(R.id.sp_aggregate_rate);
        final Spinner spinner4 = (Spinner) dialog.findViewById(R.id.sp_formwork_rate);
        final Spinner spinner5 = (Spinner) dialog.findViewById(R.id.sp_concrete_rate);
        final Spinner spinner6 = (Spinner) dialog.findViewById(R.id.sp_steel_rate);
        final TextView textView5 = (TextView) dialog.findViewById(R.id.save_price);
        // Steel rates are priced per unit of mass, so the steel spinner gets these four mass units
        // rather than a volume or area list.
        ArrayList arrayList0 = CalcHelper.listOf("per kg", "per lb", "per tonne", "per US ton");
        ArrayAdapter arrayAdapter0 = new ArrayAdapter(designActivity, R.layout.spinner_item, arrayList0);
        arrayAdapter0.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner6.setAdapter(arrayAdapter0);
        ArrayList arrayList1 = new ArrayList();
        arrayList1.add("per m³");
        arrayList1.add("per ft³");
        arrayList1.add("per yrd³");
        arrayList1.add("per brass");
        ArrayAdapter arrayAdapter1 = new ArrayAdapter(designActivity, R.layout.spinner_item, arrayList1);
        arrayAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList arrayList2 = CalcHelper.listOf("per m²", "per ft²", "per yrd²");
        ArrayAdapter arrayAdapter2 = new ArrayAdapter(designActivity, R.layout.spinner_item, arrayList2);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        ArrayList arrayList3 = CalcHelper.listOf("per bag");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(designActivity, R.layout.spinner_item, arrayList3);
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Sand, aggregate and concrete share the volume-unit adapter, formwork takes the area
        // units, and the cement bag has the single "per bag" choice. A saved position is an index
        // into that spinner's own list, so reordering a list changes what a stored position means.
        spinner.setAdapter(arrayAdapter3);
        spinner2.setAdapter(arrayAdapter1);
        spinner3.setAdapter(arrayAdapter1);
        spinner5.setAdapter(arrayAdapter1);
        spinner4.setAdapter(arrayAdapter2);
        // The preferences object sits in a one-element array because the anonymous listeners below
        // can only capture effectively final locals, yet they reassign the element. All six
        // spinners use this one file under their own keys, from sp_sav1 to sp_sav6, and each
        // defaults to position 0.
        SharedPreferences[] sharedPreferencesArr1 = {designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE)};
        int val = sharedPreferencesArr1[0].getInt("sp_sav1", 0);
        spinner.setSelection(val);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads the file and stores the new position under this spinner's key, so the
                // choice is still there the next time the dialog opens.
                sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr1[0], "sp_sav1", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        // Keys follow spinner order: sp_sav2 for sand, sp_sav3 for aggregate, sp_sav4 for
        // formwork, sp_sav5 for concrete and sp_sav6 for steel. The other four blocks repeat the
        // same restore-and-save pattern.
        int val2 = sharedPreferencesArr1[0].getInt("sp_sav2", 0);
        spinner2.setSelection(val2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr1[0], "sp_sav2", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int val3 = sharedPreferencesArr1[0].getInt("sp_sav3", 0);
        spinner3.setSelection(val3);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr1[0], "sp_sav3", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int val4 = sharedPreferencesArr1[0].getInt("sp_sav4", 0);
        spinner4.setSelection(val4);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr1[0], "sp_sav4", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int val5 = sharedPreferencesArr1[0].getInt("sp_sav5", 0);
        spinner5.setSelection(val5);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr1[0], "sp_sav5", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
        int val6 = sharedPreferencesArr1[0].getInt("sp_sav6", 0);
        spinner6.setSelection(val6);
        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sharedPreferencesArr1[0] = designActivity.getSharedPreferences("sp_sav1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferencesArr1[0], "sp_sav6", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Saves each rate converted by its unit, and its text.
        textView5.setOnClickListener(new SlopeSlabSaveListener(designActivity, spinner, spinner2, spinner3, spinner4, spinner5, spinner6, editText5, editText6, editText7, editText8, editText9, editText10));
        ((Button) dialog.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // -1 is MATCH_PARENT for both width and height, so the dialog fills the window instead of
        // wrapping its content.
        dialog.getWindow().setLayout(-1, -1);
        dialog.show();
    }

    /**
     * Wraps the text in an HTML font tag of the given colour, assembled by CalcHelper.concat from
     * the pieces of <font color=#000000>m³</font> for colorText("m³", "#000000"). The text is the
     * first argument and the colour the second, and the colour only shows once the string goes
     * through Html.fromHtml.
     */
    public static String colorText(String str, String str2) {
        return CalcHelper.concat("<font color=", str2, ">", str, "</font>");
    }

    /**
     * Stays null unless onCreate took the interstitial branch. Back and up navigation check it
     * before choosing between showing the ad and finishing.
     */
    public InterstitialAd interstitialAd;

    /**
     * When an interstitial has loaded, back shows it instead of leaving, and the dismiss callback
     * set in onCreate then finishes the activity. If there is no ad, or it has not finished
     * loading, the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Each null check is needed because onCreate builds only one of the two ad objects and leaves
     * the other null.
     */
    @Override
    public void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.bannerAdView != null) {
            this.bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only the toolbar home item is handled, with the same show-ad-or-finish choice as back. The
     * superclass call still runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getItemId();
        if (menuItem.getItemId() == android.R.id.home) {
            if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
                this.interstitialAd.show();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public Object selectedGrade;
    public EditText lengthInput;
    public EditText widthInput;
    public EditText thickness1Input;
    public EditText thickness2Input;
    public EditText cementRatioInput;
    public EditText sandRatioInput;
    public EditText aggregateRatioInput;
    public EditText cementBagWeightInput;
    public EditText quantityInput;
    public EditText cementBagPriceInput;
    public EditText waterCementRatioInput;
    public EditText dryVolumeInput;
    public TextView concreteVolume1;
    public TextView concreteVolume2;
    public TextView concreteVolume3;
    public TextView concreteCost2Value;
    public TextView concreteCost3;
    public TextView cementVolume1;
    public TextView cementVolume2;
    public TextView cementVolume3;
    public TextView cementCost2;
    public TextView cementCost3;
    public TextView sandVolume1;
    public TextView sandVolume2;
    public TextView sandVolume3;
    public TextView sandCost2;
    public TextView sandCost3;
    public TextView aggregateVolume1;
    public TextView aggregateVolume2;
    public TextView aggregateVolume3;
    public TextView aggregateCost2;
    public TextView aggregateCost3;
    public TextView steelCost2;
    public TextView steelCost3;
    public TextView formworkCost2;
    public TextView formworkCost3;
    public TextView waterVolume1;
    public TextView waterVolume2;
    public TextView waterVolume3;
    public TextView cementBag1;
    public TextView cementBag2;
    public TextView cementBag3;
    public TextView cementBagCost2;
    public TextView cementBagCost3;
    public TextView concreteCost2;
    public TextView concreteCost32;
    public TextView concreteWeight1;
    public TextView concreteWeight2Label;
    public TextView concreteWeight3Label;
    public TextView concreteWeight2;
    public TextView concreteWeight3;
    public TextView cementWeight2Label;
    public TextView cementWeight3Label;
    public TextView cementWeight2;
    public TextView cementWeight3;
    public TextView sandWeight2Label;
    public TextView sandWeight3Label;
    public TextView aggregateWeight2Label;
    public TextView aggregateWeight3Label;
    public TextView steelWeight2Label;
    public TextView steelWeight3Label;
    public TextView admixtureWeight2;
    public TextView admixtureWeight3;
    public TextView concreteDryVolume2;
    public TextView concreteDryVolume3;
    public Spinner gradeSpinner;
    public Spinner steelPercentSpinner;
    public Spinner weightUnitSpinner;
    public Spinner lengthUnitSpinner;
    public Spinner widthUnitSpinner;
    public Spinner thicknessUnitSpinner;
    public Spinner thickness2UnitSpinner;
    public TextView kgUnitView;
    public TextView lbUnitView;
    public TextView tonUnitView;
    public TextView usTonUnitView;
    /**
     * volumeFactorView1 holds the volume factor, volumeFactorView3 the cement mass factor and
     * weightFactorView1 the area factor for the chosen volume unit. weightFactor holds the factor
     * for the weight rows. The unit buttons rewrite these texts and the calculate handler parses
     * them, so they must always be text that Double can parse.
     */
    public TextView volumeFactorView1;
    public TextView volumeFactorView2;
    public TextView volumeFactorView3;
    public TextView weightFactorView1;
    public TextView weightFactor;
    public TextView totalCost;
    public TextView calculateButton;
    public TextView shareButton;
    public TextView printButton;
    public TextView meterUnitButton;
    public TextView ftUnitButton;
    public TextView yrdUnitButton;
    public TextView brassUnitButton;
    public EditText admixtureInput;
    public TextView widthLabel;
    public TextView titleText;
    public TextView lengthLabel;
    public TextView thickness1Label;
    public TextView thickness2Label;
    public AdView bannerAdView;
    public LinearLayout sectionLayout;

    /**
     * Sets up the whole screen in one pass: the ad choice, view lookups, spinner adapters with
     * restored selections, unit and price buttons, and the calculate, share and print handlers. No
     * handler keeps results of its own; each recalculation reads the current state of the views.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.concrete_calculation_design);
        // Keeps the keyboard closed when the screen opens, even though the layout has many
        // EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        // "duration" records when an interstitial was last requested. When the key is missing, the
        // default is now minus ad_time1 seconds, so on a first run the elapsed time equals
        // ad_time1 and the choice depends only on whether ad_time1 is greater than ad_time2. After
        // that, an interstitial is requested at most once per ad_time2 seconds, and every other
        // opening shows a banner.
        SharedPreferences prefs2 = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        long longValue0 = prefs2.getLong("duration", System.currentTimeMillis() -
                TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));
        if (System.currentTimeMillis() - longValue0 > TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {
            // The timestamp is stored before the load starts, so a load that fails still counts
            // against the interval.
            SharedPreferences.Editor edit0 = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit();
            edit0.putLong("duration", System.currentTimeMillis()).apply();
            interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_uit));
            // Only dismissal has a body. After a load error the ad never reports loaded, so back
            // and up simply finish.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The ad replaces leaving the screen, so leave once it is closed
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else {
            // Banner path: interstitialAd stays null, so back and up finish immediately.
            bannerAdView = new AdView(this, getString(R.string.banner_unit1), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAdView);
            bannerAdView.loadAd();
        }

        sectionLayout = (LinearLayout) findViewById(R.id.l4);
        // Lets this section size itself to its content rather than keep the height from the
        // layout.
        sectionLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Labels, picture and title are set in code. The share text later reads these labels back,
        // so changing them also changes what is shared.
        lengthLabel = (TextView) findViewById(R.id.a);
        lengthLabel.setText("Length L :");
        widthLabel = (TextView) findViewById(R.id.b);
        widthLabel.setText("Width w :");
        thickness1Label = (TextView) findViewById(R.id.c);
        thickness1Label.setText("Thickness T1 :");
        thickness2Label = (TextView) findViewById(R.id.d);
        thickness2Label.setText("Thickness T2 :");
        ((ImageView) findViewById(R.id.image_icon)).setBackgroundResource(R.drawable.slope_slab_pic2);
        titleText = (TextView) findViewById(R.id.text_name);
        titleText.setText("Slope Slab Concrete");
        totalCost = (TextView) findViewById(R.id.total_cost);

        TextView concreteWeightName = (TextView) findViewById(R.id.concrete_we1);
        concreteWeight2Label = (TextView) findViewById(R.id.concrete_we2);
        concreteWeight3Label = (TextView) findViewById(R.id.concrete_we3);

        TextView cementWeight1 = (TextView) findViewById(R.id.cement_we1);
        cementWeight2Label = (TextView) findViewById(R.id.cement_we2);
        cementWeight3Label = (TextView) findViewById(R.id.cement_we3);

        TextView sandWeight1 = (TextView) findViewById(R.id.sand_we1);
        sandWeight2Label = (TextView) findViewById(R.id.sand_we2);
        sandWeight3Label = (TextView) findViewById(R.id.sand_we3);

        TextView aggregateWeight1 = (TextView) findViewById(R.id.aggregate_we1);
        aggregateWeight2Label = (TextView) findViewById(R.id.aggregate_we2);
        aggregateWeight3Label = (TextView) findViewById(R.id.aggregate_we3);

        steelWeight2Label = (TextView) findViewById(R.id.steel_we2);
        steelWeight3Label = (TextView) findViewById(R.id.steel_we3);
        TextView admixtureWeight1 = (TextView) findViewById(R.id.admixture_we1);
        admixtureWeight2 = (TextView) findViewById(R.id.admixture_we2);
        admixtureWeight3 = (TextView) findViewById(R.id.admixture_we3);

        TextView concreteCost1 = (TextView) findViewById(R.id.concrete_co1);

        concreteCost2Value = (TextView) findViewById(R.id.concrete_co2);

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
        // steel_we1 is a Spinner rather than a TextView: the first cell of the steel row is the
        // steel percentage choice.
        steelPercentSpinner = (Spinner) findViewById(R.id.steel_we1);
        kgUnitView = (TextView) findViewById(R.id.n_kg);
        lbUnitView = (TextView) findViewById(R.id.n_lb);
        tonUnitView = (TextView) findViewById(R.id.n_ton);
        usTonUnitView = (TextView) findViewById(R.id.n_us_ton);
        volumeFactorView1 = (TextView) findViewById(R.id.c21);
        volumeFactorView2 = (TextView) findViewById(R.id.c22);
        volumeFactorView3 = (TextView) findViewById(R.id.c23);
        weightFactorView1 = (TextView) findViewById(R.id.c24);
        weightFactor = (TextView) findViewById(R.id.c25);
        TextView factorView6 = (TextView) findViewById(R.id.c26);
        TextView factorView7 = (TextView) findViewById(R.id.c27);
        meterUnitButton = (TextView) findViewById(R.id.m);
        ftUnitButton = (TextView) findViewById(R.id.ft);
        yrdUnitButton = (TextView) findViewById(R.id.yrd);
        brassUnitButton = (TextView) findViewById(R.id.brass);
        admixtureInput = (EditText) findViewById(R.id.admixture);
        lengthInput = (EditText) findViewById(R.id.enter_value);
        widthInput = (EditText) findViewById(R.id.enter_value2);
        thickness1Input = (EditText) findViewById(R.id.enter_value3);
        thickness2Input = (EditText) findViewById(R.id.enter_value4);
        cementRatioInput = (EditText) findViewById(R.id.cement);
        sandRatioInput = (EditText) findViewById(R.id.sand);
        aggregateRatioInput = (EditText) findViewById(R.id.aggregate);
        cementBagWeightInput = (EditText) findViewById(R.id.cement_bag_weight);
        dryVolumeInput = (EditText) findViewById(R.id.dry_volume);
        quantityInput = (EditText) findViewById(R.id.quantity);
        cementBagPriceInput = (EditText) findViewById(R.id.cement_bag_price);
        waterCementRatioInput = (EditText) findViewById(R.id.water_cement_ratio);
        shareButton = (TextView) findViewById(R.id.share);
        calculateButton = (TextView) findViewById(R.id.calculate);
        printButton = (TextView) findViewById(R.id.print);
        concreteVolume1 = (TextView) findViewById(R.id.concrete_volume1);
        cementVolume1 = (TextView) findViewById(R.id.cement_volume1);
        sandVolume1 = (TextView) findViewById(R.id.sand_volume1);
        aggregateVolume1 = (TextView) findViewById(R.id.aggregate_volume1);
        waterVolume1 = (TextView) findViewById(R.id.water_volume1);
        cementBag1 = (TextView) findViewById(R.id.cement_bag1);
        TextView cementBagCost1 = (TextView) findViewById(R.id.cement_bag_cost1);
        TextView concreteCostName = (TextView) findViewById(R.id.concrete_cost1);
        concreteWeight1 = (TextView) findViewById(R.id.concrete_weight1);
        TextView concreteDryVolume1 = (TextView) findViewById(R.id.concrete_dry_volume1);
        TextView cementWeightName = (TextView) findViewById(R.id.cement_weight1);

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

        concreteVolume3 = (TextView) findViewById(R.id.concrete_volume3);
        cementVolume3 = (TextView) findViewById(R.id.cement_volume3);
        sandVolume3 = (TextView) findViewById(R.id.sand_volume3);
        aggregateVolume3 = (TextView) findViewById(R.id.aggregate_volume3);
        waterVolume3 = (TextView) findViewById(R.id.water_volume3);
        cementBag3 = (TextView) findViewById(R.id.cement_bag3);
        cementBagCost3 = (TextView) findViewById(R.id.cement_bag_cost3);
        concreteCost32 = (TextView) findViewById(R.id.concrete_cost3);
        concreteWeight3 = (TextView) findViewById(R.id.concrete_weight3);
        concreteDryVolume3 = (TextView) findViewById(R.id.concrete_dry_volume3);
        cementWeight3 = (TextView) findViewById(R.id.cement_weight3);
        // Position 0 is the "Grade" prompt and positions 1 to 6 are M5 to M25. The switch in the
        // listener depends on this order.
        gradeSpinner = (Spinner) findViewById(R.id.spinner_grade);
        ArrayList primaryCostLabelList2 = CalcHelper.listOf("Grade", "M5", "M7.5", "M10", "M15");
        primaryCostLabelList2.add("M20");
        primaryCostLabelList2.add("M25");
        ArrayAdapter primaryCostLabelList = new ArrayAdapter(this, R.layout.spinner_item_black, primaryCostLabelList2);
        primaryCostLabelList.setDropDownViewResource(R.layout.spinner_dropdown_item);
        gradeSpinner.setAdapter(primaryCostLabelList);
        gradeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
                String str="3";
                final int i = pos;
                selectedGrade = adapterView.getItemAtPosition(i);
                switch (i) {
                    case 1:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("5");
                        aggregateRatioInput.setText("10");
                        break;
                    case 2:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("4");
                        aggregateRatioInput.setText("8");
                        break;
                    case 3:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("3");
                        aggregateRatioInput.setText("6");
                        break;
                    case 4:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("2");
                        aggregateRatioInput.setText("4");
                        break;
                    case 5:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("1.5");
                        aggregateRatioInput.setText(str);
                        break;
                    case 6:
                        cementRatioInput.setText("1");
                        sandRatioInput.setText("1");
                        aggregateRatioInput.setText("2");
                        break;
                    default:
                        return;
                }
                // Recalculation runs only after a real grade has set the ratios.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Positions 0 and 1 must stay aligned with steelPercents {0.01, 0.015} in the calculate
        // handler. An extra entry here without a matching array value would index past the array,
        // and the handler's catch would end the run without updating anything.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add("1 % Steel");
        arrayList2.add("1.5 % Steel");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_black, arrayList2);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        steelPercentSpinner.setAdapter(arrayAdapter);
        steelPercentSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the percentage only needs a recalculation; the position is read there
                // and is not saved.
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Unit order here (m, ft, yrd, inch, cm, mm) must match lengthFactors in the calculate
        // handler, which converts to metres at the same index. The position is restored from
        // "last_val1" in the "spinner1" file and saved back on each change.
        lengthUnitSpinner = (Spinner) findViewById(R.id.spinner_1);
        ArrayList e8 = CalcHelper.listOf("m", "ft", "yrd", "inch", "cm");
        e8.add("mm");
        ArrayAdapter e = new ArrayAdapter(this, R.layout.spinner_item, e8);
        e.setDropDownViewResource(R.layout.spinner_dropdown_item);
        lengthUnitSpinner.setAdapter(e);
        SharedPreferences[] sharedPreferences3 = {getSharedPreferences("spinner1", Context.MODE_PRIVATE)};
        int val1 = sharedPreferences3[0].getInt("last_val1", 0);
        lengthUnitSpinner.setSelection(val1);
        lengthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sharedPreferences3[0] = getSharedPreferences("spinner1", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences3[0], "last_val1", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The width and second-thickness spinners share one adapter and therefore one unit order,
        // with m first. Both store positions in the "spinner2" file, under "last_val2" and
        // "last_val4".
        thickness2UnitSpinner = (Spinner) findViewById(R.id.spinner_4);
        widthUnitSpinner = (Spinner) findViewById(R.id.spinner_2);
        ArrayList e7 = CalcHelper.listOf("m", "ft", "yrd", "inch", "cm");
        e7.add("mm");
        ArrayAdapter e6 = new ArrayAdapter(this, R.layout.spinner_item, e7);
        e6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        widthUnitSpinner.setAdapter(e6);
        thickness2UnitSpinner.setAdapter(e6);
        SharedPreferences[] sharedPreferences5 = {getSharedPreferences("spinner2", Context.MODE_PRIVATE)};
        int val2 = sharedPreferences5[0].getInt("last_val2", 0);
        widthUnitSpinner.setSelection(val2);
        widthUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
                sharedPreferences5[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences5[0], "last_val2", pos);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sharedPreferences5[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
        int val4 = sharedPreferences5[0].getInt("last_val4", 0);
        thickness2UnitSpinner.setSelection(val4);
        thickness2UnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
                sharedPreferences5[0] = getSharedPreferences("spinner2", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences5[0], "last_val4", pos);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // This list runs the other way, mm first and m last. thicknessFactors1 is ordered to
        // match, so index 0 divides by 1000.
        thicknessUnitSpinner = (Spinner) findViewById(R.id.spinner_3);
        ArrayList e6s = CalcHelper.listOf("mm", "cm", "inch", "ft", "yrd");
        e6s.add("m");
        ArrayAdapter e2 = new ArrayAdapter(this, R.layout.spinner_item, e6s);
        e2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        thicknessUnitSpinner.setAdapter(e2);
        SharedPreferences[] sharedPreferences6 = {getSharedPreferences("spinner3", Context.MODE_PRIVATE)};
        int val3 = sharedPreferences6[0].getInt("last_val3", 0);
        thicknessUnitSpinner.setSelection(val3);
        thicknessUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sharedPreferences6[0] = getSharedPreferences("spinner3", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences6[0], "last_val3", position);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayList arrayList6 = new ArrayList();
        arrayList6.add("per m³");
        arrayList6.add("per ft³");
        arrayList6.add("per yrd³");
        arrayList6.add("per brass");

        ArrayAdapter e4 = new ArrayAdapter(this, R.layout.spinner_item, arrayList6);
        e4.setDropDownViewResource(R.layout.spinner_dropdown_item);

        SharedPreferences[] sharedPreferences7 = {getSharedPreferences("spinner4", Context.MODE_PRIVATE)};
        sharedPreferences7[0].getInt("last_val4", 0);
        // Unit of the typed cement bag weight, kg or lb. Its position picks the weightFactors
        // entry that turns the bag weight into kg.
        weightUnitSpinner = (Spinner) findViewById(R.id.spinner_5);
        ArrayList e3 = CalcHelper.listOf("kg", "lb");
        ArrayAdapter e3a = new ArrayAdapter(this, R.layout.spinner_item, e3);
        e3a.setDropDownViewResource(R.layout.spinner_dropdown_item);
        weightUnitSpinner.setAdapter(e3a);
        SharedPreferences[] sharedPreferences8 = {getSharedPreferences("spinner5", Context.MODE_PRIVATE)};
        int val5 = sharedPreferences8[0].getInt("last_val5", 0);
        weightUnitSpinner.setSelection(val5);
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long j) {
                sharedPreferences8[0] = getSharedPreferences("spinner5", Context.MODE_PRIVATE);
                CalcHelper.saveInt(sharedPreferences8[0], "last_val5", pos);
                calculateButton.performClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ((TextView) findViewById(R.id.set_price)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showPriceDialog(Slope_Slab_Concrete_Calculator.this);
                } catch (Exception unused) {
                }
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {

            // Recomputes every result from the current inputs, unit positions, factor TextViews
            // and saved rates. All work is inside one try, so a parse failure, an out-of-range
            // index or a null view ends the run silently and leaves the earlier results on screen.
            // The other listeners call performClick to reuse this path.
            @Override
            public void onClick(View arg0) {
                try {
                    // Eleven boxes are required; the second thickness and the bag price are not,
                    // and both are parsed below with a "0" prefix, so an empty box means 0. Only
                    // one error is marked per click, checked in this order: quantity first, then
                    // the rest in form order.
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || thickness1Input.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("") || quantityInput.getText().toString().equals("") || admixtureInput.getText().toString().equals("")) {
                        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
                            quantityInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(lengthInput.getText().toString())) {
                            lengthInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(widthInput.getText().toString())) {
                            widthInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(thickness1Input.getText().toString())) {
                            thickness1Input.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementRatioInput.getText().toString())) {
                            cementRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(sandRatioInput.getText().toString())) {
                            sandRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(aggregateRatioInput.getText().toString())) {
                            aggregateRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(cementBagWeightInput.getText().toString())) {
                            cementBagWeightInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(dryVolumeInput.getText().toString())) {
                            dryVolumeInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(waterCementRatioInput.getText().toString())) {
                            waterCementRatioInput.setError("Enter Value");
                        } else if (TextUtils.isEmpty(admixtureInput.getText().toString())) {
                            admixtureInput.setError("Enter Value");
                        }
                        return;
                    }

                    // getCurrentFocus() can be null when no view has focus; the inner try stops
                    // that from aborting the calculation.
                    try {
                        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception unused) {
                    }
                    lengthInput.getText().toString();
                    widthInput.getText().toString();
                    thickness1Input.getText().toString();
                    cementRatioInput.getText().toString();
                    sandRatioInput.getText().toString();
                    aggregateRatioInput.getText().toString();
                    cementBagWeightInput.getText().toString();
                    quantityInput.getText().toString();
                    cementBagPriceInput.getText().toString();
                    waterCementRatioInput.getText().toString();
                    dryVolumeInput.getText().toString();
                    admixtureInput.getText().toString();
                    int spinnerPos1 = lengthUnitSpinner.getSelectedItemPosition();
                    int spinnerPos2 = widthUnitSpinner.getSelectedItemPosition();
                    int spinnerPos3 = thicknessUnitSpinner.getSelectedItemPosition();
                    int spinnerPos4 = thickness2UnitSpinner.getSelectedItemPosition();
                    int spinnerPos5 = weightUnitSpinner.getSelectedItemPosition();
                    // The "0" prefix turns an empty box into "0" and turns "12" and ".5" into 012
                    // and 0.5. A leading minus gives "0-3", which fails to parse, and the outer
                    // catch then ends the run. The ratio, bag weight, dry volume, water and
                    // admixture boxes are parsed without the prefix, but the check above has
                    // already made sure they are not empty.
                    double value1 = Double.parseDouble("0" + lengthInput.getText().toString());
                    double value2 = Double.parseDouble("0" + widthInput.getText().toString());
                    double value3 = Double.parseDouble("0" + thickness1Input.getText().toString());
                    double value4 = Double.parseDouble("0" + thickness2Input.getText().toString());
                    double cementRatio = Double.parseDouble(cementRatioInput.getText().toString());
                    double sandRatio = Double.parseDouble(sandRatioInput.getText().toString());
                    double aggregateRatio = Double.parseDouble(aggregateRatioInput.getText().toString());
                    double bagWeightVal = Double.parseDouble(cementBagWeightInput.getText().toString());
                    double dryVolumeFactor = Double.parseDouble(dryVolumeInput.getText().toString());
                    double quantity = Double.parseDouble("0" + quantityInput.getText().toString());
                    double cementBagPrice = Double.parseDouble("0" + cementBagPriceInput.getText().toString());
                    double waterCementRatio = Double.parseDouble(waterCementRatioInput.getText().toString());
                    double admixtureRatio = Double.parseDouble(admixtureInput.getText().toString());
                    // Saved concrete rate, multiplied below by the wet volume in m³. It is 0 when
                    // no rate has been stored.
                    float savedConcreteRate = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getFloat("s_concrete1", 0);
                    // The factors come from TextViews set by the unit buttons. Texts such as
                    // "35.315d" parse because Double accepts a trailing d suffix. massFactor
                    // scales only the displayed cement weight.
                    double volumeFactor = Double.valueOf(volumeFactorView1.getText().toString());
                    Double.valueOf(volumeFactorView2.getText().toString()).doubleValue();
                    double massFactor = Double.valueOf(volumeFactorView3.getText().toString());

                    // Each array converts its input to metres at the index of the selected unit.
                    // Length, width and second thickness use the order m, ft, yrd, inch, cm, mm,
                    // so 10 ft becomes 10 / 3.28084 ≈ 3.048 m. thicknessFactors1 follows its own
                    // spinner's mm-to-m order, so 150 at index 0 becomes 0.15 m. weightFactors
                    // turns a bag weight in lb into kg, for example 110 / 2.204 ≈ 49.9 kg.
                    double[] lengthFactors = {value1, value1 / 3.28084d, value1 / 1.09361d, value1 / 39.3701d, value1 / 100.0d, value1 / 1000.0d};
                    double[] widthFactors = {value2, value2 / 3.28084d, value2 / 1.09361d, value2 / 39.3701d, value2 / 100.0d, value2 / 1000.0d};
                    double[] thicknessFactors1 = {value3 / 1000.0d, value3 / 100.0d, value3 / 39.3701d, value3 / 3.28084d, value3 / 1.09361d, value3};
                    double[] thicknessFactors2 = {value4, value4 / 3.28084d, value4 / 1.09361d, value4 / 39.3701d, value4 / 100.0d, value4 / 1000.0d};
                    double[] weightFactors = {bagWeightVal, bagWeightVal / 2.204d};
                    double selectedLength = lengthFactors[spinnerPos1];
                    double selectedWidth = widthFactors[spinnerPos2];
                    double selectedThickness1 = thicknessFactors1[spinnerPos3];
                    double selectedThickness2 = thicknessFactors2[spinnerPos4];
                    // The slope is averaged. For L = 4 m, w = 3 m, T1 = 150 mm, T2 = 0.1 m and
                    // quantity 1: area = 12 m², thicknessAvg = (0.15 + 0.1) / 2 = 0.125 m, and
                    // wetVolume = 1.5 m³. Everything after this starts from wetVolume in m³, and
                    // only displayed values are scaled by the unit factors.
                    double area = selectedLength * selectedWidth;
                    double thicknessAvg = (selectedThickness1 + selectedThickness2) / 2.0d;
                    double wetVolume = area * thicknessAvg * quantity;
                    double concreteVolume = wetVolume * volumeFactor;
                    concreteVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume)));
                    // The dry factor is applied to the converted volume for display. With a factor
                    // of 1.54, the 1.5 m³ example shows 2.31 m³ of dry material.
                    double concreteDryVolume = dryVolumeFactor * concreteVolume;
                    concreteDryVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteDryVolume)));
                    // ratioSum, from CalcHelper.sum over the four ratios, is the divisor for every
                    // share, so the admixture ratio takes part in it. With a ratioSum of 7, a
                    // cement ratio of 1 gives a share of 1/7.
                    double ratioSum = CalcHelper.sum(cementRatio, sandRatio, aggregateRatio, admixtureRatio);

                    double cementShare = cementRatio / ratioSum;
                    double cementVolume = concreteDryVolume * cementShare;
                    cementVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume)));
                    // Weights, bags and costs need m³ whatever the display unit is, hence this
                    // second dry volume that is not scaled by volumeFactor.
                    double dryVolumeBase = dryVolumeFactor * wetVolume;
                    // Cement weight in kg at 1440 kg per cubic metre
                    double cementWeight = cementShare * dryVolumeBase * 1440.0d;
                    cementWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * massFactor)));
                    double sandShare = sandRatio / ratioSum;
                    double sandVolume = concreteDryVolume * sandShare;
                    sandVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume)));
                    double aggregateShare = aggregateRatio / ratioSum;
                    double aggregateVolume = concreteDryVolume * aggregateShare;
                    aggregateVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume)));
                    // Water is the cement weight in kg times the water-cement ratio, shown in
                    // litres at 1 kg of water per litre; for example, 300 kg at 0.45 gives 135 L.
                    // The unit buttons do not scale it.
                    waterVolume2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * waterCementRatio)));
                    waterVolume3.setText("Liter");
                    // Cement kg divided by the bag weight in kg, shown unrounded: 330 kg with 50
                    // kg bags gives 6.6 bags. The label below repeats the typed bag weight with
                    // its unit.
                    double cementBagCount = cementWeight / weightFactors[spinnerPos5];
                    cementBag2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBagCount)));
                    cementBag3.setText("bags");
                    String bagUnit = weightUnitSpinner.getSelectedItem().toString();
                    String bagWeightText = cementBagWeightInput.getText().toString();
                    cementBag1.setText("Cement bags (" + bagWeightText + " " + bagUnit + ")");
                    // Bag cost uses the price typed on this screen, while cementCost below uses
                    // the saved s_bag1 rate, so the two figures can differ.
                    cementBagCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementBagCount * cementBagPrice)));
                    cementBagCost3.setText("$");

                    // Uses the same saved concrete rate as concreteCost further down, so this view
                    // and concreteCost2Value show the same figure.
                    concreteCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(savedConcreteRate * wetVolume)));
                    concreteCost32.setText("$");
                    // areaFactor converts m² to the chosen area unit for display, for example
                    // 10.7639 for ft².
                    double areaFactor = Double.parseDouble(weightFactorView1.getText().toString());
                    // Formwork area: the four sides plus the soffit
                    double formworkArea = ((selectedWidth * 2.0d + selectedLength * 2.0d) * thicknessAvg + area) * quantity;
                    // For the 4 × 3 m example with 0.125 m average thickness, the formwork area is
                    // (6 + 8) × 0.125 + 12 = 13.75 m². This value goes to the concreteWeight2
                    // view, whose unit text is the area unit.
                    concreteWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(areaFactor * formworkArea)));
                    // Mass factor from the kg, lb, tonne and US ton buttons. Each weight row is
                    // first found in kg from an m³ volume times a kg per m³ figure (2400 for
                    // concrete, 1440 for cement, 1600 for sand, 1750 for aggregate), then
                    // multiplied by this factor. The 1.5 m³ example weighs 3600 kg, shown as
                    // 7,936.56 at 2.2046.
                    double weightFactorValue = Double.parseDouble(weightFactor.getText().toString());
                    concreteWeight2Label.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(2400.0d * wetVolume * weightFactorValue)));
                    cementWeight2Label.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementWeight * weightFactorValue)));
                    double sandDryVolume = sandShare * dryVolumeBase;
                    sandWeight2Label.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1600.0d * sandDryVolume * weightFactorValue)));
                    double aggregateDryVolume = aggregateShare * dryVolumeBase;
                    aggregateWeight2Label.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(1750.0d * aggregateDryVolume * weightFactorValue)));
                    // CalcHelper.scaledShare gets the same inputs that the cement weight uses,
                    // with the admixture ratio in place of the cement ratio, plus the mass factor.
                    double admixtureWeight = CalcHelper.scaledShare(admixtureRatio, ratioSum, dryVolumeBase, 1440.0d, weightFactorValue);
                    admixtureWeight2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(admixtureWeight)));
                    int steelPercentPos = steelPercentSpinner.getSelectedItemPosition();
                    // Index order matches the steel spinner: 1% at position 0 and 1.5% at position
                    // 1. With 1%, the example gives 0.01 × 1.5 × 7850 = 117.75 kg before the mass
                    // factor.
                    double[] steelPercents = new double[]{0.01d, 0.015d};
                    // Steel weight at 7850 kg per cubic metre
                    double steelPercentWeight = CalcHelper.product(steelPercents[steelPercentPos], wetVolume, 7850.0d, weightFactorValue);
                    steelWeight2Label.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelPercentWeight)));
                    SharedPreferences sharedPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    float cementPrice = sharedPreferences.getFloat("s_bag1", 0);
                    float sandPrice = sharedPreferences.getFloat("s_sand1", 0);
                    float aggregatePrice = sharedPreferences.getFloat("s_aggregate1", 0);
                    float concretePrice = sharedPreferences.getFloat("s_concrete1", 0);
                    float formworkPrice = sharedPreferences.getFloat("s_formwork1", 0);
                    float steelPrice = sharedPreferences.getFloat("s_steel1", 0);
                    // Each cost multiplies a float rate stored in "MyPrefsFile" by a quantity
                    // in base units: wet m³ for concrete, bags for cement, dry m³ for sand and
                    // aggregate, kg for steel and m² for formwork. A key that was never stored
                    // reads as 0, and that item then costs 0.
                    double concreteCost = concretePrice * wetVolume;
                    concreteCost2Value.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteCost)));
                    double cementCost = cementBagCount * cementPrice;
                    cementCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementCost)));
                    double sandCost = sandPrice * sandDryVolume;
                    sandCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandCost)));
                    double aggregateCost = aggregatePrice * aggregateDryVolume;
                    aggregateCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateCost)));
                    // Repeats the steel weight formula without the display factor, so the saved
                    // rate is always multiplied by kilograms: 117.75 kg at a rate of 2 costs
                    // 235.5.
                    double steelCost = (steelPercents[steelPercentPos] * wetVolume * 7850.0d) * steelPrice;
                    steelCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(steelCost)));
                    double formworkCost = formworkPrice * formworkArea;
                    formworkCost2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(formworkCost)));
                    // The currency text is read back from cementCost3, which onCreate filled with
                    // the saved symbol. The total covers the six material costs and leaves out the
                    // bag cost worked out from the price on this screen.
                    String currency = cementCost3.getText().toString();
                    double total = CalcHelper.sum(concreteCost, cementCost, sandCost, aggregateCost, steelCost, formworkCost);
                    totalCost.setText(Html.fromHtml("Total Cost = " + new DecimalFormat("#,###.##").format(total) + " " + currency));
                    ((RelativeLayout) findViewById(R.id.graph_layout_design)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // All four bar labels carry the concrete volume unit, shown in black through
                    // colorText.
                    String unitText = colorText(concreteVolume3.getText().toString(), "#000000");
                    TextView textView1 = (TextView) findViewById(R.id.line1_text);
                    TextView textView2 = (TextView) findViewById(R.id.line2_text);
                    TextView textView3 = (TextView) findViewById(R.id.line3_text);
                    TextView textView4 = (TextView) findViewById(R.id.line4_text);
                    TextView textView5 = (TextView) findViewById(R.id.line1);
                    TextView textView6 = (TextView) findViewById(R.id.line2);
                    TextView textView7 = (TextView) findViewById(R.id.line3);
                    TextView textView8 = (TextView) findViewById(R.id.line4);
                    textView1.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(concreteVolume) + " " + unitText));
                    textView2.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(aggregateVolume) + " " + unitText));
                    textView3.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(sandVolume) + " " + unitText));
                    textView4.setText(Html.fromHtml(new DecimalFormat("#,###.##").format(cementVolume) + " " + unitText));
                    double volumeTotal = CalcHelper.sum(concreteVolume, cementVolume, sandVolume, aggregateVolume);
                    // Each percentage is a share of concrete + cement + sand + aggregate volume.
                    // For 1.5, 0.33, 0.66 and 1.32, the total is 3.81 and concrete is about
                    // 39.37%.
                    double d5 = (concreteVolume / volumeTotal) * 100.0d;
                    double d6 = (aggregateVolume / volumeTotal) * 100.0d;
                    double d7 = (sandVolume / volumeTotal) * 100.0d;
                    double d8 = (cementVolume / volumeTotal) * 100.0d;
                    // Bar heights are proportional to each share
                    ViewGroup.LayoutParams layoutParams0 = textView5.getLayoutParams();
                    // Heights are in pixels at 8 per percent, so 39.37% gives (int) 314.96 = 314
                    // px and the four bars together never exceed 800 px. If every volume is 0,
                    // each share is NaN and the int cast yields 0, so the bars collapse.
                    layoutParams0.height = (int) (d5 * 8.0d);
                    textView5.setLayoutParams(layoutParams0);
                    ViewGroup.LayoutParams layoutParams1 = textView6.getLayoutParams();
                    layoutParams1.height = (int) (d6 * 8.0d);
                    textView6.setLayoutParams(layoutParams1);
                    ViewGroup.LayoutParams layoutParams2 = textView7.getLayoutParams();
                    layoutParams2.height = (int) (d7 * 8.0d);
                    textView7.setLayoutParams(layoutParams2);
                    ViewGroup.LayoutParams layoutParams3 = textView8.getLayoutParams();
                    layoutParams3.height = (int) (d8 * 8.0d);
                    textView8.setLayoutParams(layoutParams3);
                } catch (Exception unused) {
                    return;
                }
            }
        });
        // The metre button starts highlighted, but the factor TextViews keep their layout text
        // until a unit button is clicked. Each unit button highlights itself, resets the other
        // three, writes its factors and unit labels, and then recalculates. Metre sets every
        // factor to 1, so results appear in m³, kg and m² exactly as computed.
        meterUnitButton = (TextView) findViewById(R.id.m);
        meterUnitButton.setBackgroundResource(R.color.sel_color44);
        meterUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    meterUnitButton.setBackgroundResource(R.color.sel_color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    yrdUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);
                    volumeFactorView1.setText("1d");
                    volumeFactorView2.setText("1d");
                    volumeFactorView3.setText("1d");
                    weightFactorView1.setText("1d");
                    concreteVolume3.setText("m³");
                    concreteDryVolume3.setText("m³");
                    cementVolume3.setText("m³");
                    sandVolume3.setText("m³");
                    aggregateVolume3.setText("m³");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        ftUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ftUnitButton.setBackgroundResource(R.color.sel_color44);
                    meterUnitButton.setBackgroundResource(R.color.color44);
                    yrdUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);
                    // Factors of 35.315 ft³ per m³, 2.20462 lb per kg for the cement weight and
                    // 10.7639 ft² per m². The 1.5 m³ example shows as 52.97 ft³.
                    volumeFactorView1.setText("35.315d");
                    volumeFactorView2.setText("3.281d");
                    volumeFactorView3.setText("2.20462d");
                    weightFactorView1.setText("10.7639");
                    concreteVolume3.setText("ft³");
                    concreteDryVolume3.setText("ft³");
                    cementVolume3.setText("ft³");
                    sandVolume3.setText("ft³");
                    aggregateVolume3.setText("ft³");
                    cementWeight3.setText("lb");
                    concreteWeight3.setText("ft²");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        yrdUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    yrdUnitButton.setBackgroundResource(R.color.sel_color44);
                    meterUnitButton.setBackgroundResource(R.color.color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    brassUnitButton.setBackgroundResource(R.color.color44);
                    // Cubic and square yard factors, with the cement weight left in kg through a
                    // mass factor of 1. The 1.5 m³ example shows as 1.96 yrd³.
                    volumeFactorView1.setText("1.3075d");
                    volumeFactorView2.setText("1.09361d");
                    volumeFactorView3.setText("1d");
                    weightFactorView1.setText("1.196");
                    concreteVolume3.setText("yrd³");
                    concreteDryVolume3.setText("yrd³");
                    cementVolume3.setText("yrd³");
                    sandVolume3.setText("yrd³");
                    aggregateVolume3.setText("yrd³");
                    cementWeight3.setText("kg");
                    concreteWeight3.setText("yrd²");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        brassUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    brassUnitButton.setBackgroundResource(R.color.sel_color44);
                    meterUnitButton.setBackgroundResource(R.color.color44);
                    ftUnitButton.setBackgroundResource(R.color.color44);
                    yrdUnitButton.setBackgroundResource(R.color.color44);
                    // 0.353 is the ft³ factor 35.315 divided by 100 and rounded, so the 1.5 m³
                    // example shows about 0.53 brass. Cement weight is shown in tonnes through
                    // 0.001, and formwork stays in m² with factor 1.
                    volumeFactorView1.setText("0.353d");
                    volumeFactorView2.setText("1d");
                    volumeFactorView3.setText("0.001d");
                    weightFactorView1.setText("1");
                    concreteVolume3.setText("brass");
                    concreteDryVolume3.setText("brass");
                    cementVolume3.setText("brass");
                    sandVolume3.setText("brass");
                    aggregateVolume3.setText("brass");
                    cementWeight3.setText("ton");
                    concreteWeight3.setText("m²");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        // The weight buttons change only weightFactor and the six weight-unit labels; volume, bag
        // and cost rows are unaffected.
        kgUnitView.setBackgroundResource(R.color.sel_color44);
        kgUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    kgUnitView.setBackgroundResource(R.color.sel_color44);
                    lbUnitView.setBackgroundResource(R.color.color44);
                    tonUnitView.setBackgroundResource(R.color.color44);
                    usTonUnitView.setBackgroundResource(R.color.color44);
                    weightFactor.setText("1");
                    concreteWeight3Label.setText("kg");
                    cementWeight3Label.setText("kg");
                    sandWeight3Label.setText("kg");
                    aggregateWeight3Label.setText("kg");
                    steelWeight3Label.setText("kg");
                    admixtureWeight3.setText("kg");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        lbUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    lbUnitView.setBackgroundResource(R.color.sel_color44);
                    kgUnitView.setBackgroundResource(R.color.color44);
                    tonUnitView.setBackgroundResource(R.color.color44);
                    usTonUnitView.setBackgroundResource(R.color.color44);
                    // Pounds per kilogram: the 3600 kg concrete example shows as 7,936.56 lb.
                    weightFactor.setText("2.2046");
                    concreteWeight3Label.setText("lb");
                    cementWeight3Label.setText("lb");
                    sandWeight3Label.setText("lb");
                    aggregateWeight3Label.setText("lb");
                    steelWeight3Label.setText("lb");
                    admixtureWeight3.setText("lb");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        tonUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    tonUnitView.setBackgroundResource(R.color.sel_color44);
                    kgUnitView.setBackgroundResource(R.color.color44);
                    lbUnitView.setBackgroundResource(R.color.color44);
                    usTonUnitView.setBackgroundResource(R.color.color44);
                    // Kilograms to tonnes: 3600 kg shows as 3.6 tonne.
                    weightFactor.setText("0.001");
                    concreteWeight3Label.setText("tonne");
                    cementWeight3Label.setText("tonne");
                    sandWeight3Label.setText("tonne");
                    aggregateWeight3Label.setText("tonne");
                    steelWeight3Label.setText("tonne");
                    admixtureWeight3.setText("tonne");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        usTonUnitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    usTonUnitView.setBackgroundResource(R.color.sel_color44);
                    kgUnitView.setBackgroundResource(R.color.color44);
                    lbUnitView.setBackgroundResource(R.color.color44);
                    tonUnitView.setBackgroundResource(R.color.color44);
                    // Kilograms to US tons: 3600 kg × 0.001102 shows as 3.97 US ton.
                    weightFactor.setText("0.001102");
                    concreteWeight3Label.setText("US ton");
                    cementWeight3Label.setText("US ton");
                    sandWeight3Label.setText("US ton");
                    aggregateWeight3Label.setText("US ton");
                    steelWeight3Label.setText("US ton");
                    admixtureWeight3.setText("US ton");
                    calculateButton.performClick();
                } catch (Exception unused) {
                }
            }
        });
        final EditText currencyEditText = (EditText) findViewById(R.id.save_currency);
        // The currency symbol lives in the default preferences under "save_currency_symbol" and
        // starts empty when nothing has been stored.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        currencyEditText.setText(defaultPrefs.getString("save_currency_symbol", ""));

        currencyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is handed to CalcHelper.saveText with the same key, so the symbol is
                // kept as the user types.
                CalcHelper.saveText(s, defaultPrefs.edit(), "save_currency_symbol");
            }
        });

        final EditText currencyEditText1 = currencyEditText;
        String val = currencyEditText1.getText().toString();
        // The six cost-unit views are filled only here, so a symbol typed later is saved but
        // reaches these views, and the total line, only the next time the screen is created.
        concreteCost3.setText(val);
        aggregateCost3.setText(val);
        sandCost3.setText(val);
        cementCost3.setText(val);
        steelCost3.setText(val);
        formworkCost3.setText(val);
        // Sharing requires eight inputs; thickness, quantity and admixture are not among them. The
        // current label and result texts are sent as plain text through ACTION_SEND. Figures are
        // read from the views, so they are whatever the last successful calculation wrote. The
        // second thickness, the weight rows and the cost rows are not included; the formwork area
        // row comes from the concreteWeight views.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                        Toast.makeText(Slope_Slab_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT",
                    titleText.getText().toString() + "\n"+
                    lengthLabel.getText().toString() + " " + lengthInput.getText().toString() + " - " + lengthUnitSpinner.getSelectedItem().toString() + "\n" +
                    widthLabel.getText().toString() + " " + widthInput.getText().toString() + " - " + widthUnitSpinner.getSelectedItem().toString() + "\n" +
                    thickness1Label.getText().toString() + " " + thickness1Input.getText().toString() + " - " + thicknessUnitSpinner.getSelectedItem().toString() +"\nConcrete ratio : " + cementRatioInput.getText().toString()
                            + " : " + sandRatioInput.getText().toString() + " : " + aggregateRatioInput.getText().toString() + "\n"
                            + "Quantity : " + quantityInput.getText().toString() + ", cement bag price : " + cementBagPriceInput.getText().toString() + ", water cement ratio " + waterCementRatioInput.getText().toString()
                            + "\n\t\t\t\t" + "Results" + "\t\t\n"
                            + concreteVolume1.getText().toString() + " : " + concreteVolume2.getText().toString() + " - " + concreteVolume3.getText().toString() + ". \n"
                            + cementVolume1.getText().toString() + " : " + cementVolume2.getText().toString() + " - " + cementVolume3.getText().toString() + ". \n"
                            + sandVolume1.getText().toString() + " : " + sandVolume2.getText().toString() + " - " + sandVolume3.getText().toString() + ". \n"
                            + aggregateVolume1.getText().toString() + " : " + aggregateVolume2.getText().toString() + " - " + aggregateVolume3.getText().toString() + ". \n"
                            + waterVolume1.getText().toString() + " : " + waterVolume2.getText().toString() + " - " + waterVolume3.getText().toString() + ". \n"
                            + cementBag1.getText().toString() + " : " + cementBag2.getText().toString() + " - " + cementBag3.getText().toString() + ". \n"
                            + concreteWeight1.getText().toString() + " : " + concreteWeight2.getText().toString() + " - " + concreteWeight3.getText().toString() + ". \n"
                            + "\t\t\t\t " + "\t\t\n" + "You can also try it by using Concrete Calculator App " + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    intent.setType("text/plain");
                    startActivity(intent);
                } catch (Exception unused) {
                }
            }
        });
        // Print uses the same eight-box check. It then draws print_layout at its current on-screen
        // size into an ARGB_8888 bitmap and passes it to PrintHelper, scaled to fit the page. A
        // view that has not been laid out has zero width or height, which makes createBitmap
        // throw, and the outer catch swallows that.
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                if (lengthInput.getText().toString().equals("") || widthInput.getText().toString().equals("") || cementRatioInput.getText().toString().equals("") || sandRatioInput.getText().toString().equals("") || aggregateRatioInput.getText().toString().equals("") || cementBagWeightInput.getText().toString().equals("") || dryVolumeInput.getText().toString().equals("") || waterCementRatioInput.getText().toString().equals("")) {
                    Toast.makeText(Slope_Slab_Concrete_Calculator.this, "Attention : Perform some calculation first.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getCurrentFocus() may be null; the inner try stops that from skipping the print.
                try {
                    ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception unused) {
                }
                View findViewById = getWindow().getDecorView().findViewById(R.id.print_layout);
                Bitmap createBitmap = Bitmap.createBitmap(findViewById.getWidth(), findViewById.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                findViewById.draw(canvas);
                PrintHelper printer = new PrintHelper(Slope_Slab_Concrete_Calculator.this);
                printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                printer.printBitmap("Slab Concrete", createBitmap);
                } catch (Exception unused2) {
                }
            }
        });
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
}
