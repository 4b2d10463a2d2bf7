/*
 * Binds a list of people to rows that show a name, a job title and a round photo, with no click
 * handling. Each bind writes all three views from the model at that position, so a recycled row is
 * overwritten by its new item.
 */
package com.dorvevio.cubeapp.Adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvevio.cubeapp.Models.CubianModel;
import com.dorvevio.cubeapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CubiansAdaptor extends RecyclerView.Adapter<CubiansAdaptor.CubianViewHolder> {

    /**
     * Held by reference; getItemCount reads its current size, so changes made to the list appear
     * only after the adapter is notified.
     */
    ArrayList<CubianModel> cubians;
    Context context;

    public CubiansAdaptor(Context context, ArrayList<CubianModel> cubians){
        this.context = context;
        this.cubians = cubians;
    }

    @Override
    public CubianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //use my item layout to use it in the recyclerView(listview)
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cubian, parent, false);

        // this is now the viewHolder for my item/row
        return new CubianViewHolder(itemLayoutView);
    }

    public class CubianViewHolder extends RecyclerView.ViewHolder{
        private TextView cubian_name,  cubian_title;
        private CircleImageView cubian_Img;

        public CubianViewHolder(View itemView) {
            super(itemView);
            cubian_name = itemView.findViewById(R.id.cubian_name);
            cubian_title = itemView.findViewById(R.id.cubian_job_title);
            cubian_Img = itemView.findViewById(R.id.cubian_image);
        }
    }

    @Override
    public void onBindViewHolder(CubianViewHolder holder, int position) {
        CubianModel thisCubian = cubians.get(position);


        //use my holder to do some changes
        holder.cubian_title.setText(thisCubian.getTitle());
        holder.cubian_name.setText(thisCubian.getName());


        // Picasso decodes the photo at 160 by 160 pixels before it goes into the circular view,
        // which keeps each row's bitmap small; noFade draws it without the default fade-in.
        Picasso.with(context).load(thisCubian.getImage())
                .resize(160,160)
                .noFade()
                .into(holder.cubian_Img);
    }

    @Override
    public int getItemCount() {
        return cubians.size();
    }
}
