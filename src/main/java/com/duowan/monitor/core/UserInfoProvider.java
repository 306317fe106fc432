package com.duowan.monitor.core;

import com.duowan.monitor.jce.UserId;

/**
 * The user metrics are reported for, asked at each report.
 */
public interface UserInfoProvider {
    UserId getUserId();
}
