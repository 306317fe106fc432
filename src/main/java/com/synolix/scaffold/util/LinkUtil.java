/*
 * Declares an empty public class with no members.
 */
package com.synolix.scaffold.util;

public class LinkUtil {
}
