/*
 * Portfolio page: a continue button opens the Portofolio activity with a fade, and four images
 * play a chained entrance on each resume. onCreateView keeps the root in a field, and
 * onViewCreated calls inti to find the views. onResume hides the images and restarts the chain of
 * shape, hand bag, notes and glass. Each image is made visible by the prior step's stop callback.
 */
package com.dorvevio.cubeapp.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dorvevio.cubeapp.Portofolio;
import com.dorvevio.cubeapp.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class PortfolioFragment extends Fragment implements View.OnClickListener {
    private Button portfolio ;
    private ImageView portfolio_shape , hand , notes , glass ;
    /**
     * Inflated root, shared with inti.
     */
    private View view;

    public PortfolioFragment(){}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


view = inflater.inflate(R.layout.fragment_portfolio , container , false);



        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inti();
    }

    /**
     * Reads from the view field set by onCreateView; onResume then starts the sequence. It runs
     * from onViewCreated.
     */
    private void inti() {

        portfolio =view.findViewById(R.id.portfolio_continue);
        portfolio.setOnClickListener(this);

        portfolio_shape = view.findViewById(R.id.portfolio_shape);
        // The hand field holds the handBag image.
        hand = view.findViewById(R.id.handBag);
        notes = view.findViewById(R.id.notes);
        glass = view.findViewById(R.id.glass);
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.portfolio_continue){
            // This local portfolio is the intent and shadows the button field. It uses default
            // flags, unlike the certificates and contact pages, which set PREVIOUS_IS_TOP.
            Intent portfolio  = new Intent(getActivity(), Portofolio.class);
            startActivity(portfolio);
            // The fade resources replace the default transition; this call must directly follow
            // startActivity.
            getActivity().overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume, so returning from the portfolio screen replays the whole
        // entrance.
        portfolio_shape. setVisibility(View.GONE);
        hand.setVisibility(View.GONE);
        notes.setVisibility(View.GONE);
        glass.setVisibility(View.GONE);
        StartAnimations();
    }
    /**
     * Steps of 700, 1000, 400 and 400 ms, about 2.5 s in total.
     */
    private void StartAnimations(){
        portfolio_shape.setVisibility(View.VISIBLE);

        // Shape, notes and glass scale from 1 to 0.5 and back while fading in from alpha 0 to 1.
        ViewAnimator
                .animate(portfolio_shape)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(700)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The hand bag becomes visible, then flips horizontally as it fades in; it
                        // is the only step without the scale pulse.
                        hand.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(hand)
                .flipHorizontal()
                .alpha(0,1)
                .descelerate()
                .duration(1000)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        notes.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(notes)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        glass.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(glass)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .start();

    }
}
