/*
 * Maps widget type strings such as "image" to constants. ofType matches case-sensitively with
 * equals, so "Text", an unknown string or null all give null.
 */
package com.synolix.scaffold.template.entity;

public enum TemplateWidgetType {
    TEXT("text"), QRCODE("qrcode"), IMG("image"), PROGRESS("progress"), WATERMARK("watermark");

    private String value;

    TemplateWidgetType(String value) {
        this.value = value;
    }

    public static TemplateWidgetType ofType(String type) {
        if (type != null) {
            for (TemplateWidgetType transformer : TemplateWidgetType.values()) {
                if (transformer.value.equals(type)) {
                    return transformer;
                }
            }
        }
        return null;
    }
}
