/*
 * Robolectric tests for the wallet screens: bank cards, the settlement account, the wallet hub,
 * withdrawal, records and earnings. Each test signs in one of the seeded users, launches screens
 * through AppHarness, drives their views and dialogs, and compares what is shown with the
 * BackendServer's Store. Expected figures such as totals, month groups and filtered counts are
 * recomputed from that same Store. The helpers at the end turn those figures into the exact
 * strings the screens print. The server is reset before every test, and the page size is restored
 * after it, because some tests change it.
 */
package com.pos.distribution.manager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pos.backend.BackendServer;
import com.pos.backend.Store;
import com.pos.distribution.manager.activity.AddBankCardActivity;
import com.pos.distribution.manager.activity.ChangeJieSuanActivity;
import com.pos.distribution.manager.activity.EditBankCardActivity;
import com.pos.distribution.manager.activity.JiJuWuLiaoActivity;
import com.pos.distribution.manager.activity.LeiJiShouYiActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MyBankListActivity;
import com.pos.distribution.manager.activity.MyMoneyActivity;
import com.pos.distribution.manager.activity.MyShouYiActivity;
import com.pos.distribution.manager.activity.MyZhengCeActivity;
import com.pos.distribution.manager.activity.TiXianActivity;
import com.pos.distribution.manager.activity.TiXianJiLuActivity;
import com.pos.distribution.manager.activity.YaoQingMengYouActivity;
import com.pos.distribution.manager.dialog.BankManagerDialog;
import com.pos.distribution.manager.dialog.ChooseBankListDialog;
import com.pos.distribution.manager.dialog.ChooseCityListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.pos.distribution.manager.AppHarness.latest;
import static com.pos.distribution.manager.AppHarness.opened;
import static com.pos.distribution.manager.AppHarness.text;
import static com.pos.distribution.manager.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: bank cards, settlement account, wallet hub, withdrawal, records and earnings. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Login phone numbers of two seeded users. ZHANG's data is stored under user id 1, as the card
     * and earning filters below show, and LI's settlement account is account 2.
     */
    private static final String ZHANG = "13800000000", LI = "13800000001";

    private BackendServer server;

    @Before
    public void setUp() {
        // AppHarness hands out the shared server instance; resetting it gives each test the seeded
        // cards, accounts, earnings and withdrawals again.
        server = AppHarness.server();
        server.reset();
    }

    @After
    public void tearDown() {
        // The records test lowers the page size to 3; restoring 10 here runs even when a test
        // fails, so later tests see the usual paging.
        server.pageSize = 10;
    }

    @Test
    public void bankCardsListAndAddThroughTheBankPicker() {
        AppHarness.signIn(ZHANG, "123456");
        MyBankListActivity list = AppHarness.launch(MyBankListActivity.class);
        ListView cards = list.findViewById(R.id.bank_listview);
        AppHarness.waitFor(() -> cards.getAdapter().getCount() == 1);
        // A row is checked as a set of texts, so the layout order of holder, bank and number does
        // not matter.
        assertTrue(row(cards, 0).containsAll(Arrays.asList("张三", "中国工商银行", "6222020200112233445")));
        AppHarness.click(list, R.id.add_bank);
        Intent start = shadowOf(list).getNextStartedActivityForResult().intent;
        AddBankCardActivity add = AppHarness.launch(AddBankCardActivity.class, start);
        assertEquals("添加银行卡", text(add, R.id.tv_top_tittle));
        type(add, R.id.et_cardholder_name, "张三");
        type(add, R.id.et_cardholder_bankcard_number, "6225880011223344");
        AppHarness.click(add, R.id.et_bank_name);
        ListView banks = dialogList(ChooseBankListDialog.class);
        // The bank picker lists three banks; row 2 is 招商银行, as the label check confirms.
        assertEquals(3, banks.getAdapter().getCount());
        tapRow(banks, 2);
        assertEquals("招商银行", text(add, R.id.et_bank_name));
        AppHarness.click(add, R.id.btn_next);
        AppHarness.waitFor(add::isFinishing);
        assertEquals("添加成功", AppHarness.toast());
        // Handing the finished add screen's result back is what makes the list reload and show the
        // second card.
        AppHarness.answer(list, start, add);
        AppHarness.waitFor(() -> cards.getAdapter().getCount() == 2);
        // the new card was sent as the default one, so it leads the list and shows the marker
        List<String> first = row(cards, 0);
        assertTrue(first.containsAll(Arrays.asList("招商银行", "6225880011223344")));
        // The list builds its row views from the adapter, so even rows that are not on screen can
        // be checked; only the default card shows the tv_choose marker.
        assertEquals(View.VISIBLE, cards.getAdapter().getView(0, null, cards).findViewById(R.id.tv_choose).getVisibility());
        assertEquals(View.GONE, cards.getAdapter().getView(1, null, cards).findViewById(R.id.tv_choose).getVisibility());
    }

    @Test
    public void editCardThroughTheManageDialog() {
        AppHarness.signIn(ZHANG, "123456");
        MyBankListActivity list = AppHarness.launch(MyBankListActivity.class);
        ListView cards = list.findViewById(R.id.bank_listview);
        AppHarness.waitFor(() -> cards.getAdapter().getCount() == 1);
        tapRow(cards, 0);
        AppHarness.clickInDialog("编辑");
        Intent start = shadowOf(list).getNextStartedActivityForResult().intent;
        // The manage dialog passes the card id as a String extra, and the seeded card has id "1".
        assertEquals("1", start.getStringExtra("id"));
        EditBankCardActivity edit = AppHarness.launch(EditBankCardActivity.class, start);
        // The edit screen loads the card from the server; the wait ends only once the stored
        // number has been filled in.
        AppHarness.waitFor(() -> "6222020200112233445".equals(text(edit, R.id.et_cardholder_bankcard_number)));
        assertEquals("张三", text(edit, R.id.et_cardholder_name));
        assertEquals("中国工商银行", text(edit, R.id.et_bank_name));
        type(edit, R.id.et_cardholder_bankcard_number, "6222020200112299999");
        AppHarness.click(edit, R.id.et_bank_name);
        tapRow(dialogList(ChooseBankListDialog.class), 1);
        AppHarness.click(edit, R.id.btn_next);
        AppHarness.waitFor(edit::isFinishing);
        assertEquals("修改成功", AppHarness.toast());
        AppHarness.answer(list, start, edit);
        AppHarness.waitFor(() -> row(cards, 0).contains("6222020200112299999"));
        assertTrue(row(cards, 0).contains("中国建设银行"));
        // Editing must replace the card in place, not add a second one.
        assertEquals(1, cards.getAdapter().getCount());
    }

    @Test
    public void setDefaultAndDeleteThroughTheManageDialog() {
        AppHarness.signIn(ZHANG, "123456");
        // A second, non-default card is added straight through the signed API, so the list starts
        // with two cards and the new one comes second.
        AppHarness.postSigned("User/add_card", "\"name\":\"张三\",\"card_no\":\"6217000099887766\",\"bank_id\":\"2\",\"is_default\":0");
        MyBankListActivity list = AppHarness.launch(MyBankListActivity.class);
        ListView cards = list.findViewById(R.id.bank_listview);
        AppHarness.waitFor(() -> cards.getAdapter().getCount() == 2);
        assertTrue(row(cards, 1).contains("6217000099887766"));
        tapRow(cards, 1);
        // The dialog names the card by its last four digits, here 7766 from 6217000099887766.
        assertTrue(AppHarness.texts(latest(BankManagerDialog.class).getWindow().getDecorView())
                .contains("您可对尾号为7766的银行卡进行操作"));
        AppHarness.clickInDialog("设为默认卡");
        AppHarness.clickInDialog("确定");
        // Setting a card as default reorders the list, so the wait needs both the toast and the
        // new card in row 0.
        AppHarness.waitFor(() -> "设置成功".equals(AppHarness.toast()) && row(cards, 0).contains("6217000099887766"));
        // Exactly one of user 1's cards may be default, and it must be the new one.
        assertEquals(1, server.store().cards.stream().filter(c -> c.user_id == 1 && c.is_default == 1
                && c.card_no.equals("6217000099887766")).count());
        // Row 0 is now the new default card, so deleting it leaves only the seeded card.
        tapRow(cards, 0);
        AppHarness.clickInDialog("删除");
        AppHarness.clickInDialog("确定");
        AppHarness.waitFor(() -> "删除成功".equals(AppHarness.toast()) && cards.getAdapter().getCount() == 1);
        assertTrue(row(cards, 0).contains("6222020200112233445"));
        assertEquals(1, server.store().cards.stream().filter(c -> c.user_id == 1).count());
    }

    @Test
    public void settlementAccountChoosesCardRegionAndCodeThenOpensWithdrawal() {
        AppHarness.signIn(LI, "123456");
        ChangeJieSuanActivity form = AppHarness.launch(ChangeJieSuanActivity.class);
        assertEquals("修改结算信息", text(form, R.id.tv_top_tittle));
        assertEquals("省份", text(form, R.id.tv_bank_province));
        // the card comes from the card list opened in choose mode
        AppHarness.click(form, R.id.tv_bank_name);
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        // Extra type=1 opens the card list in choose mode; in that mode tapping a row finishes the
        // list with the card as its result.
        assertEquals(1, choose.getIntExtra("type", 0));
        MyBankListActivity list = AppHarness.launch(MyBankListActivity.class, choose);
        ListView cards = list.findViewById(R.id.bank_listview);
        AppHarness.waitFor(() -> cards.getAdapter().getCount() == 1);
        tapRow(cards, 0);
        assertTrue(list.isFinishing());
        AppHarness.answer(form, choose, list);
        assertEquals("6217000010002233445", text(form, R.id.tv_bank_num));
        assertEquals("中国建设银行", text(form, R.id.tv_bank_name));
        AppHarness.click(form, R.id.tv_bank_province);
        ListView regions = dialogList(ChooseCityListDialog.class);
        // The province dialog offers two regions; row 1 is 广东省.
        assertEquals(2, regions.getAdapter().getCount());
        tapRow(regions, 1);
        assertEquals("广东省", text(form, R.id.tv_bank_province));
        AppHarness.click(form, R.id.tv_bank_city);
        // The city picker reuses the same dialog list, so the wait needs it showing again with its
        // two cities before row 1, 深圳市, is tapped.
        AppHarness.waitFor(() -> regions.getAdapter().getCount() == 2 && latest(ChooseCityListDialog.class).isShowing());
        tapRow(regions, 1);
        assertEquals("深圳市", text(form, R.id.tv_bank_city));
        type(form, R.id.bank_address, "招商银行深圳南山支行");
        AppHarness.click(form, R.id.tv_send_yanzhengma);
        AppHarness.waitFor(() -> "验证码已发送".equals(AppHarness.toast()));
        // One second of main-looper time moves the 60-second countdown to 59, and the button stays
        // disabled while the countdown runs.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("59s后重试", text(form, R.id.tv_send_yanzhengma));
        assertTrue(!form.findViewById(R.id.tv_send_yanzhengma).isEnabled());
        // The form is accepted only with the code the server last sent to LI's phone.
        type(form, R.id.phone_code, server.lastCode(LI, 5));
        AppHarness.click(form, R.id.tv_save);
        AppHarness.waitFor(form::isFinishing);
        assertEquals("结算信息保存成功", AppHarness.toast());
        Store.Account a = server.store().account(2);
        // These are the values the server stored from the form: the chosen city and the typed
        // branch.
        assertEquals(22, a.city);
        assertEquals("招商银行深圳南山支行", a.bank_name);
        // the profile tab reloads the user on resume: account_status 1 now lets the wallet open withdrawal
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("forth");
        AppHarness.waitFor(() -> MyApplication.getInstance().getLoginUser().getAccount_status() == 1);
        MyMoneyActivity wallet = AppHarness.launch(MyMoneyActivity.class);
        AppHarness.click(wallet, R.id.tixian_layout);
        // opened returns the class name of the next activity the wallet started; a withdrawal
        // screen here shows the gate has opened.
        assertEquals(TiXianActivity.class.getName(), opened(wallet));
    }

    @Test
    public void codeCountdownOfAClosedFormLeavesTheReopenedOneAlone() {
        AppHarness.signIn(ZHANG, "123456");
        AppHarness.clicksEnabled();
        // The first form is set up and then destroyed after starting its countdown, while its
        // timer may still be pending on the looper.
        ActivityController<ChangeJieSuanActivity> closed = Robolectric.buildActivity(ChangeJieSuanActivity.class).setup();
        AppHarness.click(closed.get(), R.id.tv_send_yanzhengma);
        AppHarness.toast("验证码已发送");
        closed.pause().stop().destroy();
        ChangeJieSuanActivity form = AppHarness.launch(ChangeJieSuanActivity.class);
        AppHarness.click(form, R.id.tv_send_yanzhengma);
        AppHarness.toast("验证码已发送");
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Two seconds on the reopened form must read 58s, counting only the new form's own
        // countdown.
        assertEquals("58s后重试", text(form, R.id.tv_send_yanzhengma));
    }

    @Test
    public void walletHubRowsOpenTheirScreensAndWithdrawWaitsForSettlement() {
        AppHarness.signIn(ZHANG, "123456");
        MyMoneyActivity wallet = AppHarness.launch(MyMoneyActivity.class);
        int[] rows = {R.id.my_bank, R.id.yaoqing_mengyou, R.id.shenqing_jiju, R.id.tixian_layout, R.id.biangeng_layout};
        Class<?>[] opens = {MyBankListActivity.class, YaoQingMengYouActivity.class, JiJuWuLiaoActivity.class,
                TiXianActivity.class, ChangeJieSuanActivity.class};
        // rows[i] must open opens[i], so the two arrays stay the same length and in the same
        // order. Popping the next started intent after each click keeps every check tied to that
        // click alone.
        for (int i = 0; i < rows.length; i++) {
            AppHarness.click(wallet.findViewById(rows[i]));
            Intent next = shadowOf(wallet).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
        }
        // without settlement information, withdrawing asks for it first
        AppHarness.signIn(LI, "123456");
        MyMoneyActivity other = AppHarness.launch(MyMoneyActivity.class);
        AppHarness.click(other, R.id.tixian_layout);
        // LI has no settlement information yet, so tapping withdrawal starts nothing and only
        // shows a dialog; confirming it opens the settlement form.
        assertEquals(null, opened(other));
        AppHarness.clickInDialog("确定");
        assertEquals(ChangeJieSuanActivity.class.getName(), opened(other));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withdrawShowsBalanceAndCardThenLowersTheBalance() {
        AppHarness.signIn(ZHANG, "123456");
        double before = server.balance(ZHANG);
        TiXianActivity w = AppHarness.launch(TiXianActivity.class);
        AppHarness.waitFor(() -> text(w, R.id.tv_bank_num).length() > 0);
        assertEquals("提现", text(w, R.id.tv_top_tittle));
        assertEquals("可提现金额" + money(before), text(w, R.id.tv_tixian_money));
        assertEquals("6222020200112233445", text(w, R.id.tv_bank_code));
        assertEquals("中国工商银行", text(w, R.id.tv_bank_name));
        assertEquals("张三", text(w, R.id.tv_user_name));
        // The fee is fixed per withdrawal; the balance check below relies on this 2.00.
        assertEquals("每笔手续费2.00元", text(w, R.id.tv_tixian_shouxufei));
        // the card picture has rounded corners only: it fills the band of the bank name and number
        View card = w.findViewById(R.id.layout_ceng);
        Bitmap drawn = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(drawn));
        // The top-left pixel falls outside the rounded corner and stays transparent. A pixel 3
        // from the right edge at half height lies inside the card and is fully opaque.
        assertEquals(0, Color.alpha(drawn.getPixel(0, 0)));
        assertEquals(255, Color.alpha(drawn.getPixel(card.getWidth() - 3, card.getHeight() / 2)));
        type(w, R.id.input_money, "10.5");
        AppHarness.click(w, R.id.tv_save);
        AppHarness.waitFor(w::isFinishing);
        assertEquals("提现申请已提交", AppHarness.toast());
        // 10.5 withdrawn plus the 2.00 fee takes 12.5 off the balance.
        assertEquals(before - 12.5, server.balance(ZHANG), 0.001);
        // Index 0 holds this withdrawal only if the reset store had no withdrawals for it to
        // follow.
        Store.Withdrawal rec = server.store().withdrawals.get(0);
        assertEquals(10.5, rec.money, 0.001);
        assertEquals("6222020200112233445", rec.card_no);
    }

    @Test
    public void recordsShowBothTabsPageFilterAndRetry() {
        AppHarness.signIn(ZHANG, "123456");
        // One withdrawal of 20 is made through the API, so the withdrawal tab has exactly one row,
        // and the balance shown reflects it.
        AppHarness.postSigned("User/withdraw", "\"money\":\"20\"");
        server.pageSize = 3;
        TiXianJiLuActivity rec = AppHarness.launch(TiXianJiLuActivity.class);
        ListView rows = rec.findViewById(R.id.lv_invest_list);
        AppHarness.waitFor(() -> rows.getAdapter().getCount() == 3);
        // Both figures come from the same balance: the header here, and the "余额" text of the
        // withdrawal row checked later.
        assertEquals(money(server.balance(ZHANG)), text(rec, R.id.tv_money));
        assertEquals("全部记录", text(rec, R.id.title_name));
        // earningsOf with 0 to Long.MAX_VALUE gives all of user 1's earnings. The last of them is
        // expected at the top of the list, which therefore shows newest first.
        List<Store.Earning> all = server.store().earningsOf(1, 0, Long.MAX_VALUE);
        Store.Earning newest = all.get(all.size() - 1);
        assertTrue(row(rows, 0).containsAll(Arrays.asList(newest.desc, "+" + money(newest.amount))));
        // pulling up at the end of the list loads the next page
        rows.setSelection(2);
        AppHarness.settle();
        // Selecting row 2 puts the list at its end, so the upward drag counts as load-more and
        // adds page 2: 3 + 3 = 6 rows.
        AppHarness.drag(rec.findViewById(R.id.home_refreshLayout), -600);
        AppHarness.waitFor(() -> rows.getAdapter().getCount() == 6);
        // the category filter asks again from page 1
        AppHarness.click(rec, R.id.title_name);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(pop.getContentView().findViewById(R.id.xinpin_top_popview_listview), 2);
        assertEquals("推荐奖励", text(rec, R.id.title_name));
        long ext = all.stream().filter(e -> e.cat == 2).count();
        // Changing the filter restarts at page 1, so at most 3 of the cat 2 earnings show; fewer
        // than 3 means all of them.
        AppHarness.waitFor(() -> rows.getAdapter().getCount() == Math.min(3, ext));
        assertTrue(row(rows, 0).get(0).endsWith("拓展奖"));
        // the withdrawal tab
        AppHarness.click(rec, R.id.rb2);
        assertEquals("提现记录", text(rec, R.id.title_name));
        AppHarness.waitFor(() -> rows.getAdapter().getCount() == 1);
        // The card number is masked down to its last four digits, 3445, and the row also shows the
        // amount and the balance after it.
        assertTrue(row(rows, 0).containsAll(Arrays.asList("**** **** **** 3445", "20.00", "余额:" + text(rec, R.id.tv_money))));
        // a refresh that fails offers the retry link, which loads again
        int port = server.port();
        server.stop();
        // The finally block puts the server back on its old port even when an assertion fails, so
        // the retry and any later test can reach it.
        try {
            AppHarness.drag(rec.findViewById(R.id.home_refreshLayout), 600);
            AppHarness.waitFor(() -> "获取数据失败,请重试".equals(text(rec, R.id.error_tv_notice)));
            // On a failed load, the list is hidden and the error notice with its retry link takes
            // its place.
            assertEquals(View.GONE, rows.getVisibility());
        } finally {
            server.listen(port);
        }
        AppHarness.click(rec, R.id.error_tv_refresh);
        AppHarness.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getCount() == 1);
    }

    @Test
    public void cumulativeEarningsShowTheTotalAndMonthGroups() {
        AppHarness.signIn(ZHANG, "123456");
        LeiJiShouYiActivity sum = AppHarness.launch(LeiJiShouYiActivity.class);
        List<Store.Earning> all = server.store().earningsOf(1, 0, Long.MAX_VALUE);
        // The total must equal the sum of every earning, formatted to two decimals.
        AppHarness.waitFor(() -> money(Store.sum(all)).equals(text(sum, R.id.money_all)));
        ExpandableListView groups = sum.findViewById(R.id.expand_listview);
        // Month keys are built the same way the screen groups them, so the number of distinct keys
        // is the number of groups expected.
        long months = all.stream().map(e -> BackendDate.month(e.at)).distinct().count();
        assertEquals(months, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(groups.isGroupExpanded(0));
        int rows = 0;
        for (int g = 0; g < months; g++) {
            rows += groups.getExpandableListAdapter().getChildrenCount(g);
        }
        // The children of all groups must add up to the number of earnings, so each earning
        // appears in exactly one month.
        assertEquals(all.size(), rows);
    }

    @Test
    public void monthlyEarningsTabsMonthsAndRowsOpenRecords() {
        AppHarness.signIn(ZHANG, "123456");
        MyShouYiActivity m = AppHarness.launch(MyShouYiActivity.class);
        ListView rows = m.findViewById(R.id.lv_invest_list);
        AppHarness.waitFor(() -> rows.getAdapter().getCount() > 0);
        int year = Integer.parseInt(text(m, R.id.tv_year));
        // The title reads like "5月预计收益(元)"; stripping the suffix leaves the month number.
        int month = Integer.parseInt(text(m, R.id.moneh_title).replace("月预计收益(元)", ""));
        List<Store.Earning> mine = monthOf(year, month);
        assertEquals(money(Store.sum(mine)), text(m, R.id.shanghu_number));
        // Row 0 of the profit tab shows the month's cat 1 earnings.
        assertEquals(Arrays.asList("我的分润", money(Store.sum(mine, 1))), row(rows, 0));
        tapRow(rows, 0);
        Intent records = shadowOf(m).getNextStartedActivity();
        assertEquals(TiXianJiLuActivity.class.getName(), records.getComponent().getClassName());
        // The records screen opens on the category given by mSelect: 1 for profit share, and 4 for
        // the team reward row below.
        assertEquals(1, records.getIntExtra("mSelect", 0));
        AppHarness.click(m, R.id.rb2);
        assertEquals("团队奖励", row(rows, rows.getAdapter().getCount() - 1).get(0));
        tapRow(rows, rows.getAdapter().getCount() - 1);
        assertEquals(4, shadowOf(m).getNextStartedActivity().getIntExtra("mSelect", 0));
        // an earlier month of the strip asks the server again
        android.support.v7.widget.RecyclerView strip = m.findViewById(R.id.recyclerView);
        int last = strip.getAdapter().getItemCount() - 1;
        // The strip ends with the current month, so last - 1 is the month before. Scrolling to it
        // first gives it a view holder; for an item that is off screen the lookup returns null.
        strip.scrollToPosition(last - 1);
        AppHarness.settle();
        AppHarness.click(strip.findViewHolderForAdapterPosition(last - 1).itemView);
        // minusMonths rolls January back to December of the year before, so the expected title and
        // total always name the real previous month.
        LocalDate before = LocalDate.of(year, month, 1).minusMonths(1);
        AppHarness.waitFor(() -> text(m, R.id.moneh_title).equals(before.getMonthValue() + "月预计收益(元)")
                && money(Store.sum(monthOf(before.getYear(), before.getMonthValue()))).equals(text(m, R.id.shanghu_number)));
        AppHarness.click(m, R.id.bottom_layout);
        assertEquals(TiXianActivity.class.getName(), opened(m));
    }

    @Test
    public void monthWithRewardsOnlyShowsThemOnTheRewardTab() {
        // this month only the ally's shop sold: rewards, no profit share
        server.store().transactions.removeIf(t -> !t.sn.equals("100000009"));
        AppHarness.signIn(ZHANG, "123456");
        MyShouYiActivity m = AppHarness.launchServerDown(MyShouYiActivity.class,
                a -> "获取数据失败,请重试".equals(text(a, R.id.error_tv_notice)));
        ListView rows = m.findViewById(R.id.lv_invest_list);
        // the reward tab is chosen before the retry brings the month
        AppHarness.click(m, R.id.rb2);
        AppHarness.click(m, R.id.error_tv_refresh);
        AppHarness.waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals("团队奖励", row(rows, rows.getAdapter().getCount() - 1).get(0));
        assertEquals(View.VISIBLE, rows.getVisibility());
        AppHarness.click(m, R.id.rb1);
        // The profit tab has no rows this month, so the list is hidden and the empty notice shows;
        // going back to the reward tab shows the list again.
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals("抱歉哦,暂无收益记录", text(m, R.id.error_tv_notice));
        AppHarness.click(m, R.id.rb2);
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    @Test
    public void myPolicyShowsTheLevelsRates() {
        AppHarness.signIn(ZHANG, "123456");
        MyZhengCeActivity p = AppHarness.launch(MyZhengCeActivity.class);
        AppHarness.waitFor(() -> text(p, R.id.jiesuan_feilv).length() > 0);
        assertEquals("张三", text(p, R.id.userinfo_name));
        // These are ZHANG's level values, checked in one list so a mismatch shows all four fields
        // at once.
        assertEquals(Arrays.asList("1:1", "200.00", "7.00", "2.00"), Arrays.asList(text(p, R.id.jiesuan_type),
                text(p, R.id.jiesuan_feilv), text(p, R.id.feirun_bili), text(p, R.id.jiesuan_jiesuan_type)));
    }

    @Test
    public void formsRefuseMissingOrWrongInput() {
        AppHarness.signIn(ZHANG, "123456");
        AddBankCardActivity add = AppHarness.launch(AddBankCardActivity.class);
        String[] addSays = {"请输入持卡人姓名", "请输入持卡人银行卡号", "请选择银行类型"};
        int[] addFields = {R.id.et_cardholder_name, R.id.et_cardholder_bankcard_number};
        // Each tap reports the first missing field, and the loop then fills that field. The third
        // message, the bank, is answered through the picker below instead.
        for (int i = 0; i < addSays.length; i++) {
            AppHarness.click(add, R.id.btn_next);
            assertEquals(addSays[i], AppHarness.toast());
            if (i < 2) {
                // "12345" fills the number field but is too short, so the next save reaches the
                // format check.
                type(add, addFields[i], i == 0 ? "张三" : "12345");
            }
        }
        AppHarness.click(add, R.id.et_bank_name);
        tapRow(dialogList(ChooseBankListDialog.class), 0);
        AppHarness.click(add, R.id.btn_next);
        AppHarness.waitFor(() -> "银行卡号格式不正确".equals(AppHarness.toast()));
        type(add, R.id.et_cardholder_bankcard_number, "6222020200112233445");
        AppHarness.click(add, R.id.btn_next);
        // ZHANG already has this card number, so the server refuses to add it twice.
        AppHarness.waitFor(() -> "该银行卡已添加".equals(AppHarness.toast()));

        ChangeJieSuanActivity form = AppHarness.launch(ChangeJieSuanActivity.class);
        // The form opens filled with ZHANG's stored settlement branch.
        assertEquals("中国工商银行北京海淀支行", text(form, R.id.bank_address));
        type(form, R.id.bank_address, "");
        AppHarness.click(form, R.id.tv_save);
        assertEquals("请输入开户行详细地址", AppHarness.toast());
        type(form, R.id.bank_address, "中关村支行");
        AppHarness.click(form, R.id.tv_save);
        assertEquals("请输入短信验证码", AppHarness.toast());
        type(form, R.id.phone_code, "000000");
        AppHarness.click(form, R.id.tv_save);
        // A code typed without one ever being requested on this form is refused by the server.
        AppHarness.waitFor(() -> "请先获取验证码".equals(AppHarness.toast()));
        assertTrue(!form.isFinishing());
        // another province drops the city of the old one
        AppHarness.click(form, R.id.tv_bank_province);
        tapRow(dialogList(ChooseCityListDialog.class), 1);
        assertEquals("城市", text(form, R.id.tv_bank_city));
        AppHarness.click(form, R.id.tv_save);
        assertEquals("请选择省市区", AppHarness.toast());

        TiXianActivity w = AppHarness.launch(TiXianActivity.class);
        AppHarness.waitFor(() -> text(w, R.id.tv_bank_num).length() > 0);
        double balance = server.balance(ZHANG);
        // Every amount is checked against a balance of B and the 2.00 fee. B + 1 is over the
        // balance, and B - 1 passes that check but is over once the fee is added. 5 is below the
        // 10.00 minimum, and "." counts as no amount.
        String[][] cases = {{"", "请输入提现金额"}, {money(balance + 1), "超过可提现金额"},
                {money(balance - 1), "提现金额加手续费超过可提现金额"}, {"5", "单笔提现金额不能低于10.00元"}, {".", "请输入提现金额"}};
        for (String[] c : cases) {
            type(w, R.id.input_money, c[0]);
            AppHarness.click(w, R.id.tv_save);
            AppHarness.waitFor(() -> c[1].equals(AppHarness.toast()));
        }
        // None of the refused amounts may change the balance.
        assertEquals(balance, server.balance(ZHANG), 0.001);
        assertTrue(!w.isFinishing());
    }

    @Test
    public void gatesAndEmptyStates() {
        // a user without cards or settlement: empty list, no withdrawal info, the city needs a province
        AppHarness.signIn("13800000002", "123456");
        MyBankListActivity list = AppHarness.launch(MyBankListActivity.class);
        AppHarness.waitFor(() -> "还没有银行卡".equals(text(list, R.id.error_tv_notice)));
        assertEquals(View.GONE, list.findViewById(R.id.bank_listview).getVisibility());
        TiXianActivity w = AppHarness.launch(TiXianActivity.class);
        // With no settlement information, the withdrawal screen only warns and has no card, so
        // save asks for one.
        AppHarness.waitFor(() -> "请先完善结算信息".equals(AppHarness.toast()));
        AppHarness.click(w, R.id.tv_save);
        assertEquals("请选择结算银行卡", AppHarness.toast());
        ChangeJieSuanActivity form = AppHarness.launch(ChangeJieSuanActivity.class);
        AppHarness.click(form, R.id.tv_bank_city);
        assertEquals("请选择省份", AppHarness.toast());
        AppHarness.click(form, R.id.tv_save);
        assertEquals("请选择结算银行卡", AppHarness.toast());
        MyShouYiActivity m = AppHarness.launch(MyShouYiActivity.class);
        AppHarness.click(m, R.id.bottom_layout);
        // From the monthly earnings screen, the withdrawal link opens nothing for this user and
        // shows the settlement dialog instead.
        assertEquals(null, opened(m));
        assertTrue(AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请前往个人中心完善结算信息"));

        // the default card needs no change; the settlement card cannot be deleted
        AppHarness.signIn(ZHANG, "123456");
        MyBankListActivity mine = AppHarness.launch(MyBankListActivity.class);
        ListView cards = mine.findViewById(R.id.bank_listview);
        AppHarness.waitFor(() -> cards.getAdapter().getCount() == 1);
        tapRow(cards, 0);
        AppHarness.clickInDialog("设为默认卡");
        // Choosing the card that is already default is answered locally; no confirmation is
        // needed.
        assertEquals("本卡已是默认卡", AppHarness.toast());
        tapRow(cards, 0);
        AppHarness.clickInDialog("删除");
        AppHarness.clickInDialog("确定");
        AppHarness.waitFor(() -> "该卡为结算卡，请先修改结算信息".equals(AppHarness.toast()));
        // The refusal left user 1's only card in the store.
        assertEquals(1, server.store().cards.stream().filter(c -> c.user_id == 1).count());
    }

    // ---- helpers ----

    /** Month keys of the server's clock zone, as Ally/money_count groups them. */
    private static final class BackendDate {
        static String month(long at) {
            return new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.CHINA).format(new java.util.Date(at));
        }
    }

    /**
     * Gives user 1's earnings from the start of the given month to the start of the next, both in
     * the default zone. plusMonths carries December into January of the next year.
     */
    private List<Store.Earning> monthOf(int year, int month) {
        ZoneId z = ZoneId.systemDefault();
        LocalDate d = LocalDate.of(year, month, 1);
        return server.store().earningsOf(1, d.atStartOfDay(z).toInstant().toEpochMilli(),
                d.plusMonths(1).atStartOfDay(z).toInstant().toEpochMilli());
    }

    private static String money(double v) {
        // Locale.US keeps the decimal point a dot under any default locale; for example 12.5
        // becomes "12.50", the form the screens print.
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    private static List<String> row(ListView lv, int pos) {
        // Asks the adapter for a fresh view of the position instead of reading the visible
        // children, so rows that are off screen can be read too.
        return AppHarness.texts(lv.getAdapter().getView(pos, null, lv));
    }

    private static void tapRow(ListView lv, int pos) {
        // Uses the position as the id as well, then settles so the click's handlers and any dialog
        // or start they cause have run before the caller checks them.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        AppHarness.settle();
    }

    /** Waits for the picker dialog and answers its list. */
    private static ListView dialogList(Class<? extends Dialog> cls) {
        // Waits until the newest dialog of that class is both created and showing. It then returns
        // its bank_listview, the list id that the bank and city pickers both use.
        AppHarness.waitFor(() -> latest(cls) != null && latest(cls).isShowing());
        return latest(cls).findViewById(R.id.bank_listview);
    }
}
