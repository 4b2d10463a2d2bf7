/*
 * Fetches a JSON array with Volley, builds a CubianModel from each object's name, title and image
 * fields, and hands the list to CubiansAdaptor. InitUI sets the initial layout states and sends
 * the first request. The success listener builds the list and attaches the adapter after a delay.
 * The error listener swaps progress for the no-internet layout and shows a Snackbar whose refresh
 * action reverses that swap and calls Cubian again. Every view lookup goes through the root that
 * onCreateView stores in the view field.
 */
package com.dorvevio.cubeapp.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.dorvevio.cubeapp.Adaptor.CubiansAdaptor;
import com.dorvevio.cubeapp.Models.CubianModel;
import com.dorvevio.cubeapp.R;
import com.dorvevio.cubeapp.app.AppController;
import com.dorvevio.cubeapp.config.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-column grid of entries loaded as a JSON array from Config.cubianUrl. A progress layout shows
 * while loading, and a Snackbar offers a retry on errors.
 */
public class CubiansFragment extends Fragment {
/**
 * view is the inflated root; coordinatorLayoutView is the view each Snackbar is made against.
 */
View view ,coordinatorLayoutView ;
private LinearLayout lay_progress,lay_noInternet ;
private RecyclerView rv ;
private CubiansAdaptor cubiansAdaptor;
    /**
     * Held here because the support library keeps a Snackbar queued behind another (the
     * testimonials tab's) only weakly, and a collected one never shows.
     */
    private Snackbar snackbar;
    public CubiansFragment(){}
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_the_cubians, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InitUI();
    }
    private void InitUI(){
        coordinatorLayoutView = view.findViewById(R.id.cordinate_layout);
        //progress show
        lay_progress = view.findViewById(R.id.lay_progress);
        // Progress is visible from the start and hides only in the delayed task or in an error
        // branch.
        lay_progress.setVisibility(View.VISIBLE);

        lay_noInternet = view.findViewById(R.id.lay_noInternet);
        lay_noInternet.setVisibility(View.GONE);

        // Find our RecyclerView from the resource XML;
        rv = view.findViewById(R.id.rv);
        // The grid has no adapter until the first successful response.
        rv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        Cubian(Config.cubianUrl);
    }
    private void Cubian(String url){
        // Each call makes a new list, so a refresh builds its rows from scratch instead of
        // appending to an earlier result.
        final ArrayList<CubianModel> AllCubian = new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Items are added in array order, which becomes the grid order.
                    for(int i =0 ; i<response.length();i++){
                        final CubianModel cubian = new CubianModel();
                        JSONObject item=response.getJSONObject(i);
                        // optString does not throw for a missing key, so only getJSONObject on a
                        // non-object entry raises JSONException here.
                        cubian.setName(item.optString("name"));
                        cubian.setTitle(item.optString("title"));
                        cubian.setImage(item.optString("image"));

                        AllCubian.add(cubian);

                    }


                }catch (JSONException e){
                    // A malformed item ends parsing. The task below still shows the items read
                    // before it.
                    e.printStackTrace();

                }
                // One task is posted about 1 s later, even for an empty array, so the progress
                // layout always hides; it attaches an adapter over the list read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each success builds a new adapter, so a retried load replaces the grid's
                        // contents.
                        cubiansAdaptor = new CubiansAdaptor(getActivity(), AllCubian);
                        rv.setAdapter(cubiansAdaptor);
                        lay_progress.setVisibility(View.GONE);
                    }
                } , 1000);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No connection and timeouts read "No internet connection."; any other failure
                // reads "Server error". Each swaps progress for the no-internet layout.
                if (error instanceof NoConnectionError) {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    snackbar = Snackbar
                            .make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Refresh shows progress again, hides the no-internet layout
                                    // and calls Cubian anew; a failed retry goes through these
                                    // branches again and shows a new Snackbar.
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Cubian(Config.cubianUrl);
                                }
                            });

                    snackbar.show();
                }else if (error instanceof TimeoutError) {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    snackbar = Snackbar
                            .make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Cubian(Config.cubianUrl);
                                }
                            });

                    snackbar.show();
                }else {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    snackbar = Snackbar
                            .make(coordinatorLayoutView, "Server error", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Cubian(Config.cubianUrl);
                                }
                            });

                    snackbar.show();
                }
            }
        });
        // DefaultRetryPolicy allows one retry and grows the timeout by the multiplier each time.
        // The first attempt waits 6000 ms and the retry 6000 + 6000 × 1.0 = 12000 ms, so a silent
        // server reaches the TimeoutError branch after about 18 s.
        int socketTimeout = 6000;//6 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        // Queued on the shared queue from AppController. Volley delivers both listeners on the
        // main thread, so they can touch views directly, and the Handler made in the success
        // listener posts to the main looper.
        AppController.getInstance().addToRequestQueue(request);

    }

}
