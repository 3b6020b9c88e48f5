/*
 * Tests the water-quality station list and a station's reading screen under Robolectric. stations
 * logs in and opens the list directly; a tapped row passes the station as JSON text to
 * WaterQualityInfoActivity, whose grid of indicators is read into a name-to-view map by indexes.
 * The second test adds stations to StubServer's store to check that load-more appends a page and
 * that a refresh drops back to the first.
 */
package cn.caltevan.hilink.river_manager.view.activity.waterquality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import stubserver.StubServer;

/** Water quality: nothing in the app opens the station list, so the test opens it after login. */
public class WaterQualityTest extends AppTest {

    static WaterQualityListActivity stations() {
        login("zhangsan", "123456");
        return start(WaterQualityListActivity.class, null);
    }

    static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void stationOpensItsLatestReadings() {
        WaterQualityListActivity list = stations();
        ListView lv = list.findViewById(R.id.lvList);
        // The four stations of the store fit on one page.
        waitFor(() -> lv.getCount() == 4);
        View first = row(lv, 0);
        assertEquals("长沙水质站", text(first, R.id.tvName));
        assertEquals("长沙市岳麓区橘子洲", text(first, R.id.tvAddress));
        assertEquals("国家级", text(first, R.id.tvType));
        first.findViewById(R.id.item).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The extra is the station's JSON text, so only the code's key and value are matched
        // inside it.
        assertTrue(next.getStringExtra("STCD").contains("\"STCD\":\"61102000\""));

        WaterQualityInfoActivity info = start(WaterQualityInfoActivity.class, next);
        // The screen pads each value with two spaces on both sides.
        assertEquals("站点名称:  长沙水质站  ", text(info.getWindow().getDecorView(), R.id.tvText2));
        assertEquals("站点级别:  国家级  ", text(info.getWindow().getDecorView(), R.id.tvText3));
        GridView grid = info.findViewById(R.id.gvInfo);
        Map<String, TextView> values = new HashMap<>();
        // indexes clears the map on each call, so every poll rebuilds it, and 27 indicators means
        // the readings have loaded.
        waitFor(() -> indexes(grid, values).size() == 27);
        // The value colours come from the app's resources and mark each indicator's level.
        int state6 = info.getResources().getColor(R.color.STATE_6);
        int state3 = info.getResources().getColor(R.color.STATE_3);
        int black6 = info.getResources().getColor(R.color.black6);
        assertEquals("8.2", values.get("溶解氧").getText().toString()); // the newest reading
        assertEquals(state6, values.get("溶解氧").getCurrentTextColor());
        assertEquals(state3, values.get("总磷").getCurrentTextColor());
        assertEquals(black6, values.get("高锰酸盐指数").getCurrentTextColor());
    }

    /** The grid's indicators by name (value views), read from the last cell up to the header. */
    static Map<String, TextView> indexes(GridView grid, Map<String, TextView> values) {
        values.clear();
        ListAdapter a = grid.getAdapter();
        // Indicator cells come last in the grid; reading backwards and stopping at the first cell
        // without a value view leaves the header cells out.
        for (int i = a.getCount() - 1; i >= 0; i--) {
            View cell = a.getView(i, null, grid);
            if (cell.findViewById(R.id.tvValue) == null) {
                break;
            }
            values.put(text(cell, R.id.tvName), cell.findViewById(R.id.tvValue));
        }
        return values;
    }

    @Test
    public void loadMoreAppendsTheNextStations() {
        // Eight stations join the four already there: twelve in all, two more than a page of ten.
        for (int i = 0; i < 8; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("STCD", "6110900" + i);
            s.addProperty("STNM", "站" + i);
            StubServer.store().table("wq_stations").add(s);
        }
        WaterQualityListActivity list = stations();
        ListView lv = list.findViewById(R.id.lvList);
        waitFor(() -> lv.getCount() == 10);
        list.onRefreshBegin(false); // the refresh layout's load-more
        waitFor(() -> lv.getCount() == 12);
        // Row 11 is the last one added, with i of 7.
        assertEquals("站7", text(row(lv, 11), R.id.tvName));
        list.onRefreshBegin(true);
        // A refresh reloads only the first page.
        waitFor(() -> lv.getCount() == 10);
    }
}
