/*
 * Stand-in for the splash library's AwesomeSplash, which no registry serves (see README). It hands
 * a new ConfigSplash to initSplash(), shows its background colour, logo and title, plays the
 * circular reveal, then the logo's and the title's Techniques (AndroidViewAnimations) one after
 * the other for their durations, and then calls animationsFinished().
 */
package com.viksaa.sssplash.lib.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    private ConfigSplash configSplash;
    private LinearLayout background;
    private ImageView logo;
    private TextView title;

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configSplash = new ConfigSplash();
        initSplash(configSplash);

        background = new LinearLayout(this);
        background.setOrientation(LinearLayout.VERTICAL);
        background.setGravity(Gravity.CENTER);
        background.setBackgroundColor(ContextCompat.getColor(this, configSplash.getBackgroundColor()));
        logo = new ImageView(this);
        logo.setImageResource(configSplash.getLogoSplash());
        logo.setVisibility(View.INVISIBLE);
        background.addView(logo);
        title = new TextView(this);
        title.setText(configSplash.getTitleSplash());
        title.setTextColor(ContextCompat.getColor(this, configSplash.getTitleTextColor()));
        title.setTextSize(configSplash.getTitleTextSize());
        title.setVisibility(View.INVISIBLE);
        background.addView(title);
        setContentView(background);

        // The reveal needs the view attached and measured, so it starts on the view's first post.
        background.post(new Runnable() {
            @Override
            public void run() {
                startReveal();
            }
        });
    }

    private void startReveal() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            animateLogo();
            return;
        }
        int width = background.getWidth();
        int height = background.getHeight();
        Animator reveal = ViewAnimationUtils.createCircularReveal(background,
                width * configSplash.getRevealFlagX() / 4, height * configSplash.getRevealFlagY() / 4,
                0, (float) Math.hypot(width, height));
        reveal.setDuration(configSplash.getAnimCircularRevealDuration());
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateLogo();
            }
        });
        reveal.start();
    }

    private void animateLogo() {
        logo.setVisibility(View.VISIBLE);
        YoYo.with(configSplash.getAnimLogoSplashTechnique())
                .duration(configSplash.getAnimLogoSplashDuration())
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        animateTitle();
                    }
                })
                .playOn(logo);
    }

    private void animateTitle() {
        title.setVisibility(View.VISIBLE);
        YoYo.with(configSplash.getAnimTitleTechnique())
                .duration(configSplash.getAnimTitleDuration())
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        animationsFinished();
                    }
                })
                .playOn(title);
    }
}
