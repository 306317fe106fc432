/*
 * Keeps a process-wide registry of bridges, each linking one weakly held ISource to any number of
 * weakly held ITarget objects. A bridge enters the registry only through register(), keyed by
 * getId(). Targets are added with attach and removed with detach. When a detach leaves no live
 * target, detachTarget notifies any live targets and then the source, and removeBridge drops the
 * bridge from the registry and clears its references. Because every link is a WeakReference, a
 * collected target counts as gone even though its reference stays in the list.
 */
package com.synolix.scaffold.pick.bridge;

import android.util.Log;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 桥
 */
public class Bridge implements ISource, ITarget {
    //所有已注册的桥，以id为键
    private final static SparseArray<Bridge> bridges
                = new SparseArray<>();

    /**
     * 根据id移除桥
     */
    protected static void removeBridge(int id) {
        // The lookup comes first, so a bridge that was never registered, or was already removed,
        // is neither removed nor cleared.
        final Bridge bridge = getBridge(id);
        if (bridge != null) {
            bridges.remove(id);
            bridge.clear();
        }
    }

    /**
     * 通过id获取桥
     */
    public static Bridge getBridge(int id) {
        return bridges.get(id);
    }

    /**
     * 存储桥
     */
    protected static void storeBridge(Bridge bridge) {
        // The key is getId(), the hashCode, which getBridge and removeBridge also use, so lookups
        // find only bridges stored through this method.
        bridges.put(bridge.getId(), bridge);
    }

    //弱引用的桥的源
    protected WeakReference<ISource> source;
    //弱引用的所有目标
    protected List<WeakReference<ITarget>> targets = new ArrayList<>();

    /**
     * 给桥绑定一个目标
     */
    public Bridge attach(ITarget target) {
        if (target == null) {
            throw new RuntimeException("null target to attach");
        }
        //如果已经绑定
        if (hasTarget(target)) {
            // A repeated attach of the same object is logged and ignored, and this is still
            // returned.
            Log.w("Bridge", "the target already attached");
            return this;
        }
        //存入到目标中
        targets.add(new WeakReference<>(target));
        return this;
    }

    /**
     * 清除桥
     */
    protected void clear() {
        // source.clear() clears the WeakReference's referent, not the field. The field stays
        // non-null, so a later detachSource sees get() return null and does nothing.
        targets.clear();
        if (source != null) {
            source.clear();
        }
    }

    // 没有存活的目标时关闭此桥
    protected void releaseIfUnused() {
        // Dead references left in the list do not keep the bridge open; only live targets do.
        if (noTargetsLeft()) {
            detachTarget(this);
        }
    }

    /**
     * 是否有目标桥
     */
    protected boolean hasTarget(ITarget target) {
        for (WeakReference<ITarget> element : targets) {
            ITarget t = element.get();
            if (t == null) {
                continue;
            }
            // Matching is by reference identity, not equals().
            if (t == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * 给桥解绑一个目标
     */
    public Bridge detach(ITarget t) {
        if (t == null) {
            throw new RuntimeException("null target to detach");
        }

        WeakReference<ITarget> target = null;
        for (WeakReference<ITarget> element : targets) {
            ITarget el = element.get();
            if (el == null) {
                continue;
            }
            if (el == t) {
                target = element;
                break;
            }
        }
        //如果目标为空
        if (target == null) {
            Log.w("Bridge", "could not find target to detach");
        } else {
            // Removes the matching WeakReference object itself; cleared references are left in the
            // list until clear() runs.
            targets.remove(target);
        }
        //解绑桥
        releaseIfUnused();
        return this;
    }

    /**
     * 根据桥关闭源
     */
    @Override
    public void detachSource(Bridge bridge) {
        if (source != null) {
            ISource s = source.get();
            if (s != null) {
                s.detachSource(bridge);
            }
        }
    }

    /**
     * 目标是空就是没有了（弱引用）
     */
    protected boolean noTargetsLeft() {
        for (WeakReference<ITarget> target : targets) {
            if (target.get() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 注册此桥
     */
    protected Bridge register() {
        storeBridge(this);
        return this;
    }

    /**
     * 根据源设置桥
     */
    public Bridge setSource(ISource s) {
        if (s == null) {
            throw new RuntimeException("null source");
        }
        source = new WeakReference<>(s);
        return this;
    }

    /**
     * 获取到桥的id
     */
    public int getId() {
        // The id is the object's hashCode, the same value storeBridge, getBridge and removeBridge
        // key on.
        return hashCode();
    }

    /**
     * 将当前的桥关闭目标
     */
    @Override
    public void detachTarget(Bridge bridge) {
        // Order is targets, then source, then registry removal, which also clears the references.
        // When reached from releaseIfUnused, no live target remains, so in that path only the
        // source is notified.
        for (WeakReference<ITarget> element : targets) {
            ITarget target = element.get();
            if (target != null) {
                target.detachTarget(bridge);
            }
        }
        detachSource(bridge);
        removeBridge(bridge.getId());
    }
}
