package calculation.world.concretecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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

    /** Opens the price dialog, types the six rates (per the first unit of each) and saves them. */
    protected Dialog savePrices(String bag, String sand, String aggregate, String formwork, String concrete, String steel) {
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
        return dialog;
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
}
