/*
 * Shows certificates in a RecyclerView where each row holds two stacked layouts: a main view with
 * name and photo, and a second view that adds a description and a link. Tapping a row flips the
 * checked flag on that row's model; when it becomes checked, every other model is cleared first.
 * The tap then stores the position in Selected_position, passes it to Certificate.rv's
 * smoothScrollToPosition and rebinds every row. On bind, each row shows the second view exactly
 * when its model is checked. The link block is visible unless the link text is the literal string
 * "null", and tapping it opens the link with an ACTION_VIEW intent.
 */
package com.dorvevio.cubeapp.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvevio.cubeapp.Certificate;
import com.dorvevio.cubeapp.Models.CertificateModel;
import com.dorvevio.cubeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {

    /**
     * Written on each row tap with that row's position and starts at -1; being static, it is
     * shared by every instance of this adapter.
     */
    public static int Selected_position = -1;
    /**
     * Kept by reference from the constructor, so the checked flags set by taps are written into
     * the caller's models, and getItemCount follows the list's current size.
     */
    ArrayList<CertificateModel> CertificateList;
    /**
     * Used both for the Picasso image loads and to start the link's view intent.
     */
    Context context;

    public CertificateAdapter(Context context, ArrayList<CertificateModel> CertificateList) {
        this.context = context;
        this.CertificateList = CertificateList;
    }

    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //use my item layout to use it in the recyclerView(listview)
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_certificate, parent, false);

        // this is now the viewHolder for my item/row
        return new CertificateViewHolder(itemLayoutView);
    }

    /**
     * Caches one row's views; mainView and SecondView are the two alternative layouts that the
     * model's checked flag switches between.
     */
    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        private TextView certificateName, certificateName2, certificateLinkText, certificateDescription;
        private LinearLayout certificateLinkLinear;
        private ImageView certificateImage, certificateImage2;
        private RelativeLayout SecondView, mainView;
        private boolean check = false;

        public CertificateViewHolder(View itemView) {
            super(itemView);
            certificateName = itemView.findViewById(R.id.certificate_name1);
            certificateName2 = itemView.findViewById(R.id.certificate_name2);
            certificateDescription = itemView.findViewById(R.id.certificate_body);
            certificateImage = itemView.findViewById(R.id.certificate_photo1);
            certificateImage2 = itemView.findViewById(R.id.certificate_photo2);
            SecondView = itemView.findViewById(R.id.secondView);
            mainView = itemView.findViewById(R.id.mainView);
            certificateLinkText = itemView.findViewById(R.id.certificate_link_text);
            certificateLinkLinear = itemView.findViewById(R.id.certificate_link);

            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TranslateAnimation animation =
                            new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(150);

                    if (check == false) {
                        check = true;

                        //first relative
                        mainView.setVisibility(View.GONE);

                        //second relative
                        SecondView.startAnimation(animation);
                        SecondView.setVisibility(View.VISIBLE);

                    } else {
                        check = false;

                        //second relative
                        SecondView.setVisibility(View.GONE);
                        //first relative
                        mainView.startAnimation(animation);
                        mainView.setVisibility(View.VISIBLE);
                    }
                }

            });
        }
    }

    @Override
    public void onBindViewHolder(CertificateViewHolder holder, final int position) {
        //the certificate at this position
        final CertificateModel thisCertificate = CertificateList.get(position);

        //use my holder to do some changes
        holder.certificateName.setText(thisCertificate.getName());
        // Both layouts get the same name and image, so either one identifies the certificate when
        // it is the one shown.
        holder.certificateName2.setText(thisCertificate.getName());
        holder.certificateDescription.setText(thisCertificate.getDescription());
        holder.certificateLinkText.setText(thisCertificate.getLink());
        //set Image
        Picasso.with(context).load(thisCertificate.getImage()).noFade().into(holder.certificateImage);
        Picasso.with(context).load(thisCertificate.getImage()).noFade().into(holder.certificateImage2);

        // Animations
        // Slides in from one full view width to the right over 150 ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(150);

        // Set on every bind so the listener captures the position this row shows now; a recycled
        // row gets a new listener for its new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the row is unchecked, every model is cleared and only this one is set: with
                // item 0 expanded, tapping item 2 leaves only item 2 checked. If it is checked,
                // only its own flag is cleared, so tapping item 2 again leaves none checked.
                if (!CertificateList.get(position).isChecked()) {
                    for (int i = 0; i < CertificateList.size(); i++) {
                        CertificateList.get(i).setChecked(false);
                    }
                    CertificateList.get(position).setChecked(true);
                } else {
                    CertificateList.get(position).setChecked(false);
                }
                //to know the position of the selected position to call notifyDataSetChanged
                Selected_position = position;
                //to scroll on the selected position to center to animate to notifyDataSetChanged
                Certificate.rv.smoothScrollToPosition(position);
                // Rebinds every row, not just the two whose flags changed, so the previously
                // expanded row collapses too, and each rebound row starts the slide-in on
                // whichever layout it shows.
                notifyDataSetChanged();
            }
        });

        // Runs on every bind, including plain scrolling, so a recycled holder always ends up
        // showing the layout that matches its current model.
        if (CertificateList.get(position).isChecked()==true) {
            //==================== first relative ====================
            holder.mainView.setVisibility(View.GONE);

            //==================== second relative ====================
            holder.SecondView.startAnimation(animation);
            holder.SecondView.setVisibility(View.VISIBLE);
        }

        else if (CertificateList.get(position).isChecked() == false) {
            //==================== second relative ====================
            holder.SecondView.setVisibility(View.GONE);
            //==================== first relative ====================
            holder.mainView.startAnimation(animation);
            holder.mainView.setVisibility(View.VISIBLE);
        }

        // The link block is hidden only when the link equals the text "null"; any other value is
        // shown and parsed as a URI on tap.
        if (!thisCertificate.getLink().equals("null")) {
            holder.certificateLinkLinear.setVisibility(View.VISIBLE);
            holder.certificateLinkLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // thisCertificate is the model captured at bind time, so the tap opens the
                    // link of the item this row currently shows.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(thisCertificate.getLink())));
                }
            });
        } else {
            // Hidden explicitly so that a recycled row that showed a link for an earlier item does
            // not keep it.
            holder.certificateLinkLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return CertificateList.size();
    }

}
