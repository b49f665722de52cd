/*
 * Robolectric tests for the terminal screens: the paged stock list, transferring a serial range to
 * an ally, and binding a scanned terminal to a new merchant. Each test launches activities through
 * AppHarness, drives their views, and reads the resulting toast or label. It then checks the
 * backend's Store through the inherited `server` to confirm which user or merchant now holds each
 * terminal. The static helpers save and toastAfterClick, answer and barcode are public to the
 * package, so other test classes can reuse the same tap-and-read-toast flow and the same
 * start-for-result handshake.
 */
package com.pos.distribution.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.pos.backend.Store;
import com.pos.distribution.manager.activity.JiJuManageActivity;
import com.pos.distribution.manager.activity.JiJu_huaBoActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.ShangHuMingXiActivity;
import com.pos.distribution.manager.activity.TestScanActivity;
import com.pos.distribution.manager.activity.TuoZhanShangHuActivity;
import com.pos.distribution.manager.adapter.JiJuListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10, terminals: stock, transfer to an ally, binding a terminal to a new merchant (serial scanned). */
@RunWith(RobolectricTestRunner.class)
public class TerminalTest extends SignedInCase {

    /**
     * Settles pending work first and clears the toast shadow, so a toast left over from an earlier
     * step cannot be mistaken for this click's answer. It then waits until a toast shows and
     * returns its text.
     */
    static String toastAfterClick(Activity a, int id) {
        AppHarness.settle();
        ShadowToast.reset();
        a.findViewById(id).performClick();
        AppHarness.waitFor(() -> AppHarness.toast() != null);
        return AppHarness.toast();
    }

    /** Runs the activity the caller started for a result and hands its answer back, as Android does. */
    static <T extends Activity> T answer(Activity caller, Class<T> cls) {
        // Pops the intent the caller last started for a result, so the caller must already have
        // made that call. It builds the target with that same intent, waits for the target to
        // finish itself, then lets AppHarness deliver the result back to the caller.
        Intent i = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, i).setup().get();
        AppHarness.waitFor(a::isFinishing);
        AppHarness.answer(caller, i, a);
        return a;
    }

    /**
     * Renders text as a CODE_128 barcode for the fake camera. Pixels are filled row-major at index
     * y*width+x; with width 360, module (3,2) lands at 723. Set modules become opaque black and
     * the rest opaque white. The matrix's own width and height are used throughout, so the bitmap
     * matches whatever size the encoder returns.
     */
    static Bitmap barcode(String text) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 360, 120);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                px[y * m.getWidth() + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
        return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * The user id that the server's store records as the current owner of the serial; the tests
     * expect 1 for the signed-in user and 2 for the ally.
     */
    private int holder(String sn) {
        return server.store().terminal(sn).user_id;
    }

    @Test
    public void stockIsPagedAndRefreshed() {
        // With 4 rows per page, the 9 terminals arrive as pages of 4, 4 and 1. A fourth pull-up
        // finds nothing more and shows the "all loaded" toast while the count stays at 9. A
        // pull-down then reloads page 1, bringing the count back to 4.
        server.pageSize = 4;
        JiJuManageActivity a = AppHarness.launch(JiJuManageActivity.class);
        ListView list = a.findViewById(R.id.lv_invest_list);
        AppHarness.waitFor(() -> list.getAdapter().getCount() == 4);
        ListAdapter ad = list.getAdapter();
        // Each row shows serial, target status and amount; the first and fourth rows check both
        // the reached and the not-reached states.
        assertEquals(java.util.Arrays.asList("100000001", "( 已达标 )", "15200.00元"), AppHarness.texts(ad.getView(0, null, list)));
        assertEquals(java.util.Arrays.asList("100000004", "( 未达标 )", "0.00元"), AppHarness.texts(ad.getView(3, null, list)));
        ViewGroup refresh = a.findViewById(R.id.home_refreshLayout);
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> ad.getCount() == 8);
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> ad.getCount() == 9);
        assertEquals("200000001", ((JiJuListAdapter) ad).getItem(8).getPsam());
        ShadowToast.reset();
        AppHarness.pull(refresh, -400);
        AppHarness.waitFor(() -> "数据加载完毕".equals(AppHarness.toast()));
        assertEquals(9, ad.getCount());
        AppHarness.pull(refresh, 400);
        AppHarness.waitFor(() -> ad.getCount() == 4);
    }

    @Test
    public void transferMovesTheRangeToAnAlly() {
        JiJu_huaBoActivity a = AppHarness.launch(JiJu_huaBoActivity.class);
        type(a, R.id.ed_xvhaostart, "100000004");
        type(a, R.id.ed_xvhaoend, "100000008");
        // The range 100000004 to 100000008 is inclusive, so the count hint reads 5 before anything
        // is sent.
        assertEquals("划拨台数：5", ((TextView) a.findViewById(R.id.ed_huabo_taishu)).getHint().toString());
        type(a, R.id.ed_input_phone, "13800000001");
        assertEquals("成功划拨5台机具", save(a));
        assertTrue(a.isFinishing());
        // Building the serial as "10000000" + i only works for single-digit i, which covers
        // 100000004 to 100000008. Each of these now belongs to user 2, while 100000003, just
        // outside the range, stays with user 1.
        for (int i = 4; i <= 8; i++) assertEquals(2, holder("10000000" + i));
        assertEquals(1, holder("100000003"));
    }

    @Test
    public void bindScannedTerminalToNewMerchantFromHomeTile() throws Exception {
        MainActivity main = AppHarness.launch(MainActivity.class);
        main.findViewById(R.id.layout_shanghu_tuozan).performClick();
        // The home tile only records the started intent; the form is launched with that intent so
        // it sees the same extras as a real start.
        TuoZhanShangHuActivity a = AppHarness.launch(TuoZhanShangHuActivity.class, shadowOf(main).getNextStartedActivity());
        // The form loads its default brand asynchronously; typing before it arrives could race
        // with that load.
        AppHarness.waitFor(() -> "拉卡拉".equals(text(a, R.id.tv_zhizaoshang)));
        type(a, R.id.tv_name, "西城花店");
        type(a, R.id.tv_phone, "13600000009");
        // serial scanned: the camera sees a printed barcode
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fake camera must hold the picture before the scan screen opens, since the scan
        // screen decodes whatever picture is set.
        QRCodeView.setCameraPicture(barcode("100000004"));
        a.findViewById(R.id.iv_camera).performClick();
        // The camera tap first goes through the permissions screen; only after that answer does
        // the form start the scan for a result.
        answer(a, com.pos.distribution.manager.activity.PermissionsActivity.class);
        Intent scanIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        // The scan screen is built by hand with the captured intent, so its own permission request
        // can be answered and its result checked before it is handed back.
        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class, scanIntent).setup().get();
        answer(scan, com.pos.distribution.manager.activity.PermissionsActivity.class);
        AppHarness.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        AppHarness.answer(a, scanIntent, scan);
        assertEquals("100000004", text(a, R.id.tv_xuliehao));
        // brand picked in the manufacturer dialog
        a.findViewById(R.id.tv_zhizaoshang).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView brands = d.findViewById(R.id.goods_listview);
        // The dialog offers exactly two brands; tapping row 0 confirms the brand the label already
        // shows, which counts as a real pick.
        assertEquals(2, brands.getAdapter().getCount());
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        assertEquals("商户绑定成功", save(a));
        assertTrue(a.isFinishing());
        Store st = server.store();
        // The rules test expects user 1 to own 3 merchants before any bind, so 4 here means the
        // bind created exactly one merchant.
        assertEquals(4, st.merchantsOf(1).size());
        Store.Merchant m = st.merchant(st.terminal("100000004").merchant_id);
        assertEquals("西城花店", m.name);
        assertEquals("13600000009", m.mobile);
        ShangHuMingXiActivity count = AppHarness.launch(ShangHuMingXiActivity.class);
        // The merchant count screen reads from the server, so it must show the new total too, not
        // only the store.
        AppHarness.waitFor(() -> text(count, R.id.shanghu_number).equals("4"));
        // the next visit starts with the name and phone of the last merchant
        TuoZhanShangHuActivity again = AppHarness.launch(TuoZhanShangHuActivity.class);
        assertEquals("西城花店", text(again, R.id.tv_name));
        assertEquals("13600000009", text(again, R.id.tv_phone));
    }

    /** Types the fields (id, text, id, text, ...), taps save and answers the toast. */
    static String save(Activity a, Object... fields) {
        // Arguments alternate between an Integer view id and a String text. An odd count throws on
        // fields[i + 1], and a wrong type throws ClassCastException. Typed values stay in the
        // fields, so successive calls build up one form step by step.
        for (int i = 0; i < fields.length; i += 2) type(a, (Integer) fields[i], (String) fields[i + 1]);
        return toastAfterClick(a, R.id.bt_save);
    }

    @Test
    public void transferRangeAndPhoneRules() {
        JiJu_huaBoActivity a = AppHarness.launch(JiJu_huaBoActivity.class);
        int phone = R.id.ed_input_phone, start = R.id.ed_xvhaostart, end = R.id.ed_xvhaoend;
        // Each save adds one more field than the previous one, so the toasts walk the validation
        // order: phone, start, end, order of the range, bound terminal, ownership, empty range,
        // ally.
        assertEquals("请输入您的联系方式", save(a));
        assertEquals("请输入序号起", save(a, phone, "13800000001"));
        assertEquals("请输入序号止", save(a, start, "100000006"));
        // Typing an end below the start raises a toast on its own; the reset makes sure the toast
        // read here comes from that typing.
        ShadowToast.reset();
        type(a, end, "100000004");
        assertEquals("请修改序号起，它不能大于序号止", AppHarness.toast());
        assertEquals("划拨台数：0", ((TextView) a.findViewById(R.id.ed_huabo_taishu)).getHint().toString());
        assertEquals("序号起不能大于序号止", save(a));
        type(a, start, "100000001");
        // After the start is fixed, the range 100000001 to 100000004 counts 4.
        assertEquals("划拨台数：4", ((TextView) a.findViewById(R.id.ed_huabo_taishu)).getHint().toString());
        assertEquals("机具100000001已绑定商户，无法划拨", save(a));
        // The range 100000008 to 100000010 includes 100000009, which the user does not own, so the
        // whole transfer is refused.
        assertEquals("机具100000009不属于您，无法划拨", save(a, start, "100000008", end, "100000010"));
        assertEquals("该序号区间内没有您的机具", save(a, start, "300000001", end, "300000009"));
        assertEquals("该手机号不是您的盟友", save(a, start, "100000004", end, "100000005", phone, "13900000000"));
        assertTrue(!a.isFinishing());
        assertEquals(1, holder("100000004"));
        // None of the refused attempts may move a terminal or leave a transfer record.
        assertTrue(server.store().transfers.isEmpty());
    }

    @Test
    public void bindRulesAndStockRetry() {
        TuoZhanShangHuActivity a = AppHarness.launch(TuoZhanShangHuActivity.class);
        AppHarness.waitFor(() -> "拉卡拉".equals(text(a, R.id.tv_zhizaoshang)));
        // Each save below keeps the fields typed before it, so every call only adds or replaces
        // what it names.
        int name = R.id.tv_name, phone = R.id.tv_phone, sn = R.id.tv_xuliehao;
        assertEquals("请输入商户的姓名", save(a));
        assertEquals("请输入商户的联系方式", save(a, name, "西城花店"));
        assertEquals("请输入机具的序列号", save(a, phone, "13600000009"));
        // the first brand is only shown; a pick is needed
        assertEquals("请选择制造厂商", save(a, sn, "100000004"));
        a.findViewById(R.id.tv_zhizaoshang).performClick();
        ListView brands = ShadowDialog.getLatestDialog().findViewById(R.id.goods_listview);
        // A null view is enough for the list's click listener; position 1 selects the second
        // brand.
        brands.performItemClick(null, 1, 1);
        assertEquals("新大陆", text(a, R.id.tv_zhizaoshang));
        // Serial 100000004 does not match the brand 新大陆, so the server refuses it.
        assertEquals("机具与所选厂商不符", save(a));
        // Serial 200000001 would match the brand, so the 7-digit phone is the only fault left for
        // the form to report.
        assertEquals("商户手机号码格式不正确", save(a, sn, "200000001", phone, "1360000"));
        assertEquals("机具序列号不存在", save(a, phone, "13600000009", sn, "999999999"));
        assertEquals("该机具不属于您", save(a, sn, "100000009"));
        // After all these refusals, user 1 still has the 3 merchants it started with.
        assertEquals(3, server.store().merchantsOf(1).size());

        // stock: a failed load offers a retry that loads the list
        ListView list = failThenRetry(JiJuManageActivity.class, R.id.lv_invest_list);
        // Once the retry succeeds, the list holds all 9 terminals seen in the paging test.
        assertEquals(9, list.getAdapter().getCount());
    }
}
