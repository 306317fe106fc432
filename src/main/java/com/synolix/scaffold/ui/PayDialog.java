/*
 * Shows a confirmation dialog for buying one goods item, with its price as a whole number followed
 * by a unit label. Cancel reports code 0 to the caller's callback. Confirm calls
 * OcLiveApi.easyBuyGoods2, then reports 1 with the order id on success or 2 with the error message
 * on failure; every outcome dismisses the dialog. The dialog's display and each payment result are
 * sent to ReportUtil along with the place it was opened from.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.EasyBuyGoodsRsp;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class PayDialog extends FragmentDialog {

    /**
     * The first value is 0 for cancel, 1 for paid and 2 for failed; the string is empty, the order
     * id, or the error message.
     */
    private ACallbackPQ<Integer, String> callback;
    private long goodsId;
    private double price;

    @BindView(R.id.carrot_num)
    TextView carrotNumTv;

    /**
     * place is kept for the analytics reports; its field is declared at the end of the class.
     */
    public PayDialog(long goodsId, double price, String place, ACallbackPQ<Integer, String> callback) {
        this.callback = callback;
        this.goodsId = goodsId;
        this.price = price;
        this.place = place;
    }


    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pay_dialog;
    }

    @OnClick({R.id.cancel, R.id.sure})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                callback.call(0, "");
                dismiss();
                break;
            case R.id.sure:
                /* 调用支付接口 */
                RxThreadUtil.autoDispose(OcLiveApi.easyBuyGoods2(goodsId), this)
                        .subscribe(new ArkObserver<EasyBuyGoodsRsp>() {
                            @Override
                            public void handleError(int errCode, String message) {
                                // The parent handler runs first, then the caller learns of the
                                // failure. After that, the same payment event as on success is
                                // reported, reading goodsId and place from the fields.
                                super.handleError(errCode, message);
                                callback.call(2, message);
                                dismiss();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("goodsid", String.valueOf(goodsId));
                                map.put("place", place);
                                ReportUtil.reportEventWithProps("usr/click/pay/template",
                                        "点击/选择模板/付费提示窗/支付", map);

                            }

                            @Override
                            public void onSuccess(@NotNull EasyBuyGoodsRsp rsp) {
                                // Listeners on the bus receive GOODS_UNLOCKED with the goods id
                                // before the caller's callback runs.
                                BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.GOODS_UNLOCKED, goodsId));
                                Kits.ToastUtil.show("解锁成功！\n您的所有OC都可以使用此模板来制作照片");
                                callback.call(1, rsp.getOrderId());
                                dismiss();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("goodsid", String.valueOf(goodsId));
                                map.put("place", place);
                                ReportUtil.reportEventWithProps("usr/click/pay/template",
                                        "点击/选择模板/付费提示窗/支付", map);
                            }
                        });

                break;
        }
    }

    @Override
    public void showDialogCenter(FragmentActivity activity) {
        super.showDialogCenter(activity);
        ReportUtil.reportEventWithParam("sys/pageshow/pay/template",
                "展现/选择模板/付费提示窗", "place", place);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // The cast truncates, so a price of 9.9 shows as 9. carrotNumTv must already be bound when
        // this callback runs, or the call throws.
        carrotNumTv.setText((int) price + " 胡萝卜币");
    }

    private String place;
}
