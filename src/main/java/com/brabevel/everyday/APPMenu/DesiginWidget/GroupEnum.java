/*
 * Defines four fixed groups, each holding a display name, a drawable resource id and a visibility
 * flag. All four constants start with the flag set to true. The setters change the shared constant
 * itself, so a change is seen everywhere that constant is used for the rest of the process.
 */
package com.brabevel.everyday.APPMenu.DesiginWidget;

import com.brabevel.everyday.R;

public enum GroupEnum
{
    TOOL("实用工具", R.drawable.action_tool, true),

    APP("应用程序", R.drawable.action_app, true)

    , ACTION("动作模拟", R.drawable.action_click, true)

    , SYSTEM("系统设置", R.drawable.action_setting, true)


;
    private String groupName;
    private int groupImg;
    private boolean isShow;

    /**
     * Runs once for each constant when the enum class loads.
     */
    GroupEnum(String groupName, int groupImg, boolean isShow)
    {
        this.groupName = groupName;
        this.groupImg = groupImg;
        this.isShow = isShow;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public int getGroupImg()
    {
        return groupImg;
    }

    public void setGroupImg(int groupImg)
    {
        this.groupImg = groupImg;
    }

    public boolean isShow()
    {
        return isShow;
    }

    public void setShow(boolean show)
    {
        isShow = show;
    }
}
