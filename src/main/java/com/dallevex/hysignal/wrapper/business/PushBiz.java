package com.dallevex.hysignal.wrapper.business;

/**
 * The push side of the signalling wrapper; VerifyBiz adds the verify listeners to it.
 */
public interface PushBiz {
}
