/*
 * Holds the body of a risk indicator query as one wrapped DataDTO. Its fields have no getters and
 * are set only through the constructor.
 */
package com.xmile.hongbao.data;

/** The risk indicator query's body: {@code {"data":{...}}}. */
public class SafeQueryBean {

    private DataDTO data;

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String ak;
        private String deviceId;
        private String[] indicatorCodes;
        private String prdId;
        private String sign;
        private Long timestamp;

        /**
         * Each field is taken as given, with no checks; timestamp is a boxed Long, so null is
         * accepted here.
         */
        public DataDTO(String ak, String deviceId, String[] indicatorCodes, String prdId, String sign, Long timestamp) {
            this.ak = ak;
            this.deviceId = deviceId;
            this.indicatorCodes = indicatorCodes;
            this.prdId = prdId;
            this.sign = sign;
            this.timestamp = timestamp;
        }
    }
}
