/*
 * An input filter that caps text length, counting each character that matches regEx as two and any
 * other character as one. Over the cap, it shows a toast and rejects the whole insertion.
 */
package com.pelsalio.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.pelsalio.util.ToolUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:输入框输入字符限制
 **/

public class NameLengthFilter implements InputFilter {
    int MAX_EN; // 最大英文字母长度 ，中文长度自定义
    String regEx = "[\\u4e00-\\u9fa5]"; // unicode编码，判断是否为汉字
    Context context;

    public NameLengthFilter(Context context, int mAX_EN){

        MAX_EN = mAX_EN;
        this.context = context;
    }

    //source:要输入的字符串 start：开始位置 end:结束位置  dest:当前已经显示的内容 dstart：开始位置 dend:结束位置
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {

        // This is the text that stays once the range being replaced is removed; the new input is
        // then weighed against this text alone.
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
        int destCount = kept.length() + getChineseCount(kept);
        int sourceCount = source.toString().length() + getChineseCount(source.toString());

        // With MAX_EN 10, kept "ab中" weighs 3+1=4 and source "文字" weighs 2+2=4, so the total of 8
        // is accepted; a total of 11 would drop the whole source.
        if (destCount + sourceCount > MAX_EN) {
            ToolUtils.showToastByContext(context, "最多输入" + MAX_EN + "字");
            return "";
        } else {
            return source;
        }
    }

    /**
     * 获取字符串中中文字符的个数
     */
    private int getChineseCount(String str) {
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        int count = 0;
        while (m.find()) {
            // groupCount is 0 for this group-free pattern, so each match adds exactly one.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;
    }
}
