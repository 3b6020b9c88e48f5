/*
 * A Serializable river record holding a code, name, description, sign text and a list of photo
 * strings. The class serializes only if the list object it holds is itself serializable.
 */
package cn.caltevan.hilink.river_manager.model.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * File: RiverEntity
 * Description:河道实体
 */
public class RiverEntity implements Serializable{

    private String RiverCode;
    private String RiverName;
    private String RiverDesc;//河道概况
    private String RiverSignInformation;//河道标志牌信息
    /**
     * PhotoList is null until set. The getter returns the same list object given to the setter, so
     * changes made through either reference show in both.
     */
    private List<String> PhotoList;//河道照片

    public String getRiverName() {
        return RiverName;
    }

    public void setRiverName(String riverName) {
        RiverName = riverName;
    }

    public String getRiverCode() {
        return RiverCode;
    }

    public void setRiverCode(String riverCode) {
        RiverCode = riverCode;
    }

    public List<String> getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(List<String> photoList) {
        PhotoList = photoList;
    }

    public String getRiverSignInformation() {
        return RiverSignInformation;
    }

    public void setRiverSignInformation(String riverSignInformation) {
        RiverSignInformation = riverSignInformation;
    }

    public String getRiverDesc() {
        return RiverDesc;
    }

    public void setRiverDesc(String riverDesc) {
        RiverDesc = riverDesc;
    }
}
