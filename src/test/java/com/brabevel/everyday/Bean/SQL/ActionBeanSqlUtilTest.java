package com.brabevel.everyday.Bean.SQL;

import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActionBeanSqlUtilTest {

    @Test
    public void commandsAreOrderedBySortNumRenamedByActionIdAndDeleted() {
        ActionBeanSqlUtil util = ActionBeanSqlUtil.getInstance();
        DetailBean detail = new DetailBean();
        detail.setText("https://example.org");
        util.add(new ActionBean(null, "c2", "二", "TOOL_WEB", "", "", 1, "t", null));
        util.add(new ActionBean(null, "c1", "一", "TOOL_WEB", "", "", 0, "t", detail));

        ActionBean first = util.searchAll().get(0);
        assertEquals("c1", first.getActionID());
        first.setActionName("改名");
        util.add(first);

        List<ActionBean> all = util.searchAll();
        assertEquals(2, all.size());
        assertEquals("改名", all.get(0).getActionName());

        util.delByID("c1");
        assertEquals("c2", util.searchAll().get(0).getActionID());
        assertEquals(1, util.searchAll().size());
    }
}
