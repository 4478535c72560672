/*
 * Checks that AlipayDataReporter's single client turns a ReportRequestData into the gateway's JSON
 * body, posts it under the url it was created with, and maps the server's answer into a
 * ReportResponse. It also checks the logCollect results. The server is stopped in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AlipayDataReporterTest {

    @Test
    public void reportIsConvertedSentAndAnswered() throws Exception {
        StandInServer server = StandInServer.start().set("report.token", "T2");
        try {
            // Clears the shared instance so one left by another test cannot answer; with a null
            // context, getInstance returns null.
            AlipayDataReporter.instance = null;
            assertNull(AlipayDataReporter.getInstance(null, server.url()));
            ReportClient client = AlipayDataReporter.getInstance(RuntimeEnvironment.getApplication(), server.url() + "/gw");
            // Once a client exists, getInstance returns the same one even for a different url, so
            // "elsewhere" is ignored.
            assertSame(client, AlipayDataReporter.getInstance(RuntimeEnvironment.getApplication(), "elsewhere"));

            ReportRequestData data = new ReportRequestData();
            data.apdid = "A";
            data.dataMap = Collections.singletonMap("model", "m");
            ReportResponse response = client.report(data);

            // The body posted to /gw/reportData holds bizType "1", the apdid under bizData and the
            // data map entries under deviceData.
            JsonObject sent = JsonParser.parseString(server.last("/gw/reportData").body).getAsJsonObject();
            assertEquals("1", sent.get("bizType").getAsString());
            assertEquals("A", sent.getAsJsonObject("bizData").get("apdid").getAsString());
            assertEquals("m", sent.getAsJsonObject("deviceData").get("model").getAsString());
            assertTrue(response.success);
            assertEquals("A", response.apdid);
            // The token T2 configured on the server comes back in the response.
            assertEquals("T2", response.token);
            // logCollect returns true for a non-empty line and false for an empty string.
            assertTrue(client.logCollect("line"));
            assertFalse(client.logCollect(""));
        } finally {
            server.stop();
        }
    }
}
