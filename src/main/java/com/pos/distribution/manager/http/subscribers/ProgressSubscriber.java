/*
 * Wraps an Rx string request so that a loading dialog appears in onStart and is dismissed on
 * completion or error. Meanwhile onNext parses the reply with Gson into an HttpResult and routes
 * it to a SubscriberOnNextListener. On an expired-token reply it refreshes the token once through
 * Tools/refresh_token, guarded by the shared "isfreshtoken" preference, then replays the request
 * captured in onStart under a fresh ProgressSubscriber. Cancelling the dialog unsubscribes this
 * subscriber.
 */
package com.pos.distribution.manager.http.subscribers;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pos.distribution.manager.MyApplication;
import com.pos.distribution.manager.dialog.ServerErrorActicityDialog;
import com.pos.distribution.manager.entity.HttpResult;
import com.pos.distribution.manager.entity.Token;
import com.pos.distribution.manager.http.HttpMethods;
import com.pos.distribution.manager.progress.ProgressCancelListener;
import com.pos.distribution.manager.progress.ProgressDialogHandler;
import com.pos.distribution.manager.util.JsonBuilder;
import com.pos.distribution.manager.util.URLs;
import com.pos.distribution.manager.util.Util;
import com.wfs.util.SharedPreferencesUtils;
import com.wfs.util.StringUtils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T>  extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener mSubscriberOnNextListener;
    private ProgressDialogHandler mProgressDialogHandler;

    private Context context;
    /**
     * Gson target for the reply; it must describe an HttpResult, since onNext assigns the parsed
     * value to that type.
     */
    private Type type;
    private String httpUrl;
    /**
     * getData writes the refreshed token into this same builder object before resending it.
     */
    private JsonBuilder httpBuilder;

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context,  Type type) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.type = type;
        mProgressDialogHandler = new ProgressDialogHandler(context, this);
    }

    /**
     * ifshowProgress false builds the dialog without showing it; ifdismiss false makes it
     * non-cancellable, so onCancelProgress is never triggered. The shorter constructors keep the
     * dialog cancellable.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean ifshowProgress, boolean ifdismiss, Type type) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.type = type;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, ifshowProgress, ifdismiss);
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean ifshowProgress, Type type) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.type = type;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, ifshowProgress);
    }

    private void showProgressDialog(){
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog(){
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes later show or dismiss calls no-ops, so an onCompleted
            // after onError sends nothing.
            mProgressDialogHandler=null;
        }
    }

    @Override
    public void onStart() {
        // returnStringText has just recorded this request: kept for the replay after a token refresh
        httpUrl = MyApplication.getInstance().getHttpUrl();
        httpBuilder = MyApplication.getInstance().getHttpBuilder();
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        if (URLs.ifShowLog)
            e.printStackTrace();
        dismissProgressDialog();
        if (!isUnsubscribed()) {
            unsubscribe();
        }

        // Timeouts and refused connections share the network-interruption message; any other
        // Throwable gets the generic retry message.
        if (e instanceof SocketTimeoutException) {
            mSubscriberOnNextListener.onError("网络中断，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            mSubscriberOnNextListener.onError("网络中断，请检查您的网络状态");
        } else {
            mSubscriberOnNextListener.onError("获取网络数据失败,请重试");
        }
    }

    @Override
    public void onNext(T t) {
        // The reply's toString() is what Gson parses, so T is expected to print as the JSON body.
        String res=t.toString();
        Gson gson = new Gson();
        if (URLs.ifShowLog)
            System.out.println("接收数据=="+ Util.unicode2Str(res));
        HttpResult httpResult =  gson.fromJson(res,type);
        // Example: status 1 with expire 0 delivers getData() to the listener, and status 0 with
        // expire 0 passes the server message to onError. Combinations matching no branch, such as
        // status 2 with expire 0 or expire 5, produce no callback at all.
        if (httpResult.getStatus() == 1&&httpResult.getExpire()==0) {
            if (mSubscriberOnNextListener != null)
                mSubscriberOnNextListener.onNext(httpResult.getData());

        } else if (httpResult.getStatus() == 0&&httpResult.getExpire()==0) {
            if (mSubscriberOnNextListener != null)
                mSubscriberOnNextListener.onError(httpResult.getMessage());
        }else if (httpResult.getExpire()==1&&!(boolean) SharedPreferencesUtils.getParam(context,"isfreshtoken",false)){
                //需要刷新token
                SharedPreferencesUtils.setParam(context,"isfreshtoken",true);
                // The flag is set before the refresh starts, so other replies with expire 1
                // meanwhile take the next branch and report their message instead of starting a
                // second refresh.
                fresh_token();
        }else if (httpResult.getExpire()==1){
            //正在刷新token
            if (mSubscriberOnNextListener != null)
                mSubscriberOnNextListener.onError(httpResult.getMessage());
        }else if (httpResult.getExpire()==-1){
            // The server error dialog opens without calling the listener, so the caller's callback
            // never fires for this reply.
            SharedPreferencesUtils.setParam(context,"isfreshtoken",false);
            Intent intent = new Intent(context, ServerErrorActicityDialog.class);
            context.startActivity(intent);
        }
    }

    /**
     * Sends the application's JsonBudle through a subscriber whose dialog is hidden. A non-empty
     * token is stored under "token" and the request replayed; an empty token or an error opens the
     * server error dialog and clears "isLogin" and "user_phone". "isfreshtoken" is reset on every
     * outcome so a later expiry can refresh again.
     */
    void fresh_token(){
        JsonBuilder jsonBudle = MyApplication.getInstance().getJsonBudle();
        ProgressSubscriber monSubscriber =new ProgressSubscriber(new SubscriberOnNextListener<Token>(){
            @Override
            public void onNext(Token t) {
                SharedPreferencesUtils.setParam(context, "isfreshtoken", false);
                if (t != null&&!StringUtils.isEmpty(t.getToken())) {//重新登录成功
                    SharedPreferencesUtils.setParam(context, "token",t.getToken());
                    getData();
                } else {
                    //重新登录失败
                    Intent intent = new Intent(context, ServerErrorActicityDialog.class);
                    context.startActivity(intent);
                    SharedPreferencesUtils.setParam(context, "isfreshtoken", false);
                    SharedPreferencesUtils.setParam(context, "isLogin", false);
                    SharedPreferencesUtils.setParam(context, "user_phone", "");
                }
            }
            @Override
            public void onError(String res) {
                Intent intent = new Intent(context, ServerErrorActicityDialog.class);
                context.startActivity(intent);
                SharedPreferencesUtils.setParam(context, "isfreshtoken", false);//重新登录失败
                SharedPreferencesUtils.setParam(context, "isLogin", false);
                SharedPreferencesUtils.setParam(context, "user_phone", "");
            }
        }, context,false, new TypeToken<HttpResult<Token>>() {
        }.getType());
        HttpMethods.getInstance().returnStringText(monSubscriber, "Tools/refresh_token", jsonBudle);

    }

    /**
     * The new subscriber keeps the original listener and type, so the replayed result reaches the
     * first caller.
     */
    void getData(){
        JsonBuilder jsonBudle = httpBuilder;
        jsonBudle.put("token",(String) SharedPreferencesUtils.getParam(context, "token",""));

        ProgressSubscriber monSubscriber =new ProgressSubscriber(mSubscriberOnNextListener, context, type);
        HttpMethods.getInstance().returnStringText(monSubscriber, httpUrl, jsonBudle);
    }

    @Override
    public void onCancelProgress() {
        // Called when the user cancels the loading dialog; unsubscribing stops this subscriber
        // from receiving the rest of the request.
        if(!isUnsubscribed()) {
            unsubscribe();
        }
    }
}
