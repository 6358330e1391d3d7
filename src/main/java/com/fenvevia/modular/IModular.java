/*
 * Module contract: initialize with an engine object, then report name, versions and build time.
 */
package com.fenvevia.modular;

public interface IModular {
    void initialize(Object engine);

    boolean isInitialized();

    String getModuleName();

    String getModuleGitVersion();

    String getModuleBuildTime();

    String getModuleVersion();
}
