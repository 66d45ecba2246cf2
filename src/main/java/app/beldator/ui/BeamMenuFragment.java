/*
 * Inflates the beam menu and wires its four entries: the two stepped entries and the slope entry
 * open a full-screen dialog through showProVersionDialog, while the plain beam entry starts
 * Beam_Concrete_Calculator. The dialog's share row and close button get listeners built with the
 * fragment, and the close listener also receives the dialog so it can dismiss it.
 */
package app.beldator.ui;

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
import calculation.world.concretecalculator.Beam.Beam_Concrete_Calculator;
import calculation.world.concretecalculator.R;

public class BeamMenuFragment extends Fragment {

	/**
	 * Must run while the fragment is attached, since the dialog's context is getActivity(); the
	 * views are found only after setContentView has given the dialog its content.
	 */
	public static void showProVersionDialog(BeamMenuFragment fragment) {
		Dialog pDialog = new Dialog(fragment.getActivity());
		pDialog.setContentView(R.layout.pro_version);
		LinearLayout share_app = (LinearLayout) pDialog.findViewById(R.id.share_app);

		share_app.setOnClickListener(new ShareAppClickListener(fragment));

		Button close = (Button) pDialog.findViewById(R.id.close);
		close.setOnClickListener(new ProDialogDismissListener(fragment, pDialog));

		Window window = pDialog.getWindow();
		// MATCH_PARENT in both directions makes the dialog fill the screen, and setting it before
		// show() means it opens at that size.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pDialog.show();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.free_beam_concrete, container, false);

		LinearLayout stepped_beam2 = (LinearLayout) rootView.findViewById(R.id.stepped_beam2);
		stepped_beam2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showProVersionDialog(BeamMenuFragment.this);

			}
		});

		LinearLayout stepped_beam = (LinearLayout) rootView.findViewById(R.id.stepped_beam);
		stepped_beam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showProVersionDialog(BeamMenuFragment.this);

			}
		});


		LinearLayout slope_beam = (LinearLayout) rootView.findViewById(R.id.slope_beam);
		slope_beam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showProVersionDialog(BeamMenuFragment.this);

			}
		});


		LinearLayout beam = (LinearLayout) rootView.findViewById(R.id.beam);
		beam.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Explicit intent from the host activity, so the calculator opens on top of it.
				Intent intent = new Intent(BeamMenuFragment.this.getActivity(), Beam_Concrete_Calculator.class);
				startActivity(intent);
			}
		});
		return rootView;
	}
}
