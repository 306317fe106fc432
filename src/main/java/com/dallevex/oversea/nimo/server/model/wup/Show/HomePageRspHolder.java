/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

public final class HomePageRspHolder {
}
