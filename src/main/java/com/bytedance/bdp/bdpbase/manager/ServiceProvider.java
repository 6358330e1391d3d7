/*
 * Contract for a source of apps, interface-to-implementation bindings and service descriptions
 * that the manager merges; any method may return null to contribute nothing.
 */
package com.bytedance.bdp.bdpbase.manager;

import bdpapp.BdpApp;
import bdpservice.ServiceDesc;
import bdpservice.ServiceImpl;

import java.util.List;
import java.util.Map;

public interface ServiceProvider {

    List<Class<? extends BdpApp>> getBdpApps();

    Map<String, ServiceImpl> getServiceImpls();

    List<ServiceDesc> getServiceDescs();

}
