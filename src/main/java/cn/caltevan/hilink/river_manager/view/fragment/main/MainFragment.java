/*
 * Builds the home screen: a title showing the cached user's city, an auto-advancing picture
 * gallery and a vertically scrolling headline text, all fed by news fetched off the main thread.
 * Three parallel lists hold headlines, picture URLs and the matching NoticeEntity records, and
 * each fetch appends to all three together, so one gallery position indexes the same item in each.
 * Selecting a gallery item updates an "n/total" counter, and clicking one opens the notice detail
 * screen with that item's entity. Pausing stops the gallery timer and the text scroll, and
 * resuming restarts them.
 */
package cn.caltevan.hilink.river_manager.view.fragment.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.control.HttpUtils;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.model.entity.NoticeListEnity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.NewListdetailstInfo;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.ValueInfo;
import cn.caltevan.hilink.river_manager.view.activity.notice.NoticeInfoActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EventTreatmentAdapter;
import cn.caltevan.hilink.river_manager.view.adapter.NoticeAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.usersetting.UserSettingFagment;
import cn.ixlevia.code.control.gallery.InterFace;
import cn.ixlevia.code.control.gallery.horizontal.HorizontalGallery;
import cn.ixlevia.code.control.text.auto.AutoVerticalScrollTextView;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.bumptech.glide.Glide;
import com.jalleto.android.lib.base.core.network.task.SenAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页面
 */
public class MainFragment extends BaseHttpFragment implements InterFace.ShowNetPic {
    private AutoVerticalScrollTextView tvContent;
    private EventTreatmentAdapter mAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> Titles = new ArrayList<>();
    private TextView tv_index;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Picture URLs handed to the gallery; its indices line up with titleList and webPage because
     * every fetch appends to the three lists in the same loop step.
     */
    private List<String> ints = new ArrayList<>();
    private HorizontalGallery gallery;
    private ImageView quit;
    private ArrayList<String> titleList;
    /**
     * Page counter and page size fields; the requests in this class send fixed paging values
     * instead.
     */
    private int pag = 1;
    /**
     * Set in onPause so onResume restarts the gallery and text only after a pause; on the first
     * resume the gallery is already running from initView.
     */
    private boolean isTask = false;
    private NoticeAdapter adapter;
    private static final int size = 10;
    /**
     * Entities behind the gallery pictures; the click handler reads this list by the same index it
     * computes for ints.
     */
    private List<NoticeEntity> webPage = new ArrayList<>();

    /**
     * Factory returning a new fragment with no arguments.
     */
    public static MainFragment Instance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return setLayout(inflater, container, R.layout.fragment_main);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initView() {
        TextView tvTitle = getView(R.id.tvTitle);
        // Dereferences the cached user directly, so a user must already be stored in UserCache
        // before this screen is built.
        tvTitle.setText(UserCache.Instance().getUser().getCityName());
        quit = getView(R.id.quit);
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(UserSettingFagment.class);
            }
        });
        gallery = getView(R.id.gallery);
        tvContent = getView(R.id.tv_content);
        tv_index = getView(R.id.tv_index);
        //开启轮播
        gallery.start(getActivity(), 3000, this);
        //查询动态新闻展示
        queryDiagram();
        titleList = new ArrayList<>();
        tvContent.setTexts(titleList);

        //item选择监听
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The position is wrapped by the list size and shown 1-based; for example position
                // 7 with 3 pictures gives 7 % 3 = 1, so the counter reads "2/3".
                int index = (position % ints.size()) + 1;
                tv_index.setText(index + "/" + ints.size());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //点击事件
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Wraps the position the same way as the counter, then takes the entity at that
                // index from webPage to pass to the detail screen under the key "info".
                int postion = position % ints.size();
                NoticeEntity noticeEntity = webPage.get(postion);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", noticeEntity);
                jumpActivity(NoticeInfoActivity.class, bundle);

            }
        });

    }

    @Override
    public void loadNetPic(String imgUrl, ImageView iv) {
        // Loads the picture URL with Glide, scaled to fill the view with a center crop.
        Glide.with(getActivity()).
                load(imgUrl)
                .centerCrop()
                .into(iv);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isTask) {
            gallery.startTimer();
            tvContent.start(tvContent);
            isTask = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        gallery.stopTimer();
        tvContent.stop();
        isTask = true;
    }

    /**
     * Shows a loading dialog, requests page 1 with 4 entries, and dismisses the dialog whatever
     * the result. Usable entries are appended to the headline, picture and entity lists, then the
     * text scroll and the gallery are refreshed; a failed request shows an error toast instead.
     */
    public void queryNotification() {
        LodingDialog.Instance().showLoding(getActivity(), "获取动态新闻");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("PageSize", 4);
        hashMap.put("PageIndex", 1);
        HttpDataControl.QueryNRGLML_XXBySlidesList(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int flage, String state) {
                LodingDialog.Instance().dismiss();
                // Analyze.toObj may yield null, in which case nothing is added and the views are
                // left unchanged.
                if (isSuccess(flage, state)) {
                    NoticeListEnity bean = (NoticeListEnity) Analyze.toObj(state, NoticeListEnity.class);
                    if (bean != null) {
                        List<NoticeEntity> listData = bean.getNRGLML_XXList();
                        for (NoticeEntity tit : listData) {
                            // An entry without a headline or picture URL is skipped before
                            // anything is added, so the three lists keep the same length.
                            if (TextUtils.isEmpty(tit.getBIAOT()) || TextUtils.isEmpty(tit.getBTTP()) || TextUtils.isEmpty("" + tit.getSYH())) {
                                continue;
                            }
                            titleList.add(tit.getBIAOT());
                            ints.add(tit.getBTTP());
                            webPage.add(tit);
                        }
                        //开始滚动展示动态新闻
                        tvContent.start(tvContent);
                        gallery.refreshData(ints);
                    }
                } else {
                    ToastHelper.showToast(getActivity(), "数据请求异常!");
                }
            }
        });
    }

    /**
     * Posts form parameters from a background task and decodes the response as UTF-8. On success
     * each returned item adds its title, picture URL and a new NoticeEntity to the three lists,
     * then scrolling and the gallery restart. An empty response, a missing data block or an empty
     * item list leaves the screen as it is. Errors are ignored.
     */
    public void queryDiagram() {
        SenAsyncTask<Void, Void, String> senAsyncTask = new SenAsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) throws RuntimeException {
                String url = Urls.news("https://cgi.voc.com.cn/app/mobile/wxhnpush.php");
                Map<String, String> params = new HashMap<String, String>();
                params.put("classid", "3655");
                params.put("action", "get_news_list");
                params.put("version", "6.1");
                return HttpUtils.submitPostData(url, params, "utf-8");
            }

            @Override
            protected void onResultOK(String s) {
                if (!TextUtils.isEmpty(s)) {
                    NewListdetailstInfo taskList = (NewListdetailstInfo) Analyze.toObj(s, NewListdetailstInfo.class);
                    if (taskList != null && taskList.getData() != null) {
                        List<ValueInfo> valueInfos = taskList.getData().getValue();
                        if (valueInfos != null && !valueInfos.isEmpty()) {
                            for (ValueInfo valueInfo : valueInfos) {
                                titleList.add(valueInfo.getTitle());
                                ints.add(valueInfo.getYpic());
                                // Wraps the news item in a NoticeEntity so a gallery click can
                                // open it like a notice; the title and the URL are each passed
                                // more than once to the constructor.
                                webPage.add(new NoticeEntity(valueInfo.getTnum(), valueInfo.getTitle(), valueInfo.getUrl(), valueInfo.getTitle(), valueInfo.getTitle(), valueInfo.getUrl()));
                            }
                            tvContent.start(tvContent);
                            gallery.refreshData(ints);
                        }
                    }
                }
            }


            @Override
            protected void onResultError(String s) {
            }
        };
        senAsyncTask.execute();
    }
}
