// Stand-in for the APM SDK's dynamic-params callback: ids the SDK asks for at report time.
package com.taltalor.sdk.event;

public abstract class ApmDynamicParams {
    public abstract String getDid();

    public abstract String getUserId();
}
