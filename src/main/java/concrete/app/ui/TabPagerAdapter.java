/*
 * Supplies the main screen's pager with a new fragment for each of four positions, created
 * whenever the pager asks for one.
 */
package concrete.app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.beldator.ui.BeamMenuFragment;
import app.column.ui.FreeColumnFragment;
import app.concrete.ui.HomeFragment;
import calculation.world.concretecalculator.listeners.CalculatorMenuFragment;

/** The main screen's four tabs: home, foundations, columns and beams. */
public class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0, and any position outside 1 to 3, falls to the default branch and gets
        // HomeFragment.
        switch (position) {
            case 1:
                return new CalculatorMenuFragment();
            case 2:
                return new FreeColumnFragment();
            case 3:
                return new BeamMenuFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixes the positions to 0 through 3, matching the switch above.
        return 4;
    }
}
