package com.xmile.hongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.polestar.core.adcore.core.AdCore;
import com.xmile.hongbao.def.AppConfigDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.ReportClientFactory;
import unnamed.RiskControlManagerTest;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsInstanceAndSendsRiskQuery() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty(AppConfigDef.SERVER_SETTING, server.url());
            System.setProperty(ReportClientFactory.GATEWAY_SETTING, server.url() + "/report");
            AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            assertSame(activity, AppActivity.instance);
            assertNotNull(activity.getExpressAdManager());
            assertEquals(AppConfigDef.gameId, AdCore.getProductId());
            RiskControlManagerTest.await(() -> server.last("/queryIndicator") != null);
            RiskControlManagerTest.await(() -> server.last("/report/reportData") != null);
        } finally {
            server.stop();
            System.clearProperty(AppConfigDef.SERVER_SETTING);
            System.clearProperty(ReportClientFactory.GATEWAY_SETTING);
        }
    }
}
