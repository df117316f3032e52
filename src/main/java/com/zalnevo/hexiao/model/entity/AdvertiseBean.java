/*
 * Holds one advertising section and its list of recommended entries as plain mutable fields with
 * getters and setters, with no logic beyond storing and returning values. OrderModel.advertisement
 * delivers a List of these to its DataCallback. Implementing Serializable lets the whole tree be
 * written with Java serialization. That works only if every field value is serializable at that
 * moment, including the nested RecommendListBean elements and whatever sits in the Object-typed
 * fields. Many fields are declared as Object, so their runtime type depends on whatever code
 * filled them.
 */
package com.zalnevo.hexiao.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 广告
 */

public class AdvertiseBean implements Serializable{

    /**
     * Integer fields default to 0 when never set, so a stored 0 cannot be told apart from an
     * absent value.
     */
    private int sectionId;
    private String sectionName;
    private String sourceType;
    private int channelType;
    private int sectionType;
    /**
     * Like the other Object fields, this accepts any value; code reading it must check the type
     * with instanceof before casting, or a ClassCastException follows.
     */
    private Object sectionPosindex;
    private Object sectionStyle;
    /**
     * An int rather than a boolean, with no range enforced, so any integer can be stored.
     */
    private int hasChildren;
    /**
     * Kept as a raw String; nothing in this class parses it.
     */
    private String extendJson;
    private int sortFlag;
    private String sectionBgcolor;
    private Object sectionBgimg;
    private Object sectionTitleimg;
    private Object sectionPagerows;
    private Object totalPagecount;
    private Object children;
    private Object contentJson;
    private Object sectionNavigationOutputList;
    /**
     * Null until set.
     */
    private List<RecommendListBean> recommendList;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public Object getSectionPosindex() {
        return sectionPosindex;
    }

    public void setSectionPosindex(Object sectionPosindex) {
        this.sectionPosindex = sectionPosindex;
    }

    public Object getSectionStyle() {
        return sectionStyle;
    }

    public void setSectionStyle(Object sectionStyle) {
        this.sectionStyle = sectionStyle;
    }

    public int getHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(int hasChildren) {
        this.hasChildren = hasChildren;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public String getSectionBgcolor() {
        return sectionBgcolor;
    }

    public void setSectionBgcolor(String sectionBgcolor) {
        this.sectionBgcolor = sectionBgcolor;
    }

    public Object getSectionBgimg() {
        return sectionBgimg;
    }

    public void setSectionBgimg(Object sectionBgimg) {
        this.sectionBgimg = sectionBgimg;
    }

    public Object getSectionTitleimg() {
        return sectionTitleimg;
    }

    public void setSectionTitleimg(Object sectionTitleimg) {
        this.sectionTitleimg = sectionTitleimg;
    }

    public Object getSectionPagerows() {
        return sectionPagerows;
    }

    public void setSectionPagerows(Object sectionPagerows) {
        this.sectionPagerows = sectionPagerows;
    }

    public Object getTotalPagecount() {
        return totalPagecount;
    }

    public void setTotalPagecount(Object totalPagecount) {
        this.totalPagecount = totalPagecount;
    }

    public Object getChildren() {
        return children;
    }

    public void setChildren(Object children) {
        this.children = children;
    }

    public Object getContentJson() {
        return contentJson;
    }

    public void setContentJson(Object contentJson) {
        this.contentJson = contentJson;
    }

    public Object getSectionNavigationOutputList() {
        return sectionNavigationOutputList;
    }

    public void setSectionNavigationOutputList(Object sectionNavigationOutputList) {
        this.sectionNavigationOutputList = sectionNavigationOutputList;
    }

    /**
     * Returns the stored reference, which is null if setRecommendList was never called.
     */
    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through this bean.
     */
    public void setRecommendList(List<RecommendListBean> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Static, so elements exist without an enclosing AdvertiseBean. It must stay Serializable for
     * serializing an AdvertiseBean with a non-empty recommendList to succeed.
     */
    public static class RecommendListBean implements Serializable {

        private int recommendId;
        /**
         * A separate section id; no code here checks that it matches the enclosing AdvertiseBean's
         * sectionId.
         */
        private int sectionId;
        /**
         * bizId, bizExtend and bizLevel are Object-typed, so only the code that sets them fixes
         * their types.
         */
        private Object bizId;
        private int bizType;
        private Object bizExtend;
        private Object bizLevel;
        private String recommendTitle;
        private Object content;
        /**
         * imgUrl and linkUrl are plain Strings; neither is validated or parsed as a URL here.
         */
        private String imgUrl;
        private Object videoUrl;
        /**
         * videoUrl above is an Object while this and imgUrl are Strings, so the two kinds of
         * address are read differently.
         */
        private String linkUrl;
        private String describle;
        /**
         * Separate from AdvertiseBean's own sortFlag; this class does no ordering by either.
         */
        private int sortFlag;
        private String extendJson;
        private int shopId;
        /**
         * Object here, while AdvertiseBean declares sectionName as a String.
         */
        private Object sectionName;
        /**
         * beginTime and endTime are Object, not a date type; nothing here parses or compares them.
         */
        private Object beginTime;
        private Object endTime;

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public Object getBizId() {
            return bizId;
        }

        public void setBizId(Object bizId) {
            this.bizId = bizId;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public Object getBizExtend() {
            return bizExtend;
        }

        public void setBizExtend(Object bizExtend) {
            this.bizExtend = bizExtend;
        }

        public Object getBizLevel() {
            return bizLevel;
        }

        public void setBizLevel(Object bizLevel) {
            this.bizLevel = bizLevel;
        }

        public String getRecommendTitle() {
            return recommendTitle;
        }

        public void setRecommendTitle(String recommendTitle) {
            this.recommendTitle = recommendTitle;
        }

        /**
         * Returns the stored Object as is, which is null if setContent was never called.
         */
        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(Object videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getDescrible() {
            return describle;
        }

        public void setDescrible(String describle) {
            this.describle = describle;
        }

        public int getSortFlag() {
            return sortFlag;
        }

        public void setSortFlag(int sortFlag) {
            this.sortFlag = sortFlag;
        }

        public String getExtendJson() {
            return extendJson;
        }

        public void setExtendJson(String extendJson) {
            this.extendJson = extendJson;
        }

        /**
         * Returns 0 when the shop id was never set.
         */
        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public Object getSectionName() {
            return sectionName;
        }

        public void setSectionName(Object sectionName) {
            this.sectionName = sectionName;
        }

        public Object getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(Object beginTime) {
            this.beginTime = beginTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        /**
         * Stores the value as given, with no check that it comes after beginTime.
         */
        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }
    }
}
