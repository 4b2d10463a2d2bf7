/*
 * Binds a list of testimonial models to recycler rows. onCreateViewHolder inflates the
 * list_testimonial row, and the holder finds its three text views and circular image once per row.
 * onBindViewHolder then fills those views from the model at each position. The adapter keeps the
 * context and list it is given, and the row count is read from that list on every call.
 */
package com.dorvevio.cubeapp.Adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvevio.cubeapp.Models.TestimonialModel;
import com.dorvevio.cubeapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimoniesViewHolder> {

    /**
     * Passed to Picasso each time a row's image loads.
     */
    Context context;
    /**
     * Stored by reference as passed in, so its current size is always the row count.
     */
    ArrayList<TestimonialModel> testimonies;

    public TestimonialAdapter(Context context , ArrayList<TestimonialModel> testimonies) {
        this.context = context;
        this.testimonies = testimonies;
    }

    @Override
    public TestimoniesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets its layout params, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_testimonial, parent, false);
        return new TestimoniesViewHolder(itemLayoutView);
    }


    @Override
    public void onBindViewHolder(TestimoniesViewHolder holder, int position) {
        TestimonialModel thisTestimony =testimonies.get(position);
        holder.testimonyName.setText(thisTestimony.getTestimonialName());
        holder.testimonyJobTitle.setText(thisTestimony.getTestimonialJobTitle());
        holder.testimonyInfo.setText(thisTestimony.getTestimonialInfo());
        // Each image is resized to 160 by 160 pixels, cropped from the centre to fill that square,
        // and set without Picasso's fade-in.
        Picasso.with(context).load(thisTestimony.getTestimonialImage())
                .resize(160, 160)
                .centerCrop()
                .noFade()
                .into(holder.testimonyImg);
    }

    @Override
    public int getItemCount() {
        return testimonies.size();
    }

    public class TestimoniesViewHolder extends RecyclerView.ViewHolder {
        private TextView testimonyName, testimonyJobTitle, testimonyInfo;
        private CircleImageView testimonyImg;
        public TestimoniesViewHolder(View itemView) {
            super(itemView);
            testimonyName = itemView.findViewById(R.id.testimonial_name);
            testimonyJobTitle = itemView.findViewById(R.id.testimonial_job_title);
            testimonyInfo = itemView.findViewById(R.id.testimonial_info);
            testimonyImg = itemView.findViewById(R.id.testimonial_image);
        }
    }



}
