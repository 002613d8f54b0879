// Stand-in for the channel SDK: an order, holding what its setters get; its text is what pay logs.
package com.mchsdk.open;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only holds set values; nothing is checked or sent, and calling a setter again replaces its
 * earlier value.
 */
public class OrderInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setProductName(String value) {
        values.put("productName", value);
    }

    public void setProductDesc(String value) {
        values.put("productDesc", value);
    }

    public void setAmount(int value) {
        values.put("amount", value);
    }

    public void setServerName(String value) {
        values.put("serverName", value);
    }

    public void setGameServerId(String value) {
        values.put("gameServerId", value);
    }

    public void setRoleName(String value) {
        values.put("roleName", value);
    }

    public void setRoleId(String value) {
        values.put("roleId", value);
    }

    public void setRoleLevel(String value) {
        values.put("roleLevel", value);
    }

    public void setGoodsReserve(String value) {
        values.put("goodsReserve", value);
    }

    public void setExtra_param(String value) {
        values.put("extra_param", value);
    }

    public void setExtendInfo(String value) {
        values.put("extendInfo", value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
