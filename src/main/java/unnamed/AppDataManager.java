package unnamed;

import org.json.JSONObject;

/** The app's data kept in memory: the device id and the game config the game hands over. */
public class AppDataManager {

    private static final AppDataManager INSTANCE = new AppDataManager();

    private String deviceId = "";
    private JSONObject gameConfig;

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId == null ? "" : deviceId;
    }

    /** The game config, or {@code fallback} while the game has handed none over. */
    public JSONObject getGameConfig(JSONObject fallback) {
        return gameConfig != null ? gameConfig : fallback;
    }

    public void setGameConfig(JSONObject gameConfig) {
        this.gameConfig = gameConfig;
    }
}
