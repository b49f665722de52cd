/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served by any registry). A share
 * service needs the platforms' client apps; none is installed here, so isInstall always answers
 * false, and there is never a share in flight for onActivityResult to complete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the client app of this platform is installed: never, here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no share in flight, nothing to complete
    }
}
