/*
 * Receives load status codes; ResourceLoadHelper sends 0, then 1 or 2.
 */
package com.synolix.scaffold.template;

public interface IResourceLoadCallback {
    void onLoadStatus(int status);
}
