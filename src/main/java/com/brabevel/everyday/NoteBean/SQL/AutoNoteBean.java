/*
 * Plain holder for one notepad row, with no logic of its own; AutoNoteBeanSqlUtil copies its four
 * fields into the AutoNoteBean table's columns of the same names and builds new beans from query
 * rows.
 */
package com.brabevel.everyday.NoteBean.SQL;

/**
 * One note of the notepad. solo (save time + title) is its key.
 */
public class AutoNoteBean {
    /**
     * Should be set before update, searchOne or delByID, which match rows on this value alone; a
     * null solo matches no row.
     */
    private String solo;
    private String title;
    private String word;
    private String createTime;

    public String getSolo() {
        return solo;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
