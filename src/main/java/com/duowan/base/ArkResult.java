/*
 * Wraps a JCE response together with the BaseRsp status it carries, so callers can test the status
 * code without knowing the concrete response type. create finds that status in one of three ways
 * and otherwise falls back to a fresh BaseRsp with code 1000. The predicates and getters then read
 * only that status.
 */
package com.duowan.base;

import com.duowan.oclive.BaseRsp;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.utils.Kits;

import java.io.Serializable;
import java.lang.reflect.Field;

public class ArkResult<T extends JceStruct> implements Serializable {

    T data;
    BaseRsp resp;

    public ArkResult() {
    }

    public static ArkResult create(JceStruct response) {
        final ArkResult result = new ArkResult();
        if (Kits.Empty.check(response)) {
            result.resp = new BaseRsp();
            result.resp.code = 1000;
        } else if (response instanceof BaseRsp) {
            final BaseRsp base = (BaseRsp) response;
            result.resp = base;
            result.resp.code = base.code;
        } else {
            // Looks up a field named baseRsp by reflection. A response type without that field, or
            // one where the field is empty, gets code 1000.
            final Field field = Kits.Reflect.getField(response.getClass(), "baseRsp");
            if (Kits.NonEmpty.check(field)) {
                try {
                    BaseRsp rsp = (BaseRsp) field.get(response);
                    if (Kits.NonEmpty.check(rsp)) {
                        result.resp = rsp;
                    } else {
                        result.resp = new BaseRsp();
                        result.resp.code = 1000;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                result.resp = new BaseRsp();
                result.resp.code = 1000;
            }
        }
        result.data = response;
        return result;
    }

    public boolean isOk() {
        final int code = resp.code;
        // Only codes 200 to 203 count as success. For example, 201 passes, while the 1000 fallback
        // fails, so an empty response never reaches onSuccess in either observer.
        return code == 200 || code == 201 || code == 202 || code == 203;
    }

    public boolean isTokenOverdue() {
        return resp.code == 305;
    }

    public boolean isNotLogin() {
        return resp.code == 401;
    }

    public int getCode() {
        return resp.code;
    }

    public String getMessage() {
        return resp.getMessage();
    }

    public T getData() {
        return data;
    }


}
