package com.brabevel.everyday.NoteBean.SQL;

import com.brabevel.everyday.APPMenu.AppWidgetLib.Enum.WidgetEnum;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SqlUtilTest {

    private AutoBean auto(String autoID, String name, String... actionIDs) {
        List<ActionBean> actions = new ArrayList<>();
        for (String id : actionIDs) {
            actions.add(new ActionBean(id, "TOOL_WEB", "打开网页", "", autoID, 1, false, actions.size(), "t", true, false, "{}", ""));
        }
        return new AutoBean(null, autoID, "", name, "", "", "", "", 1, false, true, false,
                "t", "user", "", 1, null, null, actions, true, "");
    }

    @Test
    public void automationIsSavedWithItsActionsReplacedByAutoIdAndDeleted() {
        AutoBeanSqlUtil util = AutoBeanSqlUtil.getInstance();
        util.add(auto("a1", "早上", "x1", "x2"));
        util.add(auto("a2", "晚上"));
        util.add(auto("a1", "早上改", "x3"));

        AutoBean a1 = util.searchByID("a1");
        assertEquals("早上改", a1.getAutoName());
        assertEquals(1, a1.getActionList().size());
        assertEquals("x3", a1.getActionList().get(0).getActionID());
        assertEquals(2, util.searchAll().size());
        assertEquals("a1", util.searchAll().get(0).getAutoID());

        util.delByID("a1");
        assertNull(util.searchByID("a1"));
        assertNull(util.searchByID(null));
        assertEquals(1, util.searchAll().size());
    }

    @Test
    public void automationListFollowsTheDraggedSortNum() {
        AutoBeanSqlUtil util = AutoBeanSqlUtil.getInstance();
        AutoBean first = auto("a1", "一");
        AutoBean second = auto("a2", "二");
        util.addList(Arrays.asList(first, second));
        first.setSortNum(1);
        second.setSortNum(0);
        util.addList(Arrays.asList(first, second));

        assertEquals("a2", util.searchAll().get(0).getAutoID());
    }

    @Test
    public void backupJsonRestoresTheAutomations() {
        AutoBeanSqlUtil util = AutoBeanSqlUtil.getInstance();
        util.add(auto("a1", "早上", "x1", "x2"));
        String json = new Gson().toJson(util.searchAll());
        util.delByID("a1");

        List<AutoBean> restored = new Gson().fromJson(json, new TypeToken<List<AutoBean>>() {
        }.getType());
        util.addList(restored);

        assertEquals("早上", util.searchByID("a1").getAutoName());
        assertEquals("x2", util.searchByID("a1").getActionList().get(1).getActionID());
    }

    @Test
    public void widgetRowIsKeyedByWidgetId() {
        MyWidgetBeanSqlUtil util = MyWidgetBeanSqlUtil.getInstance();
        DetailBean detail = new DetailBean();
        detail.setText("hello");
        util.add(new MyWidgetBean(7, WidgetEnum.Size21_Date01, null));
        util.add(new MyWidgetBean(7, WidgetEnum.Size22_Clock01, detail));

        MyWidgetBean bean = util.searchByID(7);
        assertEquals(WidgetEnum.Size22_Clock01, bean.getMWidgetEnum());
        assertEquals("hello", bean.getMDetailBean().getText());
        assertEquals(1, util.searchAll().size());

        util.delByID(7);
        assertNull(util.searchByID(7));
    }

    @Test
    public void noteIsFoundUpdatedAndDeletedBySolo() {
        AutoNoteBeanSqlUtil util = AutoNoteBeanSqlUtil.getInstance();
        AutoNoteBean note = new AutoNoteBean();
        note.setSolo("t1标题");
        note.setTitle("标题");
        note.setWord("内容");
        note.setCreateTime("t1");
        util.add(note);

        AutoNoteBean stored = util.searchOne("t1标题");
        stored.setWord("新内容");
        util.update(stored);
        assertEquals("新内容", util.searchOne("t1标题").getWord());
        assertEquals(1, util.searchAll().size());

        util.delByID("t1标题");
        assertNull(util.searchOne("t1标题"));
        assertTrue(util.searchAll().isEmpty());
    }
}
