package com.synolix.scaffold.template.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can travel in a Bundle, as TemplateTextEditDialog receives it. top, left,
 * width and height are reference units that TemplateUtil multiplies by a scale to get pixels.
 */
public class WidgetConfig implements Serializable {
    // 组件通用属性
    public long compId = 0;              // widget ID
    /**
     * Must equal a TemplateWidgetType value, otherwise createWidgetView returns null.
     */
    public String type = "";          // widget类型
    public List<String> key = null;   // 角色key
    public boolean ableEdit = false;   // 是否可编辑
    /**
     * This is the text that TemplateTextEditDialog shows and edits.
     */
    public String con = "";          // 文本内容
    public float top = 0;
    public float left = 0;
    public float width = 0;                   // 参考宽度
    public float height = 0;                 // 参考高度
    public float rotate = 0;                 //旋转角度
    public float opacity = 1.0f;               // 透明度
    public String color = "";         // 字体颜色
    public String bgColor = "";       // 背景色
    public float borderRadius = 0;
    public String borderStyle = "";   // 边框样式
    public String borderColor = "";   // 边框颜色
    public float borderWidth = 0;         // 边框宽度

    // 组件特有属性
    public float fontSize = 0;            // 字体大小
    public String fontFamily = "";    // 字体类型云字库
    public float lineHeight = 0;

    // 扩展属性
    public String textAlign = "";     // 文本对齐方式 left  center  right
    public boolean fontBold = false;      // 字体加粗 是否粗体
    public String fontStyle = "";     // 字体类型 normal italic
    public String textDecoration = "";//文本修饰 none underline line-through
    public String thumbColor = "";    // 进度条小球颜色
    public boolean isBokeh = false;       //  是否开启散景

    public boolean isAvatar = false;
}
