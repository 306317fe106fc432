/*
 * Contract for template widget views: bindConfig takes a config, a resource-load callback and a
 * scale; applyConfig takes only the config and callback.
 */
package com.synolix.scaffold.template.widget;

import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.entity.WidgetConfig;

public interface ITemplateView {
    void bindConfig(WidgetConfig config, IResourceLoadCallback callback, float scale);
    void applyConfig(WidgetConfig config, IResourceLoadCallback callback);
}
