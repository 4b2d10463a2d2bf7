/*
 * Binds each technology in a caller-owned list into a list_technologies row. Each row shows the
 * technology's name and sub-name, and its image loads through Picasso into a circular image view.
 * The adapter reads the list on every bind and count, so the caller must notify it after changing
 * the list.
 */
package com.dorvevio.cubeapp.Adaptor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvevio.cubeapp.Models.TechnologiesModel;
import com.dorvevio.cubeapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TechnologiesAdapter extends
		RecyclerView.Adapter<TechnologiesAdapter.TechnologiesViewHolder> {

	Context context;
	ArrayList<TechnologiesModel> technologies;

	/**
	 * Keeps the caller's list itself, without copying it.
	 */
	public TechnologiesAdapter(Context context, ArrayList<TechnologiesModel> technologies) {
		super();
		this.context = context;
		this.technologies= technologies;
	}

	@Override
	public TechnologiesViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
		// Passing parent supplies the layout params, and false leaves attaching to the
		// RecyclerView.
		View itemLayoutView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_technologies, parent, false);
		return new TechnologiesViewHolder(itemLayoutView);
	}

	@Override
	public void onBindViewHolder(TechnologiesViewHolder holder,
                                 int position) {
		TechnologiesModel thisTechnology= technologies.get(position);

		holder.technologySubName.setText(thisTechnology.getSub_name());
		holder.technologyName.setText(thisTechnology.getName());

		// fit() scales the image to the view's measured size, waiting for layout if needed, and
		// noFade() skips the fade-in.
		Picasso.with(context).load(thisTechnology.getImage())
				.fit().noFade().into(holder.technologyImg);
	}

	@Override
	public int getItemCount() {
		return technologies.size();
	}

	/**
	 * Looks up the three row views once per inflated layout.
	 */
	public class TechnologiesViewHolder extends RecyclerView.ViewHolder {

		private TextView technologyName;
		private TextView technologySubName;
		private CircleImageView technologyImg;

		public TechnologiesViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			technologyName = itemLayoutView
					.findViewById(R.id.technology_name);
			technologySubName = itemLayoutView
					.findViewById(R.id.technologu_subname);
			technologyImg = itemLayoutView
					.findViewById(R.id.technology_image);
		}

	}
}
