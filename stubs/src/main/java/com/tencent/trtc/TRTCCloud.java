// Stand-in for Tencent TRTC: TRTCCloud, the real-time audio/video engine (native code talking to
// Tencent's media cloud). Here it keeps the state the app sets (room, camera, microphone, audio
// route, remote views, beauty) and reports entering and leaving rooms back to its listener; no media is
// captured, sent or rendered.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine, one per app. Listener calls are posted to the main thread, as the SDK does.
 */
public class TRTCCloud {
    /** Error code of enterRoom with incomplete parameters (the SDK's ERR_ENTER_ROOM_PARAM_NULL). */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private TXCloudVideoView localView;
    private boolean frontCamera;
    private boolean localAudio;
    private boolean localAudioMuted;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Enters the room (leaving the one it is in first); reports onEnterRoom with the time taken,
     * or with {@link #ERR_ENTER_ROOM_PARAM_NULL} and onError when user, signature or room is missing.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        if (params == null || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)
                || params.roomId <= 0) {
            post(l -> {
                l.onError(ERR_ENTER_ROOM_PARAM_NULL, "enterRoom param is empty", null);
                l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
            });
            return;
        }
        if (room != null) {
            exitRoom();
        }
        room = params;
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    /**
     * Leaves the room, stopping the camera, microphone and remote views; reports onExitRoom(0).
     */
    public void exitRoom() {
        if (room == null) {
            return;
        }
        room = null;
        stopLocalPreview();
        stopLocalAudio();
        remoteViews.clear();
        post(l -> l.onExitRoom(0));
    }

    /**
     * Only records the camera choice and the view. The real TRTCCloud opens the camera and renders
     * the preview into the view; here the view stays empty.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    /**
     * Only sets a flag. The real TRTCCloud starts capturing from the microphone.
     */
    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        if (!TextUtils.isEmpty(userId) && view != null) {
            remoteViews.put(userId, view);
        }
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    private void post(ListenerCall call) {
        handler.post(() -> {
            TRTCCloudListener current = listener;
            if (current != null) {
                call.run(current);
            }
        });
    }

    private interface ListenerCall {
        void run(TRTCCloudListener listener);
    }
}
