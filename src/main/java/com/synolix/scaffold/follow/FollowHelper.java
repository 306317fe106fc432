/*
 * Keeps one action view showing whether a single target is followed, and turns taps on it into
 * follow or unfollow requests. setTarget resets the state and calls bindObserver, which registers
 * an Api observer while the view is attached, sets the click handler and refreshes the state from
 * the NetProvider. Replies and broadcasts from Api pass filters on type, id and provider class.
 * Every state change goes through updateView, which skips repeats, tells the IFollowView and posts
 * a bus event after a user follow or unfollow. Network callbacks capture the id at request time,
 * so replies for an earlier target are dropped.
 */
package com.synolix.scaffold.follow;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.Api;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;

import timber.log.Timber;

public class FollowHelper {

    private final NetProvider netProvider;
    private final Context context;
    // 0 and 1: initial states, 2: followed, 3: not followed
    private int state = -1;
    /**
     * Taken once from the IFollowView in the constructor; all clicks, tags and attach listeners
     * are tied to this view.
     */
    private View actionView;
    private long targetId;
    private IFollowView view;
    private int targetType;
    private Api.ApiObserver observer;
    private final boolean enabled;

    public FollowHelper(Context ctx, IFollowView v, NetProvider net) {
        this(ctx, v, net, true);
    }

    public FollowHelper(Context ctx, IFollowView v, NetProvider net, boolean enable) {
        // Any null argument fails at once, since later methods use all three without checks.
        if (net == null || v == null || ctx == null) throw new RuntimeException("invalid params");
        this.context = ctx;
        this.view = v;
        this.actionView = v.getActionView();
        this.netProvider = net;
        this.enabled = enable;
    }

    private void refreshState() {
        // Uses the state queueFollowCheck returns right away, with action type 0 so no bus event
        // is posted; later replies come in through onCheckFollowed.
        int newState = netProvider.queueFollowCheck(targetType, targetId, false);
        updateView(newState, 0, false);
    }

    private void onCheckFollowed(CheckFollowedResult result) {
        if (!isValid()) return;
        if (result.type != targetType) return;
        // Providers are matched by class, so a result from another instance of the same provider
        // class also applies here.
        if (result.netProvider.getClass() != netProvider.getClass()) return;
        if (!result.candidateIds.contains(targetId)) return;
        // Example: candidateIds [5, 7] and followedIds [7] give state 2 for target 7 and state 3
        // for target 5, while target 9 was dropped above; a null followedIds counts as not
        // followed.
        int s = (result.followedIds != null && result.followedIds.contains(targetId)) ? 2 : 3;
        updateView(s, 0, false);
    }

    private void onFollowChanged(FollowChangedResult result) {
        if (!isValid()) return;
        if (result.type != targetType) return;
        if (result.id != targetId) return;
        if (result.netProvider.getClass() != netProvider.getClass()) return;
        // Action types 1 and 2 let updateView post the bus event; animation and the checked flag
        // apply only when the change came from this helper's own view.
        if (result.followed) {
            notifyFollowed(true, 1,
                    result.actionView == actionView);
            if (result.actionView == actionView) {
                view.setActionChecked(true);
            }
        } else {
            notifyNotFollowed(true, 2,
                    result.actionView == actionView);
            if (result.actionView == actionView) {
                view.setActionChecked(false);
            }
        }
    }

    private boolean isValid() {
        // targetId stays 0 until setTarget, so any id of 0 or below blocks requests and ignores
        // replies.
        return targetId > 0;
    }

    private void notifyFollowed(boolean success, int actionType, boolean anim) {
        updateView(success ? 2 : 3, actionType, anim);
    }

    private void notifyNotFollowed(boolean success, int actionType, boolean anim) {
        updateView(success ? 3 : 2, actionType, anim);
    }

    /**
     * Must run after targetType and targetId are set, since refreshState and the click handler
     * read them; calling it again replaces the previous observer and listener on the same view.
     */
    private void bindObserver() {
        observer = new Api.ApiObserver() {
            @Override
            public void onResult(int event, Api.ApiResult result) {
                if (event == EventConstant.CHECK_FOLLOWED_RESULT) {
                    onCheckFollowed((CheckFollowedResult) result);
                } else if (event == EventConstant.FOLLOW_CHANGED) {
                    onFollowChanged((FollowChangedResult) result);
                } else if (event == EventConstant.FOLLOW_RECHECK) {
                    if (isValid()) {
                        int newState = netProvider.queueFollowCheck(targetType, targetId, false);
                        updateView(newState, 0, false);
                    }
                } else if (event == EventConstant.FOLLOW_CLEAR) {
                    // A clear event forces the not-followed state without asking the network.
                    updateView(3, 0, false);
                }
            }
        };
        actionView.setOnClickListener(new View.OnClickListener() {
            private void onActionClick(OrganicCharacterInfo info) {
                // Taps act only in states 2 and 3; while the state is -1, 0 or 1 they do nothing,
                // so no request goes out before the current state is known.
                if (state == 3) {
                    follow(actionView);
                } else if (state == 2) {
                    unfollow(actionView);
                }
            }

            @Override
            public void onClick(View v) {
                // The action runs only through requireOcInfo's callback, and the info it passes is
                // not used.
                LoginHelper.requireOcInfo(context, info -> onActionClick(info), 9);
            }
        });
        // A view that is already attached gets no attach callback for that attachment, so the
        // observer is registered and the state refreshed here.
        if (actionView.isAttachedToWindow()) {
            Api.addObserver(observer);
            refreshState();
        }
        // The tag holds the previous AttachStateListener; running its detach method removes the
        // old observer before the listener itself is removed, so the tag must hold nothing else or
        // the cast fails.
        if (actionView.getTag() != null) {
            ((View.OnAttachStateChangeListener) actionView.getTag()).onViewDetachedFromWindow(actionView);
            actionView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) actionView.getTag());
        }
        AttachStateListener l = new AttachStateListener(observer);
        actionView.addOnAttachStateChangeListener(l);
        actionView.setTag(l);
    }

    private void follow(View target) {
        if (!isValid()) {
            Kits.ToastUtil.show(R.string.ox_error, Toast.LENGTH_SHORT);
            return;
        }
        // Copies taken at request time; comparing id with targetId in the callbacks drops results
        // that arrive after setTarget has moved on.
        int type = targetType;
        long id = targetId;
        netProvider.follow(target, type, id, new ArkObserver<JceStruct>() {
            @Override
            public void handleError(int errCode, String errMsg) {
                super.handleError(errCode, errMsg);
                if (id == targetId) {
                    // A failed follow maps to state 3; with action type 1, no bus event is posted
                    // for it.
                    notifyFollowed(false, 1, target == actionView);
                }
                Kits.ToastUtil.showShort(R.string.ox_error);
            }

            @Override
            public void onSuccess(JceStruct rsp) {
                if (id == targetId) {
                    notifyFollowed(true, 1, target == actionView);
                }
            }
        });
    }

    public void unfollow(View target) {
        if (!isValid()) {
            Kits.ToastUtil.show(R.string.ox_error, Toast.LENGTH_SHORT);
            return;
        }
        int type = targetType;
        long id = targetId;
        netProvider.unfollow(target, type, id, new ArkObserver<JceStruct>() {
            @Override
            public void handleError(int errCode, String errMsg) {
                super.handleError(errCode, errMsg);
                if (id == targetId) {
                    // A failed unfollow maps back to state 2; with action type 2, no bus event is
                    // posted for it.
                    notifyNotFollowed(false, 2, target == actionView);
                }
                Kits.ToastUtil.showShort(R.string.ox_error);
            }

            @Override
            public void onSuccess(JceStruct rsp) {
                if (id == targetId) {
                    notifyNotFollowed(true, 2, target == actionView);
                }
            }
        });
    }

    private void updateView(int newState, int actionType, boolean anim) {
        // Repeats are dropped, so the IFollowView hears about a state only when it differs from
        // the last one.
        if (state == newState) return;
        state = newState;
        if (view == null) return;
        switch (state) {
            case 0:
                view.updateFollowState(targetId, targetType, 0, actionType, anim);
                break;
            case 1:
                view.updateFollowState(targetId, targetType, 1, actionType, anim);
                break;
            case 2:
                Timber.tag(FollowHelper.class.getSimpleName()).d("helper %d, view %d, notify followed " + "%d:",
                        this.hashCode(), view.hashCode(), targetId);
                view.updateFollowState(targetId, targetType, 2, actionType, anim);
                if (actionType == 1) {
                    // Posted only after a follow action (type 1); the message carries targetType
                    // as what, the new state as arg1 and the target id as obj.
                    BusFactory.getBus().post(OXEvent.obtain().setData(EventConstant.FOLLOW_STATE_CHANGED, Message.obtain(null, targetType, newState, 0, targetId)));
                }
                break;
            case 3:
                Timber.tag(FollowHelper.class.getSimpleName()).d("helper %d, view %d, notify not followed " + "%d:",
                        this.hashCode(), view.hashCode(), targetId);
                view.updateFollowState(targetId, targetType, 3, actionType, anim);
                // Mirrors state 2: only an unfollow action (type 2) posts the event.
                if (actionType == 2) {
                    BusFactory.getBus().post(OXEvent.obtain().setData(EventConstant.FOLLOW_STATE_CHANGED, Message.obtain(null, targetType, newState, 0, targetId)));
                }
            default:

        }
    }

    public void setTarget(int type, long id) {
        // Resetting to -1 makes the next updateView deliver the state even if it equals the one
        // shown for the previous target.
        state = -1;
        this.targetType = type;
        this.targetId = id;
        bindObserver();
    }

    /**
     * Stored in the action view's tag so a later bindObserver can find and undo it; it registers
     * the observer on attach and removes it on detach.
     */
    private class AttachStateListener implements View.OnAttachStateChangeListener {

        private final Api.ApiObserver observer;

        public AttachStateListener(Api.ApiObserver ob) {
            observer = ob;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            Api.addObserver(observer);
            refreshState();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Api.removeObserver(observer);
        }
    }

    public static class ActionType {
    }
}
