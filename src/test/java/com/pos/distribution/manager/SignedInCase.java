package com.pos.distribution.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.pos.backend.BackendServer;

import org.junit.After;
import org.junit.Before;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;

/** Base of the issue 9/10/11 tests: the stand-in back at its seed, 张三 signed in; settings put back after. */
public abstract class SignedInCase {

    protected BackendServer server;

    @Before
    public void signInSeedUser() {
        server = AppHarness.server();
        server.reset();
        AppHarness.signIn("13800000000", "123456");
    }

    @After
    public void putBack() {
        // pending main-looper work (ButterKnife's click re-enabling among it) runs before the next test
        AppHarness.settle();
        server.pageSize = 10;
        AppHarness.unreachable(false);
        QRCodeView.setCameraPicture(null);
    }

    /**
     * Opens the screen while the server cannot be reached, checks the failure notice and its retry, then taps
     * retry with the server back; answers the list once it shows rows.
     */
    static <T extends Activity> ListView failThenRetry(Class<T> cls, int listId) {
        T a = AppHarness.launchServerDown(cls, x -> x.findViewById(R.id.error_tv_refresh).getVisibility() == View.VISIBLE);
        assertEquals("获取数据失败,请重试", AppHarness.text(a, R.id.error_tv_notice));
        a.findViewById(R.id.error_tv_refresh).performClick();
        ListView list = a.findViewById(listId);
        AppHarness.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 0);
        return list;
    }
}
