/*
 * Shows an intro screen whose shape and images appear in sequence each time the fragment resumes,
 * with a button that opens the Technologies activity using a fade transition. onCreateView keeps
 * the inflated root in a field, and onViewCreated calls initUi to look up views through that field
 * and wire the click. onResume hides the images and runs StartAnimations, where each stage's
 * onStop reveals the image animated next.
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

import com.dorvevio.cubeapp.R;
import com.dorvevio.cubeapp.Technologies;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class TechnologiesFragment extends Fragment implements View.OnClickListener{
    /**
     * Set in onCreateView and read by initUi, which has no view parameter of its own.
     */
    private View view;
    private Button technologiesContinue;
    private ImageView pencil, paperScreen,lamp, technologiesShape;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_technologies, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initUi looks views up through the field set in onCreateView, so it must run before
        // onResume's StartAnimations, which uses the views it finds.
        initUi();
    }

    private void initUi() {
        technologiesContinue = view.findViewById(R.id.technologies_continue);
        // The fragment handles the click in onClick, branching on the view id.
        technologiesContinue.setOnClickListener(this);

        technologiesShape = view.findViewById(R.id.tecnologies_shape);
        pencil = view.findViewById(R.id.pencil);
        lamp = view.findViewById(R.id.techno_lamp);
        paperScreen = view.findViewById(R.id.techno_paper);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.technologies_continue:
                Intent technologiesGo = new Intent(getActivity(), Technologies.class);
                // setFlags replaces any flags on the intent, so it carries
                // FLAG_ACTIVITY_PREVIOUS_IS_TOP alone.
                technologiesGo.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                startActivity(technologiesGo);
                // Called straight after startActivity so the fade pair is used for this switch in
                // place of the default animation.
                getActivity().overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Hide Content if it shows to start animation after that
        technologiesShape.setVisibility(View.GONE);
        paperScreen.setVisibility(View.GONE);
        lamp.setVisibility(View.GONE);
        pencil.setVisibility(View.GONE);

        //Animate Page
        StartAnimations();
    }

    private void StartAnimations() {
        //start and execute animation here
        technologiesShape.setVisibility(View.VISIBLE);
        // Stages run back to back: shape 700 ms, paper screen 1000, lamp 400, pencil 400. The full
        // reveal takes 2500 ms.
        ViewAnimator
                .animate(technologiesShape)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(700)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        paperScreen.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(paperScreen)
                .flipHorizontal()
                .alpha(0,1)
                .descelerate()
                .duration(1000)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        lamp.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(lamp)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        pencil.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(pencil)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .start();
    }
}
