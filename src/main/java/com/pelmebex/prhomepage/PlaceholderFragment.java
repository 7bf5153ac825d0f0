/*
 * Fragment for pager positions without a dedicated page. It shows a centered fixed message and
 * keeps a content string that survives recreation through its saved state.
 */
package com.pelmebex.prhomepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlaceholderFragment extends Fragment {
	private String content = "???";

	public static Fragment newInstance(String content, int count) {
		PlaceholderFragment fragment = new PlaceholderFragment();

		StringBuilder builder = new StringBuilder();

		// Builds twenty copies of the text, each followed by " #$%", and deleteCharAt then drops
		// the final character. For "ab" that is 20 × 6 = 120 characters, cut to 119 and ending in
		// " #$". A null content appends the text "null".
		for (int i = 0; i < 20; i++) {
			builder.append(content).append(" #$%");
		}
		builder.deleteCharAt(builder.length() - 1);
		fragment.content = builder.toString();

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		TextView tv = new TextView(getActivity());
		tv.setGravity(Gravity.CENTER);
		tv.setText(
				"There is something wrong going in your fragment or you have setted to default fragment");
		// setTextSize takes sp units, which already follow the screen density.
		tv.setTextSize(20);
		tv.setPadding(20, 20, 20, 20);

		// The layout fills its parent and centers its single text view.
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER);
		layout.addView(tv);
		return layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Content is restored only from the same key that onSaveInstanceState writes.
		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey("TestFragment:Content")) {
			content = savedInstanceState.getString("TestFragment:Content");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the same key that onCreate reads, so the value comes back after
		// recreation.
		outState.putString("TestFragment:Content", content);
	}
}
