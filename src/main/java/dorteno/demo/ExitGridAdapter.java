/*
 * Adds nothing to AppGridAdapter and passes its arguments through, so exit-screen cells bind
 * exactly as the main screen's do.
 */
package dorteno.demo;

import android.content.Context;

import java.util.ArrayList;

/**
 * The exit screen's promo grid, the same as the main screen's.
 */
public class ExitGridAdapter extends AppGridAdapter {

    public ExitGridAdapter(Context mContext, ArrayList<AppEntry> appEntries) {
        super(mContext, appEntries);
    }
}
