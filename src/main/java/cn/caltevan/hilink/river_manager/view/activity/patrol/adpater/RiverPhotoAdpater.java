/*
 * Binds inspection-record pictures in a list: each row loads its picture by URL, shows its
 * description and starts an asynchronous reverse geocode for the picture's coordinates. The
 * adapter itself is the geocode listener, so each result arrives in onRegeocodeSearched. There it
 * overwrites a single township field shared by all rows rather than being tied to the row that
 * asked.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.InspectRecordPictureInfo;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.jalleto.android.lib.base.core.ext.GlideUtil;
import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;

public class RiverPhotoAdpater extends QuickHolderBaseAdapter<InspectRecordPictureInfo, RiverPhotoAdpater.Holder> implements GeocodeSearch.OnGeocodeSearchListener {

    private Context context;
    private String EventAddress;
    /**
     * Replaced on every bind; getAddress queries whichever instance was set last.
     */
    private GeocodeSearch geocoderSearch;

    public RiverPhotoAdpater(Context context, List<InspectRecordPictureInfo> data) {
        super(context, R.layout.adapter_photo_item, data);
        this.context = context;
    }

    @Override
    public Holder getInstance() {
        return new Holder();
    }

    @Override
    public void convert(Holder holder, InspectRecordPictureInfo buildInfo, int position) {
        String url = buildInfo.getPictureURL();
        GlideUtil.loadImage(holder.imgPhoto,url);
        // 地址
        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // LatLonPoint takes latitude first, so pointY is passed as latitude and pointX as
        // longitude.
        LatLonPoint latLonPoint = new LatLonPoint(buildInfo.getPointY(), buildInfo.getPointX());
        getAddress(latLonPoint);
        holder.etShow.setText( buildInfo.getPictureDesc() );

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 表示查询成功
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Only the township part is kept, and only when a formatted address is also
                // present; each later result overwrites it.
                EventAddress = result.getRegeocodeAddress().getTownship();
            }
        }
     }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Builds a query with a search radius of 200 and coordinates marked as GPS; the answer arrives
     * later in onRegeocodeSearched, not as a return value.
     */
    public void  getAddress(LatLonPoint latLng){
        //逆地址解析查询条件
        RegeocodeQuery query = new RegeocodeQuery(latLng, 200,
                "gps");
        //异步查询
        geocoderSearch.getFromLocationAsyn(query);
    }


    class Holder {
        @AFindView
        private ImageView imgPhoto;
        @AFindView
        private TextView tv_distand;
        @AFindView
        private TextView etShow;
    }
}
