// Stand-in for the channel SDK: a role, holding what its setters get; its text is what uploadRole logs.
package com.mchsdk.open;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only holds set values; nothing is checked or sent, and a repeated setter replaces the value.
 */
public class RoleInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setServerId(String value) {
        values.put("serverId", value);
    }

    public void setServerName(String value) {
        values.put("serverName", value);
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

    public void setRoleCombat(String value) {
        values.put("roleCombat", value);
    }

    public void setPlayerReserve(String value) {
        values.put("playerReserve", value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
