/*
 * Inflates the company layout for the first About-us tab; the fragment keeps no state and loads no
 * data.
 */
package com.dorvevio.cubeapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevio.cubeapp.R;

/**
 * First About-us tab: the company page.
 */
public class AboutUsTabsFragment1 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to its parent to the fragment manager.
        return inflater.inflate(R.layout.aboutus_company, container, false);
    }
}
