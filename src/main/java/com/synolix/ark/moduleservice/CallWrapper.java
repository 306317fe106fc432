/*
 * An ICancelable implementation with no state or behaviour of its own.
 */
package com.synolix.ark.moduleservice;

import com.synolix.ox.net.ICancelable;

public class CallWrapper implements ICancelable {
}
