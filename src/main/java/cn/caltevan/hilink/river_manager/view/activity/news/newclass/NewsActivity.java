/*
 * Builds the news screen: an auto-scrolling picture gallery with an index label, a vertically
 * scrolling title line and a tab pager. initView starts the gallery and fires two asynchronous
 * requests. The category query's callback creates the tab pager once a non-null list arrives. The
 * picture query's callback appends titles, image urls and NoticeEntity objects to three parallel
 * lists and refreshes both views. A gallery click or a jump callback opens NoticeInfoActivity with
 * the matching NoticeEntity, while onPause stops both timers and onResume restarts them.
 */
package cn.caltevan.hilink.river_manager.view.activity.news.newclass;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.control.HttpUtils;
import cn.caltevan.hilink.river_manager.model.constant.Urls;
import cn.caltevan.hilink.river_manager.model.entity.NoticeListEnity;
import cn.caltevan.hilink.river_manager.model.entity.bean.NoticeEntity;
import cn.caltevan.hilink.river_manager.model.joggle.JumpClickListener;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.NewClassEnity;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.NewClassInfo;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.NewListdetailstInfo;
import cn.caltevan.hilink.river_manager.view.activity.news.bean.ValueInfo;
import cn.caltevan.hilink.river_manager.view.activity.notice.NoticeInfoActivity;
import cn.caltevan.hilink.river_manager.view.activity.patrol.adpater.EventTreatmentAdapter;
import cn.caltevan.hilink.river_manager.view.adapter.NoticeAdapter;
import cn.caltevan.hilink.river_manager.view.fragment.news.NewsFragment;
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

public class NewsActivity extends BaseHttpActivity implements InterFace.ShowNetPic, JumpClickListener<NoticeEntity> {

    private static final int size = 10;

    private HorizontalGallery gallery;
    private AutoVerticalScrollTextView tvContent;
    private TextView tv_index;
    /**
     * Both list-filling callbacks add to this list and then call tvContent.start to show the new
     * lines.
     */
    private ArrayList<String> titleList;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private DrawerLayout layoutDrawer;
    private EventTreatmentAdapter mAdapter;
    private List<String> Titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Gallery image urls, kept index-aligned with webPage: every callback appends one url and one
     * NoticeEntity per item, so a gallery position modulo ints.size() indexes webPage too.
     */
    private List<String> ints = new ArrayList<>();

    private int pag = 1;
    private FragmentManager fm = getSupportFragmentManager();
    /**
     * Set by onPause so that onResume restarts the timers only after a pause; the first onResume
     * after creation leaves them alone.
     */
    private boolean isTask = false;

    /**
     * Replaced, not filled, by the category callback, so it can become null when the reply lacks
     * the list.
     */
    private List<NewClassInfo> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_controlnew);
    }

    @Override
    protected void initView() {
        initTile(true, 0, true, "新闻动态");
        gallery = getView(R.id.gallery);
        tvContent = getView(R.id.tv_content);
        tv_index = getView(R.id.tv_index);
        // The activity is passed as the InterFace.ShowNetPic, so gallery pictures go through
        // loadNetPic.
        gallery.start(context, 2000, this);

        // Neither call blocks; the tabs and the gallery content appear as each reply arrives, in
        // either order.
        queryNewClass();//查询信息分类的数据
        queryDiagram();//查询图片

        titleList = new ArrayList<>();

        tvContent.setTexts(titleList);

        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the gallery position into a 1-based label; with 4 images, position 7 gives
                // 7 % 4 + 1 = 4, shown as "4/4".
                int index = (position) % ints.size() + 1;
                tv_index.setText(index + "/" + ints.size());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same modulo as the label but 0-based: position 7 with 4 images picks webPage
                // item 3, which relies on ints and webPage having equal length.
                int index = position % ints.size();
                Log.e("下标", "" + index);
                NoticeEntity noticeEntity = webPage.get(index);
                Bundle data = new Bundle();
                data.putSerializable("info", noticeEntity);
                jumpActivity(NoticeInfoActivity.class, data);
            }
        });

    }


    /**
     * Builds one tab whose page is NewsFragment.Instance(0); the entries in typeList are not read
     * here, only checked for null by the caller.
     */
    private void initFragment() {
        mTabLayout = getView(R.id.mTablayout_projectsupersivor);
        mViewPager = getView(R.id.mViewPager_projectsupersivor);

        Titles.add("新湖南");
        fragments.add(NewsFragment.Instance(0));
        mTabLayout.addTab(mTabLayout.newTab().setText(Titles.get(0)));
        mAdapter = new EventTreatmentAdapter(getSupportFragmentManager(), fragments, Titles);

        mViewPager.setAdapter(mAdapter);
        // Links tab taps and page swipes to each other; scrollable mode lets tabs slide sideways
        // instead of shrinking to fit.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    public void loadNetPic(String imgUrl, ImageView iv) {
        // centerCrop fills the ImageView and trims the overflow; with(activity) ties the load to
        // this activity's lifecycle.
        Glide.with(activity).load(imgUrl).centerCrop().into(iv);
    }

    private NoticeAdapter adapter;
    private List<NoticeEntity> webPage = new ArrayList();


    /**
     * Requests page 1 with four entries and keeps only items that have both a BIAOT title and a
     * BTTP image, adding each kept item to all three lists together so they stay aligned.
     */
    public void queryNotification() {
        LodingDialog.Instance().showLoding(activity, "获取动态新闻");
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("PageSize", 4);
        hashMap.put("PageIndex", 1);
        HttpDataControl.QueryNRGLML_XXBySlidesList(hashMap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Dismissed before the state check so the dialog also closes on a failed request.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    NoticeListEnity bean = Analyze.toObj(json, NoticeListEnity.class);
                    if (bean != null) {
                        List<NoticeEntity> listData = bean.getNRGLML_XXList();
                        for (NoticeEntity tit : listData) {
                            if (!TextUtils.isEmpty(tit.getBIAOT()) &&
                                    !TextUtils.isEmpty(tit.getBTTP()) &&
                                    !TextUtils.isEmpty(tit.getSYH() + "")) {
                                titleList.add(tit.getBIAOT());
                                ints.add(tit.getBTTP());
                                webPage.add(tit);
                            }

                        }
                        // Restarts scrolling and reloads the gallery only after every item has
                        // been appended.
                        tvContent.start(tvContent);
                        gallery.refreshData(ints);
                    }
                } else {
                    ToastHelper.showToast(activity, "数据请求异常!");
                }
            }
        });
    }

    @Override
    public void jump(NoticeEntity noticeEntity) {
        Bundle data = new Bundle();
        data.putSerializable("info", noticeEntity);
        jumpActivity(NoticeInfoActivity.class, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isTask) {
            gallery.startTimer();
            tvContent.start(tvContent);
            // Cleared so a later onResume without a pause in between does not start the timers a
            // second time.
            isTask = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        gallery.stopTimer();
        tvContent.stop();
        // Marks that the timers were stopped, so the next onResume brings them back.
        isTask = true;
    }

    /**
     * 查询信息分类的方法，此方法应该只调用一次
     */
    public void queryNewClass() {
        LodingDialog.Instance().showLoding(activity, "加载信息分类信息");
        HttpDataControl.QueryNRGLMLTypeList(null, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                // Closed before the result is checked so it also goes away on failure.
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    NewClassEnity bean = Analyze.toObj(json, NewClassEnity.class);
                    if (bean != null) {
                        typeList.clear();
                        // The field now points at the parsed list, which may be null.
                        typeList = bean.getNRGLMLList();

                        if (typeList != null) {

                            // Runs whenever the list is non-null, including an empty list, and is
                            // skipped on a null list or a failed request.
                            initFragment();

                        }


                    }

                } else {
                    ToastHelper.showToast(context, "请检查网络!");
                }
            }
        });

    }

    /**
     * 配置左侧抽屉菜单
     */
    private void loadDraw() {
        // Unlocks the drawer for swipe opening and sizes the left menu to two fifths of the
        // display width; the multiply comes first, so a 1080-pixel display gives 1080 * 2 / 5 =
        // 432 without losing the fraction to integer division.
        WindowManager wm = this.getWindowManager();
        layoutDrawer = getView(R.id.layoutDrawer);
        View leftMenu = getView(R.id.leftMenu);
        //这里是设置可用滑动方式将菜单打开
        layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);//开启
        ViewGroup.LayoutParams lp = leftMenu.getLayoutParams();
        lp.width = wm.getDefaultDisplay().getWidth() * 2 / 5;
        leftMenu.setLayoutParams(lp);
    }

    public void queryDiagram() {
        // doInBackground posts the form and returns the response text, which onResultOK then
        // parses and applies to the views.
        SenAsyncTask<Void, Void, String> senAsyncTask = new SenAsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) throws RuntimeException {
                // Urls.news builds the final address, and the three form fields are posted with
                // utf-8 encoding.
                String url = Urls.news("https://cgi.voc.com.cn/app/mobile/wxhnpush.php");
                Map<String, String> params = new HashMap<>();
                params.put("classid", "3634");
                params.put("action", "get_news_list");
                params.put("version", "6.1");
                return HttpUtils.submitPostData(url, params, "utf-8");
            }

            @Override
            protected void onResultOK(String s) {
                Log.e("xhn", "d" + s);
                NewListdetailstInfo taskList = (NewListdetailstInfo) Analyze.toObj(s, NewListdetailstInfo.class);
                // Returns without touching the views when the reply does not parse or lacks data
                // or its value list, so a bad reply leaves the gallery as it was.
                if (taskList == null || taskList.getData() == null || taskList.getData().getValue() == null) {
                    return;
                }
                List<ValueInfo> valueInfos = taskList.getData().getValue();


                // One entry per item goes into each of the three lists, keeping them index-aligned
                // for the gallery click lookup.
                for (ValueInfo valueInfo : valueInfos) {
                    titleList.add(valueInfo.getTitle());
                    ints.add(valueInfo.getYpic());
                    webPage.add(new NoticeEntity(valueInfo.getTnum(), valueInfo.getTitle(), valueInfo.getUrl(), valueInfo.getTitle(), valueInfo.getTitle(), valueInfo.getUrl()));
                }
                tvContent.start(tvContent);
                gallery.refreshData(ints);
            }

            @Override
            protected void onResultError(String s) {

            }
        };
        // Starts the task; this method returns before the reply arrives.
        senAsyncTask.execute();
    }
}
