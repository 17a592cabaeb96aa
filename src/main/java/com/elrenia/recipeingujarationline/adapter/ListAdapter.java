/*
 * Feeds MainRecipeModel rows to a ListView. Each row inflates list_layout and shows the recipe
 * name and, when online, a picture. The picture is fetched with Picasso from a URL built from the
 * model's image field plus a .jpg suffix, and empty_photo is shown until it arrives.
 */
package com.elrenia.recipeingujarationline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elrenia.recipeingujarationline.R;
import com.elrenia.recipeingujarationline.Utils.Constants;
import com.elrenia.recipeingujarationline.model.MainRecipeModel;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    ArrayList<MainRecipeModel> arrayList;
    Context myContext;
    MainRecipeModel myBean;
    ImageView image;
    TextView txtTitle;

    public ListAdapter(Context context, ArrayList<MainRecipeModel> arrayList) {
        myContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) myContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated on every call, and convertView is not reused.
        View view = mInflater.inflate(R.layout.list_layout, null);
        myBean=arrayList.get(position);
        // declaring the controls


        txtTitle = (TextView)view.findViewById(R.id.txtTitle);
        image =(ImageView) view.findViewById(R.id.imageLayout);
        // setting data
        try {
            // A row with a null name keeps the layout's default text, and no image request is made
            // for it.
            if (myBean.getName() != null) {
                txtTitle.setText(myBean.getName());
          // When offline, no Picasso request or placeholder is set, so the ImageView shows only
          // what the layout defines.
          if(Constants.isCheckInternetcon(myContext)) {
              Picasso.with(myContext).load("http://images.example/recipe_gujarati/" + myBean.getImage() + ".jpg").placeholder(R.drawable.empty_photo).into(image);
          }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

}
