/*
 * Inflates a purchase panel and fills it from values given through chained setters: a list whose
 * size counts the chapters, a unit price, a balance, a mode and an auto-buy flag. updateView must
 * be called after the setters, because it reads them once to set the texts and to build click
 * handlers that hold the computed choice. Button clicks go to OnBuyListener; with no listener set
 * they do nothing.
 */
package com.prinelio.friendread.widget.comic;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qigou.reader.R;
import com.prinelio.friendread.utils.SpanUtils;

import java.util.List;

public class BuyComicPartView extends RelativeLayout {

    private TextView titleText;
    private TextView balanceText;
    private TextView buyButton;
    private TextView totalPriceText;
    /**
     * Only the size feeds the price; the list itself is handed to onBuyConfirm as it is.
     */
    private List<Integer> prices;
    private CheckBox autoBuyCheckBox;
    private boolean autoBuy;
    private TextView cancelButton;
    /**
     * 1 shows a login prompt, 2 a single-chapter purchase without cancel, and any other value a
     * multi-chapter purchase with cancel.
     */
    private int buyMode;
    private int unitPrice;
    private int balance;
    private OnBuyListener buyListener;

    public BuyComicPartView(@NonNull Context context) {
        super(context);
        initViews();
    }

    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy_comic_part, this, true);
        titleText = findViewById(R.id.buy_comic_part_title_tv);
        balanceText = findViewById(R.id.buy_comic_part_balance_tv);
        buyButton = findViewById(R.id.buy_comic_part_btn);
        totalPriceText = findViewById(R.id.buy_comic_part_total_price_tv);
        autoBuyCheckBox = findViewById(R.id.buy_comic_part_automatic_check_box);
        cancelButton = findViewById(R.id.buy_comic_part_cancel_btn);
    }

    public void updateView() {
        // Three entries at a unit price of 30 give a total of 90; prices must be non-null here.
        int total = prices.size() * unitPrice;
        totalPriceText.setText("价格：" + total + "漫画币");
        balanceText.setText("余额：" + balance + "漫画币");
        if (buyMode == 1) {
            autoBuyCheckBox.setVisibility(GONE);
            titleText.setText("购买本章");
            buyButton.setText("登录查看漫画币余额");
            buyButton.setOnClickListener(view -> {
                if (buyListener == null) return;
                buyListener.onLoginRequest();
            });
        } else {
            // Nothing in this class sets the check box back to VISIBLE, so once hidden it stays
            // hidden on later updateView calls and onAutoBuyConfirmed can no longer fire.
            if (this.autoBuy) {
                autoBuyCheckBox.setVisibility(GONE);
            } else {
                autoBuyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> autoBuy = isChecked);
            }
            if (2 == buyMode) {
                titleText.setText("购买本章");
                cancelButton.setVisibility(GONE);
            } else {
                titleText.setText(SpanUtils.buildColoredText(new String[]{"购买章节 ", prices.size() + "章"},
                        new int[]{Color.parseColor("#FF131313"), Color.parseColor("#00D9CD")}));
                cancelButton.setVisibility(VISIBLE);
                cancelButton.setOnClickListener(view -> {
                    if (buyListener != null) {
                        buyListener.cancel();
                    }
                });
            }
            // The affordability flag is fixed here and captured by the click handler: total 90
            // with balance 90 buys, balance 89 leads to recharge. A changed balance needs another
            // updateView.
            boolean buyMode = total <= balance;
            buyButton.setText(buyMode ? "确认购买" : "余额不足，去充值");
            buyButton.setOnClickListener(view -> {
                if (buyListener == null) return;
                if (buyMode) {
                    buyListener.onBuyConfirm(prices);
                } else {
                    buyListener.onRecharge();
                }
                // Auto-buy is reported after the buy or recharge callback, and only while the
                // check box is shown and checked.
                if (autoBuyCheckBox.getVisibility() == VISIBLE) {
                    if (autoBuy) {
                        if (buyListener != null) {
                            buyListener.onAutoBuyConfirmed();
                        }
                    }
                }
            });
        }
    }

    public BuyComicPartView setMode(int buyMode) {
        this.buyMode = buyMode;
        return this;
    }

    public BuyComicPartView setPrices(List<Integer> prices) {
        this.prices = prices;
        return this;
    }

    public BuyComicPartView setBalance(int balance) {
        this.balance = balance;
        return this;
    }

    public BuyComicPartView setAutoBuy(boolean autoBuy) {
        this.autoBuy = autoBuy;
        return this;
    }


    public BuyComicPartView setBuyListener(OnBuyListener buyListener) {
        this.buyListener = buyListener;
        return this;
    }


    public BuyComicPartView setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }


    public interface OnBuyListener {
        void onLoginRequest();

        void onBuyConfirm(List<Integer> prices);

        void onRecharge();

        void onAutoBuyConfirmed();

        void cancel();

    }
}
