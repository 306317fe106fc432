/*
 * Empty class whose protected constructor lets only this package and subclasses create instances.
 */
package com.codemonkeylabs.fpslibrary;

public class TinyDancerBuilder {
    protected TinyDancerBuilder(){}
}
