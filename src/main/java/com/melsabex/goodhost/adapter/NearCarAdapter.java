/*
 * Lists nearby vehicles with name, station and distance, plus buttons to call, see the deposit and
 * dispatch. The constructor sends a personal-data request, and its PersonalDataCallback later
 * fills username, which OpenDispatchClickListener passes on. The listeners use items, context,
 * username and dialog directly, which is why those fields are package-visible.
 */
package com.melsabex.goodhost.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.NearResurceCarResp;
import com.melsabex.goodhost.bean.response.PersonalDataResp;

import java.util.List;

public class NearCarAdapter extends BaseAdapter {

    Context context;
    /**
     * Null until PersonalDataCallback succeeds; a failed or error reply leaves it unchanged.
     */
    String username;

    List<NearResurceCarResp.ValBean> items;
    /**
     * Holds the deposit dialog most recently shown by DepositClickListener, so
     * DepositDialogDismissListener can close it.
     */
    AlertDialog dialog;


    public NearCarAdapter(Context context, List<NearResurceCarResp.ValBean> items) {
        this.context = context;
        this.items = items;

        // The request runs asynchronously, so rows may be drawn and tapped before username
        // arrives.
        loadPersonalData();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NearCarViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_help_listview, null);
            holder = new NearCarViewHolder();
            holder.name = ((TextView) convertView.findViewById(R.id.help_name));
            holder.stationName = ((TextView) convertView.findViewById(R.id.help_jigou));
            holder.distance = ((TextView) convertView.findViewById(R.id.help_distance));
            holder.callButton = ((ImageView) convertView.findViewById(R.id.help_call));
            holder.feeText = ((TextView) convertView.findViewById(R.id.help_shoufei));
            holder.dispatchButton = ((TextView) convertView.findViewById(R.id.help_fachu));

            convertView.setTag(holder);
        } else {
            holder = ((NearCarViewHolder) convertView.getTag());
        }

        holder.name.setText(items.get(position).getUsername());
        holder.stationName.setText(items.get(position).getStationname());
        holder.distance.setText(items.get(position).getDistance());
        // Listeners are replaced on each bind, so a recycled row acts on its current position.
        holder.dispatchButton.setOnClickListener(new OpenDispatchClickListener(this, position));
        holder.callButton.setOnClickListener(new NearCarCallClickListener(this, position));
        // Overwrites the distance text set above with a prefixed form, and that form is what the
        // row shows.
        holder.distance.setText("约 " + items.get(position).getDistance());
        holder.feeText.setOnClickListener(new DepositClickListener(this, position));

        return convertView;
    }

    private void loadPersonalData() {
        ServerApi.getPersonalData(context, null, new PersonalDataCallback(this, PersonalDataResp.class, "获得头像"));
    }


    class NearCarViewHolder {
        TextView name;
        TextView stationName;
        TextView distance;
        ImageView callButton;
        TextView feeText;
        TextView dispatchButton;
    }
}
