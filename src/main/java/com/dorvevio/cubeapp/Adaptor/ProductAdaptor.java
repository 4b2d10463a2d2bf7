/*
 * Shows products as two-face cards from list_products, each with name, description, image and
 * icons that open store, website, web-system and desktop links. A bind fills both faces and hides
 * icons whose link is the string "null". It then sets every icon's click to launch its link and
 * shows the face that matches the model's checked flag. A card click makes that product the only
 * checked one, or unchecks it. It then stores the position statically, scrolls Products.rv to it
 * and rebinds all rows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvevio.cubeapp.Models.ProductModel;
import com.dorvevio.cubeapp.Products;
import com.dorvevio.cubeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductAdaptor extends
        RecyclerView.Adapter<ProductAdaptor.ProductViewHolder> {

    Context context;
    /**
     * Not assigned in this class, so it keeps the int default 0 and the visibility block in
     * onBindViewHolder runs on every bind.
     */
    int type;
    /**
     * Static and shared by all instances of this adapter, apart from PortfolioAdapter's field of
     * the same name. It stays -1 until a card is clicked.
     */
    public static int Selected_position=-1;
    ArrayList<ProductModel> productsApps;

    /**
     * Holds the caller's list itself; changes to it appear after a notify call.
     */
    public ProductAdaptor(Context context,
                          ArrayList<ProductModel> productsApps) {
        super();
        this.context = context;
        this.productsApps = productsApps;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        // Passing parent gives the row its layout params, and false leaves attaching to the
        // RecyclerView.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_products, parent, false);
        return new ProductViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder,
                                 final int position) {
        // Final so the listeners below can capture this product.
        final ProductModel thisProduct = productsApps.get(position);

        holder.productName.setText(thisProduct.getName());
        holder.productName2.setText(thisProduct.getName());
        holder.productDescription.setText(thisProduct
                .getDescription());

        // Both faces show the same image, so switching faces needs no reload.
        Picasso.with(context).load(thisProduct.getImage()).noFade()
                .into(holder.productImage);
        Picasso.with(context).load(thisProduct.getImage()).noFade()
                .into(holder.productImage2);

        // Visibility is set on every bind because a recycled holder keeps the last row's state.
        // Example: a google link of "null" hides that icon even if the previous product showed it.
        if (type == 0) {

            if(thisProduct.getGoogle_play_link().equals("null"))
                holder.googleLink.setVisibility(View.GONE);
            else
                holder.googleLink.setVisibility(View.VISIBLE);


            if(thisProduct.getApple_store_link().equals("null"))
                holder.appStoreLink.setVisibility(View.GONE);
            else
                holder.appStoreLink.setVisibility(View.VISIBLE);

            if(thisProduct.getWebsite().equals("null"))
                holder.webSiteLink.setVisibility(View.GONE);
            else
                holder.webSiteLink.setVisibility(View.VISIBLE);


            if(thisProduct.getWebBasedSystem().equals("null"))
                holder.webBasedLink.setVisibility(View.GONE);
            else
                holder.webBasedLink.setVisibility(View.VISIBLE);

            if(thisProduct.getWindows_store_link().equals("null"))
                holder.windowsStoreLink.setVisibility(View.GONE);
            else
                holder.windowsStoreLink.setVisibility(View.VISIBLE);

            if(thisProduct.getDesktop_link().equals("null"))
                holder.desktopLink.setVisibility(View.GONE);
            else
                holder.desktopLink.setVisibility(View.VISIBLE);
        }

        // Listeners are set for every icon, even hidden ones. A GONE view takes no clicks, so only
        // shown icons can launch.
        holder.googleLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW passes the parsed URI to whatever installed app handles it, such as
                // a browser or store.
                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(thisProduct.getGoogle_play_link())));
            }
        });

        holder.appStoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(thisProduct.getApple_store_link())));
            }
        });

        holder.webSiteLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(thisProduct.getWebsite())));
            }
        });

        holder.webBasedLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(thisProduct.getWebBasedSystem())));
            }
        });


        holder.windowsStoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(thisProduct.getWindows_store_link())));
            }
        });


        holder.desktopLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(thisProduct.getDesktop_link())));
            }
        });


        // Starts one full view width to the right and settles at 0 over 150 ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        animation.setDuration(150);
        // Replaces the holder's toggle listener. Example: with product 0 checked, clicking product
        // 3 clears all flags and checks 3; clicking 3 again leaves nothing checked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!productsApps.get(position).isChecked()) {
                    for (int i = 0; i < productsApps.size(); i++) {
                        productsApps.get(i).setChecked(false);
                    }
                    productsApps.get(position).setChecked(true);
                } else {
                    productsApps.get(position).setChecked(false);
                }
                // Set on both checks and unchecks.
                Selected_position = position;
                Products.rv.smoothScrollToPosition(position);
                // Rebinds every row, so the card that was checked before returns to its main face.
                // Each visible row replays the slide-in.
                notifyDataSetChanged();
            }
        });

        // The else-if test is the plain negation, so exactly one face is shown.
        if (productsApps.get(position).isChecked()) {
            holder.mainView.setVisibility(View.GONE);
            holder.SecondView.startAnimation(animation);
            holder.SecondView.setVisibility(View.VISIBLE);

        } else if (!productsApps.get(position)
                .isChecked()) {
            holder.SecondView.setVisibility(View.GONE);
            holder.mainView.startAnimation(animation);
            holder.mainView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return productsApps.size();
    }

    /**
     * Caches each row's views once per inflated layout for reuse across binds.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holder-local face state, separate from the model's checked flag, read only by the
         * listener below.
         */
        private boolean check = false;
        private TextView productName;
        private TextView productName2;
        private TextView productDescription;
        private ImageView productImage;
        private ImageView productImage2;
        private ImageView googleLink;
        private ImageView appStoreLink;
        private ImageView desktopLink;
        private ImageView webSiteLink;
        private ImageView webBasedLink;
        private ImageView windowsStoreLink;
        private RelativeLayout SecondView;
        private RelativeLayout mainView;

        public ProductViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            productName = itemLayoutView
                    .findViewById(R.id.product_name1);
            productName2 = itemLayoutView
                    .findViewById(R.id.product_name2);
            productDescription = itemLayoutView
                    .findViewById(R.id.product_body);
            googleLink = itemLayoutView
                    .findViewById(R.id.product_googlePlay_link);
            appStoreLink = itemLayoutView
                    .findViewById(R.id.product_appStore_link);
            webSiteLink = itemLayoutView
                    .findViewById(R.id.product_website_link);
            webBasedLink = itemLayoutView
                    .findViewById(R.id.product_webbasedSystem_link);
            windowsStoreLink = itemLayoutView
                    .findViewById(R.id.product_windows_phone_link);
            desktopLink = itemLayoutView
                    .findViewById(R.id.product_desktop_link);
            productImage = itemLayoutView
                    .findViewById(R.id.product_photo1);
            productImage2 = itemLayoutView
                    .findViewById(R.id.product_photo2);
            SecondView = itemLayoutView
                    .findViewById(R.id.secondView);
            mainView = itemLayoutView
                    .findViewById(R.id.mainView);

            // The next bind replaces this listener with the adapter's selection listener.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Animation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);

                    animation.setDuration(150);

                    // The first click reveals the second face and the next click restores the main
                    // face, each sliding in over 150 ms.
                    if (check == false) {
                        check = true;
                        mainView.setVisibility(View.GONE);
                        SecondView.startAnimation(animation);
                        SecondView.setVisibility(View.VISIBLE);
                    } else {
                        check = false;
                        SecondView.setVisibility(View.GONE);
                        mainView.startAnimation(animation);
                        mainView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }
}
