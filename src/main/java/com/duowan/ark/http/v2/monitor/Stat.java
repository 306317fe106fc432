package com.duowan.ark.http.v2.monitor;

import java.util.TreeMap;

/**
 * 单个State的统计类
 */
public class Stat {
    /*统计*/
    private TreeMap<Integer, Long> costByCode = new TreeMap<>();
}
