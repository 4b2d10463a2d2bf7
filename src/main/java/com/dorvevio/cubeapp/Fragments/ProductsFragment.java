/*
 * Shows an intro screen whose images are revealed one after another by a single chained animation,
 * with a button that opens the Products activity. onCreateView inflates the layout, onViewCreated
 * looks up the button and images and wires the click, and onResume hides every image and then
 * calls StartAnimations. That order matters because onResume uses the image fields filled in by
 * onViewCreated. Each stage's onStop callback makes the next image visible, so the images appear
 * in chain order.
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

import com.dorvevio.cubeapp.Products;
import com.dorvevio.cubeapp.R;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class ProductsFragment extends Fragment implements View.OnClickListener{

    /**
     * Root returned by onCreateView. onViewCreated reads views through its own parameter, which
     * the fragment framework passes as this same root.
     */
    View view;
    private Button productContinue;
    private ImageView mobilePhone, screen, arm, chat, productCircle;

    public static int loadLayout = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_products, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productContinue = view.findViewById(R.id.product_continue);
        // The fragment is the listener itself, so onClick has to tell its sources apart by view
        // id.
        productContinue.setOnClickListener(this);

        //init UI Images
        screen = view.findViewById(R.id.screen);
        arm = view.findViewById(R.id.arm);
        mobilePhone = view.findViewById(R.id.mobile);
        chat = view.findViewById(R.id.chat);
        productCircle = view.findViewById(R.id.porduct_shape);

        // On first display onResume follows this and starts the chain.
    }


    @Override
    public void onClick(View v) {
        // Only the continue button has a case. A click from any other view matches nothing and is
        // ignored.
        switch (v.getId()) {
            case R.id.product_continue :
                Intent productsGo = new Intent(getActivity(), Products.class);
                startActivity(productsGo);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Hide Content if it shows to start animation after that
        productCircle.setVisibility(View.GONE);
        screen.setVisibility(View.GONE);
        mobilePhone.setVisibility(View.GONE);
        chat.setVisibility(View.GONE);
        arm.setVisibility(View.GONE);

        //Animate Page
        StartAnimations();
    }

    private void StartAnimations() {
        // Only the circle is revealed up front. Every later image stays GONE until the stage
        // before it ends.
        productCircle.setVisibility(View.VISIBLE);
        // Stages run back to back: circle 700 ms, screen 1000, phone 400, chat 400, and four 200
        // ms arm steps (800). The whole sequence takes 700+1000+400+400+800 = 3300 ms.
        ViewAnimator
                .animate(productCircle)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(700)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Fires when the circle stage ends, so the screen becomes visible just as
                        // its own flip-and-fade stage begins.
                        screen.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(screen)
                .flipVertical()
                .alpha(0,1)
                .descelerate()
                .duration(1000)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        mobilePhone.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(mobilePhone)
                .scale(1,0.5f,1)
                .alpha(0,1)
                .descelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The chat stage sets no alpha, so this image appears at full opacity and
                        // only pulses in scale.
                        chat.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(chat)
                .scale(1,0.5f,1)
                .descelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The arm moves through translationY 100, -100, 0, -30, 0, with positive
                        // values pointing down. That is a big swing, a smaller bounce, and a stop
                        // at its laid-out position.
                        arm.setVisibility(View.VISIBLE);
                    }
                })
                .thenAnimate(arm)
                .translationY(100f,-100f)
                .descelerate()
                .duration(200)
                .thenAnimate(arm)
                .translationY(-100f,0)
                .descelerate()
                .duration(200)
                .thenAnimate(arm)
                .translationY(0,-30f)
                .descelerate()
                .duration(200)
                .thenAnimate(arm)
                .translationY(-30f,0)
                .descelerate()
                .duration(200)
                .start();
    }

}
