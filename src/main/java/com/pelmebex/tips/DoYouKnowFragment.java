package com.pelmebex.tips;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.palmreader.R;

/**
 * Class DoYouKnowFragment defines do you know fragment which show the
 * palmistry tips stored in tips.json
 * 
 *
 */

public final class DoYouKnowFragment extends Fragment {

	/**
	 * The content string is kept in and restored from the saved state, but the tip is drawn afresh
	 * on each view creation.
	 */
	private TextView textView;
	private TextView titleView;
	RelativeLayout layout;
	private String content = "???";
	private TipsManager tipsManager;
	private String tipText;

	/**
	 * The arguments are ignored; the fragment is built with defaults.
	 */
	public static Fragment newInstance(String content, int i, double d) {
		DoYouKnowFragment fragment = new DoYouKnowFragment();
		return fragment;
	}

	/**
	 * tipsManager is created in onCreate, so that callback must run before this one or loadTips
	 * fails on null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.do_u_know_layout, container,
				false);
		layout = (RelativeLayout) view.findViewById(R.id.do_u_know);

		// Load tips json.tips.json contains the list of palmistry tips
		tipsManager.loadTips("tips.json");

		// pick a random tip with pick random index
		tipText = tipsManager.getTipText(tipsManager.pickRandomIndex());

		titleView = (TextView) view.findViewById(R.id.do_u_know_title);
		textView = (TextView) view.findViewById(R.id.do_u_know_text_id);

		// getResources() gives the resources used for the title and body colours.
		titleView.setTextColor(getResources().getColor(R.color.TitleText));
		textView.setTextColor(getResources().getColor(R.color.ListTextColor));

		titleView.setText("palm tip");
		textView.setText(tipText);
		return layout;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey("TestFragment:Content")) {
			// The content string is restored only when the saved bundle carries the key.
			content = savedInstanceState.getString("TestFragment:Content");
		}

		// getActivity() supplies the context that TipsManager uses to open assets.
		tipsManager = new TipsManager(getActivity());

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("TestFragment:Content", this.content);
	}

}
