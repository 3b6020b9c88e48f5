/*
 * Robolectric tests that log in, start the inspection-object picker and the defect picker by
 * explicit intent, and drive each ListView through its adapter. The tree test opens a group with
 * an item click and then picks a child by tapping that child's text view. The defect test passes
 * an id extra and checks the result code, the chosen bean and the same id sent back. Results are
 * read from the activity's shadow after it calls setResult.
 */
package cn.caltevan.hilink.river_manager.view.activity.patrol.type;

import static cn.caltevan.hilink.river_manager.view.activity.patrol.PatrolTest.tv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.caltevan.hilink.river_manager.AppTest;
import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.DefercTypeInfo;
import cn.caltevan.hilink.river_manager.view.activity.patrol.bean.TypeGroupInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The inspection object and defect pickers; nothing in the app opens them, so they are opened directly. */
public class TypeTest extends AppTest {

    /**
     * Builds the row straight from the adapter with no convertView, so the test does not rely on
     * the ListView's laid-out children.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void picksAnInspectionObjectFromTheTree() {
        login("zhangsan", "123456");
        TypeActivity t = start(TypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), TypeActivity.class));
        ListView list = t.findViewById(R.id.lvShow);
        // The list fills after the screen loads its data, so the test waits until the adapter
        // exists and shows the two top-level groups.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("河道", tv(row(list, 0), R.id.exTv));
        // A tap on a group opens it; a tap on a name picks it.
        list.performItemClick(row(list, 0), 0, 0);
        // Opening 河道 raises the visible count from 2 to 4, so its children are inserted as rows
        // below it. Row 1 is then the first of them.
        assertEquals(4, list.getAdapter().getCount());
        row(list, 1).findViewById(R.id.exTv).performClick();
        assertTrue(t.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(t).getResultCode());
        TypeGroupInfo info = (TypeGroupInfo) shadowOf(t).getResultIntent().getSerializableExtra("info");
        assertEquals("水面", info.getInsepctObejctName());
    }

    @Test
    public void picksADefectOfTheObject() {
        login("zhangsan", "123456");
        DefectTypeActivity t = start(DefectTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefectTypeActivity.class).putExtra("id", 3));
        ListView list = t.findViewById(R.id.lvShow);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(row(list, 1), 1, 1);
        // This picker finishes with the custom code 2222, not RESULT_OK. It sends back the id
        // extra it was started with, 3 here, next to the picked defect.
        assertEquals(2222, shadowOf(t).getResultCode());
        assertEquals("垃圾堆放", ((DefercTypeInfo) shadowOf(t).getResultIntent().getSerializableExtra("info")).getInsepctObejctDefectName());
        assertEquals(3, shadowOf(t).getResultIntent().getIntExtra("id", 0));
    }
}
