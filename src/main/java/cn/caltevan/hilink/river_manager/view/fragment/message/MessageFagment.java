/*
 * Shows a paged list of message notices for the cached user, with pull-to-refresh and load-more.
 * The page counter starts at 1: a refresh resets it, load-more increments it, and a failed
 * load-more steps it back. Tapping a notice with a nonzero ID asks the server to mark it read,
 * reloads the first page on success, and opens the event list. A Handler and Timer pair can also
 * reload the first page repeatedly, showing a toast each time.
 */
package cn.caltevan.hilink.river_manager.view.fragment.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseRefreshFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.event.EventListActivity;
import cn.caltevan.hilink.river_manager.view.fragment.message.adpater.MessageNoticeAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.message.bean.MessageNoticeEntiy;
import cn.caltevan.hilink.river_manager.view.fragment.message.bean.MessageNoticeInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description 消息
 */

public class MessageFagment extends BaseRefreshFragment implements MessageNoticeAdapter.OnMessagerNoticeItemClick {
    private ListView lvList;
    private UserEntity userEntity;
    /**
     * 1-based page index sent as PageIndex; only onRefreshBegin, the failure rollback and getRead
     * change it.
     */
    private int pag = 1;
    private int size = 10;
    private MessageNoticeAdapter adapter =null;


    public static MessageFagment Instance() {
        return new MessageFagment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setLayout(inflater, container, R.layout.fragmentmessage);
    }

    @Override
    protected void initView() {
        lvList=getView(R.id.lvList);
        filladpater();
        initRefresh();
        // Loads the first page as a refresh once the list, adapter and refresh control are set up.
        getData(true);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            pag = 1;
        }else {
            pag++;
        }
        getData(isRefresh);
    }

    private void filladpater(){
        adapter = new MessageNoticeAdapter(getActivity(), this);
        lvList.setAdapter(adapter);
    }

    /**
     * Sends the current page, the page size and the cached user's ID, and dismisses the loading
     * dialog and refresh indicator before checking the result so both stop on failure too. A
     * refresh replaces the adapter's rows, while load-more appends to them.
     */
    private void getData(final boolean isRefresh) {
        LodingDialog.Instance().showLoding(getActivity(), "正在加载消息提醒...");
        userEntity=UserCache.Instance().getUser();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", pag);
        params.put("PageSize", size);
        params.put("Sys_UserId",userEntity.getSys_UserId());
        HttpDataControl.QueryMessageNoticeList(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int flage, String state) {
                LodingDialog.Instance().dismiss();
                finishRefresh();
                if (isSuccess(flage,state)) {
                    MessageNoticeEntiy taskList = (MessageNoticeEntiy) Analyze.toObj(state, MessageNoticeEntiy.class);
                    if (taskList != null) {
                        if (isRefresh) {
                            adapter.refreshData(taskList.getMessageNoticeList());
                        } else {
                            adapter.loadData(taskList.getMessageNoticeList());
                        }
                    } else {
                        Log.e("获取数据", "获取数据为空");
                    }
                } else if (!isRefresh) {
                    pag--;
                }
            }
        });
    }

    private Timer timer;
    /**
     * Built with the no-argument Handler constructor, so messages are handled on the looper of the
     * thread that creates the fragment. The message content is ignored: each message shows a toast
     * and reloads the first page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
             ToastHelper.showToast(getContext(),"正在寻找");
            getData(true);
            super.handleMessage(msg);
        }
    };

    /**
     * Schedules the task after a 1000 ms delay and then every 10000 ms; each run only posts a
     * message, so the reload itself happens on the handler's thread. Each call creates a new Timer
     * and replaces the field.
     */
    private void crossTime() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0x2001);
            }
        };
        timer.schedule(task, 1000, 10000);
    }

    @Override
    public void readClick(MessageNoticeInfo tem) {
        // An ID of 0 sends no read request, but the event list still opens.
        if (tem.getMessageNoticeID() !=0){
            getRead(tem.getMessageNoticeID());
        }
        jumpActivity(EventListActivity.class);
    }

    @Override
    public void eventhandling(MessageNoticeInfo tem) {
        if (tem.getMessageNoticeID() !=0){
            getRead(tem.getMessageNoticeID());
        }
        jumpActivity(EventListActivity.class);
    }
    /**
     * 标记消息已读
     * */
    public void getRead(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("MessageNoticeID",id);
        HttpDataControl.ReadMessageNoticeList(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int flage, String state) {
                if (isSuccess(flage, state)){
                      pag = 1;
                      getData(true);
                }else {
                    ToastHelper.showToast(getActivity(),"操作失败");
                }
            }
        });
    }
}
