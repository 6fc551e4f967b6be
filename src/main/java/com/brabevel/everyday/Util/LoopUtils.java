/*
 * Turns asynchronous screen capture, OCR, dialog and app-list calls into blocking calls. Most
 * methods reset a static result field and start a worker thread that prepares a Looper through
 * setLoopPrepare and starts the asynchronous call. The worker then runs Looper.loop until either
 * the callback or the timeout runnable calls quitLoop, and the caller joins the thread and returns
 * the field. The thread, handler, timeout runnable, isRunning, timeOut and result fields are all
 * static, so a second call started before the first returns reuses them; timeOut must be set
 * before setLoopPrepare, whose startTimerOut reads it. BaiDuOCR waits on a latch instead, and
 * getAllAPP does not block.
 */
package com.brabevel.everyday.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;

import com.example.hiaidevocrlibrary.HIAIOCRSDK;
import com.example.hiaidevocrlibrary.HwOCRBean;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.APPMenu.DesiginWidget.DetailBean;
import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.everyday.NoteBean.DialogBean;
import com.brabevel.everyday.ToolOCR.OCRSDK;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoopUtils {

    private static final String TAG = "LoopUtils";
    /**
     * Result of the latest on-device OCR; localOCRText resets it to an empty list before each run.
     */
    private static List<HwOCRBean> textBeanList;
    private static Thread mThread;
    /**
     * Timeout task of the latest call, kept so startTimerOut can remove it before posting the next
     * one.
     */
    private static Runnable runnable;
    /**
     * Handler on the current worker's Looper, replaced by every setLoopPrepare; the timeout
     * runnable reads it when it fires.
     */
    private static Handler mhandler;
    /**
     * True while a blocking call's loop is waiting; the timeout runnable quits only while it is
     * set.
     */
    private static boolean isRunning;
    /**
     * Timeout in seconds for the current blocking call; each public method sets it, to 8 for
     * capture and OCR and to 180 for calls that wait on the user.
     */
    private static int timeOut = 8;
    private static Bitmap mFullBitmap;
    private static Bitmap mRectBitmap;
    /**
     * Result slots written by callbacks on the worker thread and read after join, which makes
     * those writes visible to the calling thread.
     */
    private static boolean colorResult;
    private static boolean sureResult;
    private static String inputResult;
    private static String cutImgPath;
    private static String beijingTime;
    private static String bdOcrResult;

    /**
     * Captures the whole screen and blocks until the capture callback or the 8-second timeout. The
     * bitmap is stored whatever isOk says, and null is returned if the timeout fires first,
     * because mFullBitmap is cleared before the thread starts.
     */
    public static Bitmap cutFull() {
        timeOut = 8;
        try{
            mFullBitmap = null;
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    long time = System.currentTimeMillis();
                    YYScreenCutSDK.getInstance().cutFull(BaseApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isOk, Bitmap bitmap) {
                            mFullBitmap = bitmap;
                            quitLoop(handler);
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            // join blocks the calling thread until the worker's loop is quit; the return in
            // finally hands back the field even when an exception was caught.
            mThread.join();
        }catch (Exception e){e.printStackTrace();
        }finally {
            return mFullBitmap;
        }
    }

    /**
     * 通知系统相册扫描图片
     */
    public static void notifySystem(String imgPath){
        // Asks the media scanner to index the file as a JPEG so gallery apps can list it; the
        // completion callback does nothing, so the method returns without waiting for the scan.
        MediaScannerConnection.scanFile(BaseApp.getContext(), new String[] {imgPath}, new String[] {"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

            }
        });
    }

    /**
     * 阻塞线程 截取指定区域图片
     */
    public static Bitmap cutRect(final Rect rect) {
        // Same blocking pattern as cutFull but captures only rect; null is returned if the
        // 8-second timeout ends the loop before the callback.
        timeOut = 8;
        try{
            mRectBitmap = null;
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutByData(BaseApp.getContext(), rect, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isOK, Bitmap bitmap) {
                            mRectBitmap = bitmap;
                            quitLoop(handler);
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        }catch (Exception e){e.printStackTrace();
        }finally {
            return mRectBitmap;
        }
    }

    /**
     * 本地华为ocr
     */
    public static String LocalOCRTextByImg(String imagePath){

        // Joins the recognized lines, each followed by a newline, so lines "A" and "B" give
        // "A\nB\n". An unreadable image or no text gives "".
        List<HwOCRBean> beanList = localOCRText(imagePath);
        if (beanList == null){
            return "";
        }
        if (beanList.size() == 0){
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (HwOCRBean bean: beanList){
            stringBuffer.append(bean.getText());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    /**
     * 百度ocr
     */
    public static String BaiDuOCR(String imagePath){
        // Waits up to 7 seconds for the OCR callback on a CountDownLatch rather than a Looper. It
        // then returns bdOcrResult as it stands, which is the empty string set here unless a
        // callback has written it.
        CountDownLatch countDownLatch;
        try{
            bdOcrResult = "";
           countDownLatch = new CountDownLatch(1);
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try{
                        OCRSDK.getInstance().startOCR(BaseApp.getContext(), imagePath, new OCRSDK.OnOCRResultListener() {
                            @Override
                            public void result(String result) {
                                bdOcrResult = result;
                                countDownLatch.countDown();
                            }
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
            // await returns false on timeout instead of throwing, so the timed-out case also
            // reaches the return below.
            countDownLatch.await(7, TimeUnit.SECONDS);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bdOcrResult;
    }

    /**
     * 本地ocr指定文字
     */
    public static List<HwOCRBean> OCRTextByTargetText(String imagePath, String targetText){

        // Returns an empty list, never null, when OCR yields nothing. An empty targetText keeps
        // every recognized line; otherwise a line matches when it contains targetText, which also
        // covers equality, so "OK" matches both "OK" and "Press OK".
        List<HwOCRBean> myBeanList = new ArrayList<>();
        List<HwOCRBean> beanList = localOCRText(imagePath);
        if (beanList == null){
            return myBeanList;
        }
        if (beanList.size() == 0){
            return myBeanList;
        }
        for (HwOCRBean bean : beanList) {
            Log.d(TAG,"查找目标文字:" + bean.getText());
            if (TextUtils.isEmpty(targetText)){
                myBeanList.add(bean);
            }else if (bean.getText().equals(targetText) || bean.getText().contains(targetText)) {
                myBeanList.add(bean);
            }
        }
        return myBeanList;
    }

    /**
     * 阻塞线程 本地分析图片
     */
    private static List<HwOCRBean> localOCRText(final String imagePath) {
        // Decodes imagePath and runs on-device OCR with the blocking Looper pattern. The result is
        // the list the callback delivered, which callers check for null, or the empty list set
        // here if the file could not be decoded or the timeout ended the loop first.
        timeOut = 8;
        try{
            textBeanList = new ArrayList<>();
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    LogUtil.d(TAG,"本地OCR识别：" + imagePath);
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap != null) {
                        HIAIOCRSDK.getInstance().OCRBitmap(bitmap, new HIAIOCRSDK.OnOCRResultListener() {
                            @Override
                            public void result(boolean isOk, String imgPath, List<HwOCRBean> hwOCRBeans) {
                                textBeanList = hwOCRBeans;
                                quitLoop(handler);
                            }
                        });
                    } else {
                        // With no bitmap, the loop is quit before Looper.loop starts; loop then
                        // returns at once because the queue is already quitting, so join does not
                        // wait for the timeout.
                        quitLoop(handler);//直接停止
                    }
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        }catch (Exception e){e.printStackTrace();
        }finally {
            return textBeanList;

        }
    }

    private static Handler setLoopPrepare(){
        // Set before the timer starts so the timeout runnable treats this call as still waiting.
        isRunning = true;
        // Each new worker thread starts without a Looper, so prepare runs here; the check skips it
        // on a thread that already has one, where a second prepare would throw.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        // Binds the shared handler to this worker's Looper for the timeout. The worker's callback
        // quits through the handler returned here, so a late callback of an earlier call ends
        // only its own loop.
        mhandler = new Handler(Looper.myLooper());   //定义必须在Looper初始化之后，否则会报错
        startTimerOut();
        return mhandler;
    }

    /**
     * 退出循环
     */
    private static void quitLoop(Handler handler) {
        // Cleared before quitting so a timeout runnable that runs later does nothing; only the
        // running call's own handler clears it.
        if (handler == mhandler) {
            isRunning = false;
        }
        // Quitting the looper makes Looper.loop return in the worker, which lets the thread end
        // and the caller's join return.
        handler.getLooper().quit();
    }

    /**
     * 设置超时响应时间
     */
    private static void startTimerOut() {
        // Removes the previous runnable from mhandler's queue and posts a new one after timeOut
        // seconds, so 8 becomes an 8000 ms delay. When it fires, it quits mhandler's looper only
        // if isRunning is still true.
        try{
            if (runnable != null) {
                mhandler.removeCallbacks(runnable);
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (isRunning){
                        quitLoop(mhandler);
                    }
                }
            };
            mhandler.postDelayed(runnable, (timeOut * 1000));
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Callback for the installed-app list; getAllAPP stores it in mOnAppListListener.
     */
    public interface OnAppListListener {
        void result(List<AppBean> appBeans);
    }

    public interface OnFullImgListener {
        void result(String imgPath);
    }

    public interface OnCutListener {
        void result(boolean isOK, String imgPath);
    }

    public interface OnGetRectListener {
        void result(boolean isOK, Rect rect);
    }

    public static OnAppListListener mOnAppListListener;

    /**
     * 异步 获取所有APP的集合
     */
    public static void getAllAPP(OnAppListListener onAppListListener) {
        // Runs without blocking: the worker gathers the installed apps and posts the
        // ArrayList<AppBean> on EventBus's default bus, where subscribers to that type receive it.
        // The listener is only kept in mOnAppListListener.
        timeOut = 8;
        mOnAppListListener = onAppListListener;
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    ArrayList<AppBean> appBeans = ApplicationInfoUtil.getAllApp(BaseApp.getContext());
                    EventBus.getDefault().post(appBeans);
                }
            };
            mThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 阻塞线程 判断是否存在颜色
     */
    public static boolean judgeColorListByRect(final List<String> rgbList, Rect rect) {
        // Captures the whole screen and tests each colour in rgbList in order, stopping at the
        // first hit. An empty list, a failed capture or the 8-second timeout leaves the result
        // false.
        timeOut = 8;
        try{
            colorResult = false;
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutFull(BaseApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isok, Bitmap bitmap) {
                            for (String rgb : rgbList){
                                // Checking isok first means hasColor runs only on a successful
                                // capture.
                                boolean result = isok && YYScreenCutSDK.hasColor(bitmap,rgb);
                                if (result){
                                    //匹配到颜色
                                    colorResult = true;
                                    break;
                                }
                            }
                            quitLoop(handler);
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        }catch (Exception e){e.printStackTrace();
        }finally {
            return colorResult;
        }
    }

    /**
     * 阻塞线程 等待窗口确定
     */
    public static boolean threadDialogSure(final DetailBean detailBean) {
        // Shows a confirm dialog built from detailBean's DialogBean and blocks up to 180 seconds
        // for the user. The chosen isOK is returned, and a timeout leaves false.
        timeOut = 180;
        try{
            sureResult = false;
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    DialogBean dialogBean = detailBean.getDialogBean();
                    LayoutDialogUtil.showSureDialog(BaseApp.getContext(), false, dialogBean.getTitle() , dialogBean.getContent(), true, true, dialogBean.getCancel(), dialogBean.getSure(), new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isOK) {
                         sureResult = isOK;quitLoop(handler);
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e){e.printStackTrace();
        }finally {
            return sureResult;
        }

    }

    /**
     * 阻塞线程 输入框
     */
    public static String threadDialogInput(final DetailBean detailBean) {
        // Shows a text-input dialog from detailBean's DialogBean and blocks up to 180 seconds. The
        // entered string is returned, or "" if the timeout ends the wait.
        timeOut = 180;
        try{
            inputResult = "";
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    DialogBean dialogBean =detailBean.getDialogBean();
                    LayoutDialogUtil.getInstance().edit(BaseApp.getContext(),InputType.TYPE_CLASS_TEXT,dialogBean.getTitle(),dialogBean.getContent(),"",new LayoutDialogUtil.EditMethod(){
                        @Override
                        public void edit(String str) {
                            inputResult = str;
                            quitLoop(handler);
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        }catch (Exception e){e.printStackTrace();
        }finally {
            return inputResult;
        }
    }

    /**
     * 阻塞线程 选择列表
     */
    public static String threadDialogChose(final DetailBean detailBean) {
        // Shows detailBean's strings as a bottom menu and returns the tapped string; position -1
        // and the 180-second timeout both give "". For options ["a","b"], tapping position 1
        // returns "b".
        timeOut = 180;
        try{
            inputResult = "";
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    List<String> stringList = detailBean.getStringList();
                    final List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();
                    for (String str : stringList){
                        // Entries are built with 0 for the drawable and keep the list order, so a
                        // tapped position indexes stringList directly.
                        menuBeans.add(new LayoutDialogUtil.MenuBean(0,str,null));
                    }
                    LayoutDialogUtil.getInstance().bottomMenuListDialog(BaseApp.getContext(), false, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
                        @Override
                        public void click(int pos) {
                            if (pos != -1){
                                inputResult = stringList.get(pos);
                            }else{
                                inputResult = "";
                            }
                            quitLoop(handler);
                        }
                    }, false);
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        }catch (Exception e){e.printStackTrace();
        }finally {
            return inputResult;
        }
    }

    /**
     * 阻塞线程 截取
     */
    public static String waitUseCut(DetailBean detailBean) {
        // Blocks up to 180 seconds for cutRect, called with a null rect. A successful capture is
        // saved as a JPG named "temp" and its path returned; otherwise "" is returned.
        timeOut = 180;
        try{
            cutImgPath = "";
            mThread = new Thread() {
                @Override
                public void run() {
                    final Handler handler = setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutRect(BaseApp.getContext(),null, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean isOk, Bitmap bitmap) {
                            if (isOk){
                                cutImgPath = ImgUtil.saveBitmapToAPPFileJPG(bitmap,"temp");
                            }
                            quitLoop(handler);
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        }catch (Exception e){e.printStackTrace();
        }finally {
            return cutImgPath;
        }
    }

}
