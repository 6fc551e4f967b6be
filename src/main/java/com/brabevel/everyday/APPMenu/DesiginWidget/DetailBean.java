/*
 * Holds, as one mutable object with no constructor, the values that callers read and write through
 * paired getters and setters: strings, coordinates, timing numbers, flags, and lists of action,
 * point, device and user-name objects. A field that is never set keeps its Java default: null for
 * objects and lists, 0 for ints, false for booleans. Readers must therefore handle null lists and
 * zero numbers. Setters store exactly what they receive, with no checks. A list setter keeps the
 * caller's list reference, so later changes to that list show through the getter. getRepeat is the
 * only accessor that derives a value: it reads 0 as 1.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import android.graphics.Rect;

import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.brabevel.everyday.NoteBean.DialogBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.NoteBean.SQL.RemoteDevBean;
import com.brabevel.everyday.NoteBean.TextUserName;

import java.util.List;

public class DetailBean
{
    private String title;
    private String startTime, endTime;
    private List<TextUserName> mUserNameList;
    private List<String> mStringList;
    private boolean isPost;
    private String regex;
    private String bigNum, bigSign;
    /**
     * These are two coordinate pairs, (pointX0, pointY0) and (pointX1, pointY1), each read and
     * written one field at a time. Nothing in this class links them to mRect or to offsetX and
     * offsetY.
     */
    private int pointX0, pointY0, pointX1, pointY1;
    private boolean isChecked;
    private String viewLimitValue;
    private int viewLimitType;
    private String viewID;
    private List<PointBean> mPointBeanList;
    private boolean isOpen;
    private boolean isCover;
    private boolean isOCR;
    private List<ActionBean> mElseActionBeanList;
    private List<ActionBean> mActionBeanList;
    private int picLike;
    private String name;
    private String sign;
    private String text;
    private String imgString;
    private int value;
    private String appName;
    /**
     * The setters' parameters have the same capitalised names as these fields, which is why
     * setMaxNum and setMinNum need this. to reach the fields. No check keeps MinNum at or below
     * MaxNum.
     */
    private int MaxNum, MinNum;
    /**
     * Stored exactly as given. getRepeat replaces only the default 0, so a negative value comes
     * back unchanged.
     */
    private int repeat;
    /**
     * Rect is a mutable Android type held by reference, so setRect and getRect share one instance
     * with the caller. It stays null until it is set.
     */
    private Rect mRect;
    private int druation;
    private int offsetX;

    public DialogBean getDialogBean()
    {
        return mDialogBean;
    }

    public void setDialogBean(DialogBean mDialogBean)
    {
        this.mDialogBean = mDialogBean;
    }

    /**
     * Declared after its accessors. Java accepts fields anywhere in the class body, and this one
     * starts as null like the others.
     */
    private DialogBean mDialogBean;

    public int getTimeout()
    {
        return timeout;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    /**
     * Like delayTime and druation, this is a plain int with no unit or range enforced here, and it
     * stays 0 until it is set.
     */
    private int timeout;

    public int getDelayTime()
    {
        return delayTime;
    }

    public void setDelayTime(int delayTime)
    {
        this.delayTime = delayTime;
    }

    private int delayTime;

    public AutoBean getRemoteAutoBean()
    {
        return remoteAutoBean;
    }

    public void setRemoteAutoBean(AutoBean remoteAutoBean)
    {
        this.remoteAutoBean = remoteAutoBean;
    }

    private AutoBean remoteAutoBean;

    public List<RemoteDevBean> getRemoteDevBeanList()
    {
        return remoteDevBeanList;
    }

    public void setRemoteDevBeanList(List<RemoteDevBean> remoteDevBeanList)
    {
        this.remoteDevBeanList = remoteDevBeanList;
    }

    /**
     * Holds the caller's list reference as given and is null when never set. The getter hands back
     * that same reference.
     */
    private List<RemoteDevBean> remoteDevBeanList;

    public int getLogLevel()
    {
        return logLevel;
    }

    public void setLogLevel(int logLevel)
    {
        this.logLevel = logLevel;
    }

    private int logLevel;

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    private int progress;

    public List<String> getAutoList()
    {
        return mAutoList;
    }

    public void setAutoList(List<String> AutoList)
    {
        this.mAutoList = AutoList;
    }

    private List<String> mAutoList;
    /**
     * Stays false until setHasBreak(true) is called.
     */
    private boolean hasBreak;

    public boolean isHasBreak()
    {
        return hasBreak;
    }

    public void setHasBreak(boolean hasBreak)
    {
        this.hasBreak = hasBreak;
    }

    public String getVibrarySign()
    {
        return vibrarySign;
    }

    public void setVibrarySign(String vibrarySign)
    {
        this.vibrarySign = vibrarySign;
    }

    private String vibrarySign;

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public List<TextUserName> getUserNameList()
    {
        return mUserNameList;
    }

    public void setUserNameList(List<TextUserName> mUserNameList)
    {
        this.mUserNameList = mUserNameList;
    }

    public List<String> getStringList()
    {
        return mStringList;
    }

    public void setStringList(List<String> mStringList)
    {
        this.mStringList = mStringList;
    }

    /**
     * Boolean properties follow the pattern of an is-prefixed getter and a setter without the
     * prefix, for example isPost() and setPost(...). Each defaults to false.
     */
    public boolean isPost()
    {
        return isPost;
    }

    public void setPost(boolean post)
    {
        isPost = post;
    }

    public String getRegex()
    {
        return regex;
    }

    public void setRegex(String regex)
    {
        this.regex = regex;
    }

    public String getBigSign()
    {
        return bigSign;
    }

    public void setBigSign(String bigSign)
    {
        this.bigSign = bigSign;
    }

    public String getBigNum()
    {
        return bigNum;
    }

    public void setBigNum(String bigNum)
    {
        this.bigNum = bigNum;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }

    public String getViewLimitValue()
    {
        return viewLimitValue;
    }

    public void setViewLimitValue(String viewLimitValue)
    {
        this.viewLimitValue = viewLimitValue;
    }

    public int getViewLimitType()
    {
        return viewLimitType;
    }

    /**
     * The parameter is named viewType, but the value is written to viewLimitType and is read back
     * through getViewLimitType.
     */
    public void setViewLimitType(int viewType)
    {
        this.viewLimitType = viewType;
    }

    public String getViewID()
    {
        return viewID;
    }

    public void setViewID(String viewID)
    {
        this.viewID = viewID;
    }

    /**
     * Returns the stored reference, which is null when setPointBeanList was never called. Changes
     * made to the returned list also change the list this object holds.
     */
    public List<PointBean> getPointBeanList()
    {
        return mPointBeanList;
    }

    public void setPointBeanList(List<PointBean> mPointBeanList)
    {
        this.mPointBeanList = mPointBeanList;
    }

    public boolean isOpen()
    {
        return isOpen;
    }

    public void setOpen(boolean open)
    {
        isOpen = open;
    }

    public boolean isCover()
    {
        return isCover;
    }

    public void setCover(boolean cover)
    {
        isCover = cover;
    }

    public boolean isOCR()
    {
        return isOCR;
    }

    public void setOCR(boolean OCR)
    {
        isOCR = OCR;
    }

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public List<ActionBean> getElseActionBeanList()
    {
        return mElseActionBeanList;
    }

    /**
     * This list is kept apart from mActionBeanList, and setting one has no effect on the other.
     * Nothing in this class chooses between the two lists.
     */
    public void setElseActionBeanList(List<ActionBean> elseActionBeanList)
    {
        this.mElseActionBeanList = elseActionBeanList;
    }

    public List<ActionBean> getActionBeanList()
    {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> actionBeanList)
    {
        this.mActionBeanList = actionBeanList;
    }

    public int getPicLike()
    {
        return picLike;
    }

    public void setPicLike(int picLike)
    {
        this.picLike = picLike;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSign()
    {
        return sign;
    }

    public void setSign(String sign)
    {
        this.sign = sign;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getImgString()
    {
        return imgString;
    }

    public void setImgString(String imgString)
    {
        this.imgString = imgString;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public int getMaxNum()
    {
        return MaxNum;
    }

    public void setMaxNum(int MaxNum)
    {
        this.MaxNum = MaxNum;
    }

    public int getMinNum()
    {
        return MinNum;
    }

    public void setMinNum(int MinNum)
    {
        this.MinNum = MinNum;
    }

    /**
     * The unset value 0 is treated as one repetition. For example, repeat 0 returns 1, repeat 3
     * returns 3, and repeat -2 returns -2, because only exactly zero is replaced.
     */
    public int getRepeat()
    {
        if (repeat == 0)
        {
            return 1;
        }
        return repeat;
    }

    /**
     * Stores the raw value. Reading back through getRepeat, setting 0 looks the same as never
     * setting it, since both return 1.
     */
    public void setRepeat(int repeat)
    {
        this.repeat = repeat;
    }

    public Rect getRect()
    {
        return mRect;
    }

    public void setRect(Rect rect)
    {
        this.mRect = rect;
    }

    public int getDruation()
    {
        return druation;
    }

    public void setDruation(int druation)
    {
        this.druation = druation;
    }

    public int getOffsetX()
    {
        return offsetX;
    }

    public void setOffsetX(int offsetX)
    {
        this.offsetX = offsetX;
    }

    public int getOffsetY()
    {
        return offsetY;
    }

    public void setOffsetY(int offsetY)
    {
        this.offsetY = offsetY;
    }

    /**
     * Declared after its accessors. Like offsetX, it is a plain int that starts at 0.
     */
    private int offsetY;

    public String getAutoID()
    {
        return autoID;
    }

    public void setAutoID(String autoID)
    {
        this.autoID = autoID;
    }

    private String autoID;

    public String getPackName()
    {
        return packName;
    }

    public void setPackName(String packName)
    {
        this.packName = packName;
    }

    /**
     * Like appName and autoID, this is a plain string that is null until it is set, and no format
     * check is made.
     */
    private String packName;


    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    private String msg;

    public ActionBean getGotoAction()
    {
        return gotoAction;
    }

    public void setGotoAction(ActionBean gotoAction)
    {
        this.gotoAction = gotoAction;
    }

    /**
     * This single ActionBean is kept apart from both action lists. It is null until setGotoAction
     * is called.
     */
    private ActionBean gotoAction;

    public int getPointX0()
    {
        return pointX0;
    }

    public void setPointX0(int pointX0)
    {
        this.pointX0 = pointX0;
    }

    public int getPointY0()
    {
        return pointY0;
    }

    public void setPointY0(int pointY0)
    {
        this.pointY0 = pointY0;
    }

    public int getPointX1()
    {
        return pointX1;
    }

    public void setPointX1(int pointX1)
    {
        this.pointX1 = pointX1;
    }

    public int getPointY1()
    {
        return pointY1;
    }

    public void setPointY1(int pointY1)
    {
        this.pointY1 = pointY1;
    }

}
