/*
 * Builds the page in code rather than from a layout: a padded TextView holding the about_app
 * string in text_color, wrapped in a ScrollView so that long text scrolls.
 */
package com.melnenix.prernanapushp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnenix.prernanapushp.R;

/**
 * About App: what the app is.
 */
public class FragmentAboutApp extends Fragment {

	public static FragmentAboutApp newInstance(Bundle arguments) {
		// The arguments are kept by the fragment across recreation, though onCreateView reads none
		// of them.
		FragmentAboutApp f = new FragmentAboutApp();
		f.setArguments(arguments);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView about = new TextView(getActivity());
		// Padding is given in pixels, 30 on each side, and is not scaled by screen density.
		about.setPadding(30, 30, 30, 30);
		about.setTextColor(getResources().getColor(R.color.text_color));
		about.setText(R.string.about_app);
		ScrollView page = new ScrollView(getActivity());
		page.addView(about);
		return page;
	}
}
