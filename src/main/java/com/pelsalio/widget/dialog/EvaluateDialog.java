/*
 * Post-call rating sheet: it loads the call's result, lets the user pick a star count and tags,
 * and submits them with evaluateChat. After the views are bound, initView builds three fixed tag
 * lists, wires the rating bar and the submit and complaint buttons, and requests the call result.
 * That result fills in the avatar, name, duration and cost, and records whether the rated user's
 * sex is 1. Each rating change rebuilds the tag grid from the list that matches the star count and
 * that sex, and it resets the selection that submit reads. The sheet closes only after a 200
 * response to the submit.
 */
package com.pelsalio.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wellanix.framework.architecture.BaseBottomDialogFragment;
import com.wellanix.framework.log.Logger;
import com.pelsalio.activity.ComplainListActivity;
import com.pelsalio.adapter.EvaluateLabelAdapter;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.ChatResult;
import com.pelsalio.data.chat.EvaluateBean;
import com.pelsalio.data.chat.EvaluateStringBean;
import com.pelsalio.data.chat.ResultInfo;
import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.util.ToolUtils;
import com.pelsalio.widget.SpacesItemDecoration;
import com.brasalia.moyuchat.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialog extends BaseBottomDialogFragment {

    @BindView(R.id.head_portrait)
    ImageView headPortrait;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.talk_time)
    TextView talkTime;
    @BindView(R.id.get_mojing)
    TextView getMojing;
    @BindView(R.id.rating_star)
    RatingBar ratingBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit_evaluate)
    TextView submitEvaluate;
    @BindView(R.id.complain_ta)
    TextView complainTa;

    /**
     * Chooses which side of the call result is shown. When true, the caller's result is shown with
     * the cost prefixed by a minus; otherwise the callee's result is shown with a plus.
     */
    boolean isOutBoundCalling;

    long evaluatedCallId;
    long evaluatedId;
    /**
     * True when the loaded result's sex is 1. It stays false until getChatResult succeeds, so a
     * rating chosen before then uses the woman tag lists.
     */
    boolean isManEvaluated;
    List<EvaluateStringBean> evaluateManList = new ArrayList<>();
    List<EvaluateStringBean> evaluateWomanLowStarList = new ArrayList<>();
    List<EvaluateStringBean> evaluateWomanHighStarList = new ArrayList<>();
    private EvaluateLabelAdapter adapter;
    /**
     * Holds the tags the adapter reports as selected. It is replaced on every rating change and by
     * each adapter callback, and submitEvaluate reads it.
     */
    List<EvaluateStringBean> selectedEvaluateList = new ArrayList<>();

    /**
     * Star count truncated from the rating bar. It stays 0 until the user rates, and submit
     * rejects 0.
     */
    int starNum;

    @Override
    protected void configureDialog(Dialog dialog, View view) {
        ButterKnife.bind(this,view);
        initView();
    }

    @Override
    protected int configureContentViewRes() {
        return R.layout.evaluate_dialog_layout;
    }

    private void initView() {
        setEvaluateContent();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(dp2px(4),dp2px(4)));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Logger.i("onRatingChanged","float = "+rating + " , boolean = " + fromUser);
                // Casting to int truncates, so 4.5 becomes 4. A rating above 3 counts as high star
                // and hides the complaint entry; 3 or less shows it.
                starNum = (int) rating;
                    if (rating > 3){
                        setAdapter(true);
                        complainTa.setVisibility(View.GONE);
                    }else {
                        setAdapter(false);
                        complainTa.setVisibility(View.VISIBLE);
                    }
            }
        });
       submitEvaluate.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               submitEvaluate();
           }
       });
       complainTa.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Opens the complaint list for this call, with business type 2 and the call id as
               // the business id.
               Intent intent = new Intent(getContext(), ComplainListActivity.class);
               ComplainBean complainBean = new ComplainBean();
               complainBean.setBusinessType(2);
               complainBean.setBusinessId(evaluatedCallId);
               intent.putExtra("complainBean",complainBean);
               startActivity(intent);
           }
       });
         getChatResult();
    }

    /**
     * This appends to the lists without clearing them first. It relies on initView running once
     * per instance, because a second call would add every tag twice.
     */
    private void setEvaluateContent() {
        // 男性评价内容
        evaluateManList.add(new EvaluateStringBean("色情",false));
        evaluateManList.add(new EvaluateStringBean("语言暴力粗俗",false));
        evaluateManList.add(new EvaluateStringBean("要求过分",false));

        //女性评价内容 低星：
        evaluateWomanLowStarList.add(new EvaluateStringBean("聊天敷衍了事",false));
        evaluateWomanLowStarList.add(new EvaluateStringBean("不露脸",false));
        evaluateWomanLowStarList.add(new EvaluateStringBean("不出声",false));
        evaluateWomanLowStarList.add(new EvaluateStringBean("提醒到其他平台",false));
        evaluateWomanLowStarList.add(new EvaluateStringBean("聊天不友好",false));
        evaluateWomanLowStarList.add(new EvaluateStringBean("画面不清楚",false));
        evaluateWomanLowStarList.add(new EvaluateStringBean("颜值与照片不符",false));

        // 女性评价 高星：
        evaluateWomanHighStarList.add(new EvaluateStringBean("小鸟依人",false));
        evaluateWomanHighStarList.add(new EvaluateStringBean("善解人意",false));
        evaluateWomanHighStarList.add(new EvaluateStringBean("阳光大方",false));
        evaluateWomanHighStarList.add(new EvaluateStringBean("气质高雅",false));
        evaluateWomanHighStarList.add(new EvaluateStringBean("幽默风趣",false));
        evaluateWomanHighStarList.add(new EvaluateStringBean("长相甜美",false));
        evaluateWomanHighStarList.add(new EvaluateStringBean("多才多艺",false));
        evaluateWomanHighStarList.add(new EvaluateStringBean("呆萌可爱",false));

    }

    private void setAdapter(boolean isHighStar) {
        // Each rating change starts the tags afresh: none selected, none left to send.
        for (EvaluateStringBean bean : selectedEvaluateList) {
            bean.setSelected(false);
        }
        selectedEvaluateList = new ArrayList<>();
        List<EvaluateStringBean> dataSource = new ArrayList<>();
        // A high star rating for a user whose sex is 1 leaves dataSource empty. No tags are shown
        // then, and submit can go through without one.
        if (isHighStar){
            // 女神高评价
            if (!isManEvaluated){
                // Assigns the shared list itself; its selection flags were cleared above.
                dataSource = evaluateWomanHighStarList;
            }
        }else {
            if (isManEvaluated){
                // 男生负评价
                dataSource = evaluateManList;
            }else {
                // 女神负评价
                dataSource = evaluateWomanLowStarList;
            }

        }


        // An empty source hides the grid instead of showing an empty adapter.
        if (dataSource.size() == 0){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on each rating change. Its callback replaces
            // selectedEvaluateList with the adapter's current selection.
            adapter = new EvaluateLabelAdapter(getContext(), recyclerView, dataSource, new EvaluateLabelAdapter.SelectListener() {
                @Override
                public void selectResult(List<EvaluateStringBean> selectedEvaluateList) {
                    for (EvaluateStringBean bean : selectedEvaluateList){
                        Logger.i("EvaluateStringBean",bean.toString());
                    }
                    EvaluateDialog.this.selectedEvaluateList = selectedEvaluateList;
                }
            });

            recyclerView.setAdapter(adapter);
            adapter.setDataSource(dataSource);
        }
    }

    public void setEvaluatedCallId(long evaluatedCallId) {
        this.evaluatedCallId = evaluatedCallId;
    }

    public void setEvaluatedId(long evaluatedId) {
        this.evaluatedId = evaluatedId;
    }

    public void setIsOutBoundCalling(boolean isOutBoundCalling) {
        this.isOutBoundCalling = isOutBoundCalling;
    }

    private void getChatResult() {
        ChatDataManager.getInstance().getChatResult(evaluatedCallId,
                new OnSuccessAndFaultSub<BaseResponse<ChatResult>>(
                        new OnSuccessAndFaultListener<BaseResponse<ChatResult>>() {
                            @Override
                            public void onSuccess(BaseResponse<ChatResult> result) {
                                // The response can arrive after the fragment has lost its context.
                                // In that case the result is dropped before any view or Glide
                                // call.
                                if (getContext() == null) {
                                    return;
                                }
                                if (result.getCode() == 200){
                                    ChatResult chatResult = result.getData();
                                    // The chosen side's totalCost is shown after setViewData. For
                                    // example, a caller cost of 20 reads "-20魔晶", and a callee
                                    // cost of 20 reads "+20魔晶".
                                    if (isOutBoundCalling){
                                        setViewData(chatResult.getCallerResult());
                                        getMojing.setText("-"+chatResult.getCallerResult().getTotalCost()+"魔晶");
                                    }else {
                                        setViewData(chatResult.getCalleeResult());
                                        getMojing.setText("+"+chatResult.getCalleeResult().getTotalCost()+"魔晶");
                                    }
                                }
                            }

                            @Override
                            public void onFault(String errorMsg) {

                            }
                        }));
    }

    private void setViewData(ResultInfo resultInfo) {
        // The avatar is cropped to a circle, and the duration is shown with an "s" suffix.
        Glide.with(getContext()).load(resultInfo.getAvatar()).apply(new RequestOptions().circleCrop()).into(headPortrait);
        nickname.setText(resultInfo.getNick());
        talkTime.setText(resultInfo.getDurationSeconds()+"s");
        isManEvaluated = resultInfo.getSex() == 1;
    }

    private void submitEvaluate() {
        String evaluateContent = "";

        // Only one tag is sent: a later selected tag overwrites an earlier one in list order. For
        // example, selecting the first and third tags sends the third.
        for (EvaluateStringBean stringBean: selectedEvaluateList){
            if (stringBean.isSelected()){
                evaluateContent = stringBean.getEvaluateText();
            }
        }

        // With no tag selected, only a rated user whose sex is 1, rated above 3 stars, may
        // proceed. Every other case asks for a tag and stops here.
        if (TextUtils.isEmpty(evaluateContent)){
            if (isManEvaluated){
                if (starNum > 3){

                }else {
                    ToolUtils.showToastByContext(getContext(),"请选择评价");
                    return;
                }

            }else {
                ToolUtils.showToastByContext(getContext(),"请选择评价");
                return;
            }
        }

        // The star check runs after the tag check. So with neither a rating nor a tag, the user
        // sees the tag prompt first.
        if (starNum == 0){
            ToolUtils.showToastByContext(getContext(),"请选择星级");
            return;
       }

        EvaluateBean evaluateBean = new EvaluateBean();
        evaluateBean.setCallId(evaluatedCallId);
        evaluateBean.setEvaluateContent(evaluateContent);
        evaluateBean.setStar(starNum);
        evaluateBean.setUserId(evaluatedId);
        ChatDataManager.getInstance().evaluateChat(evaluateBean, new OnSuccessAndFaultSub<BaseResponse<String>>(
                new OnSuccessAndFaultListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // Any code other than 200, or a failure, leaves the sheet open.
                        // dismissAllowingStateLoss lets the close happen even if the host has
                        // already saved its state.
                        if (result.getCode() == 200){
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }
        ));
    }

}
