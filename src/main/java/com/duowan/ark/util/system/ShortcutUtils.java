/*
 * Declares an empty class in the system utilities package.
 */
package com.duowan.ark.util.system;

public class ShortcutUtils {

}
