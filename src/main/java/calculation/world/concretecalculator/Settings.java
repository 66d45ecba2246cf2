/*
 * Settings screen with a coloured toolbar plus the same currency spinner and symbol field as the
 * main activity. Both screens read and write the same keys: the spinner index under
 * "save_currency" in "currency_spinner", and the symbol text under "save_currency_symbol" in the
 * default preferences. Picking a different entry stores its index and copies its symbol into the
 * field, and every edit to the field is saved.
 */
package calculation.world.concretecalculator;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import calc.util.shared.helpers.CalcHelper;

import java.util.ArrayList;

public class Settings extends AppCompatActivity {
    public EditText currencySymbolInput;
    public Spinner currencySpinner;
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings);
        Toolbar _toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        _toolbar.setTitleTextColor(Color.parseColor("#FF000000"));
        _toolbar.setBackgroundColor(Color.parseColor("#3598db"));
        currencySymbolInput = ((EditText)findViewById(R.id.save_currency));
        currencySpinner = ((Spinner)findViewById(R.id.spinner_currency));
        // Same entries in the same order as the main activity's list; because the stored index is
        // shared, both lists must stay aligned for a saved index to name the same symbol.
        ArrayList<String> currencies = CalcHelper.asArrayList("$", "RS", "£", "¥", "€");currencies.add("₹");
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
        // Wrapped in a one-element array so the anonymous listener can replace the element, which
        // a captured local variable could not allow.
        SharedPreferences[] _preferences = new SharedPreferences[]{getSharedPreferences("currency_spinner",MODE_PRIVATE)};
        // Falls back to position 0, the "$" entry, when no index has been stored.
        int selectedIndex = _preferences[0].getInt("save_currency", defaultIndex);
        currencySpinner.setSelection(selectedIndex);
        currencySpinner.setOnItemSelectedListener (new Spinner.OnItemSelectedListener ()
        {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {_preferences[0] = getSharedPreferences("currency_spinner",MODE_PRIVATE);
                // The stored entry is already shown, so a symbol already in the field stays.
                if (i == _preferences[0].getInt("save_currency", defaultIndex) && currencySymbolInput.length() > 0) return;
                // The index is stored first; the setText below then fires the watcher, which saves
                // the symbol text too.
                CalcHelper.saveInt(_preferences[0], "save_currency", i);

                String value = currencySpinner.getSelectedItem().toString();
                currencySymbolInput.setText(value);
            }
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences( this);
        // Restored before the watcher exists, so loading the saved text does not write it back.
        currencySymbolInput.setText(defaultSharedPreferences.getString("save_currency_symbol", ""));
        currencySymbolInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
            // Called after each change, so a symbol typed by hand is kept even when it matches no
            // spinner entry.
            public void afterTextChanged(Editable arg0){CalcHelper.saveText(arg0, defaultSharedPreferences.edit(), "save_currency_symbol");}
        });
    }private static final int defaultIndex = 0;

}
