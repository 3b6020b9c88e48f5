/*
 * Shows a detail card for one record whose id and category come from the fragment arguments.
 * onCreate reads both values. initView binds the views, picks one of four detail requests by
 * category and, for some categories, rewrites the static captions. Each request shows a loading
 * dialog and posts the id under its own key through HttpDataControl. Its callback dismisses the
 * dialog, parses the JSON reply into a bean and writes fields into the shared TextViews, or shows
 * a toast on failure. Only GetRiverUserDetail and GetATT_RVP_BASEDetail also attach the user list
 * adapter.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpFragment;
import cn.caltevan.hilink.river_manager.control.HttpDataControl;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.adpater.RiverUserListAdpater;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.RiverListDetailsInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.UserListInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.WaterResInfo;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.bean.WaterlakerInfo;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.network.in.HttpCall;
import cn.ixlevia.code.library.utils.ToastHelper;
import cn.ixlevia.code.library.views.dialog.load.LodingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RiverMessageFragment extends BaseHttpFragment {

  /**
   * The same value views are reused by every request, so the meaning of each view depends on which
   * callback filled it. For example, tv_riverStart holds getRES_PARENTNAME() in the two
   * river-style callbacks but a figure with an "ml2" suffix in the other two.
   */
  private TextView tv_riverName, tv_riverClass, tv_riverNumber, tv_riverQuality,
                   tv_riverStart, tv_riverLength, tv_name, tv_call,tv_riverArea,
                   tv_duty,basiName,tv_riverEnd;

  /**
   * Caption views bound in initTv. Their text comes from the layout unless settv, setLakeName or
   * setResName rewrites it.
   */
  private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,basin;

  private  ListView lv_userList;

  /**
   * Defaults to 0 and is sent as the id for whichever request runs, under a different key per
   * request.
   */
  private int     riverId  = 0;
  /**
   * Selects the branch in initView: 0 and 1 both lead to GetRiverUserDetail.
   */
  private int  Category = 0;


  private RiverUserListAdpater  adpater = null;

  /**
   * Created empty in initView and handed to the adapter by filladpater.
   */
  private List<UserListInfo> userList ;

  /**
   * Stores both values in the arguments Bundle under "Category" and "RiverId", the keys onCreate
   * reads back, so they survive when the framework recreates the fragment.
   */
  public  static Fragment Instance(int Category ,int RiverId){
      RiverMessageFragment fragment = new RiverMessageFragment();
      Bundle bundle =new Bundle();
      bundle.putInt("Category",Category);
      bundle.putInt("RiverId",RiverId);
      fragment.setArguments(bundle);
      return fragment;
  }


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   return setLayout(inflater,container, R.layout.fragment_river_mesagg);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assumes the fragment was built through Instance; a missing key falls back to 0.
    riverId = getArguments().getInt("RiverId",0);
    Category = getArguments().getInt("Category",0);
  }

  @Override
  protected void initView() {

    tv_riverName = getView(R.id.tv_riverName);
    tv_riverClass = getView(R.id.tv_riverClass);
    tv_riverNumber = getView(R.id.tv_riverNumber);
    tv_riverQuality = getView(R.id.tv_riverQuality);
    tv_riverStart = getView(R.id.tv_riverStart);
    tv_riverLength = getView(R.id.tv_riverLength);
    tv_duty = getView(R.id.tv_duty);
    basiName = getView(R.id.basiName);
    // Must run before the category branches, because settv, setLakeName and setResName write tv1
    // to tv11 and basin.
    initTv();

    tv_name = getView(R.id.tv_name);
    tv_call = getView(R.id.tv_call);
    tv_riverArea = getView(R.id.tv_riverArea);
    lv_userList = getView(R.id.lv_userList);
    userList = new ArrayList<>();
    Log.e("id",""+Category);
    // Requests are asynchronous, so the captions set right after each call appear before the data
    // arrives. A Category outside 0 to 4 sends no request and leaves the layout text in place.
    if (Category==1) {
      GetRiverUserDetail();
    }else if (Category==2){
        GetATT_LK_BASEDetail();
        setLakeName();
    }else if (Category==3){
        GetATT_RES_BASE();
        setResName();
    }else if(Category==4) {
        GetATT_RVP_BASEDetail();
        // settv only rewrites tv1 to tv8, so tv9 to tv11 and basin keep their layout text in this
        // branch.
        settv("河段");
    }else if (Category==0){
        GetRiverUserDetail();
    }
  }

  /**
   * 获取数据
   */
  public void GetRiverUserDetail(){
    // The callback dismisses the dialog before anything else, so it closes on both success and
    // failure.
    LodingDialog.Instance().showLoding(getActivity(),"正在加载数据");
    HashMap<String, Object> map = new HashMap<>();
    map.put("RiverId",riverId);
    HttpDataControl.GetRiverUserDetail(map, new HttpCall.ResultBackListener() {
      @Override
      public void resultBack(int i, String s) {
          LodingDialog.Instance().dismiss();
          // A successful reply that parses to null changes nothing and shows no toast.
          if (isSuccess(i, s)) {
              RiverListDetailsInfo detailsInfo = Analyze.toObj(s,RiverListDetailsInfo.class);
              if (detailsInfo!=null){
                  tv_riverName.setText(""+detailsInfo.getRV_NAME());
                  // Codes 1 to 3 set a class, and any other code shows 未知.
                  if(TextUtils.isEmpty(""+detailsInfo.getRES_TYPE())){
                      tv_riverClass.setText("未知");
                  }else if(detailsInfo.getRES_TYPE()==1){
                      tv_riverClass.setText("自然流域");
                  }else if(detailsInfo.getRES_TYPE()==2){
                      tv_riverClass.setText("区间流域");
                  }else if(detailsInfo.getRES_TYPE()==3){
                      tv_riverClass.setText("平原水网区");
                  }else{
                      tv_riverClass.setText("未知");
                  }
                  tv_riverNumber.setText(detailsInfo.getRV_CODE());
                  tv_riverQuality.setText(detailsInfo.getFLOW_AREA());
                  tv_riverStart.setText(detailsInfo.getRES_PARENTNAME());
                  // Appends the unit to the raw number, so RV_LEN 12.5 is shown as "12.5km"; the
                  // basin area below gets "km2" the same way.
                  tv_riverLength.setText(""+detailsInfo.getRV_LEN()+"km");
                  tv_name.setText(detailsInfo.getRiverOwnerName());
                  tv_call.setText(detailsInfo.getRiverOwnerTel());
                  tv_riverArea.setText(""+detailsInfo.getRV_BAS_AREA()+"km2");
                  tv_duty.setText(detailsInfo.getRiverOwnerDuty());
                  // Builds a new adapter on every successful load instead of updating the existing
                  // one.
                  filladpater();
              }
          }else{
            ToastHelper.showToast(getContext(), "获取数据异常!");
          }
      }
    });
  }

    /**
     * 河段详情
     */
    public void GetATT_RVP_BASEDetail(){
        LodingDialog.Instance().showLoding(getActivity(),"正在加载数据");
        HashMap<String, Object> rivermap = new HashMap<>();
        // Same riverId field as the other requests, sent under the key "RVP_Id".
        rivermap.put("RVP_Id", riverId);
        HttpDataControl.GetATT_RVP_BASEDetail(rivermap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(i, s)) {
                    RiverListDetailsInfo info = Analyze.toObj(s,RiverListDetailsInfo.class);
                    if (info != null) {

                      // Field mapping and the RES_TYPE class ladder match GetRiverUserDetail
                      // exactly; only the endpoint and request key differ.
                      tv_riverName.setText(info.getRV_NAME());
                        if(TextUtils.isEmpty(""+info.getRES_TYPE())){
                            tv_riverClass.setText("未知");
                        }else if(info.getRES_TYPE()==1){
                            tv_riverClass.setText("自然流域");
                        }else if(info.getRES_TYPE()==2){
                            tv_riverClass.setText("区间流域");
                        }else if(info.getRES_TYPE()==3){
                            tv_riverClass.setText("平原水网区");
                        }else{
                            tv_riverClass.setText("未知");
                        }
                      tv_riverNumber.setText(info.getRV_CODE());
                      tv_riverQuality.setText(info.getFLOW_AREA());
                      tv_riverStart.setText(info.getRES_PARENTNAME());
                      tv_riverLength.setText(""+info.getRV_LEN()+"km");
                      tv_name.setText(info.getRiverOwnerName());
                      tv_call.setText(info.getRiverOwnerTel());
                      tv_riverArea.setText(""+info.getRV_BAS_AREA()+"km2");
                      tv_duty.setText(info.getRiverOwnerDuty());
                      filladpater();
                }
                }else{
                    ToastHelper.showToast(getContext(), "获取数据异常!");
                }
            }
        });
    }




    /**
     * 湖泊
     */
    public void GetATT_LK_BASEDetail() {
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        HashMap<String, Object> lakemap = new HashMap<>();
        // Same riverId field as the other requests, sent under the key "LK_Id".
        lakemap.put("LK_Id", riverId);
        HttpDataControl.GetATT_LK_BASEDetail(lakemap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(i, s)) {
                    WaterlakerInfo info = Analyze.toObj(s, WaterlakerInfo.class);
                    if (info != null) {
                        tv_riverName.setText(info.getLK_NAME());
                        // CR_OVER_TYPE 0 shows 未知 and 1 to 5 each set a label. Any value above 5
                        // or below 0 leaves the view's previous text unchanged.
                        if(TextUtils.isEmpty(""+info.getCR_OVER_TYPE())){
                            tv_riverClass.setText("未知");
                        }else if(info.getCR_OVER_TYPE()==0){
                            tv_riverClass.setText("未知");

                        }else if(info.getCR_OVER_TYPE()==1){
                            tv_riverClass.setText("跨国又跨省");

                        }else if(info.getCR_OVER_TYPE()==2){
                            tv_riverClass.setText("跨国");

                        }else if(info.getCR_OVER_TYPE()==3){
                            tv_riverClass.setText("跨省");

                        }else if(info.getCR_OVER_TYPE()==4){
                            tv_riverClass.setText("跨县");

                        }else if(info.getCR_OVER_TYPE()==5){
                            tv_riverClass.setText("县内");
                        }

                        // basiName, captioned by basin in setLakeName, maps SAL_FRE_WAT 0 to 6.
                        // Any other value leaves its text unchanged, for example 7 keeps the
                        // layout text.
                        if(TextUtils.isEmpty(""+info.getSAL_FRE_WAT())){
                            basiName.setText("未知");
                        }else if(info.getSAL_FRE_WAT()==0){
                            basiName.setText("未知");
                        }else if(info.getSAL_FRE_WAT()==1){
                            basiName.setText("淡水湖");
                        }else if(info.getSAL_FRE_WAT()==2){
                            basiName.setText("微(半)咸水湖");
                        }else if(info.getSAL_FRE_WAT()==3){
                            basiName.setText("咸水湖");
                        }else if(info.getSAL_FRE_WAT()==4){
                            basiName.setText("盐湖");
                        }else if(info.getSAL_FRE_WAT()==5){
                            basiName.setText("干盐湖");
                        }else if(info.getSAL_FRE_WAT()==6){
                            basiName.setText("砂盐湖");
                        }
                        tv_riverNumber.setText(info.getLK_CODE());
                        tv_riverQuality.setText(info.getAD_Name());
                        tv_riverStart.setText(""+info.getMEA_ANN_LK_VOL()+"ml2");
                        tv_name.setText(info.getRiverOwnerName());
                        tv_call.setText(info.getRiverOwnerTel());
                        tv_riverArea.setText(""+info.getMEA_ANN_WAT_AREA()+"km2");
                        // This callback writes neither tv_duty nor the list adapter, so both keep
                        // whatever they held before.
                        tv_riverLength.setText(""+info.getMEA_ANN_WAT_DEPT()+"km");

                    }
                } else {
                    ToastHelper.showToast(getContext(), "获取数据异常!");
                }

            }
        });
    }


    /**
     * 水库
     */
    public void GetATT_RES_BASE(){
        LodingDialog.Instance().showLoding(getActivity(), "正在加载数据");
        HashMap<String, Object> resmap = new HashMap<>();
        // Same riverId field as the other requests, sent under the key "ATT_RES_BASE_ID".
        resmap.put("ATT_RES_BASE_ID", riverId);
        HttpDataControl.GetATT_RES_BASE(resmap, new HttpCall.ResultBackListener() {
            @Override
            public void resultBack(int i, String s) {
                LodingDialog.Instance().dismiss();
                if (isSuccess(i, s)) {
                    WaterResInfo info = Analyze.toObj(s, WaterResInfo.class);

                    if (info != null) {
                        tv_riverName.setText(info.getRES_NAME());
                        // ENG_GRAD 1 to 5 become Roman numerals, for example 3 gives "Ⅲ". Other
                        // values leave basiName unchanged.
                        if(TextUtils.isEmpty(""+info.getENG_GRAD())){
                            basiName.setText("未知");
                        }else if(info.getENG_GRAD()==1){
                            basiName.setText("Ⅰ");
                        }else if(info.getENG_GRAD()==2){
                            basiName.setText("Ⅱ");
                        }else if(info.getENG_GRAD()==3){
                            basiName.setText("Ⅲ");
                        }else if(info.getENG_GRAD()==4){
                            basiName.setText("Ⅳ");
                        }else if(info.getENG_GRAD()==5){
                            basiName.setText("Ⅴ");
                        }

                        // Uses the same codes 1 to 3 as the river ladder but with different
                        // labels. Any other code shows 未知.
                        if(TextUtils.isEmpty(""+info.getRES_TYPE())){
                            tv_riverClass.setText("未知");
                        }else if(info.getRES_TYPE()==1){
                            tv_riverClass.setText("山丘水库");
                        }else if(info.getRES_TYPE()==2){
                            tv_riverClass.setText("平原水库");
                        }else if(info.getRES_TYPE()==3){
                            tv_riverClass.setText("地下水库");
                        }else{
                            tv_riverClass.setText("未知");
                        }
                        tv_riverStart.setText(""+info.getTOT_CAP()+"ml2");
                        tv_riverNumber.setText(info.getRES_CODE());
                        tv_riverLength.setText(""+info.getDAAD_MUL_AVER_RUOF()+"ml2");
                        // ENG_SCAL covers 1 to 5 and 9, for example 4 gives "小（1）型". The codes 6
                        // to 8 and all others leave tv_riverArea unchanged.
                        if(TextUtils.isEmpty(""+info.getENG_SCAL())){
                            tv_riverArea.setText("未知");
                        }else if(info.getENG_SCAL()==1){
                            tv_riverArea.setText("大（1）型");
                        }else if(info.getENG_SCAL()==2){
                            tv_riverArea.setText("大（2）型");
                        }else if(info.getENG_SCAL()==3){
                            tv_riverArea.setText("中型");
                        }else if(info.getENG_SCAL()==4){
                            tv_riverArea.setText("小（1）型");
                        }else if(info.getENG_SCAL()==5){
                            tv_riverArea.setText("小（2）型");
                        }else if(info.getENG_SCAL()==9){
                            tv_riverArea.setText("其他");
                        }
                        // The name comes from getSys_UserName rather than getRiverOwnerName, which
                        // the other callbacks use.
                        tv_name.setText(info.getSys_UserName());
                        tv_call.setText(info.getRiverOwnerTel());
                        tv_riverQuality.setText(info.getADName());
                    }
                }else{
                    ToastHelper.showToast(getContext(), "获取数据异常!");
                }
            }
        });
    }


  /**
   * Needs lv_userList, so it only works after initView has bound the views. It replaces any
   * adapter already set on the list.
   */
  public void  filladpater(){
    adpater = new RiverUserListAdpater(getContext(),userList);
      lv_userList.setAdapter(adpater);
  }


    /**
     * Looks up the caption views by id through getView from BaseHttpFragment.
     */
    private void initTv(){
       tv1 = getView(R.id.tv1);
       tv2 = getView(R.id.tv2);
       tv3 = getView(R.id.tv3);
       tv4 = getView(R.id.tv4);
       tv5 = getView(R.id.tv5);
       tv6 = getView(R.id.tv6);
       tv7 = getView(R.id.tv7);
       tv8 = getView(R.id.tv8);
       tv9 = getView(R.id.tv9);
       tv10 = getView(R.id.tv10);
       tv11 = getView(R.id.tv11);
       basin = getView(R.id.basin);
    }

    /**
     * Builds captions by prefixing str, so "河段" gives "河段名称:" and "河段长度:". The captions on tv3,
     * tv4 and tv8 are fixed text.
     */
    private  void  settv(String str){
        tv1.setText(str+"信息:");
        tv2.setText(str+"名称:");
        tv3.setText("流域类型");
        tv4.setText("上级流:");
        tv5.setText(str+"编号:");
        tv6.setText(str+"长度:");
        tv7.setText(str+"面积:");
        tv8.setText("流经区域:");
    }

    /**
     * Fixed captions for category 3. Unlike settv, it also covers basin and tv9 to tv11.
     */
    private void setResName(){
        tv1.setText("水库信息:");
        tv2.setText("水库名称:");
        basin.setText("工程等别:");
        tv3.setText("水库类型");
        tv4.setText("水库容积:");
        tv5.setText("水库编号:");
        tv6.setText("平均流量:");
        tv7.setText("工程规模:");
        tv8.setText("水库地区:");
        tv9.setText("库长信息:");
        tv10.setText("库长姓名:");
        tv11.setText("库长电话:");
    }

    /**
     * Fixed captions for category 2, covering the same views as setResName.
     */
    private  void  setLakeName(){
        tv1.setText("湖泊信息:");
        tv2.setText("湖泊名称:");
        basin.setText("湖泊类型:");
        tv3.setText("跨域类型:");
        tv4.setText("湖泊容积:");
        tv5.setText("湖泊编号:");
        tv6.setText("平均水深:");
        tv7.setText("湖泊面积:");
        tv8.setText("湖泊地区:");
        tv9.setText("湖长信息:");
        tv10.setText("湖长姓名:");
        tv11.setText("湖长电话:");
    }

}
