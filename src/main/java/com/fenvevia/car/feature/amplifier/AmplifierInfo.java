/*
 * Holds the description of an amplifier. The constructor stores the raw brand, channel,
 * additional-info and config numbers, and turns the brand and additional-info ids into display
 * text through two fixed lookup tables. The getters then return these stored values unchanged.
 */
package com.fenvevia.car.feature.amplifier;

import androidx.annotation.NonNull;

import java.util.Map;

import maps.SevenEntryMap;
import maps.SixEntryMap;

public class AmplifierInfo {
    private int brandId;
    private String brandName;
    private int channels;
    private int additionalInfoId;
    private String additionalInfo;
    private int config;

    public AmplifierInfo(int brandId, int channels, int additionalInfoId, int config) {
        this.config = config;
        this.brandId = brandId;
        // A brand id missing from the table falls back to the -1 entry; for example, brandId 9
        // yields "No available brand information."
        this.brandName = getBrandInfoMap().containsKey(brandId)
                ? getBrandInfoMap().get(brandId) : getBrandInfoMap().get(-1);
        this.channels = channels;
        this.additionalInfoId = additionalInfoId;
        this.additionalInfo = getAdditionalInfoMap().get(additionalInfoId);
    }

    /**
     * Built anew on each call; maps additional-info ids -1 and 1 through 6 to their text, with -1
     * holding the no-information message.
     */
    private Map<Integer, String> getAdditionalInfoMap() {
        return SevenEntryMap.of(-1, "No available additional information.",
                1, "EVIDENCE",
                2, "MR_MPV",
                3, "CONFIDENCE",
                4, "R4_EVIDENCE",
                5, "MRHD",
                6, "ANC");
    }

    /**
     * Built anew on each call, and the constructor calls it up to twice; maps brand ids -1 and 1
     * through 5 to names, and -1 is the fallback used for unknown ids.
     */
    private Map<Integer, String> getBrandInfoMap() {
        return SixEntryMap.of(-1, "No available brand information.",
                1, "DYNAUDIO",
                2, "DEVIALET",
                3, "BYD SPEAKER",
                4, "HARMAN",
                5, "DIRAC");
    }

    @NonNull
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public int getAdditionalInfoId() {
        return additionalInfoId;
    }

    @NonNull
    public int getBrandId() {
        return brandId;
    }

    @NonNull
    public String getBrandName() {
        return brandName;
    }

    public int getChannels() {
        return channels;
    }

    public int getConfig() {
        return config;
    }
}
