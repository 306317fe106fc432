/*
 * Forwards a page result to the listener's three-argument callback, passing "list is non-null" as
 * resetPage.
 */
package com.synolix.ox.ui.recyclerview;

import java.util.List;

public final class DataLoadedDispatcher {

  public static void dispatch(RecyclerViewHelper.IDataLoadedListener listener, int position, List list) {
    listener.onDataLoaded(position, list, list != null);
  }
}
