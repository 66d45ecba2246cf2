/*
 * Builds the foundation-type menu: each of the eight tiles in the inflated free layout gets a
 * click handler that either starts a calculator activity or opens a full-screen upgrade dialog.
 * Five tiles (trapezoid, ring and strips 2 to 4) call showProVersionDialog. That method builds a
 * new Dialog and hands its share row and close button to listener objects in this package. The
 * strip 1, circle and plain foundation tiles start their activities through explicit intents.
 * Every handler takes its Context from getActivity(), so it expects the fragment to be attached to
 * an activity when clicked.
 */
package calculation.world.concretecalculator.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import calculation.world.concretecalculator.Foundation.Foundation_Concrete_Calculator;
import calculation.world.concretecalculator.Foundation.Round_Foundation_Concrete_Calculator;
import calculation.world.concretecalculator.Foundation.Strip1_Concrete_Calculator;
import androidx.fragment.app.Fragment;

import calculation.world.concretecalculator.R;

public class CalculatorMenuFragment extends Fragment {
    /**
     * Static and given the fragment explicitly, so each anonymous tile handler can pass
     * CalculatorMenuFragment.this. A new Dialog is created on every call, and only the close
     * listener keeps a reference to it.
     */
    public static void showProVersionDialog(CalculatorMenuFragment fragment) {
        Dialog proVersionDialog = new Dialog(fragment.getActivity());
        proVersionDialog.setContentView(R.layout.pro_version);

        // Add Share App Listener
        LinearLayout shareAppButton = proVersionDialog.findViewById(R.id.share_app);
        shareAppButton.setOnClickListener(new ShareAppListener(fragment));

        // Add Close Listener
        Button close = proVersionDialog.findViewById(R.id.close);
        close.setOnClickListener(new ProVersionDismissListener(fragment, proVersionDialog));

        // Set Dialog Size
        proVersionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        proVersionDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup v, Bundle b) {
        // attachToRoot is false because the view is returned and the framework adds it to the
        // container; v only supplies layout params here.
        View freeVersionView = i.inflate(R.layout.free_foundation_concrete, v, false);
        LinearLayout trapezoid = freeVersionView.findViewById(R.id.trapezoid);
        // The trapezoid, ring, strip4, strip3 and strip2 tiles all lead to the upgrade dialog, not
        // to a calculator.
        trapezoid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProVersionDialog(CalculatorMenuFragment.this);
            }
        });

        LinearLayout ring = freeVersionView.findViewById(R.id.ring_foundation);
        ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProVersionDialog(CalculatorMenuFragment.this);
            }
        });

        LinearLayout strip4 = freeVersionView.findViewById(R.id.strip4);
        strip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProVersionDialog(CalculatorMenuFragment.this);
            }
        });

        LinearLayout strip3 = freeVersionView.findViewById(R.id.strip3);
        strip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProVersionDialog(CalculatorMenuFragment.this);
            }
        });

        LinearLayout strip2 = freeVersionView.findViewById(R.id.strip2);
        strip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProVersionDialog(CalculatorMenuFragment.this);
            }
        });

        LinearLayout strip1 = freeVersionView.findViewById(R.id.strip1);
        strip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strip 1, the circle tile and the plain foundation tile are the only ones that
                // open calculators, each by an explicit intent built from getActivity().
                Intent intent = new Intent(getActivity(), Strip1_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout cylinder_foundation = freeVersionView.findViewById(R.id.circle_foundation);
        cylinder_foundation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle_foundation tile is held in cylinder_foundation and opens the Round
                // calculator.
                Intent intent = new Intent(getActivity(), Round_Foundation_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        LinearLayout foundation = freeVersionView.findViewById(R.id.foundation);
        foundation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Foundation_Concrete_Calculator.class);
                startActivity(intent);
            }
        });

        return freeVersionView;
    }
}
