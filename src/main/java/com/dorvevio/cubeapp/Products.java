/*
 * Lists products in one RecyclerView filled from a JSON array fetched with Volley. InitUI styles
 * the title bar and status bar, shows the progress layout, queues the request and sets up the
 * list. The response builds one ProductModel per element and, after 200 ms, installs a new
 * ProductAdaptor and hides the progress layout. An error hides the progress layout, shows the
 * offline layout and an indefinite Snackbar whose refresh action restores the progress layout and
 * queues the request again. The list, its layout manager and its adapter are public static fields,
 * reassigned each time the activity is created.
 */
package com.dorvevio.cubeapp;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorvevio.cubeapp.Adaptor.ProductAdaptor;
import com.dorvevio.cubeapp.Models.ProductModel;
import com.dorvevio.cubeapp.app.AppController;
import com.dorvevio.cubeapp.config.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Products extends AppCompatActivity implements View.OnClickListener {
    private Toolbar lay_title_bar;
    private TextView titleProduct;
    private Window window;
    /**
     * Static, so the field is shared by every instance and replaced by each InitUI; other code can
     * reach the list through the class.
     */
    public static RecyclerView rv;
    public static LinearLayoutManager linearLayoutManager;
    private LinearLayout lay_back,lay_progress,lay_noInternet;
    public static ProductAdaptor productAdapter;
    View coordinatorLayoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        InitUI();

    }

    private void InitUI() {
        coordinatorLayoutView = findViewById(R.id.cordinate_layout);
        // setBackground to the title bar
        lay_title_bar = findViewById(R.id.title_bar);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                lay_title_bar.setBackground(this.getDrawable(R.color.product_background));
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                lay_title_bar.setBackground(getResources().getDrawable(R.color.product_background));
        }
        //setText of title
        titleProduct = findViewById(R.id.tv_topbar);
        titleProduct.setText(R.string.products);

        // make Flag for status bar i have to add
        // if you wont to set status bar color
        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.product_status_bar));
        }

        // The progress layout stays visible until the response fills the list or an
        // error swaps it for the offline layout.
        lay_progress = findViewById(R.id.lay_progress);
        lay_progress.setVisibility(View.VISIBLE);
        lay_noInternet=findViewById(R.id.lay_noInternet);
        lay_noInternet.setVisibility(View.GONE);
        // Queued before rv is assigned on the next line; this works because Volley callbacks run
        // on the main thread only after InitUI returns, by which time rv has its layout manager.
        Product(Config.ProductUrl);
        rv = findViewById(R.id.rv);
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        lay_back = findViewById(R.id.lay_back);
        lay_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // The back layout is the only view registered with this listener.
        switch (view.getId()) {
            case R.id.lay_back:
                onBackPressed();
                finish();
                break;

        }

    }

    private void Product(String url){
        // A new local list for each call, captured by the listener, so a refresh never appends to
        // the previous result.
        final ArrayList<ProductModel> Allproduct= new ArrayList<>();

        JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // A JSONException ends the loop; products parsed before it are kept
                            // and still shown.
                            for (int i = 0; i < response.length(); i++) {
                                ProductModel product=new ProductModel();
                                JSONObject item = response.getJSONObject(i);
                                // optString without a default yields an empty string for a missing
                                // key; Portofolio instead passes "null" as the default for its
                                // link keys.
                                product.setName(item.optString("name"));
                                product.setDescription(item.optString("description"));
                                product.setImage(item.optString("image"));
                                product.setWebsite(item.optString("website"));
                                product.setApple_store_link(item.optString("apple_store_link"));
                                product.setGoogle_play_link(item.optString("google_play_link"));
                                product.setWindows_store_link(item.optString("windows_store_link"));
                                product.setWebBasedSystem(item.optString("web_based_system"));
                                product.setDesktop_link(item.optString("desktop"));
                                Allproduct.add(product);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Posted once, even for an empty array, so the progress layout always hides.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each response builds a new adapter rather than updating the old
                                // one.
                                productAdapter= new ProductAdaptor(Products.this,Allproduct);
                                rv.setAdapter(productAdapter);
                                lay_progress.setVisibility(View.GONE);
                            }
                        }, 200);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("bd", "Verify Error: " + error.getMessage());
                // No-connection and timeout both show the same message and a refresh action. Other
                // errors show "Server error" with the same refresh.
                if (error instanceof NoConnectionError) {
                    // Showing the offline layout and hiding the progress layout together keeps
                    // only one of the two states visible.
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reverses the error state before queueing a fresh request, so
                                    // the progress layout shows while the retry runs.
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Product(Config.ProductUrl);

                                }
                            })
                            .show();
                }
                else if (error instanceof TimeoutError) {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Product(Config.ProductUrl);

                                }
                            })
                            .show();
                }
                else {
                    lay_noInternet.setVisibility(View.VISIBLE);
                    lay_progress.setVisibility(View.GONE);
                    Snackbar.make(coordinatorLayoutView, "Server error", Snackbar.LENGTH_INDEFINITE)
                            .setAction("refresh", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    lay_progress.setVisibility(View.VISIBLE);
                                    lay_noInternet.setVisibility(View.GONE);
                                    Product(Config.ProductUrl);

                                }
                            })
                            .show();
                }

            }


        });
        // The first attempt waits 6000 ms and the one retry waits 6000 + 6000 × 1.0 = 12000 ms, so
        // onErrorResponse can fire after about 18 seconds, a tenth of the portfolio screen's wait.
        int socketTimeout = 6000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

        request.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(request);
    }
}
