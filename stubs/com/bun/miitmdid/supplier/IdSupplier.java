// Stand-in for the MSA device-id SDK (not served): the ids a device's id provider gives.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
