/*
 * Plain data holder for one loaded ad. The base loader sets the position id and source type when
 * it is built, and sets the price when a bid comes back.
 */
package com.polestar.core.adcore.ad.data;

/** What is known about a loaded ad (source, slot, price, the app it advertises); Gson-serialisable. */
public class AdInfoBean {
    /**
     * The source type of the loader's AdConfig, or null when the loader was built without a
     * source.
     */
    private String sourceType;
    /**
     * This is the network's slot id, copied from the position entry's slotId, not the app's scene
     * id.
     */
    private String positionId;
    /**
     * A boxed Double so that no price yet is null. settleWin turns null into a win price of 0;
     * otherwise it multiplies by 100 and rounds, so 1.5 becomes 150 cents.
     */
    private Double ecpm;
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adDesc;
    private String adTitle;
    private String aderIds;
    private String adFromId;
    private String csjRequestId;
    private String placementRequestId;
    /**
     * Like the other fields that have setters only, this is kept for serialisation with the rest
     * of the bean.
     */
    private String adReflectionAbnormalClassName;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
    }

    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }
}
