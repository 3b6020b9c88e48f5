/*
 * Drives RiverDetailsActivity under Robolectric by tapping a row in the river directory's lists,
 * starting the captured intent and waiting on each tab's asynchronous load before checking its
 * text against the rows held in StubServer's store. myRiver and otherWater differ only in the list
 * the row comes from, and every test starts from one of them except the last. facts waits for the
 * message tab because its fields fill in after the details request returns. The last test deletes
 * a river from the store between listing and opening it, which reaches the details screen's error
 * toast.
 */
package cn.caltevan.hilink.river_manager.view.activity.riverlist.river_action;

import static cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListTest.find;
import static cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListTest.list;
import static cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListTest.row;
import static cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListTest.tab;
import static cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.record.record_action.RecorDetailActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListActivity;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.RiverListTest;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.AllRiverListFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.ComplaintFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.MyRiverListFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.PatrolRecordFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.RiverFilesFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.RiverLowerFragment;
import cn.caltevan.hilink.river_manager.view.activity.riverlist.fragment.RiverMessageFragment;

import com.xyz.step.FlowViewVertical;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** RiverDetailsActivity (河湖信息) and its tabs, opened from the directory's rows. */
public class RiverDetailsTest extends AppTest {

    /** The details of row i of the user's 我的河流 list. */
    static RiverDetailsActivity myRiver(String user, int i) {
        RiverListActivity list = RiverListTest.openDirectory(user);
        MyRiverListFragment my = find(list, MyRiverListFragment.class);
        // Rows arrive after a request, so this waits until row i exists; with i past the list's
        // length it never ends.
        waitFor(() -> list(my).getCount() > i);
        // Robolectric records the started intent without launching it: getNextStartedActivity
        // takes it off the queue and start builds the screen from it.
        row(my, i).findViewById(R.id.clickLiner).performClick();
        return start(RiverDetailsActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** The details of row i after 全部河流's water type is switched to type (1 湖泊, 2 水库, 3 河段). */
    static RiverDetailsActivity otherWater(int type, int i) {
        AllRiverListFragment all = RiverListTest.allWaters("zhangsan");
        all.getView().findViewById(R.id.waterTypeTv).performClick();
        // The chosen dialog index is the water type itself, so type 1 picks the second item of the
        // dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type);
        // The switch reloads the list asynchronously. Waiting for the header's count text keeps
        // row(all, i) from reading rows of the previous water type.
        waitFor(() -> text(all.getView(), R.id.content).startsWith("共有4个"));
        row(all, i).findViewById(R.id.clickLiner).performClick();
        // The intent is read from the fragment's host activity, which is where a fragment's
        // startActivity is recorded.
        return start(RiverDetailsActivity.class, shadowOf(all.getActivity()).getNextStartedActivity());
    }

    /** The message tab's view once its name is filled in. */
    static View facts(RiverDetailsActivity details, String name) {
        View v = find(details, RiverMessageFragment.class).getView();
        // Text fields are empty until the request returns, so the expected name is what marks the
        // tab as loaded.
        waitFor(() -> name.equals(text(v, R.id.tv_riverName)));
        return v;
    }

    @Test
    public void riverFactsAndOwner() {
        RiverDetailsActivity details = myRiver("zhangsan", 0);
        // The title is checked with no wait, unlike the tab's fields below.
        assertEquals("湘江长沙段", text(details.getWindow().getDecorView(), R.id.tvTitle));
        View v = facts(details, "湘江长沙段");
        assertEquals("自然流域", text(v, R.id.tv_riverClass));
        assertEquals("HN0101", text(v, R.id.tv_riverNumber));
        assertEquals("湘江", text(v, R.id.tv_riverStart)); // the river it flows into
        assertEquals("74.0km", text(v, R.id.tv_riverLength));
        assertEquals("1850.0km2", text(v, R.id.tv_riverArea));
        assertEquals("张三", text(v, R.id.tv_name));
        assertEquals("13800000002", text(v, R.id.tv_call));
        assertEquals("市级总河长", text(v, R.id.tv_duty));
    }

    @Test
    public void lakeFacts() {
        // Lakes reuse the river layout: the ids named after rivers hold lake values, and only the
        // tv2 label changes.
        View v = facts(otherWater(1, 0), "梅溪湖");
        assertEquals("湖泊名称:", text(v, R.id.tv2));
        assertEquals("县内", text(v, R.id.tv_riverClass));
        assertEquals("淡水湖", text(v, R.id.basiName));
        assertEquals("LK43010404", text(v, R.id.tv_riverNumber));
        assertEquals("3.0km", text(v, R.id.tv_riverLength));
        assertEquals("李四", text(v, R.id.tv_name));
    }

    @Test
    public void reservoirFacts() {
        View v = facts(otherWater(2, 1), "株树桥水库");
        assertEquals("水库名称:", text(v, R.id.tv2));
        assertEquals("山丘水库", text(v, R.id.tv_riverClass));
        // For reservoirs, basiName holds a grade, tv_riverArea the size class and tv_riverStart a
        // capacity, so the same ids carry different facts per water type.
        assertEquals("Ⅱ", text(v, R.id.basiName));
        assertEquals("大（2）型", text(v, R.id.tv_riverArea));
        assertEquals("2.78ml2", text(v, R.id.tv_riverStart));
        assertEquals("张三", text(v, R.id.tv_name));
        assertEquals("13800000002", text(v, R.id.tv_call));
    }

    @Test
    public void reachFacts() {
        View v = facts(otherWater(3, 1), "湘江岳麓段");
        assertEquals("河段名称:", text(v, R.id.tv2));
        assertEquals("湘江长沙段", text(v, R.id.tv_riverStart));
        assertEquals("25.0km", text(v, R.id.tv_riverLength));
        assertEquals("钱七", text(v, R.id.tv_name));
    }

    @Test
    public void complaintsOfTheRiverOpenTheirProgress() {
        RiverDetailsActivity details = myRiver("sunba", 0); // 浏阳河
        ComplaintFragment complaints = find(details, ComplaintFragment.class);
        // The complaint tab is the one shown first, so its list loads without a tab switch.
        waitFor(() -> list(complaints).getCount() == 2);
        View first = row(complaints, 0);
        assertEquals("TS20180005", text(first, R.id.tv_riverNumber));
        first.findViewById(R.id.clickLiner).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        ComplanDetailsActivity complaint = start(ComplanDetailsActivity.class, next);
        View v = complaint.getWindow().getDecorView();
        assertEquals("排污口异味", text(v, R.id.tv_new));
        assertEquals("陈女士", text(v, R.id.tv_person));
        // Title and person are set at once, but the state comes from a later request, hence the
        // wait.
        waitFor(() -> "正在派发处理".equals(text(v, R.id.tv_state)));
        FlowViewVertical flow = complaint.findViewById(R.id.vflow);
        assertEquals(View.VISIBLE, flow.getVisibility());
        assertEquals(1, flow.getChildCount());
        // Each flow entry is a ViewGroup whose second child is the text view; one entry means one
        // progress step so far.
        assertTrue(((TextView) ((ViewGroup) flow.getChildAt(0)).getChildAt(1)).getText().toString().endsWith(":  省河长办管理员正在派发处理"));
    }

    @Test
    public void patrolRecordsOfTheRiverOpenARecord() {
        RiverDetailsActivity details = myRiver("sunba", 0); // 浏阳河
        // Waiting for the first tab's fragment makes sure the tab bar is set up before its second
        // button is clicked.
        waitFor(() -> find(details, ComplaintFragment.class) != null);
        ((ViewGroup) details.findViewById(R.id.rgSelect)).getChildAt(1).performClick();
        waitFor(() -> find(details, PatrolRecordFragment.class) != null);
        PatrolRecordFragment records = find(details, PatrolRecordFragment.class);
        waitFor(() -> list(records).getCount() == 3); // 孙八's patrols 5, 4 and 8
        row(records, 0).findViewById(R.id.clickLiner).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(RecorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes an intent without the patrol id fail the check.
        assertEquals(5, next.getIntExtra("InspectRiverId", 0));
    }

    @Test
    public void lowerRiversOpenTheirDetails() {
        RiverDetailsActivity details = myRiver("admin", 0); // 湘江
        tab(details, 2);
        Fragment lower = find(details, RiverLowerFragment.class);
        waitFor(() -> list(lower).getCount() == 3);
        row(lower, 0).findViewById(R.id.clickLiner).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals("湘江长沙段", next.getStringExtra("RiverName"));
        assertEquals(1, next.getIntExtra("RiverId", 0));
        assertEquals(1, next.getIntExtra("Category", 0));
        // These extras rebuild a details screen for the lower river, so the same activity opens
        // one level down.
        assertEquals(2, next.getIntExtra("RES_LEVEL", 0));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The new-task flag and the finishing parent show that the lower river replaces this
        // screen instead of stacking on it.
        assertTrue(details.isFinishing());
        // The second level: 湘江长沙段's own 下级河湖.
        RiverDetailsActivity reach = start(RiverDetailsActivity.class, next);
        // facts waits for the first load, so the tab switch below does not race it.
        facts(reach, "湘江长沙段");
        tab(reach, 2);
        Fragment below = find(reach, RiverLowerFragment.class);
        waitFor(() -> list(below).getCount() == 1);
        assertEquals("浏阳河", text(row(below, 0), R.id.tv1));
    }

    @Test
    public void riverFiles() {
        RiverDetailsActivity details = myRiver("zhangsan", 0);
        tab(details, 3);
        waitFor(() -> find(details, RiverFilesFragment.class) != null);
        View v = find(details, RiverFilesFragment.class).getView();
        // The files tab loads its own request, so it is waited on apart from the message tab.
        waitFor(() -> "湘江长沙段".equals(text(v, R.id.tv_riverName)));
        assertEquals("HN0101", text(v, R.id.tv_riverNumber));
        assertEquals("长沙市", text(v, R.id.tv_area));
        assertEquals("湘潭市界", text(v, R.id.tv_sourLoc));
        assertEquals("望城区乔口镇", text(v, R.id.tv_mouLoc));
    }

    @Test
    public void missingRiverShowsTheToast() {
        RiverListActivity list = RiverListTest.openDirectory("zhangsan");
        MyRiverListFragment my = find(list, MyRiverListFragment.class);
        waitFor(() -> list(my).getCount() == 3);
        // The directory already shows the river, so its row is still tapped, but the details
        // request that follows finds no river with RiverId 1.
        StubServer.store().table("rivers").remove(StubServer.store().find("rivers", "RiverId", 1));
        row(my, 0).findViewById(R.id.clickLiner).performClick();
        start(RiverDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> "获取数据异常!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
