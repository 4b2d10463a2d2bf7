/*
 * Shows a five-page swipeable portfolio, one fragment per page, with a row of tappable header
 * layouts whose indicator text follows the selected page. On creation it builds the fragments,
 * wires the pager, styles the title bar and status bar, and queues one Volley request for a JSON
 * array of portfolio entries. The response is parsed into one list of every entry, and Filtring
 * then copies entries into four more lists according to their type flags. After a short delay each
 * fragment's static progress layout is hidden and its static RecyclerView gets an adapter over its
 * own list. Any request error shows the offline layout and a Snackbar whose refresh action repeats
 * the whole request.
 */
package com.dorvevio.cubeapp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.dorvevio.cubeapp.Adaptor.PortfolioAdapter;
import com.dorvevio.cubeapp.Adaptor.TabsAdapter;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentApplication;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentCloud;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentDigitalMarkting;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentMobile;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentWebsite;
import com.dorvevio.cubeapp.Models.AplicationModel;
import com.dorvevio.cubeapp.anim.pagertransformrs.ParallaxPagerTransformer;
import com.dorvevio.cubeapp.app.AppController;
import com.dorvevio.cubeapp.config.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so the five header layouts and the back layout share one onClick that
 * dispatches on the view id.
 */
public class Portofolio extends AppCompatActivity implements View.OnClickListener {
    private PortfoliFragmentApplication applicationFragment;
    private PortfoliFragmentDigitalMarkting digitalMarktingFragment;
    private PortfoliFragmentMobile mobileFragment;
    private PortfoliFragmentCloud cloudFragment;
    private PortfoliFragmentWebsite websiteFragment;
    private ViewPager pager;
    private TabsAdapter mPagerAdapter;
    /**
     * The add order in addUiFragments fixes each page index: 0 application, 1 digital marketing, 2
     * mobile, 3 cloud, 4 website; the indicator mappings in onPageSelected and onClick rely on
     * these indices.
     */
    private ArrayList<Fragment> uiFragments;
    private Toolbar lay_title_bar;
    private TextView titlePortfolio, tv_mobile, tv_web, tv_desktop, tv_cloud, tv_cube;
    private Window window;
    private LinearLayout lay_mobile, lay_web, lay_desktop, lay_cloud, lay_cube, lay_back;
    LinearLayout lay_noInternet;
    View coordinatorLayoutView;
    /**
     * Replaced with fresh lists on each Applicaton call; AllApplication receives every parsed
     * entry, while the other four receive only entries whose matching flag is "1", so one entry
     * can sit in several lists.
     */
    ArrayList<AplicationModel> AllApplication, AllWEBSITE, AllCLOUD, AllDigitalMarkting, AllMOBILE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio);
        InitializeUI();
    }

    /**
     * Context.getDrawable needs API 21; the call below is guarded by a runtime SDK check, so the
     * lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    public void InitializeUI() {
        // add fragment to pager and set th view pager
        addUiFragments();
        // Must come after addUiFragments, because the TabsAdapter is built from the uiFragments
        // list that method fills; reversed, the adapter would receive null.
        initViewPager();
        coordinatorLayoutView = findViewById(R.id.cordinate_layout);
        // setBackground to the title bar
        lay_title_bar = findViewById(R.id.title_bar);
        // setBackground needs API 16, so below JELLY_BEAN the title bar keeps its layout
        // background; API 21 and up read the color through Context.getDrawable, API 16 to 20
        // through Resources.getDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                lay_title_bar.setBackground(this.getDrawable(R.color.portofolio_background));
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                lay_title_bar.setBackground(getResources().getDrawable(R.color.portofolio_background));
        }
        //setText of title
        titlePortfolio = findViewById(R.id.tv_topbar);
        titlePortfolio.setText(R.string.potfolio);

        // make Flag for status bar i have to add
        // if you wont to set status bar color
        window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, so the flags change first; below API 21 no color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.portofolio_status_bar));
        }
        lay_mobile = findViewById(R.id.lay_mobile);
        lay_web = findViewById(R.id.lay_web);
        lay_desktop = findViewById(R.id.lay_desktop);
        lay_cloud = findViewById(R.id.lay_cloud);
        lay_cube = findViewById(R.id.lay_cube);
        lay_mobile.setOnClickListener(this);
        lay_web.setOnClickListener(this);
        lay_desktop.setOnClickListener(this);
        lay_cloud.setOnClickListener(this);
        lay_cube.setOnClickListener(this);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_web = findViewById(R.id.tv_web);
        tv_desktop = findViewById(R.id.tv_desktop);
        tv_cloud = findViewById(R.id.tv_cloud);
        tv_cube = findViewById(R.id.tv_cube);
        // to go back to the main page
        lay_back = findViewById(R.id.lay_back);
        lay_back.setOnClickListener(this);
        // The request is asynchronous and Volley delivers its callbacks on the main thread, which
        // stays busy until this method returns, so lay_noInternet, assigned on the next line, is
        // set before any error callback reads it.
        Applicaton(Config.ApplicationUrl);
        lay_noInternet=findViewById(R.id.lay_noInternet);
    }

    // to init the fagment adapter
    private void initViewPager() {
        pager = findViewById(R.id.main_pager);
        mPagerAdapter = new TabsAdapter(getSupportFragmentManager(), uiFragments);
        pager.setAdapter(mPagerAdapter);
        pager.setCurrentItem(0);
        // With five pages a limit of 4 keeps every page within 0+4=4 of the first one, so all five
        // fragments stay created; the delayed task in Applicaton touches the static views of all
        // five.
        pager.setOffscreenPageLimit(4);
        pager.setPageTransformer(true, new ParallaxPagerTransformer(1));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index maps to exactly one visible indicator: 0 tv_cube, 1 tv_desktop, 2
                // tv_mobile, 3 tv_cloud, 4 tv_web; the others become INVISIBLE, so they keep their
                // space in the header row.
                if (position == 0) {
                    tv_cube.setVisibility(View.VISIBLE);
                    tv_mobile.setVisibility(View.INVISIBLE);
                    tv_cloud.setVisibility(View.INVISIBLE);
                    tv_web.setVisibility(View.INVISIBLE);
                    tv_desktop.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    tv_desktop.setVisibility(View.VISIBLE);
                    tv_web.setVisibility(View.INVISIBLE);
                    tv_mobile.setVisibility(View.INVISIBLE);
                    tv_cube.setVisibility(View.INVISIBLE);
                    tv_cloud.setVisibility(View.INVISIBLE);
                } else if (position == 2) {
                    tv_mobile.setVisibility(View.VISIBLE);
                    tv_desktop.setVisibility(View.INVISIBLE);
                    tv_web.setVisibility(View.INVISIBLE);
                    tv_cube.setVisibility(View.INVISIBLE);
                    tv_cloud.setVisibility(View.INVISIBLE);
                } else if (position == 3) {
                    tv_cloud.setVisibility(View.VISIBLE);
                    tv_desktop.setVisibility(View.INVISIBLE);
                    tv_web.setVisibility(View.INVISIBLE);
                    tv_mobile.setVisibility(View.INVISIBLE);
                    tv_cube.setVisibility(View.INVISIBLE);

                } else if (position == 4) {
                    tv_web.setVisibility(View.VISIBLE);
                    tv_cube.setVisibility(View.INVISIBLE);
                    tv_cloud.setVisibility(View.INVISIBLE);
                    tv_desktop.setVisibility(View.INVISIBLE);
                    tv_mobile.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // to add the fagments to its associated activity
    private void addUiFragments() {
        // A new list on each call; the add order below sets the page indices used by the pager
        // listener and onClick.
        uiFragments = new ArrayList<>();
        applicationFragment = new PortfoliFragmentApplication();
        uiFragments.add(applicationFragment);
        digitalMarktingFragment = new PortfoliFragmentDigitalMarkting();
        uiFragments.add(digitalMarktingFragment);
        mobileFragment = new PortfoliFragmentMobile();
        uiFragments.add(mobileFragment);
        cloudFragment = new PortfoliFragmentCloud();
        uiFragments.add(cloudFragment);
        websiteFragment = new PortfoliFragmentWebsite();
        uiFragments.add(websiteFragment);
    }

    @Override
    public void onClick(View view) {
        // Uses the same page-to-indicator mapping as onPageSelected; setCurrentItem fires
        // onPageSelected only when the page changes, so setting the indicator here also covers a
        // tap on the page already shown.
        if (view.getId() == R.id.lay_cube) {
            pager.setCurrentItem(0);
            tv_cube.setVisibility(View.VISIBLE);
            tv_mobile.setVisibility(View.INVISIBLE);
            tv_cloud.setVisibility(View.INVISIBLE);
            tv_web.setVisibility(View.INVISIBLE);
            tv_desktop.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.lay_desktop) {
            pager.setCurrentItem(1);
            tv_desktop.setVisibility(View.VISIBLE);
            tv_web.setVisibility(View.INVISIBLE);
            tv_mobile.setVisibility(View.INVISIBLE);
            tv_cube.setVisibility(View.INVISIBLE);
            tv_cloud.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.lay_mobile) {
            pager.setCurrentItem(2);
            tv_mobile.setVisibility(View.VISIBLE);
            tv_desktop.setVisibility(View.INVISIBLE);
            tv_web.setVisibility(View.INVISIBLE);
            tv_cube.setVisibility(View.INVISIBLE);
            tv_cloud.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.lay_cloud) {
            pager.setCurrentItem(3);
            tv_cloud.setVisibility(View.VISIBLE);
            tv_desktop.setVisibility(View.INVISIBLE);
            tv_web.setVisibility(View.INVISIBLE);
            tv_mobile.setVisibility(View.INVISIBLE);
            tv_cube.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.lay_web) {
            pager.setCurrentItem(4);
            tv_web.setVisibility(View.VISIBLE);
            tv_cube.setVisibility(View.INVISIBLE);
            tv_cloud.setVisibility(View.INVISIBLE);
            tv_desktop.setVisibility(View.INVISIBLE);
            tv_mobile.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.lay_back) {
            onBackPressed();
            finish();
        }


    }

    /**
     * Resets all five lists before queueing, so a refresh after an error rebuilds them from empty
     * instead of Filtring appending duplicates; the listeners read these fields, so they fill the
     * lists of the latest call.
     */
    private void Applicaton(String url) {
        AllApplication = new ArrayList<>();
        AllWEBSITE = new ArrayList<>();
        AllCLOUD = new ArrayList<>();
        AllDigitalMarkting = new ArrayList<>();
        AllMOBILE = new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // A JSONException, such as from an element that is not an object, ends
                            // the loop; entries parsed before it are kept and still filtered and
                            // shown.
                            for (int i = 0; i < response.length(); i++) {
                                AplicationModel aplication = new AplicationModel();
                                // Keys read with optString may be absent; a missing link reads as
                                // "null", the text that hides its icon.
                                JSONObject item = response.getJSONObject(i);
                                aplication.setName(item.optString("name"));
                                aplication.setDescription(item.optString("description"));
                                aplication.setImage(item.optString("image"));
                                // Without a default, optString yields an empty string for a
                                // missing key, so an entry lacking a type key fails the "1" test
                                // in Filtring and stays out of that list.
                                aplication.setMobile_type(item.optString("mobile_type"));
                                aplication.setDigitalMarketing_type(item.optString("markting_type"));
                                aplication.setWebBased_type(item.optString("web_based_system_type"));
                                aplication.setWebsite_type(item.optString("website_type"));
                                aplication.setApple_store_link(item.optString("apple_store_link", "null"));
                                aplication.setGoogle_play_link(item.optString("google_play_link", "null"));
                                aplication.setWindows_store_link(item.optString("windows_store_link", "null"));
                                aplication.setWebBased_links(item.optString("web_based_system_link", "null"));
                                aplication.setDigitalMarketing_links(item.optString("markting", "null"));
                                aplication.setWebsite_links(item.optString("website_link", "null"));
                                AllApplication.add(aplication);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs before the delayed task is posted, so the four filtered lists are
                        // full when the adapters are built; for example, an entry with mobile_type
                        // "1" and website_type "1" lands in AllMOBILE, AllWEBSITE and
                        // AllApplication.
                        Filtring(AllApplication);

                        // fill every portfolio tab with its own list
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread after 200 ms and writes static fields of
                                // the fragment classes, so each fragment's lay_progress and rv
                                // must already exist; the application page gets the full list with
                                // 0 as the third argument, and the other four pages get their
                                // filtered lists with 1.
                                PortfoliFragmentApplication.lay_progress.setVisibility(View.GONE);
                                PortfoliFragmentApplication.portfolioAdapter = new PortfolioAdapter(Portofolio.this, AllApplication,0);
                                PortfoliFragmentApplication.rv.setAdapter(PortfoliFragmentApplication.portfolioAdapter);
                                PortfoliFragmentDigitalMarkting.lay_progress.setVisibility(View.GONE);
                                PortfoliFragmentDigitalMarkting.portfolioAdapter = new PortfolioAdapter(Portofolio.this, AllDigitalMarkting,1);
                                PortfoliFragmentDigitalMarkting.rv.setAdapter(PortfoliFragmentDigitalMarkting.portfolioAdapter);
                                PortfoliFragmentMobile.lay_progress.setVisibility(View.GONE);
                                PortfoliFragmentMobile.portfolioAdapter= new PortfolioAdapter(Portofolio.this, AllMOBILE,1);
                                PortfoliFragmentMobile.rv.setAdapter(PortfoliFragmentMobile.portfolioAdapter);
                                PortfoliFragmentCloud.lay_progress.setVisibility(View.GONE);
                                PortfoliFragmentCloud.portfolioAdapter= new PortfolioAdapter(Portofolio.this, AllCLOUD,1);
                                PortfoliFragmentCloud.rv.setAdapter(PortfoliFragmentCloud.portfolioAdapter);
                                PortfoliFragmentWebsite.lay_progress.setVisibility(View.GONE);
                                PortfoliFragmentWebsite.portfolioAdapter= new PortfolioAdapter(Portofolio.this, AllWEBSITE,1);
                                PortfoliFragmentWebsite.rv.setAdapter(PortfoliFragmentWebsite.portfolioAdapter);
                            }
                        }, 200);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("bd", "Verify Error: " + error.getMessage());
                // Every error shows the offline layout and a refresh action; errors other than
                // no connection or a timeout read "Server error".
                if (error instanceof NoConnectionError) {
                   lay_noInternet.setVisibility(View.VISIBLE);
                    Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_noInternet.setVisibility(View.GONE);
                                    // Hides the offline layout and calls Applicaton again, which
                                    // resets the lists and queues a new request; the indefinite
                                    // Snackbar stays until this action is tapped or it is
                                    // dismissed.
                                    Applicaton(Config.ApplicationUrl);

                                }
                            })
                            .show();
                }
                else if (error instanceof TimeoutError) {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    Snackbar.make(coordinatorLayoutView, "internet connection is Slow.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_noInternet.setVisibility(View.GONE);
                                    Applicaton(Config.ApplicationUrl);

                                }
                            })
                            .show();
                }
                else {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    Snackbar.make(coordinatorLayoutView, "Server error", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_noInternet.setVisibility(View.GONE);
                                    Applicaton(Config.ApplicationUrl);

                                }
                            })
                            .show();
                }
            }


        });
        // DefaultRetryPolicy takes the timeout, the retry count and a backoff multiplier; the
        // first attempt waits 60000 ms, and the one retry waits 60000 + 60000 × 1.0 = 120000 ms,
        // about three minutes before onErrorResponse in the worst case.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

        request.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Appends without clearing, so it relies on Applicaton having reset the lists first; each
     * entry is tested against all four flags independently: mobile_type feeds AllMOBILE,
     * website_type AllWEBSITE, web_based_system_type AllCLOUD, and markting_type
     * AllDigitalMarkting. Only the exact string "1" matches.
     */
    public void Filtring(ArrayList<AplicationModel>filtring){
        for (int i=0;i<filtring.size();i++){
            if(filtring.get(i).getMobile_type().equals("1")){
                AllMOBILE.add(filtring.get(i));
            }
            if(filtring.get(i).getWebsite_type().equals("1")){
                AllWEBSITE.add(filtring.get(i));
            }
            if(filtring.get(i).getWebBased_type().equals("1")){
                AllCLOUD.add(filtring.get(i));
            }
            if(filtring.get(i).getDigitalMarketing_type().equals("1")){
                AllDigitalMarkting.add(filtring.get(i));
            }


        }
    }
}
