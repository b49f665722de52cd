/*
 * Shows the logged-in user's profile and menu, and handles logout. onCreateView inflates the
 * layout and builds two listeners: getDataSub stores the profile returned by getData, and outApk
 * handles the logout reply from the method of the same name. onResume calls getData, so the
 * profile is fetched again each time the fragment resumes. onClick gates several menu entries on a
 * certification status, taken either from that fetched profile or from the user saved in
 * MyApplication.
 */
package com.pos.distribution.manager.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.R;
import com.pos.distribution.manager.activity.FeedbackActivity;
import com.pos.distribution.manager.activity.KeFuActivity;
import com.pos.distribution.manager.activity.LoginActivity;
import com.pos.distribution.manager.activity.MainActivity;
import com.pos.distribution.manager.activity.MessageListActivity;
import com.pos.distribution.manager.activity.MyMoneyActivity;
import com.pos.distribution.manager.activity.MyOrderActivity;
import com.pos.distribution.manager.activity.MyZhengCeActivity;
import com.pos.distribution.manager.activity.SettingActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhenActivity;
import com.pos.distribution.manager.activity.ShiMingRenZhengResultActivity;
import com.pos.distribution.manager.activity.YaoQingMengYouActivity;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.MessageBean;
import com.pos.distribution.manager.entity.User;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.http.subscribers.ProgressSubscriber;
import com.pos.distribution.manager.http.subscribers.SubscriberOnNextListener;
import com.pos.distribution.manager.util.ImageLodingUtil;
import com.pos.distribution.manager.util.JsonBuilder;
import com.wfs.common.AppManager;
import com.wfs.util.SharedPreferencesUtils;
import com.wfs.util.StringUtils;
import com.wfs.widget.RoundImageView;
import com.zf.iosdialog.widget.AlertDialog;

public class UserInfoFragment extends BaseFragment {

	@BindView(R.id.userinfo_message)
	ImageView				userinfoMessage;
	@BindView(R.id.userinfo_touxiang)
	RoundImageView		userinfoTouxiang;
	@BindView(R.id.userinfo_nickname)
	TextView					userinfoNickname;
	@BindView(R.id.userinfo_tuijianma)
	TextView					userinfoTuijianma;

	/**
	 * getDataSub receives the User from getData, and outApk receives the MessageBean from the
	 * logout call; the field outApk and the method outApk are separate members that share one
	 * name.
	 */
	SubscriberOnNextListener	getDataSub,outApk;
	MainActivity			mContext;
	/**
	 * Latest profile from getDataSub; it stays null until the first response, so the click cases
	 * that read it check for null.
	 */
	User					userBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = (MainActivity) getActivity();
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setContentView(this, R.layout.fragment_user_info_layout);
		mImmersionBar.statusBarDarkFont(false).init();
		// getData passes this listener to ProgressSubscriber, so it must exist before the first
		// getData call in onResume.
		getDataSub = new SubscriberOnNextListener<User>() {
			@Override
			public void onNext(User bean) {
				userBean = bean;
				// Stores the certification status under shimingtype and the invite link under
				// invite_url. It then saves the whole user in MyApplication, which the order,
				// money and policy menu checks read back.
				SharedPreferencesUtils.setParam(mContext, "shimingtype", userBean.getCertificat_status());
				SharedPreferencesUtils.setParam(mContext, "invite_url", bean.getInvite_url());
				MyApplication.getInstance().saveUser(userBean);
				// Runs after userBean is set, because setDataInfo reads it.
				setDataInfo();
			}
			@Override
			public void onError(String message) {
			}
		};
		outApk = new SubscriberOnNextListener<MessageBean>() {
			@Override
			public void onNext(MessageBean messageBean) {
				// Clears the isLogin flag and opens LoginActivity, then asks AppManager to finish
				// activities, passing LoginActivity.class as the argument.
				SharedPreferencesUtils.setParam(mContext, "isLogin", false);
							Intent intent = new Intent(mContext, LoginActivity.class);
							startActivity(intent);
							AppManager.getAppManager(mContext).finishAllActivity(LoginActivity.class);
			}
			@Override
			public void onError(String message) {
				// Nothing in this listener changes the login state on failure; the message is only
				// shown as a toast.
				showCustomToast(message);
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume passes false as isShow, so the profile is refetched each time with that
		// flag.
		getData(false);
	}

	void setDataInfo() {
		// Requires userBean to be non-null; the same default avatar drawable is passed for both
		// drawable arguments.
		ImageLodingUtil.getInstance(mContext).setImageLoader(userBean.getAvatar(), userinfoTouxiang,R.drawable.image_userinfo_touxiang, R.drawable.image_userinfo_touxiang);
		userinfoNickname.setText(userBean.getName());
		userinfoTuijianma.setText(userBean.getRec_code());		
	}

	@Override
	@OnClick({ R.id.userinfo_message, R.id.userinfo_money_layout, R.id.userinfo_order_layout, R.id.userinfo_shiming_layout,
			R.id.userinfo_my_erweima_layout, R.id.userinfo_fankui_layout, R.id.userinfo_kefu_layout, R.id.userinfo_setting_layout,
			R.id.userinfo_exit, R.id.userinfo_zhengce_layout })
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.userinfo_message:
				intent = new Intent(mContext, MessageListActivity.class);
				startActivity(intent);
				break;
			case R.id.userinfo_my_erweima_layout:
				// Inviting needs a loaded profile with certification status 1 and a non-empty
				// invite link. The return here ends the method just as break would.
				if (userBean != null && userBean.getCertificat_status() == 1) {
					if (!StringUtils.isEmpty(userBean.getInvite_url())) {
						intent = new Intent(mContext, YaoQingMengYouActivity.class);
						intent.putExtra("url", userBean.getInvite_url());
						startActivity(intent);
					} else {
						showCustomToast("获取数据失败，请登录重试");
					}
					return;
				} else {
					showCustomToast("实名认证通过后,才可以邀请好友");
				}
				break;
			case R.id.userinfo_order_layout:
				// These three entries read the status from the user saved in MyApplication rather
				// than from userBean. Only status 1 opens the screen; any other value shows the
				// shiming_notice string.
				if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {				
						intent = new Intent(mContext, MyOrderActivity.class);
						mContext.startActivity(intent);
				} else {
					showCustomToast(R.string.shiming_notice);
				}
				break;
			case R.id.userinfo_money_layout:
				if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
						intent = new Intent(mContext, MyMoneyActivity.class);
						mContext.startActivity(intent);
				} else {
					showCustomToast(R.string.shiming_notice);
				}
				break;
			case R.id.userinfo_zhengce_layout:
				if (MyApplication.getInstance().getLoginUser().getCertificat_status()==1) {
					intent = new Intent(mContext, MyZhengCeActivity.class);
					mContext.startActivity(intent);
				} else {
					showCustomToast(R.string.shiming_notice);
				}
				break;
			case R.id.userinfo_shiming_layout:
				// Status -1 opens the submission screen, 0 shows a pending toast, 1 opens the
				// result screen, and 2 shows a toast and then reopens submission. A null userBean
				// or any other status does nothing.
				if (userBean != null && userBean.getCertificat_status() == -1) {
					intent = new Intent(mContext, ShiMingRenZhenActivity.class);
					mContext.startActivity(intent);
				} else if (userBean != null && userBean.getCertificat_status() == 0) {
					showCustomToast("实名认证审核中");
				} else if (userBean != null && userBean.getCertificat_status() == 1) {
					intent = new Intent(mContext, ShiMingRenZhengResultActivity.class);
					mContext.startActivity(intent);
				} else if (userBean != null && userBean.getCertificat_status() == 2) {
					showCustomToast("认证失败，请重新提交");
					intent = new Intent(mContext, ShiMingRenZhenActivity.class);
					mContext.startActivity(intent);
				}
				break;
			case R.id.userinfo_fankui_layout:
				intent = new Intent(mContext, FeedbackActivity.class);
				mContext.startActivity(intent);
				break;
			case R.id.userinfo_kefu_layout:
				intent = new Intent(mContext, KeFuActivity.class);
				mContext.startActivity(intent);
				break;
			case R.id.userinfo_setting_layout:
				intent = new Intent(mContext, SettingActivity.class);
				mContext.startActivity(intent);
				break;

				case R.id.userinfo_exit:
					// Logout starts only from the confirm button; the cancel handler has an empty
					// body.
					new AlertDialog(mContext).builder().setTitle("温馨提示").setMsg("确定退出当前帐号?").setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Calls the method outApk, not the listener field of the same name.
							outApk();
						}
					}).show();
			break;
		}
	}
	/**
	 * Posts to User/get_user_info with the shared JsonBuilder; the TypeToken gives
	 * ProgressSubscriber the HttpResult<User> type that getDataSub expects, and isShow is passed
	 * through unchanged.
	 */
	void getData(boolean isShow) {
		JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
		HttpMethods.getInstance().returnStringText(new ProgressSubscriber(getDataSub, mContext,isShow, new TypeToken<HttpResult<User>>() {}.getType()), "User/get_user_info",
				jsonBudle);
	}
	void outApk() {
		JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
		// Posts to Login/logout; on success the outApk listener clears the login flag and opens
		// LoginActivity.
		HttpMethods.getInstance().returnStringText(
				new ProgressSubscriber(outApk, mContext,
						new TypeToken<HttpResult<MessageBean>>() {}.getType()), "Login/logout", jsonBudle);
	}
}
