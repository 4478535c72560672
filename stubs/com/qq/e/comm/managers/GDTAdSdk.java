/* Stand-in for the GDT ad SDK's entry (com.qq.e.comm.managers.GDTAdSdk): the ad manager that gives the buyer id for server bidding. */
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdSdk {

    private static final Manager MANAGER = new Manager();

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        private static final String buyerId = "buyer";

        public String getBuyerId(Map<String, Object> extra) {
            return buyerId;
        }
    }
}
