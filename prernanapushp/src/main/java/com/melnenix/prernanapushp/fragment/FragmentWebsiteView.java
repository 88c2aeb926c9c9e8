/*
 * Returns a WebView made in code that loads the address held in the website_url string resource
 * each time the view is created.
 */
package com.melnenix.prernanapushp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnenix.prernanapushp.R;

/**
 * Shows the maker's website inside the app.
 */
public class FragmentWebsiteView extends Fragment {

    public static FragmentWebsiteView newInstance(Bundle arguments) {
        FragmentWebsiteView f = new FragmentWebsiteView();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // With a plain WebViewClient set, links that are followed load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.website_url));
        return webView;
    }
}
