/*
 * Intro page whose continue button opens the AboutUs activity, and which replays a chained
 * entrance animation each time it resumes. onCreateView inflates fragment_aboutus, and
 * onViewCreated finds the button and five images, so they exist before the first onResume uses
 * them. onResume hides all five images and restarts the chain. Each step's stop callback makes the
 * next image visible just before it animates, so the images appear one at a time: moon, stand,
 * persons, table, then cube name.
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

import com.dorvevio.cubeapp.AboutUs;
import com.dorvevio.cubeapp.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class AboutUsFragment extends Fragment implements View.OnClickListener {
private Button aboutContinue;
private ImageView stand,moon,table,persons,cubeName ;
/**
 * Root set by onCreateView; onViewCreated looks views up through its own parameter instead.
 */
private View view;
    public AboutUsFragment(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_aboutus, container , false);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is the listener, and onClick tells the button apart by its id.
        aboutContinue= view.findViewById(R.id.about_continue);
        aboutContinue.setOnClickListener(this);
        cubeName = view.findViewById(R.id.animation_cube);

        moon = view.findViewById(R.id.moon);
        table = view.findViewById(R.id.table);
        persons = view.findViewById(R.id.persons);
        stand = view.findViewById(R.id.stand);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.about_continue:
                // Started with default flags and the default transition, unlike the other pages,
                // which fade.
                Intent aboutGo = new Intent(getActivity() ,AboutUs.class);
                startActivity(aboutGo);
                break;
            default:;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // All five are hidden first, so each resume starts from a blank scene rather than the last
        // frame of the previous run.
        moon.setVisibility(View.GONE);
        stand.setVisibility(View.GONE);
        persons.setVisibility(View.GONE);
        table.setVisibility(View.GONE);
        cubeName.setVisibility(View.GONE);
        StartAnimations();
    }

    /**
     * Steps run one after another for 700, 500, 1000, 200 and 500 ms, about 2.9 s in all. Only the
     * moon is shown at the start; each other image waits for its predecessor's onStop.
     */
    private void StartAnimations(){
        moon.setVisibility(View.VISIBLE);
        // scale(1, 0.5, 1) shrinks a view to half size and back while alpha fades it in from 0 to
        // 1. The persons step flips vertically instead of scaling.
        ViewAnimator
                .animate(moon)
                .scale(1f,0.5f,1f)
                .alpha(0, 1)
                .descelerate()
                .duration(700)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        stand.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(stand)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(500)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        persons.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(persons)
                .flipVertical()
                .alpha(0,1)
                .descelerate()
                .duration(1000)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The table becomes visible just before it slides down from 500 px above
                        // its place, the only step with no fade.
                        table.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(table)
                .translationY(-500,0)
                .descelerate()
                .duration(200)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        cubeName.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(cubeName)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(500)
                .start();
    }
}
