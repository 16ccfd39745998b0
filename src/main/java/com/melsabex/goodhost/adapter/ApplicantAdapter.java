/*
 * Backs a list of applicants with one check box per row that marks who is hired. The checkedStates
 * map, keyed by row position, is shared: ApplicantCheckedChangeListener writes it on every toggle,
 * and getView reseeds it from each item's isselect flag. Tapping a box goes through
 * ApplicantCheckClickListener to HireConfirmDialog or DismissConfirmDialog. Confirming calls
 * updateHireStatus, and HireRequestCallback later dismisses the loadingDialog that method created.
 * Items appended through addApplicants get map entries before their rows are drawn.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.BaomingResp;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.NetworkUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicantAdapter extends BaseAdapter {

    /**
     * Package-visible so the listeners, dialogs and callback in this package can show toasts and
     * dialogs with it.
     */
    Context context;

    /**
     * The caller's list, appended in place by addApplicants. The dialogs look up userids in it by
     * position.
     */
    List<BaomingResp.DataBean> applicants;
    /**
     * Created by updateHireStatus before each request and dismissed by HireRequestCallback, so it
     * has to be set before any callback runs.
     */
    LoadingDialog loadingDialog;

    private String token;

    /**
     * Maps row position to checked state, with an entry for every position from 0 to size minus 1.
     */
    public Map<Integer, Boolean> checkedStates = null;

    /**
     * The list must be non-null here, since initCheckedStates reads its size.
     */
    public ApplicantAdapter(List<BaomingResp.DataBean> applicants, Context context, String token) {

        this.applicants = applicants;
        this.context = context;
        this.token = token;

        checkedStates = new HashMap<>();
        initCheckedStates();

    }

    @Override
    public int getCount() {
        return applicants == null ? 0 : applicants.size();
    }

    @Override
    public Object getItem(int position) {
        return applicants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ApplicantViewHolder holder;
        if (convertView == null) {
            holder = new ApplicantViewHolder();
            convertView=View.inflate(context, R.layout.item_baoming,null);

            holder.checkBox=(CheckBox)convertView.findViewById(R.id.baoming_checkbox);
            holder.head=(RoundedImageView)convertView.findViewById(R.id.baoming_head);
            holder.name=(TextView)convertView.findViewById(R.id.baoming_name);
            holder.brand=(TextView)convertView.findViewById(R.id.baoming_brand);
            holder.type=(TextView)convertView.findViewById(R.id.baoming_type);
            holder.star=(RatingBar)convertView.findViewById(R.id.baoming_star);
            holder.time=(TextView)convertView.findViewById(R.id.baoming_time);
            holder.call=(ImageView)convertView.findViewById(R.id.baoming_call);


            convertView.setTag(holder);
        } else {
            holder = ((ApplicantViewHolder) convertView.getTag());
        }

        // The isselect flag overrides any earlier state on each bind: "1" checks the box, "0"
        // unchecks it, and any other value leaves the map entry as it was.
        if(applicants.get(position).getIsselect().equals("1")){

            holder.checkBox.setChecked(true);
            checkedStates.put(position,true);
        }else if(applicants.get(position).getIsselect().equals("0")){
            holder.checkBox.setChecked(false);
            checkedStates.put(position,false);
        }

        // New listeners are attached on every bind, so a recycled row acts on its current position
        // rather than the one it showed before.
        holder.checkBox.setOnClickListener(new ApplicantCheckClickListener(this, holder, position));

        holder.checkBox.setOnCheckedChangeListener(new ApplicantCheckedChangeListener(this, position));

        // Every position has an entry: the constructor and addApplicants start each one unchecked.
        holder.checkBox.setChecked(checkedStates.get(position));

        // The avatar path is relative to the API base URL; icon_head is the error image.
        com.squareup.picasso.Picasso.with(context)
                .load(ApiUrls.baseUrl()+applicants.get(position).getHeadimg())
                .error(R.mipmap.icon_head)
                .into(holder.head);

        holder.name.setText(applicants.get(position).getUsername());
        holder.brand.setText(applicants.get(position).getCarnum());
        holder.type.setText(applicants.get(position).getModelsname());
        holder.time.setText(applicants.get(position).getIndate());
        holder.star.setRating(applicants.get(position).getScore());
        holder.call.setOnClickListener(new ApplicantCallClickListener(this, position));

        return convertView;
    }

    //这个是初始化CheckBox的方法
    private void initCheckedStates(){
        // Seeds each position as unchecked, so getView's map lookup finds a key for every row.
        for(int i = 0; i < applicants.size(); i++){
            checkedStates.put(i, false);
        }
    }

    /**
     * newStatus is 1 from HireConfirmDialog and 0 from DismissConfirmDialog. Without a network
     * connection nothing is sent and no loading dialog is created.
     */
    public void updateHireStatus(int newStatus, String userId) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            loadingDialog = new LoadingDialog(context, "正在加载", false);
            ServerApi.selectApplicant(context, token, newStatus, userId, new HireRequestCallback(this, ErrorResp.class, "选用司机"));
        }
    }

    /**
     * Caches the row's views on its tag, so a recycled row skips the findViewById lookups.
     */
    class ApplicantViewHolder {
        CheckBox checkBox;
        private RoundedImageView head;
        private TextView name;
        private TextView brand;
        private TextView type;
        private RatingBar star;
        private TextView time;
        private ImageView call;


    }

    /**
     * Appends with the new positions unchecked, as initCheckedStates does for the first page;
     * getView then sets them from each item's isselect flag.
     */
    public void addApplicants(List<BaomingResp.DataBean> list) {
        // The list grows only after the loop, so the bound stays fixed: with 5 items and 3 new
        // ones, keys 5, 6 and 7 are added.
        for (int i = applicants.size(); i < applicants.size() + list.size(); i++) {
            checkedStates.put(i, false);
        }
        applicants.addAll(list);
        this.notifyDataSetChanged();
    }
}
