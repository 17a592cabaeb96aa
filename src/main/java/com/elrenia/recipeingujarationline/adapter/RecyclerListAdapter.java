/*
 * Shows SubCategoriesModel rows as grid tiles with a picture, a name and a favourite toggle backed
 * by FavoriteHelper, which is keyed by recipe name. Tapping the picture or the name opens
 * DescriptiionActivity with the whole list and the tapped position as a string. Tapping the heart
 * inserts the row into favourites at once, or removes it after a confirmation dialog. After a
 * removal, when the host is FavoriteActivity, the inner AsyncTask relaunches that screen in place
 * of the old one.
 */
package com.elrenia.recipeingujarationline.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.Utils.Constants;
import com.elrenia.recipeingujarationline.activities.DescriptiionActivity;
import com.elrenia.recipeingujarationline.database.FavoriteHelper;
import com.elrenia.recipeingujarationline.model.SubCategoriesModel;

import java.util.ArrayList;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ViewHolder> {
    private ArrayList<SubCategoriesModel> arraylist;
    private Context context;
    /**
     * Recreated in every onBindViewHolder and shared with favorite and checkExistFavorite, so it
     * is only set once at least one row has been bound.
     */
    FavoriteHelper myHelper;
    /**
     * Kept apart from context because the dialogs, the progress dialog and the relaunch intent are
     * built from it.
     */
    Activity activity;
    /**
     * Created in the AsyncTask's onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog progressDialog;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageItem;
        TextView textView;
        ImageView Favorite;


        public ViewHolder(View view) {
            super(view);
            imageItem = (ImageView) view.findViewById(R.id.imageItemInSub);
            textView = (TextView) view.findViewById(R.id.itemTitleInSub);
            Favorite = (ImageView) view.findViewById(R.id.btnFavorite);
        }
    }


    /**
     * SubCategoreis passes itself for both the activity and the context.
     */
    public RecyclerListAdapter(Activity mActivity,Context mContext, ArrayList<SubCategoriesModel> arraylist) {
        this.arraylist = arraylist;
        this.context = mContext;
        this.activity=mActivity;

        mContext.getResources().getDimensionPixelSize(R.dimen.thumb_width);
        mContext.getResources().getDimensionPixelSize(R.dimen.thumb_height);

    }

    @Override
    public RecyclerListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerListAdapter.ViewHolder holder, final int position) {
        // A fresh helper is made for each bind, and it becomes the myHelper that the click
        // handlers use.
        myHelper = new FavoriteHelper(context);
        holder.textView.setText(arraylist.get(position).getRecipeName());
        // Runs on every bind, so a recycled holder's heart is reset to match its new row.
        checkExistFavorite(holder, position);
        try {
            // A null image name makes no Picasso request for this tile.
            if (arraylist.get(position).getImage() != null) {

                Picasso.with(context).load("http://images.example/recipe_gujarati/" + arraylist.get(position).getImage() + ".jpg").into(holder.imageItem);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.imageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, DescriptiionActivity.class);
                // The list goes in as a Serializable extra and the position as a String, e.g. the
                // fourth tile sends "3"; the receiver must read both with the same Constants keys
                // and types.
                i.putExtra(Constants.RecipeIntentItemKey, arraylist);
                i.putExtra(Constants.RecipeIntentKey, String.valueOf(position));
                context.startActivity(i);

            }
        });

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, DescriptiionActivity.class);
                i.putExtra(Constants.RecipeIntentItemKey, arraylist);
                i.putExtra(Constants.RecipeIntentKey, String.valueOf(position));
                context.startActivity(i);

            }
        });
        holder.Favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was bound.
                favorite(arraylist.get(position), holder, position);


            }
        });


    }


    @Override
    public int getItemCount() {
        Log.i("Count", "getItemCount: " + arraylist.size());

        return arraylist.size();
    }

    void favorite(final SubCategoriesModel myBean, final ViewHolder holder, final int position) {
        // An existing favourite asks for confirmation before it is removed, while a new one is
        // inserted at once without a prompt.
        if (myHelper.isExistFavorite(myBean.getRecipeName())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Remove From Favorite ?");
            builder.setCancelable(true);


            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Removal is keyed by recipe name, matching how isExistFavorite looks
                            // the row up.
                            myHelper.DeletFromFavorite(arraylist.get(position).getRecipeName());
                            Toast.makeText(context, "Successfully Removed", Toast.LENGTH_SHORT).show();
                            Log.e("Find", "onClick: " + context.getClass().getSimpleName());
                            // The host is identified by its class simple name: only
                            // FavoriteActivity is relaunched, and elsewhere only the icon changes.
                            if (context.getClass().getSimpleName().equals("FavoriteActivity")) {
                                AsyncTask task = new AsyncTask();
                                task.execute();
                            }
                            holder.Favorite.setImageResource(R.mipmap.ic_unfavorite);


                        }
                    });

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Choosing No leaves both the stored favourite and the icon untouched.
                            dialog.cancel();
                        }
                    });

            builder.show();


        } else if (!myHelper.isExistFavorite(myBean.getRecipeName())) {

            // Stores the whole model, then switches to the filled icon so the tile matches the
            // stored state without a rebind.
            myHelper.InsertIntoFavorite(arraylist.get(position));
            Toast.makeText(context, arraylist.get(position).getRecipeName() + " is added to Favorite", Toast.LENGTH_SHORT).show();
            holder.Favorite.setImageResource(R.mipmap.ic_favorite);

        }
    }

    /**
     * Both branches look up the recipe name, so the icon always ends up filled or empty and is
     * never left over from a previous row.
     */
    void checkExistFavorite(ViewHolder holder, int position) {
        if (myHelper.isExistFavorite(arraylist.get(position).getRecipeName())) {
            holder.Favorite.setImageResource(R.mipmap.ic_favorite);

        } else if (!myHelper.isExistFavorite(arraylist.get(position).getRecipeName())) {
            holder.Favorite.setImageResource(R.mipmap.ic_unfavorite);
        }

    }

    /**
     * AsyncTask to restart activity: the old one finishes once the new one is started.
     */
    class AsyncTask extends android.os.AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is bound to the host activity and stays up until onPostExecute dismisses
            // it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("loading..");
            progressDialog.show();
        }

        /**
         * Starts a new instance of the host activity's own class; execute is called with no
         * parameters and the result is always null.
         */
        @Override
        protected Object doInBackground(Object[] params) {

            Intent i=new Intent(activity,activity.getClass());
            context.startActivity(i);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();
            activity.finish();
        }
    }
}
