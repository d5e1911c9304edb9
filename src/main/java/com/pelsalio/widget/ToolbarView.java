/*
 * Builds a toolbar row by inflating a layout into this LinearLayout and filling its back image,
 * title and right-hand text from XML attributes. All three constructors lead into initialize. It
 * reads the attributes once, binds the four child views, applies text, icon and color, and
 * attaches click handlers. Those handlers forward to whichever OnClickToolbarListener is stored
 * when the click happens, so the listener can be set after construction. The public setters and
 * getters act directly on the bound child views.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellanix.quickdevframework.R;

public class ToolbarView extends LinearLayout {

    private int resIcon;
    private int resTitle;
    private int resRightTitle;

    private int resRightIcon;
    /**
     * Only the value 1 places the right icon after the text. Any other value, including the
     * default 0, places it before.
     */
    private int rightIconGravity;


    private int resTitleColor;
    private int resRightTitleColor;

    private int colorTitle;
    private int colorRightTitle;

    private TextView mTvTitle;
    private String strTitle;
    private TextView mTvRight;
    private String strRightTitle;
    private ImageView mImgBack;
    private TextView divider;
    private OnClickToolbarListener listener;


    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }


    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }


    /**
     * Without attrs every field stays 0 or null. The back image is then cleared by
     * setImageResource(0) and both texts are set empty.
     */
    private void initialize(Context context, AttributeSet attrs){
        if (attrs !=null){
            // indices into the ToolbarView styleable
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView);
            // The arrow drawable is a fallback only when attrs exist. Indices 5 and 4 are each
            // read twice, as a resource id and as a literal string, so a reference takes
            // precedence over inline text.
            resIcon = typedArray.getResourceId(0, com.brasalia.moyuchat.R.drawable.ic_arrow_left);
            resTitle = typedArray.getResourceId(5, 0);
            resRightTitle = typedArray.getResourceId(4, 0);
            strTitle = typedArray.getString(5);
            strRightTitle = typedArray.getString(4);
            resRightIcon = typedArray.getResourceId(3, 0);
            rightIconGravity = typedArray.getInt(2, 0);

            resTitleColor = typedArray.getResourceId(6, 0);
            resRightTitleColor = typedArray.getResourceId(1, 0);

            colorTitle = typedArray.getColor(6, 0);
            colorRightTitle = typedArray.getColor(1, 0);
            // Must follow the last read, because the array goes back to a shared pool once
            // recycled.
            typedArray.recycle();
        }
        // With attachToRoot true the returned view is this toolbar itself, so the lookups below
        // search its newly added children.
        View toolBarview = LayoutInflater.from(context).inflate(com.brasalia.moyuchat.R.layout.widget_toolbar, this, true);
        mImgBack = toolBarview.findViewById(com.brasalia.moyuchat.R.id.img_back);
        mTvTitle = toolBarview.findViewById(com.brasalia.moyuchat.R.id.tv_title);
        mTvRight = toolBarview.findViewById(com.brasalia.moyuchat.R.id.tv_right);
        divider = toolBarview.findViewById(com.brasalia.moyuchat.R.id.divider);
        mImgBack.setImageResource(resIcon);
        if (resTitle !=0){
            mTvTitle.setText(resTitle);
        }else {
            if (!TextUtils.isEmpty(strTitle)){
                mTvTitle.setText(strTitle);
            }else {
                mTvTitle.setText("");
            }
        }
        if (resRightTitle !=0){
            mTvRight.setText(resRightTitle);
        }else {
            if (!TextUtils.isEmpty(strRightTitle)){
                mTvRight.setText(strRightTitle);
            }else {
                mTvRight.setText("");
            }
        }

        // Zero means no icon was given, so the layout's own compound drawables are kept.
        if (resRightIcon!=0){
            if (rightIconGravity ==1){
                mTvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resRightIcon, 0);
            }else {
                mTvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(resRightIcon, 0, 0, 0);
            }
        }
        // A color reference gives a nonzero id that is resolved through resources. A literal such
        // as #FF0000 gives id 0 and colorTitle 0xFFFF0000. A fully transparent literal equals 0,
        // so the layout's color is kept.
        if (resTitleColor !=0){
            mTvTitle.setTextColor(getResources().getColor(resTitleColor));
        }else {
            if (colorTitle != 0){
                mTvTitle.setTextColor(colorTitle);
            }
        }
        if (resRightTitleColor !=0){
            mTvRight.setTextColor(getResources().getColor(resRightTitleColor));
        }else {
            if (colorRightTitle != 0){
                mTvRight.setTextColor(colorRightTitle);
            }
        }

        // The listener field is read at click time, so clicks before a listener is set are
        // ignored.
        mImgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.onClickBack();
                }
            }
        });

        mTvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.onClickTitle();
                }
            }
        });

        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.onClickRight();
                }
            }
        });
    }

    /**
     * Passing false leaves the visibility unchanged, so a hidden divider is not shown again.
     */
    public void setDividerHide(boolean isHide){
        if (isHide){
            divider.setVisibility(View.GONE);
        }
    }


    /**
     * This overloads View.setOnClickListener because the parameter type differs. Clicks on the
     * toolbar background are not routed to this listener.
     */
    public void setOnClickListener(OnClickToolbarListener listener){
        this.listener = listener;
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    public void setTitle(int resID){
        mTvTitle.setText(resID);
    }

    public void setBack(int resID){
        mImgBack.setImageResource(resID);
    }

    public void setRightTitle(String rightTitle){
        mTvRight.setText(rightTitle);
    }
    public void setRightTitle(int resID){
        mTvRight.setText(resID);
    }

    /**
     * Replaces all four compound drawables with this single one at the start side, clearing any
     * icon set at the end.
     */
    public void setRightIconLeft(int resID){
        mTvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(resID, 0, 0, 0);
    }

    /**
     * Like setRightIconLeft, but places the single drawable at the end side.
     */
    public void setLeftIconRight(int resID){
        mTvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resID, 0);
    }

    public void setRightTextViewGone(){
        mTvRight.setVisibility(GONE);
    }

    public TextView getRightText(){
        return mTvRight;
    }

    public ImageView getmImgBack(){
        return mImgBack;
    }

    public interface OnClickToolbarListener{

        void onClickBack();

        void onClickTitle();

        void onClickRight();

    }
    /**
     * onClickBack stays abstract, so subclasses must handle back presses, while title and right
     * clicks default to doing nothing.
     */
    public static abstract class SimpleToolbarListener implements OnClickToolbarListener{

        @Override
        public void onClickTitle() {

        }

        @Override
        public void onClickRight() {

        }
    }
}
