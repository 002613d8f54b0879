// Stand-in for the game runtime's player interface: only the nested bridge callback type.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String data);
    }
}
