/*
 * Maps the integer template type codes 1 to 4 to constants. ofType returns null for any other
 * code, such as 0 or 5.
 */
package com.synolix.scaffold.template.entity;

public enum  TemplateType {
    NORMAL(1), ALL(2), STICKER(3), REPEAT(4);

    private int value;

    TemplateType(int value) {
        this.value = value;
    }

    public static TemplateType ofType(int type) {
        for (TemplateType templateType : TemplateType.values()) {
            if (templateType.value == type) {
                return templateType;
            }
        }
        return null;
    }
}
