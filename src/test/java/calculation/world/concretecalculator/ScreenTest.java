package calculation.world.concretecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.text.DecimalFormat;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives a screen as a person would: typing, picking and clicking by view id. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingPrintManager.class)
public abstract class ScreenTest {
    protected Activity activity;

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        activity = started;
        idle();
        return started;
    }

    /** Starts the app, turns to the tab and clicks the tile; returns the Intent the tile started. */
    protected static Intent tileIntent(int tab, int tileId) {
        Concrete_Calculator_Free main = Robolectric.buildActivity(Concrete_Calculator_Free.class).setup().get();
        idle();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        idle();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + tab);
        page.getView().findViewById(tileId).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void pick(int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        idle();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected CharSequence error(int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** One element, 50 kg bags, dry factor 1.54, w/c 0.5, no admixture, then M20 (1:1.5:3), which calculates. */
    protected void mixM20() {
        type(R.id.quantity, "1");
        type(R.id.cement_bag_weight, "50");
        type(R.id.dry_volume, "1.54");
        type(R.id.water_cement_ratio, "0.5");
        type(R.id.admixture, "0");
        pick(R.id.spinner_grade, 5);
    }

    /** An emptied field is marked on Calculate, and Share asks for a calculation instead. */
    protected void assertEmptyFieldRefused(int fieldId) {
        type(fieldId, "");
        click(R.id.calculate);
        assertEquals("Enter Value", String.valueOf(error(fieldId)));
        click(R.id.share);
        assertEquals("Attention : Perform some calculation first.", ShadowToast.getTextOfLatestToast());
        assertNull(sharedText());
    }

    /** Opens the price dialog, picks the unit at the position on each of the spinners, and closes it. */
    protected void pickPriceUnits(int position, int... spinnerIds) {
        click(R.id.set_price);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : spinnerIds) {
            ((Spinner) dialog.findViewById(id)).setSelection(position);
        }
        idle();
        dialog.findViewById(R.id.close).performClick();
    }

    /** Opens the price dialog, types the six rates (per the first unit of each) and saves them. */
    protected void savePrices(String bag, String sand, String aggregate, String formwork, String concrete, String steel) {
        click(R.id.set_price);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.bag_rate)).setText(bag);
        ((EditText) dialog.findViewById(R.id.sand_rate)).setText(sand);
        ((EditText) dialog.findViewById(R.id.aggregate_rate)).setText(aggregate);
        ((EditText) dialog.findViewById(R.id.formwork_rate)).setText(formwork);
        ((EditText) dialog.findViewById(R.id.concrete_rate)).setText(concrete);
        ((EditText) dialog.findViewById(R.id.steel_rate)).setText(steel);
        dialog.findViewById(R.id.save_price).performClick();
        idle();
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.close).performClick();
        idle();
    }

    /** The text that Share hands on, or null when it started nothing. */
    protected String sharedText() {
        Intent sent = shadowOf(activity).getNextStartedActivity();
        if (sent == null) {
            return null;
        }
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    protected String printedJob() {
        RecordingPrintManager.lastJobName = null;
        click(R.id.print);
        return RecordingPrintManager.lastJobName;
    }

    /** Shows a result as the screens do. */
    protected static String shown(double value) {
        return new DecimalFormat("#,###.##").format(value);
    }

    /** The mass buttons: tonne is kg x 0.001, US ton kg x 0.001102, and kg brings the kg back. */
    protected void assertMassUnits(int id, double kg) {
        click(R.id.n_ton);
        assertEquals(shown(kg * 0.001), text(id));
        click(R.id.n_us_ton);
        assertEquals(shown(kg * 0.001102), text(id));
        click(R.id.n_lb);
        assertEquals(shown(kg * 2.2046), text(id));
        click(R.id.n_kg);
        assertEquals(shown(kg), text(id));
    }

    /** Share hands on a text with the screen's title first and the given parts. */
    protected void assertShares(String title, String... parts) {
        click(R.id.share);
        String shared = sharedText();
        assertNotNull("nothing shared", shared);
        assertTrue(shared, shared.startsWith(title + "\n"));
        for (String part : parts) {
            assertTrue(shared, shared.contains(part));
        }
    }

    /** With no ad loaded, Back and Up close the screen. */
    protected void assertBackAndUpFinish(Class<? extends Activity> screen) {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        start(screen);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
