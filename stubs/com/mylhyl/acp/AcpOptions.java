// Stand-in for the Acp runtime-permission library's options: the permissions to ask for.
package com.mylhyl.acp;

public class AcpOptions {

    private String[] mPermissions;

    public String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private AcpOptions mOptions = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            mOptions.mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return mOptions;
        }
    }
}
