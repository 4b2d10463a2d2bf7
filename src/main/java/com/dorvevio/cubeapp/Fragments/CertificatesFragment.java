/*
 * Certificates page: a continue button opens the Certificate activity with a fade transition, and
 * four images play a chained entrance each time the fragment resumes. onCreateView keeps the
 * inflated root in a field. onViewCreated calls initUi, which finds the button and images in that
 * root. onResume hides the images and restarts the chain of shape, paper, signature and cube,
 * where each image is revealed by the previous step's stop callback.
 */
package com.dorvevio.cubeapp.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dorvevio.cubeapp.Certificate;
import com.dorvevio.cubeapp.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class CertificatesFragment extends Fragment implements View.OnClickListener {
private Button certificates_continue;
    private ImageView cirtificate_shape , paper ,   paperSign ,cube;
    /**
     * Set by onCreateView; initUi reads from it, so initUi can only run after inflation.
     */
    private View view;
    public CertificatesFragment(){}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_certificates, container , false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }
    private void initUi(){
        certificates_continue  = view.findViewById(R.id.certificates_continue);
        certificates_continue.setOnClickListener(this);

        cirtificate_shape = view.findViewById(R.id.certificates_shape);
        paper = view.findViewById(R.id.paper);
        paperSign = view.findViewById(R.id.paper_sign);
        cube = view.findViewById(R.id.cube);
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is registered with this listener.
        if (v.getId()== R.id.certificates_continue){
            Intent certificate = new Intent(getActivity(), Certificate.class);
            // The intent carries FLAG_ACTIVITY_PREVIOUS_IS_TOP. The fade resources replace the
            // default transition, which works only when overridePendingTransition directly follows
            // startActivity.
            certificate.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
            startActivity(certificate);
            getActivity().overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume, for example on return from the certificate screen, so the
        // sequence replays from an empty scene.
        cirtificate_shape.setVisibility(View.GONE);
        paper.setVisibility(View.GONE);
        paperSign.setVisibility(View.GONE);
        cube.setVisibility(View.GONE);
        StartAnimations();
    }
    /**
     * Steps last 700, 400, 400 and 400 ms, about 1.9 s in total, and all four use the same
     * animation.
     */
    private void StartAnimations(){
        cirtificate_shape.setVisibility(View.VISIBLE);
        // Each view scales from 1 to 0.5 and back to 1 while its alpha goes from 0 to 1.
        ViewAnimator
                .animate(cirtificate_shape)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(700)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        paper.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(paper)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        paperSign.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(paperSign)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        cube.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(cube)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .start();
    }
}
