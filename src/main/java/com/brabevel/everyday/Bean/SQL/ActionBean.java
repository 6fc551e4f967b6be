package com.brabevel.everyday.Bean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.google.gson.Gson;

/**
 * A saved command of the Box version: a name, an icon (an image string) and the action it runs.
 * Not the automation step NoteBean.SQL.ActionBean.
 */
public class ActionBean {
    private Long id;
    private String actionID;
    private String actionName;
    /**
     * The name of the action's enum constant.
     */
    private String actionType;
    private String actionImg;
    /**
     * The 6th constructor argument: every caller passes "" and no code reads it.
     */
    private String text6;
    private int sortNum;
    private String createTime;
    private DetailBean detailBean;

    public ActionBean(Long id, String actionID, String actionName, String actionType, String actionImg, String text6,
                      int sortNum, String createTime, DetailBean detailBean) {
        this.id = id;
        this.actionID = actionID;
        this.actionName = actionName;
        this.actionType = actionType;
        this.actionImg = actionImg;
        this.text6 = text6;
        this.sortNum = sortNum;
        this.createTime = createTime;
        this.detailBean = detailBean;
    }

    public String getActionID() {
        return actionID;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionType() {
        return actionType;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public String getActionImg() {
        return actionImg;
    }

    public void setActionImg(String actionImg) {
        this.actionImg = actionImg;
    }

    ContentValues toValues() {
        ContentValues v = new ContentValues();
        v.put("actionID", actionID);
        v.put("actionName", actionName);
        v.put("actionType", actionType);
        v.put("actionImg", actionImg);
        v.put("text6", text6);
        v.put("sortNum", sortNum);
        v.put("createTime", createTime);
        v.put("detailBean", new Gson().toJson(detailBean));
        return v;
    }

    /**
     * Reads a row of "SELECT *" on the BoxActionBean table, whose columns follow the constructor.
     */
    static ActionBean fromCursor(Cursor c) {
        return new ActionBean(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                c.getString(5), c.getInt(6), c.getString(7), new Gson().fromJson(c.getString(8), DetailBean.class));
    }
}
