/*
 * Stand-in for the ViewAnimator library, which no registry serves (see README): the chain the intro
 * pages call. animate() and thenAnimate() each open a step on a view; the calls after them set that
 * step's properties, interpolator, duration and onStop. start() plays the steps one after
 * another: each runs for its duration, then its onStop runs and the next step starts.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private static class Step {
        final View view;
        final List<Animator> animators = new ArrayList<>();
        long duration;
        Interpolator interpolator;
        AnimationListener.Stop stop;

        Step(View view) {
            this.view = view;
        }
    }

    private final List<Step> steps = new ArrayList<>();
    private Step current;

    public static ViewAnimator animate(View view) {
        return new ViewAnimator().thenAnimate(view);
    }

    public ViewAnimator thenAnimate(View view) {
        current = new Step(view);
        steps.add(current);
        return this;
    }

    public ViewAnimator scale(float... values) {
        return property(View.SCALE_X, values).property(View.SCALE_Y, values);
    }

    public ViewAnimator alpha(float... values) {
        return property(View.ALPHA, values);
    }

    public ViewAnimator translationY(float... values) {
        return property(View.TRANSLATION_Y, values);
    }

    /** Turns the view in about its vertical axis, from edge-on to facing. */
    public ViewAnimator flipHorizontal() {
        return property(View.ROTATION_Y, 90, 0);
    }

    /** Turns the view in about its horizontal axis, from edge-on to facing. */
    public ViewAnimator flipVertical() {
        return property(View.ROTATION_X, 90, 0);
    }

    public ViewAnimator descelerate() {
        current.interpolator = new DecelerateInterpolator();
        return this;
    }

    public ViewAnimator duration(long duration) {
        current.duration = duration;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stop) {
        current.stop = stop;
        return this;
    }

    public ViewAnimator start() {
        play(0);
        return this;
    }

    private ViewAnimator property(Property<View, Float> property, float... values) {
        current.animators.add(ObjectAnimator.ofFloat(current.view, property, values));
        return this;
    }

    private void play(final int index) {
        if (index == steps.size()) {
            return;
        }
        final Step step = steps.get(index);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(step.animators);
        set.setDuration(step.duration);
        if (step.interpolator != null) {
            set.setInterpolator(step.interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (step.stop != null) {
                    step.stop.onStop();
                }
                play(index + 1);
            }
        });
        set.start();
    }
}
