/*
 * Stand-in for the ViewAnimator library's listeners, which no registry serves (see README).
 */
package com.github.florent37.viewanimator;

public interface AnimationListener {

    /** Runs when a step of a ViewAnimator chain ends. */
    interface Stop {
        void onStop();
    }
}
