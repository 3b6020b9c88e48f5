/*
 * Lists public complaints page by page under the title 任务管理, with a three-option segment control
 * added as the ListView header. Paging works through the shared page counter. onRefreshBegin sets
 * that counter, then getRiverList sends PageIndex and PageSize and refreshes or extends the
 * adapter from the reply. Here the page is rolled back only when isSuccess reports a failed
 * request; a reply that parses to null leaves the counter where it is. Tapping a row starts
 * ComplanDetailsActivity with the selected record under "info".
 */
package cn.caltevan.hilink.river_manager.view.activity.complaint.toling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cm.sevenheaven.segmentcontrol.SegmentControl;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.ComplanRiverAdapter;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplaintEntiy;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.PublicComplaintInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action.ComplanDetailsActivity;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;
import cn.ixlevia.code.media.utils.ViewHelper;

import java.util.HashMap;

public class TongmplaintActivty extends BaseRefreshActivity
		implements ComplanRiverAdapter.OnItemClickRecoDetail, SegmentControl.OnSegmentControlClickListener {

	private ListView lvList;
	private int size = 10;
	/**
	 * Current one-based page number, used by both onRefreshBegin and the response callback.
	 */
	private int page = 1;
	/**
	 * Segment labels in display order. Their positions 0 to 2 are the index that
	 * onSegmentControlClick receives.
	 */
	private String[] texts = { "待处置", "待核查", "已上报" };
	private ComplanRiverAdapter adapter = null;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setLayout(R.layout.activity_tonlingplaint);
	}

	/**
	 * Inflates head_select, gives its segment control the three labels, and adds the whole layout
	 * as a ListView header row with this activity as the segment listener.
	 */
	private void addHead() {
		View inflate = View.inflate(activity, R.layout.head_select, null);
		SegmentControl segmentControl = (SegmentControl) ViewHelper.get(inflate, R.id.segment_control);
		segmentControl.setText(texts);
		lvList.addHeaderView(inflate);
		segmentControl.setOnSegmentControlClickListener(this);

	}

	@Override
	protected void initView() {
		initTile(true, 0, true, "任务管理");
		lvList = getView(R.id.lvList);
		initRefresh();
		// filladpater must run before getRiverList, since the callback calls refreshData or
		// loadData on the adapter.
		filladpater();
		getRiverList(true);
		addHead();
	}

	public void getRiverList(final boolean isRefresh) {
		LodingDialog.Instance().showLoding(activity, "正在加载数据");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("PageIndex", page);
		map.put("PageSize", size);
		HttpDataControl.QueryPublicComplaintList(map, new HttpCall.ResultBackListener() {
			@Override
			public void resultBack(int status, String result) {
				// Both progress indicators are stopped first so they close whatever the outcome.
				finishRefresh();
				LodingDialog.Instance().dismiss();
				if (isSuccess(status, result)) {
					PublicComplaintEntiy bean = (PublicComplaintEntiy) Analyze.toObj(result,
							PublicComplaintEntiy.class);
					if (bean != null) {
						// A refresh replaces the shown rows, and a load-more appends the new page
						// to them.
						if (isRefresh) {
							adapter.refreshData(bean.getPublicComplaintList());
						} else {
							adapter.loadData(bean.getPublicComplaintList());
						}
					}
				} else {
					// On a failed load-more the page number steps back, so the next load-more asks
					// for the same page again. A failed refresh keeps page 1.
					if (!isRefresh) {
						page--;
					}
					ToastHelper.showToast(context, "获取数据失败!");
				}
			}
		});

	}

	// list适配
	public void filladpater() {
		adapter = new ComplanRiverAdapter(context, this);
		lvList.setAdapter(adapter);
	}

	@Override
	public void onRefreshBegin(boolean isRefresh) {
		// A refresh always goes back to page 1, and a load-more moves to page + 1 before
		// requesting.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		getRiverList(isRefresh);
	}

	@Override
	public void clickDetail(PublicComplaintInfo records) {
		Intent intent = new Intent(context, ComplanDetailsActivity.class);
		intent.putExtra("info", records);
		startActivity(intent);
	}

	@Override
	public void onSegmentControlClick(int index) {

	}

}
