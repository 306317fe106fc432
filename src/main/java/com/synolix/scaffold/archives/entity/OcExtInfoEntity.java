/*
 * Holds a character's extended profile as public string fields for appearance, personality, mental
 * state and other traits, filled from JSON by the static parse method.
 */
package com.synolix.scaffold.archives.entity;

import com.synolix.ox.utils.Kits;

import java.io.Serializable;

public class OcExtInfoEntity implements Serializable {
    public String race;
    public String figure;
    public String skinColour;
    public String hairColor;
    public String expression;
    public String hair;
    public String constellation;
    public String reason;
    public String mommyName;
    public String style;
    public String skinType;
    public String pupilColor;
    public String disease;
    public String otherFeatures;
    //个性
    public String firm;
    public String need;
    public String fear;
    public String kindhearted;
    public String like;
    public String humor;
    public String doubi;
    public String arrogant;
    public String hate;
    public String shortcoming;
    public String worry;
    public String advantage;
    //精神
    public String reaction;
    public String mentality;
    public String healthy;
    public String diligent;
    public String learning;
    //其他
    public String classicQuotations;
    public String deathTime;
    public String deathReason;

    /**
     * The JSON is mapped onto these fields by name, so a key must match the field spelling
     * exactly, for example "skinColour" and not "skinColor", to be filled.
     */
    public static OcExtInfoEntity parse(String json) {
        return Kits.GsonUtil.fromJson(json, OcExtInfoEntity.class);
    }
}
