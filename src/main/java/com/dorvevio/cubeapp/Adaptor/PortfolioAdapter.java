/*
 * Shows portfolio applications as two-face cards from list_portfolio, each with name, description,
 * image and icons that open the application's store and web links. Each bind fills both faces,
 * shows only the icons whose link is not the string "null", wires the card click, then shows the
 * face that matches the model's checked flag. A card click makes that item the only checked one,
 * or unchecks it. It then records the position in a static field, scrolls the five portfolio
 * fragments' static lists to it and rebinds every row. With type 0, each bind also shows one badge
 * per application kind flagged "1".
 */
package com.dorvevio.cubeapp.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvevio.cubeapp.Fragments.PortfoliFragmentApplication;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentCloud;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentDigitalMarkting;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentMobile;
import com.dorvevio.cubeapp.Fragments.PortfoliFragmentWebsite;
import com.dorvevio.cubeapp.Models.AplicationModel;
import com.dorvevio.cubeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PortfolioAdapter extends
        RecyclerView.Adapter<PortfolioAdapter.PortfolioViewHolder> {

    Context context;
    /**
     * Chooses the row style: 0 turns on the app-type badges in onBindViewHolder; any other value
     * leaves the badges as inflated or as a recycled row left them.
     */
    int type;
    /**
     * Static, so all instances share it. It stays -1 until the first card click, then holds the
     * last clicked position, even when that click unchecked the card.
     */
    public static int Selected_position=-1;
    ArrayList<AplicationModel> AllApplication;

    /**
     * Keeps the caller's list itself; the adapter reads it on every bind, so edits to it show
     * after a notify call.
     */
    public PortfolioAdapter(Context context, ArrayList<AplicationModel> allApplication, int type) {
        super();
        this.context = context;
        AllApplication = allApplication;
        this.type=type;
    }

    @Override
    public PortfolioViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        // Passing parent supplies the layout params, and false leaves attaching the row to the
        // RecyclerView.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_portfolio, parent, false);
        return new PortfolioViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final PortfolioViewHolder holder,
                                 final int position) {
        // Final so the link and card listeners below can capture this item.
        final AplicationModel thisApplication = AllApplication.get(position);

        holder.productName.setText(thisApplication.getName());
        holder.productName2.setText(thisApplication.getName());
        holder.productDescription.setText(thisApplication.getDescription());

        // Both faces get the same image, so switching faces needs no new load.
        Picasso.with(context).load(thisApplication.getImage()).noFade()
                .into(holder.productImage);
        Picasso.with(context).load(thisApplication.getImage()).noFade()
                .into(holder.productImage2);

        // The string "null" marks a missing link; recycled views may have hidden the icon before
        if(!thisApplication.getGoogle_play_link().equals("null")) {
            // A listener is set only when the link exists; a GONE icon takes no clicks, so a
            // listener left from a recycled row is never reached.
            holder.googleLink.setVisibility(View.VISIBLE);

            holder.googleLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ACTION_VIEW hands the parsed URI to whatever installed app handles it, such
                    // as a browser or store app.
                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(thisApplication.getGoogle_play_link())));
                }
            });
        }
        else
            holder.googleLink.setVisibility(View.GONE);


        if(!thisApplication.getApple_store_link().equals("null")) {
            holder.appStoreLink.setVisibility(View.VISIBLE);

            holder.appStoreLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(thisApplication.getApple_store_link())));
                }
            });
        }
        else
            holder.appStoreLink.setVisibility(View.GONE);


        if(!thisApplication.getWindows_store_link().equals("null")) {
            holder.windowsStoreLink.setVisibility(View.VISIBLE);

            holder.windowsStoreLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(thisApplication.getWindows_store_link())));
                }
            });
        }
        else
            holder.windowsStoreLink.setVisibility(View.GONE);

        if(!thisApplication.getWebBased_links().equals("null")) {
            holder.webBasedSystemLink.setVisibility(View.VISIBLE);

            holder.webBasedSystemLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(thisApplication.getWebBased_links())));
                }
            });
        }
        else
            holder.webBasedSystemLink.setVisibility(View.GONE);
        if(!thisApplication.getWebsite_links().equals("null")) {
            holder.webSiteLink.setVisibility(View.VISIBLE);

            holder.webSiteLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(thisApplication.getWebsite_links())));
                }
            });
        }
        else
            holder.webSiteLink.setVisibility(View.GONE);
        // The desktopLink icon opens the digital-marketing link.
        if(!thisApplication.getDigitalMarketing_links().equals("null")) {
            holder.desktopLink.setVisibility(View.VISIBLE);

            holder.desktopLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(thisApplication.getDigitalMarketing_links())));
                }
            });
        }
        else
            holder.desktopLink.setVisibility(View.GONE);
        // Single-select toggle. Example: rows 0 to 3 with row 1 checked; clicking row 2 clears all
        // four flags and checks row 2. Clicking row 2 again unchecks it, leaving no row checked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!AllApplication.get(position).isChecked()) {
                    for (int i = 0; i < AllApplication.size(); i++) {
                        AllApplication.get(i).setChecked(false);
                    }
                    AllApplication.get(position).setChecked(true);
                } else {
                    AllApplication.get(position).setChecked(false);
                }
                // Set on both checks and unchecks, so it does not prove that the row is still
                // checked.
                Selected_position = position;
                // Each portfolio fragment's static list scrolls to the same index, whichever
                // fragment hosts this adapter.
                PortfoliFragmentApplication.rv.smoothScrollToPosition(position);
                PortfoliFragmentWebsite.rv.smoothScrollToPosition(position);
                PortfoliFragmentCloud.rv.smoothScrollToPosition(position);
                PortfoliFragmentMobile.rv.smoothScrollToPosition(position);
                PortfoliFragmentDigitalMarkting.rv.smoothScrollToPosition(position);
                // Rebinding every row lets the card that was checked before flip back to its main
                // face. The bind code also replays the slide on each visible row.
                notifyDataSetChanged();
            }
        });

        // The listener above replaces the holder's, so the face shown slides in here, from one
        // full view width to the right over 150 ms.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(150);
        // The else-if test is just the negation, so exactly one branch runs and one face is shown.
        if (AllApplication.get(position).isChecked()) {
            holder.mainView.setVisibility(View.GONE);
            holder.SecondView.startAnimation(animation);
            holder.SecondView.setVisibility(View.VISIBLE);

        } else if (!AllApplication.get(position)
                .isChecked()) {
            holder.SecondView.setVisibility(View.GONE);
            holder.mainView.startAnimation(animation);
            holder.mainView.setVisibility(View.VISIBLE);
        }

        // Each kind flag is compared with the string "1". Example: mobile "1" and website "0" show
        // the mobile badge and hide the web badge.
        if(type==0) {
            if (AllApplication.get(position).getMobile_type().equals("1")) {
                holder.app_type_mobile.setVisibility(View.VISIBLE);
                // Logged at error level each time a badge is shown.
                Log.e("type:", "mobile");
            } else
                holder.app_type_mobile.setVisibility(View.GONE);

            if (AllApplication.get(position).getWebsite_type().equals("1")) {
                holder.app_type_web.setVisibility(View.VISIBLE);
                Log.e("type:", "website");

            } else
                holder.app_type_web.setVisibility(View.GONE);

            if (AllApplication.get(position).getWebBased_type().equals("1")){
                holder.app_type_cloud.setVisibility(View.VISIBLE);
                Log.e("type:", "cloud");
            }
            else
                holder.app_type_cloud.setVisibility(View.GONE);

            if (AllApplication.get(position).getDigitalMarketing_type().equals("1")) {
                holder.app_type_descktop.setVisibility(View.VISIBLE);
                Log.e("type:", "desktop");

            }
            else
                holder.app_type_descktop.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return AllApplication.size();
    }

    /**
     * Caches the row's views once per inflated layout, so binds skip repeated findViewById calls.
     */
    public class PortfolioViewHolder extends RecyclerView.ViewHolder {

        /**
         * Local to the holder, not tied to the model's checked flag, and read only by the holder's
         * own click listener.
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
        private ImageView webBasedSystemLink;
        private ImageView windowsStoreLink;
        private ImageView app_type_mobile, app_type_descktop, app_type_cloud, app_type_web;
        private LinearLayout app_type;
        private LinearLayout SecondView;
        private RelativeLayout mainView;

        public PortfolioViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            productName = itemLayoutView
                    .findViewById(R.id.product_name1);
            productName2 = itemLayoutView
                    .findViewById(R.id.product_name2);
            productDescription = itemLayoutView
                    .findViewById(R.id.product_body);
            googleLink = itemLayoutView
                    .findViewById(R.id.googlePlay_link);
            appStoreLink = itemLayoutView
                    .findViewById(R.id.appStore_link);
            desktopLink = itemLayoutView
                    .findViewById(R.id.desktop_link);
            webSiteLink = itemLayoutView
                    .findViewById(R.id.website_link);
            webBasedSystemLink = itemLayoutView
                    .findViewById(R.id.webbasedSystem_link);
            windowsStoreLink = itemLayoutView
                    .findViewById(R.id.windows_phone_link);
            productImage = itemLayoutView
                    .findViewById(R.id.product_photo1);
            productImage2 = itemLayoutView
                    .findViewById(R.id.product_photo2);
            SecondView = itemLayoutView
                    .findViewById(R.id.secondView);
            mainView = itemLayoutView
                    .findViewById(R.id.mainView);

            app_type = itemLayoutView
                    .findViewById(R.id.app_type);

            app_type_cloud = itemLayoutView
                    .findViewById(R.id.app_type_cloud);

            app_type_descktop = itemLayoutView
                    .findViewById(R.id.app_type_desckop);

            app_type_mobile = itemLayoutView
                    .findViewById(R.id.app_type_mobile);

            app_type_web = itemLayoutView
                    .findViewById(R.id.app_type_web);

            // Sets the holder's toggle listener. Each bind replaces it with the adapter's
            // selection listener.
            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Animation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);

                    animation.setDuration(150);

                    // The first click shows the second face and the next shows the main face, each
                    // sliding in from the right over 150 ms.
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
