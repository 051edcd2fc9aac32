/*
 * Lets the user enter a link for an ad picture and returns it to the activity that started this
 * one. The intent supplies the title, the picture's file path and any link already chosen, and
 * onCreate reads these before building the screen. The picture is scaled into a preview box of
 * fixed ratio, and the right title button turns blue once a link is present. Pressing that button
 * checks the text with isUrl before returning it under "ad_url" with RESULT_OK, while the left
 * button closes without a result.
 */
package com.quareto.sociax.t4.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.unit.UnitSociax;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.sybebex.www.R;

public class ActivityAddAdUrl extends QuaretoAbscractActivity {

    private ImageView mAdImg;
    private EditText mAdUrl;
    private String mCenter;
    private String mImgPath;
    private TextView mRight;
    private String mUrl;

    @Override
    public String getTitleCenter() {
        return mCenter ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ad_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so mCenter is already set if the base setup asks
        // getTitleCenter for the title.
        initIntentData();
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initIntentData(){
        mCenter = getIntent().getStringExtra("center_title");
        mImgPath = getIntent().getStringExtra("img_path");
        mUrl = getIntent().getStringExtra("ad_url");
    }

    private void initView() {
        mRight = (TextView) getRightView() ;
        // The button starts blue only for a non-empty saved link and gray otherwise.
        if (mUrl != null&&!mUrl.equals("")) mRight.setTextColor(getResources().getColor(R.color.blue));
        else mRight.setTextColor(getResources().getColor(R.color.gray));

        mAdImg = (ImageView) findViewById(R.id.iv_ad_img);
        mAdUrl = (EditText) findViewById(R.id.et_ad_url);

        if (mUrl!=null)mAdUrl.setText(mUrl);
        else mAdUrl.setText("http://");

        mAdUrl.setSelection(mAdUrl.getText().toString().length());
        mAdImg.setImageBitmap(createBitmap());
        mAdUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only ever turns the button blue, so clearing the field does not make it
                // gray again.
                if (s.toString().length()>0){
                    mRight.setTextColor(getResources().getColor(R.color.blue));
                }
            }
        });
    }

    private Bitmap createBitmap(){
        Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);
        // A missing or unreadable picture leaves the preview empty.
        if (bitmap == null) return null;
        // The preview is the window width less 20dp, with height in a 700:526 ratio; for example,
        // w=700 gives h=526.
        int w = UnitSociax.getWindowWidth(this) - UnitSociax.dip2px(this, 20);
        int h = (int) (w * 1f / 700 * 526);
        int bW = bitmap.getWidth();
        mAdImg.setLayoutParams(new LinearLayout.LayoutParams(w,h));
        int bH = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // This scales by the larger of h/bH and w/bW so the bitmap covers the whole box. For
        // example, a 1400x526 bitmap in a 700x526 box gives 2 > 1, so it scales by h/bH = 1 and
        // stays 1400x526, with its height filling the box.
        if (bW*1f/w>bH*1f/h)
            matrix.postScale(h*1f/bH,h*1f/bH);
        else
            matrix.postScale(w*1f/bW,w*1f/bW);
        return Bitmap.createBitmap(bitmap,0,0,bW,bH,matrix,true);
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(this,R.drawable.img_back,"完成");
    }

    @Override
    public View.OnClickListener getRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isUrl = isUrl(mAdUrl.getText().toString());
                // Valid non-empty text is returned, while invalid non-empty text and empty text
                // each get their own toast and the screen stays open.
                if (mAdUrl.getText().toString().length()>0&&isUrl){
                    Intent intent = new Intent();
                    intent.putExtra("ad_url",mAdUrl.getText().toString());
                    // The caller reads the link from "ad_url".
                    ActivityAddAdUrl.this.setResult(RESULT_OK,intent);
                    ActivityAddAdUrl.this.finish();
                }else if (!isUrl&&mAdUrl.getText().toString().length()>0){
                    Toast.makeText(v.getContext(),"请填写正确的广告链接地址",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(v.getContext(),"请填写广告链接地址",Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    //判断是否符合URL规则
    public static boolean isUrl(String url){
        List<String> pieces = new ArrayList<>();
        String PATTERN_URL = "(((http|https|Http|Https)://|www.|Www.|WWW.)*(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\." +
                "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%#_\\./-~-]*)?)";
        Pattern pattern = Pattern.compile(PATTERN_URL);
        Matcher matcher = pattern.matcher(url);
        int start = 0;
        // Splits url into the text before each match, followed by the match itself.
        while (matcher.find()){
            pieces.add(url.substring(start,matcher.start()));
            pieces.add(matcher.group());
            start = matcher.end();
        }
        return pieces.size()==2&&pieces.get(0).equals("")&&start==url.length();
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED.
                finish();
            }
        };
    }
}
