/*
 * A generic class with no members; Rsp is only a type parameter.
 */
package com.duowan.ark.data.transporter.param;

public class NetworkParams<Rsp> {
}
