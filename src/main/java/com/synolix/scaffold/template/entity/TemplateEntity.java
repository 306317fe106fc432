/*
 * Serializable description of a whole template: its type code, reference size, background image,
 * colour and opacity, and the widget configs placed on it.
 */
package com.synolix.scaffold.template.entity;

import java.io.Serializable;
import java.util.List;

public class TemplateEntity implements Serializable {
    public long tplId = 0;// 模板id
    public int type = 1;//模板类型，1-普通模板，2-全屏模板，3-贴纸模板,4-平铺模版
    public float width = 0;
    public float height = 0;
    public String bgImg = "";
    public String bgColor  = "";
    public float opacity = 1.0f;  // 背景透明度
    public boolean isFull = false;   // 背景图是否满屏
    public List<WidgetConfig> content = null;
    public boolean mSizeSet = false;
}
