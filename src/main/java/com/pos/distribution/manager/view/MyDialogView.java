package com.pos.distribution.manager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pos.distribution.manager.R;

/**
 * Builds the small waiting dialog: a spinning ProgressBar above a line of text.
 */
public class MyDialogView {

    /**
     * The dialog is not cancelable until the caller says otherwise (callers set it right after).
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        TextView tipText = (TextView) view.findViewById(R.id.loading_dialog_text);
        tipText.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        return loadingDialog;
    }
}
