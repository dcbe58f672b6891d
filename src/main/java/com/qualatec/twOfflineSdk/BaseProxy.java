/*
 * Default offline SDK implementation that passes lifecycle events and carrier billing on to an
 * optional carrierService delegate, and otherwise answers callers through CallbackManager. Each
 * lifecycle method forwards only when carrierService is non-null. Carrier pay, order and query
 * copy the current goods and pay way into the delegate before calling it, and without a delegate
 * they report code 1000 with a failure message. Channel pay, channel order and carrier cancel
 * report code 9999 at once without contacting anything. consume looks the goods up in
 * QualatecPayConfig and stores a consume record; the remaining hooks only log or have empty
 * bodies.
 */
package com.qualatec.twOfflineSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.qualatec.twOfflineSdk.bean.Goods;
import com.qualatec.twOfflineSdk.bean.PayWay;
import com.qualatec.twOfflineSdk.callback.CallbackManager;
import com.qualatec.twOfflineSdk.callback.CertificationCallback;
import com.qualatec.twOfflineSdk.paycfg.QualatecPayConfig;
import com.qualatec.twOfflineSdk.record.RecordManager;
import com.qualatec.twOfflineSdk.sdk.TwOfflineSDKImpl;
import com.qualatec.twOfflineSdk.tools.LogUtils;

public class BaseProxy extends TwOfflineSDKImpl implements CertificationCallback {
    /**
     * Delegate for carrier billing; because every use checks it for null, a missing delegate turns
     * lifecycle events into no-ops and carrier requests into failure callbacks.
     */
    private TwOfflineSDKImpl carrierService;

    public void syncCarrierService() {
        LogUtils.i("没有运营商支付");
    }

    private void onDestroy() {
    }

    private void initAllCarrier(Application mApplication) {

    }

    public void onResume(Activity activity) {
        if (this.carrierService != null)
            this.carrierService.onResume(activity);
    }

    public void onPause(Activity activity) {
        if (this.carrierService != null)
            this.carrierService.onPause(activity);
    }

    public void onStop(Activity activity) {
        if (this.carrierService != null)
            this.carrierService.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        if (this.carrierService != null)
            this.carrierService.onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        if (this.carrierService != null)
            this.carrierService.onRestart(activity);
    }

    public void onStart(Activity activity) {
        if (this.carrierService != null)
            this.carrierService.onStart(activity);
    }

    public void onCreate(Activity activity) {
        if (this.carrierService != null)
            this.carrierService.onCreate(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.carrierService != null)
            this.carrierService.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        // A null intent is only logged; it is still handed to the delegate below.
        if (intent == null)
            LogUtils.e("Intent : onNewIntent intent =null");
        if (this.carrierService != null)
            this.carrierService.onNewIntent(intent);
    }

    public void carrierPay(PayWay payWay, String orderNum, Activity activity) {
        LogUtils.i("进行运营商支付");
        if (this.carrierService != null) {
            // The delegate is a separate TwOfflineSDKImpl with its own current goods and pay way,
            // so they are copied from this instance first; otherwise it would see whatever values
            // it held before.
            this.carrierService.setCurPayGood(getCurPayGood());
            this.carrierService.setCurPayWay(getCurPayWay());
            this.carrierService.carrierPay(payWay, orderNum, activity);
        } else {
            LogUtils.w("carrierService is null");
            // Both id arguments are the order number and the price comes from
            // payWay.getRealPrice(), so a null payWay throws NullPointerException here instead of
            // reporting failure.
            CallbackManager.onPayCallBack(1000, "支付失败", orderNum, orderNum, payWay.getRealPrice());
        }
    }

    public void channelPay(PayWay payWay, String orderNum, Activity activity) {
        // Reports code 9999 with a success message without contacting any payment service; both id
        // arguments are the order number.
        CallbackManager.onPayCallBack(9999, "支付成功", orderNum, orderNum, payWay.getRealPrice());
    }

    /**
     * Same immediate success report as channelPay.
     */
    public void channelOrder(PayWay payWay, String orderNum, Activity activity) {
        CallbackManager.onPayCallBack(9999, "支付成功", orderNum, orderNum, payWay.getRealPrice());
    }

    public void carrierOrder(PayWay payWay, String orderNum, Activity activity) {
        LogUtils.i("carrierOrder 进行运营商订购");
        if (this.carrierService != null) {
            this.carrierService.setCurPayGood(getCurPayGood());
            this.carrierService.setCurPayWay(getCurPayWay());
            this.carrierService.carrierOrder(payWay, orderNum, activity);
        } else {
            LogUtils.w("carrierService is null");
            CallbackManager.onPayCallBack(1000, "支付失败", orderNum, orderNum, payWay.getRealPrice());
        }
    }

    public void carrierQueryOrder(PayWay payWay, String orderNum, Activity activity) {
        LogUtils.i("carrierOrder 进行运营商订购查询");
        if (this.carrierService != null) {
            this.carrierService.setCurPayGood(getCurPayGood());
            this.carrierService.setCurPayWay(getCurPayWay());
            this.carrierService.carrierQueryOrder(payWay, orderNum, activity);
        } else {
            LogUtils.w("carrierService is null");
            CallbackManager.onPayCallBack(1000, "支付失败", orderNum, orderNum, payWay.getRealPrice());
        }
    }

    public void carrierCancelOrder(PayWay payWay, String orderNum, Activity activity) {
        // Logs a cancellation success and reports code 9999 with an order-succeeded message; the
        // delegate is not consulted.
        LogUtils.i("取消订购成功");
        CallbackManager.onPayCallBack(9999, "订购成功", orderNum, orderNum, payWay.getRealPrice());
    }

    public void channelQueryOrder(PayWay payWay, String orderNum, Activity activity) {
    }

    @Override
    public void init(Activity mActivity, String channelId) {
    }

    @Override
    public void launch(Application mApplication) {

    }


    /**
     * Only logs; the callback passed in is not called here.
     */
    public void openCertification(Activity mActivity, CertificationCallback certificationCallback) {
        LogUtils.i("Baseproxy openCertification ===");
    }

    public void openCommunity(Activity mActivity) {
    }

    @Override
    public void consume(String goodId, String orderNum, Activity mActivity) {
        // Unknown goods ids, or goods whose pay way list is null, are skipped after a warning, so
        // no record is written for them.
        Goods goods = QualatecPayConfig.getPayGood(goodId);
        if (goods == null || goods.getPayWayList() == null) {
            LogUtils.w("consume 没有配置支付方式");
            return;
        }
        // A new RecordManager is built on the given activity for each call; the record ties the
        // goods to orderNum.
        RecordManager recordManager = new RecordManager(mActivity);
        recordManager.addConsumeRecord(goods, orderNum);
    }

    @Override
    public void verifyFinished(boolean success, boolean exit) {
    }

    @Override
    public void initPush() {
        LogUtils.i("baseProxy initPush");
    }

    @Override
    public void showCertification(Activity activity, CertificationCallback certificationCallback, boolean isShowResult) {
        LogUtils.i("Baseproxy showCertification ===");
    }
}
