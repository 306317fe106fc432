/*
 * Binds NSFspSocketApi as the type argument of NSSimpleProtocol and adds no members.
 */
package com.dallevex.mtp.hyns.fsp;

import com.dallevex.mtp.hyns.protocol.NSSimpleProtocol;

public class NSFspSocketProtocol extends NSSimpleProtocol<NSFspSocketApi> {
}
