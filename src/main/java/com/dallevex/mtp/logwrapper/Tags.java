package com.dallevex.mtp.logwrapper;

/**
 * A log tag object: KLog logs it under its toString().
 */
public interface Tags {
}
