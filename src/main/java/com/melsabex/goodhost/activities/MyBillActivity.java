/*
 * Fetches the user's bills from the server and shows them in an expandable list, with one group
 * per month whose rows are that month's bills, and a header pinned to the top that names the first
 * visible month. onCreate finds the views and starts the request. showBills turns a BillResp into
 * two parallel lists, groups and childData, both indexed by group position, and the inner adapter
 * reads them on every bind. A group or row whose month label equals currentMonth is titled "本月"
 * instead of the label. When offline, no request is made and the empty placeholder is shown.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.BillResp;
import com.melsabex.goodhost.config.ApiUrls;
import com.melsabex.goodhost.custom.PinnedHeaderExpandableListView;
import com.melsabex.goodhost.custom.StickyLayout;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.util.FormatUtils;
import com.melsabex.goodhost.util.NetworkUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MyBillActivity extends TitleBarActivity implements ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener,
		StickyLayout.OnGiveUpTouchListener {

	/**
	 * Custom expandable list that draws the pinned month header; this activity is registered as
	 * its header listener and supplies the header view and text.
	 */
	private PinnedHeaderExpandableListView listView;
	private StickyLayout stickyLayout;
	/**
	 * One entry per month row of the response, in response order; entry i describes the bills in
	 * childData.get(i).
	 */
	private ArrayList<GroupInfo> groups;
	private ArrayList<List<BillResp.RowsBean.DataBean>> childData;
	private LinearLayout emptyView;
	private BillExpandableAdapter adapter;
	/**
	 * Device's current month as "yyyy-MM"; each group's label is compared with it to choose the
	 * "本月" title.
	 */
	private String currentMonth;
	/**
	 * Page number sent with the bill request; it starts at the first page and is not changed by
	 * this class.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bill);
		initViews();
		loadBills();
		// The month comes from the device clock at creation, so a page left open across a month
		// boundary keeps the earlier month.
		Date date = new GregorianCalendar().getTime();
		currentMonth = new SimpleDateFormat("yyyy-MM").format(date);
	}

	/**
	 * Called at the end of showBills, so it runs again after every successful load; each setter
	 * replaces the earlier listener rather than adding another.
	 */
	private void bindListeners() {
		listView.setOnHeaderUpdateListener(this);// 置顶监听
		stickyLayout.setOnGiveUpTouchListener(this);
		listView.setOnChildClickListener(this);// 点击子项监听
		listView.setOnGroupClickListener(this);// 点击父项监听
		emptyView.setOnClickListener(new MyBillRetryClickListener(this));
	}

	/**
	 * With no network, shows the empty placeholder and returns before showLoading, so no spinner
	 * is started. Otherwise it requests the current page, and the response goes to a
	 * BillResponseListener bound to this activity.
	 */
	final void loadBills() {
		if (!NetworkUtil.isNetworkAvailable(this)) {
			applyEmptyVisibility(true);
			return;
		}

		showLoading("正在加载");
		ServerApi.getBills(this, page, new BillResponseListener(this, BillResp.class, "帐单查询"));

	}

	/**
	 * The null check covers calls made before initViews has found the placeholder; false maps to
	 * GONE, so a hidden placeholder takes no space.
	 */
	void setEmptyVisible(boolean show) {
		if (this.emptyView != null) {
			if (show)
				this.emptyView.setVisibility(View.VISIBLE);
			else
				this.emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Same effect as setEmptyVisible, written as a single conditional.
	 */
	final void applyEmptyVisibility(boolean show) {
		if (this.emptyView != null) {
			this.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		listView = (PinnedHeaderExpandableListView) findViewById(R.id.expandablelist);
		stickyLayout = (StickyLayout) findViewById(R.id.sticky_layout);
		emptyView = (LinearLayout) findViewById(R.id.emptyPlaceHolder);
		emptyView.setOnClickListener(new MyBillRetryClickListener(this));
	}

	@Override
	public String getPageTitle() {
		return "我的帐单";
	}

	@Override
	public View.OnClickListener getBackClickListener() {
		return new BackPressListener(this);
	}

	/**
	 * Rebuilds both lists from scratch and installs a new adapter, so data from an earlier load is
	 * dropped, not merged; result.getRows() must be non-null, and an empty list yields no groups.
	 * Example: a row holding 3 bills gives a GroupInfo with count 3 and a child list of those 3
	 * bills, while a row with null data gives count 0 and an empty list.
	 */
	void showBills(BillResp result) {
		groups = new ArrayList<GroupInfo>();
		List<BillResp.RowsBean> rows = result.getRows();
		// 初始化存储组元素的列表
		for (int i = 0; i < rows.size(); i++) {
			GroupInfo info = new GroupInfo();
			info.date = rows.get(i).getM();
			List<BillResp.RowsBean.DataBean> bills = rows.get(i).getData();
			info.count = bills == null ? 0 : bills.size();
			groups.add(info);
		}

		childData = new ArrayList<List<BillResp.RowsBean.DataBean>>(); // 子元素列表
		// Second pass over the same rows by index; it relies on groups holding exactly one entry
		// per row.
		for (int j = 0; j < groups.size(); j++) {
			List<BillResp.RowsBean.DataBean> bills = rows.get(j).getData();
			if (bills == null)
				bills = new ArrayList<BillResp.RowsBean.DataBean>();
			childData.add(bills);
		}
		adapter = new BillExpandableAdapter(this);
		listView.setAdapter(adapter);
		// Hides the placeholder left visible by an earlier offline attempt.
		applyEmptyVisibility(false);
		// 展开listview中所有组节点
		int size = listView.getCount();
		for (int i = 0; i < size; i++) {
			listView.expandGroup(i);
		}

		// Listeners are bound after each successful load; the empty view's retry is bound from the
		// start, so a page opened offline can be retried.
		this.bindListeners();
	}

	/**
	 * Returning false leaves group clicks to the default handling, which expands or collapses the
	 * group.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return false;
	}

	/**
	 * Returning false marks child clicks as unhandled; tapping a bill does nothing here.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		return false;
	}

	/**
	 * 头部view
	 */
	@SuppressWarnings("unchecked")
	@Override
	public View createPinnedHeader() {
		// Inflates the same group layout the list uses for its group rows, with full-width,
		// wrap-content list params, so the pinned header matches the row it covers.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.group, null);
		header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return header;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void bindGroupHeader(View headerView, int firstVisibleGroupPos) {
		// Reads the group through the adapter, so this must only run after showBills has set
		// adapter. The title adds "条" after the count, e.g. "本月(3条)", unlike the group rows.
		GroupInfo item = ((GroupInfo) adapter.getGroup(firstVisibleGroupPos));
		TextView header = (TextView) headerView.findViewById(R.id.group);
		if (item.date.equals(currentMonth))
			header.setText("本月(" + item.count + "条)");
		else
			header.setText(item.date + "(" + item.count + "条)");
	}

	/**
	 * 列表已滚动到顶部时返回 true
	 */
	@Override
	public boolean isAtTop(MotionEvent ev) {
		// True only when the list shows position 0 and the top edge of that first child is at or
		// below the list's top; an empty list has no child 0 and gives false.
		boolean result = false;
		int firstPos = listView.getFirstVisiblePosition(); // 获取第一个Item的pos
		if (firstPos == 0) {
			View firstVisiableChildView = listView.getChildAt(0);
			if (firstVisiableChildView != null && firstVisiableChildView.getTop() >= 0) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Title data for one month group: the row's month label and the number of bills it holds.
	 */
	class GroupInfo {
		String date;
		int count;
	}

	// ChildHolder 保存列表子元素中的控件
	class ChildHolder {
		TextView monthText; // 月份
		TextView dateText; // 日期
		RoundedImageView iconView; // 头像
		TextView costText; // 消费
		TextView contentText; // 内容
	}

	class GroupHolder {
		TextView titleText;
		ImageView arrowImage;
	}

	/* ExpandableListAdapter */
	class BillExpandableAdapter extends BaseExpandableListAdapter {
		private Context context;
		private LayoutInflater inflater;

		public BillExpandableAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Null-safe count, although showBills already swaps null data for empty lists.
			return childData.get(groupPosition) != null ? childData.get(groupPosition).size() : 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childData.get(groupPosition).get(childPosition);
		}

		/**
		 * Group and child ids are simply their positions.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			GroupHolder groupHolder = null;
			// On first use, inflates the row and caches its views in a GroupHolder stored as the
			// tag; recycled views reuse that holder instead of searching again.
			if (convertView == null) {
				groupHolder = new GroupHolder();
				convertView = this.inflater.inflate(R.layout.group, null);
				groupHolder.titleText = (TextView) convertView.findViewById(R.id.group);
				groupHolder.arrowImage = (ImageView) convertView.findViewById(R.id.image);
				convertView.setTag(groupHolder);
			} else
				groupHolder = (GroupHolder) convertView.getTag();

			final GroupInfo info = (GroupInfo) getGroup(groupPosition);
			// Title is "本月(count)" for the current month, otherwise "label(count)", e.g. "本月(3)".
			if (currentMonth.equals(info.date))
				groupHolder.titleText.setText("本月(" + info.count + ")");
			else
				groupHolder.titleText.setText(info.date + "(" + info.count + ")");
			return convertView;
		}

		// 获取显示指定组中的指定子元素数据的视图
		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
								 ViewGroup parent) {
			ChildHolder childHolder = null;
			if (convertView == null) {
				childHolder = new ChildHolder();
				convertView = this.inflater.inflate(R.layout.child, null);
				childHolder.monthText = (TextView) convertView.findViewById(R.id.month);
				childHolder.dateText = (TextView) convertView.findViewById(R.id.date);
				childHolder.iconView = (RoundedImageView)convertView.findViewById(R.id.icon);
				childHolder.costText = (TextView) convertView.findViewById(R.id.cost);
				childHolder.contentText = (TextView) convertView.findViewById(R.id.content);
				convertView.setTag(childHolder);
			} else
				childHolder = (ChildHolder) convertView.getTag();

			BillResp.RowsBean.DataBean info = null;
			// Both the outer list and the group's list are checked for null before the lookup.
			if ( childData != null && childData.get(groupPosition) !=null)
				info = childData.get(groupPosition).get(childPosition);
			if (info != null) {

				GroupInfo groupInfo = (GroupInfo) getGroup(groupPosition);
				// Month text combines the label with the day taken by FormatUtils.getDay from the
				// cost time. The current month gives "本月<day>日"; otherwise substring(5) drops the
				// "yyyy-" prefix of a "yyyy-MM" label, leaving "MM" before "月<day>日".
				if (groupInfo.date.equals(currentMonth))
					childHolder.monthText.setText("本月" + FormatUtils.getDay(info.getCosttime()) + "日");
				else
					childHolder.monthText.setText(groupInfo.date.substring(5) + "月" + FormatUtils.getDay(info.getCosttime())
							+ "日");
				childHolder.dateText.setText(FormatUtils.formatDate(info.getCosttime()));
				childHolder.costText.setText(FormatUtils.formatMoney(info.getCostmoney()));
				childHolder.contentText.setText(info.getCostType());

				// The avatar URL is the API base URL plus the bill's headimg path; if the load
				// fails, the default head icon is shown.
				com.squareup.picasso.Picasso.with(context)
						.load(ApiUrls.baseUrl() + info.getHeadimg())
						.error(R.mipmap.icon_head)
						.into(childHolder.iconView);
			}

			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

}
