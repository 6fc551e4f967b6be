/*
 * Builds and shows dialogs: layout-resource dialogs, a two-button confirm, one- or two-field edit
 * dialogs, bottom menus, an image viewer, and a top toast. All dialogs except the AlertDialog
 * confirm start from newDialog, which drops the title bar, and every dialog ends in show. show can
 * pin the window full-width to the bottom on white, and it turns a non-Activity context's window
 * into an overlay before calling Dialog.show. Results go back through the nested listener
 * interfaces; item, image and confirm clicks dismiss the dialog before reporting.
 */
package com.brabevel.everyday.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.brabevel.everyday.AD.BaseApp;
import com.brabevel.everyday.View.MyButtomView;

import java.util.List;

/**
 * Dialog helper. Every dialog is shown before it is returned. A context that is not an Activity
 * (the Application context) gets a system overlay window, which needs the overlay permission.
 */
public class LayoutDialogUtil {

    /**
     * The class has no instance fields, so every instance behaves the same; this one is created on
     * first use.
     */
    private static LayoutDialogUtil mLayoutDialogUtil;

    public static LayoutDialogUtil getInstance() {
        if (mLayoutDialogUtil == null) {
            mLayoutDialogUtil = new LayoutDialogUtil();
        }
        return mLayoutDialogUtil;
    }

    /**
     * Centered and returned already showing, so callers can look up views in the layout and attach
     * listeners right away.
     */
    public static Dialog createDialog(Context context, int layout) {
        Dialog dialog = newDialog(context);
        dialog.setContentView(layout);
        return show(context, dialog, false);
    }

    /**
     * Full width at the bottom of the screen.
     */
    public static Dialog createBottomDialog(Context context, int layout, boolean cancelable) {
        Dialog dialog = newDialog(context);
        dialog.setContentView(layout);
        // With false, Back and taps outside do not close the dialog; only the layout's own
        // controls can.
        dialog.setCancelable(cancelable);
        return show(context, dialog, true);
    }

    /**
     * An overlay window whatever the context.
     */
    public static Dialog createSysDialog(Context context, int layout) {
        Dialog dialog = newDialog(context);
        dialog.setContentView(layout);
        // The overlay type is set here for any context; show changes the type only for
        // non-Activity contexts, so an Activity context keeps this overlay type too.
        dialog.getWindow().setType(overlayType());
        return show(context, dialog, false);
    }

    /**
     * The right button answers true, the left one false. flag1 and flag2 change nothing: no
     * caller's behaviour depends on them.
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean flag1, boolean flag2, String leftText, String rightText, final OnResultClickListener listener) {
        // listener must be non-null: both buttons call it without a check. Closing by Back or an
        // outside tap, when cancelable, reports nothing, as no cancel listener is set.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false);
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                })
                .create();
        // Goes through show so a non-Activity context also gets the overlay window type; the
        // returned dialog is not kept.
        show(context, dialog, false);
    }

    /**
     * inputType is an android.text.InputType value (1 text, 2 number, 3 phone).
     */
    public void edit(Context context, int inputType, String title, String hint, String text, final EditMethod editMethod) {
        // The field is read only when 确定 is pressed, so the callback gets the text as the user
        // left it, not the initial text.
        final EditText editText = newEdit(context, inputType, hint, text);
        editDialog(context, title, new Runnable() {
            @Override
            public void run() {
                editMethod.edit(editText.getText().toString());
            }
        }, editText);
    }

    /**
     * Two stacked fields under one title bar; both are read at the same press of 确定 and passed in
     * field order.
     */
    public void editTwo(Context context, String title, String hint1, String hint2, String text1, String text2, int type1, int type2, final EditUserNameMethod editUserNameMethod) {
        final EditText editText1 = newEdit(context, type1, hint1, text1);
        final EditText editText2 = newEdit(context, type2, hint2, text2);
        editDialog(context, title, new Runnable() {
            @Override
            public void run() {
                editUserNameMethod.edit(editText1.getText().toString(), editText2.getText().toString());
            }
        }, editText1, editText2);
    }

    /**
     * A bottom menu: a click reports the item's position, cancelling reports -1.
     */
    public void bottomMenuDialog(Context context, List<MenuBean> menuBeans, OnMenuClickListener onMenuClickListener, boolean flag) {
        // Both bottom menu entry points end in menuDialog and produce the same dialog.
        menuDialog(context, menuBeans, onMenuClickListener);
    }

    public void bottomMenuListDialog(Context context, boolean flag1, List<MenuBean> menuBeans, OnMenuClickListener onMenuClickListener, boolean flag2) {
        menuDialog(context, menuBeans, onMenuClickListener);
    }

    /**
     * Shows the picture at path (a GIF plays); a tap on it answers true, cancelling false.
     */
    public void bottomImgDialog(Context context, boolean isGif, boolean flag, String path, final OnImgMenuListener onImgMenuListener) {
        final Dialog dialog = newDialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        if (isGif) {
            // asGif makes Glide decode the file as an animated GIF so it plays inside the
            // ImageView.
            Glide.with(context).asGif().load(path).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
        // A tap dismisses first and then reports true; dismiss does not fire the cancel listener,
        // so one tap gives one answer.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onImgMenuListener.result(true);
            }
        });
        // Back or an outside tap cancels and reports false.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                onImgMenuListener.result(false);
            }
        });
        // Full width with wrapped height, together with adjustViewBounds, lets the image keep its
        // aspect ratio across the screen.
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        show(context, dialog, true);
    }

    /**
     * A toast at the top of the screen; safe from any thread.
     */
    public static void topToast(MyToastType type, final String msg) {
        // Posted to the main looper because a Toast must be created on a thread with a Looper; the
        // caller may be on any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT);
                // The 150 offset is in pixels, so the gap below the top edge shrinks on denser
                // screens.
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
                toast.show();
            }
        });
    }

    private static Dialog newDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature only works before content is set, and every caller calls
        // setContentView after this.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * The window type must be set before show(): it can't change once the window is added. Below
     * Android 8 it is TYPE_SYSTEM_ALERT, as BaseActionAdapter sets it again after creation.
     */
    private static Dialog show(Context context, Dialog dialog, boolean bottom) {
        Window window = dialog.getWindow();
        // Bottom dialogs: a white background replaces the default framed one, and MATCH_PARENT
        // width spans the screen at the bottom.
        if (bottom) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // An Activity context supplies a window token; any other context has none and a plain
        // dialog window would fail to be added, so it becomes an overlay.
        if (!(context instanceof Activity)) {
            window.setType(overlayType());
        }
        dialog.show();
        return dialog;
    }

    private static int overlayType() {
        // TYPE_APPLICATION_OVERLAY exists from Android 8 (API 26) and is the overlay type allowed
        // there; older releases use TYPE_SYSTEM_ALERT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }

    private static EditText newEdit(Context context, int inputType, String hint, String text) {
        EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setHint(hint);
        // The hint shows only while the field is empty, e.g. when text is null or "".
        editText.setText(text);
        return editText;
    }

    /**
     * MyButtomView with the title over the fields; 确定 closes the dialog and runs onSure.
     */
    private static void editDialog(Context context, String title, final Runnable onSure, EditText... editTexts) {
        final Dialog dialog = newDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Built with null attributes, so its title starts empty and setTitle fills it.
        MyButtomView buttomView = new MyButtomView(context, null);
        buttomView.setTitle(title);
        layout.addView(buttomView);
        // Fields go under the bar in the order they were passed.
        for (EditText editText : editTexts) {
            layout.addView(editText);
        }
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
                onSure.run();
            }
        });
        dialog.setContentView(layout);
        // Asks for the soft keyboard to show as soon as the window gets focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // At least one EditText must be passed: with none, editTexts[0] throws
        // ArrayIndexOutOfBoundsException.
        editTexts[0].requestFocus();
        show(context, dialog, true);
    }

    private static void menuDialog(Context context, List<MenuBean> menuBeans, final OnMenuClickListener onMenuClickListener) {
        final Dialog dialog = newDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < menuBeans.size(); i++) {
            // A final copy of the counter, because the anonymous listener can only capture
            // effectively final locals.
            final int position = i;
            TextView item = menuItem(context, menuBeans.get(i).mText, menuBeans.get(i).mIcon);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // dismiss rather than cancel, so the cancel listener's -1 is not reported
                    // after the position.
                    onMenuClickListener.click(position);
                }
            });
            layout.addView(item);
        }
        TextView cancel = menuItem(context, "取消", 0);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so the 取消 row runs the cancel listener and reports
                // -1 like Back does.
                dialog.cancel();
            }
        });
        layout.addView(cancel);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                onMenuClickListener.click(-1);
            }
        });
        // The ScrollView keeps every row reachable when the menu is taller than the screen.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        dialog.setContentView(scrollView);
        show(context, dialog, true);
    }

    private static TextView menuItem(Context context, String text, int icon) {
        TextView item = new TextView(context);
        // 16dp in pixels, truncated; e.g. density 2.75 gives 44.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setCompoundDrawablePadding(pad);
        // An icon of 0 puts no drawable at the left of the row.
        item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTextSize(16);
        item.setTextColor(Color.BLACK);
        item.setText(text);
        return item;
    }

    /**
     * icon is a drawable id (0 for none).
     */
    public static class MenuBean {
        /**
         * Read directly by menuDialog; the outer class can see a nested class's private fields.
         */
        private int mIcon;
        private String mText;

        public MenuBean(int icon, String text, Object tag) {
            mIcon = icon;
            mText = text;
        }
    }

    public enum MyToastType {
        warn
    }

    public interface OnResultClickListener {
        void result(boolean isClick);
    }

    public interface EditMethod {
        void edit(String text);
    }

    public interface EditUserNameMethod {
        void edit(String text1, String text2);
    }

    public interface EditDelayMethod {
        void edit(int delayTime, boolean msUnit);
    }

    public interface OnMenuClickListener {
        void click(int position);
    }

    public interface OnImgMenuListener {
        void result(boolean click);
    }
}
