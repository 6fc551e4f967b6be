/*
 * Runs a minutes-and-seconds stopwatch next to a live clock. A main-thread Handler drives the
 * stopwatch: while isstop is false, message 1 advances timeusedinsec once per second and posts
 * itself again. The start button's label doubles as the running state. For the clock, a
 * java.util.Timer started in onResume posts the current time string through EventBus every second
 * and eventBusMessage shows it. Registration with EventBus in onCreate is paired with unregister
 * in onDestroy.
 */
package com.brabevel.everyday.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabevel.everyday.BasicView.BaseActivity;
import com.brabevel.everyday.R;
import com.brabevel.everyday.Util.TimeUtils;
import com.brabevel.everyday.Util.UpdateTimeUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondActivity extends BaseActivity {

    @Bind(R.id.mint)
    TextView mMint;
    @Bind(R.id.sec)
    TextView mSec;
    @Bind(R.id.start)
    TextView start;
    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.id_title_tool)
    TitleBarView mIdTitleTool;
    @Bind(R.id.id_second_time)
    TextView mIdSecondTime;
    @Bind(R.id.id_hour)
    TextView mIdHour ;
    /**
     * The handler checks this before each tick, so setting it to true ends the tick chain at the
     * next message even if one is already queued.
     */
    private boolean isstop = false;
    private long timeusedinsec;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Each message 1 shows one more second and schedules the next a second later, so the loop
     * keeps going until isstop is set or the message is removed.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1 && !isstop){
                updateView();
                mHandler.sendEmptyMessageDelayed(1 , 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();


    }

    private void initViews() {
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMint.setText("00");
                mSec.setText("00");
                start.setText("开始");
                // Reset zeroes the count and stops ticking without removing the queued message;
                // the isstop check makes that message do nothing.
                timeusedinsec = 0;
                isstop = true;
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing pending ticks first keeps a second chain from running alongside the
                // first when start is pressed again quickly.
                mHandler.removeMessages(1);
                if(start.getText().toString().equals("开始")){
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    isstop = false;
                    start.setText("暂停");
                }else{
                    mHandler.sendEmptyMessage(0);
                    isstop = true;
                    start.setText("开始");
                }

            }
        });
        mIdTitleTool.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }
    private void updateView(){
        timeusedinsec++;
        // Minutes wrap every hour. For example, 3725 seconds gives 62 minutes, shown as "02", and
        // 5 seconds, shown as "05".
        int min = (int) (timeusedinsec / 60) % 60;
        int sec = (int) (timeusedinsec % 60);
        // Pads single digits to two characters.
        if (min < 10 ){
            mMint.setText("0" + min);
        }else {
            mMint.setText("" + min);
        }


        if (sec < 10 ){
            mSec.setText("0" + sec);
        }else {
            mSec.setText("" + sec);
        }
    }
    //主线程运行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  eventBusMessage(UpdateTimeUtil util){
        // The posting TimerTask runs on the timer's own thread, and MAIN delivery moves the event
        // to the UI thread, where the TextView may be changed.
        mIdSecondTime.setText(util.getTime());
    }
    /**
     * The first tick fires one second after scheduling and then every second, and each tick posts
     * a new UpdateTimeUtil carrying TimeUtils.getClockTime().
     */
    private void startTime(){
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                String payTime = TimeUtils.getClockTime();
                EventBus.getDefault().post(new UpdateTimeUtil(payTime));
            }
        };
        mTimer.schedule(mTimerTask , 1000 , 1000);
    }
    /**
     * Cancels and nulls both the task and the timer, so calling this twice or before startTime has
     * nothing left to cancel.
     */
    private void stopTime(){
        try {
            if (mTimerTask != null){
                mTimerTask.cancel();
                mTimerTask = null;
            }if (mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer of an earlier resume is cancelled before a new one starts.
        stopTime();
        startTime();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to the finished activity. stopTime ends the timer's
        // background thread, and removing message 1 stops the stopwatch loop.
        EventBus.getDefault().unregister(this);
        stopTime();
        mHandler.removeMessages(1);
    }
}
