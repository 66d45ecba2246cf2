/*
 * Builds the free column-type menu from free_column_concrete. The rectangle, round and square
 * tiles start their calculator activities, while the hollow, T and L tiles open the upgrade dialog
 * instead. showProDialog builds that dialog, connects its share tile to ProDialogShareListener and
 * its close button to ProDialogDismissListener, and shows it at full screen size. Every tile
 * listener is an anonymous class that calls back into this fragment, so the fragment must still be
 * attached when a tile is tapped.
 */
package app.column.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import calculation.world.concretecalculator.R;
import calculation.world.concretecalculator.Column.Rectangle_Column_Concrete_Calculator;
import calculation.world.concretecalculator.Column.Round_Column_Concrete_Calculator;
import calculation.world.concretecalculator.Column.Square_Column_Concrete_Calculator;

public class FreeColumnFragment extends Fragment {

    /**
     * Needs an attached fragment, because getActivity() supplies the dialog's context. The
     * pro_version layout must contain share_app and close, or findViewById returns null and the
     * following setOnClickListener call throws.
     */
    public static void showProDialog(FreeColumnFragment fragment){
        Dialog dialog=new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.pro_version);
        LinearLayout proVersion = dialog.findViewById(R.id.share_app);
        proVersion.setOnClickListener(new ProDialogShareListener(fragment));
        Button close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new ProDialogDismissListener(fragment, dialog));
        // Stretches the dialog window to the full screen width and height before it is shown,
        // instead of letting it wrap its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View layout = inflater.inflate(R.layout.free_column_concrete, container, false);
        // All six tile ids must exist in free_column_concrete; a missing id leaves a null view,
        // and its setOnClickListener call below throws.
        final LinearLayout res1 = layout.findViewById(R.id.hollow_column);
        final LinearLayout res2 = layout.findViewById(R.id.rectangle_column);
        final LinearLayout res3 = layout.findViewById(R.id.t_column);
        final LinearLayout res4 = layout.findViewById(R.id.l_column);
        final LinearLayout res5 = layout.findViewById(R.id.round_column);
        final LinearLayout res6 = layout.findViewById(R.id.square_column);

        // Hollow, T and L tiles (res1, res3, res4) share the same action: they open the upgrade
        // dialog rather than a calculator.
        res1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showProDialog(FreeColumnFragment.this);
            }
        });

        res2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Starts the calculator as a separate activity on top of the host activity; the
                // fragment stays underneath in the back stack.
                Intent intent1 = new Intent(FreeColumnFragment.this.getActivity(), Rectangle_Column_Concrete_Calculator.class);
                startActivity(intent1);
            }
        });

        res3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showProDialog(FreeColumnFragment.this);
            }
        });
        res4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showProDialog(FreeColumnFragment.this);
            }
        });
        res5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent1 = new Intent(FreeColumnFragment.this.getActivity(), Round_Column_Concrete_Calculator.class);
                startActivity(intent1);
            }
        });
        res6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent1 = new Intent(FreeColumnFragment.this.getActivity(), Square_Column_Concrete_Calculator.class);
                startActivity(intent1);
            }
        });
        return layout;
    }
}
