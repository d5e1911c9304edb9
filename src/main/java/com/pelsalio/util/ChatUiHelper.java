/*
 * Coordinates a chat screen's input area: the text field, send button, voice layout, emoji pager
 * and gift pager, which share one bottom panel sized like the soft keyboard. A caller gets an
 * instance from with() and chains the bind methods, which store views and attach listeners. Those
 * listeners read each other's views when events fire, so every view they touch must be bound
 * before the first user event. Panel switches freeze the content layout's height, swap the
 * keyboard and the panel, then restore the layout weight 200 ms later. Keyboard height is measured
 * from the window's visible frame and cached in SharedPreferences, so the panel can match it while
 * the keyboard is hidden.
 */
package com.pelsalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellanix.framework.log.Logger;
import com.pelsalio.adapter.GiftRecyclerAdapter;
import com.pelsalio.adapter.GiftVpAdapter;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.data.chat.bean.GiftRequest;
import com.pelsalio.emoji.EmojiAdapter;
import com.pelsalio.emoji.EmojiBean;
import com.pelsalio.emoji.EmojiDao;
import com.pelsalio.emoji.EmojiVpAdapter;
import com.pelsalio.widget.IndicatorView;
import com.pelsalio.widget.RecordButton;
import com.pelsalio.widget.SpacesItemDecoration;
import com.pelsalio.widget.WrapContentHeightViewPager;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;
import java.util.List;

public class ChatUiHelper {
    /**
     * 每页显示多少表情(含一个删除按钮)
     */
    public static final int EVERY_PAGE_SIZE = 21;

    /**
     * Preferences file and key under which getSupportSoftInputHeight stores the last positive
     * keyboard height; showBottomLayout reads it back when no keyboard height can be measured.
     */
    private static final String SHARE_PREFERENCE_NAME = "com.chat.ui";
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    private static final String NAVIGATION = "navigationBarBackground";

    // 界面的顶层布局
    private LinearLayout mContentLayout;

    /**
     * Gift pager container; the gift, emoji and voice buttons all toggle it, so it must be bound
     * through bindGiftListLayout before any of them is tapped.
     */
    private LinearLayout giftLayout;

    //语音布局
    private LinearLayout audioLayout;

    // 输入框
    private EditText mEditText;

    // 发送按钮
    private TextView mSendBtn;

    // 按住说话按钮
    private RecordButton mAudioButton;

    /**
     * Emoji toggle; its image switches between ic_emoji and ic_keyboard to show which input the
     * next tap brings up.
     */
    private ImageView mIvEmoji;

    private ImageView giftButton;

    // 表情布局
    private LinearLayout mEmojiLayout;

    // 底部布局
    private RelativeLayout mBottomLayout;

    // 语音切换按钮
    private ImageView mAudioIv;

    private Activity mActivity;

    private InputMethodManager mInputManager;// 软键盘管理类
    /**
     * Emoji list from EmojiDao; bindEmojiData inserts delete entries (id 0) into this same list,
     * so afterwards it holds one extra entry per page.
     */
    private List<EmojiBean> mListEmoji;

    private SharedPreferences mSp;

    /**
     * Only factory: sets up the activity, input method manager and preferences; every view stays
     * null until its bind method is called.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper mChatUiHelper = new ChatUiHelper();
        mChatUiHelper.mActivity = activity;
        mChatUiHelper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mChatUiHelper.mSp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return mChatUiHelper;
    }

    /**
     * Builds the emoji pager: 21 cells per page in a 7-column grid (three rows), with the last
     * cell of each page a delete button. Clicks write into mEditText, so bindEditText must run
     * before any emoji is tapped.
     */
    public ChatUiHelper bindEmojiData() {
        mListEmoji = EmojiDao.getInstance().getEmojiBean();
        final LinearLayout home_emoji = mActivity.findViewById(R.id.home_emoji);

        final ViewPager vp_emoji = mActivity.findViewById(R.id.vp_emoji);
        final IndicatorView indEmoji = mActivity.findViewById(R.id.ind_emoji);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // Shared sentinel: id 0 marks the delete button, so the click handler relies on no real
        // emoji having id 0.
        EmojiBean deleteEmoji = new EmojiBean();
        deleteEmoji.setId(0);
        deleteEmoji.setUnicodeInt(0);
        //计算一共多少页
        int pageCount = (int) Math.ceil(mListEmoji.size() * 1.0 / EVERY_PAGE_SIZE);
        Logger.d("", pageCount + "");
        //在显示表情的数据源中每一页末尾添加一个删除按钮
        for (int i = 1; i < pageCount + 1; i++) {
            // Inserting at 21*i-1 pushes later emojis right, so each earlier page ends exactly on
            // its delete cell; the last page gets it appended. Example: 40 emojis give pageCount
            // 2; i=1 inserts at index 20 (size 41), i=2 appends (size 42), so each page holds 20
            // emojis plus delete.
            if (i == pageCount) {
                mListEmoji.add(mListEmoji.size(), deleteEmoji);
            } else {
                mListEmoji.add((EVERY_PAGE_SIZE) * i - 1, deleteEmoji);
            }

            Logger.d("", "添加次数" + i);
        }
        //重新计算一共多少页
        int totalPages = (int) Math.ceil(mListEmoji.size() * 1.0 / EVERY_PAGE_SIZE);
        Logger.d("", "总共的页数:" + totalPages);
        List<View> list = new ArrayList<>();
        // Recomputed because the list grew. Each page wraps a subList view of mListEmoji, and the
        // last page takes the remainder. An empty emoji list creates no pages and an indicator
        // count of 0.
        for (int i = 0; i < totalPages; i++) {
            RecyclerView view = (RecyclerView) mInflater.inflate(R.layout.item_emoji_vprecy, vp_emoji, false);
            view.setLayoutManager(new GridLayoutManager(mActivity, 7));
            EmojiAdapter adapter;
            if (i == totalPages - 1) {
                adapter = new EmojiAdapter(mListEmoji.subList(i * EVERY_PAGE_SIZE, mListEmoji.size()), i, EVERY_PAGE_SIZE);
            } else {
                adapter = new EmojiAdapter(mListEmoji.subList(i * EVERY_PAGE_SIZE, i * EVERY_PAGE_SIZE + EVERY_PAGE_SIZE), i, EVERY_PAGE_SIZE);
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // id 为 0 的是删除按钮
                    if (((EmojiBean) adapter.getData().get(position)).getId() == 0) {
                        // Deletion is sent as a DEL key event, so it goes through the EditText's
                        // normal key handling, as a keyboard backspace would.
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        mEditText.append(((EmojiBean) adapter.getData().get(position)).getUnicodeInt());
                    }
                }
            });
            view.setAdapter(adapter);
            list.add(view);
        }
        vp_emoji.setAdapter(new EmojiVpAdapter(list));
        indEmoji.setIndicatorCount(vp_emoji.getAdapter().getCount());
        indEmoji.setCurrentIndicator(vp_emoji.getCurrentItem());

        vp_emoji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indEmoji.setCurrentIndicator(position);
            }
        });
        return this;
    }

    /**
     * The listener is stored before the request starts, because the asynchronous result builds
     * pages whose clicks call it.
     */
    public ChatUiHelper bindGiftListLayout(LinearLayout giftLayout, BottomLayoutClickListener listener) {
        this.giftLayout = giftLayout;
        this.listener = listener;
        getGiftList();
        return this;
    }

    /**
     * Reads mEmojiLayout, mBottomLayout, giftLayout and mEditText at click time, so all of them
     * must already be bound.
     */
    public ChatUiHelper bindGiftButton(ImageView giftButton) {
        this.giftButton = giftButton;
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cases: with the panel hidden, it opens with gifts, and content height is frozen
                // only when the keyboard must first go away. With the panel open and the keyboard
                // up, only the keyboard is dropped. Otherwise gifts toggle, and hiding them also
                // closes the panel and raises the keyboard.
                if (mEmojiLayout.isShown()) {
                    mEmojiLayout.setVisibility(View.GONE);
                }
                if (!mBottomLayout.isShown()) {
                    if (!isSoftInputShown()) {
                        showBottomLayout();
                        giftLayout.setVisibility(View.VISIBLE);
                        mEmojiLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        lockContentHeight(); // 显示礼物布局时，应该隐藏软键盘
                        showBottomLayout(); // 显示礼物布局
                        giftLayout.setVisibility(View.VISIBLE);
                        unlockContentHeightDelayed(); // 软键盘隐藏需要时间，需要隐藏后才显示 bottomLayout
                        return;
                    }
                } else {
                    if (isSoftInputShown()) {
                        hideSoftInput();
                        giftLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                if (giftLayout.isShown()) {
                    lockContentHeight();
                    giftLayout.setVisibility(View.GONE);
                    hideBottomLayout(true);
                    unlockContentHeightDelayed();
                } else {
                    lockContentHeight(); // 锁定内容高度，防止跳闪
                    showBottomLayout(); // 显示底部布局
                    mEmojiLayout.setVisibility(View.GONE);
                    giftLayout.setVisibility(View.VISIBLE);
                    unlockContentHeightDelayed(); // 延迟释放内容高度
                }
            }
        });
        return this;
    }

    /**
     * Receives the GiftInfo at the tapped position of the page adapter's data.
     */
    public interface BottomLayoutClickListener {
        void giftClick(GiftInfo giftInfo);
    }

    private BottomLayoutClickListener listener;

    /**
     * Pages gifts eight at a time in a 4-column grid, i.e. two rows; e.g. 19 gifts give
     * ceil(19/8)=3 pages of 8, 8 and 3. Runs from the network callback and finds gift_vp and
     * ind_gift in the activity layout.
     */
    private void initGiftListView(List<GiftInfo> data) {
        Logger.i("initGiftListView", "initGiftListView");
        WrapContentHeightViewPager vp_emoji = mActivity.findViewById(R.id.gift_vp);
        final IndicatorView indEmoji = mActivity.findViewById(R.id.ind_gift);

        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        //计算一共多少页
        int pageCount = (int) Math.ceil(data.size() * 1.0 / 8);
        Logger.i("", "总共的页数:" + pageCount);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView view = (RecyclerView) mInflater.inflate(R.layout.item_emoji_vprecy, vp_emoji, false);
            view.setLayoutManager(new GridLayoutManager(mActivity, 4));
            view.setPadding(DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20), 0);
            view.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10), DensityUtil.dp2px(5)));
            GiftRecyclerAdapter adapter;
            if (i == pageCount - 1) {
                adapter = new GiftRecyclerAdapter(mActivity, data.subList(i * 8, data.size()));
            } else {
                adapter = new GiftRecyclerAdapter(mActivity, data.subList(i * 8, i * 8 + 8));
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GiftInfo giftInfo = (GiftInfo) adapter.getData().get(position);
                    Logger.i("GiftInfo", giftInfo.toString());
                    listener.giftClick(giftInfo);
                }
            });
            view.setAdapter(adapter);
            list.add(view);
        }
        vp_emoji.setAdapter(new GiftVpAdapter(list));
        indEmoji.setIndicatorCount(vp_emoji.getAdapter().getCount());
        indEmoji.setCurrentIndicator(vp_emoji.getCurrentItem());

        vp_emoji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indEmoji.setCurrentIndicator(position);
            }
        });
    }

    private void getGiftList() {
        // Only a response with code 200 and non-null data fills the pager; a fault leaves it empty
        // and shows no message.
        ChatDataManager.getInstance().getGiftList(new GiftRequest(1, 100, 100), new OnSuccessAndFaultSub<BaseResponse<BasePageResponse<GiftInfo>>>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<GiftInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<BasePageResponse<GiftInfo>> basePageResponseBaseResponse) {
                if (basePageResponseBaseResponse.getCode() == 200 && basePageResponseBaseResponse.getData() != null) {
                    initGiftListView(basePageResponseBaseResponse.getData().getRecords());
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }

    /**
     * 绑定内容的View
     *
     * @param contentLayout 具体的内容View(聊天内容、评论内容...)
     */
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /**
     * 绑定语音布局
     *
     * @param contentLayout 语音布局
     */
    public ChatUiHelper bindAudioLayout(LinearLayout contentLayout) {
        audioLayout = contentLayout;
        return this;
    }

    /*
     * 输入框相关
     */
    public ChatUiHelper bindEditText(EditText editText) {
        // Focuses the field on bind and adds a touch handler that swaps the bottom panel for the
        // keyboard, plus a text watcher that drives the send button.
        mEditText = editText;
        mEditText.requestFocus();//获取焦点
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up with the panel open, it freezes the content height, closes the
                // voice layout and the panel, and requests the keyboard. The unlock call is posted
                // after 200 ms and itself waits another 200 ms, so the weight returns about 400 ms
                // after the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mBottomLayout.isShown()) {
                        lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                        hideAudioButton();
                        hideBottomLayout(true);//隐藏底部布局,应该判断下是否已经显示了软键盘
                        mIvEmoji.setImageResource(R.mipmap.ic_emoji);
                        mEditText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                unlockContentHeightDelayed();
                            }
                        }, 200L);
                    }
                }
                // Returning false lets the EditText still handle the touch, so cursor placement
                // works as usual.
                return false;
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send shows only for non-whitespace text; mSendBtn must be bound before any text
                // changes, including emoji appends.
                if (mEditText.getText().toString().trim().length() > 0) {
                    mSendBtn.setVisibility(View.VISIBLE);
                } else {
                    mSendBtn.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return this;
    }

    /**
     * 绑定底部布局
     *
     * @param bottomLayout
     */
    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    /**
     * 表情布局
     *
     * @param emojiLayout
     */
    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;

    }

    /**
     * 绑定发送按钮
     *
     * @param sendButton
     */
    public ChatUiHelper bindttToSendButton(TextView sendButton) {
        mSendBtn = sendButton;
        return this;
    }

    /**
     * 绑定语音按钮
     *
     * @param audioBtn
     */
    public ChatUiHelper bindAudioBtn(RecordButton audioBtn) {
        mAudioButton = audioBtn;
        return this;
    }

    /**
     * 绑定语音按钮
     *
     * @param audioIv
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        mAudioIv = audioIv;
        // When the voice layout is hidden, showing it also closes the emoji pager (resetting its
        // icon) and hides gifts, so mIvEmoji and giftLayout must be bound.
        mAudioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioLayout.isShown()) {
                    hideAudioButton();
                } else {
                    showAudioButton();
                    hideEmotionLayout();
                    giftLayout.setVisibility(View.GONE);
                }
            }
        });
        return this;
    }

    private void hideAudioButton() {
        audioLayout.setVisibility(View.GONE);
    }

    /**
     * Frees the space the voice layout needs: closes the panel without raising the keyboard, or
     * hides the keyboard when no panel is open.
     */
    private void showAudioButton() {
        if (mBottomLayout.isShown()) {
            hideBottomLayout(false);
        } else {
            hideSoftInput();
        }
        audioLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定显示表情的按钮
     *
     * @param emojiButton
     */
    public ChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mIvEmoji = emojiButton;
        mIvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is dropped before any branch; showSoftInput requests it again when the
                // keyboard comes back.
                mEditText.clearFocus();
                // With emoji hidden but gifts showing, emoji replaces gifts inside the open panel.
                // With emoji showing, it closes toward the keyboard, or the panel opens if the
                // keyboard is up. With both hidden, control falls through to the path below.
                if (!mEmojiLayout.isShown()) {
                    if (giftLayout.isShown()) {
                        showEmotionLayout();
                        giftLayout.setVisibility(View.GONE);
                        hideAudioButton();
                        return;
                    }
                } else {
                    if (mEmojiLayout.isShown()) {
                        giftLayout.setVisibility(View.GONE);
                        mIvEmoji.setImageResource(R.mipmap.ic_emoji);
                        if (mBottomLayout.isShown()) {
                            lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                            hideBottomLayout(true);//隐藏表情布局，显示软件盘
                            unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                        } else if (isSoftInputShown()) {
                            lockContentHeight();//锁定内容高度，防止跳闪。
                            showBottomLayout();//显示底部布局
                            unlockContentHeightDelayed();//延迟释放内容高度
                        } else {
                            showBottomLayout();//显示底部布局
                        }
                        return;
                    }
                }
                // Shows emoji and hides gifts and voice. An open panel is then closed with the
                // keyboard raised; otherwise the panel opens, with content height frozen first if
                // the keyboard is up.
                giftLayout.setVisibility(View.GONE);
                showEmotionLayout();
                hideMoreLayout();
                hideAudioButton();
                if (mBottomLayout.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideBottomLayout(true);//隐藏表情布局，显示软件盘
                    unlockContentHeightDelayed();//软件盘显示后，释放内容高度
                } else {
                    if (isSoftInputShown()) {
                        lockContentHeight();//锁定内容高度，防止跳闪。
                        showBottomLayout();//显示底部布局
                        unlockContentHeightDelayed();//延迟释放内容高度
                    } else {
                        showBottomLayout();//显示底部布局
                    }
                }
            }
        });
        return this;
    }

    /**
     * 隐藏底部布局
     *
     * @param showSoftInput 是否显示软件盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // The voice layout is always hidden. The keyboard is requested only when the panel was
        // actually visible, so this call never raises the keyboard while the panel is closed.
        if (audioLayout.isShown()) {
            audioLayout.setVisibility(View.GONE);
        }
        if (mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void hideMoreLayout() {
    }

    private void showMoreLayout() {
    }

    /**
     * 显示底部布局
     */
    private void showBottomLayout() {
        //隐藏软件盘
        //更新底部布局高度
        int keyboardHeight = getSupportSoftInputHeight();
        // Measured before hideSoftInput below, while the keyboard is still up. When nothing
        // positive is measured, the cached value or 270 dp is used.
        if (keyboardHeight <= 0) {
            keyboardHeight = mSp.getInt(SHARE_PREFERENCE_TAG, dip2Px(270));
        }
        hideSoftInput();
        mBottomLayout.getLayoutParams().height = keyboardHeight;
        //显示底部布局
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    private void showEmotionLayout() {
        mEmojiLayout.setVisibility(View.VISIBLE);
        mIvEmoji.setImageResource(R.mipmap.ic_keyboard);
    }

    private void hideEmotionLayout() {
        mEmojiLayout.setVisibility(View.GONE);
        mIvEmoji.setImageResource(R.mipmap.ic_emoji);
    }

    /**
     * 是否显示软件盘
     *
     * @return 是否显示软键盘
     */
    public boolean isSoftInputShown() {
        // Only a positive result counts as shown; a negative one left after subtracting the
        // navigation bar does not.
        return getSupportSoftInputHeight() > 0;
    }


    /**
     * dp转pixel
     *
     * @param dpValue dp值
     * @return 像素值
     */
    public int dip2Px(int dpValue) {
        // Adding 0.5 before truncating rounds the result: 270 dp at density 2.75 is 742.5 + 0.5,
        // giving 743 px.
        final float scale = mActivity.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 获取软键盘高度
     *
     * @return 键盘高度
     */
    private int getSupportSoftInputHeight() {
        // Root view height minus the visible frame's bottom, less the navigation bar when one is
        // detected. Example: root 2340, bottom 1500, bar 126 gives 714; with the keyboard hidden,
        // bottom is 2214 and the result is 0. Positive results are cached, so isSoftInputShown
        // also refreshes the cache.
        Rect r = new Rect();
        /*
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        //计算软键盘的高度
        int softInputHeight = screenHeight - r.bottom;
        if (isNavigationBarExist(mActivity)) {
            softInputHeight = softInputHeight - getNavigationHeight(mActivity);
        }
        if (softInputHeight > 0) {
            mSp.edit().putInt(SHARE_PREFERENCE_TAG, softInputHeight).apply();
        }
        return softInputHeight;
    }

    /**
     * 显示软件盘
     */
    public void showSoftInput() {
        //获取焦点
        mEditText.requestFocus();
        // Posted so the show request runs after the focus request has been handled on the UI
        // thread.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Pins the content at its current pixel height with weight 0, so keyboard and panel swaps
        // do not resize it. The content view's parent must be a LinearLayout for this cast.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentLayout.getLayoutParams();
        params.height = mContentLayout.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    public void unlockContentHeightDelayed() {
        // After 200 ms, weight 1 lets the content fill the remaining space again once the keyboard
        // or panel has settled.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) mContentLayout.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }


    /**
     * 获取底部虚拟按键栏的高度
     *
     * @return 虚拟按键栏高度，没有时为 0
     */
    private int getSoftButtonsBarHeight() {
        // getMetrics gives the height without system decorations and getRealMetrics the full
        // height; e.g. 2340 - 2214 = 126 px, and 0 when they match.
        DisplayMetrics metrics = new DisplayMetrics();
        // 这个方法获取可能不是真实屏幕的高度
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // 获取当前屏幕的真实高度
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * 是否存在NavigationBar
     *
     * @param activity
     * @return 是否存在
     */
    public boolean isNavigationBarExist(Activity activity) {
        // Only direct decor view children are scanned. Ids of -1 are skipped before
        // getResourceEntryName, which throws for an id with no resource.
        boolean hasNavigationBar = false;
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    hasNavigationBar = true;
                    break;
                }
            }
        }
        return hasNavigationBar;
    }

    /**
     * 获取NavigationBar高度
     *
     * @param context
     * @return NavigationBar高度
     */
    public int getNavigationHeight(Context context) {
        // Reads the platform dimen navigation_bar_height, which holds whether or not a bar is
        // shown, hence the isNavigationBarExist check in the caller. Returns 0 for a null context
        // or a missing dimen.
        if (context == null) return 0;
        int result = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
