/*
 * Contact page: a continue button opens ContactUs with a fade transition, and three images play an
 * entrance chain on each resume. The inflated root is kept in a field for initUi, which
 * onViewCreated calls to find the views. onResume hides the images and restarts the chain of
 * shape, girl and glasses. Each image is shown by the previous step's stop callback.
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

import com.dorvevio.cubeapp.ContactUs;
import com.dorvevio.cubeapp.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class ContactFragment extends Fragment implements View.OnClickListener {
private Button contactContinue;
    private ImageView contactShape , girl , glasses;
    /**
     * Root from onCreateView, read by initUi.
     */
    private View view;
    public ContactFragment(){}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact, container, false);
        return view ;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }

    private void initUi(){
        contactContinue = view.findViewById(R.id.contact_continue);
        contactContinue.setOnClickListener(this);
        contactShape = view.findViewById(R.id.contact_shape);
        girl = view.findViewById(R.id.girl);
        glasses = view.findViewById(R.id.glasses);

    }

    @Override
    public void onClick(View v) {
        // Only contact_continue is handled; other ids do nothing because the switch has no
        // default.
        switch (v.getId()){
            case R.id.contact_continue:
                Intent contactGo = new Intent(getActivity(), ContactUs.class);
                contactGo.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                startActivity(contactGo);
                // Swaps the default transition for the fade resources, which works only right
                // after startActivity.
                getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reset to hidden on each resume, so the animation replays instead of showing its final
        // frame.
        contactShape.setVisibility(View.GONE);
        girl.setVisibility(View.GONE);
        glasses.setVisibility(View.GONE);
        StartAnimations();
    }
    /**
     * Steps of 700, 800 and 300 ms, about 1.8 s in total. Only the shape is visible when the chain
     * starts.
     */
    private void StartAnimations(){
        contactShape.setVisibility(View.VISIBLE);
        ViewAnimator
                .animate(contactShape)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(700)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The girl then flips horizontally as she fades in, instead of the
                        // half-size pulse used for the other two.
                        girl.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(girl)
                .flipHorizontal()
                .alpha(0,1)
                .descelerate()
                .duration(800)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The glasses appear last, with a short 300 ms pulse.
                        glasses.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(glasses)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(300)
                .start();
    }
}
