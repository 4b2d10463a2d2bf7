/*
 * Lists certificates fetched as a JSON array from Config.CertificateUrl through Volley. InitUI
 * shows a progress layout and starts the request. On success, each element becomes a
 * CertificateModel, and 200 ms later a new CertificateAdapter is set on the RecyclerView and
 * progress is hidden. On failure, progress is replaced by the no-internet layout and an indefinite
 * Snackbar, whose refresh action restores progress and runs the same request again. There is no
 * other entry point: every load or reload goes through the method named Certificate.
 */
package com.dorvevio.cubeapp;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import com.dorvevio.cubeapp.Adaptor.CertificateAdapter;
import com.dorvevio.cubeapp.Models.CertificateModel;
import com.dorvevio.cubeapp.app.AppController;
import com.dorvevio.cubeapp.config.Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Certificate extends AppCompatActivity implements View.OnClickListener{
    View coordinatorLayoutView;
    private CertificateAdapter certificateAdapter;
    /**
     * The field is static and public, so a single reference is shared by every instance of this
     * activity. Each InitUI call overwrites it with the view from its own layout.
     */
    public static RecyclerView rv;
    private LinearLayout lay_back;
    private Toolbar lay_title_bar;
    private TextView titleCertificate;
    private Window window;
    private LinearLayout lay_noInternet, lay_progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        InitUI();
    }

    private  void  InitUI(){
        coordinatorLayoutView = findViewById(R.id.cordinate_layout);
        lay_title_bar=findViewById(R.id.title_bar);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                lay_title_bar.setBackground(getDrawable(R.color.certificate_background));
            }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                lay_title_bar.setBackground(getResources().getDrawable(R.color.certificate_background));
            }
        }

        //Title bar text
        titleCertificate =findViewById(R.id.tv_topbar);
        titleCertificate.setText(R.string.certificates);

        //change color of status bar to be same of title bar
        window = this.getWindow();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(getResources().getColor(R.color.certificates_status_bar));
        }

        lay_progress=findViewById(R.id.lay_progress);
        // Progress starts visible. The success runnable and every error branch are the places that
        // hide it again.
        lay_progress.setVisibility(View.VISIBLE);

        lay_noInternet=findViewById(R.id.lay_noInternet);
        // Starts hidden. It appears only after a failed request and disappears again when refresh
        // is tapped.
        lay_noInternet.setVisibility(View.GONE);

        // The request is sent before rv is looked up. Volley delivers responses on the main
        // thread, so no callback can run until InitUI has returned, and rv is assigned by then.
        // The adapter is also set only after a 200 ms post.
        Certificate(Config.CertificateUrl);

        rv=findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));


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

            default:
                break;

        }
    }

    /**
     * Builds a GET JsonArrayRequest, attaches the retry policy and queues it on the shared
     * AppController queue. Parsing and error display happen later in the callbacks.
     */
    private void Certificate(String url) {
        // A fresh list is created on each call, so a refresh after a failure starts from an empty
        // list instead of adding to an earlier result.
        final ArrayList<CertificateModel> AllCertificate = new ArrayList<CertificateModel>();

        JsonArrayRequest request = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // An empty array skips the loop, and the adapter is then given an
                            // empty list.
                            for (int i = 0; i < response.length(); i++) {
                                CertificateModel certificate = new CertificateModel();
                                // getJSONObject throws if an element is not an object. The catch
                                // below ends the loop there, and the certificates already parsed
                                // are still shown.
                                JSONObject item = response.getJSONObject(i);

                                // optString yields "" for a missing key. A missing link reads as
                                // "null", the text that hides the link row.
                                certificate.setName(item.optString("name"));
                                certificate.setImage(item.optString("image"));
                                certificate.setDescription(item.optString("description"));
                                certificate.setLink(item.optString("link", "null"));
                                AllCertificate.add(certificate);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Posted once, even for an empty array, so progress always hides.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Each successful load creates a new adapter and replaces any
                                // adapter set earlier.
                                certificateAdapter = new CertificateAdapter(Certificate.this,AllCertificate);
                                rv.setAdapter(certificateAdapter);
                                lay_progress.setVisibility(View.GONE);
                            }
                        },200);
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error Log :","Verify Error: " + error.getMessage());
                        // A connection failure and a timeout show the same message, and any other
                        // VolleyError shows the server message. All three branches offer the same
                        // refresh action.
                        if (error instanceof NoConnectionError){
                            //showing internet error
                            lay_noInternet.setVisibility(View.VISIBLE);
                            lay_progress.setVisibility(View.GONE);
                            Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("refresh", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Reverses the error state before calling Certificate
                                            // again, so progress stays visible until that new
                                            // request ends in one of the callbacks above.
                                            lay_progress.setVisibility(View.VISIBLE);
                                            lay_noInternet.setVisibility(View.GONE);
                                            Certificate(Config.CertificateUrl);
                                        }
                                    }).show();
                        }else if (error instanceof TimeoutError){
                            lay_noInternet.setVisibility(View.VISIBLE);
                            lay_progress.setVisibility(View.GONE);
                            Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("refresh", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            lay_progress.setVisibility(View.VISIBLE);
                                            lay_noInternet.setVisibility(View.GONE);
                                            Certificate(Config.CertificateUrl);
                                        }
                                    }).show();
                        }else {
                            lay_noInternet.setVisibility(View.VISIBLE);
                            lay_progress.setVisibility(View.GONE);
                            Snackbar.make(coordinatorLayoutView, "Server error", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("refresh", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            lay_progress.setVisibility(View.VISIBLE);
                                            lay_noInternet.setVisibility(View.GONE);
                                            Certificate(Config.CertificateUrl);
                                        }
                                    }).show();
                        }
                    }
                });

        // With Volley's DefaultRetryPolicy, the first attempt waits 6000 ms and the single retry
        // grows the timeout by 6000 × 1, to 12000 ms. A request that gets no response therefore
        // fails after roughly 18 seconds.
        int socketTimeout = 6000;//6 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }


}
