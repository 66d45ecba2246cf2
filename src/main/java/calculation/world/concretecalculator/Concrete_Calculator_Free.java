/*
 * Main screen activity: each time it is created it initializes the ad SDK, refreshes a stored
 * timestamp, and advances a launch counter in "app_info" that decides when a rating prompt
 * appears. It then wires the menu icon to a full-screen dialog of share, rate, store, upgrade and
 * privacy entries, and wires the settings icon to the Settings activity. The currency spinner and
 * symbol field use the same preference keys as Settings, so a choice made on either screen is what
 * the other one restores. Tabbed pages come from TabPagerAdapter inside a ViewPager2, and the back
 * key asks for confirmation before the process is ended.
 */
package calculation.world.concretecalculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import concrete.app.ui.CancelRateListener;
import concrete.app.ui.CloseDialogListener;
import concrete.app.ui.RateNowListener;
import concrete.app.ui.ShareAppListener;
import concrete.app.ui.TabPagerAdapter;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import calc.util.shared.helpers.CalcHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;


public class Concrete_Calculator_Free extends AppCompatActivity {
    /**
     * Assigned only on launches where the counter has reached 2, when the rating layout is
     * inflated; on every other launch it stays null.
     */
    public CheckBox skipCheckBox;

    // To Save Currency Symbol.
    public EditText currencySymbolInput;
    /**
     * Assigned in initializeCurrencySpinner; the selection listener reads the chosen item from it.
     */
    public Spinner currencySpinner;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set first, because every findViewById below looks up views inside
        // it.
        setContentView(R.layout.concrete_calculator_pro);


        AudienceNetworkAds.initialize(this);

        SharedPreferences pref = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // With no stored timestamp, the default is now minus ad_time1 seconds, so a first launch
        // behaves as if the last record were that old.
        long lastShown = pref.getLong("duration", System.currentTimeMillis() -
                TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time1))));

        // A new timestamp is written only when more than ad_time2 seconds have passed since the
        // stored one; if ad_time1 is larger than ad_time2, even the very first launch passes this
        // test and stores the current time.
        if (System.currentTimeMillis() - lastShown >
                TimeUnit.SECONDS.toMillis(Long.parseLong(getString(R.string.ad_time2)))) {

            // apply writes in the background, unlike the commit calls the counter uses below.
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putLong
                    ("duration", System.currentTimeMillis()).apply();

        }


        final SharedPreferences pref3 = getSharedPreferences("app_info", Context.MODE_PRIVATE);

        // Launch counter, 0 when nothing is stored. Launch 1 stores 1 and launch 2 stores 2;
        // launch 3 sees 2, shows the prompt and stores 1; launch 4 stores 2 again. The prompt is
        // therefore due on every second launch from the third on, and stored values above 2 are
        // left unchanged by both branches.
        int counter = pref3.getInt("counter", 0);
        if (counter == 2) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // Not cancelable, so back or an outside tap cannot close it; only the two buttons,
            // handled by RateNowListener and CancelRateListener, can.
            dialog.setCancelable(false);
            final LayoutInflater inflater = LayoutInflater.from(this);

            // Inflated with a null parent, because the dialog supplies the container once setView
            // is called.
            final View checkBoxView = inflater.inflate(R.layout.checkbox, null);

            final SharedPreferences pref2 = getSharedPreferences("My_rate", Context.MODE_PRIVATE);

            // Only the exact string "checked" in "My_rate" suppresses the prompt; any other value,
            // including the default, lets it show.
            String checkBoxResult1 = pref2.getString("skipMessage", "NOT checked");
            // get the checkbox checking info from pref

            skipCheckBox = (CheckBox) checkBoxView.findViewById(R.id.skip);
            dialog.setView(checkBoxView);
            dialog.setTitle("Rate this app!");
            dialog.setMessage(Html.fromHtml("If you are enjoy using this " +
                    "application, would you mind a moment to rate? It won't take " +
                    "more then a minute. Thanks advance for your support!"));
            dialog.setPositiveButton(Html.fromHtml("Rate it now"), new RateNowListener(this));
            dialog.setNegativeButton(Html.fromHtml("Cancel"), new CancelRateListener(this));

            if (!checkBoxResult1.equals("checked")) {
                dialog.show();
                // show the dialog if checkBox is not checked
            }
            // The counter is reset to 1 whether or not the dialog was shown, so a suppressed
            // prompt still restarts the two-launch cycle; commit writes synchronously.
            SharedPreferences pref1 = getSharedPreferences("app_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref1.edit();
            editor.putInt("counter", 1);
            editor.commit();
        } else {
            if (counter < 2) {
                SharedPreferences pref1 = getSharedPreferences("app_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref1.edit();
                editor.putInt("counter", counter + 1);
                editor.commit();
            }
        }
        // Each tap builds a new Dialog and attaches fresh listeners, so no menu state carries over
        // from one opening to the next.
        ImageView menu = (ImageView) findViewById(R.id.menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog menu = new Dialog(Concrete_Calculator_Free.this);
                menu.setContentView(R.layout.manu_concrete);
                LinearLayout share_app = (LinearLayout) menu.findViewById(R.id.share_app);
                share_app.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception while building or starting the share chooser is caught and
                        // ignored, and the menu stays open.
                        try {
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("text/plain");
                            i.putExtra(Intent.EXTRA_SUBJECT, "Concrete Calculator App");
                            i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application. I am also using this Concrete Calculator application. \n\n" + "https://play.google.com/store/apps/details?id=" + "calculation.world.concretecalculator" + "\n\n");
                            startActivity(Intent.createChooser(i, "choose one"));
                        } catch (Exception e) {

                        }
                    }
                });
                LinearLayout rate_us = (LinearLayout) menu.findViewById(R.id.rate_us);
                rate_us.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Tries the store app's market: URI first; if no activity can handle it,
                        // the catch opens the web address of the same store page instead.
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(CalcHelper.builderFor("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
                        }
                    }
                });

                LinearLayout more_apps = (LinearLayout) menu.findViewById(R.id.more_apps);
                more_apps.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer" )));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer" )));


                        }
                    }
                });

                LinearLayout pro_version = (LinearLayout) menu.findViewById(R.id.pro_version);
                pro_version.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second full-screen dialog shown over the menu; its close button is
                        // handed this dialog so that CloseDialogListener can dismiss it.
                        final Dialog pro_version = new Dialog(Concrete_Calculator_Free.this);
                        pro_version.setContentView(R.layout.pro_version);
                        LinearLayout share_app = (LinearLayout) pro_version.findViewById(R.id.share_app);
                        share_app.setOnClickListener(new ShareAppListener(Concrete_Calculator_Free.this));

                        Button close = (Button) pro_version.findViewById(R.id.close);
                        close.setOnClickListener(new CloseDialogListener(Concrete_Calculator_Free.this, pro_version));

                        pro_version.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        pro_version.show();

                    }
                });

                LinearLayout privacy = (LinearLayout) menu.findViewById(R.id.privacy);
                privacy.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.example-apps.example/p/concrete-calculator.html")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.example-apps.example/p/concrete-calculator.html")));
                        }
                    }
                });

                Button close = (Button) menu.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        menu.dismiss();
                    }
                });

                // Stretches the menu window to fill the screen in both directions before it is
                // shown.
                menu.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                menu.show();
            }
        });
        ImageView setting = (ImageView) findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Settings, which edits the same currency preference keys this screen reads.
                Intent Intent = new Intent(Concrete_Calculator_Free.this,Settings.class);
                    startActivity(Intent);
            }
        });

        // To Set Currency Symbol
        initializeCurrencySpinner();

        // Viewpager and Tab Layout
        initializeViewPager();


    }

    /**
     * Spinner position used when no index is stored; position 0 is "$" in the list built below.
     */
    public static final int defaultIndex = 0;

    /**
     * Sets up the currency spinner and saves the selected currency symbol.
     */
    private void initializeCurrencySpinner() {
        // Currency Spinner and EditText Actions
        currencySymbolInput = ((EditText) findViewById(R.id.save_currency));
        currencySpinner = ((Spinner) findViewById(R.id.spinner_currency));
        // List order defines the indexes stored under "save_currency". Inserting or reordering
        // entries makes saved indexes point to different symbols, here and in Settings, which
        // builds the same list.
        ArrayList<String> currencies = CalcHelper
                .asArrayList("$", "RS", "£", "¥", "€");
        currencies.add("₹");
        currencies.add("Fr");
        currencies.add("₩");
        currencies.add("₡");
        currencies.add("₱");
        currencies.add("﷼");
        currencies.add("₭");
        currencies.add("RM");
        currencies.add("฿");
        currencies.add("₺");
        currencies.add("AED");
        currencies.add("৳");
        currencies.add("Rp");
        ArrayAdapter<String> currencySpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, currencies);
        currencySpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        currencySpinner.setAdapter(currencySpinnerAdapter);
        // For saving the spinner selection
        SharedPreferences[] _preferences = new SharedPreferences[1];
        // Held in a one-element array so the anonymous listener can reassign the element; a plain
        // local captured by the inner class would have to be effectively final.
        _preferences[0] = getSharedPreferences("currency_spinner", MODE_PRIVATE);
        int selectedIndex = _preferences[0].getInt("save_currency", defaultIndex);
        currencySpinner.setSelection(selectedIndex);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                _preferences[0] = getSharedPreferences("currency_spinner", MODE_PRIVATE);
                // Returns early when the reported position equals the stored one and the field
                // already has text, so a symbol typed into the field survives an event that only
                // repeats the restored index; with an empty field, the item's symbol is still
                // filled in.
                if (i == _preferences[0].getInt("save_currency", defaultIndex) && currencySymbolInput.length() > 0) {
                    return;
                }
                // The index is saved before the field changes, so the stored position always
                // matches the last entry picked by the user.
                CalcHelper.saveInt(_preferences[0], "save_currency", i);

                String value = currencySpinner.getSelectedItem().toString();
                // Once the watcher below is attached, this setText also triggers it, so the
                // spinner's symbol is saved as the field's text as well.
                currencySymbolInput.setText(value);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved symbol is restored before the watcher is attached, so loading it does not
        // trigger a write.
        currencySymbolInput.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        currencySymbolInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so saveText is called on each keystroke as well as on
                // each spinner-driven change.
                CalcHelper.saveText(editable, defaultSharedPreferences.edit(), "save_currency_symbol");
            }
        });
    }

    /**
     * Initializes TabLayout and ViewPager and works to proper functioning
     * of ViewPager and tabLayout.
     */
    private void initializeViewPager() {
        final ViewPager2 viewPager2 = findViewById(R.id.viewPager);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this);
        // The adapter must be set before attach, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        viewPager2.setAdapter(tabPagerAdapter);
        final TabLayout tabLayout = findViewById(R.id.tablayout);
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            // Left empty, so this strategy gives the tabs no text or icon.
            public void onConfigureTab(TabLayout.Tab tab, int position) {


            }
        }).attach();
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog; it is not cancelable, so
     * only "Yes" or "No" closes it.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder
                (this);
        builder.setTitle("Exit Application?");
        builder.setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id)
                            {
                                // Moves the task to the background first and then kills this
                                // process; the System.exit call runs only if the process is still
                                // alive after killProcess.
                                moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                            }
                        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Only closes the dialog; the activity stays as it was.
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
