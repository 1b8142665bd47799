/*
 * Checks IdScanResultMapper.toIdScanResult, which turns a FeaturePair of two check results and a
 * passport flag into an IdScanResult. The flag picks chosenIdType: PASSPORT when true, ID when
 * false. The scan status is 1 when the primary check fails, 8 when only the secondary check fails,
 * and 0 when both pass.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.result;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.data.remote.beans.FeaturePair;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import org.junit.Test;

/**
 * The backend's two checks of an ID side become the scan status: the primary check decides
 * first, then the secondary one.
 */
public class IdScanResultMapperTest {

    @Test
    public void failedPrimaryCheckWinsOverTheSecondary() {
        // Both checks failed, yet the status is 1, not 8: the primary failure is reported first.
        IdScanResult result = IdScanResultMapper.toIdScanResult(new FeaturePair(false, false), false);

        assertEquals(Integer.valueOf(1), result.scanStatus);
        assertEquals(IdScan.IdType.ID, result.chosenIdType);
    }

    @Test
    public void onlySecondaryCheckFailedGivesEight() {
        // Primary passed, secondary failed: status 8.
        assertEquals(Integer.valueOf(8), IdScanResultMapper.toIdScanResult(new FeaturePair(true, false), false).scanStatus);
    }

    @Test
    public void bothChecksPassedIsASuccessOfThePassport() {
        IdScanResult result = IdScanResultMapper.toIdScanResult(new FeaturePair(true, true), true);

        assertEquals(Integer.valueOf(0), result.scanStatus);
        assertEquals(IdScan.IdType.PASSPORT, result.chosenIdType);
    }
}
