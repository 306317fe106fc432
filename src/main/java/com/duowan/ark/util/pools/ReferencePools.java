/*
 * Holds an empty factory interface, an empty static pool class and an empty inner abstract class.
 */
package com.duowan.ark.util.pools;

public class ReferencePools {


    public interface ReuseablePoolFactory {

    }


    public static class ReuseablePool {


    }

    public abstract class Reuseable {

    }


}
