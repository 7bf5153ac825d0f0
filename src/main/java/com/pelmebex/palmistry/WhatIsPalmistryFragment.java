/*
 * Fragment that shows a fixed palmistry explanation: onCreateView inflates the layout, colours the
 * title and body from resources and renders the WhatIsPalmistry string resource as HTML. A content
 * string is saved and restored under the key TestFragment:Content across onSaveInstanceState and
 * onCreate.
 */
package com.pelmebex.palmistry;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.palmreader.R;

/**
 * Class WhatIsPalmistryFragment defines What is palmistry fragment which show
 * detail what id palmistry
 * 
 *
 */

public final class WhatIsPalmistryFragment extends Fragment {

	private TextView titleView;
	private TextView textView;
	private String content = "???";
	private String html;
	RelativeLayout layout;

	public static Fragment newInstance(String content) {
		WhatIsPalmistryFragment fragment = new WhatIsPalmistryFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.what_is_pamistry_layout,
				container, false);

		// The view returned from onCreateView is the one with id whatIsPalmistry, not the inflated
		// root.
		layout = (RelativeLayout) view.findViewById(R.id.whatIsPalmistry);

		titleView = (TextView) view.findViewById(R.id.whatIsPalm_title);
		textView = (TextView) view.findViewById(R.id.whatIsPalm_text_id);

		titleView.setTextColor(getResources().getColor(R.color.TitleText));
		textView.setTextColor(getResources().getColor(R.color.ListTextColor));

		html = getResources().getString(R.string.WhatIsPalmistry);

		// Html.fromHtml turns tags in the resource string into styled text before it is set on the
		// body view.
		textView.setText(Html.fromHtml(html));

		return layout;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without saved state, or without the key, content keeps its initial value.
		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey("TestFragment:Content")) {
			content = savedInstanceState.getString("TestFragment:Content");
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("TestFragment:Content", this.content);
	}

}
