/*
 * Holds one automation step as a plain data object. Every field has a getter, and every field
 * except autoID has a setter. The no-argument constructor lets Gson build steps when an AutoBean's
 * action list is read back from JSON. A step carries its delay, its order, an on/off switch and
 * its details as an unparsed JSON string.
 */
package com.brabevel.everyday.NoteBean.SQL;

/**
 * One step of an automation. Steps are stored inside their AutoBean's action list and copied
 * through JSON, so the field names are the JSON keys.
 */
public class ActionBean {
    private String actionID;
    /**
     * The name of an ActionEnum constant.
     */
    private String actionType;
    private String actionName;
    private String actionRemark;
    /**
     * Has no setter, so it is fixed only by the full constructor or by JSON.
     */
    private String autoID;
    /**
     * Read together with msUnit. For example, 1500 with msUnit true is 1.5 s, while 3 with msUnit
     * false is 3 s.
     */
    private int delayTime;
    /**
     * true: delayTime is in milliseconds; false: in seconds.
     */
    private boolean msUnit;
    private int sortNum;
    private String createTime;
    private boolean enable;
    /**
     * Gson reads and writes this field under the key isAs, while its accessors are isAs() and
     * setAs().
     */
    private boolean isAs;
    /**
     * The step's DetailBean as JSON.
     */
    private String jsonDetail;
    private String caseValue;

    public ActionBean() {
    }

    /**
     * The arguments follow field order. Swapping two adjacent String arguments, such as actionType
     * and actionName, still compiles, so check the order at each call.
     */
    public ActionBean(String actionID, String actionType, String actionName, String actionRemark, String autoID,
                      int delayTime, boolean msUnit, int sortNum, String createTime, boolean enable, boolean isAs,
                      String jsonDetail, String caseValue) {
        this.actionID = actionID;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.autoID = autoID;
        this.delayTime = delayTime;
        this.msUnit = msUnit;
        this.sortNum = sortNum;
        this.createTime = createTime;
        this.enable = enable;
        this.isAs = isAs;
        this.jsonDetail = jsonDetail;
        this.caseValue = caseValue;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public String getAutoID() {
        return autoID;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isMsUnit() {
        return msUnit;
    }

    public void setMsUnit(boolean msUnit) {
        this.msUnit = msUnit;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public String getJsonDetail() {
        return jsonDetail;
    }

    public void setJsonDetail(String jsonDetail) {
        this.jsonDetail = jsonDetail;
    }

    public String getCaseValue() {
        return caseValue;
    }

    public void setCaseValue(String caseValue) {
        this.caseValue = caseValue;
    }
}
