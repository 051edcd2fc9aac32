/*
 * Shows the user's gold balance and a list of gold-to-cash exchange options, and asks for
 * confirmation before exchanging through GoldWithDrawPresenter. The presenter calls initRegular
 * with a CashConfig to build one clickable row per ratio. A click checks the balance in checkGold,
 * then showPrompt stores the chosen gold and cash in fields that the confirm dialog's positive
 * button later passes to exchange. updatedGold subtracts an exchanged amount from the displayed
 * score, which starts from the intent's score extra, while the account and its type from the
 * intent only label the confirmation message.
 */
package com.quareto.sociax.t4.android.gift;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quareto.sociax.modle.CashConfig;
import com.quareto.sociax.modle.CashToRatio;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.presenter.GoldWithDrawPresenter;
import com.quareto.sociax.t4.android.view.GoldWithDrawView;
import com.quareto.sociax.t4.component.ExchangeItemView;
import com.quareto.sociax.t4.unit.UiUtils;

import java.util.List;

import me.sybebex.www.R;

public class GoldWithDrawActivity extends AppCompatActivity implements GoldWithDrawView {

    private ProgressDialog mProgressDialog;
    private GoldWithDrawPresenter mPresenter;
    private CashConfig mCashConfig;
    /**
     * Gold and cash of the ratio last chosen in showPrompt; read when the confirm dialog's
     * positive button is pressed.
     */
    private String mExchangeGold;
    private String mExchangeAmount;
    private AlertDialog mDialog;
    @Nullable
    @BindView(R.id.ll_star_exchange_regular)
    LinearLayout mRegularLL;
    @Nullable
    @BindView(R.id.tv_gold_exchange_description)
    TextView mDescriptionTV;
    @Nullable
    @BindView(R.id.tv_gold_exchange_count)
    TextView mGoldTV;
    private String mMyScore;
    /**
     * Intent extra keys: the score as a string, the account text, and the account type, which is
     * compared with BindAccountActivity.ACCOUNT_ALIPAY.
     */
    public static final String BUNDLE_SCORE = "myScore";
    public static final String BUNDLE_ACCOUNT = "account";
    public static final String BUNDLE_ACCOUNT_TYPE = "account_type";
    private String mAccount;
    private int mAccountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_with_draw);
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        // The dialogs are built before the presenter exists; the confirm button reads mPresenter
        // only when it is clicked.
        initDialog();
        mPresenter = new GoldWithDrawPresenter(this);
        mAccount = getIntent().getStringExtra(BUNDLE_ACCOUNT);
        mAccountType = getIntent().getIntExtra(BUNDLE_ACCOUNT_TYPE, 0);
        mMyScore = getIntent().getStringExtra(BUNDLE_SCORE);
        // Subtracting "0" only displays the starting score; for example, the extra "500" shows
        // 500.
        updatedGold("0");
    }

    @Override
    public void initRegular(CashConfig cashConfig) {
        // A null config leaves the screen unchanged, and a null ratio list adds no rows; rows are
        // appended, so a second call adds a second set.
        if (cashConfig != null) {
            mCashConfig = cashConfig;
            mDescriptionTV.setText(getString(R.string.str_gold_amount_useable));
            List<CashToRatio> list = mCashConfig.getCash_exchange_ratio_list();
            int count = list == null ? 0 : list.size();
            for (int i = 0; i < count; i++) {
                final CashToRatio ratio = mCashConfig.getCash_exchange_ratio_list().get(i);
                ExchangeItemView itemView = new ExchangeItemView(UiUtils.getContext());
                mRegularLL.addView(itemView);
                itemView.setIcon1(R.drawable.ic_me_goldcoins);
                itemView.setIcon2Visible(false);
                // For example, gold "100" and cash "10" give the title "x100" and the subtitle "¥
                // 10.00".
                itemView.setTitle("x" + ratio.getGold());
                itemView.setSubtitle("¥ " + ratio.getCash() + ".00");
                // The last row gets no divider.
                if (i == (count - 1)) {
                    itemView.cleanDivider(true);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkGold(ratio);
                    }
                });
            }
        }
    }

    private void initDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.str_with_drawing));
        mProgressDialog.setCanceledOnTouchOutside(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.exchange(mExchangeGold, mExchangeAmount);
            }
        });
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Compares the score from Quareto.getMy() with the ratio's gold: a score of 120 against a need
     * of 100 goes on to the prompt, and 80 shows a shortage toast; any parse failure or other
     * exception ends silently with no prompt.
     */
    private void checkGold(CashToRatio ratio) {
        try {
            int gold = Integer.valueOf(Quareto.getMy().getUserCredit().getScore_value());
            int need = Integer.valueOf(ratio.getGold());
            if (gold < need) {
                showMessage("您的悦享币数量不足~");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        showPrompt(ratio);
    }

    public void showPrompt(CashToRatio cashToRatio) {
        // Saved for the positive button, which sends these values to exchange.
        mExchangeGold = cashToRatio.getGold();
        mExchangeAmount = cashToRatio.getCash();
        mDialog.setTitle(getString(R.string.str_is_top_up));
        mDialog.setMessage(String.format(UiUtils.getString(R.string.str_gold_with_draw_detail),
                cashToRatio.getGold(), cashToRatio.getCash(), (mAccountType==BindAccountActivity.ACCOUNT_ALIPAY?"支付宝"+mAccount+"账号":("微信"+mAccount+"账号"))));
        mDialog.show();
    }

    @Override
    public void updatedGold(String goldAmount) {
        // For example, mMyScore "500" and goldAmount "100" give "400"; if either value fails to
        // parse, mMyScore keeps its old value and is still displayed.
        try {
            mMyScore = (Integer.valueOf(mMyScore) - Integer.valueOf(goldAmount)) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        mGoldTV.setText(mMyScore);
    }

    @Nullable
    @OnClick(R.id.tv_title_left)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
