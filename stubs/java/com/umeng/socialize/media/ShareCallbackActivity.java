/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize; not served by any registry): the activity
 * a share client app opens to hand back its result. No share client exists here, so there is
 * never a result to hand on: it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
