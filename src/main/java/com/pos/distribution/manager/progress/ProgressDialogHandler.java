/*
 * Shows and dismisses a loading dialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages. Callers on any thread can post them, and the dialog work runs
 * on the Looper this handler was created on. Cancelling the dialog, when allowed, is forwarded to
 * the ProgressCancelListener.
 */
package com.pos.distribution.manager.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.pos.distribution.manager.view.MyDialogView;
import com.wfs.common.AppManager;

/**
 * 用于显示和关闭ProgressDialog，直接使用mProgressDialogHandler.obtainMessage(SHOW_PROGRESS_DIALOG).sendToTarget();
 * 和mProgressDialogHandler.obtainMessage(DISMISS_PROGRESS_DIALOG).sendToTarget();来发送和关闭
 */

public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Context context;
    private ProgressCancelListener mProgressCancelListener;
    private Dialog pd;
    /**
     * When false, the dialog is still built and configured but never shown.
     */
    private boolean ifshowProgress=true;
    /**
     * Controls both whether the dialog can be cancelled and whether the cancel listener is
     * attached.
     */
    private boolean ifdismiss=true;


    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;

    }

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean ifshowProgress) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.ifshowProgress = ifshowProgress;
    }


    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean ifshowProgress, boolean ifdismiss) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.ifshowProgress = ifshowProgress;
        this.ifdismiss = ifdismiss;
    }


    private void initProgressDialog(String res) {
        // Nothing is built unless AppManager.ifHaveClassActivity returns true for the context's
        // class. A dialog already held in pd is left alone, so a second SHOW before a DISMISS
        // neither recreates nor re-shows it.
        if (context != null&&AppManager.getAppManager(context).ifHaveClassActivity(context.getClass())) {
            if (pd == null) {
                pd = MyDialogView.createLoadingDialog(context, "请稍候");
                pd.setCancelable(ifdismiss);


                if (ifdismiss){
                    pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mProgressCancelListener.onCancelProgress();
                        }
                    });
                }
                if (pd != null && !pd.isShowing() && ifshowProgress) {
                    pd.show();
                }
            }
        }
    }

    /**
     * Exceptions from dismiss are swallowed and pd is always cleared, so the next SHOW builds a
     * new dialog; with a null context nothing happens and pd is kept.
     */
    private void dismissProgressDialog() {
        if (context != null) {
            try {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            } catch (Exception e) {
            } finally {
                pd = null;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog("请稍候...");

                break;
            case DISMISS_PROGRESS_DIALOG:

                dismissProgressDialog();
                break;
            default:
                break;
        }
    }
}
