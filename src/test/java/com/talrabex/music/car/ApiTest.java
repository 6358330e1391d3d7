package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrabex.biz.playing.search.net.NetQuerySugRequest;
import com.talrabex.biz.playing.search.net.NetQuerySugResponse;
import com.talrabex.biz.playing.search.net.NetSearchMethod;
import com.talrabex.biz.playing.search.net.NetSearchRequest;
import com.talrabex.biz.playing.search.net.NetSearchResponse;
import com.talrabex.biz.playing.search.net.NetSearchResultGroup;
import com.talrabex.biz.playing.search.net.NetSearchResultItem;
import com.talrabex.biz.playing.search.net.NetSearchScene;
import com.talrabex.biz.playing.search.net.NetSearchType;
import com.talrabex.biz.playing.search.net.NetSugEntry;
import com.talrabex.biz.playing.search.net.NetSugScene;
import com.talrabex.biz.profile.net.NetClientTokenTriggerType;
import com.talrabex.biz.profile.net.NetGetClientTokenResponse;
import com.talrabex.biz.profile.repo.ITokenApi;
import com.talrabex.biz.search.net.ISearchApi;
import com.talrabex.music.biz.common.api.ICommonService;
import com.talrabex.music.common.arch.net.RetrofitManager;
import com.talrabex.music.common.arch.settings.SettingsApi;
import com.talrabex.music.common.arch.settings.SettingsResponse;
import com.talrabex.music.open.sdk.api.main.ILunaClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The API server's answers as the app's own network stack (RetrofitManager, its interceptors and adapters) gets them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.api")
public class ApiTest extends ProgramTestBase {

    @Test
    public void settingsComeFromTheSettingsServer() {
        agreed();
        String did = ILunaClient.Companion.inst().get(ICommonService.class).getDeviceId();
        SettingsResponse settings = await(RetrofitManager.INSTANCE.create(SettingsApi.class).loadConfig(did));
        assertTrue(settings.isSuccess());
        assertEquals("stand-in catalogue 1", settings.getSettingsData().get("luna_stub_catalogue_name"));
    }

    @Test
    public void clientTokenIsIssuedWithItsExpiry() {
        agreed();
        NetGetClientTokenResponse token = await(RetrofitManager.INSTANCE.create(ITokenApi.class)
                .getClientToken(NetClientTokenTriggerType.COLD_START));
        assertTrue(token.isSuccess());
        assertFalse(token.getClientToken().isEmpty());
        assertTrue(token.getExpiresTime() > System.currentTimeMillis() / 1000);
    }

    @Test
    public void searchMatchesNamesIgnoringCaseAndGivesTracksOnly() {
        agreed();
        NetSearchResponse response = await(RetrofitManager.INSTANCE.create(ISearchApi.class).search(new NetSearchRequest(
                NetSearchType.SearchTypeTrack, "ROAD", "", NetSearchMethod.INPUT, UUID.randomUUID().toString(), "",
                NetSearchScene.Main, null, null, null)));
        assertTrue(response.isSuccess());
        List<String> names = new ArrayList<>();
        for (NetSearchResultGroup group : response.getData().getResultGroups()) {
            for (NetSearchResultItem item : group.getData()) {
                assertTrue("not a track: " + item.getItemType(), item.getEntity().getTrack() != null);
                names.add(item.getEntity().getTrack().getBaseInfo().getName());
            }
        }
        // "ROAD" matches the track Open Road and the tracks of the album Dawn Roads, not Harbour Song.
        assertTrue(names.toString(), names.contains("Open Road") && names.contains("Morning Drive"));
        assertFalse(names.toString(), names.contains("Harbour Song"));
    }

    @Test
    public void suggestionsHoldTheQuery() {
        agreed();
        NetQuerySugResponse response = await(RetrofitManager.INSTANCE.create(ISearchApi.class)
                .querySug(new NetQuerySugRequest("light", NetSugScene.MAIN, UUID.randomUUID().toString())));
        List<String> sugs = new ArrayList<>();
        for (NetSugEntry entry : response.getData().getSugs()) {
            sugs.add(entry.getSuggestion());
        }
        assertTrue(sugs.toString(), sugs.contains("City Lights") && sugs.contains("Fern Light"));
        for (String s : sugs) {
            assertTrue(s, s.toLowerCase().contains("light"));
        }
    }
}
