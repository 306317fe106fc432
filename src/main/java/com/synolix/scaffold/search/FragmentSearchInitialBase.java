package com.synolix.scaffold.search;

import com.synolix.ox.ui.IPresent;
import com.synolix.ox.ui.OXBaseFragment;

public abstract class FragmentSearchInitialBase<P extends IPresent> extends OXBaseFragment<P> {


    /**
     * Null until setObserver is called. SearchActivity passes itself right after creating the
     * fragment.
     */
    protected ISearchObserver observer;

    /**
     * 设置观察者
     * @param observer 观察者
     */
    public void setObserver(ISearchObserver observer) {
        this.observer = observer;
    }

    /**
     * 搜索内容
     * @param content 内容
     * @param activeSearch 主动搜索
     */
    public abstract void search(String content, boolean activeSearch);
}
