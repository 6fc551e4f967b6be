package com.brabevel.everyday.NoteBean.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One automation: its name, icon, owner and the ordered list of its actions. Saved as a row of
 * the AutoBean table and written as JSON for backup, share and copy.
 */
public class AutoBean {
    private Long id;
    private String autoID;
    private String autoName;
    private String autoIcon;
    /**
     * How many passes a run makes: 0 counts as 1 and -1 repeats until stopped.
     */
    private int repeatNum;
    private boolean isAs;
    private boolean isSendSms;
    private String createTime;
    /**
     * The creator's device ID; the creator may always edit, others only without a password.
     */
    private String userID;
    private String password;
    private int claType;
    private List<ActionBean> actionList;
    private int sortNum;
    /**
     * The 3rd, 6th to 8th, 11th, 17th, 18th, 20th and 21st constructor arguments. The editor
     * passes "", true or null there and no code reads them; they are kept so that saved and
     * shared automations carry them unchanged.
     */
    private String text3, text6, text7, text8, value17, value18, text21;
    private boolean flag11, flag20;

    public AutoBean(Long id, String autoID, String text3, String autoName, String autoIcon, String text6,
                    String text7, String text8, int repeatNum, boolean isAs, boolean flag11, boolean isSendSms,
                    String createTime, String userID, String password, int claType, String value17,
                    String value18, List<ActionBean> actionList, boolean flag20, String text21) {
        this.id = id;
        this.autoID = autoID;
        this.text3 = text3;
        this.autoName = autoName;
        this.autoIcon = autoIcon;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.repeatNum = repeatNum;
        this.isAs = isAs;
        this.flag11 = flag11;
        this.isSendSms = isSendSms;
        this.createTime = createTime;
        this.userID = userID;
        this.password = password;
        this.claType = claType;
        this.value17 = value17;
        this.value18 = value18;
        this.actionList = actionList;
        this.flag20 = flag20;
        this.text21 = text21;
    }

    ContentValues toValues() {
        ContentValues v = new ContentValues();
        v.put("autoID", autoID);
        v.put("text3", text3);
        v.put("autoName", autoName);
        v.put("autoIcon", autoIcon);
        v.put("text6", text6);
        v.put("text7", text7);
        v.put("text8", text8);
        v.put("repeatNum", repeatNum);
        v.put("isAs", isAs);
        v.put("flag11", flag11);
        v.put("isSendSms", isSendSms);
        v.put("createTime", createTime);
        v.put("userID", userID);
        v.put("password", password);
        v.put("claType", claType);
        v.put("value17", value17);
        v.put("value18", value18);
        v.put("actionList", new Gson().toJson(getActionList()));
        v.put("flag20", flag20);
        v.put("text21", text21);
        v.put("sortNum", sortNum);
        return v;
    }

    /**
     * Reads a row of "SELECT *" on the AutoBean table, whose columns follow the constructor.
     */
    static AutoBean fromCursor(Cursor c) {
        List<ActionBean> actions = new Gson().fromJson(c.getString(18), new TypeToken<List<ActionBean>>() {
        }.getType());
        AutoBean bean = new AutoBean(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                c.getString(5), c.getString(6), c.getString(7), c.getInt(8), c.getInt(9) == 1, c.getInt(10) == 1,
                c.getInt(11) == 1, c.getString(12), c.getString(13), c.getString(14), c.getInt(15), c.getString(16),
                c.getString(17), actions, c.getInt(19) == 1, c.getString(20));
        bean.sortNum = c.getInt(21);
        return bean;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return autoID;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getAutoIcon() {
        return autoIcon;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserID() {
        return userID;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Never null: an automation saved or restored without a list gets an empty one.
     */
    public List<ActionBean> getActionList() {
        if (actionList == null) {
            actionList = new ArrayList<>();
        }
        return actionList;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
