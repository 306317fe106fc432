package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * Told of each dynamic config answer, with the request tag set when it was asked.
 */
public interface IDataConfigListener {
    void onExperimentResult(Map<String, String> experimentConfig, String requestTag);

    void onParamsConfigResult(Map<String, String> paramsConfig, String requestTag);

    void onDynamicConfigRequestError(String requestTag, String errorMsg);
}
