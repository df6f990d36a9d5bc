/*
 * Feeds a grid with one cell per category in the supplied list. Each cell shows the category name,
 * with literal backslash-n pairs turned into real line breaks, plus an icon chosen from its
 * position. Tapping a cell opens NilsDev_SubMainActivity_ with that name as "strPreName". A cell
 * is filled only when it is first inflated. A passed-in convertView is returned untouched, which
 * is why view types are per position.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Adapter_;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model.HomePageModel;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.NilsDev_SubMainActivity_;
import com.alrotro.unlimitedwagroups.topwagroups.R;

import java.util.ArrayList;

public class HomePageGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read on every call and never copied, so it must be non-null and must not change size while
     * the grid is showing it.
     */
    private ArrayList<HomePageModel.CategoryList> homePageModelArrayList;

    public HomePageGridAdapter(Context mContext, ArrayList<HomePageModel.CategoryList> homePageModelArrayList) {
        this.mContext = mContext;
        this.homePageModelArrayList = homePageModelArrayList;
    }

    @Override
    public int getCount() {
        return homePageModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // Each position gets its own view type, so views are never recycled between items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay in step with getItemViewType. Types run from 0 to getCount() - 1, so each
        // position has its own type. At least one, as the grid rejects a count of zero.
        return Math.max(1, getCount());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            // Inflated with no parent, so the root's layout params come from the grid rather than
            // from the item layout.
            convertView = inflater.inflate(R.layout.nilsdev_item_grid_home, null);

            TextView textView = convertView
                    .findViewById(R.id.grid_text);
            ImageView imageView = convertView
                    .findViewById(R.id.imgIcon);
            RelativeLayout relativeMain = convertView
                    .findViewById(R.id.relativeMain);

            textView.setText(homePageModelArrayList.get(position).category_name.replace("\\n", "\n"));

            // The first match wins. Positions 0, 4 and 8 get the first icon. Positions 3, 6 and 9
            // get the second, since 6 % 4 is 2 and 6 % 3 is 0. Positions 2 and 10 get the third.
            // Positions 1, 5 and 7 match nothing, so no drawable is set here.
            if (position % 4 == 0) {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.girls_thailand));
            } else if (position % 3 == 0) {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.girls_nigerian));
            } else if (position % 2 == 0) {
                imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.girls_pakistani));
            }

            relativeMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured as final, so the list is read again at tap time for
                    // the name sent on.
                    mContext.startActivity(new Intent(mContext, NilsDev_SubMainActivity_.class).putExtra("strPreName", homePageModelArrayList.get(position).category_name));
                }
            });

        }

        return convertView;
    }
}
