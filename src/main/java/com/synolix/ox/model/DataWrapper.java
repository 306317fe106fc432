package com.synolix.ox.model;

/**
 * One row of a MultiStyleAdapter: the view type that draws it and the item it shows.
 */
public class DataWrapper {
    public int type;
    public Object data;

    public DataWrapper(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
