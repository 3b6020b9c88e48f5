/*
 * Binds RiverGovernInfo items to the activity_conten_item layout through QuickHolderBaseAdapter,
 * which gets a new Holder from getInstance. convert writes only the item's name into contenName.
 * contenId is declared in Holder but is not set here. Each item's name comes from getName, one
 * call per bind.
 */
package cn.caltevan.hilink.river_manager.view.activity.event.bean;

import android.content.Context;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.gisgovern.bean.RiverGovernInfo;

import com.jalleto.android.lib.base.core.quick.adapter.QuickHolderBaseAdapter;
import com.jalleto.android.lib.base.core.quick.findview.AFindView;

import java.util.List;
import java.util.Random;

public class ContentAdpater  extends QuickHolderBaseAdapter<RiverGovernInfo,ContentAdpater.Holder> {
    public ContentAdpater(Context context, List<RiverGovernInfo> data) {
        super(context, R.layout.activity_conten_item, data);
    }
    @Override
    public Holder getInstance() {
        return new Holder();
    }
    @Override
    public void convert(final Holder holder,final RiverGovernInfo buildInfo, int position) {
        Random random = new Random();
        int red = random.nextInt(255);
        int green = random.nextInt(255);
        int blue = random.nextInt(255);

        holder.contenName.setText(buildInfo.getName());

    }
    class Holder{
         @AFindView
         private TextView contenId;
         @AFindView
         private TextView contenName;
    }
}
