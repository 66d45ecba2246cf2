/*
 * Builds the home screen of tappable tiles and routes each tap either to a calculator activity or
 * to an upgrade dialog. onCreateView inflates the layout, finds fourteen LinearLayout tiles by id
 * and gives each an anonymous click listener. Eight tiles start an activity through an explicit
 * Intent built from getActivity(). Six call showProDialog, which builds a full-screen Dialog and
 * wires its share area and close button to ProDialogShareListener and ProDialogCloseListener.
 * Nothing is kept between taps: every tap builds a new Intent or a new Dialog.
 */
package app.concrete.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.Beam.Beam_Concrete_Calculator;
import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;
import calculation.world.concretecalculator.Column.Square_Column_Concrete_Calculator;
import calculation.world.concretecalculator.Foundation.Foundation_Concrete_Calculator;
import calculation.world.concretecalculator.Foundation.Round_Foundation_Concrete_Calculator;
import calculation.world.concretecalculator.Main.Slab_Concrete_Calculator;
import calculation.world.concretecalculator.Main.Slope_Slab_Concrete_Calculator;
import calculation.world.concretecalculator.Main.Wall_Concrete_Calculator;

public class HomeFragment extends Fragment {
    /**
     * Static and given the fragment explicitly, so the anonymous listeners pass HomeFragment.this
     * rather than their own this. The fragment must be attached when this runs, since getActivity
     * supplies the dialog's context.
     */
    public static void showProDialog(HomeFragment fragment) {
        Dialog dialog = new Dialog(fragment.getActivity()); // Create a new dialog
        // The content view has to be set before the findViewById calls, because the share and
        // close views are looked up in the dialog's own layout.
        dialog.setContentView(R.layout.pro_version);

        LinearLayout shareApp = dialog.findViewById(R.id.share_app);
        // The share area receives only the fragment, while the close button below also receives
        // the dialog.
        shareApp.setOnClickListener(new ProDialogShareListener(fragment));

        Button close = dialog.findViewById(R.id.close);
        // Passing this dialog lets the close listener dismiss this exact instance; every call
        // builds a new dialog and a new pair of listeners.
        close.setOnClickListener(new ProDialogCloseListener(fragment, dialog));

        Window window = dialog.getWindow();
        // MATCH_PARENT in both directions makes the dialog window fill the screen instead of
        // wrapping its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Show the dialog
        dialog.show();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The container is still passed so the root's layout params are
        // resolved.
        View root = inflater.inflate(R.layout.free_main_concrete, container, false);

        LinearLayout plumb_concrete_layout = root.findViewById(R.id.plumb_concrete);
        // The plumb_concrete, stair, pipe_calvert, box_clavert, foundation_wall and slope_beam
        // tiles all call showProDialog instead of starting an activity.
        plumb_concrete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A bare this here would be the anonymous listener, not the fragment.
                showProDialog(HomeFragment.this);
            }
        });

        LinearLayout stair_layout = root.findViewById(R.id.stair);
        stair_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProDialog(HomeFragment.this);
            }
        });

        LinearLayout pipe_calvert_layout = root.findViewById(R.id.pipe_calvert);
        pipe_calvert_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProDialog(HomeFragment.this);
            }
        });

        LinearLayout box_clavert = root.findViewById(R.id.box_clavert);
        box_clavert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProDialog(HomeFragment.this);
            }
        });

        LinearLayout foundation_wall_layout = root.findViewById(R.id.foundation_wall);
        foundation_wall_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProDialog(HomeFragment.this);
            }
        });

        // First of the eight tiles that open a screen. Each builds an explicit Intent from
        // getActivity() and a target class, then calls the fragment's startActivity.
        LinearLayout wall_layout = root.findViewById(R.id.simple_wall);
        wall_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Wall_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout circle_foundation_layout = root.findViewById(R.id.circle_foundation);
        circle_foundation_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Round_Foundation_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout foundation_layout = root.findViewById(R.id.foundation);
        foundation_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Foundation_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        // Although it sits among the activity tiles, slope_beam opens the upgrade dialog.
        LinearLayout slope_beam_layout = root.findViewById(R.id.slope_beam);
        slope_beam_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProDialog(HomeFragment.this);
            }
        });

        LinearLayout beam_layout = root.findViewById(R.id.beam);
        beam_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Beam_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout round_column_layout = root.findViewById(R.id.round_column);
        round_column_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Round_Column_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout square_column_layout = root.findViewById(R.id.square_column);
        square_column_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Square_Column_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout slope_slab_layout = root.findViewById(R.id.slope_slab);
        slope_slab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Slope_Slab_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout slab_layout = root.findViewById(R.id.slab);
        slab_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), Slab_Concrete_Calculator.class);
                startActivity(intent);
            }
        });
        // The view is returned unattached; the framework places it in the container.
        return root;
    }
}
