/*
 * Turns Android lifecycle events into a visibility-aware lifecycle for weakly held
 * OXLifecycleObserver callbacks, and forwards start, resume, pause and stop down a tree of child
 * delegates. Each public entry point checks the current state (0 destroyed, 1 created, 2 started,
 * 3 resumed) before calling a private dispatch method. That method records the new state and last
 * event, notifies live observers, and then children. A child moves only when its own state allows
 * it, and a delegate given a parent through setParent starts or resumes only once that parent has
 * reached the same step.
 */
package com.synolix.ox.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 管理多个OXLifecycleObserver及子代理的生命周期转发
 */
public class OXLifecycleDelegate implements LifecycleObserver {
    /**
     * Observers are held weakly, so registering does not keep one alive. Cleared entries are
     * pruned lazily during each dispatch, and the list itself is the lock for adding and
     * iterating.
     */
    private final List<WeakReference<OXLifecycleObserver>> observers;
    /**
     * Children are held weakly the same way, and collected children drop out of the list at the
     * next start, resume, pause or stop pass.
     */
    private final List<WeakReference<OXLifecycleDelegate>> childDelegates;
    private final OXLifecycleOwner owner;
    /**
     * Set only through setParent. While null, parentReached is always true and start or resume is
     * not held back.
     */
    private OXLifecycleDelegate parentDelegate;
    // 0: 初始/已销毁, 1: 已创建, 2: 已启动, 3: 已恢复
    private int state = 0;
    // 最近分发的事件: 0 create, 1 start, 2 resume, 3 pause, 4 stop, 5 destroy
    private int event = -1;
    /**
     * Set by create and destroy, so the next resume also fires onFirstResume. The first
     * dispatchResume clears it.
     */
    private boolean resumePending = false;

    public OXLifecycleDelegate(OXLifecycleOwner owner) {
        this.owner = owner;
        this.observers = new ArrayList();
        this.childDelegates = new ArrayList();
    }

    /**
     * Create and destroy go to observers only. Neither one is forwarded to child delegates.
     */
    private void dispatchCreate() {
        this.resumePending = true;
        this.state = 1;
        this.event = 0;
        // Callbacks run while this lock is held and the iterator is live. A callback that adds an
        // observer to this same delegate would modify the list mid-iteration and throw
        // ConcurrentModificationException.
        synchronized (this.observers) {
            Iterator<WeakReference<OXLifecycleObserver>> iterator = observers.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleObserver> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().onCreate();
                }
            }
        }

    }

    /**
     * Raising resumePending again means a delegate created again after destroy reports
     * onFirstResume on its next resume.
     */
    private void dispatchDestroy() {
        this.resumePending = true;
        this.state = 0;
        this.event = 5;
        synchronized (this.observers) {
            Iterator<WeakReference<OXLifecycleObserver>> iterator = observers.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleObserver> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().onDestroy();
                }
            }
        }

    }

    /**
     * Resumed drops back to started (3 to 2). Observers get onPause first, then each child pauses
     * if it is itself resumed.
     */
    private void dispatchPause() {
        this.state = 2;
        this.event = 3;
        synchronized (this.observers) {
            Iterator<WeakReference<OXLifecycleObserver>> iterator = observers.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleObserver> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().onPause();
                }
            }
        }

        synchronized (this.childDelegates) {
            Iterator<WeakReference<OXLifecycleDelegate>> iterator = childDelegates.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleDelegate> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().dispatchChildPause();
                }
            }
        }

    }

    private void dispatchResume() {
        this.state = 3;
        this.event = 2;
        // Read before clearing, so every live observer in this pass gets onFirstResume just before
        // onResume. Example: create then resume gives onCreate, onFirstResume, onResume, while a
        // later pause and resume gives only onResume.
        boolean firstResume = this.resumePending;
        this.resumePending = false;
        synchronized (this.observers) {
            Iterator<WeakReference<OXLifecycleObserver>> iterator = observers.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleObserver> obWeak = iterator.next();
                if(obWeak.get()==null){
                    iterator.remove();
                }else{
                    OXLifecycleObserver observer = obWeak.get();
                    if (firstResume) {
                        observer.onFirstResume();
                    }
                    observer.onResume();
                }
            }
        }

        synchronized (this.childDelegates) {
            Iterator<WeakReference<OXLifecycleDelegate>> iterator = childDelegates.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleDelegate> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().dispatchChildResume();
                }
            }
        }

    }

    /**
     * Created moves to started (1 to 2). Children still at 1 are then started as well.
     */
    private void dispatchStart() {
        this.state = 2;
        this.event = 1;
        synchronized (this.observers) {
            Iterator<WeakReference<OXLifecycleObserver>> iterator = observers.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleObserver> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().onStart();
                }
            }
        }

        synchronized (this.childDelegates) {
            Iterator<WeakReference<OXLifecycleDelegate>> iterator = childDelegates.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleDelegate> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().dispatchChildStart();
                }
            }
        }

    }

    /**
     * Started drops to created (2 to 1), and any child that is started follows.
     */
    private void dispatchStop() {
        this.state = 1;
        this.event = 4;
        synchronized (this.observers) {
            Iterator<WeakReference<OXLifecycleObserver>> iterator = observers.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleObserver> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().onStop();
                }
            }
        }

        synchronized (this.childDelegates) {
            Iterator<WeakReference<OXLifecycleDelegate>> iterator = childDelegates.iterator();
            while (iterator.hasNext()){
                WeakReference<OXLifecycleDelegate> observer = iterator.next();
                if(observer.get()==null){
                    iterator.remove();
                }else{
                    observer.get().dispatchChildStop();
                }
            }
        }

    }

    /**
     * True with no parent, or when the parent's state is at least the given step. For example,
     * parentReached(3) needs the parent resumed.
     */
    private boolean parentReached(int state) {
        return this.parentDelegate == null || this.parentDelegate.getState() >= state;
    }

    private void dispatchChildPause() {
        if (this.state == 3) {
            this.dispatchPause();
        }

    }

    /**
     * No parentReached check here, because this is only called from a parent that is resuming or
     * has resumed. It still needs this delegate started (2), an OXVisibleFragment owner not hidden
     * and with its user-visible hint set, and the owner reporting itself visible.
     */
    private void dispatchChildResume() {
        boolean visible = true;
        if (this.owner instanceof OXVisibleFragment) {
            OXVisibleFragment visibleFragment = (OXVisibleFragment) this.owner;
            visible = !visibleFragment.isHidden() && visibleFragment.getUserVisibleHint();
        }

        if (this.state == 2 && visible && this.owner.isVisibleToUser()) {
            this.dispatchResume();
        }

    }

    private void dispatchChildStart() {
        if (this.state == 1) {
            this.dispatchStart();
        }

    }

    private void dispatchChildStop() {
        if (this.state == 2) {
            this.dispatchStop();
        }

    }

    /**
     * Replays the parent's last event so a late child catches up: event 1 starts it, 2 resumes it,
     * 3 pauses and 4 stops it, while -1, 0 and 5 do nothing. The child's own state still decides.
     * If the last event was 2 but the child is only created (1), dispatchChildResume sees state 1
     * and the child stays created. This does not set the child's parent.
     */
    public void addChild(OXLifecycleDelegate child) {
        synchronized (this.childDelegates) {
            this.childDelegates.add(new WeakReference(child));
            switch (this.event) {
                case 0:
                    break;
                case 1:
                    child.dispatchChildStart();
                    break;
                case 2:
                    child.dispatchChildResume();
                    break;
                case 3:
                    child.dispatchChildPause();
                    break;
                case 4:
                    child.dispatchChildStop();
            }

        }
    }

    /**
     * No past events are replayed, so an observer added after resume hears nothing until the next
     * transition.
     */
    public void addObserver(OXLifecycleObserver observer) {
        synchronized (this.observers) {
            this.observers.add(new WeakReference(observer));
        }
    }

    /**
     * register and add are plain aliases for addObserver.
     */
    public void register(OXLifecycleObserver observer) {
        addObserver(observer);
    }

    public void add(OXLifecycleObserver observer) {
        addObserver(observer);
    }

    public int getState() {
        return this.state;
    }

    /**
     * The two checks in each branch run one after the other, so one call can move two steps.
     * Example: showing at state 1 with a resumed parent starts (to 2) and then resumes (to 3),
     * while hiding from 3 pauses to 2 and then stops to 1. The visible branch skips the
     * OXVisibleFragment hidden and hint test that onResume applies.
     */
    public void dispatchVisibility(boolean visible) {
        if (visible) {
            if (this.state == 1 && this.parentReached(2)) {
                this.dispatchStart();
            }

            if (this.state == 2 && this.parentReached(3) && this.owner.isVisibleToUser()) {
                this.dispatchResume();
            }
        } else {
            if (this.state == 3) {
                this.dispatchPause();
            }

            if (this.state == 2) {
                this.dispatchStop();
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        this.dispatchCreate();
    }

    /**
     * Destroy is dispatched only from state 1, that is after a stop. In any other state the event
     * is ignored and the state is left as is.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (this.state == 1) {
            this.dispatchDestroy();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (this.state == 3) {
            this.dispatchPause();
        }

    }

    /**
     * Every condition must hold: this delegate is started, the parent is resumed, a
     * visible-fragment owner is unhidden with its hint set, and the owner is visible to the user.
     * Otherwise the delegate stays at started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        boolean visible = true;
        if (this.owner instanceof OXVisibleFragment) {
            OXVisibleFragment visibleFragment = (OXVisibleFragment) this.owner;
            visible = !visibleFragment.isHidden() && visibleFragment.getUserVisibleHint();
        }

        if (this.state == 2 && this.parentReached(3) && visible && this.owner.isVisibleToUser()) {
            this.dispatchResume();
        }

    }

    /**
     * When the parent is below started, this delegate stays created until dispatchVisibility or
     * the parent's start cascade moves it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (this.state == 1 && this.parentReached(2)) {
            this.dispatchStart();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (this.state == 2) {
            this.dispatchStop();
        }

    }

    /**
     * Only gates this delegate's own start and resume checks. The parent's child list is filled
     * separately by addChild.
     */
    public void setParent(OXLifecycleDelegate parent) {
        this.parentDelegate = parent;
    }
}
