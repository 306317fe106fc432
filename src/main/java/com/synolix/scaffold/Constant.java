/*
 * Holds app constants on top of OXConstant, with two empty nested interfaces.
 */
package com.synolix.scaffold;

import com.synolix.ox.OXConstant;

public class Constant extends OXConstant {

    public interface FollowSource {
    }

    public interface LoginSource {
    }
}
