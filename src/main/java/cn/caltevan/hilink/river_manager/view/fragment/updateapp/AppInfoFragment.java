/*
 * Shows a version entity's release notes and, when the update button is pressed, downloads the
 * package into an "Update" folder under the app's project directory and hands it to the system
 * installer. The entity arrives through fragment arguments under "dataBean" and is read in
 * initView. A click runs onClick → updown → Dawnload, whose listener drives a horizontal progress
 * dialog and then calls installApk, which builds the file URI through getUri. A failed download
 * shows a toast and finishes the hosting activity.
 */
package cn.caltevan.hilink.river_manager.view.fragment.updateapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.model.entity.VersionEntity;
import cn.ixlevia.code.library.base.BaseFragment;
import cn.ixlevia.code.library.utils.AppHelper;
import cn.ixlevia.code.library.utils.ToastHelper;

import com.jalleto.android.lib.base.core.network.download.OnDownloadFileListener;
import com.jalleto.android.lib.base.core.network.task.SenAsyncDownTask;
import com.jalleto.android.lib.base.core.tool.util.DialogUtil;
import com.jalleto.android.lib.base.core.tool.util.FileUtil;
import com.jalleto.android.lib.base.global.AppPath;

import java.io.File;

/*
*
*在线更新*/

public class AppInfoFragment extends BaseFragment  implements View.OnClickListener{
    /**
     * Set in initView from the arguments; updown starts no download while it is null.
     */
    private VersionEntity bean;
    private TextView tv_update;
    private LinearLayout lv_toast;

    /**
     * Stores the entity as a Serializable under "dataBean", the key initView reads back, so it
     * survives fragment recreation through the arguments bundle.
     */
    public static Fragment Instance(VersionEntity bean){
        AppInfoFragment app =new AppInfoFragment();
        Bundle data =new Bundle();
        data.putSerializable("dataBean",bean);
        app.setArguments(data);
        return  app;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater,container, R.layout.fragment_appinfo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        bean= (VersionEntity) getArguments().getSerializable("dataBean");
        tv_update= getView(R.id.tv_update);
        // A null or empty description leaves the text view with its layout default.
        String desc=bean.getVersionDesc();
        if (!TextUtils.isEmpty(desc)){
            desc=desc.replace("rn","\n");
            tv_update.setText(""+desc);
        }
        lv_toast= getView(R.id.lv_toast);
        boolean MustUpgrade=bean.isMustUpgrade();
        // When the upgrade is mandatory, only the update button gets a listener, so the cancel
        // button does nothing; otherwise both buttons are wired.
        if (MustUpgrade){
            getView(R.id.tvUpdate).setOnClickListener(this);
        }else {
            getView(R.id.tvUpdate).setOnClickListener(this);
            getView(R.id.tvCannel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCannel:
                // Cancel only closes the hosting activity; no download is started.
                getActivity().finish();
                break;
            case R.id.tvUpdate:
                updown();
                break;
        }
    }

    private void updown() {
        if (bean!=null){
            String apkUrl=bean.getVersionPath();
            Dawnload(apkUrl);
        }
    }

    public void Dawnload(String path){
        // Hides the prompt area and shows the dialog at 0 before the task runs, so feedback
        // appears before the first progress callback.
        lv_toast.setVisibility(View.GONE);
        DialogUtil.showHorizontalProgressDialog(getActivity(), 0);
        File doc = new File(AppPath.getAppProjectFile(getContext()), "Update");
        // The folder must exist before the download task writes into it.
        FileUtil.createFolder(doc);
        SenAsyncDownTask task = new SenAsyncDownTask(path, doc, new OnDownloadFileListener() {
            @Override
            public void progress(long currentLength, long size, float percent, float speed) {
                // The float percent is truncated, so 42.9 shows as 42.
                DialogUtil.showHorizontalProgressDialog(getActivity(), (int) percent);
            }
            @Override
            public void success(File file) {
                DialogUtil.cancelHorizontalProgressDialog();
                // The dialog is closed first, then the downloaded file goes to the installer.
                installApk(file);
            }

            @Override
            public void error(int errorCode, Exception e) {
                DialogUtil.cancelHorizontalProgressDialog();
                ToastHelper.showToast(getActivity(), "下载失败");
                // Finishing here means the user has to reopen the update screen to try again.
                getActivity().finish();
            }

        });
        task.execute();
    }

    private void installApk(File file) {
        Log.e("OpenFile", file.getName());
        getActivity().finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(getUri(file), "application/vnd.android.package-archive");
            startActivity(install);
            Log.e("dd","qqq");
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Log.e("dd","www");
        }



    }

    /**
     * On N and later, the app's process name is used as the FileProvider authority, so it has to
     * equal the authority the provider declares, or getUriForFile throws IllegalArgumentException;
     * below N, a plain file URI is returned.
     */
    private Uri getUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("dd","eee");
            Log.e("ContentValues", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
            String processName= AppHelper.getAppProcessName(getContext());
            Log.e("pp",file.getPath());
            uri = FileProvider.getUriForFile(getContext(),processName , file);
        } else {
            Log.e("dd","rrr");
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
