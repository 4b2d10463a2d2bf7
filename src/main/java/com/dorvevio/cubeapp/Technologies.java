/*
 * Shows a two-column grid of technologies loaded as a JSON array from Config.TechnologiesUrl.
 * onCreate tints the title bar and status bar, shows the progress panel and starts the request. On
 * success, each element is parsed into a TechnologiesModel, and 200 ms later the list goes into a
 * new TechnologiesAdapter and progress hides. Any failure hides progress and shows the no-internet
 * panel plus an indefinite snackbar. That snackbar's refresh action restores progress and calls
 * the same loader again. The request goes through the shared AppController queue with a 60-second
 * initial timeout.
 */
package com.dorvevio.cubeapp;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.dorvevio.cubeapp.Adaptor.TechnologiesAdapter;
import com.dorvevio.cubeapp.Models.TechnologiesModel;
import com.dorvevio.cubeapp.app.AppController;
import com.dorvevio.cubeapp.config.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Technologies extends AppCompatActivity implements View.OnClickListener{

    private TextView titleTechnologies;
    private Toolbar lay_title_bar;
    private ImageButton technologiesBack;
    private LinearLayout lay_back, lay_noInternet, lay_progress;
    /**
     * Anchor view for the error snackbars.
     */
    View coordinatorLayoutView;
    private Window window;
    private RecyclerView technologiesRv;
    /**
     * Replaced by a new instance on each successful load rather than updated in place.
     */
    private TechnologiesAdapter technologiesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technologies);
        InitUI();
    }

    private void InitUI(){
        coordinatorLayoutView = findViewById(R.id.technology_cordinate_layout);
        lay_title_bar = findViewById(R.id.technology_title_bar);
        // setBackground exists from API 16 on; from API 21 the Context.getDrawable overload is
        // used, and below that the Resources one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // only for Jelly Bean and higher versions
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                lay_title_bar.setBackground(getDrawable(R.color.technologies));
            } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                lay_title_bar.setBackground(getResources().getDrawable(R.color.technologies));
            }
        }
        titleTechnologies = findViewById(R.id.tv_topbar);
        titleTechnologies.setText(R.string.technologies_back);

        window=getWindow();
        // Drawing system bar backgrounds has to be enabled and translucent status cleared for
        // setStatusBarColor to take effect, and that call itself needs API 21.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.technologies_status_bar));
        }

        // Progress visible and the no-internet panel hidden is the same pair of states that the
        // refresh action restores before it loads again.
        lay_progress = findViewById(R.id.technology_lay_progress);
        lay_progress.setVisibility(View.VISIBLE);
        lay_noInternet = findViewById(R.id.technology_lay_noInternet);
        lay_noInternet.setVisibility(View.GONE);

        technologiesRv = findViewById(R.id.technologies_rv);
        // Two items per row; no adapter is attached until data arrives.
        technologiesRv.setLayoutManager(new GridLayoutManager(this, 2));

        // Volley delivers the response or error later on the main thread, so the listeners below
        // update the views directly.
        Technology(Config.TechnologiesUrl);

        lay_back = findViewById(R.id.lay_back);
        lay_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lay_back:
                onBackPressed();
                finish();
                break;
        }

    }

    private void Technology(String url){
        // A new list on each call, so a refresh after an error starts empty and never appends to
        // an earlier load's items.
        final ArrayList<TechnologiesModel> AllTechnologies = new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Elements are read in array order, so the grid keeps the order the server
                    // sends.
                    for (int i = 0; i < response.length(); i++) {
                        TechnologiesModel technology = new TechnologiesModel();
                        JSONObject item = response.getJSONObject(i);
                        // optString yields an empty string for a missing or null key instead of
                        // throwing, so only an element that is not an object reaches the catch.
                        technology.setName(item.optString("name"));
                        technology.setSub_name(item.optString("sub_name"));
                        technology.setImage(item.optString("image"));
                        AllTechnologies.add(technology);

                    }
                } catch (JSONException e) {
                    // A malformed element stops parsing; the items read before it are shown.
                    e.printStackTrace();
                }
                // One runnable is posted, even for an empty array: it builds an adapter over the
                // list read, and progress hides about 200 ms later.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Built from the same list the parse loop filled; for example,
                                // three parsed objects give an adapter of three items.
                                technologiesAdapter = new TechnologiesAdapter(Technologies.this, AllTechnologies);
                                technologiesRv.setAdapter(technologiesAdapter);
                                // Progress hides only here or in the error listener, so it stays
                                // up until one of them runs.
                                lay_progress.setVisibility(View.GONE);
                            }
                        }, 200);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("bd", "Verify Error: " + error.getMessage());
                // Every error shows the no-internet panel and a snackbar whose refresh asks again;
                // errors other than no connection or a timeout read "Server error".
                if (error instanceof NoConnectionError) {
                    // The no-connection and timeout branches have the same effect: the same panel,
                    // message and refresh action.
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    // Refresh calls the loader again, which builds a new request
                                    // and a new list.
                                    Technology(Config.TechnologiesUrl);
                                }
                            });

                    snackbar.show();

                } else if (error instanceof TimeoutError) {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Technology(Config.TechnologiesUrl);
                                }
                            });

                    snackbar.show();
                } else {
                    // Any other VolleyError ends up here, such as a non-2xx server response or a
                    // body that is not a valid JSON array.
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar
                            .make(coordinatorLayoutView, "Server error", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Technology(Config.TechnologiesUrl);
                                }
                            });

                    snackbar.show();
                }
                Log.d("Error:", "ele than every thing");
            }
        });

        // Adding request to request queue
        int socketTimeout = 60000;
        // The first attempt waits 60 seconds; after each retry, DefaultRetryPolicy adds the
        // current timeout times the backoff multiplier, so a multiplier of 1 makes the retry wait
        // 120 seconds.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        // Queued on the app-wide queue returned by AppController.getInstance(); the listeners
        // above run when the request completes or fails.
        AppController.getInstance().addToRequestQueue(request);
    }
}
