// Stand-in for the channel SDK: hands out the one shared SDK object.
package com.mchsdk.open;

public class MCApiFactory {
    private static final MCApi API = new MCApi();

    public static MCApi getMCApi() {
        return API;
    }
}
