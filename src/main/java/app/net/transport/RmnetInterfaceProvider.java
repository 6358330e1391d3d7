package app.net.transport;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

final class RmnetInterfaceProvider extends EventDispatcher.Handler {
    @Override
    public final Object handleDefault(int op, long timestamp, String key, Object data) {
        String ifaceName = "";
        try {
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = (NetworkInterface) ifaces.nextElement();
                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr = (InetAddress) addresses.nextElement();
                    String name = iface.getName();
                    if (!TextUtils.isEmpty(name) && !addr.isLoopbackAddress() && (addr instanceof Inet4Address) && name.startsWith("rmnet")) {
                        ifaceName = iface.getName();
                        return iface.getName();
                    }
                }
            }
        } catch (SocketException e) {
            e.toString();
        }
        return ifaceName;
    }
}
