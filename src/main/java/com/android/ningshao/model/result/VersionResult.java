/*
 * Puts the Version inside a nested object, so it is read as data.version. VersionDetail is an
 * inner class, so each instance is tied to an enclosing result.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Version;

/**
 * data 下的 version 为最新版本，没有新版本时为空
 */
public class VersionResult extends Result {

    private VersionDetail data;

    public VersionDetail getData() {
        return data;
    }

    public class VersionDetail {

        private Version version;

        public Version getVersion() {
            return version;
        }
    }
}
