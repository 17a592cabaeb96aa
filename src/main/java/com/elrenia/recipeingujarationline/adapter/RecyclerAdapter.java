/*
 * Binds HomeItem entries into card_view tiles, each with a title and a round image. The item's
 * name decides the tile's look and its click target. Names "2" through "5" each get a fixed title,
 * an image, black text and an ACTION_VIEW intent to a link. Three of those links come from string
 * resources, and the link for "2" is written inline. A tile whose name matches none of the four
 * keeps the inflated card as it is and gets no click listener.
 */
package com.elrenia.recipeingujarationline.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.model.HomeItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {
    /**
     * The caller's list is stored as given, and getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<HomeItem> ButtonsModelList;
    private Context mContext;

    public RecyclerAdapter(Context mContext,List<HomeItem> ButtonsModelList) {
        this.mContext=mContext;
        this.ButtonsModelList = ButtonsModelList;
    }

    /**
     * Caches the title and circular image lookups so that binding does not search the card layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleOfButton ;
        public CircleImageView ImageItem ;

        public MyViewHolder(View view) {
            super(view);
            titleOfButton=(TextView)view.findViewById(R.id.txtItemTitle);
            ImageItem=(CircleImageView)view.findViewById(R.id.itemImage);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each branch below tests the name independently; because the four literals differ, at
        // most one branch applies to a tile.
        final HomeItem homeItem=ButtonsModelList.get(position);
         // Sets the title, black text, image and a tap handler that hands the link to the system
         // through ACTION_VIEW.
         if (homeItem.getName()=="4") {
             holder.titleOfButton.setText("Gujarati Farsan recipes");
             holder.titleOfButton.setTextColor(mContext.getResources().getColor(R.color.black));
             holder.ImageItem.setImageResource(R.drawable.farsanrecipe);
             holder.ImageItem.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The link is read from resources on each tap; startActivity is called on
                     // mContext with no new-task flag, so mContext is expected to be an Activity.
                     Intent launchStoreIntent = new Intent(Intent.ACTION_VIEW,
                             Uri.parse(mContext.getString(R.string.gujarati_farasan_recipe)));
                     mContext.startActivity(launchStoreIntent);
                 }
             });
         }
        if (homeItem.getName()=="3"){
            holder.titleOfButton.setText("Jain Recipes");
            holder.titleOfButton.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.ImageItem.setImageResource(R.drawable.jainrecipe);
            holder.ImageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent launchStoreIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mContext.getString(R.string.jain_recipe)));
                    mContext.startActivity(launchStoreIntent);
                }
            });
        }
        if(homeItem.getName()=="5") {
            holder.titleOfButton.setText("Gujarati juice ");
            holder.titleOfButton.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.ImageItem.setImageResource(R.drawable.juice);
            holder.ImageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent launchStoreIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mContext.getString(R.string.gujarati_juis_recipe)));
                    mContext.startActivity(launchStoreIntent);
                }
            });
        }
        // This branch sets the image before the title, which does not change the result; its
        // target link is written inline instead of taken from resources.
        if(homeItem.getName()=="2"){
            holder.ImageItem.setImageResource(R.drawable.jainrecipe);
            holder.titleOfButton.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.titleOfButton.setText("Jain Racipe Gujarati");
            holder.ImageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent launchStoreIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.elrenia.gujaratijainrecipe"));
                    mContext.startActivity(launchStoreIntent);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return ButtonsModelList.size();
    }

}
