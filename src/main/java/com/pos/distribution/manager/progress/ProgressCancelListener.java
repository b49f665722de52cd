/*
 * Callback invoked when the user cancels the loading dialog.
 */
package com.pos.distribution.manager.progress;

/**
 * 用于Http请求的回调，如果用户取消了ProgressDialog，这里会进行相应的处理
 */

public interface ProgressCancelListener {
    void onCancelProgress();
}
