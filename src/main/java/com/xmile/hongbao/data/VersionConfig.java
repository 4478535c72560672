package com.xmile.hongbao.data;

import java.io.Serializable;

/** The game config's {@code out_game_config}: what the leave-game screen shows. */
public class VersionConfig implements Serializable {

    private String title;
    private String content;
    private String url;

    @Override
    public String toString() {
        return "VersionConfig{title='" + title + "', content='" + content + "', url='" + url + "'}";
    }
}
