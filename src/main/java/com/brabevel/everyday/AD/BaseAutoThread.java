/*
 * Runs automation on a worker thread: either every action of an AutoBean, in the order
 * BaseAutoUtils.sortList leaves, for a repeat count or endlessly, or a single ActionBean, each
 * through BaseDoActionUtils.doAction. Progress goes into static SDK fields (total actions,
 * zero-based current index, auto ID, pass count, goto flag), which run resets at its start. Other
 * threads steer it through the volatile pause and exit flags. pauseThread only sets a flag that
 * the worker checks before each pass and each action; the worker then blocks in onPause until
 * resumeThread or stopThread notifies lock. A DoAutoBean stop event is posted on EventBus when the
 * run ends without exit.
 */
package com.brabevel.everyday.AD;

import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.brabevel.everyday.AutomationUtils.BaseActionData;
import com.brabevel.everyday.AutomationUtils.BaseAutoUtils;
import com.brabevel.everyday.AutomationUtils.BaseDoActionUtils;
import com.brabevel.everyday.NoteBean.DoAutoBean;
import com.brabevel.everyday.NoteBean.SQL.ActionBean;
import com.brabevel.everyday.NoteBean.SQL.AutoBean;
import com.brabevel.everyday.Util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseAutoThread extends Thread {
    private AutoBean mAutoBean;
    private ActionBean mActionBean;
    /**
     * Monitor used only for the pause wait and its wake-ups; the flags themselves are volatile and
     * are not guarded by it.
     */
    private final Object lock = new Object();//锁

    /**
     * Checked only between actions, so an action already inside doAction runs to its end before
     * the thread pauses.
     */
    public volatile boolean pause = false;
    /**
     * Never reset once set, so a stopped thread stays stopped.
     */
    public volatile boolean exit = false;

    /**
     * autoBean may be null, in which case run executes only actionBean.
     */
    public BaseAutoThread(AutoBean autoBean, ActionBean actionBean) {
        this.mAutoBean = autoBean;
        this.mActionBean = actionBean;
    }

    /**
     * Sets the flag and wakes a paused thread; the loop ends at its next check and no 104 event is posted.
     */
    public void stopThread() {
        LogUtil.d("BaseThread", this.getName() + ":暂停");
        exit = true;
        synchronized (lock) {
            lock.notify();
        }
    }

    public void pauseThread() {
        LogUtil.d("BaseThread", this.getName() + ":暂停");
        // No notify is needed here; the worker sees the flag at its next check and blocks itself.
        pause = true;
    }

    public void resumeThread() {
        LogUtil.d("BaseThread", this.getName() + ":恢复");
        // The flag is cleared before notify so the woken waiter's loop condition is already false
        // and it leaves the wait.
        pause = false;
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Blocks this thread on lock while paused, until resumeThread or stopThread notifies; an
     * interrupt also ends the wait and is only logged.
     */
    public void onPause() {
        synchronized (lock) {
            try {
                while (pause && !exit) lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void run() {
        super.run();
        if (mAutoBean != null) {
            int repeat = mAutoBean.getRepeatNum();
            // A repeat count of 0 runs one pass and -1 loops until stopped; any other negative
            // value runs zero passes, since the counted loop never starts.
            if (repeat == 0) {
                repeat = 1;
            }
            List<ActionBean> list = mAutoBean.getActionList();
            BaseAutoUtils.sortList(list);

            // Example: 3 actions with repeat 2 moves nowActionNum through 0,1,2,0,1,2 and leaves
            // repeatTime at 3, since it starts at 1 and rises after every pass.
            SDK.allActionNum = list.size();
            SDK.nowActionNum = 0;   //下标从0开始
            SDK.nowAutoID = mAutoBean.getAutoID();
            SDK.repeatTime = 1;
            SDK.gotoFlag = false;   //跳转无效标记
            doAutoBean(repeat, list);

            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(BaseActionData.DOAUTO_TYPE_STOP, null));//执行完毕
            }
        } else {//执行一个动作
            // nowAutoID is left as it was; the count is set to 1 so progress reads one of one.
            SDK.allActionNum = 1;   //一个动作：进度显示1/1
            SDK.nowActionNum = 0;
            SDK.repeatTime = 1;
            SDK.gotoFlag = false;   //跳转无效标记
            // The single action runs once, with no pause or isRunning check before it.
            BaseDoActionUtils.doAction(this, mActionBean);
            if (!exit) {
                EventBus.getDefault().post(new DoAutoBean(BaseActionData.DOAUTO_TYPE_STOP, null));//执行完毕
            }
        }
    }

    private void doAutoBean(int repeat, List<ActionBean> list) {
        // Endless mode also needs SDK.isRunning; clearing it from elsewhere ends the loop after
        // the current action.
        if (repeat == -1) {//循环执行
            while (SDK.isRunning && !exit) {
                if (pause) {
                    onPause();
                }
                try {
                    for (int i = 0; i < list.size(); i++) {
                        // Set before the exit check, so after a break it points at the action that
                        // did not run.
                        SDK.nowActionNum = i;
                        if (exit) {
                            break;
                        }
                        if (pause) {
                            onPause();
                        }

                        try {
                            ActionBean action = list.get(i);
                            if (!SDK.isRunning) {
                                break;
                            }
                            BaseDoActionUtils.doAction(this, action);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs after every pass, including one cut short by exit, a break or the
                    // return above.
                    SDK.repeatTime++;
                }
            }
        } else {//循环多次
            for (int j = 0; j < repeat; j++) {
                if (exit) {
                    break;
                }
                if (pause) {
                    onPause();
                }
                try {
                    for (int i = 0; i < list.size(); i++) {
                        SDK.nowActionNum = i;
                        if (exit) {
                            break;
                        }
                        if (pause) {
                            onPause();
                        }

                        try {
                            ActionBean action = list.get(i);
                            if (!SDK.isRunning) {
                                break;
                            }
                            BaseDoActionUtils.doAction(this, action);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                } finally {
                    SDK.repeatTime++;
                }
            }
        }
    }

}
