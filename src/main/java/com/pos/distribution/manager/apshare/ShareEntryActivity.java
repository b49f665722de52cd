/*
 * Share callback activity that adds nothing to the Umeng ShareCallbackActivity it extends.
 */
package com.pos.distribution.manager.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

public class ShareEntryActivity extends ShareCallbackActivity {
}
