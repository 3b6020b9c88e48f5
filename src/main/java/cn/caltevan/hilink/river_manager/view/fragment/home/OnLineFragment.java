/*
 * Shows the online home screen: the city title, a gallery of three bundled images, and a ticker of
 * notice titles fetched from the server. onActivityCreated calls queryNotification. It shows a
 * loading dialog and requests up to 1000 notices in one call. On success it appends each title to
 * titleList and then starts the ticker with them; on failure it shows a toast. titleList and
 * tvContent are set up in initView, and the callback writes to both. onPause stops the gallery
 * timer and the ticker and sets isTask. From then on, onResume restarts both.
 */
package cn.caltevan.hilink.river_manager.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.NoticeListEnity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.view.activity.notice.NoticeListActivity;
import cn.caltevan.hilink.river_manager.view.fragment.usersetting.UserSettingFagment;
import cn.ixlevia.code.control.gallery.InterFace;
import cn.ixlevia.code.control.gallery.horizontal.HorizontalGallery;
import cn.ixlevia.code.control.text.auto.AutoVerticalScrollTextView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnLineFragment extends BaseHttpFragment implements InterFace.ShowNetPic {

    private HorizontalGallery gallery;
    private int[] ints = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3};
    private ArrayList<String> titleList;
    private AutoVerticalScrollTextView tvContent;
    /**
     * This flag is set on the first pause and never cleared, so it keeps the first resume from
     * restarting timers that initView has just started.
     */
    private boolean isTask;
    private ImageView quit;

    public static OnLineFragment Instance() {
        return new OnLineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_online);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        queryNotification();
    }

    @Override
    protected void initView() {
        TextView tvTitle = getView(R.id.tvTitle);
        TextView tvLettle = getView(R.id.tv_title);
        tvContent = getView(R.id.tv_content);
        tvTitle.setText(UserCache.Instance().getUser().getCityName());
        gallery = getView(R.id.gallery);
        TextView view1 = getView(R.id.tv_more);
        gallery.start(getActivity(), ints, 1500, this);
        tvLettle.setText("公告");
        // The notice panel is made visible here, in this layout only.
        getView(R.id.noticeBody).setVisibility(View.VISIBLE);
        // The list starts empty and is filled only when queryNotification succeeds, so the ticker
        // has no text until then.
        titleList = new ArrayList<>();
        quit = getView(R.id.quit);
        getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(NoticeListActivity.class);
            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(UserSettingFagment.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTask) {
            gallery.stopTimer();
            gallery.startTimer();
            // The ticker is stopped again before it starts, so it restarts from a stopped state
            // even if it is still running.
            tvContent.stop();
            tvContent.start(tvContent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        gallery.stopTimer();
        isTask = true;
        tvContent.stop();
    }

    @Override
    public void loadNetPic(final String imgUrl, final ImageView iv) {
        Glide.with(getActivity()).load(imgUrl).centerCrop().into(iv);
    }

    //查询通知公告信息
    public void queryNotification() {
        // The dialog is dismissed as the first step of the callback, whatever the result.
        LodingDialog.Instance().showLoding(getActivity(), "加载通知公告信息");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("FENLID", 1);
        // PageSize 1000 with PageIndex 1 asks for all the notices in a single page, up to 1000 of
        // them.
        hashMap.put("PageSize", 1000);
        hashMap.put("PageIndex", 1);
        HttpDataControl.QueryNRGLML_XXList(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    NoticeListEnity bean = (NoticeListEnity) Analyze.toObj(json, NoticeListEnity.class);
                    if (bean != null) {
                        List<NoticeEntity> listData = bean.getNRGLML_XXList();
                        // Titles are added to whatever titleList already holds; nothing is cleared
                        // first.
                        for (NoticeEntity info : listData) {
                            titleList.add(info.getBIAOT());
                        }

                        // getResources needs the fragment to still be attached when the response
                        // arrives.
                        tvContent.setTextColor(getResources().getColor(R.color.black6));
                        tvContent.setTexts(titleList);
                        tvContent.start(tvContent);
                    }
                } else {

                    // Only a failed isSuccess check reaches this toast. A successful response that
                    // parses to null shows nothing at all.
                    ToastHelper.showToast(getActivity(), "获取通知公告信息失败！");
                }
            }
        });
    }

}
