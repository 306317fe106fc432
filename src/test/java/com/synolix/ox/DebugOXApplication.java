package com.synolix.ox;

/**
 * The base application in debug mode, as the module runs use it (ARouter then reads its route
 * tables without comparing the app's version).
 */
public class DebugOXApplication extends OXBaseApplication {
    @Override
    public boolean isDebug() {
        return true;
    }
}
