/*
 * Shows a three-page about screen. InitializeUI fills a fragment list, hands it to a TabsAdapter
 * on a ViewPager, colours the title and status bars, and connects three tab layouts and a back
 * layout to onClick. Pages and tabs are matched by index: 0 is AboutUsTabsFragment1, 1 is
 * TestimonialFragment and 2 is CubiansFragment. Each selection leaves exactly one of tv_cube,
 * tv_testimonial and tv_cubians visible as the marker for that page. Swipes update the marker
 * through onPageSelected, while taps move the pager and set the marker directly in onClick.
 */
package com.dorvevio.cubeapp;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvevio.cubeapp.Adaptor.TabsAdapter;
import com.dorvevio.cubeapp.Fragments.AboutUsTabsFragment1;
import com.dorvevio.cubeapp.Fragments.CubiansFragment;
import com.dorvevio.cubeapp.Fragments.TestimonialFragment;
import com.dorvevio.cubeapp.anim.pagertransformrs.ParallaxPagerTransformer;

import java.util.ArrayList;

public class AboutUs extends AppCompatActivity implements View.OnClickListener{

    private ViewPager pager;
    private TabsAdapter mPagerAdapter;
    /**
     * The order of this list is the pager index order that onPageSelected and onClick hard-code,
     * so a reorder here must be made in both places as well.
     */
    private ArrayList<Fragment> uiFragments;
    private AboutUsTabsFragment1 aboutUsTabsFragment1;
    private TestimonialFragment testimonialFragment;
    private CubiansFragment cubiansFragment;
    View coordinatorLayoutView;
    private LinearLayout lay_cubians, lay_testimonial, lay_cube;
    private TextView tv_cubians, tv_testimonial, tv_cube;
    private LinearLayout lay_back;
    private Toolbar lay_title_bar;
    private TextView titleAboutUs;
    private Window window;
    LinearLayout lay_noInternet;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        InitializeUI();
    }

    public void InitializeUI() {
        // Must run before initViewPager, which passes uiFragments to the adapter. In the reverse
        // order the adapter would receive null instead of the list.
        addUiFragments();
        initViewPager();
        coordinatorLayoutView = findViewById(R.id.cordinate_layout);
        lay_title_bar=findViewById(R.id.title_bar);
        // setBackground needs API 16, so older devices keep the layout's own background.
        // Context.getDrawable needs API 21, so API 16 to 20 fall back to Resources.getDrawable.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                lay_title_bar.setBackground(getDrawable(R.color.green));
            }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                lay_title_bar.setBackground(getResources().getDrawable(R.color.green));
            }
        }
        //Title bar text
        titleAboutUs=findViewById(R.id.tv_topbar);
        titleAboutUs.setText(R.string.about_us);

        //change color of status bar to be same of title bar
        window = this.getWindow();
        // The window has to draw system bar backgrounds, and translucency has to be cleared,
        // before setStatusBarColor has any visible effect. All of these calls are limited to API
        // 21 and up.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(getResources().getColor(R.color.aboutUs_status_bar));
        }

        lay_cubians = findViewById(R.id.lay_cubians);
        lay_testimonial = findViewById(R.id.lay_testimonial);
        // The lay_cubian id is bound to the field lay_cube and selects page 0, while the
        // lay_cubians id selects page 2.
        lay_cube = findViewById(R.id.lay_cubian);
        lay_testimonial.setOnClickListener(this);
        lay_cubians.setOnClickListener(this);
        lay_cube.setOnClickListener(this);

        tv_cubians = findViewById(R.id.tv_cubians);
        tv_testimonial = findViewById(R.id.tv_testimonial);
        tv_cube = findViewById(R.id.tv_cube);
        lay_back = findViewById(R.id.lay_back);
        lay_back.setOnClickListener(this);


        lay_noInternet=findViewById(R.id.lay_noInternet);

    }

    private void initViewPager() {
        pager = findViewById(R.id.main_pager);
        mPagerAdapter = new TabsAdapter(getSupportFragmentManager(),uiFragments);
        pager.setAdapter(mPagerAdapter);
        // Called before the listener is attached, so this initial selection never reaches
        // onPageSelected.
        pager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every page attached from any position, so swiping
        // never destroys and recreates a fragment.
        pager.setOffscreenPageLimit(3);
        // The true argument makes ViewPager draw pages in reverse order while the transformer is
        // applied during each scroll.
        pager.setPageTransformer(true, new ParallaxPagerTransformer(1));
        // The callback reads tv_cube, tv_testimonial and tv_cubians, which InitializeUI assigns
        // after this method returns. That works only because no page change is dispatched while
        // onCreate is still running.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 exist. Any other index would leave the markers unchanged.
                if(position==0){
                    tv_cube.setVisibility(View.VISIBLE);
                    tv_testimonial.setVisibility(View.INVISIBLE);
                    tv_cubians.setVisibility(View.INVISIBLE);

                }else if(position==1){
                    tv_testimonial.setVisibility(View.VISIBLE);
                    tv_cubians.setVisibility(View.INVISIBLE);
                    tv_cube.setVisibility(View.INVISIBLE);
                }else if(position==2){
                    tv_cubians.setVisibility(View.VISIBLE);
                    tv_testimonial.setVisibility(View.INVISIBLE);
                    tv_cube.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addUiFragments(){
        uiFragments=new ArrayList<>();

        aboutUsTabsFragment1=new AboutUsTabsFragment1();
        uiFragments.add(aboutUsTabsFragment1);

        testimonialFragment=new TestimonialFragment();
        uiFragments.add(testimonialFragment);

        cubiansFragment=new CubiansFragment();
        uiFragments.add(cubiansFragment);
    }


    @Override
    public void onClick(View v) {
        // Each tab branch sets the same marker state that onPageSelected would set for the target
        // page, so the marker matches the tab that was tapped.
        if(v.getId()==R.id.lay_cubian){
            pager.setCurrentItem(0);
            tv_cube.setVisibility(View.VISIBLE);
            tv_testimonial.setVisibility(View.INVISIBLE);
            tv_cubians.setVisibility(View.INVISIBLE);
        }else if(v.getId()==R.id.lay_testimonial){
            pager.setCurrentItem(1);
            tv_testimonial.setVisibility(View.VISIBLE);
            tv_cubians.setVisibility(View.INVISIBLE);
            tv_cube.setVisibility(View.INVISIBLE);
        }else if(v.getId()==R.id.lay_cubians){
            pager.setCurrentItem(2);
            tv_cubians.setVisibility(View.VISIBLE);
            tv_testimonial.setVisibility(View.INVISIBLE);
            tv_cube.setVisibility(View.INVISIBLE);
        }
        else if(v.getId()== R.id.lay_back){
            onBackPressed();
            finish();
        }
    }


}
