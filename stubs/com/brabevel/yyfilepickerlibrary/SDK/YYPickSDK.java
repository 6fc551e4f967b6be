// Stand-in for the maker's file-picker library: a plain dialog that browses the external storage directory and
// returns the real path of the chosen folder or file (files filtered by extension).
package com.brabevel.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.brabevel.yypermissionlibrary.SDK.HelperActivity;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YYPickSDK {

    private Context mContext;

    private YYPickSDK(Context context) {
        mContext = context;
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    public void choseFolder(final OnFolderListener onFolderListener) {
        open(null, new OnPickListener() {
            @Override
            public void result(boolean isOk, String msg, List<String> paths) {
                onFolderListener.result(isOk, msg, isOk ? paths.get(0) : null);
            }
        });
    }

    public void choseFile(String ext, int max, boolean show, OnPickListener onPickListener) {
        open(ext, onPickListener);
    }

    private void open(final String ext, final OnPickListener onPickListener) {
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean isOk, String msg) {
                Context context = mContext instanceof Activity ? mContext : HelperActivity.top();
                if (isOk && context != null) {
                    show(context, Environment.getExternalStorageDirectory(), ext, onPickListener);
                } else {
                    onPickListener.result(false, isOk ? "无法打开文件选择" : msg, null);
                }
            }
        });
    }

    private void show(final Context context, final File dir, final String ext, final OnPickListener onPickListener) {
        final List<File> list = new ArrayList<>();
        final boolean up = !dir.equals(Environment.getExternalStorageDirectory());
        if (up) {
            list.add(dir.getParentFile());
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory() ? !file.isHidden() : ext != null && file.getName().toLowerCase().endsWith("." + ext)) {
                    list.add(file);
                }
            }
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = up && i == 0 ? "../" : list.get(i).getName() + (list.get(i).isDirectory() ? "/" : "");
        }
        final DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPickListener.result(false, "已取消", null);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(dir.getAbsolutePath())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File file = list.get(which);
                        if (file.isDirectory()) {
                            show(context, file, ext, onPickListener);
                        } else {
                            onPickListener.result(true, "", Collections.singletonList(file.getAbsolutePath()));
                        }
                    }
                })
                .setNegativeButton("取消", cancel)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancel.onClick(dialog, 0);
                    }
                });
        if (ext == null) {
            builder.setPositiveButton("选择此文件夹", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onPickListener.result(true, "", Collections.singletonList(dir.getAbsolutePath()));
                }
            });
        }
        builder.show();
    }

    public interface OnFolderListener {
        void result(boolean isOk, String msg, String path);
    }

    public interface OnPickListener {
        void result(boolean isOk, String msg, List<String> paths);
    }
}
