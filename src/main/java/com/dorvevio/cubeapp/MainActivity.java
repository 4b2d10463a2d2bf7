/*
 * Sets up the main screen as a swipeable pager of six intro pages. onCreate first builds the full
 * list of page fragments in a fixed order, then hands that list and the support fragment manager
 * to TabsAdapter. The pager draws its pages through that adapter, and the activity keeps both the
 * pager and the list in fields.
 */
package com.dorvevio.cubeapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dorvevio.cubeapp.Adaptor.TabsAdapter;
import com.dorvevio.cubeapp.Fragments.AboutUsFragment;
import com.dorvevio.cubeapp.Fragments.CertificatesFragment;
import com.dorvevio.cubeapp.Fragments.ContactFragment;
import com.dorvevio.cubeapp.Fragments.PortfolioFragment;
import com.dorvevio.cubeapp.Fragments.ProductsFragment;
import com.dorvevio.cubeapp.Fragments.TechnologiesFragment;

import java.util.ArrayList;

/**
 * Opened by Splash: a pager of the six intro pages, each leading to its screen.
 */
public class MainActivity extends AppCompatActivity {

    private ViewPager pager;
    private ArrayList<Fragment> uiFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The list is filled completely before the adapter is made, because the adapter receives
        // this same list when the pager is set up.
        uiFragments = new ArrayList<>();
        uiFragments.add(new AboutUsFragment());
        uiFragments.add(new PortfolioFragment());
        uiFragments.add(new ProductsFragment());
        uiFragments.add(new TechnologiesFragment());
        uiFragments.add(new CertificatesFragment());
        uiFragments.add(new ContactFragment());
        pager = findViewById(R.id.main_pager);
        // The support fragment manager is used because every page is a support-library Fragment.
        pager.setAdapter(new TabsAdapter(getSupportFragmentManager(), uiFragments));
    }
}
