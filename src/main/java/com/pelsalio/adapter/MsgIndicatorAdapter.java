/*
 * Supplies the four tab labels and four page fragments of an IndicatorViewPager, reusing one
 * inflated tab layout per label. Building the second tab starts an asynchronous fetch of call
 * records, which may put a red dot drawable on that tab. The tab's TextView is kept in a field so
 * the fragment built for page 1 can clear the dot again through IsLookListener. The dot is cleared
 * only if the tab view was stored before that callback fires, since the listener checks the field
 * for null.
 */
package com.pelsalio.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellanix.framework.preferences.AppPreferences;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.VideoRecordBean;
import com.pelsalio.fragment.ConversationFragment;
import com.pelsalio.fragment.FansFragment;
import com.pelsalio.fragment.FollowFragment;
import com.pelsalio.fragment.VideoRecordListFragment;
import com.pelsalio.util.DensityUtil;
import com.brasalia.moyuchat.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class MsgIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{

    /**
     * Tab labels indexed by position. getViewForTab wraps the position with modulo, so position 5
     * would show the label at index 1.
     */
    private String[] names = {"消息", "通话", "关注", "粉丝"};
    Context context;

    /**
     * Holds the tab view last passed to setPointTextView. The IsLookListener created in
     * getFragmentForPage reads it to remove the dot.
     */
    private TextView mTextView;

    public MsgIndicatorAdapter(Context ctx, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = ctx;

    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // tab_top must have a TextView as its root, because the view is cast straight to
            // TextView below.
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(names[position % names.length]);
        // Only the tab at position 1 gets the unread-call check.
        if (position == 1) {
            setPointTextView(textView);
        }
        return convertView;
    }

    // Shows a red dot on the call tab when the newest incoming call record has not been viewed yet
    private void setPointTextView(TextView textView) {
        mTextView = textView;
        // Requests page 1 with a page size of 10, so only those records are examined.
        ChatDataManager.getInstance().getVideoRecordList(1, 10,
                new OnSuccessAndFaultSub<BaseResponse<BasePageResponse<VideoRecordBean>>>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<VideoRecordBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BasePageResponse<VideoRecordBean>> baseResponse) {
                        // A code other than 200, like onFault, leaves the tab untouched.
                        if (baseResponse.getCode() == 200) {
                            if (baseResponse.getData().getRecords() != null) {
                                for (VideoRecordBean bean : baseResponse.getData().getRecords()) {
                                    // Only the first record with type 1 is checked, because the
                                    // loop breaks after it whether or not the dot was set. The key
                                    // is "videoRecord" plus the record id, so id 42 gives
                                    // videoRecord42, and a missing key counts as false, meaning
                                    // not yet viewed.
                                    if (bean.getCallerAndCalleeType() == 1) {
                                        if (!AppPreferences.getDefault().getBoolean("videoRecord" + bean.getId(), false)) {
                                            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.shape_red_point,0);
                                            // The negative padding pulls the end-side dot toward
                                            // the label text. dp2px converts -25 dp to pixels.
                                            textView.setCompoundDrawablePadding(DensityUtil.dp2px(-25.0F));
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        if (position == 0) {
            return new ConversationFragment();
        } else if (position == 1) {
            VideoRecordListFragment fragment = new VideoRecordListFragment();
            // When the call-record page calls isLook, the dot set by setPointTextView is removed
            // and the text is recentered.
            fragment.setListener(new IsLookListener() {
                @Override
                public void isLook() {
                    if (mTextView != null) {
                        mTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                        mTextView.setGravity(Gravity.CENTER);

                    }
                }
            });
            return fragment;
        } else if (position == 2) {
            return new FollowFragment();
        } else if (position == 3) {
            return new FansFragment();
        }
        // Positions outside 0 to 3 get an empty Fragment. getCount keeps requests within that
        // range.
        return new Fragment();
    }

    @Override
    public int getCount() {
        // Must match the four entries in names and the four branches in getFragmentForPage.
        return 4;
    }

    /**
     * Implemented in getFragmentForPage and handed to VideoRecordListFragment so that page can
     * clear the call tab's dot.
     */
    public interface IsLookListener {
        void isLook();
    }

}
