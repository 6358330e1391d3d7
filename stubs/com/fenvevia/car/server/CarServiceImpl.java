// Stand-in for the car maker's car service: the connection endpoint behind com.fenvevia.car.ICarService.
package com.fenvevia.car.server;

import com.fenvevia.car.Compatibility;
import com.fenvevia.car.ICarService;
import com.fenvevia.car.Result;
import com.fenvevia.modular.AppVerInfo;

import java.util.ArrayList;
import java.util.List;

public class CarServiceImpl extends ICarService.Stub {
    public static final String VERSION_NAME = "0.0.20";
    public static final String BUILD_TIME = "20240101";

    /** Packages that connected, in order. */
    public final List<String> connectedClients = new ArrayList<>();

    @Override
    public Result getServerInfo() {
        AppVerInfo info = new AppVerInfo();
        info.versionCode = 20;
        info.versionName = VERSION_NAME;
        info.buildTime = BUILD_TIME;
        return Result.success(info);
    }

    /**
     * Answers how well the client's SDK version fits this service: same version compatible, same
     * minor line partially compatible, anything else incompatible.
     */
    @Override
    public Result connect(String tag, String params) {
        synchronized (connectedClients) {
            connectedClients.add(tag);
        }
        Compatibility compatibility;
        if (VERSION_NAME.equals(params)) {
            compatibility = Compatibility.COMPATIBLE;
        } else if (params != null && params.startsWith(VERSION_NAME.substring(0, VERSION_NAME.lastIndexOf('.') + 1))) {
            compatibility = Compatibility.PARTIALLY_COMPATIBLE;
        } else {
            compatibility = Compatibility.INCOMPATIBLE;
        }
        return Result.success(compatibility.code);
    }
}
