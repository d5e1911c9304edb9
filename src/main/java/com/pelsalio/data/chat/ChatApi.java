/*
 * Declares the Retrofit endpoints for the chat area: starting and ending calls, call results and
 * evaluations, call media reports, gifts, manager messages, call records, complaints and sticking.
 * Each endpoint returns an RxJava Observable of BaseResponse. Calling a method here only builds
 * that Observable, and Retrofit sends the request when it is subscribed. The call lifecycle
 * endpoints name the call by a callId path segment rather than by a body.
 */
package com.pelsalio.data.chat;

import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.BaseResponse;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ChatApi {

    /**
     * Both values fill URL path segments; Retrofit turns them into strings and rejects a null
     * value, so the POST carries no body.
     */
    @POST("api/v1/chat/call/{type}/{calleeId}")
    Observable<BaseResponse<CallRecordBean>> startCall(@Path("type") Integer type,
                                                       @Path("calleeId")String calleeId);

    /**
     * The type code and the callId are path segments of a bodyless PUT; a null Long callId makes
     * Retrofit reject the request.
     */
    @PUT("api/v1/chat/hangup/{hangupType}/{callId}")
    Observable<BaseResponse<String>> hangupCall(@Path("hangupType") Integer hangupType,
                                                @Path("callId") Long callId);

    @PUT("api/v1/chat/cancel/{cancelType}/{callId}")
    Observable<BaseResponse<String>> cancelCall(@Path("cancelType") Integer cancelType,
                                   @Path("callId") Long callId);

    /**
     * Reject and accept need only the callId, which is the single path segment.
     */
    @PUT("api/v1/chat/reject/{callId}")
    Observable<BaseResponse<String>> rejectCall(@Path("callId") Long callId);

    @PUT("api/v1/chat/accept/{callId}")
    Observable<BaseResponse<String>> acceptCall(@Path("callId") Long callId);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * not against any path the base URL carries.
     */
    @GET("/api/v1/chat/current/user/calling")
    Observable<BaseResponse<CallRecordBean>> getCallIncome();

    /**
     * The primitive long cannot be null, unlike the Long callIds above.
     */
    @GET("api/v1/chat/result/{callId}")
    Observable<BaseResponse<ChatResult>> getChatResult(@Path("callId") long callId);

    @POST("api/v1/chat/evaluate")
    Observable<BaseResponse<String>> evaluateChat(@Body EvaluateBean evaluateBean);

    @GET("api/v1/chat/genSig")
    Observable<BaseResponse<String>> getSig();

    /**
     * Audio and image reports post the same CallReportBean type, serialized as the request body,
     * to different paths.
     */
    @POST("api/v1/chat/record/audio/file")
    Observable<BaseResponse<String>> reportAudioRecord(@Body CallReportBean audioRecord);

    @POST("api/v1/chat/record/image/file")
    Observable<BaseResponse<String>> reportCallImage(@Body CallReportBean callImageRecord);


    @GET("api/v1/chat/callee/record")
    Observable<BaseResponse<CallRecordBean>> calleeGetCallInfo();

    @GET("api/v1/chat/predict/{callId}")
    Observable<BaseResponse<CallDetectionBean>> chatPredictCost(@Path("callId")Long callId);

    @POST("api/v1/gift/list")
    Observable<BaseResponse<BasePageResponse<GiftInfo>>> getGiftList(@Body GiftRequest giftRequest);

    /**
     * The raw BaseResponse leaves any payload untyped, as on the other endpoints declared with a
     * raw BaseResponse.
     */
    @POST("api/v1/gitf/persent")
    Observable<BaseResponse> giveGift(@Body GiveGiftBean bean);

    @GET("api/v1/manager/msg/get")
    Observable<BaseResponse<List<ManagerMsgBean>>> getManagerMsg();

    @POST("api/v1/manager/msg/operate")
    Observable<BaseResponse> sendManagerMsg(@Body SendManagerMsgBean bean);

    /**
     * Paging comes from the posted BasePageRequest body, not from query parameters.
     */
    @POST("api/v1/chat/app/list")
    Observable<BaseResponse<BasePageResponse<VideoRecordBean>>> getVideoRecordList(@Body BasePageRequest request);

    @POST("api/v1/chat/submit/trtcCallId")
    Observable<BaseResponse<Boolean>> submitCallId(@Body CallRecordBean bean);

    @GET("api/v1/ims/send/check/{toUserId}")
    Observable<BaseResponse<FreeMsgBean>> freeMessage(@Path("toUserId") long toUserId);

    @POST("api/v1/prosecute/submit")
    Observable<BaseResponse> submitComplain(@Body ComplainBean bean);

    @GET("api/v1/user/stick")
    Observable<BaseResponse> stick();

    @GET("api/v1/user/stick/remain")
    Observable<BaseResponse<RemainBean>> remain();

    /**
     * The String id is placed in the path of a DELETE request.
     */
    @DELETE("api/v1/chat/remove/{id}")
    Observable<BaseResponse> chatRemove(@Path("id") String id);
}
