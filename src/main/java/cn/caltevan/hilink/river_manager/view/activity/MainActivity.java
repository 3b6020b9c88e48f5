package cn.caltevan.hilink.river_manager.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.model.cache.UserCache;
import cn.caltevan.hilink.river_manager.model.entity.bean.UserEntity;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.GisGovernActivity;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.adpater.GisMenuAdpater;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.bean.RiverGovernInfo;
import cn.caltevan.hilink.river_manager.view.activity.news.newclass.NewsActivity;
import cn.caltevan.hilink.river_manager.view.fragment.addresslist.AddressMainFragment;
import cn.caltevan.hilink.river_manager.view.fragment.main.MainFragment;
import cn.caltevan.hilink.river_manager.view.fragment.message.MessageFagment;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import com.jalleto.android.lib.base.core.tool.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The Integer-keyed maps stay HashMaps, so the lint hint to use SparseArray is silenced.
 */
@SuppressLint("UseSparseArrays")
public class MainActivity extends BaseHttpActivity implements GisMenuAdpater.OnItemMapEventMenu {
    /**
     * Keys into fragmentMap. Each label holds at most one fragment for the activity's lifetime.
     */
    private static final int MAIN_FRAGMENT = 1;
    private static final int ADDRESS_MAIN = 2;
    private static final int MESSAGE_MAIN = 3;

    private HashMap<Integer, Fragment> fragmentMap = new HashMap<>();
    private HashMap<Integer, RadioButton> viewMap = new HashMap<>();
    private FragmentManager fm = getSupportFragmentManager();
    private GridView gvMenu;
    /**
     * Time of the last back press in ms. Starting at 0, the first press always shows the toast.
     */
    private long exitTime = 0;

    /**
     * Starts on rbOnline to match the main fragment shown first.
     */
    private int checkId = R.id.rbOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_main);
    }


    @Override
    protected void initView() {
        WindowManager wm = this.getWindowManager();
        View leftMenu = getView(R.id.leftMenu);
        DrawerLayout linearLayout = getView(R.id.drawer_layout);
        linearLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        ViewGroup.LayoutParams lp = leftMenu.getLayoutParams();

        // Multiplying before dividing keeps integer math from truncating 3/4 to zero; a 1080 px
        // display gives an 810 px drawer.
        lp.width = wm.getDefaultDisplay().getWidth() * 3 / 4;
        leftMenu.setLayoutParams(lp);
        // All three fragments are added here, so the addFragment call inside later choiceFragment
        // calls does nothing.
        initFragment();
        gvMenu = getView(R.id.gvMenu);

        choiceFragment(MAIN_FRAGMENT, MainFragment.Instance());

        // This assigns userEntity, which getNumnber reads; nothing else sets it.
        uploadLoningNumber();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("dd", "aa");
        // Defaults to true, and StartActivity sets it true. Only choosing 通讯录 sets it false, so
        // returning from that tab does not reload the menu or jump back to the main fragment.
        boolean isClick = SharePreferenceUtil.getPrefBoolean(activity, "clickMenu", true);
        if (isClick) {
            initRadMap();
            getNumnber();
            choiceFragment(MAIN_FRAGMENT, MainFragment.Instance());
        }
    }

    /**
     * Caches the button for checkId on first use, then checks it and unchecks every other cached
     * button.
     */
    private void initRadMap() {
        if (viewMap.get(checkId) == null) {
            RadioButton rb = getView(checkId);
            viewMap.put(checkId, rb);
        }
        for (Integer id : viewMap.keySet()) {
            // id is unboxed here, so the ids are compared by value.
            if (id == checkId) {
                viewMap.get(checkId).setChecked(true);
            } else {
                viewMap.get(id).setChecked(false);
            }

        }
    }

    /**
     * rbGps and rbMess open other activities without touching checkId, so the tab that was checked
     * stays checked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbOnline:
                //在线巡查
                checkId = R.id.rbOnline;
                choiceFragment(MAIN_FRAGMENT, MainFragment.Instance());
                break;
            case R.id.rbGps:
                jumpActivity(GisGovernActivity.class);
                break;
            case R.id.rbMyRiver:
                //地址录

                checkId = R.id.rbMyRiver;
                choiceFragment(ADDRESS_MAIN, AddressMainFragment.Instance());
                break;
            case R.id.rbMesseager:
                //消息
                checkId = R.id.rbMesseager;
                choiceFragment(MESSAGE_MAIN, MessageFagment.Instance());

                break;
            case R.id.rbMess:
                //新闻
                jumpActivity(NewsActivity.class);


                break;
        }
        super.onClick(view);
    }

    private List<RiverGovernInfo> info = new ArrayList<>();
    private GisMenuAdpater adpater = null;

    /**
     * The adapter is built once. After that, info is only cleared and refilled in place and never
     * replaced, so a notify is enough.
     */
    private void fillapdater() {
        if (adpater == null) {
            adpater = new GisMenuAdpater(context, info, this);
            gvMenu.setAdapter(adpater);
        } else {
            adpater.notifyDataSetChanged();
        }


    }


    /**
     * The given fragment is used only if the label is new; otherwise the stored one is shown.
     */
    private void choiceFragment(int lable, Fragment fragment) {
        addFragment(lable, fragment);
        showCurrFragment(lable);
        initRadMap();
    }

    private void initFragment() {
        addFragment(MESSAGE_MAIN, MessageFagment.Instance());
        addFragment(ADDRESS_MAIN, AddressMainFragment.Instance());
        addFragment(MAIN_FRAGMENT, MainFragment.Instance());

    }


    /**
     * Every fragment shares the tag "MAIN_CONTENT", so fragments are found through fragmentMap,
     * never by tag. The commit happens only for a new label.
     */
    private void addFragment(int lable, Fragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        if (fragmentMap.get(lable) == null) {
            fragmentMap.put(lable, fragment);
            ft.add(R.id.fragment_content, fragment, "MAIN_CONTENT");
            ft.commit();
        }
    }

    /**
     * Shows the fragment for lable and hides all others. A label not in the map leaves every
     * fragment hidden.
     */
    public void showCurrFragment(int lable) {
        FragmentTransaction ft = fm.beginTransaction();

        for (Integer integer : fragmentMap.keySet()) {
            int key = integer;
            if (lable == key) {
                ft.show(fragmentMap.get(key));
            } else {
                ft.hide(fragmentMap.get(key));
            }
        }
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms are needed. The first only shows the "press again to exit"
        // toast.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), "再次点击退出当前界面", Toast.LENGTH_SHORT)
                    .show();
        } else {
            backHome();
        }
    }

    /**
     * Sends the user to the launcher instead of finishing, so this activity stays alive.
     */
    private void backHome() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    /**
     * Items are matched by reference, not by name. Choosing 新闻 opens NewsActivity, unchecks itself
     * and leaves the other items' checks as they are, so the current tab stays highlighted.
     */
    @Override
    public void onclicMenu(RiverGovernInfo riverGovernInfo) {
        for (RiverGovernInfo f : info) {
            if (f == riverGovernInfo) {
                if (riverGovernInfo.getName().equals("首页")) {
                    SharePreferenceUtil.setPrefBoolean(activity, "clickMenu", true);
                    choiceFragment(MAIN_FRAGMENT, MainFragment.Instance());
                    riverGovernInfo.setCheck(true);
                } else if (riverGovernInfo.getName().equals("通讯录")) {
                    SharePreferenceUtil.setPrefBoolean(activity, "clickMenu", false);
                    riverGovernInfo.setCheck(true);
                    choiceFragment(ADDRESS_MAIN, AddressMainFragment.Instance());

                } else if (riverGovernInfo.getName().equals("消息")) {
                    SharePreferenceUtil.setPrefBoolean(activity, "clickMenu", true);
                    riverGovernInfo.setCheck(true);
                    choiceFragment(MESSAGE_MAIN, MessageFagment.Instance());
                } else if (riverGovernInfo.getName().equals("新闻")) {
                    SharePreferenceUtil.setPrefBoolean(activity, "clickMenu", true);
                    riverGovernInfo.setCheck(false);
                    jumpActivity(NewsActivity.class);
                }
            } else {
                if (!riverGovernInfo.getName().equals("新闻"))
                    f.setCheck(false);
            }
        }
        fillapdater();
    }

    /**
     * info is emptied before the request. If the call fails, the list stays empty and the adapter
     * is not refreshed. Only UnReadCount from the first page of 10 is used.
     */
    private void getNumnber() {
        info.clear();
        LodingDialog.Instance().showLoding(activity, "正在加载消息...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageIndex", 1);
        params.put("PageSize", 10);
        params.put("Sys_UserId", userEntity.getSys_UserId());
        HttpDataControl.QueryMessageNoticeList(params, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(state, json)) {
                    MessagerNumberEntiy taskList = (MessagerNumberEntiy) Analyze.toObj(json, MessagerNumberEntiy.class);
                    // Puts the unread count on the launcher icon as well as on the 消息 menu item.
                    ShortcutBadger.applyCount(MainActivity.this, taskList.getUnReadCount());
                    // Four items in a fixed order, with 首页 checked to match the fragment shown.
                    info.add(new RiverGovernInfo("首页", true, R.drawable.radio_two, 0));
                    info.add(new RiverGovernInfo("通讯录", false, R.drawable.radio_one, 0));
                    info.add(new RiverGovernInfo("消息", false, R.drawable.radio_four, taskList.getUnReadCount()));
                    info.add(new RiverGovernInfo("新闻", false, R.drawable.radio_five, 0));
                    fillapdater();
                }
            }
        });
    }

    private UserEntity userEntity;

    /**
     * Reports this login for the cached user. A failure only shows a toast and does not stop
     * startup.
     */
    public void uploadLoningNumber() {
        userEntity = UserCache.Instance().getUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("Sys_UserId", userEntity.getSys_UserId());
        HttpDataControl.UpdateDataLoginLastTime(map, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int state, String json) {
                if (isSuccess(state, json)) {
                    Log.e("gg", "上传");
                } else {
                    ToastHelper.showToast(context, "获取的登录用户时长失败");
                }
            }
        });
    }
}
