/*
 * Shows a long-duration toast built from the custom toast_view layout, taking the message either
 * as a string resource id or as plain text. Both overloads inflate a fresh view and Toast on every
 * call and keep no reference, so earlier toasts cannot be cancelled from here.
 */
package com.dorvevio.cubeapp.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevio.cubeapp.R;

public class Toaster {

    public void makeToast( Context mContext, int string_id) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_view, null);
        TextView tv_toast = layout.findViewById(R.id.toast);
        Toast toast = new Toast(mContext);
        // Resolves the id through the context's resources, and an id with no string resource
        // throws Resources.NotFoundException.
        tv_toast.setText(mContext.getResources().getString(string_id));
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void makeToast( Context mContext, String message) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_view, null);
        TextView tv_toast = layout.findViewById(R.id.toast);
        Toast toast = new Toast(mContext);
        tv_toast.setText(message);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
