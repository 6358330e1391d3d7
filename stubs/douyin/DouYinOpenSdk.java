// Stand-in for the sign-in SDK's entry point: records the context and client key, registers the host
// services, brings up the ticket service and ticket guard, and serves the QR-code auth service.
package douyin;

import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.OpenOptionService;
import com.bytedance.sdk.open.aweme.core.OpenSdkTicketService;
import com.bytedance.sdk.open.aweme.core.OpenServiceManager;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;
import com.bytedance.sdk.open.aweme.openticket.OpenSdkTicketServiceImpl;
import com.bytedance.sdk.open.tt.QrCodeAuthApiImpl;

import locator.ServiceLocator;
import qrauth.AuthService;

public class DouYinOpenSdk {
    public static synchronized void initialize(DouYinOpenSDKConfig config) {
        DouYinSdkContext.inst().init(config.context, config.clientKey);
        OpenServiceManager services = OpenServiceManager.getInst();
        services.registerService(OpenHostInfoService.class, config.hostInfoService);
        services.registerService(OpenNetworkService.class, config.networkService);
        services.registerService(OpenOptionService.class, config.openOptionService);

        OpenSdkTicketServiceImpl ticketService = new OpenSdkTicketServiceImpl();
        services.registerService(OpenSdkTicketService.class, ticketService);
        ticketService.initTicketGuard(DouYinSdkContext.inst().getContext());
        if (config.enableDefaultTicketGuard) {
            ticketService.enableDefaultTicketGuard();
        }

        QrCodeAuthApiImpl qrCodeAuthApi = new QrCodeAuthApiImpl();
        ServiceLocator.register(AuthService.class, new AuthService() {
            @Override
            public int authorize(com.bytedance.sdk.open.aweme.authorize.model.Authorization.Request request,
                                 qrauth.AuthCallback callback) {
                return qrCodeAuthApi.startAuth(request, callback);
            }

            @Override
            public void cancelAllAuth() {
                qrCodeAuthApi.cancelAll();
            }
        });
    }
}
