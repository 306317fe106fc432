/*
 * Empty marker type; SearchActivity passes itself as observer through it.
 */
package com.synolix.scaffold.search;

public interface ISearchObserver {
}
