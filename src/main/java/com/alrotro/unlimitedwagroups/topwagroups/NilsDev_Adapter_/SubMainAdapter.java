/*
 * Shows a list of groups as rows, each labelled with a prefix plus its 1-based number and given an
 * alternating icon. A row tap opens NilsDev_Group_ShareActivity_ with the group link and label. A
 * share icon sends a plain-text message holding the link. Row taps first pass a rating gate and
 * then a sharing gate. Each gate counts taps in AppConfig and, on reaching its limit, shows a
 * dialog instead of opening the group. Both gates read static flags and editors that
 * onCreateViewHolder loads from SharedPreferences, so every instance sees the same state.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Adapter_;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Group_ShareActivity_;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model.JoinGroupModel;
import com.alrotro.unlimitedwagroups.topwagroups.R;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dorteno.demo.AppConfig;

public class SubMainAdapter extends RecyclerView.Adapter<SubMainAdapter.MyViewHolder> {

    private FragmentActivity fragmentActivity;
    private List<JoinGroupModel> groupListArrayList;

    /**
     * Static, and reassigned each time a holder is created, so the dialogs write through whichever
     * editor was loaded last. A holder must exist before either dialog runs.
     */
    static public SharedPreferences.Editor editorshare;
    static public SharedPreferences.Editor editorrate;

    /**
     * 0 means not yet recorded. In this code the flags only ever rise to 1, from saved preferences
     * or from a dialog's confirm button, and nothing here sets them back to 0.
     */
    static public int rate_val = 0;
    static public int share_val = 0;

    /**
     * Used both for the row label and for the "GroupName" extra.
     */
    String strPreName;

    public SubMainAdapter(FragmentActivity fragmentActivity, ArrayList<JoinGroupModel> groupListArrayList, String strPreName) {
        this.fragmentActivity = fragmentActivity;
        this.groupListArrayList = groupListArrayList;
        this.strPreName = strPreName;
    }

    @Override
    public int getItemCount() {
        return groupListArrayList.size();
    }

    /**
     * Overwritten on every bind. The label is copied into a local first, so each click listener
     * keeps its own row's name rather than the last bound one.
     */
    int pos;
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final JoinGroupModel joinGroupModel = groupListArrayList.get(position);

        pos = position + 1;
        // A prefix P at position 0 gives "P 1", and at position 4 gives "P 5".
        String strGroupName = strPreName + " " + pos;
        holder.textGroupList.setText(strGroupName);

        if (position % 2 == 0) {
            holder.imgIcon.setImageDrawable(fragmentActivity.getResources().getDrawable(R.drawable.girls_indian));
        } else {
            holder.imgIcon.setImageDrawable(fragmentActivity.getResources().getDrawable(R.drawable.girls_desi));
        }

        holder.relativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating gate is checked first, and the sharing gate only once rate_val is 1.
                // When both flags are 1, every tap opens the group.
                if (rate_val == 0) {
                  // Equality test: the counter resets to 1 exactly when it equals the limit. For
                  // example, with the limit at 3 and the count at 1, two taps open the group and
                  // raise the count to 3, and the third tap shows the dialog and resets the count
                  // to 1.
                  if (AppConfig.rateLimit==AppConfig.rateCount){
                      AppConfig.rateCount=1;
                      rateDialog();

                  }else{
                      fragmentActivity.startActivity(new Intent(fragmentActivity, NilsDev_Group_ShareActivity_.class)
                              .putExtra("GroupLink", joinGroupModel.url)
                              .putExtra("GroupName", strGroupName));
                      AppConfig.rateCount++;
                  }
                } else if (share_val == 0) {
                    // Works the same way as the rating gate, using the share limit and count.
                    if (AppConfig.shareLimit==AppConfig.shareCount){
                        AppConfig.shareCount = 1;
                        sharedialog();
                    }else {
                        fragmentActivity.startActivity(new Intent(fragmentActivity, NilsDev_Group_ShareActivity_.class)
                                .putExtra("GroupLink", joinGroupModel.url)
                                .putExtra("GroupName", strGroupName));
                        AppConfig.shareCount++;
                    }
                } else {
                    fragmentActivity.startActivity(new Intent(fragmentActivity, NilsDev_Group_ShareActivity_.class)
                            .putExtra("GroupLink", joinGroupModel.url)
                            .putExtra("GroupName", strGroupName));
                }
            }
        });
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure while building or starting the chooser is printed and dropped, so
                // the tap simply does nothing.
                try {
                    String shareBody = "XX Group for WhatsApp" + "\n\n"
                            + "Group Link : " + joinGroupModel.url + "\n\n"
                            + "For More XX Groups Download this app" + "\n\n"
                            + "https://play.google.com/store/apps/details?id=" + fragmentActivity.getPackageName();

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    fragmentActivity.startActivity(Intent.createChooser(sharingIntent, "Share..."));
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nilsdev_fragment_sub_group_item, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView);
        // Preferences are read again on every holder creation. A stored "true" raises the static
        // flag, but a missing or "false" value leaves an already raised flag at 1.
        SharedPreferences pref_rate = fragmentActivity.getSharedPreferences("rate_pref", Context.MODE_PRIVATE);


        editorrate = pref_rate.edit();
        if (pref_rate.getString("pref_check_rate", "false").equals("true"))
        {
            rate_val = 1;
        }

        SharedPreferences pref_share = fragmentActivity.getSharedPreferences("share_pref", Context.MODE_PRIVATE);

        editorshare = pref_share.edit();
        if (pref_share.getString("pref_check_share", "false").equals("true"))
        {
            share_val = 1;
        }
        return vh;
    }

    /**
     * Caches the row's views, which are looked up once per inflated item and reused on every
     * rebind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupList;
        Button btnJoin;
        ImageView btnShare;
        ImageView imgIcon;
        RelativeLayout relativeItem;

        public MyViewHolder(View itemView) {
            super(itemView);

            textGroupList = itemView.findViewById(R.id.textGroupList);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            btnJoin = itemView.findViewById(R.id.btnJoin);
            btnShare = itemView.findViewById(R.id.btnShare);
            relativeItem = itemView.findViewById(R.id.relativeItem);
        }
    }


    public void rateDialog() {
        // Neither a back press nor an outside touch closes it, so the confirm button is the only
        // way out.
        SweetAlertDialog dialog = new SweetAlertDialog(fragmentActivity, SweetAlertDialog.WARNING_TYPE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText("Rate Us !").setContentText("Please give 5 rate to Join More Groups").setConfirmText("Rate Now !").showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                alertDialog.cancel();
                try {
                    // Committed before the store launch. Even if that launch throws, the next
                    // holder creation reads the rating as done. Without a store app, the web page
                    // opens instead.
                    editorrate.putString("pref_check_rate", "true");
                    editorrate.commit();
                    fragmentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragmentActivity.getApplication().getPackageName())));
                    rate_val = 1;
                } catch (ActivityNotFoundException anfe) {
                    fragmentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragmentActivity.getApplication().getPackageName())));
                }

            }
        }).show();
    }
    /**
     * Marks sharing as done both in memory and in preferences before the share is launched. The
     * gate is therefore passed once confirm is pressed, whether or not the share goes through.
     */
    public void sharedialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(fragmentActivity, SweetAlertDialog.WARNING_TYPE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText("ShareApp!").setContentText("Please Share this App to 10 Groups And 10 Person WhatsApp to Join More Groups!").setConfirmText("Share Now !").showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {

                alertDialog.cancel();

                try {
                    share_val = 1;
                    editorshare.putString("pref_check_share", "true");
                    editorshare.commit();

                    // create intent to share
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Restricts the chooser to that one package. If it is not installed, starting
                    // the chooser throws ActivityNotFoundException and a toast is shown instead.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Girls Groups for WhatsApp");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "*Hot Girls Groups for WhatsApp* \n\n Wow! Try This amazing App Hot Girls Whatsapp Groups \"Make your own Girlfriend.. I am loving it and I am sure you will like it too. Install app from\" \n https://play.google.com/store/apps/details?id=" + fragmentActivity.getPackageName());

                    try {
                        fragmentActivity.startActivity(Intent.createChooser(intent, "Share!"));

                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(fragmentActivity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e2) {
                }

            }
        }).show();
    }
}
