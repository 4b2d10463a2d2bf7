/*
 * Inflates portfolio_tab for the website tab, sets a vertical linear layout manager on its list
 * and publishes the list and the progress panel in static fields. Those fields are how other code
 * fills the list and hides the panel.
 */
package com.dorvevio.cubeapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvevio.cubeapp.Adaptor.PortfolioAdapter;
import com.dorvevio.cubeapp.R;

/**
 * Portfolio tab listing the website entries. Portofolio fills the static views once its request answers.
 */
public class PortfoliFragmentWebsite extends Fragment {
    /**
     * Static fields, rewritten by every onCreateView, so they refer to the view that was built
     * last.
     */
    public static RecyclerView rv;
    public static LinearLayout lay_progress;
    public static PortfolioAdapter portfolioAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.portfolio_tab, container, false);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        lay_progress = view.findViewById(R.id.lay_progress);
        return view;
    }
}
