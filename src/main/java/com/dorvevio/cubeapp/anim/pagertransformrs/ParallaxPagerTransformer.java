/*
 * Gives pages a parallax effect by shifting one inner view, found by id on every call, against the
 * page's motion.
 */
package com.dorvevio.cubeapp.anim.pagertransformrs;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves the view with the given id inside each page at half the page's speed while the pager
 * scrolls. A page without such a view scrolls as it is.
 */
public class ParallaxPagerTransformer implements ViewPager.PageTransformer {

    private final int id;

    public ParallaxPagerTransformer(int id) {
        this.id = id;
    }

    @Override
    public void transformPage(View page, float position) {
        View parallaxView = page.findViewById(id);
        if (parallaxView != null && position > -1 && position < 1) {
            // With width 1000 and position 0.4, the page sits 400 to the right and the view gets
            // -200, so it moves at half speed. Pages at or beyond ±1 keep whatever offset they
            // last had.
            parallaxView.setTranslationX(-position * page.getWidth() / 2);
        }
    }
}
