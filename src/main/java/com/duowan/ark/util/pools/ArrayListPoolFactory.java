/*
 * Fixes the abstract pool factory's element type to ArrayList and adds no members.
 */
package com.duowan.ark.util.pools;

import java.util.ArrayList;

public class ArrayListPoolFactory extends AbsPoolFactory<ArrayList> {

}
