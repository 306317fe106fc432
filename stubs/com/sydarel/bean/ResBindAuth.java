// Stand-in for the HY account SDK's third-party bind result (not served).
package com.sydarel.bean;

public class ResBindAuth {
    private final ResHeader header;

    public ResBindAuth(ResHeader header) {
        this.header = header;
    }

    public ResHeader getHeader() {
        return header;
    }
}
