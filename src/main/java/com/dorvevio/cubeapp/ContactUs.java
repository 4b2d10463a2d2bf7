/*
 * Offers a contact screen. It opens social and web links from string resources with ACTION_VIEW,
 * starts an email chooser, places a phone call only when CALL_PHONE is granted, and submits a
 * four-field form. On send, validation marks every bad field, and only when all pass is a progress
 * dialog shown and ContactUS called. ContactUS POSTs the values as form parameters through the
 * shared Volley queue. On success the fields are cleared and, after 200 ms, the dialog closes with
 * a toast. On error the dialog closes and a Snackbar explains the failure.
 */
package com.dorvevio.cubeapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorvevio.cubeapp.app.AppController;
import com.dorvevio.cubeapp.components.CustomProgreesDialog;
import com.dorvevio.cubeapp.components.Toaster;
import com.dorvevio.cubeapp.config.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUs extends AppCompatActivity implements View.OnClickListener{


    View coordinatorLayoutView;
    private LinearLayout contactFacebook, contactTwitter,contactLinkedin;
    private LinearLayout callUs,sendToUs,ourWeb;
    private LinearLayout lay_back;
    private Button send;
    private EditText fullName, phoneNumber, email, message;
    private Toolbar lay_title_bar;
    private TextView titleContactUs;
    private Window window;
    /**
     * Used for the success toast and for the Snackbar refresh action in the error paths.
     */
    public Toaster toaster = new Toaster();
    /**
     * Assigned a new dialog on every valid send. The response callbacks dismiss whichever dialog
     * this field refers to when they run.
     */
    public CustomProgreesDialog progreesDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        InitUI();
    }
    private  void  InitUI(){
        coordinatorLayoutView=findViewById(R.id.cordinate_layout);
        lay_title_bar=findViewById(R.id.title_bar);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                lay_title_bar.setBackground(getDrawable(R.color.contact_background));
            }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                lay_title_bar.setBackground(getResources().getDrawable(R.color.contact_background));
            }
        }

        //Title bar text
        titleContactUs=findViewById(R.id.tv_topbar);
        titleContactUs.setText(R.string.contactUs);

        //change color of status bar to be same of title bar
        window = this.getWindow();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(getResources().getColor(R.color.contact_status_bar));
        }

        //contact Data
        fullName=findViewById(R.id.fullName_edit);
        phoneNumber=findViewById(R.id.phoneNumber_edit);
        email=findViewById(R.id.email_edit);
        message=findViewById(R.id.message_edit);

        //Get Layout from xml
        contactFacebook=findViewById(R.id.contact_facebook_text);
        contactFacebook.setOnClickListener(this);
        contactTwitter=findViewById(R.id.contact_twitter_text);
        contactTwitter.setOnClickListener(this);
        contactLinkedin=findViewById(R.id.contact_linkedin_text);
        contactLinkedin.setOnClickListener(this);
        callUs=findViewById(R.id.telephone);
        callUs.setOnClickListener(this);
        sendToUs=findViewById(R.id.goToEmail);
        sendToUs.setOnClickListener(this);
        ourWeb=findViewById(R.id.goToWeb);
        ourWeb.setOnClickListener(this);
        send=findViewById(R.id.send_buttton);
        send.setOnClickListener(this);
        lay_back = findViewById(R.id.lay_back);
        lay_back.setOnClickListener(this);



    }

    @Override
    public void onClick(View view) {

        // One listener serves every clickable view, and the branch is chosen by view id. Unknown
        // ids fall through to default and do nothing.
        switch (view.getId()){
            case R.id.contact_facebook_text:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.connect_via_facebook))));
                break;
            case R.id.contact_twitter_text:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.connect_via_Twitter))));
                break;
            case R.id.contact_linkedin_text:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.connect_via_LinkedIn))));
                break;
            case R.id.goToEmail:
                String Email[]={"info@company.example"};
                // ACTION_SEND with type text/plain and EXTRA_EMAIL given as a String array
                // pre-fills the recipient. createChooser shows the app picker on every tap.
                Intent emailIntent=new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,Email);
                startActivity(Intent.createChooser(emailIntent,"Send mail..."));
                break;
            case R.id.goToWeb:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.our_website))));
                break;
            case R.id.telephone:
                String ourPhone = "00200000000000";

                // ACTION_CALL dials without a confirmation step, which is why CALL_PHONE must be
                // granted before startActivity is reached below. trim removes surrounding
                // whitespace before the tel: scheme is prefixed.
                String uri = "tel:" + ourPhone.trim();
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // displaying the toast

                    Toast.makeText(this,"accept permission first",Toast.LENGTH_SHORT).show();
                    // Leaves onClick before startActivity. This branch shows a toast and asks for
                    // the permission, so the next tap can place the call.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                    return;
                }

                startActivity(intent);
                break;
            case R.id.send_buttton:
                // validation runs before anything is shown or sent. If it returns false, the only
                // effect is the field error messages.
                if (validation())
                {
                    // The dialog is shown before the request is queued, so it covers the whole
                    // network wait, including retries.
                    progreesDialog = new CustomProgreesDialog(this, " Sending ......");
                    progreesDialog.show();
                    // The text values are read once here, in the order name, email, phone,
                    // message. That is ContactUS's parameter order, and swapping them would send
                    // values under the wrong keys.
                    ContactUS(Config.ContactUs,
                    fullName.getText().toString(),
                    email.getText().toString(),
                    phoneNumber.getText().toString(),
                    message.getText().toString());
                }

                break;
            case R.id.lay_back:
                onBackPressed();
                finish();
                break;

            default:
                break;

        }
    }

   

    /**
     * Sends a form-encoded POST whose body comes from getParams. The values are captured as final
     * parameters, so edits made to the fields while a send is in progress do not change the
     * payload.
     */
    private void ContactUS(String url, final String fullname, final String emails, final String PhoneNumber,final String messages) {


        // prepare the Request
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Fields are cleared only in this success path, before the delayed dismiss
                        // and toast.
                        fullName.setText("");
                        phoneNumber.setText("");
                        email.setText("");
                        message.setText("");
                        // The dialog closes and the toast appears 200 ms after the response
                        // arrives, not at once.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progreesDialog.dismiss();
                                toaster.makeToast(ContactUs.this,"Sent Successfully");
                            }
                        }, 200);
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("bd", "Verify Error: " + error.getMessage());
                        // For connection and timeout errors the dialog closes after 500 ms; for
                        // any other error it closes at once with "Server error". The Snackbar
                        // action only shows a toast, and the form keeps its text because fields
                        // are cleared only on success.
                        if (error instanceof NoConnectionError){
                            //showing internet error
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    progreesDialog.dismiss();
                                    Snackbar.make(coordinatorLayoutView, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                                            .setAction("refresh", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    toaster.makeToast(ContactUs.this,"Done ");
                                                }
                                            }).show();
                                }
                            };
                            handler.postDelayed(r, 500);

                        }else if (error instanceof TimeoutError){
                            //showing slow Speed error
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    progreesDialog.dismiss();
                                    Snackbar.make(coordinatorLayoutView, "Your internet connection is to slow.", Snackbar.LENGTH_INDEFINITE)
                                            .setAction("refresh", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    toaster.makeToast(ContactUs.this,"Done ");

                                                }
                                            }).show();

                                }
                            };

                            handler.postDelayed(r, 500);

                        }else {
                            // For server errors the Snackbar is short-lived and has no action,
                            // unlike the two delayed branches above.
                            progreesDialog.dismiss();
                            Snackbar.make(coordinatorLayoutView, "Server error", Snackbar.LENGTH_LONG).show();
                        }
                        // Logged for every error, after whichever branch ran.
                        Log.d("Error:", "ele than every thing");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The keys are the field names the endpoint receives. The values come from the
                // captured parameters, not from re-reading the EditTexts.
                Map<String, String> params = new HashMap<String, String>();
                params.put("full_name", fullname);
                params.put("email", emails);
                params.put("message", messages);
                params.put("phone_number", PhoneNumber);
                return params;
            }
        };

        // DefaultRetryPolicy gives 60000 ms for the first attempt and, with one retry and
        // multiplier 1, 120000 ms for the second. The dialog can therefore stay up for about three
        // minutes before the error callback runs.
        int socketTimeout = 60000;//60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Every check runs with no early return, so all invalid fields get their errors at once, and
     * the result is false if any of them failed.
     */
    public boolean validation() {

        boolean validate = true;
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        // The matcher is built up front, but matches() is evaluated only when the email field is
        // non-empty.
        matcher = pattern.matcher(email.getText().toString());

        // every empty or invalid field gets its own error
        if (fullName.getText().toString().equals("")) {
            fullName.setError(getResources().getString(R.string.full_name_error));
            validate = false;
        }
        if (message.getText().toString().equals("")) {
            message.setError(getResources().getString(R.string.message_name_error));
            validate = false;
        }
        if (phoneNumber.getText().toString().equals("")) {
            phoneNumber.setError(getResources().getString(R.string.phone_number_error));
            validate = false;
        }

        // An empty email gets only the empty-field error. The format error is used only for
        // non-empty text that fails the pattern.
        if (email.getText().toString().equals("")) {
            email.setError(getResources().getString(R.string.email_error_empty));
            validate = false;
        } else if (!matcher.matches()) {
            email.setError(getResources().getString(R.string.email_error_check));
            validate = false;
        }

        return validate;
    }
}
