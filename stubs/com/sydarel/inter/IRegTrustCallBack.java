// Stand-in for the HY account SDK's registration trust callback (not served): the host's hook, kept by LoginProxy.
package com.sydarel.inter;

public interface IRegTrustCallBack {
}
