package com.xmile.hongbao;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.polestar.core.adcore.core.AdCore;
import com.xmile.hongbao.def.AppConfigDef;
import com.xmile.hongbao.utils.AppLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.AlipayDataReporter;
import unnamed.AppDataManager;
import unnamed.ExpressAdManager;
import unnamed.InterstitialAdHelper;
import unnamed.ReportClient;
import unnamed.ReportClientFactory;
import unnamed.ReportRequestData;
import unnamed.ReportResponse;
import unnamed.RiskControlManager;

/**
 * The game's activity, the program's start: it holds the game's view (the engine draws there), the
 * express ads and interstitials the game asks for through the JS bridge, and starts the ad SDK, the
 * risk checks and the device-data report.
 */
public class AppActivity extends Activity {

    public static AppActivity instance;

    private ExpressAdManager expressAds;
    /** One interstitial per scene, kept so a show asked before the load ends survives. */
    private final Map<String, InterstitialAdHelper> interstitials = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(new FrameLayout(this));
        expressAds = new ExpressAdManager();
        expressAds.initCache();

        AdCore.init(getApplication(), AppConfigDef.gameId, false);
        AppDataManager.getInstance().setDeviceId(
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        RiskControlManager.getInstance().queryRiskIndicators(this);
        RiskControlManager.getInstance().reportTongdun();
        startReport();
    }

    public ExpressAdManager getExpressAdManager() {
        return expressAds;
    }

    public InterstitialAdHelper getInterstitial(String sceneId) {
        InterstitialAdHelper helper = interstitials.get(sceneId);
        if (helper == null) {
            helper = InterstitialAdHelper.create(this, sceneId);
            interstitials.put(sceneId, helper);
        }
        return helper;
    }

    /** Reports the device's data to the report gateway, off the UI thread. */
    private void startReport() {
        final ReportClient reporter = AlipayDataReporter.getInstance(getApplicationContext(), ReportClientFactory.gatewayUrl());
        final ReportRequestData data = new ReportRequestData();
        data.os = "android";
        data.rpcVersion = "1";
        data.apdid = AppDataManager.getInstance().getDeviceId();
        Map<String, String> device = new HashMap<>();
        device.put("model", android.os.Build.MODEL);
        device.put("brand", android.os.Build.BRAND);
        device.put("sdk", String.valueOf(android.os.Build.VERSION.SDK_INT));
        data.dataMap = device;
        new Thread(() -> {
            try {
                ReportResponse response = reporter.report(data);
                AppLog.info("device report: " + response.success + " " + response.resultCode);
            } catch (InterruptedException e) {
                AppLog.info("device report interrupted");
            }
        }, "device-report").start();
    }
}
