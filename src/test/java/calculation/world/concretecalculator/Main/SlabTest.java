package calculation.world.concretecalculator.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SlabTest extends ScreenTest {
    @Before
    public void openWithSlab() {
        start(Slab_Concrete_Calculator.class);
        // 10 m x 5 m x 100 mm, one slab, 50 kg bags, dry factor 1.54, w/c 0.5, no admixture.
        type(R.id.enter_value, "10");
        type(R.id.enter_value2, "5");
        type(R.id.enter_value3, "100");
        type(R.id.quantity, "1");
        type(R.id.cement_bag_weight, "50");
        type(R.id.dry_volume, "1.54");
        type(R.id.water_cement_ratio, "0.5");
        type(R.id.admixture, "0");
    }

    @Test
    public void calculatesVolumeCementAndBagsForM20() {
        pick(R.id.spinner_grade, 5); // M20 1:1.5:3, which also calculates
        assertEquals("5", text(R.id.concrete_volume2));
        assertEquals("7.7", text(R.id.concrete_dry_volume2));
        assertEquals("2,016", text(R.id.cement_weight2));
        assertEquals("40.32", text(R.id.cement_bag2));
        assertEquals("1,008", text(R.id.water_volume2));
        assertEquals("12,000", text(R.id.concrete_we2)); // 2400 kg/m3
        assertEquals("54", text(R.id.concrete_weight2)); // formwork 10 x 0.1 x 4 + 5 x 10
    }

    @Test
    public void emptyFieldIsMarkedAndShareAsksForACalculation() {
        type(R.id.enter_value, "");
        pick(R.id.spinner_grade, 5);
        assertEquals("Enter Value", error(R.id.enter_value).toString());
        assertEquals("", text(R.id.concrete_volume2));

        click(R.id.share);
        assertEquals("Attention : Perform some calculation first.", ShadowToast.getTextOfLatestToast());
        assertNull(sharedText());
    }

    @Test
    public void calculatesWhenAnotherScreenSavedCentimetresInTheHiddenUnit() {
        activity.getSharedPreferences("spinner2", Context.MODE_PRIVATE).edit().putInt("last_val4", 4).commit();
        start(Slab_Concrete_Calculator.class);
        openWithSlab();
        pick(R.id.spinner_grade, 5);
        assertEquals("5", text(R.id.concrete_volume2));
    }

    @Test
    public void unitButtonsConvertVolumesAndWeights() {
        pick(R.id.spinner_grade, 5);
        click(R.id.ft);
        assertEquals("176.57", text(R.id.concrete_volume2));
        assertEquals("ft³", text(R.id.concrete_volume3));
        click(R.id.n_ton);
        assertEquals("12", text(R.id.concrete_we2));
        assertEquals("tonne", text(R.id.concrete_we3));
        click(R.id.n_us_ton);
        assertEquals("13.22", text(R.id.concrete_we2));
    }

    @Test
    public void savedPricesFeedTheCosts() {
        pick(R.id.spinner_grade, 5);
        savePrices("400", "30", "20", "10", "5000", "2");
        click(R.id.calculate);
        assertEquals("16,128", text(R.id.cement_co2)); // 40.32 bags x 400
        assertEquals("25,000", text(R.id.concrete_co2)); // 5 m3 x 5000
        assertEquals("540", text(R.id.formwork_co2)); // 54 m2 x 10
        assertEquals("785", text(R.id.steel_co2)); // 1 % of 5 m3 x 7850 kg x 2
        assertTrue(text(R.id.total_cost).startsWith("Total Cost = "));
    }

    @Test
    public void sharesTheResultsAsText() {
        pick(R.id.spinner_grade, 5);
        click(R.id.share);
        String shared = sharedText();
        assertTrue(shared, shared.startsWith("Slab Concrete\nLength L : 10 - m\n"));
        assertTrue(shared, shared.contains("Concrete volume : 5 - m³"));
        assertTrue(shared, shared.contains("Cement bags (50 kg) : 40.32 - bags"));
    }

    @Test
    public void printHandsTheResultsToPrintHelper() {
        pick(R.id.spinner_grade, 5);
        assertEquals("Slab Concrete", printedJob());
    }

    @Test
    public void backFinishesWhenNoAdIsLoaded() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upFinishesToo() {
        assertFalse(activity.isFinishing());
        shadowOfActivity().clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    private org.robolectric.shadows.ShadowActivity shadowOfActivity() {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
