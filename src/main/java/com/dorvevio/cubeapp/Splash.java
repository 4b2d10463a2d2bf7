/*
 * Shows an animated splash built on AwesomeSplash. initSplash sets the reveal, logo and title
 * animations and colors the status bar. When the library reports that the animations have
 * finished, it starts MainActivity with a fade. The splash finishes itself in onStop, so once
 * MainActivity covers it, it leaves the back stack.
 */
package com.dorvevio.cubeapp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.view.Window;
import android.view.WindowManager;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public class Splash extends AwesomeSplash {
private Window window;
    @Override
    public void initSplash(ConfigSplash configSplash) {
        configSplash.setBackgroundColor(R.color.green);
        configSplash.setAnimCircularRevealDuration(1500);
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(1);
        configSplash.setLogoSplash(R.drawable.splash_02_03);
        configSplash.setAnimLogoSplashDuration(2000);
        configSplash.setAnimLogoSplashTechnique(Techniques.FadeIn);
        configSplash.setTitleSplash("");
        configSplash.setTitleTextColor(R.color.green);
        configSplash.setTitleTextSize(30f);
        configSplash.setAnimTitleDuration(50);
        configSplash.setAnimTitleTechnique(Techniques.FlipInX);
        // draw the status bar background and set its color
        window = getWindow();
        // The flags change first because the status bar color takes effect only when the window
        // draws system bar backgrounds and the status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.aboutUs_status_bar));
        }
    }

    @Override
    public void animationsFinished() {
        Intent goMain = new Intent(this, MainActivity.class);
        startActivity(goMain);
        // Replaces the default activity transition with the fadein and fadeout animations.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Installs MultiDex right after the base context is attached, so that secondary dex files
        // load on platforms without native multidex support.
        MultiDex.install(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means pressing back in MainActivity cannot return to the splash.
        finish();
    }
}
