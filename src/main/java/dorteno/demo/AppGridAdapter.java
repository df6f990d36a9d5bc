/*
 * Backs a GridView with a list of promo entries. Positions index straight into that list, so item
 * ids equal positions. getView reuses a recycled cell when one is given, sets the name text, and
 * asks the image loader to fill the icon asynchronously from the entry's icon URL.
 */
package dorteno.demo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrotro.unlimitedwagroups.topwagroups.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Promo grid: each cell shows an entry's name and its icon, loaded from the icon URL.
 */
public class AppGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, not copied. Later changes to the list appear only after the grid is
     * notified or rebuilt.
     */
    private ArrayList<AppEntry> appEntries;

    public AppGridAdapter(Context mContext, ArrayList<AppEntry> appEntries) {
        this.mContext = mContext;
        this.appEntries = appEntries;
        // The image loader keeps its first configuration and ignores a repeated init.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives a grid with no cells.
        return appEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return appEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound below rather than inflated again, so every field must be set
        // on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.nilsdev_item_app, parent, false);
        }
        AppEntry appEntry = appEntries.get(position);
        ((TextView) convertView.findViewById(R.id.txtAppName)).setText(appEntry.getName());
        // Runs on every bind, including recycled cells, so the icon request always matches the
        // entry at this position.
        ImageLoader.getInstance().displayImage(appEntry.getIcon(),
                (ImageView) convertView.findViewById(R.id.imgAppIcon));
        return convertView;
    }
}
