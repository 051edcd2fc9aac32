/*
 * Collects a name, a sex, a phone number and an optional note, and enrolls the user in the event
 * whose id comes in the required "eid" extra. Tapping the sex field opens a two-item bottom list
 * that sets the sex field, and tapping the apply button runs checkApply. checkApply validates the
 * inputs in a fixed order, stores them in fields and only then calls doApply. doApply sends the
 * enrollment through the application's event API, shows a loading dialog while waiting, and on a
 * true result sets RESULT_APPLY_OK and closes.
 */
package com.quareto.sociax.t4.android.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.unit.SociaxUIUtils;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class EventApplyActivity extends QuaretoAbscractActivity implements View.OnClickListener{
	/**
	 * Set only when the server answers true, so the caller can check for this code in
	 * onActivityResult to know the enrollment went through.
	 */
	public static final int RESULT_APPLY_OK=101;
	private TextView tvSex;
	private EditText etName;
	private EditText etPhone;
	private EditText etBeizhu;
	private TextView btnDoApply;
	/**
	 * The value -1 means no choice has been made yet and blocks submission in checkApply.
	 * selectSex stores 1 for the first list item and 0 for the second.
	 */
	private int sex=-1;
	private String eid;//活动id
    /**
     * The name, phone and note fields are written by checkApply just before doApply reads them, so
     * doApply must not be called on its own.
     */
    private String name;//姓名
    private String phone;//联系方式
    private String  note;//备注
    private SmallDialog mLoading;
    @Override
	public String getTitleCenter() {
		return "报名活动";
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_apply);
		// The intent is read first so that a missing id fails before any views are built.
		// findViews must run before initListener, which attaches listeners to the views it finds.
		initIntentData();
		findViews();
		initListener();
		
	}
	private void initListener() {
		tvSex.setOnClickListener(this);
		btnDoApply.setOnClickListener(this);
		
	}
	private void findViews() {
		btnDoApply=(TextView) findViewById(R.id.btn_do_apply);
		etBeizhu=(EditText) findViewById(R.id.et_apply_beizhu);
		etPhone=(EditText) findViewById(R.id.et_apply_phone);
		tvSex=(TextView) findViewById(R.id.tv_apply_sex);
		etName=(EditText)findViewById(R.id.et_apply_name);
		mLoading = new SmallDialog(this, "操作中...");
		
	}
	private void initIntentData() {
		// A missing "eid" extra throws AssertionError and crashes the launch, so callers must
		// always supply the event id as a string extra.
		if(!getIntent().hasExtra("eid")){
			throw new AssertionError("there need a eid at EventApplyActivity");
		}
		eid=getIntent().getStringExtra("eid");
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_event_apply;
	}
	@Override
	protected CustomTitle setCustomTitle() {
		return new LeftAndRightTitle(R.drawable.img_back,this);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_apply_sex:
			selectSex();
			break;
			
		case R.id.btn_do_apply:
			checkApply();
			
			break;
		}
		
	}
	/**
	 * Checks stop at the first failure, which shows a toast: empty name, then sex not chosen, then
	 * empty phone, then a phone that SociaxUIUtils.isPhone rejects. For example, a name of "A"
	 * with no sex chosen shows the sex prompt, and the phone is never read. The note may be empty.
	 */
	private void checkApply() {
		name=etName.getText().toString().trim();
		if(TextUtils.isEmpty(name)){
			ToastUtils.showToast("姓名不能为空");
			
		}else if (sex==-1) {
			ToastUtils.showToast("请选择性别");
		}else {
			phone=etPhone.getText().toString().trim();
			if(TextUtils.isEmpty(phone)){
				ToastUtils.showToast("请输入联系方式");
			}else if(!SociaxUIUtils.isPhone(phone)){
				Toast.makeText(this, "请填写正确的联系电话", Toast.LENGTH_SHORT).show();
			
			}else {
				note=etBeizhu.getText().toString().trim();
				doApply();
			}
				
		}
		
	}

	
	
	
	
	 /**
     * 底部弹窗选择性别
     */
    public void selectSex() {
        final PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(this);
        builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Position 0 maps to sex 1, and every other position maps to 0. This depends on the
               // order of the datas list built below.
               if (position==0) {
            	   sex=1;
            	   tvSex.setText("男");
            	   tvSex.setTextColor(getResources().getColor(R.color.black));
				
			}else {
				sex=0;
				tvSex.setText("女");
				tvSex.setTextColor(getResources().getColor(R.color.black));
			}
            }
        });

        List<String> datas = new ArrayList<>();
        datas.add("男");
        datas.add("女");
        builder.create(datas);
    }
	private void doApply() {
		mLoading.show();
		Quareto application=(Quareto) getApplicationContext();
		// The arguments go in the order id, name, sex, 1, phone, note, using the values checkApply
		// just stored.
		application.getApiEvent().enrollment(eid, name, sex, 1, phone, note, new ApiHttpClient.HttpResponseListener() {
		
			@Override
			public void onSuccess(Object data) {
				// data is cast to Boolean. Both branches dismiss the loading dialog, and only true
				// ends the screen with a result.
				if ((Boolean) data) {
					mLoading.dismiss();
					setResult(RESULT_APPLY_OK);
					finish();
				} else {
					mLoading.dismiss();
					ToastUtils.showToast("报名失败");
				}
			}
			
			@Override
			public void onError(Object errorMsg) {
				mLoading.dismiss();
				// errorMsg is cast to String, so the API must report errors as strings.
				ToastUtils.showToast((String)errorMsg);
				
			}
		});
		
	}
}
