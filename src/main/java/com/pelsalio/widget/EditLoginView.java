/*
 * Builds a login input row with an icon, a text field and an optional send-code button that counts
 * down. Layout attributes set the type, icon, hint, input type, maximum length and countdown
 * length through the public setters. Text changes and code-button taps go to one OnEditListener.
 * The host must call codeCountDown itself after a tap, and clear or setCodeNormal to stop the
 * timer.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalio.util.KeyboardUtils;
import com.brasalia.moyuchat.R;

import java.util.Locale;

/**
 * Description: 登录界面的输入框（带上发送验证码功能和不带发送验证码功能）
 **/

public class EditLoginView extends LinearLayout {

    /**
     * setType shows the code button only for TYPE_EDIT_WITH_CODE; any other value hides it.
     */
    public static final int TYPE_EDIT_WITHOUT_CODE = 0;
    public static final int TYPE_EDIT_WITH_CODE = 1;

    public static final int DEFAULT_EDIT_INPUT_MAX_LENGTH = 11;
    /**
     * The countdown length is in seconds and the tick is in milliseconds.
     */
    public static final int DEFAULT_COED_COUNT_DOWN_LENGTH = 60;
    public static final int DEFAULT_COED_COUNT_DOWN_ITEM = 1000;

    /**
     * Countdown length in seconds; it is assigned only when layout attributes are present.
     */
    private int countTimeLength;

    private ImageView mImgIcon;
    private EditText mEditContent;
    private TextView mTvCode;
    private View mViewCodeDivide;

    private OnEditListener mListener;

    /**
     * At most one timer is live, because codeCountDown, setCodeNormal and clear all cancel it and
     * drop the reference.
     */
    private CountDownTimer timer;

    public EditLoginView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initialize runs exactly
        // once.
        this(context, null);
    }

    public EditLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        View layoutRoot = LayoutInflater.from(context).inflate(R.layout.widget_edit_login, this, true);
        mImgIcon = layoutRoot.findViewById(R.id.img_edit_icon);
        mEditContent = layoutRoot.findViewById(R.id.edit_content);
        mViewCodeDivide = layoutRoot.findViewById(R.id.view_edit_code_divide);
        mTvCode = layoutRoot.findViewById(R.id.tv_edit_code);

        // When attrs is null no attribute is read, and the row keeps whatever the inflated layout
        // defines.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    com.wellanix.quickdevframework.R.styleable.EditLoginView);

            // indices within the EditLoginView styleable
            int type = ta.getInt(5, 0);
            int resIcon = ta.getResourceId(3, 0);
            String hint = ta.getString(2);
            int inputMax = ta.getInt(4, DEFAULT_EDIT_INPUT_MAX_LENGTH);
            // The field's current input type is the default, so a missing attribute keeps the
            // layout's value.
            int inputType = ta.getInt(0, mEditContent.getInputType());
            countTimeLength = ta.getInt(1, DEFAULT_COED_COUNT_DOWN_LENGTH);
            // All values are copied out before recycling, so the setters below don't touch the
            // TypedArray.
            ta.recycle();
            setType(type);
            setResIcon(resIcon);
            setHint(hint);
            setInputType(inputType);
            setInputMaxLength(inputMax);
        }

        // A tap anywhere on the row focuses the field and asks for the soft keyboard.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditContent.requestFocus();
                KeyboardUtils.showSoftInput(mEditContent, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // The tap is only forwarded; the countdown starts only when the listener calls
        // codeCountDown.
        mTvCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickCode();
                }
            }
        });

        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The listener gets the whole text after every change, including changes from
            // clearContent and setEditContext.
            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.afterTextChanged(s.toString());
                }
            }
        });
    }

    public void codeCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // With the default 60 seconds this is 60000 ms, ticking every 1000 ms.
        timer = new CountDownTimer(countTimeLength * 1000, DEFAULT_COED_COUNT_DOWN_ITEM) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division truncates: 59999 ms gives 59, and under one second left gives 0,
                // which restores the button one tick early.
                long second = millisUntilFinished / 1000;
                if (second == 0) {
                    setCodeNormal();
                } else {
                    setCodeSecond(second);
                }
            }

            @Override
            public void onFinish() {
                setCodeNormal();
            }
        };
        // The button is disabled while counting, so repeated taps are ignored until setCodeNormal
        // enables it again.
        mTvCode.setEnabled(false);
        timer.start();
    }

    public void setHint(String hint) {
        // An empty or null hint is ignored and the existing hint stays.
        if(TextUtils.isEmpty(hint)) return;
        mEditContent.setHint(hint);
    }

    private void setCodeSecond(long second) {
        // For 45 seconds this gives "45s", and the span shrinks only the trailing "s" to 80% size.
        String codeText = String.format(Locale.getDefault(), "%ds", second);
        SpannableString spannableString = new SpannableString(codeText);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(sizeSpan, codeText.length() - 1, codeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCode.setText(spannableString);
    }

    /**
     * Stops the timer, re-enables the button and restores its send-code text; both onTick and
     * onFinish call this.
     */
    public void setCodeNormal() {
        clear();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTvCode.setEnabled(true);
        mTvCode.setText(getResources().getString(R.string.login_code_send));
    }

    /**
     * Clears the field through setText, so the listener gets afterTextChanged with an empty
     * string.
     */
    public void clearContent() {
        mEditContent.setText("");
    }

    public void setDigits(String digits) {
        // Empty input is ignored; otherwise the key listener is replaced so that only the given
        // characters can be typed.
        if(TextUtils.isEmpty(digits)) return;
        mEditContent.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    public void requestEditFocus() {
        mEditContent.requestFocus();
    }

    public void setListener(OnEditListener listener) {
        mListener = listener;
    }

    public void setType(int type) {
        if (type == TYPE_EDIT_WITH_CODE) {
            mTvCode.setVisibility(VISIBLE);
            mViewCodeDivide.setVisibility(VISIBLE);
            mTvCode.setText(R.string.login_code_send);
        } else {
            mTvCode.setVisibility(GONE);
            mViewCodeDivide.setVisibility(GONE);
        }
    }

    public void setResIcon(int resId) {
        // A resource id of 0 means no icon was given, so the current image stays.
        if(resId == 0) return;
        mImgIcon.setImageResource(resId);
    }

    public void setInputMaxLength(int max) {
        // This replaces every existing input filter with a single length filter.
        InputFilter[] lengthFilter = new InputFilter[1];
        lengthFilter[0] = new InputFilter.LengthFilter(max);
        mEditContent.setFilters(lengthFilter);
    }

    public void setInputType(int inputType) {
        mEditContent.setInputType(inputType);
    }

    public String getEditContext() {
        return mEditContent.getText().toString();
    }

    /**
     * Empty text is ignored, so this can't clear the field; clearContent does that.
     */
    public void setEditContext(String text){
        if(TextUtils.isEmpty(text)) return;
        mEditContent.setText(text);
    }

    /**
     * Cancels the timer without re-enabling the button, so the button keeps its disabled state and
     * its last seconds text.
     */
    public void clear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnEditListener {

        void afterTextChanged(String s);

        void onClickCode();
    }

    /**
     * A listener with empty defaults, so callers override only the callbacks they need.
     */
    public static abstract class OnSimpleListener implements EditLoginView.OnEditListener {

        @Override
        public void afterTextChanged(String s) {

        }

        @Override
        public void onClickCode() {

        }
    }

}
