package com.duowan.ark.data.transporter.param;

/**
 * Marks the parameters of a service call.
 */
public interface ServiceParams {
}
