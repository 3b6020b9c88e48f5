/*
 * Starts a download service for an APK URL and mirrors its progress in an animated circle. The URL
 * comes from the arguments under "apkUrl". initView starts the determinate animation and the
 * service. onActivityCreated registers a receiver for three broadcast actions, and onDestroy
 * unregisters it. Progress broadcasts set the percentage, a stop broadcast completes the animation
 * and finishes the activity, and a failure broadcast shows a toast and finishes it.
 */
package cn.caltevan.hilink.river_manager.view.fragment.updateapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.app.DownloadService;
import cn.ixlevia.code.library.base.BaseFragment;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.progress.AnimatedCircleLoadingView;

/*
*
*通过下载服务更新并显示进度*/
public class AppProgessFragment extends BaseFragment{
    private AnimatedCircleLoadingView progess;
    /**
     * Last percentage received; falls back to 0 when a progress broadcast has no "progress_data"
     * extra.
     */
    private int value=0;
    private String apkUrl;
    private ProgessReceiver receiver;
    public static Fragment Instance(String apkUrl){
        AppProgessFragment app =new AppProgessFragment();
        Bundle data =new Bundle();
        data.putString("apkUrl",apkUrl);
        app.setArguments(data);
        return app;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater,container, R.layout.fragment_appprogess);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registReceiver();
    }

    @Override
    protected void initView() {
        progess= getView(R.id.circle_loading_view);
        // Determinate mode lets setPercent move the circle as progress broadcasts arrive.
        progess.startDeterminate();
        openService();
    }

    private void openService() {
        String apkUrl=getArguments().getString("apkUrl");
        // With a missing or empty URL no service starts, so no broadcast arrives and the circle
        // stays at its starting state.
        if (!TextUtils.isEmpty(apkUrl)){
            Intent intent=new Intent(getActivity(),DownloadService.class);
            intent.putExtra("apkUrl",apkUrl);
            getActivity().startService(intent);
        }
    }

    /**
     * The action strings must match what the download service broadcasts, otherwise the receiver
     * never fires. It is registered on the activity, so it stays live until onDestroy.
     */
    private void registReceiver() {
        IntentFilter filter =new IntentFilter();
        filter.addAction("app.down.progress.mess.value");
        filter.addAction("stop_progress");
        filter.addAction("app.down.notice.fail");
        receiver=new ProgessReceiver();
        getActivity().registerReceiver(receiver,filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // Pairs with registReceiver; unregistering a receiver that was never registered throws
       // IllegalArgumentException.
       getActivity().unregisterReceiver(receiver);
    }

    public class ProgessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("app.down.progress.mess.value")){
                value=intent.getIntExtra("progress_data",0);
                // The service's integer progress, for example 57, is passed straight to the
                // circle.
                progess.setPercent(value);
            }else if (intent.getAction().equals("stop_progress")){
                // The animation finishes before the activity closes.
                progess.stopOk();
                getActivity().finish();
            }else if (intent.getAction().equals("app.down.notice.fail")){
                ToastHelper.showToast(getActivity(), "下载失败");
                getActivity().finish();
            }

        }
    }
}
