package com.brabevel.everyday.Util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void defaultsBeforeAnythingIsSaved() {
        assertTrue(DataUtil.getFisrtTip(mContext));
        assertTrue(DataUtil.getFisrtData(mContext));
        assertFalse(DataUtil.getHasShowGuide(mContext));
        assertFalse(DataUtil.getVip(mContext));
        assertFalse(DataUtil.getHasShowActionTip(mContext, "TOOL_WEB"));
        assertEquals(1, DataUtil.getRunTip(mContext));
        assertEquals(1, DataUtil.getNormalDelayTime(mContext));
        assertTrue(DataUtil.getClickView(mContext));
        assertTrue(DataUtil.getPauseCall(mContext));
        assertEquals(50, DataUtil.getFloatPoint(mContext));
        assertEquals("", DataUtil.getDenyList(mContext));
    }

    @Test
    public void savedSettingsAreReadBack() {
        DataUtil.setFisrtTip(mContext, false);
        DataUtil.setRunTip(mContext, 3);
        DataUtil.setHasShowActionTip(mContext, "TOOL_WEB", true);

        assertFalse(DataUtil.getFisrtTip(mContext));
        assertEquals(3, DataUtil.getRunTip(mContext));
        assertTrue(DataUtil.getHasShowActionTip(mContext, "TOOL_WEB"));
        assertFalse(DataUtil.getHasShowActionTip(mContext, "TOOL_QQ"));
    }

    @Test
    public void notepadModeIsStoredUnderTheKeyTime() {
        DataUtil.setString(mContext, "amend", "time");

        assertEquals("amend", DataUtil.getString(mContext, "time"));
    }

    @Test
    public void vipReadsAStoredPurchase() {
        mContext.getSharedPreferences("DataUtil_1", 0).edit().putBoolean("Vip", true).commit();

        assertTrue(DataUtil.getVip(mContext));
    }
}
