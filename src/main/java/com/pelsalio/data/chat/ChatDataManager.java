/*
 * Wraps every ChatApi endpoint in a callback-style method. Each method builds that endpoint's
 * Observable from its arguments and hands it, with the caller's OnSuccessAndFaultSub, to
 * HttpUtils.toSubscribe, so nothing is returned and every outcome reaches the callback. One
 * instance, created lazily by getInstance, holds the ChatApi object from HttpUtils.build. Most
 * methods forward their arguments unchanged; getVideoRecordList is the one that assembles a
 * request body itself.
 */
package com.pelsalio.data.chat;

import com.wellanix.framework.architecture.BaseDataManager;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.HttpUtils;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.bean.BasePageRequest;
import com.pelsalio.data.chat.bean.CallDetectionBean;
import com.pelsalio.data.chat.bean.CallRecordBean;
import com.pelsalio.data.chat.bean.CallReportBean;
import com.pelsalio.data.chat.bean.ComplainBean;
import com.pelsalio.data.chat.bean.FreeMsgBean;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.data.chat.bean.GiftRequest;
import com.pelsalio.data.chat.bean.GiveGiftBean;
import com.pelsalio.data.chat.bean.ManagerMsgBean;
import com.pelsalio.data.chat.bean.RemainBean;
import com.pelsalio.data.chat.bean.SendManagerMsgBean;
import com.pelsalio.data.chat.bean.VideoRecordBean;

import java.util.List;

public class ChatDataManager extends BaseDataManager {

    static ChatDataManager chatDataManager;


    /**
     * Creates the instance on the first call and returns that same instance afterwards, so chatApi
     * is built once for each created instance.
     */
    public static ChatDataManager getInstance(){
        if(chatDataManager == null){
            chatDataManager = new ChatDataManager();
        }
        return chatDataManager;
    }

    /**
     * Initialized during construction, before any of the request methods can use it.
     */
    private ChatApi chatApi = HttpUtils.build(ChatApi.class);

      public void getSig(OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(chatApi.getSig(), onSuccessAndFaultSub);
    }

    /**
     * type and calleeId become path segments of the call-start request, and the resulting
     * CallRecordBean arrives in the callback.
     */
    public void startCall(Integer type, String calleeId,OnSuccessAndFaultSub<BaseResponse<CallRecordBean>> onSuccessAndFaultSub) {
        HttpUtils.toSubscribe(chatApi.startCall(type,calleeId),onSuccessAndFaultSub);
    }

    public void hangupCall(Integer hangupType,
                           Long callId,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.hangupCall(hangupType,callId),onSuccessAndFaultSub);
    }

    /**
     * The hangupType argument is sent as the cancelType path segment of the cancel endpoint.
     */
    public void cancelCall(Integer hangupType,
                           Long callId,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.cancelCall(hangupType,callId),onSuccessAndFaultSub);
    }

    /**
     * Only the callId is needed, and it becomes the single path segment of the PUT.
     */
    public void rejectCall(Long callId,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.rejectCall(callId),onSuccessAndFaultSub);
    }

    public void acceptCall(Long callId,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.acceptCall(callId),onSuccessAndFaultSub);
    }

    /**
     * Takes a primitive long, so a caller holding a null Long gets a NullPointerException from
     * unboxing before any request is built.
     */
    public void getChatResult(long callId,OnSuccessAndFaultSub<BaseResponse<ChatResult>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.getChatResult(callId),onSuccessAndFaultSub);
    }
    public void evaluateChat(EvaluateBean bean,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.evaluateChat(bean),onSuccessAndFaultSub);
    }
    /**
     * Audio and image reports take the same CallReportBean type and differ only in the endpoint
     * they post to.
     */
    public void reportAudioRecord(CallReportBean audioRecord,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.reportAudioRecord(audioRecord),onSuccessAndFaultSub);
    }

    public void reportCallImage(CallReportBean audioRecord,OnSuccessAndFaultSub<BaseResponse<String>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.reportCallImage(audioRecord),onSuccessAndFaultSub);
    }


    /**
     * Takes no arguments and returns a CallRecordBean, as getCallIncome does, but uses a different
     * endpoint.
     */
    public void calleeGetCallInfo(OnSuccessAndFaultSub<BaseResponse<CallRecordBean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.calleeGetCallInfo(),onSuccessAndFaultSub);
    }

    public void chatPredictCost(Long callId,OnSuccessAndFaultSub<BaseResponse<CallDetectionBean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.chatPredictCost(callId),onSuccessAndFaultSub);
    }

    public void getGiftList(GiftRequest giftRequest,OnSuccessAndFaultSub<BaseResponse<BasePageResponse<GiftInfo>>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.getGiftList(giftRequest),onSuccessAndFaultSub);
    }

    /**
     * The callback receives a raw BaseResponse, so any data it carries is untyped.
     */
    public void giveGift(GiveGiftBean giftBean,OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.giveGift(giftBean),onSuccessAndFaultSub);
    }

    public void getManagerMsg(OnSuccessAndFaultSub<BaseResponse<List<ManagerMsgBean>>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.getManagerMsg(),onSuccessAndFaultSub);
    }

    public void sendManagerMsg(SendManagerMsgBean bean,OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.sendManagerMsg(bean),onSuccessAndFaultSub);
    }

    public void getCallIncome(OnSuccessAndFaultSub<BaseResponse<CallRecordBean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.getCallIncome(),onSuccessAndFaultSub);
    }

    /**
     * Packs page and pageSize into a new BasePageRequest body. For example, getVideoRecordList(2,
     * 20, cb) posts a request built from 2 and 20 and delivers a BasePageResponse of
     * VideoRecordBean to cb.
     */
    public void getVideoRecordList(int page, int pageSize,OnSuccessAndFaultSub<BaseResponse<BasePageResponse<VideoRecordBean>>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.getVideoRecordList(new BasePageRequest(page, pageSize)),onSuccessAndFaultSub);
    }

    public void submitCallId(CallRecordBean bean,OnSuccessAndFaultSub<BaseResponse<Boolean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.submitCallId(bean),onSuccessAndFaultSub);
    }
    /**
     * Forwards to ChatApi.freeMessage; the primitive toUserId goes into the path as a number.
     */
    public void freeMsg(long toUserId,OnSuccessAndFaultSub<BaseResponse<FreeMsgBean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.freeMessage(toUserId),onSuccessAndFaultSub);
    }

    public void submitComplain(ComplainBean bean,OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.submitComplain(bean),onSuccessAndFaultSub);
    }


    /**
     * Takes no arguments, and its callback gets an untyped BaseResponse.
     */
    public void stick(OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.stick(),onSuccessAndFaultSub);
    }

    public void remain(OnSuccessAndFaultSub<BaseResponse<RemainBean>> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.remain(),onSuccessAndFaultSub);
    }

    /**
     * Forwards to ChatApi.chatRemove, which sends the id as a path segment of a DELETE request.
     */
    public void removeChat(String id,OnSuccessAndFaultSub<BaseResponse> onSuccessAndFaultSub){
        HttpUtils.toSubscribe(chatApi.chatRemove(id),onSuccessAndFaultSub);
    }

}
