/*
 * Shows the public complaint list one page at a time and opens a complaint's details when its row
 * is tapped. initView binds the ListView, creates the adapter and asks for page 1. Each later
 * pull-to-refresh or load-more comes through onRefreshBegin, which sets the shared page counter
 * and calls getRiverList. The response callback then either replaces the adapter's rows or appends
 * to them.
 */
package cn.caltevan.hilink.river_manager.view.activity.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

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

import java.util.HashMap;

public class ComplaintActivty extends BaseRefreshActivity implements ComplanRiverAdapter.OnItemClickRecoDetail {

	private ListView lvList;
	/**
	 * Rows requested per page; it goes out as PageSize.
	 */
	private int size = 10;
	/**
	 * One-based page number. onRefreshBegin sets it before each request, and the callback lowers
	 * it again when a load-more fails.
	 */
	private int page = 1;
	private ComplanRiverAdapter adapter = null;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setLayout(R.layout.activity_complaint);
	}

	@Override
	protected void initView() {
		initTile(true, 0, true, "公众投诉");
		lvList = getView(R.id.lvList);
		initRefresh();
		// The adapter must exist before getRiverList runs, because the response callback writes
		// straight into it.
		filladpater();
		getRiverList(true);
	}

	public void getRiverList(final boolean isRefresh) {
		LodingDialog.Instance().showLoding(activity, "正在加载数据");
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("PageIndex", page);
		map.put("PageSize", size);
		HttpDataControl.QueryPublicComplaintList(map, new HttpCall.ResultBackListener() {
			@Override
			public void resultBack(int status, String result) {
				// The refresh indicator and the loading dialog are closed before the result is
				// checked, so they close on success and on failure alike.
				finishRefresh();
				LodingDialog.Instance().dismiss();
				if (isSuccess(status, result)) {
					PublicComplaintEntiy bean = (PublicComplaintEntiy) Analyze.toObj(result,
							PublicComplaintEntiy.class);
					if (bean != null) {
						// A refresh replaces the list with the returned page, and a load-more
						// appends that page to the rows already shown.
						if (isRefresh) {
							adapter.refreshData(bean.getPublicComplaintList());
						} else {
							adapter.loadData(bean.getPublicComplaintList());
						}
					} else if (!isRefresh) {
						// An empty parse on a load-more undoes the increment. For example, page 2
						// becomes 3, the result is empty, page goes back to 2, and the next
						// load-more asks for page 3 again.
						page--;
					}
				} else {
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
		// A refresh restarts at page 1, and a load-more moves to the next page before the request
		// is sent.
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
}
