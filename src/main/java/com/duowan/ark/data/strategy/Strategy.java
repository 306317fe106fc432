package com.duowan.ark.data.strategy;

/**
 * A way of getting a response of type Rsp for the given parameters, from results of type Result.
 */
public abstract class Strategy<Params, Result, Rsp> {
}
