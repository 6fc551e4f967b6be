// Stand-in for the maker's picture library: picks pictures with ACTION_GET_CONTENT or shoots one with
// ACTION_IMAGE_CAPTURE through HelperActivity; picked content is copied to the app's cache so each path is a file.
package com.brabevel.imgsdklibrary.PhotoSDK;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.brabevel.imgsdklibrary.data.ImageBean;
import com.brabevel.yypermissionlibrary.SDK.HelperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class YYImgSDK {

    private Context mContext;

    private YYImgSDK(Context context) {
        mContext = context.getApplicationContext();
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    public void camera(String arg, final OnPicListener onPicListener) {
        final File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        HelperActivity.startForResult(mContext, intent, new HelperActivity.OnResult() {
            @Override
            public void result(boolean ok, Intent data) {
                List<ImageBean> list = new ArrayList<>();
                if (ok && file.length() > 0) {
                    list.add(new ImageBean(file.getAbsolutePath()));
                }
                onPicListener.result(!list.isEmpty(), list.isEmpty() ? "已取消" : "", list);
            }
        });
    }

    public void chosePic(String arg, boolean show, final int max, final OnPicListener onPicListener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        HelperActivity.startForResult(mContext, intent, new HelperActivity.OnResult() {
            @Override
            public void result(boolean ok, Intent data) {
                List<Uri> uris = new ArrayList<>();
                if (ok && data != null) {
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                }
                List<ImageBean> list = new ArrayList<>();
                for (int i = 0; i < uris.size() && list.size() < max; i++) {
                    String path = copy(uris.get(i));
                    if (path != null) {
                        list.add(new ImageBean(path));
                    }
                }
                onPicListener.result(!list.isEmpty(), list.isEmpty() ? "已取消" : "", list);
            }
        });
    }

    private String copy(Uri uri) {
        File file = new File(mContext.getCacheDir(), "pic_" + System.nanoTime() + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface OnPicListener {
        void result(boolean isOk, String msg, List<ImageBean> imageBeans);
    }
}
