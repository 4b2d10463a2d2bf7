/*
 * Shows a borderless progress dialog whose message is fixed when the dialog is built. The
 * constructor stores the text, and onCreate, which runs on the first show, puts it into the
 * layout's TextView. Changing the public text field after that does not update the view.
 */
package com.dorvevio.cubeapp.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorvevio.cubeapp.R;

public class CustomProgreesDialog extends Dialog implements
        View.OnClickListener {
    public String text = null;
    private TextView progressText;

    public CustomProgreesDialog(Context context,  String text ) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.progess_dialog);
        // A transparent window lets only the layout's own background show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);

        progressText = findViewById(R.id.progresstextcustom);
        progressText.setText(text);

    }

    @Override
    public void onClick(View v) {}


    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }
}
