/*
 * Base fragment with a shared check of JSON responses and a color lookup by resource id.
 */
package cn.caltevan.hilink.river_manager.base;

import android.util.Log;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;
import cn.ixlevia.code.library.base.BaseFragment;
import cn.ixlevia.code.library.network.Analyze;
import cn.ixlevia.code.library.utils.ToastHelper;

public abstract class BaseHttpFragment extends BaseFragment {

    /**
     * Returns true only when the JSON parses into a BaseEntity reporting success. Request code 34
     * shows a try-later toast without parsing. A parsed failure shows a fixed refresh toast
     * whatever the server message. JSON that cannot be parsed is only logged.
     */
    protected boolean isSuccess(int requestCode, String json) {
        boolean isSecceess = false;
        if (requestCode == 34) {
            ToastHelper.showToast(getActivity(), "请求失败, 稍后再试");
        } else {
            BaseEntity bs = Analyze.toObj(json, BaseEntity.class);
            if (bs != null) {
                if (bs.isSuccess()) {
                    Log.e("http", "json 解析成功");
                    isSecceess = true;
                } else {
                    ToastHelper.showToast(getActivity(), "数据请求异常，请刷新！");
                }
            } else {
                Log.e("http", "json 解析失败");
            }
        }
        return isSecceess;
    }

    public int toColor(int id) {
        // Reads the fragment's resources, so the fragment must be attached.
        return getResources().getColor(id);
    }
}
