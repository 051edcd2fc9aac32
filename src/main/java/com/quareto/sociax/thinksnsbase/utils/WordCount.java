/*
 * Counts an EditText's text against a limit, where a single-byte GBK character weighs half and a
 * double-byte one weighs one. On each edit afterTextChanged first notifies the TextChangeListener,
 * then computes the count and shows the remaining amount in an optional TextView, in red at ten or
 * below. When over-limit input is disallowed, it deletes the character just typed and restores the
 * text and cursor. isValid holds the last outcome for inputValid, and limit pre-fills the field
 * and the counter.
 */
package com.quareto.sociax.thinksnsbase.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;

/**
 * 内容字数限制监听器
 *
 */
public class WordCount implements TextWatcher {
    private static final String TAG = "WordCount";

    /**
     * textChange gets every edit before it is counted; textOverCount fires only when the count
     * goes past the limit.
     */
    public interface TextChangeListener {
        void textChange(Editable editable);
        void textOverCount(int count);
    }

    private Context context;
    private EditText editText;
    private TextView overWordCount;

    private int selectionStart;
    private int selectionEnd;

    private CharSequence text;
    private InputFilter mInputFilter;   // GBK 不可用时使用的长度过滤器
    private boolean isValid = true;     // 输入文字是否合法（小于文字的限制数量）

    /**
     * The default, MAX_COUNT, changes only through the first constructor.
     */
    private int mWordCount = MAX_COUNT; // 允许输入的最大文字限制
    private boolean canInputOverCount = true;   //　超出限制数量是否可以继续输入
    private TextChangeListener mTextChangeListener;
    private String tran;

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.mTextChangeListener = textChangeListener;
    }


    public int getMaxCount() {
        return mWordCount;
    }

    /**
     *
     * @param editText
     * @param maxCount  允许输入的最大文字数量
     * @param canInputOverCount  超出限制数量是否可以继续输入
     */
    public WordCount(EditText editText,int maxCount,boolean canInputOverCount){
        // Leaves overWordCount null, so no counter is shown and isValid never turns false.
        this.editText=editText;
        this.canInputOverCount=canInputOverCount;
        this.mWordCount=maxCount;
    }
    public WordCount(EditText editText,TextView overWordCount){
        // Uses the default limit and lets input run past it, so only the counter and the listener
        // react to overflow.
        this.overWordCount=overWordCount;
        this.editText=editText;
    }

    public WordCount(EditText editText, TextView overWordCount, String tranText){
        // Pre-fills the field through limit, which needs both editText and tranText to be
        // non-null.
        this.overWordCount=overWordCount;
        this.editText=editText;
        this.tran = tranText;
        limit(tranText);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(mTextChangeListener != null){
            mTextChangeListener.textChange(editable);
        }

        int count = 0;
        try {
            // GBK stores ASCII in one byte and Chinese characters in two; halving and rounding up
            // gives the count, so "ab中" is 4 bytes and counts 2, and "abc" is 3 bytes and also
            // counts 2.
            count = editable.toString().getBytes("GBK").length;
            if( count%2 == 0 ){
                count = count/2;
            }else{
                count = count/2 + 1;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            // GBK 不可用时，改用按字符数限制的过滤器
            if(editText != null && mInputFilter == null) {
                // The null check installs the filter only once; count stays 0 on this path, so the
                // over-limit branch below never runs.
                mInputFilter = new InputFilter.LengthFilter(mWordCount);
                editText.setFilters(new InputFilter[]{mInputFilter});
            }


        }
        // With limit 140, a count of 135 gives 5, shown in red, and a count of 150 gives -10.
        int number =  mWordCount- count;

        // editText must be non-null from here on.
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();

        // 动态显示剩余字数，如果剩余字数超过10个，按普通文本显示，否则用红色字体显示
        if(overWordCount!=null){
            if (number <= 10) {
                String num = "<font color='red'>" + number + "</font>";
                overWordCount.setText(Html.fromHtml(num));
                // A negative remainder returns before the trimming below and before isValid is
                // reset.
                if(number<0) {
                    isValid = false;
                    return;
                }
            } else {
                overWordCount.setText(""+number);
            }
        }

        if(count != 0) {
            if (count > mWordCount) {
                if(!canInputOverCount && editText != null){
                    // Drops the character before the cursor together with any selection. With the
                    // cursor at the start, as after setText, the last character goes.
                    if (selectionStart <= 0) selectionStart = selectionEnd = editable.length();
                    // With no selection and the cursor at 141 in a 141-character text, this
                    // deletes the range 140 to 141, the character just typed.
                    editable.delete(selectionStart-1, selectionEnd);
                    // With the cursor at 0 it moves to the end, and it is clamped to the new
                    // length.
                    int cursor= selectionStart;
                    if(selectionStart==0){
                        cursor= editable.length();
                    }
                    if(cursor > editable.length()) {
                        cursor = editable.length();
                    }

                    // setText replaces the content, so the cursor is set again on the next line.
                    editText.setText(editable);
                    editText.setSelection(cursor);
                }

                if (mTextChangeListener != null) {
                    // Reports the limit in force, mWordCount.
                    mTextChangeListener.textOverCount(mWordCount);
                }
            }
        }

        // Reached on every path except the negative-remainder return, so validity comes back as
        // soon as the text fits.
        isValid = true;
    }

    public static final int MAX_COUNT = 140;

    /**
     * Counts tran in Java characters, not the GBK half-count of afterTextChanged, then fills the
     * field and puts the cursor at its end.
     */
    public void limit(String tran) {
        int number =  mWordCount - tran.length();
        if(overWordCount!=null){
            if (number <= 10) {
                String num = "<font color='red'>" + number + "</font>";
                overWordCount.setText(Html.fromHtml(num));
            } else {
                overWordCount.setText(""+number);
            }
        }
        editText.setText(tran);
        editText.setSelection(tran.length());
    }

    /**
     * False only after an update that ended with a negative remainder while a counter view was
     * set.
     */
    public boolean inputValid() {
         return isValid;
    }
}
