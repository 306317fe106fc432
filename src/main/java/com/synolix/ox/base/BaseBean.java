/*
 * Marks bean types as Serializable, with no members of its own.
 */
package com.synolix.ox.base;

import java.io.Serializable;

public interface BaseBean extends Serializable {
}
