/*
 * Drives the delivery-address screens under Robolectric for a signed-in user and checks both what
 * the screens show and what ends up in the backend Store, where the tests expect one default
 * address at the start. A test opens the list with list(), reaches the form by tapping and
 * following, and fills the text fields with fill() and the region with region(). It then saves and
 * reads the record back with stored(). second() adds a second, non-default address through the
 * signed API and must run before the list is launched, so that list(2) can see both rows.
 */
package com.pos.distribution.manager;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pos.backend.Store;
import com.pos.distribution.manager.activity.MyAdressAddActivity;
import com.pos.distribution.manager.activity.MyAdressListActivity;
import com.pos.distribution.manager.dialog.CheckAddressTypesDialog;
import com.pos.distribution.manager.entity.AddressIDModel;
import com.pos.distribution.manager.entity.MyAddressListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pos.distribution.manager.AppHarness.follow;
import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.AppHarness.toast;
import static com.pos.distribution.manager.AppHarness.type;
import static com.pos.distribution.manager.ShopTest.clickRow;
import static com.pos.distribution.manager.ShopTest.press;
import static com.pos.distribution.manager.ShopTest.row;
import static com.pos.distribution.manager.ShopTest.store;
import static com.pos.distribution.manager.ShopTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: delivery addresses (list, add, edit, delete, default, three-level region picker). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends SignedInCase {

    static void second() {
        // Goes straight to the signed add_address call instead of the form; its region ids 2, 21
        // and 211 are the ones whose joined names the second list row is expected to show.
        AppHarness.postSigned("User/add_address", "\"id\":\"\",\"name\":\"王五\",\"mobile\":\"13700000000\","
                + "\"province\":\"2\",\"city\":\"21\",\"area\":\"211\",\"address\":\"体育西路2号\",\"is_default\":\"0\"");
    }

    static MyAdressListActivity list(int rows) {
        // Blocks until the adapter holds exactly the given count, so callers pass the number of
        // addresses the store should hold; a wrong count means the wait never succeeds.
        MyAdressListActivity a = AppHarness.launch(MyAdressListActivity.class);
        AppHarness.waitFor(() -> rows(a).getAdapter().getCount() == rows);
        return a;
    }

    static ListView rows(MyAdressListActivity a) {
        return a.findViewById(R.id.address_list);
    }

    static Store.Address stored(String name) {
        // Takes the first stored address with that name; Optional.get() throws
        // NoSuchElementException when none matches, which fails the test.
        return store().addresses.stream().filter(x -> x.name.equals(name)).findFirst().get();
    }

    static void fill(MyAdressAddActivity f, String name, String phone, String detail) {
        // Writes all three fields on every call, so each call replaces what an earlier one typed;
        // the validation test relies on this to move from one failing case to the next.
        type(f, R.id.et_People, name);
        type(f, R.id.et_Phone, phone);
        type(f, R.id.et_detailAddress, detail);
    }

    /** Opens the region picker and picks one option on each of its three levels. */
    static void region(MyAdressAddActivity f, String... picks) {
        tap(f, R.id.et_Address);
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckAddressTypesDialog);
        // The picker is the latest dialog once it is a CheckAddressTypesDialog; every level is
        // shown in this one ListView.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView l = d.findViewById(R.id.check_goods_type_listview);
        // Level one is the regions with parent_id 0; after each pick, the picked id becomes the
        // parent, so picking the entry with id 2 makes the next level the rows whose parent_id is
        // 2.
        int parent = 0;
        for (String pick : picks) {
            List<String> level = new ArrayList<>();
            for (Store.Row r : store().regions) {
                if (r.parent_id == parent) {
                    level.add(r.name);
                }
            }
            // Waits until the dialog lists exactly this level's names in store order, so the index
            // found below is the same position in the adapter.
            AppHarness.waitFor(() -> AppHarness.items(l, AddressIDModel::getName).equals(level));
            int i = level.indexOf(pick);
            // The id is read before the click because the click moves the dialog on to the next
            // level and replaces its items.
            parent = Integer.parseInt(((AddressIDModel) l.getAdapter().getItem(i)).getId());
            clickRow(l, i);
        }
        // Three picks fill every level, and after the last one the dialog is expected to have
        // closed itself.
        assertFalse(d.isShowing());
    }

    @Test
    public void listShowsTheAddressesWithTheDefaultMarked() {
        second();
        MyAdressListActivity a = list(2);
        // The default address comes first and carries the "default address" label, while the other
        // row offers "set as default".
        assertTrue(AppHarness.texts(row(rows(a), 0)).containsAll(Arrays.asList("张三", "13800000000", "北京市北京市海淀区中关村大街1号", "默认地址")));
        assertTrue(AppHarness.texts(row(rows(a), 1)).containsAll(Arrays.asList("王五", "广东省广州市天河区体育西路2号", "设为默认")));
    }

    @Test
    public void addPicksTheRegionOnThreeLevelsAndSavesWhatTheFormShows() {
        MyAdressListActivity a = list(1);
        tap(a, R.id.add_Address);
        MyAdressAddActivity f = follow(a, MyAdressAddActivity.class);
        fill(f, "王五", "13700000000", "科技园1栋");
        region(f, "广东省", "深圳市", "南山区");
        assertEquals("广东省/深圳市/南山区", text(f, R.id.et_Address));
        // The default box starts unticked for a new address, so the save below must leave the
        // existing default untouched.
        assertFalse(((CheckBox) f.findViewById(R.id.iv_Select)).isChecked());
        tap(f, R.id.save_Address);
        toast("添加成功");
        assertTrue(f.isFinishing());
        Store.Address s = stored("王五");
        // These are the store's province, city and area ids for the three names picked above; the
        // form stores ids, not names.
        assertEquals(Arrays.asList(2, 22, 221), Arrays.asList(s.province, s.city, s.area));
        assertEquals("科技园1栋", s.address);
        assertEquals(0, s.is_default);
        assertEquals(1, stored("张三").is_default);
    }

    @Test
    public void editPrefillsTheFormAndSavesTheChange() {
        MyAdressListActivity a = list(1);
        tap(row(rows(a), 0).findViewById(R.id.tv_Edit));
        MyAdressAddActivity f = follow(a, MyAdressAddActivity.class);
        assertEquals("张三", text(f, R.id.et_People));
        assertEquals("北京市/北京市/海淀区", text(f, R.id.et_Address));
        CheckBox def = f.findViewById(R.id.iv_Select);
        // An address that is already the default shows the box ticked and disabled, so editing
        // cannot clear the only default.
        assertTrue(def.isChecked() && !def.isEnabled());
        region(f, "北京市", "北京市", "朝阳区");
        type(f, R.id.et_detailAddress, "建国路8号");
        tap(f, R.id.save_Address);
        toast("修改成功");
        Store.Address s = stored("张三");
        assertEquals(112, s.area);
        assertEquals("建国路8号", s.address);
        assertEquals(1, s.is_default);
        // Editing updates the record in place; no second address is added.
        assertEquals(1, store().addresses.size());
    }

    @Test
    public void deleteFromTheListAndFromTheForm() {
        second();
        MyAdressListActivity a = list(2);
        // Deletes the second row and confirms the dialog; the list and the store both drop to one
        // entry.
        tap(row(rows(a), 1).findViewById(R.id.tv_Delete));
        press("确定");
        toast("删除成功");
        assertEquals(1, rows(a).getAdapter().getCount());
        assertEquals(1, store().addresses.size());
        // the last one, from its form: the list drops the row it is told
        tap(row(rows(a), 0).findViewById(R.id.tv_Edit));
        // Instead of following the form, the started-for-result intent is taken and the form is
        // launched by hand, so that its result can be handed back to the list with answer().
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        MyAdressAddActivity f = AppHarness.launch(MyAdressAddActivity.class, edit);
        tap(f, R.id.tv_delete);
        press("确定");
        toast("删除成功");
        assertTrue(f.isFinishing());
        AppHarness.answer(a, edit, f);
        assertEquals(0, rows(a).getAdapter().getCount());
        // With no rows left, the list shows its empty-state notice.
        assertTrue(AppHarness.texts(a.findViewById(R.id.tv_error_layout)).contains("您还未创建收货地址哦~"));
        assertTrue(store().addresses.isEmpty());
    }

    @Test
    public void setDefaultMovesTheDefaultMark() {
        second();
        MyAdressListActivity a = list(2);
        // Taps the "set as default" control on the second row.
        tap(row(rows(a), 1).findViewById(R.id.l_Select));
        toast("设置成功");
        // Waits on the adapter's model rather than only the toast, so the row texts below are read
        // after the list has changed.
        AppHarness.waitFor(() -> ((MyAddressListModel) rows(a).getAdapter().getItem(1)).getIs_default() == 1);
        assertTrue(AppHarness.texts(row(rows(a), 1)).contains("默认地址"));
        assertTrue(AppHarness.texts(row(rows(a), 0)).contains("设为默认"));
        assertEquals(1, stored("王五").is_default);
        assertEquals(0, stored("张三").is_default);
    }

    @Test
    public void formChecksItsFieldsInOrderAndAsksForTheDefaultItShows() {
        MyAdressListActivity a = list(1);
        tap(a, R.id.add_Address);
        MyAdressAddActivity f = follow(a, MyAdressAddActivity.class);
        // Each step fixes one more field: the 7-digit number passes the empty check but fails the
        // format check.
        String[][] steps = {{"", "", ""}, {"王五", "", ""}, {"王五", "1370000", ""}, {"王五", "13700000000", ""}};
        String[] says = {"请输入收货人姓名", "请输入手机号码", "手机号格式错误", "请选择所在区域"};
        for (int i = 0; i < steps.length; i++) {
            fill(f, steps[i][0], steps[i][1], steps[i][2]);
            tap(f, R.id.save_Address);
            toast(says[i]);
        }
        region(f, "北京市", "北京市", "海淀区");
        tap(f, R.id.save_Address);
        toast("请输入详细地址");
        // None of the failed saves reached the store; only the original address is there.
        assertEquals(1, store().addresses.size());
        // ticked as default, it becomes the only default
        type(f, R.id.et_detailAddress, "知春路3号");
        ((CheckBox) f.findViewById(R.id.iv_Select)).performClick();
        tap(f, R.id.save_Address);
        toast("添加成功");
        assertEquals(1, stored("王五").is_default);
        assertEquals(0, stored("张三").is_default);
    }
}
