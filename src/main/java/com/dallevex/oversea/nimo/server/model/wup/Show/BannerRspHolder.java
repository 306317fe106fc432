/*
 * Declares an empty final class with no fields or methods.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

public final class BannerRspHolder {
}
