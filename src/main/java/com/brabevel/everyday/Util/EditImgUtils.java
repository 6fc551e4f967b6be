/*
 * Lets the user supply a square icon image and hands it back to a listener as a string. edit shows
 * a bottom menu, and the chosen entry does one of four things: takes a photo or picks an album
 * image (both then cropped through resolveIcon), takes an installed app's icon, or re-crops the
 * current image passed in as url. Every successful path ends with ImgUtil.bitmapToString and
 * onBasicListener.result(true, string). The crop and app-icon paths report result(false, null) on
 * failure. A single eager instance is shared through getInstance.
 */
package com.brabevel.everyday.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brabevel.everyday.R;
import com.brabevel.everyday.inteface.OnBasicListener;
import com.brabevel.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.everyday.NoteBean.AppBean;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class EditImgUtils {

    /**
     * Created when the class loads, so getInstance needs no locking and every caller shares this
     * one object, which holds no fields of its own.
     */
    private static final EditImgUtils ourInstance = new EditImgUtils();

    public static EditImgUtils getInstance() {
        return ourInstance;
    }

    private EditImgUtils() {
    }

    /**
     * Shows the source menu and routes the tapped index to a picker. width is the target width for
     * cropped images, where 0 keeps the cropped size. url is the current image in the string form
     * that ImgUtil.stringToBitMap reads back. All results arrive asynchronously through
     * onBasicListener, which may be null.
     */
    public void edit(final Context context, String url, final int width, final OnBasicListener onBasicListener){
        final List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();
        // An empty or null url gets three entries, and a non-empty one adds the fourth edit entry,
        // so index 3 below can only be tapped when there is an image to decode.
        if (TextUtils.isEmpty(url)){
            menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.set_camera,"前往拍照",null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_picture,"选择相册",null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.action_app,"应用图标",null));
        }else{
            menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.set_camera,"前往拍照",null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.chose_picture,"选择相册",null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.action_app,"应用图标",null));
            menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.edit_time,"编辑图片",null));
        }
        LayoutDialogUtil.getInstance().bottomMenuDialog(context, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index){
                    case 0://拍照
                        // The camera opens only after the camera permission is granted; when it is
                        // refused, the branch ends without calling onBasicListener.
                        YYPerUtils.camera(new OnPerListener() {
                            @Override
                            public void result(boolean isHave, String msg) {
                                if (isHave){
                                    YYImgSDK.getInstance(context).camera("", new YYImgSDK.OnPicListener() {
                                        @Override
                                        public void result(boolean isOk, String msg, List<ImageBean> imageBeans) {
                                            // Camera and album results both go through
                                            // resolveIcon, so each ends in the same square crop
                                            // and optional scaling.
                                            resolveIcon(context,isOk,width,imageBeans,onBasicListener);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1://选择相册
                        // Storage permission gates the album; chosePic is called with 1, and
                        // resolveIcon reads only the first ImageBean of the result.
                        YYPerUtils.sd(new OnPerListener() {
                            @Override
                            public void result(boolean isHave, String msg) {
                                if (isHave){
                                    YYImgSDK.getInstance(context).chosePic("", false, 1, new YYImgSDK.OnPicListener() {
                                        @Override
                                        public void result(boolean isOk, String msg, List<ImageBean> imageBeans) {
                                            resolveIcon(context,isOk,width,imageBeans,onBasicListener);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 2://使用应用图标
                        YYSDK.getInstance().choseAPP(context, "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean isOk, AppBean appBean) {
                                if (isOk){
                                    // The app icon is rasterized at its intrinsic size and
                                    // returned without the square crop or width scaling that the
                                    // other entries apply.
                                    final String url = ImgUtil.bitmapToString(drawableToBitmap(appBean.getAppIcon()));
                                    if (onBasicListener != null){
                                        onBasicListener.result(true,url);
                                    }
                                }else{
                                    if (onBasicListener != null){
                                        onBasicListener.result(false,null);
                                    }
                                }
                            }
                        });
                        break;
                    case 3://编辑图片
                        // The current image is written to an app file named "temp" so the crop
                        // SDK, which takes a file path, can load it. The cropped bitmap then
                        // follows the same scale-and-encode steps as resolveIcon.
                        String path = ImgUtil.saveBitmapToAPPFileJPG(ImgUtil.stringToBitMap(url),"temp");
                        YYCutSDK.getInstance(context).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            @Override
                            public void result(boolean isOk, String msg, Bitmap bitmap) {
                                if (isOk){
                                    // Scaling runs only for a non-zero width: width 0 returns the
                                    // crop as cut, while width 200 passes it through
                                    // ImgUtil.zoomImgWidth first.
                                    if (width != 0){
                                        bitmap = ImgUtil.zoomImgWidth(bitmap,width);
                                    }
                                    String newURL = ImgUtil.bitmapToString(bitmap);
                                    if (onBasicListener != null){
                                        onBasicListener.result(true,newURL);
                                    }
                                }else{
                                    if (onBasicListener != null){
                                        onBasicListener.result(false,null);
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        },false);
    }

    /**
     * Crops the first picked image to a square and returns it, scaled to width when width is
     * non-zero. When the picker reports isOk false, no crop starts and onBasicListener is not
     * called.
     */
    private void resolveIcon(Context context, boolean isOk, final int width, List<ImageBean> imageBeans, final OnBasicListener onBasicListener) {
        if (isOk){
            String path = imageBeans.get(0).getImagePath();
            YYCutSDK.getInstance(context).cut(path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                @Override
                public void result(boolean isOk, String msg, Bitmap bitmap) {
                    if (isOk){
                        if (width != 0){
                            bitmap = ImgUtil.zoomImgWidth(bitmap,width);
                        }
                        String url = ImgUtil.bitmapToString(bitmap);
                        if (onBasicListener != null){
                            onBasicListener.result(true,url);
                        }
                    }else{
                        if (onBasicListener != null){
                            onBasicListener.result(false,null);
                        }
                    }
                }
            });

        }
    }


    /**
     * drawable转换成bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Size comes from the drawable's intrinsic dimensions, so an app icon keeps its natural
        // pixel size.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Non-opaque drawables get ARGB_8888 so their alpha is kept; opaque ones use RGB_565,
        // which stores two bytes per pixel instead of four.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the bitmap, or draw would paint using whatever bounds the drawable
        // already had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

}
