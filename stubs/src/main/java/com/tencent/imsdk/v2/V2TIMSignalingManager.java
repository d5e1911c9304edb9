package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSignalingManager: in-memory one-to-one invitations of the
 * {@link V2TIMManager} messenger. An invitation is open until its invitee accepts or rejects it,
 * its inviter cancels it, or its timeout (seconds, 0 for none) passes; then it is over, and signals
 * on it fail with {@link #ERR_INVALID_INVITE_ID}. Signals are not chat messages: they are kept in no
 * conversation. Every user counts as reachable, so onlineUserOnly and offlinePushInfo change nothing.
 * Callbacks and listeners run on the main thread; listeners hear only what concerns the logged-in user.
 *
 * <p>Hooks, doing what the IM server does when another user signals (each throws
 * IllegalArgumentException for an invitation that user may not signal on):
 * <pre>
 * String inviteID = V2TIMManager.getSignalingManager().receiveInvitation(inviterId, inviteeId, data);
 * V2TIMManager.getSignalingManager().receiveAccept(inviteeId, inviteID, data);
 * V2TIMManager.getSignalingManager().receiveReject(inviteeId, inviteID, data);
 * V2TIMManager.getSignalingManager().receiveCancel(inviterId, inviteID, data);
 * V2TIMSignalingManager.Signal last = V2TIMManager.getSignalingManager().lastSignalTo(userId);
 * </pre>
 * receiveInvitation also takes invitees who are not logged in, as the server keeps an invitation
 * for an offline user; it tells nobody then.
 */
public class V2TIMSignalingManager {
    static final int ERR_INVALID_INVITE_ID = 8010;
    static final int ERR_NO_PERMISSION = 8011;

    /** A signal the logged-in user sent: its action (invite, cancel, accept, reject), invitation and data. */
    public static final class Signal {
        public final String action;
        public final String inviteID;
        public final String data;

        Signal(String action, String inviteID, String data) {
            this.action = action;
            this.inviteID = inviteID;
            this.data = data;
        }
    }

    private static final class Invitation {
        final String inviter;
        final String invitee;
        boolean open = true;

        Invitation(String inviter, String invitee) {
            this.inviter = inviter;
            this.invitee = invitee;
        }
    }

    private final V2TIMManager manager;
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Invitation> invitations = new HashMap<>();
    /** The last signal sent to each user, by recipient. */
    private final Map<String, Signal> lastSent = new HashMap<>();

    V2TIMSignalingManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    /** Invites {@code invitee}; returns the invitation's id, or null (and the callback's error) if it can't. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        String user = manager.getLoginUser();
        if (user == null || TextUtils.isEmpty(invitee)) {
            reply(callback, user == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS,
                    user == null ? "not logged in" : "invitee is empty");
            return null;
        }
        String inviteID = open(user, invitee, timeout);
        synchronized (this) {
            lastSent.put(invitee, new Signal("invite", inviteID, data));
        }
        reply(callback, 0, null);
        return inviteID;
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, "cancel", data, true, callback);
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, "accept", data, false, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, "reject", data, false, callback);
    }

    // ----- hooks (the other user's side) -----

    public String receiveInvitation(String inviterId, String inviteeId, String data) {
        if (TextUtils.isEmpty(inviterId) || TextUtils.isEmpty(inviteeId)) {
            throw new IllegalArgumentException("inviter or invitee is empty");
        }
        // An invitation made by this hook never times out, unlike a real incoming one, which
        // carries the inviter's timeout.
        String inviteID = open(inviterId, inviteeId, 0);
        List<String> invitees = Collections.singletonList(inviteeId);
        tell(inviteeId, l -> l.onReceiveNewInvitation(inviteID, inviterId, null, invitees, data));
        return inviteID;
    }

    public void receiveAccept(String inviteeId, String inviteID, String data) {
        Invitation invitation = close(inviteID, inviteeId, false);
        tell(invitation.inviter, l -> l.onInviteeAccepted(inviteID, inviteeId, data));
    }

    public void receiveReject(String inviteeId, String inviteID, String data) {
        Invitation invitation = close(inviteID, inviteeId, false);
        tell(invitation.inviter, l -> l.onInviteeRejected(inviteID, inviteeId, data));
    }

    public void receiveCancel(String inviterId, String inviteID, String data) {
        Invitation invitation = close(inviteID, inviterId, true);
        tell(invitation.invitee, l -> l.onInvitationCancelled(inviteID, inviterId, data));
    }

    /** The last signal the logged-in user sent to {@code userId}, or null. */
    public synchronized Signal lastSignalTo(String userId) {
        return lastSent.get(userId);
    }

    // ----- internals -----

    synchronized void reset() {
        listeners.clear();
        invitations.clear();
        lastSent.clear();
    }

    private String open(String inviter, String invitee, int timeout) {
        String inviteID = UUID.randomUUID().toString();
        Invitation invitation = new Invitation(inviter, invitee);
        synchronized (this) {
            invitations.put(inviteID, invitation);
        }
        if (timeout > 0) {
            manager.postDelayed(() -> {
                synchronized (this) {
                    if (!invitation.open || invitations.get(inviteID) != invitation) {
                        return;
                    }
                    invitation.open = false;
                }
                List<String> invitees = Collections.singletonList(invitee);
                String user = manager.getLoginUser();
                if (inviter.equals(user) || invitee.equals(user)) {
                    for (V2TIMSignalingListener listener : listeners) {
                        listener.onInvitationTimeout(inviteID, invitees);
                    }
                }
            }, timeout * 1000L);
        }
        return inviteID;
    }

    /** The logged-in user's cancel (as inviter) or accept/reject (as invitee). */
    private void answer(String inviteID, String action, String data, boolean asInviter, V2TIMCallback callback) {
        String user = manager.getLoginUser();
        int code = 0;
        String desc = null;
        Invitation invitation;
        synchronized (this) {
            invitation = inviteID == null ? null : invitations.get(inviteID);
            if (user == null) {
                code = V2TIMManager.ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (invitation == null || !invitation.open) {
                code = ERR_INVALID_INVITE_ID;
                desc = "invalid inviteID";
            } else if (!user.equals(asInviter ? invitation.inviter : invitation.invitee)) {
                code = ERR_NO_PERMISSION;
                desc = "no permission";
            } else {
                invitation.open = false;
                lastSent.put(asInviter ? invitation.invitee : invitation.inviter, new Signal(action, inviteID, data));
            }
        }
        reply(callback, code, desc);
    }

    /** Ends an open invitation on {@code from}'s signal; throws if {@code from} may not signal on it. */
    private synchronized Invitation close(String inviteID, String from, boolean asInviter) {
        Invitation invitation = inviteID == null ? null : invitations.get(inviteID);
        if (invitation == null || !invitation.open
                || !(asInviter ? invitation.inviter : invitation.invitee).equals(from)) {
            throw new IllegalArgumentException("no open invitation " + inviteID + " for " + from + " to signal on");
        }
        invitation.open = false;
        return invitation;
    }

    /** Tells the listeners on the main thread, if {@code user} is the logged-in user then. */
    private void tell(String user, ListenerCall call) {
        manager.post(() -> {
            if (user.equals(manager.getLoginUser())) {
                for (V2TIMSignalingListener listener : listeners) {
                    call.run(listener);
                }
            }
        });
    }

    private void reply(V2TIMCallback callback, int code, String desc) {
        if (callback == null) {
            return;
        }
        manager.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    private interface ListenerCall {
        void run(V2TIMSignalingListener listener);
    }
}
