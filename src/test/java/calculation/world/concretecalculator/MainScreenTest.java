/*
 * Checks the main screen and its dialogs: the four-tab pager, and which tiles start a calculator
 * and which open the pro dialog. It also covers the menu rows and the intents they start, the
 * settings button and currency symbol, the launch-counted rate prompt and the exit question. Tile
 * tests go through tileIntent, which builds its own main activity on each call. The other tests
 * start one with start and read what it launched from its shadow. Started intents are taken off a
 * queue in order, so each click is followed by reading its intent before the next click.
 */
package calculation.world.concretecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import androidx.viewpager2.widget.ViewPager2;

import calculation.world.concretecalculator.Beam.Beam_Concrete_Calculator;
import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;
import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;
import calculation.world.concretecalculator.Column.Square_Column_Concrete_Calculator;
import calculation.world.concretecalculator.Foundation.Foundation_Concrete_Calculator;
import calculation.world.concretecalculator.Foundation.Round_Foundation_Concrete_Calculator;
import calculation.world.concretecalculator.Foundation.Strip1_Concrete_Calculator;
import calculation.world.concretecalculator.Main.Slab_Concrete_Calculator;
import calculation.world.concretecalculator.Main.Slope_Slab_Concrete_Calculator;
import calculation.world.concretecalculator.Main.Wall_Concrete_Calculator;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends ScreenTest {
    /**
     * Fails with the screen's simple name when nothing was started, and otherwise compares the
     * full class name of the started component.
     */
    private static void assertStarts(Class<?> screen, Intent started) {
        assertNotNull(screen.getSimpleName() + " not started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** The tile shows the pro dialog, whose close dismisses it, and starts nothing. */
    private static void assertProTile(int tab, int tileId) {
        assertNull(tileIntent(tab, tileId));
        // The latest dialog Robolectric recorded must be the one opened by the click inside
        // tileIntent just before.
        Dialog pro = ShadowDialog.getLatestDialog();
        assertTrue(pro.isShowing());
        // The share button is what tells the pro dialog apart from any other dialog.
        assertNotNull(pro.findViewById(R.id.share_app));
        pro.findViewById(R.id.close).performClick();
        assertFalse(pro.isShowing());
    }

    /**
     * The chooser must wrap an ACTION_SEND intent in EXTRA_INTENT, and the text returned is that
     * inner intent's EXTRA_TEXT.
     */
    private static String chooserText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void fourTabsWithHomeFirst() {
        start(Concrete_Calculator_Free.class);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        // Finding the slope slab tile on the activity shows that the home page is the one laid out
        // first.
        assertNotNull(activity.findViewById(R.id.slope_slab));
    }

    @Test
    public void freeTilesStartTheirScreens() {
        // The same tile ids appear on more than one tab, so each call names its tab and tileIntent
        // finds that page's fragment by its pager tag.
        assertStarts(Slab_Concrete_Calculator.class, tileIntent(0, R.id.slab));
        assertStarts(Slope_Slab_Concrete_Calculator.class, tileIntent(0, R.id.slope_slab));
        assertStarts(Wall_Concrete_Calculator.class, tileIntent(0, R.id.simple_wall));
        assertStarts(Foundation_Concrete_Calculator.class, tileIntent(0, R.id.foundation));
        assertStarts(Round_Foundation_Concrete_Calculator.class, tileIntent(0, R.id.circle_foundation));
        assertStarts(Square_Column_Concrete_Calculator.class, tileIntent(0, R.id.square_column));
        assertStarts(Round_Column_Concrete_Calculator.class, tileIntent(0, R.id.round_column));
        assertStarts(Beam_Concrete_Calculator.class, tileIntent(0, R.id.beam));
        assertStarts(Foundation_Concrete_Calculator.class, tileIntent(1, R.id.foundation));
        assertStarts(Round_Foundation_Concrete_Calculator.class, tileIntent(1, R.id.circle_foundation));
        assertStarts(Strip1_Concrete_Calculator.class, tileIntent(1, R.id.strip1));
        assertStarts(Square_Column_Concrete_Calculator.class, tileIntent(2, R.id.square_column));
        assertStarts(Round_Column_Concrete_Calculator.class, tileIntent(2, R.id.round_column));
        assertStarts(Rectangle_Column_Concrete_Calculator.class, tileIntent(2, R.id.rectangle_column));
        assertStarts(Beam_Concrete_Calculator.class, tileIntent(3, R.id.beam));
    }

    @Test
    public void proTilesShowTheProDialog() {
        // slope_beam is a pro tile on the home tab here and again on tab 3 below.
        for (int tile : new int[]{R.id.plumb_concrete, R.id.stair, R.id.pipe_calvert, R.id.box_clavert, R.id.foundation_wall, R.id.slope_beam}) {
            assertProTile(0, tile);
        }
        for (int tile : new int[]{R.id.ring_foundation, R.id.trapezoid, R.id.strip2, R.id.strip3, R.id.strip4}) {
            assertProTile(1, tile);
        }
        for (int tile : new int[]{R.id.hollow_column, R.id.l_column, R.id.t_column}) {
            assertProTile(2, tile);
        }
        for (int tile : new int[]{R.id.slope_beam, R.id.stepped_beam, R.id.stepped_beam2}) {
            assertProTile(3, tile);
        }
    }

    @Test
    public void proDialogsShareTheApp() {
        for (int tab = 0; tab < 4; tab++) {
            // One pro tile is taken per tab, chosen by the loop index.
            int tile = new int[]{R.id.stair, R.id.strip2, R.id.hollow_column, R.id.stepped_beam}[tab];
            tileIntent(tab, tile);
            ShadowDialog.getLatestDialog().findViewById(R.id.share_app).performClick();
            // tileIntent keeps no reference to the main activity it built, so the chooser is read
            // from the application instead.
            Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(chooserText(chooser).contains("https://play.google.com/store/apps/details?id=calculation.world.concretecalculator"));
        }
    }

    @Test
    public void menuRows() {
        start(Concrete_Calculator_Free.class);
        click(R.id.menu);
        Dialog menu = ShadowDialog.getLatestDialog();

        // Each row's intent is read right after its click; a row that started nothing would leave
        // the next read null or holding another row's intent.
        menu.findViewById(R.id.share_app).performClick();
        assertTrue(chooserText(shadowOf(activity).getNextStartedActivity()).contains("Concrete Calculator"));
        menu.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=calculation.world.concretecalculator", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.more_apps).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        menu.findViewById(R.id.privacy).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/p/concrete-calculator.html"));

        // The pro dialog opens over the menu and is checked and closed before the menu's own close
        // is clicked.
        menu.findViewById(R.id.pro_version).performClick();
        Dialog pro = ShadowDialog.getLatestDialog();
        assertTrue(pro.isShowing());
        pro.findViewById(R.id.share_app).performClick();
        assertNotNull(chooserText(shadowOf(activity).getNextStartedActivity()));
        pro.findViewById(R.id.close).performClick();
        assertFalse(pro.isShowing());

        menu.findViewById(R.id.close).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void settingsButtonAndCurrency() {
        start(Concrete_Calculator_Free.class);
        assertEquals("$", text(R.id.save_currency)); // the first entry's symbol on a first start
        click(R.id.setting);
        assertStarts(Settings.class, shadowOf(activity).getNextStartedActivity());

        // Position 4 of the currency spinner is saved as its index, and its symbol fills both the
        // on-screen field and the default preferences.
        pick(R.id.spinner_currency, 4);
        assertEquals(4, activity.getSharedPreferences("currency_spinner", 0).getInt("save_currency", -1));
        assertEquals("€", text(R.id.save_currency));
        assertEquals("€", PreferenceManager.getDefaultSharedPreferences(activity).getString("save_currency_symbol", null));

        // The typed symbol must survive a fresh start of the screen.
        type(R.id.save_currency, "CHF");
        start(Concrete_Calculator_Free.class);
        assertEquals("CHF", text(R.id.save_currency));
    }

    @Test
    public void ratePromptOnTheThirdLaunchAndSkipIsKept() {
        // The first two launches show no prompt; the third does.
        start(Concrete_Calculator_Free.class);
        start(Concrete_Calculator_Free.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        start(Concrete_Calculator_Free.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        ((CheckBox) prompt.findViewById(R.id.skip)).setChecked(true);
        // With skip checked, the positive button both saves "checked" and opens the store page.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("checked", activity.getSharedPreferences("My_rate", 0).getString("skipMessage", null));
        assertEquals("market://details?id=calculation.world.concretecalculator", shadowOf(activity).getNextStartedActivity().getDataString());

        // Two launches later the prompt is due again, but "skip" keeps it hidden.
        start(Concrete_Calculator_Free.class);
        // Clearing the dialog record after the fourth launch leaves the fifth launch alone to
        // decide whether a prompt shows.
        ShadowAlertDialog.reset();
        start(Concrete_Calculator_Free.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelClosesThePromptAndKeepsItForLater() {
        // Writing 2 into the launch counter after one start makes the next start show the prompt
        // without two more launches.
        start(Concrete_Calculator_Free.class).getSharedPreferences("app_info", 0).edit().putInt("counter", 2).commit();
        start(Concrete_Calculator_Free.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the prompt, saves "NOT checked" and starts no store page.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertEquals("NOT checked", activity.getSharedPreferences("My_rate", 0).getString("skipMessage", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExiting() {
        start(Concrete_Calculator_Free.class);
        // Back on the main screen asks first; the negative button leaves the activity running.
        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
    }
}
