/*
 * Lets the user bind or unbind a payment account of one of two kinds, ACCOUNT_ALIPAY or
 * ACCOUNT_WEICHAT, and hands the work to a BindAccountPresenter. Tapping an account row fills a
 * shared input popup with that kind's title and hint. Confirming that popup sends the typed
 * account and mCurrentAccount to bindWallet. Tapping a visible unbind button opens a second,
 * password-masked popup whose confirm calls unbindWallet. mCurrentAccount is the state that links
 * each click to the later popup confirmation, so it is set before either popup is shown, while the
 * bound flags start from intent extras and decide which unbind buttons are visible.
 */
package com.quareto.sociax.t4.android.gift;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.popupwindow.CustomPopupWindow;
import com.quareto.sociax.t4.android.presenter.BindAccountPresenter;
import com.quareto.sociax.t4.android.view.BindAccountView;
import com.quareto.sociax.t4.unit.CharactorHandler;
import com.quareto.sociax.t4.unit.UiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import me.sybebex.www.R;

/**
 * Acts as the BindAccountView the presenter calls back for loading, toasts, bound flags and
 * finishing the screen.
 */
public class BindAccountActivity extends QuaretoAbscractActivity implements BindAccountView {

    private CustomPopupWindow mPopupWindow;
    private View mContentView;

    /**
     * Account kind codes kept in mCurrentAccount and passed to the presenter; GoldWithDrawActivity
     * also compares its account type with ACCOUNT_ALIPAY to choose its label.
     */
    public static final int ACCOUNT_ALIPAY = 1;
    public static final int ACCOUNT_WEICHAT = 2;
    private BindAccountPresenter mPresenter;
    /**
     * Whether each account is bound; read from the "alipay" and "weichat" extras with a default of
     * false, and overwritten through the setters below.
     */
    private boolean isAlipayBind;
    private boolean isWeiChatBind;
    private CustomPopupWindow mUnbindPop;
    private View mUnbindContentView;
    /**
     * Account kind the next popup confirmation applies to; every row or unbind button click sets
     * it before a popup is shown.
     */
    private int mCurrentAccount;
    private ProgressDialog mLoadingDialog;

    @Nullable
    @BindView(R.id.bt_bind_account_alipay)Button mAlipayBT;
    @Nullable
    @BindView(R.id.bt_bind_account_wechat)Button mWeChatBT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateNoTitle(savedInstanceState);
        initData();
    }

    /**
     * setBindStatus runs with the flags from the extras, so the unbind buttons match the starting
     * state before any click.
     */
    protected void initData() {
        mPresenter = new BindAccountPresenter(this);
        isAlipayBind = getIntent().getBooleanExtra("alipay",false);
        isWeiChatBind = getIntent().getBooleanExtra("weichat",false);
        setBindStatus();
        initDialog();
    }

    @Override
    public void setBindStatus() {
        mAlipayBT.setVisibility(isAlipayBind?View.VISIBLE:View.GONE);
        mWeChatBT.setVisibility(isWeiChatBind?View.VISIBLE:View.GONE);
    }

    @Override
    public void setLoadingMessage(String message) {
        mLoadingDialog.setMessage(message);
    }

    @Override
    public void setWeiChatBindStatus(boolean isBind) {
        this.isWeiChatBind = isBind;
    }

    @Override
    public void setAlipayBindStatus(boolean isBind) {
        this.isAlipayBind = isBind;
    }

    /**
     * Builds the loading dialog and both popups once; the two popups inflate the same layout and
     * differ in hint, input masking and what their confirm button does.
     */
    private void initDialog() {
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setMessage(getString(R.string.str_binding));
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // init bind account popup window
        mPopupWindow = CustomPopupWindow.newInstance(LayoutInflater.from(this).inflate(
                R.layout.popup_top_up, null), null, new CustomPopupWindow.CustomPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {
                // Kept so convert can retitle this popup later; until this callback runs,
                // mContentView is null and convert does nothing.
                mContentView = contentView;
                final EditText editText = (EditText) UiUtils.findViewByName(contentView, "et_top_up_edit");
                // Rejects emoji in the account field.
                editText.setFilters(new InputFilter[]{CharactorHandler.emojiFilter});
                final AutoLinearLayout layout = (AutoLinearLayout) UiUtils.findViewByName(contentView, "ll_top_up_edit");
                // A tap anywhere in the field's container moves focus to the edit text.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.requestFocus();
                    }
                });

                // A tap on the root content view closes the popup.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });

                // popup window cancel button
                Button cancelBT = (Button) UiUtils.findViewByName(contentView, "bt_top_up_cancel");
                cancelBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });

                // popup window confirm button
                Button confirmBT = (Button) UiUtils.findViewByName(contentView, "bt_top_up_confirm");
                confirmBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before validation, so an empty entry closes it and
                        // shows only a toast.
                        mPopupWindow.dismiss();
                        bindAccount(editText);
                    }
                });
            }
        }, false);
        // Focusable with INPUT_METHOD_NEEDED lets the edit text raise the soft keyboard, and
        // ADJUST_RESIZE resizes the window for it; the unbind popup is not given these settings.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // init unbind popup window
        mUnbindPop = CustomPopupWindow.newInstance(LayoutInflater.from(this).inflate(
                R.layout.popup_top_up, null), null, new CustomPopupWindow.CustomPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {
                mUnbindContentView = contentView;
                final EditText editText = (EditText) UiUtils.findViewByName(contentView, "et_top_up_edit");
                editText.setFilters(new InputFilter[]{CharactorHandler.emojiFilter});
                // Masks the input, because this popup asks for the login password.
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                final AutoLinearLayout layout = (AutoLinearLayout) UiUtils.findViewByName(contentView, "ll_top_up_edit");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editText.requestFocus();
                    }
                });

                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUnbindPop.dismiss();
                    }
                });

                // The hint is fixed here, whereas convert sets the bind popup's hint for each
                // account.
                editText.setHint("请输入登陆密码");

                // popup window cancel button
                Button cancelBT = (Button) UiUtils.findViewByName(contentView, "bt_top_up_cancel");
                cancelBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUnbindPop.dismiss();
                    }
                });

                // popup window confirm button
                Button confirmBT = (Button) UiUtils.findViewByName(contentView, "bt_top_up_confirm");
                confirmBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes first, then unbindAccount acts on the mCurrentAccount chosen by
                        // the button that opened this popup.
                        mUnbindPop.dismiss();
                        unbindAccount();
                    }
                });
            }
        }, false);
    }

    @Override
    public String getTitleCenter() {
        return null;
    }

    @Nullable
    @OnClick({R.id.tv_title_left,R.id.uv_bind_zhifubao,R.id.bt_bind_account_alipay,R.id.uv_bind_weixin,R.id.bt_bind_account_wechat})
    public void onClick(View view) {
        // Title-left finishes the screen, the account rows start binding, and the visible unbind
        // buttons start unbinding.
        switch (view.getId()) {
            case R.id.tv_title_left:
                killMyself();
                break;
            case R.id.uv_bind_zhifubao:
                bindAlipay();
                break;
            case R.id.uv_bind_weixin:
                bindWeichat();
                break;
            case R.id.bt_bind_account_alipay:
                // mCurrentAccount must be set before the password popup, whose confirm passes it
                // to the presenter.
                mCurrentAccount = ACCOUNT_ALIPAY;
                unbindConvert();
                mUnbindPop.show();
                break;
            case R.id.bt_bind_account_wechat:
                mCurrentAccount = ACCOUNT_WEICHAT;
                unbindConvert();
                mUnbindPop.show();
                break;
        }
    }

    private void unbindConvert() {

    }

    private void unbindAccount() {
        // Only the account kind is passed to the presenter.
        mPresenter.unbindWallet(mCurrentAccount);
    }

    /**
     * Because mCurrentAccount was just set to ALIPAY, the condition reduces to isAlipayBind: an
     * account that is already bound finishes the screen instead of opening the bind popup.
     */
    private void bindAlipay() {
        mCurrentAccount = ACCOUNT_ALIPAY;
        convert();
        if (mCurrentAccount == ACCOUNT_ALIPAY && isAlipayBind
                || mCurrentAccount == ACCOUNT_WEICHAT && isWeiChatBind) {
            killMyself();
        } else {
            mPopupWindow.show();
        }
    }

    /**
     * Same steps as bindAlipay for WeChat; here the check reduces to isWeiChatBind.
     */
    private void bindWeichat() {
        mCurrentAccount = ACCOUNT_WEICHAT;
        convert();
        if (mCurrentAccount == ACCOUNT_ALIPAY && isAlipayBind
                || mCurrentAccount == ACCOUNT_WEICHAT && isWeiChatBind) {
            killMyself();
        } else {
            mPopupWindow.show();
        }
    }

    /**
     * Retitles the shared bind popup, sets its hint for mCurrentAccount and focuses its field; any
     * value other than ACCOUNT_ALIPAY gets the WeChat text.
     */
    private void convert() {
        if (mContentView != null){
            EditText editText = (EditText) UiUtils.findViewByName(mContentView, "et_top_up_edit");
            editText.requestFocus();
            TextView titleTV = (TextView) UiUtils.findViewByName(mContentView, "tv_top_up_title");
            titleTV.setText(mCurrentAccount==ACCOUNT_ALIPAY?"支付宝账号绑定":"微信账号绑定");
            editText.setHint(mCurrentAccount==ACCOUNT_ALIPAY?"请输入支付宝账号":"请输入微信账号");
        }
    }

    /**
     * Input of only spaces, such as "  ", is rejected with a toast, but accepted input is sent
     * untrimmed, so "abc " reaches bindWallet with its trailing space.
     */
    private void bindAccount(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showMessage("账户不能为空~");
        } else{
            mPresenter.bindWallet(editText.getText().toString(), mCurrentAccount);
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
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

    @Override
    public void onBackPressed() {
        killMyself();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }
}
