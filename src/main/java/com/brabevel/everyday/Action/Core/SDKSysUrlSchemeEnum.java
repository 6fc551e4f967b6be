/*
 * Holds four URI scheme templates, each with one %s slot, and the same name, description, image,
 * detail flag and hint fields as the web search table. All four set hasDetail to true with a
 * non-empty hint, so each expects the user to supply the value placed into %s. The setters change
 * the shared constant for every user.
 */
package com.brabevel.everyday.Action.Core;

/***
 系统常用的urlScheme枚举
 */
public enum SDKSysUrlSchemeEnum {
    Call("系统拨号","", 0, "tel://%s",true,"请输入手机号码"),
    Mail("发送邮件","", 0, "mailto:%s",true,"请输入手机号码"),
    App("应用搜索","", 0, "market://search?q=%s",true,"请输入包名"),
    Search("小米全局搜索","", 0, "qsb://query?words=%s",true,"请输入关键字");
    private String name;//name
    private String des;//描述
    private int img;//本地图片
    private String urlScheme;//urlScheme
    private boolean hasDetail;//是否有详情
    private String hint;//详情提示
    SDKSysUrlSchemeEnum(String name, String des, int img, String urlScheme,boolean hasDetail,String hint) {
        this.name = name;
        this.des = des;
        this.img = img;
        this.urlScheme = urlScheme;
        this.hasDetail=hasDetail;
        this.hint=hint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
