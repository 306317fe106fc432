package com.synolix.ox.net;

/**
 * Marks a request wrapper that the network layer may cancel.
 */
public interface ICancelable {
}
