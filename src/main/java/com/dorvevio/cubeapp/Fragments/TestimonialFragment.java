/*
 * Fills a list of testimonials from a remote JSON array and handles loading and failure in the
 * same screen. onViewCreated calls InitUI, which shows the progress layout, sets a linear layout
 * manager and calls Testimonial. Testimonial queues a Volley request through AppController. On
 * success it parses each object into a TestimonialModel, then after a one-second delay attaches a
 * new adapter and hides progress. On failure it swaps progress for the no-internet layout and
 * shows an indefinite snackbar whose refresh action restores progress and calls Testimonial again,
 * so retries reuse the same view fields.
 */
package com.dorvevio.cubeapp.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.dorvevio.cubeapp.Adaptor.TestimonialAdapter;
import com.dorvevio.cubeapp.Models.TestimonialModel;
import com.dorvevio.cubeapp.R;
import com.dorvevio.cubeapp.app.AppController;
import com.dorvevio.cubeapp.config.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists testimonials fetched as a JSON array, showing a progress layout while loading and a retry
 * snackbar on errors.
 */
public class TestimonialFragment extends Fragment {

    /**
     * Inflated root, stored so InitUI can look views up without a parameter.
     */
    View view;
    /**
     * Anchor the error snackbars are created against.
     */
    View coordinatorLayoutView;
    private LinearLayout lay_progress, lay_noInternet;
    private RecyclerView testimonialRecycler;
    private TestimonialAdapter testimonialAdapter;
    /**
     * Held here because the support library keeps a Snackbar queued behind another (the team
     * tab's) only weakly, and a collected one never shows.
     */
    private Snackbar snackbar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.aboutus_testimonial,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InitUI();
    }

    private void InitUI() {
        coordinatorLayoutView = view.findViewById(R.id.cordinate_layout);
        lay_progress = view.findViewById(R.id.lay_progress);
        // Progress stays visible until the posted refresh runs or an error hides it.
        lay_progress.setVisibility(View.VISIBLE);

        lay_noInternet = view.findViewById(R.id.lay_noInternet);
        lay_noInternet.setVisibility(View.GONE);


        testimonialRecycler = view.findViewById(R.id.testimonial_recycler);
        testimonialRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));


        //Get Testimonials from the API
        Testimonial(Config.TestimonialUrl);
    }

    private void Testimonial(String url){
        // A fresh list is built on every call, including refresh retries. A retry therefore never
        // appends to results from an earlier attempt. It is final so the callbacks can capture it.
        final ArrayList<TestimonialModel> AllTestimonies = new ArrayList<>();

        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                //Parse the Response
                try {
                    for (int i = 0; i < response.length(); i++) {
                        TestimonialModel testimonial = new TestimonialModel();
                        // getJSONObject throws if an element is not an object; items parsed before
                        // it are kept and the refresh below still shows them.
                        JSONObject item = response.getJSONObject(i);
                        // optString returns an empty string instead of throwing when a key is
                        // missing. An object missing any of these fields is still added.
                        testimonial.setTestimonialName(item.optString("name"));
                        testimonial.setTestimonialJobTitle(item.optString("title"));
                        testimonial.setTestimonialInfo(item.optString("text"));
                        testimonial.setTestimonialImage(item.optString("image"));

                        AllTestimonies.add(testimonial);
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged. The code falls through to the refresh, so
                    // the progress layout still hides.
                    e.printStackTrace();
                }

                // Refreshing recycler view, even for an empty array, so the loading layout hides
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each successful load builds a new adapter over the list, replacing any
                        // adapter from an earlier attempt.
                        testimonialAdapter = new TestimonialAdapter(getActivity(), AllTestimonies);
                        testimonialRecycler.setAdapter(testimonialAdapter);
                        lay_progress.setVisibility(View.GONE);
                    }
                },1000);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError and TimeoutError lead to the same layouts and the "No internet
                // connection." message. Everything else reaches the final branch.
                if(error instanceof NoConnectionError) {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);

                    // LENGTH_INDEFINITE keeps the message up until the user taps refresh or it is
                    // dismissed. The new snackbar replaces whatever the field held before.
                    snackbar = Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE).setAction("refresh",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // These lines mirror InitUI's starting state: progress shown
                                    // and no-internet hidden. After that the same URL is requested
                                    // again.
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Testimonial(Config.TestimonialUrl);
                                }
                            });
                    snackbar.show();
                }else if (error instanceof TimeoutError){
                    // A timeout offers the same retry; any other error offers it as "Server error".
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    snackbar = Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE).setAction("refresh",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Testimonial(Config.TestimonialUrl);
                                }
                            });
                    snackbar.show();
                }else {
                    // This branch covers the remaining Volley errors, such as server, parse or
                    // authentication failures.
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    snackbar = Snackbar.make(coordinatorLayoutView, "Server error", Snackbar.LENGTH_INDEFINITE).setAction("refresh",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Testimonial(Config.TestimonialUrl);
                                }
                            });
                    snackbar.show();
                }
            }
        });
        // Timeout for the first attempt in milliseconds.
        int socketTimeout = 6000;
        // One retry with backoff multiplier 1.0. The retry's timeout grows by 6000 × 1.0, to 12000
        // ms. A silent server therefore takes about 6000 + 12000 = 18000 ms before TimeoutError
        // reaches the error listener.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        // The request goes onto the application-wide queue held by AppController, which runs it
        // and calls back into the listeners above.
        AppController.getInstance().addToRequestQueue(request);
    }
}
